/*
 * Describes the matter_intervention_type table to the mdf framework and builds
 * MatterInterventionType objects from its rows. The constructor sets the table names and sync
 * mode, initColumns creates the column descriptors and assigns the version, timestamp, deletion
 * and status roles, and initRelationships links each type to its MatterIntervention rows through
 * their type-id column. initRelationships reads columnOid when it runs, so initColumns must
 * already have run. The finder methods either run raw SQL through the database and turn each
 * cursor row into an object, or hand a Criteria to the base table's fill routine.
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
 * Base Class with common behavior/data/functions for all MatterInterventionTypeTable objects.
 */
public abstract class BaseMatterInterventionTypeTable extends BaseTable {

	/**
	 * The name of the database table.
	 */
	public static final String MATTERINTERVENTIONTYPE_SQL_TABLE_NAME = "matter_intervention_type";

	/**
	 * Property name constants.
	 */
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_OID = "oid";
	/**
	 * Property names are the keys used on the object side; only the oid property differs from its
	 * SQL column, which is named "id".
	 */
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_NAME = "name";
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_STATUS = "status";
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_USERALTA = "useralta";
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_USERMOD = "usermod";
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERINTERVENTIONTYPE_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Relationship name constants.
	 */
	public static final String MATTERINTERVENTIONTYPE_MATTERINTERVENTIONS_RELATIONSHIP_NAME = "matterInterventions";

	/**
	 * Column name constants.
	 */
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_OID = "id";
	/**
	 * SQL name of the primary key; it is the only column whose SQL name differs from its property
	 * name.
	 */
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_NAME = "name";
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_STATUS = "status";
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERINTERVENTIONTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Table name constant. This is the class table name, not the database table name.
	 */	
	public static final String MATTERINTERVENTIONTYPE_TABLE_NAME = "MatterInterventionType";
	
	/**
	 * Database columns.
	 */
	public DatabaseColumn columnOid;
	/**
	 * These column fields stay null until initColumns runs; the object class reads and writes its
	 * values keyed by these same instances, so it needs them set first.
	 */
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
	 * Relationships of this table.
	 */
	protected TableRelationship matterInterventionsRelationship;

	/**
	 * Fills the base table's name, SQL table name, display label and sync mode.
	 */
	public BaseMatterInterventionTypeTable() {
		// Initialize all Table fields available in all MatterInterventionType instances.
		name = MATTERINTERVENTIONTYPE_TABLE_NAME;
		sqlTableName = MATTERINTERVENTIONTYPE_SQL_TABLE_NAME;
		label = "Tipo de actuación";
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Creates a new instance of the table's related object.
	 */
	public MatterInterventionType createNewObject() {
		// Used by both cursor builders below, so every object they return is a new
		// MatterInterventionType.
		return new MatterInterventionType();
	}
	
	/**
	 * Creates the table relationships between objects.
	 */
	public void initRelationships() {
		{
			// One-to-many link from this table (primary key side) to the MatterIntervention table
			// (foreign key side), with "matterInterventionType" as the name of the inverse side.
			matterInterventionsRelationship = new TableRelationship();
			matterInterventionsRelationship.setForeignKeyTable(MatterInterventionTable.getCurrent());
			matterInterventionsRelationship.setPrimaryKeyTable(MatterInterventionTypeTable.getCurrent());
			matterInterventionsRelationship.setName("matterInterventions");
			matterInterventionsRelationship.setInverseName("matterInterventionType");
			matterInterventionsRelationship.setType(TableRelationshipType.OneToMany);
			matterInterventionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
			// columnOid is read at this moment; if initColumns has not run yet, a null column is
			// added to the relationship.
			matterInterventionsRelationship.addPrimaryKeyColumn(columnOid);
			// The foreign key column comes from the matterInterventionTable held by the database,
			// cast to BaseRalbeVikDatabase, so that table's columns must already be initialized.
			matterInterventionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) database).matterInterventionTable.columnMatterInterventionTypeId);
			addRelationship(matterInterventionsRelationship);
		}

	}

	/**
	 * {@link TableRelationship} accessor method for 'matterInterventions' relationship.
	 */
	public TableRelationship getMatterInterventionsRelationship() {
		return matterInterventionsRelationship;
	}
			
	
	/**
	 * Creates the table columns for each MatterInterventionType table's field/property.
	 */
	public void initColumns() {
		// Column 'oid'
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The only primary key column: integer, not nullable and autoincremented.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		// Column 'name'
		columnName = new DatabaseColumn();
		columnName.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_NAME);
		columnName.setLabel("Título");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);

		// Column 'status'
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The dbTypeString here and on the user and date columns below holds a tag such as
		// "STATUS" or "CREATION_DATE" rather than the SQL type name.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		// Column 'useralta'
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		// Column 'usermod'
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);

		// Column 'userbaja'
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);

		// Column 'fechaalta'
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);

		// Column 'fechamod'
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);

		// Column 'fechabaja'
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);

		// Column 'sin_version'
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(MATTERINTERVENTIONTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTERINTERVENTIONTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// Tells the base table which columns carry the version, creation, modification and
		// deletion values and the status; getStatusColumn, used by the finders below, returns the
		// column set here.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

		// Registers name as a sort column with the flag true.
		sortColumns.add(new SortColumn(columnName, true));

	}

	/**
	 * Returns null when the cursor lacks the primary key column, so callers that add the result to
	 * a list can end up with null entries.
	 */
	public MatterInterventionType buildObjectFromNativeQueryCursor(Cursor cursor) {
		MatterInterventionType object = null;
		if (cursorHasPrimaryKeyAndAlias(cursor)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor);
		}
		return object;
	}

	/**
	 * Same as above, but reads columns under the given alias prefix, for cursors from joined
	 * queries.
	 */
	public MatterInterventionType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String cursorAlias) {
		MatterInterventionType object = null;
		if(cursorHasPrimaryKeyAndAlias(cursor, cursorAlias)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor, cursorAlias);
		}
		return object;
	}

	public MatterInterventionType findOneWithColumn(DatabaseColumn column, Object value) {
		MatterInterventionType object = null;
		// For example, with columnName this runs "SELECT * FROM matter_intervention_type WHERE
		// name = ? AND status != 'D' " plus the order-by part. The value is bound through
		// toString(), so a null value throws before any query runs. Rows whose status is NULL are
		// excluded too, because NULL != 'D' is not true in SQL.
		Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), 
				new String[] { value.toString() });
		try {
			// Only the first row is read, after the order-by part has been applied.
			if (c.moveToNext()) {
				object = buildObjectFromNativeQueryCursor(c);
				return object;
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		// Reached when no row matched.
		return null;
	}

	public ArrayList<MatterInterventionType> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<MatterInterventionType> objects = new ArrayList<MatterInterventionType>();
		// Uses the same query as findOneWithColumn but collects every matching row.
		Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[] { value.toString() });
		try {
			// Any exception while reading rows makes the method return null instead of a list, so
			// callers must check for null as well as for an empty list; an exception thrown by
			// executeSelect happens before the try and is not caught here.
			while (c.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(c));
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return objects;
	}

	/**
	 * The SQL string runs exactly as given, with no status filter or ordering added; a row lacking
	 * the primary key yields a null element.
	 */
	public ArrayList<MatterInterventionType> findWithNativeSql(String sql) {
		ArrayList<MatterInterventionType> list = new ArrayList<MatterInterventionType>();
		Cursor c = database.executeSelect(sql);
		try {
			while (c.moveToNext()) {
				MatterInterventionType obj = buildObjectFromNativeQueryCursor(c);
				list.add(obj);
			}
		} catch (Exception e) {
			// On failure the partial list is dropped and null is returned.
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * The filtering, ordering and reading of the cursor are all done by the base table's
	 * fillArrayObjectsWithCriteria.
	 */
	public ArrayList<MatterInterventionType> findWithCriteria(Criteria criteria) {
		ArrayList<MatterInterventionType> results = new ArrayList<MatterInterventionType>();
		fillArrayObjectsWithCriteria(criteria, results);
		return results;
	}

	/**
	 * No query runs here; the list keeps the criteria and this table and loads rows on its own.
	 */
	public MDFCriteriaLazyArrayList<MatterInterventionType> findWithCriteriaLazy(Criteria criteria) {
		MDFCriteriaLazyArrayList<MatterInterventionType> results = new MDFCriteriaLazyArrayList<MatterInterventionType>(criteria, this);
		return results;
	}

	/**
	 * A Criteria with no conditions added, so which rows come back (for example, whether status
	 * 'D' rows are included) depends on the base fill routine.
	 */
	public ArrayList<MatterInterventionType> findAll() {
		ArrayList<MatterInterventionType> results = new ArrayList<MatterInterventionType>();
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, results);
		return results;
	}

	/**
	 * Loads every match and keeps the first; an empty result gives null. No row limit is set here,
	 * so a broad criteria still reads all matching rows.
	 */
	public MatterInterventionType findOneWithCriteria(Criteria criteria) {
		ArrayList<MatterInterventionType> results = new ArrayList<MatterInterventionType>();
		fillArrayObjectsWithCriteria(criteria, results);
		return results.size() > 0 ? results.get(0) : null;
	}

}
