/*
 * Resolves a note to its law version, law page and law by way of its first link row, counts the
 * note's links to pages of other matters, and soft-deletes the note with its links in one
 * transaction. The version and page lookups both read getMatterLawPageMatterLawPagesNotes and use
 * only element 0. getLawForMatterLawPageNote builds on the version lookup. The cascade delete
 * opens a transaction on the RalbeVikDatabase singleton, soft-deletes the link rows and then the
 * note, and commits or rolls back.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class  MatterLawPageNote extends BaseMatterLawPageNote {
    //Versión para esta nota
    public LawVersion getLawVersionForMatterLawPageNote(){
        ArrayList<MatterLawPageMatterLawPageNote> vinculos=this.getMatterLawPageMatterLawPagesNotes();
        // Only the first link is consulted; with no links, or a first link whose page is null, the
        // result is null.
        if(vinculos.size()>0){
            MatterLawPage mlp=vinculos.get(0).getMatterLawPage();
            if(mlp!=null){
                return mlp.getLawVersionForMatterLawPage();
            }
        }
        return null;
    }

    public LawPage getLawPageForMatterLawPageNote() {
        ArrayList<MatterLawPageMatterLawPageNote> vinculos = this.getMatterLawPageMatterLawPagesNotes();
        if (vinculos.size() > 0) {
            MatterLawPage mlp = vinculos.get(0).getMatterLawPage();
            if (mlp != null) {
                return mlp.getLawPage();
            }
        }
        return null;
    }

    public Law getLawForMatterLawPageNote(){
        LawVersion lv=getLawVersionForMatterLawPageNote();
        // Yields null when no version could be resolved, instead of dereferencing a null version.
        return lv!=null?lv.getLaw():null;
    }

    /**
     * Counts this note's link rows whose matter page belongs to a matter other than matterID. For
     * example, a note linked to pages of matters 5 and 7, called with 5, returns 1.
     */
    public int getRemainingAsociationsOfThisNoteWithOtherMatters(Long matterID){
        //primero buscamos todas las asociaciones matterlawpage asociadas a otros matters:
        Criteria criteriaOther = new Criteria(MatterLawPageTable.getCurrent());
        criteriaOther.addWhereNotEquals(MatterLawPageTable.getCurrent().columnMatterId,matterID);
        // Collects the oid of every matter page outside matterID; this list becomes the IN filter
        // for the link count below.
        ArrayList<Long> otherAsociations=MatterLawPageTable.getCurrent().findAllValuesOfColumnWithCriteriaAsLongList(MatterLawPageTable.getCurrent().columnOid,criteriaOther);

        //ahora buscamos las asociaciones con esas asociaciones:
        Criteria criteria = new Criteria(MatterLawPageMatterLawPageNoteTable.getCurrent());
        criteria.addWhereEquals(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageNoteId,this.getOid());
        criteria.addWhereInListLong(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageId,otherAsociations);
        return MatterLawPageMatterLawPageNoteTable.getCurrent().countWithCriteria(criteria);
    }

    public boolean deleteMatterLawPageNoteInCascade(){
        boolean bOK=true;

        // One transaction covers the link deletes and the note delete, so a failure undoes the
        // whole cascade.
        RalbeVikDatabase.getCurrent().beginTransaction();
        boolean bError=false;
        ArrayList<MatterLawPageMatterLawPageNote> vinculos=this.getMatterLawPageMatterLawPagesNotes();
        for(MatterLawPageMatterLawPageNote vinculo:vinculos){
            // Stops at the first failed link delete; the remaining links and the note are skipped
            // and the transaction is rolled back.
            if(!vinculo.softDelete().isSuccess()){
                bError=true;
                break;
            }
        }
        if(!bError){
            // The note itself is deleted only after every link delete succeeded.
            if(!softDelete().isSuccess()){
                bError=true;
            }else{
                bError=false;
            }
        }

        if(bError){
            RalbeVikDatabase.getCurrent().rollback();
        }else {
            RalbeVikDatabase.getCurrent().commit();
        }
        // bOK is never changed from true, so the result is simply the negation of bError.
        return bError?false:bOK;
    }
}
