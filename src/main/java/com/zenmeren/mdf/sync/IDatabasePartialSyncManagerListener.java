/*
 * Callbacks for a partial sync: one when it starts, then either a success with the sent and
 * received change counts, or an error message.
 */
package com.zenmeren.mdf.sync;

public interface IDatabasePartialSyncManagerListener {

	public void partialDataSyncStarted();
	
	public void partialDataSyncSuccess(int numChangesSent, int numChangesReceived);
	
	public void partialDataSyncError(String message);

}
