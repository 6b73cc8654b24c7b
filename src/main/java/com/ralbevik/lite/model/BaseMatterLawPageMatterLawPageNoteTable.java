/*
 * Describes one SQLite table that links law pages to notes, and loads its rows as
 * MatterLawPageMatterLawPageNote objects through the mapping framework's BaseTable. The
 * constructor sets only the table's names, label and sync mode. initColumns builds the column
 * descriptors and marks which ones hold the version, timestamps and status. initRelationships then
 * wires two many-to-one links from the local id columns to the other tables' oid columns, so it
 * needs initColumns to have run first. The finder methods run SELECTs through the inherited
 * database and turn each cursor row into an object with createNewObject and the inherited fill
 * methods.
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

public abstract class BaseMatterLawPageMatterLawPageNoteTable extends BaseTable {

	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_TABLE_NAME = "MatterLawPageMatterLawPageNote";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_TABLE_NAME = "matter_law_page_matter_law_page_note";

	/**
	 * Each column has a property-name constant for the object side and an SQL-name constant for
	 * the table; oid is the only pair whose two names differ, with the property oid stored in the
	 * SQL column id.
	 */
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_OID = "oid";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_OID = "id";
	/**
	 * These DatabaseColumn fields stay null until initColumns runs, and initRelationships reads
	 * two of them.
	 */
	public DatabaseColumn columnOid;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_MATTER_LAW_PAGE_ID = "matter_law_page_id";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_MATTER_LAW_PAGE_ID = "matter_law_page_id";
	public DatabaseColumn columnMatterLawPageId;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_MATTER_LAW_PAGE_NOTE_ID = "matter_law_page_note_id";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_MATTER_LAW_PAGE_NOTE_ID = "matter_law_page_note_id";
	public DatabaseColumn columnMatterLawPageNoteId;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_STATUS = "status";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_STATUS = "status";
	public DatabaseColumn columnStatus;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_USERALTA = "useralta";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_USERALTA = "useralta";
	public DatabaseColumn columnUseralta;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_USERMOD = "usermod";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_USERMOD = "usermod";
	public DatabaseColumn columnUsermod;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_USERBAJA = "userbaja";
	public DatabaseColumn columnUserbaja;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public DatabaseColumn columnFechaalta;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_FECHAMOD = "fechamod";
	public DatabaseColumn columnFechamod;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public DatabaseColumn columnFechabaja;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_SIN_VERSION = "sin_version";
	public DatabaseColumn columnSinVersion;


	/**
	 * Each relationship field is null until initRelationships assigns it, so its getter returns
	 * null before that call.
	 */
	protected TableRelationship matterLawPageRelationship;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_MATTERLAWPAGE_RELATIONSHIP_NAME = "matterLawPage";
	protected TableRelationship matterLawPageNoteRelationship;
	public static final String MATTERLAWPAGEMATTERLAWPAGENOTE_MATTERLAWPAGENOTE_RELATIONSHIP_NAME = "matterLawPageNote";

	/**
	 * Sets only table-level metadata; no columns or relationships exist yet after construction.
	 * TableSyncModeReadWrite marks this table's rows for reading and writing in the framework's
	 * sync.
	 */
	public BaseMatterLawPageMatterLawPageNoteTable() {
		this.name = BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_TABLE_NAME;
		this.sqlTableName = BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_TABLE_NAME;
		this.label = "Relación nota y vínculo";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	/**
	 * Every build and find method in this class gets its instances from here, so this method
	 * decides the object type that all of them return.
	 */
	public MatterLawPageMatterLawPageNote createNewObject(){
		return new MatterLawPageMatterLawPageNote();
	}

	/**
	 * Builds both links in the same way: the other table's oid is the primary-key side, a local
	 * nullable column is the foreign-key side, and each link is registered with addRelationship.
	 * If initColumns has not run, addForeignKeyColumn receives null. The inherited database is
	 * cast to BaseRalbeVikDatabase, so a database of another type fails here with a
	 * ClassCastException.
	 */
	public void initRelationships() {

		this.matterLawPageRelationship = new TableRelationship();
		this.matterLawPageRelationship.setForeignKeyTable(MatterLawPageMatterLawPageNoteTable.getCurrent());
		this.matterLawPageRelationship.setPrimaryKeyTable(MatterLawPageTable.getCurrent());
		this.matterLawPageRelationship.setName("matterLawPage");
		// The inverse name is the same string as the forward name, so both directions of the link
		// are looked up by "matterLawPage".
		this.matterLawPageRelationship.setInverseName("matterLawPage");
		this.matterLawPageRelationship.setType(TableRelationshipType.ManyToOne);
		// CascadeTypeNoAction asks the framework to do nothing to link rows when the referenced
		// page changes; that rule applies to both relationships.
		this.matterLawPageRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Reads columnOid from the database's matterLawPageTable instance, so that table must
		// already have run its own initColumns, or a null primary-key column is added.
		this.matterLawPageRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).matterLawPageTable.columnOid);
		this.matterLawPageRelationship.addForeignKeyColumn(this.columnMatterLawPageId);
		this.addRelationship(this.matterLawPageRelationship);

		this.matterLawPageNoteRelationship = new TableRelationship();
		this.matterLawPageNoteRelationship.setForeignKeyTable(MatterLawPageMatterLawPageNoteTable.getCurrent());
		this.matterLawPageNoteRelationship.setPrimaryKeyTable(MatterLawPageNoteTable.getCurrent());
		this.matterLawPageNoteRelationship.setName("matterLawPageNote");
		this.matterLawPageNoteRelationship.setInverseName("matterLawPageNote");
		this.matterLawPageNoteRelationship.setType(TableRelationshipType.ManyToOne);
		this.matterLawPageNoteRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.matterLawPageNoteRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).matterLawPageNoteTable.columnOid);
		this.matterLawPageNoteRelationship.addForeignKeyColumn(this.columnMatterLawPageNoteId);
		this.addRelationship(this.matterLawPageNoteRelationship);

	}

	public TableRelationship getMatterLawPageRelationship() {
		return this.matterLawPageRelationship;
	}

	public TableRelationship getMatterLawPageNoteRelationship() {
		return this.matterLawPageNoteRelationship;
	}

	/**
	 * Creates the ten columns and adds them in a fixed order: oid, the two link ids, status, the
	 * three user columns, the three date columns, and the version. The addColumn order is the
	 * order in which BaseTable holds them.
	 */
	public void initColumns() {
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// oid is the only column here with setPk(true); it is autoincrementing and non-null, so
		// new rows get their id from SQLite.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);
		this.columnMatterLawPageId = new DatabaseColumn();
		this.columnMatterLawPageId.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_MATTER_LAW_PAGE_ID);
		this.columnMatterLawPageId.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_MATTER_LAW_PAGE_ID);
		this.columnMatterLawPageId.setLabel("Asunto");
		// The link id columns reuse the PKInteger type but have setPk(false) and are nullable, so
		// the schema allows a link row that has only one side set.
		this.columnMatterLawPageId.setDbType(DatabaseColumnType.PKInteger);
		this.columnMatterLawPageId.setDbTypeString("PKINT");
		this.columnMatterLawPageId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnMatterLawPageId.setPk(false);
		this.columnMatterLawPageId.setAutoincrement(false);
		this.columnMatterLawPageId.setNullable(true);
		this.columnMatterLawPageId.setAutoincrement(false);
		this.addColumn(this.columnMatterLawPageId);
		this.columnMatterLawPageNoteId = new DatabaseColumn();
		this.columnMatterLawPageNoteId.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_MATTER_LAW_PAGE_NOTE_ID);
		this.columnMatterLawPageNoteId.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_MATTER_LAW_PAGE_NOTE_ID);
		this.columnMatterLawPageNoteId.setLabel("Nota");
		this.columnMatterLawPageNoteId.setDbType(DatabaseColumnType.PKInteger);
		this.columnMatterLawPageNoteId.setDbTypeString("PKINT");
		this.columnMatterLawPageNoteId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnMatterLawPageNoteId.setPk(false);
		this.columnMatterLawPageNoteId.setAutoincrement(false);
		this.columnMatterLawPageNoteId.setNullable(true);
		this.columnMatterLawPageNoteId.setAutoincrement(false);
		this.addColumn(this.columnMatterLawPageNoteId);
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_STATUS);
		this.columnStatus.setLabel("Status");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		// The type string STATUS, not the Char db type, is what tells this column apart from a
		// plain char column. The user columns below use USER_ALTA, USER_MOD and USER_BAJA in the
		// same way.
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_USERALTA);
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
		this.columnUsermod.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_USERMOD);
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
		this.columnUserbaja.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Userbaja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fechaalta");
		// The creation, modification and deletion dates are stored as SQLite integers, not as
		// text.
		this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_FECHAMOD);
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
		this.columnFechabaja.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_FECHABAJA);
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
		this.columnSinVersion.setSqlName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(BaseMatterLawPageMatterLawPageNoteTable.MATTERLAWPAGEMATTERLAWPAGENOTE_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Sin_version");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);

		// Hands the version, created, modified, deleted and status columns to BaseTable under
		// their roles. getStatusColumn, which the column finders use to skip deleted rows, returns
		// the status column assigned here.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;

	}

	/**
	 * Maps only the cursor's current row; the caller must have moved the cursor first. It returns
	 * null, with no object created, when cursorHasPrimaryKeyAndAlias rejects the cursor.
	 */
	public MatterLawPageMatterLawPageNote buildObjectFromNativeQueryCursor(Cursor cursor){

		MatterLawPageMatterLawPageNote object = null;

		if(!this.cursorHasPrimaryKeyAndAlias(cursor)){
			return object;
		}

		object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);

		return object;  
	}

	/**
	 * Same as the method above, except that tableAlias is passed to both the check and the fill,
	 * which lets the row be read out of a query that selects columns under an alias.
	 */
	public MatterLawPageMatterLawPageNote buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias){

		MatterLawPageMatterLawPageNote object = null;

		if(!this.cursorHasPrimaryKeyAndAlias(cursor,tableAlias)){
			return object;
		}

		object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor,tableAlias);
		
		return object;
	}

	/**
	 * Returns the first row, after ordering, whose given column equals value and whose status is
	 * not 'D'. For example, columnMatterLawPageId and 42 give "SELECT * FROM
	 * matter_law_page_matter_law_page_note WHERE matter_law_page_id = ? AND status != 'D' …" with
	 * the argument "42". Only the value is bound as a parameter. Table and column names are
	 * inserted as text. Under SQL rules, NULL != 'D' is not true, so rows with a NULL status are
	 * never returned. A null value throws on toString.
	 */
	public MatterLawPageMatterLawPageNote findOneWithColumn(DatabaseColumn column,Object value) {

		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName,column.getSqlName(),this.getStatusColumn().getSqlName(),"D",this.getOrderByPart()),new String[] {value.toString()});
		try {
			if(!cursor.moveToNext()){
				// No row matched. A matched row can still give null through
				// buildObjectFromNativeQueryCursor, so callers cannot treat null as "no match".
				return null;
			}
			// Nothing is caught here, so a failure while building the object reaches the caller,
			// unlike in findWithColumn. The finally block still closes the cursor before the
			// method returns.
			return this.buildObjectFromNativeQueryCursor(cursor);
		}
		finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		}

	/**
	 * Runs the same filtered query as findOneWithColumn but collects every row. The result is an
	 * empty list when nothing matches, and it can hold null entries for rows that fail the
	 * primary-key check. A failure inside the loop returns null instead of a partial list. A
	 * failure in executeSelect is outside the try and reaches the caller.
	 */
	public ArrayList<MatterLawPageMatterLawPageNote> findWithColumn(DatabaseColumn column,Object value) {

		ArrayList<MatterLawPageMatterLawPageNote> objects = new ArrayList<MatterLawPageMatterLawPageNote>();

		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName,column.getSqlName(),this.getStatusColumn().getSqlName(),"D",this.getOrderByPart()),new String[] {value.toString()});
		try {
			while (cursor.moveToNext()) {
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch(Exception e){
			return null;
		}
		finally{
			if (cursor != null) {
				cursor.close();
			}
		}

		return objects; 
	}

	/**
	 * Runs the caller's SQL unchanged, with no status filter and no bound arguments. Each row is
	 * mapped by buildObjectFromNativeQueryCursor, so the SELECT needs the columns that
	 * cursorHasPrimaryKeyAndAlias looks for, or the list fills with nulls. As in findWithColumn, a
	 * failure while iterating returns null.
	 */
	public ArrayList<MatterLawPageMatterLawPageNote> findWithNativeSql(String sql) {

		ArrayList<MatterLawPageMatterLawPageNote> objects = new ArrayList<MatterLawPageMatterLawPageNote>();

		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch(Exception e){
			return null;
		}
		finally{
			if (cursor != null) {
				cursor.close();
			}
		}

		return objects;

	}

	/**
	 * Loads every match at once through the inherited fillArrayObjectsWithCriteria. Filtering,
	 * ordering and deleted-row handling are whatever the Criteria and BaseTable apply; this method
	 * adds none of its own.
	 */
	public ArrayList<MatterLawPageMatterLawPageNote> findWithCriteria(Criteria criteria) {
		
		ArrayList<MatterLawPageMatterLawPageNote> objects = new ArrayList<MatterLawPageMatterLawPageNote>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Returns at once without running a query here; the list receives the criteria and this table,
	 * and any loading of rows is left to the list.
	 */
	public MDFCriteriaLazyArrayList<MatterLawPageMatterLawPageNote> findWithCriteriaLazy(Criteria criteria) {

		MDFCriteriaLazyArrayList<MatterLawPageMatterLawPageNote> results = new MDFCriteriaLazyArrayList<MatterLawPageMatterLawPageNote>(criteria, this);
		return results;
	}

	/**
	 * Uses a Criteria built from this table alone, with no conditions added in this method, and
	 * fills the list with the same inherited routine as findWithCriteria.
	 */
	public ArrayList<MatterLawPageMatterLawPageNote> findAll() {
		
		ArrayList<MatterLawPageMatterLawPageNote> objects = new ArrayList<MatterLawPageMatterLawPageNote>();		
		Criteria criteria = new Criteria(this);		
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Loads every matching row and then keeps the first one, so a broad criteria costs as much as
	 * findWithCriteria. It returns null when nothing matches.
	 */
	public MatterLawPageMatterLawPageNote findOneWithCriteria(Criteria criteria) {
		
		ArrayList<MatterLawPageMatterLawPageNote> objects = new ArrayList<MatterLawPageMatterLawPageNote>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		
		if(objects.size() > 0){
			return objects.get(0);
		}
		
		return null;
	}
}
