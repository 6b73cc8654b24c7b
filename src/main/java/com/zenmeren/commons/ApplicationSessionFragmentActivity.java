/*
 * Same session counting as ApplicationSessionActivity, for screens that need FragmentActivity;
 * both classes feed the manager's one static count, so screens of either kind make up one session.
 */
package com.zenmeren.commons;

import android.support.v4.app.FragmentActivity;

/**
 * FragmentActivity that reports its start and stop to the ApplicationSessionManager, which calls the
 * listeners when the whole session starts or stops.
 */
public abstract class ApplicationSessionFragmentActivity extends FragmentActivity {

	private ApplicationSessionManager.SessionStartedListener sessionStartedListener;
	private ApplicationSessionManager.SessionStoppedListener sessionStoppedListener;

	public void setOnSessionStartedListener(ApplicationSessionManager.SessionStartedListener listener) {
		sessionStartedListener = listener;
	}

	public void setOnSessionStoppedListener(ApplicationSessionManager.SessionStoppedListener listener) {
		sessionStoppedListener = listener;
	}

	@Override
	protected void onStart() {
		super.onStart();
		ApplicationSessionManager.activityStarted(sessionStartedListener);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only the listener of the screen whose stop brings the count to zero is called; listeners
		// on other screens are not.
		ApplicationSessionManager.activityStopped(sessionStoppedListener, isChangingConfigurations());
	}
}
