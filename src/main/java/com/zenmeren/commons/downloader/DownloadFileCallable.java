/*
 * Runs one GET through Apache HttpClient, asking for gzip and undoing it, and streams the body to
 * disk while each chunk goes to an MD5 digest and a progress callback. The checks come in order:
 * HTTP status, checksum, then moving the temporary file, and the first that fails sends the error
 * callback and returns null. Any exception on the way is logged and ends in the error callback
 * too. call blocks on network and disk, and every listener callback runs on the thread that calls
 * it.
 */
package com.zenmeren.commons.downloader;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads one item: into its temporary file when it has one, which is then moved to the local
 * file, else straight into the local file. When the item has a checksum, the MD5 of the downloaded
 * bytes must equal it (ignoring case). The listener gets exactly one finish call. Returns the bytes
 * written, or null when the download failed.
 */
public class DownloadFileCallable implements Callable<Long> {

	private FileDownloadItem downloadItem;
	private IFileDownloadItemListener listener;

	public DownloadFileCallable(FileDownloadItem downloadItem, IFileDownloadItemListener listener) {
		this.downloadItem = downloadItem;
		this.listener = listener;
	}

	@Override
	public Long call() throws Exception {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(downloadItem.getRemotePath());
			// Adds Accept-Encoding: gzip; getUngzippedContent below decompresses the body when the
			// server answers with gzip.
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(get);
			HttpResponse response = client.execute(get);
			// Any status other than 200, even another 2xx, counts as an error, with the status
			// line as the message.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				listener.downloadItemFinishedWithError(downloadItem, response.getStatusLine().toString());
				return null;
			}

			// -1 when the server sends no Content-Length; with gzip it is the compressed length,
			// so the decompressed bytes counted below can exceed it.
			long totalSize = response.getEntity().getContentLength();
			// Writing into the temporary file first keeps a half-written download out of the local
			// file.
			File destFile = downloadItem.getTmpFile() != null ? downloadItem.getTmpFile() : downloadItem.getLocalFile();
			// The result of mkdirs is ignored; a folder that cannot be made shows up as an
			// exception from FileOutputStream.
			destFile.getParentFile().mkdirs();
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			long downloadedSize = 0;

			InputStream is = AndroidHttpClient.getUngzippedContent(response.getEntity());
			// Replaces any earlier content of the file.
			FileOutputStream fos = new FileOutputStream(destFile);
			try {
				byte[] buffer = new byte[4096];
				int length;
				while ((length = is.read(buffer)) != -1) {
					fos.write(buffer, 0, length);
					// The digest covers exactly the decompressed bytes written, so the checksum
					// must be that of the decompressed file.
					md5.update(buffer, 0, length);
					downloadedSize += length;
					// Called after every read of up to 4096 bytes: a 10000-byte body gives at
					// least three calls, the last with 10000.
					listener.downloadItemProcessChanged(downloadItem, downloadedSize, totalSize);
				}
			} finally {
				// Both streams are closed even when a read or write fails; that exception then
				// reaches the outer catch.
				fos.close();
				is.close();
			}

			// toHex gives lower-case digits, hence the case-insensitive compare; a null checksum
			// skips the check.
			if (downloadItem.getChecksum() != null && !downloadItem.getChecksum().equalsIgnoreCase(toHex(md5.digest()))) {
				// Removes the bad file, whether it is the temporary file or the local file.
				destFile.delete();
				listener.downloadItemFinishedWithChecksumError(downloadItem);
				return null;
			}

			if (downloadItem.getTmpFile() != null) {
				File localFile = downloadItem.getLocalFile();
				localFile.getParentFile().mkdirs();
				// The old local file is deleted before the rename and stays gone even when the
				// rename then fails.
				if (localFile.exists()) localFile.delete();
				// renameTo reports failure by returning false, not by throwing, so it is checked
				// here.
				if (!destFile.renameTo(localFile)) {
					listener.downloadItemFinishedWithError(downloadItem, "No se puede mover el fichero temporal a " + localFile);
					return null;
				}
			}

			listener.downloadItemFinished(downloadItem);
			// The count is of decompressed bytes written.
			return downloadedSize;
		} catch (Exception e) {
			LogUtils.e(e);
			listener.downloadItemFinishedWithError(downloadItem, e.getMessage());
			return null;
		}
	}

	/**
	 * Two lower-case hex digits per byte; masking with 0xff keeps a negative byte from
	 * sign-extending, so byte -1 gives ff.
	 */
	private static String toHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
