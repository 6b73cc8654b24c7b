/*
 * Keeps the process-wide application instance in a static field set in onCreate, loads the texts
 * of the chosen language with English as fallback, and holds a foreground flag set by
 * applicationStarted and applicationStopped. Subclasses supply the translation resource and the
 * main session activity, and set the language before calling initTranslations.
 */
package com.zenmeren.commons;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import com.zenmeren.commons.i18n.Language;
import com.zenmeren.commons.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;

/**
 * Base of the application class: keeps the running instance, the texts of the current language and
 * whether the application is in the foreground.
 *
 * The texts come from the XML resource given by getXMLResourceId, in this form:
 * &lt;translations&gt;&lt;language code="en"&gt;&lt;text key="TR_X"&gt;Text&lt;/text&gt;...&lt;/language&gt;...&lt;/translations&gt;
 */
public abstract class BaseApplication extends Application {

	private static final String TAG_LANGUAGE = "language";
	private static final String TAG_TEXT = "text";
	private static final String ATTR_CODE = "code";
	private static final String ATTR_KEY = "key";

	/**
	 * Public and static, so any code can read or replace it; it is null until onCreate runs.
	 */
	public static BaseApplication INSTANCE;

	private Language language;
	/**
	 * Both maps start empty, so before initTranslations every getTranslatedResource returns the
	 * key itself.
	 */
	private HashMap<String, String> translations = new HashMap<String, String>();
	private HashMap<String, String> englishTranslations = new HashMap<String, String>();

	private boolean applicationInForeground;

	public static BaseApplication getCurrent() {
		return INSTANCE;
	}

	public static void setCurrentApplication(BaseApplication application) {
		INSTANCE = application;
	}

	/**
	 * The instance is set before init runs, so init can already reach it through getCurrent.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		setCurrentApplication(this);
		init();
	}

	/**
	 * Start-up work of the subclass, such as choosing the language and loading its texts.
	 */
	public void init() {
	}

	/**
	 * The XML resource with the translations.
	 */
	protected abstract int getXMLResourceId();

	/**
	 * The activity a new session starts with.
	 */
	public abstract Class getSessionMainActivityClass();

	/**
	 * Loads the texts of the current language, and the English ones that stand in for the texts it
	 * lacks. Call it after setCurrentLanguage; with no language set, only English is loaded.
	 */
	protected void initTranslations() {
		HashMap<String, String> current = new HashMap<String, String>();
		HashMap<String, String> english = new HashMap<String, String>();
		String currentCode = language != null ? language.getCode() : null;
		String englishCode = Language.ENGLISH.getCode();

		XmlResourceParser parser = getResources().getXml(getXMLResourceId());
		try {
			String languageCode = null;
			int eventType = parser.getEventType();
			// The loop keeps the code of the last language element opened; text elements before
			// any language have a null code and are dropped.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (TAG_LANGUAGE.equals(parser.getName())) {
						languageCode = parser.getAttributeValue(null, ATTR_CODE);
					} else if (TAG_TEXT.equals(parser.getName())) {
						String key = parser.getAttributeValue(null, ATTR_KEY);
						// nextText leaves the parser on the text's end tag, so the next() below
						// moves past it; a text element with child elements makes nextText throw.
						String text = parser.nextText();
						// When the current language is English both maps get the same text; a key
						// repeated within one language keeps its last text.
						if (englishCode.equals(languageCode)) english.put(key, text);
						if (currentCode != null && currentCode.equals(languageCode)) current.put(key, text);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Parse errors are rethrown unchecked, so a broken resource stops the caller; the
			// parser is still closed in finally.
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			parser.close();
		}

		// The maps are replaced only after a full read, so a failed load leaves the previous texts
		// in place.
		translations = current;
		englishTranslations = english;
	}

	public Language getLanguage() {
		return language;
	}

	public void setCurrentLanguage(Language language) {
		this.language = language;
	}

	/**
	 * The text of the key in the current language; if it has none, the English text; if neither
	 * exists, the key itself.
	 */
	public String getTranslatedResource(String key) {
		// Example: with Spanish current, a key that only English has gives the English text, and
		// "TR_MISSING" with no text anywhere returns "TR_MISSING".
		String text = translations.get(key);
		if (text == null) {
			text = englishTranslations.get(key);
		}
		return text != null ? text : key;
	}

	/**
	 * The versionName of the manifest, or null if the package cannot be read.
	 */
	public String getApplicationVersion() {
		try {
			// Flags 0 asks only for the basic package info, which already includes versionName.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.e(e);
			return null;
		}
	}

	/**
	 * Called when the first screen of a session starts.
	 */
	public void applicationStarted() {
		applicationInForeground = true;
	}

	/**
	 * Called when the last screen of a session stops: the application went to the background.
	 */
	public void applicationStopped() {
		applicationInForeground = false;
	}

	public boolean isApplicationInForeground() {
		return applicationInForeground;
	}

	/**
	 * Ends the application's process.
	 */
	public void exitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
