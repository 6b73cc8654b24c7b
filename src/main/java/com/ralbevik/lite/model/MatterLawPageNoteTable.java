/*
 * Holds note rows and registers the constructed instance as the static CURRENT. Its two queries
 * join each note through its link rows and matter pages to law pages. One filters by matter and
 * the other by law version, and both order by law version id and then note oid.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class MatterLawPageNoteTable extends BaseMatterLawPageNoteTable {
    private static MatterLawPageNoteTable CURRENT;
    public static MatterLawPageNoteTable getCurrent() {
        return CURRENT;
    }

    public MatterLawPageNoteTable() {
        // getCurrent returns null until an instance is built, and each later construction replaces
        // the earlier one.
        CURRENT = this;
    }

    public ArrayList<MatterLawPageNote> getAllMatterLawPageNotesForAsunto(Long idAsunto) {
        Criteria criteria=new Criteria(CURRENT);
        // The join chain runs from note to link row to matter page to law page, so both the matter
        // column and the law page version column are reachable for filtering and ordering.
        criteria.addInnerJoin(MatterLawPageNoteTable.getCurrent().getMatterLawPageMatterLawPagesNotesRelationship());
        criteria.addInnerJoin(MatterLawPageMatterLawPageNoteTable.getCurrent().getMatterLawPageRelationship());
        criteria.addInnerJoin(MatterLawPageTable.getCurrent().getLawPageRelationship());
        criteria.addWhereEquals(MatterLawPageTable.getCurrent().columnMatterId,idAsunto);
        criteria.setOrderBy(LawPageTable.getCurrent().columnLawVersionId,false);
        criteria.addOrderBy(MatterLawPageNoteTable.getCurrent().columnOid,false);
        return findWithCriteria(criteria);
    }
    public ArrayList<MatterLawPageNote> getAllMatterLawPageNotesForLawVersion(Long idVersion) {
        Criteria criteria=new Criteria(CURRENT);
        criteria.addInnerJoin(MatterLawPageNoteTable.getCurrent().getMatterLawPageMatterLawPagesNotesRelationship());
        criteria.addInnerJoin(MatterLawPageMatterLawPageNoteTable.getCurrent().getMatterLawPageRelationship());
        criteria.addInnerJoin(MatterLawPageTable.getCurrent().getLawPageRelationship());
        // Uses the same joins as the matter query, but filters on the law page's version instead
        // of the matter.
        criteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId,idVersion);
        criteria.setOrderBy(LawPageTable.getCurrent().columnLawVersionId,false);
        criteria.addOrderBy(MatterLawPageNoteTable.getCurrent().columnOid,false);
        return findWithCriteria(criteria);
    }
}
