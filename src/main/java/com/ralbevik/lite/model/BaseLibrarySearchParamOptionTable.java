/*
 * Defines the schema and read helpers for the "library_search_param_option" table: name constants,
 * twelve DatabaseColumn definitions and a many-to-one link to the parameter table, all registered
 * on BaseTable. initColumns has to run before initRelationships, because the relationship adds
 * columnLibrarySearchParamId, which is null until initColumns creates it. Every query path reads
 * rows from a Cursor and turns each one into a LibrarySearchParamOption through createNewObject
 * and fillObjectWithNativeQueryCursor. The two column lookups skip rows whose status is "D", while
 * the native SQL path applies no filter of its own.
 */
package com.ralbevik.lite.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract base for the option table; all column, relationship and query setup lives here, and
 * LibrarySearchParamOptionTable.getCurrent() supplies the instance that the relationship refers
 * to.
 */
abstract public class BaseLibrarySearchParamOptionTable extends BaseTable {

	// DB TABLE
	// =============================================================================================

	final public static String LIBRARYSEARCHPARAMOPTION_TABLE_NAME = "LibrarySearchParamOption";
	/**
	 * The logical name is what the framework registers the table under, while this name is the one
	 * placed into SQL strings such as the FROM clause in findOneWithColumn.
	 */
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_TABLE_NAME = "library_search_param_option";

	/**
	 * Property names describe the fields on the object; the SQL column names below describe the
	 * table, and these are paired one by one in initColumns.
	 */
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_OID = "oid";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_SIN_VERSION = "sin_version";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_FECHAALTA = "fechaalta";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_FECHAMOD = "fechamod";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_FECHABAJA = "fechabaja";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_USERALTA = "useralta";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_USERMOD = "usermod";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_USERBAJA = "userbaja";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_STATUS = "status";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_LIBRARY_SEARCH_PARAM_ID = "library_search_param_id";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_LABEL = "label";
	final public static String LIBRARYSEARCHPARAMOPTION_PROPERTY_VALUE = "value";

	/**
	 * Only the primary key has a SQL name ("id") that differs from its property name ("oid"), so
	 * hand-written SQL has to use "id" for it.
	 */
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_OID = "id";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_SIN_VERSION = "sin_version";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_FECHAALTA = "fechaalta";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_FECHAMOD = "fechamod";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_FECHABAJA = "fechabaja";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_USERALTA = "useralta";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_USERMOD = "usermod";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_USERBAJA = "userbaja";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_STATUS = "status";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_LIBRARY_SEARCH_PARAM_ID = "library_search_param_id";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_LABEL = "label";
	final public static String LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_VALUE = "value";

	// DB TABLE COLUMNS
	// =============================================================================================

	public DatabaseColumn columnOid;
	/**
	 * Each of these columns stays null until initColumns builds it and registers it with
	 * addColumn.
	 */
	public DatabaseColumn columnLibrarySearchParamId;
	public DatabaseColumn columnLabel;
	public DatabaseColumn columnValue;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	// RELATIONSHIPS
	// =============================================================================================

	final public static String LIBRARYSEARCHPARAMOPTION_LIBRARYSEARCHPARAM_RELATIONSHIP_NAME = "librarySearchParam";

	/**
	 * Stays null until initRelationships runs; getLibrarySearchParamRelationship returns this
	 * field as it is.
	 */
	protected TableRelationship librarySearchParamRelationship;

	// SYSTEM
	// =============================================================================================

	// CONSTRUCTOR
	// ---------------------------------------------------------------------------------------------

	public BaseLibrarySearchParamOptionTable() {
		// The constructor sets only identity and sync settings; columns and relationships come
		// later from their own init methods.
		name = LIBRARYSEARCHPARAMOPTION_TABLE_NAME;
		sqlTableName = LIBRARYSEARCHPARAMOPTION_SQL_TABLE_NAME;
		label = "Opción de parámetro";
		// The table is marked as read-sync, so the framework treats its rows as data that is
		// synced in rather than written back.
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	// TABLE
	// =============================================================================================

	public LibrarySearchParamOption createNewObject() {
		// The rebuilders call this factory, so every object built from a cursor begins as an empty
		// LibrarySearchParamOption before its fields are filled.
		return new LibrarySearchParamOption();
	}

	// RELATIONSHIPS
	// =============================================================================================

	public void initRelationships() {
		librarySearchParamRelationship = new TableRelationship();
		// The foreign-key side is taken from the shared current option table instance rather than
		// from this, so both must be the same object for the relationship to refer to this table's
		// columns.
		librarySearchParamRelationship.setForeignKeyTable(LibrarySearchParamOptionTable.getCurrent());
		librarySearchParamRelationship.setPrimaryKeyTable(LibrarySearchParamTable.getCurrent());
		librarySearchParamRelationship.setName(LIBRARYSEARCHPARAMOPTION_LIBRARYSEARCHPARAM_RELATIONSHIP_NAME);
		// The inverse name matches the relationship name, "librarySearchParam".
		librarySearchParamRelationship.setInverseName("librarySearchParam");
		librarySearchParamRelationship.setType(TableRelationshipType.ManyToOne);
		// With no cascade, deleting a parent parameter does nothing to its options through this
		// relationship.
		librarySearchParamRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The cast assumes the owning database is a BaseRalbeVikDatabase; any other database
		// type throws ClassCastException here.
		librarySearchParamRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).librarySearchParamTable.columnOid);
		// This foreign-key column is paired with the parent's columnOid added just above, so
		// initColumns must already have run or a null column is added.
		librarySearchParamRelationship.addForeignKeyColumn(this.columnLibrarySearchParamId);
		addRelationship(librarySearchParamRelationship);
	}

	// RELATIONSHIPS

	public TableRelationship getLibrarySearchParamRelationship() {
		return librarySearchParamRelationship;
	}

	// COLUMNS
	// =============================================================================================

	public void initColumns() {
		// Column registration order follows the addColumn calls below, beginning with the primary
		// key.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_OID);
		columnOid.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		// The key is autoincremented and non-nullable, so new rows get their id from SQLite
		// instead of from the caller.
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		columnLibrarySearchParamId = new DatabaseColumn();
		columnLibrarySearchParamId.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_LIBRARY_SEARCH_PARAM_ID);
		columnLibrarySearchParamId.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_LIBRARY_SEARCH_PARAM_ID);
		columnLibrarySearchParamId.setLabel("Parámetro");
		// The foreign key uses the same PKInteger type and SQLite Integer storage as the parent
		// key it points to, so the values compare directly; setPk(false) keeps it out of this
		// table's key.
		columnLibrarySearchParamId.setDbType(DatabaseColumnType.PKInteger);
		columnLibrarySearchParamId.setDbTypeString("PKINT");
		columnLibrarySearchParamId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLibrarySearchParamId.setPk(false);
		columnLibrarySearchParamId.setAutoincrement(false);
		// Nullable, so an option can exist without a parent parameter.
		columnLibrarySearchParamId.setNullable(true);
		columnLibrarySearchParamId.setAutoincrement(false);
		addColumn(columnLibrarySearchParamId);

		columnLabel = new DatabaseColumn();
		columnLabel.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_LABEL);
		columnLabel.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_LABEL);
		columnLabel.setLabel("Nombre del parámetro");
		columnLabel.setDbType(DatabaseColumnType.Varchar);
		columnLabel.setDbTypeString("VARCHAR");
		columnLabel.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnLabel.setPk(false);
		columnLabel.setAutoincrement(false);
		columnLabel.setNullable(true);
		columnLabel.setAutoincrement(false);
		addColumn(columnLabel);

		columnValue = new DatabaseColumn();
		columnValue.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_VALUE);
		columnValue.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_VALUE);
		// The label marks this as the option value sent in a POST, while columnLabel above holds
		// the text shown for it.
		columnValue.setLabel("Valor de la opción en el POST");
		columnValue.setDbType(DatabaseColumnType.Varchar);
		columnValue.setDbTypeString("VARCHAR");
		columnValue.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnValue.setPk(false);
		columnValue.setAutoincrement(false);
		columnValue.setNullable(true);
		columnValue.setAutoincrement(false);
		addColumn(columnValue);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// Status uses the "STATUS" type string and is stored as SQLite Char; the column lookups
		// below exclude the value "D" in this column.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// The three user columns are all PKInteger stored as Integer and differ only in their type
		// strings (USER_ALTA, USER_MOD, USER_BAJA).
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);

		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		// Creation, modification and deletion dates are stored as SQLite Integer and are told
		// apart by the CREATION_DATE, MODIFICATION_DATE and DELETION_DATE type strings.
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);

		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(LIBRARYSEARCHPARAMOPTION_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(LIBRARYSEARCHPARAMOPTION_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// Assigns the version, timestamp and status roles that BaseTable exposes to the columns
		// defined above; these must be set after the columns exist or the roles would be null.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	// CRUD
	// =============================================================================================

	// REBUILDERS
	// ---------------------------------------------------------------------------------------------

	public LibrarySearchParamOption buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null instead of an object when the cursor has no primary key or alias, so list
		// callers can end up adding null entries.
		LibrarySearchParamOption object = null;

		if (cursorHasPrimaryKeyAndAlias(cursor)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor);
		}

		return object;
	}

	/**
	 * Used when columns are prefixed with an alias, as in joined queries; it returns null under
	 * the same condition, checked against that alias.
	 */
	public LibrarySearchParamOption buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		LibrarySearchParamOption object = null;

		if (cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor, alias);
		}

		return object;
	}

	// GET BY FIELD
	// ---------------------------------------------------------------------------------------------

	public LibrarySearchParamOption findOneWithColumn(DatabaseColumn column, Object value) {
		// For column=columnLabel this gives "SELECT * FROM library_search_param_option WHERE label
		// = ? AND status != 'D' " followed by the order-by part; the column name is inserted as
		// text and only the value is bound. Under SQL rules a NULL status makes the != test
		// unknown, so rows with a null status are also left out.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());

		Cursor c = null;

		try {
			// The value is bound as its toString() text, so a null value throws
			// NullPointerException before any query runs.
			c = database.executeSelect(sql, new String[] {value.toString()});
			// Only the first matching row is read, in the order the order-by part gives.
			if (c.moveToNext()) {
				return buildObjectFromNativeQueryCursor(c);
			}
		} finally {
			// The finally block closes the cursor on the early return as well as on the
			// fall-through to null.
			if (c != null) c.close();
		}

		return null;
	}

	public ArrayList<LibrarySearchParamOption> findWithColumn(DatabaseColumn column, Object value) {
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());

		ArrayList<LibrarySearchParamOption> objects = new ArrayList<LibrarySearchParamOption>();
		// The select runs outside the try, so a failure in the query itself propagates, while a
		// failure while reading rows returns null.
		Cursor c = database.executeSelect(sql, new String[] {value.toString()});

		try {
			while (c.moveToNext()) {
				LibrarySearchParamOption object = buildObjectFromNativeQueryCursor(c);
				objects.add(object);
			}
		} catch(Exception e) {
			// A failure partway through reading gives null rather than the rows read so far, so
			// callers must check for null as well as for an empty list.
			return null;
		} finally {
			if (c != null) c.close();
		}

		return objects;
	}

	// GET BY SQL
	// ---------------------------------------------------------------------------------------------

	public ArrayList<LibrarySearchParamOption> findWithNativeSql(String sql) {
		ArrayList<LibrarySearchParamOption> objects = new ArrayList<LibrarySearchParamOption>();

		// The SQL runs as given with no bound arguments and no status filter, and it must select
		// the primary key columns for the rebuilder to produce objects.
		Cursor c = database.executeSelect(sql);

		try {
			while (c.moveToNext()) {
				LibrarySearchParamOption object = buildObjectFromNativeQueryCursor(c);
				objects.add(object);
			}
		} catch(Exception e) {
			// Any exception while reading rows gives null rather than a partial list.
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return objects;
	}

	// GET BY CRITERIA
	// ---------------------------------------------------------------------------------------------

	public ArrayList<LibrarySearchParamOption> findWithCriteria(Criteria criteria) {
		ArrayList<LibrarySearchParamOption> objects = new ArrayList<LibrarySearchParamOption>();
		// The base-class helper runs the criteria and adds matching objects to the list passed in.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	public MDFCriteriaLazyArrayList<LibrarySearchParamOption> findWithCriteriaLazy(Criteria criteria) {
		// The lazy list keeps the criteria and this table and does no reading here.
		MDFCriteriaLazyArrayList<LibrarySearchParamOption> results = new MDFCriteriaLazyArrayList<LibrarySearchParamOption>(criteria, this);
		return results;
	}

	// GET ALL
	// ---------------------------------------------------------------------------------------------

	public ArrayList<LibrarySearchParamOption> findAll() {
		ArrayList<LibrarySearchParamOption> objects = new ArrayList<LibrarySearchParamOption>();
		// The Criteria is built from this table alone with nothing added, so the result depends on
		// what fillArrayObjectsWithCriteria applies by default.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	// GET ONE BY CRITERIA
	// ---------------------------------------------------------------------------------------------

	public LibrarySearchParamOption findOneWithCriteria(Criteria criteria) {
		ArrayList<LibrarySearchParamOption> objects = new ArrayList<LibrarySearchParamOption>();
		fillArrayObjectsWithCriteria(criteria, objects);
		// All matches are loaded and only the first is returned; an empty result gives null.
		return objects.size() > 0 ? objects.get(0) : null;
	}

}
