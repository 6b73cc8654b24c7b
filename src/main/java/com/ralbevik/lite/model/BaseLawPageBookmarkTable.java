/*
 * Describes the law_page_bookmark table: name constants, the DatabaseColumn fields that
 * initColumns builds, and the page and user many-to-one relationships that initRelationships
 * builds. The column and relationship fields stay null until those two methods run, and the
 * entity's accessors read them. Finders turn cursor rows into LawPageBookmark objects in three
 * ways. Column lookups build their own SQL and leave out rows whose status is 'D'. Native SQL is
 * run as given. Criteria queries go through the inherited fillArrayObjectsWithCriteria or a lazy
 * list. Every cursor opened here is closed in a finally block.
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
 * Base de la entidad <code>LawPageBookmark</code>.
 * NO DEBE MODIFICARSE, UTILIZE UNA SUBCLASE EN SU LUGAR
 * Esta clase representa un Marcador para una página.
 */
public abstract class BaseLawPageBookmarkTable extends BaseTable {
    /**
     * Each column has a field plus an SQL name constant and a property name constant. Only the key
     * column has a property name ("oid") that differs from its SQL name ("id").
     */
    public DatabaseColumn columnOid;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_OID = "id";
    public final static String LAWPAGEBOOKMARK_PROPERTY_OID = "oid";

    public DatabaseColumn columnLawPageId;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_LAW_PAGE_ID = "law_page_id";
    public final static String LAWPAGEBOOKMARK_PROPERTY_LAW_PAGE_ID = "law_page_id";

    public DatabaseColumn columnUserId;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_USER_ID = "user_id";
    public final static String LAWPAGEBOOKMARK_PROPERTY_USER_ID = "user_id";

    public DatabaseColumn columnStatus;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_STATUS = "status";
    public final static String LAWPAGEBOOKMARK_PROPERTY_STATUS = "status";

    public DatabaseColumn columnUseralta;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_USERALTA = "useralta";
    public final static String LAWPAGEBOOKMARK_PROPERTY_USERALTA = "useralta";

    public DatabaseColumn columnUsermod;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_USERMOD = "usermod";
    public final static String LAWPAGEBOOKMARK_PROPERTY_USERMOD = "usermod";

    public DatabaseColumn columnUserbaja;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_USERBAJA = "userbaja";
    public final static String LAWPAGEBOOKMARK_PROPERTY_USERBAJA = "userbaja";

    public DatabaseColumn columnFechaalta;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_FECHAALTA = "fechaalta";
    public final static String LAWPAGEBOOKMARK_PROPERTY_FECHAALTA = "fechaalta";

    public DatabaseColumn columnFechamod;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_FECHAMOD = "fechamod";
    public final static String LAWPAGEBOOKMARK_PROPERTY_FECHAMOD = "fechamod";

    public DatabaseColumn columnFechabaja;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_FECHABAJA = "fechabaja";
    public final static String LAWPAGEBOOKMARK_PROPERTY_FECHABAJA = "fechabaja";

    public DatabaseColumn columnSinVersion;
    public final static String LAWPAGEBOOKMARK_SQL_COLUMN_SIN_VERSION = "sin_version";
    public final static String LAWPAGEBOOKMARK_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * Logical table name, used as the table's name, next to the name of the table in SQLite.
     */
    public final static String LAWPAGEBOOKMARK_TABLE_NAME = "LawPageBookmark";
    public final static String LAWPAGEBOOKMARK_SQL_TABLE_NAME = "law_page_bookmark";

    /**
     * Relaciones de la tabla
     */
    public final static String LAWPAGEBOOKMARK_LAWPAGE_RELATIONSHIP_NAME = "lawPage";
    /**
     * Built in initRelationships; the entity uses it as the key for its cached related page.
     */
    protected TableRelationship lawPageRelationship;
    public final static String LAWPAGEBOOKMARK_USER_RELATIONSHIP_NAME = "user";
    protected TableRelationship userRelationship;

    /**
     * Sets only the table's identity, label and read-write sync mode; columns and relationships
     * are built later by the init methods.
     */
    public BaseLawPageBookmarkTable() {
        this.name = LAWPAGEBOOKMARK_TABLE_NAME;
        this.sqlTableName = LAWPAGEBOOKMARK_SQL_TABLE_NAME;
        this.label = "Marcador";
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    @Override
    public LawPageBookmark createNewObject(){
        return new LawPageBookmark();
    }


    @Override
    public void initRelationships() {
        // This reads columnLawPageId and columnUserId, so initColumns must have run first. The
        // database must be a BaseRalbeVikDatabase whose lawPageTable and userTable already have
        // columnOid built. Both links are many-to-one with the cascade type set to no action.
        lawPageRelationship = new TableRelationship();
        lawPageRelationship.setForeignKeyTable(LawPageBookmarkTable.getCurrent());
        lawPageRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
        lawPageRelationship.setName(LAWPAGEBOOKMARK_LAWPAGE_RELATIONSHIP_NAME);
        // The inverse name is set to the same constant as the forward name.
        lawPageRelationship.setInverseName(LawPageBookmarkTable.LAWPAGEBOOKMARK_LAWPAGE_RELATIONSHIP_NAME);
        lawPageRelationship.setType(TableRelationshipType.ManyToOne);
        lawPageRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Pairs the page table's key column with this table's law_page_id column, so the
        // relationship joins on those two.
        lawPageRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).lawPageTable.columnOid);
        lawPageRelationship.addForeignKeyColumn(columnLawPageId);
        addRelationship(lawPageRelationship);

        userRelationship = new TableRelationship();
        userRelationship.setForeignKeyTable(LawPageBookmarkTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(LAWPAGEBOOKMARK_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName(LawPageBookmarkTable.LAWPAGEBOOKMARK_USER_RELATIONSHIP_NAME);
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Pairs the user table's key column with this table's user_id column.
        userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(userRelationship);

    }

    /**
     * Exposes the relationship; it is null until initRelationships has run.
     */
    public TableRelationship getLawPageRelationship() {
        return lawPageRelationship;
    }

    public TableRelationship getUserRelationship() {
        return userRelationship;
    }

    @Override
    public void initColumns() {
        // The only column marked as primary key, not nullable and autoincrementing.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_OID);
        columnOid.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        
        // Uses the key type PKINT because it holds another table's key. It is nullable, so a
        // bookmark row can exist without a page.
        columnLawPageId = new DatabaseColumn();
        columnLawPageId.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_LAW_PAGE_ID);
        columnLawPageId.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_LAW_PAGE_ID);
        columnLawPageId.setLabel("Página");
        columnLawPageId.setDbType(DatabaseColumnType.PKInteger);
        columnLawPageId.setDbTypeString("PKINT");
        columnLawPageId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnLawPageId.setPk(false);
        columnLawPageId.setAutoincrement(false);
        columnLawPageId.setNullable(true);
        columnLawPageId.setAutoincrement(false);
        addColumn(columnLawPageId);
        
        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        addColumn(columnUserId);
        
        // A Char column with the type string STATUS. It is registered below as the status column,
        // whose 'D' value the column finders filter out.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        
        // Holds a user key by type but is not linked to any relationship; the entity exposes it as
        // a raw Long.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);
        
        // Dates are stored as SQLite integers and read by the entity as Long.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(LAWPAGEBOOKMARK_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(LAWPAGEBOOKMARK_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Registers the columns in the inherited role fields, so code in the base table can find
        // the version, timestamp and status columns by role rather than by name.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;

    }

    @Override
    public LawPageBookmark buildObjectFromNativeQueryCursor(Cursor cursor){
        LawPageBookmark anObject;
        // When the inherited cursor check fails, null is returned in place of an object, so
        // callers can receive null entries.
        if(!cursorHasPrimaryKeyAndAlias(cursor)) anObject = null; else {
            anObject = (LawPageBookmark) createNewObject();
            fillObjectWithNativeQueryCursor(anObject, cursor);
        }
        return anObject;
    }

    @Override
    public LawPageBookmark buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
        LawPageBookmark anObject;
        // Same as the method above, but the check and the reading of values use the given alias.
        if(!cursorHasPrimaryKeyAndAlias(cursor, alias)) anObject = null; else {
            anObject = (LawPageBookmark) createNewObject();
            fillObjectWithNativeQueryCursor(anObject, cursor, alias);
        }
        return anObject;
    }

    public LawPageBookmark findOneWithColumn(DatabaseColumn aColumn, Object aValue) {
        // Example: columnUserId with value 3 runs "SELECT * FROM law_page_bookmark WHERE user_id =
        // ? AND status != 'D' " plus the order-by part, with the argument "3". A null value throws
        // NullPointerException at toString before the query runs. Rows whose status is NULL also
        // fail the != test in SQL and are left out.
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, aColumn.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{aValue.toString()});
        try {
            // Only the first row is read; no row gives null.
            if(cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            } else {
                return null;
            }
        } finally {
            // Closes the cursor even if building the object throws.
            if(cursor != null) cursor.close();
        }

    }
    public ArrayList<LawPageBookmark> findWithColumn(DatabaseColumn aColumn, Object aValue) {
        ArrayList<LawPageBookmark> anArray = new ArrayList<LawPageBookmark>();
        // Same SQL as findOneWithColumn. An exception from executeSelect is thrown before the try
        // and so reaches the caller.
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, aColumn.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{aValue.toString()});
        try{
            // A failure while building rows returns null rather than a partial list. Null
            // therefore means failure, and an empty list means no match.
            while(cursor.moveToNext()) {
                anArray.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if(cursor != null) cursor.close();
        }
        return anArray;
    }

    public ArrayList<LawPageBookmark> findWithNativeSql(String somSql) {
        ArrayList<LawPageBookmark> anArray = new ArrayList<LawPageBookmark>();
        // The caller's SQL runs unchanged, with no status filter. Each row must carry the columns
        // that the build method reads.
        Cursor cursor = database.executeSelect(somSql);
        try{
            while(cursor.moveToNext()) {
                anArray.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if(cursor != null) cursor.close();
        }
        return anArray;
    }

    public ArrayList<LawPageBookmark> findWithCriteria(Criteria someCriteria) {
        ArrayList<LawPageBookmark> anArray = new ArrayList<LawPageBookmark>();
        // The inherited filler runs the criteria and appends the results to the list.
        fillArrayObjectsWithCriteria(someCriteria, anArray);
        return anArray;
    }

    public MDFCriteriaLazyArrayList<LawPageBookmark> findWithCriteriaLazy(Criteria someCriteria) {
        // Only the criteria and this table are stored here; fetching rows is left to the lazy
        // list.
        MDFCriteriaLazyArrayList<LawPageBookmark> anArray = new MDFCriteriaLazyArrayList<LawPageBookmark>(someCriteria, this);
        return anArray;
    }

    public ArrayList<LawPageBookmark> findAll() {
        ArrayList<LawPageBookmark> anArray = new ArrayList<LawPageBookmark>();
        // A Criteria built from the table alone; no conditions are added here.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, anArray);
        return anArray;
    }

    public LawPageBookmark findOneWithCriteria(Criteria criteria) {
        ArrayList<LawPageBookmark> anArray = new ArrayList<LawPageBookmark>();
        fillArrayObjectsWithCriteria(criteria, anArray);
        // Builds the full result list and keeps its first element, or returns null when the list
        // is empty.
        return anArray.size() > 0 ? anArray.get(0) : null;
    }
    
}
