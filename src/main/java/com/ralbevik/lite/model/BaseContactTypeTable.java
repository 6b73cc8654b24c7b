/*
 * Maps the ContactType entity onto the SQL table contact_type. It defines ten column descriptors
 * and two one-to-many relationships, to MatterContact rows and to Contact rows, and offers finder
 * methods that return ContactType objects. initColumns must run before initRelationships, because
 * the relationships take this.columnOid and the other tables' foreign key columns. Each finder
 * runs SQL through this.database, builds one ContactType per cursor row with createNewObject and
 * fillObjectWithNativeQueryCursor, and closes the cursor in a finally block. The column-based
 * finders skip rows whose status is 'D'.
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
 * Abstract, so instances come from a subclass; initRelationships names ContactTypeTable, through
 * ContactTypeTable.getCurrent(), as the primary key side of both relationships.
 */
public abstract class BaseContactTypeTable extends BaseTable {

    /**
     * Internal table identifier.
     */
    public static final String CONTACTTYPE_TABLE_NAME = "ContactType";

    /**
     * Real SQL table identifier in database.
     */
    public static final String CONTACTTYPE_SQL_TABLE_NAME = "contact_type";

    /*
     * Properties identifiers as defined in DB schema (objects properties).
     */
    public static final String CONTACTTYPE_PROPERTY_OID = "oid";

    public static final String CONTACTTYPE_PROPERTY_NAME = "name";

    public static final String CONTACTTYPE_PROPERTY_STATUS = "status";

    public static final String CONTACTTYPE_PROPERTY_USERALTA = "useralta";

    public static final String CONTACTTYPE_PROPERTY_USERMOD = "usermod";

    public static final String CONTACTTYPE_PROPERTY_USERBAJA = "userbaja";

    public static final String CONTACTTYPE_PROPERTY_FECHAALTA = "fechaalta";

    public static final String CONTACTTYPE_PROPERTY_FECHAMOD = "fechamod";

    public static final String CONTACTTYPE_PROPERTY_FECHABAJA = "fechabaja";

    /**
     * The version column, used as versionColumn once initColumns has run.
     */
    public static final String CONTACTTYPE_PROPERTY_SIN_VERSION = "sin_version";


    /**
     * This section is for 1-n relationships property names, where this model class is NOT owner of the foreign key.
     */
    public static final String CONTACTTYPE_MATTERCONTACTS_RELATIONSHIP_NAME = "matterContacts";

    /**
     * Both relationship names here sit on the ContactType side; the other tables hold the foreign
     * key, and their inverse name is "contactType".
     */
    public static final String CONTACTTYPE_CONTACTS_RELATIONSHIP_NAME = "contacts";


    /*
     * Real SQL column identifiers in database
     */
    public static final String CONTACTTYPE_SQL_COLUMN_OID = "id";

    public static final String CONTACTTYPE_SQL_COLUMN_NAME = "name";

    public static final String CONTACTTYPE_SQL_COLUMN_STATUS = "status";

    public static final String CONTACTTYPE_SQL_COLUMN_USERALTA = "useralta";

    public static final String CONTACTTYPE_SQL_COLUMN_USERMOD = "usermod";

    public static final String CONTACTTYPE_SQL_COLUMN_USERBAJA = "userbaja";

    public static final String CONTACTTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";

    public static final String CONTACTTYPE_SQL_COLUMN_FECHAMOD = "fechamod";

    public static final String CONTACTTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";

    public static final String CONTACTTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";


    /*
     * Table relationships
     */

    protected TableRelationship matterContactsRelationship = null;

    /**
     * Both relationship fields stay null until initRelationships runs, so the getters below return
     * null before then.
     */
    protected TableRelationship contactsRelationship = null;

	/*
     * Columns declaration in this table
	 */

    public DatabaseColumn columnOid;

    /**
     * Every column field stays null until initColumns assigns it; the constructor does not build
     * columns.
     */
    public DatabaseColumn columnName;

    public DatabaseColumn columnStatus;

    public DatabaseColumn columnUseralta;

    public DatabaseColumn columnUsermod;

    public DatabaseColumn columnUserbaja;

    public DatabaseColumn columnFechaalta;

    public DatabaseColumn columnFechamod;

    public DatabaseColumn columnFechabaja;

    public DatabaseColumn columnSinVersion;


    /**
     * Sets only the table identity, label and sync mode; columns and relationships are built later
     * by separate calls to initColumns and initRelationships.
     */
    public BaseContactTypeTable() {
        this.name = CONTACTTYPE_TABLE_NAME;
        this.sqlTableName = CONTACTTYPE_SQL_TABLE_NAME;
        this.label = "Tipo de contacto";
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    @Override
    public ContactType createNewObject() {
        // Both build methods below get their fresh instance from here, so every object the finders
        // return is a ContactType.
        return new ContactType();
    }

    @Override
    public void initRelationships() {

        // This reads this.columnOid and the foreign key columns of the other tables, so
        // initColumns must already have run on this table, MatterContactTable and ContactTable.
        // Otherwise null columns are registered. this.database must also be a
        // BaseRalbeVikDatabase, or the cast throws.
        this.matterContactsRelationship = new TableRelationship();
        // MatterContact rows hold the foreign key (columnContactTypeId) pointing at this table's
        // id; with CascadeTypeNoAction set, the relationship is declared with no cascade action.
        this.matterContactsRelationship.setForeignKeyTable(MatterContactTable.getCurrent());
        this.matterContactsRelationship.setPrimaryKeyTable(ContactTypeTable.getCurrent());
        this.matterContactsRelationship.setName(CONTACTTYPE_MATTERCONTACTS_RELATIONSHIP_NAME);
        this.matterContactsRelationship.setInverseName("contactType");
        this.matterContactsRelationship.setType(TableRelationshipType.OneToMany);
        this.matterContactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.matterContactsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.matterContactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) this.database).matterContactTable.columnContactTypeId);
        this.addRelationship(this.matterContactsRelationship);

        // Same shape as the relationship above, but for ContactTable, whose columnContactTypeId
        // points at this table's id.
        this.contactsRelationship = new TableRelationship();
        this.contactsRelationship.setForeignKeyTable(ContactTable.getCurrent());
        this.contactsRelationship.setPrimaryKeyTable(ContactTypeTable.getCurrent());
        this.contactsRelationship.setName(CONTACTTYPE_CONTACTS_RELATIONSHIP_NAME);
        this.contactsRelationship.setInverseName("contactType");
        this.contactsRelationship.setType(TableRelationshipType.OneToMany);
        this.contactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.contactsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.contactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) this.database).contactTable.columnContactTypeId);
        this.addRelationship(this.contactsRelationship);

    }


    /**
     * Relaciones 1-n en las que esta clase NO es propietaria del campo foreign key
     */

    public TableRelationship getMatterContactsRelationship() {
        return this.matterContactsRelationship;
    }

    public TableRelationship getContactsRelationship() {
        return this.contactsRelationship;
    }


    @Override
    public void initColumns() {
        this.columnOid = new DatabaseColumn();
        // The property is named "oid" but the SQL column is "id"; for every other column the
        // property and SQL names are equal.
        this.columnOid.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(CONTACTTYPE_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        // The key is the only column set as primary key, non-null and autoincrementing; every
        // other column is set nullable and not autoincrementing.
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);

        // Name is the column that the default sort uses, as registered at the end of this method.
        this.columnName = new DatabaseColumn();
        this.columnName.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_NAME);
        this.columnName.setPropertyName(CONTACTTYPE_PROPERTY_NAME);
        this.columnName.setLabel("Nombre");
        this.columnName.setDbType(DatabaseColumnType.Varchar);
        this.columnName.setDbTypeString("VARCHAR");
        this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnName.setPk(false);
        this.columnName.setAutoincrement(false);
        this.columnName.setNullable(true);
        this.columnName.setAutoincrement(false);
        this.addColumn(this.columnName);

        // Registered as statusColumn below; its SQL name "status" is what the column finders
        // compare against 'D'.
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(CONTACTTYPE_PROPERTY_STATUS);
        this.columnStatus.setLabel("Status");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);

        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(CONTACTTYPE_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Useralta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);

        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(CONTACTTYPE_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usermod");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(this.columnUsermod);

        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(CONTACTTYPE_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Userbaja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);

        // Fechaalta, fechamod and fechabaja are stored as SQLite integers and are registered below
        // as the created, modified and deleted timestamp columns.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(CONTACTTYPE_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fechaalta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);

        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(CONTACTTYPE_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fechamod");
        this.columnFechamod.setDbType(DatabaseColumnType.Integer);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(this.columnFechamod);

        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(CONTACTTYPE_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fechabaja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);

        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(BaseContactTypeTable.CONTACTTYPE_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(CONTACTTYPE_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Sin_version");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);

        // These assignments hand the version, timestamp and status roles to specific columns; they
        // must follow the column creation above, or the role fields would be set to null.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;

        // Adds name as the single sort column with the flag true; the finders append
        // getOrderByPart() to their SQL.
        this.sortColumns.add(new SortColumn(this.columnName, true));
    }

    @Override
    public ContactType buildObjectFromNativeQueryCursor(Cursor cursor) {
        ContactType object = null;

        // If the cursor lacks the expected key data, null is returned instead of an object; the
        // list finders add that null to their results unchanged.
        if (this.cursorHasPrimaryKeyAndAlias(cursor) == false) {
            return null;
        }

        object = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(object, cursor);

        return object;
    }

    @Override
    public ContactType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        ContactType object = null;

        // Same as buildObjectFromNativeQueryCursor, but both the check and the fill are given the
        // alias.
        if (this.cursorHasPrimaryKeyAndAlias(cursor, alias) == false) {
            return null;
        }

        object = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(object, cursor, alias);

        return object;
    }


    public ContactType findOneWithColumn(final DatabaseColumn column, final Object value) {
        // Example: findOneWithColumn(columnOid, 5) sends "SELECT * FROM contact_type WHERE id = ?
        // AND <status column> != 'D' " plus the order-by part, with the argument "5". The value is
        // bound as a parameter, but the column and status names are pasted in. A null value throws
        // at value.toString(). Under SQL comparison rules, rows whose status is NULL also fail the
        // != 'D' test and are not returned.
        Cursor cursor = this.database.executeSelect("SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + this.getStatusColumn().getSqlName() + " != '" + "D" + "' " + this.getOrderByPart(), new String[] {value.toString()});

        // There is no catch here, so query and build errors reach the caller; findWithColumn
        // instead returns null on any exception.
        try {
            // Only the first row is read, so when several rows match, the order-by part decides
            // which one is returned.
            if (cursor.moveToNext()) {
                return this.buildObjectFromNativeQueryCursor(cursor);
            }

            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<ContactType> findWithColumn(final DatabaseColumn column, final Object value) {
        ArrayList<ContactType> objects = new ArrayList<ContactType>();

        // Same query as findOneWithColumn, but every matching row is read.
        Cursor cursor = this.database.executeSelect("SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + this.getStatusColumn().getSqlName() + " != '" + "D" + "' " + this.getOrderByPart(), new String[] {value.toString()});
        try {
            while (cursor.moveToNext() == true) {
                objects.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return objects;
    }

    public ArrayList<ContactType> findWithNativeSql(String sql) {
        ArrayList<ContactType> objects = new ArrayList<ContactType>();

        // The SQL runs exactly as given: no status filter and no ordering are added. Each row must
        // carry the columns that buildObjectFromNativeQueryCursor checks, or a null entry is
        // added.
        Cursor cursor = this.database.executeSelect(sql);
        try {
            // As in findWithColumn, an exception in this loop makes the method return null rather
            // than the rows read so far.
            while (cursor.moveToNext() == true) {
                objects.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return objects;
    }

    public ArrayList<ContactType> findWithCriteria(final Criteria criteria) {
        ArrayList<ContactType> objects = new ArrayList<ContactType>();
        // The inherited fillArrayObjectsWithCriteria fills the list in place; when nothing
        // matches, an empty list is returned, not null.
        this.fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }

    public MDFCriteriaLazyArrayList<ContactType> findWithCriteriaLazy(final Criteria criteria) {
        // This method runs no SQL itself; it passes the criteria and this table to
        // MDFCriteriaLazyArrayList.
        MDFCriteriaLazyArrayList<ContactType> results = new MDFCriteriaLazyArrayList<ContactType>(criteria, this);

        return results;
    }

    public ArrayList<ContactType> findAll() {
        ArrayList<ContactType> objects = new ArrayList<ContactType>();

        // The criteria gets no conditions here, so what findAll returns depends on how
        // fillArrayObjectsWithCriteria treats a criteria with no conditions.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }

    public ContactType findOneWithCriteria(final Criteria criteria) {
        ArrayList<ContactType> objects = new ArrayList<ContactType>();
        // Every match is loaded before the first is taken, so a broad criteria still reads all its
        // rows; the criteria's ordering decides which object comes first.
        this.fillArrayObjectsWithCriteria(criteria, objects);

        // An empty result gives null.
        return objects.size() > 0 ? objects.get(0) : null;
    }


}
