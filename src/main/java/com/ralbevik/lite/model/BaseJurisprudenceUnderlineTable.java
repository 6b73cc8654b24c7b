/*
 * Describes the SQLite table jurisprudence_underline to the mdf framework and turns its rows into
 * JurisprudenceUnderline objects. The constructor sets the table's names, label and sync mode.
 * initColumns builds the fifteen column descriptors and hands the version, audit-date and status
 * columns to base class fields. initRelationships then links this table's jurisprudence_id and
 * user_id columns to the key columns of the jurisprudence and user tables, so column setup must
 * come before relationship setup. Lookups either build SQL by hand that skips rows with status D,
 * run caller SQL unchanged, or pass a Criteria to inherited base class code.
 */
package com.ralbevik.lite.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Base class for JurisprudenceUnderlineTable.
 */
public abstract class BaseJurisprudenceUnderlineTable extends BaseTable {

	/**
	 * Logical name used on the framework side. The physical SQLite name is the next constant, and
	 * the constructor copies both into the base class.
	 */
	public static final String JURISPRUDENCEUNDERLINE_TABLE_NAME = "JurisprudenceUnderline";
	public static final String JURISPRUDENCEUNDERLINE_SQL_TABLE_NAME = "jurisprudence_underline";

	/**
	 * Property names are the keys used on the object side. Each pairs with the SQL column constant
	 * of the same suffix below, and every pair is identical except oid.
	 */
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_OID = "oid";
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_JURISPRUDENCE_ID = "jurisprudence_id"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_USER_ID = "user_id"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_TEXT = "text"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_START = "start"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_END = "end"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_DATE = "date"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_STATUS = "status"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_USERALTA = "useralta"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_USERMOD = "usermod"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_USERBAJA = "userbaja"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_FECHAALTA = "fechaalta"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_FECHAMOD = "fechamod"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_FECHABAJA = "fechabaja"; 
	public static final String JURISPRUDENCEUNDERLINE_PROPERTY_SIN_VERSION = "sin_version"; 
	

	/**
	 * This is the one SQL name that differs from its property: the key is stored in column id but
	 * exposed as property oid. Hand-written SQL must use id.
	 */
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_OID = "id";
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_JURISPRUDENCE_ID = "jurisprudence_id"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_USER_ID = "user_id"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_TEXT = "text"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_START = "start"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_END = "end"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_DATE = "date"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_STATUS = "status"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_USERALTA = "useralta"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_USERMOD = "usermod"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_USERBAJA = "userbaja"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_FECHAALTA = "fechaalta"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_FECHAMOD = "fechamod"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_FECHABAJA = "fechabaja"; 
	public static final String JURISPRUDENCEUNDERLINE_SQL_COLUMN_SIN_VERSION = "sin_version"; 
	
    
	/**
	 * initRelationships uses each of these strings both as the relationship name and as its
	 * inverse name.
	 */
	public static final String JURISPRUDENCEUNDERLINE_JURISPRUDENCE_RELATIONSHIP_NAME = "jurisprudence"; 
	public static final String JURISPRUDENCEUNDERLINE_USER_RELATIONSHIP_NAME = "user"; 
	/**
	 * Set only by initRelationships. The getters further down return null until it has run.
	 */
	protected TableRelationship jurisprudenceRelationship; 
	protected TableRelationship userRelationship; 

	/**
	 * Assigned in initColumns and null before it. They are public so callers can pass them to
	 * findWithColumn or use them when building a Criteria.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnJurisprudenceId;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnText;
	public DatabaseColumn columnStart;
	public DatabaseColumn columnEnd;
	public DatabaseColumn columnDate;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;


	/**
	 * This constructor creates no columns or relationships itself; it only sets table identity,
	 * label and sync mode on the base class.
	 */
	public BaseJurisprudenceUnderlineTable() {
		this.name = JURISPRUDENCEUNDERLINE_TABLE_NAME;
		this.sqlTableName = JURISPRUDENCEUNDERLINE_SQL_TABLE_NAME;
		this.label = "Subrayado";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}


	/**
	 * Factory used by both cursor builders below. Each call returns a new, unfilled
	 * JurisprudenceUnderline.
	 */
	public JurisprudenceUnderline createNewObject() {
		JurisprudenceUnderline object = new JurisprudenceUnderline();
		return object;
	}


	/**
	 * Builds two ManyToOne relationships from this table to another, both with
	 * CascadeTypeNoAction. Each reads this table's own foreign key column field, so initColumns
	 * must have run on this instance first.
	 */
	public void initRelationships() {
		jurisprudenceRelationship = new TableRelationship();
		// The foreign key side is taken from JurisprudenceUnderlineTable.getCurrent() rather than
		// from this, so the relationship refers to whatever instance that accessor returns.
		jurisprudenceRelationship.setForeignKeyTable(JurisprudenceUnderlineTable.getCurrent());
		jurisprudenceRelationship.setPrimaryKeyTable(JurisprudenceTable.getCurrent());
		jurisprudenceRelationship.setName(JURISPRUDENCEUNDERLINE_JURISPRUDENCE_RELATIONSHIP_NAME);
		jurisprudenceRelationship.setInverseName(JURISPRUDENCEUNDERLINE_JURISPRUDENCE_RELATIONSHIP_NAME);
		jurisprudenceRelationship.setType(TableRelationshipType.ManyToOne);
		jurisprudenceRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Casts this.database to BaseRalbeVikDatabase and reads jurisprudenceTable.columnOid.
		// This needs that table's initColumns to have run first, or a null key column is added. A
		// database of another type throws ClassCastException here.
		jurisprudenceRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) this.database).jurisprudenceTable.columnOid);
		// One key column on each side gives a single-column join:
		// jurisprudence_underline.jurisprudence_id to the jurisprudence table's oid column.
		jurisprudenceRelationship.addForeignKeyColumn(this.columnJurisprudenceId);
		this.addRelationship(jurisprudenceRelationship);

		userRelationship = new TableRelationship();
		userRelationship.setForeignKeyTable(JurisprudenceUnderlineTable.getCurrent());
		userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userRelationship.setName(JURISPRUDENCEUNDERLINE_USER_RELATIONSHIP_NAME);
		userRelationship.setInverseName(JURISPRUDENCEUNDERLINE_USER_RELATIONSHIP_NAME);
		userRelationship.setType(TableRelationshipType.ManyToOne);
		userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Same ordering rule as the jurisprudence relationship: userTable columns must already
		// exist, and the database must be a BaseRalbeVikDatabase.
		userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) this.database).userTable.columnOid);
		// user_id is the foreign key side of the join to the user table's oid column.
		userRelationship.addForeignKeyColumn(this.columnUserId);
		this.addRelationship(userRelationship);

	}
	
    /**
     * Returns null if initRelationships has not been called yet.
     */
    public TableRelationship getJurisprudenceRelationship() {
        return jurisprudenceRelationship;
    }
    
    public TableRelationship getUserRelationship() {
        return userRelationship;
    }


	/**
	 * Each column is created, configured and registered with addColumn in turn, so registration
	 * order follows the order here, starting with the key. Only oid is a non-nullable
	 * autoincrement primary key; every other column is nullable.
	 */
	public void initColumns() {
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_OID);
		columnOid.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// PKInteger together with pk true marks oid as the row key. The two foreign key columns
		// below also use PKInteger but set pk false.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);
		columnJurisprudenceId = new DatabaseColumn();
		columnJurisprudenceId.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_JURISPRUDENCE_ID);
		columnJurisprudenceId.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_JURISPRUDENCE_ID);
		columnJurisprudenceId.setLabel("Página");
		// Uses the key type although this is not a key of this table. It holds the id of the
		// referenced jurisprudence row.
		columnJurisprudenceId.setDbType(DatabaseColumnType.PKInteger);
		columnJurisprudenceId.setDbTypeString("PKINT");
		columnJurisprudenceId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnJurisprudenceId.setPk(false);
		columnJurisprudenceId.setAutoincrement(false);
		columnJurisprudenceId.setNullable(true);
		columnJurisprudenceId.setAutoincrement(false);
		this.addColumn(columnJurisprudenceId);
		// Set up like jurisprudence_id: nullable, key-typed, not a key, and joined to the user
		// table in initRelationships.
		columnUserId = new DatabaseColumn();
		columnUserId.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_USER_ID);
		columnUserId.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_USER_ID);
		columnUserId.setLabel("Usuario");
		columnUserId.setDbType(DatabaseColumnType.PKInteger);
		columnUserId.setDbTypeString("PKINT");
		columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserId.setPk(false);
		columnUserId.setAutoincrement(false);
		columnUserId.setNullable(true);
		columnUserId.setAutoincrement(false);
		this.addColumn(columnUserId);
		columnText = new DatabaseColumn();
		columnText.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_TEXT);
		columnText.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_TEXT);
		columnText.setLabel("Texto");
		columnText.setDbType(DatabaseColumnType.Text);
		columnText.setDbTypeString("TEXT");
		columnText.setSqliteType(SqliteDatabaseColumnType.Text);
		columnText.setPk(false);
		columnText.setAutoincrement(false);
		columnText.setNullable(true);
		columnText.setAutoincrement(false);
		this.addColumn(columnText);
		// start and end are plain nullable integers. The table defines no relation between them.
		columnStart = new DatabaseColumn();
		columnStart.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_START);
		columnStart.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_START);
		columnStart.setLabel("Inicio");
		columnStart.setDbType(DatabaseColumnType.Integer);
		columnStart.setDbTypeString("INTEGER");
		columnStart.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnStart.setPk(false);
		columnStart.setAutoincrement(false);
		columnStart.setNullable(true);
		columnStart.setAutoincrement(false);
		this.addColumn(columnStart);
		columnEnd = new DatabaseColumn();
		columnEnd.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_END);
		columnEnd.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_END);
		columnEnd.setLabel("Fin");
		columnEnd.setDbType(DatabaseColumnType.Integer);
		columnEnd.setDbTypeString("INTEGER");
		columnEnd.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnEnd.setPk(false);
		columnEnd.setAutoincrement(false);
		columnEnd.setNullable(true);
		columnEnd.setAutoincrement(false);
		this.addColumn(columnEnd);
		columnDate = new DatabaseColumn();
		columnDate.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_DATE);
		columnDate.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_DATE);
		columnDate.setLabel("Fecha");
		// Declared DateTime but given an SQLite Integer storage type. This is also the column
		// registered for sorting at the end of initColumns.
		columnDate.setDbType(DatabaseColumnType.DateTime);
		columnDate.setDbTypeString("DATETIME");
		columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnDate.setPk(false);
		columnDate.setAutoincrement(false);
		columnDate.setNullable(true);
		columnDate.setAutoincrement(false);
		this.addColumn(columnDate);
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// From here on the type strings (STATUS, USER_ALTA, CREATION_DATE, VERSION and the rest)
		// differ from the SQL type names used above, while the SQLite types stay Char or Integer.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		// The three user audit columns reuse the PKInteger type but are neither keys nor part of
		// any relationship built in initRelationships.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);
		// fechaalta, fechamod and fechabaja are Integer in both type fields, unlike date's
		// DateTime, and are nullable like the rest.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(JURISPRUDENCEUNDERLINE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(JURISPRUDENCEUNDERLINE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);
		// Assigns the version, created, modified, deleted and status columns to base class fields.
		// This class sets those fields only here.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
		// Registers date as this table's sort column, passing the flag true.
		this.sortColumns.add(new SortColumn(this.columnDate, true));
	}

	
	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the current row. Otherwise it returns
	 * a new object filled from that row, without moving the cursor.
	 */
	public JurisprudenceUnderline buildObjectFromNativeQueryCursor(Cursor cursor) {
		JurisprudenceUnderline object = null;
		if(this.cursorHasPrimaryKeyAndAlias(cursor)) {
			object = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(object, cursor);
		}
		return object;
	}

	/**
	 * Same as the method above, but checks and reads the row's columns under the given alias.
	 */
	public JurisprudenceUnderline buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		JurisprudenceUnderline object = null;
		if(this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			object = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		}
		return object;
	}

	

	/**
	 * Example: with searchColumn columnUserId and value 7, the SQL begins SELECT * FROM
	 * jurisprudence_underline WHERE user_id = ? AND, followed by the status test and the order
	 * part, and it runs with the argument "7". Only the value is bound as a parameter; the table
	 * and column names are placed by String.format. The loop returns on the first row, so the
	 * result is the first match in the order getOrderByPart gives, or null.
	 */
	public JurisprudenceUnderline findOneWithColumn(DatabaseColumn searchColumn, Object value) {
	    // Rows with status "D" are excluded
	    String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, searchColumn.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
	    // value.toString() is called directly, so value must not be null. Numbers and strings are
	    // bound by their text form.
	    Cursor cursor = this.database.executeSelect(sql, new String[] {value.toString()});
		try {
			while (cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * Same query as findOneWithColumn but collects every row. An exception while reading rows
	 * makes it return null, while no match gives an empty list, so callers can tell the two apart.
	 * An exception from executeSelect itself is outside the try and propagates.
	 */
	public ArrayList<JurisprudenceUnderline> findWithColumn(DatabaseColumn searchColumn, Object value) {
		ArrayList<JurisprudenceUnderline> objects = new ArrayList<JurisprudenceUnderline>();
	    String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, searchColumn.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
	    Cursor cursor = this.database.executeSelect(sql, new String[] {value.toString()});
		try {
			while (cursor.moveToNext()) {
				// Whatever the builder returns, including null for a rejected row, is added to the
				// list.
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objects;
	}

	
	/**
	 * Runs the caller's SQL as given, with no bound parameters, no status filter and no ordering
	 * added. Rows are built the same way as in findWithColumn, and null is returned if reading
	 * them throws.
	 */
	public ArrayList<JurisprudenceUnderline> findWithNativeSql(String sql) {
		ArrayList<JurisprudenceUnderline> objects = new ArrayList<JurisprudenceUnderline>();
	    Cursor cursor = this.database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objects;
	}


	/**
	 * The inherited fillArrayObjectsWithCriteria does the filling. The list created here is
	 * returned even when it stays empty, so the result is never null.
	 */
	public ArrayList<JurisprudenceUnderline> findWithCriteria(Criteria criteria) {
		ArrayList<JurisprudenceUnderline> objects = new ArrayList<JurisprudenceUnderline>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}


	/**
	 * No query runs in this method. The returned list is given the criteria and this table to work
	 * from.
	 */
	public MDFCriteriaLazyArrayList<JurisprudenceUnderline> findWithCriteriaLazy(Criteria criteria) {
		MDFCriteriaLazyArrayList<JurisprudenceUnderline> results = new MDFCriteriaLazyArrayList<JurisprudenceUnderline>(criteria, this);
		return results;
	}


	/**
	 * Passes a new Criteria on this table with no conditions added here. Which rows come back
	 * depends on how fillArrayObjectsWithCriteria treats such a criteria.
	 */
	public ArrayList<JurisprudenceUnderline> findAll() {
		ArrayList<JurisprudenceUnderline> objects = new ArrayList<JurisprudenceUnderline>();
        Criteria c = new Criteria(this);
		fillArrayObjectsWithCriteria(c, objects);
		return objects;
	}


	/**
	 * Loads every match into a list, then returns the first element, or null when the list is
	 * empty.
	 */
	public JurisprudenceUnderline findOneWithCriteria(Criteria criteria) {
		ArrayList<JurisprudenceUnderline> objects = new ArrayList<JurisprudenceUnderline>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return (objects.size() > 0) ? objects.get(0) : null;
	}


}
