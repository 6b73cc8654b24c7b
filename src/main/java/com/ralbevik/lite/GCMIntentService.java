/*
 * Receives Google Cloud Messaging callbacks and passes them on to the push library. On
 * registration it stores the token in a static field, sends it to APushConfigurator,
 * PushNotificationManager and PushService, and then asks RalbeVikApplication to register the
 * device. Each incoming message is unpacked into fields plus a Bundle and handed to
 * PushService.handleNotification. doRegist and unregisterUser start registration or unregistration
 * through GCMRegistrar, and onUnregistered clears the token. A Context must be set before doRegist
 * or unregisterUser is called.
 */
package com.ralbevik.lite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.push.APushConfigurator;
import com.zenmeren.push.IGCMIntentService;
import com.zenmeren.push.IGCMIntentServiceListener;
import com.zenmeren.push.PushService;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.ralbevik.lite.notificaciones.PushNotificationManager;

/**
 * Gestion notificación push para GCM
 */
public class GCMIntentService extends GCMBaseIntentService implements IGCMIntentService{

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	/**
	 * Static, so the token stored by the instance that gets the callbacks is visible to every
	 * other instance; it starts empty, which doRegist reads as not yet registered.
	 */
	private static String google_token = "";
	private IGCMIntentServiceListener listener;
	private String baseURL, username, password;
	private String deviceToken;
	private Context context;
	

	
	/******************************************************************************
	 * 
	 * Setters & Getters
	 *
	 ******************************************************************************/
	public String getBaseURL() {
		return baseURL;
	}


	@Override
	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL;
	}


	public String getUsername() {
		return username;
	}

	@Override
	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
	
	public Context getContext() {
		return context;
	}

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	/******************************************************************************
	 * 
	 * Ovverride methods for GCM
	 *
	 ******************************************************************************/
	@Override
	protected void onError(Context context, String errorId) {
        // Only token failures are reported outward, and only when a listener has been set; errorId
        // is not passed on.
        if (listener != null) listener.failToReceivedToken();
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		System.out.println("GCM OnMessage()");
		// Each value is read from the intent extras by its short key; Bundle.getString gives null
		// for an absent key, and that null is passed through unchanged.
		String m = intent.getExtras().getString("m");
		String mT = intent.getExtras().getString("mT");
		String mId = intent.getExtras().getString("mId");
		String mTs = intent.getExtras().getString("mTs");
		String mU = intent.getExtras().getString("mU");
		String mAck = intent.getExtras().getString("mAck");
		String mGA = intent.getExtras().getString("mGA");
		String mGU = intent.getExtras().getString("mGU");
		String mGId = intent.getExtras().getString("mGId");

		// Only the keys L, U and V are copied into this Bundle, which PushService receives as its
		// last argument.
		Bundle camposPersonalizados = new Bundle();
		
		PushNotificationManager.getInstancia();
		camposPersonalizados.putString("L", intent.getExtras().getString("L"));
		PushNotificationManager.getInstancia();
		camposPersonalizados.putString("U", intent.getExtras().getString("U"));
		PushNotificationManager.getInstancia();
		camposPersonalizados.putString("V", intent.getExtras().getString("V"));
		PushService.getInstancia().handleNotification(mAck, mId, mT, mTs, m, mU, mGA, mGU, mGId, camposPersonalizados);

	}

	@Override
	protected void onRegistered(Context context, String token) {
		// The token is stored before the null check, so a null token still overwrites the static
		// field and is sent on to the push classes.
		setToken(token);		
		APushConfigurator.getInstancia().setToken(token);
		//Realizar el registro una vez se ha cargado el token
		PushService.getInstancia().setDeviceToken(token);
		if (token != null) {			
			// This instance is handed to PushService first, so it is already in place when
			// registerDevice runs.
			PushService.getInstancia().setGCMIntentService(this);
			RalbeVikApplication.getInstance().registerDevice();
		}		
				
	}
	/**
	 * Realizar petición registro de dispositivo
	 */
	@Override
	public void doRegist() {
		// Registers with GCM only while the stored token is empty; once onRegistered has stored
		// one, repeated calls just log.
		if(this.getToken().equals("")){ 
	    	GCMRegistrar.register(this.getContext(), "YOUR_GCM_SENDER_ID");    	
	    } else {
	    	LogUtils.d("Ya registrado");
	    }		
	}
	
	/**
	 * No recibir más notificaciones push
	 */
	public void unregisterUser(){
		
		// Decides from GCMRegistrar's own stored id, not from google_token; the context field must
		// already be set.
		if(!GCMRegistrar.getRegistrationId(this.context).equals("")){ 
			GCMRegistrar.unregister(this.getContext());    	
	    } else {
	    	LogUtils.d("GCM","Ya des-registrado");
	    }		
		
		
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		// Resetting to empty lets the next doRegist call register again.
		GCMIntentService.google_token = "";
		PushService.getInstancia().setDeviceToken("");
		System.out.println("onUnregistered");    	
	}

	public void setToken(String token) {
		
		System.out.println("GCMIntentService token " + token);
		PushNotificationManager.getInstancia().setAPushConfiguratorToken(token);
		GCMIntentService.google_token = token;

	}
	
	
	/**
	 * Obtenemos el id del token asociado al registro GCM
	 */
	public String getToken(){
		return GCMIntentService.google_token;
	}

	public IGCMIntentServiceListener getListener() {
		return listener;
	}
	
	@Override
	public void setListener (IGCMIntentServiceListener listener) {
		this.listener = listener;
	}


}
