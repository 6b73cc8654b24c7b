/*
 * Runs the matter, annotation and law page model against the SQLite file the application opens,
 * with user 7 set before each test. saveMatter and savePage create rows and fail the test if
 * saving fails. The tests check the audit fields and status codes written on insert, update and
 * soft delete, that finders skip soft-deleted rows while the row stays stored, a matter's
 * annotations loaded through it and removed in cascade, default versus criteria ordering, and the
 * full-text search inside a law version.
 */
package com.ralbevik.lite.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenmeren.mdf.criteria.Criteria;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;

/**
 * The model on the device's SQLite, opened as the application opens it: matters saved, found,
 * updated and deleted, a relation and its hand-written cascade, ordering, and the in-law search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RalbeVikDatabaseTest {

	private RalbeVikDatabase database;

	@Before
	public void openDatabase() {
		database = TestApplication.openDatabase();
		// Saved rows take this id as their creating user, checked through getUseralta.
		database.setUserId(7L);
	}

	private Matter saveMatter(String title) {
		Matter matter = new Matter();
		matter.setTitle(title);
		matter.setOffline(true);
		assertTrue(matter.save().isSuccess());
		return matter;
	}

	@Test
	public void matterIsSavedFoundUpdatedAndSoftDeleted() {
		// Seconds, to match the creation stamp; the five-second margin below allows for the test's
		// own run time.
		long now = new Date().getTime() / 1000;
		Matter saved = saveMatter("Herencia");
		assertNotNull(saved.getOid());
		assertTrue(TestApplication.getDatabaseFile().exists());

		Matter found = (Matter) MatterTable.getCurrent().findOneByPk(saved.getOid());
		assertEquals("Herencia", found.getTitle());
		assertEquals(Boolean.TRUE, found.getOffline());
		// A new row is marked A; after an update it becomes M, and after a soft delete D.
		assertEquals("A", found.getStatus());
		assertEquals(Long.valueOf(7), found.getUseralta());
		assertTrue(Math.abs(found.getFechaalta() - now) < 5);

		Criteria criteria = new Criteria(MatterTable.getCurrent());
		criteria.addWhereEquals(MatterTable.getCurrent().columnTitle, "Herencia");
		assertEquals(saved.getOid(), MatterTable.getCurrent().findOneWithCriteria(criteria).getOid());

		found.setTitle("Herencia Pérez");
		assertTrue(found.save().isSuccess());
		Matter updated = (Matter) MatterTable.getCurrent().findOneByPk(saved.getOid());
		assertEquals("Herencia Pérez", updated.getTitle());
		assertEquals("M", updated.getStatus());
		assertNotNull(updated.getFechamod());
		// The update changed the row in place rather than adding another.
		assertEquals(1, MatterTable.getCurrent().findAll().size());

		assertTrue(updated.softDelete().isSuccess());
		// findOneByPk, findAll and findWithColumn all leave the soft-deleted matter out.
		assertNull(MatterTable.getCurrent().findOneByPk(saved.getOid()));
		assertEquals(0, MatterTable.getCurrent().findAll().size());
		assertEquals(0, MatterTable.getCurrent().findWithColumn(MatterTable.getCurrent().columnOid, saved.getOid()).size());
		// The row stays, marked, for the next sync to send the delete.
		Matter stored = (Matter) updated.getCurrentDatabaseObject();
		assertEquals("D", stored.getStatus());
		assertNotNull(stored.getFechabaja());
	}

	@Test
	public void annotationsLoadThroughTheMatterAndGoWithItsCascade() {
		Matter matter = saveMatter("Despido");
		for (String text : new String[] { "Primera", "Segunda", "Borrada" }) {
			MatterAnnotation annotation = new MatterAnnotation();
			annotation.setMatter(matter);
			annotation.setText(text);
			assertTrue(annotation.save().isSuccess());
			// The third annotation is soft-deleted, so the matter's list and its count see only
			// two.
			if (text.equals("Borrada")) {
				annotation.softDelete();
			}
		}

		Matter found = (Matter) MatterTable.getCurrent().findOneByPk(matter.getOid());
		ArrayList<MatterAnnotation> annotations = found.getMatterAnnotations();
		assertEquals(2, annotations.size());
		assertEquals(2, found.getMatterAnnotationsCount());
		assertEquals("Despido", annotations.get(0).getMatter().getTitle());

		// The cascade removes the annotations as well as the matter.
		assertTrue(found.deleteMatterInCascade());
		assertNull(MatterTable.getCurrent().findOneByPk(matter.getOid()));
		MatterAnnotationTable annotationTable = MatterAnnotationTable.getCurrent();
		assertEquals(0, annotationTable.findWithColumn(annotationTable.columnMatterId, matter.getOid()).size());
	}

	@Test
	public void findersFollowTheTableOrderAndCriteriaReplaceIt() {
		saveMatter("b");
		saveMatter("c");
		saveMatter("a");

		// findAll follows the table's default order, so a comes first and c last although they
		// were saved b, c, a.
		ArrayList<Matter> matters = MatterTable.getCurrent().findAll();
		assertEquals("a", matters.get(0).getTitle());
		assertEquals("c", matters.get(2).getTitle());

		Criteria criteria = new Criteria(MatterTable.getCurrent());
		// A descending order set on the criteria replaces the default, putting c first.
		criteria.setOrderBy(MatterTable.getCurrent().columnTitle, false);
		assertEquals("c", MatterTable.getCurrent().findWithCriteria(criteria).get(0).getTitle());
	}

	private LawPage savePage(long lawVersionId, String html) {
		LawPage page = new LawPage();
		page.setLawVersionId(lawVersionId);
		page.setTitle("Artículo");
		page.setHtml(html);
		assertTrue(page.save().isSuccess());
		return page;
	}

	@Test
	public void inLawSearchMatchesPagesAndUnderlinesOfTheVersion() {
		LawPage page = savePage(10L, "<p>Derecho a la Educación</p>");
		savePage(11L, "<p>Educación en otra versión</p>");
		// A page of another version and a soft-deleted page of this version also hold the term and
		// must not be found.
		savePage(10L, "<p>Educación en una página borrada</p>").softDelete();
		LawPageUnderline underline = new LawPageUnderline();
		underline.setLawPage(page);
		underline.setLawText("la educación pública");
		assertTrue(underline.save().isSuccess());

		// The queries of LeyBuscarActivity.configureAndExecuteQueries, for the term "EDUCACIÓN".
		LawPageUnderlineVirtualTable lawPageUnderlineVirtualTable = LawPageUnderlineVirtualTable.getCurrent();
		LawPageVirtualTable lawPageVirtualTable = LawPageVirtualTable.getCurrent();
		LawPageTable lawPageTable = LawPageTable.getCurrent();
		LawPageUnderlineTable lawPageUnderlineTable = LawPageUnderlineTable.getCurrent();
		// The search term in its sanitized form, wrapped in asterisks.
		String termToSearchFixed = String.format("*%s*", lawPageTable.getDatabase().sanitizeStringForSearch("EDUCACIÓN"));

		Criteria criteria = new Criteria(lawPageVirtualTable);
		// The virtual table is joined to its source pages, which carry the version id the filter
		// below needs.
		criteria.addInnerJoin(lawPageVirtualTable.getSourceObjectRelationship());
		criteria.addWhereMatch(lawPageVirtualTable, termToSearchFixed);
		criteria.addWhereEquals(lawPageTable.columnLawVersionId, 10L);
		ArrayList<Long> lawPageOids = lawPageTable.findAllValuesOfColumnWithCriteriaAsLongList(lawPageVirtualTable.columnOid, criteria);

		Criteria criteriaUnderlines = new Criteria(lawPageUnderlineVirtualTable);
		criteriaUnderlines.addInnerJoin(lawPageUnderlineVirtualTable.getSourceObjectRelationship());
		// Underlines reach the version only through their page, hence the second join.
		criteriaUnderlines.addInnerJoin(lawPageUnderlineTable.getLawPageRelationship());
		criteriaUnderlines.addWhereMatch(lawPageUnderlineVirtualTable, termToSearchFixed);
		criteriaUnderlines.addWhereEquals(lawPageTable.columnLawVersionId, 10L);
		ArrayList<Long> lawPageUnderlineOids = lawPageUnderlineVirtualTable.findAllValuesOfColumnWithCriteriaAsLongList(lawPageUnderlineVirtualTable.columnOid, criteriaUnderlines);

		// Only the live page of version 10 and its underline match, although the term's case
		// differs from their text.
		assertEquals(1, lawPageOids.size());
		assertEquals(page.getOid(), lawPageOids.get(0));
		assertEquals(1, lawPageUnderlineOids.size());
		assertEquals(underline.getOid(), lawPageUnderlineOids.get(0));

		// An edited page is searched by its new text.
		page.setHtml("<p>Sanidad</p>");
		// Saving the edited page updates the search index, so the old term no longer finds it.
		page.save();
		assertFalse(lawPageTable.findAllValuesOfColumnWithCriteriaAsLongList(lawPageVirtualTable.columnOid, criteria).contains(page.getOid()));
	}
}
