/*
 * One helper that turns colour text into an Android colour int.
 */
package com.zenmeren.commons.utils;

import android.graphics.Color;

public class ColorUtils {

	/**
	 * Parses colours such as "#ff28b1" or "#80ff28b1"; the leading '#' may be missing. A malformed
	 * string gives black instead of an exception.
	 */
	public static int parseColor(String color) {
		try {
			// Adding # lets "ff28b1" parse; a null color throws NullPointerException here, which
			// the catch does not take.
			return Color.parseColor(color.startsWith("#") ? color : "#" + color);
		} catch (IllegalArgumentException e) {
			LogUtils.w("Color no valido: " + color);
			return Color.BLACK;
		}
	}
}
