package com.zenmeren.mdf.sync.lastchange;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.sync.timestamp.TimestampSyncResult;

import java.io.ByteArrayOutputStream;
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
			ByteArrayEntity entity = new ByteArrayEntity(createLastChangeMessage());
			entity.setContentType("text/xml");
			post.setEntity(entity);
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
			String lastChange = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement().getTextContent();
			is.close();
			return TimestampSyncResult.successResult(Long.parseLong(lastChange.trim()));
		} catch (Exception e) {
			LogUtils.e(e);
			return TimestampSyncResult.errorResultWithMessage(e.getMessage());
		}
	}

	/**
	 * An empty data element with the same identity attributes as the sync message, leaving out
	 * those whose value is null.
	 */
	private byte[] createLastChangeMessage() {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		SimpleXMLSerializer serializer = new SimpleXMLSerializer(os, "UTF-8");
		serializer.startDocument("UTF-8");
		serializer.startNode(NODE_DATA);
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
		serializer.addAttribute(DATA_ATTR_PLATFORM, DATA_ATTR_PLATFORM_ANDROID);
		serializer.closeNode();
		serializer.endDocument();
		return os.toByteArray();
	}
}
