/*
 * Converts dp to px with the system's display metrics, so it needs no Context.
 */
package com.zenmeren.commons.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {

	/**
	 * Converts density-independent pixels to pixels with the screen's density: 10 dp are 20 px at a
	 * density of 2.0. Fractions are dropped.
	 */
	public static int getPixelsFromDPI(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
	}
}
