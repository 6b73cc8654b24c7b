/*
 * Describes, for the mdf BaseTable framework, a SQLite table that links a user to a law version
 * with a download date, a status, audit columns and a version number, and reads its rows back as
 * UserDownloadLawVersion objects. The constructor sets only the names, label and sync mode.
 * initColumns builds the column descriptors and hands the version, creation, modification,
 * deletion and status columns to the base class. initRelationships, which the existing note
 * requires to run after initColumns, ties user_id and law_version_id to their parent tables. The
 * finders run raw SQL or Criteria on the shared database, and the two column finders leave out
 * rows whose status is "D".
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
 * Abstract base whose runtime instance is reached through
 * UserDownloadLawVersionTable.getCurrent(), which initRelationships passes as the foreign key
 * table of both relationships.
 */
public abstract class BaseUserDownloadLawVersionTable extends BaseTable {

    // Table name and sqlname

    public static final String USERDOWNLOADLAWVERSION_TABLE_NAME = "UserDownloadLawVersion";
    /**
     * Queries are built from sqlTableName, which the constructor sets from this constant, so this
     * text, not the logical name above, is what appears in SELECT statements.
     */
    public static final String USERDOWNLOADLAWVERSION_SQL_TABLE_NAME = "user_downloadlaw_version";

    // Property names

    public static final String USERDOWNLOADLAWVERSION_PROPERTY_OID = "oid";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_USER_ID = "user_id";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_LAW_VERSION_ID = "law_version_id";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_DOWNLOAD_DATE = "download_date";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_STATUS = "status";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_USERALTA = "useralta";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_USERMOD = "usermod";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_USERBAJA = "userbaja";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_FECHAALTA = "fechaalta";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_FECHAMOD = "fechamod";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_FECHABAJA = "fechabaja";
    public static final String USERDOWNLOADLAWVERSION_PROPERTY_SIN_VERSION = "sin_version";

    // SQL column names

    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_OID = "id";
    /**
     * Only the key differs between property and SQL naming: property "oid" maps to SQL column
     * "id", while every other column uses the same text for both.
     */
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_USER_ID = "user_id";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_LAW_VERSION_ID = "law_version_id";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_DOWNLOAD_DATE = "download_date";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_STATUS = "status";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_USERALTA = "useralta";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_USERMOD = "usermod";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String USERDOWNLOADLAWVERSION_SQL_COLUMN_SIN_VERSION = "sin_version";

    // SQL Relationship Names

    public static final String USERDOWNLOADLAWVERSION_USER_RELATIONSHIP_NAME = "user";
    /**
     * Each relationship name is also passed as its own inverse name in initRelationships.
     */
    public static final String USERDOWNLOADLAWVERSION_LAWVERSION_RELATIONSHIP_NAME = "lawVersion";

    /**
     * Both fields stay null until initRelationships runs, so the getters below return null if
     * called earlier.
     */
    protected TableRelationship userRelationship;
    protected TableRelationship lawVersionRelationship;

    /**
     * Builds no columns or relationships; the framework must call initColumns and then
     * initRelationships before the column fields or relationships can be used.
     */
    public BaseUserDownloadLawVersionTable() { super();
        this.name = USERDOWNLOADLAWVERSION_TABLE_NAME;
        this.sqlTableName = USERDOWNLOADLAWVERSION_SQL_TABLE_NAME;
        this.label = "Leyes decargadas";
        // TableSyncModeNone is handed to the base class; what that mode does is decided there.
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    @Override
    public UserDownloadLawVersion createNewObject() {
        // Both cursor builders below get their empty instance from here before filling it.
        return new UserDownloadLawVersion();
    }

    @Override
    public void initRelationships() {
        userRelationship = new TableRelationship();
        // initColumns must run before this method, because the foreign key columns used below are
        // assigned there. Likewise, the user table's columnOid must already exist on the database
        // instance, and that instance must be a BaseRalbeVikDatabase or the cast throws.
        userRelationship.setForeignKeyTable(UserDownloadLawVersionTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(USERDOWNLOADLAWVERSION_USER_RELATIONSHIP_NAME);
        // The inverse name is the same string as the relationship name.
        userRelationship.setInverseName(USERDOWNLOADLAWVERSION_USER_RELATIONSHIP_NAME);
        userRelationship.setType(TableRelationshipType.ManyToOne);
        // Declared ManyToOne with CascadeTypeNoAction. Exactly one primary key column and one
        // foreign key column are added, so the link is a single-column join of the user table's
        // oid to user_id.
        userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(userRelationship);

        // Mirrors the user relationship: law_version_id joins to the law version table's oid, also
        // ManyToOne with no cascade action.
        lawVersionRelationship = new TableRelationship();
        lawVersionRelationship.setForeignKeyTable(UserDownloadLawVersionTable.getCurrent());
        lawVersionRelationship.setPrimaryKeyTable(LawVersionTable.getCurrent());
        lawVersionRelationship.setName(USERDOWNLOADLAWVERSION_LAWVERSION_RELATIONSHIP_NAME);
        lawVersionRelationship.setInverseName(USERDOWNLOADLAWVERSION_LAWVERSION_RELATIONSHIP_NAME);
        lawVersionRelationship.setType(TableRelationshipType.ManyToOne);
        lawVersionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        lawVersionRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).lawVersionTable.columnOid);
        lawVersionRelationship.addForeignKeyColumn(columnLawVersionId);
        addRelationship(lawVersionRelationship);
    }

    public TableRelationship getUserRelationship() { return userRelationship; }
    public TableRelationship getLawVersionRelationship() { return lawVersionRelationship; }

    /**
     * Public and null until initColumns assigns them; initRelationships and any caller that builds
     * a Criteria or calls findWithColumn rely on these references.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnLawVersionId;
    public DatabaseColumn columnDownloadDate;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    @Override
    public void initColumns() {
        // The only column marked as primary key. It is non-null and autoincrement, so a new row
        // gets its id from SQLite.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_OID);
        columnOid.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        // Typed PKInteger although it is not this table's key, matching the integer key type of
        // the user table it references. It is nullable, so a row may exist without a user.
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        addColumn(columnUserId);

        columnLawVersionId = new DatabaseColumn();
        columnLawVersionId.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_LAW_VERSION_ID);
        columnLawVersionId.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_LAW_VERSION_ID);
        columnLawVersionId.setLabel("Ley");
        columnLawVersionId.setDbType(DatabaseColumnType.PKInteger);
        columnLawVersionId.setDbTypeString("PKINT");
        columnLawVersionId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnLawVersionId.setPk(false);
        columnLawVersionId.setAutoincrement(false);
        columnLawVersionId.setNullable(true);
        columnLawVersionId.setAutoincrement(false);
        addColumn(columnLawVersionId);

        columnDownloadDate = new DatabaseColumn();
        columnDownloadDate.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_DOWNLOAD_DATE);
        columnDownloadDate.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_DOWNLOAD_DATE);
        columnDownloadDate.setLabel("Download_date");
        // The framework type is Date, but SQLite stores it as an Integer column.
        columnDownloadDate.setDbType(DatabaseColumnType.Date);
        columnDownloadDate.setDbTypeString("DATE");
        columnDownloadDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnDownloadDate.setPk(false);
        columnDownloadDate.setAutoincrement(false);
        columnDownloadDate.setNullable(true);
        columnDownloadDate.setAutoincrement(false);
        addColumn(columnDownloadDate);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The "STATUS" type string marks this as the status column, and the end of initColumns
        // assigns it to statusColumn; the finders exclude rows whose value here is "D".
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // This and the next two user columns have the same shape and differ only in SQL name,
        // label and type string ("USER_ALTA", "USER_MOD", "USER_BAJA").
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // This and the next two date columns are plain Integer columns tagged with the type
        // strings "CREATION_DATE", "MODIFICATION_DATE" and "DELETION_DATE". The end of this method
        // assigns them to the base class's created, modified and deleted fields.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(USERDOWNLOADLAWVERSION_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(USERDOWNLOADLAWVERSION_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        // Tagged "VERSION" and assigned to versionColumn just below, so the base class treats it
        // as the row version.
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        this.versionColumn = columnSinVersion;

        // These assignments are the only place the base class receives its creation, modification,
        // deletion and status columns. They must follow the column construction above, or they
        // would hold null references.
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
    }

    @Override
    public UserDownloadLawVersion buildObjectFromNativeQueryCursor(Cursor cursor) {
        UserDownloadLawVersion obj = null;
        // Yields null when the cursor row does not carry this table's primary key. The list
        // finders add that null to their result unchanged.
        if (cursorHasPrimaryKeyAndAlias(cursor)) {
            obj = createNewObject();
            fillObjectWithNativeQueryCursor(obj, cursor);
        }
        return obj;
    }

    @Override
    public UserDownloadLawVersion buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        UserDownloadLawVersion obj = null;
        // Same as the method above, but both the key check and the filling look up columns under
        // the given alias.
        if (cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            obj = createNewObject();
            fillObjectWithNativeQueryCursor(obj, cursor, alias);
        }
        return obj;
    }

    public UserDownloadLawVersion findOneWithColumn(DatabaseColumn column, Object value) {
        // Only the value is bound as a parameter, through value.toString(), so a null value throws
        // NullPointerException before any query runs. Table name, column name, status column and
        // order-by text are spliced into the SQL. For example, columnUserId with value 7 gives
        // "SELECT * FROM user_downloadlaw_version WHERE user_id = ? AND status != 'D' …" with
        // arguments {"7"}. Under SQL rules, rows whose status is NULL also fail the != test and
        // are left out.
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,  column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() } );
        try {
            // The loop body returns on the first row, so this yields the first match in
            // getOrderByPart() order. It returns null when no row matches or when that row lacks a
            // key.
            while (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
        } finally {
            // Runs even after the early return inside the loop, so the cursor is always closed
            // once executeSelect has returned it.
            if (cursor != null) cursor.close();
        }
        return null;
    }

    public ArrayList<UserDownloadLawVersion> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<UserDownloadLawVersion> result = new ArrayList<UserDownloadLawVersion>();
        // Same statement as findOneWithColumn, but every matching row is collected. No match gives
        // an empty list, not null.
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,  column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() } );
        try {
            while (cursor.moveToNext()) {
                result.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception exception) {
            // An exception while reading rows discards the partial list and returns null. An
            // exception from executeSelect itself happens before the try and propagates to the
            // caller.
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    public ArrayList<UserDownloadLawVersion> findWithNativeSql(String sql) {
        ArrayList<UserDownloadLawVersion> result = new ArrayList<UserDownloadLawVersion>();
        // The SQL runs exactly as given, with no parameters and no status filter. Each row is read
        // with buildObjectFromNativeQueryCursor, so the query must return this table's key column
        // for any object to be built.
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                result.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception exception) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /**
     * fillArrayObjectsWithCriteria fills the list in place. This method adds nothing beyond
     * wrapping a fresh list.
     */
    public ArrayList<UserDownloadLawVersion> findWithCriteria(Criteria criteria) {
        ArrayList<UserDownloadLawVersion> array = new ArrayList<UserDownloadLawVersion>();
        fillArrayObjectsWithCriteria(criteria, array);
        return array;
    }

    public MDFCriteriaLazyArrayList<UserDownloadLawVersion> findWithCriteriaLazy(Criteria criteria) {
        // Only stores the criteria and this table in the lazy list; when and how rows are fetched
        // is left to MDFCriteriaLazyArrayList.
        MDFCriteriaLazyArrayList<UserDownloadLawVersion> array = new MDFCriteriaLazyArrayList<UserDownloadLawVersion>(criteria, this);
        return array;
    }

    public ArrayList<UserDownloadLawVersion> findAll() {
        ArrayList<UserDownloadLawVersion> array = new ArrayList<UserDownloadLawVersion>();
        // A Criteria with no conditions added, so the rows returned depend only on what the base
        // class applies by default.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, array);
        return array;
    }

    public UserDownloadLawVersion findOneWithCriteria(Criteria criteria) {
        ArrayList<UserDownloadLawVersion> array = new ArrayList<UserDownloadLawVersion>();
        fillArrayObjectsWithCriteria(criteria, array);
        // All matching rows are loaded first and only the first is kept, because no limit is added
        // to the criteria. Returns null when nothing matches.
        if (array.size() > 0) return array.get(0);
        return null;
    }
}
