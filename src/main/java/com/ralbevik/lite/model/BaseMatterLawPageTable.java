/*
 * Describes the MatterLawPage table to the mdf persistence layer: its SQL name, thirteen columns,
 * three relationships and typed finders that turn cursor rows into MatterLawPage objects. The
 * constructor sets the table's identity and read-write sync mode. initColumns builds the column
 * objects and marks which ones hold the version, creation, modification, deletion and status
 * values. initRelationships then links this table to the note table, Matter and LawPage. It reads
 * the column fields of this table and of those tables, so it expects their initColumns to have run
 * first. The column-value finders leave out rows whose status column equals 'D'.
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
 * Clase base de la tabla MatterLawPage
 */
public abstract class BaseMatterLawPageTable extends BaseTable {

	public static final String MATTERLAWPAGE_TABLE_NAME = "MatterLawPage";
	public static final String MATTERLAWPAGE_SQL_TABLE_NAME = "matter_law_page";
	/**
	 * Property names match their SQL column names, except oid, which maps to the SQL column "id".
	 */
	public static final String MATTERLAWPAGE_PROPERTY_OID = "oid";
	public static final String MATTERLAWPAGE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERLAWPAGE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERLAWPAGE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERLAWPAGE_PROPERTY_USERALTA = "useralta";
	public static final String MATTERLAWPAGE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERLAWPAGE_PROPERTY_USERMOD = "usermod";
	public static final String MATTERLAWPAGE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String MATTERLAWPAGE_SQL_COLUMN_OID = "id";
	public static final String MATTERLAWPAGE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERLAWPAGE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERLAWPAGE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERLAWPAGE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERLAWPAGE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERLAWPAGE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERLAWPAGE_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String MATTERLAWPAGE_PROPERTY_FULL_LAW_ASSOCIATION = "full_law_association";
	public static final String MATTERLAWPAGE_SQL_COLUMN_FULL_LAW_ASSOCIATION = "full_law_association";
	public static final String MATTERLAWPAGE_PROPERTY_STATUS = "status";
	public static final String MATTERLAWPAGE_SQL_COLUMN_STATUS = "status";
	public static final String MATTERLAWPAGE_PROPERTY_NOTES = "notes";
	public static final String MATTERLAWPAGE_SQL_COLUMN_NOTES = "notes";
	public static final String MATTERLAWPAGE_PROPERTY_MATTER_ID = "matter_id";
	public static final String MATTERLAWPAGE_SQL_COLUMN_MATTER_ID = "matter_id";
	public static final String MATTERLAWPAGE_PROPERTY_LAW_PAGE_ID = "law_page_id";
	public static final String MATTERLAWPAGE_SQL_COLUMN_LAW_PAGE_ID = "law_page_id";
	/**
	 * Each relationship name here is passed to setName in initRelationships, which also sets a
	 * separate inverse name for each one.
	 */
	public static final String MATTERLAWPAGE_MATTERLAWPAGEMATTERLAWPAGESNOTES_RELATIONSHIP_NAME = "matterLawPageMatterLawPagesNotes";
	public static final String MATTERLAWPAGE_MATTER_RELATIONSHIP_NAME = "matter";
	public static final String MATTERLAWPAGE_LAWPAGE_RELATIONSHIP_NAME = "lawPage";
	
	/**
	 * These public column fields stay null until initColumns assigns them. initRelationships and
	 * the finders read them after that.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnSinVersion;
	public DatabaseColumn columnFullLawAssociation;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnNotes;
	public DatabaseColumn columnMatterId;
	public DatabaseColumn columnLawPageId;
	/**
	 * The relationship fields are set only by initRelationships and are exposed through the
	 * getters further down. Before that call they are null.
	 */
	protected TableRelationship matterLawPageMatterLawPagesNotesRelationship;
	protected TableRelationship matterRelationship;
	protected TableRelationship lawPageRelationship;
	
	/**
	 * Only the table identity, label and sync mode are set here. Columns and relationships come
	 * from the separate initColumns and initRelationships calls.
	 */
	public BaseMatterLawPageTable() {
		this.name = MATTERLAWPAGE_TABLE_NAME;
		this.sqlTableName = MATTERLAWPAGE_SQL_TABLE_NAME;
		this.label = "Página ley asunto";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	/**
	 * Returns a new, unfilled MatterLawPage. Both cursor builders call it before copying row
	 * values into it.
	 */
	public MatterLawPage createNewObject() {
		return new MatterLawPage();
	}
	
	public void initRelationships() {
		
		{
		// One-to-many link: this table's oid is the primary-key side and the note table's
		// columnMatterLawPageId is the foreign key. The primary-key table is looked up through
		// MatterLawPageTable.getCurrent() rather than taken from this.
		TableRelationship relationship = new TableRelationship();
		relationship.setForeignKeyTable(MatterLawPageMatterLawPageNoteTable.getCurrent());
		relationship.setPrimaryKeyTable(MatterLawPageTable.getCurrent());
		relationship.setName(MATTERLAWPAGE_MATTERLAWPAGEMATTERLAWPAGESNOTES_RELATIONSHIP_NAME);
		relationship.setInverseName("matterLawPage");
		relationship.setType(TableRelationshipType.OneToMany);
		relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		relationship.addPrimaryKeyColumn(this.columnOid);
		// The cast needs this.database to be a BaseRalbeVikDatabase, otherwise it throws
		// ClassCastException here. The note table's columns must already exist for the foreign key
		// to be non-null.
		relationship.addForeignKeyColumn(((BaseRalbeVikDatabase)this.database).matterLawPageMatterLawPageNoteTable.columnMatterLawPageId);
		this.addRelationship(relationship);
		this.matterLawPageMatterLawPagesNotesRelationship = relationship;
		}
		
		{
		// Many-to-one link: each row's matter_id refers to Matter's oid. Both the name and the
		// inverse name are "matter", and deletes are not cascaded.
		TableRelationship relationship = new TableRelationship();
		relationship.setForeignKeyTable(MatterLawPageTable.getCurrent());
		relationship.setPrimaryKeyTable(MatterTable.getCurrent());
		relationship.setName(MATTERLAWPAGE_MATTER_RELATIONSHIP_NAME);
		relationship.setInverseName("matter");
		relationship.setType(TableRelationshipType.ManyToOne);
		relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		relationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)this.database).matterTable.columnOid);
		relationship.addForeignKeyColumn(this.columnMatterId);
		this.addRelationship(relationship);
		this.matterRelationship = relationship;
		}
		
		{
		// Same many-to-one shape as the matter link, but law_page_id points at LawPage's oid.
		TableRelationship relationship = new TableRelationship();
		relationship.setForeignKeyTable(MatterLawPageTable.getCurrent());
		relationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		relationship.setName(MATTERLAWPAGE_LAWPAGE_RELATIONSHIP_NAME);
		relationship.setInverseName("lawPage");
		relationship.setType(TableRelationshipType.ManyToOne);
		relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		relationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)this.database).lawPageTable.columnOid);
		relationship.addForeignKeyColumn(this.columnLawPageId);
		this.addRelationship(relationship);
		this.lawPageRelationship = relationship;
		}
	}
	public TableRelationship getMatterLawPageMatterLawPagesNotesRelationship() {
		return this.matterLawPageMatterLawPagesNotesRelationship;
	}
	public TableRelationship getMatterRelationship() {
		return this.matterRelationship;
	}
	public TableRelationship getLawPageRelationship() {
		return this.lawPageRelationship;
	}
	
	
	/**
	 * Columns are added in this order: oid, matter, law page, notes, full association, status, the
	 * user columns, the date columns and version. This differs from the order in which the
	 * constants are declared.
	 */
	public void initColumns() {
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_OID);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_OID);
		column.setLabel("Oid");
		// oid is the only column marked as primary key. It is non-nullable and autoincrementing,
		// so SQLite assigns its value on insert.
		column.setDbType(DatabaseColumnType.PKInteger);
		column.setDbTypeString("PKINT");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(true);
		column.setNullable(false);
		column.setAutoincrement(true);
		this.addColumn(column);
		this.columnOid = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_MATTER_ID);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_MATTER_ID);
		column.setLabel("Asunto");
		// matter_id has the PKInteger type because it stores another table's key, but it is not a
		// key of this table. Being nullable, a row may have no matter.
		column.setDbType(DatabaseColumnType.PKInteger);
		column.setDbTypeString("PKINT");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnMatterId = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_LAW_PAGE_ID);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_LAW_PAGE_ID);
		column.setLabel("Asunto");
		column.setDbType(DatabaseColumnType.PKInteger);
		column.setDbTypeString("PKINT");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnLawPageId = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_NOTES);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_NOTES);
		column.setLabel("Notas");
		column.setDbType(DatabaseColumnType.Text);
		column.setDbTypeString("TEXT");
		column.setSqliteType(SqliteDatabaseColumnType.Text);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnNotes = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_FULL_LAW_ASSOCIATION);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_FULL_LAW_ASSOCIATION);
		column.setLabel("Asociación de ley completa");
		// The boolean is nullable, so a row may hold true, false or no value at all.
		column.setDbType(DatabaseColumnType.Boolean);
		column.setDbTypeString("BOOLEAN");
		column.setSqliteType(SqliteDatabaseColumnType.Bool);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnFullLawAssociation = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_STATUS);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_STATUS);
		column.setLabel("Status");
		column.setDbType(DatabaseColumnType.Char);
		// This Char column becomes statusColumn below. The column-value finders compare it against
		// 'D'.
		column.setDbTypeString("STATUS");
		column.setSqliteType(SqliteDatabaseColumnType.Char);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnStatus = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_USERALTA);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_USERALTA);
		column.setLabel("Useralta");
		column.setDbType(DatabaseColumnType.PKInteger);
		// The user columns hold integer keys. Each one is tagged by its type string: USER_ALTA,
		// USER_MOD or USER_BAJA.
		column.setDbTypeString("USER_ALTA");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnUseralta = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_USERMOD);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_USERMOD);
		column.setLabel("Usermod");
		column.setDbType(DatabaseColumnType.PKInteger);
		column.setDbTypeString("USER_MOD");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnUsermod = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_USERBAJA);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_USERBAJA);
		column.setLabel("Userbaja");
		column.setDbType(DatabaseColumnType.PKInteger);
		column.setDbTypeString("USER_BAJA");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnUserbaja = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_FECHAALTA);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_FECHAALTA);
		column.setLabel("Fechaalta");
		column.setDbType(DatabaseColumnType.Integer);
		// The date columns are stored as SQLite integers. They are tagged CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE, and the role assignments below pick them up.
		column.setDbTypeString("CREATION_DATE");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnFechaalta = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_FECHAMOD);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_FECHAMOD);
		column.setLabel("Fechamod");
		column.setDbType(DatabaseColumnType.Integer);
		column.setDbTypeString("MODIFICATION_DATE");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnFechamod = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_FECHABAJA);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_FECHABAJA);
		column.setLabel("Fechabaja");
		column.setDbType(DatabaseColumnType.Integer);
		column.setDbTypeString("DELETION_DATE");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnFechabaja = column;
		}
		
		{
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(MATTERLAWPAGE_SQL_COLUMN_SIN_VERSION);
		column.setPropertyName(MATTERLAWPAGE_PROPERTY_SIN_VERSION);
		column.setLabel("Sin_version");
		column.setDbType(DatabaseColumnType.Integer);
		// The version value is an integer column, and it is assigned to versionColumn at the end
		// of initColumns.
		column.setDbTypeString("VERSION");
		column.setSqliteType(SqliteDatabaseColumnType.Integer);
		column.setPk(false);
		column.setAutoincrement(false);
		column.setNullable(true);
		column.setAutoincrement(false);
		this.addColumn(column);
		this.columnSinVersion = column;
		}
		
		// These inherited role fields point at the same column objects added above. The finders
		// reach the status column through getStatusColumn().
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}
	
	public MatterLawPage findOneWithColumn(DatabaseColumn column, Object value) {
		// With columnMatterId and value 7, this builds "SELECT * FROM matter_law_page WHERE
		// matter_id = ? AND status != 'D'" plus the order-by part, and binds "7". In SQLite, NULL
		// != 'D' is not true, so rows with a null status are excluded too. A null value throws
		// NullPointerException at toString().
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = this.database.executeSelect(sql, new String[] { value.toString() });
		try {
			// The return inside the loop means only the first row is read. The finally block still
			// closes the cursor on that return, and there is no catch, so exceptions propagate.
			while (cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
		}
		finally {
			if(cursor != null) cursor.close();
		}
		// Reached when the query returns no rows. The result is also null if the first row fails
		// the primary-key check in buildObjectFromNativeQueryCursor.
		return null;
	}
	
	public ArrayList<MatterLawPage> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<MatterLawPage> array = new ArrayList<MatterLawPage>();
		// Same query and status filter as findOneWithColumn, but every matching row is collected.
		// No match gives an empty list.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// executeSelect sits outside the try, so a failure here propagates to the caller instead
		// of turning into a null return.
		Cursor cursor = this.database.executeSelect(sql, new String[] { value.toString() });
		try {
			while (cursor.moveToNext()) {
				// buildObjectFromNativeQueryCursor can return null, so the list may contain null
				// entries.
				array.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e) {
			// Any exception while reading rows discards the partial list and returns null. The
			// cursor is still closed by finally.
			return null;
		}
		finally {
			if(cursor != null) cursor.close();
		}
		return array;
	}
	
	public ArrayList<MatterLawPage> findWithNativeSql(String sql) {
		ArrayList<MatterLawPage> array = new ArrayList<MatterLawPage>();
		// The caller's SQL runs as given, with no bound arguments and no status filter added. It
		// must select columns the builder can read.
		Cursor cursor = this.database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				array.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e) {
			return null;
		}
		finally {
			if(cursor != null) cursor.close();
		}
		return array;
	}
	
	public ArrayList<MatterLawPage> findWithCriteria(Criteria criteria) {
		ArrayList<MatterLawPage> array = new ArrayList<MatterLawPage>();
		// Filtering and ordering come entirely from fillArrayObjectsWithCriteria. Unlike the
		// column finders, no status condition is added here.
		this.fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}
	
	public MDFCriteriaLazyArrayList<MatterLawPage> findWithCriteriaLazy(Criteria criteria) {
		// Only stores the criteria and this table. No query runs when the list is created.
		MDFCriteriaLazyArrayList<MatterLawPage> array = new MDFCriteriaLazyArrayList<MatterLawPage>(criteria, this);
		return array;
	}
	
	public ArrayList<MatterLawPage> findAll() {
		ArrayList<MatterLawPage> array = new ArrayList<MatterLawPage>();
		// A criteria built from the table alone, with no conditions added, so findAll returns
		// whatever that unconstrained criteria yields.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}
	
	public MatterLawPage findOneWithCriteria(Criteria criteria) {
		ArrayList<MatterLawPage> array = new ArrayList<MatterLawPage>();
		// Every match is loaded and only the first is kept. An empty result returns null.
		this.fillArrayObjectsWithCriteria(criteria, array);
		if (array.size() > 0)
		{
			return array.get(0);
		}
		else
		{
			return null;
		}
	}
	
	public MatterLawPage buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Rows that fail the primary-key check produce null instead of an object, so callers must
		// handle null entries.
		if (this.cursorHasPrimaryKeyAndAlias(cursor)) {
			MatterLawPage obj = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(obj, cursor);
			return obj;
		}
		else {
			return null;
		}
	}
	
	public MatterLawPage buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String extraColumnAliasFragment) {
		// The same extra fragment goes to both the check and the fill, so both look up the same
		// aliased column names.
		if (this.cursorHasPrimaryKeyAndAlias(cursor, extraColumnAliasFragment)) {
			MatterLawPage obj = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(obj, cursor, extraColumnAliasFragment);
			return obj;
		}
		else {
			return null;
		}
	}
		

}
