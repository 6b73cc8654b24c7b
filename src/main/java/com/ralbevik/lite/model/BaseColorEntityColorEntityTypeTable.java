/*
 * Describes a link table whose rows pair a color entity with a color entity type, and reads those
 * rows into ColorEntityColorEntityType objects. The constructor sets only the table's names, label
 * and sync mode; initColumns then builds the eleven column objects and tells the base table which
 * ones hold version, dates and status, and initRelationships links the two id columns to the
 * primary keys of the color entity and color entity type tables. The finder methods share the
 * inherited database and sqlTableName, turning each cursor row into an object through
 * createNewObject and the fill helpers. They depend on the column fields, so initColumns has to
 * run before any of them is used.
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
 * Abstract, so it is never instantiated directly; initRelationships refers to the concrete
 * ColorEntityColorEntityTypeTable through getCurrent() as the foreign-key side.
 */
public abstract class BaseColorEntityColorEntityTypeTable extends BaseTable {

    /**
     * Logical name kept in the base table's name field; the SQL name on the next line is the one
     * the raw queries below put into the FROM clause through sqlTableName.
     */
    public static final String COLORENTITYCOLORENTITYTYPE_TABLE_NAME = "ColorEntityColorEntityType";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_TABLE_NAME = "color_entity_color_entity_type";

    /**
     * Property names match the SQL column names one for one, except the key: property "oid" maps
     * to the SQL column "id" declared further down.
     */
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_OID = "oid";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_COLOR_ENTITY_ID = "color_entity_id";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_COLOR_ENTITY_TYPE_ID = "color_entity_type_id";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_STATUS = "status";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_USERALTA = "useralta";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_USERMOD = "usermod";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_USERBAJA = "userbaja";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_FECHAMOD = "fechamod";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String COLORENTITYCOLORENTITYTYPE_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * initRelationships sets the same two strings as literals rather than through these constants,
     * so a rename has to change both places.
     */
    public static final String COLORENTITYCOLORENTITYTYPE_COLORENTITY_RELATIONSHIP_NAME = "colorEntity";
    public static final String COLORENTITYCOLORENTITYTYPE_COLORTYPE_RELATIONSHIP_NAME = "colorType";

    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_OID = "id";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_COLOR_ENTITY_ID = "color_entity_id";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_COLOR_ENTITY_TYPE_ID = "color_entity_type_id";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_STATUS = "status";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_USERALTA = "useralta";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_USERMOD = "usermod";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * All column fields stay null until initColumns runs; the finders and initRelationships read
     * them, so both require that call first.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnColorEntityId;
    public DatabaseColumn columnColorEntityTypeId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Null until initRelationships runs, so the two getters below return null before then.
     */
    protected TableRelationship colorEntityRelationship;
    protected TableRelationship colorTypeRelationship;

    /**
     * Creates no columns or relationships; those come from the separate initColumns and
     * initRelationships calls, in that order.
     */
    public BaseColorEntityColorEntityTypeTable()  {

        this.name = BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_TABLE_NAME;
        this.sqlTableName = BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_TABLE_NAME;
        this.label = "Relación de color con sus tipos";
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * The one place new row objects are made; both build methods call it, so a subclass returning
     * a richer type here changes what every finder returns.
     */
    public ColorEntityColorEntityType createNewObject() {

        return new ColorEntityColorEntityType();
    }

    /**
     * This must run after initColumns on this table, because columnColorEntityId and
     * columnColorEntityTypeId are assigned only there. It must also run after initColumns on the
     * color entity table and the color entity type table, since their columnOid is read through
     * the database. It also needs database to be set and to be a BaseRalbeVikDatabase, or the
     * cast fails.
     */
    public void initRelationships() {

        // The foreign-key side is this link table and the primary-key side is the color entity
        // table; ManyToOne with no cascade means many link rows may point at one color entity, and
        // that entity is left untouched when a link row changes.
        colorEntityRelationship = new TableRelationship();
        colorEntityRelationship.setForeignKeyTable(ColorEntityColorEntityTypeTable.getCurrent());
        colorEntityRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        colorEntityRelationship.setName("colorEntity");
        colorEntityRelationship.setInverseName("colorEntity");
        colorEntityRelationship.setType(TableRelationshipType.ManyToOne);
        colorEntityRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        colorEntityRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTable.columnOid);
        colorEntityRelationship.addForeignKeyColumn(columnColorEntityId);
        this.addRelationship(colorEntityRelationship);

        // Same pattern as the first relationship, but it points at the color entity type table and
        // joins on columnColorEntityTypeId instead of columnColorEntityId.
        colorTypeRelationship = new TableRelationship();
        colorTypeRelationship.setForeignKeyTable(ColorEntityColorEntityTypeTable.getCurrent());
        colorTypeRelationship.setPrimaryKeyTable(ColorEntityTypeTable.getCurrent());
        colorTypeRelationship.setName("colorType");
        colorTypeRelationship.setInverseName("colorType");
        colorTypeRelationship.setType(TableRelationshipType.ManyToOne);
        colorTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        colorTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTypeTable.columnOid);
        colorTypeRelationship.addForeignKeyColumn(columnColorEntityTypeId);
        this.addRelationship(colorTypeRelationship);
    }

    public TableRelationship getColorEntityRelationship() {

        return colorEntityRelationship;
    }

    public TableRelationship getColorTypeRelationship() {

        return colorTypeRelationship;
    }

	/**
	 * Each column is built, configured and passed to addColumn in turn, so the base table receives
	 * them in the order written here, key first; the role assignments at the end read fields that
	 * exist only after those steps.
	 */
	public void initColumns() {

	    // The key keeps the property name "oid" but the SQL name "id"; it is the only column that
	    // is non-nullable and autoincrementing, so SQLite assigns its value on insert.
	    columnOid = new DatabaseColumn();
        columnOid.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_OID);
        columnOid.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // Uses the same PKInteger type as the key it refers to; it is nullable, so a link row may
        // have no color entity set, and initRelationships uses it as the foreign key to the color
        // entity table.
        columnColorEntityId = new DatabaseColumn();
        columnColorEntityId.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_COLOR_ENTITY_ID);
        columnColorEntityId.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_COLOR_ENTITY_ID);
        columnColorEntityId.setLabel("Color");
        columnColorEntityId.setDbType(DatabaseColumnType.PKInteger);
        columnColorEntityId.setDbTypeString("PKINT");
        columnColorEntityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnColorEntityId.setPk(false);
        columnColorEntityId.setAutoincrement(false);
        columnColorEntityId.setNullable(true);
        columnColorEntityId.setAutoincrement(false);
        addColumn(columnColorEntityId);

        // Mirrors the color entity column but carries the color entity type key; initRelationships
        // uses it for the second relationship.
        columnColorEntityTypeId = new DatabaseColumn();
        columnColorEntityTypeId.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_COLOR_ENTITY_TYPE_ID);
        columnColorEntityTypeId.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_COLOR_ENTITY_TYPE_ID);
        columnColorEntityTypeId.setLabel("Tipo");
        columnColorEntityTypeId.setDbType(DatabaseColumnType.PKInteger);
        columnColorEntityTypeId.setDbTypeString("PKINT");
        columnColorEntityTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnColorEntityTypeId.setPk(false);
        columnColorEntityTypeId.setAutoincrement(false);
        columnColorEntityTypeId.setNullable(true);
        columnColorEntityTypeId.setAutoincrement(false);
        addColumn(columnColorEntityTypeId);

        // A single character column; findOneWithColumn and findWithColumn leave out rows whose
        // status equals 'D'.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // The three user columns are integers of the PKInteger kind, each told apart only by its
        // type string (USER_ALTA, USER_MOD, USER_BAJA).
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // The three date columns are stored as SQLite integers; their type strings mark them as
        // creation, modification and deletion dates, and they become the created, modified and
        // deleted columns at the end of this method.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // Integer column tagged "VERSION"; it becomes the table's version column below.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(BaseColorEntityColorEntityTypeTable.COLORENTITYCOLORENTITYTYPE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // This has to come after the columns are built: assigned any earlier, these role fields
        // would receive null.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
	}

    /**
     * Returns null, not an object, when cursorHasPrimaryKeyAndAlias rejects the cursor;
     * findWithColumn and findWithNativeSql add that null to their lists as it is.
     */
    public ColorEntityColorEntityType buildObjectFromNativeQueryCursor(Cursor cursor) {

        ColorEntityColorEntityType obj = null;

	    if (cursorHasPrimaryKeyAndAlias(cursor)) {

            obj = this.createNewObject();
            this.fillObjectWithNativeQueryCursor(obj, cursor);
        }

        return obj;
    }

    /**
     * Same as the method above, but checks for and reads this table's columns under tableAlias,
     * for result sets where they appear under that alias.
     */
    public ColorEntityColorEntityType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias) {

        ColorEntityColorEntityType obj = null;

	    if (cursorHasPrimaryKeyAndAlias(cursor, tableAlias)) {

            obj = this.createNewObject();
            this.fillObjectWithNativeQueryCursor(obj, cursor, tableAlias);
        }

        return obj;
    }

    /**
     * Example: with columnColorEntityId and value 7 the query is "SELECT * FROM
     * color_entity_color_entity_type WHERE color_entity_id = ? AND <status column> != 'D'" plus
     * the order-by part, with "7" bound as a string. A row whose status is NULL also fails the !=
     * test in SQL and is left out. A null value throws on toString before any query runs.
     */
    public ColorEntityColorEntityType findOneWithColumn(DatabaseColumn column, Object value) {

        ColorEntityColorEntityType obj = null;
        Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] {value.toString()});

        try {
            // The break stops after the first row, so only the first match in the order-by order
            // is built; with no rows obj stays null.
            while (c.moveToNext()) {
                obj = this.buildObjectFromNativeQueryCursor(c);
                break;
            }
        }
        finally {
            // Closing in finally releases the cursor even if building the object throws; this
            // method has no catch, so such an exception reaches the caller.
            if (c != null) {
                c.close();
            }
        }

        return obj;
    }

    /**
     * Runs the same filtered query as findOneWithColumn but collects every row. Any exception
     * while reading replaces the list with null, so callers can tell a failure (null) from no
     * matches (an empty list).
     */
    @SuppressWarnings({ "TryFinallyCanBeTryWithResources" })
    public ArrayList<ColorEntityColorEntityType> findWithColumn(DatabaseColumn column, Object value) {

        ArrayList<ColorEntityColorEntityType> result = new ArrayList<ColorEntityColorEntityType>();
        Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] {value.toString()});

        try {
            while (c.moveToNext()) {
                result.add(this.buildObjectFromNativeQueryCursor(c));
            }
        }
        catch (Exception e) {
            result = null;
        }
        finally {
            if (c != null) {
                c.close();
            }
        }

        return result;
    }

    /**
     * Runs the caller's SQL exactly as given, with no status filter or ordering added. Rows must
     * carry this table's primary key, or buildObjectFromNativeQueryCursor yields null for them. On
     * an exception the result is null instead of a partial list.
     */
    @SuppressWarnings({ "TryFinallyCanBeTryWithResources" })
    public ArrayList<ColorEntityColorEntityType> findWithNativeSql(String sql) {

        ArrayList<ColorEntityColorEntityType> result = new ArrayList<ColorEntityColorEntityType>();
        Cursor c = database.executeSelect(sql);

        try {
            while (c.moveToNext()) {
                result.add(this.buildObjectFromNativeQueryCursor(c));
            }
        }
        catch (Exception e) {
            result = null;
        }
        finally {
            if (c != null) {
                c.close();
            }
        }

        return result;
    }

    /**
     * All querying is delegated to the inherited fillArrayObjectsWithCriteria, which fills the new
     * list; with no match the caller gets an empty list, not null.
     */
    public ArrayList<ColorEntityColorEntityType> findWithCriteria(Criteria criteria) {

        ArrayList<ColorEntityColorEntityType> result = new ArrayList<ColorEntityColorEntityType>();
        this.fillArrayObjectsWithCriteria(criteria, result);

        return result;
    }

    /**
     * Runs no query here; the returned list is only given the criteria and this table.
     */
    public MDFCriteriaLazyArrayList<ColorEntityColorEntityType> findWithCriteriaLazy(Criteria criteria) {

        MDFCriteriaLazyArrayList<ColorEntityColorEntityType> result = new MDFCriteriaLazyArrayList<ColorEntityColorEntityType>(criteria, this);
        return result;
    }

    /**
     * A Criteria holding only this table, with no conditions added here, so what comes back is
     * whatever the base query for an unconstrained criteria returns.
     */
    public ArrayList<ColorEntityColorEntityType> findAll() {

        ArrayList<ColorEntityColorEntityType> result = new ArrayList<ColorEntityColorEntityType>();
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, result);

        return result;
    }

    /**
     * Loads every match into a temporary list and keeps the first, so a broad criteria still reads
     * all matching rows; returns null when there are none.
     */
    public ColorEntityColorEntityType findOneWithCriteria(Criteria criteria) {

        ColorEntityColorEntityType result = null;
        ArrayList<ColorEntityColorEntityType> auxResult = new ArrayList<ColorEntityColorEntityType>();
        this.fillArrayObjectsWithCriteria(criteria, auxResult);

        if (auxResult.size() > 0) {
            result = auxResult.get(0);
        }

        return result;
    }
}
