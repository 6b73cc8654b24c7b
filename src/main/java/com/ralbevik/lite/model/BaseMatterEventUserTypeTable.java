/*
 * Defines the matter_event_user_type table for the data framework: its names, column metadata, two
 * relationships, and finders that turn cursors into MatterEventUserType objects. The constructor
 * sets only names, label and sync mode; initColumns builds the column objects and names the
 * version, created, modified, deleted and status columns, and initRelationships then links them to
 * MatterEvent and User, reading columnOid and columnUserId, so it expects the columns to exist
 * already. The column finders build SQL that skips rows with status "D", the native-SQL finder
 * runs the caller's SQL unchanged, and the criteria finders delegate to the inherited fill method.
 * Every finder builds objects through createNewObject and the native cursor helpers.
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
 *
 * Table definition for MatterEventUserType
 *
 */
public abstract class BaseMatterEventUserTypeTable extends BaseTable
{

    //Strings constants
    public static final String MATTEREVENTUSERTYPE_TABLE_NAME = "MatterEventUserType";
    /**
     * The constructor assigns these same names as literals, so renaming the table means changing
     * both places.
     */
    public static final String MATTEREVENTUSERTYPE_SQL_TABLE_NAME = "matter_event_user_type";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_OID = "id";
    /**
     * The oid property maps to the SQL column "id"; the other properties share their SQL names.
     */
    public static final String MATTEREVENTUSERTYPE_PROPERTY_OID = "oid";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_USER_ID = "user_id";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_USER_ID = "user_id";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_NAME = "name";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_NAME = "name";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_STATUS = "status";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_STATUS = "status";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_USERALTA = "useralta";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_USERALTA = "useralta";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_USERMOD = "usermod";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_USERMOD = "usermod";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_USERBAJA = "userbaja";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_FECHAALTA = "fechaalta";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_FECHAMOD = "fechamod";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_FECHABAJA = "fechabaja";

    public static final String MATTEREVENTUSERTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String MATTEREVENTUSERTYPE_PROPERTY_SIN_VERSION = "sin_version";

    //Columns
    public DatabaseColumn columnOid;
    /**
     * Column fields stay null until initColumns runs; the entity class uses them as keys into its
     * value map.
     */
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnName;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;


    //Relationships
    public static final String MATTEREVENTUSERTYPE_MATTEREVENTS_RELATIONSHIP_NAME = "matterEvents";
    /**
     * Relationship fields stay null until initRelationships runs; the entity reads them through
     * its thisTable field.
     */
    protected TableRelationship matterEventsRelationship;
    public static final String MATTEREVENTUSERTYPE_USER_RELATIONSHIP_NAME = "user";
    protected TableRelationship userRelationship;




    public BaseMatterEventUserTypeTable ()
    {
        // Only names, label and sync mode are set here; columns and relationships are built later
        // by initColumns and initRelationships.
        super();
        name = "MatterEventUserType";
        sqlTableName = "matter_event_user_type";

        label = "Tipo de evento usuario";
        // The table is marked for read-write sync.
        syncMode = TableSyncMode.TableSyncModeReadWrite;


    }


    /**
     * Creates a MatterEventUserType instance
     */
    public MatterEventUserType createNewObject()
    {

        // Every build and find method creates its objects through this factory, so they are the
        // concrete MatterEventUserType class.
        return new MatterEventUserType();

    }


    /**
     * Initializes the table relationships
     */
    public void initRelationships()
    {
        // One-to-many: this table is the primary-key side, and MatterEvent rows point back through
        // columnMatterEventUserTypeId, the same column the entity uses to count and retrieve its
        // events. No cascade is applied.
        matterEventsRelationship = new TableRelationship();
        matterEventsRelationship.setForeignKeyTable(MatterEventTable.getCurrent());
        matterEventsRelationship.setPrimaryKeyTable(MatterEventUserTypeTable.getCurrent());
        matterEventsRelationship.setName(MATTEREVENTUSERTYPE_MATTEREVENTS_RELATIONSHIP_NAME);
        matterEventsRelationship.setInverseName("matterEventUserType");
        matterEventsRelationship.setType(TableRelationshipType.OneToMany);
        matterEventsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterEventsRelationship.addPrimaryKeyColumn(columnOid);
        // The cast requires the database to be a BaseRalbeVikDatabase whose matterEventTable
        // already has its columns built.
        matterEventsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterEventTable.columnMatterEventUserTypeId);
        this.addRelationship(matterEventsRelationship);

        // Many-to-one: this table holds the foreign key columnUserId, which refers to UserTable's
        // columnOid, with no cascade.
        userRelationship = new TableRelationship();
        userRelationship.setForeignKeyTable(MatterEventUserTypeTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(MATTEREVENTUSERTYPE_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName("user");
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(this.columnUserId);
        this.addRelationship(userRelationship);

    }

    public TableRelationship getMatterEventsRelationship(){
        return matterEventsRelationship;
    }

    public TableRelationship getUserRelationship(){
        return userRelationship;
    }



    /**
     * Initializes the table columns
     */

    public void initColumns()
    {

        // The oid is the autoincrementing, non-null primary key.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_OID);
        columnOid.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_OID);
        columnOid.setLabel("Oid");
       
        
        
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
       
        
        
        // user_id uses the same PKInteger type as the oid although it is not a primary key; it is
        // nullable, so a type need not have a user.
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
         
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        this.addColumn(columnUserId);

        columnName = new DatabaseColumn();
        columnName.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_NAME);
        columnName.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_NAME);
        columnName.setLabel("Nombre");
       
        
        
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
         
        columnName.setPk(false);
        columnName.setAutoincrement(false);
         
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        this.addColumn(columnName);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
       
        
        
        // Status is a nullable char column; in SQL a NULL status also fails the finders' status !=
        // 'D' test, so those rows are skipped too.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
         
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
         
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_USERALTA);
        columnUseralta.setLabel("Useralta");
       
        
        
        // Useralta, Usermod and Userbaja are integer columns typed like keys, distinguished by
        // their type strings, with no relationship attached.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
         
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usermod");
       
        
        
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
         
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);

        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
       
        
        
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
         
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);

        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fechaalta");
       
        
        
        // The three date columns are stored as SQLite integers and read by the entity as Long
        // values.
        columnFechaalta.setDbType(DatabaseColumnType.Integer);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
         
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fechamod");
       
        
        
        columnFechamod.setDbType(DatabaseColumnType.Integer);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
         
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);

        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
       
        
        
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
         
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);

        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(MATTEREVENTUSERTYPE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(MATTEREVENTUSERTYPE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
       
        
        
        // sin_version is a nullable integer column, tagged with the type string VERSION.
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
         
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
         
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);


        // These assignments tell the inherited table which columns hold version, creation,
        // modification, deletion and status; name is then added as the sort column.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;

        // Sort columns
        sortColumns.add(new SortColumn(columnName, true));
        

    }



    public MatterEventUserType buildObjectFromNativeQueryCursor(Cursor cursor)
    {
        MatterEventUserType object;
        // Returns null when the cursor lacks the primary key, so callers that collect results can
        // receive null entries.
        if (!cursorHasPrimaryKeyAndAlias(cursor))
            return null;
        object = this.createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    public MatterEventUserType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
    {
        MatterEventUserType object;
        // Same as the plain build, but the key check and the fill both use column names under the
        // given alias.
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;
        object = this.createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }

    public MatterEventUserType findOneWithColumn(DatabaseColumn column, Object value)
    {
        // For findOneWithColumn(columnName, "X") this yields SELECT * FROM matter_event_user_type
        // WHERE name = ? AND status != 'D' followed by the order-by part, with "X" bound as the
        // parameter.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());

        // The value is bound through toString, so it must be non-null.
        Cursor cursor = database.executeSelect(sql,new String[]{(value.toString())});

        try
        {
            // Only the first row is used, so the order-by part decides which match is returned.
            if (!cursor.moveToNext())
                return null;

            return buildObjectFromNativeQueryCursor(cursor);
        }
        finally
        {
            // The cursor is closed on every path, including the early null return.
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    public ArrayList<MatterEventUserType> findWithColumn(DatabaseColumn column, Object value)
    {
        ArrayList<MatterEventUserType> objects =  new ArrayList<MatterEventUserType>();

        // Built the same way as in findOneWithColumn, but every matching row is turned into an
        // object.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());

        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});

        try
        {
            while (cursor.moveToNext())
            {
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch(Exception ex)
        {
            // Any failure while reading rows returns null instead of the partial list, so callers
            // must handle null as well as an empty list.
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

    /**
     * The caller's SQL runs as given, with no parameters and no status filter.
     */
    public ArrayList<MatterEventUserType> findWithNativeSql(String sql)
    {
        ArrayList<MatterEventUserType> objects =  new ArrayList<MatterEventUserType>();

        Cursor cursor = database.executeSelect(sql);

        try
        {
            while (cursor.moveToNext())
            {
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch(Exception ex)
        {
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

    public ArrayList<MatterEventUserType> findWithCriteria(Criteria criteria)
    {

        ArrayList<MatterEventUserType> objects =  new ArrayList<MatterEventUserType>();
        // The criteria query and the row-to-object mapping are left to the inherited fill method.
        this.fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    public MDFCriteriaLazyArrayList<MatterEventUserType> findWithCriteriaLazy(Criteria criteria)
    {

        // The lazy list keeps the criteria and this table and loads rows itself rather than here.
        MDFCriteriaLazyArrayList<MatterEventUserType> results = new MDFCriteriaLazyArrayList<MatterEventUserType>(criteria, this);
        return results;
    }

    public ArrayList<MatterEventUserType> findAll()
    {
        ArrayList<MatterEventUserType> objects =  new ArrayList<MatterEventUserType>();
        // A Criteria with no conditions added, so rows are limited only by what the inherited fill
        // method applies.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }

    public MatterEventUserType findOneWithCriteria(Criteria criteria)
    {
        ArrayList<MatterEventUserType> objects =  new ArrayList<MatterEventUserType>();
        this.fillArrayObjectsWithCriteria(criteria, objects);
        // Every match is loaded before the first is taken, so a broad criteria reads all its rows.
        if (objects.size() > 0)
        {
            return objects.get(0);
        }
        else
        {
             return null;
        }
    }

}
