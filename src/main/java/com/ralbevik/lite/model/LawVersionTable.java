/*
 * Soft-deletes, in one database transaction, each user law version that UserLawVersionTable
 * returns for a law, along with the matter law pages, notes, link rows, matter law versions,
 * bookmarks and underlines tied to that version's law pages. It also offers two lookups of law
 * versions by law id. The first failing step ends the loop, and the whole transaction is then
 * rolled back instead of committed. Other tables are reached through their static getCurrent
 * instances, so each must already be constructed.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.QueryResult;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class LawVersionTable extends BaseLawVersionTable {

    /**
     * Holds the last instance the constructor built; the lookup methods below build their criteria
     * on it rather than on this.
     */
    private static LawVersionTable CURRENT;

    public static LawVersionTable getCurrent() {
        return CURRENT;
    }

    public LawVersionTable() {
        CURRENT = this;
    }

    /**
     * Returns true when a step failed and everything was rolled back, and false when every delete
     * succeeded and was committed. A law with no user law versions skips the loop, commits and
     * returns false.
     */
    public boolean deleteLawVersionFullWithPropagation(Law ley) {
        boolean bError = false;
        // Empezamos la transaccion
        RalbeVikDatabase.getCurrent().beginTransaction();
        // Recuperamos todas las law versions de este usuario para la ley
        ArrayList<UserLawVersion> versiones = UserLawVersionTable.getCurrent().getAllUserLawVersionsForUserByLaw(ley);
        // A break on any failure skips the remaining versions. With three versions and a failure
        // in the second, the rollback also undoes the first version's deletes.
        for (UserLawVersion ulv : versiones) {
            // Borramos completamente cada una de las versiones de ley
            // Obtenemos los oids de los matterlawpage asociados a esta version de ley
            MatterLawPageTable mlpTable = MatterLawPageTable.getCurrent();
            // Matter law page oids come from joining to law pages and filtering on this version's
            // law version id; the note, link row and page deletes below all use this list.
            Criteria mlpCriteria = new Criteria(mlpTable);
            mlpCriteria.addInnerJoin(mlpTable.getLawPageRelationship());
            mlpCriteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, ulv.getLawVersionId());
            ArrayList<Long> mlpIDsArray = mlpTable.findAllValuesOfColumnWithCriteriaAsLongList(mlpTable.columnOid, mlpCriteria);
            // Obtenemos todas las MatterLawPageMatterLawPageNote
            Criteria mlpmlpnCriteria = new Criteria(MatterLawPageMatterLawPageNoteTable.getCurrent());
            // The link rows of those pages give the note oids, which are collected before any
            // delete in this pass.
            mlpmlpnCriteria.addWhereInListLong(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageId, mlpIDsArray);
            ArrayList<Long> mlpmlpnIDsArray = MatterLawPageMatterLawPageNoteTable.getCurrent().findAllValuesOfColumnWithCriteriaAsLongList(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageNoteId, mlpmlpnCriteria);
            // Primero borramos las MatterLawPageNote relacionadas
            if (mlpmlpnIDsArray.size() > 0) {
                // Notes are soft-deleted by oid only when at least one was found; each soft delete
                // gets its time from its own buildNewDate call.
                QueryResult qrMLPN = MatterLawPageNoteTable.getCurrent().softDeleteWithColumnIn(MatterLawPageNoteTable.getCurrent().columnOid, mlpmlpnIDsArray, RalbeVikDatabase.getCurrent().buildNewDate().getTime());
                if (!qrMLPN.isSuccess()) {
                    bError = true;
                    break;
                }
            }
            // Despues borramos las MatterLawPageMatterLawPageNote de estas MatterLawPage
            QueryResult qrMLPMLPN = MatterLawPageMatterLawPageNoteTable.getCurrent().softDeleteWithColumnIn(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageId, mlpIDsArray, RalbeVikDatabase.getCurrent().buildNewDate().getTime());
            // The link row delete just above has no empty-list guard, so it runs even when no
            // matter law pages matched.
            if (!qrMLPMLPN.isSuccess()) {
                bError = true;
                break;
            }
            // Matter law versions are matched on the law version id itself, so this step needs no
            // oid list.
            QueryResult qrMLV = MatterLawVersionTable.getCurrent().softDeleteWithColumn(MatterLawVersionTable.getCurrent().columnLawVersionId, ulv.getLawVersionId(), RalbeVikDatabase.getCurrent().buildNewDate().getTime());
            if (!qrMLV.isSuccess()) {
                bError = true;
                break;
            }
            // Matter law pages are deleted after their notes, link rows and matter law versions,
            // using the oid list gathered at the top.
            QueryResult qrMLP = MatterLawPageTable.getCurrent().softDeleteWithColumnIn(mlpTable.columnOid, mlpIDsArray, RalbeVikDatabase.getCurrent().buildNewDate().getTime());
            if (!qrMLP.isSuccess()) {
                bError = true;
                break;
            }
            // Borramos los bookmarks de esta lawversion
            Criteria lpbCriteria = new Criteria(LawPageBookmarkTable.getCurrent());
            // Bookmarks, and underlines below, are found by joining to the law pages of this
            // version, and are deleted only when at least one was found.
            lpbCriteria.addInnerJoin(LawPageBookmarkTable.getCurrent().getLawPageRelationship());
            lpbCriteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, ulv.getLawVersionId());
            ArrayList<Long> lpbIDsArray = LawPageBookmarkTable.getCurrent().findAllValuesOfColumnWithCriteriaAsLongList(LawPageBookmarkTable.getCurrent().columnOid, lpbCriteria);
            if (lpbIDsArray.size() > 0) {
                QueryResult qrLPB = LawPageBookmarkTable.getCurrent().softDeleteWithColumnIn(LawPageBookmarkTable.getCurrent().columnOid, lpbIDsArray, RalbeVikDatabase.getCurrent().buildNewDate().getTime());
                if (!qrLPB.isSuccess()) {
                    bError = true;
                    break;
                }
            }
            // Borramos los underlines de esta lawversion
            Criteria lpuCriteria = new Criteria(LawPageUnderlineTable.getCurrent());
            lpuCriteria.addInnerJoin(LawPageUnderlineTable.getCurrent().getLawPageRelationship());
            lpuCriteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, ulv.getLawVersionId());
            ArrayList<Long> lpuIDsArray = LawPageUnderlineTable.getCurrent().findAllValuesOfColumnWithCriteriaAsLongList(LawPageUnderlineTable.getCurrent().columnOid, lpuCriteria);
            if (lpuIDsArray.size() > 0) {
                QueryResult qrLPU = LawPageUnderlineTable.getCurrent().softDeleteWithColumnIn(LawPageUnderlineTable.getCurrent().columnOid, lpuIDsArray, RalbeVikDatabase.getCurrent().buildNewDate().getTime());
                if (!qrLPU.isSuccess()) {
                    bError = true;
                    break;
                }
            }
            // Borramos finalmente la userlawversion
            if (!ulv.softDelete().isSuccess()) {
                // The user law version itself is deleted last, only after all of its dependents
                // were soft-deleted.
                bError = true;
                break;
            }
        }
        // Si no hay error, hacemos commit, en otro caso rollback
        if (! bError) {
            // Hacemos commit
            RalbeVikDatabase.getCurrent().commit();
        } else {
            // Hace rollback
            RalbeVikDatabase.getCurrent().rollback();
        }
        return bError;
    }

    /**
     * Returns, as strings, the oid of each law version whose law id equals oid.
     */
    public ArrayList<String> getLawVersionAsLongList(Long oid) {
        Criteria c = new Criteria(CURRENT);
        c.addWhereEquals(CURRENT.columnLawId, oid);
        return findAllValuesOfColumnWithCriteriaAsStringList(CURRENT.columnOid, c);
    }

    /**
     * A null law throws a NullPointerException at getOid.
     */
    public ArrayList<LawVersion> getVersionsOfLaw(Law ley) {
        Criteria c = new Criteria(CURRENT);
        c.addWhereEquals(CURRENT.columnLawId,ley.getOid());
        return findWithCriteria(c);

    }

}
