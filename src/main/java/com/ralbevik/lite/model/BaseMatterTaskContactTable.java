/*
 * Describes the MatterTaskContact table to the mdf persistence layer: its SQL name, eleven
 * columns, two many-to-one links (to the matter task and contact tables), and finders that turn
 * query rows into MatterTaskContact objects. The constructor sets only names and the sync mode.
 * initColumns builds the column objects and points the base class's version, creation,
 * modification, deletion and status slots at them. initRelationships then ties the two foreign-key
 * columns to the other tables' primary keys. Column finders run SQL that skips rows with status
 * 'D', while criteria finders pass the work to the base class's fillArrayObjectsWithCriteria.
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
 * Abstract table definition whose rows are MatterTaskContact entities; both relationships name
 * MatterTaskContactTable.getCurrent() as their foreign-key side.
 */
public abstract class BaseMatterTaskContactTable extends BaseTable {

    // Table constants:

    public static final String MATTERTASKCONTACT_TABLE_NAME = "MatterTaskContact";
    /**
     * The framework name is used for the table's identity, while the SQL name is the one formatted
     * into the FROM clause of the column finders.
     */
    public static final String MATTERTASKCONTACT_SQL_TABLE_NAME = "matter_task_contact";

    // Properties and columns constants:

    public static final String MATTERTASKCONTACT_PROPERTY_OID = "oid";
        /**
         * The only pair whose property name and SQL column differ: property "oid" reads and writes
         * SQL column "id".
         */
        public static final String MATTERTASKCONTACT_SQL_COLUMN_OID = "id";

    public static final String MATTERTASKCONTACT_PROPERTY_MATTER_TASK_ID = "matter_task_id";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_MATTER_TASK_ID = "matter_task_id";

    public static final String MATTERTASKCONTACT_PROPERTY_CONTACT_ID = "contact_id";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_CONTACT_ID = "contact_id";

    public static final String MATTERTASKCONTACT_PROPERTY_STATUS = "status";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_STATUS = "status";

    public static final String MATTERTASKCONTACT_PROPERTY_USERALTA = "useralta";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_USERALTA = "useralta";

    public static final String MATTERTASKCONTACT_PROPERTY_USERMOD = "usermod";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_USERMOD = "usermod";

    public static final String MATTERTASKCONTACT_PROPERTY_USERBAJA = "userbaja";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_USERBAJA = "userbaja";

    public static final String MATTERTASKCONTACT_PROPERTY_FECHAALTA = "fechaalta";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_FECHAALTA = "fechaalta";

    public static final String MATTERTASKCONTACT_PROPERTY_FECHAMOD = "fechamod";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_FECHAMOD = "fechamod";

    public static final String MATTERTASKCONTACT_PROPERTY_FECHABAJA = "fechabaja";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_FECHABAJA = "fechabaja";

    public static final String MATTERTASKCONTACT_PROPERTY_SIN_VERSION = "sin_version";
        public static final String MATTERTASKCONTACT_SQL_COLUMN_SIN_VERSION = "sin_version";

    // Relationships constants:

    public static final String MATTERTASKCONTACT_MATTERTASK_RELATIONSHIP_NAME = "matterTask";
    /**
     * Each relationship uses the same string as both its name and its inverse name.
     */
    public static final String MATTERTASKCONTACT_CONTACT_RELATIONSHIP_NAME = "contact";

    // Relationships:

    protected TableRelationship matterTaskRelationship; /* N:1 relationship with MatterTaskTable */
    protected TableRelationship contactRelationship; /* N:1 relationship with ContactTable */



    // Columns:

    public DatabaseColumn columnOid; 
    public DatabaseColumn columnMatterTaskId; 
    public DatabaseColumn columnContactId; 
    public DatabaseColumn columnStatus; 
    public DatabaseColumn columnUseralta; 
    public DatabaseColumn columnUsermod; 
    public DatabaseColumn columnUserbaja; 
    public DatabaseColumn columnFechaalta; 
    public DatabaseColumn columnFechamod; 
    public DatabaseColumn columnFechabaja; 
    public DatabaseColumn columnSinVersion; 



    /**
     * Table constructor.
     */
	public BaseMatterTaskContactTable() {
	
		// The base constructor runs first, so the name, SQL name, label and sync mode set below
		// replace anything it assigned.
		super();
		
	    name = MATTERTASKCONTACT_TABLE_NAME;
	    sqlTableName = MATTERTASKCONTACT_SQL_TABLE_NAME;
	    // Display label, separate from both the framework name and the SQL name.
	    label = "Tarea contacto";
	    syncMode = TableSyncMode.TableSyncModeNone;
	    
	}
	

	// Table utils:
	
	/**
	 * Util method that creates a new specific table entity.
	 * 
	 */
	public MatterTaskContact createNewObject() {
		// Both build methods call this to get an empty entity before filling it from a cursor row.
		return new MatterTaskContact();
	}
	
	
	/**
	 * Builds two ManyToOne relationships with no cascade and registers each through
	 * addRelationship; each one pairs a foreign-key column of this table with the oid column of
	 * the other table.
	 */
	public void initRelationships(){
		
		matterTaskRelationship = new TableRelationship();
		// This table holds the foreign key; the matter task table holds the primary key it points
		// to.
		matterTaskRelationship.setForeignKeyTable(MatterTaskContactTable.getCurrent());
        matterTaskRelationship.setPrimaryKeyTable(MatterTaskTable.getCurrent());
        matterTaskRelationship.setName(MATTERTASKCONTACT_MATTERTASK_RELATIONSHIP_NAME);
        matterTaskRelationship.setInverseName(MATTERTASKCONTACT_MATTERTASK_RELATIONSHIP_NAME);
        matterTaskRelationship.setType(TableRelationshipType.ManyToOne);
        matterTaskRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
	
		// The cast assumes the owning database is a BaseRalbeVikDatabase, and that the matter
		// task table's columns already exist. initColumns must therefore run on both tables before
		// this method, or a null column is registered.
		matterTaskRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterTaskTable.columnOid);
		matterTaskRelationship.addForeignKeyColumn(columnMatterTaskId);
		addRelationship(matterTaskRelationship);
		
		// The contact link follows the same steps as the matter task link, with ContactTable as
		// the primary-key side and columnContactId as the foreign key.
		contactRelationship = new TableRelationship();
		contactRelationship.setForeignKeyTable(MatterTaskContactTable.getCurrent());
        contactRelationship.setPrimaryKeyTable(ContactTable.getCurrent());
        contactRelationship.setName(MATTERTASKCONTACT_CONTACT_RELATIONSHIP_NAME);
        contactRelationship.setInverseName(MATTERTASKCONTACT_CONTACT_RELATIONSHIP_NAME);
        contactRelationship.setType(TableRelationshipType.ManyToOne);
        contactRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
	
		contactRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).contactTable.columnOid);
		contactRelationship.addForeignKeyColumn(columnContactId);
		addRelationship(contactRelationship);
		
        
	}
	
	/**
	 * Returns null if initRelationships has not run yet.
	 */
	public TableRelationship getMatterTaskRelationship() {
        return this.matterTaskRelationship;
    }
	
	/**
	 * Returns null if initRelationships has not run yet.
	 */
	public TableRelationship getContactRelationship() {
        return this.contactRelationship;
    }
	
	
	/**
	 * Creates each column, sets its SQL and property names and its types, and registers it with
	 * addColumn in declaration order. Only oid is a non-nullable, autoincrementing primary key;
	 * every other column accepts null.
	 */
	public void initColumns(){
		
		columnOid = new DatabaseColumn();
	    columnOid.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_OID);
	    columnOid.setPropertyName(MATTERTASKCONTACT_PROPERTY_OID);
		columnOid.setLabel("Oid");
	    columnOid.setDbType(DatabaseColumnType.PKInteger);
	    columnOid.setDbTypeString("PKINT");
	    columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnOid.setPk(true);
	    columnOid.setNullable(false);
	    columnOid.setAutoincrement(true);
	    addColumn(columnOid);
		
		columnMatterTaskId = new DatabaseColumn();
	    columnMatterTaskId.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_MATTER_TASK_ID);
	    columnMatterTaskId.setPropertyName(MATTERTASKCONTACT_PROPERTY_MATTER_TASK_ID);
		columnMatterTaskId.setLabel("Tarea");
	    // The foreign-key columns share oid's PKInteger type so they hold the same kind of value
	    // as the keys they reference, but they are not keys here and may be null.
	    columnMatterTaskId.setDbType(DatabaseColumnType.PKInteger);
	    columnMatterTaskId.setDbTypeString("PKINT");
	    columnMatterTaskId.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnMatterTaskId.setPk(false);
	    columnMatterTaskId.setAutoincrement(false);
	    columnMatterTaskId.setNullable(true);
	    columnMatterTaskId.setAutoincrement(false);
	    addColumn(columnMatterTaskId);
		
		columnContactId = new DatabaseColumn();
	    columnContactId.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_CONTACT_ID);
	    columnContactId.setPropertyName(MATTERTASKCONTACT_PROPERTY_CONTACT_ID);
		columnContactId.setLabel("Contacto");
	    columnContactId.setDbType(DatabaseColumnType.PKInteger);
	    columnContactId.setDbTypeString("PKINT");
	    columnContactId.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnContactId.setPk(false);
	    columnContactId.setAutoincrement(false);
	    columnContactId.setNullable(true);
	    columnContactId.setAutoincrement(false);
	    addColumn(columnContactId);
		
		columnStatus = new DatabaseColumn();
	    columnStatus.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_STATUS);
	    columnStatus.setPropertyName(MATTERTASKCONTACT_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
	    columnStatus.setDbType(DatabaseColumnType.Char);
	    // The declared type string differs from the storage type: the column is stored as a SQLite
	    // Char but tagged STATUS.
	    columnStatus.setDbTypeString("STATUS");
	    columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
	    columnStatus.setPk(false);
	    columnStatus.setAutoincrement(false);
	    columnStatus.setNullable(true);
	    columnStatus.setAutoincrement(false);
	    addColumn(columnStatus);
		
		columnUseralta = new DatabaseColumn();
	    columnUseralta.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_USERALTA);
	    columnUseralta.setPropertyName(MATTERTASKCONTACT_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
	    // The user audit columns are stored as SQLite integers and are tagged with their own type
	    // strings (USER_ALTA, USER_MOD, USER_BAJA).
	    columnUseralta.setDbType(DatabaseColumnType.PKInteger);
	    columnUseralta.setDbTypeString("USER_ALTA");
	    columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnUseralta.setPk(false);
	    columnUseralta.setAutoincrement(false);
	    columnUseralta.setNullable(true);
	    columnUseralta.setAutoincrement(false);
	    addColumn(columnUseralta);
		
		columnUsermod = new DatabaseColumn();
	    columnUsermod.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_USERMOD);
	    columnUsermod.setPropertyName(MATTERTASKCONTACT_PROPERTY_USERMOD);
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
	    columnUserbaja.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_USERBAJA);
	    columnUserbaja.setPropertyName(MATTERTASKCONTACT_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
	    columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
	    columnUserbaja.setDbTypeString("USER_BAJA");
	    columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnUserbaja.setPk(false);
	    columnUserbaja.setAutoincrement(false);
	    columnUserbaja.setNullable(true);
	    columnUserbaja.setAutoincrement(false);
	    addColumn(columnUserbaja);
		
		columnFechaalta = new DatabaseColumn();
	    columnFechaalta.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_FECHAALTA);
	    columnFechaalta.setPropertyName(MATTERTASKCONTACT_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
	    // The three date columns are stored as SQLite integers and tagged CREATION_DATE,
	    // MODIFICATION_DATE and DELETION_DATE.
	    columnFechaalta.setDbType(DatabaseColumnType.Integer);
	    columnFechaalta.setDbTypeString("CREATION_DATE");
	    columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnFechaalta.setPk(false);
	    columnFechaalta.setAutoincrement(false);
	    columnFechaalta.setNullable(true);
	    columnFechaalta.setAutoincrement(false);
	    addColumn(columnFechaalta);
		
		columnFechamod = new DatabaseColumn();
	    columnFechamod.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_FECHAMOD);
	    columnFechamod.setPropertyName(MATTERTASKCONTACT_PROPERTY_FECHAMOD);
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
	    columnFechabaja.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_FECHABAJA);
	    columnFechabaja.setPropertyName(MATTERTASKCONTACT_PROPERTY_FECHABAJA);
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
	    columnSinVersion.setSqlName(MATTERTASKCONTACT_SQL_COLUMN_SIN_VERSION);
	    columnSinVersion.setPropertyName(MATTERTASKCONTACT_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
	    columnSinVersion.setDbType(DatabaseColumnType.Integer);
	    // Tagged VERSION; it becomes the table's version column just below.
	    columnSinVersion.setDbTypeString("VERSION");
	    columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnSinVersion.setPk(false);
	    columnSinVersion.setAutoincrement(false);
	    columnSinVersion.setNullable(true);
	    columnSinVersion.setAutoincrement(false);
	    addColumn(columnSinVersion);
		
		// Points the base class's version, created, modified, deleted and status slots at the same
		// column objects registered above, so the column list and these slots share one definition
		// for each column.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta; 
	    modifiedAtColumn = columnFechamod; 
	    deletedAtColumn = columnFechabaja; 
	    statusColumn = columnStatus;
	    
	}
	
	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the row; the list finders add that
	 * null to their results as is.
	 */
	public MatterTaskContact buildObjectFromNativeQueryCursor(Cursor cursor) {
		MatterTaskContact object = null;
		if (cursorHasPrimaryKeyAndAlias(cursor)){
			object = createNewObject();			
			fillObjectWithNativeQueryCursor(object, cursor);
		}
		return object;
	}
	
	/**
	 * Same as the method above, but both the check and the fill use the given alias to locate this
	 * table's columns in the row.
	 */
	public MatterTaskContact buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		MatterTaskContact object = null;
		if (cursorHasPrimaryKeyAndAlias(cursor, alias)){
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor, alias);
		}
		return object;
	}

	// Table finders:
	
	/**
	 * Finds a concrete object by a column value.
	 * @param column column definition related with the value to find.
	 * @param value column value to find.
	 */
	public MatterTaskContact findOneWithColumn(DatabaseColumn column, Object value) {
		// Example: for columnContactId and value 42 the query becomes SELECT * FROM
		// matter_task_contact WHERE contact_id = ? AND status != 'D' followed by the order-by
		// part, with "42" bound to the placeholder. Under SQL comparison rules a row whose status
		// is NULL also fails the != test and is not returned.
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName,
				column.getSqlName(),
				getStatusColumn().getSqlName(),
				"D",
				getOrderByPart());
		// The value is always bound as its string form; a null value throws NullPointerException
		// here, before any query runs.
		String[] params = {
			value.toString()
		};
		MatterTaskContact result = null;
        Cursor cursor = this.database.executeSelect(query, params);
        try {
            // The break means only the first row in the getOrderByPart order is built. There is no
            // catch block, so errors propagate to the caller, but the finally block still closes
            // the cursor.
            while (cursor.moveToNext()) {
            	result = buildObjectFromNativeQueryCursor(cursor);
     			break; 
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

		// Null when no row matches, or when the first row fails the primary-key check in
		// buildObjectFromNativeQueryCursor.
		return result;
	}

	/**
	 * Finds a list of concrete objects by a column value.
	 * @param column column definition related with the value to find.
	 * @param value column value to find.
	 */
	public ArrayList<MatterTaskContact> findWithColumn(DatabaseColumn column, Object value){
		ArrayList<MatterTaskContact> objects = new ArrayList<MatterTaskContact>();
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName,
				column.getSqlName(),
				getStatusColumn().getSqlName(),
				"D",
				getOrderByPart());
		String[] params = {
			value.toString()
		};
        // This call is outside the try, so an exception from executeSelect itself propagates
        // instead of producing null.
        Cursor cursor = this.database.executeSelect(query, params);
        try {
            while (cursor.moveToNext()) {
            	objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
		    // Any exception while reading rows discards the partial list, so callers must handle
		    // both null (failure) and an empty list (no match).
		    objects = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return objects;
	}

	/**
	 * 
	 * Executes a custom SQL query to find a list of concrete objects. 
	 * Given query should return the same columns that the current table for found objects be built correctly.
	 * Use it only if you know what you are doing.
	 * @param sql sql query to find.
	 */
	public ArrayList<MatterTaskContact> findWithNativeSql(String sql){
		ArrayList<MatterTaskContact> objects = new ArrayList<MatterTaskContact>();
        // The SQL runs exactly as given, with no parameters and no status filter; the rows need
        // this table's columns, or the primary-key check yields null entries.
        Cursor cursor = this.database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
            	objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
			objects = null;
		} finally {
            if (cursor != null) {
                cursor.close();
            }
        }
		return objects;
	}
	
	/**
	 * Finds a list of concrete objects by criteria.
	 * @param criteria criteria used to find.
	 */
	public ArrayList<MatterTaskContact> findWithCriteria(Criteria criteria){
		ArrayList<MatterTaskContact> objects = new ArrayList<MatterTaskContact>();
		// The base class fills the passed list in place, so an empty list is returned when nothing
		// matches.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
  	}
  	
  	/**
	 * Finds a list of concrete objects by criteria in a lazy way.
	 * @param criteria criteria used to find.
	 */
	public MDFCriteriaLazyArrayList<MatterTaskContact> findWithCriteriaLazy(Criteria criteria){
		// No rows are read here; the returned list holds the criteria and this table, so it can
		// build MatterTaskContact objects itself.
		MDFCriteriaLazyArrayList<MatterTaskContact> results = new MDFCriteriaLazyArrayList<MatterTaskContact>(criteria, this);
		return results;
  	}
	
	/**
	 * Finds all objects of current table.
	 */
	public ArrayList<MatterTaskContact> findAll(){
		ArrayList<MatterTaskContact> objects = new ArrayList<MatterTaskContact>();
		// A Criteria built from this table alone, with no conditions added, goes through the same
		// fill step as findWithCriteria.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
  	}
  	
 	/**
	 * Finds the first object in database which matches given criteria.
	 * @param criteria criteria used to find.
	 */
 	public MatterTaskContact findOneWithCriteria(Criteria criteria){
		ArrayList<MatterTaskContact> objects = new ArrayList<MatterTaskContact>();
		fillArrayObjectsWithCriteria(criteria, objects);
		// Every match is loaded before the first is kept, so a criteria with many matches still
		// builds all of them; with no match the method returns null.
		if (objects.size() > 0){
			return objects.get(0);
		} 
		return null;
 	}



}
