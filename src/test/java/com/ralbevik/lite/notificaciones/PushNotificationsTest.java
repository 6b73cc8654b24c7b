/*
 * Drives push handling under Robolectric: each test starts the app at the laws home, then hands
 * GCMIntentService intents built like GCM's and checks what the app did. Registration is read back
 * from the row the backend stored, foreground messages from the latest alert dialog, and
 * background ones from notification 0 and the intent its content PendingIntent holds. message and
 * fromGoogle build and deliver those intents, while shownMessages and notificationManager read
 * results through Robolectric shadows. driver.toBackground has to run before a message for the
 * notification path to be taken.
 */
package com.ralbevik.lite.notificaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.GCMIntentService;
import com.ralbevik.lite.R;
import com.ralbevik.lite.SyncWatch;
import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.login.LoginActivity;
import com.ralbevik.lite.util.LoginUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Push notifications (job 47): the device's registration after login, and a message shown as a
 * dialog in the foreground or as a system notification in the background. The tests act as Google,
 * handing GCMIntentService the intents GCM would send.
 */
public class PushNotificationsTest extends AppTestCase {

	/**
	 * JUnit 4 makes a new instance for each test, so driver state never carries from one test to
	 * the next.
	 */
	private final AppDriver driver = new AppDriver();

	@Test
	public void afterLoginTheDeviceRegistersWithTheServerOnceGoogleGivesItsToken() {
		driver.startToLawsHome();

		// The token is sent to the server later, not inside this call, which is why the test waits
		// for the row before reading it.
		fromGoogle(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "gcm-token-1"));

		driver.waitUntil(() -> BackendServer.pushRegistration("gcm-token-1") != null);
		Map<String, String> registration = BackendServer.pushRegistration("gcm-token-1");
		// The row must carry the logged-in user's id, as a string, and password, so registration
		// only works after login.
		assertEquals(String.valueOf(LoginUtils.getCurrentUserID()), registration.get("app_user_id"));
		assertEquals(LoginUtils.getCurrentPassword(), registration.get("app_user_password"));
		assertEquals("RALBEVIK", registration.get("app_code"));
	}

	@Test
	public void aMessageInTheForegroundShowsADialogAndNoNotification() {
		driver.startToLawsHome();

		fromGoogle(message("The Tenancy Act has a new version"));
		// Lets queued main-thread work, such as showing the dialog, run before the dialog is read.
		driver.idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The Tenancy Act has a new version", shadowOf(dialog).getMessage().toString());
		// Notification 0 is where the background tests find the posted notification, so null here
		// means nothing was posted.
		assertNull(shadowOf(notificationManager()).getNotification(0));
	}

	@Test
	public void aLawVersionMessageInTheBackgroundIsANotificationThatOpensTheAppAtTheMessage() {
		driver.startToLawsHome();
		driver.toBackground();

		// The L extra makes this a law-version message; its value comes back as
		// EXTRA_NOTIFICATION_LAW_VERSION in the tap intent.
		fromGoogle(message("The Tenancy Act has a new version").putExtra("L", "1"));

		Notification notification = shadowOf(notificationManager()).getNotification(0);
		assertNotNull(notification);
		// getSavedIntent reads the intent wrapped in the notification's PendingIntent, that is,
		// what a tap would start.
		Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
		assertEquals("EXTRA_NOTIFICATION_TYPE_LAW_VERSION", tapped.getStringExtra("EXTRA_NOTIFICATION_TYPE"));
		assertEquals("1", tapped.getStringExtra("EXTRA_NOTIFICATION_LAW_VERSION"));

		// Coming back, the app restarts its periodic sync; the splash, registered for sync events,
		// hears that check end too and opens the login screen a second time: let both openings run
		SyncWatch periodic = SyncWatch.start();
		driver.open(tapped);
		driver.waitUntil(periodic::ended);
		// Advances the main looper one second so the delayed tasks of both login openings run
		// before follow picks the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Clicking login_btn_unreg is what moves the login screen on to LeyesMainActivity here.
		driver.follow(LoginActivity.class).findViewById(R.id.login_btn_unreg).performClick();
		driver.follow(LeyesMainActivity.class);

		// contains rather than equality, because other alert dialogs may have been shown on the
		// way back in.
		assertTrue(shownMessages().contains("The Tenancy Act has a new version"));
	}

	@Test
	public void aUrlMessageOpensTheBrowserFromTheDialogAndFromTheNotification() {
		driver.startToLawsHome();
		String url = "http://127.0.0.1:18080/help/en";

		fromGoogle(message("Our help has been updated").putExtra("U", url));
		driver.idle();
		// The neutral button is the one that opens the message's U link.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		driver.idle();
		// getNextStartedActivity takes the next started intent, which here is the one the click
		// started.
		Intent fromDialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fromDialog.getAction());
		assertEquals(url, fromDialog.getDataString());

		driver.toBackground();
		// The same message, now in the background, must put the link on the notification itself.
		fromGoogle(message("Our help has been updated").putExtra("U", url));
		Intent fromNotification = shadowOf(shadowOf(notificationManager()).getNotification(0).contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, fromNotification.getAction());
		assertEquals(url, fromNotification.getDataString());
	}

	/** The messages of the alert dialogs shown so far */
	private static List<String> shownMessages() {
		List<String> messages = new ArrayList<String>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// ProgressDialog extends AlertDialog, so it is excluded explicitly to keep only
			// dialogs that carry a message.
			if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
				// String.valueOf turns a null message into the text "null" instead of throwing.
				messages.add(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
			}
		}
		return messages;
	}

	/** A message as the push server sends it through GCM, without custom fields */
	private static Intent message(String text) {
		// mTs holds the current time in whole seconds, for example 12345678 ms gives "12345".
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("m", text).putExtra("mT", "M")
				.putExtra("mId", "41").putExtra("mTs", String.valueOf(System.currentTimeMillis() / 1000));
	}

	/** Google's part: the intent reaches the app's GCM service, which handles it */
	private static void fromGoogle(Intent intent) {
		// Aims the intent at the service class explicitly, matching the service buildIntentService
		// creates.
		intent.setClass(RuntimeEnvironment.getApplication(), GCMIntentService.class);
		// handleIntent runs the service's intent handling on the test thread, so its effects are
		// visible as soon as this returns.
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
	}

	private static NotificationManager notificationManager() {
		// Robolectric's notification manager for the test application; shadowOf on it shows what
		// was posted under each id.
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
