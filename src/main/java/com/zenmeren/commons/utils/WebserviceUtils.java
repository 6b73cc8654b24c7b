/*
 * Parses the date text of web service answers.
 */
package com.zenmeren.commons.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebserviceUtils {

	/**
	 * Dates in the web services' answers, e.g. "2013-05-21 17:30:00" (device time zone).
	 */
	public static final String WS_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static Date parseWSDate(String date) throws ParseException {
		// A new SimpleDateFormat for each call, because that class is not thread-safe; it is
		// lenient by default, so a month of 13 rolls into the next year instead of failing.
		return new SimpleDateFormat(WS_DATE_FORMAT, Locale.US).parse(date);
	}
}
