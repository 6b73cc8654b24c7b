/*
 * Exercises the My laws list and the bookmarks list, which MenuTabsActivity hosts as local
 * activities. Each test starts at the laws home, adds laws through the driver, and creates
 * bookmarks, matters, links and notes directly through model objects before opening the tabs, so
 * the lists read them from the database. rows and groups read the lists back as text by building
 * each row from its adapter. deleteLaw answers both confirmation dialogs and waits until the law's
 * row is gone, after which the tests check what the list shows and what remains in the tables.
 */
package com.ralbevik.lite.misleyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.MenuTabsActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageBookmark;
import com.ralbevik.lite.model.LawPageBookmarkTable;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.MatterLawPageMatterLawPageNote;
import com.ralbevik.lite.model.MatterLawPageMatterLawPageNoteTable;
import com.ralbevik.lite.model.MatterLawPageNote;
import com.ralbevik.lite.model.MatterLawPageNoteTable;
import com.ralbevik.lite.model.MatterLawPageTable;
import com.ralbevik.lite.model.MatterStatusTypeTable;
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.UserLawVersionTable;
import com.ralbevik.lite.util.LoginUtils;
import com.zenmeren.commons.adapter.tree.TreeNode;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncFilterModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * My laws (job 28) and the bookmarks list (job 29), the first two tabs of MenuTabsActivity opened
 * from the side menu's "My laws". The laws get there as the user adds them from the laws home;
 * bookmarks, links to matters and their notes, made in the viewer (jobs 23 and 27), are set up
 * through the model calls the viewer makes.
 */
@Config(qualifiers = "en-rGB")
public class MisLeyesTest extends AppTestCase {

	/**
	 * Both are set again before every test; laws is the laws home that openMyLaws returns to.
	 */
	private AppDriver driver;
	private LeyesMainActivity laws;

	@Before
	public void startToLawsHome() {
		driver = new AppDriver();
		laws = driver.startToLawsHome();
	}

	@Test
	public void myLawsListsTheVersionsByLawOpensOneAndDeletesALawWithItsPages() {
		driver.addToMyLaws(laws, 1);
		driver.addToMyLaws(laws, 2);
		driver.addToMyLaws(laws, 6);
		MenuTabsActivity tabs = openMyLaws();
		MisLeyesMainListActivity mine = myLaws(tabs);
		ListView list = (ListView) mine.findViewById(R.id.misleyes_mainlist_listado);
		// Collapsed law rows hide their versions, so all are opened before the rows are read.
		expandAll(list);
		assertEquals(Arrays.asList("Road Traffic Act", "  Consolidated text 2022", "Tenancy Act", "  Consolidated text 2020",
				"  Original text 2015"), rows(list));

		// A version opens in the viewer
		driver.click(list, 4);
		// Row 4 is the second version under the second law; the viewer receives its id as LAW_ID.
		assertEquals(2, driver.follow(LeyesViewerActivity.class).getIntent().getLongExtra("LAW_ID", 0));
		// Back to the tab host, so its list is live again before delete mode.
		driver.resume(tabs);

		// Delete mode, "Delete the law only": its versions leave My laws and its pages the device
		deleteLaw(mine, list, "Tenancy Act", AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Road Traffic Act"), rows(list));
		// For each version of the deleted law, the user's link, the downloaded pages and the
		// partial sync stamp of its module must all be gone.
		for (long id : new long[] { 1, 2 }) {
			LawVersion version = (LawVersion) LawVersionTable.getCurrent().findOneByPk(id);
			assertFalse(UserLawVersionTable.getCurrent().isAlreadyOnTable(version));
			assertFalse(UserLawVersionTable.getCurrent().isDownloaded(version));
			// A module with only its id set is enough to look up its last sync.
			PartialSyncFilterModule module = new PartialSyncFilterModule();
			module.setModuleId(version.getPartialSyncModuleId());
			assertNull(RalbeVikDatabase.getCurrent().getLastSyncForPartialFilterModule(module));
		}
		// The other law's version keeps its pages.
		assertTrue(UserLawVersionTable.getCurrent().isDownloaded((LawVersion) LawVersionTable.getCurrent().findOneByPk(6L)));
	}

	@Test
	public void deletingALawWithAllItsItemsTakesItsBookmarksAndMatterLinksAlong() {
		driver.addToMyLaws(laws, 1);
		driver.addToMyLaws(laws, 6);
		// One bookmark on a page of each law; only the one on 603 must survive the delete.
		page(103).manageBookmark();
		page(603).manageBookmark();
		Matter matter = new Matter();
		matter.setTitle("Smith lease");
		matter.setMatterStatusId(MatterStatusTypeTable.MATTER_STATUS_ACTIVE);
		matter.setUserId(LoginUtils.getCurrentUserID());
		matter.save();
		// One link to the whole law and one to a single page, both on the law being deleted; the
		// note hangs off the first link through its join row.
		MatterLawPage link = link(matter, 101, true);
		link(matter, 104, false);
		MatterLawPageNote note = new MatterLawPageNote();
		note.setNoteText("Deposit over the limit");
		note.save();
		MatterLawPageMatterLawPageNote noteLink = new MatterLawPageMatterLawPageNote();
		noteLink.setMatterLawPageNote(note);
		noteLink.setMatterLawPage(link);
		noteLink.save();

		MisLeyesMainListActivity mine = myLaws(openMyLaws());
		ListView list = (ListView) mine.findViewById(R.id.misleyes_mainlist_listado);
		// The negative answer deletes the law with everything linked to it.
		deleteLaw(mine, list, "Tenancy Act", AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Road Traffic Act", rows(list).get(0));
		assertEquals(1, LawPageBookmarkTable.getCurrent().countAll());
		assertEquals(603, ((LawPageBookmark) LawPageBookmarkTable.getCurrent().findAllObjects().get(0)).getLawPageId().longValue());
		assertEquals(0, MatterLawPageTable.getCurrent().countAll());
		assertEquals(0, MatterLawPageNoteTable.getCurrent().countAll());
		assertEquals(0, MatterLawPageMatterLawPageNoteTable.getCurrent().countAll());
		// Links, notes and their join rows go, but the matter itself stays.
		assertEquals(1, MatterTable.getCurrent().countAll());
	}

	@Test
	public void bookmarksListGroupsThePagesByVersionOpensThemAndDeletesOne() {
		driver.addToMyLaws(laws, 1);
		driver.addToMyLaws(laws, 6);
		page(102).manageBookmark();
		page(106).manageBookmark();
		page(606).manageBookmark();
		MenuTabsActivity tabs = openMyLaws();
		((ViewGroup) tabs.findViewById(R.id.ralbevik_bottomMenu)).getChildAt(MenuTabsActivity.TAB_POSITION_MARCADORES).performClick();
		// Clicking the bottom menu's child at the bookmarks position switches tabs, and the shown
		// tab is then the current local activity.
		MisLeyesMarcadoresActivity bookmarks = (MisLeyesMarcadoresActivity) tabs.getLocalActivityManager().getCurrentActivity();
		ExpandableListView list = (ExpandableListView) bookmarks.findViewById(R.id.misleyes_marcadores_list);

		// Newest version first, each version's pages in their order; a header opens each version
		assertEquals(Arrays.asList("ROAD TRAFFIC ACT Section 3. Careless driving", "TENANCY ACT Part 1. General provisions",
				"Section 3. Deposit limit"), groups(list));

		// A bookmark under a part shows the part first, then opens in the viewer
		driver.clickGroup(list, 2);
		// Group 2 is page 106's bookmark; its first child is page 105, and a second click on the
		// open group opens 106 itself in the viewer.
		assertTrue(list.isGroupExpanded(2));
		assertEquals(105, ((LawPage) list.getExpandableListAdapter().getChild(2, 0)).getOid().longValue());
		driver.clickGroup(list, 2);
		assertEquals(106, driver.follow(LeyesViewerActivity.class).getIntent().getLongExtra("LAW_PAGE_ID", 0));
		driver.resume(tabs);

		// Delete mode: a tap asks to delete the bookmark
		bookmarks.findViewById(R.id.ralbevik_base_header_center_right_button).performClick();
		// Group 0 is the newest version's bookmark, page 606, which the check below confirms is no
		// longer bookmarked.
		driver.clickGroup(list, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		driver.idle();
		assertEquals(Arrays.asList("TENANCY ACT Part 1. General provisions", "Section 3. Deposit limit"), groups(list));
		assertFalse(page(606).isPageBookmarked());
	}

	// The user's steps

	/** My laws from the side menu of the laws home: the tab host, showing its first tab. */
	private MenuTabsActivity openMyLaws() {
		// The laws home is resumed first so the side menu is chosen from it rather than from the
		// screen last on top.
		driver.resume(laws);
		driver.chooseMenuOption("OPTION_MIS_LEYES");
		return driver.follow(MenuTabsActivity.class);
	}

	private static MisLeyesMainListActivity myLaws(MenuTabsActivity tabs) {
		// Returns whichever tab is showing; right after openMyLaws that is the first tab.
		return (MisLeyesMainListActivity) tabs.getLocalActivityManager().getCurrentActivity();
	}

	/** Taps the law rows that are not open yet. */
	private void expandAll(ListView list) {
		// The count is read again on every pass, because opening a law inserts its version rows
		// after i; the loop then steps over them, as they are not law nodes.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TreeNode node = (TreeNode) list.getAdapter().getItem(i);
			if (node instanceof MisLeyesMainListActivity.LawLawVersionTreeNode && !node.isExpanded()) {
				driver.click(list, i);
			}
		}
	}

	/**
	 * Delete mode, the law's delete icon, "Accept", then the button of the second question:
	 * positive deletes the law only, negative deletes it with everything linked to it.
	 */
	private void deleteLaw(MisLeyesMainListActivity mine, ListView list, String name, int button) {
		mine.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		// The row view is built from the adapter at the law's index, after delete mode is on, so
		// its delete icon must be visible.
		View row = list.getAdapter().getView(rows(list).indexOf(name), null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.misleyes_law_list_item_icon_eliminar).getVisibility());
		row.findViewById(R.id.misleyes_law_list_item_icon_eliminar).performClick();
		// The first alert confirms the delete; idling lets the second question appear before its
		// chosen button is pressed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		driver.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		driver.waitUntil(() -> !rows(list).contains(name));
	}

	/** The rows as shown: a law by its name, a version by its title under it. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TreeNode node = (TreeNode) list.getAdapter().getItem(i);
			LawVersion version = (LawVersion) node.getTreeObject();
			// Version rows are indented by two spaces, matching the expected lists in the tests.
			rows.add(node instanceof MisLeyesMainListActivity.LawLawVersionTreeNode ? version.getLaw().getName() : "  " + version.getTitle());
		}
		return rows;
	}

	/** The bookmark rows as shown: the header's law, when shown, and the page's title. */
	private static List<String> groups(ExpandableListView list) {
		List<String> groups = new ArrayList<String>();
		for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
			View row = list.getExpandableListAdapter().getGroupView(i, false, null, list);
			String title = ((TextView) row.findViewById(R.id.alli_ley_info_title)).getText().toString();
			// When a row's header is visible, its law title is put before the page title, with a
			// space between them.
			groups.add(row.findViewById(R.id.alli_item_cabecera).getVisibility() == View.VISIBLE
					? ((TextView) row.findViewById(R.id.alli_item_cabecera_leytitle)).getText() + " " + title : title);
		}
		return groups;
	}

	private static LawPage page(long id) {
		return (LawPage) LawPageTable.getCurrent().findOneByPk(id);
	}

	/** A link of the page to the matter, as the viewer's "Link law" / "Link page" saves it. */
	private static MatterLawPage link(Matter matter, long pageId, boolean fullLaw) {
		MatterLawPage link = new MatterLawPage();
		link.setMatter(matter);
		link.setFullLawAssociation(fullLaw);
		link.setLawPageId(pageId);
		link.save();
		return link;
	}
}
