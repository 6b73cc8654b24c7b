/*
 * Tests how BaseApplication looks up translated texts, with TranslationsApplication as
 * Robolectric's application. When its translations field is set, getResources answers every getXml
 * with a parser over that text, so initTranslations reads TRANSLATIONS. When the field is left
 * null, the packaged R.xml.translations file is read. The language and the translations must be
 * set before initTranslations, which loads the texts that the lookups then use.
 */
package com.zenmeren.commons;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.i18n.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTranslationsTest.TranslationsApplication.class)
public class BaseApplicationTranslationsTest {

	private static final String TRANSLATIONS = "<translations>"
			+ "<language code=\"en\"><text key=\"TR_ACEPTAR\">Accept</text><text key=\"TR_AYUDA\">Help</text></language>"
			+ "<language code=\"es\"><text key=\"TR_ACEPTAR\">Aceptar</text></language>"
			+ "</translations>";

	/**
	 * The application of these tests. With translations set, its resources give them as the
	 * translations resource, parsed from text instead of from the packaged file.
	 */
	public static class TranslationsApplication extends BaseApplication {

		String translations;

		@Override
		protected int getXMLResourceId() {
			return com.ralbevik.lite.R.xml.translations;
		}

		@Override
		public Class getSessionMainActivityClass() {
			return null;
		}

		@Override
		public Resources getResources() {
			Resources resources = super.getResources();
			if (translations == null) return resources;
			// A new Resources over the same assets, metrics and configuration, differing only in
			// getXml.
			return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
				@Override
				public XmlResourceParser getXml(int id) {
					// The id is ignored, so any XML resource read through this object gives the
					// translations text.
					return textParser(translations);
				}
			};
		}
	}

	@Test
	public void textsOfTheCurrentLanguageThenEnglishThenTheKey() {
		TranslationsApplication application = (TranslationsApplication) RuntimeEnvironment.getApplication();
		application.translations = TRANSLATIONS;
		application.setCurrentLanguage(Language.SPANISH);
		application.initTranslations();

		// Spanish holds TR_ACEPTAR, only English holds TR_AYUDA, and TR_NINGUNO is in neither, so
		// the key itself comes back.
		assertEquals("Aceptar", application.getTranslatedResource("TR_ACEPTAR"));
		assertEquals("Help", application.getTranslatedResource("TR_AYUDA"));
		assertEquals("TR_NINGUNO", application.getTranslatedResource("TR_NINGUNO"));
	}

	@Test
	public void aStringResourceIsTranslatedFromThePackagedFile() {
		TranslationsApplication application = (TranslationsApplication) RuntimeEnvironment.getApplication();
		application.setCurrentLanguage(Language.ENGLISH);
		application.initTranslations();

		// The value of R.string.error is its key, "error"
		assertEquals("Error", I18nUtils.getTranslatedResource(R.string.error));
	}

	private static XmlResourceParser textParser(String xml) {
		try {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(), new Class<?>[] {XmlResourceParser.class},
					new InvocationHandler() {
						@Override
						public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
							// XmlPullParser has no close method, so looking it up by name would
							// throw NoSuchMethodException; close does nothing here.
							if (method.getName().equals("close")) return null;
							// Every other call runs the XmlPullParser method with the same name
							// and parameter types on the real parser.
							return XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args);
						}
					});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
