/*
 * Walks the subscription screens through the app's own activities with the device locale set to
 * British English. openPlans gives the two plan SKUs store prices before opening the plan list,
 * buyMonthlyPlan buys the first row, and aMonthPasses backdates the bought row and resets the
 * store, so that resuming the laws home routes to the renew screen. The tests then check the
 * prices, the row in force, a renewal found at the store, the download-data and plans options, and
 * converting the account. Free plans on the server are counted before and after, to prove exactly
 * one new account was registered.
 */
package com.ralbevik.lite.suscripciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.DownloadDataActivity;
import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.login.LoginActivity;
import com.ralbevik.lite.model.UserSuscription;
import com.ralbevik.lite.model.UserSuscriptionTable;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.zenmeren.vending.utils.IabHelper;
import com.zenmeren.vending.utils.Purchase;
import com.zenmeren.vending.utils.SkuDetails;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/**
 * Subscriptions: the plans of the user's country with their store prices, buying one, and the
 * renew screen that an expired plan leads to. The device is in the United Kingdom, whose library
 * the user takes and whose two plans are listed.
 */
@Config(qualifiers = "en-rGB")
public class SubscriptionTest extends AppTestCase {

	/**
	 * Long so that products such as 31 * DAY = 2,678,400,000 ms do not overflow an int.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final AppDriver driver = new AppDriver();

	/**
	 * Kept so later steps can resume the laws home after the plan has lapsed.
	 */
	private LeyesMainActivity laws;

	/** From the laws home to the plans, through the side menu. */
	private SuscriptionMainActivity openPlans() throws Exception {
		laws = driver.startToLawsHome();
		// Prices are registered before the plan screen opens, since its rows show store prices;
		// only these two SKUs get one.
		IabHelper.addTestSkuDetails(new SkuDetails("{\"productId\":\"ralbevik_monthly\",\"price\":\"£4.99\"}"));
		IabHelper.addTestSkuDetails(new SkuDetails("{\"productId\":\"ralbevik_yearly\",\"price\":\"£49.99\"}"));
		driver.chooseMenuOption("OPTION_SUSCRIPCION");
		return driver.follow(SuscriptionMainActivity.class);
	}

	private static Button buyButton(ListView plans, int position) {
		// Asks the adapter for a new view of that row, so this works whether or not the list has
		// laid out its children; the button's text is the price.
		return (Button) plans.getAdapter().getView(position, null, plans).findViewById(R.id.suscription_main_row_selected);
	}

	/** Buys the monthly plan (the first listed) and returns to the laws home once it is bought. */
	private void buyMonthlyPlan() throws Exception {
		final SuscriptionMainActivity plans = openPlans();
		IabHelper.setTestNextPurchaseBuys(true);
		// Row 0 is the monthly plan, as the price asserts in the first test confirm.
		buyButton((ListView) plans.findViewById(R.id.suscripcion_main_list), 0).performClick();
		// The plan screen finishes once the purchase is handled; waiting for that keeps later
		// steps after the row is stored.
		driver.waitUntil(plans::isFinishing);
	}

	@Test
	public void buysAPlanOfTheCountryAtItsStorePrice() throws Exception {
		final SuscriptionMainActivity plans = openPlans();
		ListView list = (ListView) plans.findViewById(R.id.suscripcion_main_list);
		assertEquals(2, list.getAdapter().getCount());
		View yearly = list.getAdapter().getView(1, null, list);
		assertEquals("Yearly", ((TextView) yearly.findViewById(R.id.suscription_main_row_item_name)).getText().toString());
		assertEquals("£49.99", buyButton(list, 1).getText().toString());
		assertEquals("£4.99", buyButton(list, 0).getText().toString());
		// Before buying, the new user is on the free plan, which does not count as subscribed.
		assertFalse(SuscripcionesControlManager.isUserSuscribed());

		IabHelper.setTestNextPurchaseBuys(true);
		buyButton(list, 0).performClick();
		driver.waitUntil(plans::isFinishing);

		UserSuscription inForce = SuscripcionesControlManager.getActiveUserSuscription();
		assertEquals("Monthly", inForce.getSuscription().getName());
		assertEquals("test-order-1", inForce.getAndroidOrderId());
		// Days from now to expiry, rounded: a fresh 30-day plan gives 30 even after some elapsed
		// ms, as 29.9999 rounds to 30.
		assertEquals(30, Math.round((inForce.getExpireDate().getTime() - System.currentTimeMillis()) / (double) DAY));
		assertTrue(SuscripcionesControlManager.isUserSuscribed());

		// The plans again: the one in force tells when it expires
		driver.closed();
		// Back at the laws home, the side menu opens the plan list a second time.
		driver.chooseMenuOption("OPTION_SUSCRIPCION");
		list = (ListView) driver.follow(SuscriptionMainActivity.class).findViewById(R.id.suscripcion_main_list);
		String monthly = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.suscription_main_row_item_description)).getText().toString();
		// Short date and medium time in the test locale; the row must use this same format for
		// endsWith to match.
		String expiry = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(inForce.getExpireDate());
		// The row text is passed as the message, so a failure shows what the row said.
		assertTrue(monthly, monthly.endsWith("\nExpires on " + expiry));
	}

	/**
	 * The plan bought runs out: its row expired yesterday, and the store either dropped the plan or
	 * still holds it, renewed, as bought a month ago.
	 */
	private void aMonthPasses(boolean renewedAtTheStore) throws Exception {
		// Moves the expiry of the last bought row to one day ago, now − 86,400,000 ms, and saves
		// it.
		UserSuscription plan = UserSuscriptionTable.getCurrent().getLastPurchased();
		long now = System.currentTimeMillis();
		plan.setExpireDate(new Date(now - DAY));
		plan.save();
		// The store's test state is reset before the optional purchase is added, so the renewed
		// case holds exactly one subscription purchase.
		IabHelper.resetTest();
		if (renewedAtTheStore) {
			// Bought 31 days ago, so one monthly period has already passed at the store.
			IabHelper.addTestPurchase("subs", new Purchase("{\"orderId\":\"test-order-1\",\"productId\":\"ralbevik_monthly\","
					+ "\"purchaseTime\":" + (now - 31 * DAY) + ",\"purchaseToken\":\"test-token-1\"}", ""));
		}
	}

	@Test
	public void anExpiredPlanLeadsToTheRenewScreenAndItsOptions() throws Exception {
		buyMonthlyPlan();
		aMonthPasses(false);
		// Resuming the laws home is what makes the app check the plan and open the renew screen.
		driver.resume(laws);

		final SuscriptionRenewActivity renew = driver.follow(SuscriptionRenewActivity.class);
		final View options = renew.findViewById(R.id.suscription_renew_container);
		// The options become visible only once the screen's checks finish, so the test waits for
		// that.
		driver.waitUntil(() -> options.getVisibility() == View.VISIBLE);
		driver.back();
		// Back is swallowed: the renew screen stays open.
		assertFalse(renew.isFinishing());

		renew.findViewById(R.id.suscription_renew_ver_download_data_button).performClick();
		DownloadDataActivity data = driver.follow(DownloadDataActivity.class);
		WebView page = (WebView) data.findViewById(R.id.download_data_webview);
		// The download page is the server root plus the current user's id.
		assertEquals(BackendServer.ROOT + "/download-data/" + LoginUtils.getCurrentUserID(), shadowOf(page).getLastLoadedUrl());
		driver.back();

		// Back on the renew screen, the checks run again before the options show.
		driver.waitUntil(() -> options.getVisibility() == View.VISIBLE);
		// The plans button leads back to the plan list.
		renew.findViewById(R.id.suscription_renew_show_plans_button).performClick();
		driver.follow(SuscriptionMainActivity.class);
	}

	@Test
	public void aPlanTheStoreRenewedClosesTheRenewScreen() throws Exception {
		buyMonthlyPlan();
		aMonthPasses(true);
		driver.resume(laws);

		final SuscriptionRenewActivity renew = driver.follow(SuscriptionRenewActivity.class);
		// Finding the renewed purchase at the store makes the renew screen close itself.
		driver.waitUntil(renew::isFinishing);
		UserSuscription inForce = SuscripcionesControlManager.getActiveUserSuscription();
		assertEquals("Monthly", inForce.getSuscription().getName());
		// From a purchase time 31 days back, the app's new expiry lies about 29 days ahead.
		assertEquals(29, Math.round((inForce.getExpireDate().getTime() - System.currentTimeMillis()) / (double) DAY));
	}

	/**
	 * Converting the account deletes it on the server and logs out clearing the data; the splash
	 * then registers one new anonymous user, on the free plan.
	 */
	@Test
	public void convertingTheAccountStartsAgainOnTheFreePlan() throws Exception {
		buyMonthlyPlan();
		aMonthPasses(false);
		driver.resume(laws);
		final SuscriptionRenewActivity renew = driver.follow(SuscriptionRenewActivity.class);
		final View options = renew.findViewById(R.id.suscription_renew_container);
		driver.waitUntil(() -> options.getVisibility() == View.VISIBLE);
		// Recorded before converting, to prove a different user afterwards.
		Long expiredUser = LoginUtils.getCurrentUserID();
		// Count of plans without end on the server before converting; exactly one more must
		// appear.
		int freePlans = freePlansGranted();

		renew.findViewById(R.id.suscription_renew_convert_account_button).performClick();
		// Converting asks for confirmation first; the positive button goes ahead.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The splash is opened with PERFORMING_LOGOUT set, that is, by the logout path.
		assertTrue(driver.follow(SplashActivity.class).getIntent().getBooleanExtra("PERFORMING_LOGOUT", false));
		driver.follow(LoginActivity.class);

		assertNotEquals(expiredUser, LoginUtils.getCurrentUserID());
		// one new account, registered once
		assertEquals(freePlans + 1, freePlansGranted());
		assertTrue(SuscripcionesControlManager.getActiveUserSuscription().getSuscription().isFree());
		// The new account has no bought plan, so nothing of it has expired.
		assertFalse(LoginUtils.hasCurrentBoughtSuscriptionExpired());
	}

	/**
	 * A registered account converted: the splash signs in again with its e-mail and password,
	 * which the server gave to a new account on the free plan.
	 */
	@Test
	public void aRegisteredAccountConvertedSignsInAgainOnTheFreePlan() throws Exception {
		laws = driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		// Logging out from the settings leads to the login form, used here to register an account.
		driver.follow(ConfiguracionMainActivity.class).findViewById(R.id.configuracion_main_activity_logout_item).performClick();
		LoginActivity register = driver.follow(LoginActivity.class);
		((EditText) register.findViewById(R.id.login_formulario_username)).setText("carol@example.com");
		((EditText) register.findViewById(R.id.login_formulario_password)).setText("secret1");
		((EditText) register.findViewById(R.id.login_formulario_password_repeat)).setText("secret1");
		((Spinner) register.findViewById(R.id.login_formulario_select_sessionexpiration_option)).setSelection(1);
		// Lets the spinner selection settle before the form is sent.
		driver.idle();
		register.findViewById(R.id.login_formulario_aceptar_btn).performClick();
		laws = driver.follow(LeyesMainActivity.class);
		driver.chooseMenuOption("OPTION_SUSCRIPCION");
		final SuscriptionMainActivity plans = driver.follow(SuscriptionMainActivity.class);
		IabHelper.setTestNextPurchaseBuys(true);
		// Row 0 is the monthly plan; the purchase is made to succeed first.
		buyButton((ListView) plans.findViewById(R.id.suscripcion_main_list), 0).performClick();
		driver.waitUntil(plans::isFinishing);
		// Then the registered account's plan lapses, as in the other tests.
		aMonthPasses(false);
		driver.resume(laws);
		final SuscriptionRenewActivity renew = driver.follow(SuscriptionRenewActivity.class);
		final View options = renew.findViewById(R.id.suscription_renew_container);
		driver.waitUntil(() -> options.getVisibility() == View.VISIBLE);
		Long expiredUser = LoginUtils.getCurrentUserID();

		renew.findViewById(R.id.suscription_renew_convert_account_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		driver.follow(SplashActivity.class);
		driver.follow(LoginActivity.class);
		assertNotEquals(expiredUser, LoginUtils.getCurrentUserID());
		// The same username as registered, yet under a different user id.
		assertEquals("carol@example.com", LoginUtils.getCurrentUsername());
		assertTrue(SuscripcionesControlManager.getActiveUserSuscription().getSuscription().isFree());
	}

	/** Plans without end on the server: each new account gets one, of the free plan. */
	private static int freePlansGranted() {
		int granted = 0;
		for (Map<String, String> row : BackendServer.rows("user_suscription")) {
			// A null expire_date marks a plan without end; bought plans carry a date.
			if (row.get("expire_date") == null) {
				granted++;
			}
		}
		return granted;
	}
}
