/*
 * Keeps static, synchronized counters shared by every session activity, which call activityStarted
 * from onStart and activityStopped from onStop.
 */
package com.zenmeren.commons;

/**
 * Counts the session activities that are started in the process. The session starts when the count
 * goes from 0 to 1 and stops when it goes back to 0. Going from screen A to screen B starts B
 * before A stops, so that is no stop. An activity stopped for a configuration change (rotation)
 * keeps its place in the count for the instance that replaces it.
 */
public class ApplicationSessionManager {

	public interface SessionStartedListener {
		public void onSessionStarted();
	}

	public interface SessionStoppedListener {
		public void onSessionStopped();
	}

	private static int startedActivities;
	/**
	 * Pending rotations: each stop with a configuration change adds one, and the next start uses
	 * it up instead of counting up.
	 */
	private static int activitiesChangingConfiguration;

	public static synchronized void activityStarted(SessionStartedListener listener) {
		if (activitiesChangingConfiguration > 0) {
			activitiesChangingConfiguration--;
			return;
		}
		startedActivities++;
		// Example: A starts (count 1, session starts), B starts (2), A stops (1), B stops (0,
		// session stops). Only the listener passed by the starting screen is called, so a null one
		// means the start goes unreported.
		if (startedActivities == 1 && listener != null) {
			listener.onSessionStarted();
		}
	}

	public static synchronized void activityStopped(SessionStoppedListener listener, boolean changingConfiguration) {
		if (changingConfiguration) {
			activitiesChangingConfiguration++;
			return;
		}
		startedActivities--;
		if (startedActivities == 0 && listener != null) {
			listener.onSessionStopped();
		}
	}
}
