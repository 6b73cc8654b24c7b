/*
 * The two results of a size calculation, each passing back the service that produced it; the error
 * result also carries the item list the calculation was given.
 */
package com.zenmeren.commons.downloader.size;

import com.zenmeren.commons.downloader.FileDownloadItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Answer of a FileDownloaderSizeService, called on its worker thread.
 */
public interface IFileDownloaderSizeServiceListener {

	public void successCalculatingSizes(FileDownloaderSizeService service, long totalSize, HashMap<FileDownloadItem, Long> sizeByItem);

	public void errorCalculatingSizes(FileDownloaderSizeService service, String errorMessage, ArrayList<FileDownloadItem> items);
}
