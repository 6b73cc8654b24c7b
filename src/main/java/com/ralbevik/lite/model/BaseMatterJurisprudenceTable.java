/*
 * Describes the SQLite table "matter_jurisprudence", whose rows tie a matter row to a
 * jurisprudence row through two many-to-one links, and reads those rows back as
 * MatterJurisprudence objects. The constructor sets the table names and sync mode, initColumns
 * builds the column descriptors, and initRelationships joins the two foreign-key columns to the
 * oid columns of the matter and jurisprudence tables. Because initRelationships reads fields that
 * initColumns fills, initColumns must run first. Every finder ends in
 * buildObjectFromNativeQueryCursor or fillArrayObjectsWithCriteria, turning cursor rows into new
 * objects from createNewObject.
 */
package com.ralbevik.lite.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMatterJurisprudenceTable extends BaseTable
{

	/**
	 * Each column comes as a pair of constants: the PROPERTY name used on the object side and the
	 * SQL_COLUMN name used in statements; the table name pair works the same way.
	 */
	public static final String MATTERJURISPRUDENCE_TABLE_NAME = "MatterJurisprudence";
	public static final String MATTERJURISPRUDENCE_SQL_TABLE_NAME = "matter_jurisprudence";
	public static final String MATTERJURISPRUDENCE_PROPERTY_OID = "oid";
	/**
	 * The oid property is stored in the SQL column "id"; this is the only pair whose two names
	 * differ, so SQL text must use the SQL_COLUMN constant, not the property name.
	 */
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_OID = "id";
	public static final String MATTERJURISPRUDENCE_PROPERTY_MATTER_ID = "matter_id";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_MATTER_ID = "matter_id";
	public static final String MATTERJURISPRUDENCE_PROPERTY_JURISPRUDENCE_ID = "jurisprudence_id";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_JURISPRUDENCE_ID = "jurisprudence_id";
	public static final String MATTERJURISPRUDENCE_PROPERTY_STATUS = "status";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_STATUS = "status";
	public static final String MATTERJURISPRUDENCE_PROPERTY_USERALTA = "useralta";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERJURISPRUDENCE_PROPERTY_USERMOD = "usermod";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERJURISPRUDENCE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERJURISPRUDENCE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERJURISPRUDENCE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERJURISPRUDENCE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERJURISPRUDENCE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String MATTERJURISPRUDENCE_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * These descriptors stay null until initColumns runs, and initRelationships and the finders
	 * depend on them being set.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnMatterId;
	public DatabaseColumn columnJurisprudenceId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Each relationship stays null until initRelationships runs; the matching getters return null
	 * before then.
	 */
	protected TableRelationship jurisprudenceRelationship;
	public static final String MATTERJURISPRUDENCE_JURISPRUDENCE_RELATIONSHIP_NAME = "jurisprudence";
	protected TableRelationship matterRelationship;
	public static final String MATTERJURISPRUDENCE_MATTER_RELATIONSHIP_NAME = "matter";

	/*
	 * Constructor
	 */
	public BaseMatterJurisprudenceTable ()
	{
		this.name = MATTERJURISPRUDENCE_TABLE_NAME;
		this.sqlTableName = MATTERJURISPRUDENCE_SQL_TABLE_NAME;
		this.label = "Ley asunto";
		// Marks the table for both reading and writing during sync.
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}


	/*
	 * Create new MatterJurisprudence object
	 */
	public MatterJurisprudence createNewObject()
	{
		// Every builder in this class creates its result here, so a subclass can override this to
		// return its own subtype.
		return new MatterJurisprudence();
	}


	/*
	 * Init relationships
	 */
	public void initRelationships ()
	{

		// Many rows of this table can point to one jurisprudence row, through the jurisprudence_id
		// column.
		jurisprudenceRelationship = new TableRelationship();
		jurisprudenceRelationship.setForeignKeyTable (MatterJurisprudenceTable.getCurrent());
		jurisprudenceRelationship.setPrimaryKeyTable (JurisprudenceTable.getCurrent());
		jurisprudenceRelationship.setName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_JURISPRUDENCE_RELATIONSHIP_NAME);
		jurisprudenceRelationship.setInverseName ("jurisprudence");
		jurisprudenceRelationship.setType (TableRelationshipType.ManyToOne);
		// No cascade is set, so changes to a jurisprudence row are not carried to the rows that
		// reference it by this relationship.
		jurisprudenceRelationship.setCascadeType ( CascadeType.CascadeTypeNoAction);
		// Casts database to BaseRalbeVikDatabase, so database must already be set to that type,
		// and jurisprudenceTable must have run initColumns or its columnOid is still null.
		jurisprudenceRelationship.addPrimaryKeyColumn (((BaseRalbeVikDatabase)database).jurisprudenceTable.columnOid);
		// Reads the field built in initColumns; if this runs before initColumns, a null column is
		// registered as the foreign key.
		jurisprudenceRelationship.addForeignKeyColumn (this.columnJurisprudenceId);
		this.addRelationship (jurisprudenceRelationship);

		// Same setup as above for the matter side: many rows point to one matter row through
		// matter_id, with no cascade.
		matterRelationship = new TableRelationship();
		matterRelationship.setForeignKeyTable (MatterJurisprudenceTable.getCurrent());
		matterRelationship.setPrimaryKeyTable (MatterTable.getCurrent());
		matterRelationship.setName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_MATTER_RELATIONSHIP_NAME);
		matterRelationship.setInverseName ("matter");
		matterRelationship.setType (TableRelationshipType.ManyToOne);
		matterRelationship.setCascadeType ( CascadeType.CascadeTypeNoAction);
		// Needs matterTable on the same database object to have already built its columnOid.
		matterRelationship.addPrimaryKeyColumn (((BaseRalbeVikDatabase)database).matterTable.columnOid);
		matterRelationship.addForeignKeyColumn (this.columnMatterId);
		this.addRelationship (matterRelationship);

	}
	public TableRelationship getJurisprudenceRelationship()
	{
		return jurisprudenceRelationship;
	}
	public TableRelationship getMatterRelationship()
	{
		return matterRelationship;
	}

	/*
	 * Init columns
	 */
	public void initColumns ()
	{
		// The primary key: autoincrementing integer, mapped to SQL column "id", and the only
		// column set as not nullable.
		columnOid = new com.zenmeren.mdf.DatabaseColumn();
		columnOid.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_OID);
		columnOid.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_OID);
		columnOid.setLabel ("Oid");
		columnOid.setDbType (com.zenmeren.mdf.DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString ("PKINT");
		columnOid.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnOid.setPk (true);
		columnOid.setNullable (false);
		columnOid.setAutoincrement (true);
		this.addColumn (columnOid);

		columnMatterId = new com.zenmeren.mdf.DatabaseColumn();
		columnMatterId.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_MATTER_ID);
		columnMatterId.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_MATTER_ID);
		columnMatterId.setLabel ("Asunto");
		// The foreign-key column is typed as PKInteger with pk false, giving it the same integer
		// type as the oid it references in the matter table.
		columnMatterId.setDbType (com.zenmeren.mdf.DatabaseColumnType.PKInteger);
		columnMatterId.setDbTypeString ("PKINT");
		columnMatterId.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnMatterId.setPk (false);
		columnMatterId.setAutoincrement (false);
		columnMatterId.setNullable (true);
		columnMatterId.setAutoincrement (false);
		this.addColumn (columnMatterId);

		columnJurisprudenceId = new com.zenmeren.mdf.DatabaseColumn();
		columnJurisprudenceId.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_JURISPRUDENCE_ID);
		columnJurisprudenceId.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_JURISPRUDENCE_ID);
		// The label text is shown exactly as written here; any change to it affects only what a
		// user sees, not the SQL column.
		columnJurisprudenceId.setLabel ("Jurisprudcencia");
		columnJurisprudenceId.setDbType (com.zenmeren.mdf.DatabaseColumnType.PKInteger);
		columnJurisprudenceId.setDbTypeString ("PKINT");
		columnJurisprudenceId.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnJurisprudenceId.setPk (false);
		columnJurisprudenceId.setAutoincrement (false);
		columnJurisprudenceId.setNullable (true);
		columnJurisprudenceId.setAutoincrement (false);
		this.addColumn (columnJurisprudenceId);

		columnStatus = new com.zenmeren.mdf.DatabaseColumn();
		columnStatus.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_STATUS);
		columnStatus.setLabel ("Status");
		// Status is a char column; the finders treat the value 'D' as a deleted row and skip it.
		columnStatus.setDbType (com.zenmeren.mdf.DatabaseColumnType.Char);
		columnStatus.setDbTypeString ("STATUS");
		columnStatus.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Char);
		columnStatus.setPk (false);
		columnStatus.setAutoincrement (false);
		columnStatus.setNullable (true);
		columnStatus.setAutoincrement (false);
		this.addColumn (columnStatus);

		columnUseralta = new com.zenmeren.mdf.DatabaseColumn();
		columnUseralta.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_USERALTA);
		columnUseralta.setLabel ("Useralta");
		// The three user columns (alta, mod, baja) hold integer ids, typed the same way as the key
		// columns.
		columnUseralta.setDbType (com.zenmeren.mdf.DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString ("USER_ALTA");
		columnUseralta.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk (false);
		columnUseralta.setAutoincrement (false);
		columnUseralta.setNullable (true);
		columnUseralta.setAutoincrement (false);
		this.addColumn (columnUseralta);

		columnUsermod = new com.zenmeren.mdf.DatabaseColumn();
		columnUsermod.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_USERMOD);
		columnUsermod.setLabel ("Usermod");
		columnUsermod.setDbType (com.zenmeren.mdf.DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString ("USER_MOD");
		columnUsermod.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk (false);
		columnUsermod.setAutoincrement (false);
		columnUsermod.setNullable (true);
		columnUsermod.setAutoincrement (false);
		this.addColumn (columnUsermod);

		columnUserbaja = new com.zenmeren.mdf.DatabaseColumn();
		columnUserbaja.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel ("Userbaja");
		columnUserbaja.setDbType (com.zenmeren.mdf.DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString ("USER_BAJA");
		columnUserbaja.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk (false);
		columnUserbaja.setAutoincrement (false);
		columnUserbaja.setNullable (true);
		columnUserbaja.setAutoincrement (false);
		this.addColumn (columnUserbaja);

		columnFechaalta = new com.zenmeren.mdf.DatabaseColumn();
		columnFechaalta.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel ("Fechaalta");
		// The three date columns are stored as SQLite integers, not as text.
		columnFechaalta.setDbType (com.zenmeren.mdf.DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString ("CREATION_DATE");
		columnFechaalta.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk (false);
		columnFechaalta.setAutoincrement (false);
		columnFechaalta.setNullable (true);
		columnFechaalta.setAutoincrement (false);
		this.addColumn (columnFechaalta);

		columnFechamod = new com.zenmeren.mdf.DatabaseColumn();
		columnFechamod.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel ("Fechamod");
		columnFechamod.setDbType (com.zenmeren.mdf.DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString ("MODIFICATION_DATE");
		columnFechamod.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk (false);
		columnFechamod.setAutoincrement (false);
		columnFechamod.setNullable (true);
		columnFechamod.setAutoincrement (false);
		this.addColumn (columnFechamod);

		columnFechabaja = new com.zenmeren.mdf.DatabaseColumn();
		columnFechabaja.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel ("Fechabaja");
		columnFechabaja.setDbType (com.zenmeren.mdf.DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString ("DELETION_DATE");
		columnFechabaja.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk (false);
		columnFechabaja.setAutoincrement (false);
		columnFechabaja.setNullable (true);
		columnFechabaja.setAutoincrement (false);
		this.addColumn (columnFechabaja);

		columnSinVersion = new com.zenmeren.mdf.DatabaseColumn();
		columnSinVersion.setSqlName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName (BaseMatterJurisprudenceTable.MATTERJURISPRUDENCE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel ("Sin_version");
		columnSinVersion.setDbType (com.zenmeren.mdf.DatabaseColumnType.Integer);
		// The VERSION type string and the versionColumn assignment below mark this as the table's
		// version column.
		columnSinVersion.setDbTypeString ("VERSION");
		columnSinVersion.setSqliteType (com.zenmeren.mdf.SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk (false);
		columnSinVersion.setAutoincrement (false);
		columnSinVersion.setNullable (true);
		columnSinVersion.setAutoincrement (false);
		this.addColumn (columnSinVersion);

		// Passes the version, created, modified, deleted and status columns to the base-class
		// fields; the finders below reach the status column through getStatusColumn, so this must
		// run before any query.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}


	/*
	 * Build a MatterJurisprudence object from a Cursor obtained from a query generated in a native way using SQL
	 */
	public MatterJurisprudence buildObjectFromNativeQueryCursor (Cursor cursor)
	{
		// Returns null, not an object, when the cursor lacks the primary key column that
		// cursorHasPrimaryKeyAndAlias checks for.
		MatterJurisprudence object = null;

		if ( ! cursorHasPrimaryKeyAndAlias(cursor))
		{
			return object;
		}

		object = createNewObject();
		fillObjectWithNativeQueryCursor (object, cursor);
		return object;
	}


	/*
	 * Build a MatterJurisprudence object from a Cursor obtained from a query generated in a native way using SQL + the alias
	 */
	public MatterJurisprudence buildObjectFromNativeQueryCursorAndAlias (Cursor cursor, String alias)
	{
		MatterJurisprudence object = null;

		// Same as the method above, but the key check and the field reads use column names
		// carrying the given alias.
		if ( ! cursorHasPrimaryKeyAndAlias(cursor, alias))
		{
			return object;
		}

		object = createNewObject();
		fillObjectWithNativeQueryCursor (object, cursor, alias);
		return object;
	}


	/*
	 * Find first record with a column value, ignoring deleted records.
	 */
	public MatterJurisprudence findOneWithColumn (DatabaseColumn column, Object value)
	{
		// Only the value is bound as a parameter; the table and column names go into the SQL text
		// directly. Example: columnMatterId with value 7 gives "SELECT * FROM matter_jurisprudence
		// WHERE matter_id = ? AND status != 'D'" plus the order-by part, with argument "7". By SQL
		// rules a row with a NULL status also fails the != test and is skipped. A null value
		// throws at value.toString().
		String sqlString = String.format ("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());

		Cursor cursor = database.executeSelect (sqlString, new String[] { value.toString() } );
		try
		{
			// The loop returns on its first pass, so it acts as an if: the result is the first row
			// in getOrderByPart order. It can still be null if that row fails the key check. The
			// finally block closes the cursor even on this early return.
			while (cursor.moveToNext())
			{
				return buildObjectFromNativeQueryCursor (cursor);
			}
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		// Reached when the query matched no rows.
		return null;
	}


	/*
	 * Find records with a column value, ignoring deleted records.
	 */
	public ArrayList<MatterJurisprudence> findWithColumn (DatabaseColumn column, Object value)
	{
		ArrayList<MatterJurisprudence> objects = new ArrayList<MatterJurisprudence>();
		// Builds the same SQL as findOneWithColumn but collects every matching row instead of the
		// first.
		String sqlString = String.format ("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());

		Cursor cursor = database.executeSelect (sqlString, new String[] { value.toString() } );
		try
		{
			while (cursor.moveToNext())
			{
				// buildObjectFromNativeQueryCursor can return null, and that null is added to the
				// list as it is.
				objects.add (buildObjectFromNativeQueryCursor (cursor));
			}
		}
		catch (Exception e)
		{
			// Any exception while reading rows gives null rather than a partial list, so callers
			// must tell null (failure) apart from an empty list (no match). Exceptions thrown by
			// executeSelect itself, before the try, are not caught here.
			return null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return objects;
	}


	/*
	 * Find with native SQL
	 */
	public ArrayList<MatterJurisprudence> findWithNativeSql (String sqlString)
	{
		ArrayList<MatterJurisprudence> objects = new ArrayList<MatterJurisprudence>();

		// Runs the caller's SQL unchanged: no parameters, no status filter and no added ordering,
		// so deleted rows come back unless the SQL excludes them itself.
		Cursor cursor = database.executeSelect (sqlString);
		try
		{
			while (cursor.moveToNext())
			{
				objects.add (buildObjectFromNativeQueryCursor (cursor));
			}
		}
		catch (Exception e)
		{
			// As in findWithColumn, a read failure gives null, while a query with no rows gives an
			// empty list.
			return null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return objects;
	}


	/*
	 * Find records with a Criteria.
	 */
	public ArrayList<MatterJurisprudence> findWithCriteria (Criteria criteria)
	{
		ArrayList<MatterJurisprudence> objects = new ArrayList<MatterJurisprudence>();
		// The base-class helper runs the criteria and adds the built objects to this list; no
		// exception is caught here.
		fillArrayObjectsWithCriteria (criteria, objects);
		return objects;
	}


	/*
	 * Find records with a Criteria, loaded lazily.
	 */
	public MDFCriteriaLazyArrayList<MatterJurisprudence> findWithCriteriaLazy (Criteria criteria)
	{
		// Returns at once without running a query here; the list holds the criteria and this table
		// so it can fetch rows later.
		MDFCriteriaLazyArrayList<MatterJurisprudence> results = new MDFCriteriaLazyArrayList<MatterJurisprudence>(criteria, this);
		return results;
	}


	/*
	 * Find all records
	 */
	public ArrayList<MatterJurisprudence> findAll ()
	{
		ArrayList<MatterJurisprudence> objects = new ArrayList<MatterJurisprudence>();
		// A Criteria holding only this table and no conditions, so the result is whatever that
		// bare criteria selects.
		Criteria criteria = new Criteria (this);
		fillArrayObjectsWithCriteria (criteria, objects);
		return objects;
	}


	/*
	 * Find one with Criteria
	 */
	public MatterJurisprudence findOneWithCriteria(Criteria criteria)
	{
		ArrayList<MatterJurisprudence> objects = new ArrayList<MatterJurisprudence>();
		fillArrayObjectsWithCriteria (criteria, objects);
		// Every row matching the criteria is loaded before the first is taken, so a broad criteria
		// costs as much as findWithCriteria. An empty result gives null.
		if (objects.size() > 0)
		{
			return objects.get(0);
		}
		return null;
	}

}
