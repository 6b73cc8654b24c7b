/*
 * Callback contract each DownloadFileCallable uses to report on its item; FileDownloadManager
 * implements it and turns these calls into batch events. Calls come from pool threads, so an
 * implementation needs its own locking.
 */
package com.zenmeren.mdf.sync.files;

/**
 * Progress of one file download (DownloadFileCallable), reported from its transfer thread.
 */
public interface IFileDownloadItemListener {

	public void downloadItemStarted(FileDownloadItem downloadItem);

	/**
	 * totalSize is the length the server announced, negative when unknown.
	 */
	public void downloadItemProcessChanged(FileDownloadItem downloadItem, long bytesDownloaded, long totalSize);

	public void downloadItemFinished(FileDownloadItem downloadItem);

	public void downloadItemFinishedWithError(FileDownloadItem downloadItem, String errorMessage);

}
