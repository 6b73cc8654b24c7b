/*
 * Robolectric tests of the side menu, driving the app through a shared AppDriver that starts at
 * the laws home, chooses menu options by key and follows the activity each one starts. They check
 * the menu's titles and order, the activity and intent flags behind each entry, and logout through
 * the splash screen to login. They also cover the referral screen's validation, confirmation and
 * closing while a request is pending, and the help page's URL.
 */
package com.ralbevik.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.adapters.MenuLateralAdapter;
import com.ralbevik.lite.asuntos.AsuntosMainListActivity;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.login.LoginActivity;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.zenmeren.commons.i18n.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The side menu and the screens of its own: referral and help.
 */
public class SideMenuTest extends AppTestCase {

	/**
	 * JUnit 4 builds a new test instance for each test method, so every test gets its own driver.
	 */
	private final AppDriver driver = new AppDriver();

	@Test
	public void theSideMenuOpensEachEntry() {
		driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		ConfiguracionMainActivity settings = driver.follow(ConfiguracionMainActivity.class);
		// With no login, the menu header shows the anonymous-session text.
		assertEquals(I18nUtils.getTranslatedResource(R.string.TR_SESION_ANONIMA),
				((TextView) settings.findViewById(R.id.ralbevik_menu_lateral_userlogged)).getText().toString());
		ListView menu = (ListView) settings.findViewById(R.id.ralbevik_menu_lateral_list);
		List<String> titles = new ArrayList<String>();
		// Each row is built with a null convertView so its title is read in adapter order.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			titles.add(((TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.smli_title)).getText().toString());
		}
		assertEquals(Arrays.asList("LAWS", "MY LAWS", "MATTERS", "SUBSCRIPTION", "REFER A FRIEND", "RECOMMEND THE APP",
				"SETTINGS", "HELP", "EXIT"), titles);

		// Each row pairs a menu option key with the activity it must open; recommend and exit are
		// checked separately because they start no screen of the app.
		Object[][] entries = { { "OPTION_LEYES", LeyesMainActivity.class }, { "OPTION_MIS_LEYES", MenuTabsActivity.class },
				{ "OPTION_ASUNTOS", AsuntosMainListActivity.class }, { "OPTION_SUSCRIPCION", SuscriptionMainActivity.class },
				{ "OPTION_APADRINAMIENTO", ApadrinamientoActivity.class }, { "OPTION_AYUDA", AyudaActivity.class } };
		for (Object[] entry : entries) {
			driver.chooseMenuOption((String) entry[0]);
			// Peeking leaves the intent queued, unlike getNextStartedActivity further down.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
			// assertEquals compares the whole flag set, so any extra flag besides CLEAR_TOP fails
			// the test.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
			@SuppressWarnings("unchecked")
			Activity opened = driver.follow((Class<? extends Activity>) entry[1]);
			opened.finish();
			driver.resume(settings);
			// Back in the settings, the menu marks them again.
			assertEquals(6, ((MenuLateralAdapter) menu.getAdapter()).getItemSelectedPosition());
		}

		driver.chooseMenuOption("OPTION_RECOMENDAR");
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The chooser wraps the real share intent in EXTRA_INTENT, so the test unwraps it to check
		// the action.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void exitEndsAnAnonymousSessionAtOnce() {
		driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_SALIR");
		SplashActivity splash = driver.follow(SplashActivity.class);
		// With false as the default, a missing extra fails here as well.
		assertTrue(splash.getIntent().getBooleanExtra("PERFORMING_LOGOUT", false));
		LoginActivity login = driver.follow(LoginActivity.class);
		assertFalse(login.isFinishing());
	}

	@Test
	public void referralSendsTheAddressGiven() {
		driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_APADRINAMIENTO");
		ApadrinamientoActivity referral = driver.follow(ApadrinamientoActivity.class);
		assertEquals("Invite a colleague: give us their e-mail address and we will send them an invitation from you.",
				((TextView) referral.findViewById(R.id.apadrinamiento_explicacion)).getText().toString());

		// Without an address nothing is sent.
		referral.findViewById(R.id.apadrinamiento_button).performClick();
		// An empty address raises an alert with the valid-email message.
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_INTRODUZCA_UN_EMAIL_VALIDO),
				shadowOf(error).getMessage().toString());

		((EditText) referral.findViewById(R.id.apadrinamiento_email)).setText("colleague@example.com");
		referral.findViewById(R.id.apadrinamiento_button).performClick();
		final String sent = I18nUtils.getTranslatedResource(R.string.TR_SOLICITUD_DE_APADRINAMIENTO_ENVIADA);
		// The confirmation arrives later as a toast, so the test waits for its text.
		driver.waitUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

		// The server refuses the same address again, but the user has closed the screen by then.
		referral.findViewById(R.id.apadrinamiento_button).performClick();
		// The dialog opened by the third click is kept so the test can tell whether anything
		// replaces it.
		final Dialog progress = ShadowDialog.getLatestDialog();
		referral.finish();
		driver.waitUntil(() -> !progress.isShowing());
		driver.idle();
		// After the request ends, no new alert dialog has been raised on the finished screen, so
		// the progress dialog is still the latest.
		assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void helpShowsThePageOfTheDeviceLanguage() {
		driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_AYUDA");
		AyudaActivity help = driver.follow(AyudaActivity.class);
		WebView page = (WebView) help.findViewById(R.id.ayuda_webview);
		// The help URL is BackendServer.ROOT plus "/help/" and the device language, English under
		// this test.
		assertEquals(BackendServer.ROOT + "/help/en", shadowOf(page).getLastLoadedUrl());
	}
}
