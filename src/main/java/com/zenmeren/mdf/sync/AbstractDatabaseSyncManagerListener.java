/*
 * Gives every listener callback it declares an empty body, so a subclass overrides only the events
 * it cares about. DatabaseSyncManager calls dataSyncStarted, sendingAck, ackReceived,
 * dataSyncSuccess, dataSyncError and dataSyncStopped on the listener it is handed. The file-sync
 * callbacks receive counts, byte progress or error totals.
 */
package com.zenmeren.mdf.sync;

import com.zenmeren.mdf.sync.datachanges.SyncConflict;

import java.util.ArrayList;

/**
 * Declared abstract even though none of its methods here are abstract, so it is only used through
 * subclasses, anonymous ones included.
 */
public abstract class AbstractDatabaseSyncManagerListener implements IDatabaseSyncManagerListener {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#dataSyncStarted()
	 */
	public void dataSyncStarted() {
	}

	/**
	 * DatabaseSyncManager.stopSync calls this only while a sync is flagged as running, after it
	 * has tried to cancel the background task.
	 */
	public void dataSyncStopped() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#retrievingTimestamp()
	 */
	public void retrievingTimestamp() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#retrievedTimestamp()
	 */
	public void retrievedTimestamp() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#dataSent()
	 */
	public void dataSent() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#dataReceived()
	 */
	public void dataReceived() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#sendingAck()
	 */
	public void sendingAck() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#ackReceived()
	 */
	public void ackReceived() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#dataSyncSuccess(int, int)
	 */
	public void dataSyncSuccess(int numChangesSent, int numChangesReceived) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenmeren.mdf.sync.IDatabaseSyncManagerListener#dataSyncError(java.lang.String)
	 */
	public void dataSyncError(String message) {
	}

	/**
	 * Receives the list of conflicts found when a sync finishes with conflicts.
	 */
	public void dataSyncFinishedWithConflicts(ArrayList<SyncConflict> conflicts) {
	}

	/**
	 * The int overloads report item counts. The long overloads further down report bytes
	 * transferred against a byte total.
	 */
	public void syncFileDownloadProcessChanged(int numDownloadedItems) {
	}

	public void syncFileDownloadStarted(int totalToDownload) {
	}

	public void syncFileUploadStarted(int totalToUpload) {
	}

	public void syncFileUploadProcessChanged(int numUploadedItems) {
	}

	public void syncFileUploadFinishedWithErrors(int totalErrors) {
	}

	public void syncFileDownloadFinishedWithErrors(int totalErrors) {
	}

	/**
	 * Reports both error totals in one call, separate from the per-direction error callbacks
	 * above.
	 */
	public void syncFileFinishedWithErrors(int totalDownloadErrors, int totalUploadErrors) {
	}

	public void syncFileFinished() {
	}

	/**
	 * numBytesDownloaded is reported against numTotalBytes, for example 512 of 2048 bytes.
	 */
	public void syncFileDownloadProcessChanged(long numBytesDownloaded, long numTotalBytes) {
	}

	public void syncFileUploadProcessChanged(long numBytesUploaded, long numTotalBytes) {
	}

	public void syncFileError(String error) {
	}

	/**
	 * Called when file sync finds no files to transfer.
	 */
	public void syncFileNoFilesFound() {
	}

	public void syncFileDownloadFinished() {
    }

    public void syncFileUploadFinished() {
    }

}
