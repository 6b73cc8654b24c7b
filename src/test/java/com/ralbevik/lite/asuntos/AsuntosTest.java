/*
 * Drives the matters screens through their real activities under Robolectric, step by step as a
 * user would. Every test starts at the laws home and opens the matters list from the side menu. It
 * moves between screens with the shared AppDriver, reading each started intent with follow and
 * returning to an earlier screen with resume. Matters are created through their form, while links,
 * notes and page notes are written straight to the model tables. Assertions read both the widgets
 * and the table counts, and each confirmation is answered by accept(), which presses the latest
 * alert's positive button and lets pending work run.
 */
package com.ralbevik.lite.asuntos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.LawPageUnderlineTable;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterAnnotation;
import com.ralbevik.lite.model.MatterAnnotationTable;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.MatterLawPageMatterLawPageNote;
import com.ralbevik.lite.model.MatterLawPageMatterLawPageNoteTable;
import com.ralbevik.lite.model.MatterLawPageNote;
import com.ralbevik.lite.model.MatterLawPageNoteTable;
import com.ralbevik.lite.model.MatterLawPageTable;
import com.ralbevik.lite.model.MatterLawVersion;
import com.ralbevik.lite.model.MatterLawVersionTable;
import com.ralbevik.lite.model.MatterStatusTypeTable;
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.util.LoginUtils;
import com.zenmeren.commons.i18n.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The matters, from the side menu of the laws home: the list with its status tabs and delete mode
 * (job 30), a matter's detail (31), its form to create, edit and delete it (32), its linked laws
 * and pages (33), its law notes (34) and its annotations (35), which reach the back-end
 * replacement at the next sync. Laws get into My laws as the user adds them; the links to matters,
 * their notes and the notes on pages, made in the viewer (jobs 21 and 27), are set up through the
 * model calls the viewer makes.
 */
@Config(qualifiers = "en-rGB")
public class AsuntosTest extends AppTestCase {

	/**
	 * Built again before each test, so the navigation it tracks never carries over from one test
	 * to another.
	 */
	private AppDriver driver;
	/**
	 * The laws home, kept so that openMatters can return to it and reach the side menu from
	 * whatever screen a test has reached.
	 */
	private LeyesMainActivity laws;

	@Before
	public void startToLawsHome() {
		driver = new AppDriver();
		// Every test assumes this starting point, so the matters list is always reached through
		// the laws home.
		laws = driver.startToLawsHome();
	}

	@Test
	public void mattersListFiltersByStatusDeletesInDeleteModeAndKeepsToThePlanLimit() {
		AsuntosMainListActivity matters = openMatters();
		// One matter per status, so each filter tab has exactly one row, and the three creations
		// fill every place the plan allows.
		create(matters, "Smith lease", R.id.aca_estados_activo_btn);
		create(matters, "Brown estate", R.id.aca_estados_pausado_btn);
		create(matters, "Adams claim", R.id.aca_estados_cerrado_btn);
		ListView list = (ListView) matters.findViewById(R.id.amla_list);
		// The All tab sorts the titles alphabetically rather than by creation order: Adams, Brown,
		// Smith.
		assertEquals(Arrays.asList("Adams claim", "Brown estate", "Smith lease"), titles(list));

		matters.findViewById(R.id.amla_tabs_active).performClick();
		assertEquals(Arrays.asList("Smith lease"), titles(list));
		matters.findViewById(R.id.amla_tabs_paused).performClick();
		assertEquals(Arrays.asList("Brown estate"), titles(list));
		matters.findViewById(R.id.amla_tabs_closed).performClick();
		assertEquals(Arrays.asList("Adams claim"), titles(list));
		matters.findViewById(R.id.amla_tabs_all).performClick();
		// Back on All, the three rows return, which shows that the tabs only filter the adapter
		// and do not drop anything.
		assertEquals(3, list.getAdapter().getCount());

		// The free plan holds three matters: "+" refuses a fourth
		matters.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		// The refusal starts no activity, so the next started intent is null and the message
		// arrives in an alert instead.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDE_ACCEDER_A_LA_SECCION_DE_ASUNTOS_CAMBIE_DE_SUSCRIPCION),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Dismissed so the alert no longer covers the list for the header clicks that follow.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// Delete mode: a tap asks to delete the matter
		matters.findViewById(R.id.ralbevik_base_header_center_right_button).performClick();
		// In the All tab, position 0 is Adams claim, so that is the matter the confirmation
		// removes.
		driver.click(list, 0);
		accept();
		assertEquals(Arrays.asList("Brown estate", "Smith lease"), titles(list));
		// The matter is gone from the table as well as from the adapter.
		assertEquals(2, MatterTable.getCurrent().countAll());

		// Out of delete mode a tap opens the matter, and a deleted one frees a place
		matters.findViewById(R.id.ralbevik_base_header_center_right_button).performClick();
		// After the deletion, position 1 is Smith lease, which follows Brown estate.
		driver.click(list, 1);
		AsuntosDetalleActivity detail = driver.follow(AsuntosDetalleActivity.class);
		// The detail receives the matter's oid in ASUNTO_ID; reading with a default of 0 would
		// expose a missing extra.
		assertEquals(((Matter) list.getAdapter().getItem(1)).getOid().longValue(), detail.getIntent().getLongExtra("ASUNTO_ID", 0));
		driver.resume(matters);
		matters.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		// With two matters left, "+" now opens the form instead of the refusal, which proves the
		// deletion freed a place.
		driver.follow(AsuntosCrearActivity.class);
	}

	@Test
	public void matterDetailOpensItsFourSections() {
		AsuntosMainListActivity matters = openMatters();
		create(matters, "Smith lease", R.id.aca_estados_activo_btn);
		AsuntosDetalleActivity detail = openMatter(matters, 0);
		// Kept so that each of the four sections can be checked against the same matter id.
		long id = detail.getIntent().getLongExtra("ASUNTO_ID", 0);
		// The detail header shows the matter's title in capitals.
		assertEquals("SMITH LEASE", ((TextView) detail.findViewById(R.id.ralbevik_base_header_title)).getText().toString());

		detail.findViewById(R.id.asuntos_detalle_activity_info_item).performClick();
		// After each section opens, the detail is resumed so that the next row click starts from
		// it again.
		assertEquals(id, driver.follow(AsuntosCrearActivity.class).getIntent().getLongExtra("ASUNTO_ID", 0));
		driver.resume(detail);
		detail.findViewById(R.id.asuntos_detalle_activity_anotaciones_item).performClick();
		assertEquals(id, driver.follow(AsuntosAnotacionesListActivity.class).getIntent().getLongExtra("ASUNTO_ID", 0));
		driver.resume(detail);
		detail.findViewById(R.id.asuntos_detalle_activity_leyes_item).performClick();
		assertEquals(id, driver.follow(AsuntosLeyesListActivity.class).getIntent().getLongExtra("ASUNTO_ID", 0));
		driver.resume(detail);
		detail.findViewById(R.id.asuntos_detalle_activity_notasleyes_item).performClick();
		// Law notes reuse the notes list activity, set apart only by the NOTAS_LEYES flag, which
		// defaults to false here.
		Intent notes = driver.follow(AsuntosNotasListActivity.class).getIntent();
		assertEquals(id, notes.getLongExtra("ASUNTO_ID", 0));
		assertTrue(notes.getBooleanExtra("NOTAS_LEYES", false));
	}

	@Test
	public void matterIsCreatedEditedAndDeletedThroughItsForm() {
		// Law 1 goes into My laws first, because the delete step later links one of its pages to
		// this matter.
		driver.addToMyLaws(laws, 1);
		AsuntosMainListActivity matters = openMatters();
		matters.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		AsuntosCrearActivity form = driver.follow(AsuntosCrearActivity.class);

		// A matter needs a name and a status
		form.findViewById(R.id.ralbevik_base_header_right_text_button).performClick();
		// An empty form is stopped on the missing name first; lastMessage also dismisses the alert
		// it reads.
		assertEquals(I18nUtils.getTranslatedResource(R.string.TR_DEBE_PROPORCIONAR_UN_NOMBRE_PARA_EL_ASUNTO), lastMessage());
		((EditText) form.findViewById(R.id.aca_nombre)).setText("Smith lease");
		((EditText) form.findViewById(R.id.aca_numero)).setText("2021/7");
		// With a name and a number but no status, the save stops on the status check instead.
		form.findViewById(R.id.ralbevik_base_header_right_text_button).performClick();
		assertEquals(I18nUtils.getTranslatedResource(R.string.TR_DEBE_SELECCIONAR_UN_ESTADO_PARA_EL_ASUNTO), lastMessage());
		// Neither refused save wrote a row to the table.
		assertEquals(0, MatterTable.getCurrent().countAll());
		form.findViewById(R.id.aca_estados_activo_btn).performClick();
		form.findViewById(R.id.ralbevik_base_header_right_text_button).performClick();
		// Creating a matter needs no confirmation: a valid save finishes the form at once.
		assertTrue(form.isFinishing());
		driver.resume(matters);

		// Edit: the form comes filled in, and a change is saved once confirmed
		AsuntosDetalleActivity detail = openMatter(matters, 0);
		detail.findViewById(R.id.asuntos_detalle_activity_info_item).performClick();
		form = driver.follow(AsuntosCrearActivity.class);
		// The edit form comes back with the number typed earlier and with the saved status shown
		// as the selected button.
		assertEquals("2021/7", ((EditText) form.findViewById(R.id.aca_numero)).getText().toString());
		assertTrue(form.findViewById(R.id.aca_estados_activo_btn).isSelected());
		((EditText) form.findViewById(R.id.aca_nombre)).setText("Smith tenancy");
		form.findViewById(R.id.aca_estados_cerrado_btn).performClick();
		form.findViewById(R.id.ralbevik_base_header_right_text_button).performClick();
		// Unlike a creation, saving an edit asks for confirmation first.
		accept();
		assertTrue(form.isFinishing());
		Matter matter = (Matter) MatterTable.getCurrent().findAllObjects().get(0);
		assertEquals("Smith tenancy", matter.getTitle());
		assertEquals(MatterStatusTypeTable.MATTER_STATUS_CLOSED, matter.getMatterStatusId());
		driver.resume(detail);
		// Once resumed, the detail header shows the new title, so the detail picks up edits made
		// in the form.
		assertEquals("SMITH TENANCY", ((TextView) detail.findViewById(R.id.ralbevik_base_header_title)).getText().toString());

		// A change of letter case alone is saved too
		detail.findViewById(R.id.asuntos_detalle_activity_info_item).performClick();
		form = driver.follow(AsuntosCrearActivity.class);
		((EditText) form.findViewById(R.id.aca_nombre)).setText("SMITH TENANCY");
		// Only the letter case differs from the stored title, yet the save still asks and stores
		// the capitals.
		form.findViewById(R.id.ralbevik_base_header_right_text_button).performClick();
		accept();
		assertEquals("SMITH TENANCY", ((Matter) MatterTable.getCurrent().findAllObjects().get(0)).getTitle());
		driver.resume(detail);

		// Delete: the matter goes with its links, their notes and its annotations, and the list
		// comes back on top
		MatterLawPageMatterLawPageNote noteLink = new MatterLawPageMatterLawPageNote();
		// A note joined to a link of page 104, plus an annotation below, give the matter
		// dependents for the delete to remove.
		noteLink.setMatterLawPageNote(note("Deposit over the limit"));
		noteLink.setMatterLawPage(link(matter, 104, false));
		noteLink.save();
		MatterAnnotation annotation = new MatterAnnotation();
		annotation.setMatterId(matter.getOid());
		annotation.setText("Call the landlord");
		annotation.setAnnotationDate(RalbeVikDatabase.getCurrent().buildNewDate());
		annotation.save();
		detail.findViewById(R.id.asuntos_detalle_activity_info_item).performClick();
		form = driver.follow(AsuntosCrearActivity.class);
		// The form's centre-right header button deletes the matter, and it also asks first.
		form.findViewById(R.id.ralbevik_base_header_center_right_button).performClick();
		accept();
		// The list is started again with FLAG_ACTIVITY_CLEAR_TOP, which closes the detail and the
		// form above it instead of going back to a deleted matter.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AsuntosMainListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// All five tables end up empty, so the delete cascades through links, note joins, notes
		// and annotations.
		assertEquals(0, MatterTable.getCurrent().countAll());
		assertEquals(0, MatterLawPageTable.getCurrent().countAll());
		assertEquals(0, MatterLawPageMatterLawPageNoteTable.getCurrent().countAll());
		assertEquals(0, MatterLawPageNoteTable.getCurrent().countAll());
		assertEquals(0, MatterAnnotationTable.getCurrent().countAll());
	}

	@Test
	public void matterLawsListTheLinkedLawsAndPagesOpenThemAndUnlinkOne() {
		// Both laws whose pages and versions are linked below are added to My laws first.
		driver.addToMyLaws(laws, 1);
		driver.addToMyLaws(laws, 6);
		AsuntosMainListActivity matters = openMatters();
		create(matters, "Smith lease", R.id.aca_estados_activo_btn);
		Matter matter = (Matter) MatterTable.getCurrent().findAllObjects().get(0);
		// Page 101 is linked as the whole law, while 104 and 606 are linked as single pages.
		link(matter, 101, true);
		link(matter, 104, false);
		link(matter, 606, false);
		// The version links are saved directly, because the unlink step checks that only the
		// emptied version loses its link.
		MatterLawVersion tenancy = linkVersion(matter, 1);
		MatterLawVersion traffic = linkVersion(matter, 6);
		openMatter(matters, 0).findViewById(R.id.asuntos_detalle_activity_leyes_item).performClick();
		AsuntosLeyesListActivity linked = driver.follow(AsuntosLeyesListActivity.class);
		ExpandableListView list = (ExpandableListView) linked.findViewById(R.id.asuntos_leyes_list);

		// A whole law shows as its header only; a header opens each law
		assertEquals(Arrays.asList("TENANCY ACT", "Section 2. Definitions", "ROAD TRAFFIC ACT Section 3. Careless driving"), groups(list));
		// A group view is built with no convert view, and the click goes to its header view, which
		// opens the law itself.
		list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(R.id.alli_item_cabecera).performClick();
		// The viewer receives the whole-law link's page id 101 in LAW_PAGE_ID.
		assertEquals(101, driver.follow(LeyesViewerActivity.class).getIntent().getLongExtra("LAW_PAGE_ID", 0));
		driver.resume(linked);

		// A linked page shows the part it is in first, then opens in the viewer
		driver.clickGroup(list, 1);
		// The first click expands group 1, and its first child is page 102, the part that holds
		// page 104.
		assertEquals(102, ((LawPage) list.getExpandableListAdapter().getChild(1, 0)).getOid().longValue());
		// A second click on the same group opens page 104 itself in the viewer.
		driver.clickGroup(list, 1);
		assertEquals(104, driver.follow(LeyesViewerActivity.class).getIntent().getLongExtra("LAW_PAGE_ID", 0));
		driver.resume(linked);

		// Delete mode: unlinking the last page of a version unlinks the version from the matter
		linked.findViewById(R.id.ralbevik_base_header_center_right_button).performClick();
		// Group 2 is page 606, the only linked page of version 6, so unlinking it also removes the
		// traffic version link, while tenancy keeps pages 101 and 104.
		driver.clickGroup(list, 2);
		accept();
		assertEquals(Arrays.asList("TENANCY ACT", "Section 2. Definitions"), groups(list));
		assertNull(MatterLawVersionTable.getCurrent().findOneByPk(traffic.getOid()));
		assertNotNull(MatterLawVersionTable.getCurrent().findOneByPk(tenancy.getOid()));
	}

	@Test
	public void matterLawNotesListTheNotesOfItsLinkedPagesOpenThemAndDeleteThem() {
		driver.addToMyLaws(laws, 1);
		AsuntosMainListActivity matters = openMatters();
		create(matters, "Smith lease", R.id.aca_estados_activo_btn);
		Matter matter = (Matter) MatterTable.getCurrent().findAllObjects().get(0);
		MatterLawPageMatterLawPageNote noteLink = new MatterLawPageMatterLawPageNote();
		noteLink.setMatterLawPageNote(note("Purpose covers our flat"));
		// The matter note is joined to the link of page 103.
		noteLink.setMatterLawPage(link(matter, 103, false));
		noteLink.save();
		// Two whole-page notes; page 106 has no link to this matter, so its note must stay out of
		// the matter's list.
		pageNote(103, "Both parties must sign");
		pageNote(106, "Not linked to the matter");
		openMatter(matters, 0).findViewById(R.id.asuntos_detalle_activity_notasleyes_item).performClick();
		AsuntosNotasListActivity notes = driver.follow(AsuntosNotasListActivity.class);
		ExpandableListView list = (ExpandableListView) notes.findViewById(R.id.asuntos_notas_list);
		// Only two groups appear: the matter note and the page note on linked page 103.
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());

		// A note opens in its dialog once its page's part is shown
		driver.clickGroup(list, 0);
		// For each group the first click expands it and the second opens the note's dialog.
		driver.clickGroup(list, 0);
		assertEquals("Purpose covers our flat", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.and_nota_text)).getText().toString());
		ShadowDialog.getLatestDialog().dismiss();
		driver.clickGroup(list, 1);
		driver.clickGroup(list, 1);
		assertEquals("Both parties must sign", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.and_nota_text)).getText().toString());
		ShadowDialog.getLatestDialog().dismiss();

		// Delete mode: each kind of note is deleted after a question
		notes.findViewById(R.id.ralbevik_base_header_center_right_button).performClick();
		// Group 1, the page note, is deleted first, so group 0 keeps its position for the second
		// deletion.
		driver.clickGroup(list, 1);
		accept();
		driver.clickGroup(list, 0);
		accept();
		assertEquals(0, list.getExpandableListAdapter().getGroupCount());
		// With no notes left, the message view takes the list's place.
		assertEquals(View.VISIBLE, notes.findViewById(R.id.asuntos_notas_message).getVisibility());
		assertEquals(0, MatterLawPageNoteTable.getCurrent().countAll());
		// The matter note is gone, and the only underline left is page 106's note, which never
		// belonged to the matter.
		assertEquals(1, LawPageUnderlineTable.getCurrent().countAll());
	}

	@Test
	public void annotationsAreAddedReadAndDeletedAndReachTheServerAtTheNextSync() {
		AsuntosMainListActivity matters = openMatters();
		create(matters, "Smith lease", R.id.aca_estados_activo_btn);
		openMatter(matters, 0).findViewById(R.id.asuntos_detalle_activity_anotaciones_item).performClick();
		AsuntosAnotacionesListActivity annotations = driver.follow(AsuntosAnotacionesListActivity.class);
		ListView list = (ListView) annotations.findViewById(R.id.asuntos_anotaciones_list);

		// Two annotations are added through the dialog that "+" opens.
		annotate(annotations, "Ask the landlord for the deposit");
		annotate(annotations, "File the claim");
		assertEquals(2, list.getAdapter().getCount());

		// A tap shows an annotation; Edit and Save change it
		driver.click(list, annotationPosition(list, "Ask the landlord for the deposit"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText text = (EditText) dialog.findViewById(R.id.and_nota_text);
		// The dialog opens read-only; the same button first switches it to editing and then saves.
		assertFalse(text.isEnabled());
		dialog.findViewById(R.id.and_top_button_editar).performClick();
		text.setText("Ask the landlord for the deposit back");
		dialog.findViewById(R.id.and_top_button_editar).performClick();
		// Saving an edit replaces the text instead of adding a row.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(annotationPosition(list, "Ask the landlord for the deposit back") >= 0);

		// Delete, after a question
		driver.click(list, annotationPosition(list, "File the claim"));
		ShadowDialog.getLatestDialog().findViewById(R.id.and_top_button_borrar).performClick();
		accept();
		assertEquals(1, list.getAdapter().getCount());
		// The remaining annotation's date, in milliseconds, for comparison with the server's
		// seconds below.
		long kept = ((MatterAnnotation) list.getAdapter().getItem(0)).getAnnotationDate().getTime();

		// Settings -> Update: the matter and its annotations reach the server, dates in whole seconds
		driver.resume(matters);
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		driver.follow(ConfiguracionMainActivity.class).findViewById(R.id.configuracion_main_activity_actualizar_item).performClick();
		// The dialog shown on Update; its closing is taken as the sign that the sync finished.
		Dialog updating = ShadowDialog.getLatestDialog();
		driver.waitUntil(() -> !updating.isShowing());
		// Both annotations reach the server, because the deleted one is sent with status D rather
		// than dropped.
		assertEquals(2, BackendServer.rows("matter_annotation").size());
		assertEquals("Smith lease", BackendServer.rows("matter").get(0).get("title"));
		for (Map<String, String> row : BackendServer.rows("matter_annotation")) {
			boolean deleted = row.get("text").equals("File the claim");
			assertEquals(deleted, row.get("status").equals("D"));
			assertTrue(deleted || row.get("text").equals("Ask the landlord for the deposit back"));
			// For example, a kept date of 1700000000123 ms must arrive as "1700000000", its whole
			// seconds.
			assertTrue(deleted || row.get("annotation_date").equals(String.valueOf(kept / 1000)));
		}
	}

	// The user's steps

	private AsuntosMainListActivity openMatters() {
		// Resuming the laws home first makes the side menu reachable from any screen a test is on.
		driver.resume(laws);
		driver.chooseMenuOption("OPTION_ASUNTOS");
		return driver.follow(AsuntosMainListActivity.class);
	}

	/**
	 * Creates a matter through its form, and the finishing check makes a refused save fail the
	 * calling test on the spot.
	 */
	private void create(AsuntosMainListActivity matters, String name, int status) {
		matters.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		AsuntosCrearActivity form = driver.follow(AsuntosCrearActivity.class);
		((EditText) form.findViewById(R.id.aca_nombre)).setText(name);
		form.findViewById(status).performClick();
		form.findViewById(R.id.ralbevik_base_header_right_text_button).performClick();
		assertTrue(form.isFinishing());
		driver.resume(matters);
	}

	private AsuntosDetalleActivity openMatter(AsuntosMainListActivity matters, int position) {
		// Tapping a row outside delete mode opens that matter's detail.
		driver.click((ListView) matters.findViewById(R.id.amla_list), position);
		return driver.follow(AsuntosDetalleActivity.class);
	}

	private void annotate(AsuntosAnotacionesListActivity annotations, String text) {
		// "+" opens the note dialog, and its edit button saves the new annotation and closes it.
		annotations.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.and_nota_text)).setText(text);
		dialog.findViewById(R.id.and_top_button_editar).performClick();
		assertFalse(dialog.isShowing());
	}

	/** The linked rows as shown: the header's law, when shown, and the page's title, when shown. */
	private static List<String> groups(ExpandableListView list) {
		// Each row is built without a convert view and read by what is visible: header only, title
		// only, or both joined by one space.
		List<String> groups = new ArrayList<String>();
		for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
			View row = list.getExpandableListAdapter().getGroupView(i, false, null, list);
			List<String> shown = new ArrayList<String>();
			if (row.findViewById(R.id.alli_item_cabecera).getVisibility() == View.VISIBLE) {
				shown.add(((TextView) row.findViewById(R.id.alli_item_cabecera_leytitle)).getText().toString());
			}
			if (row.findViewById(R.id.alli_item_container).getVisibility() == View.VISIBLE) {
				shown.add(((TextView) row.findViewById(R.id.alli_ley_info_title)).getText().toString());
			}
			groups.add(String.join(" ", shown));
		}
		return groups;
	}

	/** A link of the page to the matter, as the viewer's "Link law" / "Link page" saves it (job 27). */
	private static MatterLawPage link(Matter matter, long pageId, boolean fullLaw) {
		// Only the matter, the page id and the whole-law flag are set before saving.
		MatterLawPage link = new MatterLawPage();
		link.setMatter(matter);
		link.setFullLawAssociation(fullLaw);
		link.setLawPageId(pageId);
		link.save();
		return link;
	}

	/** A note on links to matters, as the viewer's note dialog saves it (job 27). */
	private static MatterLawPageNote note(String text) {
		MatterLawPageNote note = new MatterLawPageNote();
		note.setNoteText(text);
		note.save();
		return note;
	}

	/** A matter's link to a law version, as the server keeps it. */
	private static MatterLawVersion linkVersion(Matter matter, long versionId) {
		MatterLawVersion link = new MatterLawVersion();
		// The link stores the matter's oid and the version id, not the objects themselves.
		link.setMatterId(matter.getOid());
		link.setLawVersionId(versionId);
		link.save();
		return link;
	}

	/** A note on a whole page, as the viewer's "Add note to page" saves it (job 21). */
	private static void pageNote(long pageId, String text) {
		LawPageUnderline note = new LawPageUnderline();
		note.setLawPageId(pageId);
		// An underline owned by the current user, covering the full page and flagged as carrying a
		// note.
		note.setUserId(LoginUtils.getCurrentUserID());
		note.setFullPage(true);
		note.setDate(RalbeVikDatabase.getCurrent().buildNewDate());
		note.setHasNote(true);
		note.setNoteText(text);
		note.save();
	}

	private static int annotationPosition(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(((MatterAnnotation) list.getAdapter().getItem(i)).getText())) {
				return i;
			}
		}
		// Returns -1 when no row matches, so callers test for >= 0 to mean the annotation is
		// present.
		return -1;
	}

	private void accept() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's work finish before the next assertion reads the list
		// or the tables.
		driver.idle();
	}

	private String lastMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		// Dismissed so that the form is in front again for the next field changes.
		dialog.dismiss();
		return message;
	}

	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Collects the titles in adapter order, so a comparison checks both the filter and the
			// sort.
			titles.add(((Matter) list.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}
}
