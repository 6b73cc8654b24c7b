/*
 * Wires the app to the push library and relays its callbacks. configurePushNotifications fills the
 * shared configurator with the server base URL, the endpoint paths and the app identity. It then
 * registers this singleton as the push service listener. Incoming messages go to the application,
 * while most other callbacks do nothing or print. Subscription and unread-message requests run in
 * an AsyncTask so the service calls happen off the UI thread, and an operation code chooses which
 * call runs.
 */
package com.ralbevik.lite.notificaciones;

import android.app.Activity;
import android.os.AsyncTask;

import com.zenmeren.push.APushConfigurator;
import com.zenmeren.push.IPushServiceListener;
import com.zenmeren.push.MessageRequest;
import com.zenmeren.push.PushMessage;
import com.zenmeren.push.PushService;
import com.zenmeren.push.sender.MessageACK;
import com.zenmeren.push.status.PushStatus;
import com.ralbevik.lite.RalbeVikApplication;

import java.util.ArrayList;

public class PushNotificationManager implements IPushServiceListener {

	
	public static final String LAW_VERSION = "L";
	public static final String UPDATE_APP_MESSAGE = "V";
	public static final String URL_MESSAGE = "U";	
	
	/**
	 * Lazily created by getInstancia; the private constructor makes that the only way to obtain
	 * one.
	 */
	private static PushNotificationManager instancia;
	
	/**
	 * In this class it is assigned only by configurePushNotifications, so setUserIdAndPassword
	 * must be called after that or it reads null.
	 */
	public static APushConfigurator aPushConfigurator;
	
	private Activity context;
	
	/**
	 * Operation codes passed as the first AsyncTask parameter and compared in doInBackground.
	 */
	private static final String SUBSCRIBE = "12";
	private static final String UNREAD_MESAGES = "9";
	
	private PushNotificationManager () {}
	
	public static PushNotificationManager getInstancia () {
		if (instancia == null) {
			instancia = new PushNotificationManager();
		}
		return instancia;
	}
	
	public void setContext(Activity context) {
		this.context = context;
	}
	
	public void configurePushNotifications () {
		
		aPushConfigurator = APushConfigurator.getInstancia();
		// A slash is appended so the relative paths set below, which have no leading slash, can
		// follow the base URL.
		aPushConfigurator.setBaseURL(RalbeVikApplication.getCurrent().getWebserviceBaseURL() + "/" );
		aPushConfigurator.setPushRegisterURL("register-android");
		aPushConfigurator.setPushSendURL("send-notification-webservice");
		aPushConfigurator.setPushReceiveURL("retrieve-notification-message-info");
		aPushConfigurator.setConversationAddUserURL("ws-add-user-to-group");
		aPushConfigurator.setConversationRemoveUserURL("ws-remove-user-from-group");
		aPushConfigurator.setConversationCreateURL("ws-create-group");
		aPushConfigurator.setConversationDeleteURL("ws-delete-group");
		aPushConfigurator.setConversationRequestURL("ws-show-details-group");
		aPushConfigurator.setConversationUpdateURL("ws-update-group");
		aPushConfigurator.setConversationRetrieveUnreadMessagesURL("retrieve-unread-notification-messages");
		aPushConfigurator.setSubscriptionURL("ws-subscribe");
		
		aPushConfigurator.setUsePersistence(false);
		aPushConfigurator.setAppVersion("1.0");
		aPushConfigurator.setAppCode("RALBEVIK");
				
		// Registers the singleton as the listener, so the callbacks below receive the service's
		// events.
		PushService.getInstancia().setListener(this); 
	}
	
	public void setUserIdAndPassword (String userId, String password) {

		aPushConfigurator.setUserId(userId);
		// The password is forwarded to the configurator exactly as given.
		aPushConfigurator.setPasswordMD5(password);
	}
	
	/**
	 * It reaches the configurator through getInstancia rather than the static field, so it does
	 * not depend on configurePushNotifications having run.
	 */
	public static void setAPushConfiguratorToken (String token) {
		 APushConfigurator.getInstancia().setToken(token);
	}
	
	
	@Override
	public void pushServiceReceivePushMessage(PushMessage message) {
		// Incoming messages are handed straight to the application; this class keeps no copy of
		// them.
		RalbeVikApplication.getInstance().manageAsynchronousNotificationArrival(message);		
	}

	@Override
	public void pushServiceReadMessage(PushMessage message) {
	}

	@Override
	public void failedToReceiveMessage() {
	}

	@Override
	public void registeredSuccessfullyWithServer() {
	}

	@Override
	public void failedToRegisterWithServer() {
	}

	@Override
	public void messageSentSuccessfully(MessageACK ack) {
			
		System.out.println("ack recibido " + ack.getNotificationId());
	}
	
	@Override
	public void failedToSendMessage(MessageRequest request) {
	}

	@Override
	public void subscribedOK() {
		System.out.println("PushNotificationManager: subscribedOK");
	}

	@Override
	public void failedtoSubscribe(String error) {
		System.out.println("PushNotificationManager: failedtoSubscribe");
	}

	@Override
	public void unregisteredOK() {
	}

	@Override
	public void failedtoUnregister(String error) {
	}

	@Override
	public void receivedStatus(PushStatus status) {
	}

	@Override
	public void failedToReceiveStatus() {
	}

	@Override
	public void finishStatusParser(PushStatus status) {
		
	}

	@Override
	public void failedStatusParser() {
		
	}
	
	@Override
	public void pushServiceReceivedUnreadMessage(ArrayList<PushMessage> message) {
		System.out.println("mensajes no leidos : " + message.size());
	}

	@Override
	public void failedServiceReceivedUnreadMessage() {
		
	}
	
	
	
	
	public void lookForUnreadNotifications () {		
		// The inner task is created from instancia, which exists because this method runs on an
		// instance that came from getInstancia.
		SubscribeAsyncTask eb = instancia.new SubscribeAsyncTask();
		// Only the first argument matters; doInBackground never reads the two empty strings.
		eb.execute(UNREAD_MESAGES, "", "");
		
	}
	
	public void subscribe (String subscriptionId) {
		
		SubscribeAsyncTask eb = instancia.new SubscribeAsyncTask();
		// The id must be set before execute, because doInBackground reads the field on the worker
		// thread.
		eb.setSubscriptionId(subscriptionId);
		eb.execute(SUBSCRIBE, "", "");
		
	}
	
	private class SubscribeAsyncTask extends AsyncTask<String, Void, String> {

		MessageRequest request;
		String subscriptionId;

		public void setRequest(MessageRequest request) {
			this.request = request;
		}
		
		public void setSubscriptionId(String subscriptionId) {
			this.subscriptionId = subscriptionId;
		}

		@Override
		protected String doInBackground(String... params) {

			// An unknown code runs neither call and is simply returned.
			if (params[0].equals(UNREAD_MESAGES)) {
				PushService.getInstancia().handleUnreadNotification();
			}
			else if (params[0].equals(SUBSCRIBE)) {
				PushService.getInstancia().handleSubscription(subscriptionId);				
			}
						
			// The code is returned to onPostExecute, which ignores it.
			return params[0];
		}

		@Override
		protected void onPostExecute(final String result) {

		}

		@Override
		protected void onPreExecute() {


		}

		@Override
		protected void onProgressUpdate(Void... values)	{
			System.out.println("procesando");
		}

	}


}
