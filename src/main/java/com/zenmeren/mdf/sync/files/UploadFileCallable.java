/*
 * Uploads one item's local file to the upload service as a multipart POST, saves the remote path
 * the service answers with into the item's record, and returns that path, or null on failure. The
 * nested entity wraps the output stream so that written bytes report upload progress to the item
 * listener. That stream reads its state from the enclosing callable's fields.
 */
package com.zenmeren.mdf.sync.files;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.IOUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.mdf.DatabaseColumn;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class UploadFileCallable implements Callable<String> {

    private FileUploadItem uploadItem = null;
    private String uploadServiceUrl = null;
    private IFileUploadItemListener uploadListener = null;
    /**
     * Set from the file length in call before the request is built, and read by the counting
     * stream as the progress total.
     */
    private Long totalSize = 0L;
    /**
     * Sent to the service as the checkrecordexistence part, as the text true or false.
     */
    private boolean checkRecordExistence = false;

    public UploadFileCallable(String uploadServiceUrl, FileUploadItem uploadItem, IFileUploadItemListener listener, boolean checkRecordExistence) {
        this.uploadServiceUrl = uploadServiceUrl;
        this.uploadListener = listener;
        this.uploadItem = uploadItem;
        this.checkRecordExistence = checkRecordExistence;
    }

    @Override
    public String call() throws Exception {

        String imageServerPath = null;

        try {

            if (this.uploadListener != null) {
                this.uploadListener.uploadItemStarted(this.uploadItem);
            }

            HttpPost postRequest = new HttpPost(this.uploadServiceUrl);
            AndroidHttpClient.modifyRequestToAcceptGzipResponse(postRequest);

            File file = new File(this.uploadItem.getLocalFilePath());
            this.totalSize = file.length();
            // The file goes in a part named file, in browser-compatible multipart mode.
            MultipartEntity reqEntity = new CustomMultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);
            FileBody bodyPart = new FileBody(file);
            reqEntity.addPart("file", bodyPart);
            // Add primary key columns/values
            for (DatabaseColumn column : this.uploadItem.getRecord().getTable().getPrimaryKeysColumns()) {
                // Each primary key column adds one idfields part and one idvalues part in the same
                // order, so for a two-column key the names and values line up by position.
                reqEntity.addPart("idfields", new StringBody(column.getPropertyName()));
                reqEntity.addPart("idvalues", new StringBody(this.uploadItem.getRecord().getStringValue(column)));
            }
            reqEntity.addPart("tablename", new StringBody(this.uploadItem.getRecord().getTable().getName()));
            reqEntity.addPart("pathfield", new StringBody(this.uploadItem.getColumn().getPropertyName()));
            reqEntity.addPart("checkrecordexistence", new StringBody(this.checkRecordExistence ? "true" : "false"));
            for (DatabaseColumn column : this.uploadItem.getRecord().getTable().getPrimaryKeysColumns()) {
                LogUtils.d("idfields " + column.getPropertyName());
                LogUtils.d("idvalues " + this.uploadItem.getRecord().getStringValue(column));
            }
            LogUtils.d("tablename " + this.uploadItem.getRecord().getTable().getName());
            LogUtils.d("pathfield " + this.uploadItem.getColumn().getPropertyName());
            LogUtils.d("checkrecordexistence " + (this.checkRecordExistence ? "true" : "false"));
            postRequest.setEntity(reqEntity);
            // Subo el fichero y recupero su ruta remota
            HttpClient httpclient = new DefaultHttpClient();
            HttpResponse response = httpclient.execute(postRequest);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                Header contentEncoding = response.getFirstHeader("Content-Encoding");

                InputStream is = null;

                if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                    is = AndroidHttpClient.getUngzippedContent(response.getEntity());
                } else {
                    is = response.getEntity().getContent();
                }

                // A null byte array from IOUtils.getByteArray is reported as an error and gives a
                // null result.
                byte[] responseBytes = IOUtils.getByteArray(is);
                if (responseBytes == null) {
                    if (this.uploadListener != null) {
                        this.uploadListener.uploadItemFinishedWithError(this.uploadItem, "Error inesperado al obtener la ruta remota");
                    }
                    return imageServerPath;

                }
                // The whole body, decoded with the platform default charset, is taken as the
                // remote path. An empty body or the literal ERROR counts as failure and is sent as
                // the error message.
                imageServerPath = new String(responseBytes);
                if (imageServerPath.length() == 0 || imageServerPath.equals("ERROR")) {
                    if (this.uploadListener != null) {
                        this.uploadListener.uploadItemFinishedWithError(this.uploadItem, imageServerPath);
                    }
                    return null;
                }
                // The path is saved to the record before success is reported; if saving fails the
                // result is null even though the file reached the server.
                if (this.uploadItem.setRemoteUrlValueAndSave(imageServerPath).isSuccess()) {
                    if (this.uploadListener != null) {
                        this.uploadListener.uploadItemFinished(this.uploadItem);
                    }
                } else {
                    if (this.uploadListener != null) {
                        this.uploadListener.uploadItemFinishedWithError(this.uploadItem, "Error al modificar el registro");
                    }
                    return null;
                }
            } else {
                // imageServerPath is still null on this branch, so the method returns null after
                // the error event.
                if (this.uploadListener != null) {
                    this.uploadListener.uploadItemFinishedWithError(this.uploadItem, response.getStatusLine().toString());
                }
            }

        } catch (Exception e) {
            LogUtils.e(e);
            if (this.uploadListener != null) {
                this.uploadListener.uploadItemFinishedWithError(this.uploadItem, "Error inesperado en la subida");
            }
            imageServerPath = null;
        }

        return imageServerPath;
    }

    /**
     * A non-static inner class, so its stream uses uploadListener, uploadItem and totalSize of the
     * enclosing callable instance.
     */
    class CustomMultipartEntity extends MultipartEntity {

        public CustomMultipartEntity() {
            super();
        }

        public CustomMultipartEntity(final HttpMultipartMode mode, final String boundary, final Charset charset) {
            super(mode, boundary, charset);
        }

        public CustomMultipartEntity(HttpMultipartMode mode) {
            super(mode);
        }

        @Override
        public void writeTo(OutputStream outstream) throws IOException {
            // All entity bytes pass through the counter, including boundaries and text parts. A
            // 1000-byte file therefore ends with a count of 1000 plus that multipart overhead.
            super.writeTo(new CountingOutputStream(outstream));
        }

        public class CountingOutputStream extends FilterOutputStream {

            private long transferred = 0;

            public CountingOutputStream(OutputStream out) {
                super(out);
            }

            /**
             * Writing the chunk straight to the wrapped stream skips FilterOutputStream's default
             * per-byte loop, giving one progress event per chunk instead of one per byte.
             */
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                this.transferred += len;
                if (uploadListener != null) {
                    uploadListener.uploadItemProcessChanged(uploadItem, this.transferred, totalSize);
                }
            }

            /**
             * Single-byte writes are counted and reported too, so the running total holds
             * whichever write form the entity uses.
             */
            @Override
            public void write(int b) throws IOException {
                out.write(b);
                this.transferred++;
                if (uploadListener != null) {
                    uploadListener.uploadItemProcessChanged(uploadItem, this.transferred, totalSize);
                }
            }

        }
    }

}
