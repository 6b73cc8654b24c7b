/*
 * Describes the 'matter' SQLite table to the mdf framework and loads Matter objects from it.
 * initColumns builds one DatabaseColumn per field and stores the audit, version and status columns
 * in BaseTable fields. initRelationships then wires thirteen relationships from those column
 * fields and from the sibling tables held by the shared database object, so it needs initColumns
 * to have run first. The finders either build SQL and run it through database.executeSelect, or
 * hand a Criteria to the inherited fillArrayObjectsWithCriteria. Each cursor row becomes a Matter
 * through createNewObject and the inherited cursor-filling helpers.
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
 * The definition class of 'Matter' table.
 */

public abstract class BaseMatterTable extends BaseTable
{    
        
    // Constant with the name of the table
    public static final String MATTER_SQL_TABLE_NAME = "matter";
    /**
     * Logical name of the table, kept apart from MATTER_SQL_TABLE_NAME; the SQL built in
     * findOneWithColumn and findWithColumn uses the lowercase sqlTableName, not this value.
     */
    public static final String MATTER_TABLE_NAME = "Matter";
        
    // Property and Column names of 'oid'
    public static final String MATTER_PROPERTY_OID = "oid";
    /**
     * The one pair whose names differ: the object property is 'oid' but the SQLite column is 'id',
     * so hand-written SQL must use the SQL constant.
     */
    public static final String MATTER_SQL_COLUMN_OID = "id";
    
    // Property and Column names of 'user'
    public static final String MATTER_PROPERTY_USER_ID = "user_id";
    /**
     * Holds the key of the owning user row; it is the foreign-key column of userRelationship.
     */
    public static final String MATTER_SQL_COLUMN_USER_ID = "user_id";
    
    // Property and Column names of 'title'
    public static final String MATTER_PROPERTY_TITLE = "title";
    public static final String MATTER_SQL_COLUMN_TITLE = "title";
    
    // Property and Column names of 'matterStatus'
    public static final String MATTER_PROPERTY_MATTER_STATUS_ID = "matter_status_id";
    /**
     * Foreign-key column of matterStatusRelationship; its property name keeps the '_id' suffix
     * rather than the relationship name 'matterStatus'.
     */
    public static final String MATTER_SQL_COLUMN_MATTER_STATUS_ID = "matter_status_id";
    
    // Property and Column names of 'matterType'
    public static final String MATTER_PROPERTY_MATTER_TYPE_ID = "matter_type_id";
    public static final String MATTER_SQL_COLUMN_MATTER_TYPE_ID = "matter_type_id";
    
    // Property and Column names of 'descripcion'
    public static final String MATTER_PROPERTY_DESCRIPCION = "descripcion";
    public static final String MATTER_SQL_COLUMN_DESCRIPCION = "descripcion";
    
    // Property and Column names of 'matter_number'
    public static final String MATTER_PROPERTY_MATTER_NUMBER = "matter_number";
    public static final String MATTER_SQL_COLUMN_MATTER_NUMBER = "matter_number";
    
    // Property and Column names of 'offline'
    public static final String MATTER_PROPERTY_OFFLINE = "offline";
    public static final String MATTER_SQL_COLUMN_OFFLINE = "offline";
    
    // Property and Column names of 'notes'
    public static final String MATTER_PROPERTY_NOTES = "notes";
    public static final String MATTER_SQL_COLUMN_NOTES = "notes";
    
    // Property and Column names of 'status'
    public static final String MATTER_PROPERTY_STATUS = "status";
    /**
     * initColumns stores this column as the table's statusColumn; the column-based finders below
     * skip rows whose status value is 'D'.
     */
    public static final String MATTER_SQL_COLUMN_STATUS = "status";
    
    // Property and Column names of 'useralta'
    public static final String MATTER_PROPERTY_USERALTA = "useralta";
    /**
     * The useralta, usermod and userbaja columns are integer columns tagged USER_ALTA, USER_MOD
     * and USER_BAJA in initColumns.
     */
    public static final String MATTER_SQL_COLUMN_USERALTA = "useralta";
    
    // Property and Column names of 'usermod'
    public static final String MATTER_PROPERTY_USERMOD = "usermod";
    public static final String MATTER_SQL_COLUMN_USERMOD = "usermod";
    
    // Property and Column names of 'userbaja'
    public static final String MATTER_PROPERTY_USERBAJA = "userbaja";
    public static final String MATTER_SQL_COLUMN_USERBAJA = "userbaja";
    
    // Property and Column names of 'fechaalta'
    public static final String MATTER_PROPERTY_FECHAALTA = "fechaalta";
    /**
     * The fechaalta, fechamod and fechabaja columns are stored as integers and become
     * createdAtColumn, modifiedAtColumn and deletedAtColumn in initColumns.
     */
    public static final String MATTER_SQL_COLUMN_FECHAALTA = "fechaalta";
    
    // Property and Column names of 'fechamod'
    public static final String MATTER_PROPERTY_FECHAMOD = "fechamod";
    public static final String MATTER_SQL_COLUMN_FECHAMOD = "fechamod";
    
    // Property and Column names of 'fechabaja'
    public static final String MATTER_PROPERTY_FECHABAJA = "fechabaja";
    public static final String MATTER_SQL_COLUMN_FECHABAJA = "fechabaja";
    
    // Property and Column names of 'sin_version'
    public static final String MATTER_PROPERTY_SIN_VERSION = "sin_version";
    /**
     * initColumns makes this column the table's versionColumn.
     */
    public static final String MATTER_SQL_COLUMN_SIN_VERSION = "sin_version";
    
    
    // Definiciones de las columnas de esta tabla
    public DatabaseColumn columnOid;
    /**
     * Like columnOid above, these column fields stay null until initColumns assigns them;
     * initRelationships and the finders read them, so they must not be used before that call.
     */
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnTitle;
    public DatabaseColumn columnMatterStatusId;
    public DatabaseColumn columnMatterTypeId;
    public DatabaseColumn columnDescripcion;
    public DatabaseColumn columnMatterNumber;
    public DatabaseColumn columnOffline;
    public DatabaseColumn columnNotes;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
    
    // Nombres de las relaciones de esta tabla, en los objetos en memoria
    public static final String MATTER_MATTERTASKS_RELATIONSHIP_NAME = "matterTasks";
    /**
     * Relationship names double as property names on in-memory objects; each constant is passed to
     * setName in initRelationships, and thirteen are declared, one per relationship field below.
     */
    public static final String MATTER_MATTEREVENTS_RELATIONSHIP_NAME = "matterEvents";
    public static final String MATTER_MATTERINTERVENTIONS_RELATIONSHIP_NAME = "matterInterventions";
    public static final String MATTER_MATTERCONTACTS_RELATIONSHIP_NAME = "matterContacts";
    public static final String MATTER_USER_RELATIONSHIP_NAME = "user";
    public static final String MATTER_MATTERANNOTATIONS_RELATIONSHIP_NAME = "matterAnnotations";
    public static final String MATTER_MATTERSTATUS_RELATIONSHIP_NAME = "matterStatus";
    public static final String MATTER_MATTERJURISPRUDENCES_RELATIONSHIP_NAME = "matterJurisprudences";
    public static final String MATTER_MATTERTYPE_RELATIONSHIP_NAME = "matterType";
    public static final String MATTER_MATTERFOLDERS_RELATIONSHIP_NAME = "matterFolders";
    public static final String MATTER_MATTERLAWPAGES_RELATIONSHIP_NAME = "matterLawPages";
    public static final String MATTER_MATTERLEGALFORMS_RELATIONSHIP_NAME = "matterLegalForms";
    public static final String MATTER_MATTERLAWVERSIONS_RELATIONSHIP_NAME = "matterLawVersions";
    
    // Relaciones asociadas a esta tabla
    protected TableRelationship matterLegalFormsRelationship;
    /**
     * Each relationship field stays null until initRelationships builds it, so the getters below
     * return null before that call.
     */
    protected TableRelationship matterContactsRelationship;
    protected TableRelationship matterFoldersRelationship;
    protected TableRelationship matterInterventionsRelationship;
    protected TableRelationship matterTasksRelationship;
    protected TableRelationship matterJurisprudencesRelationship;
    protected TableRelationship matterEventsRelationship;
    protected TableRelationship matterAnnotationsRelationship;
    protected TableRelationship matterLawVersionsRelationship;
    protected TableRelationship matterLawPagesRelationship;
    protected TableRelationship matterStatusRelationship;
    protected TableRelationship matterTypeRelationship;
    protected TableRelationship userRelationship;

    
    /**
     * Sets only identity and sync settings; the constructor itself does not call initColumns or
     * initRelationships.
     */
    public BaseMatterTable()
    {
        super();
        // name is the logical identifier and sqlTableName is what goes into SQL text, for example
        // 'SELECT * FROM matter ...'.
        this.name = MATTER_TABLE_NAME;
        this.sqlTableName = MATTER_SQL_TABLE_NAME;
        // Human-readable label for the table, separate from both the logical and SQL names.
        this.label = "Asunto";
        // Marks the table as read-write for the framework's sync handling.
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }
    
    /**
     * Factory used by the buildObject methods, so every row read by this table becomes a Matter
     * instance.
     */
    public Matter createNewObject()
    {
    	return new Matter();
    }
    
    /**
     * Builds ten OneToMany links in which Matter is the primary-key side and each child table's
     * columnMatterId points at columnOid. It then builds three ManyToOne links in which Matter's
     * own id columns point at status, type and user rows. Every link uses CascadeTypeNoAction.
     * Because columnOid and the three foreign-key column fields are read here, initColumns must
     * run first, and the sibling tables on the database object must already have their columns
     * built.
     */
    public void initRelationships()
    {
        // 'matterLegalForms' relationship initialization
        matterLegalFormsRelationship = new TableRelationship();
        // For child collections the child table is the foreign-key side and
        // MatterTable.getCurrent() is the primary-key side.
        matterLegalFormsRelationship.setForeignKeyTable(MatterLegalFormTable.getCurrent());
        matterLegalFormsRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterLegalFormsRelationship.setName(MATTER_MATTERLEGALFORMS_RELATIONSHIP_NAME);
        // 'matter' names the property on the child object that leads back to its Matter; all ten
        // child relationships use this same inverse name.
        matterLegalFormsRelationship.setInverseName("matter");
        matterLegalFormsRelationship.setType(TableRelationshipType.OneToMany);
        // No cascade is declared, so this definition does not ask for deletes or updates on a
        // Matter to propagate to its legal forms.
        matterLegalFormsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // columnOid is null if initColumns has not run yet, which would register a null
        // primary-key column.
        matterLegalFormsRelationship.addPrimaryKeyColumn(columnOid);
        // The database field is cast to BaseRalbeVikDatabase to reach the child table's column.
        // If the table is attached to any other database type, the cast throws ClassCastException.
        matterLegalFormsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterLegalFormTable.columnMatterId);
        addRelationship(matterLegalFormsRelationship);
        
        // 'matterContacts' relationship initialization
        matterContactsRelationship = new TableRelationship();
        // Same shape as matterLegalForms: MatterContactTable rows point to a Matter through their
        // columnMatterId.
        matterContactsRelationship.setForeignKeyTable(MatterContactTable.getCurrent());
        matterContactsRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterContactsRelationship.setName(MATTER_MATTERCONTACTS_RELATIONSHIP_NAME);
        matterContactsRelationship.setInverseName("matter");
        matterContactsRelationship.setType(TableRelationshipType.OneToMany);
        matterContactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterContactsRelationship.addPrimaryKeyColumn(columnOid);
        // Reads matterContactTable from the shared database object; if that table has not built
        // its columns yet, columnMatterId is still null.
        matterContactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterContactTable.columnMatterId);
        addRelationship(matterContactsRelationship);
        
        // 'matterFolders' relationship initialization
        matterFoldersRelationship = new TableRelationship();
        // Folders follow the same child pattern: the foreign key sits on MatterFolderTable and the
        // primary key is columnOid.
        matterFoldersRelationship.setForeignKeyTable(MatterFolderTable.getCurrent());
        matterFoldersRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterFoldersRelationship.setName(MATTER_MATTERFOLDERS_RELATIONSHIP_NAME);
        matterFoldersRelationship.setInverseName("matter");
        matterFoldersRelationship.setType(TableRelationshipType.OneToMany);
        matterFoldersRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterFoldersRelationship.addPrimaryKeyColumn(columnOid);
        matterFoldersRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterFolderTable.columnMatterId);
        addRelationship(matterFoldersRelationship);
        
        // 'matterInterventions' relationship initialization
        matterInterventionsRelationship = new TableRelationship();
        // Interventions follow the same child pattern, keyed by
        // MatterInterventionTable.columnMatterId.
        matterInterventionsRelationship.setForeignKeyTable(MatterInterventionTable.getCurrent());
        matterInterventionsRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterInterventionsRelationship.setName(MATTER_MATTERINTERVENTIONS_RELATIONSHIP_NAME);
        matterInterventionsRelationship.setInverseName("matter");
        matterInterventionsRelationship.setType(TableRelationshipType.OneToMany);
        matterInterventionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterInterventionsRelationship.addPrimaryKeyColumn(columnOid);
        matterInterventionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterInterventionTable.columnMatterId);
        addRelationship(matterInterventionsRelationship);
        
        // 'matterTasks' relationship initialization
        matterTasksRelationship = new TableRelationship();
        // Tasks follow the same child pattern, keyed by MatterTaskTable.columnMatterId.
        matterTasksRelationship.setForeignKeyTable(MatterTaskTable.getCurrent());
        matterTasksRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterTasksRelationship.setName(MATTER_MATTERTASKS_RELATIONSHIP_NAME);
        matterTasksRelationship.setInverseName("matter");
        matterTasksRelationship.setType(TableRelationshipType.OneToMany);
        matterTasksRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterTasksRelationship.addPrimaryKeyColumn(columnOid);
        matterTasksRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterTaskTable.columnMatterId);
        addRelationship(matterTasksRelationship);
        
        // 'matterJurisprudences' relationship initialization
        matterJurisprudencesRelationship = new TableRelationship();
        // Jurisprudence entries follow the same child pattern, keyed by
        // MatterJurisprudenceTable.columnMatterId.
        matterJurisprudencesRelationship.setForeignKeyTable(MatterJurisprudenceTable.getCurrent());
        matterJurisprudencesRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterJurisprudencesRelationship.setName(MATTER_MATTERJURISPRUDENCES_RELATIONSHIP_NAME);
        matterJurisprudencesRelationship.setInverseName("matter");
        matterJurisprudencesRelationship.setType(TableRelationshipType.OneToMany);
        matterJurisprudencesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterJurisprudencesRelationship.addPrimaryKeyColumn(columnOid);
        matterJurisprudencesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterJurisprudenceTable.columnMatterId);
        addRelationship(matterJurisprudencesRelationship);
        
        // 'matterEvents' relationship initialization
        matterEventsRelationship = new TableRelationship();
        // Events follow the same child pattern, keyed by MatterEventTable.columnMatterId.
        matterEventsRelationship.setForeignKeyTable(MatterEventTable.getCurrent());
        matterEventsRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterEventsRelationship.setName(MATTER_MATTEREVENTS_RELATIONSHIP_NAME);
        matterEventsRelationship.setInverseName("matter");
        matterEventsRelationship.setType(TableRelationshipType.OneToMany);
        matterEventsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterEventsRelationship.addPrimaryKeyColumn(columnOid);
        matterEventsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterEventTable.columnMatterId);
        addRelationship(matterEventsRelationship);
        
        // 'matterAnnotations' relationship initialization
        matterAnnotationsRelationship = new TableRelationship();
        // Annotations follow the same child pattern, keyed by
        // MatterAnnotationTable.columnMatterId.
        matterAnnotationsRelationship.setForeignKeyTable(MatterAnnotationTable.getCurrent());
        matterAnnotationsRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterAnnotationsRelationship.setName(MATTER_MATTERANNOTATIONS_RELATIONSHIP_NAME);
        matterAnnotationsRelationship.setInverseName("matter");
        matterAnnotationsRelationship.setType(TableRelationshipType.OneToMany);
        matterAnnotationsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterAnnotationsRelationship.addPrimaryKeyColumn(columnOid);
        matterAnnotationsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterAnnotationTable.columnMatterId);
        addRelationship(matterAnnotationsRelationship);
        
        // 'matterLawVersions' relationship initialization
        matterLawVersionsRelationship = new TableRelationship();
        // Law versions follow the same child pattern, keyed by
        // MatterLawVersionTable.columnMatterId.
        matterLawVersionsRelationship.setForeignKeyTable(MatterLawVersionTable.getCurrent());
        matterLawVersionsRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterLawVersionsRelationship.setName(MATTER_MATTERLAWVERSIONS_RELATIONSHIP_NAME);
        matterLawVersionsRelationship.setInverseName("matter");
        matterLawVersionsRelationship.setType(TableRelationshipType.OneToMany);
        matterLawVersionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterLawVersionsRelationship.addPrimaryKeyColumn(columnOid);
        matterLawVersionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterLawVersionTable.columnMatterId);
        addRelationship(matterLawVersionsRelationship);
        
        // 'matterLawPages' relationship initialization
        matterLawPagesRelationship = new TableRelationship();
        // Law pages are the last child collection, keyed by MatterLawPageTable.columnMatterId.
        matterLawPagesRelationship.setForeignKeyTable(MatterLawPageTable.getCurrent());
        matterLawPagesRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        matterLawPagesRelationship.setName(MATTER_MATTERLAWPAGES_RELATIONSHIP_NAME);
        matterLawPagesRelationship.setInverseName("matter");
        matterLawPagesRelationship.setType(TableRelationshipType.OneToMany);
        matterLawPagesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        matterLawPagesRelationship.addPrimaryKeyColumn(columnOid);
        matterLawPagesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterLawPageTable.columnMatterId);
        addRelationship(matterLawPagesRelationship);
        
        // 'matterStatus' relationship initialization
        matterStatusRelationship = new TableRelationship();
        // The direction flips here: Matter is the foreign-key side and MatterStatusTypeTable is
        // the primary-key side, since many matters share one status row.
        matterStatusRelationship.setForeignKeyTable(MatterTable.getCurrent());
        matterStatusRelationship.setPrimaryKeyTable(MatterStatusTypeTable.getCurrent());
        matterStatusRelationship.setName(MATTER_MATTERSTATUS_RELATIONSHIP_NAME);
        // For the three ManyToOne links the inverse name is the same string as the forward name.
        matterStatusRelationship.setInverseName("matterStatus");
        matterStatusRelationship.setType(TableRelationshipType.ManyToOne);
        matterStatusRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Joins MatterStatusTypeTable.columnOid to this table's matter_status_id column, so a
        // Matter whose matter_status_id is 3 resolves to the status row whose key is 3.
        matterStatusRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterStatusTypeTable.columnOid);
        matterStatusRelationship.addForeignKeyColumn(this.columnMatterStatusId);
        addRelationship(matterStatusRelationship);
        
        // 'matterType' relationship initialization
        matterTypeRelationship = new TableRelationship();
        // Matter is again the foreign-key side; MatterTypeTable supplies the referenced key.
        matterTypeRelationship.setForeignKeyTable(MatterTable.getCurrent());
        matterTypeRelationship.setPrimaryKeyTable(MatterTypeTable.getCurrent());
        matterTypeRelationship.setName(MATTER_MATTERTYPE_RELATIONSHIP_NAME);
        matterTypeRelationship.setInverseName("matterType");
        matterTypeRelationship.setType(TableRelationshipType.ManyToOne);
        matterTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Joins MatterTypeTable.columnOid to matter_type_id.
        matterTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterTypeTable.columnOid);
        matterTypeRelationship.addForeignKeyColumn(this.columnMatterTypeId);
        addRelationship(matterTypeRelationship);
        
        // 'user' relationship initialization
        userRelationship = new TableRelationship();
        // The owning user link, the last of the three ManyToOne relationships.
        userRelationship.setForeignKeyTable(MatterTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(MATTER_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName("user");
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Joins UserTable.columnOid to user_id; because user_id is nullable, a Matter may have no
        // user.
        userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(this.columnUserId);
        addRelationship(userRelationship);
        
    }
    
    /* Getters for relationships */
    public TableRelationship getMatterLegalFormsRelationship()
    {
        return matterLegalFormsRelationship;
    }
            
    public TableRelationship getMatterContactsRelationship()
    {
        return matterContactsRelationship;
    }
            
    public TableRelationship getMatterFoldersRelationship()
    {
        return matterFoldersRelationship;
    }
            
    public TableRelationship getMatterInterventionsRelationship()
    {
        return matterInterventionsRelationship;
    }
            
    public TableRelationship getMatterTasksRelationship()
    {
        return matterTasksRelationship;
    }
            
    public TableRelationship getMatterJurisprudencesRelationship()
    {
        return matterJurisprudencesRelationship;
    }
            
    public TableRelationship getMatterEventsRelationship()
    {
        return matterEventsRelationship;
    }
            
    public TableRelationship getMatterAnnotationsRelationship()
    {
        return matterAnnotationsRelationship;
    }
            
    public TableRelationship getMatterLawVersionsRelationship()
    {
        return matterLawVersionsRelationship;
    }
            
    public TableRelationship getMatterLawPagesRelationship()
    {
        return matterLawPagesRelationship;
    }
            
    public TableRelationship getMatterStatusRelationship()
    {
        return matterStatusRelationship;
    }
            
    public TableRelationship getMatterTypeRelationship()
    {
        return matterTypeRelationship;
    }
            
    public TableRelationship getUserRelationship()
    {
        return userRelationship;
    }
            
    /**
     * Creates the seventeen column definitions in order and registers each with addColumn. It then
     * stores the version, audit and status columns in inherited fields and adds title as a sort
     * column. Only oid is a non-nullable primary key; every other column is nullable.
     */
    public void initColumns()
    {
        //////////////////////////////////////////////////////////////////////////
        // 'oid' column
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(MATTER_SQL_COLUMN_OID);
        columnOid.setPropertyName(MATTER_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // The primary key is an autoincrementing, non-null integer, so new rows get their id from
        // SQLite.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);
        
        //////////////////////////////////////////////////////////////////////////
        // 'user_id' column
        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(MATTER_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(MATTER_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        // Typed PKInteger/PKINT like the primary key but marked setPk(false), because it holds
        // another table's key; matter_status_id and matter_type_id follow the same pattern.
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        this.addColumn(columnUserId);
        
        //////////////////////////////////////////////////////////////////////////
        // 'title' column
        columnTitle = new DatabaseColumn();
        columnTitle.setSqlName(MATTER_SQL_COLUMN_TITLE);
        columnTitle.setPropertyName(MATTER_PROPERTY_TITLE);
        columnTitle.setLabel("Título");
        columnTitle.setDbType(DatabaseColumnType.Varchar);
        columnTitle.setDbTypeString("VARCHAR");
        columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnTitle.setPk(false);
        columnTitle.setAutoincrement(false);
        columnTitle.setNullable(true);
        columnTitle.setAutoincrement(false);
        this.addColumn(columnTitle);
        
        //////////////////////////////////////////////////////////////////////////
        // 'matter_status_id' column
        columnMatterStatusId = new DatabaseColumn();
        columnMatterStatusId.setSqlName(MATTER_SQL_COLUMN_MATTER_STATUS_ID);
        columnMatterStatusId.setPropertyName(MATTER_PROPERTY_MATTER_STATUS_ID);
        columnMatterStatusId.setLabel("Estado");
        columnMatterStatusId.setDbType(DatabaseColumnType.PKInteger);
        columnMatterStatusId.setDbTypeString("PKINT");
        columnMatterStatusId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMatterStatusId.setPk(false);
        columnMatterStatusId.setAutoincrement(false);
        columnMatterStatusId.setNullable(true);
        columnMatterStatusId.setAutoincrement(false);
        this.addColumn(columnMatterStatusId);
        
        //////////////////////////////////////////////////////////////////////////
        // 'matter_type_id' column
        columnMatterTypeId = new DatabaseColumn();
        columnMatterTypeId.setSqlName(MATTER_SQL_COLUMN_MATTER_TYPE_ID);
        columnMatterTypeId.setPropertyName(MATTER_PROPERTY_MATTER_TYPE_ID);
        columnMatterTypeId.setLabel("Tipo de asunto");
        columnMatterTypeId.setDbType(DatabaseColumnType.PKInteger);
        columnMatterTypeId.setDbTypeString("PKINT");
        columnMatterTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMatterTypeId.setPk(false);
        columnMatterTypeId.setAutoincrement(false);
        columnMatterTypeId.setNullable(true);
        columnMatterTypeId.setAutoincrement(false);
        this.addColumn(columnMatterTypeId);
        
        //////////////////////////////////////////////////////////////////////////
        // 'descripcion' column
        columnDescripcion = new DatabaseColumn();
        columnDescripcion.setSqlName(MATTER_SQL_COLUMN_DESCRIPCION);
        columnDescripcion.setPropertyName(MATTER_PROPERTY_DESCRIPCION);
        columnDescripcion.setLabel("Descripción");
        columnDescripcion.setDbType(DatabaseColumnType.Text);
        columnDescripcion.setDbTypeString("TEXT");
        columnDescripcion.setSqliteType(SqliteDatabaseColumnType.Text);
        columnDescripcion.setPk(false);
        columnDescripcion.setAutoincrement(false);
        columnDescripcion.setNullable(true);
        columnDescripcion.setAutoincrement(false);
        this.addColumn(columnDescripcion);
        
        //////////////////////////////////////////////////////////////////////////
        // 'matter_number' column
        columnMatterNumber = new DatabaseColumn();
        columnMatterNumber.setSqlName(MATTER_SQL_COLUMN_MATTER_NUMBER);
        columnMatterNumber.setPropertyName(MATTER_PROPERTY_MATTER_NUMBER);
        columnMatterNumber.setLabel("Número");
        columnMatterNumber.setDbType(DatabaseColumnType.Varchar);
        columnMatterNumber.setDbTypeString("VARCHAR");
        columnMatterNumber.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnMatterNumber.setPk(false);
        columnMatterNumber.setAutoincrement(false);
        columnMatterNumber.setNullable(true);
        columnMatterNumber.setAutoincrement(false);
        this.addColumn(columnMatterNumber);
        
        //////////////////////////////////////////////////////////////////////////
        // 'offline' column
        columnOffline = new DatabaseColumn();
        columnOffline.setSqlName(MATTER_SQL_COLUMN_OFFLINE);
        columnOffline.setPropertyName(MATTER_PROPERTY_OFFLINE);
        // Label text describes the flag as whether the matter's documents download automatically;
        // the value is stored as a SQLite boolean.
        columnOffline.setLabel("Si los documentos si tienen que descargar automáticamente");
        columnOffline.setDbType(DatabaseColumnType.Boolean);
        columnOffline.setDbTypeString("BOOLEAN");
        columnOffline.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnOffline.setPk(false);
        columnOffline.setAutoincrement(false);
        columnOffline.setNullable(true);
        columnOffline.setAutoincrement(false);
        this.addColumn(columnOffline);
        
        //////////////////////////////////////////////////////////////////////////
        // 'notes' column
        columnNotes = new DatabaseColumn();
        columnNotes.setSqlName(MATTER_SQL_COLUMN_NOTES);
        columnNotes.setPropertyName(MATTER_PROPERTY_NOTES);
        columnNotes.setLabel("Notas");
        columnNotes.setDbType(DatabaseColumnType.Text);
        columnNotes.setDbTypeString("TEXT");
        columnNotes.setSqliteType(SqliteDatabaseColumnType.Text);
        columnNotes.setPk(false);
        columnNotes.setAutoincrement(false);
        columnNotes.setNullable(true);
        columnNotes.setAutoincrement(false);
        this.addColumn(columnNotes);
        
        //////////////////////////////////////////////////////////////////////////
        // 'status' column
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(MATTER_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(MATTER_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // Stored as a char column but tagged with the dbTypeString 'STATUS' instead of the plain
        // type name used by ordinary columns.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);
        
        //////////////////////////////////////////////////////////////////////////
        // 'useralta' column
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(MATTER_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(MATTER_PROPERTY_USERALTA);
        columnUseralta.setLabel("Useralta");
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        // The three audit-user columns hold integers like keys but carry their own dbTypeString
        // tags: USER_ALTA here, then USER_MOD and USER_BAJA.
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);
        
        //////////////////////////////////////////////////////////////////////////
        // 'usermod' column
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(MATTER_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(MATTER_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usermod");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);
        
        //////////////////////////////////////////////////////////////////////////
        // 'userbaja' column
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(MATTER_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(MATTER_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);
        
        //////////////////////////////////////////////////////////////////////////
        // 'fechaalta' column
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(MATTER_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(MATTER_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fechaalta");
        columnFechaalta.setDbType(DatabaseColumnType.Integer);
        // The date columns are integer-typed, tagged CREATION_DATE, MODIFICATION_DATE and
        // DELETION_DATE.
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);
        
        //////////////////////////////////////////////////////////////////////////
        // 'fechamod' column
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(MATTER_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(MATTER_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fechamod");
        columnFechamod.setDbType(DatabaseColumnType.Integer);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);
        
        //////////////////////////////////////////////////////////////////////////
        // 'fechabaja' column
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(MATTER_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(MATTER_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);
        
        //////////////////////////////////////////////////////////////////////////
        // 'sin_version' column
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(MATTER_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(MATTER_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        // Tagged 'VERSION' and assigned to versionColumn just below.
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);
        
        // These assignments plug the special-purpose columns into fields inherited from BaseTable;
        // they need the column objects created above, so they come last.
        this.versionColumn = columnSinVersion;

        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        // The finders below filter on the status column through getStatusColumn(), excluding rows
        // whose value is 'D'.
        this.statusColumn = columnStatus;
        
        // Adds title to the inherited sortColumns list with the flag true; findOneWithColumn and
        // findWithColumn append getOrderByPart() to their SQL.
        this.sortColumns.add(new SortColumn(columnTitle, true));
    }
    
    /**
     * Returns null instead of an object when cursorHasPrimaryKeyAndAlias rejects the cursor, so
     * callers that collect rows can receive null entries.
     */
    public Matter buildObjectFromNativeQueryCursor(Cursor cursor)
    {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor))
        {
            return null;
        }
        
        // Build object from the rows
        Matter current = (Matter)createNewObject();
        // Reads from the row the cursor currently points at; the caller must have positioned it,
        // for example with moveToNext.
        this.fillObjectWithNativeQueryCursor(current, cursor);
        return current;
    }    
    
    /**
     * The same as buildObjectFromNativeQueryCursor, but the alias is passed to both the key check
     * and the fill.
     */
    public Matter buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
    {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
        {
            return null;
        }
        
        // Build object from the rows
        Matter current = (Matter)createNewObject();
        this.fillObjectWithNativeQueryCursor(current, cursor, alias);
        return current;
    }
    
    /**
     * Returns the first non-deleted row whose column equals value, in getOrderByPart() order, or
     * null when no row matches. Exceptions are not caught here, unlike findWithColumn.
     */
    public Matter findOneWithColumn(DatabaseColumn dc, Object value)
    {
        // With dc = columnTitle the text becomes "SELECT * FROM matter WHERE title = ? AND status
        // != 'D' " followed by the order part. Only the value is bound; the column names are
        // inserted into the text directly.
        String stringQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, dc.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // The value is bound as its toString() text, so a null value throws NullPointerException
        // before any query runs.
        Cursor cursor = this.database.executeSelect(stringQuery, new String[] {value.toString()});
        try
        {
            // The loop body returns on its first pass, so it acts as an if; at most one row is
            // turned into an object.
            while (cursor.moveToNext())
            {
                return this.buildObjectFromNativeQueryCursor(cursor);
            }
            // Reached only when the cursor has no rows.
            return null;
        }
        finally
        {
            // The finally block also runs after the return inside the loop, so the cursor is
            // closed on every path that got past executeSelect.
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }
    
    /**
     * Returns all non-deleted rows matching the column value, using the same SQL as
     * findOneWithColumn. An empty result gives an empty list, while an exception inside the loop
     * gives null.
     */
    public ArrayList<Matter> findWithColumn(DatabaseColumn dc, Object value)
    {
        ArrayList<Matter> result = new ArrayList<Matter>();
        String stringQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, dc.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // executeSelect runs outside the try, so an exception it throws propagates instead of
        // producing null.
        Cursor cursor = this.database.executeSelect(stringQuery, new String[] {value.toString()});
        try
        {
            while (cursor.moveToNext())
            {
                // buildObjectFromNativeQueryCursor may return null, and such nulls are added to
                // the list as they are.
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception exception) {
            // Any failure while reading rows turns into null, so callers must tell null apart from
            // an empty list.
            return null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        
        return result;
    }

    /**
     * Runs the caller's SQL exactly as given, with no bound parameters, no status filter and no
     * added ordering; each row becomes a Matter the same way as in findWithColumn.
     */
    public ArrayList<Matter> findWithNativeSql(String sql)
    {
        ArrayList<Matter> result = new ArrayList<Matter>();
        Cursor cursor = this.database.executeSelect(sql);
        try
        {
            while (cursor.moveToNext())
            {
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception exception) {
            // As in findWithColumn, a failure while reading rows returns null rather than a
            // partial list.
            return null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        
        return result;
    }
    
    /**
     * The inherited fillArrayObjectsWithCriteria runs the criteria and appends the results to the
     * new list.
     */
    public ArrayList<Matter> findWithCriteria(Criteria criteria)
    {
        ArrayList<Matter> result = new ArrayList<Matter>();
        
        this.fillArrayObjectsWithCriteria(criteria, result);
        
        return result;
    }
    
    /**
     * Builds no query itself; it returns a list that keeps the criteria and this table for
     * MDFCriteriaLazyArrayList to use.
     */
    public MDFCriteriaLazyArrayList<Matter> findWithCriteriaLazy(Criteria criteria)
    {
        MDFCriteriaLazyArrayList<Matter> result = new MDFCriteriaLazyArrayList<Matter>(criteria, this);
        
        return result;
    }
    
    public ArrayList<Matter> findAll()
    {
        ArrayList<Matter> result = new ArrayList<Matter>();
        
        // A Criteria built from only this table carries no extra conditions of its own.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, result);
        
        return result;
    }
    
    /**
     * Loads every match into a list and returns element 0, or null when the list is empty; no row
     * limit is applied here, so a broad criteria still builds every matching object.
     */
    public Matter findOneWithCriteria(Criteria criteria)
    {
        ArrayList<Matter> result = new ArrayList<Matter>();
        
        this.fillArrayObjectsWithCriteria(criteria, result);
        
        if (result.size() > 0)
        {
            return result.get(0);
        }
        
        return null;
    }
    
}
