/*
 * Defines the matter_folder SQLite table for the model layer: its names, eleven column
 * descriptions, two relationships and lookup helpers that turn query rows into MatterFolder
 * objects. initColumns builds the columns and tells the base table which ones hold the version,
 * the creation, modification and deletion times and the status, and adds a sort on title.
 * initRelationships reads columnOid and columnMatterId plus the matter and document tables'
 * columns through the database, so it needs those columns built first. The column lookups leave
 * out rows whose status is 'D' and build one object per row through
 * buildObjectFromNativeQueryCursor.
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

public abstract class BaseMatterFolderTable extends BaseTable {
    /**
     * The SQL_ and PROPERTY_ constants repeat the strings passed literally in the constructor,
     * initColumns and initRelationships; those methods do not read them, so renaming a column
     * means changing both places.
     */
    public final static String MATTERFOLDER_TABLE_NAME = "MatterFolder";
    public final static String MATTERFOLDER_SQL_TABLE_NAME = "matter_folder";
    public final static String MATTERFOLDER_SQL_COLUMN_OID = "id";
    public final static String MATTERFOLDER_PROPERTY_OID = "oid";
    public final static String MATTERFOLDER_SQL_COLUMN_MATTER_ID = "matter_id";
    public final static String MATTERFOLDER_PROPERTY_MATTER_ID = "matter_id";
    public final static String MATTERFOLDER_SQL_COLUMN_TITLE = "title";
    public final static String MATTERFOLDER_PROPERTY_TITLE = "title";
    public final static String MATTERFOLDER_SQL_COLUMN_STATUS = "status";
    public final static String MATTERFOLDER_PROPERTY_STATUS = "status";
    public final static String MATTERFOLDER_SQL_COLUMN_USERALTA = "useralta";
    public final static String MATTERFOLDER_PROPERTY_USERALTA = "useralta";
    public final static String MATTERFOLDER_SQL_COLUMN_USERMOD = "usermod";
    public final static String MATTERFOLDER_PROPERTY_USERMOD = "usermod";
    public final static String MATTERFOLDER_SQL_COLUMN_USERBAJA = "userbaja";
    public final static String MATTERFOLDER_PROPERTY_USERBAJA = "userbaja";
    public final static String MATTERFOLDER_SQL_COLUMN_FECHAALTA = "fechaalta";
    public final static String MATTERFOLDER_PROPERTY_FECHAALTA = "fechaalta";
    public final static String MATTERFOLDER_SQL_COLUMN_FECHAMOD = "fechamod";
    public final static String MATTERFOLDER_PROPERTY_FECHAMOD = "fechamod";
    public final static String MATTERFOLDER_SQL_COLUMN_FECHABAJA = "fechabaja";
    public final static String MATTERFOLDER_PROPERTY_FECHABAJA = "fechabaja";
    public final static String MATTERFOLDER_SQL_COLUMN_SIN_VERSION = "sin_version";
    public final static String MATTERFOLDER_PROPERTY_SIN_VERSION = "sin_version";
    /**
     * Both relationship fields stay null until initRelationships runs; BaseMatterFolder passes
     * them to getValue and setValue as keys for its cached related objects.
     */
    protected TableRelationship matterDocumentsRelationship;
    public final static String MATTERFOLDER_MATTERDOCUMENTS_RELATIONSHIP_NAME = "matterDocuments";
    protected TableRelationship matterRelationship;
    public final static String MATTERFOLDER_MATTER_RELATIONSHIP_NAME = "matter";
    /**
     * Column objects stay null until initColumns runs; BaseMatterFolder's accessors use them as
     * keys into its value map.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnMatterId;
    public DatabaseColumn columnTitle;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Only names, the display label and read-write sync mode are set here; columns and
     * relationships are created later by initColumns and initRelationships.
     */
    public BaseMatterFolderTable() {
    	name="MatterFolder";
    	sqlTableName="matter_folder";
    	label="Carpeta";
    	syncMode=TableSyncMode.TableSyncModeReadWrite;
    }

    @Override
    public MatterFolder createNewObject () {
        // Used by both cursor builders below to create the instance they fill.
        return new MatterFolder ();
    }

    @Override
    public void initRelationships () {
        // One folder to many documents: the folder's id is the primary-key side and the document
        // table's matter-folder column the foreign key, with no cascading action.
        matterDocumentsRelationship = new TableRelationship ();
        matterDocumentsRelationship.setForeignKeyTable(MatterDocumentTable.getCurrent ());
        matterDocumentsRelationship.setPrimaryKeyTable(MatterFolderTable.getCurrent ());
        matterDocumentsRelationship.setName ("matterDocuments");
        matterDocumentsRelationship.setInverseName ("matterFolder");
        matterDocumentsRelationship.setType (TableRelationshipType.OneToMany);
        matterDocumentsRelationship.setCascadeType (CascadeType.CascadeTypeNoAction);
        matterDocumentsRelationship.addPrimaryKeyColumn (columnOid);
        // Cast to BaseRalbeVikDatabase to reach the document table's column; if that table's
        // columns are not built yet, null is passed as the foreign key column.
        matterDocumentsRelationship.addForeignKeyColumn (((BaseRalbeVikDatabase) database).matterDocumentTable.columnMatterFolderId);
        addRelationship (matterDocumentsRelationship);
        // Many folders to one matter: matter_id here is the foreign key to the matter table's id.
        matterRelationship = new TableRelationship ();
        matterRelationship.setForeignKeyTable(MatterFolderTable.getCurrent ());
        matterRelationship.setPrimaryKeyTable(MatterTable.getCurrent ());
        matterRelationship.setName ("matter");
        matterRelationship.setInverseName ("matter");
        matterRelationship.setType (TableRelationshipType.ManyToOne);
        matterRelationship.setCascadeType (CascadeType.CascadeTypeNoAction);
        matterRelationship.addPrimaryKeyColumn (((BaseRalbeVikDatabase) database).matterTable.columnOid);
        // columnMatterId is read here, which is why initColumns must have run before this method.
        matterRelationship.addForeignKeyColumn (columnMatterId);
        addRelationship (matterRelationship);
    }
    public TableRelationship getMatterDocumentsRelationship () {
        return matterDocumentsRelationship;
    }
    public TableRelationship getMatterRelationship () {
        return matterRelationship;
    }
    @Override
    public void initColumns () {
        // The primary key: a non-null autoincrement integer stored as SQL column id and exposed as
        // property oid.
        columnOid = new DatabaseColumn ();
        columnOid.setSqlName("id");
        columnOid.setPropertyName("oid");
        columnOid.setLabel ("Oid");
        columnOid.setDbType (DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString ("PKINT");
        columnOid.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnOid.setPk (true);
        columnOid.setNullable (false);
        columnOid.setAutoincrement (true);
        addColumn (columnOid);
        // The matter reference is nullable, so a folder can exist without a matter;
        // BaseMatterFolder stores its value as a key bound to the matter table.
        columnMatterId = new DatabaseColumn ();
        columnMatterId.setSqlName("matter_id");
        columnMatterId.setPropertyName("matter_id");
        columnMatterId.setLabel ("Asunto");
        columnMatterId.setDbType (DatabaseColumnType.PKInteger);
        columnMatterId.setDbTypeString ("PKINT");
        columnMatterId.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnMatterId.setPk (false);
        columnMatterId.setAutoincrement (false);
        columnMatterId.setNullable (true);
        columnMatterId.setAutoincrement (false);
        addColumn (columnMatterId);
        columnTitle = new DatabaseColumn ();
        columnTitle.setSqlName("title");
        columnTitle.setPropertyName("title");
        columnTitle.setLabel ("Título");
        columnTitle.setDbType (DatabaseColumnType.Varchar);
        columnTitle.setDbTypeString ("VARCHAR");
        columnTitle.setSqliteType( SqliteDatabaseColumnType.Varchar);
        columnTitle.setPk (false);
        columnTitle.setAutoincrement (false);
        columnTitle.setNullable (true);
        columnTitle.setAutoincrement (false);
        addColumn (columnTitle);
        columnStatus = new DatabaseColumn ();
        columnStatus.setSqlName("status");
        columnStatus.setPropertyName("status");
        columnStatus.setLabel ("Status");
        columnStatus.setDbType (DatabaseColumnType.Char);
        columnStatus.setDbTypeString ("STATUS");
        columnStatus.setSqliteType( SqliteDatabaseColumnType.Char);
        columnStatus.setPk (false);
        columnStatus.setAutoincrement (false);
        columnStatus.setNullable (true);
        columnStatus.setAutoincrement (false);
        addColumn (columnStatus);
        columnUseralta = new DatabaseColumn ();
        columnUseralta.setSqlName("useralta");
        columnUseralta.setPropertyName("useralta");
        columnUseralta.setLabel ("Useralta");
        columnUseralta.setDbType (DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString ("USER_ALTA");
        columnUseralta.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk (false);
        columnUseralta.setAutoincrement (false);
        columnUseralta.setNullable (true);
        columnUseralta.setAutoincrement (false);
        addColumn (columnUseralta);
        columnUsermod = new DatabaseColumn ();
        columnUsermod.setSqlName("usermod");
        columnUsermod.setPropertyName("usermod");
        columnUsermod.setLabel ("Usermod");
        columnUsermod.setDbType (DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString ("USER_MOD");
        columnUsermod.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk (false);
        columnUsermod.setAutoincrement (false);
        columnUsermod.setNullable (true);
        columnUsermod.setAutoincrement (false);
        addColumn (columnUsermod);
        columnUserbaja = new DatabaseColumn ();
        columnUserbaja.setSqlName("userbaja");
        columnUserbaja.setPropertyName("userbaja");
        columnUserbaja.setLabel ("Userbaja");
        columnUserbaja.setDbType (DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString ("USER_BAJA");
        columnUserbaja.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk (false);
        columnUserbaja.setAutoincrement (false);
        columnUserbaja.setNullable (true);
        columnUserbaja.setAutoincrement (false);
        addColumn (columnUserbaja);
        columnFechaalta = new DatabaseColumn ();
        columnFechaalta.setSqlName("fechaalta");
        columnFechaalta.setPropertyName("fechaalta");
        columnFechaalta.setLabel ("Fechaalta");
        columnFechaalta.setDbType (DatabaseColumnType.Integer);
        columnFechaalta.setDbTypeString ("CREATION_DATE");
        columnFechaalta.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk (false);
        columnFechaalta.setAutoincrement (false);
        columnFechaalta.setNullable (true);
        columnFechaalta.setAutoincrement (false);
        addColumn (columnFechaalta);
        columnFechamod = new DatabaseColumn ();
        columnFechamod.setSqlName("fechamod");
        columnFechamod.setPropertyName("fechamod");
        columnFechamod.setLabel ("Fechamod");
        columnFechamod.setDbType (DatabaseColumnType.Integer);
        columnFechamod.setDbTypeString ("MODIFICATION_DATE");
        columnFechamod.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk (false);
        columnFechamod.setAutoincrement (false);
        columnFechamod.setNullable (true);
        columnFechamod.setAutoincrement (false);
        addColumn (columnFechamod);
        columnFechabaja = new DatabaseColumn ();
        columnFechabaja.setSqlName("fechabaja");
        columnFechabaja.setPropertyName("fechabaja");
        columnFechabaja.setLabel ("Fechabaja");
        columnFechabaja.setDbType (DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString ("DELETION_DATE");
        columnFechabaja.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk (false);
        columnFechabaja.setAutoincrement (false);
        columnFechabaja.setNullable (true);
        columnFechabaja.setAutoincrement (false);
        addColumn (columnFechabaja);
        columnSinVersion = new DatabaseColumn ();
        columnSinVersion.setSqlName("sin_version");
        columnSinVersion.setPropertyName("sin_version");
        columnSinVersion.setLabel ("Sin_version");
        columnSinVersion.setDbType (DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString ("VERSION");
        columnSinVersion.setSqliteType( SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk (false);
        columnSinVersion.setAutoincrement (false);
        columnSinVersion.setNullable (true);
        columnSinVersion.setAutoincrement (false);
        addColumn (columnSinVersion);
        // These fields point the base table at the version, created, modified, deleted and status
        // columns; the lookups below take their status filter column from getStatusColumn().
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
        // Adds a sort entry on title; no other sort column is added here.
        sortColumns.add (new SortColumn (columnTitle, true));
    }

    @Override
    public MatterFolder buildObjectFromNativeQueryCursor(Cursor cursor) {
        MatterFolder object;
        // Returns null rather than an object when the cursor lacks the primary key, so callers
        // that add results to lists may add null entries.
        if (!cursorHasPrimaryKeyAndAlias (cursor)) {
            object = null;
        } else {
            object = createNewObject();
            fillObjectWithNativeQueryCursor(object, cursor);
        }
        return object;
    }

    @Override
    public MatterFolder buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        MatterFolder object;
        // Same rule as above, with the key looked up under the given alias.
        if (!cursorHasPrimaryKeyAndAlias (cursor, alias)) {
            object = null;
        } else {
            object = createNewObject ();
            fillObjectWithNativeQueryCursor (object, cursor, alias);
        }
        return object;
    }

    public MatterFolder findOneWithColumn (DatabaseColumn column, Object value) {
        // Example: findOneWithColumn(columnTitle, "Contracts") sends SELECT * FROM matter_folder
        // WHERE title = ? AND status != 'D' followed by the ORDER BY part, binding "Contracts".
        // Rows with NULL status also drop out, since in SQL a comparison with NULL is not true.
        // The value is bound through toString, so a null value throws NullPointerException before
        // any query runs.
        String statusValue = "D";
        Cursor cursor = database.executeSelect (String.format ("SELECT * FROM %s WHERE %s = ? AND %s != '" + statusValue + "' %s", sqlTableName, column.getSqlName (), getStatusColumn ().getSqlName (), getOrderByPart ()), new String [] {
            value.toString ()
        });
        try {
            // Only the first row in sort order is built; the finally block closes the cursor on
            // both the return and an exception.
            if (cursor.moveToNext ()) {
                return buildObjectFromNativeQueryCursor (cursor);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close ();
            }
        }
    }

    /**
     * Unlike findOneWithColumn, an exception while reading rows returns null instead of a partial
     * list, so callers must check for null; an exception from executeSelect itself happens before
     * the try and propagates.
     */
    public ArrayList<MatterFolder> findWithColumn (DatabaseColumn column, Object value) {
        Cursor cursor;
        ArrayList<MatterFolder> objects = new ArrayList<MatterFolder> ();
        String statusValue = "D";
        cursor = database.executeSelect (String.format ("SELECT * FROM %s WHERE %s = ? AND %s != '" + statusValue + "' %s", sqlTableName, column.getSqlName (), getStatusColumn ().getSqlName (), getOrderByPart ()), new String [] {
            value.toString ()
        });
        try {
            while (cursor.moveToNext ()) {
                // A row without the primary key adds a null element rather than being skipped.
                objects.add (buildObjectFromNativeQueryCursor (cursor));
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close ();
            }
        }
        return objects;
    }

    /**
     * Runs the given SQL unchanged, with no status filter or ordering added, and follows the same
     * null-on-error rule as findWithColumn.
     */
    public ArrayList<MatterFolder> findWithNativeSql (String sql) {
        Cursor cursor;
        ArrayList<MatterFolder> objects = new ArrayList<MatterFolder> ();
        cursor = database.executeSelect (sql);
        try {
            while (cursor.moveToNext ()) {
                objects.add (buildObjectFromNativeQueryCursor (cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close ();
            }
        }
        return objects;
    }

    public ArrayList<MatterFolder> findWithCriteria (Criteria criteria) {
        ArrayList<MatterFolder> objects = new ArrayList<MatterFolder> ();
        // The filling, including any status filter or ordering, is left to the base table's
        // fillArrayObjectsWithCriteria.
        fillArrayObjectsWithCriteria (criteria, objects);
        return objects;
    }

    public MDFCriteriaLazyArrayList<MatterFolder> findWithCriteriaLazy (Criteria criteria) {
        // Hands the criteria and this table to MDFCriteriaLazyArrayList instead of filling a list
        // in this method.
        MDFCriteriaLazyArrayList<MatterFolder> results = new MDFCriteriaLazyArrayList<MatterFolder> (criteria, this);
        return results;
    }

    public ArrayList<MatterFolder> findAll () {
        ArrayList<MatterFolder> objects = new ArrayList<MatterFolder> ();
        // A criteria with no conditions added, so which rows come back depends only on what
        // fillArrayObjectsWithCriteria applies by itself.
        Criteria criteria = new Criteria (this);
        fillArrayObjectsWithCriteria (criteria, objects);
        return objects;
    }

    public MatterFolder findOneWithCriteria(Criteria criteria) {
        ArrayList<MatterFolder> objects = new ArrayList<MatterFolder> ();
        // All matching rows are loaded and only the first is kept; no limit is put on the criteria
        // here.
        fillArrayObjectsWithCriteria (criteria, objects);
        return objects.size () > 0 ? objects.get (0) : null;
    }
}
