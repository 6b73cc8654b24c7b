/*
 * Describes the ColorEntityType table to a mapping framework and reads its rows back as
 * ColorEntityType objects. The constructor sets the logical and SQL table names and a read sync
 * mode. initColumns builds every column, assigns the version, created, modified, deleted and
 * status roles, and adds name as a sort column. initRelationships reads the column fields that
 * initColumns fills, so initColumns must run first. The finder methods run queries through the
 * inherited database, and each cursor row goes through buildObjectFromNativeQueryCursor, which
 * creates objects with createNewObject.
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
 * Abstract base holding the schema metadata and finders. The concrete ColorEntityTypeTable
 * subclass is reached through getCurrent() when relationships are wired.
 */
public abstract class BaseColorEntityTypeTable extends BaseTable {
    /**
     * The logical name is what the framework and relationships use, while the SQL name is the real
     * table used in the queries built below.
     */
    public static final String COLORENTITYTYPE_TABLE_NAME = "ColorEntityType";
    public static final String COLORENTITYTYPE_SQL_TABLE_NAME = "color_entity_type";

    // Relationships
    // colorEntityColorEntityTypes
    public static final String COLORENTITYTYPE_COLORENTITYCOLORENTITYTYPES_RELATIONSHIP_NAME = "colorEntityColorEntityTypes";
    /**
     * Stays null until initRelationships runs, and the getter below returns it as is.
     */
    protected TableRelationship colorEntityColorEntityTypesRelationship;
    // defaultColorEntity
    public static final String COLORENTITYTYPE_DEFAULTCOLORENTITY_RELATIONSHIP_NAME = "defaultColorEntity";
    protected TableRelationship defaultColorEntityRelationship;

    /**
     * Each property name is paired with its SQL column name. The names are identical in every pair
     * except oid, whose SQL column is id, so queries must use getSqlName rather than the property
     * name.
     */
    public static final String COLORENTITYTYPE_PROPERTY_OID = "oid";
    public static final String COLORENTITYTYPE_SQL_COLUMN_OID = "id";
    public static final String COLORENTITYTYPE_PROPERTY_NAME = "name";
    public static final String COLORENTITYTYPE_SQL_COLUMN_NAME = "name";
    public static final String COLORENTITYTYPE_PROPERTY_DEFAULT_COLOR_ENTITY_ID = "default_color_entity_id";
    public static final String COLORENTITYTYPE_SQL_COLUMN_DEFAULT_COLOR_ENTITY_ID = "default_color_entity_id";
    public static final String COLORENTITYTYPE_PROPERTY_STATUS = "status";
    public static final String COLORENTITYTYPE_SQL_COLUMN_STATUS = "status";
    public static final String COLORENTITYTYPE_PROPERTY_USERALTA = "useralta";
    public static final String COLORENTITYTYPE_SQL_COLUMN_USERALTA = "useralta";
    public static final String COLORENTITYTYPE_PROPERTY_USERMOD = "usermod";
    public static final String COLORENTITYTYPE_SQL_COLUMN_USERMOD = "usermod";
    public static final String COLORENTITYTYPE_PROPERTY_USERBAJA = "userbaja";
    public static final String COLORENTITYTYPE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String COLORENTITYTYPE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String COLORENTITYTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String COLORENTITYTYPE_PROPERTY_FECHAMOD = "fechamod";
    public static final String COLORENTITYTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String COLORENTITYTYPE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String COLORENTITYTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String COLORENTITYTYPE_PROPERTY_SIN_VERSION = "sin_version";
    public static final String COLORENTITYTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * All column fields are null until initColumns runs. Both initRelationships and the finders
     * read them, and a null field there passes null on into the framework calls.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    public DatabaseColumn columnDefaultColorEntityId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Sets only identity, label and a read sync mode; columns and relationships are added later by
     * initColumns and initRelationships.
     */
    public BaseColorEntityTypeTable() {
        super();
        this.name = COLORENTITYTYPE_TABLE_NAME;
        this.sqlTableName = COLORENTITYTYPE_SQL_TABLE_NAME;
        this.label = "Tipo al que pertenece el color";
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * The factory that both build methods call, so each row becomes a fresh, empty ColorEntityType
     * before it is filled.
     */
    public ColorEntityType createNewObject() {
        return new ColorEntityType();
    }

    /**
     * Registers two relationships with addRelationship, and each one reads column fields that
     * initColumns creates. The second also reads colorEntityTable from the database, so that
     * table's columns must already exist.
     */
    public void initRelationships() {
        // One-to-many from this table to ColorEntityColorEntityType: this table's oid is the
        // primary key side, and the other table's colorEntityTypeId column is the foreign key. The
        // inverse name on that side is colorType.
        colorEntityColorEntityTypesRelationship = new TableRelationship();
        colorEntityColorEntityTypesRelationship.setForeignKeyTable(ColorEntityColorEntityTypeTable.getCurrent());
        colorEntityColorEntityTypesRelationship.setPrimaryKeyTable(ColorEntityTypeTable.getCurrent());
        colorEntityColorEntityTypesRelationship.setName(COLORENTITYTYPE_COLORENTITYCOLORENTITYTYPES_RELATIONSHIP_NAME);
        colorEntityColorEntityTypesRelationship.setInverseName("colorType");
        colorEntityColorEntityTypesRelationship.setType(TableRelationshipType.OneToMany);
        colorEntityColorEntityTypesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        colorEntityColorEntityTypesRelationship.addPrimaryKeyColumn(columnOid);
        // The cast assumes the owning database is a BaseRalbeVikDatabase; any other database
        // type fails here with a ClassCastException.
        colorEntityColorEntityTypesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).colorEntityColorEntityTypeTable.columnColorEntityTypeId);
        addRelationship(colorEntityColorEntityTypesRelationship);

        // Many-to-one in the other direction: this table holds the foreign key
        // default_color_entity_id, which points at the oid of ColorEntity. The cascade type is set
        // to no action, as in the first relationship.
        defaultColorEntityRelationship = new TableRelationship();
        defaultColorEntityRelationship.setForeignKeyTable(ColorEntityTypeTable.getCurrent());
        defaultColorEntityRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        defaultColorEntityRelationship.setName(COLORENTITYTYPE_DEFAULTCOLORENTITY_RELATIONSHIP_NAME);
        defaultColorEntityRelationship.setInverseName("defaultColorEntity");
        defaultColorEntityRelationship.setType(TableRelationshipType.ManyToOne);
        defaultColorEntityRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        defaultColorEntityRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTable.columnOid);
        defaultColorEntityRelationship.addForeignKeyColumn(columnDefaultColorEntityId);
        addRelationship(defaultColorEntityRelationship);
    }

    /**
     * Returns null if called before initRelationships.
     */
    public TableRelationship getColorEntityColorEntityTypesRelationship() {
        return colorEntityColorEntityTypesRelationship;
    }

    public TableRelationship getDefaultColorEntityRelationship() {
        return defaultColorEntityRelationship;
    }

    /**
     * Columns are added in a fixed order: oid, name, default color id, status, user columns, date
     * columns, version. The role fields and sort column are set only after all of them exist.
     */
    @Override
    public void initColumns() {
        // The only column marked non-nullable, and the only one flagged as primary key and
        // autoincrement. The first relationship uses it as its primary key column.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(COLORENTITYTYPE_SQL_COLUMN_OID);
        columnOid.setPropertyName(COLORENTITYTYPE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // Declares setAutoincrement(false) twice, which has the same effect as setting it once.
        columnName = new DatabaseColumn();
        columnName.setSqlName(COLORENTITYTYPE_SQL_COLUMN_NAME);
        columnName.setPropertyName(COLORENTITYTYPE_PROPERTY_NAME);
        columnName.setLabel("Nombre");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);

        // Typed PKInteger like the oid although it is not a key. It serves as the foreign key
        // column of defaultColorEntityRelationship and may be null.
        columnDefaultColorEntityId = new DatabaseColumn();
        columnDefaultColorEntityId.setSqlName(COLORENTITYTYPE_SQL_COLUMN_DEFAULT_COLOR_ENTITY_ID);
        columnDefaultColorEntityId.setPropertyName(COLORENTITYTYPE_PROPERTY_DEFAULT_COLOR_ENTITY_ID);
        columnDefaultColorEntityId.setLabel("Color por defecto");
        columnDefaultColorEntityId.setDbType(DatabaseColumnType.PKInteger);
        columnDefaultColorEntityId.setDbTypeString("PKINT");
        columnDefaultColorEntityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnDefaultColorEntityId.setPk(false);
        columnDefaultColorEntityId.setAutoincrement(false);
        columnDefaultColorEntityId.setNullable(true);
        columnDefaultColorEntityId.setAutoincrement(false);
        addColumn(columnDefaultColorEntityId);

        // A single-char column that becomes statusColumn. findOneWithColumn and findWithColumn
        // skip rows whose value is D.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(COLORENTITYTYPE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(COLORENTITYTYPE_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // The user columns share the integer type PKInteger. They differ from each other only in
        // their SQL name, label and type string: USER_ALTA, USER_MOD or USER_BAJA.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(COLORENTITYTYPE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(COLORENTITYTYPE_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(COLORENTITYTYPE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(COLORENTITYTYPE_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(COLORENTITYTYPE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(COLORENTITYTYPE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // The three date columns are stored as SQLite integers. Their type strings CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE match the roles they receive at the end of
        // initColumns.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(COLORENTITYTYPE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(COLORENTITYTYPE_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(COLORENTITYTYPE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(COLORENTITYTYPE_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(COLORENTITYTYPE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(COLORENTITYTYPE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // Integer column tagged VERSION and later assigned as versionColumn.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(COLORENTITYTYPE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(COLORENTITYTYPE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // These role assignments depend on the column fields built above. Placed earlier, they
        // would store null.
        this.versionColumn = columnSinVersion;

        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;

        // getStatusColumn in the finders below reads the column assigned here to build the
        // deleted-row filter.
        this.statusColumn = columnStatus;

        // Adds name as a sort column with its flag set to true.
        sortColumns.add(new SortColumn(columnName, true));
    }

    /**
     * Returns null, not an empty object, when the cursor lacks the primary key. Callers that loop
     * over rows add that null to their lists unchanged.
     */
    public ColorEntityType buildObjectFromNativeQueryCursor(Cursor triggeringCursor) {
        ColorEntityType currentObject = null;
        if (this.cursorHasPrimaryKeyAndAlias(triggeringCursor)) {
            currentObject = this.createNewObject();
            this.fillObjectWithNativeQueryCursor(currentObject, triggeringCursor);
        }
        return currentObject;
    }

    /**
     * Same as the method above, but passes alias through to both the key check and the fill.
     */
    public ColorEntityType buildObjectFromNativeQueryCursorAndAlias(Cursor triggeringCursor, String alias) {
        ColorEntityType currentObject = null;
        if (this.cursorHasPrimaryKeyAndAlias(triggeringCursor, alias)) {
            currentObject = this.createNewObject();
            this.fillObjectWithNativeQueryCursor(currentObject, triggeringCursor, alias);
        }
        return currentObject;
    }

    /**
     * Builds the query from the table, the column's SQL name and the status column. For example,
     * name with value Rojo becomes SELECT * FROM color_entity_type WHERE name = ? AND status !=
     * 'D' followed by the order-by part, with the argument "Rojo". Only the first row is read, and
     * no match returns null.
     */
    public ColorEntityType findOneWithColumn(DatabaseColumn column, Object value) {
        ColorEntityType currentObject;
        // The value goes through toString as a bound argument, so a null value throws before the
        // query runs.
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
        // There is no catch here, so errors propagate to the caller. The finally block still
        // closes the cursor, including on the early return.
        try {
            if (!cursor.moveToNext()) {
                return null;
            }
            currentObject = buildObjectFromNativeQueryCursor(cursor);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return currentObject;
    }

    /**
     * Uses the same filtered query as findOneWithColumn but collects every row. No matches gives
     * an empty list, while any exception while reading gives null, so callers must handle both
     * cases.
     */
    public ArrayList<ColorEntityType> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<ColorEntityType> objects = new ArrayList<ColorEntityType>();
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
        try {
            while (cursor.moveToNext()) {
                ColorEntityType temp = buildObjectFromNativeQueryCursor(cursor);
                objects.add(temp);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    /**
     * Runs the SQL exactly as given, with no arguments and no status filter, so rows marked D are
     * returned unless the query excludes them. Any exception while reading gives null.
     */
    public ArrayList<ColorEntityType> findWithNativeSql(String sqlQuery) {
        ArrayList<ColorEntityType> objects = new ArrayList<ColorEntityType>();
        Cursor cursor = database.executeSelect(sqlQuery);
        try {
            while (cursor.moveToNext()) {
                ColorEntityType temp = buildObjectFromNativeQueryCursor(cursor);
                objects.add(temp);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    /**
     * Delegates filtering and row mapping to the inherited fillArrayObjectsWithCriteria, which
     * fills the fresh list.
     */
    public ArrayList<ColorEntityType> findWithCriteria(Criteria criteria) {
        ArrayList<ColorEntityType> objects = new ArrayList<ColorEntityType>();
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    /**
     * Only wraps the criteria and this table in a lazy list, so no query runs here; loading is
     * left to MDFCriteriaLazyArrayList.
     */
    public MDFCriteriaLazyArrayList<ColorEntityType> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<ColorEntityType> results = new MDFCriteriaLazyArrayList<ColorEntityType>(criteria, this);
        return results;
    }

    /**
     * Uses a Criteria built from this table with nothing added to it, then fills the list the same
     * way findWithCriteria does.
     */
    public ArrayList<ColorEntityType> findAll() {
        ArrayList<ColorEntityType> objects = new ArrayList<ColorEntityType>();
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    /**
     * Loads every match into a list and keeps only the first. If nothing matches, it returns null.
     */
    public ColorEntityType findOneWithCriteria(Criteria criteria){
        ArrayList<ColorEntityType> objects = new ArrayList<ColorEntityType>();
        fillArrayObjectsWithCriteria(criteria, objects);
        return (objects.size() > 0) ? objects.get(0) : null;
    }
}
