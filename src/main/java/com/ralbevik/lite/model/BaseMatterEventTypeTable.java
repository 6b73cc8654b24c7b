/*
 * Describes the matter_event_type table to the framework and runs queries against it. The
 * constructor sets the names and sync mode. initColumns builds the column descriptors and tells
 * the base class which ones hold version, timestamps and status. initRelationships then links this
 * table's key to the type id column of the event table, so it needs columnOid already built.
 * Finders either run SQL directly and map each cursor row through
 * buildObjectFromNativeQueryCursor, or hand a Criteria to the inherited fill helper or a lazy
 * list.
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

public abstract class BaseMatterEventTypeTable extends BaseTable {

	public static final String MATTEREVENTTYPE_TABLE_NAME = "MatterEventType";
	public static final String MATTEREVENTTYPE_SQL_TABLE_NAME = "matter_event_type";

	
	/**
	 * Property names are what the object side uses, SQL names are what appear in queries; only the
	 * key differs, with property "oid" stored in SQL column "id".
	 */
	public static final String MATTEREVENTTYPE_PROPERTY_OID = "oid";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_OID = "id";
	public static final String MATTEREVENTTYPE_PROPERTY_NAME = "name";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_NAME = "name";
	public static final String MATTEREVENTTYPE_PROPERTY_STATUS = "status";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_STATUS = "status";
	public static final String MATTEREVENTTYPE_PROPERTY_USERALTA = "useralta";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTEREVENTTYPE_PROPERTY_USERMOD = "usermod";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTEREVENTTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTEREVENTTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTEREVENTTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTEREVENTTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTEREVENTTYPE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String MATTEREVENTTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
	

	/**
	 * The object class passes this same string to addChangedRelationshipField, so both sides refer
	 * to the relationship by one name.
	 */
	public static final String MATTEREVENTTYPE_MATTEREVENTS_RELATIONSHIP_NAME = "matterEvents";
	
	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	

	/**
	 * Stays null until initRelationships builds it.
	 */
	protected TableRelationship matterEventsRelationship;
	


	public BaseMatterEventTypeTable() {
		super();

		name = MATTEREVENTTYPE_TABLE_NAME;
		sqlTableName = MATTEREVENTTYPE_SQL_TABLE_NAME;
		label = "Tipo de evento";

		syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Factory used by the build methods below, so every mapped row becomes a MatterEventType.
	 */
	public MatterEventType createNewObject() {
		return new MatterEventType();
	}

	/**
	 * One-to-many: each MatterEventType row may be referenced by many MatterEvent rows through
	 * columnMatterEventTypeId, with "matterEventType" as the name from the event side and no
	 * cascading action. columnOid is null until initColumns runs, so that method has to be called
	 * first or a null primary key column is added.
	 */
	public void initRelationships() {

		matterEventsRelationship = new TableRelationship();
		matterEventsRelationship.setForeignKeyTable(MatterEventTable.getCurrent());
		matterEventsRelationship.setPrimaryKeyTable(MatterEventTypeTable.getCurrent());
		matterEventsRelationship.setName(MATTEREVENTTYPE_MATTEREVENTS_RELATIONSHIP_NAME);
		matterEventsRelationship.setInverseName("matterEventType");
		matterEventsRelationship.setType(TableRelationshipType.OneToMany);
		matterEventsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterEventsRelationship.addPrimaryKeyColumn(columnOid);
		// The cast fails unless database is a BaseRalbeVikDatabase.
		matterEventsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) database).matterEventTable.columnMatterEventTypeId);
		
		addRelationship(matterEventsRelationship);
	
	}
	
	public TableRelationship getMatterEventsRelationship() {
		return matterEventsRelationship;
	}

	public void initColumns() {

		// The key is an autoincrementing, non-null integer primary key stored in SQL column "id".
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTEREVENTTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		

		// Every column after the key follows one pattern: nullable, not a key, with a framework
		// type, a type string and an SQLite storage type.
		columnName = new DatabaseColumn();
		columnName.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(MATTEREVENTTYPE_PROPERTY_NAME);
		columnName.setLabel("Título");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);
		

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTEREVENTTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTEREVENTTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		// The user columns are typed PKInteger but flagged setPk(false), so columnOid stays the
		// only primary key.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTEREVENTTYPE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTEREVENTTYPE_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTEREVENTTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTEREVENTTYPE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTEREVENTTYPE_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(MATTEREVENTTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTEREVENTTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		
		
		// Hands the column roles to the base class; the finders below read the status column
		// through getStatusColumn when they filter rows.
		versionColumn = columnSinVersion;

		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;

		statusColumn = columnStatus;
		
	sortColumns.add(new SortColumn(columnName, true));
}

	
	/**
	 * Returns null when the cursor lacks the primary key columns that cursorHasPrimaryKeyAndAlias
	 * checks for; otherwise returns a new object filled from the current row.
	 */
	public MatterEventType buildObjectFromNativeQueryCursor(Cursor cursor) {
		MatterEventType object = null;
		
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}

		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}
	
	/**
	 * Same as the method above, but passes the alias to both the check and the fill, for queries
	 * that select this table under an alias.
	 */
	public MatterEventType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		MatterEventType object = null;
		
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}

		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
	/**
	 * The table and column names are formatted into the SQL text while value is bound as a
	 * parameter, so value must be non-null: its toString is the bound string, e.g. a Long 12 binds
	 * "12". Only the first row is used, so when several match, the order from getOrderByPart
	 * decides which one. The cursor is closed even if building fails, and that failure propagates
	 * to the caller.
	 */
	public MatterEventType findOneWithColumn(DatabaseColumn column, Object value) {
		MatterEventType result = null;

		// Rows with status "D" are deleted
		Cursor cursor = database.executeSelect(
				String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
						sqlTableName, 
						column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[] { value.toString() }); 
		
		try {
			if (cursor.moveToNext()) {
				result = buildObjectFromNativeQueryCursor(cursor);
			} 
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}
	
	/**
	 * Unlike findOneWithColumn, any exception while reading rows yields null instead of a list,
	 * and no matching rows yield an empty list. The finally block still closes the cursor. An
	 * exception from executeSelect itself is thrown before the try and propagates.
	 */
	public ArrayList<MatterEventType> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<MatterEventType> objects = new ArrayList<MatterEventType>();
		
		Cursor cursor = database.executeSelect(
				String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
						sqlTableName, 
						column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[] { value.toString() }); 
		
		try {
			MatterEventType object = null;
			
			while (cursor.moveToNext()) {
				object = buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return objects;
	}

	/**
	 * Runs the given SQL unchanged, with no status filter. Each row must include the primary key
	 * columns, or it maps to a null entry. Returns null on a read error and an empty list when
	 * there are no rows.
	 */
	public ArrayList<MatterEventType> findWithNativeSql(String sql) {
		ArrayList<MatterEventType> objects = new ArrayList<MatterEventType>();

		Cursor cursor = database.executeSelect(sql);

		try {
			MatterEventType object = null;

			while (cursor.moveToNext()) {
				object = buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return objects;
	}
	
	/**
	 * Loads every matching row at once through the inherited fillArrayObjectsWithCriteria.
	 */
	public ArrayList<MatterEventType> findWithCriteria(Criteria criteria) {
		ArrayList<MatterEventType> objects = new ArrayList<MatterEventType>();
		
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}
	
	/**
	 * Runs no query here; the returned list keeps the criteria and this table, and loading is left
	 * to MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<MatterEventType> findWithCriteriaLazy(Criteria criteria) {
		MDFCriteriaLazyArrayList<MatterEventType> results = new MDFCriteriaLazyArrayList<MatterEventType>(criteria, this);
		
		return results;
	}
	
	/**
	 * The Criteria gets no conditions, so the result is whatever fillArrayObjectsWithCriteria
	 * returns for the whole table.
	 */
	public ArrayList<MatterEventType> findAll() {
		ArrayList<MatterEventType> objects = new ArrayList<MatterEventType>();
		Criteria criteria = new Criteria(this);
		
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}
	
	/**
	 * Loads every match and keeps the first: three matches return objects.get(0), and none returns
	 * null.
	 */
	public MatterEventType findOneWithCriteria(Criteria criteria) {
		ArrayList<MatterEventType> objects = new ArrayList<MatterEventType>();
		MatterEventType result = null;
		
		fillArrayObjectsWithCriteria(criteria, objects);
		if (objects.size() > 0) {
			result = objects.get(0); 
		}
		
		return result;
	}

}
