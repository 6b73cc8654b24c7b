/*
 * Every test here first subscribes to the monthly plan and then uses the advanced search, which
 * replaces the filter box on the laws home. subscribe() registers the monthly product's price with
 * the test store and reaches the plans screen from a subscribers-only version. It then makes the
 * store's next purchase succeed and buys the plan. search() opens the form, fills the name, clicks
 * every situation row and sends, and the results are read as group titles of the
 * ExpandableListView. Waiting, following and resuming activities go through the one AppDriver, and
 * the helpers started, dialogMessage, tap and tree are reused from the laws home test.
 */
package com.ralbevik.lite.leyes;

import static com.ralbevik.lite.leyes.LawsHomeAndAccessTest.dialogMessage;
import static com.ralbevik.lite.leyes.LawsHomeAndAccessTest.started;
import static com.ralbevik.lite.leyes.LawsHomeAndAccessTest.tap;
import static com.ralbevik.lite.leyes.LawsHomeAndAccessTest.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.suscripciones.SuscriptionLeyesAvanzado;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.vending.utils.IabHelper;
import com.zenmeren.vending.utils.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The advanced search (job 17), which only paid plans include: the user first subscribes from a
 * law for subscribers (jobs 16 and 40, the store's test purchase), then searches the library's
 * catalogue on the server, sees more results and opens a law that only the server had.
 */
@Config(qualifiers = "en-rGB")
public class AdvancedSearchTest extends AppTestCase {

	/**
	 * JUnit builds a new instance for each test method, so each test gets a fresh driver.
	 */
	private final AppDriver driver = new AppDriver();


	@Test
	public void aSubscriberSearchesSeesMoreResultsAndOpensALawOnlyTheServerHad() throws Exception {
		// The term "20" must give exactly three laws on the first page and one more on the next,
		// which the two assertions below depend on.
		LeyesBuscadorAvanzadoResultActivity results = search(subscribe(), "20");
		final ExpandableListView list = results(results);
		assertEquals(Arrays.asList("Companies Act", "Consumer Rights Act", "Data Protection Regulations"), laws(list));

		// The list view stays the same object while the next page is appended, so laws(list) reads
		// the grown adapter again.
		moreResults(results);
		assertEquals(Arrays.asList("Companies Act", "Consumer Rights Act", "Data Protection Regulations", "Tenancy Act"),
				laws(list));

		// The Companies Act has no versions here: they are asked for when it opens
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The adapter is read after the group click; the wait below polls until group 0 is
		// expanded and holds exactly one version, because those versions only arrive after the
		// click.
		final ExpandableListAdapter adapter = list.getExpandableListAdapter();
		driver.waitUntil(() -> list.isGroupExpanded(0) && adapter.getChildrenCount(0) == 1);
		// The only version is tapped, which leads to the add screen; sending there starts the
		// viewer.
		adapter.getChildView(0, 0, true, null, list).performClick();
		LeyesAddMisLeyesActivity add = driver.follow(LeyesAddMisLeyesActivity.class);
		add.findViewById(R.id.leyes_add_ley_boton_enviar).performClick();
		// started() only reads the queued intent, so the viewer itself is never created here.
		assertEquals(5L, started(driver, LeyesViewerActivity.class).getLongExtra("LAW_ID", 0));
	}

	@Test
	public void aSearchWithoutResultsSaysSo() throws Exception {
		// With nothing typed but "Magna Carta" and no situation clicked, the form is sent as it
		// opened.
		LeyesBuscadorAvanzado form = openForm(subscribe());
		((EditText) form.findViewById(R.id.leyes_buscador_avanzado_block_a_text)).setText("Magna Carta");
		form.findViewById(R.id.leyes_buscador_avanzado_enviar).performClick();
		final String noResults = I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_RESULTADOS);
		// The wait ends only once the showing dialog carries the translated no-results text.
		driver.waitUntil(() -> noResults.equals(dialogMessage()));
		// No results activity was queued, so the form stays where it is.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void theNextPageKeepsTheSearchAfterTheStoreAccountIsChecked() throws Exception {
		LeyesBuscadorAvanzadoResultActivity results = search(subscribe(), "20");
		final ExpandableListView list = results(results);

		// From a law of the results the user looks at the plans and tries to buy another one
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		// There is no wait between the click and reading the child here, so group 1 must already
		// have its version in the adapter right after the click.
		list.getExpandableListAdapter().getChildView(1, 0, true, null, list).performClick();
		LeyesAddMisLeyesActivity add = driver.follow(LeyesAddMisLeyesActivity.class);
		// The subscription box on the add screen leads to the plans, the path by which the store
		// account is checked.
		add.findViewById(R.id.leyes_comprar_info_suscripcion_container).performClick();
		SuscriptionMainActivity plans = driver.follow(SuscriptionMainActivity.class);
		// Nothing tells the store that this purchase succeeds, so the transaction error dialog is
		// expected.
		buyPlan(plans, "Yearly");
		final String error = I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_AL_PROCESAR_LA_TRANSACCION);
		driver.waitUntil(() -> error.equals(dialogMessage()));
		// Backing out of the plans and the add screen, and then resuming the results, puts the
		// results activity in front again before it asks for its next page.
		plans.onBackPressed();
		add.onBackPressed();
		driver.resume(results);

		// The next page must bring the same fourth law as in the first test, which shows that the
		// search terms outlived the store check.
		moreResults(results);
		assertEquals(Arrays.asList("Companies Act", "Consumer Rights Act", "Data Protection Regulations", "Tenancy Act"),
				laws(list));
	}

	/**
	 * From the laws home, a law for subscribers offers the plans, and the user buys the monthly
	 * one in the store; back home, the advanced search replaces the filter box.
	 */
	private LeyesMainActivity subscribe() throws Exception {
		// The monthly product and its price must be known to the test store before the plans
		// screen lists the plans.
		IabHelper.addTestSkuDetails(new SkuDetails("{\"productId\":\"ralbevik_monthly\",\"price\":\"£4.99\"}"));
		LeyesMainActivity laws = driver.startToLawsHome();
		ListView tree = tree(laws);
		tap(driver, tree, "Public law");
		tap(driver, tree, "Data Protection Regulations");
		tap(driver, tree, "Consolidated text 2021");
		// A version for subscribers opens the offer screen, not the add screen.
		SuscriptionLeyesAvanzado offer = driver.follow(SuscriptionLeyesAvanzado.class);
		offer.findViewById(R.id.suscription_suscripcion_enviar).performClick();
		SuscriptionMainActivity plans = driver.follow(SuscriptionMainActivity.class);
		// Without this, the store refuses the purchase, as in the next-page test.
		IabHelper.setTestNextPurchaseBuys(true);
		buyPlan(plans, "Monthly");
		// The plans screen finishes only on success; the laws home is then resumed so it shows the
		// paid plan's search box.
		driver.waitUntil(plans::isFinishing);
		driver.resume(laws);
		assertEquals(View.VISIBLE, laws.findViewById(R.id.leyes_main_advanced_search_container).getVisibility());
		assertEquals(View.GONE, laws.findViewById(R.id.leyes_main_searchbox_container).getVisibility());
		return laws;
	}

	/**
	 * Rows come from getView with no convertView, so each is a new view whose click listener is
	 * triggered directly.
	 */
	private void buyPlan(SuscriptionMainActivity plans, String name) {
		final ListView list = (ListView) plans.findViewById(R.id.suscripcion_main_list);
		// The list is polled until it has more than one row, so the plans have loaded before the
		// names are compared.
		driver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		// Every row whose name matches is clicked, so no match means no click and no error; idle()
		// then runs the work the click queued.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (name.equals(((TextView) row.findViewById(R.id.suscription_main_row_item_name)).getText().toString())) {
				row.findViewById(R.id.suscription_main_row_selected).performClick();
			}
		}
		driver.idle();
	}

	private LeyesBuscadorAvanzado openForm(LeyesMainActivity laws) {
		// Tapping the advanced search box, visible only after subscribe(), opens the form.
		laws.findViewById(R.id.leyes_main_advanced_search_container).performClick();
		return driver.follow(LeyesBuscadorAvanzado.class);
	}

	/** Searches a text in the names of laws in force or repealed. */
	private LeyesBuscadorAvanzadoResultActivity search(LeyesMainActivity laws, String name) {
		LeyesBuscadorAvanzado form = openForm(laws);
		((EditText) form.findViewById(R.id.leyes_buscador_avanzado_block_a_text)).setText(name);
		// Each situation row is clicked once, whatever its state was before.
		ViewGroup situations = (ViewGroup) form.findViewById(R.id.leyes_buscador_avanzado_block_d_list);
		for (int i = 0; i < situations.getChildCount(); i++) {
			situations.getChildAt(i).performClick();
		}
		form.findViewById(R.id.leyes_buscador_avanzado_enviar).performClick();
		return driver.follow(LeyesBuscadorAvanzadoResultActivity.class);
	}

	private void moreResults(LeyesBuscadorAvanzadoResultActivity results) {
		// The next-page button must be visible, or the assertion fails before anything is clicked.
		final View more = results.findViewById(R.id.leyes_buscador_avanzado_result_next_page);
		assertEquals(View.VISIBLE, more.getVisibility());
		// The group count taken before the click is the baseline; the wait ends only when the
		// count grows past it.
		final int before = results(results).getExpandableListAdapter().getGroupCount();
		more.performClick();
		driver.waitUntil(() -> results(results).getExpandableListAdapter().getGroupCount() > before);
	}

	/**
	 * The results list is looked up anew on each call, so it can be used again after the activity
	 * is resumed.
	 */
	private static ExpandableListView results(LeyesBuscadorAvanzadoResultActivity results) {
		return (ExpandableListView) results.findViewById(R.id.leyes_buscador_avanzado_result_listview);
	}

	/** The laws the results list, by the name each shows. */
	private static List<String> laws(ExpandableListView list) {
		List<String> names = new ArrayList<String>();
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			// Each group must be a Law, or the cast throws.
			names.add(((Law) adapter.getGroup(i)).getTitleForAdvancedSearch());
		}
		return names;
	}
}
