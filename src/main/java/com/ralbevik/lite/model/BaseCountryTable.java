/*
 * Describes the SQLite "country" table for a table framework and provides typed lookups that
 * return Country objects. The constructor sets the table's names and sync mode. initColumns builds
 * the column descriptors and assigns the base class's version, timestamp and status references.
 * initRelationships uses those columns to link this table to four tables that hold a country id
 * column. The find methods build SQL or Criteria queries, read cursors through
 * buildObjectFromNativeQueryCursor, and close each cursor they open. initColumns must run before
 * initRelationships and before any column-based find, because those read the column fields it
 * fills.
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
 * Abstract, so a concrete subclass must supply any remaining abstract members of BaseTable. The
 * relationship code below reaches that subclass through CountryTable.getCurrent().
 */
@SuppressWarnings("all")
public abstract class BaseCountryTable extends BaseTable
{

    // columnns
    public static final String COUNTRY_SQL_COLUMN_OID = "id";
    /**
     * The SQL/property constant pairs match in every case except the primary key, where the SQL
     * column is "id" and the property is "oid"; code that maps cursor columns to object properties
     * must use the matching constant of each pair.
     */
    public static final String COUNTRY_PROPERTY_OID = "oid";
    public static final String COUNTRY_SQL_COLUMN_NAME = "name";
    public static final String COUNTRY_PROPERTY_NAME = "name";
    public static final String COUNTRY_SQL_COLUMN_CODE = "code";
    public static final String COUNTRY_PROPERTY_CODE = "code";
    public static final String COUNTRY_SQL_COLUMN_ICON = "icon";
    public static final String COUNTRY_PROPERTY_ICON = "icon";
    public static final String COUNTRY_SQL_COLUMN_ICONLOCALPATH = "iconLocalPath";
    public static final String COUNTRY_PROPERTY_ICONLOCALPATH = "iconLocalPath";
    public static final String COUNTRY_SQL_COLUMN_STATUS = "status";
    public static final String COUNTRY_PROPERTY_STATUS = "status";
    public static final String COUNTRY_SQL_COLUMN_USERALTA = "useralta";
    public static final String COUNTRY_PROPERTY_USERALTA = "useralta";
    public static final String COUNTRY_SQL_COLUMN_USERMOD = "usermod";
    public static final String COUNTRY_PROPERTY_USERMOD = "usermod";
    public static final String COUNTRY_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String COUNTRY_PROPERTY_USERBAJA = "userbaja";
    public static final String COUNTRY_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String COUNTRY_PROPERTY_FECHAALTA = "fechaalta";
    public static final String COUNTRY_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String COUNTRY_PROPERTY_FECHAMOD = "fechamod";
    public static final String COUNTRY_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String COUNTRY_PROPERTY_FECHABAJA = "fechabaja";
    public static final String COUNTRY_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String COUNTRY_PROPERTY_SIN_VERSION = "sin_version";
    // tables
    public static final String COUNTRY_TABLE_NAME = "Country";
    /**
     * COUNTRY_TABLE_NAME goes into the base field name, and COUNTRY_SQL_TABLE_NAME is used in
     * every SQL string here and as the inverse name of all four relationships.
     */
    public static final String COUNTRY_SQL_TABLE_NAME = "country";
    // Relationships
    public static final String COUNTRY_LIBRARIES_RELATIONSHIP_NAME = "libraries";
    /**
     * These names are passed to TableRelationship.setName in initRelationships, one per
     * relationship.
     */
    public static final String COUNTRY_MATTERTYPES_RELATIONSHIP_NAME = "matterTypes";
    public static final String COUNTRY_SUSCRIPTIONS_RELATIONSHIP_NAME = "suscriptions";
    public static final String COUNTRY_USERS_RELATIONSHIP_NAME = "users";

    /**
     * All column fields stay null until initColumns runs; initRelationships and the find methods
     * dereference them.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    public DatabaseColumn columnCode;
    public DatabaseColumn columnIcon;
    public DatabaseColumn columnIconLocalPath;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    // Relationships

    /**
     * librariesRelationship relationship
     * Foreign key table: LibraryTable
     * Primary key table: CountryTable
     * Cascade type: CascadeType.CascadeTypeNoAction
     * Type: TableRelationshipType.OneToMany
     */
    protected TableRelationship librariesRelationship;

    /**
     * matterTypesRelationship relationship
     * Foreign key table: MatterTypeTable
     * Primary key table: CountryTable
     * Cascade type: CascadeType.CascadeTypeNoAction
     * Type: TableRelationshipType.OneToMany
     */
    protected TableRelationship matterTypesRelationship;

    /**
     * suscriptionsRelationship relationship
     * Foreign key table: SuscriptionTable
     * Primary key table: CountryTable
     * Cascade type: CascadeType.CascadeTypeNoAction
     * Type: TableRelationshipType.OneToMany
     */
    protected TableRelationship suscriptionsRelationship;

    /**
     * usersRelationship relationship
     * Foreign key table: UserTable
     * Primary key table: CountryTable
     * Cascade type: CascadeType.CascadeTypeNoAction
     * Type: TableRelationshipType.OneToMany
     */
    protected TableRelationship usersRelationship;

    /**
     * Sets only descriptive fields. Columns and relationships are not created here, so the column
     * and relationship fields and getters are null until initColumns and initRelationships are
     * called.
     */
    public BaseCountryTable()
    {

        name = COUNTRY_TABLE_NAME;
        sqlTableName = COUNTRY_SQL_TABLE_NAME;
        label = "País";
        // Sync mode is TableSyncModeRead for this table.
        syncMode = TableSyncMode.TableSyncModeRead;

    }

    /**
     * Factory used by both build methods below, so a subclass that overrides it changes the
     * objects every find method returns.
     */
    @Override
    public Country createNewObject()
    {

        return new Country();

    }

    /**
     * Init relationships
     */
    @Override
    public void initRelationships()
    {

        // Init libraries relationship
        librariesRelationship = new TableRelationship();
        // Each relationship puts the other table on the foreign key side and this table, obtained
        // through CountryTable.getCurrent() and not this, on the primary key side.
        librariesRelationship.setForeignKeyTable(LibraryTable.getCurrent());
        librariesRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
        librariesRelationship.setName(COUNTRY_LIBRARIES_RELATIONSHIP_NAME);
        // The inverse name is "country", the SQL table name, for all four relationships.
        librariesRelationship.setInverseName(COUNTRY_SQL_TABLE_NAME);
        librariesRelationship.setType(TableRelationshipType.OneToMany);
        librariesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // columnOid must already be set by initColumns; otherwise null is passed as the primary
        // key column.
        librariesRelationship.addPrimaryKeyColumn(columnOid);
        // The database must be a BaseRalbeVikDatabase, or the cast throws ClassCastException.
        // Its libraryTable must already have columnCountryId set.
        librariesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) database).libraryTable.columnCountryId);
        // Registering with addRelationship happens only after the relationship is fully
        // configured, so the base class never receives a partially built one.
        addRelationship(librariesRelationship);
        // Init matterTypes relationship
        matterTypesRelationship = new TableRelationship();
        matterTypesRelationship.setForeignKeyTable(MatterTypeTable.getCurrent());
        matterTypesRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
        matterTypesRelationship.setName(COUNTRY_MATTERTYPES_RELATIONSHIP_NAME);
        matterTypesRelationship.setInverseName(COUNTRY_SQL_TABLE_NAME);
        matterTypesRelationship.setType(TableRelationshipType.OneToMany);
        matterTypesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterTypesRelationship.addPrimaryKeyColumn(columnOid);
        // The matterType, suscription and user relationships repeat the libraries pattern and
        // carry the same precondition: the cast must succeed and each table's columnCountryId must
        // be set first.
        matterTypesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) database).matterTypeTable.columnCountryId);
        addRelationship(matterTypesRelationship);
        // Init suscriptions relationship
        suscriptionsRelationship = new TableRelationship();
        suscriptionsRelationship.setForeignKeyTable(SuscriptionTable.getCurrent());
        suscriptionsRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
        suscriptionsRelationship.setName(COUNTRY_SUSCRIPTIONS_RELATIONSHIP_NAME);
        suscriptionsRelationship.setInverseName(COUNTRY_SQL_TABLE_NAME);
        suscriptionsRelationship.setType(TableRelationshipType.OneToMany);
        suscriptionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        suscriptionsRelationship.addPrimaryKeyColumn(columnOid);
        suscriptionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) database).suscriptionTable.columnCountryId);
        addRelationship(suscriptionsRelationship);
        // Init users relationship
        usersRelationship = new TableRelationship();
        usersRelationship.setForeignKeyTable(UserTable.getCurrent());
        usersRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
        usersRelationship.setName(COUNTRY_USERS_RELATIONSHIP_NAME);
        usersRelationship.setInverseName(COUNTRY_SQL_TABLE_NAME);
        usersRelationship.setType(TableRelationshipType.OneToMany);
        usersRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        usersRelationship.addPrimaryKeyColumn(columnOid);
        usersRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) database).userTable.columnCountryId);
        addRelationship(usersRelationship);

    }

    /**
     * The four getters return the fields as they stand, which is null before initRelationships
     * runs and a new instance after each call to it.
     */
    public TableRelationship getLibrariesRelationship()
    {

        return librariesRelationship;

    }


    public TableRelationship getMatterTypesRelationship()
    {

        return matterTypesRelationship;

    }


    public TableRelationship getSuscriptionsRelationship()
    {

        return suscriptionsRelationship;

    }


    public TableRelationship getUsersRelationship()
    {

        return usersRelationship;

    }


    /**
     * Init columns
     */
    @Override
    public void initColumns()
    {

        // Init oid column
        columnOid = new DatabaseColumn();
        // Sets the primary key: integer, non-null, autoincrement. Every relationship uses it as
        // the key column, and both build methods check for the primary key before building an
        // object.
        columnOid.setSqlName(COUNTRY_SQL_COLUMN_OID);
        columnOid.setPropertyName(COUNTRY_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        // addColumn is called once per column in declaration order, so the base class receives the
        // columns in the order written here.
        addColumn(columnOid);

        // Init name column
        columnName = new DatabaseColumn();
        // The name and code columns are nullable VARCHAR columns. setAutoincrement(false) appears
        // twice on each, and the second call sets the same value again.
        columnName.setSqlName(COUNTRY_SQL_COLUMN_NAME);
        columnName.setPropertyName(COUNTRY_PROPERTY_NAME);
        columnName.setLabel("Nombre");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);

        // Init code column
        columnCode = new DatabaseColumn();
        columnCode.setSqlName(COUNTRY_SQL_COLUMN_CODE);
        columnCode.setPropertyName(COUNTRY_PROPERTY_CODE);
        columnCode.setLabel("Código país");
        columnCode.setDbType(DatabaseColumnType.Varchar);
        columnCode.setDbTypeString("VARCHAR");
        columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCode.setPk(false);
        columnCode.setAutoincrement(false);
        columnCode.setNullable(true);
        columnCode.setAutoincrement(false);
        addColumn(columnCode);

        // Init icon column
        columnIcon = new DatabaseColumn();
        columnIcon.setSqlName(COUNTRY_SQL_COLUMN_ICON);
        columnIcon.setPropertyName(COUNTRY_PROPERTY_ICON);
        columnIcon.setLabel("Icono");

        // The icon column has framework type Image but is stored in SQLite as Varchar.
        columnIcon.setDbType(DatabaseColumnType.Image);

        columnIcon.setDbTypeString("IMAGE");
        columnIcon.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnIcon.setPk(false);
        columnIcon.setAutoincrement(false);
        columnIcon.setNullable(true);
        columnIcon.setAutoincrement(false);
        addColumn(columnIcon);
        // setAutoSyncFile(false) is called after addColumn, so the registered column object is
        // changed in place.
        columnIcon.setAutoSyncFile(false);

        // Init iconLocalPath column
        columnIconLocalPath = new DatabaseColumn();
        columnIconLocalPath.setSqlName(COUNTRY_SQL_COLUMN_ICONLOCALPATH);
        columnIconLocalPath.setPropertyName(COUNTRY_PROPERTY_ICONLOCALPATH);


        // The local path column gets no label or type string, is typed LocalFile and is stored as
        // Varchar.
        columnIconLocalPath.setDbType(DatabaseColumnType.LocalFile);


        columnIconLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnIconLocalPath.setPk(false);
        columnIconLocalPath.setAutoincrement(false);
        columnIconLocalPath.setNullable(true);
        // setSync(false) marks this column as not synced, unlike every other column here.
        columnIconLocalPath.setSync(false);
        // Links the icon column to its local path column before the path column is registered.
        columnIcon.setLocalFileColumn(columnIconLocalPath);
        addColumn(columnIconLocalPath);

        // Init status column
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(COUNTRY_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(COUNTRY_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The status column is a single Char in SQLite with type string "STATUS". Both
        // column-based find methods filter on it through getStatusColumn().
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // Init useralta column
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(COUNTRY_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(COUNTRY_PROPERTY_USERALTA);
        columnUseralta.setLabel("Useralta");
        // useralta, usermod and userbaja share one pattern: framework type PKInteger with
        // setPk(false), SQLite Integer, nullable. They differ only in name, label and type string.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        // Init usermod column
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(COUNTRY_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(COUNTRY_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usermod");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        // Init userbaja column
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(COUNTRY_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(COUNTRY_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // Init fechaalta column
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(COUNTRY_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(COUNTRY_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fechaalta");
        // fechaalta, fechamod and fechabaja are nullable SQLite Integer columns. They differ in
        // type string: CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
        columnFechaalta.setDbType(DatabaseColumnType.Integer);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        // Init fechamod column
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(COUNTRY_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(COUNTRY_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fechamod");
        columnFechamod.setDbType(DatabaseColumnType.Integer);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        // Init fechabaja column
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(COUNTRY_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(COUNTRY_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // Init sin_version column
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(COUNTRY_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(COUNTRY_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        // The sin_version column is an Integer with type string "VERSION", and the lines below
        // assign it to the base field versionColumn.
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Reference columns
        versionColumn = columnSinVersion;
        // Fills base-class reference fields with columns created above, so these assignments must
        // stay after the columns are built or they would store null.
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        // statusColumn is set here. The find methods call getStatusColumn(), so they need
        // initColumns to have run first.
        statusColumn = columnStatus;

        // Sort columns
        sortColumns.add(new SortColumn(columnName, true));

    }

    /**
     * Returns null, not a new object, when cursorHasPrimaryKeyAndAlias rejects the current row.
     * Callers must handle a null result.
     */
    @Override
    public Country buildObjectFromNativeQueryCursor(Cursor cursor)
    {

        Country object;

        // The check runs on the cursor's current row, so the caller must position the cursor (for
        // example with moveToNext) before calling.
        if(!cursorHasPrimaryKeyAndAlias(cursor))
        {
            return null;
        }
        object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;

    }

    /**
     * Same as buildObjectFromNativeQueryCursor, but the primary key check and the field filling
     * both use the given alias. This is for joined queries whose columns are prefixed.
     */
    @Override
    public Country buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
    {

        Country object;

        if(!cursorHasPrimaryKeyAndAlias(cursor, alias))
        {
            return null;
        }
        object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;

    }

    /**
     * Find a record in country table
     * Search all records with param column that have the same value of param value. 
     * 
     * @param column database column to search
     * @param value value for search
     * @return Country if not find any record, null
     */
    public Country findOneWithColumn(DatabaseColumn column, Object value)
    {

        // Only the column name is formatted into the SQL; the value is bound as the single ?
        // parameter through value.toString(). A null column or value throws NullPointerException
        // before any query runs.
        String query;
        Cursor cursor;
        
        // "D" marks deleted records
        query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        cursor = database.executeSelect(query, new String[]{value.toString()});
        try
        {
            // Reads at most one row: the first in the order produced by getOrderByPart(). Further
            // matches are ignored.
            if(cursor.moveToNext())
            {
                // The result can still be null if the row fails the primary key check.
                Country object = buildObjectFromNativeQueryCursor(cursor);
                return object; 
            }
        }
        finally
        {
            // There is no catch here, unlike findWithColumn, so exceptions from reading propagate.
            // The finally block still closes the cursor.
            if(cursor != null)
            {
                cursor.close();
            }
        }
        // Reached when no row matches, so null means "not found" as well as a rejected row.
        return null;

    }

    /**
     * Find all records in country that match value for column
     * Returns an empty array list if no record matches, null if reading the results fails
     * 
     * @param column param for search
     * @param value value of column
     * @return ArrayList&lt;Country&gt; with result
     */
    public ArrayList<Country> findWithColumn(DatabaseColumn column, Object value)
    {

        // Same query as findOneWithColumn, but it collects every matching row into a new list.
        ArrayList<Country> arrResults;
        String query;
        Cursor cursor;
        
        arrResults = new ArrayList<Country>();
        // "D" marks deleted records
        query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        cursor = database.executeSelect(query, new String[]{value.toString()});
        try
        {
            while(cursor.moveToNext())
            {
                Country object = buildObjectFromNativeQueryCursor(cursor);
                // The result of buildObjectFromNativeQueryCursor is added without a null check, so
                // a row that fails the primary key check becomes a null element.
                arrResults.add(object);
            }
        }
        catch(Exception e)
        {
            // Any exception while iterating or building discards the partial list and returns
            // null. The finally block still closes the cursor before the method returns.
            return null;
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }
        // An empty list means no row matched; null means reading failed.
        return arrResults;

    }

    /**
     * Find all records in country using the query set as param
     * 
     * @param sql to execute
     * @return ArrayList&lt;Country&gt; with result
     */
    public ArrayList<Country> findWithNativeSql(String sql)
    {

        // Runs the given SQL exactly as passed, with no bind arguments and no status filter. Rows
        // with a status of "D" come back unless the SQL excludes them.
        ArrayList<Country> arrResults;
        Cursor cursor;
        
        arrResults = new ArrayList<Country>();
        cursor = database.executeSelect(sql);
        try
        {
            while(cursor.moveToNext())
            {
                // The SQL must select this table's primary key column in a form
                // cursorHasPrimaryKeyAndAlias accepts; otherwise each row yields a null element.
                Country object = buildObjectFromNativeQueryCursor(cursor);
                arrResults.add(object);
            }
        }
        catch(Exception e)
        {
            // On any exception, returns null instead of a partial list, and the cursor is still
            // closed in the finally block.
            return null;
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }
        return arrResults;

    }

    /**
     * Find all records in country that match the contitions set in criteria
     * 
     * @param criteria with every condition
     * @return ArrayList&lt;Country&gt; with result
     */
    public ArrayList<Country> findWithCriteria(Criteria criteria)
    {

        ArrayList<Country> arrResults;

        arrResults = new ArrayList<Country>();
        // The base method fillArrayObjectsWithCriteria runs the query and fills the new list. This
        // method adds no status filter or ordering of its own.
        fillArrayObjectsWithCriteria(criteria, arrResults);
        return arrResults;

    }

    /**
     * Find all records with lazy load
     * @param criteria with every condition
     * @return MDFCriteriaLazyArrayList<Country>
     */
    public MDFCriteriaLazyArrayList<Country> findWithCriteriaLazy(Criteria criteria)
    {
        // Passes the criteria and this table to MDFCriteriaLazyArrayList and returns it at once.
        // This method does not read any rows.
        MDFCriteriaLazyArrayList<Country> results = new MDFCriteriaLazyArrayList<Country>(criteria, this);
        return results;

    }

    /**
     * Find all records in country
     * 
     * @return ArrayList&lt;Country&gt; with all records
     */
    public ArrayList<Country> findAll()
    {

        ArrayList<Country> arrResults;
        Criteria criteria;

        arrResults = new ArrayList<Country>();
        // A Criteria built with only this table adds no conditions. Which rows come back depends
        // on fillArrayObjectsWithCriteria and the Criteria defaults.
        criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, arrResults);
        return arrResults;

    }

    /**
     * Find first record in country table
     * 
     * @param criteria with every condition
     * @return Country with first object, null if not exists
     */
    public Country findOneWithCriteria(Criteria criteria)
    {

        ArrayList<Country> arrResults;

        arrResults = new ArrayList<Country>();
        // Fills the list with every match before taking the first, so the whole result set is read
        // even though only one element is returned.
        fillArrayObjectsWithCriteria(criteria, arrResults);
        if(arrResults.size() > 0)
        {
            // The first element follows the order of the list filled by
            // fillArrayObjectsWithCriteria. An empty result returns null.
            return arrResults.get(0);
        }
        return null;

    }


}
