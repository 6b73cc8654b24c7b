/*
 * Collects the filters of one partial sync before it is sent. Both getters return the live lists,
 * not copies, so callers can add to them directly, and tables can only be added that way.
 */
package com.zenmeren.mdf.sync.datachanges.partialsync;

import java.util.ArrayList;

/**
 * What a partial sync asks the server for: modules (named sets of rows the server knows, e.g. the
 * pages of one law version) and whole tables. Both lists start empty.
 */
public class PartialSyncChangesRequest {

	private ArrayList<PartialSyncFilterModule> filterModules = new ArrayList<PartialSyncFilterModule>();
	private ArrayList<PartialSyncFilterTable> filterTables = new ArrayList<PartialSyncFilterTable>();

	public PartialSyncChangesRequest() {
		super();
	}

	/**
	 * Ids are not checked for duplicates, so adding the same module twice puts it in the list
	 * twice.
	 */
	public void addFilterModuleWithId(String moduleId) {
		PartialSyncFilterModule filterModule = new PartialSyncFilterModule();
		filterModule.setModuleId(moduleId);
		filterModules.add(filterModule);
	}

	public ArrayList<PartialSyncFilterModule> getFilterModules() {
		return filterModules;
	}

	public ArrayList<PartialSyncFilterTable> getFilterTables() {
		return filterTables;
	}
}
