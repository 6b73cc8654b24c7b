/*
 * Drives the app from the launcher through splash, legal note and login. It checks that the first
 * run makes an anonymous user and a relaunch keeps it, and that the legal note opened from
 * settings only closes. It also checks the texts a Spanish device gets, and the exit dialog of a
 * first run without network.
 */
package com.ralbevik.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.leyes.LegalNoteActivity;
import com.ralbevik.lite.login.LoginActivity;
import com.ralbevik.lite.util.LoginUtils;
import com.zenmeren.commons.i18n.I18nUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 and 2: the app's start on its first and later runs, and the legal note.
 */
public class StartUpJobsTest extends AppTestCase {

	private final AppDriver driver = new AppDriver();

	@Test
	public void firstRunRegistersAnAnonymousUserThatLaterRunsKeep() {
		driver.launch();
		driver.follow(SplashActivity.class);
		driver.follow(LegalNoteActivity.class).findViewById(R.id.legal_note_button).performClick();
		driver.follow(LoginActivity.class);
		// The id of the anonymous user made on first run is kept to compare after the relaunch.
		Long user = LoginUtils.getCurrentUserID();
		assertTrue(LoginUtils.isCurrentUserAnonymous());

		// The relaunch clears process state as a new process would; the second run goes from
		// splash straight to login, with no legal note, and must find the same user id.
		driver.relaunch();
		driver.follow(SplashActivity.class);
		driver.follow(LoginActivity.class);
		assertEquals(user, LoginUtils.getCurrentUserID());
	}

	@Test
	public void legalNoteFromSettingsOnlyGoesBack() {
		driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		ConfiguracionMainActivity settings = driver.follow(ConfiguracionMainActivity.class);
		// The conditions item opens the legal note with a flag marking settings as where it came
		// from.
		settings.findViewById(R.id.configuracion_main_activity_condiciones_item).performClick();
		LegalNoteActivity legal = driver.follow(LegalNoteActivity.class);
		assertTrue(legal.getIntent().getBooleanExtra("LEGAL_FROM_CONFIGURATION_SECTION", false));
		String text = ((TextView) legal.findViewById(R.id.legal_note_text)).getText().toString();
		assertTrue(text, text.startsWith("Legal conditions"));

		legal.findViewById(R.id.legal_note_button).performClick();
		// Idling lets the click's work finish before the checks.
		driver.idle();
		assertTrue(legal.isFinishing());
		// No screen was started: from settings the button only closes the note, whereas on first
		// run login follows it.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The cache records that the note has been shown.
		assertTrue(RalbeVikApplicationCache.getInstance().isLegalAdviceAlreadyShown());
	}

	/** On a device in Spanish the server's texts show in Spanish. */
	@Test
	@Config(qualifiers = "es")
	public void aSpanishDeviceShowsTheLegalNoteAndThePromotionalCodeInSpanish() {
		// The Spanish qualifiers apply to this test only, so the server answers in Spanish.
		driver.launch();
		driver.follow(SplashActivity.class);
		LegalNoteActivity legal = driver.follow(LegalNoteActivity.class);
		String text = ((TextView) legal.findViewById(R.id.legal_note_text)).getText().toString();
		assertTrue(text, text.startsWith("Condiciones legales"));
		legal.findViewById(R.id.legal_note_button).performClick();

		LoginActivity login = driver.follow(LoginActivity.class);
		login.findViewById(R.id.login_fake_button_registro).performClick();
		// After switching to registration, the special action container opens the promotional code
		// dialog, whose description is read.
		login.findViewById(R.id.login_special_action_container).performClick();
		TextView description = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_special_action_dialog_description_text);
		assertEquals("Introduzca su código promocional. Se comprobará cuando esté registrado.", description.getText().toString());
	}

	@Test
	public void firstRunWithoutNetworkEndsWithAnExitDialog() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network leaves the device offline before the launch.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		driver.launch();
		driver.follow(SplashActivity.class);
		final String noNetwork = I18nUtils.getTranslatedResource(R.string.TR_SE_NECESITA_CONEXION_A_INTERNET_PARA_INICIAR_LA_APLICACION);
		// Polls until the latest alert shows the message that a connection is needed to start.
		driver.waitUntil(() -> noNetwork.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// No user is logged in, since the first run never got past the network check.
		assertFalse(LoginUtils.isUserLogged());
	}
}
