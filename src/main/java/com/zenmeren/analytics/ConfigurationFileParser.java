/*
 * Builds a Configuration from the analytics XML in one SAX pass. An anonymous handler acts on
 * start tags only, copying attributes into the configuration's fields and lists, and remembers the
 * last opened category so that later event elements are added to it. Nothing is read from element
 * text or end tags.
 */
package com.zenmeren.analytics;

import com.zenmeren.commons.utils.LogUtils;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the analytics configuration file:
 *
 * <pre>
 * &lt;analytics gaCode="UA-00000000-0" frequency="30"&gt;
 *     &lt;screen code="SPLASH" activity="com.example.SplashActivity"/&gt;
 *     &lt;category code="COMPRAS"&gt;
 *         &lt;event code="COMPRA_LEY" [activity="..."]/&gt;
 *     &lt;/category&gt;
 *     &lt;socialNetwork code="facebook"/&gt;
 *     &lt;socialAction code="share"/&gt;
 * &lt;/analytics&gt;
 * </pre>
 *
 * frequency is the dispatch period in seconds. A file that cannot be read is logged, and what was
 * read until then is returned.
 */
public class ConfigurationFileParser {

	private static final String TAG_ANALYTICS = "analytics";
	private static final String TAG_SCREEN = "screen";
	private static final String TAG_CATEGORY = "category";
	private static final String TAG_EVENT = "event";
	private static final String TAG_SOCIAL_NETWORK = "socialNetwork";
	private static final String TAG_SOCIAL_ACTION = "socialAction";
	private static final String ATTR_GA_CODE = "gaCode";
	private static final String ATTR_FREQUENCY = "frequency";
	private static final String ATTR_CODE = "code";
	private static final String ATTR_ACTIVITY = "activity";

	public Configuration parseConfiguration(InputStream is) {
		final Configuration configuration = new Configuration();
		try {
			// The factory is left at its defaults, not namespace aware, so tags are matched by
			// qName; a prefixed tag such as a:screen is ignored.
			SAXParserFactory.newInstance().newSAXParser().parse(is, new DefaultHandler() {

				// Set by each category element and never cleared, so an event placed after a
				// category's end tag still joins that category.
				private Category currentCategory;

				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					if (TAG_ANALYTICS.equals(qName)) {
						configuration.setGaCode(attributes.getValue(ATTR_GA_CODE));
						String frequency = attributes.getValue(ATTR_FREQUENCY);
						// Integer.valueOf throws on a non-numeric value such as "30s", which ends
						// the parse; the catch then returns what was read before it.
						if (frequency != null) configuration.setFrequency(Integer.valueOf(frequency));
					} else if (TAG_SCREEN.equals(qName)) {
						Screen screen = new Screen();
						screen.setCode(attributes.getValue(ATTR_CODE));
						screen.setActivityClassName(attributes.getValue(ATTR_ACTIVITY));
						configuration.getScreens().add(screen);
					} else if (TAG_CATEGORY.equals(qName)) {
						currentCategory = new Category();
						currentCategory.setCode(attributes.getValue(ATTR_CODE));
						configuration.getCategories().add(currentCategory);
					} else if (TAG_EVENT.equals(qName)) {
						CategoryEvent event = new CategoryEvent();
						event.setCode(attributes.getValue(ATTR_CODE));
						event.setActivityClassName(attributes.getValue(ATTR_ACTIVITY));
						// An event before any category finds currentCategory null; the exception
						// stops the parse the same way.
						currentCategory.addEvent(event);
					} else if (TAG_SOCIAL_NETWORK.equals(qName)) {
						// Codes are added in file order, duplicates included; a missing code
						// attribute adds null.
						configuration.getSocialNetworks().add(attributes.getValue(ATTR_CODE));
					} else if (TAG_SOCIAL_ACTION.equals(qName)) {
						configuration.getSocialActions().add(attributes.getValue(ATTR_CODE));
					}
				}
			});
		} catch (Exception e) {
			LogUtils.e(e);
		}
		return configuration;
	}
}
