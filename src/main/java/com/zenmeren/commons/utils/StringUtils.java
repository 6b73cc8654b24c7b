/*
 * Small string checks, each of which accepts null without throwing.
 */
package com.zenmeren.commons.utils;

import android.util.Patterns;

public class StringUtils {

	/**
	 * Null becomes the empty string; any other value is returned as is.
	 */
	public static String getStringNullSafe(String value) {
		return value != null ? value : "";
	}

	/**
	 * True for null and for "". A string of spaces is not empty.
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * Checks the form of an address, e.g. "name@example.com". Null is not valid.
	 */
	public static boolean isEmailValid(String email) {
		// The platform pattern checks only the form, and matches must cover the whole text, so
		// surrounding spaces make it fail.
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
