/*
 * Sends the ack that closes a sync and turns the server's reply into an AckSyncResult. sendAck
 * builds the body with createIdentityMessage, posts it as text/xml asking for a gzip reply, checks
 * the HTTP status, then reads the result and message attributes of the reply's root element. The
 * client, URL and database are fixed at construction and only debug can change later.
 * createIdentityMessage is public and static, so other requests can build the same identity block
 * without an instance.
 */
package com.zenmeren.mdf.sync.ack;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.zenmeren.mdf.BaseDatabase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.w3c.dom.Element;

/**
 * Acknowledges a sync token (ack.php). The server applies the rows it received in that sync only
 * when the ack arrives, and the client commits only when the ack succeeds. The request is an
 * empty data element with the database's identity attributes and the token; the reply is
 * &lt;ack result="OK"/&gt; or &lt;ack result="ERROR" message="..."/&gt;.
 */
public class AckSyncWebService {

	/**
	 * Element and attribute names of the request and reply XML; the server reads and writes these
	 * exact names.
	 */
	private static final String NODE_DATA = "data";
	private static final String DATA_ATTR_APP_VERSION = "appVersion";
	private static final String DATA_ATTR_DEVICE_ID = "deviceId";
	private static final String DATA_ATTR_LASTSYNC = "lastSync";
	private static final String DATA_ATTR_PASSWORD = "password";
	private static final String DATA_ATTR_USER = "user";
	private static final String DATA_ATTR_USERNAME = "userName";
	private static final String DATA_ATTR_CULTURE = "culture";
	private static final String DATA_ATTR_PLATFORM = "platform";
	private static final String DATA_ATTR_PLATFORM_ANDROID = "android";
	private static final String DATA_ATTR_SYNC_TOKEN = "syncToken";
	private static final String ATTR_RESULT = "result";
	private static final String ATTR_MESSAGE = "message";
	private static final String RESULT_OK = "OK";

	/**
	 * Used as passed in; this class never closes or shuts it down.
	 */
	private HttpClient client;
	private String ackUrl;
	private BaseDatabase database;
	/**
	 * When true, the whole request body and the reply's result and message go to the debug log.
	 */
	private boolean debug = false;

	public AckSyncWebService(HttpClient client, String ackUrl, BaseDatabase database) {
		this.client = client;
		this.ackUrl = ackUrl;
		this.database = database;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Success only for HTTP 200 with result OK. Otherwise the error carries the reply's message,
	 * or the status line. Exceptions become error results, so this never throws.
	 */
	public AckSyncResult sendAck(String syncToken) {
		try {
			// Built fresh from the database's current identity values on every call.
			byte[] body = createIdentityMessage(database, syncToken);
			if (debug) {
				// The body was written as UTF-8, so it is decoded the same way for the log.
				LogUtils.d(new String(body, "UTF-8"));
			}
			HttpPost post = new HttpPost(ackUrl);
			ByteArrayEntity entity = new ByteArrayEntity(body);
			entity.setContentType("text/xml");
			post.setEntity(entity);
			// Adds the gzip Accept-Encoding header; getUngzippedContent below undoes the
			// compression when the server uses it.
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(post);
			// Blocks the calling thread until the reply arrives.
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				// The body is not needed, but it is consumed so the shared connection is released.
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
				// For example, a server failure yields a message such as "HTTP/1.1 500 Internal
				// Server Error".
				return AckSyncResult.errorResultWithMessage(response.getStatusLine().toString());
			}
			// Gives a gunzipping stream when the reply's Content-Encoding is gzip, and the raw
			// stream otherwise.
			InputStream is = AndroidHttpClient.getUngzippedContent(response.getEntity());
			// Only the root element's attributes are read, whatever that element is named.
			Element ack = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
			is.close();
			if (debug) {
				LogUtils.d("ack: " + ack.getAttribute(ATTR_RESULT) + " " + ack.getAttribute(ATTR_MESSAGE));
			}
			// The comparison is exact and case sensitive, so a reply of "ok" counts as an error.
			if (RESULT_OK.equals(ack.getAttribute(ATTR_RESULT))) {
				return AckSyncResult.successResult();
			}
			// The server's own message becomes the error text callers show.
			return AckSyncResult.errorResultWithMessage(ack.getAttribute(ATTR_MESSAGE));
		} catch (Exception e) {
			LogUtils.e(e);
			// getMessage can be null for exceptions built without a message, so the error text may
			// be null.
			return AckSyncResult.errorResultWithMessage(e.getMessage());
		}
	}

	/**
	 * An empty data element with the same identity attributes as the sync message, leaving out
	 * those whose value is null, plus the token when there is one (the last-change request has none).
	 */
	public static byte[] createIdentityMessage(BaseDatabase database, String syncToken) {
		// Serialised into memory; the body is one empty element and is returned as a single array.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		SimpleXMLSerializer serializer = new SimpleXMLSerializer(os, "UTF-8");
		serializer.startDocument("UTF-8");
		serializer.startNode(NODE_DATA);
		// appVersion is written on every call, whatever the token or identity values are.
		serializer.addAttribute(DATA_ATTR_APP_VERSION, BaseApplication.getCurrent().getApplicationVersion());
		if (database.getDeviceId() != null)
			serializer.addAttribute(DATA_ATTR_DEVICE_ID, database.getDeviceId());
		if (database.getLastSync() != null)
			serializer.addAttribute(DATA_ATTR_LASTSYNC, database.getLastSync());
		if (database.getUserPasswordProtected() != null)
			serializer.addAttribute(DATA_ATTR_PASSWORD, database.getUserPasswordProtected());
		if (database.getUserId() != null)
			serializer.addAttribute(DATA_ATTR_USER, database.getUserId());
		if (database.getUserName() != null)
			serializer.addAttribute(DATA_ATTR_USERNAME, database.getUserName());
		if (database.getCulture() != null)
			serializer.addAttribute(DATA_ATTR_CULTURE, database.getCulture());
		// platform is always written, with the fixed value android.
		serializer.addAttribute(DATA_ATTR_PLATFORM, DATA_ATTR_PLATFORM_ANDROID);
		if (syncToken != null)
			serializer.addAttribute(DATA_ATTR_SYNC_TOKEN, syncToken);
		// The data element is closed before the document ends, so the output is one complete empty
		// element.
		serializer.closeNode();
		serializer.endDocument();
		return os.toByteArray();
	}
}
