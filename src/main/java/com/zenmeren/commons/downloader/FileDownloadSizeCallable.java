/*
 * Sums the byte sizes of every item in a batch for FileDownloadManager. Each item is first asked
 * with an HTTP HEAD request and its Content-Length header; if the header is missing, a plain URL
 * connection is opened and its reported content length is used instead. An item whose lookup
 * throws is logged and adds nothing, so the total can fall short of the real size rather than
 * fail.
 */
package com.zenmeren.commons.downloader;

import com.zenmeren.commons.utils.LogUtils;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class FileDownloadSizeCallable implements Callable<Long> {

	private ArrayList<FileDownloadItem> fileDownloadItems;

	public FileDownloadSizeCallable(ArrayList<FileDownloadItem> aDownloadItems) {
		fileDownloadItems = aDownloadItems;
	}

	@Override
	public Long call() throws Exception {
		// One client serves the HEAD request for every item in the loop.
		HttpClient client = new DefaultHttpClient();
		long totalLength = 0;
		for (FileDownloadItem item : fileDownloadItems) {
			try {
				Long contentLength = getContentLengthWithHeader(client, item);
				if (contentLength != null) {
					totalLength += contentLength;
				} else {
					contentLength = getContentLengthWithConnection(item);
					if (contentLength != null) {
						totalLength += contentLength;
					}
				}
			} catch (Exception e) {
				LogUtils.e(e);
			}
		}
		return totalLength;
	}

	private Long getContentLengthWithHeader(HttpClient aClient, FileDownloadItem item) throws Exception {
		HttpHead head = new HttpHead(item.getRemotePath());
		HttpResponse resp = aClient.execute(head);
		Header contentLengthHeader = resp.getFirstHeader("Content-Length");
		// A missing header returns null so call falls back to the URL connection; a non-numeric
		// value throws, and call's catch skips the item.
		return contentLengthHeader == null ? null : Long.parseLong(contentLengthHeader.getValue());
	}

	private Long getContentLengthWithConnection(FileDownloadItem item) throws Exception {
		URL url = new URL(item.getRemotePath());
		URLConnection urlConnection = null;
		try {
			urlConnection = url.openConnection();
			urlConnection.connect();
			return (long)urlConnection.getContentLength();
		} catch (Exception e) {
			LogUtils.e(e);
			return null;
		}
	}
}
