/*
 * Describes the law_version SQLite table to the mdf framework and turns its rows into LawVersion
 * objects. The constructor sets the table names and the read sync mode. initColumns builds the
 * nineteen column descriptors and assigns the version, created, modified, deleted and status
 * roles. initRelationships uses those descriptors to link this table to the page, matter, user and
 * download tables, and to the law table. The column and native-SQL finders map each cursor row
 * through buildObjectFromNativeQueryCursor, while the Criteria finders hand the row filling to the
 * base class.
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
 * Declared abstract, so only subclasses are instantiated; inside initRelationships this table is
 * referred to through LawVersionTable.getCurrent() rather than this.
 */
public abstract class BaseLawVersionTable extends BaseTable {

    /**
     * Object-side property names, handed to setPropertyName in initColumns; each equals its SQL
     * column name below except oid, whose SQL column is id.
     */
    public static final String LAWVERSION_PROPERTY_OID = "oid";
    public static final String LAWVERSION_PROPERTY_LAW_ID = "law_id";
    public static final String LAWVERSION_PROPERTY_TITLE = "title";
    public static final String LAWVERSION_PROPERTY_PUBLISHED_AT = "published_at";
    public static final String LAWVERSION_PROPERTY_ACTIVE = "active";
    public static final String LAWVERSION_PROPERTY_REFERENCE = "reference";
    public static final String LAWVERSION_PROPERTY_UPDATED_BY = "updated_by";
    public static final String LAWVERSION_PROPERTY_UPDATED_SUMMARY = "updated_summary";
    public static final String LAWVERSION_PROPERTY_PAGES = "pages";
    public static final String LAWVERSION_PROPERTY_URL = "url";
    public static final String LAWVERSION_PROPERTY_URL_HELPER = "url_helper";
    public static final String LAWVERSION_PROPERTY_STATUS = "status";
    public static final String LAWVERSION_PROPERTY_USERALTA = "useralta";
    public static final String LAWVERSION_PROPERTY_USERMOD = "usermod";
    public static final String LAWVERSION_PROPERTY_USERBAJA = "userbaja";
    public static final String LAWVERSION_PROPERTY_FECHAALTA = "fechaalta";
    public static final String LAWVERSION_PROPERTY_FECHAMOD = "fechamod";
    public static final String LAWVERSION_PROPERTY_FECHABAJA = "fechabaja";
    public static final String LAWVERSION_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * SQL column names handed to setSqlName; findOneWithColumn and findWithColumn read them back
     * through getSqlName() and paste them into their SELECT text, so a change here changes the
     * generated SQL.
     */
    static public final String LAWVERSION_SQL_COLUMN_OID = "id";
    static public final String LAWVERSION_SQL_COLUMN_LAW_ID = "law_id";
    static public final String LAWVERSION_SQL_COLUMN_TITLE = "title";
    static public final String LAWVERSION_SQL_COLUMN_PUBLISHED_AT = "published_at";
    static public final String LAWVERSION_SQL_COLUMN_ACTIVE = "active";
    static public final String LAWVERSION_SQL_COLUMN_REFERENCE = "reference";
    static public final String LAWVERSION_SQL_COLUMN_UPDATED_BY = "updated_by";
    static public final String LAWVERSION_SQL_COLUMN_UPDATED_SUMMARY = "updated_summary";
    static public final String LAWVERSION_SQL_COLUMN_PAGES = "pages";
    static public final String LAWVERSION_SQL_COLUMN_URL = "url";
    static public final String LAWVERSION_SQL_COLUMN_URL_HELPER = "url_helper";
    static public final String LAWVERSION_SQL_COLUMN_STATUS = "status";
    static public final String LAWVERSION_SQL_COLUMN_USERALTA = "useralta";
    static public final String LAWVERSION_SQL_COLUMN_USERMOD = "usermod";
    static public final String LAWVERSION_SQL_COLUMN_USERBAJA = "userbaja";
    static public final String LAWVERSION_SQL_COLUMN_FECHAALTA = "fechaalta";
    static public final String LAWVERSION_SQL_COLUMN_FECHAMOD = "fechamod";
    static public final String LAWVERSION_SQL_COLUMN_FECHABAJA = "fechabaja";
    static public final String LAWVERSION_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Database Related
     **/
    static final public String LAWVERSION_SQL_TABLE_NAME = "law_version";
    /**
     * The SQL table name above is pasted directly into the SELECT text of the column finders,
     * while this logical name is what the constructor stores in name.
     */
    static final public String LAWVERSION_TABLE_NAME = "LawVersion";

    /**
     * Database
     **/
    public DatabaseColumn columnOid;
    /**
     * Column descriptors stay null until initColumns runs; initRelationships passes columnOid and
     * columnLawId to the relationships, so initColumns must have run on this table first.
     */
    public DatabaseColumn columnLawId;
    public DatabaseColumn columnTitle;
    public DatabaseColumn columnPublishedAt;
    public DatabaseColumn columnActive;
    public DatabaseColumn columnReference;
    public DatabaseColumn columnUpdatedBy;
    public DatabaseColumn columnUpdatedSummary;
    public DatabaseColumn columnPages;
    public DatabaseColumn columnUrl;
    public DatabaseColumn columnUrlHelper;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
    /**
     * Relationship names given to setName in initRelationships; four describe child tables
     * pointing at a law version and the last describes the parent law.
     */
    static public final String LAWVERSION_LAWPAGES_RELATIONSHIP_NAME = "lawPages";
    static public final String LAWVERSION_MATTERLAWVERSIONS_RELATIONSHIP_NAME = "matterLawVersions";
    static public final String LAWVERSION_USERLAWVERSIONS_RELATIONSHIP_NAME = "userLawVersions";
    static public final String LAWVERSION_USERDOWNLOADLAWVERSIONS_RELATIONSHIP_NAME = "userDownloadLawVersions";
    static public final String LAWVERSION_LAW_RELATIONSHIP_NAME = "law";
    /**
     * Relationship objects stay null until initRelationships runs, so the getters below return
     * null before that call.
     */
    protected TableRelationship lawPagesRelationship;
    protected TableRelationship matterLawVersionsRelationship;
    protected TableRelationship userLawVersionsRelationship;
    protected TableRelationship userDownloadLawVersionsRelationship;
    protected TableRelationship lawRelationship;

    /**
     * Only sets identity and sync settings; columns and relationships are added later by
     * initColumns and initRelationships, not here.
     */
    public BaseLawVersionTable() {
        super();
        this.name = LAWVERSION_TABLE_NAME;
        this.sqlTableName = LAWVERSION_SQL_TABLE_NAME;
        this.label = "Versión ley";
        // Sync mode is set to TableSyncModeRead; together with setSync(false) on the two URL
        // columns, this is the only sync configuration shown for this table.
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }


    /**
     * Factory used by both cursor builders below, so every row-mapped object starts as a fresh
     * LawVersion before its fields are filled.
     */
    public LawVersion createNewObject() {
        LawVersion newLawVersion = new LawVersion();
        return newLawVersion;
    }

    /**
     * Relationships
     */
    public void initRelationships() {
        {
            // Each relationship is built the same way: set both table ends, name and inverse name,
            // type and cascade, then pair one primary-key column with one foreign-key column
            // before registering it with addRelationship.
            lawPagesRelationship = new TableRelationship();
            // The foreign-key table is the side holding the column that points back; here law_page
            // rows point at a law version, so this table is the primary-key side.
            lawPagesRelationship.setForeignKeyTable(LawPageTable.getCurrent());
            lawPagesRelationship.setPrimaryKeyTable(LawVersionTable.getCurrent());
            lawPagesRelationship.setName(LAWVERSION_LAWPAGES_RELATIONSHIP_NAME);
            lawPagesRelationship.setInverseName("lawVersion");
            lawPagesRelationship.setType(TableRelationshipType.OneToMany);
            lawPagesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            // This table's id column is paired with the law page table's columnLawVersionId; the
            // cast makes this.database a BaseRalbeVikDatabase or throws ClassCastException, and
            // the law page table's columns must already exist or a null column is added.
            lawPagesRelationship.addPrimaryKeyColumn(this.columnOid);
            lawPagesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) this.database).lawPageTable.columnLawVersionId);
            this.addRelationship(lawPagesRelationship);

            // Same OneToMany pattern for matter_law_version rows, using their columnLawVersionId
            // and the inverse name lawVersion.
            matterLawVersionsRelationship = new TableRelationship();
            matterLawVersionsRelationship.setForeignKeyTable(MatterLawVersionTable.getCurrent());
            matterLawVersionsRelationship.setPrimaryKeyTable(LawVersionTable.getCurrent());
            matterLawVersionsRelationship.setName(LAWVERSION_MATTERLAWVERSIONS_RELATIONSHIP_NAME);
            matterLawVersionsRelationship.setInverseName("lawVersion");
            matterLawVersionsRelationship.setType(TableRelationshipType.OneToMany);
            matterLawVersionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            matterLawVersionsRelationship.addPrimaryKeyColumn(this.columnOid);
            matterLawVersionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) this.database).matterLawVersionTable.columnLawVersionId);
            this.addRelationship(matterLawVersionsRelationship);

            // Same OneToMany pattern for user law version rows, again keyed on this table's id
            // column.
            userLawVersionsRelationship = new TableRelationship();
            userLawVersionsRelationship.setForeignKeyTable(UserLawVersionTable.getCurrent());
            userLawVersionsRelationship.setPrimaryKeyTable(LawVersionTable.getCurrent());
            userLawVersionsRelationship.setName(LAWVERSION_USERLAWVERSIONS_RELATIONSHIP_NAME);
            userLawVersionsRelationship.setInverseName("lawVersion");
            userLawVersionsRelationship.setType(TableRelationshipType.OneToMany);
            userLawVersionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            userLawVersionsRelationship.addPrimaryKeyColumn(this.columnOid);
            userLawVersionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) this.database).userLawVersionTable.columnLawVersionId);
            this.addRelationship(userLawVersionsRelationship);

            // Same OneToMany pattern for user download law version rows; every relationship in
            // this method uses CascadeTypeNoAction.
            userDownloadLawVersionsRelationship = new TableRelationship();
            userDownloadLawVersionsRelationship.setForeignKeyTable(UserDownloadLawVersionTable.getCurrent());
            userDownloadLawVersionsRelationship.setPrimaryKeyTable(LawVersionTable.getCurrent());
            userDownloadLawVersionsRelationship.setName(LAWVERSION_USERDOWNLOADLAWVERSIONS_RELATIONSHIP_NAME);
            userDownloadLawVersionsRelationship.setInverseName("lawVersion");
            userDownloadLawVersionsRelationship.setType(TableRelationshipType.OneToMany);
            userDownloadLawVersionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            userDownloadLawVersionsRelationship.addPrimaryKeyColumn(this.columnOid);
            userDownloadLawVersionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) this.database).userDownloadLawVersionTable.columnLawVersionId);
            this.addRelationship(userDownloadLawVersionsRelationship);

            // Unlike the four above, this table is the foreign-key side: many law versions point
            // at one law through law_id, so the ends and the ManyToOne type are reversed.
            lawRelationship = new TableRelationship();
            lawRelationship.setForeignKeyTable(LawVersionTable.getCurrent());
            lawRelationship.setPrimaryKeyTable(LawTable.getCurrent());
            lawRelationship.setName(LAWVERSION_LAW_RELATIONSHIP_NAME);
            lawRelationship.setInverseName("law");
            lawRelationship.setType(TableRelationshipType.ManyToOne);
            lawRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            // The primary-key column comes from the law table held by the database, and the
            // foreign-key column is this table's columnLawId, so both tables' initColumns must
            // have run.
            lawRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) this.database).lawTable.columnOid);
            lawRelationship.addForeignKeyColumn(this.columnLawId);
            this.addRelationship(lawRelationship);

        }
    }

    /**
     * Getters expose the relationship objects created in initRelationships and return null if it
     * has not run.
     */
    public TableRelationship getLawPagesRelationship() {
        return lawPagesRelationship;
    }

    public TableRelationship getMatterLawVersionsRelationship() {
        return matterLawVersionsRelationship;
    }

    public TableRelationship getUserLawVersionsRelationship() {
        return userLawVersionsRelationship;
    }

    public TableRelationship getUserDownloadLawVersionsRelationship() {
        return userDownloadLawVersionsRelationship;
    }

    public TableRelationship getLawRelationship() {
        return lawRelationship;
    }

    /**
     * Columns
     */
    public void initColumns() {
        {
            // The id column is the only primary key and the only autoincrement, non-nullable
            // column; every other column below is nullable and not a key.
            columnOid = new DatabaseColumn();
            columnOid.setSqlName(LAWVERSION_SQL_COLUMN_OID);
            columnOid.setPropertyName(LAWVERSION_PROPERTY_OID);
            columnOid.setLabel("Oid");
            columnOid.setDbType(DatabaseColumnType.PKInteger);
            columnOid.setDbTypeString("PKINT");
            columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnOid.setPk(true);
            columnOid.setNullable(false);
            columnOid.setAutoincrement(true);
            this.addColumn(columnOid);
            // law_id shares the PKInteger type with the id column but is not a key; it is the
            // foreign-key column of lawRelationship.
            columnLawId = new DatabaseColumn();
            columnLawId.setSqlName(LAWVERSION_SQL_COLUMN_LAW_ID);
            columnLawId.setPropertyName(LAWVERSION_PROPERTY_LAW_ID);
            columnLawId.setLabel("Ley");
            columnLawId.setDbType(DatabaseColumnType.PKInteger);
            columnLawId.setDbTypeString("PKINT");
            columnLawId.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnLawId.setPk(false);
            columnLawId.setAutoincrement(false);
            columnLawId.setNullable(true);
            columnLawId.setAutoincrement(false);
            this.addColumn(columnLawId);
            columnTitle = new DatabaseColumn();
            columnTitle.setSqlName(LAWVERSION_SQL_COLUMN_TITLE);
            columnTitle.setPropertyName(LAWVERSION_PROPERTY_TITLE);
            columnTitle.setLabel("Título");
            columnTitle.setDbType(DatabaseColumnType.Varchar);
            columnTitle.setDbTypeString("VARCHAR");
            columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
            columnTitle.setPk(false);
            columnTitle.setAutoincrement(false);
            columnTitle.setNullable(true);
            columnTitle.setAutoincrement(false);
            this.addColumn(columnTitle);
            // Declared with the DATE type but stored with the SQLite Integer type, and it is also
            // the column the table sorts by at the end of initColumns.
            columnPublishedAt = new DatabaseColumn();
            columnPublishedAt.setSqlName(LAWVERSION_SQL_COLUMN_PUBLISHED_AT);
            columnPublishedAt.setPropertyName(LAWVERSION_PROPERTY_PUBLISHED_AT);
            columnPublishedAt.setLabel("Fecha publicación");
            columnPublishedAt.setDbType(DatabaseColumnType.Date);
            columnPublishedAt.setDbTypeString("DATE");
            columnPublishedAt.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnPublishedAt.setPk(false);
            columnPublishedAt.setAutoincrement(false);
            columnPublishedAt.setNullable(true);
            columnPublishedAt.setAutoincrement(false);
            this.addColumn(columnPublishedAt);
            // BOOLEAN column mapped to the SQLite Bool type.
            columnActive = new DatabaseColumn();
            columnActive.setSqlName(LAWVERSION_SQL_COLUMN_ACTIVE);
            columnActive.setPropertyName(LAWVERSION_PROPERTY_ACTIVE);
            columnActive.setLabel("Activo");
            columnActive.setDbType(DatabaseColumnType.Boolean);
            columnActive.setDbTypeString("BOOLEAN");
            columnActive.setSqliteType(SqliteDatabaseColumnType.Bool);
            columnActive.setPk(false);
            columnActive.setAutoincrement(false);
            columnActive.setNullable(true);
            columnActive.setAutoincrement(false);
            this.addColumn(columnActive);
            columnReference = new DatabaseColumn();
            columnReference.setSqlName(LAWVERSION_SQL_COLUMN_REFERENCE);
            columnReference.setPropertyName(LAWVERSION_PROPERTY_REFERENCE);
            columnReference.setLabel("Referencia (como un subtítulo)");
            columnReference.setDbType(DatabaseColumnType.Varchar);
            columnReference.setDbTypeString("VARCHAR");
            columnReference.setSqliteType(SqliteDatabaseColumnType.Varchar);
            columnReference.setPk(false);
            columnReference.setAutoincrement(false);
            columnReference.setNullable(true);
            columnReference.setAutoincrement(false);
            this.addColumn(columnReference);
            columnUpdatedBy = new DatabaseColumn();
            columnUpdatedBy.setSqlName(LAWVERSION_SQL_COLUMN_UPDATED_BY);
            columnUpdatedBy.setPropertyName(LAWVERSION_PROPERTY_UPDATED_BY);
            columnUpdatedBy.setLabel("Actualizado por qué ley");
            columnUpdatedBy.setDbType(DatabaseColumnType.Varchar);
            columnUpdatedBy.setDbTypeString("VARCHAR");
            columnUpdatedBy.setSqliteType(SqliteDatabaseColumnType.Varchar);
            columnUpdatedBy.setPk(false);
            columnUpdatedBy.setAutoincrement(false);
            columnUpdatedBy.setNullable(true);
            columnUpdatedBy.setAutoincrement(false);
            this.addColumn(columnUpdatedBy);
            columnUpdatedSummary = new DatabaseColumn();
            columnUpdatedSummary.setSqlName(LAWVERSION_SQL_COLUMN_UPDATED_SUMMARY);
            columnUpdatedSummary.setPropertyName(LAWVERSION_PROPERTY_UPDATED_SUMMARY);
            columnUpdatedSummary.setLabel("Resumen actualización");
            columnUpdatedSummary.setDbType(DatabaseColumnType.Varchar);
            columnUpdatedSummary.setDbTypeString("VARCHAR");
            columnUpdatedSummary.setSqliteType(SqliteDatabaseColumnType.Varchar);
            columnUpdatedSummary.setPk(false);
            columnUpdatedSummary.setAutoincrement(false);
            columnUpdatedSummary.setNullable(true);
            columnUpdatedSummary.setAutoincrement(false);
            this.addColumn(columnUpdatedSummary);
            // Plain integer page count, separate from the lawPages relationship rows.
            columnPages = new DatabaseColumn();
            columnPages.setSqlName(LAWVERSION_SQL_COLUMN_PAGES);
            columnPages.setPropertyName(LAWVERSION_PROPERTY_PAGES);
            columnPages.setLabel("Paginas");
            columnPages.setDbType(DatabaseColumnType.Integer);
            columnPages.setDbTypeString("INTEGER");
            columnPages.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnPages.setPk(false);
            columnPages.setAutoincrement(false);
            columnPages.setNullable(true);
            columnPages.setAutoincrement(false);
            this.addColumn(columnPages);
            columnUrl = new DatabaseColumn();
            columnUrl.setSqlName(LAWVERSION_SQL_COLUMN_URL);
            columnUrl.setPropertyName(LAWVERSION_PROPERTY_URL);
            columnUrl.setLabel("URL");
            columnUrl.setDbType(DatabaseColumnType.Varchar);
            columnUrl.setDbTypeString("VARCHAR");
            columnUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
            // url is excluded from sync, and hasNotSyncColumns is raised so the table records that
            // at least one column is not synced; url_helper below repeats both steps.
            columnUrl.setSync(false);
            hasNotSyncColumns = true;
            columnUrl.setPk(false);
            columnUrl.setAutoincrement(false);
            columnUrl.setNullable(true);
            columnUrl.setAutoincrement(false);
            this.addColumn(columnUrl);
            columnUrlHelper = new DatabaseColumn();
            columnUrlHelper.setSqlName(LAWVERSION_SQL_COLUMN_URL_HELPER);
            columnUrlHelper.setPropertyName(LAWVERSION_PROPERTY_URL_HELPER);
            columnUrlHelper.setLabel("URL Helper");
            columnUrlHelper.setDbType(DatabaseColumnType.Varchar);
            columnUrlHelper.setDbTypeString("VARCHAR");
            columnUrlHelper.setSqliteType(SqliteDatabaseColumnType.Varchar);
            columnUrlHelper.setSync(false);
            hasNotSyncColumns = true;
            columnUrlHelper.setPk(false);
            columnUrlHelper.setAutoincrement(false);
            columnUrlHelper.setNullable(true);
            columnUrlHelper.setAutoincrement(false);
            this.addColumn(columnUrlHelper);
            // status holds a Char value; it becomes statusColumn, and the column finders use it to
            // skip rows whose status is D.
            columnStatus = new DatabaseColumn();
            columnStatus.setSqlName(LAWVERSION_SQL_COLUMN_STATUS);
            columnStatus.setPropertyName(LAWVERSION_PROPERTY_STATUS);
            columnStatus.setLabel("Status");
            columnStatus.setDbType(DatabaseColumnType.Char);
            columnStatus.setDbTypeString("STATUS");
            columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
            columnStatus.setPk(false);
            columnStatus.setAutoincrement(false);
            columnStatus.setNullable(true);
            columnStatus.setAutoincrement(false);
            this.addColumn(columnStatus);
            // The three user columns share the PKInteger type but carry distinct type tags
            // USER_ALTA, USER_MOD and USER_BAJA in place of PKINT.
            columnUseralta = new DatabaseColumn();
            columnUseralta.setSqlName(LAWVERSION_SQL_COLUMN_USERALTA);
            columnUseralta.setPropertyName(LAWVERSION_PROPERTY_USERALTA);
            columnUseralta.setLabel("Useralta");
            columnUseralta.setDbType(DatabaseColumnType.PKInteger);
            columnUseralta.setDbTypeString("USER_ALTA");
            columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnUseralta.setPk(false);
            columnUseralta.setAutoincrement(false);
            columnUseralta.setNullable(true);
            columnUseralta.setAutoincrement(false);
            this.addColumn(columnUseralta);
            columnUsermod = new DatabaseColumn();
            columnUsermod.setSqlName(LAWVERSION_SQL_COLUMN_USERMOD);
            columnUsermod.setPropertyName(LAWVERSION_PROPERTY_USERMOD);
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
            columnUserbaja.setSqlName(LAWVERSION_SQL_COLUMN_USERBAJA);
            columnUserbaja.setPropertyName(LAWVERSION_PROPERTY_USERBAJA);
            columnUserbaja.setLabel("Userbaja");
            columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
            columnUserbaja.setDbTypeString("USER_BAJA");
            columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnUserbaja.setPk(false);
            columnUserbaja.setAutoincrement(false);
            columnUserbaja.setNullable(true);
            columnUserbaja.setAutoincrement(false);
            this.addColumn(columnUserbaja);
            // The three date columns are Integer in both type settings and are distinguished only
            // by their tags CREATION_DATE, MODIFICATION_DATE and DELETION_DATE; they take the
            // created, modified and deleted roles after this block.
            columnFechaalta = new DatabaseColumn();
            columnFechaalta.setSqlName(LAWVERSION_SQL_COLUMN_FECHAALTA);
            columnFechaalta.setPropertyName(LAWVERSION_PROPERTY_FECHAALTA);
            columnFechaalta.setLabel("Fechaalta");
            columnFechaalta.setDbType(DatabaseColumnType.Integer);
            columnFechaalta.setDbTypeString("CREATION_DATE");
            columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnFechaalta.setPk(false);
            columnFechaalta.setAutoincrement(false);
            columnFechaalta.setNullable(true);
            columnFechaalta.setAutoincrement(false);
            this.addColumn(columnFechaalta);
            columnFechamod = new DatabaseColumn();
            columnFechamod.setSqlName(LAWVERSION_SQL_COLUMN_FECHAMOD);
            columnFechamod.setPropertyName(LAWVERSION_PROPERTY_FECHAMOD);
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
            columnFechabaja.setSqlName(LAWVERSION_SQL_COLUMN_FECHABAJA);
            columnFechabaja.setPropertyName(LAWVERSION_PROPERTY_FECHABAJA);
            columnFechabaja.setLabel("Fechabaja");
            columnFechabaja.setDbType(DatabaseColumnType.Integer);
            columnFechabaja.setDbTypeString("DELETION_DATE");
            columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnFechabaja.setPk(false);
            columnFechabaja.setAutoincrement(false);
            columnFechabaja.setNullable(true);
            columnFechabaja.setAutoincrement(false);
            this.addColumn(columnFechabaja);
            // sin_version is tagged VERSION and becomes versionColumn below.
            columnSinVersion = new DatabaseColumn();
            columnSinVersion.setSqlName(LAWVERSION_SQL_COLUMN_SIN_VERSION);
            columnSinVersion.setPropertyName(LAWVERSION_PROPERTY_SIN_VERSION);
            columnSinVersion.setLabel("Sin_version");
            columnSinVersion.setDbType(DatabaseColumnType.Integer);
            columnSinVersion.setDbTypeString("VERSION");
            columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnSinVersion.setPk(false);
            columnSinVersion.setAutoincrement(false);
            columnSinVersion.setNullable(true);
            columnSinVersion.setAutoincrement(false);
            this.addColumn(columnSinVersion);
        }
        // Role assignments must follow the block above, because the fields hold null until their
        // descriptors are created there.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
        // published_at is added as the only sort column shown, with the flag false; the column
        // finders append getOrderByPart() to their SQL.
        this.sortColumns.add(new SortColumn(this.columnPublishedAt, false));
    }

    /**
     * Returns null rather than an object when the cursor lacks the primary key for this table, so
     * callers iterating rows can receive null entries.
     */
    public LawVersion buildObjectFromNativeQueryCursor(Cursor _cursor) {
        if (!this.cursorHasPrimaryKeyAndAlias(_cursor)) {
            return null;
        }
        LawVersion lawVersion = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(lawVersion, _cursor);
        return lawVersion;
    }

    /**
     * Same as the method above, but checks and reads the columns under the given alias, for
     * queries that join tables and prefix their columns.
     */
    public LawVersion buildObjectFromNativeQueryCursorAndAlias(Cursor _cursor, String _alias) {
        if (!this.cursorHasPrimaryKeyAndAlias(_cursor, _alias)) {
            return null;
        }
        LawVersion lawVersion = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(lawVersion, _cursor, _alias);
        return lawVersion;
    }

    /**
     * Returns the first non-D row where the given column equals _value, in the order given by
     * getOrderByPart(), or null when nothing matches.
     */
    public LawVersion findOneWithColumn(DatabaseColumn _column, Object _value) {
        // The column and table names are pasted in and only the value is bound; for example
        // findOneWithColumn(columnLawId, 7) produces SELECT * FROM law_version WHERE law_id = ?
        // AND status != 'D' followed by the order part, with the argument "7".
        String sqlString = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                _column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());
        // The value is bound as its toString() text, so callers must pass a non-null value.
        String[] arguments = new String[]{_value.toString()};
        Cursor cursor = this.database.executeSelect(sqlString, arguments);
        try {
            // The loop body returns on the first row, so at most one object is built and the rest
            // of the cursor is ignored.
            while (cursor.moveToNext()) {
                LawVersion lawVersion = this.buildObjectFromNativeQueryCursor(cursor);
                return lawVersion;
            }
        } finally {
            // Runs on the early return inside the loop as well, so the cursor is closed whether or
            // not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only when the cursor had no rows.
        return null;
    }

    /**
     * Uses the same SQL and binding as findOneWithColumn but collects every matching row; no match
     * gives an empty list, not null.
     */
    public ArrayList<LawVersion> findWithColumn(DatabaseColumn _column, Object value) {
        ArrayList<LawVersion> resultsArrayList = new ArrayList<LawVersion>();
        String sqlString = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                _column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());
        String[] arguments = new String[]{value.toString()};
        Cursor cursor = this.database.executeSelect(sqlString, arguments);
        try {
            while (cursor.moveToNext()) {
                LawVersion lawVersion = this.buildObjectFromNativeQueryCursor(cursor);
                // A row whose cursor check fails adds a null element, so the list can hold nulls.
                resultsArrayList.add(lawVersion);
            }
        } catch (Exception e) {
            // Any exception while reading rows discards the partial list and returns null, so
            // callers must tell null (failure) apart from an empty list (no match).
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultsArrayList;
    }


    /**
     * The SQL string runs exactly as given, with no D-status filter or order part added, and each
     * row must carry this table's primary key to become an object; exceptions return null as in
     * findWithColumn.
     */
    public ArrayList<LawVersion> findWithNativeSql(String _sqlString) {
        ArrayList<LawVersion> resultsArrayList = new ArrayList<LawVersion>();
        Cursor cursor = this.database.executeSelect(_sqlString);
        try {
            while (cursor.moveToNext()) {
                LawVersion lawVersion = this.buildObjectFromNativeQueryCursor(cursor);
                resultsArrayList.add(lawVersion);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultsArrayList;
    }

    /**
     * Filling is left to the base class through fillArrayObjectsWithCriteria; the list is returned
     * even when nothing was added.
     */
    public ArrayList<LawVersion> findWithCriteria(Criteria _criteria) {
        ArrayList<LawVersion> resultsArrayList = new ArrayList<LawVersion>();
        this.fillArrayObjectsWithCriteria(_criteria, resultsArrayList);
        return resultsArrayList;
    }

    /**
     * Returns a list bound to the criteria and this table without running a query here; when rows
     * are loaded depends on MDFCriteriaLazyArrayList.
     */
    public MDFCriteriaLazyArrayList<LawVersion> findWithCriteriaLazy(Criteria _criteria) {
        MDFCriteriaLazyArrayList<LawVersion> resultsArrayList = new MDFCriteriaLazyArrayList<LawVersion>(_criteria, this);
        return resultsArrayList;
    }

    /**
     * Uses a Criteria created for this table with no conditions added, so any filtering or
     * ordering comes from the Criteria and base-class defaults.
     */
    public ArrayList<LawVersion> findAll() {
        ArrayList<LawVersion> resultsArrayList = new ArrayList<LawVersion>();
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, resultsArrayList);
        return resultsArrayList;
    }

    /**
     * Loads every match into a list and returns the first, or null when the list is empty; for
     * three matches, the one at index 0 is returned and the other two are discarded.
     */
    public LawVersion findOneWithCriteria(Criteria _criteria) {
        ArrayList<LawVersion> resultsArrayList = new ArrayList<LawVersion>();
        this.fillArrayObjectsWithCriteria(_criteria, resultsArrayList);
        return resultsArrayList.size() > 0 ? resultsArrayList.get(0) : null;
    }

}
