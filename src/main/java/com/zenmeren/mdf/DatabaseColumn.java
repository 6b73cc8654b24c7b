/*
 * Describes one column of a BaseTable: its SQL name, optional sync name, type as enum, SQLite type
 * and raw string, and flags such as primary key, nullable and sync. Serializers read isSync,
 * getSyncName and getDbTypeString to decide what to send and how to label it. File-type columns
 * point to a companion column that holds the local path. Query aliases are built per table alias
 * on first request and cached.
 */
package com.zenmeren.mdf;

import java.util.HashMap;

public class DatabaseColumn {
	protected BaseTable table;
	protected DatabaseColumnType dbType;
	protected SqliteDatabaseColumnType sqliteType;
	protected String dbTypeString;
	protected String sqlName;
	protected String propertyName;
	protected String label;
	protected Integer size;
	protected boolean pk;
	protected boolean autoincrement;
	protected boolean nullable;
	/**
	 * Columns sync by default; false keeps BaseTableXMLSerializerHelper from writing the column.
	 */
	protected boolean sync = true;
	protected boolean autoSyncFile = true;
	protected boolean androidIdColumn = false;
	private Long databaseSchemaVersion;
	private String autoSyncFileWhereSync;

	
	/**
	 * Name used in sync payloads; when unset, getSyncName falls back to sqlName.
	 */
	protected String syncName;
	
	/**
	 * For File, Audio and Image columns, the column that stores the local path of the downloaded
	 * content.
	 */
	protected DatabaseColumn localFileColumn;
	
	/**
	 * Cache from table criteria alias to prefixed column alias, filled lazily by
	 * getCriteriaAliasWithTableCriteriaAlias.
	 */
	private HashMap<String, String> aliasHash = new HashMap<String, String>();
	
	public BaseTable getTable() {
		return table;
	}
	public void setTable(BaseTable table) {
		this.table = table;
	}
	public String getSqlName() {
		return sqlName;
	}
	public void setSqlName(String sqlName) {
		this.sqlName = sqlName;
	}
	public String getPropertyName() {
		return propertyName;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public DatabaseColumnType getDbType() {
		return dbType;
	}
	public void setDbType(DatabaseColumnType dbType) {
		this.dbType = dbType;
	}
	public SqliteDatabaseColumnType getSqliteType() {
		return sqliteType;
	}
	public void setSqliteType(SqliteDatabaseColumnType sqliteType) {
		this.sqliteType = sqliteType;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public Integer getSize() {
		return size;
	}
	public void setSize(Integer size) {
		this.size = size;
	}
	public boolean isPk() {
		return pk;
	}
	public void setPk(boolean pk) {
		this.pk = pk;
	}
	public boolean isAutoincrement() {
		return autoincrement;
	}
	public void setAutoincrement(boolean autoincrement) {
		this.autoincrement = autoincrement;
	}
	public boolean isNullable() {
		return nullable;
	}
	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}
	public boolean isSync() {
		return sync;
	}
	public void setSync(boolean sync) {
		this.sync = sync;
	}
	public boolean isAutoSyncFile() {
		return autoSyncFile;
	}
	public void setAutoSyncFile(boolean autoSyncFile) {
		this.autoSyncFile = autoSyncFile;
	}
	public DatabaseColumn getLocalFileColumn() {
		return localFileColumn;
	}
	public void setLocalFileColumn(DatabaseColumn localFileColumn) {
		this.localFileColumn = localFileColumn;
	}
	public String getSqlColumnNameWithTableName(){
		// Requires table to be set; gives e.g. users.name for table users and column name.
		return this.table.getSqlTableName()+"."+this.getSqlName();
	}	
	public boolean isAndroidIdColumn() {
		return androidIdColumn;
	}
	public void setAndroidIdColumn(boolean androidIdColumn) {
		this.androidIdColumn = androidIdColumn;
	}
	public String getAutoSyncFileWhereSync() {
		return autoSyncFileWhereSync;
	}
	public void setAutoSyncFileWhereSync(String autoSyncFileWhereSync) {
		this.autoSyncFileWhereSync = autoSyncFileWhereSync;
	}
	
	public String getSyncName() {
		return syncName == null ? sqlName : syncName;
	}
	public void setSyncName(String syncName) {
		this.syncName = syncName;
	}
	
	@Override
	public String toString(){
		// Returns the property name, which is null if it was never set.
		return this.propertyName;
	}

	public boolean isColumnFile(){
		// Only File, Audio and Image count as file columns; dbType must be set or this throws
		// NullPointerException.
		return this.getDbType().equals(DatabaseColumnType.File) || this.getDbType().equals(DatabaseColumnType.Audio) || this.getDbType().equals(DatabaseColumnType.Image);
	}
	
	
	public String getCriteriaAliasWithTableCriteriaAlias(String alias){
		String ret = this.aliasHash.get(alias);
		if(ret == null){			
			// Builds alias_sqlName, e.g. t0 and name give t0_name; the cached result keeps the
			// sqlName from the first call even if setSqlName runs later.
			ret = String.format("%s_%s", alias, this.getSqlName());
			this.aliasHash.put(alias, ret);
		}
		return ret;
	}
	
	public String getDefaultCriteriaAlias(){
		// Uses the table's own default alias, so it shares cache entries with explicit calls that
		// pass the same alias.
		return this.getCriteriaAliasWithTableCriteriaAlias(this.table.getDefaultCriteriaAlias());
	}
	public String getDbTypeString() {
		return dbTypeString;
	}
	public void setDbTypeString(String dbTypeString) {
		this.dbTypeString = dbTypeString;
	}
	public Long getDatabaseSchemaVersion() {
		return databaseSchemaVersion;
	}
	public void setDatabaseSchemaVersion(Long databaseSchemaVersion) {
		this.databaseSchemaVersion = databaseSchemaVersion;
	}
	
	
}
