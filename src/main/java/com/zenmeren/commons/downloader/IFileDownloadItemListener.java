/*
 * Per-item callbacks that DownloadFileCallable makes on its own thread: progress after each chunk
 * written, then one finishing call for success, failure or checksum mismatch.
 */
package com.zenmeren.commons.downloader;

/**
 * Told of the progress of one download. Each item ends with exactly one of the three finish calls.
 */
public interface IFileDownloadItemListener {

	public void downloadItemFinished(FileDownloadItem item);

	/**
	 * errorMessage is an HTTP status line, a fixed text or an exception's message, which may be
	 * null.
	 */
	public void downloadItemFinishedWithError(FileDownloadItem item, String errorMessage);

	/**
	 * The file was downloaded but its MD5 differs from the item's checksum.
	 */
	public void downloadItemFinishedWithChecksumError(FileDownloadItem item);

	/**
	 * totalSize is the length the server announced, negative when it gave none.
	 */
	public void downloadItemProcessChanged(FileDownloadItem item, Long bytesDownloaded, Long totalSize);
}
