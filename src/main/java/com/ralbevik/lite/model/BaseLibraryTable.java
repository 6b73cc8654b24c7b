/*
 * Maps Library objects onto the library SQLite table: it holds the table's SQL and property names,
 * its 38 column descriptors, its eight relationships to other tables, and finder methods that turn
 * cursor rows into Library instances. The constructor sets the table names and the sync mode.
 * initColumns then builds every DatabaseColumn and assigns the inherited version, audit-date,
 * status and sort fields. initRelationships links those columns to key columns of related tables
 * reached through the database field, so initColumns must run before it. The raw SQL finders add a
 * status filter around one column and build each row through buildObjectFromNativeQueryCursor,
 * while the Criteria finders hand the work to inherited helpers.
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
 * The class is abstract, so instances come from a subclass. The relationship setup uses
 * LibraryTable.getCurrent() for this side of each link. Column fields are public so callers can
 * pass them to findOneWithColumn and findWithColumn. Relationship fields are protected and reached
 * through getters.
 */
public abstract class BaseLibraryTable extends BaseTable
{
	/**
	 * Logical name, assigned to the inherited name field in the constructor. It differs in case
	 * from LIBRARY_SQL_TABLE_NAME ("library"), which is the name written into SQL, so the two are
	 * not interchangeable when composing queries.
	 */
	public static final String LIBRARY_TABLE_NAME = "Library";
	/**
	 * Relationship names passed to setName in initRelationships, one per relationship field below.
	 * The plural names label one-to-many links whose key column lives in the other table, and each
	 * of those uses "library" as its inverse name.
	 */
	public static final String LIBRARY_USERS_RELATIONSHIP_NAME = "users";
	/**
	 * Names the many-to-one link whose key column, language_id, lives on this table. Its inverse
	 * name in initRelationships is also "language".
	 */
	public static final String LIBRARY_LANGUAGE_RELATIONSHIP_NAME = "language";
	/**
	 * Names the many-to-one link backed by this table's country_id column. Its inverse name is
	 * also "country".
	 */
	public static final String LIBRARY_COUNTRY_RELATIONSHIP_NAME = "country";
	public static final String LIBRARY_LAWS_RELATIONSHIP_NAME = "laws";
	public static final String LIBRARY_JURISPRUDENCES_RELATIONSHIP_NAME = "jurisprudences";
	public static final String LIBRARY_LEGALFORMFAMILIES_RELATIONSHIP_NAME = "legalFormFamilies";
	public static final String LIBRARY_LAWGROUPS_RELATIONSHIP_NAME = "lawGroups";
	public static final String LIBRARY_LIBRARYSEARCHPARAMS_RELATIONSHIP_NAME = "librarySearchParams";
	/** Nombre oficial SQL de la tabla **/
	public static final String LIBRARY_SQL_TABLE_NAME = "library";
	/** Nombre oficial SQL de la columna (Campo oid) **/
	public static final String LIBRARY_SQL_COLUMN_OID = "id";
	/** Nombre del campo (Propiedad oid) **/
	public static final String LIBRARY_PROPERTY_OID = "oid";
	/** Nombre oficial SQL de la columna (Campo name) **/
	public static final String LIBRARY_SQL_COLUMN_NAME = "name";
	/** Nombre del campo (Propiedad name) **/
	public static final String LIBRARY_PROPERTY_NAME = "name";
	/** Nombre oficial SQL de la columna (Campo country_id) **/
	public static final String LIBRARY_SQL_COLUMN_COUNTRY_ID = "country_id";
	/** Nombre del campo (Propiedad country_id) **/
	public static final String LIBRARY_PROPERTY_COUNTRY_ID = "country_id";
	/** Nombre oficial SQL de la columna (Campo language_id) **/
	public static final String LIBRARY_SQL_COLUMN_LANGUAGE_ID = "language_id";
	/** Nombre del campo (Propiedad language_id) **/
	public static final String LIBRARY_PROPERTY_LANGUAGE_ID = "language_id";
	/** Nombre oficial SQL de la columna (Campo active) **/
	public static final String LIBRARY_SQL_COLUMN_ACTIVE = "active";
	/** Nombre del campo (Propiedad active) **/
	public static final String LIBRARY_PROPERTY_ACTIVE = "active";
	/** Nombre oficial SQL de la columna (Campo active_advance) **/
	public static final String LIBRARY_SQL_COLUMN_ACTIVE_ADVANCE = "active_advance";
	/** Nombre del campo (Propiedad active_advance) **/
	public static final String LIBRARY_PROPERTY_ACTIVE_ADVANCE = "active_advance";
	/** Nombre oficial SQL de la columna (Campo active_laws) **/
	public static final String LIBRARY_SQL_COLUMN_ACTIVE_LAWS = "active_laws";
	/** Nombre del campo (Propiedad active_laws) **/
	public static final String LIBRARY_PROPERTY_ACTIVE_LAWS = "active_laws";
	/** Nombre oficial SQL de la columna (Campo active_juris) **/
	public static final String LIBRARY_SQL_COLUMN_ACTIVE_JURIS = "active_juris";
	/** Nombre del campo (Propiedad active_juris) **/
	public static final String LIBRARY_PROPERTY_ACTIVE_JURIS = "active_juris";
	/** Nombre oficial SQL de la columna (Campo active_forms) **/
	public static final String LIBRARY_SQL_COLUMN_ACTIVE_FORMS = "active_forms";
	/** Nombre del campo (Propiedad active_forms) **/
	public static final String LIBRARY_PROPERTY_ACTIVE_FORMS = "active_forms";
	/** Nombre oficial SQL de la columna (Campo active_groups) **/
	public static final String LIBRARY_SQL_COLUMN_ACTIVE_GROUPS = "active_groups";
	/** Nombre del campo (Propiedad active_groups) **/
	public static final String LIBRARY_PROPERTY_ACTIVE_GROUPS = "active_groups";
	/** Nombre oficial SQL de la columna (Campo subject_share_law_page_es) **/
	public static final String LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_ES = "subject_share_law_page_es";
	/** Nombre del campo (Propiedad subject_share_law_page_es) **/
	public static final String LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_ES = "subject_share_law_page_es";
	/** Nombre oficial SQL de la columna (Campo subject_share_law_page_fr) **/
	public static final String LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_FR = "subject_share_law_page_fr";
	/** Nombre del campo (Propiedad subject_share_law_page_fr) **/
	public static final String LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_FR = "subject_share_law_page_fr";
	/** Nombre oficial SQL de la columna (Campo subject_share_law_page_pt) **/
	public static final String LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_PT = "subject_share_law_page_pt";
	/** Nombre del campo (Propiedad subject_share_law_page_pt) **/
	public static final String LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_PT = "subject_share_law_page_pt";
	/** Nombre oficial SQL de la columna (Campo subject_share_law_page_en) **/
	public static final String LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_EN = "subject_share_law_page_en";
	/** Nombre del campo (Propiedad subject_share_law_page_en) **/
	public static final String LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_EN = "subject_share_law_page_en";
	/** Nombre oficial SQL de la columna (Campo subject_share_law_page_it) **/
	public static final String LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_IT = "subject_share_law_page_it";
	/** Nombre del campo (Propiedad subject_share_law_page_it) **/
	public static final String LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_IT = "subject_share_law_page_it";
	/** Nombre oficial SQL de la columna (Campo share_page_es) **/
	public static final String LIBRARY_SQL_COLUMN_SHARE_PAGE_ES = "share_page_es";
	/** Nombre del campo (Propiedad share_page_es) **/
	public static final String LIBRARY_PROPERTY_SHARE_PAGE_ES = "share_page_es";
	/** Nombre oficial SQL de la columna (Campo share_page_fr) **/
	public static final String LIBRARY_SQL_COLUMN_SHARE_PAGE_FR = "share_page_fr";
	/** Nombre del campo (Propiedad share_page_fr) **/
	public static final String LIBRARY_PROPERTY_SHARE_PAGE_FR = "share_page_fr";
	/** Nombre oficial SQL de la columna (Campo share_page_pt) **/
	public static final String LIBRARY_SQL_COLUMN_SHARE_PAGE_PT = "share_page_pt";
	/** Nombre del campo (Propiedad share_page_pt) **/
	public static final String LIBRARY_PROPERTY_SHARE_PAGE_PT = "share_page_pt";
	/** Nombre oficial SQL de la columna (Campo share_page_en) **/
	public static final String LIBRARY_SQL_COLUMN_SHARE_PAGE_EN = "share_page_en";
	/** Nombre del campo (Propiedad share_page_en) **/
	public static final String LIBRARY_PROPERTY_SHARE_PAGE_EN = "share_page_en";
	/** Nombre oficial SQL de la columna (Campo share_page_it) **/
	public static final String LIBRARY_SQL_COLUMN_SHARE_PAGE_IT = "share_page_it";
	/** Nombre del campo (Propiedad share_page_it) **/
	public static final String LIBRARY_PROPERTY_SHARE_PAGE_IT = "share_page_it";
	/** Nombre oficial SQL de la columna (Campo buy_law_es) **/
	public static final String LIBRARY_SQL_COLUMN_BUY_LAW_ES = "buy_law_es";
	/** Nombre del campo (Propiedad buy_law_es) **/
	public static final String LIBRARY_PROPERTY_BUY_LAW_ES = "buy_law_es";
	/** Nombre oficial SQL de la columna (Campo buy_law_fr) **/
	public static final String LIBRARY_SQL_COLUMN_BUY_LAW_FR = "buy_law_fr";
	/** Nombre del campo (Propiedad buy_law_fr) **/
	public static final String LIBRARY_PROPERTY_BUY_LAW_FR = "buy_law_fr";
	/** Nombre oficial SQL de la columna (Campo buy_law_pt) **/
	public static final String LIBRARY_SQL_COLUMN_BUY_LAW_PT = "buy_law_pt";
	/** Nombre del campo (Propiedad buy_law_pt) **/
	public static final String LIBRARY_PROPERTY_BUY_LAW_PT = "buy_law_pt";
	/** Nombre oficial SQL de la columna (Campo buy_law_en) **/
	public static final String LIBRARY_SQL_COLUMN_BUY_LAW_EN = "buy_law_en";
	/** Nombre del campo (Propiedad buy_law_en) **/
	public static final String LIBRARY_PROPERTY_BUY_LAW_EN = "buy_law_en";
	/** Nombre oficial SQL de la columna (Campo buy_law_it) **/
	public static final String LIBRARY_SQL_COLUMN_BUY_LAW_IT = "buy_law_it";
	/** Nombre del campo (Propiedad buy_law_it) **/
	public static final String LIBRARY_PROPERTY_BUY_LAW_IT = "buy_law_it";
	/** Nombre oficial SQL de la columna (Campo text_exclusive_law_es) **/
	public static final String LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_ES = "text_exclusive_law_es";
	/** Nombre del campo (Propiedad text_exclusive_law_es) **/
	public static final String LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_ES = "text_exclusive_law_es";
	/** Nombre oficial SQL de la columna (Campo text_exclusive_law_fr) **/
	public static final String LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_FR = "text_exclusive_law_fr";
	/** Nombre del campo (Propiedad text_exclusive_law_fr) **/
	public static final String LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_FR = "text_exclusive_law_fr";
	/** Nombre oficial SQL de la columna (Campo text_exclusive_law_pt) **/
	public static final String LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_PT = "text_exclusive_law_pt";
	/** Nombre del campo (Propiedad text_exclusive_law_pt) **/
	public static final String LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_PT = "text_exclusive_law_pt";
	/** Nombre oficial SQL de la columna (Campo text_exclusive_law_en) **/
	public static final String LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_EN = "text_exclusive_law_en";
	/** Nombre del campo (Propiedad text_exclusive_law_en) **/
	public static final String LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_EN = "text_exclusive_law_en";
	/** Nombre oficial SQL de la columna (Campo text_exclusive_law_it) **/
	public static final String LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_IT = "text_exclusive_law_it";
	/** Nombre del campo (Propiedad text_exclusive_law_it) **/
	public static final String LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_IT = "text_exclusive_law_it";
	/** Nombre oficial SQL de la columna (Campo status) **/
	public static final String LIBRARY_SQL_COLUMN_STATUS = "status";
	/** Nombre del campo (Propiedad status) **/
	public static final String LIBRARY_PROPERTY_STATUS = "status";
	/** Nombre oficial SQL de la columna (Campo useralta) **/
	public static final String LIBRARY_SQL_COLUMN_USERALTA = "useralta";
	/** Nombre del campo (Propiedad useralta) **/
	public static final String LIBRARY_PROPERTY_USERALTA = "useralta";
	/** Nombre oficial SQL de la columna (Campo usermod) **/
	public static final String LIBRARY_SQL_COLUMN_USERMOD = "usermod";
	/** Nombre del campo (Propiedad usermod) **/
	public static final String LIBRARY_PROPERTY_USERMOD = "usermod";
	/** Nombre oficial SQL de la columna (Campo userbaja) **/
	public static final String LIBRARY_SQL_COLUMN_USERBAJA = "userbaja";
	/** Nombre del campo (Propiedad userbaja) **/
	public static final String LIBRARY_PROPERTY_USERBAJA = "userbaja";
	/** Nombre oficial SQL de la columna (Campo fechaalta) **/
	public static final String LIBRARY_SQL_COLUMN_FECHAALTA = "fechaalta";
	/** Nombre del campo (Propiedad fechaalta) **/
	public static final String LIBRARY_PROPERTY_FECHAALTA = "fechaalta";
	/** Nombre oficial SQL de la columna (Campo fechamod) **/
	public static final String LIBRARY_SQL_COLUMN_FECHAMOD = "fechamod";
	/** Nombre del campo (Propiedad fechamod) **/
	public static final String LIBRARY_PROPERTY_FECHAMOD = "fechamod";
	/** Nombre oficial SQL de la columna (Campo fechabaja) **/
	public static final String LIBRARY_SQL_COLUMN_FECHABAJA = "fechabaja";
	/** Nombre del campo (Propiedad fechabaja) **/
	public static final String LIBRARY_PROPERTY_FECHABAJA = "fechabaja";
	/** Nombre oficial SQL de la columna (Campo sin_version) **/
	public static final String LIBRARY_SQL_COLUMN_SIN_VERSION = "sin_version";
	/** Nombre del campo (Propiedad sin_version) **/
	public static final String LIBRARY_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Column descriptors, one per SQL column. All of them stay null until initColumns creates
	 * them, and initRelationships reads columnOid, columnLanguageId and columnCountryId. Property
	 * names equal SQL names for every column except columnOid, whose SQL name is id and whose
	 * property name is oid.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnCountryId;
	public DatabaseColumn columnLanguageId;
	/**
	 * Five boolean flags. The last four (laws, juris, forms, groups) are the only columns in this
	 * table that initColumns excludes from sync.
	 */
	public DatabaseColumn columnActive;
	public DatabaseColumn columnActiveAdvance;
	public DatabaseColumn columnActiveLaws;
	public DatabaseColumn columnActiveJuris;
	public DatabaseColumn columnActiveForms;
	public DatabaseColumn columnActiveGroups;
	/**
	 * Twenty nullable TEXT columns in four groups of five, ordered by the suffixes Es, Fr, Pt, En,
	 * It. None of them gets special handling in initColumns.
	 */
	public DatabaseColumn columnSubjectShareLawPageEs;
	public DatabaseColumn columnSubjectShareLawPageFr;
	public DatabaseColumn columnSubjectShareLawPagePt;
	public DatabaseColumn columnSubjectShareLawPageEn;
	public DatabaseColumn columnSubjectShareLawPageIt;
	public DatabaseColumn columnSharePageEs;
	public DatabaseColumn columnSharePageFr;
	public DatabaseColumn columnSharePagePt;
	public DatabaseColumn columnSharePageEn;
	public DatabaseColumn columnSharePageIt;
	public DatabaseColumn columnBuyLawEs;
	public DatabaseColumn columnBuyLawFr;
	public DatabaseColumn columnBuyLawPt;
	public DatabaseColumn columnBuyLawEn;
	public DatabaseColumn columnBuyLawIt;
	public DatabaseColumn columnTextExclusiveLawEs;
	public DatabaseColumn columnTextExclusiveLawFr;
	public DatabaseColumn columnTextExclusiveLawPt;
	public DatabaseColumn columnTextExclusiveLawEn;
	public DatabaseColumn columnTextExclusiveLawIt;
	/**
	 * Status, audit user, audit date and version columns. initColumns stores status, the three
	 * dates and the version in inherited role fields. The three user columns get no such role.
	 */
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Relationship descriptors filled by initRelationships and returned by the getters below. They
	 * stay null, and the getters return null, until that method has run.
	 */
	protected TableRelationship usersRelationship;
	protected TableRelationship languageRelationship;
	protected TableRelationship countryRelationship;
	protected TableRelationship lawsRelationship;
	protected TableRelationship jurisprudencesRelationship;
	protected TableRelationship legalFormFamiliesRelationship;
	protected TableRelationship lawGroupsRelationship;
	protected TableRelationship librarySearchParamsRelationship;

	/**
	 * Sets only the table's names, label and sync mode. No columns or relationships exist yet, so
	 * initColumns and then initRelationships must run before the column fields, relationships or
	 * status-based finders are used.
	 */
	public BaseLibraryTable()
	{
		super();
		name = LIBRARY_TABLE_NAME;
		sqlTableName = LIBRARY_SQL_TABLE_NAME;
		label = "Biblioteca";
		// TableSyncModeRead is recorded for the whole table. Four columns are additionally marked
		// setSync(false) one by one in initColumns.
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Factory used by both cursor builders below; it returns a new, unfilled Library on every
	 * call. A subclass can override it to supply a different instance.
	 */
	public Library createNewObject()
	{
		return new Library();
	}

	/**
	 * Builds eight relationships, each with CascadeTypeNoAction. In six one-to-many links this
	 * table is the primary key side, and a child table's library_id column points at columnOid. In
	 * two many-to-one links this table is the foreign key side, and columnLanguageId and
	 * columnCountryId point at the oid columns of the language and country tables. Because those
	 * three columns are read here, initColumns must already have run, and the related tables
	 * reached through database must have built their own columns; otherwise null is passed as a
	 * column.
	 */
	public void initRelationships()
	{
		// Creacion de la relacion
		lawGroupsRelationship = new TableRelationship();
		// The child table holds the foreign key, so it is set as the foreign key table and this
		// side as the primary key table. The two ManyToOne blocks near the end swap these roles.
		lawGroupsRelationship.setForeignKeyTable(LawGroupTable.getCurrent());
		lawGroupsRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
		lawGroupsRelationship.setName(LIBRARY_LAWGROUPS_RELATIONSHIP_NAME);
		// Inverse name recorded for the law group side of the link. Every one-to-many block here
		// uses the same value.
		lawGroupsRelationship.setInverseName("library");
		lawGroupsRelationship.setType(TableRelationshipType.OneToMany);
		// CascadeTypeNoAction is set on all eight relationships, so none of them is configured to
		// carry a library's changes or removal on to related rows.
		lawGroupsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// This side contributes columnOid, which is still null unless initColumns ran first. The
		// child side contributes its library_id column in the next call.
		lawGroupsRelationship.addPrimaryKeyColumn(columnOid);
		// The cast requires database to be a BaseRalbeVikDatabase, otherwise a
		// ClassCastException is thrown. The child column read here is the library_id column that
		// the law group table defines.
		lawGroupsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawGroupTable.columnLibraryId);
		// Registers the finished relationship on the table. The field keeps its own reference so
		// getLawGroupsRelationship can return the same object.
		addRelationship(lawGroupsRelationship);
		// Creacion de la relacion
		librarySearchParamsRelationship = new TableRelationship();
		// Same one-to-many pattern as the law group link, for search parameter rows that carry
		// library_id.
		librarySearchParamsRelationship.setForeignKeyTable(LibrarySearchParamTable.getCurrent());
		librarySearchParamsRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
		librarySearchParamsRelationship.setName(LIBRARY_LIBRARYSEARCHPARAMS_RELATIONSHIP_NAME);
		librarySearchParamsRelationship.setInverseName("library");
		librarySearchParamsRelationship.setType(TableRelationshipType.OneToMany);
		librarySearchParamsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		librarySearchParamsRelationship.addPrimaryKeyColumn(columnOid);
		librarySearchParamsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).librarySearchParamTable.columnLibraryId);
		addRelationship(librarySearchParamsRelationship);
		// Creacion de la relacion
		lawsRelationship = new TableRelationship();
		// Same one-to-many pattern, for law rows whose library_id points at this table's oid.
		lawsRelationship.setForeignKeyTable(LawTable.getCurrent());
		lawsRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
		lawsRelationship.setName(LIBRARY_LAWS_RELATIONSHIP_NAME);
		lawsRelationship.setInverseName("library");
		lawsRelationship.setType(TableRelationshipType.OneToMany);
		lawsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		lawsRelationship.addPrimaryKeyColumn(columnOid);
		lawsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawTable.columnLibraryId);
		addRelationship(lawsRelationship);
		// Creacion de la relacion
		jurisprudencesRelationship = new TableRelationship();
		// Same one-to-many pattern, for jurisprudence rows keyed by library_id.
		jurisprudencesRelationship.setForeignKeyTable(JurisprudenceTable.getCurrent());
		jurisprudencesRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
		jurisprudencesRelationship.setName(LIBRARY_JURISPRUDENCES_RELATIONSHIP_NAME);
		jurisprudencesRelationship.setInverseName("library");
		jurisprudencesRelationship.setType(TableRelationshipType.OneToMany);
		jurisprudencesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		jurisprudencesRelationship.addPrimaryKeyColumn(columnOid);
		jurisprudencesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).jurisprudenceTable.columnLibraryId);
		addRelationship(jurisprudencesRelationship);
		// Creacion de la relacion
		legalFormFamiliesRelationship = new TableRelationship();
		// Same one-to-many pattern, for legal form family rows keyed by library_id.
		legalFormFamiliesRelationship.setForeignKeyTable(LegalFormFamilyTable.getCurrent());
		legalFormFamiliesRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
		legalFormFamiliesRelationship.setName(LIBRARY_LEGALFORMFAMILIES_RELATIONSHIP_NAME);
		legalFormFamiliesRelationship.setInverseName("library");
		legalFormFamiliesRelationship.setType(TableRelationshipType.OneToMany);
		legalFormFamiliesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		legalFormFamiliesRelationship.addPrimaryKeyColumn(columnOid);
		legalFormFamiliesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).legalFormFamilyTable.columnLibraryId);
		addRelationship(legalFormFamiliesRelationship);
		// Creacion de la relacion
		usersRelationship = new TableRelationship();
		// Same one-to-many pattern, for user rows that carry library_id.
		usersRelationship.setForeignKeyTable(UserTable.getCurrent());
		usersRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
		usersRelationship.setName(LIBRARY_USERS_RELATIONSHIP_NAME);
		usersRelationship.setInverseName("library");
		usersRelationship.setType(TableRelationshipType.OneToMany);
		usersRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		usersRelationship.addPrimaryKeyColumn(columnOid);
		usersRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnLibraryId);
		addRelationship(usersRelationship);
		// Creacion de la relacion
		languageRelationship = new TableRelationship();
		// Roles are reversed here. This table holds the foreign key language_id and the language
		// table owns the primary key, so the Library side is set as the foreign key table.
		languageRelationship.setForeignKeyTable(LibraryTable.getCurrent());
		languageRelationship.setPrimaryKeyTable(LanguageTable.getCurrent());
		languageRelationship.setName(LIBRARY_LANGUAGE_RELATIONSHIP_NAME);
		languageRelationship.setInverseName("language");
		// ManyToOne lets many libraries point at one language row. The inverse name is "language",
		// not "library" as in the blocks above.
		languageRelationship.setType(TableRelationshipType.ManyToOne);
		languageRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The primary key column comes from the language table through database, with the same
		// cast requirement noted above. The foreign key is this table's own columnLanguageId.
		languageRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).languageTable.columnOid);
		languageRelationship.addForeignKeyColumn(columnLanguageId);
		addRelationship(languageRelationship);
		// Creacion de la relacion
		countryRelationship = new TableRelationship();
		// Mirrors the language block for country_id, paired with the country table's oid column.
		countryRelationship.setForeignKeyTable(LibraryTable.getCurrent());
		countryRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
		countryRelationship.setName(LIBRARY_COUNTRY_RELATIONSHIP_NAME);
		countryRelationship.setInverseName("country");
		countryRelationship.setType(TableRelationshipType.ManyToOne);
		countryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		countryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).countryTable.columnOid);
		countryRelationship.addForeignKeyColumn(columnCountryId);
		addRelationship(countryRelationship);

	}

	/**
	 * Returns null until initRelationships has run. The same holds for every relationship getter
	 * below.
	 */
	public TableRelationship getLawGroupsRelationship()
	{
		return lawGroupsRelationship;
	}

	public TableRelationship getLibrarySearchParamsRelationship()
	{
		return librarySearchParamsRelationship;
	}

	public TableRelationship getLawsRelationship()
	{
		return lawsRelationship;
	}

	public TableRelationship getJurisprudencesRelationship()
	{
		return jurisprudencesRelationship;
	}

	public TableRelationship getLegalFormFamiliesRelationship()
	{
		return legalFormFamiliesRelationship;
	}

	public TableRelationship getUsersRelationship()
	{
		return usersRelationship;
	}

	/**
	 * One of the two many-to-one getters; the relationship it returns leads from a library to at
	 * most one language row.
	 */
	public TableRelationship getLanguageRelationship()
	{
		return languageRelationship;
	}

	public TableRelationship getCountryRelationship()
	{
		return countryRelationship;
	}

	/**
	 * Creates the 38 column descriptors, registers each with addColumn, and then assigns the
	 * inherited role fields and the default sort. Every column is nullable except columnOid.
	 * Columns keep the default sync setting unless they call setSync(false), which only the four
	 * activation flags do.
	 */
	public void initColumns()
	{
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(LIBRARY_SQL_COLUMN_OID);
		columnOid.setPropertyName(LIBRARY_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The table's only primary key column: integer, non-null and flagged autoincrement.
		// initRelationships uses it as the target of every library_id foreign key.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		columnName = new DatabaseColumn();
		columnName.setSqlName(LIBRARY_SQL_COLUMN_NAME);
		columnName.setPropertyName(LIBRARY_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		this.addColumn(columnName);

		columnCountryId = new DatabaseColumn();
		columnCountryId.setSqlName(LIBRARY_SQL_COLUMN_COUNTRY_ID);
		columnCountryId.setPropertyName(LIBRARY_PROPERTY_COUNTRY_ID);
		columnCountryId.setLabel("País");
		// Foreign key to the country table. It uses the same PKInteger/PKINT/Integer typing as
		// columnOid, but setPk(false) keeps it out of this table's key. countryRelationship pairs
		// it with the country table's oid column.
		columnCountryId.setDbType(DatabaseColumnType.PKInteger);
		columnCountryId.setDbTypeString("PKINT");
		columnCountryId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnCountryId.setPk(false);
		columnCountryId.setAutoincrement(false);
		columnCountryId.setNullable(true);
		columnCountryId.setAutoincrement(false);
		this.addColumn(columnCountryId);

		columnLanguageId = new DatabaseColumn();
		columnLanguageId.setSqlName(LIBRARY_SQL_COLUMN_LANGUAGE_ID);
		columnLanguageId.setPropertyName(LIBRARY_PROPERTY_LANGUAGE_ID);
		columnLanguageId.setLabel("Idioma");
		// Foreign key to the language table, typed like columnCountryId and paired by
		// languageRelationship with the language table's oid column.
		columnLanguageId.setDbType(DatabaseColumnType.PKInteger);
		columnLanguageId.setDbTypeString("PKINT");
		columnLanguageId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLanguageId.setPk(false);
		columnLanguageId.setAutoincrement(false);
		columnLanguageId.setNullable(true);
		columnLanguageId.setAutoincrement(false);
		this.addColumn(columnLanguageId);

		columnActive = new DatabaseColumn();
		columnActive.setSqlName(LIBRARY_SQL_COLUMN_ACTIVE);
		columnActive.setPropertyName(LIBRARY_PROPERTY_ACTIVE);
		columnActive.setLabel("Activo");
		// Boolean flags use DatabaseColumnType.Boolean with SQLite type Bool. This flag and
		// active_advance keep the default sync setting because setSync is never called on them.
		columnActive.setDbType(DatabaseColumnType.Boolean);
		columnActive.setDbTypeString("BOOLEAN");
		columnActive.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnActive.setPk(false);
		columnActive.setAutoincrement(false);
		columnActive.setNullable(true);
		columnActive.setAutoincrement(false);
		this.addColumn(columnActive);

		columnActiveAdvance = new DatabaseColumn();
		columnActiveAdvance.setSqlName(LIBRARY_SQL_COLUMN_ACTIVE_ADVANCE);
		columnActiveAdvance.setPropertyName(LIBRARY_PROPERTY_ACTIVE_ADVANCE);
		columnActiveAdvance.setLabel("Activar buscador avanzado");
		columnActiveAdvance.setDbType(DatabaseColumnType.Boolean);
		columnActiveAdvance.setDbTypeString("BOOLEAN");
		columnActiveAdvance.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnActiveAdvance.setPk(false);
		columnActiveAdvance.setAutoincrement(false);
		columnActiveAdvance.setNullable(true);
		columnActiveAdvance.setAutoincrement(false);
		this.addColumn(columnActiveAdvance);

		columnActiveLaws = new DatabaseColumn();
		columnActiveLaws.setSqlName(LIBRARY_SQL_COLUMN_ACTIVE_LAWS);
		columnActiveLaws.setPropertyName(LIBRARY_PROPERTY_ACTIVE_LAWS);
		columnActiveLaws.setLabel("Activar leyes");
		columnActiveLaws.setDbType(DatabaseColumnType.Boolean);
		columnActiveLaws.setDbTypeString("BOOLEAN");
		columnActiveLaws.setSqliteType(SqliteDatabaseColumnType.Bool);
		// Excluded from sync, and the table-wide hasNotSyncColumns flag is raised. Each of the
		// four flag columns sets that flag again, and every such assignment writes true.
		columnActiveLaws.setSync(false);
		this.hasNotSyncColumns = true;
		columnActiveLaws.setPk(false);
		columnActiveLaws.setAutoincrement(false);
		columnActiveLaws.setNullable(true);
		columnActiveLaws.setAutoincrement(false);
		this.addColumn(columnActiveLaws);

		columnActiveJuris = new DatabaseColumn();
		columnActiveJuris.setSqlName(LIBRARY_SQL_COLUMN_ACTIVE_JURIS);
		columnActiveJuris.setPropertyName(LIBRARY_PROPERTY_ACTIVE_JURIS);
		columnActiveJuris.setLabel("Activar jurisprudencia");
		columnActiveJuris.setDbType(DatabaseColumnType.Boolean);
		columnActiveJuris.setDbTypeString("BOOLEAN");
		columnActiveJuris.setSqliteType(SqliteDatabaseColumnType.Bool);
		// Same sync exclusion and table flag as active_laws.
		columnActiveJuris.setSync(false);
		this.hasNotSyncColumns = true;
		columnActiveJuris.setPk(false);
		columnActiveJuris.setAutoincrement(false);
		columnActiveJuris.setNullable(true);
		columnActiveJuris.setAutoincrement(false);
		this.addColumn(columnActiveJuris);

		columnActiveForms = new DatabaseColumn();
		columnActiveForms.setSqlName(LIBRARY_SQL_COLUMN_ACTIVE_FORMS);
		columnActiveForms.setPropertyName(LIBRARY_PROPERTY_ACTIVE_FORMS);
		columnActiveForms.setLabel("Activar formularios");
		columnActiveForms.setDbType(DatabaseColumnType.Boolean);
		columnActiveForms.setDbTypeString("BOOLEAN");
		columnActiveForms.setSqliteType(SqliteDatabaseColumnType.Bool);
		// Same sync exclusion and table flag as active_laws.
		columnActiveForms.setSync(false);
		this.hasNotSyncColumns = true;
		columnActiveForms.setPk(false);
		columnActiveForms.setAutoincrement(false);
		columnActiveForms.setNullable(true);
		columnActiveForms.setAutoincrement(false);
		this.addColumn(columnActiveForms);

		columnActiveGroups = new DatabaseColumn();
		columnActiveGroups.setSqlName(LIBRARY_SQL_COLUMN_ACTIVE_GROUPS);
		columnActiveGroups.setPropertyName(LIBRARY_PROPERTY_ACTIVE_GROUPS);
		columnActiveGroups.setLabel("Activar grupos de leyes");
		columnActiveGroups.setDbType(DatabaseColumnType.Boolean);
		columnActiveGroups.setDbTypeString("BOOLEAN");
		columnActiveGroups.setSqliteType(SqliteDatabaseColumnType.Bool);
		// Last of the four columns excluded from sync.
		columnActiveGroups.setSync(false);
		this.hasNotSyncColumns = true;
		columnActiveGroups.setPk(false);
		columnActiveGroups.setAutoincrement(false);
		columnActiveGroups.setNullable(true);
		columnActiveGroups.setAutoincrement(false);
		this.addColumn(columnActiveGroups);

		// First of the twenty localized text columns. The four groups (subject_share_law_page,
		// share_page, buy_law, text_exclusive_law) each run in es, fr, pt, en, it order.
		columnSubjectShareLawPageEs = new DatabaseColumn();
		columnSubjectShareLawPageEs.setSqlName(LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_ES);
		columnSubjectShareLawPageEs.setPropertyName(LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_ES);
		columnSubjectShareLawPageEs.setLabel("Asunto compartir página (Español)");
		columnSubjectShareLawPageEs.setDbType(DatabaseColumnType.Text);
		columnSubjectShareLawPageEs.setDbTypeString("TEXT");
		columnSubjectShareLawPageEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectShareLawPageEs.setPk(false);
		columnSubjectShareLawPageEs.setAutoincrement(false);
		columnSubjectShareLawPageEs.setNullable(true);
		columnSubjectShareLawPageEs.setAutoincrement(false);
		this.addColumn(columnSubjectShareLawPageEs);

		columnSubjectShareLawPageFr = new DatabaseColumn();
		columnSubjectShareLawPageFr.setSqlName(LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_FR);
		columnSubjectShareLawPageFr.setPropertyName(LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_FR);
		columnSubjectShareLawPageFr.setLabel("Asunto compartir página (Francés)");
		columnSubjectShareLawPageFr.setDbType(DatabaseColumnType.Text);
		columnSubjectShareLawPageFr.setDbTypeString("TEXT");
		columnSubjectShareLawPageFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectShareLawPageFr.setPk(false);
		columnSubjectShareLawPageFr.setAutoincrement(false);
		columnSubjectShareLawPageFr.setNullable(true);
		columnSubjectShareLawPageFr.setAutoincrement(false);
		this.addColumn(columnSubjectShareLawPageFr);

		columnSubjectShareLawPagePt = new DatabaseColumn();
		columnSubjectShareLawPagePt.setSqlName(LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_PT);
		columnSubjectShareLawPagePt.setPropertyName(LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_PT);
		columnSubjectShareLawPagePt.setLabel("Asunto compartir página (Portugal)");
		columnSubjectShareLawPagePt.setDbType(DatabaseColumnType.Text);
		columnSubjectShareLawPagePt.setDbTypeString("TEXT");
		columnSubjectShareLawPagePt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectShareLawPagePt.setPk(false);
		columnSubjectShareLawPagePt.setAutoincrement(false);
		columnSubjectShareLawPagePt.setNullable(true);
		columnSubjectShareLawPagePt.setAutoincrement(false);
		this.addColumn(columnSubjectShareLawPagePt);

		columnSubjectShareLawPageEn = new DatabaseColumn();
		columnSubjectShareLawPageEn.setSqlName(LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_EN);
		columnSubjectShareLawPageEn.setPropertyName(LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_EN);
		columnSubjectShareLawPageEn.setLabel("Asunto compartir página (Inglés)");
		columnSubjectShareLawPageEn.setDbType(DatabaseColumnType.Text);
		columnSubjectShareLawPageEn.setDbTypeString("TEXT");
		columnSubjectShareLawPageEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectShareLawPageEn.setPk(false);
		columnSubjectShareLawPageEn.setAutoincrement(false);
		columnSubjectShareLawPageEn.setNullable(true);
		columnSubjectShareLawPageEn.setAutoincrement(false);
		this.addColumn(columnSubjectShareLawPageEn);

		columnSubjectShareLawPageIt = new DatabaseColumn();
		columnSubjectShareLawPageIt.setSqlName(LIBRARY_SQL_COLUMN_SUBJECT_SHARE_LAW_PAGE_IT);
		columnSubjectShareLawPageIt.setPropertyName(LIBRARY_PROPERTY_SUBJECT_SHARE_LAW_PAGE_IT);
		columnSubjectShareLawPageIt.setLabel("Asunto compartir página (Italiano)");
		columnSubjectShareLawPageIt.setDbType(DatabaseColumnType.Text);
		columnSubjectShareLawPageIt.setDbTypeString("TEXT");
		columnSubjectShareLawPageIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectShareLawPageIt.setPk(false);
		columnSubjectShareLawPageIt.setAutoincrement(false);
		columnSubjectShareLawPageIt.setNullable(true);
		columnSubjectShareLawPageIt.setAutoincrement(false);
		this.addColumn(columnSubjectShareLawPageIt);

		// Second localized group: share page template text in the same five-language order.
		columnSharePageEs = new DatabaseColumn();
		columnSharePageEs.setSqlName(LIBRARY_SQL_COLUMN_SHARE_PAGE_ES);
		columnSharePageEs.setPropertyName(LIBRARY_PROPERTY_SHARE_PAGE_ES);
		columnSharePageEs.setLabel("Plantilla compartir página (Español)");
		columnSharePageEs.setDbType(DatabaseColumnType.Text);
		columnSharePageEs.setDbTypeString("TEXT");
		columnSharePageEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSharePageEs.setPk(false);
		columnSharePageEs.setAutoincrement(false);
		columnSharePageEs.setNullable(true);
		columnSharePageEs.setAutoincrement(false);
		this.addColumn(columnSharePageEs);

		columnSharePageFr = new DatabaseColumn();
		columnSharePageFr.setSqlName(LIBRARY_SQL_COLUMN_SHARE_PAGE_FR);
		columnSharePageFr.setPropertyName(LIBRARY_PROPERTY_SHARE_PAGE_FR);
		columnSharePageFr.setLabel("Plantilla compartir página (Francés)");
		columnSharePageFr.setDbType(DatabaseColumnType.Text);
		columnSharePageFr.setDbTypeString("TEXT");
		columnSharePageFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSharePageFr.setPk(false);
		columnSharePageFr.setAutoincrement(false);
		columnSharePageFr.setNullable(true);
		columnSharePageFr.setAutoincrement(false);
		this.addColumn(columnSharePageFr);

		columnSharePagePt = new DatabaseColumn();
		columnSharePagePt.setSqlName(LIBRARY_SQL_COLUMN_SHARE_PAGE_PT);
		columnSharePagePt.setPropertyName(LIBRARY_PROPERTY_SHARE_PAGE_PT);
		columnSharePagePt.setLabel("Plantilla compartir página (Portugal)");
		columnSharePagePt.setDbType(DatabaseColumnType.Text);
		columnSharePagePt.setDbTypeString("TEXT");
		columnSharePagePt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSharePagePt.setPk(false);
		columnSharePagePt.setAutoincrement(false);
		columnSharePagePt.setNullable(true);
		columnSharePagePt.setAutoincrement(false);
		this.addColumn(columnSharePagePt);

		columnSharePageEn = new DatabaseColumn();
		columnSharePageEn.setSqlName(LIBRARY_SQL_COLUMN_SHARE_PAGE_EN);
		columnSharePageEn.setPropertyName(LIBRARY_PROPERTY_SHARE_PAGE_EN);
		columnSharePageEn.setLabel("Plantilla compartir página (Inglés)");
		columnSharePageEn.setDbType(DatabaseColumnType.Text);
		columnSharePageEn.setDbTypeString("TEXT");
		columnSharePageEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSharePageEn.setPk(false);
		columnSharePageEn.setAutoincrement(false);
		columnSharePageEn.setNullable(true);
		columnSharePageEn.setAutoincrement(false);
		this.addColumn(columnSharePageEn);

		columnSharePageIt = new DatabaseColumn();
		columnSharePageIt.setSqlName(LIBRARY_SQL_COLUMN_SHARE_PAGE_IT);
		columnSharePageIt.setPropertyName(LIBRARY_PROPERTY_SHARE_PAGE_IT);
		columnSharePageIt.setLabel("Plantilla compartir página (Italiano)");
		columnSharePageIt.setDbType(DatabaseColumnType.Text);
		columnSharePageIt.setDbTypeString("TEXT");
		columnSharePageIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSharePageIt.setPk(false);
		columnSharePageIt.setAutoincrement(false);
		columnSharePageIt.setNullable(true);
		columnSharePageIt.setAutoincrement(false);
		this.addColumn(columnSharePageIt);

		// Third localized group: buy-law text in the same five-language order.
		columnBuyLawEs = new DatabaseColumn();
		columnBuyLawEs.setSqlName(LIBRARY_SQL_COLUMN_BUY_LAW_ES);
		columnBuyLawEs.setPropertyName(LIBRARY_PROPERTY_BUY_LAW_ES);
		columnBuyLawEs.setLabel("Texto comprar ley (Español)");
		columnBuyLawEs.setDbType(DatabaseColumnType.Text);
		columnBuyLawEs.setDbTypeString("TEXT");
		columnBuyLawEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBuyLawEs.setPk(false);
		columnBuyLawEs.setAutoincrement(false);
		columnBuyLawEs.setNullable(true);
		columnBuyLawEs.setAutoincrement(false);
		this.addColumn(columnBuyLawEs);

		columnBuyLawFr = new DatabaseColumn();
		columnBuyLawFr.setSqlName(LIBRARY_SQL_COLUMN_BUY_LAW_FR);
		columnBuyLawFr.setPropertyName(LIBRARY_PROPERTY_BUY_LAW_FR);
		columnBuyLawFr.setLabel("Texto comprar ley (Francés)");
		columnBuyLawFr.setDbType(DatabaseColumnType.Text);
		columnBuyLawFr.setDbTypeString("TEXT");
		columnBuyLawFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBuyLawFr.setPk(false);
		columnBuyLawFr.setAutoincrement(false);
		columnBuyLawFr.setNullable(true);
		columnBuyLawFr.setAutoincrement(false);
		this.addColumn(columnBuyLawFr);

		columnBuyLawPt = new DatabaseColumn();
		columnBuyLawPt.setSqlName(LIBRARY_SQL_COLUMN_BUY_LAW_PT);
		columnBuyLawPt.setPropertyName(LIBRARY_PROPERTY_BUY_LAW_PT);
		columnBuyLawPt.setLabel("Texto comprar ley (Portugal)");
		columnBuyLawPt.setDbType(DatabaseColumnType.Text);
		columnBuyLawPt.setDbTypeString("TEXT");
		columnBuyLawPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBuyLawPt.setPk(false);
		columnBuyLawPt.setAutoincrement(false);
		columnBuyLawPt.setNullable(true);
		columnBuyLawPt.setAutoincrement(false);
		this.addColumn(columnBuyLawPt);

		columnBuyLawEn = new DatabaseColumn();
		columnBuyLawEn.setSqlName(LIBRARY_SQL_COLUMN_BUY_LAW_EN);
		columnBuyLawEn.setPropertyName(LIBRARY_PROPERTY_BUY_LAW_EN);
		columnBuyLawEn.setLabel("Texto comprar ley (Inglés)");
		columnBuyLawEn.setDbType(DatabaseColumnType.Text);
		columnBuyLawEn.setDbTypeString("TEXT");
		columnBuyLawEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBuyLawEn.setPk(false);
		columnBuyLawEn.setAutoincrement(false);
		columnBuyLawEn.setNullable(true);
		columnBuyLawEn.setAutoincrement(false);
		this.addColumn(columnBuyLawEn);

		columnBuyLawIt = new DatabaseColumn();
		columnBuyLawIt.setSqlName(LIBRARY_SQL_COLUMN_BUY_LAW_IT);
		columnBuyLawIt.setPropertyName(LIBRARY_PROPERTY_BUY_LAW_IT);
		columnBuyLawIt.setLabel("Texto comprar ley (Italiano)");
		columnBuyLawIt.setDbType(DatabaseColumnType.Text);
		columnBuyLawIt.setDbTypeString("TEXT");
		columnBuyLawIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBuyLawIt.setPk(false);
		columnBuyLawIt.setAutoincrement(false);
		columnBuyLawIt.setNullable(true);
		columnBuyLawIt.setAutoincrement(false);
		this.addColumn(columnBuyLawIt);

		// Fourth localized group: exclusive-law text in the same five-language order.
		columnTextExclusiveLawEs = new DatabaseColumn();
		columnTextExclusiveLawEs.setSqlName(LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_ES);
		columnTextExclusiveLawEs.setPropertyName(LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_ES);
		columnTextExclusiveLawEs.setLabel("Texto ley exclusiva (Español)");
		columnTextExclusiveLawEs.setDbType(DatabaseColumnType.Text);
		columnTextExclusiveLawEs.setDbTypeString("TEXT");
		columnTextExclusiveLawEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnTextExclusiveLawEs.setPk(false);
		columnTextExclusiveLawEs.setAutoincrement(false);
		columnTextExclusiveLawEs.setNullable(true);
		columnTextExclusiveLawEs.setAutoincrement(false);
		this.addColumn(columnTextExclusiveLawEs);

		columnTextExclusiveLawFr = new DatabaseColumn();
		columnTextExclusiveLawFr.setSqlName(LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_FR);
		columnTextExclusiveLawFr.setPropertyName(LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_FR);
		columnTextExclusiveLawFr.setLabel("Texto ley exclusiva (Francés)");
		columnTextExclusiveLawFr.setDbType(DatabaseColumnType.Text);
		columnTextExclusiveLawFr.setDbTypeString("TEXT");
		columnTextExclusiveLawFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnTextExclusiveLawFr.setPk(false);
		columnTextExclusiveLawFr.setAutoincrement(false);
		columnTextExclusiveLawFr.setNullable(true);
		columnTextExclusiveLawFr.setAutoincrement(false);
		this.addColumn(columnTextExclusiveLawFr);

		columnTextExclusiveLawPt = new DatabaseColumn();
		columnTextExclusiveLawPt.setSqlName(LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_PT);
		columnTextExclusiveLawPt.setPropertyName(LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_PT);
		columnTextExclusiveLawPt.setLabel("Texto ley exclusiva (Portugal)");
		columnTextExclusiveLawPt.setDbType(DatabaseColumnType.Text);
		columnTextExclusiveLawPt.setDbTypeString("TEXT");
		columnTextExclusiveLawPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnTextExclusiveLawPt.setPk(false);
		columnTextExclusiveLawPt.setAutoincrement(false);
		columnTextExclusiveLawPt.setNullable(true);
		columnTextExclusiveLawPt.setAutoincrement(false);
		this.addColumn(columnTextExclusiveLawPt);

		columnTextExclusiveLawEn = new DatabaseColumn();
		columnTextExclusiveLawEn.setSqlName(LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_EN);
		columnTextExclusiveLawEn.setPropertyName(LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_EN);
		columnTextExclusiveLawEn.setLabel("Texto ley exclusiva (Inglés)");
		columnTextExclusiveLawEn.setDbType(DatabaseColumnType.Text);
		columnTextExclusiveLawEn.setDbTypeString("TEXT");
		columnTextExclusiveLawEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnTextExclusiveLawEn.setPk(false);
		columnTextExclusiveLawEn.setAutoincrement(false);
		columnTextExclusiveLawEn.setNullable(true);
		columnTextExclusiveLawEn.setAutoincrement(false);
		this.addColumn(columnTextExclusiveLawEn);

		columnTextExclusiveLawIt = new DatabaseColumn();
		columnTextExclusiveLawIt.setSqlName(LIBRARY_SQL_COLUMN_TEXT_EXCLUSIVE_LAW_IT);
		columnTextExclusiveLawIt.setPropertyName(LIBRARY_PROPERTY_TEXT_EXCLUSIVE_LAW_IT);
		columnTextExclusiveLawIt.setLabel("Texto ley exclusiva (Italiano)");
		columnTextExclusiveLawIt.setDbType(DatabaseColumnType.Text);
		columnTextExclusiveLawIt.setDbTypeString("TEXT");
		columnTextExclusiveLawIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnTextExclusiveLawIt.setPk(false);
		columnTextExclusiveLawIt.setAutoincrement(false);
		columnTextExclusiveLawIt.setNullable(true);
		columnTextExclusiveLawIt.setAutoincrement(false);
		this.addColumn(columnTextExclusiveLawIt);

		// Char column whose type string is STATUS instead of a storage type name like the VARCHAR
		// or TEXT used above. It is handed to statusColumn at the end of this method.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(LIBRARY_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(LIBRARY_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		// Three audit user columns typed PKInteger, with type strings USER_ALTA, USER_MOD and
		// USER_BAJA. Unlike the date columns, none of them is assigned to an inherited role field.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(LIBRARY_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(LIBRARY_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(LIBRARY_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(LIBRARY_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(LIBRARY_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(LIBRARY_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);

		// Integer date columns tagged CREATION_DATE, MODIFICATION_DATE and DELETION_DATE. They are
		// assigned below to createdAtColumn, modifiedAtColumn and deletedAtColumn.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(LIBRARY_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(LIBRARY_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(LIBRARY_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(LIBRARY_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(LIBRARY_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(LIBRARY_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);

		// Integer column tagged VERSION and assigned to versionColumn below.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(LIBRARY_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(LIBRARY_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);

		// The role assignments read column fields, so they must come after those columns are
		// created; placed earlier, they would store null.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		// Default sort: the name column with flag true. This is the only SortColumn this method
		// adds.
		sortColumns.add(new SortColumn(columnName, true));
	}

	/**
	 * Builds one Library from the cursor's current row without moving the cursor. It returns null
	 * when cursorHasPrimaryKeyAndAlias rejects the row, for example a SELECT that leaves out the
	 * primary key; the list finders below add such nulls unchanged.
	 */
	public Library buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		if(!cursorHasPrimaryKeyAndAlias(cursor))
			return null;
		Library object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	/**
	 * Variant for rows where this table's columns are read under an alias. The same alias is
	 * passed to both the check and the fill, so both look at the same columns.
	 */
	public Library buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		if(!cursorHasPrimaryKeyAndAlias(cursor, alias))
			return null;
		Library object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	/**
	 * Builds SQL by string formatting. Suppose getStatusColumn() returns the status column
	 * registered in initColumns, the column argument is columnName and the value is "Civil". The
	 * statement is then SELECT * FROM library WHERE name = ? AND status != 'D', followed by
	 * getOrderByPart(), and "Civil" is bound to ?. Only the value is bound; table and column names
	 * go in as text. value.toString() is called first, so a null value throws NullPointerException
	 * before any query runs.
	 */
	public Library findOneWithColumn(DatabaseColumn column, Object value)
	{
		// Rows whose status is exactly 'D' are left out. SQL treats a comparison with NULL as
		// unknown, so rows with a NULL status are left out as well.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
		try
		{
			// The loop body returns on its first pass, so at most the first row in result order is
			// used. A null from the builder is returned as it is, and the next row is not tried.
			while(cursor.moveToNext())
				return buildObjectFromNativeQueryCursor(cursor);
		}
		finally
		{
			// Runs on both return paths, so the cursor is closed whether or not a row was found.
			// There is no catch, so errors while reading or building reach the caller, unlike
			// findWithColumn.
			if(cursor != null)
				cursor.close();
		}
		// Reached only when the query returned no rows.
		return null;
	}

	/**
	 * Same SQL and binding as findOneWithColumn, but collects every row in result order. It
	 * returns an empty list when nothing matches and null when reading fails, and the list can
	 * hold null entries for rows the builder rejects. Exceptions from executeSelect happen before
	 * the try block and propagate.
	 */
	public ArrayList<Library> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<Library> objects = new ArrayList<Library>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());

		Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
		try
		{
			while(cursor.moveToNext())
				objects.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch(Exception ex)
		{
			// Discards any rows already collected. Null marks a failure and is distinct from the
			// empty list returned when nothing matches.
			return null;
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return objects;
	}

	/**
	 * Runs caller-supplied SQL unchanged: no status filter, ordering or bound parameters are
	 * added. The statement must select this table's columns, including the primary key, for
	 * objects to be built. Failures while iterating return null, as in findWithColumn.
	 */
	public ArrayList<Library> findWithNativeSql(String sql)
	{
		ArrayList<Library> objects = new ArrayList<Library>();
		Cursor cursor = database.executeSelect(sql);
		try
		{
			while(cursor.moveToNext())
				objects.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch(Exception ex)
		{
			return null;
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return objects;
	}

	/**
	 * Hands a fresh list to the inherited fillArrayObjectsWithCriteria and returns that list, so
	 * this method never returns null itself. Filtering and ordering come from the criteria and
	 * that helper.
	 */
	public ArrayList<Library> findWithCriteria(Criteria criteria)
	{
		ArrayList<Library> objects = new ArrayList<Library>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Returns a list bound to the criteria and this table without filling it here; when rows are
	 * loaded is up to MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<Library> findWithCriteriaLazy(Criteria criteria)
	{
		return new MDFCriteriaLazyArrayList<Library>(criteria, this);
	}

	/**
	 * Uses a Criteria built on this table with no conditions added, so the result is whatever that
	 * bare criteria selects through fillArrayObjectsWithCriteria.
	 */
	public ArrayList<Library> findAll()
	{
		ArrayList<Library> objects = new ArrayList<Library>();
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Loads every match into a list and returns only the first, so the query costs as much as the
	 * full result. It returns null when nothing matches. Which row comes first depends on the
	 * ordering the criteria applies.
	 */
	public Library findOneWithCriteria(Criteria criteria)
	{
		ArrayList<Library> objects = new ArrayList<Library>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects.size() > 0 ? objects.get(0) : null;
	}
}
