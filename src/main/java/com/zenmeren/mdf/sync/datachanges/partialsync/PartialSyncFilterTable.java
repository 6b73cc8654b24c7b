/*
 * Wraps the table to sync in full; the reference is set in the constructor and has no setter.
 */
package com.zenmeren.mdf.sync.datachanges.partialsync;

import com.zenmeren.mdf.BaseTable;

/**
 * A whole table asked for in a partial sync. The database keeps its last sync under the table's
 * SQL name.
 */
public class PartialSyncFilterTable {

	private BaseTable table;

	public PartialSyncFilterTable(BaseTable table) {
		this.table = table;
	}

	public BaseTable getTable() {
		return table;
	}
}
