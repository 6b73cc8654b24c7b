/*
 * Adds an existence check that counts stored rows with this object's law version id and matter id,
 * and returns true when at least one matches.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

public class MatterLawVersion extends BaseMatterLawVersion {
    public boolean existsRecord(){
        MatterLawVersionTable mlvTable=MatterLawVersionTable.getCurrent();
        Criteria criteria =new Criteria(mlvTable);
        criteria.addWhereEquals(mlvTable.columnLawVersionId,getLawVersionId());
        criteria.addWhereEquals(mlvTable.columnMatterId,getMatterId());
        return mlvTable.countWithCriteria(criteria)>0;
    }
}
