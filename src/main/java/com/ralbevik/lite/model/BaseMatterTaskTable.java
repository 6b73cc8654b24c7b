/*
 * Describes the MatterTask table to the mdf BaseTable framework and supplies typed lookups that
 * return MatterTask objects. Each property constant is paired with its SQL column name.
 * initColumns builds the DatabaseColumn objects from these pairs and registers them.
 * initRelationships then links those columns to the contact and matter tables. Rows come back
 * either by building objects straight from cursors over raw SQL, or through the base class's
 * Criteria machinery. The column-based finders skip rows whose status column holds "D".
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
 * Abstract base that carries the whole schema and query surface, returning MatterTask from every
 * typed finder.
 */
public abstract class BaseMatterTaskTable extends BaseTable {
	/**
	 * The logical name goes into name and the SQL name into sqlTableName. The hand-built SELECTs
	 * below use only sqlTableName.
	 */
	public static final String MATTERTASK_TABLE_NAME = "MatterTask";
	public static final String MATTERTASK_SQL_TABLE_NAME = "matter_task";

	/**
	 * The primary key is the only pair whose property name ("oid") differs from its SQL column
	 * ("id"). Every other pair uses the same string for both.
	 */
	public static final String MATTERTASK_PROPERTY_OID = "oid";
	public static final String MATTERTASK_SQL_COLUMN_OID = "id";
	public static final String MATTERTASK_PROPERTY_MATTER_ID = "matter_id";
	public static final String MATTERTASK_SQL_COLUMN_MATTER_ID = "matter_id";
	public static final String MATTERTASK_PROPERTY_TITLE = "title";
	public static final String MATTERTASK_SQL_COLUMN_TITLE = "title";
	public static final String MATTERTASK_PROPERTY_ALARM_DATE = "alarm_date";
	public static final String MATTERTASK_SQL_COLUMN_ALARM_DATE = "alarm_date";
	public static final String MATTERTASK_PROPERTY_END_DATE = "end_date";
	public static final String MATTERTASK_SQL_COLUMN_END_DATE = "end_date";
	public static final String MATTERTASK_PROPERTY_NOTES = "notes";
	public static final String MATTERTASK_SQL_COLUMN_NOTES = "notes";
	public static final String MATTERTASK_PROPERTY_COMPLETED = "completed";
	public static final String MATTERTASK_SQL_COLUMN_COMPLETED = "completed";
	public static final String MATTERTASK_PROPERTY_STATUS = "status";
	public static final String MATTERTASK_SQL_COLUMN_STATUS = "status";
	public static final String MATTERTASK_PROPERTY_USERALTA = "useralta";
	public static final String MATTERTASK_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERTASK_PROPERTY_USERMOD = "usermod";
	public static final String MATTERTASK_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERTASK_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERTASK_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERTASK_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERTASK_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERTASK_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERTASK_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERTASK_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERTASK_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERTASK_PROPERTY_SIN_VERSION = "sin_version";
	public static final String MATTERTASK_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Each relationship name is stored on the TableRelationship built in initRelationships, along
	 * with its inverse name.
	 */
	public static final String MATTERTASK_MATTERTASKCONTACTS_RELATIONSHIP_NAME = "matterTaskContacts";
	protected TableRelationship matterTaskContactsRelationship;
	public static final String MATTERTASK_MATTER_RELATIONSHIP_NAME = "matter";
	protected TableRelationship matterRelationship;
	
	/**
	 * These stay null until initColumns runs. They are public so that other tables' relationship
	 * setup can read them, as this class reads matterTable.columnOid.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnMatterId;
	public DatabaseColumn columnTitle;
	public DatabaseColumn columnAlarmDate;
	public DatabaseColumn columnEndDate;
	public DatabaseColumn columnNotes;
	public DatabaseColumn columnCompleted;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Only table-level metadata is set here. Columns and relationships are built later, by
	 * initColumns and initRelationships.
	 */
	public BaseMatterTaskTable() {
		super();
		
		name = MATTERTASK_TABLE_NAME;
		sqlTableName = MATTERTASK_SQL_TABLE_NAME;
		label = "Tarea";
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	@Override
	public MatterTask createNewObject() {
		return new MatterTask();
	}
	
	@Override
	public void initRelationships() {
		
		// MatterTaskContacts		
		matterTaskContactsRelationship = new TableRelationship();
		matterTaskContactsRelationship.setForeignKeyTable(MatterTaskContactTable.getCurrent());
		matterTaskContactsRelationship.setPrimaryKeyTable(MatterTaskTable.getCurrent());
		matterTaskContactsRelationship.setName(MATTERTASK_MATTERTASKCONTACTS_RELATIONSHIP_NAME);
		matterTaskContactsRelationship.setInverseName("matterTask");
		matterTaskContactsRelationship.setType(TableRelationshipType.OneToMany);
		matterTaskContactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterTaskContactsRelationship.addPrimaryKeyColumn(columnOid);
		// Both relationships read columns from this table, MatterTaskContactTable and MatterTable,
		// so initColumns must have run on all three first or null columns are registered. The
		// database must also be a BaseRalbeVikDatabase, or this cast throws ClassCastException.
		matterTaskContactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterTaskContactTable.columnMatterTaskId);
		addRelationship(matterTaskContactsRelationship);								
				
		// Matter		
		matterRelationship = new TableRelationship();
		// Many tasks point to one matter: columnMatterId here holds MatterTable's columnOid value.
		// Name and inverse name are both "matter".
		matterRelationship.setForeignKeyTable(MatterTaskTable.getCurrent());
		matterRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
		matterRelationship.setName(MATTERTASK_MATTER_RELATIONSHIP_NAME);
		matterRelationship.setInverseName("matter");
		matterRelationship.setType(TableRelationshipType.ManyToOne);
		matterRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterTable.columnOid);
		matterRelationship.addForeignKeyColumn(columnMatterId);
		addRelationship(matterRelationship);								
				
	}

	/**
	 * Returns null until initRelationships has run.
	 */
	public TableRelationship getMatterTaskContactsRelationship() {
		return matterTaskContactsRelationship;
	}
	
	public TableRelationship getMatterRelationship() {
		return matterRelationship;
	}
	
	@Override
	public void initColumns() {
		
		// This is the only column configured as non-nullable; it is an autoincrementing integer
		// primary key.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(MATTERTASK_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTERTASK_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);		
		addColumn(columnOid);
		
		// Typed as PKInteger but with setPk(false), so it is an integer key value that refers to a
		// matter row rather than this table's key. It is nullable, so the schema allows a task
		// with no matter.
		columnMatterId = new DatabaseColumn();
		columnMatterId.setSqlName(MATTERTASK_SQL_COLUMN_MATTER_ID);
		columnMatterId.setPropertyName(MATTERTASK_PROPERTY_MATTER_ID);
		columnMatterId.setLabel("Asunto");
		columnMatterId.setDbType(DatabaseColumnType.PKInteger);
		columnMatterId.setDbTypeString("PKINT");
		columnMatterId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnMatterId.setPk(false);
		columnMatterId.setAutoincrement(false);		
		columnMatterId.setNullable(true);
		columnMatterId.setAutoincrement(false);		
		addColumn(columnMatterId);
		
		columnTitle = new DatabaseColumn();
		columnTitle.setSqlName(MATTERTASK_SQL_COLUMN_TITLE);
		columnTitle.setPropertyName(MATTERTASK_PROPERTY_TITLE);
		columnTitle.setLabel("Título");
		columnTitle.setDbType(DatabaseColumnType.Varchar);
		columnTitle.setDbTypeString("VARCHAR");
		columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnTitle.setPk(false);
		columnTitle.setAutoincrement(false);		
		columnTitle.setNullable(true);
		columnTitle.setAutoincrement(false);		
		addColumn(columnTitle);
		
		// The date columns are declared as DateTime for the framework but stored with the SQLite
		// Integer type.
		columnAlarmDate = new DatabaseColumn();
		columnAlarmDate.setSqlName(MATTERTASK_SQL_COLUMN_ALARM_DATE);
		columnAlarmDate.setPropertyName(MATTERTASK_PROPERTY_ALARM_DATE);
		columnAlarmDate.setLabel("Alarm");
		columnAlarmDate.setDbType(DatabaseColumnType.DateTime);
		columnAlarmDate.setDbTypeString("DATETIME");
		columnAlarmDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnAlarmDate.setPk(false);
		columnAlarmDate.setAutoincrement(false);		
		columnAlarmDate.setNullable(true);
		columnAlarmDate.setAutoincrement(false);		
		addColumn(columnAlarmDate);
		
		columnEndDate = new DatabaseColumn();
		columnEndDate.setSqlName(MATTERTASK_SQL_COLUMN_END_DATE);
		columnEndDate.setPropertyName(MATTERTASK_PROPERTY_END_DATE);
		columnEndDate.setLabel("Fecha vencimiento");
		columnEndDate.setDbType(DatabaseColumnType.DateTime);
		columnEndDate.setDbTypeString("DATETIME");
		columnEndDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnEndDate.setPk(false);
		columnEndDate.setAutoincrement(false);		
		columnEndDate.setNullable(true);
		columnEndDate.setAutoincrement(false);		
		addColumn(columnEndDate);
		
		columnNotes = new DatabaseColumn();
		columnNotes.setSqlName(MATTERTASK_SQL_COLUMN_NOTES);
		columnNotes.setPropertyName(MATTERTASK_PROPERTY_NOTES);
		columnNotes.setLabel("Notas");
		columnNotes.setDbType(DatabaseColumnType.Text);
		columnNotes.setDbTypeString("TEXT");
		columnNotes.setSqliteType(SqliteDatabaseColumnType.Text);
		columnNotes.setPk(false);
		columnNotes.setAutoincrement(false);		
		columnNotes.setNullable(true);
		columnNotes.setAutoincrement(false);		
		addColumn(columnNotes);
		
		// Declared Boolean and mapped to the SQLite Bool type; the column is nullable, so it may
		// hold no value at all.
		columnCompleted = new DatabaseColumn();
		columnCompleted.setSqlName(MATTERTASK_SQL_COLUMN_COMPLETED);
		columnCompleted.setPropertyName(MATTERTASK_PROPERTY_COMPLETED);
		columnCompleted.setLabel("Completado");
		columnCompleted.setDbType(DatabaseColumnType.Boolean);
		columnCompleted.setDbTypeString("BOOLEAN");
		columnCompleted.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnCompleted.setPk(false);
		columnCompleted.setAutoincrement(false);		
		columnCompleted.setNullable(true);
		columnCompleted.setAutoincrement(false);		
		addColumn(columnCompleted);
		
		// Becomes statusColumn at the end of initColumns. The finders compare the status column
		// against "D".
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTERTASK_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTERTASK_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);		
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);		
		addColumn(columnStatus);
		
		// The three user columns share the PKInteger type with SQLite Integer storage. They differ
		// only in their name strings and dbTypeString.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(MATTERTASK_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTERTASK_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(MATTERTASK_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTERTASK_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(MATTERTASK_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTERTASK_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);		
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);		
		addColumn(columnUserbaja);
		
		// The three date-tracking columns below are plain Integer columns. They are wired to
		// createdAtColumn, modifiedAtColumn and deletedAtColumn at the end of this method.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(MATTERTASK_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTERTASK_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(MATTERTASK_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTERTASK_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(MATTERTASK_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTERTASK_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);		
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);		
		addColumn(columnFechabaja);
		
		// Wired to versionColumn at the end of this method.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(MATTERTASK_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTERTASK_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);		
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);		
		addColumn(columnSinVersion);
				
		// These assignments must come after the columns are built. Assigning earlier would hand
		// null columns to the base-class fields that name the version, creation, modification,
		// deletion and status columns.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

		// Title is registered as the table's sort column; this also needs columnTitle to exist
		// already.
		sortColumns.add(new SortColumn(columnTitle, true));
	}
	
	@Override
	public MatterTask buildObjectFromNativeQueryCursor(Cursor cursor) {
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		
		MatterTask object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	@Override
	public MatterTask buildObjectFromNativeQueryCursorAndAlias(Cursor cursor,
			String alias) {
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		MatterTask object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	
	}
	

	/**
	 * Example: findOneWithColumn(columnMatterId, 7) runs "SELECT * FROM matter_task WHERE
	 * matter_id = ? AND status != 'D'" followed by the order-by part, with "7" bound. It returns
	 * the first row in that order, or null if there are no rows or the builder rejects the row. A
	 * null value fails on value.toString(). Unlike the list finders, errors here are not caught.
	 */
	public MatterTask findOneWithColumn(DatabaseColumn column, Object value) {		
		// Rows whose status is "D" (deleted) are skipped
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		
		// The finally block closes the cursor on every path, including the early return from
		// inside the if.
		try {
			if (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return null;
	}


	/**
	 * Returns an empty list when nothing matches, but returns null (not a partial list) if
	 * anything throws while rows are read. An entry can be null when the builder rejects a row.
	 */
	public ArrayList<MatterTask> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<MatterTask> objects = new ArrayList<MatterTask>();
		
		// Only the value is bound as a parameter. The table, column and status names are formatted
		// straight into the SQL text.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		
		try {
			while (cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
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
	
	
	/**
	 * The SQL runs exactly as given, with no status filter added. Rows marked "D" come back unless
	 * the caller's query excludes them. The result must include the primary key columns, or each
	 * row becomes a null entry. Any exception while reading yields null.
	 */
	public ArrayList<MatterTask> findWithNativeSql(String sql) {
		ArrayList<MatterTask> objects = new ArrayList<MatterTask>();
		
		Cursor cursor = database.executeSelect(sql);
		
		try {
			while (cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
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
	
	/**
	 * Row loading, filtering and error handling are all done by the base class's
	 * fillArrayObjectsWithCriteria. This method only supplies the typed list.
	 */
	public ArrayList<MatterTask> findWithCriteria(Criteria criteria) {
		ArrayList<MatterTask> objects = new ArrayList<MatterTask>();
		
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}
	
	/**
	 * No query runs here; the returned list holds the criteria and this table, and it loads rows
	 * itself.
	 */
	public MDFCriteriaLazyArrayList<MatterTask> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<MatterTask>(criteria, this);
	}
	
	/**
	 * Builds a Criteria for this table with no conditions added and fills the list through the
	 * same base-class path as findWithCriteria. No status filter is added here.
	 */
	public ArrayList<MatterTask> findAll() {
		ArrayList<MatterTask> objects = new ArrayList<MatterTask>();
		Criteria criteria = new Criteria(this);
		
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Every matching row is loaded before the first is taken, since no limit is added here. An
	 * empty result gives null.
	 */
	public MatterTask findOneWithCriteria(Criteria criteria) {
		ArrayList<MatterTask> objects = new ArrayList<MatterTask>();
		
		fillArrayObjectsWithCriteria(criteria, objects);
		
		if (objects.size() > 0) {
			return objects.get(0);
		}
		return null;
	}	
	
}
