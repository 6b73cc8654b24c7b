/*
 * Posts the device's identity message to the configured last-change URL and turns the XML reply
 * into a TimestampSyncResult. The request body is built from the database by
 * AckSyncWebService.createIdentityMessage, so the server answers for the identity it carries.
 * SynchronizationManager compares the returned seconds with the database's last sync to decide
 * whether a periodic check should start a sync.
 */
package com.zenmeren.mdf.sync.lastchange;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.sync.ack.AckSyncWebService;
import com.zenmeren.mdf.sync.timestamp.TimestampSyncResult;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * Asks the server when data visible to the user last changed (last-change-user.php), answered as
 * &lt;lastChange&gt;seconds&lt;/lastChange&gt; (0 when nothing changed). A value not older than the
 * database's last sync means the server has something new for this device.
 */
public class LastChangeSyncWebService {

	private HttpClient client;
	private String lastChangeUrl;
	private BaseDatabase database;

	public LastChangeSyncWebService(HttpClient client, String lastChangeUrl, BaseDatabase database) {
		this.client = client;
		this.lastChangeUrl = lastChangeUrl;
		this.database = database;
	}

	/**
	 * Success only for HTTP 200 and a numeric lastChange element. Every failure becomes an error
	 * result, so this never throws.
	 */
	public TimestampSyncResult getLastChange() {
		try {
			HttpPost post = new HttpPost(lastChangeUrl);
			// The body is the identity message built from the database, sent as the XML payload of
			// the POST.
			ByteArrayEntity entity = new ByteArrayEntity(AckSyncWebService.createIdentityMessage(database, null));
			entity.setContentType("text/xml");
			post.setEntity(entity);
			// Adds the gzip accept header; getUngzippedContent below then reads either a
			// compressed or a plain body.
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(post);
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				// The body is not needed, but it is consumed so the shared connection is released.
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
				return TimestampSyncResult.errorResultWithMessage(response.getStatusLine().toString());
			}
			InputStream is = AndroidHttpClient.getUngzippedContent(response.getEntity());
			// Only the root element's text is read, whatever the root is named; a root whose text
			// is " 42 " gives the string " 42 ".
			String lastChange = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement().getTextContent();
			is.close();
			// trim allows whitespace around the number, so " 42 " becomes 42L; non-numeric text
			// throws NumberFormatException, which the catch below turns into an error result.
			return TimestampSyncResult.successResult(Long.parseLong(lastChange.trim()));
		} catch (Exception e) {
			// Network, XML and number errors all end here, and the exception's message, which may
			// be null, becomes the error message.
			LogUtils.e(e);
			return TimestampSyncResult.errorResultWithMessage(e.getMessage());
		}
	}
}
