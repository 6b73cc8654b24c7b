/*
 * Runs each app test class under Robolectric against BackendServer, which is started once before
 * the class and stopped after it. Before every test, the SDK sandbox feature flags are swapped for
 * a proxy and real spinner selection is turned on. Before the class and after each test, the
 * static fields listed in PROCESS_STATE are reset, an initialised ImageLoader is destroyed and
 * IabHelper's test state is reset. Each test therefore meets the singletons as a fresh process
 * would.
 */
package com.ralbevik.lite;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenmeren.vending.utils.IabHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/**
 * Base of the tests that run the app in its host against the back-end replacement: one server per
 * test class, and the app's process-wide state (its singletons) cleared after each test, as a new
 * process would start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/** Static fields that a new process would start without: class, field, start value. */
	private static final Object[][] PROCESS_STATE = {
			{ "com.ralbevik.lite.RalbeVikApplicationCache", "_instance", null },
			{ "com.ralbevik.lite.RalbeVikAppFontManager", "_INSTANCE", null },
			{ "com.ralbevik.lite.GCMIntentService", "google_token", "" },
			{ "com.ralbevik.lite.notificaciones.PushNotificationManager", "instancia", null },
			{ "com.ralbevik.lite.notificaciones.PushNotificationManager", "aPushConfigurator", null },
			{ "com.ralbevik.lite.util.RalbeVikStaticResources", "_INSTANCE", null },
			{ "com.ralbevik.lite.util.UserViewerSettingsPreferences", "INSTANCE", null },
			{ "com.ralbevik.lite.util.ServerConnection", "values", null },
			{ "com.ralbevik.lite.util.ServerConnection", "response", null },
			{ "com.ralbevik.lite.util.ServerConnection", "versionResponse", null },
			{ "com.ralbevik.lite.util.ServerConnection", "currentNumPage", 0 },
			{ "com.zenmeren.mdf.MDFFileManager", "INSTANCE", null },
			{ "com.zenmeren.mdf.MDFFileManager", "cacheType", null },
			{ "com.zenmeren.mdf.BaseDatabase", "CURRENT", null },
			{ "com.zenmeren.vending.InAppBilling", "INSTANCE", null },
			{ "com.zenmeren.commons.ApplicationSessionManager", "startedActivities", 0 },
			{ "com.zenmeren.commons.ApplicationSessionManager", "activitiesChangingConfiguration", 0 },
			{ "com.zenmeren.push.coredata.CoreDataManager", "instancia", null },
			{ "com.zenmeren.push.coredata.CoreDataFactory", "instancia", null },
			{ "com.zenmeren.push.PushService", "instancia", null },
			{ "com.zenmeren.push.APushConfigurator", "instancia", null },
			{ "com.zenmeren.push.conversation.ConversationManager", "instancia", null },
			{ "com.zenmeren.analytics.AnalyticsManager", "INSTANCE", null },
			{ "android.support.v4.content.LocalBroadcastManager", "mInstance", null } };

	@BeforeClass
	public static void startServer() throws Exception {
		BackendServer.start();
	}

	/**
	 * Test classes that are not app tests (the model's, the gates') leave the singletons of the
	 * app they set up: the first test here would start with them, as if in the same process.
	 */
	@BeforeClass
	public static void startAsANewProcess() throws Exception {
		clearProcessStatics();
	}

	@AfterClass
	public static void stopServer() {
		BackendServer.stop();
	}

	/**
	 * Tab hosts start their children through LocalActivityManager, which on SDK 35 asks a flag that
	 * Robolectric's package manager can't answer; the flag is off on the devices the app targets.
	 */
	@Before
	public void allowActivityGroups() throws Exception {
		ClassLoader loader = getClass().getClassLoader();
		// Both classes are loaded through the test's own class loader, so the static field changed
		// is the one the framework code in this test sees.
		Class<?> flags = loader.loadClass("com.android.sdksandbox.flags.Flags");
		Class<?> featureFlags = loader.loadClass("com.android.sdksandbox.flags.FeatureFlags");
		// The proxy answers every call made on FeatureFlags with false, so each flag reads as off.
		ReflectionHelpers.setStaticField(flags, "FEATURE_FLAGS", Proxy.newProxyInstance(loader,
				new Class<?>[] { featureFlags }, (proxy, method, args) -> false));
	}

	/**
	 * Spinners tell their listener of a selection as Android does: when laid out, and only when it
	 * changes. Robolectric's default calls the listener inside every setSelection, so a listener
	 * that selects an item itself (the suggestions screen opened from the library selection)
	 * called itself without end.
	 */
	@Before
	public void selectInSpinnersAsAndroidDoes() {
		// A system property stays set for the rest of the JVM run, not only for this test.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void clearProcessState() throws Exception {
		clearProcessStatics();
	}

	/** Clears what a new process would start without (AppDriver.relaunch starts one). */
	static void clearProcessStatics() throws Exception {
		// Each row is applied in order: the class is loaded by name, its declared field is opened
		// and set on null, which is the target for a static field. A class or field that does not
		// exist throws and fails the setup or teardown.
		for (Object[] state : PROCESS_STATE) {
			Field field = Class.forName((String) state[0]).getDeclaredField((String) state[1]);
			field.setAccessible(true);
			// Start values are boxed, so 0 reaches an int field as an Integer that Field.set
			// unwraps, and google_token gets "" rather than null.
			field.set(null, state[2]);
		}
		// a test that doesn't start the app's services leaves the image loader unconfigured
		if (ImageLoader.getInstance().isInited()) {
			// Destroying the shared loader leaves it uninitialised, so the next test's start has
			// to configure it again.
			ImageLoader.getInstance().destroy();
		}
		IabHelper.resetTest();
	}
}
