/*
 * Checks connectivity through ConnectivityManager; the caller needs the ACCESS_NETWORK_STATE
 * permission.
 */
package com.zenmeren.commons.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/**
	 * True when the active network is connected. Being connected does not mean that a server can
	 * be reached.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// With no active network, as in airplane mode, getActiveNetworkInfo gives null and the
		// result is false.
		return activeNetwork != null && activeNetwork.isConnected();
	}
}
