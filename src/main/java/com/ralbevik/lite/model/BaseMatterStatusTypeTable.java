/*
 * Describes the MatterStatusType table: its names, one DatabaseColumn per property, the
 * one-to-many "matters" relationship to MatterTable, and finders that turn cursors into
 * MatterStatusType objects. initColumns builds the columns and assigns the version, created,
 * modified, deleted and status roles. initRelationships then links columnOid to
 * MatterTable.columnMatterStatusId, so it needs the columns to exist first. The column finders
 * write their own SQL and leave out rows whose status is 'D'. The criteria finders pass the work
 * to inherited fill methods.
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

public abstract class BaseMatterStatusTypeTable extends BaseTable
{

	/**
	 * Logical table name; the next constant is the SQLite table name used in the SELECT statements
	 * below.
	 */
	public static final String MATTERSTATUSTYPE_TABLE_NAME = "MatterStatusType";
	public static final String MATTERSTATUSTYPE_SQL_TABLE_NAME = "matter_status_type";

	public static final String MATTERSTATUSTYPE_PROPERTY_OID = "oid";
	public static final String MATTERSTATUSTYPE_PROPERTY_NAME = "name";
	public static final String MATTERSTATUSTYPE_PROPERTY_COLOR = "color";
	public static final String MATTERSTATUSTYPE_PROPERTY_STATUS = "status";
	public static final String MATTERSTATUSTYPE_PROPERTY_USERALTA = "useralta";
	public static final String MATTERSTATUSTYPE_PROPERTY_USERMOD = "usermod";
	public static final String MATTERSTATUSTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERSTATUSTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERSTATUSTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERSTATUSTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERSTATUSTYPE_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * The oid property maps to an SQL column called "id"; every other property uses the same
	 * string for both names.
	 */
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_OID = "id";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_NAME = "name";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_COLOR = "color";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_STATUS = "status";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERSTATUSTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Same name that mattersRelationship receives and that BaseMatterStatusType uses when
	 * recording changes to its matters list.
	 */
	public static final String MATTERSTATUSTYPE_MATTERS_RELATIONSHIP_NAME = "matters";

	// Columns

	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnColor;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	// Relationships

	protected TableRelationship mattersRelationship;


	// Constructor

    public BaseMatterStatusTypeTable()
    {
        super();
        name = MATTERSTATUSTYPE_TABLE_NAME;
        sqlTableName = MATTERSTATUSTYPE_SQL_TABLE_NAME;
        label = "Estado de asunto";
        syncMode = TableSyncMode.TableSyncModeRead;
    }

    // Create new object

	@Override
	public MatterStatusType createNewObject()
	{
		// Factory used by the build methods below, so every object they create is a
		// MatterStatusType.
		return new MatterStatusType();
	}

	// Relationships

	@Override
	public void initRelationships()
	{
		// mattersRelationship (inverse of matterStatus field in Matter object)
		mattersRelationship = new TableRelationship();
		mattersRelationship.setForeignKeyTable(MatterTable.getCurrent());
		// This table is the primary-key side and MatterTable the foreign-key side: each Matter row
		// points at one status type, and one status type has many Matter rows.
		mattersRelationship.setPrimaryKeyTable(MatterStatusTypeTable.getCurrent());
		mattersRelationship.setName("matters");
		// The inverse name ties this list to the matterStatus field on Matter.
		mattersRelationship.setInverseName("matterStatus");
		mattersRelationship.setType(TableRelationshipType.OneToMany);
		mattersRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// columnOid is read here, so initColumns must have run before initRelationships.
		mattersRelationship.addPrimaryKeyColumn(columnOid);
		// The database must be a BaseRalbeVikDatabase whose matter table columns are already
		// built, or this cast or lookup fails.
		mattersRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterTable.columnMatterStatusId);
		this.addRelationship(mattersRelationship);
	}

	public TableRelationship getMattersRelationship()
	{
		return this.mattersRelationship;
	}

	// Columns

	@Override
	public void initColumns()
	{
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTERSTATUSTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The only column marked as primary key, non-nullable and autoincrement; every other
		// column is nullable.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
        addColumn(columnOid);
        
		columnName = new DatabaseColumn();
		columnName.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(MATTERSTATUSTYPE_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
        addColumn(columnName);
        
		columnColor = new DatabaseColumn();
		columnColor.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_COLOR);
		columnColor.setPropertyName(MATTERSTATUSTYPE_PROPERTY_COLOR);
		columnColor.setLabel("Color");
		// The Color type is kept as an SQLite VARCHAR, which is why the object side reads it as a
		// String and converts it with ColorUtils.
		columnColor.setDbType(DatabaseColumnType.Color);
		columnColor.setDbTypeString("COLOR");
		columnColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnColor.setPk(false);
		columnColor.setAutoincrement(false);
		columnColor.setNullable(true);
		columnColor.setAutoincrement(false);
        addColumn(columnColor);
        
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTERSTATUSTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// dbType is Char while the type string is "STATUS"; this column is the one later assigned
		// to statusColumn.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTERSTATUSTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// These user columns use the PKInteger type without being primary keys; only the
		// USER_ALTA, USER_MOD and USER_BAJA type strings tell them apart.
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);
        
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTERSTATUSTYPE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTERSTATUSTYPE_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTERSTATUSTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		// Plain SQLite integers, read on the object side as Long values.
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);
        
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTERSTATUSTYPE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTERSTATUSTYPE_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(MATTERSTATUSTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTERSTATUSTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        
        // initialization of special columns
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
	}

	@Override
	public MatterStatusType buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		MatterStatusType object;
		// Returns null instead of an object when the inherited primary-key check fails for this
		// cursor, so callers must allow null results.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor))
		{
			object = null;
		}
		else
		{
			object = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(object, cursor);
		}
		return object;
	}
	
	@Override
	public MatterStatusType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		MatterStatusType object;
		// Same as the method above, but the check and the filling look up columns under the given
		// alias.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
		{
			object = null;
		}
		else
		{
			object = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		}
		return object;
	}
    

	public MatterStatusType findOneWithColumn(DatabaseColumn column, Object value)
	{
		// With column = columnName, the statement begins SELECT * FROM matter_status_type WHERE
		// name = ? AND, followed by the status column, != 'D' and the order-by part. Only the
		// value is bound as a parameter, and it must be non-null because toString() is called on
		// it. Under SQL rules, a row with a NULL status fails the != test and is left out too.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });
		try
		{
			// Only the first row, in the order set by getOrderByPart, is used.
			if (cursor.moveToNext())
			{
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
			else
			{
				return null;
			}
		}
		finally
		{
			// Closes the cursor on both returns and when building throws; exceptions are not
			// caught here, unlike in findWithColumn.
			if (cursor != null) cursor.close();
		}    
	}
    

	public ArrayList<MatterStatusType> findWithColumn(DatabaseColumn column, Object value)
	{
    	ArrayList<MatterStatusType> objects = new ArrayList<MatterStatusType>();
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });
		try
		{
			while (cursor.moveToNext())
			{
				// An entry can be null when buildObjectFromNativeQueryCursor rejects the row.
				MatterStatusType object = this.buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		}
		catch (Exception exception)
		{
			// Any failure while reading throws away the rows already collected and returns null,
			// so null means an error and an empty list means no match.
			objects = null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}  
		
		return objects;
	}
    

    public ArrayList<MatterStatusType> findWithNativeSql(String sql)
    {
    	ArrayList<MatterStatusType> objects = new ArrayList<MatterStatusType>();
		// The SQL runs as given, with no status filter and no parameters. Its result columns must
		// pass cursorHasPrimaryKeyAndAlias, or the list gets null entries.
		Cursor cursor = database.executeSelect(sql);
		try
		{
			while (cursor.moveToNext())
			{
				MatterStatusType object = this.buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		}
		catch (Exception exception)
		{
			objects = null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}  

		return objects;
    }
    

	public ArrayList<MatterStatusType> findWithCriteria(Criteria criteria)
	{
		ArrayList<MatterStatusType> objects = new ArrayList<MatterStatusType>();
		// The inherited fillArrayObjectsWithCriteria does the work, and the list returned here is
		// never null.
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}


	public MDFCriteriaLazyArrayList<MatterStatusType> findWithCriteriaLazy(Criteria criteria)
	{
		// Builds no list now; the criteria and this table are handed to MDFCriteriaLazyArrayList.
		MDFCriteriaLazyArrayList<MatterStatusType> results = new MDFCriteriaLazyArrayList<MatterStatusType>(criteria, this);
		
		return results;
	}
    
	public ArrayList<MatterStatusType> findAll()
    {
    	ArrayList<MatterStatusType> objects = new ArrayList<MatterStatusType>();
    	// A Criteria with no where conditions added, passed to the same fill method that
    	// findWithCriteria uses.
    	Criteria criteria = new Criteria(this);
    	fillArrayObjectsWithCriteria(criteria, objects);
    	
    	return objects;
    }


    public MatterStatusType findOneWithCriteria(Criteria criteria)
    {
    	ArrayList<MatterStatusType> objects = new ArrayList<MatterStatusType>();
    	fillArrayObjectsWithCriteria(criteria, objects);
    	
    	// Every match is loaded even though only the first is kept. For example, three matches
    	// return the first in list order, and no match returns null.
    	return (objects.size() > 0 ? objects.get(0) : null);
    }

}
