/*
 * Stand-in for the TestFlight SDK: the service is gone, so take-off does nothing.
 */
package com.testflightapp.lib;

import android.app.Application;

public final class TestFlight {

	private TestFlight() {
	}

	public static void takeOff(Application application, String token) {
	}
}
