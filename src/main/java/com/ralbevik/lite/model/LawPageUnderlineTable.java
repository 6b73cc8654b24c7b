/*
 * Finds underlines across law pages for one law version or for all versions, and registers the
 * newest instance for static access through getCurrent().
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class LawPageUnderlineTable extends BaseLawPageUnderlineTable {

	private static LawPageUnderlineTable CURRENT;
	
	public static LawPageUnderlineTable getCurrent() {
		return CURRENT;
	}
	
	public LawPageUnderlineTable(){
		CURRENT = this;
	}
	
	/**
	 *  Adquiere todos los LawPageUnderlines para una versión de las leyes
	 */
	public ArrayList<LawPageUnderline> getAllLawPageUnderlinesForLawVersion(Long idVersion, boolean bOrderByDate) {
		
		Criteria criteria = new Criteria(CURRENT);
		criteria.addInnerJoin(getLawPageRelationship());
		// A null id or Long.MIN_VALUE means no version filter, so underlines from every version
		// are returned.
		if(idVersion!=null && idVersion!=Long.MIN_VALUE){
			criteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, idVersion);
		}
		// Sorts by version id descending, then by date descending when bOrderByDate is true.
		criteria.setOrderBy(LawPageTable.getCurrent().columnLawVersionId, false);
		
		if (bOrderByDate) {
			criteria.addOrderBy(columnDate, false);
		}

		return findWithCriteria(criteria);
	}
	
		
}
