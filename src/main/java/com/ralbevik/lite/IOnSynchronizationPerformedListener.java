/*
 * Reports a finished synchronization, or one with errors along with a details string.
 */
package com.ralbevik.lite;

public interface IOnSynchronizationPerformedListener {

	public void onSynchronizationPerformed ();
	
	public void onSynchronizationPerformedWithErrors(String details);
	
}
