/*
 * Fetches the server's current time with a GET to the configured URL and returns it as a
 * TimestampSyncResult. Unlike the last-change service, it sends no body, and it has a debug switch
 * that logs the raw reply text.
 */
package com.zenmeren.mdf.sync.timestamp;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.LogUtils;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * Asks the server for its current time (timestamp.php), answered as
 * &lt;timestamp&gt;seconds&lt;/timestamp&gt;. The sync uses it to pull local stamps that are ahead of
 * the server back before sending.
 */
public class TimestampSyncWebService {

	private HttpClient client;
	private String timestampUrl;
	/**
	 * Off by default; when on, the untrimmed reply text is logged before it is parsed.
	 */
	private boolean debug = false;

	public TimestampSyncWebService(HttpClient client, String timestampUrl) {
		this.client = client;
		this.timestampUrl = timestampUrl;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Success only for HTTP 200 and a numeric timestamp element. Every failure becomes an error
	 * result, so this never throws.
	 */
	public TimestampSyncResult getTimestamp() {
		try {
			HttpGet get = new HttpGet(timestampUrl);
			// Gzip is accepted, and getUngzippedContent unwraps a compressed body below.
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(get);
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				// The body is not needed, but it is consumed so the shared connection is released.
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
				return TimestampSyncResult.errorResultWithMessage(response.getStatusLine().toString());
			}
			InputStream is = AndroidHttpClient.getUngzippedContent(response.getEntity());
			// Only the root element's text is read, whatever the element is named; the text " 42 "
			// becomes 42L after trim.
			String timestamp = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement().getTextContent();
			is.close();
			if (debug) {
				LogUtils.d("timestamp: " + timestamp);
			}
			// Non-numeric text throws NumberFormatException, which the catch turns into an error
			// result.
			return TimestampSyncResult.successResult(Long.parseLong(timestamp.trim()));
		} catch (Exception e) {
			// Every exception ends here and is logged; its message, which may be null, becomes the
			// error message.
			LogUtils.e(e);
			return TimestampSyncResult.errorResultWithMessage(e.getMessage());
		}
	}
}
