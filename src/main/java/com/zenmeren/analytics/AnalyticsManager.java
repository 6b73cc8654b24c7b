/*
 * Sends screen views and events from app code to one shared tracker, resolving activities and
 * codes through a Configuration parsed from a stream. Call setApplication and then
 * configureWithFile before any track method. Until configureWithFile runs, configuration and
 * tracker are null and the track methods throw NullPointerException. Every overload with fewer
 * arguments passes a null value down to the four-argument path, and code lookups that find nothing
 * send nothing.
 */
package com.zenmeren.analytics;

import android.app.Activity;
import android.app.Application;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.InputStream;

public class AnalyticsManager {

	private static AnalyticsManager INSTANCE;

	private Configuration configuration;

	private IAnalyticsTracker tracker;

	private AnalyticsManager() {

		
	}

	/**
	 * Builds the instance on the first call and returns that same one afterwards.
	 */
	public static AnalyticsManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new AnalyticsManager();
		}
		return INSTANCE;
	}

	public void setApplication(Application application) {
		EasyTracker.getInstance().setContext(application);
	}

	
	public void configureWithFile(InputStream is){
		
		 ConfigurationFileParser  localConfigurationParser = new ConfigurationFileParser();

		 configuration = localConfigurationParser.parseConfiguration(is);
		 // This always installs a new GATracker, replacing any tracker set earlier through
		 // setTracker, so a DummyTracker must be set after this call.
		 tracker = new GATracker(EasyTracker.getTracker());
		
	}
	
	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public void trackScreen(Activity activity) {
		Screen screen = configuration.screenForActivity(activity);
		// An activity with no configured screen is skipped silently.
		if(screen!=null){
			tracker.sendView(screen.getCode());
		}
	}

	public void trackScreen(String code) {
		tracker.sendView(code);
	}

	public void trackEvent(CategoryEvent categoryEvent, String label) {
		trackEvent(categoryEvent, label, null);
	}
	
	public void trackEvent(CategoryEvent categoryEvent, String label, Long value){
        // The category code comes from the back-link set by Category.addEvent; an event never
        // added to a category throws here.
        tracker.sendEvent(categoryEvent.getCategory().getCode(), categoryEvent.getCode(), label, value);
    }
	
	public void trackEventWithCategoryCodeAndEventCode(String categoryCode, String codeAnalytics,String label,Long value){
		CategoryEvent event = configuration.eventWithCategoryCodeAndEventCode(categoryCode, codeAnalytics);
		// An unknown category/event pair sends nothing.
		if(event!=null){
			trackEvent(event,  label, value);
		}
	}
	
	public void trackEventWithEventCode(String codeAnalytics, String label,Long value){
        CategoryEvent event = configuration.eventWithCode(codeAnalytics);
        if(event!=null){
            trackEvent(event, label, value);
        }
    }
	
	
	public void trackEventWithCategoryCodeAndEventCode(String categoryCode, String codeAnalytics,String label){
		trackEventWithCategoryCodeAndEventCode(categoryCode,codeAnalytics,label,null);
	}
	
	public void trackEventWithCode(String codeAnalytics, String label){
        trackEventWithEventCode(codeAnalytics,label,null);
    }

	public IAnalyticsTracker getTracker() {
		return tracker;
	}

	public void setTracker(IAnalyticsTracker tracker) {
		this.tracker = tracker;
	}

}
