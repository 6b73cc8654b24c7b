/*
 * Gives access to law pages: lookups by version and position, the chain of ancestors of a page,
 * the root page with its children, and the delete of every page of a law. Each constructor call
 * stores the new instance in a static field, and other model classes reach the table through
 * getCurrent(). Page queries filter on the law version id and order by list order. The delete also
 * clears one partial sync filter module for each version of the law.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncFilterModule;

import java.util.ArrayList;

public class LawPageTable extends BaseLawPageTable {

	/**
	 * Holds the most recently constructed table; getCurrent() returns null until a constructor has
	 * run.
	 */
	private static LawPageTable CURRENT;
	
	public static LawPageTable getCurrent() {
		return CURRENT;
	}
	
	public LawPageTable(){
		CURRENT = this;
	}

	@Override
	public TableSyncMode getSyncMode() {
		// Once the database records a non-zero last sync this table stops syncing; before that it
		// syncs in read mode.
		if(getDatabase().getLastSync()!=null && getDatabase().getLastSync()!=0){
			return TableSyncMode.TableSyncModeNone;
		}
		return TableSyncMode.TableSyncModeRead;
	}
	
	/**
	 * Método que obtiene la jerarquía completa del árbol de una página
	 */
	public ArrayList<LawPage> getAllHierarchicalTreeByLawPageID(Long lawPageID){
		ArrayList<LawPage> jerarquia = new ArrayList<LawPage>();
		ArrayList<LawPage> arbol = new ArrayList<LawPage>();
		
		LawPage page = (LawPage) findOneByPk(lawPageID);
		if(page != null){
			LawPage itemParent = page; 
			// The loop stops at the parent whose own parent is null, so both the root and the page
			// itself are left out. For root R > A > B > page P, arbol becomes [B, A].
			while(itemParent.getLawPageParent() != null && itemParent.getLawPageParent().getLawPageParent() != null ){
				arbol.add(itemParent.getLawPageParent());		
				itemParent = itemParent.getLawPageParent();
			}
		}

		// Reverses the list so it runs top-down, so the example gives [A, B]. An unknown lawPageID
		// gives an empty list.
		for(int i = arbol.size() -1;i>=0;i--){
			jerarquia.add(arbol.get(i));
		}

		return jerarquia;
	}

	
	public MDFCriteriaLazyArrayList<LawPage> getLawPagesLazyForLawVersionId( Long oid){
		// Builds the query on the registered instance, not on this.
		LawPageTable table = LawPageTable.getCurrent();
		Criteria c = new Criteria(table);
		c.addWhereEquals(table.columnLawVersionId, oid);
		c.setOrderBy(table.columnListOrder, true);
		return table.findWithCriteriaLazy(c);
	}
	
	public int getNumPageForLawPageId( Long lawPageId, Long lawVersionId)
	{
		LawPage paginaLey = (LawPage) LawPageTable.getCurrent().findOneByPk(
				lawPageId);
		
		Criteria c = new Criteria(this);
		c.addWhereLessThan(this.columnListOrder, paginaLey.getListOrder());
		c.addWhereEquals(this.columnLawVersionId, lawVersionId);
		c.setOrderBy(this.columnListOrder, true);
		// Returns the count of pages in the version with a lower list order, i.e. the page's
		// zero-based position. With list orders 1 to 4 before a page at 5, it returns 4.
		return this.countWithCriteria(c);
	}
	
	
	public ArrayList<LawPage> getIndexMainPages(Long idLawVersion) {
		ArrayList<LawPage> secciones = new ArrayList<LawPage>();
		
		Criteria criteria = new Criteria(CURRENT);
		criteria.addWhereEquals(columnLawVersionId, idLawVersion);
		// The root page is the one with no parent, and only one match is taken.
		criteria.addWhereIsNull(columnLawPageParentId);
		LawPage mainPagina = findOneWithCriteria(criteria);
		
		if (mainPagina != null) {
			secciones.add(mainPagina);
			secciones.addAll(mainPagina.getLawPageChildren());
		}
		
		return secciones;
	}
	
	public LawPage getFirstPageOfLawVersion(Long idVersion) {
		Criteria criteria = new Criteria(CURRENT);
		criteria.addWhereEquals(columnLawVersionId, idVersion);
		// The first page is the one whose list order is exactly 1.
		criteria.addWhereEquals(columnListOrder, 1);
		return findOneWithCriteria(criteria);
	}

	/**
	 * Borra todas las páginas de las versiones de la ley y limpia sus módulos de sincronización parcial
	 */
	public boolean deleteAllPagesForLaw(Law mLaw) {

		LawVersionTable lawVersionTable = LawVersionTable.getCurrent();
		Criteria c = new Criteria(CURRENT);
		// Pages carry no law id, so the join to law versions lets the filter use the version's law
		// id.
		c.addInnerJoin(this.lawVersionRelationship);
		c.addWhereEquals(lawVersionTable.columnLawId, mLaw.getOid());
		// Partial sync modules are cleared only after the hard delete succeeds, using the id built
		// by LawVersion.getPartialSyncModuleId().
		if(hardDeleteWithCriteria(c).isSuccess()){
			for (LawVersion mLawVersion : mLaw.getLawVersions()) {
				PartialSyncFilterModule partialSyncFilter = new PartialSyncFilterModule();
				partialSyncFilter.setModuleId(mLawVersion.getPartialSyncModuleId());
				getDatabase().clearPartialSyncFilterModule(partialSyncFilter);
			}
			return true;
		} else {
			return false;
		}
	}
	

}
