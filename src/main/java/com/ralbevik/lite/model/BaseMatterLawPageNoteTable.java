/*
 * Describes the matter_law_page_note SQLite table for the mdf framework. It defines the SQL and
 * property names, ten DatabaseColumn definitions and the one-to-many relationship to
 * MatterLawPageMatterLawPageNote. Its finder methods turn cursor rows into MatterLawPageNote
 * objects. initRelationships reads columnOid, so it relies on initColumns having filled that
 * field, and both fill fields that BaseMatterLawPageNote reads through its table reference. The
 * column-based finders write SQL that skips rows whose status column equals 'D', while the
 * criteria-based finders hand query building to fillArrayObjectsWithCriteria in BaseTable.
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

public abstract class BaseMatterLawPageNoteTable extends BaseTable {

    /**
     * Logical table name used by the framework, kept apart from the SQL table name on the next
     * line.
     */
    public static final String MATTERLAWPAGENOTE_TABLE_NAME = "MatterLawPageNote";
    public static final String MATTERLAWPAGENOTE_SQL_TABLE_NAME = "matter_law_page_note";
    public static final String MATTERLAWPAGENOTE_MATTERLAWPAGEMATTERLAWPAGESNOTES_RELATIONSHIP_NAME = "matterLawPageMatterLawPagesNotes";

    /**
     * Each column has a property name and an SQL name; they are equal for every column except the
     * key, whose property oid maps to SQL column id.
     */
    public static final String MATTERLAWPAGENOTE_PROPERTY_OID = "oid";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_OID = "id";
    public static final String MATTERLAWPAGENOTE_PROPERTY_NOTE_TEXT = "note_text";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_NOTE_TEXT = "note_text";
    public static final String MATTERLAWPAGENOTE_PROPERTY_STATUS = "status";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_STATUS = "status";
    public static final String MATTERLAWPAGENOTE_PROPERTY_USERALTA = "useralta";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_USERALTA = "useralta";
    public static final String MATTERLAWPAGENOTE_PROPERTY_USERMOD = "usermod";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_USERMOD = "usermod";
    public static final String MATTERLAWPAGENOTE_PROPERTY_USERBAJA = "userbaja";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String MATTERLAWPAGENOTE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String MATTERLAWPAGENOTE_PROPERTY_FECHAMOD = "fechamod";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String MATTERLAWPAGENOTE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String MATTERLAWPAGENOTE_PROPERTY_SIN_VERSION = "sin_version";
    public static final String MATTERLAWPAGENOTE_SQL_COLUMN_SIN_VERSION = "sin_version";



    /**
     * Null until initColumns runs; BaseMatterLawPageNote uses these objects as keys into its
     * valuesByColumn map.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnNoteText;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;



    public BaseMatterLawPageNoteTable() {
        this.name = MATTERLAWPAGENOTE_TABLE_NAME;
        this.sqlTableName = MATTERLAWPAGENOTE_SQL_TABLE_NAME;
        // Sets the display label and read-write sync mode on fields inherited from BaseTable.
        this.label = "Nota sobre el vínculo página ley asunto";
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    @Override
    public MatterLawPageNote createNewObject() {
        // Factory used by the cursor builders below, returning the concrete subclass so results
        // are typed as MatterLawPageNote.
        return new MatterLawPageNote();
    }

    /**
     * Null until initRelationships runs; the getter below returns it as is.
     */
    protected TableRelationship matterLawPageMatterLawPagesNotesRelationship;
    @Override
    public void initRelationships() {


        matterLawPageMatterLawPagesNotesRelationship = new TableRelationship();
        // This table is the primary-key side and MatterLawPageMatterLawPageNote holds the foreign
        // key, so one note relates to many link rows.
        matterLawPageMatterLawPagesNotesRelationship.setForeignKeyTable(MatterLawPageMatterLawPageNoteTable.getCurrent());
        matterLawPageMatterLawPagesNotesRelationship.setPrimaryKeyTable(MatterLawPageNoteTable.getCurrent());
        // BaseMatterLawPageNote passes this same name string to addChangedRelationshipField when
        // it records edits to the list.
        matterLawPageMatterLawPagesNotesRelationship.setName("matterLawPageMatterLawPagesNotes");
        matterLawPageMatterLawPagesNotesRelationship.setInverseName("matterLawPageNote");
        matterLawPageMatterLawPagesNotesRelationship.setType(TableRelationshipType.OneToMany);
        matterLawPageMatterLawPagesNotesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction); 

        // Pairs this table's key with the child table's columnMatterLawPageNoteId; columnOid must
        // already have been created by initColumns, or a null column is added.
        matterLawPageMatterLawPagesNotesRelationship.addPrimaryKeyColumn(columnOid);
        // Requires the attached database to be a BaseRalbeVikDatabase; any other type fails this
        // cast.
        matterLawPageMatterLawPagesNotesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterLawPageMatterLawPageNoteTable.columnMatterLawPageNoteId);
        addRelationship(matterLawPageMatterLawPagesNotesRelationship);
    }

    public TableRelationship getMatterLawPageMatterLawPagesNotesRelationship() {
        return matterLawPageMatterLawPagesNotesRelationship;
    }




    @Override
    public void initColumns() {

        // Key column: auto-incremented integer primary key, not nullable, stored in SQL column id.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_OID);
        columnOid.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);

        addColumn(columnOid);


        columnNoteText = new DatabaseColumn();
        columnNoteText.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_NOTE_TEXT);
        columnNoteText.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_NOTE_TEXT);
        columnNoteText.setLabel("Nota");
        columnNoteText.setDbType(DatabaseColumnType.Text);
        columnNoteText.setDbTypeString("TEXT");
        columnNoteText.setSqliteType(SqliteDatabaseColumnType.Text);
        columnNoteText.setPk(false);
        columnNoteText.setAutoincrement(false);
        columnNoteText.setNullable(true);
        columnNoteText.setAutoincrement(false);

        addColumn(columnNoteText);


        // This column is later assigned to statusColumn, which the column-based finders compare
        // against 'D'.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);

        addColumn(columnStatus);


        // The three user columns are read back as Long by BaseMatterLawPageNote.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);

        addColumn(columnUserbaja);


        // The three fecha columns are Integer in SQLite and are read back as Long by the object
        // accessors.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);

        addColumn(columnFechabaja);


        // Read back as Integer by getSinVersion.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(MATTERLAWPAGENOTE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(MATTERLAWPAGENOTE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);

        addColumn(columnSinVersion);


        // Hands these columns to the BaseTable fields versionColumn, createdAtColumn,
        // modifiedAtColumn, deletedAtColumn and statusColumn; without these assignments those
        // fields keep whatever BaseTable set.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;


    }


    @Override
    public MatterLawPageNote buildObjectFromNativeQueryCursor(Cursor cursor) {

        MatterLawPageNote object = null;

        // Rows that cursorHasPrimaryKeyAndAlias rejects yield null instead of an object.
        if (cursorHasPrimaryKeyAndAlias(cursor)) {

            object = createNewObject();
            fillObjectWithNativeQueryCursor(object, cursor);
        }

        return object;
    }


    @Override
    public MatterLawPageNote buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {

        MatterLawPageNote object = null;

        // Same as the builder above, but the check and the fill both use the given alias.
        if (cursorHasPrimaryKeyAndAlias(cursor, alias)) {

            object = createNewObject();
            fillObjectWithNativeQueryCursor(object, cursor, alias);
        }

        return object;
    }


    public MatterLawPageNote findOneWithColumn(DatabaseColumn column, Object value) {

        // If getStatusColumn returns the status column set in initColumns, then with column =
        // columnOid the SQL is SELECT * FROM matter_law_page_note WHERE id = ? AND status != 'D'
        // followed by getOrderByPart(); value is bound in its toString() form, so a null value
        // throws NullPointerException before any query runs.
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D",
                getOrderByPart()),
                new String[] {value.toString()});

        try {
            MatterLawPageNote object = null;

            // Only the first row in getOrderByPart order is used, and no rows gives null;
            // exceptions are not caught here, but the finally block still closes the cursor.
            if (cursor.moveToNext()) {
                object = buildObjectFromNativeQueryCursor(cursor);
            }

            return object;

        } 
        finally {
            if (cursor != null)
                cursor.close();
        }

    }


    public ArrayList<MatterLawPageNote> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<MatterLawPageNote> objects = new ArrayList<MatterLawPageNote>();

        // Same SQL as findOneWithColumn, so rows whose status is 'D' are skipped.
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D",
                getOrderByPart()),
                new String[] {value.toString()});

        try {

            // A row rejected by buildObjectFromNativeQueryCursor adds a null entry to the list.
            while (cursor.moveToNext()) {
                MatterLawPageNote current = buildObjectFromNativeQueryCursor(cursor);
                objects.add(current);
            }

        } catch (Exception e) {
            // Any failure while reading, including a null cursor, returns null rather than a
            // partial list; exceptions from executeSelect itself occur before the try and
            // propagate.
            objects = null;
        } 
        finally {
            if (cursor != null)
                cursor.close();
        }

        return objects;

    }

    public ArrayList<MatterLawPageNote> findWithNativeSql(String sql) {
        ArrayList<MatterLawPageNote> objects = new ArrayList<MatterLawPageNote>();

        // The SQL runs exactly as given, so no status filter applies unless the caller writes one.
        Cursor cursor = this.database.executeSelect(sql);

        try {

            while (cursor.moveToNext()) {
                MatterLawPageNote current = buildObjectFromNativeQueryCursor(cursor);
                objects.add(current);
            }

        } catch (Exception e) {
            // As in findWithColumn, a failure while reading returns null, not a partial list.
            objects = null;
        } 
        finally {
            if (cursor != null)
                cursor.close();
        }

        return objects;

    }


    public ArrayList<MatterLawPageNote> findWithCriteria(Criteria criteria) {

        ArrayList<MatterLawPageNote> objects = new ArrayList<MatterLawPageNote>();

        // BaseTable builds the query and fills the list; the list is created here, so the result
        // is never null and is empty when nothing matches.
        this.fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }


    public MDFCriteriaLazyArrayList<MatterLawPageNote> findWithCriteriaLazy(Criteria criteria) {

        // No query runs in this method; the criteria and this table are handed to
        // MDFCriteriaLazyArrayList.
        MDFCriteriaLazyArrayList<MatterLawPageNote> results =
                new MDFCriteriaLazyArrayList<MatterLawPageNote>(criteria, this);

        return results;
    }



    public ArrayList<MatterLawPageNote> findAll() {

        ArrayList<MatterLawPageNote> objects = new ArrayList<MatterLawPageNote>();

        // A Criteria with no conditions added, so the rows returned depend only on
        // fillArrayObjectsWithCriteria.
        Criteria criteria = new Criteria(this);

        this.fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }


    public MatterLawPageNote findOneWithCriteria(Criteria criteria) {
        MatterLawPageNote object = null;

        ArrayList<MatterLawPageNote> objects = new ArrayList<MatterLawPageNote>();

        // Fetches every match and keeps only the first, so a broad criteria reads all matching
        // rows to return one; null when nothing matches.
        this.fillArrayObjectsWithCriteria(criteria, objects);

        if(objects.size() > 0)
        {
            object = objects.get(0);
        }

        return object;
    }







}
