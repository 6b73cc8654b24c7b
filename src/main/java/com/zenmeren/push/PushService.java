/*
 * Connects the app to the push server in three flows, and each one reports only through the
 * IPushServiceListener set on the single shared instance. Registration posts a form with the GCM
 * token and device data on a thread of its own. With no token yet, it passes control to the
 * IGCMIntentService, which answers back through IGCMIntentServiceListener. Incoming GCM fields
 * become a PushMessage, which may be persisted, and is then reported as read or received.
 * Subscription and unread-message requests run on the caller's thread: subscription results come
 * back through IPushSubscriptionRequestListener, while unread replies are parsed here from XML.
 */
package com.zenmeren.push;

import android.content.Context;
import android.os.Bundle;

import com.zenmeren.push.persistence.SaveWithPersistence;
import com.zenmeren.push.subscription.IPushSubscriptionRequestListener;
import com.zenmeren.push.subscription.ISubscriptionParserListener;
import com.zenmeren.push.subscription.PushSubscriptionHandler;
import com.zenmeren.push.subscription.SubscriptionParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Entry point of the push library: registers the device with the push server once GCM has given
 * it a token, turns received GCM messages into PushMessages, and asks the server for subscriptions
 * and unread messages. Every result goes to the IPushServiceListener.
 */
public class PushService implements IPushSubscriptionRequestListener, IGCMIntentServiceListener {

	//parámetros de los webservices en el servidor
	private static final String TOKEN = "token";
	private static final String APP_USER_ID = "app_user_id";
	private static final String APP_USER_PASSWORD = "app_user_password";
	private static final String DEVICE_MODEL = "device_model";
	private static final String DEVICE_NAME = "device_name";
	private static final String DEVICE_VERSION = "device_version";
	private static final String APP_VERSION = "app_version";
	private static final String APP_CODE = "app_code";

	//xml de mensajes no leídos
	private static final String XML_TAG_RESULT = "result";
	private static final String XML_TAG_TYPE = "type";
	private static final String XML_TAG_MESSAGE = "message";
	private static final String SUCCESS = "SUCCESS";

	/**
	 * Created lazily by getInstancia and never replaced, so the token, listener and GCM service
	 * set on it are seen by every caller, ConversationManager included.
	 */
	private static PushService instancia;

	/**
	 * Null until setListener is called; every report checks it first, so results that arrive
	 * without a listener are dropped, not queued.
	 */
	private IPushServiceListener listener;
	/**
	 * Used only when registerWithServer finds no token, and called there without a null check, so
	 * it must be set before that call.
	 */
	private IGCMIntentService gcmIntentService;
	/**
	 * Null or empty means GCM has not given a token yet; handleSubscription and
	 * handleUnreadNotification send it as it stands, even when it is null.
	 */
	private String deviceToken;

	private PushService() {
	}

	public static PushService getInstancia() {
		if (instancia == null) {
			instancia = new PushService();
		}
		return instancia;
	}

	public void setListener(IPushServiceListener listener) {
		this.listener = listener;
	}

	public void setGCMIntentService(IGCMIntentService gcmIntentService) {
		this.gcmIntentService = gcmIntentService;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	/**
	 * Without a device token, hands the data to the GCM service and asks it for one; the GCM
	 * service calls back (through the app) once the token has arrived. With a token, posts the
	 * registration to the server on a new thread and tells the listener the result.
	 */
	public void registerWithServer(String baseURL, String userId, String passwordMD5, String deviceModel, String deviceName,
			String deviceVersion, String appVersion, Context context, String appCode) {

		// An empty token counts as missing, so a blank value set through setDeviceToken also
		// starts a new GCM registration.
		if (deviceToken == null || deviceToken.length() == 0) {
			gcmIntentService.setBaseURL(baseURL);
			gcmIntentService.setUsername(userId);
			gcmIntentService.setPassword(passwordMD5);
			gcmIntentService.setContext(context);
			// The listener is set before doRegist so that a token failure reaches
			// failToReceivedToken; device model, name, versions and app code are not handed over
			// on this path.
			gcmIntentService.setListener(this);
			gcmIntentService.doRegist();
			return;
		}

		// Final so the Runnable below can read it; the order of the list is the order of the
		// fields in the posted form body, token first.
		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair(TOKEN, deviceToken));
		nameValuePairs.add(new BasicNameValuePair(APP_USER_ID, userId));
		nameValuePairs.add(new BasicNameValuePair(APP_USER_PASSWORD, passwordMD5));
		nameValuePairs.add(new BasicNameValuePair(DEVICE_MODEL, deviceModel));
		nameValuePairs.add(new BasicNameValuePair(DEVICE_NAME, deviceName));
		nameValuePairs.add(new BasicNameValuePair(DEVICE_VERSION, deviceVersion));
		nameValuePairs.add(new BasicNameValuePair(APP_VERSION, appVersion));
		nameValuePairs.add(new BasicNameValuePair(APP_CODE, appCode));

		// The post blocks, so it runs on its own thread: this method returns before the server
		// answers, and a failed post is reported to the listener on that thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The URL comes from APushConfigurator when the thread runs; baseURL is used
					// only on the GCM path above.
					String response = post(APushConfigurator.getInstancia().getPushRegisterURL(), nameValuePairs);

					// The reply is a <result><type> like the subscription reply.
					SubscriptionParser parser = new SubscriptionParser();
					parser.setData(response);
					// The listener field is read when a callback runs, so a listener replaced in
					// the meantime is the one told; this is set before parse() is called.
					parser.setListener(new ISubscriptionParserListener() {
						@Override
						public void finishSubscriptionParser(String result) {
							if (listener != null) listener.registeredSuccessfullyWithServer();
						}

						@Override
						public void failedSubscriptionParser(String error) {
							if (listener != null) listener.failedToRegisterWithServer();
						}
					});
					parser.parse();
				} catch (IOException e) {
					e.printStackTrace();
					if (listener != null) listener.failedToRegisterWithServer();
				}
			}
		}).start();
	}

	/**
	 * Called by the GCM service with the fields of a received message, on its worker thread. An
	 * ACK tells that a message was read; anything else is a new message.
	 */
	public void handleNotification(String ack, String id, String type, String timestamp, String message, String username,
			String groupAction, String groupUser, String groupId, Bundle customFields) {

		// The message is built and saved before the listener check, so it is persisted even when
		// nobody listens.
		PushMessage pushMessage = new PushMessage(ack, id, type, timestamp, message, username, groupAction, groupUser, groupId,
				customFields);

		if (APushConfigurator.getInstancia().isUsePersistence()) {
			SaveWithPersistence.saveMessageWithPersistence(pushMessage);
		}

		if (listener != null) {
			// The comparison starts from the constant, so a null type is taken as a new message
			// and does not throw.
			if (PushMessage.MESSAGE_TYPE.ACK.getString().equals(type)) {
				listener.pushServiceReadMessage(pushMessage);
			} else {
				listener.pushServiceReceivePushMessage(pushMessage);
			}
		}
	}

	/**
	 * Blocks on the server call: run it off the UI thread.
	 */
	public void handleSubscription(String subscriptionId) {
		// A new handler for each call; its result comes back to this object's SubscribedOK or
		// failToSubscribe, which pass it on to the listener.
		PushSubscriptionHandler handler = new PushSubscriptionHandler();
		handler.setUsername(APushConfigurator.getInstancia().getUserId());
		handler.setPassword(APushConfigurator.getInstancia().getPasswordMD5());
		handler.setToken(deviceToken);
		handler.setSubscriptionId(subscriptionId);
		handler.setListener(this);
		handler.getSubscription();
	}

	/**
	 * Asks the server for the messages this user has not read yet. Blocks on the server call: run
	 * it off the UI thread.
	 */
	public void handleUnreadNotification() {
		// User id and password come from APushConfigurator, not from parameters, so the
		// configuration must be filled before this call.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair(TOKEN, deviceToken));
		nameValuePairs.add(new BasicNameValuePair(APP_USER_ID, APushConfigurator.getInstancia().getUserId()));
		nameValuePairs.add(new BasicNameValuePair(APP_USER_PASSWORD, APushConfigurator.getInstancia().getPasswordMD5()));

		// Stays null after a network failure or a reply that is not a success, and both become
		// failedServiceReceivedUnreadMessage; a success with no message elements gives an empty
		// list, which is reported as received.
		ArrayList<PushMessage> messages = null;
		try {
			String response = post(APushConfigurator.getInstancia().getConversationRetrieveUnreadMessagesURL(), nameValuePairs);
			messages = parseUnreadMessages(response);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (listener != null) {
			if (messages != null) {
				listener.pushServiceReceivedUnreadMessage(messages);
			} else {
				listener.failedServiceReceivedUnreadMessage();
			}
		}
	}

	/**
	 * A reply status of 300 or above throws HttpResponseException, an IOException.
	 */
	private static String post(String url, List<NameValuePair> nameValuePairs) throws IOException {
		// A new client for each call, so nothing is shared between posts or threads.
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		ResponseHandler<String> responseHandler = new BasicResponseHandler();
		return httpclient.execute(httppost, responseHandler);
	}

	/**
	 * Reads <result><type>SUCCESS</type><messages><message>...</message></messages></result>, each
	 * message holding the GCM keys as elements. Returns null when the reply is not a success.
	 */
	private static ArrayList<PushMessage> parseUnreadMessages(String data) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// no se admiten DOCTYPE, evita entidades externas
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(data)));

			// getElementsByTagName searches all descendants, so the first result element counts
			// even when it is nested; a reply without one is not a success.
			Element result = (Element) doc.getElementsByTagName(XML_TAG_RESULT).item(0);
			if (result == null) {
				return null;
			}
			String type = getText(result, XML_TAG_TYPE);
			// A substring test: a type text of SUCCESS with whitespace around it still passes.
			if (type == null || !type.contains(SUCCESS)) {
				return null;
			}

			ArrayList<PushMessage> messages = new ArrayList<PushMessage>();
			// Message elements at any depth below result, in document order, so the list keeps the
			// order the server sent.
			NodeList messageList = result.getElementsByTagName(XML_TAG_MESSAGE);
			for (int i = 0; i < messageList.getLength(); i++) {
				Element m = (Element) messageList.item(i);
				// Only the three keys named here reach the Bundle; a key missing from the XML is
				// stored as null.
				Bundle camposPersonalizados = new Bundle();
				camposPersonalizados.putString("L", getText(m, "L"));
				camposPersonalizados.putString("U", getText(m, "U"));
				camposPersonalizados.putString("V", getText(m, "V"));
				// Each argument is the text of the child element named by its GCM key, so a
				// missing key leaves that PushMessage field null.
				messages.add(new PushMessage(getText(m, "mAck"), getText(m, "mId"), getText(m, "mT"), getText(m, "mTs"),
						getText(m, "m"), getText(m, "mU"), getText(m, "mGA"), getText(m, "mGU"), getText(m, "mGId"),
						camposPersonalizados));
			}
			return messages;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after a configuration or parse exception, which is printed and then
		// reported as null, the same as a failed reply.
		return null;
	}

	/**
	 * Text of the first element with that name inside parent; null when it is missing or empty.
	 */
	private static String getText(Element parent, String tag) {
		// Only the first child's value is read: <m>ab<!--x-->cd</m> gives "ab", and a first child
		// that is an element has a null node value, so the result is null.
		NodeList list = parent.getElementsByTagName(tag);
		if (list.getLength() == 0 || list.item(0).getFirstChild() == null) {
			return null;
		}
		return list.item(0).getFirstChild().getNodeValue();
	}

	/**
	 * Passes on only the fact of success; the result text is dropped.
	 */
	@Override
	public void SubscribedOK(String result) {
		if (listener != null) listener.subscribedOK();
	}

	@Override
	public void failToSubscribe(String error) {
		if (listener != null) listener.failedtoSubscribe(error);
	}

	/**
	 * GCM gave no token, so the device cannot be registered.
	 */
	@Override
	public void failToReceivedToken() {
		if (listener != null) listener.failedToRegisterWithServer();
	}
}
