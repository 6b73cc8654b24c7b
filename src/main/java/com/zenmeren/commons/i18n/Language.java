/*
 * Maps each supported language to its two-letter code and picks the device's language from a list
 * of allowed ones.
 */
package com.zenmeren.commons.i18n;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Languages of the application's texts, each with its ISO 639-1 code, the code used in the
 * translations file.
 */
public enum Language {

	SPANISH("es"),
	ENGLISH("en"),
	FRENCH("fr"),
	PORTUGUESE("pt"),
	ITALIANO("it");

	private final String code;

	private Language(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * The language of the device's locale when it is one of the valid languages, otherwise the
	 * default. A device in es_MX gives SPANISH if SPANISH is valid.
	 */
	public static Language getCurrentDeviceLanguageFromValidLanguages(Language defaultLanguage, ArrayList<Language> validLanguages) {
		// Only the language part of the locale is compared; region and variant play no part.
		String deviceLanguage = Locale.getDefault().getLanguage();
		for (Language language : validLanguages) {
			// The first match in list order wins; an empty list always gives the default, which
			// may itself be null.
			if (language.code.equals(deviceLanguage)) {
				return language;
			}
		}
		return defaultLanguage;
	}
}
