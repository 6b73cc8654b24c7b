/*
 * Logs each view and event through LogUtils instead of sending it, for use in place of GATracker
 * through setTracker.
 */
package com.zenmeren.analytics;

import com.zenmeren.commons.utils.LogUtils;

public class DummyTracker implements IAnalyticsTracker {

	@Override
	public void sendView(String screenCode) {
		LogUtils.d(String.format("sendView %s",screenCode));
	}

	@Override
	public void sendEvent(String categoryCode, String eventCode, String label, Long value) {
		// String.format prints a null label or value as "null".
		LogUtils.d(String.format("sendEvent Event:%s Action:%s Label: %s, Value: %s",categoryCode,eventCode,label,value));
	}

}
