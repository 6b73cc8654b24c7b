/*
 * Stand-in for the GCM client library's GCMRegistrar. It contacts nothing: registering only records
 * the request, and a registration id arrives when a REGISTRATION intent reaches the app's
 * GCMBaseIntentService. The id is kept in the library's own preferences.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {

	private static final String PREFERENCES = "com.google.android.gcm";

	private static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
	}

	public static void unregister(Context context) {
		// Clears the id at once and onUnregistered never follows; the library asks GCM and clears
		// the id on its reply.
		setRegistrationId(context, "");
	}

	/** The registration id, or "" when the app holds none. */
	public static String getRegistrationId(Context context) {
		return getPreferences(context).getString(PROPERTY_REG_ID, "");
	}

	static void setRegistrationId(Context context, String registrationId) {
		getPreferences(context).edit().putString(PROPERTY_REG_ID, registrationId).commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
