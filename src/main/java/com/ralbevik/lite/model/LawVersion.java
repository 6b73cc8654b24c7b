/*
 * Adds queries for one law version: a lazy list of its pages, a count of underlines on those
 * pages, and raw SQL reads of parent page ids and page headers that skip rows with status 'D'. It
 * also builds the partial sync module id for the version's pages and an optional search title.
 */
package com.ralbevik.lite.model;

import android.database.Cursor;

import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class LawVersion extends BaseLawVersion {
	
	/**
	 * Once set, this replaces the title returned by getTitleForAdvancedSearch().
	 */
	private String searchName;
	
	public MDFCriteriaLazyArrayList<LawPage> getLawPagesLazy(){
		return LawPageTable.getCurrent().getLawPagesLazyForLawVersionId(getOid());
	}
	
	public int getNumUnderlinesCustomized(){
		LawPageUnderlineTable lpuTable = LawPageUnderlineTable.getCurrent();
		Criteria criteriaPaginas = new Criteria(LawPageUnderlineTable.getCurrent());
		// Underlines carry no version id, so the join to pages allows the filter on the page's
		// version.
		criteriaPaginas.addInnerJoin(lpuTable.getLawPageRelationship());
		criteriaPaginas.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, getOid());
		return lpuTable.countWithCriteria(criteriaPaginas);
		
	}
	
	public ArrayList<Long> getAllLawPageOidsWithChildren(){
		LawPageTable lawPageTable = LawPageTable.getCurrent();
		ArrayList<Long> objects = new ArrayList<Long>();
		// Selects the distinct parent ids of this version's pages, i.e. the oids of pages that
		// have children.
		Cursor cursor = getTable().getDatabase().executeSelect(String.format("SELECT DISTINCT %s FROM %s WHERE %s != '%s' AND %s = %d", 
				lawPageTable.columnLawPageParentId.getSqlName(), 
				lawPageTable.getSqlTableName(), 
				lawPageTable.getStatusColumn().getSqlName(), 
				"D", 
				lawPageTable.columnLawVersionId, 
				this.getOid()));
		try {
			while (cursor.moveToNext()) {
				// A page without a parent puts null into the list.
				objects.add(cursor.isNull(0) ? null : cursor.getLong(0));
			}
		} catch (Exception e) {
			// Any failure while reading returns null instead of a partial list.
			objects = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}
	
	
	public ArrayList<String> getAllLawPageNames() {
		LawPageTable lawPageTable = LawPageTable.getCurrent();
		ArrayList<String> objects = new ArrayList<String>();
		// Reads the page headers in list order.
		Cursor cursor = getTable().getDatabase().executeSelect(String.format("SELECT %s FROM %s WHERE %s != '%s' AND %s = %d ORDER BY %s ASC",
				lawPageTable.columnHeader.getSqlName(),
				lawPageTable.getSqlTableName(),
				lawPageTable.getStatusColumn().getSqlName(),
				"D",
				lawPageTable.columnLawVersionId,
				this.getOid(),
				lawPageTable.columnListOrder.getSqlName()));
		try {
			while (cursor.moveToNext()) {
				objects.add(cursor.getString(0));
			}
		} catch (Exception e) {
			objects = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
			
		return objects;
	}
	
	public String getPartialSyncModuleId(){
		// For oid 42 this yields "LAW_VERSION_PAGES_42". LawPageTable.deleteAllPagesForLaw clears
		// the filter module with this id.
		return "LAW_VERSION_PAGES_"+this.getOid();
	}


	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public String getTitleForAdvancedSearch() {
		if(getSearchName() != null){
			return getSearchName();
		}
		return getTitle();
	}



}
