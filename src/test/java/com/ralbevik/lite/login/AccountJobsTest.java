/*
 * Drives the app's account screens end to end under Robolectric through an AppDriver, one test per
 * user journey: auto-login, anonymous use, e-mail login, registration, password recovery,
 * promotional codes, and logout or clearing data. Most tests begin with startToLogin, which takes
 * the first launch through the splash and the legal note to the login screen. Accounts the login
 * must recognise are first created on the backend by register, which calls the account web service
 * directly. The form helpers set fields and spinners, then let the driver idle before accept is
 * pressed. Dialog texts are read back through message, and server answers are awaited by polling
 * with waitForMessage or nextStartedActivity.
 */
package com.ralbevik.lite.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.CodigoPromocionalResponseActivity;
import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.activities.WhyRegisterActivity;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.leyes.LegalNoteActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesSelectCountryActivity;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.util.LoginUtils;
import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Jobs 3 to 10: the login screen and auto-login, anonymous use, login with e-mail, registration,
 * password recovery, promotional codes, why register, and logout / clear data.
 */
public class AccountJobsTest extends AppTestCase {

	/** Positions in the session expiry spinner (0 is its prompt) */
	private static final int NEVER = 1;
	/**
	 * A session that ends when the app is left, used where a later relaunch must stop at the login
	 * screen instead of going on to the laws.
	 */
	private static final int ON_LEAVING_THE_APP = 2;
	/** Position of Ireland (id 2) in the country spinner, after its prompt: Ireland, UK, US */
	private static final int IRELAND = 1;

	/**
	 * JUnit creates a new test instance for each test method, so every test gets its own driver
	 * and no navigation state carries over.
	 */
	private final AppDriver driver = new AppDriver();

	@Test
	public void registeredUserWithAutologinGoesStraightToTheLaws() throws Exception {
		// With the session set to NEVER, the relaunch below is expected to pass through the login
		// screen to the laws home with no input at all.
		loggedInToLawsHome("ana@example.com", NEVER);
		driver.relaunch();
		driver.follow(SplashActivity.class);
		driver.follow(LoginActivity.class);
		driver.follow(LeyesMainActivity.class);
		assertEquals("ana@example.com", LoginUtils.getCurrentUsername());
	}

	@Test
	public void afterAnExpiredLoginTryingWithoutRegisteringStartsANewAnonymousUser() throws Exception {
		LoginActivity login = startToLogin();
		register("bea@example.com", "secret1", null);
		logIn(login, "bea@example.com", "secret1", ON_LEAVING_THE_APP);
		driver.follow(LeyesMainActivity.class);
		Long registered = LoginUtils.getCurrentUserID();

		driver.relaunch();
		driver.follow(SplashActivity.class);
		login = driver.follow(LoginActivity.class);
		driver.idle();
		// Because this session expired on leaving the app, the login screen must wait: after
		// idling, no further activity has been started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		login.findViewById(R.id.login_btn_unreg).performClick();
		driver.follow(LeyesMainActivity.class);
		assertTrue(LoginUtils.isCurrentUserAnonymous());
		// Trying without registering makes a new anonymous user rather than reusing the expired
		// registered one, so the id differs.
		assertNotEquals(registered, LoginUtils.getCurrentUserID());
	}

	@Test
	public void logsInWithEmail() throws Exception {
		LoginActivity login = startToLogin();
		register("carla@example.com", "secret1", null);
		// The first address has no @, so the form refuses it; the message is read at once, with no
		// waitForMessage.
		logIn(login, "carla.example.com", "secret1", NEVER);
		assertEquals(tr(R.string.TR_POR_FAVOR_INTRODUZCA_UN_EMAIL_VALIDO), message());

		logIn(login, "carla@example.com", "secret1", NEVER);
		driver.follow(LeyesMainActivity.class);
		assertEquals("carla@example.com", LoginUtils.getCurrentUsername());
		assertFalse(LoginUtils.isCurrentUserAnonymous());
	}

	@Test
	public void registersTheAnonymousUser() throws Exception {
		LoginActivity login = startToLogin();
		// The anonymous id is kept so the check on the oid below shows that registration upgrades
		// this same user rather than making a new one.
		Long anonymous = LoginUtils.getCurrentUserID();
		login.findViewById(R.id.login_fake_button_registro).performClick();
		fillForm(login, "dora@example.com", "secret1", NEVER);
		// The repeated password does not match, so the accept below must end in the mismatch
		// message and no navigation.
		fillRegistration(login, "secret2", IRELAND);
		login.findViewById(R.id.login_formulario_aceptar_btn).performClick();
		waitForMessage(tr(R.string.TR_VALORES_DISTINTOS_DE_CONTRASENA));

		fillRegistration(login, "secret1", IRELAND);
		login.findViewById(R.id.login_formulario_aceptar_btn).performClick();
		driver.follow(LeyesMainActivity.class);
		User user = LoginUtils.getCurrentUser();
		assertEquals(anonymous, user.getOid());
		assertEquals("dora@example.com", user.getEmail());
		assertEquals(Long.valueOf(353), user.getCountryId());
		assertFalse(LoginUtils.isCurrentUserAnonymous());
	}

	@Test
	public void registrationIsRefusedWhenTheGoogleAccountBelongsToAnotherUser() throws Exception {
		LoginActivity login = startToLogin();
		// The same device account is registered on the server for another user and then added to
		// this device's AccountManager through its shadow, so registering from here must fail and
		// leave the user anonymous.
		register("owner@example.com", "secret1", "owner@gmail.com");
		shadowOf(AccountManager.get(login)).addAccount(new Account("owner@gmail.com", "com.google"));
		login.findViewById(R.id.login_fake_button_registro).performClick();
		fillForm(login, "eva@example.com", "secret1", NEVER);
		fillRegistration(login, "secret1", IRELAND);
		login.findViewById(R.id.login_formulario_aceptar_btn).performClick();
		waitForMessage(tr(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_EN_EL_PROCESO_DE_REGISTRO));
		assertTrue(LoginUtils.isCurrentUserAnonymous());
	}

	@Test
	public void recoversThePassword() throws Exception {
		LoginActivity login = startToLogin();
		register("fina@example.com", "secret1", null);
		// On the login form the special action container starts password recovery; on the
		// registration form it opens the promotional code dialog instead (see
		// registerWithPromotionalCode).
		login.findViewById(R.id.login_fake_button_login).performClick();
		login.findViewById(R.id.login_special_action_container).performClick();
		Dialog recover = ShadowDialog.getLatestDialog();
		// Accepting with an empty address shows a message at once and keeps the recovery dialog
		// open.
		recover.findViewById(R.id.login_special_action_dialog_aceptar).performClick();
		assertEquals(tr(R.string.POR_FAVOR_INDIQUE_LA_DIRECCION_DE_CORREO_EN_LA_QUE_DESEA_RECIBIR_LA_NUEVA_CONTRASENYA), message());
		assertTrue(recover.isShowing());

		((EditText) recover.findViewById(R.id.login_special_action_dialog_code)).setText("fina@example.com");
		recover.findViewById(R.id.login_special_action_dialog_aceptar).performClick();
		// With an address filled in, the dialog closes straight away and the server's answer
		// arrives later, hence waitForMessage.
		assertFalse(recover.isShowing());
		waitForMessage(tr(R.string.TR_SE_HA_ENVIADO_UN_CORREO_DE_RECUPERACION_DE_LA_CONTRASENA));
	}

	@Test
	public void recoveringThePasswordOfAnUnknownAddressSaysSo() {
		LoginActivity login = startToLogin();
		login.findViewById(R.id.login_fake_button_login).performClick();
		login.findViewById(R.id.login_special_action_container).performClick();
		Dialog recover = ShadowDialog.getLatestDialog();
		((EditText) recover.findViewById(R.id.login_special_action_dialog_code)).setText("nobody@example.com");
		recover.findViewById(R.id.login_special_action_dialog_aceptar).performClick();
		waitForMessage(tr(R.string.TR_EL_USUARIO_NO_EXISTE_DEBE_INDICAR_LA_DIRECCION_DE_EMAIL_CON_QUE_SE_REGISTRO));
	}

	@Test
	public void promotionalCodeGivenAtRegistrationIsSentOnceRegistered() throws Exception {
		LoginActivity login = registerWithPromotionalCode("gala@example.com", "WELCOME");
		LeyesMainActivity laws = driver.follow(LeyesMainActivity.class);
		CodigoPromocionalResponseActivity promo = driver.follow(CodigoPromocionalResponseActivity.class);
		WebView page = (WebView) promo.findViewById(R.id.codigo_promocional_response_webview);
		// The promo page's URL carries the code and the id of the user just registered.
		assertEquals(BackendServer.ROOT + "/promo/WELCOME/" + LoginUtils.getCurrentUserID(), shadowOf(page).getLastLoadedUrl());

		promo.onBackPressed();
		// Back finishes the promo page, and its result handed to the laws home makes it go on to
		// choosing a library country.
		driver.returnResult(promo, laws);
		driver.follow(LeyesSelectCountryActivity.class);
	}

	@Test
	public void libraryIsSetUpWhenThePromotionalCodeCantReachTheServer() throws Exception {
		registerWithPromotionalCode("hana@example.com", "WELCOME");
		// The laws home's intent is captured first but opened only after the server is stopped, so
		// the promo call cannot reach it and the library setup must follow anyway.
		Intent laws = nextStartedActivity();
		BackendServer.stop();
		try {
			driver.open(laws);
			driver.follow(LeyesSelectCountryActivity.class);
		} finally {
			// Restarted in finally so later tests have a server even if this one fails.
			BackendServer.start();
		}
	}

	@Test
	public void promotionalCodeFromSettings() throws Exception {
		loggedInToLawsHome("ines@example.com", NEVER);
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		ConfiguracionMainActivity settings = driver.follow(ConfiguracionMainActivity.class);
		settings.findViewById(R.id.configuracion_main_activity_codigopromocional_item).performClick();
		Dialog code = ShadowDialog.getLatestDialog();
		enterCode(code, "SPRING15");
		// A code the server turns down keeps the dialog open with the server's own text, compared
		// literally rather than through tr.
		waitForMessage("This promotional code has expired.");
		assertTrue(code.isShowing());

		enterCode(code, "WELCOME");
		CodigoPromocionalResponseActivity promo = driver.follow(CodigoPromocionalResponseActivity.class);
		assertEquals(BackendServer.ROOT + "/promo/WELCOME/" + LoginUtils.getCurrentUserID(),
				shadowOf((WebView) promo.findViewById(R.id.codigo_promocional_response_webview)).getLastLoadedUrl());
	}

	@Test
	public void anonymousUserIsSentToRegisterForAPromotionalCode() {
		// No registration here: the laws home is reached as the anonymous user.
		driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		ConfiguracionMainActivity settings = driver.follow(ConfiguracionMainActivity.class);
		settings.findViewById(R.id.configuracion_main_activity_codigopromocional_item).performClick();
		assertEquals(tr(R.string.TR_NECESITA_SER_USUARIO_REGISTRADO_PARA_UTILIZAR_CODIGOS_PROMOCIONALES), message());
		// Accepting the prompt opens the login screen in registration mode, which the visible
		// repeat-password field proves.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		LoginActivity login = driver.follow(LoginActivity.class);
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_formulario_password_repeat).getVisibility());
	}

	@Test
	public void whyRegisterShowsItsPageAndGoesBackToTheForm() {
		LoginActivity login = startToLogin();
		login.findViewById(R.id.login_fake_button_registro).performClick();
		login.findViewById(R.id.login_why_register_text).performClick();
		WhyRegisterActivity why = driver.follow(WhyRegisterActivity.class);
		assertEquals(BackendServer.ROOT + "/help/why-register/en",
				shadowOf((WebView) why.findViewById(R.id.why_register_webview)).getLastLoadedUrl());

		// Back from the page must return to the login form, which is still alive rather than
		// finishing.
		driver.back();
		assertFalse(login.isFinishing());
	}

	@Test
	public void exitSavesTheUserAndAsksForTheLoginAgain() throws Exception {
		loggedInToLawsHome("julia@example.com", NEVER);
		driver.chooseMenuOption("OPTION_SALIR");
		// Confirms the exit question in the alert dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		SplashActivity splash = driver.follow(SplashActivity.class);
		assertTrue(splash.getIntent().getBooleanExtra("PERFORMING_LOGOUT", false));
		driver.follow(LoginActivity.class);
		driver.idle();
		// After logout the login screen waits for input; the username is kept, but the session is
		// marked expired.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("julia@example.com", LoginUtils.getCurrentUsername());
		assertTrue(LoginUtils.isSessionExpired());
	}

	@Test
	public void clearDataStartsAgainWithANewAnonymousUser() throws Exception {
		loggedInToLawsHome("karen@example.com", NEVER);
		Long registered = LoginUtils.getCurrentUserID();
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		ConfiguracionMainActivity settings = driver.follow(ConfiguracionMainActivity.class);
		settings.findViewById(R.id.configuracion_main_activity_limpiar_item).performClick();
		// Confirms clearing the data; the app then starts over from the splash with a new
		// anonymous user.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		driver.follow(SplashActivity.class);
		driver.follow(LoginActivity.class);
		assertTrue(LoginUtils.isCurrentUserAnonymous());
		assertNotEquals(registered, LoginUtils.getCurrentUserID());
	}

	/** The first start, up to the login screen. */
	private LoginActivity startToLogin() {
		driver.launch();
		driver.follow(SplashActivity.class);
		// On the first launch the legal note must be accepted before the login screen appears.
		driver.follow(LegalNoteActivity.class).findViewById(R.id.legal_note_button).performClick();
		return driver.follow(LoginActivity.class);
	}

	/** A user of an account registered elsewhere logs in and chooses the first library. */
	private LeyesMainActivity loggedInToLawsHome(String email, int session) throws Exception {
		LoginActivity login = startToLogin();
		// The account exists on the server before the login, so the login screen finds it.
		register(email, "secret1", null);
		logIn(login, email, "secret1", session);
		LeyesMainActivity laws = driver.follow(LeyesMainActivity.class);
		LeyesSelectCountryActivity countries = driver.follow(LeyesSelectCountryActivity.class);
		ListView libraries = (ListView) countries.findViewById(R.id.leyes_select_country_listview);
		// ListView.performItemClick needs a row view, so the first library's view is built from
		// the adapter; returnResult then hands the choice back to the laws home.
		libraries.performItemClick(libraries.getAdapter().getView(0, null, libraries), 0, 0);
		driver.returnResult(countries, laws);
		return laws;
	}

	/**
	 * The registration form of the first start, with a promotional code given first; returns when
	 * the app starts the laws home.
	 */
	private LoginActivity registerWithPromotionalCode(String email, String code) {
		LoginActivity login = startToLogin();
		login.findViewById(R.id.login_fake_button_registro).performClick();
		login.findViewById(R.id.login_special_action_container).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		enterCode(dialog, code);
		// The code is not checked yet; this message is read before its alert is dismissed.
		assertEquals(tr(R.string.TR_SU_CODIGO_SE_VALIDARA_TRAS_COMPLETAR_EL_REGISTRO_EN_LA_APP), message());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal run, after which the code dialog has closed too.
		driver.idle();
		assertFalse(dialog.isShowing());
		fillForm(login, email, "secret1", NEVER);
		fillRegistration(login, "secret1", IRELAND);
		login.findViewById(R.id.login_formulario_aceptar_btn).performClick();
		return login;
	}

	/**
	 * Switches the form to login, fills it and accepts; the idle only runs queued work, so callers
	 * still wait or follow for anything that comes back from the server.
	 */
	private void logIn(LoginActivity login, String email, String password, int session) {
		login.findViewById(R.id.login_fake_button_login).performClick();
		fillForm(login, email, password, session);
		login.findViewById(R.id.login_formulario_aceptar_btn).performClick();
		driver.idle();
	}

	private void fillForm(LoginActivity login, String email, String password, int session) {
		((EditText) login.findViewById(R.id.login_formulario_username)).setText(email);
		((EditText) login.findViewById(R.id.login_formulario_password)).setText(password);
		((Spinner) login.findViewById(R.id.login_formulario_select_sessionexpiration_option)).setSelection(session);
		// Spinner selections reach their listener through a posted message, so idling lets the
		// form react before accept is pressed; session is NEVER or ON_LEAVING_THE_APP.
		driver.idle();
	}

	/**
	 * country is a spinner position such as IRELAND, not a country id.
	 */
	private void fillRegistration(LoginActivity login, String repeatedPassword, int country) {
		((EditText) login.findViewById(R.id.login_formulario_password_repeat)).setText(repeatedPassword);
		((Spinner) login.findViewById(R.id.login_formulario_select_country)).setSelection(country);
		driver.idle();
	}

	/**
	 * Serves both the recovery dialog and the promotional code dialog, which share the same code
	 * field and accept button.
	 */
	private void enterCode(Dialog dialog, String code) {
		((EditText) dialog.findViewById(R.id.login_special_action_dialog_code)).setText(code);
		dialog.findViewById(R.id.login_special_action_dialog_aceptar).performClick();
	}

	/** An account registered on the server from elsewhere (another device). */
	private void register(String email, String password, String googleAccount) throws Exception {
		// The password is sent as its MD5 hash; the register service is called synchronously at
		// the app's own base URL, and the test fails unless it reports success.
		User user = new User();
		user.setEmail(email);
		user.setPassword(MD5Utils.calculateMD5(password));
		user.setAnonymous(false);
		user.setGpAccount(googleAccount);
		CODAccountService service = new CODAccountService(user);
		service.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());
		service.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_USER_REGISTER);
		service.setServiceCODASerializer(new CODAccountSerializer());
		assertTrue(service.getCODAccountSync(new CODAccountRequest()).getSuccess());
	}

	private Intent nextStartedActivity() {
		// A one-element array lets the lambda store the intent, since lambdas capture only
		// effectively final locals; getNextStartedActivity removes what it returns, so the first
		// non-null intent must be kept.
		final Intent[] next = new Intent[1];
		driver.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	private void waitForMessage(String text) {
		driver.waitUntil(() -> text.equals(message()));
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no alert dialog has been shown; the message is a CharSequence, turned into a
		// String for comparisons.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static String tr(int id) {
		// Expected texts come from the app's own translation helper, so they match the language it
		// is using.
		return I18nUtils.getTranslatedResource(id);
	}
}
