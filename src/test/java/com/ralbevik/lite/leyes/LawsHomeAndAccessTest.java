/*
 * These tests cover a free anonymous user in the laws home: the tree, the filter box, the choice
 * of library and the screen each kind of version opens. Each test starts at the laws home and
 * moves through the tree with tap(). tap() finds a row by the text rows() gives each TreeNode and
 * clicks it, then idles the driver so any activity it starts can be followed. Results are checked
 * in queued intents, the latest alert dialog, the resource ids of the drawables and the model
 * tables. The network and the store's answers are changed through the connectivity shadow and the
 * test switches of IabHelper. The package-visible helpers are shared with the advanced search
 * test.
 */
package com.ralbevik.lite.leyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawGroup;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.UserLawPurchaseTable;
import com.ralbevik.lite.model.UserLawVersionTable;
import com.ralbevik.lite.suscripciones.SuscriptionLeyesAvanzado;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.ralbevik.lite.util.LoginUtils;
import com.zenmeren.commons.adapter.tree.TreeNode;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.vending.utils.IabHelper;
import com.zenmeren.vending.utils.Purchase;
import com.zenmeren.vending.utils.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The laws (jobs 11 to 16) of a new anonymous user on the free plan, on a device in the United
 * Kingdom, whose library comes first: the laws home with its tree and filter box, the choice of
 * library, and opening a version by the access rules: the add screen and its download (with the
 * daily limit), the purchase of a paid law and the screen of a law for subscribers.
 */
@Config(qualifiers = "en-rGB")
public class LawsHomeAndAccessTest extends AppTestCase {

	/**
	 * Each test gets its own driver, because JUnit makes a new instance for each method.
	 */
	private final AppDriver driver = new AppDriver();


	@Test
	public void theLawsHomeShowsTheLibraryTreeWithTheKindOfEachLawAndFiltersIt() {
		LeyesMainActivity laws = driver.startToLawsHome();
		ListView tree = tree(laws);
		// When first shown, the tree lists only the collapsed groups.
		assertEquals(Arrays.asList("Civil law", "Public law"), rows(tree));

		// Each tap finds its row by name again, because expanding a row shifts the rows below it.
		tap(driver, tree, "Civil law");
		tap(driver, tree, "Public law");
		tap(driver, tree, "Tenancy Act");
		// The search-only Companies Act is not listed
		assertEquals(Arrays.asList("Civil law", "Tenancy Act", "Consolidated text 2020", "Original text 2015",
				"Consumer Rights Act", "Public law", "Data Protection Regulations", "Road Traffic Act"), rows(tree));
		// The row icon tells the kind of law: free, paid or for subscribers.
		assertEquals(R.drawable.leyes_buscar_libro_gratis, icon(tree, "Tenancy Act"));
		assertEquals(R.drawable.leyes_buscar_libro_pago, icon(tree, "Consumer Rights Act"));
		assertEquals(R.drawable.leyes_buscar_libro_suscripcion, icon(tree, "Data Protection Regulations"));

		// The free plan has no advanced search: the filter box shows instead
		assertEquals(View.GONE, laws.findViewById(R.id.leyes_main_advanced_search_container).getVisibility());
		// A filter hides the groups and versions, so only the matching laws are left.
		EditText filter = (EditText) laws.findViewById(R.id.leyes_main_search_edittext);
		filter.setText("act");
		assertEquals(Arrays.asList("Tenancy Act", "Consumer Rights Act", "Road Traffic Act"), rows(tree));
		filter.setText("zzz");
		assertEquals(Collections.emptyList(), rows(tree));
		// The typed text is folded as the names are: ñ stays ñ, in any case
		Law traffic = (Law) LawTable.getCurrent().findOneByPk(5L);
		traffic.setOfficialName("Ley de Tráfico de España");
		traffic.save();
		filter.setText("ESPAÑA");
		assertEquals(Arrays.asList("Road Traffic Act"), rows(tree));
		// Clearing the filter brings back the collapsed tree; the groups opened earlier are not
		// reopened.
		filter.setText("");
		assertEquals(Arrays.asList("Civil law", "Public law"), rows(tree));
	}

	@Test
	public void theUserChoosesAnotherLibraryAmongThoseWithFlagsAndFiltersItsLaws() {
		LeyesMainActivity laws = driver.startToLawsHome();
		// The right header button of the laws home opens the choice of library.
		laws.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		LeyesSelectCountryActivity countries = driver.follow(LeyesSelectCountryActivity.class);
		final ListView list = (ListView) countries.findViewById(R.id.leyes_select_country_listview);
		// The library of the device's country first, ticked as the user's
		final List<View> rows = new ArrayList<View>();
		// The rows are built once with getView and kept, so the wait and the click below act on
		// the same views.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		assertEquals("Laws of the United Kingdom", text(rows.get(0), R.id.leyes_select_country_row_item_text));
		assertEquals("Laws of Ireland", text(rows.get(1), R.id.leyes_select_country_row_item_text));
		assertEquals(R.drawable.leyes_seleccion_pais_checked, imageOf(rows.get(0), R.id.leyes_select_country_row_selected));
		assertEquals(R.drawable.leyes_seleccion_pais_unchecked, imageOf(rows.get(1), R.id.leyes_select_country_row_selected));
		// Flags load later; a row counts as flagged only when its image has become a
		// BitmapDrawable.
		driver.waitUntil(() -> flagShown(rows.get(0)) && flagShown(rows.get(1)));

		// A click on the second row finishes the activity, and returnResult hands its result to
		// the laws home, which then shows library 2's tree.
		list.performItemClick(rows.get(1), 1, list.getAdapter().getItemId(1));
		assertTrue(countries.isFinishing());
		driver.returnResult(countries, laws);
		assertEquals(Long.valueOf(2), LoginUtils.getCurrentUser().getLibraryId());
		assertEquals(Arrays.asList("Housing"), rows(tree(laws)));

		// Its law is found by its name in Irish too, accents and all
		((EditText) laws.findViewById(R.id.leyes_main_search_edittext)).setText("Cónaithe");
		// The row shows the English name, so the Irish text, accents included, must match another
		// name of the law.
		assertEquals(Arrays.asList("Residential Tenancies Act"), rows(tree(laws)));
	}

	@Test
	public void aFreeVersionIsAddedToMyLawsWithItsPagesOnlineAndThenOpensAtOnceEvenOffline() {
		LeyesMainActivity laws = driver.startToLawsHome();
		ListView tree = tree(laws);
		tap(driver, tree, "Civil law");
		tap(driver, tree, "Tenancy Act");
		tap(driver, tree, "Consolidated text 2020");
		LeyesAddMisLeyesActivity add = driver.follow(LeyesAddMisLeyesActivity.class);
		// Everything the add screen says about the version is read from a single TextView.
		String details = text(add.getWindow().getDecorView(), R.id.leyes_add_ley_info_version);
		assertTrue(details, details.contains("Tenancy Act 2015") && details.contains("Parliament")
				&& details.contains("Buy this law to keep it in My laws"));

		// Version 1 is loaded so My laws can be checked before and after the download.
		LawVersion version = (LawVersion) LawVersionTable.getCurrent().findOneByPk(1L);
		// The network info it returns is kept so it can be put back below.
		NetworkInfo network = offline();
		add.findViewById(R.id.leyes_add_ley_boton_enviar).performClick();
		// Offline, sending only shows the network error and adds nothing to My laws.
		assertEquals(I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK), dialogMessage());
		assertEquals(false, UserLawVersionTable.getCurrent().isAlreadyOnTable(version));

		shadowOf(connectivity()).setActiveNetworkInfo(network);
		add.findViewById(R.id.leyes_add_ley_boton_enviar).performClick();
		// Online, the viewer starts with LAW_ID 1 and the add screen finishes.
		assertEquals(1L, started(driver, LeyesViewerActivity.class).getLongExtra("LAW_ID", 0));
		assertTrue(add.isFinishing());
		assertTrue(UserLawVersionTable.getCurrent().isAlreadyOnTableAndDownloaded(version));
		Criteria pages = new Criteria(LawPageTable.getCurrent());
		pages.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, 1L);
		// The six pages of version 1 must be stored, which is what lets it open offline.
		assertEquals(6, LawPageTable.getCurrent().countWithCriteria(pages));

		// Downloaded, it opens even offline
		offline();
		// A version already downloaded opens straight in the viewer, without the add screen or the
		// network.
		tap(driver, tree, "Consolidated text 2020");
		assertEquals(1L, started(driver, LeyesViewerActivity.class).getLongExtra("LAW_ID", 0));
	}

	@Test
	public void theFreePlanAddsThreeLawsADayAndThenOffersThePlans() {
		LeyesMainActivity laws = driver.startToLawsHome();
		ListView tree = tree(laws);
		tap(driver, tree, "Civil law");
		tap(driver, tree, "Tenancy Act");
		// The second group and its Road Traffic Act are expanded as well, so that all four
		// versions tapped below are rows of the tree.
		tap(driver, tree, "Public law");
		tap(driver, tree, "Road Traffic Act");
		for (String version : new String[] { "Consolidated text 2020", "Original text 2015", "Consolidated text 2022" }) {
			tap(driver, tree, version);
			// started() takes each viewer intent off the queue, so the next follow finds the next
			// add screen.
			driver.follow(LeyesAddMisLeyesActivity.class).findViewById(R.id.leyes_add_ley_boton_enviar).performClick();
			started(driver, LeyesViewerActivity.class);
		}
		tap(driver, tree, "Original text 1988");
		LeyesAddMisLeyesActivity add = driver.follow(LeyesAddMisLeyesActivity.class);
		// The fourth add of the day is refused with the daily-limit message.
		add.findViewById(R.id.leyes_add_ley_boton_enviar).performClick();
		assertEquals(I18nUtils.getTranslatedResource(R.string.TR_HA_AGOTADO_EL_NUMERO_MAXIMO_DE_DESCARGAS_POR_DIA_PARA_AUMENTAR_EL_NUMERO_CAMBIE_DE_SUSCRIPCION),
				dialogMessage());
		// The dialog's positive button leads to the plans.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		driver.follow(SuscriptionMainActivity.class);
		LawVersion fourth = (LawVersion) LawVersionTable.getCurrent().findOneByPk(8L);
		// The version with primary key 8 must not be in My laws after the refusal.
		assertEquals(false, UserLawVersionTable.getCurrent().isAlreadyOnTable(fourth));
	}

	@Test
	public void aPaidLawIsBoughtInTheStoreAndOpens() throws Exception {
		// The law's product and price must be known to the test store before the purchase screen
		// asks for them.
		IabHelper.addTestSkuDetails(new SkuDetails("{\"productId\":\"law_consumer_rights_act\",\"price\":\"£1.99\"}"));
		LeyesMainActivity laws = driver.startToLawsHome();
		ListView tree = tree(laws);
		tap(driver, tree, "Civil law");
		tap(driver, tree, "Consumer Rights Act");
		tap(driver, tree, "Consolidated text 2019");
		final LeyesCompraActivity buy = driver.follow(LeyesCompraActivity.class);
		final Button button = (Button) buy.findViewById(R.id.leyes_comprar_boton_enviar);
		// The buy button's text ends with the price only after the store details have loaded.
		driver.waitUntil(() -> button.getText().toString().endsWith("£1.99"));

		// The store doesn't sell: nothing is bought
		button.performClick();
		// The store's next purchase has not been set to succeed, so the first click must end in
		// this error and buy nothing.
		final String error = I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_INESPERADO_REALIZANDO_LA_PETICION);
		driver.waitUntil(() -> error.equals(dialogMessage()));
		Law law = (Law) LawTable.getCurrent().findOneByPk(2L);
		assertEquals(false, UserLawPurchaseTable.getCurrent().isLawAlreadyBought(buy, law));
		// The dialog is dismissed, because dialogMessage() would otherwise keep returning the old
		// message while it shows.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		IabHelper.setTestNextPurchaseBuys(true);
		button.performClick();
		// Once bought, the viewer starts with LAW_ID 3 and the purchase screen finishes.
		assertEquals(3L, started(driver, LeyesViewerActivity.class).getLongExtra("LAW_ID", 0));
		assertTrue(buy.isFinishing());
		assertTrue(UserLawPurchaseTable.getCurrent().isLawAlreadyBought(buy, law));
	}

	@Test
	public void aLawBoughtOnAnotherDeviceIsRestoredWhenItsPurchaseScreenOpens() throws Exception {
		// An earlier in-app purchase of the same product is put in the test store, as if it had
		// been bought on another device.
		IabHelper.addTestPurchase("inapp", new Purchase("{\"productId\":\"law_consumer_rights_act\",\"orderId\":\"order-1\","
				+ "\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", ""));
		LeyesMainActivity laws = driver.startToLawsHome();
		ListView tree = tree(laws);
		tap(driver, tree, "Civil law");
		tap(driver, tree, "Consumer Rights Act");
		tap(driver, tree, "Consolidated text 2019");
		final LeyesCompraActivity buy = driver.follow(LeyesCompraActivity.class);
		// The purchase screen finishes by itself once it finds the purchase, with no click.
		driver.waitUntil(buy::isFinishing);
		driver.returnResult(buy, laws);
		// Back in the laws home, the add screen opens for version 3.
		assertEquals(3L, driver.follow(LeyesAddMisLeyesActivity.class).getIntent().getLongExtra("LAW_VERSION_ID", 0));
		assertTrue(UserLawPurchaseTable.getCurrent().isLawAlreadyBought(buy, (Law) LawTable.getCurrent().findOneByPk(2L)));
	}

	@Test
	public void aLawForSubscribersShowsItsOfferAndLeadsToThePlans() {
		LeyesMainActivity laws = driver.startToLawsHome();
		ListView tree = tree(laws);
		tap(driver, tree, "Public law");
		tap(driver, tree, "Data Protection Regulations");
		tap(driver, tree, "Consolidated text 2021");
		// A subscribers-only version opens the offer screen instead of the add screen.
		SuscriptionLeyesAvanzado offer = driver.follow(SuscriptionLeyesAvanzado.class);
		String details = text(offer.getWindow().getDecorView(), R.id.suscription_info_version);
		assertTrue(details, details.contains("Data Protection Regulations 2018") && details.contains("Government")
				&& details.contains("only available to subscribers"));

		// The offer's button starts the plans and finishes the offer screen.
		offer.findViewById(R.id.suscription_suscripcion_enviar).performClick();
		started(driver, SuscriptionMainActivity.class);
		assertTrue(offer.isFinishing());
	}

	/** The next activity the app starts, which must be of the class given; it is not opened. */
	static Intent started(AppDriver driver, Class<?> expected) {
		// A lambda can't assign a local variable, so a one-element array holds the intent it polls
		// for.
		final Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent from the queue, so each call waits for a later
		// start.
		driver.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** Takes the device's network away; returns it. */
	private static NetworkInfo offline() {
		// The current network is read first so the caller can restore it.
		NetworkInfo network = connectivity().getActiveNetworkInfo();
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		return network;
	}

	/** The message of the alert dialog on screen, or null. */
	static String dialogMessage() {
		// The latest dialog may already have been dismissed, and then the result is null, not its
		// message.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? String.valueOf(shadowOf(dialog).getMessage()) : null;
	}

	static ListView tree(LeyesMainActivity laws) {
		return (ListView) laws.findViewById(R.id.leyes_main_search_listview);
	}

	/** What each row of the tree shows: a group's title, a law's name, a version's title. */
	static List<String> rows(ListView tree) {
		// The rows are read from the adapter on each call, so they follow the current expansion
		// and filter.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < tree.getAdapter().getCount(); i++) {
			rows.add(name(((TreeNode) tree.getAdapter().getItem(i)).getTreeObject()));
		}
		return rows;
	}

	/** Taps the row of the tree that shows the name (its first) and runs what that starts. */
	static void tap(AppDriver driver, ListView tree, String name) {
		// indexOf finds the first row with that name, and the assertion message names the text
		// that was not found.
		int row = rows(tree).indexOf(name);
		assertTrue(name, row >= 0);
		// The row's position is used as its id too.
		tree.performItemClick(tree.getAdapter().getView(row, null, tree), row, row);
		driver.idle();
	}

	private static int icon(ListView tree, String name) {
		int row = rows(tree).indexOf(name);
		// The resource id comes from the drawable's shadow, which records the id it was created
		// from.
		return imageOf(tree.getAdapter().getView(row, null, tree), R.id.leyes_main_row_item_icon);
	}

	/**
	 * An object that is neither a LawGroup nor a Law is cast to LawVersion, so any other type
	 * throws.
	 */
	private static String name(Object object) {
		if (object instanceof LawGroup) {
			return ((LawGroup) object).getTitle();
		} else if (object instanceof Law) {
			return ((Law) object).getName();
		}
		return ((LawVersion) object).getTitle();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int imageOf(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static boolean flagShown(View row) {
		return ((ImageView) row.findViewById(R.id.leyes_select_country_row_flag)).getDrawable() instanceof BitmapDrawable;
	}
}
