/*
 * Checks ORM rules the model code depends on, each on a database from
 * TestApplication.openDatabase: criteria values with quotes and null, the downloaded check
 * counting pages, a lazy list read in list order beyond its preload window, soft-delete stamps
 * kept in seconds, and rows and the last sync surviving a reopen.
 */
package com.ralbevik.lite.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

/**
 * Rules the model relies on: values bound as parameters, criteria run through another table,
 * paging, stamps in seconds, and the file and session surviving a reopen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class OrmRulesTest {

	private RalbeVikDatabase database;

	@Before
	public void openDatabase() {
		database = TestApplication.openDatabase();
	}

	@Test
	public void valuesAreBoundAndNullMeansIsNull() {
		Matter quoted = new Matter();
		quoted.setTitle("O'Brien");
		// The apostrophe in the title must be matched as is, and the second matter has no title at
		// all.
		quoted.save();
		Matter untitled = new Matter();
		untitled.save();

		MatterTable table = MatterTable.getCurrent();
		Criteria byTitle = new Criteria(table);
		byTitle.addWhereEquals(table.columnTitle, "O'Brien");
		assertEquals(quoted.getOid(), table.findOneWithCriteria(byTitle).getOid());
		Criteria withoutTitle = new Criteria(table);
		// A null value must find the untitled row, that is, IS NULL, since = NULL never matches in
		// SQL.
		withoutTitle.addWhereEquals(table.columnTitle, null);
		assertEquals(untitled.getOid(), table.findOneWithCriteria(withoutTitle).getOid());
	}

	@Test
	public void aCriteriaOnPagesCountsThroughTheUserLawVersionTable() {
		LawVersion version = new LawVersion();
		version.setOid(42L);
		version.save();
		// A version with no pages is not downloaded; saving a single page for it makes it so.
		assertFalse(UserLawVersionTable.getCurrent().isDownloaded(version));

		LawPage page = new LawPage();
		page.setLawVersionId(42L);
		page.save();
		assertTrue(UserLawVersionTable.getCurrent().isDownloaded(version));
	}

	@Test
	public void lazyListPagesInListOrder() {
		// Pages are saved in reverse order, so only sorting on list order can put order 1 at index
		// 0.
		for (int i = 60; i >= 1; i--) {
			LawPage page = new LawPage();
			page.setLawVersionId(5L);
			page.setListOrder(i);
			page.save();
		}
		MDFCriteriaLazyArrayList<LawPage> pages = LawPageTable.getCurrent().getLawPagesLazyForLawVersionId(5L);
		// Index 55 lies beyond the 40 items preloaded after the start, and 49 is read after it, so
		// reads both forward and back across the window are checked.
		pages.setNumItemsToPreloadAfter(40);
		pages.setNumItemsToPreloadBefore(10);
		assertEquals(60, pages.size());
		assertEquals(Integer.valueOf(1), pages.get(0).getListOrder());
		assertEquals(Integer.valueOf(56), pages.get(55).getListOrder());
		assertEquals(Integer.valueOf(50), pages.get(49).getListOrder());
	}

	@Test
	public void softDeleteByColumnStampsSeconds() {
		Matter matter = new Matter();
		matter.save();
		MatterAnnotation annotation = new MatterAnnotation();
		annotation.setMatter(matter);
		annotation.save();

		MatterAnnotationTable table = MatterAnnotationTable.getCurrent();
		Date now = database.buildNewDate();
		assertTrue(table.softDeleteWithColumn(table.columnMatterId, matter.getOid(), now.getTime()).isSuccess());
		MatterAnnotation deleted = (MatterAnnotation) annotation.getCurrentDatabaseObject();
		// The stamp is given in milliseconds and stored in seconds: now.getTime() / 1000.
		assertEquals(Long.valueOf(now.getTime() / 1000), deleted.getFechabaja());
	}

	@Test
	public void rowsAndSyncStateSurviveAReopen() {
		Date published = new Date(1500000000000L);
		LawVersion version = new LawVersion();
		version.setPublishedAt(published);
		version.setActive(false);
		version.save();
		database.setLastSync(1700000000L);

		// Opening again must read back the date, the false flag and the last sync.
		RalbeVikDatabase reopened = TestApplication.openDatabase();
		LawVersion found = (LawVersion) LawVersionTable.getCurrent().findOneByPk(version.getOid());
		assertEquals(published, found.getPublishedAt());
		assertEquals(Boolean.FALSE, found.getActive());
		assertEquals(Long.valueOf(1700000000L), reopened.getLastSync());
	}
}
