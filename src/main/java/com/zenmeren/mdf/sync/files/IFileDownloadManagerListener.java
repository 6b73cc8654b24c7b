/*
 * Batch events a FileDownloadManager sends: downloadStarted first, then progress and per-item
 * events, then a finished event, or downloadError if sizing failed. Calls come from pool threads
 * or the sizing helper thread.
 */
package com.zenmeren.mdf.sync.files;

/**
 * Progress of a batch of downloads (FileDownloadManager). The item that completes the batch is
 * reported only through downloadFinished or downloadFinishedWithNumErrors.
 */
public interface IFileDownloadManagerListener {

	public void downloadStarted(int numItemsToDownload);

	/**
	 * Number of items downloaded so far.
	 */
	public void downloadProcessChanged(int numItemsDownloaded);

	/**
	 * totalBytes is the batch size worked out before any download started.
	 */
	public void downloadProcessChanged(long bytesDownloaded, long totalBytes);

	public void downloadItemSuccess(FileDownloadItem downloadItem);

	public void downloadItemError(FileDownloadItem downloadItem);

	public void downloadFinished();

	public void downloadFinishedWithNumErrors(int numErrors);

	/**
	 * The batch could not start (its size could not be worked out); no download was made.
	 */
	public void downloadError(String message);

	public void downloadStopped();

}
