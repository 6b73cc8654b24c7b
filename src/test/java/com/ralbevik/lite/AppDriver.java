/*
 * Drives the app's activities under Robolectric the way Android would, keeping the controllers in
 * the order they were opened and a pointer to the one in front. Navigation is observed, not
 * forced: follow polls the application for the next intent the app started and opens exactly that
 * activity, so each step checks the app's own flow. Every lifecycle move pauses the front activity
 * before the next one resumes and stops it afterwards. Each move ends by running the main looper,
 * so posted work is done before the test looks. Tests chain the calls in the order a user would
 * act.
 */
package com.ralbevik.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.leyes.LegalNoteActivity;
import com.ralbevik.lite.leyes.LeyesAddMisLeyesActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesSelectCountryActivity;
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.login.LoginActivity;
import com.ralbevik.lite.model.LawVersion;
import com.zenmeren.commons.adapter.tree.TreeNode;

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

	/**
	 * Wall-clock limit for waitUntil; each round sleeps at least 20 ms, so at most about 1000
	 * rounds run before it gives up.
	 */
	private static final long TIMEOUT_MILLIS = 20000;

	/**
	 * Every controller opened, in open order, kept after it finishes; controllerOf looks
	 * controllers up here, and closed walks the list backwards to find the activity below.
	 */
	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();

	/** The activity in front, the one a new activity covers */
	private ActivityController<? extends Activity> front;

	/** The activity that was in front when the app went to the background */
	private ActivityController<? extends Activity> beforeBackground;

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
		// The launch intent names the launcher activity explicitly, which open needs because it
		// loads the class from the intent's component.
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
		// The laws home starts the country chooser on its own, so follow picks it up without any
		// tap.
		LeyesSelectCountryActivity countries = follow(LeyesSelectCountryActivity.class);
		ListView libraries = (ListView) countries.findViewById(R.id.leyes_select_country_listview);
		// Position 0 is the first library; a fresh row view is built for the click, since no row
		// from the screen is at hand.
		libraries.performItemClick(libraries.getAdapter().getView(0, null, libraries), 0, 0);
		returnResult(countries, laws);
		return laws;
	}

	/**
	 * Chooses an option of the side menu of the activity in front, by its name in
	 * MenuLateralAdapter (such as OPTION_CONFIGURACION).
	 */
	public void chooseMenuOption(String option) {
		ListView menu = (ListView) front.get().findViewById(R.id.ralbevik_menu_lateral_list);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			// Items are compared as strings with equals, so the option must match the adapter item
			// exactly; the row's position doubles as its id.
			if (option.equals(menu.getAdapter().getItem(i))) {
				menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
				idle();
				return;
			}
		}
		throw new AssertionError("No side menu option " + option);
	}

	/**
	 * Adds a law version to My laws as the user does (jobs 13 and 14): back on the laws home, opens
	 * the rows of its tree down to the version, taps it, taps "Add to my laws" and, once its pages
	 * are downloaded, opens the viewer the app starts.
	 */
	public LeyesViewerActivity addToMyLaws(LeyesMainActivity laws, long versionId) {
		resume(laws);
		ListView tree = (ListView) laws.findViewById(R.id.leyes_main_search_listview);
		// The count is read anew each round, so rows that a click reveals below the current one
		// are reached too, and rows already expanded are left alone.
		for (int i = 0;; i++) {
			if (i == tree.getAdapter().getCount()) {
				throw new AssertionError("No version " + versionId + " in the laws tree");
			}
			TreeNode node = (TreeNode) tree.getAdapter().getItem(i);
			if (node.getTreeObject() instanceof LawVersion) {
				if (((LawVersion) node.getTreeObject()).getOid() == versionId) {
					click(tree, i);
					break;
				}
			} else if (!node.isExpanded()) {
				click(tree, i);
			}
		}
		// follow waits, up to the timeout, through the page download until the app starts the
		// viewer.
		follow(LeyesAddMisLeyesActivity.class).findViewById(R.id.leyes_add_ley_boton_enviar).performClick();
		return follow(LeyesViewerActivity.class);
	}

	/** Taps a row of a list, as a finger does. */
	public void click(ListView list, int position) {
		// The adapter's item id is passed, as a real tap does; idle then runs what the click
		// posted.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		idle();
	}

	/** Taps a group row of an expandable list, as a finger does. */
	public void clickGroup(ExpandableListView list, int group) {
		// The click needs the flat position, which counts the child rows shown above: with group 0
		// expanded to three children, group 1 sits at flat position 4.
		int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
		list.performItemClick(list.getExpandableListAdapter().getGroupView(group, list.isGroupExpanded(group), null, list), position,
				list.getExpandableListAdapter().getGroupId(group));
		idle();
	}

	/**
	 * A new process of the app, as after Android ended the last one: its activities are gone, the
	 * process-wide state is cleared and the application is created again; its files and
	 * preferences stay. Then the launcher starts.
	 */
	public Activity relaunch() {
		try {
			// The JVM stays the same, so process-wide statics must be cleared by hand; any failure
			// there fails the test.
			AppTestCase.clearProcessStatics();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// The old controllers are dropped without being destroyed, as a killed process gives its
		// activities no callbacks.
		controllers.clear();
		front = null;
		// Without this, an intent the old process started but nobody followed would be taken by
		// the next follow.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// Runs the application's onCreate again on the existing application object.
		RuntimeEnvironment.getApplication().onCreate();
		return launch();
	}

	/**
	 * The back key on the activity in front; when that finishes it, the activity below comes back
	 * to the front.
	 */
	public void back() {
		// When onBackPressed does not finish the activity, it stays in front and nothing else
		// changes.
		front.get().onBackPressed();
		idle();
		if (front.get().isFinishing()) {
			closed();
		}
	}

	/**
	 * The activity in front has finished, by the back key or by itself once its work is done; the
	 * activity below comes back to the front.
	 */
	public void closed() {
		ActivityController<? extends Activity> leaving = front;
		if (!leaving.get().isFinishing()) {
			throw new AssertionError(leaving.get() + " has not finished");
		}
		// The order Android uses: the leaving activity pauses, the one below restarts and resumes,
		// and only then is the leaving one stopped and destroyed.
		leaving.pause();
		// Skips activities below that have finished too, such as a no-history one that was
		// finished when it was covered.
		for (int i = controllers.indexOf(leaving) - 1; i >= 0; i--) {
			if (!controllers.get(i).get().isFinishing()) {
				front = controllers.get(i);
				front.restart().resume();
				break;
			}
		}
		leaving.stop().destroy();
		idle();
	}

	/**
	 * Opens the activity the intent names, through its whole start; the activity it covers is
	 * paused before and stopped after, as Android does (and destroyed if it had finished, or
	 * finished then if it was started without history).
	 */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T open(Intent intent) {
		try {
			// The intent must carry an explicit component; because of the unchecked cast, a wrong
			// T shows up only as a ClassCastException where the caller uses the result.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent);
			controllers.add(controller);
			if (printing) {
				System.out.println("Screen: " + type.getSimpleName());
			}
			ActivityController<? extends Activity> covered = front;
			if (covered != null) {
				// Paused before the new activity is created, as Android pauses the old one first.
				covered.pause();
			}
			// setup runs the whole start, resume included, so the new activity is fully up when
			// front moves to it.
			controller.setup();
			front = controller;
			if (covered != null) {
				// A no-history activity is finished as soon as something covers it, so it is
				// destroyed just below and closed never brings it back.
				if ((covered.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) {
					covered.get().finish();
				}
				covered.stop();
				// Also destroys an activity that called finish() itself after starting the next
				// one.
				if (covered.get().isFinishing()) {
					covered.destroy();
				}
			}
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Turns the main looper until the app starts an activity, then opens it. */
	public <T extends Activity> T follow(Class<T> expected) {
		// A one-slot array, because the anonymous supplier cannot assign a local variable.
		final Intent[] next = new Intent[1];
		waitUntil(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// Each poll takes the intent off the queue, so the one seen here is the one
				// opened; an earlier intent left unfollowed would be taken first.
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
		ActivityController<? extends Activity> finishedController = controllerOf(finished);
		ActivityController<? extends Activity> callerController = controllerOf(caller);
		// The order Android uses: the finished activity pauses, the caller restarts, receives the
		// result and only then resumes; the finished one is stopped and destroyed last.
		finishedController.pause();
		callerController.restart();
		// The finished activity's own intent serves as the request; the result code and data are
		// whatever it set before finishing.
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		callerController.resume();
		front = callerController;
		finishedController.stop().destroy();
		idle();
	}

	private ActivityController<? extends Activity> controllerOf(Activity activity) {
		for (ActivityController<? extends Activity> controller : controllers) {
			if (controller.get() == activity) {
				return controller;
			}
		}
		throw new AssertionError(activity + " was not opened by this driver");
	}

	/**
	 * Brings back an activity that the app's later screens covered, as Android does when the user
	 * returns to it: the one in front is paused and stopped, the other restarted and resumed.
	 */
	public void resume(Activity activity) {
		ActivityController<? extends Activity> covering = front;
		ActivityController<? extends Activity> controller = controllerOf(activity);
		// When the activity is already in front, only the looper is run.
		if (covering != controller) {
			covering.pause();
			controller.restart().resume();
			front = controller;
			// The covering activity is stopped but not finished, so a later resume can bring it
			// back.
			covering.stop();
		}
		idle();
	}

	/**
	 * Sends the app to the background as the Home key does: the activity in front is paused and
	 * stopped.
	 */
	public void toBackground() {
		beforeBackground = front;
		// front stays null while the app is in the background, so calls that use it, such as back
		// or chooseMenuOption, need toForeground first.
		front = null;
		beforeBackground.pause().stop();
		idle();
	}

	/** Brings the app back from the background: the activity that was in front restarts and resumes. */
	public void toForeground() {
		// toBackground must have run before, since the activity it saved is the one brought back.
		front = beforeBackground;
		front.restart().resume();
		idle();
	}

	/** Runs what the main looper has due now. */
	public void idle() {
		// Runs only the tasks due at the current looper time; the clock does not move, so delayed
		// posts wait for waitUntil.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns the main looper, its delayed tasks included, until the condition holds. */
	public void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while (true) {
			// Moves the looper clock forward 100 ms each round so delayed posts fall due, then
			// checks the condition.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Timed out waiting for the app");
			}
			try {
				// Real time in which the app's own threads, such as the back-end calls, can make
				// progress while the looper stands still.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
