/*
 * These tests drive the law viewer from the laws home, as a reader would. They reach it through
 * openLaw, and openViewer also loads the first page and closes the help. Because no WebView runs
 * here, the tests call the WebViewClient's onPageFinished themselves. They read the app's side
 * through the bridge object registered as "ViewerInterface" and through the last URL loaded, which
 * also holds the scripts the app sends. Taps and swipes are built as MotionEvents. showMenu taps
 * again on a real clock until the delayed menu shows. Changes to the account are checked on the
 * backend by signing in with an HTTP request and reading a field from the XML it answers.
 */
package com.ralbevik.lite.leyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.activities.MenuTabsActivity;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageBookmark;
import com.ralbevik.lite.model.LawPageBookmarkTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.preferences.RalbeVikPreferencesActivity;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.ralbevik.lite.util.JavaScriptViewerInterface;
import com.ralbevik.lite.util.LoginUtils;
import com.zenmeren.commons.adapter.tree.TreeNode;
import com.zenmeren.vending.utils.IabHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The law viewer as its reader uses it (jobs 18, 19, 22 to 25), on the first law of the library,
 * opened from the laws home as the user opens it. The page's JavaScript doesn't run here: the
 * test plays the WebView and the page, and reads what the app asked the page to run.
 */
public class LeyesViewerTest extends AppTestCase {

	@Test
	public void readsTheLawPageByPage() {
		AppDriver driver = new AppDriver();
		// openLaw stops at the viewer just started, so the load of the page is played below.
		LeyesViewerActivity viewer = openLaw(driver, driver.startToLawsHome(), false);
		// The first thing the viewer loads is the asset page of the full reader.
		assertEquals("file:///android_asset/LawViewer.html", lastJavascript(viewer));
		// The page may say it has loaded twice before the viewer is configured
		WebView webView = webView(viewer);
		shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		// pageLoaded calls onPageFinished again and waits until the bridge holds the HTML of a
		// page.
		pageLoaded(driver, viewer);

		assertTrue(page(viewer).getHtmlToLoad().contains("<h1>Residential Tenancies Act 2004</h1>"));
		assertEquals("masterPage", page(viewer).getBodyClassStyle());
		// The indicator shows the current page, a slash, a line break and the total: page 1 of 6.
		assertEquals("1/\n6", text(viewer, R.id.leyes_viewer_page_indicator));
		// The help overlay shows at the first opening, and a tap on it hides it.
		View help = viewer.findViewById(R.id.leyes_viewer_helpoverlay);
		assertEquals(View.VISIBLE, help.getVisibility());
		touch(help, 100, 100);
		assertEquals(View.GONE, help.getVisibility());

		// On the first page, going back only shows a toast.
		viewer.findViewById(R.id.leyes_viewer_previous_page).performClick();
		assertEquals("You are on the first page of the document", ShadowToast.getTextOfLatestToast());
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		assertEquals("indexPage", page(viewer).getBodyClassStyle());
		assertTrue(page(viewer).getHtmlToLoad().contains("Part 1. General provisions"));
		// A swipe from x 300 to x 50 moves one page on, from the index (page 2) to page 3.
		swipe(webView(viewer), 300, 60);
		assertEquals("contentPage", page(viewer).getBodyClassStyle());
		assertTrue(page(viewer).getHtmlToLoad().contains("Section 1. Purpose"));
		assertEquals("3/\n6", text(viewer, R.id.leyes_viewer_page_indicator));

		showMenu(driver, viewer);
		assertEquals("RESIDENTIAL TENANCIES ACT", text(viewer, R.id.lvmp_ley_title));
		// The page's header
		assertEquals("PART 1. GENERAL PROVISIONS", text(viewer, R.id.lvmp_page_title));
	}

	/**
	 * With the advanced reader turned off in the preferences, the viewer loads its light page, and
	 * its menu has no underline colours.
	 */
	@Test
	public void readsInTheLightViewer() {
		AppDriver driver = new AppDriver();
		driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		ConfiguracionMainActivity settings = driver.follow(ConfiguracionMainActivity.class);
		settings.findViewById(R.id.configuracion_main_activity_preferencias_item).performClick();
		RalbeVikPreferencesActivity preferences = driver.follow(RalbeVikPreferencesActivity.class);
		ListView items = preferences.getListView();
		// The preference at position 1 is clicked once, before going back and returning to the
		// laws.
		driver.click(items, 1);
		driver.back();
		driver.chooseMenuOption("OPTION_LEYES");

		LeyesViewerActivity viewer = openLaw(driver, driver.follow(LeyesMainActivity.class), false);
		// The viewer now loads the light asset page, not the full one.
		assertEquals("file:///android_asset/LawViewer-Light.html", lastJavascript(viewer));
		read(driver, viewer);
		assertTrue(page(viewer).getHtmlToLoad().contains("<h1>Residential Tenancies Act 2004</h1>"));
		showMenu(driver, viewer);
		// In the light viewer the underline button is gone from the menu.
		assertEquals(View.GONE, viewer.findViewById(R.id.lvml_btn_underline).getVisibility());
	}

	/**
	 * Text size and colours from color_entity; a background the colour of the text is refused;
	 * closing the settings sends them to the account.
	 */
	@Test
	public void settingsChangeTheTextAndColoursAndReachTheAccount() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, false);
		showMenu(driver, viewer);
		viewer.findViewById(R.id.lvml_btn_textoptions).performClick();
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.leyes_viewer_settings_overlay).getVisibility());
		// A colour never chosen is its type's default: the titles' is Red, the first listed
		ViewGroup titles = (ViewGroup) viewer.findViewById(R.id.lvsm_titulocol_list);
		assertEquals(View.INVISIBLE, titles.getChildAt(0).findViewById(R.id.sci_border).getVisibility());

		// After two increases the script sets the font to 20px, and the account later shows text
		// size "2".
		viewer.findViewById(R.id.lvsm_size_increaseBtn).performClick();
		viewer.findViewById(R.id.lvsm_size_increaseBtn).performClick();
		assertTrue(lastJavascript(viewer).contains("body{font-size:20px;}"));

		// Background palette: white (chosen), sepia, dark grey; the text is dark grey
		ViewGroup backgrounds = (ViewGroup) viewer.findViewById(R.id.lvsm_fondocol_list);
		// There are three background swatches; tapChild taps their centres through the list, not
		// the children's click handlers.
		assertEquals(3, backgrounds.getChildCount());
		tapChild(backgrounds, 2);
		// Index 2 is the text's own colour, so it is refused with a dialog and nothing is applied.
		assertEquals("The text and background colours must be different", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		tapChild(backgrounds, 1);
		// The sepia swatch is applied to the page by script and stored as the user's background
		// colour id, 6.
		assertTrue(lastJavascript(viewer).contains("background-color:#dbd4b5;"));
		assertEquals(Long.valueOf(6), LoginUtils.getCurrentUser().getBackgroundColorId());

		// A tap on the page closes the settings.
		touch(webView(viewer), 160, 240);
		assertEquals(View.GONE, viewer.findViewById(R.id.leyes_viewer_settings_overlay).getVisibility());
		final long userId = LoginUtils.getCurrentUserID();
		final String password = LoginUtils.getLastPassword();
		// The account on the server updates later, so its text size is polled; the background is
		// read once it has arrived.
		driver.waitUntil(() -> "2".equals(accountField(userId, password, "text_size")));
		assertEquals("6", accountField(userId, password, "background_color_id"));
	}

	@Test
	public void sharesThePageByEmail() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, false);
		// Two next pages bring the reader to page 3, whose text goes into the mail.
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		showMenu(driver, viewer);
		viewer.findViewById(R.id.lvml_btn_share).performClick();
		popup().findViewById(R.id.lvms_email_container).performClick();

		// The share starts a chooser, and the mail itself is its EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The subject is the law's name with the version's title in parentheses.
		assertEquals("Residential Tenancies Act (Consolidated text 2019)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		assertTrue(body, body.contains("I am reading this page of Residential Tenancies Act (Consolidated text 2019):"));
		assertTrue(body, body.contains("This Act regulates tenancies of dwellings let for rent."));
		assertTrue(body, body.contains("Read it with RalbeVik: http://127.0.0.1:18080/app"));
	}

	@Test
	public void bookmarksPages() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, false);
		showMenu(driver, viewer);
		View bookmark = viewer.findViewById(R.id.lvmh_header_right_button);
		View bookmarked = viewer.findViewById(R.id.lvmp_marker_sel);
		// The header's right button bookmarks the page shown, and the marker appears for it.
		bookmark.performClick();
		assertEquals(View.VISIBLE, bookmarked.getVisibility());
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		// The marker follows the page, so it hides on page 2, which is not bookmarked yet.
		assertEquals(View.GONE, bookmarked.getVisibility());
		bookmark.performClick();
		assertEquals(2, bookmarkedPages().size());

		// Tapping the marker on page 2 removes that bookmark, so only the first page's bookmark,
		// 701, is left and the bookmark button shows again.
		bookmarked.performClick();
		assertEquals(View.VISIBLE, bookmark.getVisibility());
		assertEquals(Arrays.asList(701L), bookmarkedPages());
	}

	/**
	 * A term found on several pages opens the viewer at the page chosen, the term in bold; a term
	 * of no letters finds nothing.
	 */
	@Test
	public void searchesTheLaw() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, false);
		showMenu(driver, viewer);
		viewer.findViewById(R.id.lvml_btn_search).performClick();
		// The search button in the menu opens the in-law search activity.
		final LeyBuscarActivity search = driver.follow(LeyBuscarActivity.class);

		final ListView results = (ListView) search.findViewById(R.id.ley_buscar_lista);
		((TextView) search.findViewById(R.id.ley_buscar_top_field_text)).setText("rent");
		// Clicking the field's cancel button is what starts the search here.
		search.findViewById(R.id.ley_buscar_top_field_cancel).performClick();
		driver.waitUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
		// "rent" is found on four pages, and the cache keeps it as the last term searched.
		assertEquals(4, results.getAdapter().getCount());
		assertEquals(Arrays.asList("rent"), RalbeVikApplicationCache.getInstance().getLastInLawSearchedTerms());

		((TextView) search.findViewById(R.id.ley_buscar_top_field_text)).setText("?!");
		search.findViewById(R.id.ley_buscar_top_field_cancel).performClick();
		// The progress dialog is the latest dialog while the search runs, so the wait lasts until
		// another dialog replaces it.
		driver.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("No results", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A term made only of punctuation clears the results and says so.
		assertEquals(0, results.getAdapter().getCount());

		((TextView) search.findViewById(R.id.ley_buscar_top_field_text)).setText("review");
		search.findViewById(R.id.ley_buscar_top_field_cancel).performClick();
		driver.waitUntil(() -> results.getAdapter().getCount() > 0);
		// The first result for "review" opens a new viewer at page 706, which is page 6 of 6.
		driver.click(results, 0);
		LeyesViewerActivity found = driver.follow(LeyesViewerActivity.class);
		assertEquals(706L, found.getIntent().getLongExtra(LeyesViewerActivity.EXTRA_KEY_LAW_PAGE_ID, 0));
		pageLoaded(driver, found);
		String html = page(found).getHtmlToLoad();
		// The term may be wrapped in several bold spans, so the pattern allows repeated opening
		// and closing tags around "review" inside "reviewed".
		assertTrue(html, Pattern.compile("Rent may be (<span style=\"font-weight:bold;\" id=\"searched_text\">)+review(</span>)+ed").matcher(html).find());
		assertEquals("6/\n6", text(found, R.id.leyes_viewer_page_indicator));
	}

	/**
	 * The index tab lists the parts of the law (its Summary left out), opens a part and goes to the
	 * section chosen.
	 */
	@Test
	public void goesToAPageFromTheIndex() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, false);
		showMenu(driver, viewer);
		// The header's centre-right button opens the tabs, and the index list is the tab's current
		// activity.
		viewer.findViewById(R.id.lvmh_header_center_right_button).performClick();
		MenuTabsActivity tabs = driver.follow(MenuTabsActivity.class);
		final LeyIndiceFakeListActivity index = (LeyIndiceFakeListActivity) tabs.getLocalActivityManager().getCurrentActivity();
		final ListView rows = (ListView) index.findViewById(R.id.ley_indice_list);
		driver.waitUntil(() -> rows.getAdapter() != null);
		// At first only the parts are listed.
		assertEquals(Arrays.asList("Part 1. General provisions", "Part 2. Rent"), titles(rows));

		driver.click(rows, 0);
		// Opening Part 1 inserts its two sections below it, giving four rows.
		driver.waitUntil(() -> rows.getAdapter().getCount() == 4);
		assertEquals(Arrays.asList("Part 1. General provisions", "Section 1. Purpose", "Section 2. Definitions", "Part 2. Rent"), titles(rows));
		// Row 2 is Section 2, which opens a new viewer at page 4 of 6.
		driver.click(rows, 2);
		LeyesViewerActivity section = driver.follow(LeyesViewerActivity.class);
		pageLoaded(driver, section);
		assertTrue(page(section).getHtmlToLoad().contains("Section 2. Definitions"));
		assertEquals("4/\n6", text(section, R.id.leyes_viewer_page_indicator));
	}

	private static List<String> titles(ListView rows) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Each row is a TreeNode whose object must be a LawPage, or the cast throws.
			titles.add(((LawPage) ((TreeNode) rows.getAdapter().getItem(i)).getTreeObject()).getTitle());
		}
		return titles;
	}

	private static List<Long> bookmarkedPages() {
		List<Long> pages = new ArrayList<Long>();
		// Every stored bookmark is listed in the order findAll returns, with no filter by law.
		for (LawPageBookmark bookmark : LawPageBookmarkTable.getCurrent().findAll()) {
			pages.add(bookmark.getLawPageId());
		}
		return pages;
	}

	// The path to the viewer and the page's part

	/**
	 * From the app's start to the viewer of the first version of the first law of the library, as
	 * the user opens it: the laws tree, the version, "add to my laws" (which downloads its pages)
	 * and the viewer, which shows the first page; with a plan that has underlines and notes bought
	 * first, through the app's purchase path from the add screen, when asked.
	 */
	static LeyesViewerActivity openViewer(AppDriver driver, boolean buyPlan) {
		// The viewer is returned with its first page loaded and the help closed.
		LeyesViewerActivity viewer = openLaw(driver, driver.startToLawsHome(), buyPlan);
		read(driver, viewer);
		return viewer;
	}

	/** From the laws home to the viewer just started, as openViewer. */
	static LeyesViewerActivity openLaw(AppDriver driver, LeyesMainActivity laws, boolean buyPlan) {
		ListView tree = (ListView) laws.findViewById(R.id.leyes_main_search_listview);
		// The walk clicks each collapsed row and moves down one row; expanding a row puts its
		// children right after it. From a collapsed tree, row 0 (the group) is expanded and row 1
		// (its first law) is expanded, so row 2 is the first version and the loop stops there.
		int row = 0;
		while (!(((TreeNode) tree.getAdapter().getItem(row)).getTreeObject() instanceof LawVersion)) {
			TreeNode node = (TreeNode) tree.getAdapter().getItem(row);
			if (!node.isExpanded()) {
				driver.click(tree, row);
			}
			row++;
		}
		driver.click(tree, row);
		LeyesAddMisLeyesActivity add = driver.follow(LeyesAddMisLeyesActivity.class);
		// When buyPlan is set, the first plan listed is bought before sending, after the store's
		// next purchase has been made to succeed.
		if (buyPlan) {
			IabHelper.setTestNextPurchaseBuys(true);
			add.findViewById(R.id.leyes_comprar_info_suscripcion_container).performClick();
			final SuscriptionMainActivity plans = driver.follow(SuscriptionMainActivity.class);
			ListView list = (ListView) plans.findViewById(R.id.suscripcion_main_list);
			list.getAdapter().getView(0, null, list).findViewById(R.id.suscription_main_row_selected).performClick();
			// The plans screen finishes only after the purchase went through.
			driver.waitUntil(() -> plans.isFinishing());
			driver.closed();
		}
		// Sending from the add screen adds the version and starts the viewer.
		add.findViewById(R.id.leyes_add_ley_boton_enviar).performClick();
		return driver.follow(LeyesViewerActivity.class);
	}

	/**
	 * The WebView has loaded the viewer's page, which asks the bridge for the law page to show.
	 */
	static void pageLoaded(AppDriver driver, final LeyesViewerActivity viewer) {
		// The finish is reported with the URL last loaded, and the wait lasts until the bridge has
		// HTML to load.
		WebView webView = webView(viewer);
		shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		driver.waitUntil(() -> page(viewer).getHtmlToLoad() != null);
	}

	/** The page shown; the reader closes the help shown at the viewer's first opening. */
	static void read(AppDriver driver, LeyesViewerActivity viewer) {
		pageLoaded(driver, viewer);
		// The help overlay is dismissed with a tap near its top-left corner.
		touch(viewer.findViewById(R.id.leyes_viewer_helpoverlay), 100, 100);
	}

	/** The popup menu last shown. */
	static View popup() {
		// It reads the content view of the latest popup window, such as the share menu.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The bridge the page calls, "ViewerInterface". */
	static JavaScriptViewerInterface page(LeyesViewerActivity viewer) {
		// The app's bridge is the object the WebView shadow holds under that name.
		return (JavaScriptViewerInterface) shadowOf(webView(viewer)).getJavascriptInterface("ViewerInterface");
	}

	/** A tap on the list's child at that position, once the list shown is laid out. */
	static void tapChild(ViewGroup list, int position) {
		// Running the main looper for 100 ms lets the list lay out its children first. The tap
		// goes to the child's centre in the list's coordinates: a child at left 80 and 60 wide is
		// tapped at x 110.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View child = list.getChildAt(position);
		touch(list, child.getLeft() + child.getWidth() / 2, child.getTop() + child.getHeight() / 2);
	}

	/**
	 * A field of the user's account as the server keeps it, read by signing in there with the
	 * user's id and password.
	 */
	static String accountField(long userId, String password, String name) {
		try {
			// setDoOutput makes the request a POST of the XML sign-in with the user's id and
			// password.
			HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.BASE + "/coaf-login").openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(("<request><auth userId=\"" + userId + "\" password=\"" + password + "\"/></request>")
					.getBytes(StandardCharsets.UTF_8));
			String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			// The field is taken as the text between the field element's tags, or null if the
			// answer has no such field.
			Matcher field = Pattern.compile("<field name=\"" + name + "\"[^>]*>([^<]*)</field>").matcher(answer);
			return field.find() ? field.group(1) : null;
		} catch (IOException e) {
			// An I/O failure fails the test rather than returning null.
			throw new AssertionError(e);
		}
	}

	static String lastJavascript(LeyesViewerActivity viewer) {
		// The last URL loaded is either the asset page or the last script the app ran in the page.
		return shadowOf(webView(viewer)).getLastLoadedUrl();
	}

	static WebView webView(LeyesViewerActivity viewer) {
		return (WebView) viewer.findViewById(R.id.leyes_viewer_webview);
	}

	/**
	 * A tap in the middle of the page opens the menu overlay half a second later; for a second after
	 * a tap on an underline it doesn't, and the reader taps again.
	 */
	static void showMenu(AppDriver driver, LeyesViewerActivity viewer) {
		final View menu = viewer.findViewById(R.id.leyes_viewer_menu_overlay);
		// The loop stops after three seconds of wall-clock time. Each round taps the page's middle
		// and then runs the looper for 600 ms, longer than the half-second delay before the menu
		// opens.
		long end = System.currentTimeMillis() + 3000;
		while (menu.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
			touch(webView(viewer), 160, 240);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			if (menu.getVisibility() != View.VISIBLE) {
				try {
					// If the menu is still hidden, the test sleeps in real time, because idling
					// the looper doesn't move the wall clock that the loop's limit reads.
					Thread.sleep(250);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		assertEquals(View.VISIBLE, menu.getVisibility());
	}

	static String text(LeyesViewerActivity viewer, int id) {
		return ((TextView) viewer.findViewById(id)).getText().toString();
	}

	static void touch(View view, float x, float y) {
		// A down and an up at the same point, 50 ms apart, make a tap.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A quick swipe from right to left. */
	static void swipe(View view, float fromX, float y) {
		// The finger moves 250 pixels to the left in 50 ms, through two moves on the way.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, fromX - 100, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, fromX - 200, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, fromX - 250, y, 0));
	}
}
