/*
 * Plain mutable record of one key remap: oldPK 5 with newPK 120 means local row 5 is now row 120
 * on the server.
 */
package com.zenmeren.mdf.sync.datachanges;

/**
 * A primary key the server changed for a row the client sent (keyChange oldPk/newPk). tableName
 * is the SQL table name.
 */
public class SyncServerKeyChange {

	public String tableName;
	public long oldPK;
	public long newPK;

}
