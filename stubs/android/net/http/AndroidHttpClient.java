/*
 * Stand-in for android.net.http.AndroidHttpClient, which later Android versions no longer ship.
 * Only the two static helpers the app calls, handing on to Apache httpclient 4.5.
 */
package android.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;

public final class AndroidHttpClient {

	private AndroidHttpClient() {
	}

	/** Asks the server for a gzip-compressed answer. */
	public static void modifyRequestToAcceptGzipResponse(HttpRequest request) {
		request.addHeader("Accept-Encoding", "gzip");
	}

	/** The entity's content, un-gzipped when the server compressed it. */
	public static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
		InputStream responseStream = entity.getContent();
		if (responseStream == null) {
			return null;
		}
		Header header = entity.getContentEncoding();
		// This stub ignores case, so GZIP is unzipped too; Android's version matches only
		// lowercase gzip.
		if (header != null && header.getValue() != null && header.getValue().toLowerCase().contains("gzip")) {
			return new GZIPInputStream(responseStream);
		}
		return responseStream;
	}
}
