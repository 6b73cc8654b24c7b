/*
 * Holds one row's values keyed by column and turns them into SQLite statements with bound
 * parameters. Values come in from generated accessors, from sync XML text or from a parcel. They
 * go out through toSqlValue, which every write, every key lookup and the parcel share. save()
 * picks insert or update from storedInDatabase, which a successful insert, linkIfExists,
 * setStoredInDatabase or a parcel sets. Equality and hashing rest on the key, so a key that insert
 * assigns changes both.
 */
package com.zenmeren.mdf;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * One row of a table. The generated accessors read and write valuesByColumn directly, with the
 * Java type each column's type and type string give (see BaseTable.readCursorValue). Related
 * objects and lists are cached apart, per relationship.
 *
 * save() inserts an object that is not in the database yet and updates one that was read from it,
 * saved before or linked. Local writes stamp status, dates (Unix seconds) and user; sync writes
 * (raw*) store the received values as they are.
 */
public class BaseTableObject implements Parcelable {

	/**
	 * Written to the status column: A by insert, M by update, D by both soft deletes; Criteria
	 * leaves out rows whose status is D.
	 */
	public static final String STATUS_CREATED = "A";
	public static final String STATUS_MODIFIED = "M";
	public static final String STATUS_DELETED = "D";

	protected BaseTable table;

	/**
	 * A column present with a null value differs from an absent one: inserts and updates write
	 * every present column, so a null put here is written as NULL, while an absent column is left
	 * out of the statement.
	 */
	protected HashMap<DatabaseColumn, Object> valuesByColumn = new HashMap<DatabaseColumn, Object>();

	/**
	 * Generated getters turn it off while they load a relationship, so loading is not taken for a
	 * change.
	 */
	protected boolean checkRelationshipFieldChanges = true;

	/**
	 * Cached per relationship; reset clears it, and no write method here saves what it holds.
	 */
	private HashMap<TableRelationship, Object> valuesByRelationship = new HashMap<TableRelationship, Object>();

	/**
	 * Keyed by relationship name, so a second call with the same name replaces the earlier value.
	 */
	private HashMap<String, Object> changedRelationshipFields = new HashMap<String, Object>();

	/**
	 * Chooses between insert and update in save(); readFromParcel restores it and reset clears it.
	 */
	private boolean storedInDatabase = false;

	public BaseTableObject(BaseTable table) {
		this.table = table;
	}

	public BaseTable getTable() {
		return table;
	}

	/*
	 * Values
	 */

	public Object getValue(DatabaseColumn column) {
		return valuesByColumn.get(column);
	}

	public void setValue(DatabaseColumn column, Object value) {
		valuesByColumn.put(column, value);
	}

	public Object getValue(TableRelationship relationship) {
		return valuesByRelationship.get(relationship);
	}

	/**
	 * Caches the related object or list; null clears the cache.
	 */
	public void setValue(TableRelationship relationship, Object value) {
		if (value == null) {
			valuesByRelationship.remove(relationship);
		} else {
			valuesByRelationship.put(relationship, value);
		}
	}

	@SuppressWarnings("rawtypes")
	public ArrayList getValueAsArray(TableRelationship relationship) {
		return (ArrayList) valuesByRelationship.get(relationship);
	}

	public void addChangedRelationshipField(String relationshipName, Object value) {
		changedRelationshipFields.put(relationshipName, value);
	}

	/**
	 * A key gives its number and anything else its String.valueOf text, for example key 42 gives
	 * "42" and Boolean true gives "true"; a missing value stays null rather than becoming "null".
	 */
	public String getStringValue(DatabaseColumn column) {
		Object value = valuesByColumn.get(column);
		if (value == null) {
			return null;
		}
		if (value instanceof MDFTableKey) {
			return String.valueOf(((MDFTableKey) value).getValue());
		}
		return String.valueOf(value);
	}

	/**
	 * A Date gives epoch milliseconds, not the seconds held in stamp columns; other numbers go
	 * through longValue, so 2.9 gives 2; strings and booleans give null.
	 */
	public Long getLongValue(DatabaseColumn column) {
		Object value = valuesByColumn.get(column);
		if (value instanceof MDFTableKey) {
			return ((MDFTableKey) value).getValue();
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		if (value instanceof Date) {
			return ((Date) value).getTime();
		}
		return null;
	}

	/**
	 * Meant for Date and DateTime columns, whose values parseXMLStringValue and fromSqlValue make
	 * Date objects; date stamp columns hold Long seconds instead.
	 */
	public Date getDateValue(DatabaseColumn column) {
		return (Date) valuesByColumn.get(column);
	}

	/**
	 * Stores a value received as text in sync XML: booleans as 1/0 (or true/false), dates in
	 * seconds, keys as MDFTableKey; empty text is null except for text columns.
	 */
	public void setXMLStringValue(DatabaseColumn column, String text) {
		valuesByColumn.put(column, parseXMLStringValue(column, text));
	}

	/**
	 * Null text gives null for every type; empty text gives null for typed columns but stays ""
	 * for the default types. Numbers are parsed strictly, so text such as "12a" throws
	 * NumberFormatException to the caller.
	 */
	private Object parseXMLStringValue(DatabaseColumn column, String text) {
		if (text == null) {
			return null;
		}
		String typeString = column.getDbTypeString();
		switch (column.getDbType()) {
			case PKInteger:
				if (text.length() == 0) {
					return null;
				}
				// Only the PKINT type string wraps the key with the table that
				// getKeyTableForColumn returns; other PKInteger columns hold a plain Long.
				if ("PKINT".equals(typeString)) {
					return new MDFTableKey(Long.parseLong(text), table.getKeyTableForColumn(column));
				}
				return Long.parseLong(text);
			case Integer:
				if (text.length() == 0) {
					return null;
				}
				// Date stamp columns keep Long seconds, the same Java type that now() leaves there
				// on local writes.
				if (BaseTable.isDateStampTypeString(typeString)) {
					return Long.parseLong(text);
				}
				return Integer.parseInt(text);
			case Long:
			case Time:
				return text.length() == 0 ? null : Long.parseLong(text);
			case Boolean:
				// Only "1" or "true" in any casing gives true: "TRUE" is true, while "0", "yes" or
				// "2" are false.
				return text.length() == 0 ? null : "1".equals(text) || "true".equalsIgnoreCase(text);
			case Date:
			case DateTime:
				// The text is in seconds and Date takes milliseconds: "1500000000" gives new
				// Date(1500000000000).
				return text.length() == 0 ? null : new Date(Long.parseLong(text) * 1000);
			case Double:
			case Real:
				return text.length() == 0 ? null : Double.parseDouble(text);
			case Float:
				return text.length() == 0 ? null : Float.parseFloat(text);
			default:
				return text;
		}
	}

	/**
	 * A value as SQLite stores it: keys as their value, booleans as 1/0, dates as epoch
	 * milliseconds.
	 */
	static Object toSqlValue(Object value) {
		// Used for insert and update arguments, the key in WHERE clauses, equality and the parcel;
		// numbers and strings pass through. Date columns are therefore stored in milliseconds,
		// while stamp columns hold the seconds that now() gives.
		if (value instanceof MDFTableKey) {
			return ((MDFTableKey) value).getValue();
		}
		if (value instanceof Boolean) {
			return ((Boolean) value) ? 1L : 0L;
		}
		if (value instanceof Date) {
			return ((Date) value).getTime();
		}
		return value;
	}

	/*
	 * State
	 */

	void setStoredInDatabase(boolean storedInDatabase) {
		// True makes the next save() an update by key instead of an insert.
		this.storedInDatabase = storedInDatabase;
	}

	private DatabaseColumn getPrimaryKeyColumn() {
		return table.getPrimaryKeyColumn();
	}

	/**
	 * Null when no key is set, since toSqlValue passes null through; existsInDatabase,
	 * getCurrentDatabaseObject and equals test for it.
	 */
	private Object getPrimaryKeySqlValue() {
		return toSqlValue(valuesByColumn.get(getPrimaryKeyColumn()));
	}

	/**
	 * Forgets values, cached relations and state, so the object can take another row of the same
	 * table.
	 */
	public void reset() {
		valuesByColumn.clear();
		valuesByRelationship.clear();
		changedRelationshipFields.clear();
		checkRelationshipFieldChanges = true;
		storedInDatabase = false;
	}

	/*
	 * Local writes
	 */

	public QueryResult save() {
		// For example, a new object without a key inserts and gets its key back, after which a
		// second save() runs an UPDATE by that key.
		if (storedInDatabase) {
			return update();
		}
		return insert();
	}

	/**
	 * Unix seconds by the database's clock: 1500000000999 ms gives 1500000000, with the fraction
	 * dropped.
	 */
	private long now() {
		return table.getDatabase().buildNewDate().getTime() / 1000;
	}

	/**
	 * A table without the stamp column gives null here, so that stamp is skipped rather than
	 * stored under a null key.
	 */
	private void setStamp(DatabaseColumn column, Object value) {
		if (column != null) {
			valuesByColumn.put(column, value);
		}
	}

	/**
	 * New row: status A, created now by the database's user. A null autoincrement key is left to
	 * SQLite and read back.
	 */
	private QueryResult insert() {
		setStamp(table.getStatusColumn(), STATUS_CREATED);
		setStamp(table.getCreatedAtColumn(), now());
		setStamp(table.getColumnByDbTypeString("USER_ALTA"), table.getDatabase().getUserId());

		DatabaseColumn pk = getPrimaryKeyColumn();
		// A key that is already set, by the caller or from sync, is inserted as it is and nothing
		// is read back.
		boolean readKeyBack = valuesByColumn.get(pk) == null;
		if (!readKeyBack) {
			return executeInsert();
		}
		BaseDatabase database = table.getDatabase();
		// The new key is read on the same connection, inside one transaction.
		database.beginTransaction();
		QueryResult result = executeInsert();
		// On failure the rollback leaves the key null and storedInDatabase false, so a later
		// save() tries the insert again.
		if (result.isSuccess()) {
			Cursor cursor = database.executeSelect("SELECT last_insert_rowid()");
			try {
				cursor.moveToNext();
				// The key is wrapped as a key of this table, the form that PKINT keys take when
				// they are parsed or unparceled.
				valuesByColumn.put(pk, new MDFTableKey(cursor.getLong(0), table));
			} finally {
				cursor.close();
			}
			database.commit();
		} else {
			database.rollback();
		}
		return result;
	}

	/**
	 * INSERT of the columns that hold a value or were set, in table order; a null key is left out.
	 */
	private QueryResult executeInsert() {
		// Shared by insert and rawInsert; storedInDatabase turns true only when the database
		// reports success.
		StringBuilder names = new StringBuilder();
		ArrayList<Object> arguments = new ArrayList<Object>();
		for (DatabaseColumn column : table.getColumns()) {
			// A null key is skipped so that SQLite assigns the rowid; a non-key column present
			// with null is still written as NULL.
			if (!valuesByColumn.containsKey(column) || (column.isPk() && valuesByColumn.get(column) == null)) {
				continue;
			}
			names.append(names.length() == 0 ? "" : ", ").append(column.getSqlName());
			arguments.add(toSqlValue(valuesByColumn.get(column)));
		}
		// Columns name and status give "INSERT INTO t (name, status) VALUES (?, ?)", with the
		// arguments in the same order as the names.
		String sql = String.format("INSERT INTO %s (%s) VALUES (%s)", table.getSqlTableName(), names,
				Criteria.buildPlaceholders(arguments.size()));
		QueryResult result = table.getDatabase().executeUpdate(sql, arguments.toArray());
		if (result.isSuccess()) {
			storedInDatabase = true;
		}
		return result;
	}

	/**
	 * Writes the columns that hold a value or were set, with status M, modified now by the
	 * database's user. A row created since the last sync still goes to the server as an insert.
	 */
	public QueryResult update() {
		// The stamps go into valuesByColumn before the write, so they stay on the object even when
		// the update fails.
		setStamp(table.getStatusColumn(), STATUS_MODIFIED);
		setStamp(table.getModifiedAtColumn(), now());
		setStamp(table.getColumnByDbTypeString("USER_MOD"), table.getDatabase().getUserId());
		return executeUpdateByPrimaryKey();
	}

	/**
	 * Shared by update and rawUpdate. The key is left out of SET and bound last: columns a and b
	 * give "UPDATE t SET a = ?, b = ? WHERE id = ?" with the arguments [a, b, key].
	 */
	private QueryResult executeUpdateByPrimaryKey() {
		StringBuilder assignments = new StringBuilder();
		ArrayList<Object> arguments = new ArrayList<Object>();
		for (DatabaseColumn column : table.getColumns()) {
			if (column.isPk() || !valuesByColumn.containsKey(column)) {
				continue;
			}
			assignments.append(assignments.length() == 0 ? "" : ", ").append(column.getSqlName()).append(" = ?");
			arguments.add(toSqlValue(valuesByColumn.get(column)));
		}
		arguments.add(getPrimaryKeySqlValue());
		String sql = String.format("UPDATE %s SET %s WHERE %s = ?", table.getSqlTableName(), assignments, getPrimaryKeyColumn().getSqlName());
		return table.getDatabase().executeUpdate(sql, arguments.toArray());
	}

	/**
	 * Marks the row deleted (status D, deleted now by the database's user). The row stays, so the
	 * next sync sends the delete; finders and criteria no longer return it.
	 */
	public QueryResult softDelete() {
		// Writes only the status, the deletion time and the user (when the table has that column);
		// other values changed on the object are not written. The status and deleted-at columns
		// must exist, since their SQL names are read without a null check.
		long deletedAt = now();
		Long userId = table.getDatabase().getUserId();
		DatabaseColumn userColumn = table.getColumnByDbTypeString("USER_BAJA");
		String userAssignment = userColumn == null ? "" : ", " + userColumn.getSqlName() + " = ?";
		String sql = String.format("UPDATE %s SET %s = ?, %s = ?%s WHERE %s = ?", table.getSqlTableName(),
				table.getStatusColumn().getSqlName(), table.getDeletedAtColumn().getSqlName(), userAssignment,
				getPrimaryKeyColumn().getSqlName());
		// The argument order follows the placeholders: status, time, user when its column exists,
		// then the key.
		Object[] arguments = userColumn == null ? new Object[] { STATUS_DELETED, deletedAt, getPrimaryKeySqlValue() }
				: new Object[] { STATUS_DELETED, deletedAt, userId, getPrimaryKeySqlValue() };
		QueryResult result = table.getDatabase().executeUpdate(sql, arguments);
		// The object takes the new values only after the database accepts them, so a failed delete
		// leaves it as it was.
		if (result.isSuccess()) {
			valuesByColumn.put(table.getStatusColumn(), STATUS_DELETED);
			valuesByColumn.put(table.getDeletedAtColumn(), deletedAt);
			setStamp(userColumn, userId);
		}
		return result;
	}

	/**
	 * If a row with this key exists, save() will update it.
	 */
	public boolean linkIfExists() {
		// The query always runs, but a storedInDatabase that is already true stays true even when
		// no row is found.
		if (existsInDatabase()) {
			storedInDatabase = true;
		}
		return storedInDatabase;
	}

	/*
	 * Sync writes
	 */

	/**
	 * INSERT of the values as they are, key included; fails if the key exists.
	 */
	public QueryResult rawInsert() {
		// Sets storedInDatabase on success, as insert does, but writes no status, dates or user.
		return executeInsert();
	}

	/**
	 * UPDATE by key of the values as they are; columns without a value keep theirs.
	 */
	public QueryResult rawUpdate() {
		// Adds no stamps and leaves storedInDatabase unchanged.
		return executeUpdateByPrimaryKey();
	}

	/**
	 * Whether a row with this key exists, whatever its status.
	 */
	public boolean existsInDatabase() {
		Object pk = getPrimaryKeySqlValue();
		// Without a key no query runs, and the row counts as missing.
		if (pk == null) {
			return false;
		}
		String sql = String.format("SELECT 1 FROM %s WHERE %s = ?", table.getSqlTableName(), getPrimaryKeyColumn().getSqlName());
		// The key is bound as text; a key held as MDFTableKey has already become its Long through
		// toSqlValue.
		Cursor cursor = table.getDatabase().executeSelect(sql, new String[] { pk.toString() });
		try {
			return cursor.moveToNext();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Status D with the deletion stamp the server sent; no user stamp.
	 */
	public QueryResult softDeleteFromSync(Long deletedAt) {
		// Only the stored row changes; this object keeps its old status and deletion time in
		// valuesByColumn.
		String sql = String.format("UPDATE %s SET %s = ?, %s = ? WHERE %s = ?", table.getSqlTableName(),
				table.getStatusColumn().getSqlName(), table.getDeletedAtColumn().getSqlName(), getPrimaryKeyColumn().getSqlName());
		return table.getDatabase().executeUpdate(sql, new Object[] { STATUS_DELETED, deletedAt, getPrimaryKeySqlValue() });
	}

	/**
	 * The stored row with this key, whatever its status, or null.
	 */
	public BaseTableObject getCurrentDatabaseObject() {
		Object pk = getPrimaryKeySqlValue();
		if (pk == null) {
			return null;
		}
		String sql = String.format("SELECT * FROM %s WHERE %s = ?", table.getSqlTableName(), getPrimaryKeyColumn().getSqlName());
		Cursor cursor = table.getDatabase().executeSelect(sql, new String[] { pk.toString() });
		try {
			// Returns a new object that the table builds from the row; this object is not changed.
			return cursor.moveToNext() ? table.buildObjectFromNativeQueryCursor(cursor) : null;
		} finally {
			cursor.close();
		}
	}

	/*
	 * Equality: same table and same key; objects without a key are only equal to themselves.
	 */

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof BaseTableObject)) {
			return false;
		}
		BaseTableObject other = (BaseTableObject) o;
		// Keys compare after toSqlValue, so a key held as MDFTableKey 5 equals one held as Long 5.
		// Tables compare by identity, and a null key on this side gives false.
		Object pk = getPrimaryKeySqlValue();
		return pk != null && table == other.table && pk.equals(other.getPrimaryKeySqlValue());
	}

	@Override
	public int hashCode() {
		Object pk = getPrimaryKeySqlValue();
		// Only the key feeds the hash, so equal objects hash alike. An object without a key uses
		// its identity hash, which changes once insert reads back a key, so an unsaved object put
		// in a hash set or used as a map key is not found there after saving.
		return pk == null ? System.identityHashCode(this) : pk.hashCode();
	}

	/*
	 * Parcel: every column in table order, as SQLite stores it, then the stored flag.
	 */

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order and conversion must match readFromParcel: one value per column in getColumns()
		// order, with keys as Long, booleans as 1L/0L and dates as milliseconds.
		for (DatabaseColumn column : table.getColumns()) {
			dest.writeValue(toSqlValue(valuesByColumn.get(column)));
		}
		dest.writeInt(storedInDatabase ? 1 : 0);
	}

	public void readFromParcel(Parcel in) {
		for (DatabaseColumn column : table.getColumns()) {
			// Values are matched to columns by position only, so this table must list the same
			// columns in the same order as the writer's.
			Object value = in.readValue(getClass().getClassLoader());
			valuesByColumn.put(column, value == null ? null : fromSqlValue(column, value));
		}
		storedInDatabase = in.readInt() == 1;
	}

	/**
	 * Reverses toSqlValue for keys, booleans and dates; other types come back as parceled. For
	 * example, 1L in a Boolean column gives true, and 1500000000000L in a Date column gives that
	 * Date.
	 */
	private Object fromSqlValue(DatabaseColumn column, Object value) {
		String typeString = column.getDbTypeString();
		switch (column.getDbType()) {
			case PKInteger:
				if ("PKINT".equals(typeString)) {
					return new MDFTableKey(((Number) value).longValue(), table.getKeyTableForColumn(column));
				}
				return ((Number) value).longValue();
			case Boolean:
				// Any value but 0 is true.
				return ((Number) value).longValue() != 0;
			case Date:
			case DateTime:
				return new Date(((Number) value).longValue());
			default:
				return value;
		}
	}
}
