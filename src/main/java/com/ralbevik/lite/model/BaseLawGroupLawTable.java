/*
 * Describes the SQLite table behind LawGroupLaw rows, which link a law group to a law through two
 * nullable integer foreign keys plus status, user, timestamp and version bookkeeping columns. The
 * constructor sets naming and a read sync mode, initColumns builds the column descriptors and
 * hands the bookkeeping ones to the base table, and initRelationships then wires two many-to-one
 * links that read those columns. The finder methods either format SQL directly against
 * sqlTableName and the status column, or pass a Criteria to the base table's fill routine. Every
 * cursor-based path builds objects through buildObjectFromNativeQueryCursor.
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

public abstract class BaseLawGroupLawTable extends BaseTable {
	/**
	 * Logical table name used as this table's name; the SQL name below is what the formatted
	 * queries put after FROM.
	 */
	public static final String LAWGROUPLAW_TABLE_NAME = "LawGroupLaw";
	public static final String LAWGROUPLAW_SQL_TABLE_NAME = "law_group_law";

	/**
	 * Property names are the object-side keys; each matches its SQL column name except the primary
	 * key, whose property is "oid" but whose SQL column is "id".
	 */
	public static final String LAWGROUPLAW_PROPERTY_OID = "oid";
	public static final String LAWGROUPLAW_PROPERTY_LAW_GROUP_ID = "law_group_id";
	public static final String LAWGROUPLAW_PROPERTY_LAW_ID = "law_id";
	public static final String LAWGROUPLAW_PROPERTY_STATUS = "status";
	public static final String LAWGROUPLAW_PROPERTY_USERALTA = "useralta";
	public static final String LAWGROUPLAW_PROPERTY_USERMOD = "usermod";
	public static final String LAWGROUPLAW_PROPERTY_USERBAJA = "userbaja";
	public static final String LAWGROUPLAW_PROPERTY_FECHAALTA = "fechaalta";
	public static final String LAWGROUPLAW_PROPERTY_FECHAMOD = "fechamod";
	public static final String LAWGROUPLAW_PROPERTY_FECHABAJA = "fechabaja";
	public static final String LAWGROUPLAW_PROPERTY_SIN_VERSION = "sin_version";


	public static final String LAWGROUPLAW_SQL_COLUMN_OID = "id";
	public static final String LAWGROUPLAW_SQL_COLUMN_LAW_GROUP_ID = "law_group_id";
	public static final String LAWGROUPLAW_SQL_COLUMN_LAW_ID = "law_id";
	public static final String LAWGROUPLAW_SQL_COLUMN_STATUS = "status";
	public static final String LAWGROUPLAW_SQL_COLUMN_USERALTA = "useralta";
	public static final String LAWGROUPLAW_SQL_COLUMN_USERMOD = "usermod";
	public static final String LAWGROUPLAW_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String LAWGROUPLAW_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String LAWGROUPLAW_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String LAWGROUPLAW_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String LAWGROUPLAW_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Relationship names passed to setName in initRelationships; each relationship's inverse name
	 * is set to the same string.
	 */
	public static final String LAWGROUPLAW_LAWGROUP_RELATIONSHIP_NAME = "lawGroup";
	public static final String LAWGROUPLAW_LAW_RELATIONSHIP_NAME = "law";


	/**
	 * Column descriptors stay null until initColumns runs, and initRelationships reads
	 * columnLawGroupId and columnLawId, so initColumns must come first.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnLawGroupId;
	public DatabaseColumn columnLawId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Set by initRelationships; the getters return null before that call.
	 */
	protected TableRelationship lawGroupRelationship;
	protected TableRelationship lawRelationship;


	public BaseLawGroupLawTable() {
		super();
		name = LAWGROUPLAW_TABLE_NAME;
		sqlTableName = LAWGROUPLAW_SQL_TABLE_NAME;
		label = "Ley de grupo";
		// The read sync mode is set here in the constructor, so each instance starts with it
		// regardless of what initColumns or initRelationships later add.
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public LawGroupLaw createNewObject() {
		return new LawGroupLaw();
	}

	/**
	 * Relies on initColumns having run on this table, because it passes columnLawGroupId and
	 * columnLawId into the relationships, and on the database being a BaseRalbeVikDatabase whose
	 * lawGroupTable and lawTable already have columnOid set.
	 */
	@Override
	public void initRelationships() {
		this.lawGroupRelationship = new TableRelationship();
		// This table is the foreign-key side, so many link rows can point at one law group, and no
		// cascade is applied when that group changes.
		this.lawGroupRelationship.setForeignKeyTable(LawGroupLawTable.getCurrent());
		this.lawGroupRelationship.setPrimaryKeyTable(LawGroupTable.getCurrent());
		this.lawGroupRelationship.setName(LAWGROUPLAW_LAWGROUP_RELATIONSHIP_NAME);
		this.lawGroupRelationship.setInverseName("lawGroup");
		this.lawGroupRelationship.setType(TableRelationshipType.ManyToOne);
		this.lawGroupRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Pairs the group table's oid column with law_group_id as the join key; the order of
		// addPrimaryKeyColumn and addForeignKeyColumn calls determines how columns pair up if more
		// are added.
		this.lawGroupRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).lawGroupTable.columnOid);
		this.lawGroupRelationship.addForeignKeyColumn(this.columnLawGroupId);
		this.addRelationship(this.lawGroupRelationship);
		// Same shape as the group relationship, but joins law_id to the law table's oid column.
		this.lawRelationship = new TableRelationship();
		this.lawRelationship.setForeignKeyTable(LawGroupLawTable.getCurrent());
		this.lawRelationship.setPrimaryKeyTable(LawTable.getCurrent());
		this.lawRelationship.setName(LAWGROUPLAW_LAW_RELATIONSHIP_NAME);
		this.lawRelationship.setInverseName("law");
		this.lawRelationship.setType(TableRelationshipType.ManyToOne);
		this.lawRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.lawRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).lawTable.columnOid);
		this.lawRelationship.addForeignKeyColumn(this.columnLawId);
		this.addRelationship(this.lawRelationship);
	}

	public TableRelationship getLawGroupRelationship() {
		return lawGroupRelationship;
	}

	public TableRelationship getLawRelationship() {
		return lawRelationship;
	}


	@Override
	public void initColumns() {
		// Create oid column.
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(LAWGROUPLAW_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(LAWGROUPLAW_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);
		// Create law_group_id column.
		this.columnLawGroupId = new DatabaseColumn();
		this.columnLawGroupId.setSqlName(LAWGROUPLAW_SQL_COLUMN_LAW_GROUP_ID);
		this.columnLawGroupId.setPropertyName(LAWGROUPLAW_PROPERTY_LAW_GROUP_ID);
		this.columnLawGroupId.setLabel("Grupo de leyes");
		this.columnLawGroupId.setDbType(DatabaseColumnType.PKInteger);
		this.columnLawGroupId.setDbTypeString("PKINT");
		this.columnLawGroupId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnLawGroupId.setPk(false);
		this.columnLawGroupId.setAutoincrement(false);
		this.columnLawGroupId.setNullable(true);
		this.columnLawGroupId.setAutoincrement(false);
		this.addColumn(this.columnLawGroupId);
		// Create law_id column.
		this.columnLawId = new DatabaseColumn();
		this.columnLawId.setSqlName(LAWGROUPLAW_SQL_COLUMN_LAW_ID);
		this.columnLawId.setPropertyName(LAWGROUPLAW_PROPERTY_LAW_ID);
		this.columnLawId.setLabel("Ley");
		this.columnLawId.setDbType(DatabaseColumnType.PKInteger);
		this.columnLawId.setDbTypeString("PKINT");
		this.columnLawId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnLawId.setPk(false);
		this.columnLawId.setAutoincrement(false);
		this.columnLawId.setNullable(true);
		this.columnLawId.setAutoincrement(false);
		this.addColumn(this.columnLawId);
		// Create status column.
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(LAWGROUPLAW_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(LAWGROUPLAW_PROPERTY_STATUS);
		this.columnStatus.setLabel("Status");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);
		// Create useralta column.
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(LAWGROUPLAW_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(LAWGROUPLAW_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Useralta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);
		// Create usermod column.
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(LAWGROUPLAW_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(LAWGROUPLAW_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usermod");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);
		// Create userbaja column.
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(LAWGROUPLAW_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(LAWGROUPLAW_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Userbaja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);
		// Create fechaalta column.
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(LAWGROUPLAW_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(LAWGROUPLAW_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fechaalta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);
		// Create fechamod column.
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(LAWGROUPLAW_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(LAWGROUPLAW_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fechamod");
		this.columnFechamod.setDbType(DatabaseColumnType.Integer);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);
		// Create fechabaja column.
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(LAWGROUPLAW_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(LAWGROUPLAW_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fechabaja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);
		// Create sin_version column.
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(LAWGROUPLAW_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(LAWGROUPLAW_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Sin_version");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		// These assignments hand the bookkeeping columns to the base table, so they must follow
		// the addColumn calls that create the descriptors.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;	
		this.modifiedAtColumn = this.columnFechamod;	
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;	
	}


	@Override
	public LawGroupLaw buildObjectFromNativeQueryCursor(Cursor cursor) {
		LawGroupLaw object = null;
		if ( !this.cursorHasPrimaryKeyAndAlias(cursor) ) {
			return null;
		}
		object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}
	
	@Override
	public LawGroupLaw buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		LawGroupLaw object = null;
		if ( !this.cursorHasPrimaryKeyAndAlias(cursor, alias) ) {
			return null;
		}
		object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	/**
	 * Returns the first matching row that is not marked 'D', or null when none match; value must
	 * not be null because toString is called on it to bind the parameter.
	 */
	public LawGroupLaw findOneWithColumn( DatabaseColumn column, Object value) {
		Cursor cursor = null;
		// With columnLawId and 7 this formats to SELECT * FROM law_group_law WHERE law_id = ? AND
		// status != 'D' followed by the order-by part, binding "7" as text. Under SQL comparison
		// rules a row whose status is NULL also fails the != test and is left out.
		cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName() , "D", this.getOrderByPart()), new String[]{value.toString()});
		try {
			if ( !cursor.moveToNext() ) {
				return null;
			}
			return this.buildObjectFromNativeQueryCursor(cursor);
		}
		finally{
			if(cursor != null){
				cursor.close();	
			}
		}
	}

	/**
	 * Runs the same filtered query as findOneWithColumn but gathers every row in the order-by
	 * order; an empty result gives an empty list.
	 */
	public ArrayList<LawGroupLaw> findWithColumn( DatabaseColumn column, Object value ) {
		Cursor cursor = null;
		ArrayList<LawGroupLaw> objects = new ArrayList<LawGroupLaw>();
		cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName() , "D", this.getOrderByPart()), new String[]{value.toString()});
		try{
			while (cursor.moveToNext()) {
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}catch (Exception e) {
			return null;
		}
		finally{
			if(cursor != null){
				cursor.close();	
			}
		}
		return objects;
	}

	/**
	 * Runs caller-supplied SQL as is, with no status filter and no parameters, so the select must
	 * return columns that buildObjectFromNativeQueryCursor can read.
	 */
	public ArrayList<LawGroupLaw> findWithNativeSql( String nativeSql ) {
		Cursor cursor = null;
		ArrayList<LawGroupLaw> objects = new ArrayList<LawGroupLaw>();
		cursor = this.database.executeSelect(nativeSql);
		try{
			while (cursor.moveToNext()) {
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}catch (Exception e) {
			return null;
		}
		finally{
			if(cursor != null){
				cursor.close();	
			}
		}
		return objects;
	}

	/**
	 * Delegates to the base table's fill routine, which adds each match to the list passed in;
	 * nothing is filtered or caught here.
	 */
	public ArrayList<LawGroupLaw> findWithCriteria( Criteria criteria ) {
		ArrayList<LawGroupLaw> objects = new ArrayList<LawGroupLaw>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Wraps the criteria and this table in MDFCriteriaLazyArrayList without running anything in
	 * this method.
	 */
	public MDFCriteriaLazyArrayList<LawGroupLaw> findWithCriteriaLazy( Criteria criteria ) {
		MDFCriteriaLazyArrayList<LawGroupLaw> results = new MDFCriteriaLazyArrayList<LawGroupLaw>(criteria, this);
		return results;
	}

	/**
	 * Builds a Criteria from this table alone, with no conditions added here, and fills the list
	 * through the same routine as findWithCriteria.
	 */
	public ArrayList<LawGroupLaw> findAll() {
		ArrayList<LawGroupLaw> objects = new ArrayList<LawGroupLaw>();
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Loads every match into a list and returns the first one, so a criteria matching 500 rows
	 * still builds all 500 objects; no match returns null.
	 */
	public LawGroupLaw findOneWithCriteria( Criteria criteria ) {
		ArrayList<LawGroupLaw> objects = new ArrayList<LawGroupLaw>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return (objects.size()>0)?objects.get(0):null;
	}
}
