/*
 * Thin wrappers over android.util.Log that all check the public LOG_ENABLED flag before writing.
 */
package com.zenmeren.commons.utils;

import android.util.Log;

/**
 * Writes to the Android log under LOG_TAG, and nothing at all while LOG_ENABLED is false. The
 * application sets both when it starts.
 */
public class LogUtils {

	/**
	 * Public and changeable at any time; every later call reads the current value.
	 */
	public static boolean LOG_ENABLED = true;
	public static String LOG_TAG = "LogUtils";

	public static void d(String message) {
		d(LOG_TAG, message);
	}

	/**
	 * Same as d(String), under the tag given instead of LOG_TAG.
	 */
	public static void d(String tag, String message) {
		// String.valueOf turns a null message into "null", because Log throws on a null message.
		if (LOG_ENABLED) Log.d(tag, String.valueOf(message));
	}

	public static void w(String message) {
		if (LOG_ENABLED) Log.w(LOG_TAG, String.valueOf(message));
	}

	public static void e(String message) {
		if (LOG_ENABLED) Log.e(LOG_TAG, String.valueOf(message));
	}

	/**
	 * Logs the exception's message and stack trace.
	 */
	public static void e(Throwable throwable) {
		// getMessage may be null; valueOf logs it as "null", and the stack trace still shows.
		if (LOG_ENABLED) Log.e(LOG_TAG, String.valueOf(throwable.getMessage()), throwable);
	}
}
