/*
 * Static shortcuts that fetch the current BaseApplication on each call and let it do the lookup,
 * so they work only once that application is running.
 */
package com.zenmeren.commons.i18n;

import com.zenmeren.commons.BaseApplication;

/**
 * Texts in the application's current language. A string resource's value is its translation key:
 * the resource is read first, and its value is looked up in the translations.
 */
public final class I18nUtils {

	private I18nUtils() {
	}

	public static String getTranslatedResource(int resId) {
		BaseApplication application = BaseApplication.getCurrent();
		// Example: a string resource whose value is "title_key" returns the text stored under
		// title_key in the translations.
		return application.getTranslatedResource(application.getString(resId));
	}

	public static String getTranslatedResource(String key) {
		return BaseApplication.getCurrent().getTranslatedResource(key);
	}

	/**
	 * The text as a String.format pattern: the "%@" placeholders of texts shared with other
	 * platforms become "%s".
	 */
	public static String getTranslatedResourceForFormat(int resId) {
		// Example: "Hola %@" becomes "Hola %s", ready for String.format.
		return getTranslatedResource(resId).replace("%@", "%s");
	}
}
