/*
 * Downloads one item's remote file by HTTP GET to its local path, stores that path in the item's
 * database row and returns the number of bytes written, or null on failure. When a listener is
 * set, it gets a start event, byte progress and error or finished events.
 */
package com.zenmeren.mdf.sync.files;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadFileCallable implements Callable<Long> {

    private FileDownloadItem downloadItem = null;
    private IFileDownloadItemListener downloadListener = null;

    public DownloadFileCallable(FileDownloadItem downloadItem, IFileDownloadItemListener listener) {
        this.downloadListener = listener;
        this.downloadItem = downloadItem;
    }

    @Override
    public Long call() throws Exception {
        InputStream is = null;
        Long countBytes = null;

        try {
            if (this.downloadListener != null) {
                this.downloadListener.downloadItemStarted(this.downloadItem);
            }

            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(this.downloadItem.getRemotePath());
            // The request advertises gzip, so the body is unzipped only when the response declares
            // Content-Encoding gzip; any other body is read as is.
            AndroidHttpClient.modifyRequestToAcceptGzipResponse(get);
            HttpResponse response = client.execute(get);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                Header contentEncoding = response.getFirstHeader("Content-Encoding");

                if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                    is = AndroidHttpClient.getUngzippedContent(response.getEntity());
                } else {
                    is = response.getEntity().getContent();
                }

                // HttpEntity gives a negative length when the server sends none, and that value is
                // passed on unchanged as the progress total.
                long totalSize = response.getEntity().getContentLength();
                long downloadedSize = 0;

                FileOutputStream fos = null;
                File resultFile = new File(this.downloadItem.getLocalPath());
                try {
                    if (resultFile.exists() && !resultFile.delete()) {
                        if (this.downloadListener != null) {
                            this.downloadListener.downloadItemFinishedWithError(this.downloadItem, "Error inesperado al eliminar el fichero anterior");
                        }
                    }

                    fos = new FileOutputStream(this.downloadItem.getLocalPath());
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;
                    // Each pass writes up to 1024 bytes and reports the running total. A 2500-byte
                    // body read in full chunks reports 1024, 2048, then 2500, and read returns -1
                    // at the end of the stream.
                    while ((bufferLength = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, bufferLength);
                        downloadedSize += bufferLength;

                        if (this.downloadListener != null) {
                            this.downloadListener.downloadItemProcessChanged(this.downloadItem, downloadedSize, totalSize);
                        }
                    }
                    // Guardo el registro
                    if (!this.downloadItem.setRecordLocalFileValueAndSave(this.downloadItem.getLocalPath()).isSuccess()) {
                        if (this.downloadListener != null) {
                            this.downloadListener.downloadItemFinishedWithError(this.downloadItem, "Error inesperado al guardar el registro");
                        }
                        // This early return still runs the finally block, so the output stream is
                        // closed, but the written file stays on disk without its path saved.
                        return null;
                    }

                    if (this.downloadListener != null) {
                        this.downloadListener.downloadItemFinished(this.downloadItem);
                    }

                    // Set only after the record is saved, so a non-null result means both the file
                    // and the row were written.
                    countBytes = downloadedSize;
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                }
            } else {
                // A non-200 status is reported with the status line as the message, and nothing is
                // written locally.
                if (this.downloadListener != null) {
                    this.downloadListener.downloadItemFinishedWithError(this.downloadItem, response.getStatusLine().toString());
                }
                countBytes = null;
            }
        } catch (Exception e) {
            // Failures anywhere above, including writes or the close in finally, end here as a
            // logged error event and a null result.
            LogUtils.e(e);
            if (this.downloadListener != null) {
                this.downloadListener.downloadItemFinishedWithError(this.downloadItem, "Error inesperado en la descarga");
            }
            countBytes = null;
        }
        return countBytes;
    }
}
