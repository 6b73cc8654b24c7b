/*
 * Hosts child activities in this tab through its LocalActivityManager and shows the newest one's
 * window as the content.
 */
package com.zenmeren.commons;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.Window;

/**
 * A tab that shows the activities it starts inside itself, one at a time: each child started
 * with startChildActivity replaces the content.
 */
public class BaseTabGroupActivity extends ActivityGroup {

	private int numChildren;

	public void startChildActivity(Intent intent) {
		// Each child gets a new id from the counter, child0, child1 and so on, so starting the
		// same intent twice makes a second instance rather than reusing the first.
		Window window = getLocalActivityManager().startActivity("child" + numChildren++, intent);
		if (window != null) {
			setContentView(window.getDecorView());
		}
	}
}
