/*
 * Defines the SQLite table behind LawPageUnderline objects for the mdf framework, and reads its
 * rows back as those objects. initColumns builds one DatabaseColumn per stored field and hands the
 * version, creation, modification, deletion and status columns to the base class.
 * initRelationships then links the foreign-key columns to the law page, user and color tables, and
 * links the key to the virtual table. initRelationships reads columnOid, columnLawPageId,
 * columnUserId and columnColorId, so initColumns must have run first. The finders run SQL through
 * the shared database field and turn each cursor row into an object through createNewObject and
 * the base fill helpers.
 */
package com.ralbevik.lite.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.DatabaseVirtualColumn;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Column and relationship descriptors are instance fields, so each one is null on an instance
 * until the matching init method has run on it.
 */
public abstract class BaseLawPageUnderlineTable extends BaseTable {

	/**
	 * The SQL name, not the logical name, is what the column finders format into their query text
	 * through this.sqlTableName.
	 */
	public static final String LAWPAGEUNDERLINE_TABLE_NAME = "LawPageUnderline";
	public static final String LAWPAGEUNDERLINE_SQL_TABLE_NAME = "law_page_underline";
	
	/**
	 * Property names are how object fields are addressed. They match the SQL column names below
	 * except for the key, whose property oid is stored in the SQL column id.
	 */
	public static final String LAWPAGEUNDERLINE_PROPERTY_OID = "oid";
	public static final String LAWPAGEUNDERLINE_PROPERTY_LAW_PAGE_ID = "law_page_id";
	public static final String LAWPAGEUNDERLINE_PROPERTY_USER_ID = "user_id";
	public static final String LAWPAGEUNDERLINE_PROPERTY_LAW_TEXT = "law_text";
	public static final String LAWPAGEUNDERLINE_PROPERTY_NOTE_TEXT = "note_text";
	public static final String LAWPAGEUNDERLINE_PROPERTY_START = "start";
	public static final String LAWPAGEUNDERLINE_PROPERTY_END = "end";
	public static final String LAWPAGEUNDERLINE_PROPERTY_COLOR_ID = "color_id";
	public static final String LAWPAGEUNDERLINE_PROPERTY_DATE = "date";
	public static final String LAWPAGEUNDERLINE_PROPERTY_HAS_NOTE = "has_note";
	public static final String LAWPAGEUNDERLINE_PROPERTY_FULL_PAGE = "full_page";
	public static final String LAWPAGEUNDERLINE_PROPERTY_STATUS = "status";
	public static final String LAWPAGEUNDERLINE_PROPERTY_USERALTA = "useralta";
	public static final String LAWPAGEUNDERLINE_PROPERTY_USERMOD = "usermod";
	public static final String LAWPAGEUNDERLINE_PROPERTY_USERBAJA = "userbaja";
	public static final String LAWPAGEUNDERLINE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String LAWPAGEUNDERLINE_PROPERTY_FECHAMOD = "fechamod";
	public static final String LAWPAGEUNDERLINE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String LAWPAGEUNDERLINE_PROPERTY_SIN_VERSION = "sin_version";
	
	/**
	 * findOneWithColumn and findWithColumn place these strings straight into query text through
	 * getSqlName, so renaming one changes the generated SQL.
	 */
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_OID = "id";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_LAW_PAGE_ID = "law_page_id";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_USER_ID = "user_id";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_LAW_TEXT = "law_text";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_NOTE_TEXT = "note_text";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_START = "start";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_END = "end";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_COLOR_ID = "color_id";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_DATE = "date";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_HAS_NOTE = "has_note";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_FULL_PAGE = "full_page";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_STATUS = "status";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_USERALTA = "useralta";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_USERMOD = "usermod";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * initRelationships uses each of these as both the name and the inverse name of its
	 * relationship.
	 */
	public static final String LAWPAGEUNDERLINE_LAWPAGE_RELATIONSHIP_NAME = "lawPage";
	public static final String LAWPAGEUNDERLINE_USER_RELATIONSHIP_NAME = "user";
	public static final String LAWPAGEUNDERLINE_COLOR_RELATIONSHIP_NAME = "color";
	
	/**
	 * These are public so callers can pass one as targetColumn to findWithColumn or
	 * findOneWithColumn. All of them stay null until initColumns runs.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnLawPageId;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnLawText;
	public DatabaseColumn columnNoteText;
	public DatabaseColumn columnStart;
	public DatabaseColumn columnEnd;
	public DatabaseColumn columnColorId;
	public DatabaseColumn columnDate;
	public DatabaseColumn columnHasNote;
	public DatabaseColumn columnFullPage;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Filled by initRelationships and returned by the getters below; null before that call.
	 */
	protected TableRelationship lawPageRelationship;
	protected TableRelationship userRelationship;
	protected TableRelationship colorRelationship;
	
	/**
	 * Sets only the identity, label and sync mode. Columns and relationships are built later by
	 * initColumns and initRelationships, not here.
	 */
	public BaseLawPageUnderlineTable(){
		super();

		this.name = LAWPAGEUNDERLINE_TABLE_NAME;
		this.sqlTableName = LAWPAGEUNDERLINE_SQL_TABLE_NAME;
		this.label = "Subrayado";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	/**
	 * Both cursor builders get their instances here, so every finder in this class returns
	 * whatever type this method creates.
	 */
	public LawPageUnderline createNewObject(){

		LawPageUnderline newObject = new LawPageUnderline();
		
		return newObject;
	}
	
	/**
	 * Each relationship makes this table the foreign-key side and another table the primary-key
	 * side. It pairs one of this table's columns with that table's columnOid.
	 */
	public void initRelationships(){

		// relationship lawPageRelationship
		this.lawPageRelationship = new TableRelationship();
		// Uses LawPageUnderlineTable.getCurrent() rather than this, so the link points at the
		// instance that accessor returns.
		this.lawPageRelationship.setForeignKeyTable(LawPageUnderlineTable.getCurrent());
		this.lawPageRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		this.lawPageRelationship.setName(LAWPAGEUNDERLINE_LAWPAGE_RELATIONSHIP_NAME);
		this.lawPageRelationship.setInverseName(LAWPAGEUNDERLINE_LAWPAGE_RELATIONSHIP_NAME);
		// Many underline rows may point at one law page row through law_page_id.
		this.lawPageRelationship.setType(TableRelationshipType.ManyToOne);
		this.lawPageRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The cast assumes the database field holds a BaseRalbeVikDatabase. Its lawPageTable must
		// already have built columnOid, or a null column is passed here.
		this.lawPageRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).lawPageTable.columnOid);
		this.lawPageRelationship.addForeignKeyColumn(columnLawPageId);
		this.addRelationship(this.lawPageRelationship);

		// relationship userRelationship
		this.userRelationship = new TableRelationship();
		this.userRelationship.setForeignKeyTable(LawPageUnderlineTable.getCurrent());
		this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		this.userRelationship.setName(LAWPAGEUNDERLINE_USER_RELATIONSHIP_NAME);
		this.userRelationship.setInverseName(LAWPAGEUNDERLINE_USER_RELATIONSHIP_NAME);
		this.userRelationship.setType(TableRelationshipType.ManyToOne);
		this.userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// As with the law page link, userTable's columns must exist before this line runs.
		this.userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
		this.userRelationship.addForeignKeyColumn(columnUserId);
		this.addRelationship(this.userRelationship);

		// relationship colorRelationship
		this.colorRelationship = new TableRelationship();
		this.colorRelationship.setForeignKeyTable(LawPageUnderlineTable.getCurrent());
		this.colorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
		this.colorRelationship.setName(LAWPAGEUNDERLINE_COLOR_RELATIONSHIP_NAME);
		this.colorRelationship.setInverseName(LAWPAGEUNDERLINE_COLOR_RELATIONSHIP_NAME);
		this.colorRelationship.setType(TableRelationshipType.ManyToOne);
		this.colorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// colorEntityTable's columnOid is read the same way, so that table must be initialized
		// first as well.
		this.colorRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTable.columnOid);
		this.colorRelationship.addForeignKeyColumn(columnColorId);
		this.addRelationship(this.colorRelationship);

		
		
		// This is the inherited virtualObjectRelationship. It is one-to-many from this table to
		// the virtual table, named virtualObject on this side and sourceObject on the other.
		this.virtualObjectRelationship = new TableRelationship();
		this.virtualObjectRelationship.setForeignKeyTable(LawPageUnderlineVirtualTable.getCurrent());
		this.virtualObjectRelationship.setPrimaryKeyTable(LawPageUnderlineTable.getCurrent());
		this.virtualObjectRelationship.setName("virtualObject");
		this.virtualObjectRelationship.setInverseName("sourceObject");
		this.virtualObjectRelationship.setType(TableRelationshipType.OneToMany);
		this.virtualObjectRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The join is key to key: a virtual row belongs to the underline row with the same oid
		// value.
		this.virtualObjectRelationship.addPrimaryKeyColumn(columnOid);
		this.virtualObjectRelationship.addForeignKeyColumn(LawPageUnderlineVirtualTable.getCurrent().columnOid);
		this.addRelationship(this.virtualObjectRelationship);
		
	}
	/**
	 * These three getters return null until initRelationships has run.
	 */
	public TableRelationship getLawPageRelationship(){
		return this.lawPageRelationship;
	}
	public TableRelationship getUserRelationship(){
		return this.userRelationship;
	}
	public TableRelationship getColorRelationship(){
		return this.colorRelationship;
	}

	
	/**
	 * Every column except the key is nullable, not a primary key and not autoincrement. Only the
	 * key differs on all three.
	 */
	public void initColumns(){

		// column columnOid
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// The key is the only column flagged pk, non-nullable and autoincrement.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		
		this.addColumn(this.columnOid);

		// column columnLawPageId
		this.columnLawPageId = new DatabaseColumn();
		this.columnLawPageId.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_LAW_PAGE_ID);
		this.columnLawPageId.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_LAW_PAGE_ID);
		this.columnLawPageId.setLabel("Página");
		// Foreign-key columns share the PKInteger type of the keys they point to. Unlike the key,
		// they are nullable, so a row may be stored without a page.
		this.columnLawPageId.setDbType(DatabaseColumnType.PKInteger);
		this.columnLawPageId.setDbTypeString("PKINT");
		this.columnLawPageId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnLawPageId.setPk(false);
		this.columnLawPageId.setAutoincrement(false);
		this.columnLawPageId.setNullable(true);
		this.columnLawPageId.setAutoincrement(false);
		
		this.addColumn(this.columnLawPageId);

		// column columnUserId
		this.columnUserId = new DatabaseColumn();
		this.columnUserId.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_USER_ID);
		this.columnUserId.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_USER_ID);
		this.columnUserId.setLabel("Usuario");
		this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserId.setDbTypeString("PKINT");
		this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserId.setPk(false);
		this.columnUserId.setAutoincrement(false);
		this.columnUserId.setNullable(true);
		this.columnUserId.setAutoincrement(false);
		
		this.addColumn(this.columnUserId);

		// column columnLawText
		this.columnLawText = new DatabaseColumn();
		this.columnLawText.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_LAW_TEXT);
		this.columnLawText.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_LAW_TEXT);
		this.columnLawText.setLabel("Texto de la ley");
		this.columnLawText.setDbType(DatabaseColumnType.Text);
		this.columnLawText.setDbTypeString("TEXT");
		this.columnLawText.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnLawText.setPk(false);
		this.columnLawText.setAutoincrement(false);
		this.columnLawText.setNullable(true);
		this.columnLawText.setAutoincrement(false);
		
		this.addColumn(this.columnLawText);

		// column columnNoteText
		this.columnNoteText = new DatabaseColumn();
		this.columnNoteText.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_NOTE_TEXT);
		this.columnNoteText.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_NOTE_TEXT);
		this.columnNoteText.setLabel("Texto de la nota");
		this.columnNoteText.setDbType(DatabaseColumnType.Text);
		this.columnNoteText.setDbTypeString("TEXT");
		this.columnNoteText.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnNoteText.setPk(false);
		this.columnNoteText.setAutoincrement(false);
		this.columnNoteText.setNullable(true);
		this.columnNoteText.setAutoincrement(false);
		
		this.addColumn(this.columnNoteText);

		// column columnStart
		this.columnStart = new DatabaseColumn();
		this.columnStart.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_START);
		this.columnStart.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_START);
		this.columnStart.setLabel("Inicio");
		this.columnStart.setDbType(DatabaseColumnType.Integer);
		this.columnStart.setDbTypeString("INTEGER");
		this.columnStart.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnStart.setPk(false);
		this.columnStart.setAutoincrement(false);
		this.columnStart.setNullable(true);
		this.columnStart.setAutoincrement(false);
		
		this.addColumn(this.columnStart);

		// column columnEnd
		this.columnEnd = new DatabaseColumn();
		this.columnEnd.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_END);
		this.columnEnd.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_END);
		this.columnEnd.setLabel("Fin");
		this.columnEnd.setDbType(DatabaseColumnType.Integer);
		this.columnEnd.setDbTypeString("INTEGER");
		this.columnEnd.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnEnd.setPk(false);
		this.columnEnd.setAutoincrement(false);
		this.columnEnd.setNullable(true);
		this.columnEnd.setAutoincrement(false);
		
		this.addColumn(this.columnEnd);

		// column columnColorId
		this.columnColorId = new DatabaseColumn();
		this.columnColorId.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_COLOR_ID);
		this.columnColorId.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_COLOR_ID);
		this.columnColorId.setLabel("Color");
		this.columnColorId.setDbType(DatabaseColumnType.PKInteger);
		this.columnColorId.setDbTypeString("PKINT");
		this.columnColorId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnColorId.setPk(false);
		this.columnColorId.setAutoincrement(false);
		this.columnColorId.setNullable(true);
		this.columnColorId.setAutoincrement(false);
		
		this.addColumn(this.columnColorId);

		// column columnDate
		this.columnDate = new DatabaseColumn();
		// Declared DATETIME for the framework but stored as an SQLite integer, so the value on
		// disk is a number, not a date string.
		this.columnDate.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_DATE);
		this.columnDate.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_DATE);
		this.columnDate.setLabel("Fecha");
		this.columnDate.setDbType(DatabaseColumnType.DateTime);
		this.columnDate.setDbTypeString("DATETIME");
		this.columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnDate.setPk(false);
		this.columnDate.setAutoincrement(false);
		this.columnDate.setNullable(true);
		this.columnDate.setAutoincrement(false);
		
		this.addColumn(this.columnDate);

		// column columnHasNote
		this.columnHasNote = new DatabaseColumn();
		this.columnHasNote.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_HAS_NOTE);
		this.columnHasNote.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_HAS_NOTE);
		this.columnHasNote.setLabel("Nota asociada");
		this.columnHasNote.setDbType(DatabaseColumnType.Boolean);
		this.columnHasNote.setDbTypeString("BOOLEAN");
		// Booleans use the SQLite Bool type. Because the column is nullable, a row may hold
		// neither true nor false.
		this.columnHasNote.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnHasNote.setPk(false);
		this.columnHasNote.setAutoincrement(false);
		this.columnHasNote.setNullable(true);
		this.columnHasNote.setAutoincrement(false);
		
		this.addColumn(this.columnHasNote);

		// column columnFullPage
		this.columnFullPage = new DatabaseColumn();
		this.columnFullPage.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_FULL_PAGE);
		this.columnFullPage.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_FULL_PAGE);
		this.columnFullPage.setLabel("Vinculado a toda la página");
		this.columnFullPage.setDbType(DatabaseColumnType.Boolean);
		this.columnFullPage.setDbTypeString("BOOLEAN");
		this.columnFullPage.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnFullPage.setPk(false);
		this.columnFullPage.setAutoincrement(false);
		this.columnFullPage.setNullable(true);
		this.columnFullPage.setAutoincrement(false);
		
		this.addColumn(this.columnFullPage);

		// column columnStatus
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_STATUS);
		this.columnStatus.setLabel("Status");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		// A single-character column. initColumns makes it the statusColumn, and the column finders
		// then exclude rows whose value is D.
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		
		this.addColumn(this.columnStatus);

		// column columnUseralta
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Useralta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// The audit user and date columns below use the same SQLite integer type as ordinary
		// columns. They differ only in their dbTypeString.
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		
		this.addColumn(this.columnUseralta);

		// column columnUsermod
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usermod");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		
		this.addColumn(this.columnUsermod);

		// column columnUserbaja
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Userbaja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		
		this.addColumn(this.columnUserbaja);

		// column columnFechaalta
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fechaalta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		
		this.addColumn(this.columnFechaalta);

		// column columnFechamod
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fechamod");
		this.columnFechamod.setDbType(DatabaseColumnType.Integer);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		
		this.addColumn(this.columnFechamod);

		// column columnFechabaja
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fechabaja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		
		this.addColumn(this.columnFechabaja);

		// column columnSinVersion
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(LAWPAGEUNDERLINE_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(LAWPAGEUNDERLINE_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Sin_version");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		// initColumns later assigns this column to versionColumn.
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		
		this.addColumn(this.columnSinVersion);

		
		// Hands these columns to the base class through its fields. This must come after they are
		// created above, or the base fields would be set to null.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;
		
		// Adds the date column as a sort column with flag true. The column finders append
		// getOrderByPart from the base class to their queries.
		this.sortColumns.add(new SortColumn(this.columnDate, true));

	}

	/**
	 * Returns null, not an empty object, when cursorHasPrimaryKeyAndAlias rejects the cursor, so
	 * every caller must handle a null result.
	 */
	public LawPageUnderline buildObjectFromNativeQueryCursor(Cursor cursor){
		LawPageUnderline auxEntity = null;
		if( this.cursorHasPrimaryKeyAndAlias(cursor) ){
			auxEntity = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(auxEntity, cursor);
		}
		
		return auxEntity;
	}
	
	/**
	 * Works like the method above but checks and reads the columns using the given alias.
	 */
	public LawPageUnderline buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
		LawPageUnderline auxEntity = null;
		if( this.cursorHasPrimaryKeyAndAlias(cursor, alias) ){
			auxEntity = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(auxEntity, cursor, alias);
		}
		
		return auxEntity;
	}

	/**
	 * Returns the first row, ordered by getOrderByPart, whose targetColumn equals value and whose
	 * status is not D, or null when none matches. value must not be null, because its toString()
	 * is called.
	 */
	public LawPageUnderline findOneWithColumn(DatabaseColumn targetColumn, Object value){
		LawPageUnderline entity = null;
		
		// Example: targetColumn columnLawPageId gives SELECT * FROM law_page_underline WHERE
		// law_page_id = ? AND status != 'D', followed by the order part.
		String queryTemplate = "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s";
		String query = String.format(queryTemplate, this.sqlTableName, 
				targetColumn.getSqlName(),this.getStatusColumn().getSqlName(),"D", this.getOrderByPart());
		// Only the value is bound as a parameter, and it is passed in string form: the Integer 7
		// becomes "7". The table, column and status names are formatted into the text.
		String[] selection = {value.toString()};
		
		Cursor cursor = this.database.executeSelect(query, selection);
		try{
			// moveToNext is called once, so any further matching rows are ignored.
			if(cursor.moveToNext()){
				entity = this.buildObjectFromNativeQueryCursor(cursor);
			}
		}finally{
			// Closing in finally releases the cursor on both the normal path and the exception
			// path.
			if(cursor!=null){
				cursor.close();
			}
		}
		
		return entity;
	}

	/**
	 * Collects every matching row whose status is not D, in query order. No match gives an empty
	 * list, but an exception while reading gives null, so callers must tell these apart.
	 */
	public ArrayList<LawPageUnderline> findWithColumn(DatabaseColumn targetColumn, Object value){
		ArrayList<LawPageUnderline> entities = new ArrayList<LawPageUnderline>();
		
		String queryTemplate = "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s";
		String query = String.format(queryTemplate, this.sqlTableName, 
				targetColumn.getSqlName(),this.getStatusColumn().getSqlName(),"D", this.getOrderByPart() );
		String[] selection = {value.toString()};
		
		Cursor cursor = this.database.executeSelect(query, selection);
		try{
			while(cursor.moveToNext()){
				// A row rejected by buildObjectFromNativeQueryCursor is added as a null element
				// rather than skipped.
				entities.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}catch(Exception e){
			return null;
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return entities;
	}


	/**
	 * Runs caller-supplied SQL as given, with no status filter and no bound parameters. Each row
	 * must carry what cursorHasPrimaryKeyAndAlias looks for, or it becomes a null element.
	 */
	public ArrayList<LawPageUnderline> findWithNativeSql(String nativeSql){
		ArrayList<LawPageUnderline> entities = new ArrayList<LawPageUnderline>();
		
		Cursor cursor = this.database.executeSelect(nativeSql);
		try{
			while(cursor.moveToNext()){
				entities.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}catch(Exception e){
			// Any exception while reading rows discards the partly filled list and returns null.
			return null;
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return entities;
	}
	
	/**
	 * Always returns a list, possibly empty. Which rows it holds depends on the criteria and on
	 * fillArrayObjectsWithCriteria.
	 */
	public ArrayList<LawPageUnderline> findWithCriteria(Criteria criteria){
		ArrayList<LawPageUnderline> objects = new ArrayList<LawPageUnderline>();

		this.fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}

	/**
	 * Only wraps the criteria and this table in an MDFCriteriaLazyArrayList. No query runs in this
	 * method.
	 */
	public MDFCriteriaLazyArrayList<LawPageUnderline> findWithCriteriaLazy(Criteria criteria){
		MDFCriteriaLazyArrayList<LawPageUnderline> arrayList =
				new MDFCriteriaLazyArrayList<LawPageUnderline>(criteria,this);
		return arrayList;
	}

	public ArrayList<LawPageUnderline> findAll() {
		ArrayList<LawPageUnderline> objects = new ArrayList<LawPageUnderline>();

		// A Criteria with no conditions added, so the result is whatever
		// fillArrayObjectsWithCriteria loads for an empty criteria.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, objects);

		return objects;
	}

	/* virtual all totals methods */
	public ArrayList<LawPageUnderline> findAllThatMatchLaw_text(String value){

		// Delegates to the virtual table's law_text matcher; this table does no filtering itself.
		return LawPageUnderlineVirtualTable.getCurrent().findAllThatMatchLaw_text(value);
	}
	/* virtual generic findAllThatMatch method */
	public ArrayList<LawPageUnderline> findAllThatMatch(HashMap<DatabaseVirtualColumn, String> listOfColumnsByValues){
		// Each map entry pairs a virtual column with the value to match for it. The map is passed
		// to the virtual table as received.
		return LawPageUnderlineVirtualTable.getCurrent().findAllThatMatch(listOfColumnsByValues);
	}

	/**
	 * Loads every row the criteria matches and then keeps only the first, so a broad criteria
	 * still reads all its rows.
	 */
	public LawPageUnderline findOneWithCriteria(Criteria criteria){
		ArrayList<LawPageUnderline> objects = new ArrayList<LawPageUnderline>();

		this.fillArrayObjectsWithCriteria(criteria, objects);

		// An empty result gives null; otherwise the element at index 0, whose position follows the
		// criteria's ordering.
		return objects.size()>0 ? objects.get(0) : null;
	}

}
