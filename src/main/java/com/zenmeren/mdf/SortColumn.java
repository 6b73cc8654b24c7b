/*
 * Kept in a table's sort columns and in a Criteria's ordering; BaseTable.buildOrderByPart joins
 * the terms.
 */
package com.zenmeren.mdf;

/**
 * One term of an ORDER BY.
 */
public class SortColumn {

	private DatabaseColumn column;
	private boolean ascending;

	public SortColumn(DatabaseColumn column, boolean ascending) {
		this.column = column;
		this.ascending = ascending;
	}

	/**
	 * For example "matter.title ASC".
	 */
	public String getOrderByTerm() {
		// The table name keeps the term unambiguous when Criteria joins tables that have columns
		// of the same name.
		return column.getSqlColumnNameWithTableName() + (ascending ? " ASC" : " DESC");
	}
}
