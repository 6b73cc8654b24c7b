/*
 * Describes the matter_type table to the mapping layer and runs its queries. initColumns builds
 * one DatabaseColumn per field, links each property name to its SQL name, and marks which columns
 * serve as version, timestamps and status. initRelationships uses those columns to link this table
 * to Matter rows (one-to-many) and to Country (many-to-one), so initColumns must run first. The
 * finder methods run SQL through the database, turn each cursor row into a MatterType with
 * buildObjectFromNativeQueryCursor, and always close the cursor. The column-based finders skip
 * rows whose status is "D".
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

public abstract class BaseMatterTypeTable extends BaseTable {

	/**
	 * Property names are the keys used on the object side; they mostly match the SQL names below.
	 * One exception is that the property oid maps to the SQL column id.
	 */
	public static final String MATTERTYPE_PROPERTY_OID = "oid";
	public static final String MATTERTYPE_PROPERTY_NAME = "name";
	public static final String MATTERTYPE_PROPERTY_COUNTRY_ID = "country_id";
	public static final String MATTERTYPE_PROPERTY_STATUS = "status";
	public static final String MATTERTYPE_PROPERTY_USERALTA = "useralta";
	public static final String MATTERTYPE_PROPERTY_USERMOD = "usermod";
	public static final String MATTERTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERTYPE_PROPERTY_SIN_VERSION = "sin_version";
	/**
	 * The logical name is MatterType, but every SQL statement built here uses the physical name
	 * matter_type.
	 */
	public static final String MATTERTYPE_TABLE_NAME = "MatterType";
	public static final String MATTERTYPE_SQL_TABLE_NAME = "matter_type";
	public static final String MATTERTYPE_SQL_COLUMN_OID = "id";
	public static final String MATTERTYPE_SQL_COLUMN_NAME = "name";
	public static final String MATTERTYPE_SQL_COLUMN_COUNTRY_ID = "country_id";
	public static final String MATTERTYPE_SQL_COLUMN_STATUS = "status";
	public static final String MATTERTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String MATTERTYPE_MATTERS_RELATIONSHIP_NAME = "matters";
	public static final String MATTERTYPE_COUNTRY_RELATIONSHIP_NAME = "country";

	/**
	 * These stay null until initColumns runs; the object class reads them on every get and set,
	 * and initRelationships reads them too.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnCountryId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Assigned only by initRelationships. The object class uses them as keys for its cached
	 * Country and Matter list.
	 */
	protected TableRelationship mattersRelationship;
	protected TableRelationship countryRelationship;

	/**
	 * The sync mode is set to read. The label is a display string, separate from both table names.
	 */
	public BaseMatterTypeTable() {
		super();
		this.name = MATTERTYPE_TABLE_NAME;
		this.sqlTableName = MATTERTYPE_SQL_TABLE_NAME;
		this.label = "Tipo de asunto";
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Gives the generic table code a factory, so every row it builds becomes a MatterType.
	 */
	public MatterType createNewObject() {
		return new MatterType();
	}
	
	/**
	 * columnOid and columnCountryId are read here, so initColumns must already have run. Otherwise
	 * null columns would be added to the relationships. The casts also need database to hold the
	 * generated database class with its matter and country tables ready.
	 */
	public void initRelationships() {
		mattersRelationship = new TableRelationship();
		mattersRelationship.setForeignKeyTable(MatterTable.getCurrent());
		mattersRelationship.setPrimaryKeyTable(MatterTypeTable.getCurrent());
		mattersRelationship.setName(MATTERTYPE_MATTERS_RELATIONSHIP_NAME);
		mattersRelationship.setInverseName("matterType");
		mattersRelationship.setType(TableRelationshipType.OneToMany);
		mattersRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		mattersRelationship.addPrimaryKeyColumn(this.columnOid);
		// The foreign key lives on Matter, so matching Matter rows are those whose matter-type
		// column equals this table's id.
		mattersRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterTable.columnMatterTypeId);		
		addRelationship(mattersRelationship);
		// The direction is reversed here: this table holds the foreign key country_id, and Country
		// holds the primary key.
		countryRelationship = new TableRelationship();
		countryRelationship.setForeignKeyTable(MatterTypeTable.getCurrent());
		countryRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
		countryRelationship.setName(MATTERTYPE_COUNTRY_RELATIONSHIP_NAME);
		countryRelationship.setInverseName("country");
		countryRelationship.setType(TableRelationshipType.ManyToOne);
		countryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		countryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).countryTable.columnOid);
		countryRelationship.addForeignKeyColumn(this.columnCountryId);		
		addRelationship(countryRelationship);
	}
	
	public TableRelationship getMattersRelationship() {
		return mattersRelationship;
	}
	
	public TableRelationship getCountryRelationship() {
		return countryRelationship;
	}
	
	/**
	 * Each column records its SQL name, property name, label and types, and is then registered
	 * with addColumn. The role assignments at the end point at columns built here, so they must
	 * stay after those columns are created.
	 */
	public void initColumns() {

		// The only primary key column. It is auto-incremented and not nullable, and its property
		// oid maps to the SQL column id.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(MATTERTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTERTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		columnName = new DatabaseColumn();
		columnName.setSqlName(MATTERTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(MATTERTYPE_PROPERTY_NAME);
		columnName.setLabel("Título");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);

		// Uses the same PKInteger type as the primary key because it holds a Country id, and it is
		// nullable, so a matter type may have no country.
		columnCountryId = new DatabaseColumn();
		columnCountryId.setSqlName(MATTERTYPE_SQL_COLUMN_COUNTRY_ID);
		columnCountryId.setPropertyName(MATTERTYPE_PROPERTY_COUNTRY_ID);
		columnCountryId.setLabel("País");
		columnCountryId.setDbType(DatabaseColumnType.PKInteger);
		columnCountryId.setDbTypeString("PKINT");
		columnCountryId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnCountryId.setPk(false);
		columnCountryId.setAutoincrement(false);
		columnCountryId.setNullable(true);
		columnCountryId.setAutoincrement(false);
		addColumn(columnCountryId);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTERTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTERTYPE_PROPERTY_STATUS);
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
		columnUseralta.setSqlName(MATTERTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTERTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(MATTERTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTERTYPE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(MATTERTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTERTYPE_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(MATTERTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTERTYPE_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(MATTERTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTERTYPE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(MATTERTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTERTYPE_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(MATTERTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTERTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// These point the base table at the columns that hold the version, creation, modification
		// and deletion values and the status. getStatusColumn, used by the finders below, depends
		// on statusColumn being set here.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		
		// Adds the name column as the sort column, with its flag set to true.
		sortColumns.add(new SortColumn(columnName, true));
	}

	/**
	 * Builds an object only when cursorHasPrimaryKeyAndAlias accepts the cursor. Otherwise it
	 * returns null, and callers that collect rows add that null to their list.
	 */
	public MatterType buildObjectFromNativeQueryCursor(Cursor cursor) {
		MatterType newObject = null;
		if (cursorHasPrimaryKeyAndAlias(cursor)) {
			newObject = createNewObject();
			fillObjectWithNativeQueryCursor(newObject, cursor);
		}
		return newObject;
	}
	
	/**
	 * Same as above, but reads column values under the given alias, for queries that join several
	 * tables.
	 */
	public MatterType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		MatterType newObject = null;
		if (cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			newObject = createNewObject();
			fillObjectWithNativeQueryCursor(newObject, cursor, alias);
		}
		return newObject;
	}
	
	/**
	 * Returns the first row where the column equals value and the status is not "D", or null if no
	 * row matches. Errors are not caught here; they propagate after the cursor is closed.
	 */
	public MatterType findOneWithColumn(DatabaseColumn column, Object value) {
		// For column name and value 3, this runs "SELECT * FROM matter_type WHERE name = ? AND
		// status != 'D'" followed by the order-by part, binding "3". The value is bound as a
		// string parameter, while names come from column metadata.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });
		try {
			// The loop body returns on the first row it reaches, so the loop acts as an if on the
			// first row.
			while (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
	
	/**
	 * Collects every matching row that does not have status "D", using the same query shape as
	 * findOneWithColumn. If nothing matches, the result is an empty list.
	 */
	public ArrayList<MatterType> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<MatterType> arrayObjects = new ArrayList<MatterType>();
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });
		try {
			while (cursor.moveToNext()) {
				arrayObjects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return arrayObjects;
	}

	/**
	 * Runs the caller's SQL exactly as given, with no status filter and no parameters. Rows are
	 * built only if the cursor carries the columns buildObjectFromNativeQueryCursor expects, and a
	 * read failure returns null.
	 */
	public ArrayList<MatterType> findWithNativeSql(String aSql) {
		ArrayList<MatterType> arrayObjects = new ArrayList<MatterType>();
		Cursor cursor = database.executeSelect(aSql);
		try {
			while (cursor.moveToNext()) {
				arrayObjects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return arrayObjects;
	}
	
	/**
	 * Delegates query building and row mapping to fillArrayObjectsWithCriteria, and returns a list
	 * that starts empty and is filled there.
	 */
	public ArrayList<MatterType> findWithCriteria(Criteria crit) {
		ArrayList<MatterType> arrayObjects = new ArrayList<MatterType>();		
		fillArrayObjectsWithCriteria(crit, arrayObjects);
		return arrayObjects;
	}
	
	@SuppressWarnings("unchecked")
	public MDFCriteriaLazyArrayList<MatterType> findWithCriteriaLazy(Criteria crit) {
		MDFCriteriaLazyArrayList<MatterType> results = new MDFCriteriaLazyArrayList<MatterType>(crit, this);
		return (MDFCriteriaLazyArrayList<MatterType>)results;
	}
	
	/**
	 * Uses a Criteria with no conditions added here, so the rows returned depend only on what
	 * fillArrayObjectsWithCriteria applies by default.
	 */
	public ArrayList<MatterType> findAll() {
		ArrayList<MatterType> arrayObjects = new ArrayList<MatterType>();
		Criteria crit = new Criteria(this);
		fillArrayObjectsWithCriteria(crit, arrayObjects);
		return arrayObjects;
	}
	
	/**
	 * Loads every match into a list and returns the first one, or null when the list is empty.
	 */
	public MatterType findOneWithCriteria(Criteria crit) {
		ArrayList<MatterType> arrayObjects = new ArrayList<MatterType>();		
		fillArrayObjectsWithCriteria(crit, arrayObjects);		
		return arrayObjects.size() > 0 ? arrayObjects.get(0) : null;
	}
	
}
