/*
 * Gathers the underline records of every law page within a matter's scope. That scope is the union
 * of two sets. The first is pages associated directly through rows without the full-law flag. The
 * second is every page of each version associated with the matter as a whole, through rows with
 * the flag. Page ids from both sets are merged into one list and used as an IN filter on the
 * underline table. Like the other table classes, it registers itself as the static CURRENT.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class MatterTable extends BaseMatterTable {
    private static MatterTable CURRENT;
    public static MatterTable getCurrent() {
        return CURRENT;
    }

    public MatterTable() {
        CURRENT = this;
    }

    public ArrayList<LawPageUnderline> getAllLawNotesForAsunto(Long idAsunto) {
        ArrayList<Long> pagesMLPids = new ArrayList<Long>();

        //esto es la mitad del alcance: páginas asociadas directamente al asunto
        Criteria criteriaPagesMLP=new Criteria(MatterLawPageTable.getCurrent());
        criteriaPagesMLP.addWhereEquals(MatterLawPageTable.getCurrent().columnMatterId,idAsunto);
        // Covers rows whose full-law flag is not true, meaning pages associated one at a time.
        criteriaPagesMLP.addWhereNotEquals(MatterLawPageTable.getCurrent().columnFullLawAssociation,true);
        criteriaPagesMLP.setDistinct();
        pagesMLPids.addAll(MatterLawPageTable.getCurrent().findAllValuesOfColumnWithCriteriaAsLongList(MatterLawPageTable.getCurrent().columnLawPageId,criteriaPagesMLP));

        //y el otro medio alcance: páginas de las versiones asociadas completas al asunto
        Criteria criteriaVersiones = new Criteria(LawPageTable.getCurrent());
        criteriaVersiones.setDistinct();
        criteriaVersiones.addInnerJoin(LawPageTable.getCurrent().getMatterLawPagesRelationship());
        criteriaVersiones.addWhereEquals(MatterLawPageTable.getCurrent().columnFullLawAssociation,true);
        criteriaVersiones.addWhereEquals(MatterLawPageTable.getCurrent().columnMatterId,idAsunto);
        criteriaVersiones.setOrderBy(LawPageTable.getCurrent().columnLawVersionId,false);

        ArrayList<Long> versionesIDs=new ArrayList<Long>();
        // Finds the versions of the matter's full-law rows. For example, a matter fully linked to
        // version 4 brings in every page of version 4, even pages with no association row of their
        // own.
        versionesIDs.addAll(LawPageTable.getCurrent().findAllValuesOfColumnWithCriteriaAsLongList(LawPageTable.getCurrent().columnLawVersionId,criteriaVersiones));

        Criteria criteriaPagesFullAssoc=new Criteria(LawPageTable.getCurrent());
        criteriaPagesFullAssoc.setDistinct();
        criteriaPagesFullAssoc.addWhereInListLong(LawPageTable.getCurrent().columnLawVersionId,versionesIDs);
        // The two halves can overlap, so the id list may hold duplicates, which an IN filter
        // tolerates.
        pagesMLPids.addAll(LawPageTable.getCurrent().findAllValuesOfColumnWithCriteriaAsLongList(LawPageTable.getCurrent().columnOid,criteriaPagesFullAssoc));

        Criteria criteriaUnderlines=new Criteria(LawPageUnderlineTable.getCurrent());
        criteriaUnderlines.setDistinct();
        criteriaUnderlines.addWhereInListLong(LawPageUnderlineTable.getCurrent().columnLawPageId,pagesMLPids);
        // The distinct flag plus the oid ordering give one row per underline in oid order.
        criteriaUnderlines.setOrderBy(LawPageUnderlineTable.getCurrent().columnOid,false);
        return LawPageUnderlineTable.getCurrent().findWithCriteria(criteriaUnderlines);
    }


}
