/*
 * One callback that screens implement to reread their texts in the current language.
 */
package com.zenmeren.commons.i18n;

/**
 * Screens whose texts follow the application's language. Their title is a translation key, and
 * refreshLanguage is called on every resume.
 */
public interface ILocaleUpdatable {

	public void refreshLanguage();
}
