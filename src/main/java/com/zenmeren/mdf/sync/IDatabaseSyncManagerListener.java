/*
 * Callback contract a caller implements to follow one sync run: the data sync phases first (start,
 * timestamp, data sent and received, ack), then its end as success, error or conflicts, then the
 * file download and upload phases with item counts and byte progress. Because calls arrive off the
 * main thread, an implementation that touches views has to post that work to the main thread
 * itself.
 */
package com.zenmeren.mdf.sync;

import com.zenmeren.mdf.sync.datachanges.SyncConflict;

import java.util.ArrayList;

/**
 * Events of a full sync (DatabaseSyncManager) and of the file sync that follows it
 * (DatabaseSyncFilesManager). Sync events come from the AsyncTask worker thread, file events from
 * the transfer threads.
 */
public interface IDatabaseSyncManagerListener {

	public void dataSyncStarted();

	public void dataSyncStopped();

	public void retrievingTimestamp();

	public void retrievedTimestamp();

	public void dataSent();

	public void dataReceived();

	public void sendingAck();

	public void ackReceived();

	public void dataSyncSuccess(int numChangesSent, int numChangesReceived);

	public void dataSyncError(String message);

	public void dataSyncFinishedWithConflicts(ArrayList<SyncConflict> conflicts);

	public void syncFileDownloadStarted(int totalToDownload);

	public void syncFileUploadStarted(int totalToUpload);

	/**
	 * Item-count progress; the overload below reports bytes so far against the whole batch
	 * instead.
	 */
	public void syncFileDownloadProcessChanged(int numDownloadedItems);

	public void syncFileDownloadProcessChanged(long numBytesDownloaded, long numTotalBytes);

	public void syncFileUploadProcessChanged(int numUploadedItems);

	public void syncFileUploadProcessChanged(long numBytesUploaded, long numTotalBytes);

	public void syncFileDownloadFinished();

	public void syncFileUploadFinished();

	public void syncFileDownloadFinishedWithErrors(int totalErrors);

	public void syncFileUploadFinishedWithErrors(int totalErrors);

	/**
	 * Downloads and uploads have both ended without errors.
	 */
	public void syncFileFinished();

	/**
	 * Each count is the number of failed items in that direction.
	 */
	public void syncFileFinishedWithErrors(int totalDownloadErrors, int totalUploadErrors);

	/**
	 * The file sync could not go on (the download size could not be worked out).
	 */
	public void syncFileError(String error);

	public void syncFileNoFilesFound();

}
