/*
 * BaseVirtualTable reads the source column's SQL name for the triggers and the copy of existing
 * rows, so it must be set before getCreateStatements runs.
 */
package com.zenmeren.mdf;

/**
 * A column of a full-text table, mirroring a column of the source table.
 */
public class DatabaseVirtualColumn extends DatabaseColumn {

	private DatabaseColumn sourceColumn;

	public DatabaseColumn getSourceColumn() {
		return sourceColumn;
	}

	public void setSourceColumn(DatabaseColumn sourceColumn) {
		this.sourceColumn = sourceColumn;
	}
}
