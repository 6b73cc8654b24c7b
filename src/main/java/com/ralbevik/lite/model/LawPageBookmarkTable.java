/*
 * Holds the current bookmark table and offers an ordered listing, creation of a bookmark for the
 * logged-in user, and transactional removal of all of a page's bookmarks.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.util.LoginUtils;

import java.util.ArrayList;

public class LawPageBookmarkTable extends BaseLawPageBookmarkTable {
	private static LawPageBookmarkTable CURRENT;

	public static LawPageBookmarkTable getCurrent() {
		return CURRENT;
	}

	public LawPageBookmarkTable() {
		super();
		CURRENT = this;
	}

	/**
	 * A null idVersion lists bookmarks across all versions; rows are sorted by law version id and
	 * then by the page's list order, with the join giving access to the page columns.
	 */
	public ArrayList<LawPageBookmark> getAllBookmarksOrdered(Long idVersion) {
        Criteria criteria = new Criteria(CURRENT);
        criteria.addInnerJoin(getLawPageRelationship());
        if (idVersion != null) criteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, idVersion);
        criteria.setOrderBy(LawPageTable.getCurrent().columnLawVersionId, false);
        criteria.addOrderBy(LawPageTable.getCurrent().columnListOrder, true);
        return findWithCriteria(criteria);
	}

    public void saveNewBookmark(LawPage lp) {
        LawPageBookmark lpb = new LawPageBookmark();
        lpb.setLawPage(lp);
        lpb.setUser(LoginUtils.getCurrentUser());
        lpb.save();
    }

    /**
     * Soft-deletes every bookmark of the page inside one transaction and stops at the first
     * failure, which rolls back everything. An empty list commits and returns true.
     */
    public boolean deleteBookmark(LawPage lp) {
        RalbeVikDatabase.getCurrent().beginTransaction();
        ArrayList<LawPageBookmark> lpb = lp.getLawPageBookmarks();
        boolean bError = false;
        for (LawPageBookmark marcador : lpb) {
            if (!marcador.softDelete().isSuccess()) {
                bError = true;
                break;
            }
        }
        if (!bError) RalbeVikDatabase.getCurrent().commit();
        else RalbeVikDatabase.getCurrent().rollback();
        return !bError;
    }
}
