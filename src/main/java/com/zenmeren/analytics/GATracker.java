/*
 * Passes each view and event straight to a wrapped Google Analytics Tracker with the arguments
 * unchanged.
 */
package com.zenmeren.analytics;

import com.google.analytics.tracking.android.Tracker;

public class GATracker implements IAnalyticsTracker {

	private Tracker tracker;

	public GATracker(Tracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void sendView(String screenCode) {
		tracker.sendView(screenCode);
	}

	@Override
	public void sendEvent(String categoryCode, String eventCode, String label, Long value) {
		tracker.sendEvent(categoryCode, eventCode, label, value);
	}
}
