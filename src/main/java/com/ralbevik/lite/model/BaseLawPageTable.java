/*
 * Describes the SQLite table for law pages to the com.zenmeren.mdf table framework and acts as a
 * finder for LawPage rows. initColumns builds the column descriptors and fills the shared audit
 * slots and sort order. initRelationships then links this table to its own rows (children and
 * parent), to bookmarks, underlines, matter links, law versions and a virtual table; it reads
 * columns of other tables, so those must be built first. The finders format SQL that leaves out
 * rows whose status is 'D', or hand a Criteria to the inherited fill routine, or delegate text
 * search to LawPageVirtualTable. Each query path turns cursor rows into LawPage objects through
 * buildObjectFromNativeQueryCursor.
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

public abstract class BaseLawPageTable extends BaseTable {
	/* Table name */
	public static final String LAWPAGE_TABLE_NAME = "LawPage";
	/* SQL Table name */
	public static final String LAWPAGE_SQL_TABLE_NAME = "law_page";
	/* Column names in SQL */
	public static final String LAWPAGE_SQL_COLUMN_OID = "id";
	/**
	 * Each SQL name from here on equals the matching property name below; only the key differs,
	 * stored in SQL as "id" but exposed as property "oid".
	 */
	public static final String LAWPAGE_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String LAWPAGE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String LAWPAGE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String LAWPAGE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String LAWPAGE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String LAWPAGE_SQL_COLUMN_USERMOD = "usermod";
	public static final String LAWPAGE_SQL_COLUMN_USERALTA = "useralta";
	public static final String LAWPAGE_SQL_COLUMN_STATUS = "status";
	public static final String LAWPAGE_SQL_COLUMN_TITLE_IMPORTED = "title_imported";
	public static final String LAWPAGE_SQL_COLUMN_CODE_IMPORTED = "code_imported";
	public static final String LAWPAGE_SQL_COLUMN_LAW_PAGE_PARENT_ID = "law_page_parent_id";
	public static final String LAWPAGE_SQL_COLUMN_LIST_ORDER = "list_order";
	public static final String LAWPAGE_SQL_COLUMN_HTML = "html";
	public static final String LAWPAGE_SQL_COLUMN_CODE = "code";
	public static final String LAWPAGE_SQL_COLUMN_HEADER = "header";
	public static final String LAWPAGE_SQL_COLUMN_TITLE = "title";
	public static final String LAWPAGE_SQL_COLUMN_LAW_VERSION_ID = "law_version_id";
	/* Column names */
	public static final String LAWPAGE_PROPERTY_OID = "oid";
	/**
	 * Property names used to read and write LawPage fields; all but LAWPAGE_PROPERTY_OID spell the
	 * same text as their SQL column.
	 */
	public static final String LAWPAGE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String LAWPAGE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String LAWPAGE_PROPERTY_FECHAMOD = "fechamod";
	public static final String LAWPAGE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String LAWPAGE_PROPERTY_USERBAJA = "userbaja";
	public static final String LAWPAGE_PROPERTY_USERMOD = "usermod";
	public static final String LAWPAGE_PROPERTY_USERALTA = "useralta";
	public static final String LAWPAGE_PROPERTY_STATUS = "status";
	public static final String LAWPAGE_PROPERTY_TITLE_IMPORTED = "title_imported";
	public static final String LAWPAGE_PROPERTY_CODE_IMPORTED = "code_imported";
	public static final String LAWPAGE_PROPERTY_LAW_PAGE_PARENT_ID = "law_page_parent_id";
	public static final String LAWPAGE_PROPERTY_LIST_ORDER = "list_order";
	public static final String LAWPAGE_PROPERTY_HTML = "html";
	public static final String LAWPAGE_PROPERTY_CODE = "code";
	public static final String LAWPAGE_PROPERTY_HEADER = "header";
	public static final String LAWPAGE_PROPERTY_TITLE = "title";
	public static final String LAWPAGE_PROPERTY_LAW_VERSION_ID = "law_version_id";
	/* Relationship names */
	public static final String LAWPAGE_LAWPAGECHILDREN_RELATIONSHIP_NAME = "lawPageChildren";
	/**
	 * These strings are the same literals passed to setName in initRelationships, so a rename must
	 * change both places.
	 */
	public static final String LAWPAGE_LAWPAGEBOOKMARKS_RELATIONSHIP_NAME = "lawPageBookmarks";
	public static final String LAWPAGE_LAWPAGEUNDERLINES_RELATIONSHIP_NAME = "lawPageUnderlines";
	public static final String LAWPAGE_MATTERLAWPAGES_RELATIONSHIP_NAME = "matterLawPages";
	public static final String LAWPAGE_LAWVERSION_RELATIONSHIP_NAME = "lawVersion";
	public static final String LAWPAGE_LAWPAGEPARENT_RELATIONSHIP_NAME = "lawPageParent";
		
	/* Columns */
	public DatabaseColumn columnOid;
	/**
	 * Column descriptors stay null until initColumns runs. initRelationships and the finders read
	 * them, and other tables reach them through the database's lawPageTable.
	 */
	public DatabaseColumn columnSinVersion;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnTitleImported;
	public DatabaseColumn columnCodeImported;
	public DatabaseColumn columnLawPageParentId;
	public DatabaseColumn columnListOrder;
	public DatabaseColumn columnHtml;
	public DatabaseColumn columnCode;
	public DatabaseColumn columnHeader;
	public DatabaseColumn columnTitle;
	public DatabaseColumn columnLawVersionId;
	
	
	/* Relationships */
	protected TableRelationship lawPageChildrenRelationship;
	/**
	 * Relationship descriptors are built only by initRelationships; until then each getter below
	 * returns null.
	 */
	protected TableRelationship lawPageBookmarksRelationship;
	protected TableRelationship lawPageUnderlinesRelationship;
	protected TableRelationship matterLawPagesRelationship;
	protected TableRelationship lawVersionRelationship;
	protected TableRelationship lawPageParentRelationship;
	

	/**
	 * Sets the identity the framework needs before columns exist: logical name "LawPage", SQL
	 * table "law_page", the display label, and no sync mode.
	 */
	public BaseLawPageTable() {
		
		name = LAWPAGE_TABLE_NAME;
		sqlTableName = LAWPAGE_SQL_TABLE_NAME;
		label = "Página";
		syncMode = TableSyncMode.TableSyncModeNone;
										
	}
	
	
	/**
	 * Factory used by both cursor builders, so every object this table builds is a LawPage.
	 */
	@Override
	public LawPage createNewObject() {
		
		return new LawPage();
		
	}
	
	
	/**
	 * Registers six named relationships plus the inherited virtualObjectRelationship, all with no
	 * cascade action. Each one reads column fields, so initColumns must run first on this table
	 * and on every table whose columns are referenced here; otherwise a null column is added.
	 */
	@Override
	public void initRelationships() {
	
		lawPageChildrenRelationship = new TableRelationship();
		lawPageChildrenRelationship.setForeignKeyTable(LawPageTable.getCurrent());
		lawPageChildrenRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		lawPageChildrenRelationship.setName("lawPageChildren");
		lawPageChildrenRelationship.setInverseName("lawPageParent");
		lawPageChildrenRelationship.setType(TableRelationshipType.OneToMany);
		lawPageChildrenRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		lawPageChildrenRelationship.addPrimaryKeyColumn(columnOid);
		// The foreign key column is taken from the database's registered lawPageTable, not from
		// this instance. Because of the cast, database must be a BaseRalbeVikDatabase. The
		// columns of every table referenced here must already be created by initColumns, or a null
		// column is added.
		lawPageChildrenRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawPageTable.columnLawPageParentId);
		addRelationship(lawPageChildrenRelationship);
		
		
		// The primary key is this table's oid and the foreign key is the bookmark table's page id.
		// Navigation from a page to its bookmarks therefore joins bookmark.law_page_id =
		// law_page.id.
		lawPageBookmarksRelationship = new TableRelationship();
		lawPageBookmarksRelationship.setForeignKeyTable(LawPageBookmarkTable.getCurrent());
		lawPageBookmarksRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		lawPageBookmarksRelationship.setName("lawPageBookmarks");
		lawPageBookmarksRelationship.setInverseName("lawPage");
		lawPageBookmarksRelationship.setType(TableRelationshipType.OneToMany);
		lawPageBookmarksRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		lawPageBookmarksRelationship.addPrimaryKeyColumn(columnOid);
		lawPageBookmarksRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawPageBookmarkTable.columnLawPageId);
		addRelationship(lawPageBookmarksRelationship);
		
		
		// Same shape as the bookmark link: the underline table's page id column points back to
		// this table's oid.
		lawPageUnderlinesRelationship = new TableRelationship();
		lawPageUnderlinesRelationship.setForeignKeyTable(LawPageUnderlineTable.getCurrent());
		lawPageUnderlinesRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		lawPageUnderlinesRelationship.setName("lawPageUnderlines");
		lawPageUnderlinesRelationship.setInverseName("lawPage");
		lawPageUnderlinesRelationship.setType(TableRelationshipType.OneToMany);
		lawPageUnderlinesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		lawPageUnderlinesRelationship.addPrimaryKeyColumn(columnOid);
		lawPageUnderlinesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawPageUnderlineTable.columnLawPageId);
		addRelationship(lawPageUnderlinesRelationship);
		
		
		// Matter link rows reference pages through their own page id column, giving one page many
		// matter links.
		matterLawPagesRelationship = new TableRelationship();
		matterLawPagesRelationship.setForeignKeyTable(MatterLawPageTable.getCurrent());
		matterLawPagesRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		matterLawPagesRelationship.setName("matterLawPages");
		matterLawPagesRelationship.setInverseName("lawPage");
		matterLawPagesRelationship.setType(TableRelationshipType.OneToMany);
		matterLawPagesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterLawPagesRelationship.addPrimaryKeyColumn(columnOid);
		matterLawPagesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterLawPageTable.columnLawPageId);
		addRelationship(matterLawPagesRelationship);
		
		
		// The direction is reversed here. This table holds the foreign key law_version_id, and the
		// law version table's oid is the primary key, hence ManyToOne.
		lawVersionRelationship = new TableRelationship();
		lawVersionRelationship.setForeignKeyTable(LawPageTable.getCurrent());
		lawVersionRelationship.setPrimaryKeyTable(LawVersionTable.getCurrent());
		lawVersionRelationship.setName("lawVersion");
		lawVersionRelationship.setInverseName("lawVersion");
		lawVersionRelationship.setType(TableRelationshipType.ManyToOne);
		lawVersionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		lawVersionRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).lawVersionTable.columnOid);
		lawVersionRelationship.addForeignKeyColumn(columnLawVersionId);
		addRelationship(lawVersionRelationship);
		
		
		// This is the self join seen from the child side. columnLawPageParentId on this table
		// points to the registered lawPageTable's oid, the same column pair as lawPageChildren in
		// the other direction. A row whose parent id is null has no parent.
		lawPageParentRelationship = new TableRelationship();
		lawPageParentRelationship.setForeignKeyTable(LawPageTable.getCurrent());
		lawPageParentRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		lawPageParentRelationship.setName("lawPageParent");
		lawPageParentRelationship.setInverseName("lawPageParent");
		lawPageParentRelationship.setType(TableRelationshipType.ManyToOne);
		lawPageParentRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		lawPageParentRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).lawPageTable.columnOid);
		lawPageParentRelationship.addForeignKeyColumn(columnLawPageParentId);
		addRelationship(lawPageParentRelationship);
			
		// The field is inherited rather than declared here. It ties each page's oid to the oid
		// column of LawPageVirtualTable's current instance. Unlike the other links, that column
		// comes from getCurrent() and not from the database's table fields.
		virtualObjectRelationship = new TableRelationship();
		virtualObjectRelationship.setForeignKeyTable(LawPageVirtualTable.getCurrent());
		virtualObjectRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		virtualObjectRelationship.setName("virtualObject");
		virtualObjectRelationship.setInverseName("sourceObject");
		virtualObjectRelationship.setType(TableRelationshipType.OneToMany);
		virtualObjectRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		virtualObjectRelationship.addPrimaryKeyColumn(columnOid);
		virtualObjectRelationship.addForeignKeyColumn(LawPageVirtualTable.getCurrent().columnOid);
		addRelationship(virtualObjectRelationship);
				
	}
	

	/**
	 * The getters return the descriptors built in initRelationships and hold no logic of their
	 * own.
	 */
	public TableRelationship getLawPageChildrenRelationship() {
		
		return lawPageChildrenRelationship;
		
	}
	
	public TableRelationship getLawPageBookmarksRelationship() {
		
		return lawPageBookmarksRelationship;
		
	}
	
	public TableRelationship getLawPageUnderlinesRelationship() {
		
		return lawPageUnderlinesRelationship;
		
	}
	
	public TableRelationship getMatterLawPagesRelationship() {
		
		return matterLawPagesRelationship;
		
	}
	
	public TableRelationship getLawVersionRelationship() {
		
		return lawVersionRelationship;
		
	}
	
	public TableRelationship getLawPageParentRelationship() {
		
		return lawPageParentRelationship;
		
	}
	
	
	/**
	 * Builds and registers one descriptor per column: the key first, then the content columns,
	 * then the audit columns. The trailing assignments make the framework's shared slots point at
	 * these objects.
	 */
	@Override
	public void initColumns() {
	
		// The only key column. It is non-null and autoincremented, so a new row gets its id from
		// SQLite.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(LAWPAGE_SQL_COLUMN_OID);
		columnOid.setPropertyName(LAWPAGE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		
		
		// This and the other id-like columns use the PKInteger type with setPk(false). They hold
		// keys of other rows but are not keys of this table.
		columnLawVersionId = new DatabaseColumn();
		columnLawVersionId.setSqlName(LAWPAGE_SQL_COLUMN_LAW_VERSION_ID);
		columnLawVersionId.setPropertyName(LAWPAGE_PROPERTY_LAW_VERSION_ID);
		columnLawVersionId.setLabel("Versión ley");
		columnLawVersionId.setDbType(DatabaseColumnType.PKInteger);
		columnLawVersionId.setDbTypeString("PKINT");
		columnLawVersionId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLawVersionId.setPk(false);
		columnLawVersionId.setAutoincrement(false);
		columnLawVersionId.setNullable(true);
		columnLawVersionId.setAutoincrement(false);
		addColumn(columnLawVersionId);
		
		
		columnTitle = new DatabaseColumn();
		columnTitle.setSqlName(LAWPAGE_SQL_COLUMN_TITLE);
		columnTitle.setPropertyName(LAWPAGE_PROPERTY_TITLE);
		columnTitle.setLabel("Título");
		columnTitle.setDbType(DatabaseColumnType.Varchar);
		columnTitle.setDbTypeString("VARCHAR");
		columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnTitle.setPk(false);
		columnTitle.setAutoincrement(false);
		columnTitle.setNullable(true);
		columnTitle.setAutoincrement(false);
		addColumn(columnTitle);
		
		
		columnHeader = new DatabaseColumn();
		columnHeader.setSqlName(LAWPAGE_SQL_COLUMN_HEADER);
		columnHeader.setPropertyName(LAWPAGE_PROPERTY_HEADER);
		columnHeader.setLabel("Cabecera");
		columnHeader.setDbType(DatabaseColumnType.Varchar);
		columnHeader.setDbTypeString("VARCHAR");
		columnHeader.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnHeader.setPk(false);
		columnHeader.setAutoincrement(false);
		columnHeader.setNullable(true);
		columnHeader.setAutoincrement(false);
		addColumn(columnHeader);
		
		
		columnCode = new DatabaseColumn();
		columnCode.setSqlName(LAWPAGE_SQL_COLUMN_CODE);
		columnCode.setPropertyName(LAWPAGE_PROPERTY_CODE);
		columnCode.setLabel("Código");
		columnCode.setDbType(DatabaseColumnType.Varchar);
		columnCode.setDbTypeString("VARCHAR");
		columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnCode.setPk(false);
		columnCode.setAutoincrement(false);
		columnCode.setNullable(true);
		columnCode.setAutoincrement(false);
		addColumn(columnCode);
		
		
		// Declared with the framework type Html but stored as SQLite TEXT. The fields here use
		// Varchar for title, header and code.
		columnHtml = new DatabaseColumn();
		columnHtml.setSqlName(LAWPAGE_SQL_COLUMN_HTML);
		columnHtml.setPropertyName(LAWPAGE_PROPERTY_HTML);
		columnHtml.setLabel("HTML");
		columnHtml.setDbType(DatabaseColumnType.Html);
		columnHtml.setDbTypeString("HTML");
		columnHtml.setSqliteType(SqliteDatabaseColumnType.Text);
		columnHtml.setPk(false);
		columnHtml.setAutoincrement(false);
		columnHtml.setNullable(true);
		columnHtml.setAutoincrement(false);
		addColumn(columnHtml);
		
		
		// List order is nullable. It becomes the table's only sort column at the end of this
		// method.
		columnListOrder = new DatabaseColumn();
		columnListOrder.setSqlName(LAWPAGE_SQL_COLUMN_LIST_ORDER);
		columnListOrder.setPropertyName(LAWPAGE_PROPERTY_LIST_ORDER);
		columnListOrder.setLabel("Orden");
		columnListOrder.setDbType(DatabaseColumnType.Integer);
		columnListOrder.setDbTypeString("INTEGER");
		columnListOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnListOrder.setPk(false);
		columnListOrder.setAutoincrement(false);
		columnListOrder.setNullable(true);
		columnListOrder.setAutoincrement(false);
		addColumn(columnListOrder);
		
		
		// The self reference that both lawPageChildren and lawPageParent are built on. A null
		// value means the page has no parent.
		columnLawPageParentId = new DatabaseColumn();
		columnLawPageParentId.setSqlName(LAWPAGE_SQL_COLUMN_LAW_PAGE_PARENT_ID);
		columnLawPageParentId.setPropertyName(LAWPAGE_PROPERTY_LAW_PAGE_PARENT_ID);
		columnLawPageParentId.setLabel("Página padre");
		columnLawPageParentId.setDbType(DatabaseColumnType.PKInteger);
		columnLawPageParentId.setDbTypeString("PKINT");
		columnLawPageParentId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLawPageParentId.setPk(false);
		columnLawPageParentId.setAutoincrement(false);
		columnLawPageParentId.setNullable(true);
		columnLawPageParentId.setAutoincrement(false);
		addColumn(columnLawPageParentId);
		
		
		// setSync(false) excludes this column from sync, and hasNotSyncColumns tells the table
		// that at least one such column exists. Removing either line alone leaves the two out of
		// step.
		columnCodeImported = new DatabaseColumn();
		columnCodeImported.setSqlName(LAWPAGE_SQL_COLUMN_CODE_IMPORTED);
		columnCodeImported.setPropertyName(LAWPAGE_PROPERTY_CODE_IMPORTED);
		columnCodeImported.setLabel("Código importado");
		columnCodeImported.setDbType(DatabaseColumnType.Varchar);
		columnCodeImported.setDbTypeString("VARCHAR");
		columnCodeImported.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnCodeImported.setSync(false);
		this.hasNotSyncColumns = true;
		columnCodeImported.setPk(false);
		columnCodeImported.setAutoincrement(false);
		columnCodeImported.setNullable(true);
		columnCodeImported.setAutoincrement(false);
		addColumn(columnCodeImported);
		
		
		// The same pairing as for the imported code: not synced, and the table flag set again.
		// Setting the flag a second time is harmless.
		columnTitleImported = new DatabaseColumn();
		columnTitleImported.setSqlName(LAWPAGE_SQL_COLUMN_TITLE_IMPORTED);
		columnTitleImported.setPropertyName(LAWPAGE_PROPERTY_TITLE_IMPORTED);
		columnTitleImported.setLabel("Título importado");
		columnTitleImported.setDbType(DatabaseColumnType.Varchar);
		columnTitleImported.setDbTypeString("VARCHAR");
		columnTitleImported.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnTitleImported.setSync(false);
		this.hasNotSyncColumns = true;
		columnTitleImported.setPk(false);
		columnTitleImported.setAutoincrement(false);
		columnTitleImported.setNullable(true);
		columnTitleImported.setAutoincrement(false);
		addColumn(columnTitleImported);
		
		
		// Its descriptor becomes statusColumn below. findOneWithColumn and findWithColumn read it
		// through getStatusColumn() to drop rows whose status is 'D'.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(LAWPAGE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(LAWPAGE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		
		
		// The type strings USER_ALTA, USER_MOD, USER_BAJA and the date strings below name the
		// audit role of each column. Their SQLite storage is plain Integer.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(LAWPAGE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(LAWPAGE_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(LAWPAGE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(LAWPAGE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(LAWPAGE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(LAWPAGE_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(LAWPAGE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(LAWPAGE_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(LAWPAGE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(LAWPAGE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(LAWPAGE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(LAWPAGE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		
		
		// Created last, then handed to versionColumn.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(LAWPAGE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(LAWPAGE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);		
		
		
		// These five shared slots must be set after the columns exist. getStatusColumn() in the
		// finders would otherwise yield an unset column.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	
		// The only sort entry, built on list_order with the flag true. The finders that format SQL
		// append this order through getOrderByPart().
		sortColumns.add(new SortColumn(columnListOrder, true));


	}
	
	
	/**
	 * Returns null when the cursor fails the primary key and alias check. Callers that add results
	 * to a list can therefore store null entries.
	 */
	@Override
	public LawPage buildObjectFromNativeQueryCursor(Cursor cursor) {
		
		LawPage object = null;
		
		if (cursorHasPrimaryKeyAndAlias(cursor)) {
		
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor);
		
		}
			
		return object;
		
	}
	

	/**
	 * The same as the method above, but the check and the fill use column names under the given
	 * alias, for cursors from joins.
	 */
	@Override
	public LawPage buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		
		LawPage object = null;
		
		if (cursorHasPrimaryKeyAndAlias(cursor, alias)) {
		
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor, alias);
		
		}
			
		return object;
		
	}
	
	
	/**
	 * Returns the first non-deleted row where the column equals the value, or null if there is
	 * none. For column title and value "X" the SQL is "SELECT * FROM law_page WHERE title = ? AND
	 * status != 'D'" followed by the order part, with "X" bound. In SQL, a row whose status is
	 * NULL also fails != 'D', so it is skipped too. value.toString() runs before the query, so a
	 * null value throws NullPointerException.
	 */
	public LawPage findOneWithColumn(DatabaseColumn column, Object value) {
		
		LawPage object = null;
		
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });
		
		// There is no catch here, so any failure propagates to the caller. The finally block still
		// closes a non-null cursor.
		try {
		
			if (cursor.moveToNext()) {
				object = buildObjectFromNativeQueryCursor(cursor);
			}	
		
		} finally {
			
			if (cursor != null) {
				cursor.close();
			}
			
		}
		
		return object;
		
	}
	
	
	/**
	 * Uses the same query as findOneWithColumn but collects every row. An exception while reading
	 * rows makes the method return null instead of a partial list. Failures inside executeSelect
	 * or value.toString() happen before the try and propagate.
	 */
	public ArrayList<LawPage> findWithColumn(DatabaseColumn column, Object value) {
		
		ArrayList<LawPage> objects = new ArrayList<LawPage>();
		
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });
		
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
	 * Runs the given SQL as is, with no status filter and no order part. The selected columns must
	 * include the key, or each row becomes a null entry. Any exception while reading returns null.
	 */
	public ArrayList<LawPage> findWithNativeSql(String sql) {
		
		ArrayList<LawPage> objects = new ArrayList<LawPage>();
		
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
	 * The filtering, ordering and deleted-row rules all come from the inherited
	 * fillArrayObjectsWithCriteria and from the criteria itself.
	 */
	public ArrayList<LawPage> findWithCriteria(Criteria criteria) {
		
		ArrayList<LawPage> objects = new ArrayList<LawPage>();
		
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
		
	}


	/**
	 * No query runs here. The returned list receives the criteria and this table, and fetching is
	 * left to MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<LawPage> findWithCriteriaLazy(Criteria criteria) {

		MDFCriteriaLazyArrayList<LawPage> results = new MDFCriteriaLazyArrayList<LawPage>(criteria, this);

		return results;

	}


	/**
	 * Builds a Criteria bound to this table with no conditions added. Whatever rows it returns
	 * depend only on the inherited fill routine.
	 */
	public ArrayList<LawPage> findAll() {
		
		ArrayList<LawPage> objects = new ArrayList<LawPage>();
		
		Criteria criteria = new Criteria(this);
		
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
		
	}
     
		
	/**
	 * Text search is delegated to the current LawPageVirtualTable instance. These four methods
	 * return its lists unchanged.
	 */
	public ArrayList<LawPage> findAllThatMatchTitle(String value) {

		return LawPageVirtualTable.getCurrent().findAllThatMatchTitle(value);

	}      
     
		
	public ArrayList<LawPage> findAllThatMatchHeader(String value) {

		return LawPageVirtualTable.getCurrent().findAllThatMatchHeader(value);

	}      
     
		
	public ArrayList<LawPage> findAllThatMatchHtml(String value) {

		return LawPageVirtualTable.getCurrent().findAllThatMatchHtml(value);

	}      
     
		
	/**
	 * Each map entry pairs a virtual column with the text to match. How the entries combine is
	 * decided by the virtual table.
	 */
	public ArrayList<LawPage> findAllThatMatch(HashMap<DatabaseVirtualColumn, String> valuesByColumn) {

		return LawPageVirtualTable.getCurrent().findAllThatMatch(valuesByColumn);

	}
     
		
	/**
	 * Loads every row the criteria match and keeps only the first. An empty result gives null, and
	 * a large match set is read in full to get that first row.
	 */
	public LawPage findOneWithCriteria(Criteria criteria) {
		
		ArrayList<LawPage> objects = new ArrayList<LawPage>();
		
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects.size() > 0 ? objects.get(0) : null; 
		
	}

	
}
