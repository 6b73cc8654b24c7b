/*
 * Maps the SQLite table user to User objects for the com.zenmeren.mdf library and loads those
 * objects from it. The constructor sets the table's names, initColumns builds and registers the 24
 * column descriptions, and initRelationships then links this table to other tables through those
 * columns, so initColumns must have run on this table and on the related tables first. The finders
 * either run SQL through the inherited database field and turn each cursor row into a User with
 * createNewObject and the cursor fill methods, or pass a Criteria to the inherited
 * fillArrayObjectsWithCriteria. Column and relationship fields are set by the init methods and
 * read later by the getters, the relationship builder and the queries.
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
 * Declared abstract even though every method here has a body, so only a subclass can be
 * instantiated. Each column has three members: a property-name constant, an SQL-name constant and
 * a DatabaseColumn field. Each relationship has two: a name constant and a TableRelationship
 * field.
 */
public abstract class BaseUserTable extends BaseTable {	
	
	/**
	 * The logical name User also becomes the label, while the lower-case SQL name is the one that
	 * sqlTableName supplies to the SELECT statements in findOneWithColumn and findWithColumn.
	 */
	public static final String USER_TABLE_NAME = "User";
	public static final String USER_SQL_TABLE_NAME = "user";
	
	/**
	 * Only the key has a property name that differs from its SQL name: the property oid maps to
	 * the SQL column _id, which initColumns also marks as the Android id column. For the other 23
	 * columns both constants hold the same string.
	 */
	public static final String USER_PROPERTY_OID = "oid"; 
	public static final String USER_SQL_COLUMN_OID = "_id";
	/**
	 * Every public DatabaseColumn field stays null until initColumns assigns it. initRelationships
	 * and the finders read these fields directly, so calling them earlier passes null columns
	 * along.
	 */
	public DatabaseColumn columnOid;
	public static final String USER_PROPERTY_PASSWORD = "password"; 
	public static final String USER_SQL_COLUMN_PASSWORD = "password";
	public DatabaseColumn columnPassword;
	public static final String USER_PROPERTY_EMAIL = "email"; 
	public static final String USER_SQL_COLUMN_EMAIL = "email";
	public DatabaseColumn columnEmail;
	/**
	 * country_id is the first of seven foreign key columns on this table. The others are
	 * library_id, the four color ids and language_id, and initRelationships pairs each of them
	 * with another table's columnOid in a many-to-one relationship.
	 */
	public static final String USER_PROPERTY_COUNTRY_ID = "country_id"; 
	public static final String USER_SQL_COLUMN_COUNTRY_ID = "country_id";
	public DatabaseColumn columnCountryId;
	public static final String USER_PROPERTY_AUTOLOGIN = "autologin"; 
	public static final String USER_SQL_COLUMN_AUTOLOGIN = "autologin";
	public DatabaseColumn columnAutologin;
	public static final String USER_PROPERTY_ANONYMOUS = "anonymous"; 
	public static final String USER_SQL_COLUMN_ANONYMOUS = "anonymous";
	public DatabaseColumn columnAnonymous;
	public static final String USER_PROPERTY_LIBRARY_ID = "library_id"; 
	public static final String USER_SQL_COLUMN_LIBRARY_ID = "library_id";
	public DatabaseColumn columnLibraryId;
	/**
	 * This boolean column is separate from status. The column-based finders exclude rows by the
	 * status column and never read deleted.
	 */
	public static final String USER_PROPERTY_DELETED = "deleted"; 
	public static final String USER_SQL_COLUMN_DELETED = "deleted";
	public DatabaseColumn columnDeleted;
	public static final String USER_PROPERTY_GP_ACCOUNT = "gp_account"; 
	public static final String USER_SQL_COLUMN_GP_ACCOUNT = "gp_account";
	public DatabaseColumn columnGpAccount;
	public static final String USER_PROPERTY_TEXT_SIZE = "text_size"; 
	public static final String USER_SQL_COLUMN_TEXT_SIZE = "text_size";
	public DatabaseColumn columnTextSize;
	public static final String USER_PROPERTY_BRIGHTNESS = "brightness"; 
	public static final String USER_SQL_COLUMN_BRIGHTNESS = "brightness";
	public DatabaseColumn columnBrightness;
	public static final String USER_PROPERTY_BACKGROUND_COLOR_ID = "background_color_id"; 
	public static final String USER_SQL_COLUMN_BACKGROUND_COLOR_ID = "background_color_id";
	public DatabaseColumn columnBackgroundColorId;
	public static final String USER_PROPERTY_FONT_COLOR_ID = "font_color_id"; 
	public static final String USER_SQL_COLUMN_FONT_COLOR_ID = "font_color_id";
	public DatabaseColumn columnFontColorId;
	public static final String USER_PROPERTY_TITLE_COLOR_ID = "title_color_id"; 
	public static final String USER_SQL_COLUMN_TITLE_COLOR_ID = "title_color_id";
	public DatabaseColumn columnTitleColorId;
	public static final String USER_PROPERTY_UNDERLINE_COLOR_ID = "underline_color_id"; 
	public static final String USER_SQL_COLUMN_UNDERLINE_COLOR_ID = "underline_color_id";
	public DatabaseColumn columnUnderlineColorId;
	public static final String USER_PROPERTY_LANGUAGE_ID = "language_id"; 
	public static final String USER_SQL_COLUMN_LANGUAGE_ID = "language_id";
	public DatabaseColumn columnLanguageId;
	public static final String USER_PROPERTY_STATUS = "status"; 
	public static final String USER_SQL_COLUMN_STATUS = "status";
	public DatabaseColumn columnStatus;
	/**
	 * useralta, usermod and userbaja are integer columns that no relationship in initRelationships
	 * uses. Their special role comes only from the type strings that initColumns gives them.
	 */
	public static final String USER_PROPERTY_USERALTA = "useralta"; 
	public static final String USER_SQL_COLUMN_USERALTA = "useralta";
	public DatabaseColumn columnUseralta;
	public static final String USER_PROPERTY_USERMOD = "usermod"; 
	public static final String USER_SQL_COLUMN_USERMOD = "usermod";
	public DatabaseColumn columnUsermod;
	public static final String USER_PROPERTY_USERBAJA = "userbaja"; 
	public static final String USER_SQL_COLUMN_USERBAJA = "userbaja";
	public DatabaseColumn columnUserbaja;
	/**
	 * At the end of initColumns, fechaalta, fechamod and fechabaja are assigned to the inherited
	 * created, modified and deleted column fields, and sin_version to the version column field.
	 */
	public static final String USER_PROPERTY_FECHAALTA = "fechaalta"; 
	public static final String USER_SQL_COLUMN_FECHAALTA = "fechaalta";
	public DatabaseColumn columnFechaalta;
	public static final String USER_PROPERTY_FECHAMOD = "fechamod"; 
	public static final String USER_SQL_COLUMN_FECHAMOD = "fechamod";
	public DatabaseColumn columnFechamod;
	public static final String USER_PROPERTY_FECHABAJA = "fechabaja"; 
	public static final String USER_SQL_COLUMN_FECHABAJA = "fechabaja";
	public DatabaseColumn columnFechabaja;
	public static final String USER_PROPERTY_SIN_VERSION = "sin_version"; 
	public static final String USER_SQL_COLUMN_SIN_VERSION = "sin_version";
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Each name constant is the value passed to setName for its relationship. Names from
	 * lawPageBookmarks through userDownloadLawVersions belong to one-to-many relationships, and
	 * names from country through language belong to many-to-one relationships.
	 */
	public static final String USER_LAWPAGEBOOKMARKS_RELATIONSHIP_NAME = "lawPageBookmarks";
	/**
	 * The protected relationship fields stay null until initRelationships runs. The getters
	 * further down return them as they are.
	 */
	protected TableRelationship lawPageBookmarksRelationship;
	public static final String USER_LAWPAGEUNDERLINES_RELATIONSHIP_NAME = "lawPageUnderlines";
	protected TableRelationship lawPageUnderlinesRelationship;
	public static final String USER_JURISPRUDENCEUNDERLINES_RELATIONSHIP_NAME = "jurisprudenceUnderlines";
	protected TableRelationship jurisprudenceUnderlinesRelationship;
	public static final String USER_MATTERS_RELATIONSHIP_NAME = "matters";
	protected TableRelationship mattersRelationship;
	public static final String USER_CONTACTS_RELATIONSHIP_NAME = "contacts";
	protected TableRelationship contactsRelationship;
	public static final String USER_CONTACTUSERTYPES_RELATIONSHIP_NAME = "contactUserTypes";
	protected TableRelationship contactUserTypesRelationship;
	public static final String USER_MATTERINTERVENTIONUSERTYPES_RELATIONSHIP_NAME = "matterInterventionUserTypes";
	protected TableRelationship matterInterventionUserTypesRelationship;
	public static final String USER_MATTEREVENTUSERTYPES_RELATIONSHIP_NAME = "matterEventUserTypes";
	protected TableRelationship matterEventUserTypesRelationship;
	public static final String USER_SUGGESTIONS_RELATIONSHIP_NAME = "suggestions";
	protected TableRelationship suggestionsRelationship;
	public static final String USER_USERLAWVERSIONS_RELATIONSHIP_NAME = "userLawVersions";
	protected TableRelationship userLawVersionsRelationship;
	public static final String USER_USERSUSCRIPTIONS_RELATIONSHIP_NAME = "userSuscriptions";
	protected TableRelationship userSuscriptionsRelationship;
	public static final String USER_USERLAWPURCHASE_RELATIONSHIP_NAME = "userLawPurchase";
	protected TableRelationship userLawPurchaseRelationship;
	public static final String USER_USERDOWNLOADLAWVERSIONS_RELATIONSHIP_NAME = "userDownloadLawVersions";
	protected TableRelationship userDownloadLawVersionsRelationship;
	public static final String USER_COUNTRY_RELATIONSHIP_NAME = "country";
	protected TableRelationship countryRelationship;
	public static final String USER_LIBRARY_RELATIONSHIP_NAME = "library";
	protected TableRelationship libraryRelationship;
	public static final String USER_BACKGROUNDCOLOR_RELATIONSHIP_NAME = "backgroundColor";
	protected TableRelationship backgroundColorRelationship;
	public static final String USER_FONTCOLOR_RELATIONSHIP_NAME = "fontColor";
	protected TableRelationship fontColorRelationship;
	public static final String USER_TITLECOLOR_RELATIONSHIP_NAME = "titleColor";
	protected TableRelationship titleColorRelationship;
	public static final String USER_UNDERLINECOLOR_RELATIONSHIP_NAME = "underlineColor";
	protected TableRelationship underlineColorRelationship;
	public static final String USER_LANGUAGE_RELATIONSHIP_NAME = "language";
	protected TableRelationship languageRelationship;
	
	/**
	 * Sets only identity and sync mode. A table fresh from the constructor has no columns or
	 * relationships, and every column and relationship field is null until initColumns and then
	 * initRelationships run.
	 */
	public BaseUserTable () {
		super();
		
		
		name = USER_TABLE_NAME;
		sqlTableName = USER_SQL_TABLE_NAME;
		this.label = USER_TABLE_NAME;
		// The table uses TableSyncModeNone, yet initColumns still gives the key column the sync
		// name id.
		this.syncMode = TableSyncMode.TableSyncModeNone;
		
		
	}
	
	
	/**
	 * Factory that both cursor builders call for each accepted row. It returns a new User on which
	 * this method sets nothing; the fill methods then copy the row into it.
	 */
	public User createNewObject() {
		
		
		User newUser = new User();
		return newUser;
			
	}
	
	/**
	 * Precondition: initColumns must already have run on this table and on every table referenced
	 * here. Otherwise columnOid, the columnUserId fields or the columnOid fields are still null
	 * when they are added. The database field must be a BaseRalbeVikDatabase, or each cast
	 * throws ClassCastException. This builds 20 relationships: 13 one-to-many and 7 many-to-one.
	 */
	public void initRelationships () {
		
		// One-to-many: this table is the primary key side through columnOid, and
		// LawPageBookmarkTable is the foreign key side through its columnUserId. The inverse name
		// user names the link as seen from the other table. The next twelve blocks repeat this
		// shape with a different child table and the same inverse name.
		lawPageBookmarksRelationship = new TableRelationship ();
		lawPageBookmarksRelationship.setForeignKeyTable(LawPageBookmarkTable.getCurrent());
		lawPageBookmarksRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		lawPageBookmarksRelationship.setName(USER_LAWPAGEBOOKMARKS_RELATIONSHIP_NAME);
		lawPageBookmarksRelationship.setInverseName("user");
		lawPageBookmarksRelationship.setType(TableRelationshipType.OneToMany);
		// Every relationship built in this method uses CascadeTypeNoAction; none selects another
		// cascade type.
		lawPageBookmarksRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		// Each relationship here gets exactly one primary key column and one foreign key column,
		// added in that order. The tables come from the static getCurrent() calls, while the
		// columns of other tables are reached through the database field cast to
		// BaseRalbeVikDatabase.
		lawPageBookmarksRelationship.addPrimaryKeyColumn(columnOid);
		lawPageBookmarksRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawPageBookmarkTable.columnUserId);
		// Relationships are registered in the order of the blocks, with lawPageBookmarks first and
		// language last. A second call to this method builds new objects and registers them again.
		this.addRelationship(lawPageBookmarksRelationship);
		
		lawPageUnderlinesRelationship = new TableRelationship ();
		lawPageUnderlinesRelationship.setForeignKeyTable(LawPageUnderlineTable.getCurrent());
		lawPageUnderlinesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		lawPageUnderlinesRelationship.setName(USER_LAWPAGEUNDERLINES_RELATIONSHIP_NAME);
		lawPageUnderlinesRelationship.setInverseName("user");
		lawPageUnderlinesRelationship.setType(TableRelationshipType.OneToMany);
		lawPageUnderlinesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		lawPageUnderlinesRelationship.addPrimaryKeyColumn(columnOid);
		lawPageUnderlinesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawPageUnderlineTable.columnUserId);
		this.addRelationship(lawPageUnderlinesRelationship);
		
		jurisprudenceUnderlinesRelationship = new TableRelationship ();
		jurisprudenceUnderlinesRelationship.setForeignKeyTable(JurisprudenceUnderlineTable.getCurrent());
		jurisprudenceUnderlinesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		jurisprudenceUnderlinesRelationship.setName(USER_JURISPRUDENCEUNDERLINES_RELATIONSHIP_NAME);
		jurisprudenceUnderlinesRelationship.setInverseName("user");
		jurisprudenceUnderlinesRelationship.setType(TableRelationshipType.OneToMany);
		jurisprudenceUnderlinesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		jurisprudenceUnderlinesRelationship.addPrimaryKeyColumn(columnOid);
		jurisprudenceUnderlinesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).jurisprudenceUnderlineTable.columnUserId);
		this.addRelationship(jurisprudenceUnderlinesRelationship);
		
		// Same one-to-many shape: MatterTable.columnUserId references this table's columnOid.
		mattersRelationship = new TableRelationship ();
		mattersRelationship.setForeignKeyTable(MatterTable.getCurrent());
		mattersRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		mattersRelationship.setName(USER_MATTERS_RELATIONSHIP_NAME);
		mattersRelationship.setInverseName("user");
		mattersRelationship.setType(TableRelationshipType.OneToMany);
		mattersRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		mattersRelationship.addPrimaryKeyColumn(columnOid);
		mattersRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterTable.columnUserId);
		this.addRelationship(mattersRelationship);
		
		contactsRelationship = new TableRelationship ();
		contactsRelationship.setForeignKeyTable(ContactTable.getCurrent());
		contactsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		contactsRelationship.setName(USER_CONTACTS_RELATIONSHIP_NAME);
		contactsRelationship.setInverseName("user");
		contactsRelationship.setType(TableRelationshipType.OneToMany);
		contactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		contactsRelationship.addPrimaryKeyColumn(columnOid);
		contactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).contactTable.columnUserId);
		this.addRelationship(contactsRelationship);
		
		contactUserTypesRelationship = new TableRelationship ();
		contactUserTypesRelationship.setForeignKeyTable(ContactUserTypeTable.getCurrent());
		contactUserTypesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		contactUserTypesRelationship.setName(USER_CONTACTUSERTYPES_RELATIONSHIP_NAME);
		contactUserTypesRelationship.setInverseName("user");
		contactUserTypesRelationship.setType(TableRelationshipType.OneToMany);
		contactUserTypesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		contactUserTypesRelationship.addPrimaryKeyColumn(columnOid);
		contactUserTypesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).contactUserTypeTable.columnUserId);
		this.addRelationship(contactUserTypesRelationship);
		
		matterInterventionUserTypesRelationship = new TableRelationship ();
		matterInterventionUserTypesRelationship.setForeignKeyTable(MatterInterventionUserTypeTable.getCurrent());
		matterInterventionUserTypesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		matterInterventionUserTypesRelationship.setName(USER_MATTERINTERVENTIONUSERTYPES_RELATIONSHIP_NAME);
		matterInterventionUserTypesRelationship.setInverseName("user");
		matterInterventionUserTypesRelationship.setType(TableRelationshipType.OneToMany);
		matterInterventionUserTypesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		matterInterventionUserTypesRelationship.addPrimaryKeyColumn(columnOid);
		matterInterventionUserTypesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterInterventionUserTypeTable.columnUserId);
		this.addRelationship(matterInterventionUserTypesRelationship);
		
		matterEventUserTypesRelationship = new TableRelationship ();
		matterEventUserTypesRelationship.setForeignKeyTable(MatterEventUserTypeTable.getCurrent());
		matterEventUserTypesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		matterEventUserTypesRelationship.setName(USER_MATTEREVENTUSERTYPES_RELATIONSHIP_NAME);
		matterEventUserTypesRelationship.setInverseName("user");
		matterEventUserTypesRelationship.setType(TableRelationshipType.OneToMany);
		matterEventUserTypesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		matterEventUserTypesRelationship.addPrimaryKeyColumn(columnOid);
		matterEventUserTypesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterEventUserTypeTable.columnUserId);
		this.addRelationship(matterEventUserTypesRelationship);
		
		suggestionsRelationship = new TableRelationship ();
		suggestionsRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
		suggestionsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		suggestionsRelationship.setName(USER_SUGGESTIONS_RELATIONSHIP_NAME);
		suggestionsRelationship.setInverseName("user");
		suggestionsRelationship.setType(TableRelationshipType.OneToMany);
		suggestionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		suggestionsRelationship.addPrimaryKeyColumn(columnOid);
		suggestionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).suggestionTable.columnUserId);
		this.addRelationship(suggestionsRelationship);
		
		userLawVersionsRelationship = new TableRelationship ();
		userLawVersionsRelationship.setForeignKeyTable(UserLawVersionTable.getCurrent());
		userLawVersionsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userLawVersionsRelationship.setName(USER_USERLAWVERSIONS_RELATIONSHIP_NAME);
		userLawVersionsRelationship.setInverseName("user");
		userLawVersionsRelationship.setType(TableRelationshipType.OneToMany);
		userLawVersionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		userLawVersionsRelationship.addPrimaryKeyColumn(columnOid);
		userLawVersionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userLawVersionTable.columnUserId);
		this.addRelationship(userLawVersionsRelationship);
		
		userSuscriptionsRelationship = new TableRelationship ();
		userSuscriptionsRelationship.setForeignKeyTable(UserSuscriptionTable.getCurrent());
		userSuscriptionsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userSuscriptionsRelationship.setName(USER_USERSUSCRIPTIONS_RELATIONSHIP_NAME);
		userSuscriptionsRelationship.setInverseName("user");
		userSuscriptionsRelationship.setType(TableRelationshipType.OneToMany);
		userSuscriptionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		userSuscriptionsRelationship.addPrimaryKeyColumn(columnOid);
		userSuscriptionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userSuscriptionTable.columnUserId);
		this.addRelationship(userSuscriptionsRelationship);
		
		userLawPurchaseRelationship = new TableRelationship ();
		userLawPurchaseRelationship.setForeignKeyTable(UserLawPurchaseTable.getCurrent());
		userLawPurchaseRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userLawPurchaseRelationship.setName(USER_USERLAWPURCHASE_RELATIONSHIP_NAME);
		userLawPurchaseRelationship.setInverseName("user");
		userLawPurchaseRelationship.setType(TableRelationshipType.OneToMany);
		userLawPurchaseRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		userLawPurchaseRelationship.addPrimaryKeyColumn(columnOid);
		userLawPurchaseRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userLawPurchaseTable.columnUserId);
		this.addRelationship(userLawPurchaseRelationship);
		
		// The last of the thirteen one-to-many blocks; all thirteen share this table's columnOid
		// as their primary key column.
		userDownloadLawVersionsRelationship = new TableRelationship ();
		userDownloadLawVersionsRelationship.setForeignKeyTable(UserDownloadLawVersionTable.getCurrent());
		userDownloadLawVersionsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userDownloadLawVersionsRelationship.setName(USER_USERDOWNLOADLAWVERSIONS_RELATIONSHIP_NAME);
		userDownloadLawVersionsRelationship.setInverseName("user");
		userDownloadLawVersionsRelationship.setType(TableRelationshipType.OneToMany);
		userDownloadLawVersionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		userDownloadLawVersionsRelationship.addPrimaryKeyColumn(columnOid);
		userDownloadLawVersionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userDownloadLawVersionTable.columnUserId);
		this.addRelationship(userDownloadLawVersionsRelationship);
		
		// Many-to-one, so the roles flip: this table is the foreign key side holding
		// columnCountryId, and CountryTable's columnOid is the primary key. The inverse name
		// equals the relationship name, country, whereas every one-to-many block uses user.
		countryRelationship = new TableRelationship ();
		countryRelationship.setForeignKeyTable(UserTable.getCurrent());
		countryRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
		countryRelationship.setName(USER_COUNTRY_RELATIONSHIP_NAME);
		countryRelationship.setInverseName("country");
		countryRelationship.setType(TableRelationshipType.ManyToOne);
		countryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		countryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).countryTable.columnOid);
		countryRelationship.addForeignKeyColumn(columnCountryId);
		this.addRelationship(countryRelationship);
		
		// Same many-to-one shape: columnLibraryId on this table references LibraryTable's
		// columnOid.
		libraryRelationship = new TableRelationship ();
		libraryRelationship.setForeignKeyTable(UserTable.getCurrent());
		libraryRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
		libraryRelationship.setName(USER_LIBRARY_RELATIONSHIP_NAME);
		libraryRelationship.setInverseName("library");
		libraryRelationship.setType(TableRelationshipType.ManyToOne);
		libraryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		libraryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).libraryTable.columnOid);
		libraryRelationship.addForeignKeyColumn(columnLibraryId);
		this.addRelationship(libraryRelationship);
		
		// Four relationships point at ColorEntityTable and its columnOid. Only the foreign key
		// column on this table and the names tell them apart; for example, backgroundColor pairs
		// columnBackgroundColorId with that columnOid, and fontColor pairs columnFontColorId with
		// the same columnOid.
		backgroundColorRelationship = new TableRelationship ();
		backgroundColorRelationship.setForeignKeyTable(UserTable.getCurrent());
		backgroundColorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
		backgroundColorRelationship.setName(USER_BACKGROUNDCOLOR_RELATIONSHIP_NAME);
		backgroundColorRelationship.setInverseName("backgroundColor");
		backgroundColorRelationship.setType(TableRelationshipType.ManyToOne);
		backgroundColorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		backgroundColorRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTable.columnOid);
		backgroundColorRelationship.addForeignKeyColumn(columnBackgroundColorId);
		this.addRelationship(backgroundColorRelationship);
		
		fontColorRelationship = new TableRelationship ();
		fontColorRelationship.setForeignKeyTable(UserTable.getCurrent());
		fontColorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
		fontColorRelationship.setName(USER_FONTCOLOR_RELATIONSHIP_NAME);
		fontColorRelationship.setInverseName("fontColor");
		fontColorRelationship.setType(TableRelationshipType.ManyToOne);
		fontColorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		fontColorRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTable.columnOid);
		fontColorRelationship.addForeignKeyColumn(columnFontColorId);
		this.addRelationship(fontColorRelationship);
		
		titleColorRelationship = new TableRelationship ();
		titleColorRelationship.setForeignKeyTable(UserTable.getCurrent());
		titleColorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
		titleColorRelationship.setName(USER_TITLECOLOR_RELATIONSHIP_NAME);
		titleColorRelationship.setInverseName("titleColor");
		titleColorRelationship.setType(TableRelationshipType.ManyToOne);
		titleColorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		titleColorRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTable.columnOid);
		titleColorRelationship.addForeignKeyColumn(columnTitleColorId);
		this.addRelationship(titleColorRelationship);
		
		underlineColorRelationship = new TableRelationship ();
		underlineColorRelationship.setForeignKeyTable(UserTable.getCurrent());
		underlineColorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
		underlineColorRelationship.setName(USER_UNDERLINECOLOR_RELATIONSHIP_NAME);
		underlineColorRelationship.setInverseName("underlineColor");
		underlineColorRelationship.setType(TableRelationshipType.ManyToOne);
		underlineColorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		underlineColorRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTable.columnOid);
		underlineColorRelationship.addForeignKeyColumn(columnUnderlineColorId);
		this.addRelationship(underlineColorRelationship);
		
		// The last many-to-one block, pairing columnLanguageId with LanguageTable's columnOid.
		languageRelationship = new TableRelationship ();
		languageRelationship.setForeignKeyTable(UserTable.getCurrent());
		languageRelationship.setPrimaryKeyTable(LanguageTable.getCurrent());
		languageRelationship.setName(USER_LANGUAGE_RELATIONSHIP_NAME);
		languageRelationship.setInverseName("language");
		languageRelationship.setType(TableRelationshipType.ManyToOne);
		languageRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		languageRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).languageTable.columnOid);
		languageRelationship.addForeignKeyColumn(columnLanguageId);
		this.addRelationship(languageRelationship);
	}
	
	/**
	 * Each getter returns its field unchanged, so it returns null when called before
	 * initRelationships.
	 */
	public TableRelationship getLawPageBookmarksRelationship () {
		return lawPageBookmarksRelationship;
	}
	public TableRelationship getLawPageUnderlinesRelationship () {
		return lawPageUnderlinesRelationship;
	}
	public TableRelationship getJurisprudenceUnderlinesRelationship () {
		return jurisprudenceUnderlinesRelationship;
	}
	public TableRelationship getMattersRelationship () {
		return mattersRelationship;
	}
	public TableRelationship getContactsRelationship () {
		return contactsRelationship;
	}
	public TableRelationship getContactUserTypesRelationship () {
		return contactUserTypesRelationship;
	}
	public TableRelationship getMatterInterventionUserTypesRelationship () {
		return matterInterventionUserTypesRelationship;
	}
	public TableRelationship getMatterEventUserTypesRelationship () {
		return matterEventUserTypesRelationship;
	}
	public TableRelationship getSuggestionsRelationship () {
		return suggestionsRelationship;
	}
	public TableRelationship getUserLawVersionsRelationship () {
		return userLawVersionsRelationship;
	}
	public TableRelationship getUserSuscriptionsRelationship () {
		return userSuscriptionsRelationship;
	}
	public TableRelationship getUserLawPurchaseRelationship () {
		return userLawPurchaseRelationship;
	}
	public TableRelationship getUserDownloadLawVersionsRelationship () {
		return userDownloadLawVersionsRelationship;
	}
	public TableRelationship getCountryRelationship () {
		return countryRelationship;
	}
	public TableRelationship getLibraryRelationship () {
		return libraryRelationship;
	}
	public TableRelationship getBackgroundColorRelationship () {
		return backgroundColorRelationship;
	}
	public TableRelationship getFontColorRelationship () {
		return fontColorRelationship;
	}
	public TableRelationship getTitleColorRelationship () {
		return titleColorRelationship;
	}
	public TableRelationship getUnderlineColorRelationship () {
		return underlineColorRelationship;
	}
	public TableRelationship getLanguageRelationship () {
		return languageRelationship;
	}
	
	/**
	 * Builds each column with its SQL name, property name, label, library type, type string and
	 * SQLite type, then registers it with addColumn in field order, from _id first to sin_version
	 * last. A second call replaces each column field with a new object and calls addColumn again
	 * for each one.
	 */
	public void initColumns () {

		
		
		// Only the key column gets setPk(true), setNullable(false), autoincrement true,
		// setAndroidIdColumn and a sync name. Every later column is nullable and not a key.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName("_id");
		columnOid.setPropertyName("oid");
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAndroidIdColumn(true);
		columnOid.setSyncName("id");
		columnOid.setAutoincrement(true);
		
		
		
		// _id is registered first, before any foreign key column, so every relationship that uses
		// columnOid can find it already added once initColumns has finished.
		this.addColumn(columnOid);


		
		
		// Declared with the library type Password but stored by SQLite as Varchar, under the type
		// string PASSWORD.
		columnPassword = new DatabaseColumn();
		columnPassword.setSqlName("password");
		columnPassword.setPropertyName("password");
		columnPassword.setLabel("Password");
		columnPassword.setDbType(DatabaseColumnType.Password);
		columnPassword.setDbTypeString("PASSWORD");
		columnPassword.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnPassword.setPk(false);
		columnPassword.setAutoincrement(false);
		columnPassword.setNullable(true);
		columnPassword.setAutoincrement(false);
		
		this.addColumn(columnPassword);


		
		
		columnEmail = new DatabaseColumn();
		columnEmail.setSqlName("email");
		columnEmail.setPropertyName("email");
		columnEmail.setLabel("Email");
		columnEmail.setDbType(DatabaseColumnType.Varchar);
		columnEmail.setDbTypeString("VARCHAR");
		columnEmail.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnEmail.setPk(false);
		columnEmail.setAutoincrement(false);
		columnEmail.setNullable(true);
		columnEmail.setAutoincrement(false);
		
		this.addColumn(columnEmail);


		
		
		// Foreign key columns share the PKInteger type and PKINT string of _id but are given
		// setPk(false). What links them to CountryTable and the other tables is the pairing done
		// in initRelationships.
		columnCountryId = new DatabaseColumn();
		columnCountryId.setSqlName("country_id");
		columnCountryId.setPropertyName("country_id");
		columnCountryId.setLabel("País");
		columnCountryId.setDbType(DatabaseColumnType.PKInteger);
		columnCountryId.setDbTypeString("PKINT");
		columnCountryId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnCountryId.setPk(false);
		columnCountryId.setAutoincrement(false);
		columnCountryId.setNullable(true);
		columnCountryId.setAutoincrement(false);
		
		this.addColumn(columnCountryId);


		
		
		// autologin, anonymous and deleted are the three Boolean columns, each stored with the
		// SQLite Bool type.
		columnAutologin = new DatabaseColumn();
		columnAutologin.setSqlName("autologin");
		columnAutologin.setPropertyName("autologin");
		columnAutologin.setLabel("Autologin");
		columnAutologin.setDbType(DatabaseColumnType.Boolean);
		columnAutologin.setDbTypeString("BOOLEAN");
		columnAutologin.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnAutologin.setPk(false);
		columnAutologin.setAutoincrement(false);
		columnAutologin.setNullable(true);
		columnAutologin.setAutoincrement(false);
		
		this.addColumn(columnAutologin);


		
		
		columnAnonymous = new DatabaseColumn();
		columnAnonymous.setSqlName("anonymous");
		columnAnonymous.setPropertyName("anonymous");
		columnAnonymous.setLabel("Anonymous");
		columnAnonymous.setDbType(DatabaseColumnType.Boolean);
		columnAnonymous.setDbTypeString("BOOLEAN");
		columnAnonymous.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnAnonymous.setPk(false);
		columnAnonymous.setAutoincrement(false);
		columnAnonymous.setNullable(true);
		columnAnonymous.setAutoincrement(false);
		
		this.addColumn(columnAnonymous);


		
		
		columnLibraryId = new DatabaseColumn();
		columnLibraryId.setSqlName("library_id");
		columnLibraryId.setPropertyName("library_id");
		columnLibraryId.setLabel("Biblioteca");
		columnLibraryId.setDbType(DatabaseColumnType.PKInteger);
		columnLibraryId.setDbTypeString("PKINT");
		columnLibraryId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLibraryId.setPk(false);
		columnLibraryId.setAutoincrement(false);
		columnLibraryId.setNullable(true);
		columnLibraryId.setAutoincrement(false);
		
		this.addColumn(columnLibraryId);


		
		
		columnDeleted = new DatabaseColumn();
		columnDeleted.setSqlName("deleted");
		columnDeleted.setPropertyName("deleted");
		columnDeleted.setLabel("Eliminado");
		columnDeleted.setDbType(DatabaseColumnType.Boolean);
		columnDeleted.setDbTypeString("BOOLEAN");
		columnDeleted.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnDeleted.setPk(false);
		columnDeleted.setAutoincrement(false);
		columnDeleted.setNullable(true);
		columnDeleted.setAutoincrement(false);
		
		this.addColumn(columnDeleted);


		
		
		// gp_account is a plain nullable Varchar column, like email.
		columnGpAccount = new DatabaseColumn();
		columnGpAccount.setSqlName("gp_account");
		columnGpAccount.setPropertyName("gp_account");
		columnGpAccount.setLabel("google play account");
		columnGpAccount.setDbType(DatabaseColumnType.Varchar);
		columnGpAccount.setDbTypeString("VARCHAR");
		columnGpAccount.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnGpAccount.setPk(false);
		columnGpAccount.setAutoincrement(false);
		columnGpAccount.setNullable(true);
		columnGpAccount.setAutoincrement(false);
		
		this.addColumn(columnGpAccount);


		
		
		// text_size and brightness are plain Integer columns that no relationship uses.
		columnTextSize = new DatabaseColumn();
		columnTextSize.setSqlName("text_size");
		columnTextSize.setPropertyName("text_size");
		columnTextSize.setLabel("Tamaño del texto");
		columnTextSize.setDbType(DatabaseColumnType.Integer);
		columnTextSize.setDbTypeString("INTEGER");
		columnTextSize.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnTextSize.setPk(false);
		columnTextSize.setAutoincrement(false);
		columnTextSize.setNullable(true);
		columnTextSize.setAutoincrement(false);
		
		this.addColumn(columnTextSize);


		
		
		columnBrightness = new DatabaseColumn();
		columnBrightness.setSqlName("brightness");
		columnBrightness.setPropertyName("brightness");
		columnBrightness.setLabel("Brillo");
		columnBrightness.setDbType(DatabaseColumnType.Integer);
		columnBrightness.setDbTypeString("INTEGER");
		columnBrightness.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnBrightness.setPk(false);
		columnBrightness.setAutoincrement(false);
		columnBrightness.setNullable(true);
		columnBrightness.setAutoincrement(false);
		
		this.addColumn(columnBrightness);


		
		
		// The first of four color foreign keys, all PKINT integers, each paired later with
		// ColorEntityTable's columnOid.
		columnBackgroundColorId = new DatabaseColumn();
		columnBackgroundColorId.setSqlName("background_color_id");
		columnBackgroundColorId.setPropertyName("background_color_id");
		columnBackgroundColorId.setLabel("Color de fondo");
		columnBackgroundColorId.setDbType(DatabaseColumnType.PKInteger);
		columnBackgroundColorId.setDbTypeString("PKINT");
		columnBackgroundColorId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnBackgroundColorId.setPk(false);
		columnBackgroundColorId.setAutoincrement(false);
		columnBackgroundColorId.setNullable(true);
		columnBackgroundColorId.setAutoincrement(false);
		
		this.addColumn(columnBackgroundColorId);


		
		
		columnFontColorId = new DatabaseColumn();
		columnFontColorId.setSqlName("font_color_id");
		columnFontColorId.setPropertyName("font_color_id");
		columnFontColorId.setLabel("Color de fuente");
		columnFontColorId.setDbType(DatabaseColumnType.PKInteger);
		columnFontColorId.setDbTypeString("PKINT");
		columnFontColorId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFontColorId.setPk(false);
		columnFontColorId.setAutoincrement(false);
		columnFontColorId.setNullable(true);
		columnFontColorId.setAutoincrement(false);
		
		this.addColumn(columnFontColorId);


		
		
		columnTitleColorId = new DatabaseColumn();
		columnTitleColorId.setSqlName("title_color_id");
		columnTitleColorId.setPropertyName("title_color_id");
		columnTitleColorId.setLabel("Color del título");
		columnTitleColorId.setDbType(DatabaseColumnType.PKInteger);
		columnTitleColorId.setDbTypeString("PKINT");
		columnTitleColorId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnTitleColorId.setPk(false);
		columnTitleColorId.setAutoincrement(false);
		columnTitleColorId.setNullable(true);
		columnTitleColorId.setAutoincrement(false);
		
		this.addColumn(columnTitleColorId);


		
		
		columnUnderlineColorId = new DatabaseColumn();
		columnUnderlineColorId.setSqlName("underline_color_id");
		columnUnderlineColorId.setPropertyName("underline_color_id");
		columnUnderlineColorId.setLabel("Color de los subrayados");
		columnUnderlineColorId.setDbType(DatabaseColumnType.PKInteger);
		columnUnderlineColorId.setDbTypeString("PKINT");
		columnUnderlineColorId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUnderlineColorId.setPk(false);
		columnUnderlineColorId.setAutoincrement(false);
		columnUnderlineColorId.setNullable(true);
		columnUnderlineColorId.setAutoincrement(false);
		
		this.addColumn(columnUnderlineColorId);


		
		
		// language_id is the last foreign key column and is paired with LanguageTable's columnOid.
		columnLanguageId = new DatabaseColumn();
		columnLanguageId.setSqlName("language_id");
		columnLanguageId.setPropertyName("language_id");
		columnLanguageId.setLabel("Idioma");
		columnLanguageId.setDbType(DatabaseColumnType.PKInteger);
		columnLanguageId.setDbTypeString("PKINT");
		columnLanguageId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLanguageId.setPk(false);
		columnLanguageId.setAutoincrement(false);
		columnLanguageId.setNullable(true);
		columnLanguageId.setAutoincrement(false);
		
		this.addColumn(columnLanguageId);


		
		
		// status is typed Char with the type string STATUS. It becomes statusColumn at the end of
		// this method, and the column finders compare getStatusColumn() with D.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName("status");
		columnStatus.setPropertyName("status");
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		
		this.addColumn(columnStatus);


		
		
		// Typed PKInteger like the foreign keys, but it gets the type string USER_ALTA instead of
		// PKINT, and no relationship pairs it with another table. usermod and userbaja below
		// follow the same pattern with USER_MOD and USER_BAJA.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName("useralta");
		columnUseralta.setPropertyName("useralta");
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
		columnUsermod.setSqlName("usermod");
		columnUsermod.setPropertyName("usermod");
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
		columnUserbaja.setSqlName("userbaja");
		columnUserbaja.setPropertyName("userbaja");
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		
		this.addColumn(columnUserbaja);


		
		
		// The three date columns are SQLite integers whose type strings are CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName("fechaalta");
		columnFechaalta.setPropertyName("fechaalta");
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
		columnFechamod.setSqlName("fechamod");
		columnFechamod.setPropertyName("fechamod");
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
		columnFechabaja.setSqlName("fechabaja");
		columnFechabaja.setPropertyName("fechabaja");
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		
		this.addColumn(columnFechabaja);


		
		
		// sin_version is an Integer column with the type string VERSION, and it becomes
		// versionColumn below.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName("sin_version");
		columnSinVersion.setPropertyName("sin_version");
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		
		this.addColumn(columnSinVersion);

		// These role assignments come after all addColumn calls, so each field they read already
		// holds the column object built in this same call.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;

		
	}
	
	/**
	 * Turns the cursor's current row into a User without moving the cursor. When
	 * cursorHasPrimaryKeyAndAlias rejects the row, no User is created and null is returned, so
	 * callers that add the result to a list can add null entries.
	 */
	public User buildObjectFromNativeQueryCursor (Cursor cursor) {
		User object = null;
		
		if (cursorHasPrimaryKeyAndAlias(cursor)) {
			object = createNewObject();				
			fillObjectWithNativeQueryCursor  (object, cursor);
		}
		
		return object;
	}
	
	/**
	 * Same as buildObjectFromNativeQueryCursor, except that the same alias is passed to both the
	 * check and the fill, so both of them look at the same aliased columns.
	 */
	public User buildObjectFromNativeQueryCursorAndAlias (Cursor cursor, String alias) {
		User object = null;
		
		if (cursorHasPrimaryKeyAndAlias(cursor,alias)) {
			object = createNewObject();				
			fillObjectWithNativeQueryCursor  (object, cursor,alias);
		}
		
		return object;
	}
	
	public User findOneWithColumn (DatabaseColumn column, java.lang.Object value) {
		// rows whose status is "D" are removed and skipped
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString()});
		// There is no catch here, so an exception while reading propagates to the caller, unlike
		// findWithColumn. The finally block still closes the cursor, including after the early
		// return inside the try.
		try {
			// moveToNext is called once, so only the first row in getOrderByPart() order is read
			// and any further matches are ignored.
			if (cursor.moveToNext()) {
				User object = buildObjectFromNativeQueryCursor(cursor);
				return object;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
	
	/**
	 * Runs the same query as findOneWithColumn, with the same toString binding and D exclusion,
	 * but collects every row instead of the first.
	 */
	public ArrayList<User> findWithColumn (DatabaseColumn column, java.lang.Object value) {
		ArrayList<User> objects = new ArrayList<User>();
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString()});
		// executeSelect runs before the try, so an exception it throws reaches the caller. Any
		// exception while stepping or building rows makes the method return null instead of the
		// partial list, so callers see either null or a possibly empty list.
		try {
			while (cursor.moveToNext()) {
				User object = buildObjectFromNativeQueryCursor(cursor);
				// The built object is added even when buildObjectFromNativeQueryCursor returns
				// null for a row, so the list can hold null entries.
				objects.add(object);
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
	 * Runs the caller's SQL unchanged, with no bind arguments. No status filter or ordering is
	 * added, and each row becomes a User only if cursorHasPrimaryKeyAndAlias accepts the result's
	 * columns; otherwise a null entry is added.
	 */
	public ArrayList<User> findWithNativeSql (String sql) {
		ArrayList<User> objects = new ArrayList<User>();
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				User object =  buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		} catch (Exception e) {
			// As in findWithColumn, an exception inside the loop discards the rows collected so
			// far and returns null, and the finally block still closes the cursor.
			return null;
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}

	/**
	 * Delegates to the inherited fillArrayObjectsWithCriteria to fill a fresh list. Unlike the
	 * column finders, this method adds no status filter or order of its own.
	 */
	public ArrayList<User> findWithCriteria (Criteria criteria) {
		ArrayList<User> objects = new ArrayList<User>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	/**
	 * Returns a list object built from the criteria and this table instead of filling one here.
	 * This method makes no fill call and runs no query itself.
	 */
	public MDFCriteriaLazyArrayList<User> findWithCriteriaLazy (Criteria criteria) {
		MDFCriteriaLazyArrayList<User> results = new MDFCriteriaLazyArrayList<User>(criteria, this);
		return results;
	}
	
	/**
	 * Passes a Criteria built for this table with no conditions added here, so which rows are
	 * returned depends entirely on the defaults of Criteria and fillArrayObjectsWithCriteria.
	 */
	public ArrayList<User> findAll () {
		ArrayList<User> objects = new ArrayList<User>();
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	/**
	 * Fills the whole list and keeps element 0, returning null when the fill adds nothing. Every
	 * other element produced is discarded, so limiting the rows is left to the criteria; for
	 * example, three matches yield the first and drop two.
	 */
	public User findOneWithCriteria (Criteria criteria) {	
		ArrayList<User> objects = new ArrayList<User>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects.size() > 0 ? objects.get(0) : null;
	}
	

	
}
