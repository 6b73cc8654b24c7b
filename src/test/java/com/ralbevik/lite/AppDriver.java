package com.ralbevik.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.leyes.LegalNoteActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesSelectCountryActivity;
import com.ralbevik.lite.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Runs the app as its host does: opens the activities the app itself starts, with the intents it
 * sends, and turns the main looper while the app's threads talk to the back-end replacement.
 */
public class AppDriver {

	private static final long TIMEOUT_MILLIS = 20000;

	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();

	/** The activity in front, the one resumed; null before the first or while in the background */
	private ActivityController<? extends Activity> top;

	/** The activity in front when the app went to the background */
	private ActivityController<? extends Activity> lastTop;

	private boolean printing;

	/**
	 * The screen is in touch mode, as a phone's is, so lists select no row of their own accord
	 * (which would, for one, expand the laws tree's first node).
	 */
	public AppDriver() {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	/** Prints each screen reached. */
	public AppDriver printing() {
		printing = true;
		return this;
	}

	/** Starts the launcher activity as Android does. */
	public Activity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return open(intent);
	}

	/**
	 * The first start of a new user, as AppStartTest walks it: launcher, splash (an anonymous user
	 * registered and the first sync), legal note accepted, "Try without registering", and the first
	 * library chosen; returns the laws home showing that library's tree.
	 */
	public LeyesMainActivity startToLawsHome() {
		launch();
		follow(SplashActivity.class);
		follow(LegalNoteActivity.class).findViewById(R.id.legal_note_button).performClick();
		follow(LoginActivity.class).findViewById(R.id.login_btn_unreg).performClick();
		LeyesMainActivity laws = follow(LeyesMainActivity.class);
		LeyesSelectCountryActivity countries = follow(LeyesSelectCountryActivity.class);
		ListView libraries = (ListView) countries.findViewById(R.id.leyes_select_country_listview);
		libraries.performItemClick(libraries.getAdapter().getView(0, null, libraries), 0, 0);
		returnResult(countries, laws);
		return laws;
	}

	/**
	 * Opens the activity the intent names, through its whole start, in front of the one that was
	 * there: that one is paused first and stopped after, and destroyed if it had finished.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T open(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent);
			controllers.add(controller);
			if (printing) {
				System.out.println("Screen: " + type.getSimpleName());
			}
			ActivityController<? extends Activity> previous = top;
			if (previous != null) {
				previous.pause();
			}
			controller.setup();
			top = controller;
			if (previous != null) {
				leave(previous);
			}
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Stops an activity that is no longer in front, and destroys it if it has finished. */
	private void leave(ActivityController<? extends Activity> controller) {
		controller.stop();
		if (controller.get().isFinishing()) {
			controller.destroy();
		}
	}

	/** Turns the main looper until the app starts an activity, then opens it. */
	public <T extends Activity> T follow(Class<T> expected) {
		final Intent[] next = new Intent[1];
		waitUntil(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				return next[0] != null;
			}
		});
		if (!next[0].getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("Expected " + expected.getName() + " but the app started " + next[0]);
		}
		return open(next[0]);
	}

	/**
	 * Hands the result the finished activity set to the activity that started it for a result, as
	 * Android does when the one returns to the other.
	 */
	public void returnResult(Activity finished, Activity caller) {
		returnTo(finished, caller, true);
	}

	/**
	 * Brings back the activity below one that finished (as the back key or the app's own finish
	 * do): the finished one is paused, the one below restarted (given the result, if asked) and
	 * resumed, then the finished one is stopped and destroyed.
	 */
	public void returnTo(Activity finished, Activity below) {
		returnTo(finished, below, false);
	}

	private void returnTo(Activity finished, Activity below, boolean withResult) {
		ActivityController<? extends Activity> finishedController = controllerOf(finished);
		ActivityController<? extends Activity> belowController = controllerOf(below);
		finishedController.pause();
		belowController.restart();
		if (withResult) {
			shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
					shadowOf(finished).getResultIntent());
		}
		belowController.resume();
		top = belowController;
		leave(finishedController);
		idle();
	}

	/**
	 * Sends the app to the background as the Home key does: the activity in front is paused and
	 * stopped.
	 */
	public void toBackground() {
		lastTop = top;
		top = null;
		lastTop.pause();
		lastTop.stop();
		idle();
	}

	/** Brings the app back to the foreground: the activity that was in front restarts and resumes. */
	public void toForeground() {
		top = lastTop;
		top.restart().resume();
		idle();
	}

	private ActivityController<? extends Activity> controllerOf(Activity activity) {
		for (ActivityController<? extends Activity> controller : controllers) {
			if (controller.get() == activity) {
				return controller;
			}
		}
		throw new AssertionError("Not opened by the driver: " + activity);
	}

	/** Runs what the main looper has due now. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns the main looper, its delayed tasks included, until the condition holds. */
	public void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
