/*
 * Describes a key link between two tables with parallel lists of primary-key and foreign-key
 * columns. getJoinCondition turns the lists into the ON clause that Criteria.addInnerJoin writes.
 * getInverse finds the other direction by comparing tables and column lists.
 */
package com.zenmeren.mdf;

import java.util.ArrayList;

/**
 * A link between two tables through their key columns. It is registered on the table that owns
 * it: a one-to-many on the primary-key table, a many-to-one on the foreign-key table. Used as a
 * map key for the related objects an entity caches, so equality stays identity.
 */
public class TableRelationship {

	private BaseTable foreignKeyTable;
	private BaseTable primaryKeyTable;
	private String name;
	private String inverseName;
	private TableRelationshipType type;
	private CascadeType cascadeType;
	/**
	 * Paired by index with foreignKeyColumns: the i-th foreign column refers to the i-th primary
	 * column, so both lists must be filled in the same order and to the same length.
	 */
	private ArrayList<DatabaseColumn> primaryKeyColumns = new ArrayList<DatabaseColumn>();
	private ArrayList<DatabaseColumn> foreignKeyColumns = new ArrayList<DatabaseColumn>();

	public TableRelationship() {
	}

	public BaseTable getForeignKeyTable() {
		return foreignKeyTable;
	}

	public void setForeignKeyTable(BaseTable foreignKeyTable) {
		this.foreignKeyTable = foreignKeyTable;
	}

	public BaseTable getPrimaryKeyTable() {
		return primaryKeyTable;
	}

	public void setPrimaryKeyTable(BaseTable primaryKeyTable) {
		this.primaryKeyTable = primaryKeyTable;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setInverseName(String inverseName) {
		this.inverseName = inverseName;
	}

	public TableRelationshipType getType() {
		return type;
	}

	public void setType(TableRelationshipType type) {
		this.type = type;
	}

	public void setCascadeType(CascadeType cascadeType) {
		this.cascadeType = cascadeType;
	}

	public void addPrimaryKeyColumn(DatabaseColumn column) {
		primaryKeyColumns.add(column);
	}

	public void addForeignKeyColumn(DatabaseColumn column) {
		foreignKeyColumns.add(column);
	}

	public ArrayList<DatabaseColumn> getPrimaryKeyColumns() {
		return primaryKeyColumns;
	}

	public ArrayList<DatabaseColumn> getForeignKeyColumns() {
		return foreignKeyColumns;
	}

	/**
	 * The relationship registered on the other table over the same key columns, in the other
	 * direction. Inverse names don't always name it (many-to-one relationships often repeat their
	 * own name), so the columns decide.
	 */
	public TableRelationship getInverse() {
		// A one-to-many lives on the primary-key table, so its inverse is on the foreign-key
		// table; a many-to-one works the other way.
		BaseTable otherTable = type == TableRelationshipType.OneToMany ? foreignKeyTable : primaryKeyTable;
		for (TableRelationship relationship : otherTable.getRelationships()) {
			// Excluding this relationship matters when a table refers to itself: both directions
			// are then registered on the same table, and this one would match itself.
			if (relationship != this && relationship.primaryKeyTable == primaryKeyTable
					&& relationship.foreignKeyTable == foreignKeyTable
					&& relationship.primaryKeyColumns.equals(primaryKeyColumns)
					&& relationship.foreignKeyColumns.equals(foreignKeyColumns)) {
				return relationship;
			}
		}
		return null;
	}

	/**
	 * The ON condition of a join over this relationship, for example
	 * "matter_law_page.law_page_id = law_page.id".
	 */
	public String getJoinCondition() {
		// Two column pairs give "a.x = b.x AND a.y = b.y"; empty lists give an empty string.
		StringBuilder sb = new StringBuilder();
		// The loop runs over the foreign columns, so a shorter primary list throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < foreignKeyColumns.size(); i++) {
			if (i > 0) {
				sb.append(" AND ");
			}
			sb.append(foreignKeyColumns.get(i).getSqlColumnNameWithTableName()).append(" = ")
					.append(primaryKeyColumns.get(i).getSqlColumnNameWithTableName());
		}
		return sb.toString();
	}
}
