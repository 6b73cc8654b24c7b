/*
 * Callback contract through which SynchronizationManager reports each sync, from its start through
 * the data exchange and optional file transfers to a single ending event.
 */
package com.zenmeren.mdf.sync.synchronizationmanager;

import com.zenmeren.mdf.sync.datachanges.SyncConflict;

import java.util.ArrayList;

/**
 * Events of the syncs SynchronizationManager runs, manual or periodic, delivered on the thread of
 * the manager's handler. A cycle ends with one of: dataIsUpToDate,
 * dataSyncNotDoneBecauseNoLocalChanges, didFinishSinchronization, failRetrieveSyncTimestamp,
 * dataSyncError, dataSyncFinishedWithConflicts or fileSyncFinishedWithError.
 */
public interface ISynchronizationManagerListener {

	/**
	 * A periodic check found nothing new on the server and no local changes; no sync was run.
	 */
	public void dataIsUpToDate(SynchronizationManager manager);

	/**
	 * A periodic check found no local changes and the server was not asked this time; no sync was
	 * run.
	 */
	public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager manager);

	/**
	 * Sent when DatabaseSyncManager reports that the data sync started; the manager resets its
	 * file counts at that point.
	 */
	public void didStartSynchronization(SynchronizationManager manager);

	public void didFileSyncDownloadFinished(SynchronizationManager manager);

	public void didFileSyncUploadFinished(SynchronizationManager manager);

	/**
	 * Ends a sync without file transfers, a sync whose file phase found no files, or a file phase
	 * that finished without errors.
	 */
	public void didFinishSinchronization(SynchronizationManager manager);

	/**
	 * The server time (or the server's last change, for a periodic check) could not be read.
	 */
	public void failRetrieveSyncTimestamp(SynchronizationManager manager, String message);

	/**
	 * The data is committed; file sync may still follow.
	 */
	public void dataSynSuccess(SynchronizationManager manager, int numChangesSent, int numChangesReceived);

	/**
	 * Any data sync failure whose message does not start with the timestamp error prefix; failures
	 * with that prefix go to failRetrieveSyncTimestamp instead.
	 */
	public void dataSyncError(SynchronizationManager manager, String message);

	public void dataSyncFinishedWithConflicts(SynchronizationManager manager, ArrayList<SyncConflict> conflicts);

	/**
	 * Sent once per sync, before the first download or upload start event; numUploads is 0 when
	 * downloads start first.
	 */
	public void fileSyncStarted(SynchronizationManager manager, int numDownloads, int numUploads);

	public void fileSyncDownloadStarted(SynchronizationManager manager, int numDownloads);

	public void fileSyncUploadStarted(SynchronizationManager manager, int numUploads);

	public void fileSyncDownloadFinishedWithErrors(SynchronizationManager manager, int numErrors);

	public void fileSyncUploadFinishedWithErrors(SynchronizationManager manager, int numErrors);

	/**
	 * Ends a failed file phase, with either a text built from the download and upload error counts
	 * or DatabaseSyncManager's own error.
	 */
	public void fileSyncFinishedWithError(SynchronizationManager manager, String message);

}
