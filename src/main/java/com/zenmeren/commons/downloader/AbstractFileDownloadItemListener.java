/*
 * Redeclares the four IFileDownloadItemListener callbacks as abstract, so a subclass must
 * implement all of them and gets no behaviour from this base.
 */
package com.zenmeren.commons.downloader;

/**
 * Base for classes that listen to single downloads, such as FileDownloadManager.
 */
public abstract class AbstractFileDownloadItemListener implements IFileDownloadItemListener {

	public abstract void downloadItemFinished(FileDownloadItem item);

	public abstract void downloadItemFinishedWithError(FileDownloadItem item, String errorMessage);

	public abstract void downloadItemFinishedWithChecksumError(FileDownloadItem item);

	public abstract void downloadItemProcessChanged(FileDownloadItem item, Long bytesDownloaded, Long totalSize);
}
