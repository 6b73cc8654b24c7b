/*
 * Robolectric tests for underlines, notes and matter links in the law viewer, driven through
 * AppDriver. The test stands in for the page's script: it calls the bridge returned by
 * page(viewer) with selections and taps, then checks the database tables and the javascript: URLs
 * the app sent back. ShadowRecordingWebView, installed for the whole class by the Config
 * annotation, records every loadUrl so that asked() can read them in order. The helpers must run
 * in sequence: select shows the selection bar, accepting it sends getAbsoluteSelectionAndroid, and
 * getHighlight answers with offsets. driver.idle() after each bridge call runs the work posted to
 * the main looper before anything is asserted.
 */
package com.ralbevik.lite.leyes;

import static com.ralbevik.lite.leyes.LeyesViewerTest.openLaw;
import static com.ralbevik.lite.leyes.LeyesViewerTest.openViewer;
import static com.ralbevik.lite.leyes.LeyesViewerTest.pageLoaded;
import static com.ralbevik.lite.leyes.LeyesViewerTest.page;
import static com.ralbevik.lite.leyes.LeyesViewerTest.popup;
import static com.ralbevik.lite.leyes.LeyesViewerTest.read;
import static com.ralbevik.lite.leyes.LeyesViewerTest.showMenu;
import static com.ralbevik.lite.leyes.LeyesViewerTest.tapChild;
import static com.ralbevik.lite.leyes.LeyesViewerTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.MenuTabsActivity;
import com.ralbevik.lite.asuntos.AsuntosCrearActivity;
import com.ralbevik.lite.asuntos.AsuntosMainListActivity;
import com.ralbevik.lite.leyes.adapters.LeyesAsociarAsuntoListAdapter;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.MatterLawPageMatterLawPageNoteTable;
import com.ralbevik.lite.model.MatterLawPageNoteTable;
import com.ralbevik.lite.model.MatterLawPageTable;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.LawPageUnderlineTable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Underlines and notes in the full viewer and what is made of them (jobs 20, 21, 26, 27). They
 * stay behind the subscription: the tests begin on the free plan and buy a plan with underlines
 * and notes through the app's purchase path. The test plays the page: it reports the selection
 * and the taps on underlines through the bridge, as the page's script does.
 */
@Config(shadows = LeyesViewerUnderlinesTest.ShadowRecordingWebView.class)
public class LeyesViewerUnderlinesTest extends AppTestCase {

	/**
	 * With openViewer's flag false (the free plan), accepting a selection stops at the
	 * subscription alert: no selection request reaches the WebView and no underline row is
	 * written.
	 */
	@Test
	public void underlinesStayBehindTheSubscription() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, false);
		select(driver, viewer);
		viewer.findViewById(R.id.leyes_viewer_selection_accept).performClick();
		assertEquals("You cannot underline. Change your subscription",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The recording shadow proves the selection request was never sent, not merely ignored.
		assertFalse(asked(viewer).contains("javascript:getAbsoluteSelectionAndroid()"));
		assertEquals(0, LawPageUnderlineTable.getCurrent().findAll().size());
	}

	/**
	 * Two next-page clicks put the viewer on the page whose id, 703, the first underline is saved
	 * against.
	 */
	@Test
	public void underlinesTextAndActsOnTheUnderline() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, true);
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();

		LawPageUnderline first = underline(driver, viewer, "tenancies of dwellings");
		assertEquals(Long.valueOf(703), first.getLawPageId());
		assertEquals(Long.valueOf(1), first.getColorId());
		// The header's left button counts saved underline rows: here 1, and 2 once a page note is
		// added in the next test.
		assertEquals("1", LeyesViewerTest.text(viewer, R.id.lvmh_header_left_button));
		// The app draws each saved underline by sending its start, end, colour string and oid; %d
		// formats the Long getters directly.
		assertTrue(asked(viewer).contains(String.format("javascript:CO.Highligther.setAbsoluteSelectionForAndroid(%d,%d,'#FF28B1',%d)",
				first.getStart(), first.getEnd(), first.getOid())));
		LawPageUnderline second = underline(driver, viewer, "let for rent");

		// The page announces the new underline, and the app has it tapped to show its menu
		page(viewer).highlightDone(String.valueOf(second.getOid()));
		driver.idle();
		// Nothing runs the script in the shadow WebView, so the test reports the resulting tap
		// itself on the next line.
		assertEquals("javascript:CO.Highligther.simulateClick(" + second.getOid() + ")", LeyesViewerTest.lastJavascript(viewer));
		tapUnderline(driver, viewer, second);
		popup().findViewById(R.id.lvum_copy).performClick();
		// Copy goes through the system clipboard service, and the clipboard holds the underline's
		// law text, not its offsets.
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		assertEquals("let for rent", clipboard.getText().toString());

		tapUnderline(driver, viewer, second);
		popup().findViewById(R.id.lvum_color).performClick();
		// The third row of the colour list (index 2) gives colour id 3, which is redrawn with the
		// '#95B71D' string.
		tapChild((ViewGroup) viewer.findViewById(R.id.lvucs_list), 2);
		assertEquals(Long.valueOf(3), reload(second).getColorId());
		assertTrue(asked(viewer).contains(String.format("javascript:CO.Highligther.setAbsoluteSelectionForAndroid(%d,%d,'#95B71D',%d)",
				second.getStart(), second.getEnd(), second.getOid())));

		tapUnderline(driver, viewer, first);
		// Delete is tapped on the first underline while the second stays saved.
		popup().findViewById(R.id.lvum_delete).performClick();
		// Clearing before idle keeps only the requests made while the deletion settles.
		asked(viewer).clear();
		driver.idle();
		assertEquals(1, LawPageUnderlineTable.getCurrent().findAll().size());
		// The ",oid)" pattern matches the last argument of setAbsoluteSelectionForAndroid, so the
		// page is redrawn with the second underline only.
		assertFalse(asked(viewer).toString().contains("," + first.getOid() + ")"));
		assertTrue(asked(viewer).toString().contains("," + second.getOid() + ")"));
	}

	/**
	 * A note on an underline marks that row hasNote and stores its text, while a page note from
	 * the share menu saves a separate row with fullPage TRUE.
	 */
	@Test
	public void notesAnUnderlineAndThePage() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, true);
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		LawPageUnderline underline = underline(driver, viewer, "tenancies of dwellings");

		tapUnderline(driver, viewer, underline);
		popup().findViewById(R.id.lvum_note).performClick();
		writeNote(driver, "Check the lease");
		assertEquals("Underline saved", ShadowToast.getTextOfLatestToast());
		assertTrue(reload(underline).getHasNote());
		assertEquals("Check the lease", reload(underline).getNoteText());

		showMenu(driver, viewer);
		viewer.findViewById(R.id.lvml_btn_share).performClick();
		popup().findViewById(R.id.lvms_pagenote_container).performClick();
		writeNote(driver, "The whole section applies");
		assertEquals("Note saved", ShadowToast.getTextOfLatestToast());
		LawPageUnderline pageNote = null;
		// Keeps the last row whose fullPage is TRUE; Boolean.TRUE.equals treats null as false. If
		// no row matches, pageNote stays null and the next line throws.
		for (LawPageUnderline saved : LawPageUnderlineTable.getCurrent().findAll()) {
			pageNote = Boolean.TRUE.equals(saved.getFullPage()) ? saved : pageNote;
		}
		assertEquals(Long.valueOf(703), pageNote.getLawPageId());
		assertEquals("The whole section applies", pageNote.getNoteText());
		// The count now includes both the underline row and the page-note row.
		assertEquals("2", LeyesViewerTest.text(viewer, R.id.lvmh_header_left_button));
	}

	/**
	 * The notes tab lists the version's underlines and notes; a note opens its dialog, which goes
	 * to its page; delete mode removes one.
	 */
	@Test
	public void listsTheNotesOfTheLaw() {
		AppDriver driver = new AppDriver();
		LeyesViewerActivity viewer = openViewer(driver, true);
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		underline(driver, viewer, "tenancies of dwellings");
		// A third next-page click moves to page 704, so the page note written here is the one the
		// dialog later opens.
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		showMenu(driver, viewer);
		viewer.findViewById(R.id.lvml_btn_share).performClick();
		popup().findViewById(R.id.lvms_pagenote_container).performClick();
		writeNote(driver, "Dwelling defined");

		viewer.findViewById(R.id.lvmh_header_left_button).performClick();
		// The header button opens MenuTabsActivity, whose current tab activity is the notes list.
		MenuTabsActivity tabs = driver.follow(MenuTabsActivity.class);
		LeyesNotasListActivity notes = (LeyesNotasListActivity) tabs.getLocalActivityManager().getCurrentActivity();
		final ExpandableListView groups = (ExpandableListView) notes.findViewById(R.id.asuntos_notas_list);
		// Two groups: the plain underline on 703 and the page note on 704.
		assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
		notes.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		// The group order is not fixed, so the note's index is found by hasNote: if group 0 is the
		// plain underline, noteGroup is 1.
		int noteGroup = Boolean.TRUE.equals(((LawPageUnderline) groups.getExpandableListAdapter().getGroup(0)).getHasNote()) ? 0 : 1;

		driver.clickGroup(groups, noteGroup);
		LeyesNotaSubrayadoDetalleDialog dialog = (LeyesNotaSubrayadoDetalleDialog) ShadowDialog.getLatestDialog();
		assertEquals("Dwelling defined", ((TextView) dialog.findViewById(R.id.and_nota_text)).getText().toString());
		dialog.findViewById(R.id.and_footer_button_ir).performClick();
		LeyesViewerActivity atNote = driver.follow(LeyesViewerActivity.class);
		// The dialog's go button opens the viewer with the note's page id as the extra.
		assertEquals(704L, atNote.getIntent().getLongExtra(LeyesViewerActivity.EXTRA_KEY_LAW_PAGE_ID, 0));
		driver.back();

		// The centre-right header button turns on delete mode, so the next group click asks for
		// confirmation instead of opening the note.
		notes.findViewById(R.id.ralbevik_base_header_center_right_button).performClick();
		driver.clickGroup(groups, noteGroup);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		driver.idle();
		// After the positive button only the underline group remains.
		assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
		assertFalse(Boolean.TRUE.equals(((LawPageUnderline) groups.getExpandableListAdapter().getGroup(0)).getHasNote()));
	}

	/**
	 * The page linked to two matters with a note for both (an empty note refused), the whole law
	 * to one, and an underline, its page's matters ticked already.
	 */
	@Test
	public void linksThePageTheLawAndAnUnderlineToMatters() {
		AppDriver driver = new AppDriver();
		driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_ASUNTOS");
		AsuntosMainListActivity matters = driver.follow(AsuntosMainListActivity.class);
		// Both matters are created before any law is opened, so the link list later shows exactly
		// two rows.
		createMatter(driver, matters, "Smith lease");
		createMatter(driver, matters, "Jones deposit");
		driver.chooseMenuOption("OPTION_LEYES");
		LeyesViewerActivity viewer = openLaw(driver, driver.follow(LeyesMainActivity.class), true);
		read(driver, viewer);
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();
		viewer.findViewById(R.id.leyes_viewer_next_page).performClick();

		showMenu(driver, viewer);
		viewer.findViewById(R.id.lvml_btn_share).performClick();
		popup().findViewById(R.id.lvms_asunto_container).performClick();
		LeyesAsociarAsuntoListActivity link = driver.follow(LeyesAsociarAsuntoListActivity.class);
		ListView list = (ListView) link.findViewById(R.id.leyes_asociar_asunto_list);
		assertEquals(2, list.getAdapter().getCount());
		driver.click(list, 0);
		driver.click(list, 1);
		link.findViewById(R.id.leyes_asociar_asunto_button).performClick();
		LeyesAsociarAsuntoConfirmActivity confirm = driver.follow(LeyesAsociarAsuntoConfirmActivity.class);
		// The two page links already exist while the confirm screen is open, before accept is
		// pressed.
		assertEquals(2, links(703, false).size());
		confirm.findViewById(R.id.leyes_asociar_asunto_confirm_aceptar).performClick();
		LeyesAsociarAsuntoNotaListActivity noteFor = driver.follow(LeyesAsociarAsuntoNotaListActivity.class);
		noteFor.findViewById(R.id.leyes_asociar_asuntonota_selectall).performClick();
		noteFor.findViewById(R.id.leyes_asociar_asuntonota_button_aceptar).performClick();
		Dialog note = ShadowDialog.getLatestDialog();
		// An empty note is refused with an alert and writes no note row. The same dialog is then
		// reused for the real text.
		writeNote(driver, note, "");
		assertEquals("The text of the note cannot be empty", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(0, MatterLawPageNoteTable.getCurrent().findAll().size());
		writeNote(driver, note, "Deposit rules apply");
		assertEquals("Deposit rules apply", MatterLawPageNoteTable.getCurrent().findAll().get(0).getNoteText());
		// One note row is joined to both selected matters, giving two join rows.
		assertEquals(2, MatterLawPageMatterLawPageNoteTable.getCurrent().findAll().size());
		// Cleared here so that only the requests made after returning to the viewer are checked.
		asked(viewer).clear();
		noteFor.findViewById(R.id.leyes_asociar_asuntonota_button_crearnueva).performClick();
		driver.closed();
		// Back in front, the viewer loads its page again and shows the same law page
		assertEquals("file:///android_asset/LawViewer.html", LeyesViewerTest.lastJavascript(viewer));
		// Once the page reports it has loaded, the app asks it to reload the current page, and the
		// HTML handed to the page is the same law page as before.
		pageLoaded(driver, viewer);
		assertTrue(asked(viewer).contains("javascript:doReloadCurrentPage()"));
		assertTrue(page(viewer).getHtmlToLoad().contains("Section 1. Purpose"));

		viewer.findViewById(R.id.lvml_btn_share).performClick();
		popup().findViewById(R.id.lvms_ley_asunto_container).performClick();
		link = driver.follow(LeyesAsociarAsuntoListActivity.class);
		list = (ListView) link.findViewById(R.id.leyes_asociar_asunto_list);
		driver.click(list, 0);
		link.findViewById(R.id.leyes_asociar_asunto_button).performClick();
		// Cancelling on the confirm screen still leaves one whole-law link against 701, because
		// the link is saved before confirmation.
		driver.follow(LeyesAsociarAsuntoConfirmActivity.class).findViewById(R.id.leyes_asociar_asunto_confirm_cancelar).performClick();
		assertEquals(1, links(701, true).size());
		driver.closed();
		pageLoaded(driver, viewer);

		LawPageUnderline underline = underline(driver, viewer, "let for rent");
		tapUnderline(driver, viewer, underline);
		// Linking an underline asks for its note first, then opens the matter list flagged
		// UNDERLINE_ASSOCIATION.
		popup().findViewById(R.id.lvum_vincular).performClick();
		writeNote(driver, "Rent clause");
		link = driver.follow(LeyesAsociarAsuntoListActivity.class);
		assertTrue(link.getIntent().getBooleanExtra("UNDERLINE_ASSOCIATION", false));
		list = (ListView) link.findViewById(R.id.leyes_asociar_asunto_list);
		// Both matters start ticked because the underline's page is already linked to them.
		assertEquals(2, ((LeyesAsociarAsuntoListAdapter) list.getAdapter()).getSelectedAsuntos().size());
		link.findViewById(R.id.leyes_asociar_asunto_button).performClick();
		driver.idle();
		assertEquals("Underline linked", ShadowToast.getTextOfLatestToast());
		driver.closed();
	}

	/**
	 * Filters the page-to-matter rows by page id and by whether the row is a whole-law link.
	 * Boolean.valueOf(...).equals makes a null association count as no match.
	 */
	private static List<MatterLawPage> links(long page, boolean fullLaw) {
		List<MatterLawPage> links = new ArrayList<MatterLawPage>();
		for (MatterLawPage link : MatterLawPageTable.getCurrent().findAll()) {
			if (link.getLawPageId() == page && Boolean.valueOf(fullLaw).equals(link.getFullLawAssociation())) {
				links.add(link);
			}
		}
		return links;
	}

	/** Types the note in the note dialog last opened and saves it. */
	static void writeNote(AppDriver driver, String text) {
		writeNote(driver, ShadowDialog.getLatestDialog(), text);
	}

	/**
	 * The edit button in the note dialog saves the typed text; idle lets the save and its toast
	 * complete before callers assert.
	 */
	static void writeNote(AppDriver driver, Dialog dialog, String text) {
		((TextView) dialog.findViewById(R.id.and_nota_text)).setText(text);
		dialog.findViewById(R.id.and_top_button_editar).performClick();
		driver.idle();
	}

	/** "+" of the matters list, and the new matter saved with its name, active. */
	static void createMatter(AppDriver driver, AsuntosMainListActivity matters, String name) {
		matters.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		AsuntosCrearActivity create = driver.follow(AsuntosCrearActivity.class);
		((TextView) create.findViewById(R.id.aca_nombre)).setText(name);
		// Marks the new matter active before saving it with the header text button; closed()
		// returns to the matters list.
		create.findViewById(R.id.aca_estados_activo_btn).performClick();
		create.findViewById(R.id.ralbevik_base_header_right_text_button).performClick();
		driver.closed();
	}

	// The page's part

	/**
	 * A long press starts the selection; the page reports that text is selected.
	 */
	static void select(AppDriver driver, LeyesViewerActivity viewer) {
		WebView webView = webView(viewer);
		// Down and up events share a start time and point. Idling the main looper for one second
		// between them makes the gesture a long press.
		long down = SystemClock.uptimeMillis();
		webView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 200, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		webView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 200, 0));
		// Plays the page's report that text is now selected; the selection bar must then be
		// visible.
		page(viewer).showSelectionButton();
		driver.idle();
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.leyes_viewer_selection_container).getVisibility());
	}

	/**
	 * Selects the text on the page shown and confirms it; the page answers with the selection's
	 * offsets in the page's text. Returns the underline saved.
	 */
	static LawPageUnderline underline(AppDriver driver, LeyesViewerActivity viewer, String text) {
		select(driver, viewer);
		viewer.findViewById(R.id.leyes_viewer_selection_accept).performClick();
		assertEquals("javascript:getAbsoluteSelectionAndroid()", LeyesViewerTest.lastJavascript(viewer));
		// Offsets are counted in the page text with tags removed. For example, "<p>A <b>let for
		// rent</b></p>" becomes "A let for rent", so the start is 2 and the end is 14.
		String pageText = page(viewer).getHtmlToLoad().replaceAll("<[^>]+>", "");
		int start = pageText.indexOf(text);
		page(viewer).getHighlight(start, start + text.length(), text);
		driver.idle();
		LawPageUnderline underline = null;
		// Finds the saved row by its law text; if the same text was underlined twice, the last row
		// read wins.
		for (LawPageUnderline saved : LawPageUnderlineTable.getCurrent().findAll()) {
			if (text.equals(saved.getLawText())) {
				underline = saved;
			}
		}
		// The stored offsets must equal the ones the page reported.
		assertEquals(start, underline.getStart().intValue());
		assertEquals(start + text.length(), underline.getEnd().intValue());
		return underline;
	}

	/** A tap on an underline of the page, which the page reports with the point tapped. */
	static void tapUnderline(AppDriver driver, LeyesViewerActivity viewer, LawPageUnderline underline) {
		// The bridge takes the oid as a string; the point 120,200 is where the underline menu is
		// placed.
		page(viewer).clickOnUnderline(String.valueOf(underline.getOid()), 120, 200);
		driver.idle();
	}

	/**
	 * Re-reads the row by primary key so that changes made by the app are seen, since the test's
	 * own object keeps its old values.
	 */
	static LawPageUnderline reload(LawPageUnderline underline) {
		return (LawPageUnderline) LawPageUnderlineTable.getCurrent().findOneByPk(underline.getOid());
	}

	/** What the app asked the viewer's WebView to load, in order. */
	static List<String> asked(LeyesViewerActivity viewer) {
		// Returns the shadow's live list, so clear() on the result empties the record itself.
		return ((ShadowRecordingWebView) Shadow.extract(webView(viewer))).loaded;
	}

	/** Keeps every URL the app asks a WebView to load, the javascript: ones included. */
	@Implements(WebView.class)
	public static class ShadowRecordingWebView extends ShadowWebView {

		/**
		 * One list per shadowed WebView, in call order.
		 */
		final List<String> loaded = new ArrayList<String>();

		@Override
		@Implementation
		protected void loadUrl(String url) {
			// Records the URL before delegating, and the super call keeps ShadowWebView's default
			// handling of loadUrl.
			loaded.add(url);
			super.loadUrl(url);
		}
	}
}
