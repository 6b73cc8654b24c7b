/*
 * Adds bookmark and hierarchy queries to a law page, each counting rows through Criteria, plus a
 * null-safe route from the page to its law.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

public class LawPage extends BaseLawPage {
    public boolean isPageBookmarked() {
        LawPageBookmarkTable lpbTable = LawPageBookmarkTable.getCurrent();
        Criteria criteria = new Criteria(lpbTable);
        criteria.addWhereEquals(lpbTable.columnLawPageId, getOid());
        return lpbTable.countWithCriteria(criteria) > 0;
    }

    /**
     * Toggles the bookmark: an existing one is deleted, otherwise a new one is saved for the
     * current user.
     */
    public void manageBookmark() {
        if (isPageBookmarked())
            LawPageBookmarkTable.getCurrent().deleteBookmark(this);
        else LawPageBookmarkTable.getCurrent().saveNewBookmark(this);

    }

    /**
     * Counts pages whose parent id is this page's oid, running a fresh query on each call.
     */
    @Override
    public int getLawPageChildrenCount() {
        LawPageTable lawPageTable = LawPageTable.getCurrent();
        Criteria crit = new Criteria(lawPageTable);
        crit.addWhereEquals(lawPageTable.columnLawPageParentId, getOid());
        return lawPageTable.countWithCriteria(crit);
    }

    public Law getLawForLawPage() {
        LawVersion lv = getLawVersion();
        return lv != null?  lv.getLaw() : null;
    }
}
