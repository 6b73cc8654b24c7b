/*
 * Describes the LegalForm table to a mapping framework built on Android SQLite and turns query
 * results into LegalForm objects. The constructor sets only the names, label and sync mode.
 * initColumns then builds the fourteen column definitions and assigns the version, date and status
 * roles. initRelationships links this table's oid to the legalFormId columns of two link tables.
 * It reads columnOid, so it needs initColumns to have run first. The find methods run SQL or
 * criteria against the database and turn each row into a LegalForm through createNewObject and the
 * cursor-filling helpers of BaseTable.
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

public abstract class BaseLegalFormTable extends BaseTable {

    /**
     * Logical name used by the framework; SQL text built in this class uses
     * LEGALFORM_SQL_TABLE_NAME ("legal_form") instead.
     */
    public final static String LEGALFORM_TABLE_NAME = "LegalForm";
   
    /**
     * Names under which initRelationships registers the two one-to-many relationships; both use
     * "legalForm" as the inverse name.
     */
    public final static String LEGALFORM_LEGALFORMFAMILYLEGALFORMS_RELATIONSHIP_NAME = "legalFormFamilyLegalForms";
    public final static String LEGALFORM_MATTERLEGALFORMS_RELATIONSHIP_NAME = "matterLegalForms";

    public final static String LEGALFORM_SQL_TABLE_NAME = "legal_form";

    /**
     * Object property names; they match the SQL column names below except for the key, where
     * property "oid" maps to SQL column "id".
     */
    public final static String LEGALFORM_PROPERTY_OID = "oid";
    public final static String LEGALFORM_PROPERTY_NAME = "name";
    public final static String LEGALFORM_PROPERTY_MATTER = "matter";
    public final static String LEGALFORM_PROPERTY_MATTERLOCALPATH = "matterLocalPath";
    public final static String LEGALFORM_PROPERTY_ACTIVE = "active";
    public final static String LEGALFORM_PROPERTY_HAS_FIELDS = "has_fields";
    public final static String LEGALFORM_PROPERTY_STATUS = "status";
    public final static String LEGALFORM_PROPERTY_USERALTA = "useralta";
    public final static String LEGALFORM_PROPERTY_USERMOD = "usermod";
    public final static String LEGALFORM_PROPERTY_USERBAJA = "userbaja";
    public final static String LEGALFORM_PROPERTY_FECHAALTA = "fechaalta";
    public final static String LEGALFORM_PROPERTY_FECHAMOD = "fechamod";
    public final static String LEGALFORM_PROPERTY_FECHABAJA = "fechabaja";
    public final static String LEGALFORM_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * Code that writes raw SQL must use these constants, not the property names, or the key column
     * will not be found.
     */
    public final static String LEGALFORM_SQL_COLUMN_OID = "id";
    public final static String LEGALFORM_SQL_COLUMN_NAME = "name";
    public final static String LEGALFORM_SQL_COLUMN_MATTER = "matter";
    public final static String LEGALFORM_SQL_COLUMN_MATTERLOCALPATH = "matterLocalPath";
    public final static String LEGALFORM_SQL_COLUMN_ACTIVE = "active";
    public final static String LEGALFORM_SQL_COLUMN_HAS_FIELDS = "has_fields";
    public final static String LEGALFORM_SQL_COLUMN_STATUS = "status";
    public final static String LEGALFORM_SQL_COLUMN_USERALTA = "useralta";
    public final static String LEGALFORM_SQL_COLUMN_USERMOD = "usermod";
    public final static String LEGALFORM_SQL_COLUMN_USERBAJA = "userbaja";
    public final static String LEGALFORM_SQL_COLUMN_FECHAALTA = "fechaalta";
    public final static String LEGALFORM_SQL_COLUMN_FECHAMOD = "fechamod";
    public final static String LEGALFORM_SQL_COLUMN_FECHABAJA = "fechabaja";
    public final static String LEGALFORM_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * These stay null until initColumns runs, and initRelationships and the find methods read
     * them, so initColumns has to come first.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    public DatabaseColumn columnMatter;
    public DatabaseColumn columnMatterLocalPath;
    public DatabaseColumn columnActive;
    public DatabaseColumn columnHasFields;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
   
    /**
     * Null until initRelationships runs; the getters below return these fields as they are.
     */
    protected TableRelationship legalFormFamilyLegalFormsRelationship;
    protected TableRelationship matterLegalFormsRelationship;
   
    /**
     * Columns and relationships are not built here; until initColumns and initRelationships are
     * called, the column and relationship fields are null.
     */
    public BaseLegalFormTable() {
        this.name = LEGALFORM_TABLE_NAME;
        this.sqlTableName = LEGALFORM_SQL_TABLE_NAME;
        this.label = "Formulario";
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * Factory used by both build methods, so every row is turned into a LegalForm instance.
     */
    @Override
    public LegalForm createNewObject() {
        return new LegalForm();
    }
    
    /**
     * Builds two one-to-many relationships in which this table's oid is the primary key and each
     * link table's columnLegalFormId is the foreign key; no cascade action is set for either.
     */
    @Override
    public void initRelationships() {
        legalFormFamilyLegalFormsRelationship = new TableRelationship();   
        legalFormFamilyLegalFormsRelationship.setForeignKeyTable(LegalFormFamilyLegalFormTable.getCurrent());
        legalFormFamilyLegalFormsRelationship.setPrimaryKeyTable(LegalFormTable.getCurrent());
        legalFormFamilyLegalFormsRelationship.setName(LEGALFORM_LEGALFORMFAMILYLEGALFORMS_RELATIONSHIP_NAME);
        legalFormFamilyLegalFormsRelationship.setInverseName("legalForm");
        legalFormFamilyLegalFormsRelationship.setType(TableRelationshipType.OneToMany);
        legalFormFamilyLegalFormsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);      
        // columnOid must already be set by initColumns; otherwise the relationship is given a null
        // key column.
        legalFormFamilyLegalFormsRelationship.addPrimaryKeyColumn(this.columnOid);
        // The cast means the database must be a BaseRalbeVikDatabase, or a ClassCastException is
        // thrown, and its legalFormFamilyLegalFormTable must already have its columns built.
        legalFormFamilyLegalFormsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).legalFormFamilyLegalFormTable.columnLegalFormId);
        this.addRelationship(legalFormFamilyLegalFormsRelationship);
        // Same shape as the first relationship, pointing at the matter link table's legalFormId
        // column instead.
        matterLegalFormsRelationship = new TableRelationship();   
        matterLegalFormsRelationship.setForeignKeyTable(MatterLegalFormTable.getCurrent());
        matterLegalFormsRelationship.setPrimaryKeyTable(LegalFormTable.getCurrent());
        matterLegalFormsRelationship.setName(LEGALFORM_MATTERLEGALFORMS_RELATIONSHIP_NAME);
        matterLegalFormsRelationship.setInverseName("legalForm");
        matterLegalFormsRelationship.setType(TableRelationshipType.OneToMany);
        matterLegalFormsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);      
        matterLegalFormsRelationship.addPrimaryKeyColumn(this.columnOid);
        matterLegalFormsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterLegalFormTable.columnLegalFormId);
        this.addRelationship(matterLegalFormsRelationship);
    }

    /**
     * Returns null if initRelationships has not run yet.
     */
    public TableRelationship getLegalFormFamilyLegalFormsRelationship() {
        return legalFormFamilyLegalFormsRelationship;
    }

    public TableRelationship getMatterLegalFormsRelationship() {
        return matterLegalFormsRelationship;
    }

    /**
     * Order matters in a few places: columnMatterLocalPath has to exist before it is linked to
     * columnMatter, and the role assignments at the end need every column to be built.
     */
    @Override
    public void initColumns() {
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(LEGALFORM_SQL_COLUMN_OID);
        columnOid.setPropertyName(LEGALFORM_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // The key is the only column that is a primary key, non-nullable and autoincrementing;
        // every other column allows nulls.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        columnName = new DatabaseColumn();
        columnName.setSqlName(LEGALFORM_SQL_COLUMN_NAME);
        columnName.setPropertyName(LEGALFORM_PROPERTY_NAME);
        columnName.setLabel("Nombre");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);
        // A File column is stored in SQLite as Varchar; its on-device copy is tracked through the
        // separate local-path column linked below.
        columnMatter = new DatabaseColumn();
        columnMatter.setSqlName(LEGALFORM_SQL_COLUMN_MATTER);
        columnMatter.setPropertyName(LEGALFORM_PROPERTY_MATTER);
        columnMatter.setLabel("Fichero");
        columnMatter.setDbType(DatabaseColumnType.File);
        columnMatter.setDbTypeString("FILE");
        columnMatter.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnMatter.setPk(false);
        columnMatter.setAutoincrement(false);
        columnMatter.setNullable(true);
        columnMatter.setAutoincrement(false);
        addColumn(columnMatter);
       // Automatic file syncing is turned off for this file column.
       columnMatter.setAutoSyncFile(false);
        // Local-path column with no label or type string; setSync(false) keeps it out of sync, so
        // it holds device-side data only.
        columnMatterLocalPath = new DatabaseColumn();
        columnMatterLocalPath.setSqlName(LEGALFORM_SQL_COLUMN_MATTERLOCALPATH);
        columnMatterLocalPath.setPropertyName(LEGALFORM_PROPERTY_MATTERLOCALPATH);
        columnMatterLocalPath.setDbType(DatabaseColumnType.LocalFile);
        columnMatterLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnMatterLocalPath.setPk(false);
        columnMatterLocalPath.setAutoincrement(false);
        columnMatterLocalPath.setNullable(true);
        columnMatterLocalPath.setSync(false);
        // Links the matter file column to its local-path column.
        columnMatter.setLocalFileColumn(columnMatterLocalPath);
        addColumn(columnMatterLocalPath);
        columnActive = new DatabaseColumn();
        columnActive.setSqlName(LEGALFORM_SQL_COLUMN_ACTIVE);
        columnActive.setPropertyName(LEGALFORM_PROPERTY_ACTIVE);
        columnActive.setLabel("Activo");
        columnActive.setDbType(DatabaseColumnType.Boolean);
        columnActive.setDbTypeString("BOOLEAN");
        columnActive.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnActive.setPk(false);
        columnActive.setAutoincrement(false);
        columnActive.setNullable(true);
        columnActive.setAutoincrement(false);
        addColumn(columnActive);
        columnHasFields = new DatabaseColumn();
        columnHasFields.setSqlName(LEGALFORM_SQL_COLUMN_HAS_FIELDS);
        columnHasFields.setPropertyName(LEGALFORM_PROPERTY_HAS_FIELDS);
        columnHasFields.setLabel("Tiene campos creación documentos");
        columnHasFields.setDbType(DatabaseColumnType.Boolean);
        columnHasFields.setDbTypeString("BOOLEAN");
        columnHasFields.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnHasFields.setPk(false);
        columnHasFields.setAutoincrement(false);
        columnHasFields.setNullable(true);
        columnHasFields.setAutoincrement(false);
        addColumn(columnHasFields);
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(LEGALFORM_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(LEGALFORM_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        // Status is a Char column; it is registered below as the status column and read by the
        // find methods, which leave out rows whose status is 'D'.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(LEGALFORM_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(LEGALFORM_PROPERTY_USERALTA);
        columnUseralta.setLabel("Useralta");
        // The three user columns use the PKInteger type but setPk(false), so none of them is a
        // key; the type strings USER_ALTA, USER_MOD and USER_BAJA tell them apart.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(LEGALFORM_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(LEGALFORM_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(LEGALFORM_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(LEGALFORM_PROPERTY_USERBAJA);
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
        columnFechaalta.setSqlName(LEGALFORM_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(LEGALFORM_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fechaalta");
        // The three date columns are stored as integers and told apart by the type strings
        // CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
        columnFechaalta.setDbType(DatabaseColumnType.Integer);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(LEGALFORM_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(LEGALFORM_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(LEGALFORM_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(LEGALFORM_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(LEGALFORM_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(LEGALFORM_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        // Gives columns their special roles in the base table; findOneWithColumn and
        // findWithColumn read the status role through getStatusColumn().
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
        // Name is the only sort column added here; the column-based finds append getOrderByPart()
        // to their SQL.
        sortColumns.add(new SortColumn(columnName, true));
    }

    /**
     * Returns null when the row lacks the primary key checked by cursorHasPrimaryKeyAndAlias;
     * callers that add the result to a list without checking can store nulls.
     */
    @Override
    public LegalForm buildObjectFromNativeQueryCursor(Cursor cursor) {
        LegalForm object = null;
        if (! cursorHasPrimaryKeyAndAlias(cursor) )
            return null;
        object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }
    
    /**
     * Variant for cursors whose columns are read under cursorAlias; it returns null in the same
     * way when the aliased key is missing.
     */
    @Override
    public LegalForm buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String cursorAlias) {
        LegalForm object = null;
        if ( ! cursorHasPrimaryKeyAndAlias(cursor, cursorAlias) )
            return null;
        
        object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, cursorAlias);
        return object;
    }

    /**
     * For column columnName and value "A" the SQL is SELECT * FROM legal_form WHERE name = ? AND
     * status != 'D' followed by the order-by part, with "A" bound as the only argument. Under SQL
     * rules, status != 'D' is NULL for rows whose status is NULL, so those rows are left out as
     * well. A null value throws NullPointerException at value.toString(). Only the first row in
     * sort order is built, and null is returned when nothing matches.
     */
    public LegalForm findOneWithColumn(DatabaseColumn column, Object value) {
        LegalForm object = null;
        Cursor cursor = null;
        try {
            cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
            if (cursor.moveToNext()) {
                object = buildObjectFromNativeQueryCursor(cursor);
            } else {
                object = null;
            }
        } finally {
            // The finally block closes the cursor even when building the object throws, and the
            // exception still propagates to the caller.
            if (cursor != null)
                cursor.close();
        }
        return object;
    }

    /**
     * Same query as findOneWithColumn, but it builds every matching row. executeSelect runs
     * outside the try, so its exceptions propagate. An exception while reading rows makes the
     * method return null rather than a partial list.
     */
    public ArrayList<LegalForm> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<LegalForm> objectList = null;
        objectList = new ArrayList<>();
        LegalForm object = null;
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
        try {
            while(cursor.moveToNext()) {
                object = buildObjectFromNativeQueryCursor(cursor);
                objectList.add(object);
            }
        } catch(Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return objectList;
    }
    
    /**
     * The SQL is run as given, with no status filter or ordering added. Rows without the primary
     * key become null entries. An exception while iterating makes the method return null, while an
     * empty result gives an empty list.
     */
    public ArrayList<LegalForm> findWithNativeSql(String nativeSql) {
        ArrayList<LegalForm> objectList = null;
        objectList = new ArrayList<>();
        LegalForm object = null;
        Cursor cursor = database.executeSelect(nativeSql);
        try {
            while(cursor.moveToNext()) {
                object = buildObjectFromNativeQueryCursor(cursor);
                objectList.add(object);
            }
        } catch(Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return objectList;
    }
    
    /**
     * Delegates the query and row building to the base class's fillArrayObjectsWithCriteria, so
     * filtering and ordering depend on the criteria and that helper.
     */
    public ArrayList<LegalForm> findWithCriteria(Criteria criteria) {
        ArrayList<LegalForm> objectList = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, objectList);
        return objectList;
    }
    
    /**
     * Hands the criteria and this table to the list object instead of running the query here.
     */
    public MDFCriteriaLazyArrayList<LegalForm> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<LegalForm> lazyObjectList = new MDFCriteriaLazyArrayList<>(criteria, this);
        return lazyObjectList;
    }

    /**
     * A Criteria built with only this table carries no conditions of its own, so the rows returned
     * are whatever fillArrayObjectsWithCriteria yields for a bare criteria.
     */
    public ArrayList<LegalForm> findAll() {
        Criteria criteria = new Criteria(this);
        ArrayList<LegalForm> objectList = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, objectList);             
        return objectList;
    }
    
    /**
     * All matching rows are built before the first one is taken, because no limit is applied here.
     * It returns null when nothing matches.
     */
    public LegalForm findOneWithCriteria(Criteria criteria) {
        ArrayList<LegalForm> objectList = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, objectList);
        if ( objectList.size() > 0 )
            return objectList.get(0);
        else
            return null;
    }

}
