/*
 * Describes the SQLite table library_search_param for a mapping layer built on BaseTable: its
 * table, property and SQL column names, its column definitions, its links to the option, library
 * and parameter-type tables, and lookups that turn query rows into LibrarySearchParam objects. The
 * constructor sets names only; initColumns must run before initRelationships, because the
 * relationships read column fields created there and on the other tables. The find methods run SQL
 * through the inherited database field, walk the returned Cursor, build one object per row and
 * close the cursor in a finally block. Criteria lookups pass their work to
 * fillArrayObjectsWithCriteria or to a lazy list rather than building SQL here.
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
 * Abstract, so live instances come from a subclass; initRelationships uses
 * LibrarySearchParamTable.getCurrent(), not this, as this table's side of every relationship.
 */
public abstract class BaseLibrarySearchParamTable extends BaseTable {

    /**
     * The mapping name and the SQL name differ: LibrarySearchParam names the table in the mapping,
     * while library_search_param is what goes into SQL, as in the FROM clause built by
     * findWithColumn.
     */
    public static final String LIBRARYSEARCHPARAM_TABLE_NAME = "LibrarySearchParam";
    public static final String LIBRARYSEARCHPARAM_SQL_TABLE_NAME = "library_search_param";

    /**
     * Each column has a property name and an SQL name; oid, stored in SQL as id, is the only pair
     * where the two differ, so hand-written SQL must use the SQL_COLUMN constant rather than the
     * property name.
     */
    public static final String LIBRARYSEARCHPARAM_PROPERTY_OID = "oid";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_OID = "id";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_LIBRARY_ID = "library_id";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_LIBRARY_ID = "library_id";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_LABEL = "label";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_LABEL = "label";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_PARAM_NAME = "param_name";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_PARAM_NAME = "param_name";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_LIBRARY_SEARCH_PARAM_TYPE_ID = "library_search_param_type_id";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_LIBRARY_SEARCH_PARAM_TYPE_ID = "library_search_param_type_id";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_PARAM_ORDER = "param_order";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_PARAM_ORDER = "param_order";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_STATUS = "status";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_STATUS = "status";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_USERALTA = "useralta";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_USERALTA = "useralta";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_USERMOD = "usermod";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_USERMOD = "usermod";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_USERBAJA = "userbaja";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_USERBAJA = "userbaja";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_FECHAALTA = "fechaalta";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_FECHAALTA = "fechaalta";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_FECHAMOD = "fechamod";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_FECHAMOD = "fechamod";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_FECHABAJA = "fechabaja";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_FECHABAJA = "fechabaja";

    public static final String LIBRARYSEARCHPARAM_PROPERTY_SIN_VERSION = "sin_version";
    public static final String LIBRARYSEARCHPARAM_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Passed to setName in initRelationships; the three inverse names are set there as literals,
     * not as constants.
     */
    public static final String LIBRARYSEARCHPARAM_LIBRARYSEARCHPARAMOPTIONS_RELATIONSHIP_NAME = "librarySearchParamOptions";
    public static final String LIBRARYSEARCHPARAM_LIBRARY_RELATIONSHIP_NAME = "library";
    public static final String LIBRARYSEARCHPARAM_LIBRARYSEARCHPARAMTYPE_RELATIONSHIP_NAME = "librarySearchParamType";


    /**
     * Null until initColumns runs. They are public because other tables read them, as
     * initRelationships here reads columnOid of the library and parameter-type tables.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnLibraryId;
    public DatabaseColumn columnLabel;
    public DatabaseColumn columnParamName;
    public DatabaseColumn columnLibrarySearchParamTypeId;
    public DatabaseColumn columnParamOrder;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Null until initRelationships runs, so the getters below return null before then.
     */
    protected TableRelationship librarySearchParamOptionsRelationship;
    protected TableRelationship libraryRelationship;
    protected TableRelationship librarySearchParamTypeRelationship;

    /**
     * Only names, label and sync mode are set here; no columns or relationships exist until
     * initColumns and then initRelationships are called.
     */
    public BaseLibrarySearchParamTable()
    {
        super();
        this.name = LIBRARYSEARCHPARAM_TABLE_NAME;
        this.sqlTableName = LIBRARYSEARCHPARAM_SQL_TABLE_NAME;
        this.label = "Parámetro de búsqueda";
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * Each call returns a new, empty object; the build methods below fill it from a cursor.
     */
    @Override
    public LibrarySearchParam createNewObject()
    {
        return new LibrarySearchParam();
    }

    /**
     * This reads columnOid, columnLibraryId and columnLibrarySearchParamTypeId, so initColumns
     * must have run first. It also reads the column fields of LibrarySearchParamOptionTable,
     * LibraryTable and LibrarySearchParamTypeTable through the database cast to
     * BaseRalbeVikDatabase. Those tables need their columns set up before this runs.
     */
    @Override
    public void initRelationships()
    {
        // This table is the primary-key side: option rows point back to columnOid through their
        // columnLibrarySearchParamId, giving one parameter many options, with no cascading action.
        librarySearchParamOptionsRelationship = new TableRelationship();
        librarySearchParamOptionsRelationship.setForeignKeyTable(LibrarySearchParamOptionTable.getCurrent());
        librarySearchParamOptionsRelationship.setPrimaryKeyTable(LibrarySearchParamTable.getCurrent());
        librarySearchParamOptionsRelationship.setName(LIBRARYSEARCHPARAM_LIBRARYSEARCHPARAMOPTIONS_RELATIONSHIP_NAME);
        librarySearchParamOptionsRelationship.setInverseName("librarySearchParam");
        librarySearchParamOptionsRelationship.setType(TableRelationshipType.OneToMany);
        librarySearchParamOptionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        librarySearchParamOptionsRelationship.addPrimaryKeyColumn(columnOid);
        librarySearchParamOptionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).librarySearchParamOptionTable.columnLibrarySearchParamId);
        addRelationship(librarySearchParamOptionsRelationship);

        // Here this table is the foreign-key side: columnLibraryId is matched against the library
        // table's columnOid, so many parameters can share one library. The inverse name is the
        // same string as the name.
        libraryRelationship = new TableRelationship();
        libraryRelationship.setForeignKeyTable(LibrarySearchParamTable.getCurrent());
        libraryRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
        libraryRelationship.setName(LIBRARYSEARCHPARAM_LIBRARY_RELATIONSHIP_NAME);
        libraryRelationship.setInverseName("library");
        libraryRelationship.setType(TableRelationshipType.ManyToOne);
        libraryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        libraryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).libraryTable.columnOid);
        libraryRelationship.addForeignKeyColumn(columnLibraryId);
        addRelationship(libraryRelationship);

        // Same shape as the library link: columnLibrarySearchParamTypeId on this table is matched
        // against the type table's columnOid.
        librarySearchParamTypeRelationship = new TableRelationship();
        librarySearchParamTypeRelationship.setForeignKeyTable(LibrarySearchParamTable.getCurrent());
        librarySearchParamTypeRelationship.setPrimaryKeyTable(LibrarySearchParamTypeTable.getCurrent());
        librarySearchParamTypeRelationship.setName(LIBRARYSEARCHPARAM_LIBRARYSEARCHPARAMTYPE_RELATIONSHIP_NAME);
        librarySearchParamTypeRelationship.setInverseName("librarySearchParamType");
        librarySearchParamTypeRelationship.setType(TableRelationshipType.ManyToOne);
        librarySearchParamTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        librarySearchParamTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).librarySearchParamTypeTable.columnOid);
        librarySearchParamTypeRelationship.addForeignKeyColumn(columnLibrarySearchParamTypeId);
        addRelationship(librarySearchParamTypeRelationship);
    }

    /**
     * Returns null if initRelationships has not yet run.
     */
    public TableRelationship getLibrarySearchParamOptionsRelationship()
    {
        return librarySearchParamOptionsRelationship;
    }

    public TableRelationship getLibraryRelationship()
    {
        return libraryRelationship;
    }

    public TableRelationship getLibrarySearchParamTypeRelationship()
    {
        return librarySearchParamTypeRelationship;
    }

    @Override
    public void initColumns()
    {
        // The only column marked as primary key, the only one set non-nullable and the only one
        // set to autoincrement; every other column below is nullable.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_OID);
        columnOid.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);


        // Shares the PKInteger type and PKINT type string with columnOid but is not a primary key
        // and is nullable, so a row may have no library; libraryRelationship uses it as its
        // foreign key.
        columnLibraryId = new DatabaseColumn();
        columnLibraryId.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_LIBRARY_ID);
        columnLibraryId.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_LIBRARY_ID);
        columnLibraryId.setLabel("Biblioteca");
        columnLibraryId.setDbType(DatabaseColumnType.PKInteger);
        columnLibraryId.setDbTypeString("PKINT");
        columnLibraryId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnLibraryId.setPk(false);
        columnLibraryId.setAutoincrement(false);
        columnLibraryId.setNullable(true);
        columnLibraryId.setAutoincrement(false);
        addColumn(columnLibraryId);


        columnLabel = new DatabaseColumn();
        columnLabel.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_LABEL);
        columnLabel.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_LABEL);
        columnLabel.setLabel("Nombre del parámetro");
        columnLabel.setDbType(DatabaseColumnType.Varchar);
        columnLabel.setDbTypeString("VARCHAR");
        columnLabel.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnLabel.setPk(false);
        columnLabel.setAutoincrement(false);
        columnLabel.setNullable(true);
        columnLabel.setAutoincrement(false);
        addColumn(columnLabel);


        columnParamName = new DatabaseColumn();
        columnParamName.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_PARAM_NAME);
        columnParamName.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_PARAM_NAME);
        columnParamName.setLabel("Nombre del parámetro en el POST");
        columnParamName.setDbType(DatabaseColumnType.Varchar);
        columnParamName.setDbTypeString("VARCHAR");
        columnParamName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnParamName.setPk(false);
        columnParamName.setAutoincrement(false);
        columnParamName.setNullable(true);
        columnParamName.setAutoincrement(false);
        addColumn(columnParamName);


        // Foreign key for librarySearchParamTypeRelationship, declared with the same PKInteger
        // settings as columnLibraryId.
        columnLibrarySearchParamTypeId = new DatabaseColumn();
        columnLibrarySearchParamTypeId.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_LIBRARY_SEARCH_PARAM_TYPE_ID);
        columnLibrarySearchParamTypeId.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_LIBRARY_SEARCH_PARAM_TYPE_ID);
        columnLibrarySearchParamTypeId.setLabel("Tipo de parámetro");
        columnLibrarySearchParamTypeId.setDbType(DatabaseColumnType.PKInteger);
        columnLibrarySearchParamTypeId.setDbTypeString("PKINT");
        columnLibrarySearchParamTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnLibrarySearchParamTypeId.setPk(false);
        columnLibrarySearchParamTypeId.setAutoincrement(false);
        columnLibrarySearchParamTypeId.setNullable(true);
        columnLibrarySearchParamTypeId.setAutoincrement(false);
        addColumn(columnLibrarySearchParamTypeId);


        // Plain Integer column; it is the one column placed in sortColumns at the end of
        // initColumns.
        columnParamOrder = new DatabaseColumn();
        columnParamOrder.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_PARAM_ORDER);
        columnParamOrder.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_PARAM_ORDER);
        columnParamOrder.setLabel("Orden");
        columnParamOrder.setDbType(DatabaseColumnType.Integer);
        columnParamOrder.setDbTypeString("INTEGER");
        columnParamOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnParamOrder.setPk(false);
        columnParamOrder.setAutoincrement(false);
        columnParamOrder.setNullable(true);
        columnParamOrder.setAutoincrement(false);
        addColumn(columnParamOrder);


        // Char column whose SQL name findOneWithColumn and findWithColumn read through
        // getStatusColumn to leave out rows whose value is 'D'.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);


        // The three user columns use PKInteger and Integer storage but each gets its own type
        // string, USER_ALTA, USER_MOD or USER_BAJA, instead of PKINT.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);


        // The three date columns are stored as Integer, told apart only by the type strings
        // CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);


        // Given the type string VERSION and hooked up as versionColumn below.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(LIBRARYSEARCHPARAM_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(LIBRARYSEARCHPARAM_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // These inherited fields are assigned only after every column object exists; moving these
        // lines above the column setup would store null in each of them.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
        // Registers param_order with the flag true as a sort column for this table.
        sortColumns.add(new SortColumn(columnParamOrder, true));
    }


    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor, so list builders that call
     * this can end up holding null entries.
     */
    @Override
    public LibrarySearchParam buildObjectFromNativeQueryCursor(Cursor cursor)
    {
        LibrarySearchParam object = null;

        if(!cursorHasPrimaryKeyAndAlias(cursor))
            return object;

        object = (LibrarySearchParam)createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);

        return object;
    }

    /**
     * Same steps as the method above, except that the given alias is passed to both the check and
     * the fill call.
     */
    @Override
    public LibrarySearchParam buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
    {
        LibrarySearchParam object = null;

        if(!cursorHasPrimaryKeyAndAlias(cursor, alias))
            return object;

        object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);

        return object;
    }


    /**
     * The value is bound as a ? parameter through value.toString(), so a value of 5 is sent as
     * "5"; a null value throws NullPointerException before any query runs. The table and column
     * names are joined into the SQL text directly. Because NULL != 'D' is not true in SQL, rows
     * whose status is NULL are left out as well.
     */
    public LibrarySearchParam findOneWithColumn(DatabaseColumn column, Object value)
    {
        // Rows whose status is 'D' are deleted and skipped
        Cursor cursor = database.executeSelect("SELECT * FROM " + sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + getStatusColumn().getSqlName() + " != '" + "D" + "' " + getOrderByPart(), new String[]{value.toString()});
        try {
            // Only the first row is built; if several rows match, the one returned is whichever
            // comes first in the order that getOrderByPart appends, and the rest are ignored.
            if (cursor.moveToNext())
                return buildObjectFromNativeQueryCursor(cursor);
            else
                return null;
        }
        finally
        {
            // An exception while building the object is not caught here; it leaves the method
            // after the cursor is closed.
            if(cursor != null)
                cursor.close();
        }
    }

    /**
     * Runs the same query as findOneWithColumn but builds every matching row. No match gives an
     * empty list; an exception while reading gives null and drops any objects already built, so
     * callers must tell null apart from empty.
     */
    public ArrayList<LibrarySearchParam> findWithColumn(DatabaseColumn column, Object value)
    {
        ArrayList<LibrarySearchParam> objects = new ArrayList<LibrarySearchParam >();
        Cursor cursor = database.executeSelect("SELECT * FROM " + sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + getStatusColumn().getSqlName() + " != '" + "D" + "' " + getOrderByPart(), new String[]{value.toString()});

        try {
            // A row that fails the primary-key check adds null to the list instead of being
            // skipped.
            while (cursor.moveToNext())
                objects.add(buildObjectFromNativeQueryCursor(cursor));
        }catch (Exception error){
            return null;
        }finally
        {
            if(cursor != null)
                cursor.close();
        }

        return objects;
    }



    /**
     * Runs sql exactly as given: no status filter and no ordering are added, unlike the column
     * lookups. Rows are built with buildObjectFromNativeQueryCursor, so the query must return this
     * table's columns; a row without a primary key becomes a null entry, and any exception turns
     * the result into null.
     */
    public ArrayList<LibrarySearchParam> findWithNativeSql(String sql)
    {
        ArrayList<LibrarySearchParam> objects = new ArrayList<LibrarySearchParam >();
        Cursor cursor = database.executeSelect(sql);
        try
        {
            while (cursor.moveToNext())
                objects.add(buildObjectFromNativeQueryCursor(cursor));
        }catch (Exception error)
        {
            return null;
        }finally
        {
            if(cursor != null)
                cursor.close();
        }

        return objects;
    }

    /**
     * Always returns a list, never null; how the rows are found and filtered is left to
     * fillArrayObjectsWithCriteria.
     */
    public ArrayList<LibrarySearchParam> findWithCriteria(Criteria criteria)
    {
        ArrayList<LibrarySearchParam> objects = new ArrayList<LibrarySearchParam >();
        fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }

    /**
     * Only wraps the criteria and this table in a lazy list; this method runs no query itself.
     */
    public MDFCriteriaLazyArrayList<LibrarySearchParam> findWithCriteriaLazy(Criteria criteria)
    {
        MDFCriteriaLazyArrayList<LibrarySearchParam> results = new MDFCriteriaLazyArrayList<LibrarySearchParam >(criteria, this);
        return results;
    }


    /**
     * The Criteria holds only this table and gets no conditions here, so the rows returned are
     * whatever fillArrayObjectsWithCriteria gives for a bare criteria.
     */
    public ArrayList<LibrarySearchParam> findAll()
    {
        ArrayList<LibrarySearchParam> objects = new ArrayList<LibrarySearchParam >();

        Criteria criteria = new Criteria(this);

        fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }

    /**
     * Every match is loaded into the list before the first element is taken; with no matches the
     * result is null. For example, three matching rows give objects.size() of 3, and only
     * objects.get(0) is returned.
     */
    public LibrarySearchParam findOneWithCriteria(Criteria criteria)
    {
        ArrayList<LibrarySearchParam> objects = new ArrayList<LibrarySearchParam >();
        fillArrayObjectsWithCriteria(criteria, objects);

        return (objects.size() > 0) ? objects.get(0) : null;
    }

}
