/*
 * Sums the sizes of a list of download items before they are fetched. Each size comes from the
 * Content-Length header of an HTTP HEAD request or, when that header is absent, from a plain URL
 * connection.
 */
package com.zenmeren.mdf.sync.files;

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

    private ArrayList<FileDownloadItem> fileDownloadItems = null;

    public FileDownloadSizeCallable(ArrayList<FileDownloadItem> fileDownloadItems) {
        this.fileDownloadItems = fileDownloadItems;
    }

    @Override
    public Long call() throws Exception {
        HttpClient client = new DefaultHttpClient();
        // One HttpClient serves all HEAD requests. An item whose lookup throws is logged and adds
        // nothing, so sizes 100 and 250 plus a failing third item give 350.
        Long countBytes = 0L;
        for (FileDownloadItem item : this.fileDownloadItems) {
            try {
                Long countBytesItem = this.getContentLengthWithHeader(client, item);
                if (countBytesItem != null) {
                    countBytes += countBytesItem;
                } else {
                    countBytesItem = this.getContentLengthWithConnection(item);
                    if (countBytesItem != null) {
                        countBytes += countBytesItem;
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return countBytes;
    }

    private Long getContentLengthWithHeader(HttpClient client, FileDownloadItem item) throws Exception {
        HttpHead head = new HttpHead(item.getRemotePath());
        HttpResponse response = client.execute(head);
        Header contentLength = response.getFirstHeader("Content-Length");
        if (contentLength == null) {
            return null;
        }
        return Long.parseLong(contentLength.getValue());
    }

    /**
     * Used only when the HEAD response lacks Content-Length. Any exception here is logged and
     * yields null, which the caller skips.
     */
    private Long getContentLengthWithConnection(FileDownloadItem item) throws Exception {
        URL url = new URL(item.getRemotePath());
        URLConnection conection = null;
        try {
            conection = url.openConnection();
            conection.connect();
            return Long.valueOf(conection.getContentLength());
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

}
