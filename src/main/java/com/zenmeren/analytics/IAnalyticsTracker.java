/*
 * Receives screen views and categorized events from AnalyticsManager.
 */
package com.zenmeren.analytics;

public interface IAnalyticsTracker {

	void sendView(String screenCode);
	
	void sendEvent(String categoryCode, String eventCode, String label, Long value);
	
}
