/*
 * Describes the matter_law_version table to the mdf layer and runs its queries, producing
 * MatterLawVersion objects. initColumns builds eleven DatabaseColumn objects and hands the
 * version, created, modified, deleted and status roles to the base class. initRelationships then
 * links columnMatterId and columnLawVersionId to the oid columns of the Matter and LawVersion
 * tables, so it relies on the columns already existing. BaseMatterLawVersion uses the public
 * column fields and the two relationships to key its values. Finders either build SQL and turn
 * each Cursor row into an object through buildObjectFromNativeQueryCursor, or hand a Criteria to
 * fillArrayObjectsWithCriteria.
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

public abstract class BaseMatterLawVersionTable extends BaseTable
{
	/**
	 * Name used for this table by the mdf layer; the SQL name below is the one written into the
	 * queries in this class.
	 */
	public static final String MATTERLAWVERSION_TABLE_NAME = "MatterLawVersion";
	
	public static final String MATTERLAWVERSION_SQL_TABLE_NAME = "matter_law_version";
	
	/**
	 * Each column has a property name and an SQL name; they match everywhere except the key, whose
	 * property is "oid" while the SQL column is "id".
	 */
	public static final String MATTERLAWVERSION_PROPERTY_OID= "oid";
	public static final String MATTERLAWVERSION_SQL_COLUMN_OID= "id";
	public static final String MATTERLAWVERSION_PROPERTY_MATTER_ID= "matter_id";
	public static final String MATTERLAWVERSION_SQL_COLUMN_MATTER_ID= "matter_id";
	public static final String MATTERLAWVERSION_PROPERTY_LAW_VERSION_ID= "law_version_id";
	public static final String MATTERLAWVERSION_SQL_COLUMN_LAW_VERSION_ID= "law_version_id";
	public static final String MATTERLAWVERSION_PROPERTY_STATUS= "status";
	public static final String MATTERLAWVERSION_SQL_COLUMN_STATUS= "status";
	public static final String MATTERLAWVERSION_PROPERTY_USERALTA= "useralta";
	public static final String MATTERLAWVERSION_SQL_COLUMN_USERALTA= "useralta";
	public static final String MATTERLAWVERSION_PROPERTY_USERMOD= "usermod";
	public static final String MATTERLAWVERSION_SQL_COLUMN_USERMOD= "usermod";
	public static final String MATTERLAWVERSION_PROPERTY_USERBAJA= "userbaja";
	public static final String MATTERLAWVERSION_SQL_COLUMN_USERBAJA= "userbaja";
	public static final String MATTERLAWVERSION_PROPERTY_FECHAALTA= "fechaalta";
	public static final String MATTERLAWVERSION_SQL_COLUMN_FECHAALTA= "fechaalta";
	public static final String MATTERLAWVERSION_PROPERTY_FECHAMOD= "fechamod";
	public static final String MATTERLAWVERSION_SQL_COLUMN_FECHAMOD= "fechamod";
	public static final String MATTERLAWVERSION_PROPERTY_FECHABAJA= "fechabaja";
	public static final String MATTERLAWVERSION_SQL_COLUMN_FECHABAJA= "fechabaja";
	public static final String MATTERLAWVERSION_PROPERTY_SIN_VERSION= "sin_version";
	public static final String MATTERLAWVERSION_SQL_COLUMN_SIN_VERSION= "sin_version";

	
	/**
	 * Each relationship uses this same text as both its name and its inverse name, set in
	 * initRelationships.
	 */
	public static final String MATTERLAWVERSION_MATTER_RELATIONSHIP_NAME = "matter";
	public static final String MATTERLAWVERSION_LAWVERSION_RELATIONSHIP_NAME = "lawVersion";

	/**
	 * Null until initRelationships runs; BaseMatterLawVersion reads them to cache and clear the
	 * related Matter and LawVersion objects.
	 */
	protected TableRelationship matterRelationship;
	protected TableRelationship lawVersionRelationship;
	
	
	/**
	 * 
	 * 
	 * Columns
	 * 
	 * 
	 */
	public DatabaseColumn columnOid;
	/**
	 * Public so BaseMatterLawVersion can use each column as its key into valuesByColumn; every one
	 * is null until initColumns runs.
	 */
	public DatabaseColumn columnMatterId;
	public DatabaseColumn columnLawVersionId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	

		
		

	/**
	 * Only the names, label and sync mode are set here; columns and relationships are built later
	 * by initColumns and initRelationships.
	 */
	public BaseMatterLawVersionTable()
	{
		super();
		
		this.name = MATTERLAWVERSION_TABLE_NAME;
		this.sqlTableName = MATTERLAWVERSION_SQL_TABLE_NAME;
		this.label = "Ley asunto";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	@Override
	public MatterLawVersion createNewObject()
	{
		// Used by both cursor builders below to make the empty object they fill.
		return new MatterLawVersion();
	}
	
	
		@Override
	public void initRelationships()
	{
    
                
		//
		// Many to one - Primary key table implicit relationship
		//
		this.matterRelationship = new TableRelationship();
		// The foreign-key side is whatever MatterLawVersionTable.getCurrent() returns, not
		// necessarily this instance.
		this.matterRelationship.setForeignKeyTable(MatterLawVersionTable.getCurrent());
		this.matterRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
		this.matterRelationship.setName(MATTERLAWVERSION_MATTER_RELATIONSHIP_NAME);
		this.matterRelationship.setInverseName(MATTERLAWVERSION_MATTER_RELATIONSHIP_NAME);
		// Many rows of this table may point at one Matter; no cascade action is configured.
		this.matterRelationship.setType(TableRelationshipType.ManyToOne);
		this.matterRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		
		// The matter table is reached through the database cast to BaseRalbeVikDatabase, so that
		// table's columns must already be built when this runs.
		matterRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterTable.columnOid);
		// Reads columnMatterId, so initColumns must have run before this method; otherwise a null
		// column would be added to the relationship.
		matterRelationship.addForeignKeyColumn(this.columnMatterId);

		
		this.addRelationship(this.matterRelationship);
                
		//
		// Many to one - Primary key table implicit relationship
		//
		this.lawVersionRelationship = new TableRelationship();
		this.lawVersionRelationship.setForeignKeyTable(MatterLawVersionTable.getCurrent());
		this.lawVersionRelationship.setPrimaryKeyTable(LawVersionTable.getCurrent());
		this.lawVersionRelationship.setName(MATTERLAWVERSION_LAWVERSION_RELATIONSHIP_NAME);
		this.lawVersionRelationship.setInverseName(MATTERLAWVERSION_LAWVERSION_RELATIONSHIP_NAME);
		this.lawVersionRelationship.setType(TableRelationshipType.ManyToOne);
		this.lawVersionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		
		// Same pairing for law versions: the LawVersion table's oid column against
		// columnLawVersionId.
		lawVersionRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).lawVersionTable.columnOid);
		lawVersionRelationship.addForeignKeyColumn(this.columnLawVersionId);

		
		this.addRelationship(this.lawVersionRelationship);

	}
	
	public TableRelationship getMatterRelationship()
	{
		return this.matterRelationship;
	}
			
	public TableRelationship getLawVersionRelationship()
	{
		return this.lawVersionRelationship;
	}
			
	

	
	
	@Override
	public void initColumns()
	{
		// The key column: the only one flagged as primary key, not nullable and autoincrement.
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(MATTERLAWVERSION_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(MATTERLAWVERSION_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);
		// Foreign-key columns share the PKInteger type of the keys they point to, but are not keys
		// themselves and allow null, which is how a row with no Matter is stored.
		this.columnMatterId = new DatabaseColumn();
		this.columnMatterId.setSqlName(MATTERLAWVERSION_SQL_COLUMN_MATTER_ID);
		this.columnMatterId.setPropertyName(MATTERLAWVERSION_PROPERTY_MATTER_ID);
		this.columnMatterId.setLabel("Asunto");
		this.columnMatterId.setDbType(DatabaseColumnType.PKInteger);
		this.columnMatterId.setDbTypeString("PKINT");
		this.columnMatterId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnMatterId.setPk(false);
		this.columnMatterId.setAutoincrement(false);
		this.columnMatterId.setNullable(true);
		this.columnMatterId.setAutoincrement(false);
		this.addColumn(this.columnMatterId);
		this.columnLawVersionId = new DatabaseColumn();
		this.columnLawVersionId.setSqlName(MATTERLAWVERSION_SQL_COLUMN_LAW_VERSION_ID);
		this.columnLawVersionId.setPropertyName(MATTERLAWVERSION_PROPERTY_LAW_VERSION_ID);
		this.columnLawVersionId.setLabel("Versi\u00f3n ley");
		this.columnLawVersionId.setDbType(DatabaseColumnType.PKInteger);
		this.columnLawVersionId.setDbTypeString("PKINT");
		this.columnLawVersionId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnLawVersionId.setPk(false);
		this.columnLawVersionId.setAutoincrement(false);
		this.columnLawVersionId.setNullable(true);
		this.columnLawVersionId.setAutoincrement(false);
		this.addColumn(this.columnLawVersionId);
		// A char column; the column finders below skip rows whose status is D.
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(MATTERLAWVERSION_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(MATTERLAWVERSION_PROPERTY_STATUS);
		this.columnStatus.setLabel("Status");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);
		// The three user columns share the PKInteger type with the key columns, while the three
		// date columns below are plain Integer columns.
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(MATTERLAWVERSION_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(MATTERLAWVERSION_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Useralta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(MATTERLAWVERSION_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(MATTERLAWVERSION_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usermod");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(MATTERLAWVERSION_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(MATTERLAWVERSION_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Userbaja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(MATTERLAWVERSION_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(MATTERLAWVERSION_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fechaalta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(MATTERLAWVERSION_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(MATTERLAWVERSION_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fechamod");
		this.columnFechamod.setDbType(DatabaseColumnType.Integer);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(MATTERLAWVERSION_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(MATTERLAWVERSION_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fechabaja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);
		// Read as Integer by BaseMatterLawVersion, and handed to versionColumn below.
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(MATTERLAWVERSION_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(MATTERLAWVERSION_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Sin_version");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		
		
		// Hands the special roles to the base class fields; the finders below reach the status
		// column through getStatusColumn().
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
		
	}
	
	
	@Override
	public MatterLawVersion buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		MatterLawVersion out = null;
		
		// A row that fails the primary-key check gives null instead of an object, and callers that
		// add the result to a list keep that null.
		if ( cursorHasPrimaryKeyAndAlias(cursor) )
		{
			out = createNewObject();
	
			fillObjectWithNativeQueryCursor(out, cursor);
		}
		
		return out;
	}
	
	@Override
	public MatterLawVersion buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		MatterLawVersion out = null;
		
		// Same as the builder above, but passes the alias to both the check and the fill.
		if ( cursorHasPrimaryKeyAndAlias(cursor, alias) )
		{
			out = createNewObject();
	
			fillObjectWithNativeQueryCursor(out, cursor, alias);
		}
		
		return out;
	}
	
	/**
	 * Returns the first non-deleted row whose column equals aValue. Example: columnMatterId with
	 * 12 gives SELECT * FROM matter_law_version WHERE matter_id = ? AND status != 'D', then the
	 * order-by part, with "12" bound to the placeholder.
	 */
	public MatterLawVersion findOneWithColumn(DatabaseColumn aColumn, Object aValue)
	{
		StringBuilder sql = new StringBuilder();


		sql.append("SELECT * FROM ");
		sql.append(this.sqlTableName);
		sql.append(" WHERE ").append(aColumn.getSqlName()).append(" = ? AND ");
		sql.append(getStatusColumn().getSqlName()).append(" != '").append("D").append("' ");

		sql.append(getOrderByPart());
		
		// The value is bound as its toString() text, so a null aValue throws NullPointerException
		// before the query runs.
		Cursor cursor = database.executeSelect(sql.toString(), new String[]{
				aValue.toString()});

		// There is no catch here, so read errors propagate while finally still closes the cursor;
		// only the first row is built even when several match.
		try {
			if (cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
			return null;
		} finally {
			if(cursor != null)
				cursor.close();
		}
	}
	
	
	/**
	 * Same query as findOneWithColumn, but every matching row is built into the list; no match
	 * gives an empty list.
	 */
	public java.util.ArrayList<MatterLawVersion> findWithColumn(DatabaseColumn aColumn, Object aValue)
	{
		java.util.ArrayList<MatterLawVersion> out = new java.util.ArrayList<MatterLawVersion>();

		StringBuilder sql = new StringBuilder();


		
		sql.append("SELECT * FROM ");
		sql.append(this.sqlTableName);
		sql.append(" WHERE ").append(aColumn.getSqlName()).append(" = ? AND ");
		sql.append(getStatusColumn().getSqlName()).append(" != '").append("D").append("' ");

		sql.append(getOrderByPart());
		
		// This call sits outside the try, so its errors propagate instead of turning into null.
		Cursor cursor = database.executeSelect(sql.toString(), new String[]{
				aValue.toString()});

		try {
			while (cursor.moveToNext()) {
				out.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return out;
	}
	
	
		
	public java.util.ArrayList<MatterLawVersion> findWithNativeSql(String aSqlText)
	{
		java.util.ArrayList<MatterLawVersion> out = new java.util.ArrayList<MatterLawVersion>();

		
		// The caller's SQL runs unchanged, without the status filter the column finders add; rows
		// that fail the key check in buildObjectFromNativeQueryCursor become null entries.
		Cursor cursor = database.executeSelect(aSqlText);
		
		try
		{
			while(cursor.moveToNext())
			{
				out.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception ex)
		{
			return null;
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
		
		return out;
	}
	
	
	public java.util.ArrayList<MatterLawVersion> findWithCriteria(Criteria aFilter)
	{
		java.util.ArrayList<MatterLawVersion> out = new java.util.ArrayList<MatterLawVersion>();
		
		// Loads every match at once through the base class filler.
		fillArrayObjectsWithCriteria(aFilter, out);
		
		return out;
	}
	
	
	
	
	
	public MDFCriteriaLazyArrayList<MatterLawVersion> findWithCriteriaLazy(Criteria aFilter)
	{
		// Returns at once: only the filter and this table are handed to the list, and no query
		// runs in this method.
		MDFCriteriaLazyArrayList<MatterLawVersion> out = new MDFCriteriaLazyArrayList<MatterLawVersion>(aFilter, this);
		
		return out;
	}
	
	public java.util.ArrayList<MatterLawVersion> findAll()
	{
		java.util.ArrayList<MatterLawVersion> out = new java.util.ArrayList<MatterLawVersion>();

		// A Criteria with no conditions added, passed to the same filler as findWithCriteria.
		Criteria filter = new Criteria(this);
		
		fillArrayObjectsWithCriteria(filter, out);
		
		return out;
	}
	
	public MatterLawVersion findOneWithCriteria(Criteria aFilter)
	{
		java.util.ArrayList<MatterLawVersion> out = new java.util.ArrayList<MatterLawVersion>();
		
		// Loads every match and keeps only the first, so a broad filter still reads all matching
		// rows; an empty result gives null.
		fillArrayObjectsWithCriteria(aFilter, out);
		
		return out.size() > 0 ? (MatterLawVersion)out.get(0) : null;
	}
	
	
	
	
	
}//end class
