/*
 * Pairs the server and local versions of one row for dataSyncFinishedWithConflicts; both are set
 * once in the constructor and never reassigned.
 */
package com.zenmeren.mdf.sync.datachanges;

import com.zenmeren.mdf.BaseTableObject;

/**
 * A row the server reported in conflict: its server version and the row stored locally, which is
 * null when the row is missing locally.
 */
public class SyncConflict {

	private BaseTableObject serverObject;
	private BaseTableObject localObject;

	public SyncConflict(BaseTableObject serverObject, BaseTableObject localObject) {
		this.serverObject = serverObject;
		this.localObject = localObject;
	}
}
