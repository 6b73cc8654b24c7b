/*
 * Single no-argument callback signalling that a preference has changed.
 */
package com.ralbevik.lite;

public interface IOnPreferencesChangeListener {
	
	public void onPreferenceChanged();
}
