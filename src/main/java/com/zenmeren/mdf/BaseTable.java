/*
 * Subclasses declare their columns and relationships in initColumns and initRelationships, which
 * the database calls when the table is registered; every query here then derives its SQL from that
 * column list. Reads go through Criteria or raw SQL, and each row passes through the cursor
 * helpers, which map every column to a typed Java value for the subclass's buildObject methods.
 * Writes return a QueryResult instead of throwing, and soft deletes stamp the status, the deletion
 * time and the session user id. Lookups and deletes by key use the first primary key column.
 */
package com.zenmeren.mdf;

import android.database.Cursor;

import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * A table of the model: its columns, relationships, sync mode, and the queries and writes shared by
 * every generated table. The typed finders (findAll, findWithCriteria...) are declared by each
 * generated table; they run through the methods here.
 */
public abstract class BaseTable {

	/**
	 * Set by the database when the table is registered, before initColumns runs; every query here
	 * goes through it.
	 */
	protected BaseDatabase database;
	protected String name;
	protected String sqlTableName;
	protected String label;
	protected TableSyncMode syncMode;

	/**
	 * statusColumn may be null, which getStatusFilterPart handles; soft deletes and getLastChange
	 * require the status and stamp columns they use to be set.
	 */
	protected DatabaseColumn versionColumn;
	protected DatabaseColumn createdAtColumn;
	protected DatabaseColumn modifiedAtColumn;
	protected DatabaseColumn deletedAtColumn;
	protected DatabaseColumn statusColumn;

	/**
	 * Default ordering of finders and criteria, filled by the generated initColumns.
	 */
	protected ArrayList<SortColumn> sortColumns = new ArrayList<SortColumn>();

	/**
	 * Set by tables with columns that don't sync. Sync writes (rawUpdate) only write the values
	 * they were given, so those columns keep their local values.
	 */
	protected boolean hasNotSyncColumns;

	/**
	 * Link to the full-text table that mirrors this one, where there is one.
	 */
	protected TableRelationship virtualObjectRelationship;

	private ArrayList<DatabaseColumn> columns = new ArrayList<DatabaseColumn>();
	private ArrayList<TableRelationship> relationships = new ArrayList<TableRelationship>();

	public BaseTable() {
	}

	public abstract BaseTableObject createNewObject();

	public abstract BaseTableObject buildObjectFromNativeQueryCursor(Cursor cursor);

	public abstract BaseTableObject buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias);

	public abstract void initColumns();

	public abstract void initRelationships();

	/*
	 * Schema
	 */

	/**
	 * Columns keep the order they are added in, which is their physical order in the table.
	 */
	public void addColumn(DatabaseColumn column) {
		column.setTable(this);
		columns.add(column);
	}

	public void addRelationship(TableRelationship relationship) {
		relationships.add(relationship);
	}

	public ArrayList<DatabaseColumn> getColumns() {
		return columns;
	}

	ArrayList<TableRelationship> getRelationships() {
		return relationships;
	}

	public ArrayList<DatabaseColumn> getPrimaryKeysColumns() {
		ArrayList<DatabaseColumn> result = new ArrayList<DatabaseColumn>();
		for (DatabaseColumn column : columns) {
			if (column.isPk()) {
				result.add(column);
			}
		}
		return result;
	}

	/**
	 * Returns the first key column only, or null when there is none; getPrimaryKeysColumns returns
	 * all of them.
	 */
	DatabaseColumn getPrimaryKeyColumn() {
		for (DatabaseColumn column : columns) {
			if (column.isPk()) {
				return column;
			}
		}
		return null;
	}

	public DatabaseColumn getColumnBySqlName(String sqlName) {
		for (DatabaseColumn column : columns) {
			if (column.getSqlName().equals(sqlName)) {
				return column;
			}
		}
		return null;
	}

	public DatabaseColumn getColumnBySyncName(String syncName) {
		for (DatabaseColumn column : columns) {
			if (column.getSyncName().equals(syncName)) {
				return column;
			}
		}
		return null;
	}

	/**
	 * The column with the given type string, e.g. "USER_ALTA"; null if the table has none.
	 */
	DatabaseColumn getColumnByDbTypeString(String dbTypeString) {
		for (DatabaseColumn column : columns) {
			// The argument is the receiver of equals, so a column with a null type string simply
			// doesn't match, but a null argument can't be passed.
			if (dbTypeString.equals(column.getDbTypeString())) {
				return column;
			}
		}
		return null;
	}

	/**
	 * File columns whose content is kept in a local file column.
	 */
	public ArrayList<DatabaseColumn> getColumnsFilesToSync() {
		ArrayList<DatabaseColumn> result = new ArrayList<DatabaseColumn>();
		for (DatabaseColumn column : columns) {
			if (column.isColumnFile() && column.getLocalFileColumn() != null) {
				result.add(column);
			}
		}
		return result;
	}

	/**
	 * Relationships of the whole database in which this table holds the primary key, one per
	 * foreign key column: the columns to rewrite when one of this table's keys changes.
	 */
	public ArrayList<TableRelationship> getPrimaryKeyRelationships() {
		ArrayList<TableRelationship> result = new ArrayList<TableRelationship>();
		ArrayList<DatabaseColumn> foreignKeyColumns = new ArrayList<DatabaseColumn>();
		for (BaseTable table : database.getTables()) {
			for (TableRelationship relationship : table.relationships) {
				// A relationship whose foreign key columns are already all collected is skipped,
				// so relationships registered on several tables over the same columns appear once,
				// and the first one met in table order is kept.
				if (relationship.getPrimaryKeyTable() == this
						&& !foreignKeyColumns.containsAll(relationship.getForeignKeyColumns())) {
					foreignKeyColumns.addAll(relationship.getForeignKeyColumns());
					result.add(relationship);
				}
			}
		}
		return result;
	}

	/**
	 * The table a key column points at: the own table for the primary key, the primary-key table
	 * of the many-to-one relationship over a foreign key.
	 */
	BaseTable getKeyTableForColumn(DatabaseColumn column) {
		// A primary key, or a column in no many-to-one relationship, resolves to this table; for
		// example, user_id in a many-to-one towards a user table resolves to that user table.
		if (!column.isPk()) {
			for (TableRelationship relationship : relationships) {
				if (relationship.getType() == TableRelationshipType.ManyToOne
						&& relationship.getForeignKeyColumns().contains(column)) {
					return relationship.getPrimaryKeyTable();
				}
			}
		}
		return this;
	}

	/*
	 * Accessors
	 */

	public String getName() {
		return name;
	}

	public String getSqlTableName() {
		return sqlTableName;
	}

	public BaseDatabase getDatabase() {
		return database;
	}

	void setDatabase(BaseDatabase database) {
		this.database = database;
	}

	public TableSyncMode getSyncMode() {
		return syncMode;
	}

	public DatabaseColumn getStatusColumn() {
		return statusColumn;
	}

	public DatabaseColumn getVersionColumn() {
		return versionColumn;
	}

	public DatabaseColumn getCreatedAtColumn() {
		return createdAtColumn;
	}

	public DatabaseColumn getModifiedAtColumn() {
		return modifiedAtColumn;
	}

	public DatabaseColumn getDeletedAtColumn() {
		return deletedAtColumn;
	}

	public ArrayList<SortColumn> getSortColumns() {
		return sortColumns;
	}

	/**
	 * Prefix of this table's column aliases in criteria queries ("mdf_matter" gives
	 * "mdf_matter_title"); it can't be mistaken for a real column name.
	 */
	public String getDefaultCriteriaAlias() {
		return "mdf_" + sqlTableName;
	}

	public boolean shouldBeDownloadedInSync() {
		TableSyncMode mode = getSyncMode();
		// Read and ReadWrite both download; any other mode, including null, downloads nothing,
		// because the constants are the receivers of equals.
		return TableSyncMode.TableSyncModeRead.equals(mode) || TableSyncMode.TableSyncModeReadWrite.equals(mode);
	}

	public boolean shouldBeUploadedInSync() {
		// Only ReadWrite uploads, so a Read table is download-only.
		return TableSyncMode.TableSyncModeReadWrite.equals(getSyncMode());
	}

	/**
	 * "ORDER BY matter.title ASC, ..." from the default ordering, or "" without one.
	 */
	public String getOrderByPart() {
		return buildOrderByPart(sortColumns);
	}

	public static String buildOrderByPart(ArrayList<SortColumn> sortColumns) {
		// An empty list gives an empty string, so callers can append the result without checking;
		// each SortColumn supplies its own term.
		if (sortColumns.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder("ORDER BY ");
		for (int i = 0; i < sortColumns.size(); i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(sortColumns.get(i).getOrderByTerm());
		}
		return sb.toString();
	}

	/*
	 * Cursor helpers, called by the generated buildObject* methods
	 */

	public boolean cursorHasPrimaryKeyAndAlias(Cursor cursor) {
		// False when the cursor lacks the column or holds NULL in it, as a LEFT JOIN gives when no
		// related row exists; rows like that build null instead of an empty object.
		int index = cursor.getColumnIndex(getPrimaryKeyColumn().getSqlName());
		return index >= 0 && !cursor.isNull(index);
	}

	public boolean cursorHasPrimaryKeyAndAlias(Cursor cursor, String alias) {
		// With an alias, the key is looked up under the name the column takes with that alias in
		// criteria queries.
		int index = cursor.getColumnIndex(getPrimaryKeyColumn().getCriteriaAliasWithTableCriteriaAlias(alias));
		return index >= 0 && !cursor.isNull(index);
	}

	public void fillObjectWithNativeQueryCursor(BaseTableObject object, Cursor cursor) {
		fillObjectWithNativeQueryCursor(object, cursor, null);
	}

	/**
	 * Reads every column the cursor has (under the alias, if one is given) and marks the object as
	 * stored, so that save() updates it.
	 */
	public void fillObjectWithNativeQueryCursor(BaseTableObject object, Cursor cursor, String alias) {
		for (DatabaseColumn column : columns) {
			// Columns absent from the cursor are skipped and their entries stay unset, so a query
			// that selects few columns gives an object holding only those values.
			String cursorName = alias == null ? column.getSqlName() : column.getCriteriaAliasWithTableCriteriaAlias(alias);
			int index = cursor.getColumnIndex(cursorName);
			if (index >= 0) {
				object.valuesByColumn.put(column, readCursorValue(cursor, index, column));
			}
		}
		// Set even when no column matched.
		object.setStoredInDatabase(true);
	}

	/**
	 * The Java type of a value follows the column's type and type string, as the generated
	 * getters cast it: "PKINT" keys as MDFTableKey, user stamps and date stamps as Long (seconds),
	 * other integers as Integer, booleans stored 1/0, dates stored as epoch milliseconds.
	 */
	protected Object readCursorValue(Cursor cursor, int index, DatabaseColumn column) {
		if (cursor.isNull(index)) {
			return null;
		}
		String typeString = column.getDbTypeString();
		switch (column.getDbType()) {
			case PKInteger:
				// Only the "PKINT" type string builds an MDFTableKey, tied to the table the key
				// refers to through getKeyTableForColumn; other integer keys stay a plain Long.
				if ("PKINT".equals(typeString)) {
					return new MDFTableKey(cursor.getLong(index), getKeyTableForColumn(column));
				}
				return cursor.getLong(index);
			case Integer:
				// Date stamps of Integer type are read as long because the getters cast them to
				// Long, and an Integer here would fail that cast; other integers are read as int.
				if (isDateStampTypeString(typeString)) {
					return cursor.getLong(index);
				}
				return cursor.getInt(index);
			case Long:
			case Time:
				return cursor.getLong(index);
			case Boolean:
				// Any non-zero stored value counts as true.
				return cursor.getInt(index) != 0;
			case Date:
			case DateTime:
				// Stored milliseconds go straight into the Date; unlike the stamp columns, nothing
				// is converted from seconds.
				return new Date(cursor.getLong(index));
			case Double:
			case Real:
				return cursor.getDouble(index);
			case Float:
				return cursor.getFloat(index);
			default:
				// Text and every type not listed above are read as String.
				return cursor.getString(index);
		}
	}

	static boolean isDateStampTypeString(String typeString) {
		return "CREATION_DATE".equals(typeString) || "MODIFICATION_DATE".equals(typeString) || "DELETION_DATE".equals(typeString);
	}

	/*
	 * Queries
	 */

	/**
	 * The row with this primary key, unless it is soft-deleted; null for a null key.
	 */
	public BaseTableObject findOneByPk(Object value) {
		if (value == null) {
			return null;
		}
		// Example: key 7 on table matter with status column status gives SELECT * FROM matter
		// WHERE id = ? AND status != 'D' with the argument "7". The key is bound as its toString
		// text, and a row whose status is NULL doesn't match != 'D' in SQL, so it isn't found
		// either.
		String sql = String.format("SELECT * FROM %s WHERE %s = ?%s", sqlTableName, getPrimaryKeyColumn().getSqlName(), getStatusFilterPart());
		Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
		try {
			if (cursor.moveToNext()) {
				// Only the first row is used, and any later rows are ignored.
				return buildObjectFromNativeQueryCursor(cursor);
			}
			return null;
		} finally {
			cursor.close();
		}
	}

	private String getStatusFilterPart() {
		return statusColumn == null ? "" : String.format(" AND %s != 'D'", statusColumn.getSqlName());
	}

	/**
	 * Runs the criteria and adds one object of this table per row. The criteria may be built on
	 * another table, as long as this table is in its FROM or joins.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void fillArrayObjectsWithCriteria(Criteria criteria, ArrayList list) {
		// The select list puts every column under this table's default alias, which the builder
		// then reads back with the same alias.
		Cursor cursor = database.executeSelect(criteria.buildSelectSql(getCriteriaSelectList()), criteria.getArguments());
		try {
			String alias = getDefaultCriteriaAlias();
			while (cursor.moveToNext()) {
				list.add(buildObjectFromNativeQueryCursorAndAlias(cursor, alias));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * "matter.id AS mdf_matter_id, matter.title AS mdf_matter_title, ..."
	 */
	public String getCriteriaSelectList() {
		StringBuilder sb = new StringBuilder();
		for (DatabaseColumn column : columns) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(column.getSqlColumnNameWithTableName()).append(" AS ").append(column.getDefaultCriteriaAlias());
		}
		return sb.toString();
	}

	public ArrayList<BaseTableObject> findObjectsWithCriteria(Criteria criteria) {
		ArrayList<BaseTableObject> result = new ArrayList<BaseTableObject>();
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	public ArrayList<BaseTableObject> findAllObjects() {
		return findObjectsWithCriteria(new Criteria(this));
	}

	/**
	 * The SQL runs as given; rows without this table's primary key build null.
	 */
	public ArrayList<BaseTableObject> findObjectsWithNativeQuery(String sql) {
		ArrayList<BaseTableObject> result = new ArrayList<BaseTableObject>();
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				result.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	public int countWithCriteria(Criteria criteria) {
		Cursor cursor = database.executeSelect(criteria.buildCountSql(getCriteriaSelectList()), criteria.getArguments());
		try {
			cursor.moveToNext();
			return cursor.getInt(0);
		} finally {
			cursor.close();
		}
	}

	public int countAll() {
		return countWithCriteria(new Criteria(this));
	}

	public ArrayList<Long> findAllValuesOfColumnWithCriteriaAsLongList(DatabaseColumn column, Criteria criteria) {
		ArrayList<Long> result = new ArrayList<Long>();
		Cursor cursor = database.executeSelect(criteria.buildSelectSql(column.getSqlColumnNameWithTableName()), criteria.getArguments());
		try {
			while (cursor.moveToNext()) {
				// NULL values are kept as null entries, so the list holds one element per row, in
				// row order.
				result.add(cursor.isNull(0) ? null : cursor.getLong(0));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	public ArrayList<String> findAllValuesOfColumnWithCriteriaAsStringList(DatabaseColumn column, Criteria criteria) {
		ArrayList<String> result = new ArrayList<String>();
		Cursor cursor = database.executeSelect(criteria.buildSelectSql(column.getSqlColumnNameWithTableName()), criteria.getArguments());
		try {
			while (cursor.moveToNext()) {
				result.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Newest created, modified or deleted stamp of the table; 0 when it is empty.
	 */
	public long getLastChange() {
		// The scalar MAX picks the newest of the three stamps in each row, counting NULL as 0, and
		// the aggregate MAX takes the newest over all rows. Example: rows (100, 250, NULL) and
		// (300, NULL, NULL) give 250 and 300, so the result is 300. An empty table yields a single
		// NULL, which is returned as 0.
		String sql = String.format("SELECT MAX(MAX(COALESCE(%s, 0), COALESCE(%s, 0), COALESCE(%s, 0))) FROM %s",
				createdAtColumn.getSqlName(), modifiedAtColumn.getSqlName(), deletedAtColumn.getSqlName(), sqlTableName);
		Cursor cursor = database.executeSelect(sql);
		try {
			return cursor.moveToNext() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/*
	 * Writes
	 */

	public QueryResult softDeleteWithColumn(DatabaseColumn column, Long value) {
		// Takes the database's current time in milliseconds, which the overload converts.
		return softDeleteWithColumn(column, value, database.buildNewDate().getTime());
	}

	/**
	 * Marks as deleted the rows whose column equals the value. The deletion date comes as a Date's
	 * time, in milliseconds (callers pass buildNewDate().getTime()); it is stored in seconds like
	 * every other stamp.
	 */
	public QueryResult softDeleteWithColumn(DatabaseColumn column, Long value, long deletedAt) {
		// The table's "USER_BAJA" column receives the session user id, which is null when no user
		// is saved.
		String sql = String.format("UPDATE %s SET %s = 'D', %s = ?, %s = ? WHERE %s = ?", sqlTableName, statusColumn.getSqlName(),
				deletedAtColumn.getSqlName(), getColumnByDbTypeString("USER_BAJA").getSqlName(), column.getSqlName());
		// Example: a deletedAt of 12345678 ms is stored as 12345 s, because integer division drops
		// the remainder.
		return database.executeUpdate(sql, new Object[] { deletedAt / 1000, database.getUserId(), value });
	}

	/**
	 * Same as softDeleteWithColumn, for the rows whose column is in the list.
	 */
	public QueryResult softDeleteWithColumnIn(DatabaseColumn column, ArrayList<Long> values, long deletedAt) {
		String sql = String.format("UPDATE %s SET %s = 'D', %s = ?, %s = ? WHERE %s IN (%s)", sqlTableName, statusColumn.getSqlName(),
				deletedAtColumn.getSqlName(), getColumnByDbTypeString("USER_BAJA").getSqlName(), column.getSqlName(),
				Criteria.buildPlaceholders(values.size()));
		// The arguments follow the SQL's order: deletion time, user id, then the values in list
		// order to fill the IN list.
		Object[] arguments = new Object[values.size() + 2];
		arguments[0] = deletedAt / 1000;
		arguments[1] = database.getUserId();
		for (int i = 0; i < values.size(); i++) {
			arguments[i + 2] = values.get(i);
		}
		return database.executeUpdate(sql, arguments);
	}

	/**
	 * Removes the rows the criteria finds. SQLite's DELETE takes no joins, so the criteria selects
	 * the keys to delete.
	 */
	public QueryResult hardDeleteWithCriteria(Criteria criteria) {
		String pk = getPrimaryKeyColumn().getSqlName();
		// The criteria becomes a subquery that selects this table's keys, and its arguments are
		// bound unchanged because the subquery holds every placeholder; rows are removed for good,
		// unlike a soft delete.
		String sql = String.format("DELETE FROM %s WHERE %s IN (%s)", sqlTableName, pk,
				criteria.buildSelectSql(getPrimaryKeyColumn().getSqlColumnNameWithTableName()));
		return database.executeUpdate(sql, criteria.getArguments());
	}

	public QueryResult truncate() {
		// Removes every row outright, with no soft-delete marks, and SQLite keeps the
		// AUTOINCREMENT counter.
		return database.executeUpdate(String.format("DELETE FROM %s", sqlTableName));
	}

	/*
	 * Sync
	 */

	public void createNodeInSerializerWithCursor(SimpleXMLSerializer serializer, Cursor cursor) {
		// A new helper bound to this table is made for each call and does the writing.
		new BaseTableXMLSerializerHelper(this).createNodeInSerializerWithCursor(serializer, cursor);
	}
}
