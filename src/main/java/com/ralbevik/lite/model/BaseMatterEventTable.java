/*
 * Describes the matter_event table for a table framework and turns its rows into MatterEvent
 * objects. The constructor sets only the table's names, label and sync mode. initColumns builds
 * and registers seventeen column descriptors and marks the version, audit-date and status columns.
 * initRelationships links three of those columns to the primary keys of other tables, so it needs
 * the columns to exist first. The finders either build SQL from the column descriptors or hand a
 * Criteria to inherited helpers, and every row becomes an object through createNewObject followed
 * by the inherited cursor-filling step. The column and relationship fields are shared state that
 * stays null until the matching init method has run.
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
 * Abstract, so it is used through a subclass; createNewObject fixes the row type as MatterEvent
 * for every build and find method below.
 */
public abstract class BaseMatterEventTable extends BaseTable {

    // Coleccion
    public static final String MATTEREVENT_TABLE_NAME = "MatterEvent";
    /**
     * The SQL name is the one the hand-built finders put into FROM; MATTEREVENT_TABLE_NAME is the
     * framework-side name set alongside it in the constructor.
     */
    public static final String MATTEREVENT_SQL_TABLE_NAME = "matter_event";

    // Columnas
    public static final String MATTEREVENT_SQL_COLUMN_OID = "id";
    /**
     * Among the columns, only this SQL/property pair differs: the SQL column is "id" while the
     * object property is "oid". Every other pair below uses the same string on both sides.
     */
    public static final String MATTEREVENT_PROPERTY_OID = "oid";
    public static final String MATTEREVENT_SQL_COLUMN_MATTER_ID = "matter_id";
    public static final String MATTEREVENT_PROPERTY_MATTER_ID = "matter_id";
    public static final String MATTEREVENT_SQL_COLUMN_TITLE = "title";
    public static final String MATTEREVENT_PROPERTY_TITLE = "title";
    public static final String MATTEREVENT_SQL_COLUMN_START_DATE = "start_date";
    public static final String MATTEREVENT_PROPERTY_START_DATE = "start_date";
    public static final String MATTEREVENT_SQL_COLUMN_END_DATE = "end_date";
    public static final String MATTEREVENT_PROPERTY_END_DATE = "end_date";
    public static final String MATTEREVENT_SQL_COLUMN_ALARM_DATE = "alarm_date";
    public static final String MATTEREVENT_PROPERTY_ALARM_DATE = "alarm_date";
    public static final String MATTEREVENT_SQL_COLUMN_MATTER_EVENT_TYPE_ID = "matter_event_type_id";
    public static final String MATTEREVENT_PROPERTY_MATTER_EVENT_TYPE_ID = "matter_event_type_id";
    public static final String MATTEREVENT_SQL_COLUMN_MATTER_EVENT_USER_TYPE_ID = "matter_event_user_type_id";
    public static final String MATTEREVENT_PROPERTY_MATTER_EVENT_USER_TYPE_ID = "matter_event_user_type_id";
    public static final String MATTEREVENT_SQL_COLUMN_NOTES = "notes";
    public static final String MATTEREVENT_PROPERTY_NOTES = "notes";
    public static final String MATTEREVENT_SQL_COLUMN_STATUS = "status";
    public static final String MATTEREVENT_PROPERTY_STATUS = "status";
    public static final String MATTEREVENT_SQL_COLUMN_USERALTA = "useralta";
    public static final String MATTEREVENT_PROPERTY_USERALTA = "useralta";
    public static final String MATTEREVENT_SQL_COLUMN_USERMOD = "usermod";
    public static final String MATTEREVENT_PROPERTY_USERMOD = "usermod";
    public static final String MATTEREVENT_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String MATTEREVENT_PROPERTY_USERBAJA = "userbaja";
    public static final String MATTEREVENT_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String MATTEREVENT_PROPERTY_FECHAALTA = "fechaalta";
    public static final String MATTEREVENT_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String MATTEREVENT_PROPERTY_FECHAMOD = "fechamod";
    public static final String MATTEREVENT_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String MATTEREVENT_PROPERTY_FECHABAJA = "fechabaja";
    public static final String MATTEREVENT_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String MATTEREVENT_PROPERTY_SIN_VERSION = "sin_version";

    // Relaciones
    public static final String MATTEREVENT_MATTEREVENTTYPE_RELATIONSHIP_NAME = "matterEventType";
    public static final String MATTEREVENT_MATTEREVENTUSERTYPE_RELATIONSHIP_NAME = "matterEventUserType";
    public static final String MATTEREVENT_MATTER_RELATIONSHIP_NAME = "matter";

    // Column references
    public DatabaseColumn columnOid;
    public DatabaseColumn columnMatterId;
    public DatabaseColumn columnTitle;
    public DatabaseColumn columnStartDate;
    public DatabaseColumn columnEndDate;
    public DatabaseColumn columnAlarmDate;
    public DatabaseColumn columnMatterEventTypeId;
    public DatabaseColumn columnMatterEventUserTypeId;
    public DatabaseColumn columnNotes;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    //Relaciones.
    protected TableRelationship matterEventTypeRelationship;
    protected TableRelationship matterEventUserTypeRelationship;
    protected TableRelationship matterRelationship;

    public BaseMatterEventTable() {
        super();

        // Only identity and sync settings are set here. The constructor does not call initColumns
        // or initRelationships, and the latter also reads the inherited database field.
        this.name = MATTEREVENT_TABLE_NAME;
        this.sqlTableName = MATTEREVENT_SQL_TABLE_NAME;
        this.label = "Evento";
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    @Override
    public MatterEvent createNewObject() {
        return new MatterEvent();
    }

    /**
     * This reads columnMatterEventTypeId, columnMatterEventUserTypeId and columnMatterId, which
     * only initColumns sets. If initColumns has not run first, null foreign key columns are
     * registered. It also casts database to BaseRalbeVikDatabase and reads columnOid from the
     * three referenced tables, so those tables must already have their columns.
     */
    @Override
    public void initRelationships() {
        // Each of the three relationships below follows the same steps: ManyToOne from this table
        // to a referenced table, no cascade action, and exactly one pair of columns. Here
        // matter_event_type_id is paired with the primary key column of the event type table.
        this.matterEventTypeRelationship = new TableRelationship();
        this.matterEventTypeRelationship.setForeignKeyTable(MatterEventTable.getCurrent());
        this.matterEventTypeRelationship.setPrimaryKeyTable(MatterEventTypeTable.getCurrent());
        this.matterEventTypeRelationship.setName(MATTEREVENT_MATTEREVENTTYPE_RELATIONSHIP_NAME);
        this.matterEventTypeRelationship.setInverseName(MATTEREVENT_MATTEREVENTTYPE_RELATIONSHIP_NAME);
        this.matterEventTypeRelationship.setType(TableRelationshipType.ManyToOne);
        this.matterEventTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.matterEventTypeRelationship.addPrimaryKeyColumn((((BaseRalbeVikDatabase) database).matterEventTypeTable.columnOid));
        this.matterEventTypeRelationship.addForeignKeyColumn(columnMatterEventTypeId);
        this.addRelationship(matterEventTypeRelationship);
        // Same pattern as above, pairing matter_event_user_type_id with the primary key of the
        // user event type table; both type columns are nullable, so a row may carry either, both
        // or neither.
        this.matterEventUserTypeRelationship = new TableRelationship();
        this.matterEventUserTypeRelationship.setForeignKeyTable(MatterEventTable.getCurrent());
        this.matterEventUserTypeRelationship.setPrimaryKeyTable(MatterEventUserTypeTable.getCurrent());
        this.matterEventUserTypeRelationship.setName(MATTEREVENT_MATTEREVENTUSERTYPE_RELATIONSHIP_NAME);
        this.matterEventUserTypeRelationship.setInverseName(MATTEREVENT_MATTEREVENTUSERTYPE_RELATIONSHIP_NAME);
        this.matterEventUserTypeRelationship.setType(TableRelationshipType.ManyToOne);
        this.matterEventUserTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.matterEventUserTypeRelationship.addPrimaryKeyColumn((((BaseRalbeVikDatabase) database).matterEventUserTypeTable.columnOid));
        this.matterEventUserTypeRelationship.addForeignKeyColumn(columnMatterEventUserTypeId);
        this.addRelationship(matterEventUserTypeRelationship);
        // Links matter_id to the matter table's primary key. columnMatterId is nullable, so an
        // event row may exist without a matter.
        this.matterRelationship = new TableRelationship();
        this.matterRelationship.setForeignKeyTable(MatterEventTable.getCurrent());
        this.matterRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
        this.matterRelationship.setName(MATTEREVENT_MATTER_RELATIONSHIP_NAME);
        this.matterRelationship.setInverseName(MATTEREVENT_MATTER_RELATIONSHIP_NAME);
        this.matterRelationship.setType(TableRelationshipType.ManyToOne);
        this.matterRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.matterRelationship.addPrimaryKeyColumn((((BaseRalbeVikDatabase) database).matterTable.columnOid));
        this.matterRelationship.addForeignKeyColumn(columnMatterId);
        this.addRelationship(matterRelationship);
    }

    /**
     * Returns the stored relationship object itself; a caller that changes it changes the one
     * registered through addRelationship.
     */
    public TableRelationship getMatterEventTypeRelationship() {
        return matterEventTypeRelationship;
    }

    public TableRelationship getMatterEventUserTypeRelationship() {
        return matterEventUserTypeRelationship;
    }

    public TableRelationship getMatterRelationship() {
        return matterRelationship;
    }

    @Override
    public void initColumns() {

        // The only column registered with pk true; it is non-null and autoincrement, so new rows
        // get their id from the database.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(MATTEREVENT_SQL_COLUMN_OID);
        columnOid.setPropertyName(MATTEREVENT_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);


        // Foreign key columns use the PKInteger type, the same type as the id columns they point
        // to, but unlike the primary key they are nullable and not autoincrement.
        columnMatterId = new DatabaseColumn();
        columnMatterId.setSqlName(MATTEREVENT_SQL_COLUMN_MATTER_ID);
        columnMatterId.setPropertyName(MATTEREVENT_PROPERTY_MATTER_ID);
        columnMatterId.setLabel("Asunto");
        columnMatterId.setDbType(DatabaseColumnType.PKInteger);
        columnMatterId.setDbTypeString("PKINT");
        columnMatterId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMatterId.setPk(false);
        columnMatterId.setAutoincrement(false);
        columnMatterId.setNullable(true);
        columnMatterId.setAutoincrement(false);
        this.addColumn(columnMatterId);


        columnTitle = new DatabaseColumn();
        columnTitle.setSqlName(MATTEREVENT_SQL_COLUMN_TITLE);
        columnTitle.setPropertyName(MATTEREVENT_PROPERTY_TITLE);
        columnTitle.setLabel("Título");
        columnTitle.setDbType(DatabaseColumnType.Varchar);
        columnTitle.setDbTypeString("VARCHAR");
        columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnTitle.setPk(false);
        columnTitle.setAutoincrement(false);
        columnTitle.setNullable(true);
        columnTitle.setAutoincrement(false);
        this.addColumn(columnTitle);


        // The three date columns are typed DateTime for the framework but stored as SQLite
        // Integer, so values sit in the table as numbers.
        columnStartDate = new DatabaseColumn();
        columnStartDate.setSqlName(MATTEREVENT_SQL_COLUMN_START_DATE);
        columnStartDate.setPropertyName(MATTEREVENT_PROPERTY_START_DATE);
        columnStartDate.setLabel("Fecha inicio");
        columnStartDate.setDbType(DatabaseColumnType.DateTime);
        columnStartDate.setDbTypeString("DATETIME");
        columnStartDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnStartDate.setPk(false);
        columnStartDate.setAutoincrement(false);
        columnStartDate.setNullable(true);
        columnStartDate.setAutoincrement(false);
        this.addColumn(columnStartDate);


        columnEndDate = new DatabaseColumn();
        columnEndDate.setSqlName(MATTEREVENT_SQL_COLUMN_END_DATE);
        columnEndDate.setPropertyName(MATTEREVENT_PROPERTY_END_DATE);
        columnEndDate.setLabel("Fecha fin");
        columnEndDate.setDbType(DatabaseColumnType.DateTime);
        columnEndDate.setDbTypeString("DATETIME");
        columnEndDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnEndDate.setPk(false);
        columnEndDate.setAutoincrement(false);
        columnEndDate.setNullable(true);
        columnEndDate.setAutoincrement(false);
        this.addColumn(columnEndDate);


        columnAlarmDate = new DatabaseColumn();
        columnAlarmDate.setSqlName(MATTEREVENT_SQL_COLUMN_ALARM_DATE);
        columnAlarmDate.setPropertyName(MATTEREVENT_PROPERTY_ALARM_DATE);
        columnAlarmDate.setLabel("Alarm");
        columnAlarmDate.setDbType(DatabaseColumnType.DateTime);
        columnAlarmDate.setDbTypeString("DATETIME");
        columnAlarmDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAlarmDate.setPk(false);
        columnAlarmDate.setAutoincrement(false);
        columnAlarmDate.setNullable(true);
        columnAlarmDate.setAutoincrement(false);
        this.addColumn(columnAlarmDate);


        columnMatterEventTypeId = new DatabaseColumn();
        columnMatterEventTypeId.setSqlName(MATTEREVENT_SQL_COLUMN_MATTER_EVENT_TYPE_ID);
        columnMatterEventTypeId.setPropertyName(MATTEREVENT_PROPERTY_MATTER_EVENT_TYPE_ID);
        columnMatterEventTypeId.setLabel("Tipo de evento (predefinido)");
        columnMatterEventTypeId.setDbType(DatabaseColumnType.PKInteger);
        columnMatterEventTypeId.setDbTypeString("PKINT");
        columnMatterEventTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMatterEventTypeId.setPk(false);
        columnMatterEventTypeId.setAutoincrement(false);
        columnMatterEventTypeId.setNullable(true);
        columnMatterEventTypeId.setAutoincrement(false);
        this.addColumn(columnMatterEventTypeId);


        columnMatterEventUserTypeId = new DatabaseColumn();
        columnMatterEventUserTypeId.setSqlName(MATTEREVENT_SQL_COLUMN_MATTER_EVENT_USER_TYPE_ID);
        columnMatterEventUserTypeId.setPropertyName(MATTEREVENT_PROPERTY_MATTER_EVENT_USER_TYPE_ID);
        columnMatterEventUserTypeId.setLabel("Tipo de evento (usuario)");
        columnMatterEventUserTypeId.setDbType(DatabaseColumnType.PKInteger);
        columnMatterEventUserTypeId.setDbTypeString("PKINT");
        columnMatterEventUserTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMatterEventUserTypeId.setPk(false);
        columnMatterEventUserTypeId.setAutoincrement(false);
        columnMatterEventUserTypeId.setNullable(true);
        columnMatterEventUserTypeId.setAutoincrement(false);
        this.addColumn(columnMatterEventUserTypeId);


        columnNotes = new DatabaseColumn();
        columnNotes.setSqlName(MATTEREVENT_SQL_COLUMN_NOTES);
        columnNotes.setPropertyName(MATTEREVENT_PROPERTY_NOTES);
        columnNotes.setLabel("Notas");
        columnNotes.setDbType(DatabaseColumnType.Text);
        columnNotes.setDbTypeString("TEXT");
        columnNotes.setSqliteType(SqliteDatabaseColumnType.Text);
        columnNotes.setPk(false);
        columnNotes.setAutoincrement(false);
        columnNotes.setNullable(true);
        columnNotes.setAutoincrement(false);
        this.addColumn(columnNotes);


        // Char column whose value the column finders compare with 'D' to leave rows out. Its type
        // string is "STATUS" rather than a plain SQL type name.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(MATTEREVENT_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(MATTEREVENT_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);


        // The three user columns store integers; their type strings USER_ALTA, USER_MOD and
        // USER_BAJA tag them separately from the plain foreign keys.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(MATTEREVENT_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(MATTEREVENT_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(MATTEREVENT_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(MATTEREVENT_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(MATTEREVENT_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(MATTEREVENT_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);


        // The three fecha columns are typed Integer, not DateTime, and carry the tags
        // CREATION_DATE, MODIFICATION_DATE and DELETION_DATE; the same three are wired to the
        // inherited created, modified and deleted slots at the end of this method.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(MATTEREVENT_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(MATTEREVENT_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(MATTEREVENT_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(MATTEREVENT_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(MATTEREVENT_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(MATTEREVENT_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);


        // Integer column tagged VERSION; it becomes the inherited versionColumn below.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(MATTEREVENT_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(MATTEREVENT_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);

        // Hands the special columns to the inherited fields. Order matters only in that the
        // columns must be created above first; if this block were skipped those fields would stay
        // unset.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;

        // Registers title as this table's sort column, with the flag passed to SortColumn as
        // given.
        this.sortColumns.add(new SortColumn(columnTitle, true));

    }

    @Override
    public MatterEvent buildObjectFromNativeQueryCursor(Cursor sqliteCursor) {
        // Returns null, not an empty object, when the cursor check fails.
        MatterEvent object = null;

        //Primero: chequeamos si el cursor tiene las columnas con un nombre apropiado
        boolean cursorOk = this.cursorHasPrimaryKeyAndAlias(sqliteCursor);
        if (!cursorOk) {
            return null;
        }

        //Segundo: crear objeto y rellenarlo.
        object = createNewObject();
        // The inherited fill step copies the current row's values into the new object.
        fillObjectWithNativeQueryCursor(object, sqliteCursor);

        return object;
    }

    @Override
    public MatterEvent buildObjectFromNativeQueryCursorAndAlias(Cursor sqliteCursor, String alias) {
        // Same two steps as the method above, with the alias passed to both the check and the
        // fill.
        MatterEvent object = null;

        //Primero: chequeamos si el cursor tiene las columnas con un nombre apropiado
        boolean cursorOk = this.cursorHasPrimaryKeyAndAlias(sqliteCursor, alias);
        if (!cursorOk) {
            return null;
        }

        //Segundo: crear objeto y rellenarlo.
        object = createNewObject();
        fillObjectWithNativeQueryCursor(object, sqliteCursor, alias);

        return object;
    }

    public MatterEvent findOneWithColumn(DatabaseColumn column, Object value) {
        // Rows whose status is "D" (deleted) are skipped
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());

        // value.toString() is called before the query runs, so a null value throws
        // NullPointerException. The column's SQL name goes into the text as is, and only the value
        // is bound.
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
        try {

            // The loop body returns on its first pass, so at most the first row in sort order is
            // built. The result is also null when no row matches or when the first row fails the
            // cursor check.
            while (cursor.moveToNext()) {

                MatterEvent object = buildObjectFromNativeQueryCursor(cursor);
                return object;
            }

            // Unlike findWithColumn there is no catch here, so query and build exceptions reach
            // the caller; the finally block still closes the cursor.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public ArrayList<MatterEvent> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<MatterEvent> objects = new ArrayList<MatterEvent>();

        // Builds the same filtered, ordered SELECT as findOneWithColumn, including the exclusion
        // of status 'D' and NULL status rows.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());

        // A null value throws here, before the try block, so that NullPointerException is not
        // turned into a null result by the catch below.
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
        try {

            while (cursor.moveToNext()) {

                // An element can be null when a row fails the cursor check, because the result is
                // added without testing it.
                MatterEvent object = buildObjectFromNativeQueryCursor(cursor);
                objects.add(object);
            }


            // No matching rows give an empty list.
            return objects;
        } catch (Exception e) {
            // Any exception inside the try block turns into a null result, so callers must tell
            // null (failure) apart from an empty list (no rows).
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public ArrayList<MatterEvent> findWithNativeSql(String sql) {
        ArrayList<MatterEvent> objects = new ArrayList<MatterEvent>();


        // The SQL runs exactly as given: no status filter, no ordering and no bound arguments are
        // added. Rows must contain the columns the cursor check looks for, or their list entries
        // are null.
        Cursor cursor = database.executeSelect(sql);
        try {

            while (cursor.moveToNext()) {

                MatterEvent object = buildObjectFromNativeQueryCursor(cursor);
                objects.add(object);
            }


            return objects;
        } catch (Exception e) {
            // Same failure rule as findWithColumn: exceptions give null, no rows give an empty
            // list.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public ArrayList<MatterEvent> findWithCriteria(Criteria criteria) {
        // No catch here, so exceptions from the inherited fill step go to the caller; with no
        // matches the list stays empty.
        ArrayList<MatterEvent> objects = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }

    public MDFCriteriaLazyArrayList<MatterEvent> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<MatterEvent> results;
        // This method runs no query itself; it only passes the criteria and this table to the lazy
        // list.
        results = new MDFCriteriaLazyArrayList<MatterEvent>(criteria, this);

        return results;
    }

	public ArrayList<MatterEvent> findAll() {
		ArrayList<MatterEvent> objects = new ArrayList<MatterEvent>();
		
		// The criteria has no conditions added here, so which rows come back, and in what order,
		// is left to the inherited fill step.
		Criteria criteria = new Criteria(this); 
		
    	fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}

    public MatterEvent findOneWithCriteria(Criteria criteria) {
        ArrayList<MatterEvent> objects = new ArrayList<MatterEvent>();
        // Fetches every match into the list and then keeps only the first, so a broad criteria
        // still loads all of its rows.
        fillArrayObjectsWithCriteria(criteria, objects);

        // An empty result gives null; otherwise the first element is returned, which can itself be
        // null if the fill step adds nulls.
        return objects.size() > 0 ? objects.get(0) : null;
    }


}
