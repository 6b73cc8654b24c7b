/*
 * Builds and starts the intents that take the app to the login, splash and promotional-code
 * screens, and runs the logout sequence. performLogout reads and updates RalbeVikApplicationCache
 * state, checks the network, and always ends by opening the splash screen with the
 * PERFORMING_LOGOUT extra set.
 */
package com.ralbevik.lite;

import android.content.Context;
import android.content.Intent;

import com.zenmeren.commons.utils.NetworkUtils;
import com.ralbevik.lite.activities.CodigoPromocionalResponseActivity;
import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.login.LoginActivity;
import com.ralbevik.lite.util.LoginUtils;

public class RalbeVikIntentHelper {

	public static Intent getDefaultIntent(Context context){
		Intent intent = new Intent(context, LoginActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing LoginActivity in the task
		// are closed, not left stacked below the new screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	public static Intent getSplashIntent(Context context){
		Intent intent = new Intent(context, SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	public static void goToSplash(Context context){
		Intent i = getSplashIntent(context);
		i.putExtra("PERFORMING_LOGOUT", true);
		context.startActivity(i);
	}

	/**
	 * The session duration is zeroed first, whatever happens next.
	 */
	public static void performLogout (final Context context) {
		RalbeVikApplicationCache.getInstance().setSessionDuration(0L);
		if (NetworkUtils.isNetworkAvailable(context)) {
			// LoginUtils.logout runs only when both the network and the clear-data flag are
			// present; offline, the flag stays set so a later online logout still acts on it.
			if (RalbeVikApplicationCache.getInstance().isClearDataSet()) {
				// TODO: mostrar Dialog?
				RalbeVikApplicationCache.getInstance().setClearData(false);
				LoginUtils.logout();
			}
		}
		goToSplash(context);
	}

	public static void launchCodigoPromocionalURL (Context c, String url) {
		Intent i = new Intent(c, CodigoPromocionalResponseActivity.class);
		i.putExtra("CODIGO_PROMOCIONAL_URL", url);
		c.startActivity(i);
	}

	/**
	 * Builds the same intent as launchCodigoPromocionalURL but returns it unstarted, so the caller
	 * decides how to launch it.
	 */
	public static Intent getIntentForCodigoPromocionalURL (Context c, String url) {
		Intent i = new Intent(c, CodigoPromocionalResponseActivity.class);
		i.putExtra("CODIGO_PROMOCIONAL_URL", url);
		return i;
	}

}
