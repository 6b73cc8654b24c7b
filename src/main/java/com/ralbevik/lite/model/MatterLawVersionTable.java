/*
 * Holds matter-to-law-version association rows and registers the constructed instance as the
 * static CURRENT. It lists the law versions associated with a matter and provides two bulk soft
 * deletes, one keyed by version and matter and one by version alone. The deletes open no
 * transaction of their own and stop at their first failure.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class MatterLawVersionTable extends BaseMatterLawVersionTable {
    private static MatterLawVersionTable CURRENT;
    public static MatterLawVersionTable getCurrent() {
        return CURRENT;
    }

    public MatterLawVersionTable() {
        CURRENT = this;
    }
    /**
     * Queries the law version table, joined to its matter associations, and returns LawVersion
     * objects ordered by law id and then version oid.
     */
    public ArrayList<LawVersion> getAllLawVersionsByAsuntoID(Long asuntoID) {
        LawVersionTable lvTable=LawVersionTable.getCurrent();
        Criteria criteria=new Criteria(lvTable);
        criteria.addInnerJoin(lvTable.getMatterLawVersionsRelationship());
        criteria.addWhereEquals(MatterLawVersionTable.getCurrent().columnMatterId,asuntoID);
        criteria.setOrderBy(lvTable.columnLawId,false);
        criteria.addOrderBy(lvTable.columnOid,false);
        return lvTable.findWithCriteria(criteria);
    }

    /**
     * Soft-deletes every association that shares mtl's version and matter, mtl included. It
     * returns true when none are found.
     */
    public boolean deleteAllRecords(MatterLawVersion mtl) {
        Criteria criteria=new Criteria(CURRENT);
        criteria.addWhereEquals(columnLawVersionId,mtl.getLawVersionId());
        criteria.addWhereEquals(columnMatterId,mtl.getMatterId());
        ArrayList<MatterLawVersion> versiones=findWithCriteria(criteria);
        boolean bOK=true;
        for(MatterLawVersion m:versiones){
            if(!m.softDelete().isSuccess()){
                bOK=false;
                break;
            }
        }
        return bOK;
    }

    /**
     * Soft-deletes the associations of versionID across every matter, stopping at the first
     * failure.
     */
    public boolean deleteAllRecords(Long versionID) {
        Criteria criteria=new Criteria(CURRENT);
        criteria.addWhereEquals(columnLawVersionId,versionID);
        ArrayList<MatterLawVersion> versiones=findWithCriteria(criteria);
        boolean bOK=true;
        for(MatterLawVersion m:versiones){
            if(!m.softDelete().isSuccess()){
                bOK=false;
                break;
            }
        }
        return bOK;
    }
}
