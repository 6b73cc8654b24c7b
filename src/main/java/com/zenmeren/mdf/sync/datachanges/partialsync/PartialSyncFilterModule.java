/*
 * Mutable holder for one module id; the id stays null until setModuleId is called, which
 * addFilterModuleWithId does right after creating it.
 */
package com.zenmeren.mdf.sync.datachanges.partialsync;

/**
 * A module of a partial sync. Its id is also the key under which the database keeps the module's
 * last sync.
 */
public class PartialSyncFilterModule {

	private String moduleId;

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
}
