/*
 * Stand-in for Google Analytics v2's Tracker: screens and events are logged, not sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	private static final String TAG = "GAV2";

	public void sendView(String screen) {
		Log.d(TAG, "view " + screen);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		Log.d(TAG, "event " + category + "/" + action + "/" + label + "/" + value);
	}
}
