/*
 * Defines the SQLite mapping for the legal_form_family_legal_form link table, which joins legal
 * form families to legal forms and turns its rows into LegalFormFamilyLegalForm objects.
 * initColumns builds one DatabaseColumn per SQL column and marks the status, version and date
 * columns as control columns. initRelationships then ties the two foreign key columns to the
 * primary keys of the family and form tables, so it needs those columns already built. The finders
 * either build SQL that skips rows whose status is 'D' or hand a Criteria to BaseTable. Each row
 * is turned into an object through the native cursor builders.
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
* LegalFormFamilyLegalForm table class for model Smart Leges Database
*/
public abstract class BaseLegalFormFamilyLegalFormTable extends BaseTable {
	
	/**
	 * The logical name and SQL name here repeat the literals that the constructor assigns, so
	 * renaming the table means changing both places.
	 */
	public static final String LEGALFORMFAMILYLEGALFORM_TABLE_NAME 					= "LegalFormFamilyLegalForm";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_TABLE_NAME 				= "legal_form_family_legal_form";
	
	/**
	 * Property names are the object-side keys. Each matches its SQL column name except oid, whose
	 * column below is id.
	 */
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_OID 						= "oid";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_LEGAL_FORM_ID 				= "legal_form_id";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_LEGAL_FORM_FAMILY_ID 				= "legal_form_family_id";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_STATUS 					= "status";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_USERALTA 				= "useralta";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_USERMOD 				= "usermod";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_USERBAJA 				= "userbaja";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_FECHAALTA 				= "fechaalta";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_FECHAMOD 				= "fechamod";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_FECHABAJA 				= "fechabaja";
	public static final String LEGALFORMFAMILYLEGALFORM_PROPERTY_SIN_VERSION 				= "sin_version";
	
	/**
	 * The primary key is stored in a column named id, while the object property is oid.
	 */
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_OID 					= "id";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_LEGAL_FORM_ID 			= "legal_form_id";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_LEGAL_FORM_FAMILY_ID 			= "legal_form_family_id";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_STATUS 				= "status";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_USERALTA 				= "useralta";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_USERMOD 				= "usermod";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_USERBAJA 				= "userbaja";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_FECHAALTA 				= "fechaalta";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_FECHAMOD 				= "fechamod";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_FECHABAJA 				= "fechabaja";
	public static final String LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_SIN_VERSION 				= "sin_version";
	
	/**
	 * Relationship names are passed to setName in initRelationships. The same literal strings are
	 * also passed again as the inverse names.
	 */
	public static final String LEGALFORMFAMILYLEGALFORM_LEGALFORMFAMILY_RELATIONSHIP_NAME 				= "legalFormFamily";
	public static final String LEGALFORMFAMILYLEGALFORM_LEGALFORM_RELATIONSHIP_NAME 				= "legalForm";
	
	/**
	 * Only sets the table's identity and sync mode. Columns and relationships are built later by
	 * initColumns and initRelationships, not here.
	 */
	public BaseLegalFormFamilyLegalFormTable()
	{
		name = "LegalFormFamilyLegalForm";
		sqlTableName = "legal_form_family_legal_form";
		label = "Formulario familia";
		// The table is registered with TableSyncModeRead rather than another sync mode.
		syncMode = TableSyncMode.TableSyncModeRead;
	}
	
	/**
	 * Set by initColumns and null until it runs. initRelationships and the control-column
	 * assignments read these references.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnLegalFormFamilyId;
	public DatabaseColumn columnLegalFormId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Built in initRelationships and exposed through the getters below. They stay null until that
	 * method runs.
	 */
	protected TableRelationship legalFormFamilyRelationship;
	protected TableRelationship legalFormRelationship;
	
	/**
	 * Builds an empty instance that the cursor builders below fill.
	 */
	@Override
	public LegalFormFamilyLegalForm createNewObject()
	{
		return new LegalFormFamilyLegalForm();
	}
	
	
	
	/**
	 * Reads columnLegalFormFamilyId and columnLegalFormId, and the other tables' columnOid, so
	 * initColumns must already have run on this table and on both referenced tables.
	 */
	@Override
	public void initRelationships()
	{	
		// Many link rows can point at one family; this table holds the foreign key and
		// LegalFormFamilyTable holds the primary key.
		legalFormFamilyRelationship = new TableRelationship();
		legalFormFamilyRelationship.setForeignKeyTable(LegalFormFamilyLegalFormTable.getCurrent());
		legalFormFamilyRelationship.setPrimaryKeyTable(LegalFormFamilyTable.getCurrent());
		legalFormFamilyRelationship.setName(LEGALFORMFAMILYLEGALFORM_LEGALFORMFAMILY_RELATIONSHIP_NAME);
		legalFormFamilyRelationship.setInverseName("legalFormFamily");
		legalFormFamilyRelationship.setType(TableRelationshipType.ManyToOne);
		// No cascade action is configured, so nothing in this setup propagates deletes or updates
		// between the two tables.
		legalFormFamilyRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The cast requires database to be a BaseRalbeVikDatabase, or a ClassCastException is
		// thrown. The family table's id column is paired with legal_form_family_id on the next
		// line.
		legalFormFamilyRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).legalFormFamilyTable.columnOid);
		legalFormFamilyRelationship.addForeignKeyColumn(columnLegalFormFamilyId);
		this.addRelationship(legalFormFamilyRelationship);
		
		// Same shape as the family relationship, linking legal_form_id to the primary key of
		// LegalFormTable.
		legalFormRelationship = new TableRelationship();
		legalFormRelationship.setForeignKeyTable(LegalFormFamilyLegalFormTable.getCurrent());
		legalFormRelationship.setPrimaryKeyTable(LegalFormTable.getCurrent());
		legalFormRelationship.setName(LEGALFORMFAMILYLEGALFORM_LEGALFORM_RELATIONSHIP_NAME);
		legalFormRelationship.setInverseName("legalForm");
		legalFormRelationship.setType(TableRelationshipType.ManyToOne);
		legalFormRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		legalFormRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).legalFormTable.columnOid);
		legalFormRelationship.addForeignKeyColumn(columnLegalFormId);
		this.addRelationship(legalFormRelationship);
	}
	
	/**
	 * Returns null if called before initRelationships.
	 */
	public TableRelationship getLegalFormFamilyRelationship()
	{
		return legalFormFamilyRelationship;
	}
	public TableRelationship getLegalFormRelationship()
	{
		return legalFormRelationship;
	}
	
	
	
	/**
	 * Only OID is non-nullable, primary key and autoincrement. Every other column is nullable, so
	 * a link row can lack either foreign key.
	 */
	@Override
	public void initColumns()
	{		
			// OID column
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_OID);
		columnOid.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// PKInteger marks the key type; the setPk(true) call below is what flags this column as
		// the primary key.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);
		
	
			// LEGAL_FORM_ID column
		columnLegalFormId = new DatabaseColumn();
		columnLegalFormId.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_LEGAL_FORM_ID);
		columnLegalFormId.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_LEGAL_FORM_ID);
		columnLegalFormId.setLabel("Formulario");
		// The foreign key columns reuse the PKInteger type of the keys they reference, but
		// setPk(false) keeps them from being treated as keys of this table.
		columnLegalFormId.setDbType(DatabaseColumnType.PKInteger);
		columnLegalFormId.setDbTypeString("PKINT");
		columnLegalFormId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLegalFormId.setPk(false);
		columnLegalFormId.setAutoincrement(false);
		columnLegalFormId.setNullable(true);
		columnLegalFormId.setAutoincrement(false);
		this.addColumn(columnLegalFormId);
		
	
			// LEGAL_FORM_FAMILY_ID column
		columnLegalFormFamilyId = new DatabaseColumn();
		columnLegalFormFamilyId.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_LEGAL_FORM_FAMILY_ID);
		columnLegalFormFamilyId.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_LEGAL_FORM_FAMILY_ID);
		columnLegalFormFamilyId.setLabel("Familia");
		columnLegalFormFamilyId.setDbType(DatabaseColumnType.PKInteger);
		columnLegalFormFamilyId.setDbTypeString("PKINT");
		columnLegalFormFamilyId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLegalFormFamilyId.setPk(false);
		columnLegalFormFamilyId.setAutoincrement(false);
		columnLegalFormFamilyId.setNullable(true);
		columnLegalFormFamilyId.setAutoincrement(false);
		this.addColumn(columnLegalFormFamilyId);
		
	
			// STATUS column
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		// Stored as a single character. The finders treat the value 'D' as a row to exclude.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);
		
	
			// USERALTA column
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		// The user audit columns share the integer key type, each tagged with its own type string:
		// USER_ALTA, USER_MOD or USER_BAJA.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);
		
	
			// USERMOD column
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);
		
	
			// USERBAJA column
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);
		
	
			// FECHAALTA column
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		// Dates are stored as SQLite integers, not text, tagged CREATION_DATE, MODIFICATION_DATE
		// or DELETION_DATE.
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);
		
	
			// FECHAMOD column
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);
		
	
			// FECHABAJA column
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);
		
	
			// SIN_VERSION column
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(LEGALFORMFAMILYLEGALFORM_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(LEGALFORMFAMILYLEGALFORM_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);
		
		
		
		// Control columns
		versionColumn = columnSinVersion;	
		// These copy references to columns created above, so they must stay after the addColumn
		// calls; moved earlier they would store null.
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}
	
	
	
	/* Methods init */
	
	@Override
	public LegalFormFamilyLegalForm buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		// Returns null, without creating an object, when cursorHasPrimaryKeyAndAlias reports false
		// for the current row.
		LegalFormFamilyLegalForm object = null;
		if(cursorHasPrimaryKeyAndAlias(cursor) == false)
			return null;
		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}
	
	/**
	 * Alias form of the builder above: the check and the fill get the same alias, so both read the
	 * same set of columns.
	 */
	@Override
	public LegalFormFamilyLegalForm buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		LegalFormFamilyLegalForm object = null;
		if(cursorHasPrimaryKeyAndAlias(cursor, alias) == false)
			return null;
		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
	
	
	/**
	 * Returns the first non-deleted row whose column equals value, or null when none match. A null
	 * value throws on toString before any query runs.
	 */
	public LegalFormFamilyLegalForm findOneWithColumn(DatabaseColumn column, Object value)
	{
		// For columnLegalFormId and value 7, this gives SELECT * FROM legal_form_family_legal_form
		// WHERE legal_form_id = ? AND status != 'D' plus the order-by part, run with the argument
		// "7". In SQL a NULL status also fails the != test, so rows with no status are skipped
		// too.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(),getStatusColumn().getSqlName(), "D",getOrderByPart());
		// The value is bound as a string argument instead of being formatted into the SQL text.
		Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
		try
		{
			// With no matching row this returns null; the finally block still closes the cursor.
			if(!cursor.moveToNext())
				return null;
			return buildObjectFromNativeQueryCursor(cursor);
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
	}
		
	/**
	 * Same query as findOneWithColumn but collects every row. An entry is null when the builder
	 * rejects a row for lacking a primary key.
	 */
	public ArrayList<LegalFormFamilyLegalForm> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<LegalFormFamilyLegalForm> objects = new ArrayList<LegalFormFamilyLegalForm>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(),getStatusColumn().getSqlName(), "D",getOrderByPart());
		Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
		try
		{
			while(cursor.moveToNext())
				objects.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch(Exception e)
		{
			// Any failure while reading rows discards the partial list and returns null, so
			// callers must tell null apart from an empty list.
			return null;
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return objects;
	}
		
	/**
	 * Runs the caller's SQL unchanged with no bound arguments and no status filter. Each row is
	 * built with the unaliased builder, so the select must return this table's columns.
	 */
	public ArrayList<LegalFormFamilyLegalForm> findWithNativeSql(String sql)
	{
		ArrayList<LegalFormFamilyLegalForm> objects = new ArrayList<LegalFormFamilyLegalForm>();
		Cursor cursor = database.executeSelect(sql);
		try
		{
			while(cursor.moveToNext())
				objects.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch(Exception e)
		{
			// As in findWithColumn, an error yields null rather than the rows read so far.
			return null;
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return objects;
	}
		
	/**
	 * Filling the list is left to BaseTable.fillArrayObjectsWithCriteria. Nothing is added here,
	 * so any filtering comes from the criteria itself.
	 */
	public ArrayList<LegalFormFamilyLegalForm> findWithCriteria(Criteria criteria)
	{
		ArrayList<LegalFormFamilyLegalForm> objects = new ArrayList<LegalFormFamilyLegalForm>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	/**
	 * Wraps the criteria and this table in an MDFCriteriaLazyArrayList, instead of filling a list
	 * here as findWithCriteria does.
	 */
	public MDFCriteriaLazyArrayList<LegalFormFamilyLegalForm> findWithCriteriaLazy(Criteria criteria)
	{
		MDFCriteriaLazyArrayList<LegalFormFamilyLegalForm> results = new MDFCriteriaLazyArrayList<LegalFormFamilyLegalForm>(criteria, this);
		return results;
	}
	
	/**
	 * Uses a Criteria built only from this table, with no conditions added, and fills the list
	 * through the same path as findWithCriteria.
	 */
	public ArrayList<LegalFormFamilyLegalForm> findAll()
	{
		ArrayList<LegalFormFamilyLegalForm> objects = new ArrayList<LegalFormFamilyLegalForm>();
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria,objects);
		return objects;
	}
	
	/**
	 * Loads every row that matches, then keeps only the first.
	 */
	public LegalFormFamilyLegalForm findOneWithCriteria(Criteria criteria)
	{
		ArrayList<LegalFormFamilyLegalForm> objects = new ArrayList<LegalFormFamilyLegalForm>();
		fillArrayObjectsWithCriteria(criteria,objects);
		// An empty result gives null; otherwise the first row in the order returned by
		// fillArrayObjectsWithCriteria.
		return objects.size() > 0 ? objects.get(0) : null;
	}

}
