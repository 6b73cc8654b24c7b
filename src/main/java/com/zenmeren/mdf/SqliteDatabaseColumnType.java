/*
 * Each constant carries the SQL type name that CREATE TABLE writes.
 */
package com.zenmeren.mdf;

/**
 * The column type written in CREATE TABLE.
 */
public enum SqliteDatabaseColumnType {
	Integer("INTEGER"),
	Text("TEXT"),
	Varchar("VARCHAR"),
	Char("CHAR"),
	Bool("BOOLEAN"),
	Double("DOUBLE");

	private final String sqlType;

	private SqliteDatabaseColumnType(String sqlType) {
		this.sqlType = sqlType;
	}

	public String getSqlType() {
		return sqlType;
	}
}
