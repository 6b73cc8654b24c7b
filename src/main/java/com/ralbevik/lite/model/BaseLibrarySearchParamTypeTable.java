/*
 * Describes the SQLite table library_search_param_type and reads LibrarySearchParamType rows from
 * it. The constructor sets the logical name, SQL name, label and sync mode. initColumns builds the
 * DatabaseColumn fields and registers them. initRelationships then links this table's oid to the
 * LibrarySearchParamTable foreign key, so it relies on columnOid already being built. The query
 * methods turn cursor rows into objects through createNewObject and
 * fillObjectWithNativeQueryCursor, and the column-based finders skip rows whose status is 'D'.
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
 * Abstract base; its concrete type is LibrarySearchParamType, which is what createNewObject and
 * every finder here return.
 */
public abstract class BaseLibrarySearchParamTypeTable extends BaseTable
{

//region - Nombres tabla/columnas

	public static final String	LIBRARYSEARCHPARAMTYPE_TABLE_NAME = "LibrarySearchParamType";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_TABLE_NAME = "library_search_param_type";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_OID = "id";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_OID = "oid";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_NAME = "name";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_NAME = "name";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_STATUS = "status";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_STATUS = "status";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_USERALTA = "useralta";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_USERMOD = "usermod";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String	LIBRARYSEARCHPARAMTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String	LIBRARYSEARCHPARAMTYPE_PROPERTY_SIN_VERSION = "sin_version";
	/**
	 * Must equal the name given to the relationship in initRelationships and the key
	 * BaseLibrarySearchParamType passes to addChangedRelationshipField, or changes to the child
	 * list are tracked under a different name.
	 */
	public static final String	LIBRARYSEARCHPARAMTYPE_LIBRARYSEARCHPARAMS_RELATIONSHIP_NAME = "librarySearchParams";
//endregion

//region - Columnas

	public DatabaseColumn	columnOid;
	public DatabaseColumn	columnName;
	public DatabaseColumn	columnStatus;
	public DatabaseColumn	columnUseralta;
	public DatabaseColumn	columnUsermod;
	public DatabaseColumn	columnUserbaja;
	public DatabaseColumn	columnFechaalta;
	public DatabaseColumn	columnFechamod;
	public DatabaseColumn	columnFechabaja;
	public DatabaseColumn	columnSinVersion;
//endregion

//region - Relaciones
	protected TableRelationship librarySearchParamsRelationship;
//endregion

//region - Constructor
	public BaseLibrarySearchParamTypeTable()
	{
		super();
		// name is the logical table name; sqlTableName is the name the finders put into their
		// SELECT statements.
		this.name = LIBRARYSEARCHPARAMTYPE_TABLE_NAME;
		this.sqlTableName = LIBRARYSEARCHPARAMTYPE_SQL_TABLE_NAME;
		this.label = "Tipo de par\u00e1metro de b\u00fasqueda";
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public void initColumns()
	{
		columnOid = new DatabaseColumn();
		columnOid.setSqlName("id");
		columnOid.setPropertyName("oid");
		columnOid.setLabel("Oid");
		// The only primary key: autoincrement and not nullable. The entity stores it wrapped in an
		// MDFTableKey that also points back to this table.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		columnName = new DatabaseColumn();
		columnName.setSqlName("name");
		columnName.setPropertyName("name");
		columnName.setLabel("Nombre del tipo de p\u00e1rametro");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName("status");
		columnStatus.setPropertyName("status");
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
		columnUseralta.setSqlName("useralta");
		columnUseralta.setPropertyName("useralta");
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
		columnUsermod.setSqlName("usermod");
		columnUsermod.setPropertyName("usermod");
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
		columnUserbaja.setSqlName("userbaja");
		columnUserbaja.setPropertyName("userbaja");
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
		columnFechaalta.setSqlName("fechaalta");
		columnFechaalta.setPropertyName("fechaalta");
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
		columnFechamod.setSqlName("fechamod");
		columnFechamod.setPropertyName("fechamod");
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
		columnFechabaja.setSqlName("fechabaja");
		columnFechabaja.setPropertyName("fechabaja");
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
		columnSinVersion.setSqlName("sin_version");
		columnSinVersion.setPropertyName("sin_version");
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// Assigns the version, creation, modification, deletion and status roles on the base
		// table. These are the same columns the entity exposes through getSinVersion,
		// getFechaalta, getFechamod, getFechabaja and getStatus.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	@Override
	public void initRelationships()
	{
		// One-to-many, with this table on the primary key side and LibrarySearchParamTable on the
		// foreign key side. The entity uses this object as the key under which it caches the
		// loaded child list.
		librarySearchParamsRelationship = new TableRelationship();
		librarySearchParamsRelationship.setForeignKeyTable(LibrarySearchParamTable.getCurrent());
		librarySearchParamsRelationship.setPrimaryKeyTable(LibrarySearchParamTypeTable.getCurrent());
		librarySearchParamsRelationship.setName("librarySearchParams");
		librarySearchParamsRelationship.setInverseName("librarySearchParamType");
		librarySearchParamsRelationship.setType(TableRelationshipType.OneToMany);
		librarySearchParamsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Pairs this table's oid with the child's columnLibrarySearchParamTypeId, the same column
		// the entity filters on in getLibrarySearchParamsCount.
		librarySearchParamsRelationship.addPrimaryKeyColumn(columnOid);
		// Requires database to be a BaseRalbeVikDatabase whose librarySearchParamTable already
		// exists. A null table throws NullPointerException, and a table whose columns are not yet
		// built adds a null foreign key column.
		librarySearchParamsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).librarySearchParamTable.columnLibrarySearchParamTypeId);
		addRelationship(librarySearchParamsRelationship);
	}

	public LibrarySearchParamType createNewObject()
	{
		// Returns a new, empty instance on each call; both cursor builders then fill it from the
		// current row.
		return new LibrarySearchParamType();
	}
//endregion

//region - Acceso a las relaciones

	public TableRelationship getLibrarySearchParamsRelationship()
	{
		return this.librarySearchParamsRelationship;
	}

//endregion

//region - Consultas sobre la tabla

	public LibrarySearchParamType buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		LibrarySearchParamType object = null;
		// Returns null when the cursor lacks the primary key. findWithColumn and findWithNativeSql
		// add that result unchecked, so their lists can contain null entries.
		if (cursorHasPrimaryKeyAndAlias(cursor) == false) return null;

		object = createNewObject();

		fillObjectWithNativeQueryCursor(object, cursor);

		return object;
	}

    public LibrarySearchParamType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
    {
        LibrarySearchParamType object = null;
        // Same as the method above, but reads the columns under the given alias prefix, for
        // queries that join several tables.
        if (cursorHasPrimaryKeyAndAlias(cursor,alias) == false) return null;

        object = createNewObject();

        fillObjectWithNativeQueryCursor(object, cursor, alias);

        return object;
    }

    public LibrarySearchParamType findOneWithColumn(DatabaseColumn column, Object value)
	{
		// The value is bound as a parameter through toString, so a null value throws before the
		// query runs. For example, columnName and the value 7 produce WHERE name = ? with
		// arguments {"7"}, plus the condition that the status column is not 'D'. Under SQL rules a
		// row whose status is NULL also fails that != test and is left out.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
		try
		{
			// Only the first row is used. getOrderByPart decides which row that is when several
			// match.
			if (cursor.moveToNext() == false) return null;

			return buildObjectFromNativeQueryCursor(cursor);
		}
		finally
		{
			// The finally block closes the cursor on every path, including the early return of
			// null.
			if (cursor != null) cursor.close();
		}
	}

	public ArrayList<LibrarySearchParamType> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<LibrarySearchParamType> objects = new ArrayList<LibrarySearchParamType>();

		// Same query as findOneWithColumn. Here executeSelect sits outside the try, so its
		// exceptions propagate, while failures during row building are caught below.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
		try
		{
			while (cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e)
		{
			// A failure returns null, but a query with no matching rows returns an empty list.
			// Callers must handle both results.
			return null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}

		return objects;
	}

	public ArrayList<LibrarySearchParamType> findWithNativeSql(String sql)
	{
		ArrayList<LibrarySearchParamType> objects = new ArrayList<LibrarySearchParamType>();

		// The SQL runs as given, with no status filter and no arguments. The result rows need this
		// table's primary key column or they build as null.
		Cursor cursor = database.executeSelect(sql);
		try
		{
			while (cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}

		}
		catch (Exception e)
		{
			// As in findWithColumn, errors while reading rows give null rather than a partial
			// list.
			return null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}

		return objects;

	}

	public ArrayList<LibrarySearchParamType> findWithCriteria(Criteria criteria)
	{
		ArrayList<LibrarySearchParamType> objects = new ArrayList<LibrarySearchParamType>();

		// The base method runs the criteria and appends the resulting objects to the list, which
		// starts empty.
		fillArrayObjectsWithCriteria(criteria, objects);

		return objects;
	}

    public MDFCriteriaLazyArrayList<LibrarySearchParamType> findWithCriteriaLazy(Criteria criteria)
    {
        // No query runs in this method. The list only receives the criteria and this table, which
        // it uses to build LibrarySearchParamType objects.
        MDFCriteriaLazyArrayList<LibrarySearchParamType> results = new MDFCriteriaLazyArrayList<LibrarySearchParamType>(criteria, this);

        return results;
    }


	public ArrayList<LibrarySearchParamType> findAll()
	{
		ArrayList<LibrarySearchParamType> objects = new ArrayList<LibrarySearchParamType>();

		// A Criteria with no conditions added, so only what fillArrayObjectsWithCriteria applies
		// by default limits the rows.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, objects);

		return objects;
	}

	public LibrarySearchParamType findOneWithCriteria(Criteria criteria)
	{
		ArrayList<LibrarySearchParamType> objects = new ArrayList<LibrarySearchParamType>();

		fillArrayObjectsWithCriteria(criteria, objects);

		// Every matching row is loaded even though only the first is kept. With 3 matches the list
		// holds 3 objects and index 0 is returned; with none, the result is null.
		return objects.size() > 0 ? (LibrarySearchParamType)objects.get(0) : null;
	}


//endregion

}
