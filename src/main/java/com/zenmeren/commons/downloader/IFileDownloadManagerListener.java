/*
 * Batch callbacks of FileDownloadManager: byte progress for the whole batch, success and failure
 * of each item, a running count of successes, and the final outcome, either full success or a
 * count of failures.
 */
package com.zenmeren.commons.downloader;

/**
 * Told of the progress of a FileDownloadManager batch. The calls come from the download threads.
 */
public interface IFileDownloadManagerListener {

	/**
	 * The batch could not start because its size could not be calculated.
	 */
	public void downloadError(String errorMessage);

	/**
	 * totalDownloadSize is a boxed Long and so may be null.
	 */
	public void downloadProgressChanged(long bytesDownloadedTotal, Long totalDownloadSize);

	/**
	 * Every item was downloaded.
	 */
	public void downloadFinished();

	/**
	 * The batch ended and numErrors items failed.
	 */
	public void downloadFinishedWithNumErrors(int numErrors);

	public void downloadItemSuccess(FileDownloadItem item);

	/**
	 * numSucceeded items of the batch have been downloaded so far.
	 */
	public void downloadProcessChanged(int numSucceeded);

	public void downloadItemError(FileDownloadItem item);
}
