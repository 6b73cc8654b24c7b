/*
 * Process-wide holder of push settings, read by the push library when it builds requests. Apps set
 * the base URL once and a relative name for each service, and the getters join the two by plain
 * string concatenation. Device data is read from android.os.Build on each call instead of being
 * set. Credentials and app data are stored as given, with no checks.
 */
package com.zenmeren.push;

import android.os.Build;

import com.zenmeren.push.coredata.CoreDataRetriever;

/**
 * Configuration of the push library: the server's base URL and the relative names of its
 * services, the app user's credentials, the app and device data sent on registration, and whether
 * received messages are stored through SaveWithPersistence.
 * The URL setters take names relative to the base URL; the getters return absolute URLs.
 */
public class APushConfigurator {

	/**
	 * Created on the first call to getInstancia and then shared by every caller.
	 */
	private static APushConfigurator instancia;

	private String baseURL;

	private String pushRegisterURL;
	private String pushSendURL;
	private String pushReceiveURL;
	private String conversationAddUserURL;
	private String conversationRemoveUserURL;
	private String conversationCreateURL;
	private String conversationDeleteURL;
	private String conversationRequestURL;
	private String conversationUpdateURL;
	private String conversationRetrieveUnreadMessagesURL;
	private String subscriptionURL;

	/**
	 * False until setUsePersistence is called.
	 */
	private boolean usePersistence;

	private String appVersion;
	private String appCode;
	private String token;
	private String userId;
	/**
	 * Holds the password digest as the app passes it; this class never computes it.
	 */
	private String passwordMD5;

	private APushConfigurator() {
	}

	public static APushConfigurator getInstancia() {
		if (instancia == null) {
			instancia = new APushConfigurator();
		}
		return instancia;
	}

	/**
	 * Ends with "/": the relative names are appended to it as they are.
	 */
	public String getBaseURL() {
		return baseURL;
	}

	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL;
	}

	private String getAbsoluteURL(String relativeURL) {
		// Plain concatenation: base a/ and name b.php give a/b.php, and an unset part appears as
		// the text null.
		return baseURL + relativeURL;
	}

	public String getPushRegisterURL() {
		return getAbsoluteURL(pushRegisterURL);
	}

	public void setPushRegisterURL(String pushRegisterURL) {
		this.pushRegisterURL = pushRegisterURL;
	}

	public void setPushSendURL(String pushSendURL) {
		this.pushSendURL = pushSendURL;
	}

	public void setPushReceiveURL(String pushReceiveURL) {
		this.pushReceiveURL = pushReceiveURL;
	}

	public String getConversationAddUserURL() {
		return getAbsoluteURL(conversationAddUserURL);
	}

	public void setConversationAddUserURL(String conversationAddUserURL) {
		this.conversationAddUserURL = conversationAddUserURL;
	}

	public String getConversationRemoveUserURL() {
		return getAbsoluteURL(conversationRemoveUserURL);
	}

	public void setConversationRemoveUserURL(String conversationRemoveUserURL) {
		this.conversationRemoveUserURL = conversationRemoveUserURL;
	}

	public void setConversationCreateURL(String conversationCreateURL) {
		this.conversationCreateURL = conversationCreateURL;
	}

	public String getConversationDeleteURL() {
		return getAbsoluteURL(conversationDeleteURL);
	}

	public void setConversationDeleteURL(String conversationDeleteURL) {
		this.conversationDeleteURL = conversationDeleteURL;
	}

	public String getConversationRequestURL() {
		return getAbsoluteURL(conversationRequestURL);
	}

	public void setConversationRequestURL(String conversationRequestURL) {
		this.conversationRequestURL = conversationRequestURL;
	}

	public String getConversationUpdateURL() {
		return getAbsoluteURL(conversationUpdateURL);
	}

	public void setConversationUpdateURL(String conversationUpdateURL) {
		this.conversationUpdateURL = conversationUpdateURL;
	}

	public String getConversationRetrieveUnreadMessagesURL() {
		return getAbsoluteURL(conversationRetrieveUnreadMessagesURL);
	}

	public void setConversationRetrieveUnreadMessagesURL(String conversationRetrieveUnreadMessagesURL) {
		this.conversationRetrieveUnreadMessagesURL = conversationRetrieveUnreadMessagesURL;
	}

	public String getSubscriptionURL() {
		return getAbsoluteURL(subscriptionURL);
	}

	public void setSubscriptionURL(String subscriptionURL) {
		this.subscriptionURL = subscriptionURL;
	}

	/**
	 * The unregister service is not configured by the app, so there is no URL for it.
	 */
	public String getUnregisterURL() {
		return null;
	}

	/**
	 * The status service is not configured by the app, so there is no URL for it.
	 */
	public String getPushStatusURL() {
		return null;
	}

	public boolean isUsePersistence() {
		return usePersistence;
	}

	public void setUsePersistence(boolean usePersistence) {
		this.usePersistence = usePersistence;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	/**
	 * The GCM registration id of this device.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPasswordMD5() {
		return passwordMD5;
	}

	public void setPasswordMD5(String passwordMD5) {
		this.passwordMD5 = passwordMD5;
	}

	public String getDeviceModel() {
		// Build fields are read on each call, from the running device.
		return Build.MODEL;
	}

	public String getDeviceName() {
		// Build.DEVICE is the device's internal name, not one the user sets.
		return Build.DEVICE;
	}

	public String getDeviceVersion() {
		// The user-visible Android release string.
		return Build.VERSION.RELEASE;
	}

	/**
	 * The tables SaveWithPersistence stores messages in. The app registers none, so these are
	 * null; persistence must stay off.
	 */
	public CoreDataRetriever getConversationTable() {
		return null;
	}

	public CoreDataRetriever getMessageTable() {
		return null;
	}

	public CoreDataRetriever getUserTable() {
		return null;
	}

	public CoreDataRetriever getMessageUserTable() {
		return null;
	}
}
