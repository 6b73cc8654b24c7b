/*
 * Tests the settings hub by going from the laws home, through the side menu, to each settings row,
 * with the back-end replacement and the store's test purchases answering the calls. Asynchronous
 * work, such as the sync, the restore and a suggestion send, is awaited with driver.waitUntil on a
 * visible result like a dialog message or a moved sync stamp. The outcome is then checked in the
 * model tables. openSettings also sets the laws field, which later steps such as addToMyLaws
 * return to.
 */
package com.ralbevik.lite.configuracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesSelectCountryActivity;
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.login.LoginActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.Suggestion;
import com.ralbevik.lite.model.SuggestionTable;
import com.ralbevik.lite.model.UserLawPurchaseTable;
import com.ralbevik.lite.model.UserSuscription;
import com.ralbevik.lite.preferences.RalbeVikPreferencesActivity;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.ServicesTest;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.vending.utils.IabHelper;
import com.zenmeren.vending.utils.Purchase;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The settings hub (side menu "Settings") and what it opens: recommend the app, update, restore
 * purchases, suggestions (also from the library selection) and the viewer preference.
 */
@Config(qualifiers = "en-rGB")
public class SettingsTest extends AppTestCase {

	/**
	 * Milliseconds in one day, used to date the test purchases.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * JUnit creates one instance per test, so each test gets a fresh driver.
	 */
	private final AppDriver driver = new AppDriver();

	/**
	 * Set by openSettings, by the register step or by the library test, so later steps can reach
	 * the laws home.
	 */
	private LeyesMainActivity laws;

	private ConfiguracionMainActivity openSettings() {
		laws = driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		return driver.follow(ConfiguracionMainActivity.class);
	}

	/**
	 * True only when the latest alert is still showing and its message equals the resource's
	 * translation; String.valueOf turns a null message into text that fails the comparison.
	 */
	private static boolean showing(int message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing()
				&& I18nUtils.getTranslatedResource(message).equals(String.valueOf(shadowOf(dialog).getMessage()));
	}

	private static void type(View field, String text) {
		((EditText) field).setText(text);
	}

	@Test
	public void recommendsTheAppAndUpdatesShowingTheLastSync() throws Exception {
		ConfiguracionMainActivity settings = openSettings();
		final TextView lastSync = (TextView) settings.findViewById(R.id.configuracion_main_activity_actualizar_item)
				.findViewById(R.id.cmi_subtitle);
		// The subtitle shows the stored stamp, in seconds, as a short date with a medium time.
		assertEquals(lastSyncLine(), lastSync.getText().toString());

		settings.findViewById(R.id.configuracion_main_activity_recomendar_item).performClick();
		// Recommend starts a chooser, and the share intent travels inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("I use RalbeVik to read and annotate the laws I work with. Get it at " + BackendServer.ROOT + "/app",
				share.getStringExtra(Intent.EXTRA_TEXT));

		// The server's sync stamps are in seconds: the update's stamp comes one later at least.
		final long before = RalbeVikDatabase.getCurrent().getLastSync();
		// Sleeping 1100 ms guarantees the seconds have moved on, so the new stamp can be strictly
		// greater.
		Thread.sleep(1100);
		settings.findViewById(R.id.configuracion_main_activity_actualizar_item).performClick();
		// Waits until the stamp has moved and the subtitle has been redrawn with it.
		driver.waitUntil(() -> RalbeVikDatabase.getCurrent().getLastSync() > before
				&& lastSync.getText().toString().equals(lastSyncLine()));
	}

	private static String lastSyncLine() {
		// The stored stamp is in seconds; the 1000L keeps the product in long arithmetic.
		Date date = new Date(RalbeVikDatabase.getCurrent().getLastSync() * 1000L);
		return String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ULTIMA_SINCRONIZACION),
				DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(date));
	}

	@Test
	public void restoresThePlanAndTheLawTheStoreHolds() throws Exception {
		ConfiguracionMainActivity settings = openSettings();
		// A monthly plan bought 40 days ago (renewed since) and a law, both on the store's account.
		long bought = System.currentTimeMillis() - 40 * DAY;
		// The plan is registered as a subscription and the law as an in-app item.
		IabHelper.addTestPurchase("subs", purchase("ralbevik_monthly", bought));
		IabHelper.addTestPurchase("inapp", purchase("law_consumer_rights_act", bought));

		settings.findViewById(R.id.configuracion_main_activity_restaurar_item).performClick();
		driver.waitUntil(() -> showing(R.string.TR_COMPRAS_RESTAURADAS_CORRECTAMENTE));

		UserSuscription inForce = SuscripcionesControlManager.getActiveUserSuscription();
		assertEquals("ralbevik_monthly", inForce.getSuscription().getSkuAndroid());
		// The expiry is bought plus 60 days, which is 20 days from now, the second 30-day period
		// after a purchase made 40 days ago, compared in whole seconds.
		assertEquals((bought + 60 * DAY) / 1000, inForce.getExpireDate().getTime() / 1000);
		Law law = LawTable.getCurrent().getLawFromSKU("law_consumer_rights_act");
		// The law bought in the store counts as owned once restored.
		assertTrue(UserLawPurchaseTable.getCurrent().isLawAlreadyBought(settings, law));

		// With the device's Google account linked to another user, the restore says so and ends
		ServicesTest.registerElsewhere("owner@example.com", "owner@gmail.com");
		// The device's Google account is the one registered to the other user.
		shadowOf(AccountManager.get(settings)).addAccount(new Account("owner@gmail.com", "com.google"));
		settings.findViewById(R.id.configuracion_main_activity_restaurar_item).performClick();
		// Two messages to watch: the progress text, which must disappear, and the error that names
		// the other user's address.
		final String restoring = I18nUtils.getTranslatedResource(R.string.TR_RESTAURANDO_COMPRAS);
		final String linked = String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CUENTA_YA_VINCULADA), "owner@example.com");
		// Passes once the error is the latest alert and no progress dialog with the restoring
		// message is still showing, so the restore really ended.
		driver.waitUntil(() -> linked.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))
				&& ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.isShowing() && dialog instanceof ProgressDialog
						&& restoring.equals(String.valueOf(shadowOf((ProgressDialog) dialog).getMessage()))));
	}

	private static Purchase purchase(String sku, long time) throws Exception {
		// Builds the store's purchase JSON from the SKU and the purchase time in milliseconds.
		return new Purchase("{\"orderId\":\"order-" + sku + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":" + time
				+ ",\"purchaseToken\":\"token-" + sku + "\"}", "");
	}

	@Test
	public void anAnonymousUserSendsASuggestionOfTheTypeChosen() {
		ConfiguracionMainActivity settings = openSettings();
		settings.findViewById(R.id.configuracion_main_activity_sugerencias_item).performClick();
		ConfiguracionSugerenciasActivity suggestions = driver.follow(ConfiguracionSugerenciasActivity.class);
		View email = suggestions.findViewById(R.id.configuracion_sugerencias_username);
		// Anonymous users must type an email, so the field is shown.
		assertEquals(View.VISIBLE, email.getVisibility());
		Spinner types = (Spinner) suggestions.findViewById(R.id.configuracion_sugerencias_tipo);
		// Three suggestion types are offered; position 1 is saved as Error report.
		assertEquals(3, types.getAdapter().getCount());

		type(email, "ann@example.com");
		types.setSelection(1);
		// Idling lets the spinner's selection reach the screen before the send.
		driver.idle();
		// A suggestion without text is refused.
		suggestions.findViewById(R.id.configuracion_sugerencias_button).performClick();
		// The empty text is refused at once, with no wait and no send.
		assertTrue(showing(R.string.TR_POR_FAVOR_DESCRIBA_SU_SUGERENCIA));

		type(suggestions.findViewById(R.id.configuracion_sugerencias_texto), "The index of the Tenancy Act skips part 2.");
		suggestions.findViewById(R.id.configuracion_sugerencias_button).performClick();
		driver.waitUntil(() -> showing(R.string.TR_SE_HA_ENVIADO_CORRECTAMENTE_LA_SUGERENCIA));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		driver.idle();
		// Accepting the success alert closes the suggestions screen.
		assertTrue(suggestions.isFinishing());

		Suggestion sent = (Suggestion) SuggestionTable.getCurrent().findAll().get(0);
		// The typed address is stored as the suggestion's email.
		assertEquals("ann@example.com", sent.getEmail());
		assertEquals("Error report", sent.getSuggestionType().getName());
	}

	@Test
	public void aRegisteredUserConfirmsTheSuggestionSentFromTheAccountAddress() {
		ConfiguracionMainActivity settings = openSettings();
		// The "Register" row of an anonymous user leads to the register form.
		settings.findViewById(R.id.configuracion_main_activity_logout_item).performClick();
		LoginActivity register = driver.follow(LoginActivity.class);
		type(register.findViewById(R.id.login_formulario_username), "bob@example.com");
		type(register.findViewById(R.id.login_formulario_password), "secret1");
		type(register.findViewById(R.id.login_formulario_password_repeat), "secret1");
		((Spinner) register.findViewById(R.id.login_formulario_select_sessionexpiration_option)).setSelection(1);
		// Idling applies the session-expiration choice before the form is accepted.
		driver.idle();
		register.findViewById(R.id.login_formulario_aceptar_btn).performClick();
		// Accepting registers the user and lands on the laws home, which replaces the laws field.
		laws = driver.follow(LeyesMainActivity.class);
		assertFalse(LoginUtils.isCurrentUserAnonymous());

		driver.chooseMenuOption("OPTION_CONFIGURACION");
		driver.follow(ConfiguracionMainActivity.class).findViewById(R.id.configuracion_main_activity_sugerencias_item)
				.performClick();
		ConfiguracionSugerenciasActivity suggestions = driver.follow(ConfiguracionSugerenciasActivity.class);
		// A registered user gets no email field; the account address is used instead.
		assertEquals(View.GONE, suggestions.findViewById(R.id.configuracion_sugerencias_username).getVisibility());
		((Spinner) suggestions.findViewById(R.id.configuracion_sugerencias_tipo)).setSelection(0);
		driver.idle();
		type(suggestions.findViewById(R.id.configuracion_sugerencias_texto), "Please add the Finance Act.");
		suggestions.findViewById(R.id.configuracion_sugerencias_button).performClick();
		// Nothing is saved yet: a registered user's send first asks for confirmation.
		assertEquals(0, SuggestionTable.getCurrent().findAll().size());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		driver.waitUntil(() -> showing(R.string.TR_SE_HA_ENVIADO_CORRECTAMENTE_LA_SUGERENCIA));

		Suggestion sent = (Suggestion) SuggestionTable.getCurrent().findAll().get(0);
		// The stored email comes from the account, and spinner position 0 is saved as Suggestion.
		assertEquals("bob@example.com", sent.getEmail());
		assertEquals("Suggestion", sent.getSuggestionType().getName());
	}

	@Test
	public void theLibrarySelectionRequestsTheLawsOfAnotherCountry() {
		laws = driver.startToLawsHome();
		// The laws home's right header button opens the library selection.
		laws.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		LeyesSelectCountryActivity libraries = driver.follow(LeyesSelectCountryActivity.class);
		libraries.findViewById(R.id.leyes_select_country_boton_sugerencias).performClick();
		ConfiguracionSugerenciasActivity suggestions = driver.follow(ConfiguracionSugerenciasActivity.class);
		// The text is sent without a type choice, so the type comes from where the screen was
		// opened.
		type(suggestions.findViewById(R.id.configuracion_sugerencias_username), "ann@example.com");
		type(suggestions.findViewById(R.id.configuracion_sugerencias_texto), "The laws of Spain, please.");
		suggestions.findViewById(R.id.configuracion_sugerencias_button).performClick();
		driver.waitUntil(() -> showing(R.string.TR_SE_HA_ENVIADO_CORRECTAMENTE_LA_SUGERENCIA));

		Suggestion sent = (Suggestion) SuggestionTable.getCurrent().findAll().get(0);
		// Opened from the library selection, the suggestion is stored as Request new laws.
		assertEquals("Request new laws", sent.getSuggestionType().getName());
	}

	@Test
	public void theAdvancedReaderPreferenceChoosesTheViewer() {
		ConfiguracionMainActivity settings = openSettings();
		settings.findViewById(R.id.configuracion_main_activity_preferencias_item).performClick();
		RalbeVikPreferencesActivity preferences = driver.follow(RalbeVikPreferencesActivity.class);
		CheckBoxPreference fullViewer = (CheckBoxPreference) preferences.findPreference("KEY_USE_FULL_VIEWER");
		// The full viewer starts switched on.
		assertTrue(fullViewer.isChecked());
		ListView list = preferences.getListView();
		// Tapping item 1 of the preference list switches the full viewer off.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		assertFalse(RalbeVikApplicationCache.getInstance().useFullViewer());

		driver.back();
		// Two backs return from the preferences and the settings screens to the laws home.
		driver.back();
		// The Tenancy Act's consolidated text
		LeyesViewerActivity viewer = driver.addToMyLaws(laws, 1);
		WebView page = (WebView) viewer.findViewById(R.id.leyes_viewer_webview);
		// With the full viewer off, the light HTML page from the app's assets is loaded.
		assertEquals("file:///android_asset/LawViewer-Light.html", shadowOf(page).getLastLoadedUrl());
	}
}
