/*
 * Runs the HEAD requests one after another on a new thread for each calculateSize call, adding up
 * each Content-Length and recording it per item, then hands the total and the map to the listener
 * on that same thread. The first item without a length, or any exception such as a network error
 * or a length that is not a number, stops the loop and reports an error with the whole item list
 * instead, so no partial sizes are ever passed on.
 */
package com.zenmeren.commons.downloader.size;

import com.zenmeren.commons.downloader.FileDownloadItem;
import com.zenmeren.commons.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Calculates the size of a batch of downloads on a thread of its own. Each file's size is the
 * Content-Length its server gives to a HEAD request; a file without one fails the whole batch.
 * FileDownloadManager uses this service only when it has a size service URL, which nothing sets,
 * so the URL is only kept.
 */
public class FileDownloaderSizeService {

	private String serviceUrl;
	private IFileDownloaderSizeServiceListener listener;

	public FileDownloaderSizeService(String serviceUrl, IFileDownloaderSizeServiceListener listener) {
		this.serviceUrl = serviceUrl;
		this.listener = listener;
	}

	public void calculateSize(final ArrayList<FileDownloadItem> items) {
		new Thread() {
			@Override
			public void run() {
				HttpClient client = new DefaultHttpClient();
				// Items equal by equals share one entry here, while both their sizes still count
				// in the total.
				HashMap<FileDownloadItem, Long> sizeByItem = new HashMap<FileDownloadItem, Long>();
				long totalSize = 0;
				try {
					for (FileDownloadItem item : items) {
						HttpResponse response = client.execute(new HttpHead(item.getRemotePath()));
						Header contentLength = response.getFirstHeader("Content-Length");
						if (contentLength == null) {
							listener.errorCalculatingSizes(FileDownloaderSizeService.this, "Sin tamaño: " + item.getRemotePath(), items);
							return;
						}
						// A value that is not a number throws NumberFormatException, which the
						// catch below turns into an error.
						long size = Long.parseLong(contentLength.getValue());
						sizeByItem.put(item, size);
						// Example: lengths 1000 and 2500 give a total of 3500.
						totalSize += size;
					}
				} catch (Exception e) {
					LogUtils.e(e);
					listener.errorCalculatingSizes(FileDownloaderSizeService.this, e.getMessage(), items);
					return;
				}
				listener.successCalculatingSizes(FileDownloaderSizeService.this, totalSize, sizeByItem);
			}
		}.start();
	}
}
