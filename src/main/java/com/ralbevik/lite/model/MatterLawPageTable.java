/*
 * Holds matter-to-law-page association rows and provides queries for a matter's pages along with
 * cascading soft deletes. deleteCheckingPropagationToMatterLawVersion is the outer entry point,
 * and it runs in one transaction. It removes the page's note links, soft-deletes notes left
 * without a live link, and soft-deletes the row itself. It then drops the matter's version
 * association when no page of that version remains for the matter. Every delete here goes through
 * softDelete or softDeleteWithColumn, and each loop stops at its first failure.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class MatterLawPageTable extends BaseMatterLawPageTable {
    /**
     * Set by the constructor and read through getCurrent; it stays null until an instance exists.
     */
    private static MatterLawPageTable CURRENT;
    public static MatterLawPageTable getCurrent() {
        return CURRENT;
    }

    public MatterLawPageTable() {
        CURRENT = this;
    }
    /**
     * Because the filter fixes a single matter, ordering by matter id has no effect, and the rows
     * come out ordered by law page id and then by the full-law flag.
     */
    public ArrayList<MatterLawPage> getAllMatterLawPagesForAsunto(Long idAsunto) {
        Criteria criteria=new Criteria(CURRENT);
        criteria.addInnerJoin(MatterLawPageTable.getCurrent().getLawPageRelationship());
        criteria.addWhereEquals(columnMatterId,idAsunto);
        criteria.setOrderBy(columnMatterId,false);
        criteria.addOrderBy(columnLawPageId,true);
        criteria.addOrderBy(columnFullLawAssociation,false);
        return findWithCriteria(criteria);
    }

    /**
     * Returns LawPage objects rather than association rows, by querying the law page table joined
     * to its matter pages and filtering on the matter.
     */
    public ArrayList<LawPage> getAllDownloadedPagesForAsunto(Long idAsunto) {
        Criteria criteria=new Criteria(LawPageTable.getCurrent());
        criteria.addInnerJoin(LawPageTable.getCurrent().getMatterLawPagesRelationship());
        criteria.addWhereEquals(getCurrent().columnMatterId,idAsunto);
        criteria.setOrderBy(getCurrent().columnMatterId,false);
        criteria.addOrderBy(getCurrent().columnLawPageId,true);
        criteria.addOrderBy(getCurrent().columnFullLawAssociation,false);

        return LawPageTable.getCurrent().findWithCriteria(criteria);
    }

    /**
     * Soft-deletes every row with the same page and matter as mlp, including mlp itself, and stops
     * at the first failure. It returns true when nothing matches. No transaction is opened here,
     * so the caller must wrap the call for an all-or-nothing result.
     */
    public boolean deleteAllRecords(MatterLawPage mlp) {
        Criteria criteria=new Criteria(CURRENT);
        criteria.addWhereEquals(MatterLawPageTable.getCurrent().columnLawPageId,mlp.getLawPageId());
        criteria.addWhereEquals(MatterLawPageTable.getCurrent().columnMatterId,mlp.getMatterId());
        ArrayList<MatterLawPage> paginas=findWithCriteria(criteria);
        boolean bOK=true;
        for(MatterLawPage m:paginas){
            if(!m.softDelete().isSuccess()){
                bOK=false;
                break;
            }
        }
        return bOK;
    }

    /**
     * Like the overload above, but it matches every matter that references the page id.
     */
    public boolean deleteAllRecords(Long pageID) {
        Criteria criteria=new Criteria(CURRENT);
        criteria.addWhereEquals(MatterLawPageTable.getCurrent().columnLawPageId,pageID);
        ArrayList<MatterLawPage> paginas=findWithCriteria(criteria);
        boolean bOK=true;
        for(MatterLawPage m:paginas){
            if(!m.softDelete().isSuccess()){
                bOK=false;
                break;
            }
        }
        return bOK;
    }

    /**
     * Opens the transaction itself and passes false below, so the inner method does not begin a
     * second one.
     */
    public boolean deleteCheckingPropagationToMatterLawVersion(MatterLawPage mlp) {
        RalbeVikDatabase.getCurrent().beginTransaction();

        // The version id and matter id are read before any deletion step runs, so the later
        // version check uses the values this row had.
        Long lawVersionID=null;
        LawVersion lv=mlp.getLawVersionForMatterLawPage();
        if(lv!=null){
            lawVersionID=lv.getOid();
        }
        Long matterId=mlp.getMatterId();

        boolean bOK=deleteCheckingPropagationToMatterLawPageMatterLawPageNote(mlp,false);
        if(bOK){
            // Runs after the page row's soft delete, so the count it takes covers the matter's
            // remaining pages.
            bOK=deleteMatterLawVersionIfNeeded(lawVersionID,matterId);
        }

        if(bOK){
            RalbeVikDatabase.getCurrent().commit();
        }else{
            RalbeVikDatabase.getCurrent().rollback();
        }

        return bOK;
    }

    /**
     * When either id is null, nothing is deleted and the method returns true. This happens, for
     * example, when the page's version lookup returned null.
     */
    public boolean deleteMatterLawVersionIfNeeded(Long versionId, Long matterId){
        boolean bOK=true;
        if(versionId!=null && matterId!=null){
            Criteria countCriteria=new Criteria(MatterLawPageTable.getCurrent());
            countCriteria.addInnerJoin(MatterLawPageTable.getCurrent().getLawPageRelationship());
            countCriteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId,versionId);
            countCriteria.addWhereEquals(MatterLawPageTable.getCurrent().columnMatterId,matterId);
            // Deletes the version association only when the matter has no page of that version
            // left. For example, if a matter holds pages 10 and 11 of version 3 and page 10 is
            // deleted, the count is 1 and the association stays.
            if(MatterLawPageTable.getCurrent().countWithCriteria(countCriteria)==0){
                Criteria versionCriteria=new Criteria(MatterLawVersionTable.getCurrent());
                versionCriteria.addWhereEquals(MatterLawVersionTable.getCurrent().columnLawVersionId,versionId);
                versionCriteria.addWhereEquals(MatterLawVersionTable.getCurrent().columnMatterId,matterId);
                for(MatterLawVersion mlv:MatterLawVersionTable.getCurrent().findWithCriteria(versionCriteria)){
                    if(!mlv.softDelete().isSuccess()){
                        bOK=false;
                        break;
                    }
                }
            }
        }
        return bOK;
    }

    /**
     * Pass true when calling standalone; pass false when the caller already holds a transaction,
     * as deleteCheckingPropagationToMatterLawVersion does.
     */
    public boolean deleteCheckingPropagationToMatterLawPageMatterLawPageNote(MatterLawPage mlp, boolean bCreateNewTransaction) {
        if(bCreateNewTransaction) {
            RalbeVikDatabase.getCurrent().beginTransaction();
        }

        // Link rows go first and the orphan sweep second, so a note whose only link pointed at
        // this page is caught by the sweep before the page row itself is deleted.
        boolean bOK=deleteMatterLawPageMatterLawPageNoteRegisters(mlp);
        if(bOK){
            bOK=deleteMatterLawPageNoteOrphanRegisters();
        }
        if(bOK){
            bOK=mlp.softDelete().isSuccess();
        }

        if(bCreateNewTransaction) {
            if(bOK){
                RalbeVikDatabase.getCurrent().commit();
            }else{
                RalbeVikDatabase.getCurrent().rollback();
            }
        }

        return bOK;
    }

    public boolean deleteMatterLawPageMatterLawPageNoteRegisters(MatterLawPage mlp){
        // One call soft-deletes every link row whose matter page id equals this page's oid.
        return MatterLawPageMatterLawPageNoteTable.getCurrent().softDeleteWithColumn(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageId,mlp.getOid()).isSuccess();
    }

    /**
     * Sweeps the whole note table rather than only this page's notes, so notes orphaned by any
     * earlier operation are deleted as well.
     */
    public boolean deleteMatterLawPageNoteOrphanRegisters(){
        boolean bOK=true;
        MatterLawPageNoteTable notesTable=MatterLawPageNoteTable.getCurrent();
        MatterLawPageMatterLawPageNoteTable asocTable=MatterLawPageMatterLawPageNoteTable.getCurrent();

        Criteria criteria=new Criteria(notesTable);
        // SQL fragment that selects notes whose id appears in no live link row.
        criteria.addWhere(String.format("not exists (select * from %s where %s = %s and %s != 'D')", asocTable.getSqlTableName(), asocTable.columnMatterLawPageNoteId.getSqlColumnNameWithTableName(), notesTable.columnOid.getSqlColumnNameWithTableName(), asocTable.getStatusColumn().getSqlColumnNameWithTableName()));
        ArrayList<MatterLawPageNote> notas=notesTable.findWithCriteria(criteria);
        for(MatterLawPageNote mlpn:notas){
            if(!mlpn.softDelete().isSuccess()){
                bOK=false;
                break;
            }
        }

        return bOK;
    }

    /**
     * Finds the association row in matter idAsunto that the given note is linked to, joining
     * through the link rows.
     */
    public MatterLawPage getMatterLawPageForNote(MatterLawPageNote mlpn, Long idAsunto) {
        Criteria criteria=new Criteria(CURRENT);
        criteria.addInnerJoin(MatterLawPageTable.getCurrent().getMatterLawPageMatterLawPagesNotesRelationship());
        criteria.addWhereEquals(MatterLawPageTable.getCurrent().columnMatterId,idAsunto);
        criteria.addWhereEquals(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageNoteId,mlpn.getOid());
        return CURRENT.findOneWithCriteria(criteria);
    }
}
