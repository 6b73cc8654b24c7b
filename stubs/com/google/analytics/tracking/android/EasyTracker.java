/*
 * Stand-in for Google Analytics v2's EasyTracker: the v2 collection service no longer exists, so
 * it only hands out the one Tracker, which sends nothing.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker {

	private static final EasyTracker INSTANCE = new EasyTracker();

	private static final Tracker TRACKER = new Tracker();

	private EasyTracker() {
	}

	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	/**
	 * Ignored; the library reads its tracking settings from this context.
	 */
	public void setContext(Context context) {
	}

	public static Tracker getTracker() {
		return TRACKER;
	}
}
