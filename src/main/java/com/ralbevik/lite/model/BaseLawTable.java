/*
 * Describes the Law table's schema for the mdf persistence layer and reads Law objects back out of
 * it. The constructor sets only the table names, label and sync mode. initColumns then creates and
 * registers every DatabaseColumn and points the base-class version, date and status slots at the
 * matching columns. initRelationships must run after the columns of this table and of five related
 * tables exist, and links them by those column objects. The finder methods run SQL through
 * database.executeSelect or fillArrayObjectsWithCriteria, and map each cursor row to a new Law
 * from createNewObject.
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
 * Abstract table definition that extends BaseTable. The constant groups below feed initColumns and
 * the finders, the column fields are filled by initColumns, and the relationship fields are filled
 * by initRelationships.
 */
public abstract class BaseLawTable extends BaseTable
{
    /**
     * Two names are kept apart: LAW_TABLE_NAME becomes the table's name field, and
     * LAW_SQL_TABLE_NAME becomes sqlTableName, which findOneWithColumn and findWithColumn place
     * into the FROM clause of their SQL.
     */
    public final static String LAW_TABLE_NAME 	= "Law";
    public final static String LAW_SQL_TABLE_NAME = "law";
        
    /**
     * SQL column names as written into queries and handed to setSqlName. Only the key differs from
     * its property name: the SQL column is "id" while LAW_PROPERTY_OID is "oid".
     */
    public final static String LAW_SQL_COLUMN_OID 	= "id";
    public final static String LAW_SQL_COLUMN_NAME 	= "name";
    public final static String LAW_SQL_COLUMN_OFFICIAL_NAME 	= "official_name";
    public final static String LAW_SQL_COLUMN_OFFICIAL_NAME_SHORT 	= "official_name_short";
    public final static String LAW_SQL_COLUMN_PUBLICATION 	= "publication";
    public final static String LAW_SQL_COLUMN_SOURCE 	= "source";
    public final static String LAW_SQL_COLUMN_AUTHORITY 	= "authority";
    public final static String LAW_SQL_COLUMN_SITUATION 	= "situation";
    public final static String LAW_SQL_COLUMN_LANGUAGE_ID 	= "language_id";
    public final static String LAW_SQL_COLUMN_LIBRARY_ID 	= "library_id";
    public final static String LAW_SQL_COLUMN_ISSUED_AT 	= "issued_at";
    public final static String LAW_SQL_COLUMN_ACTIVE 	= "active";
    public final static String LAW_SQL_COLUMN_SHOW_LIST_IOS 	= "show_list_ios";
    public final static String LAW_SQL_COLUMN_SHOW_LIST_ANDROID 	= "show_list_android";
    public final static String LAW_SQL_COLUMN_IOS_IN_APP_NAME 	= "ios_in_app_name";
    public final static String LAW_SQL_COLUMN_ANDROID_IN_APP_NAME 	= "android_in_app_name";
    public final static String LAW_SQL_COLUMN_ANDROID_APP_PACKAGE_NAME 	= "android_app_package_name";
    public final static String LAW_SQL_COLUMN_LIST_ORDER 	= "list_order";
    public final static String LAW_SQL_COLUMN_TITLE_FONT_SIZE 	= "title_font_size";
    public final static String LAW_SQL_COLUMN_CHECK_URL 	= "check_url";
    public final static String LAW_SQL_COLUMN_CHECK_URL_2 	= "check_url_2";
    public final static String LAW_SQL_COLUMN_CHECK_HELPER 	= "check_helper";
    public final static String LAW_SQL_COLUMN_CHECK_FROM 	= "check_from";
    public final static String LAW_SQL_COLUMN_CHECK_TO 	= "check_to";
    public final static String LAW_SQL_COLUMN_CHECK_HTML_CAPTURED 	= "check_html_captured";
    public final static String LAW_SQL_COLUMN_CHECK_LAST_DATE 	= "check_last_date";
    public final static String LAW_SQL_COLUMN_CHECK_UPDATED 	= "check_updated";
    public final static String LAW_SQL_COLUMN_STATUS 	= "status";
    public final static String LAW_SQL_COLUMN_USERALTA 	= "useralta";
    public final static String LAW_SQL_COLUMN_USERMOD 	= "usermod";
    public final static String LAW_SQL_COLUMN_USERBAJA 	= "userbaja";
    public final static String LAW_SQL_COLUMN_FECHAALTA 	= "fechaalta";
    public final static String LAW_SQL_COLUMN_FECHAMOD 	= "fechamod";
    public final static String LAW_SQL_COLUMN_FECHABAJA 	= "fechabaja";
    public final static String LAW_SQL_COLUMN_SIN_VERSION 	= "sin_version";

    /**
     * Property names handed to setPropertyName, one per SQL column above. All of them except oid
     * repeat the SQL name exactly, but the two sets are separate constants, so changing one does
     * not change the other.
     */
    public final static String LAW_PROPERTY_OID 	= "oid";
    public final static String LAW_PROPERTY_NAME 	= "name";
    public final static String LAW_PROPERTY_OFFICIAL_NAME 	= "official_name";
    public final static String LAW_PROPERTY_OFFICIAL_NAME_SHORT 	= "official_name_short";
    public final static String LAW_PROPERTY_PUBLICATION 	= "publication";
    public final static String LAW_PROPERTY_SOURCE 	= "source";
    public final static String LAW_PROPERTY_AUTHORITY 	= "authority";
    public final static String LAW_PROPERTY_SITUATION 	= "situation";
    public final static String LAW_PROPERTY_LANGUAGE_ID 	= "language_id";
    public final static String LAW_PROPERTY_LIBRARY_ID 	= "library_id";
    public final static String LAW_PROPERTY_ISSUED_AT 	= "issued_at";
    public final static String LAW_PROPERTY_ACTIVE 	= "active";
    public final static String LAW_PROPERTY_SHOW_LIST_IOS 	= "show_list_ios";
    public final static String LAW_PROPERTY_SHOW_LIST_ANDROID 	= "show_list_android";
    public final static String LAW_PROPERTY_IOS_IN_APP_NAME 	= "ios_in_app_name";
    public final static String LAW_PROPERTY_ANDROID_IN_APP_NAME 	= "android_in_app_name";
    public final static String LAW_PROPERTY_ANDROID_APP_PACKAGE_NAME 	= "android_app_package_name";
    public final static String LAW_PROPERTY_LIST_ORDER 	= "list_order";
    public final static String LAW_PROPERTY_TITLE_FONT_SIZE 	= "title_font_size";
    public final static String LAW_PROPERTY_CHECK_URL 	= "check_url";
    public final static String LAW_PROPERTY_CHECK_URL_2 	= "check_url_2";
    public final static String LAW_PROPERTY_CHECK_HELPER 	= "check_helper";
    public final static String LAW_PROPERTY_CHECK_FROM 	= "check_from";
    public final static String LAW_PROPERTY_CHECK_TO 	= "check_to";
    public final static String LAW_PROPERTY_CHECK_HTML_CAPTURED 	= "check_html_captured";
    public final static String LAW_PROPERTY_CHECK_LAST_DATE 	= "check_last_date";
    public final static String LAW_PROPERTY_CHECK_UPDATED 	= "check_updated";
    public final static String LAW_PROPERTY_STATUS 	= "status";
    public final static String LAW_PROPERTY_USERALTA 	= "useralta";
    public final static String LAW_PROPERTY_USERMOD 	= "usermod";
    public final static String LAW_PROPERTY_USERBAJA 	= "userbaja";
    public final static String LAW_PROPERTY_FECHAALTA 	= "fechaalta";
    public final static String LAW_PROPERTY_FECHAMOD 	= "fechamod";
    public final static String LAW_PROPERTY_FECHABAJA 	= "fechabaja";
    public final static String LAW_PROPERTY_SIN_VERSION 	= "sin_version";

                
    /**
     * Relationship names. initRelationships passes the same text to setName as string literals and
     * does not use these constants, so a rename has to be made in both places to keep them equal.
     */
    public final static String LAW_USERLAWPURCHASE_RELATIONSHIP_NAME 	= "userLawPurchase";
    public final static String LAW_LAWGROUPSLAWS_RELATIONSHIP_NAME 	= "lawGroupsLaws";
    public final static String LAW_LAWVERSIONS_RELATIONSHIP_NAME 	= "lawVersions";
    public final static String LAW_LANGUAGE_RELATIONSHIP_NAME 	= "language";
    public final static String LAW_LIBRARY_RELATIONSHIP_NAME 	= "library";
        
    /**
     * Each of these fields stays null until initRelationships assigns it, and the getters below
     * return it as it stands.
     */
    protected TableRelationship userLawPurchaseRelationship;
    protected TableRelationship lawGroupsLawsRelationship;
    protected TableRelationship lawVersionsRelationship;
    protected TableRelationship languageRelationship;
    protected TableRelationship libraryRelationship;
        
                
    /**
     * Column definitions, each null until initColumns creates it. They are public, just as
     * initRelationships reads the related tables' columnOid and columnLawId fields directly
     * through the database object.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    public DatabaseColumn columnOfficialName;
    public DatabaseColumn columnOfficialNameShort;
    public DatabaseColumn columnPublication;
    public DatabaseColumn columnSource;
    public DatabaseColumn columnAuthority;
    public DatabaseColumn columnSituation;
    public DatabaseColumn columnLanguageId;
    public DatabaseColumn columnLibraryId;
    public DatabaseColumn columnIssuedAt;
    public DatabaseColumn columnActive;
    public DatabaseColumn columnShowListIos;
    public DatabaseColumn columnShowListAndroid;
    public DatabaseColumn columnIosInAppName;
    public DatabaseColumn columnAndroidInAppName;
    public DatabaseColumn columnAndroidAppPackageName;
    public DatabaseColumn columnListOrder;
    public DatabaseColumn columnTitleFontSize;
    public DatabaseColumn columnCheckUrl;
    public DatabaseColumn columnCheckUrl2;
    public DatabaseColumn columnCheckHelper;
    public DatabaseColumn columnCheckFrom;
    public DatabaseColumn columnCheckTo;
    public DatabaseColumn columnCheckHtmlCaptured;
    public DatabaseColumn columnCheckLastDate;
    public DatabaseColumn columnCheckUpdated;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
    /**
     * Sets only identity and sync settings. No columns or relationships exist after construction,
     * so every column field and relationship field is still null until initColumns and
     * initRelationships run.
     */
    public BaseLawTable()
    {
    	super();
    	                        	
        this.name = LAW_TABLE_NAME;
        this.sqlTableName = LAW_SQL_TABLE_NAME;
        this.label = "Ley";
        // The table is marked with TableSyncModeRead. Separately, initColumns flags seven check_*
        // columns with setSync(false).
        this.syncMode = TableSyncMode.TableSyncModeRead;
        
                
    }
    
    /**
     * Factory used by both buildObjectFromNativeQueryCursor variants, so each row maps to a fresh
     * Law instance. The return type is narrowed from whatever BaseTable declares to Law.
     */
    public Law createNewObject()
    {
    	return new Law();
    }

    /**
     * This must run after initColumns on this table and on the user-law-purchase, law-group-law,
     * law-version, language and library tables. Each link stores column objects read from those
     * fields, and run earlier it would register null columns. The cast requires the database to be
     * a BaseRalbeVikDatabase.
     */
    public void initRelationships()
    {
                    // Law is the primary-key side here: this table's columnOid is paired with
                    // columnLawId on the user-law-purchase table. The link is OneToMany with
                    // CascadeTypeNoAction, and its inverse name is "law".
                    userLawPurchaseRelationship = new TableRelationship();
            userLawPurchaseRelationship.setForeignKeyTable(UserLawPurchaseTable.getCurrent());
            userLawPurchaseRelationship.setPrimaryKeyTable(LawTable.getCurrent());
            userLawPurchaseRelationship.setName("userLawPurchase");
            userLawPurchaseRelationship.setInverseName("law");
            userLawPurchaseRelationship.setType(TableRelationshipType.OneToMany);
            userLawPurchaseRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            userLawPurchaseRelationship.addPrimaryKeyColumn(columnOid);
            userLawPurchaseRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userLawPurchaseTable.columnLawId);
            this.addRelationship(userLawPurchaseRelationship);
                    // Same pattern as the purchase link, this time toward the law-group-law table.
                    // columnOid is matched against that table's columnLawId, with OneToMany, no
                    // cascade, and inverse name "law".
                    lawGroupsLawsRelationship = new TableRelationship();
            lawGroupsLawsRelationship.setForeignKeyTable(LawGroupLawTable.getCurrent());
            lawGroupsLawsRelationship.setPrimaryKeyTable(LawTable.getCurrent());
            lawGroupsLawsRelationship.setName("lawGroupsLaws");
            lawGroupsLawsRelationship.setInverseName("law");
            lawGroupsLawsRelationship.setType(TableRelationshipType.OneToMany);
            lawGroupsLawsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            lawGroupsLawsRelationship.addPrimaryKeyColumn(columnOid);
            lawGroupsLawsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawGroupLawTable.columnLawId);
            this.addRelationship(lawGroupsLawsRelationship);
                    // Same pattern toward the law-version table: columnOid on this side, that
                    // table's columnLawId on the other, OneToMany, no cascade, inverse name "law".
                    lawVersionsRelationship = new TableRelationship();
            lawVersionsRelationship.setForeignKeyTable(LawVersionTable.getCurrent());
            lawVersionsRelationship.setPrimaryKeyTable(LawTable.getCurrent());
            lawVersionsRelationship.setName("lawVersions");
            lawVersionsRelationship.setInverseName("law");
            lawVersionsRelationship.setType(TableRelationshipType.OneToMany);
            lawVersionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            lawVersionsRelationship.addPrimaryKeyColumn(columnOid);
            lawVersionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawVersionTable.columnLawId);
            this.addRelationship(lawVersionsRelationship);
                    // The direction flips for language. Law is the foreign-key table, its
                    // columnLanguageId points at the language table's columnOid, and the type is
                    // ManyToOne. The inverse name equals the name, "language".
                    languageRelationship = new TableRelationship();
            languageRelationship.setForeignKeyTable(LawTable.getCurrent());
            languageRelationship.setPrimaryKeyTable(LanguageTable.getCurrent());
            languageRelationship.setName("language");
            languageRelationship.setInverseName("language");
            languageRelationship.setType(TableRelationshipType.ManyToOne);
            languageRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            languageRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).languageTable.columnOid);
            languageRelationship.addForeignKeyColumn(columnLanguageId);
            this.addRelationship(languageRelationship);
                    // Mirrors the language link for library. Law holds the foreign key
                    // columnLibraryId, which points at the library table's columnOid, as ManyToOne
                    // with no cascade and the inverse name "library".
                    libraryRelationship = new TableRelationship();
            libraryRelationship.setForeignKeyTable(LawTable.getCurrent());
            libraryRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
            libraryRelationship.setName("library");
            libraryRelationship.setInverseName("library");
            libraryRelationship.setType(TableRelationshipType.ManyToOne);
            libraryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            libraryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).libraryTable.columnOid);
            libraryRelationship.addForeignKeyColumn(columnLibraryId);
            // Each link is built fully before addRelationship is called, so no half-configured
            // relationship is ever registered on the table.
            this.addRelationship(libraryRelationship);
            }

    /**
     * The five getters return the stored relationship objects and build nothing, so each one
     * returns null until initRelationships has run.
     */
    public TableRelationship getUserLawPurchaseRelationship()
    {
        return this.userLawPurchaseRelationship;
    }
    public TableRelationship getLawGroupsLawsRelationship()
    {
        return this.lawGroupsLawsRelationship;
    }
    public TableRelationship getLawVersionsRelationship()
    {
        return this.lawVersionsRelationship;
    }
    public TableRelationship getLanguageRelationship()
    {
        return this.languageRelationship;
    }
    public TableRelationship getLibraryRelationship()
    {
        return this.libraryRelationship;
    }
        
    
    /**
     * Each block follows one recipe: it creates a DatabaseColumn, sets the SQL and property names
     * from the constants, sets a label, sets the three type descriptors (dbType, its string form
     * and the SQLite type), sets the key, nullability and autoincrement flags, and then calls
     * addColumn. After all columns are added, the base-class role slots and the default sort are
     * set. Any column that initRelationships or a caller reads must be created here first.
     */
    public void initColumns()
    {
    	columnOid = new DatabaseColumn();
        columnOid.setSqlName(LAW_SQL_COLUMN_OID);
        columnOid.setPropertyName(LAW_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // columnOid is the only column in this method with setPk(true), setNullable(false) and
        // setAutoincrement(true). Every other column here is nullable and is not a key.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);
        
    	columnName = new DatabaseColumn();
        columnName.setSqlName(LAW_SQL_COLUMN_NAME);
        columnName.setPropertyName(LAW_PROPERTY_NAME);
        columnName.setLabel("Nombre");
        // This is the plain-text name column. It is also the column that the last line of this
        // method adds to sortColumns.
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        this.addColumn(columnName);
        
    	columnOfficialName = new DatabaseColumn();
        columnOfficialName.setSqlName(LAW_SQL_COLUMN_OFFICIAL_NAME);
        columnOfficialName.setPropertyName(LAW_PROPERTY_OFFICIAL_NAME);
        columnOfficialName.setLabel("Nombre oficial");
        columnOfficialName.setDbType(DatabaseColumnType.Varchar);
        columnOfficialName.setDbTypeString("VARCHAR");
        columnOfficialName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnOfficialName.setPk(false);
        columnOfficialName.setAutoincrement(false);
        columnOfficialName.setNullable(true);
        columnOfficialName.setAutoincrement(false);
        this.addColumn(columnOfficialName);
        
    	columnOfficialNameShort = new DatabaseColumn();
        columnOfficialNameShort.setSqlName(LAW_SQL_COLUMN_OFFICIAL_NAME_SHORT);
        columnOfficialNameShort.setPropertyName(LAW_PROPERTY_OFFICIAL_NAME_SHORT);
        columnOfficialNameShort.setLabel("Nombre oficial (corto)");
        columnOfficialNameShort.setDbType(DatabaseColumnType.Varchar);
        columnOfficialNameShort.setDbTypeString("VARCHAR");
        columnOfficialNameShort.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnOfficialNameShort.setPk(false);
        columnOfficialNameShort.setAutoincrement(false);
        columnOfficialNameShort.setNullable(true);
        columnOfficialNameShort.setAutoincrement(false);
        this.addColumn(columnOfficialNameShort);
        
    	columnPublication = new DatabaseColumn();
        columnPublication.setSqlName(LAW_SQL_COLUMN_PUBLICATION);
        columnPublication.setPropertyName(LAW_PROPERTY_PUBLICATION);
        columnPublication.setLabel("Publicación (quien lo emite)");
        columnPublication.setDbType(DatabaseColumnType.Varchar);
        columnPublication.setDbTypeString("VARCHAR");
        columnPublication.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnPublication.setPk(false);
        columnPublication.setAutoincrement(false);
        columnPublication.setNullable(true);
        columnPublication.setAutoincrement(false);
        this.addColumn(columnPublication);
        
    	columnSource = new DatabaseColumn();
        columnSource.setSqlName(LAW_SQL_COLUMN_SOURCE);
        columnSource.setPropertyName(LAW_PROPERTY_SOURCE);
        columnSource.setLabel("Origen");
        columnSource.setDbType(DatabaseColumnType.Varchar);
        columnSource.setDbTypeString("VARCHAR");
        columnSource.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnSource.setPk(false);
        columnSource.setAutoincrement(false);
        columnSource.setNullable(true);
        columnSource.setAutoincrement(false);
        this.addColumn(columnSource);
        
    	columnAuthority = new DatabaseColumn();
        columnAuthority.setSqlName(LAW_SQL_COLUMN_AUTHORITY);
        columnAuthority.setPropertyName(LAW_PROPERTY_AUTHORITY);
        columnAuthority.setLabel("Autoridad");
        columnAuthority.setDbType(DatabaseColumnType.Varchar);
        columnAuthority.setDbTypeString("VARCHAR");
        columnAuthority.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnAuthority.setPk(false);
        columnAuthority.setAutoincrement(false);
        columnAuthority.setNullable(true);
        columnAuthority.setAutoincrement(false);
        this.addColumn(columnAuthority);
        
    	columnSituation = new DatabaseColumn();
        columnSituation.setSqlName(LAW_SQL_COLUMN_SITUATION);
        columnSituation.setPropertyName(LAW_PROPERTY_SITUATION);
        columnSituation.setLabel("Situación");
        columnSituation.setDbType(DatabaseColumnType.Varchar);
        columnSituation.setDbTypeString("VARCHAR");
        columnSituation.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnSituation.setPk(false);
        columnSituation.setAutoincrement(false);
        columnSituation.setNullable(true);
        columnSituation.setAutoincrement(false);
        this.addColumn(columnSituation);
        
    	columnLanguageId = new DatabaseColumn();
        columnLanguageId.setSqlName(LAW_SQL_COLUMN_LANGUAGE_ID);
        columnLanguageId.setPropertyName(LAW_PROPERTY_LANGUAGE_ID);
        columnLanguageId.setLabel("Idioma");
        // columnLanguageId carries the same PKInteger type and "PKINT" string as columnOid but has
        // setPk(false). It is the foreign key that the language relationship pairs with the
        // language table's columnOid.
        columnLanguageId.setDbType(DatabaseColumnType.PKInteger);
        columnLanguageId.setDbTypeString("PKINT");
        columnLanguageId.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnLanguageId.setPk(false);
        columnLanguageId.setAutoincrement(false);
        columnLanguageId.setNullable(true);
        columnLanguageId.setAutoincrement(false);
        this.addColumn(columnLanguageId);
        
    	columnLibraryId = new DatabaseColumn();
        columnLibraryId.setSqlName(LAW_SQL_COLUMN_LIBRARY_ID);
        columnLibraryId.setPropertyName(LAW_PROPERTY_LIBRARY_ID);
        columnLibraryId.setLabel("Biblioteca");
        // columnLibraryId is configured like columnLanguageId and is the foreign key of the
        // library relationship.
        columnLibraryId.setDbType(DatabaseColumnType.PKInteger);
        columnLibraryId.setDbTypeString("PKINT");
        columnLibraryId.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnLibraryId.setPk(false);
        columnLibraryId.setAutoincrement(false);
        columnLibraryId.setNullable(true);
        columnLibraryId.setAutoincrement(false);
        this.addColumn(columnLibraryId);
        
    	columnIssuedAt = new DatabaseColumn();
        columnIssuedAt.setSqlName(LAW_SQL_COLUMN_ISSUED_AT);
        columnIssuedAt.setPropertyName(LAW_PROPERTY_ISSUED_AT);
        columnIssuedAt.setLabel("Fecha publicación");
        // The DATE type is stored under SQLite's Integer type and not as text. Code that reads or
        // writes issued_at must therefore use the integer form.
        columnIssuedAt.setDbType(DatabaseColumnType.Date);
        columnIssuedAt.setDbTypeString("DATE");
        columnIssuedAt.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnIssuedAt.setPk(false);
        columnIssuedAt.setAutoincrement(false);
        columnIssuedAt.setNullable(true);
        columnIssuedAt.setAutoincrement(false);
        this.addColumn(columnIssuedAt);
        
    	columnActive = new DatabaseColumn();
        columnActive.setSqlName(LAW_SQL_COLUMN_ACTIVE);
        columnActive.setPropertyName(LAW_PROPERTY_ACTIVE);
        columnActive.setLabel("Activo");
        // The three flags active, show_list_ios and show_list_android use the Boolean dbType with
        // SQLite's Bool type.
        columnActive.setDbType(DatabaseColumnType.Boolean);
        columnActive.setDbTypeString("BOOLEAN");
        columnActive.setSqliteType(SqliteDatabaseColumnType.Bool);
        
        columnActive.setPk(false);
        columnActive.setAutoincrement(false);
        columnActive.setNullable(true);
        columnActive.setAutoincrement(false);
        this.addColumn(columnActive);
        
    	columnShowListIos = new DatabaseColumn();
        columnShowListIos.setSqlName(LAW_SQL_COLUMN_SHOW_LIST_IOS);
        columnShowListIos.setPropertyName(LAW_PROPERTY_SHOW_LIST_IOS);
        columnShowListIos.setLabel("Mostrar en lista iOS");
        columnShowListIos.setDbType(DatabaseColumnType.Boolean);
        columnShowListIos.setDbTypeString("BOOLEAN");
        columnShowListIos.setSqliteType(SqliteDatabaseColumnType.Bool);
        
        columnShowListIos.setPk(false);
        columnShowListIos.setAutoincrement(false);
        columnShowListIos.setNullable(true);
        columnShowListIos.setAutoincrement(false);
        this.addColumn(columnShowListIos);
        
    	columnShowListAndroid = new DatabaseColumn();
        columnShowListAndroid.setSqlName(LAW_SQL_COLUMN_SHOW_LIST_ANDROID);
        columnShowListAndroid.setPropertyName(LAW_PROPERTY_SHOW_LIST_ANDROID);
        columnShowListAndroid.setLabel("Mostrar en lista Android");
        columnShowListAndroid.setDbType(DatabaseColumnType.Boolean);
        columnShowListAndroid.setDbTypeString("BOOLEAN");
        columnShowListAndroid.setSqliteType(SqliteDatabaseColumnType.Bool);
        
        columnShowListAndroid.setPk(false);
        columnShowListAndroid.setAutoincrement(false);
        columnShowListAndroid.setNullable(true);
        columnShowListAndroid.setAutoincrement(false);
        this.addColumn(columnShowListAndroid);
        
    	columnIosInAppName = new DatabaseColumn();
        columnIosInAppName.setSqlName(LAW_SQL_COLUMN_IOS_IN_APP_NAME);
        columnIosInAppName.setPropertyName(LAW_PROPERTY_IOS_IN_APP_NAME);
        // Both in-app name columns are plain nullable VARCHARs with "Sku" labels. Nothing in this
        // file checks their format.
        columnIosInAppName.setLabel("Sku iOS");
        columnIosInAppName.setDbType(DatabaseColumnType.Varchar);
        columnIosInAppName.setDbTypeString("VARCHAR");
        columnIosInAppName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnIosInAppName.setPk(false);
        columnIosInAppName.setAutoincrement(false);
        columnIosInAppName.setNullable(true);
        columnIosInAppName.setAutoincrement(false);
        this.addColumn(columnIosInAppName);
        
    	columnAndroidInAppName = new DatabaseColumn();
        columnAndroidInAppName.setSqlName(LAW_SQL_COLUMN_ANDROID_IN_APP_NAME);
        columnAndroidInAppName.setPropertyName(LAW_PROPERTY_ANDROID_IN_APP_NAME);
        columnAndroidInAppName.setLabel("Sku Android");
        columnAndroidInAppName.setDbType(DatabaseColumnType.Varchar);
        columnAndroidInAppName.setDbTypeString("VARCHAR");
        columnAndroidInAppName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnAndroidInAppName.setPk(false);
        columnAndroidInAppName.setAutoincrement(false);
        columnAndroidInAppName.setNullable(true);
        columnAndroidInAppName.setAutoincrement(false);
        this.addColumn(columnAndroidInAppName);
        
    	columnAndroidAppPackageName = new DatabaseColumn();
        columnAndroidAppPackageName.setSqlName(LAW_SQL_COLUMN_ANDROID_APP_PACKAGE_NAME);
        columnAndroidAppPackageName.setPropertyName(LAW_PROPERTY_ANDROID_APP_PACKAGE_NAME);
        columnAndroidAppPackageName.setLabel("Paquete App Android");
        columnAndroidAppPackageName.setDbType(DatabaseColumnType.Varchar);
        columnAndroidAppPackageName.setDbTypeString("VARCHAR");
        columnAndroidAppPackageName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnAndroidAppPackageName.setPk(false);
        columnAndroidAppPackageName.setAutoincrement(false);
        columnAndroidAppPackageName.setNullable(true);
        columnAndroidAppPackageName.setAutoincrement(false);
        this.addColumn(columnAndroidAppPackageName);
        
    	columnListOrder = new DatabaseColumn();
        columnListOrder.setSqlName(LAW_SQL_COLUMN_LIST_ORDER);
        columnListOrder.setPropertyName(LAW_PROPERTY_LIST_ORDER);
        columnListOrder.setLabel("Orden");
        // list_order is an Integer, while title_font_size below is stored as a VARCHAR even though
        // its name suggests a number.
        columnListOrder.setDbType(DatabaseColumnType.Integer);
        columnListOrder.setDbTypeString("INTEGER");
        columnListOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnListOrder.setPk(false);
        columnListOrder.setAutoincrement(false);
        columnListOrder.setNullable(true);
        columnListOrder.setAutoincrement(false);
        this.addColumn(columnListOrder);
        
    	columnTitleFontSize = new DatabaseColumn();
        columnTitleFontSize.setSqlName(LAW_SQL_COLUMN_TITLE_FONT_SIZE);
        columnTitleFontSize.setPropertyName(LAW_PROPERTY_TITLE_FONT_SIZE);
        columnTitleFontSize.setLabel("Tamaño principal");
        columnTitleFontSize.setDbType(DatabaseColumnType.Varchar);
        columnTitleFontSize.setDbTypeString("VARCHAR");
        columnTitleFontSize.setSqliteType(SqliteDatabaseColumnType.Varchar);
        
        columnTitleFontSize.setPk(false);
        columnTitleFontSize.setAutoincrement(false);
        columnTitleFontSize.setNullable(true);
        columnTitleFontSize.setAutoincrement(false);
        this.addColumn(columnTitleFontSize);
        
    	columnCheckUrl = new DatabaseColumn();
        columnCheckUrl.setSqlName(LAW_SQL_COLUMN_CHECK_URL);
        columnCheckUrl.setPropertyName(LAW_PROPERTY_CHECK_URL);
        columnCheckUrl.setLabel("URL Check");
        columnCheckUrl.setDbType(DatabaseColumnType.Varchar);
        columnCheckUrl.setDbTypeString("VARCHAR");
        columnCheckUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // This is the first of seven check_* columns that get setSync(false): check_url,
        // check_url_2, check_helper, check_from, check_to, check_html_captured and
        // check_last_date, with check_updated making seven after check_url. No column outside this
        // group calls setSync.
        columnCheckUrl.setSync(false);
        // Every check_* block sets this table-level flag to true, and nothing in this file sets it
        // back to false. Removing one block therefore leaves the flag set as long as any other
        // check_* column remains.
        this.hasNotSyncColumns = true;
        
        columnCheckUrl.setPk(false);
        columnCheckUrl.setAutoincrement(false);
        columnCheckUrl.setNullable(true);
        columnCheckUrl.setAutoincrement(false);
        this.addColumn(columnCheckUrl);
        
    	columnCheckUrl2 = new DatabaseColumn();
        columnCheckUrl2.setSqlName(LAW_SQL_COLUMN_CHECK_URL_2);
        columnCheckUrl2.setPropertyName(LAW_PROPERTY_CHECK_URL_2);
        columnCheckUrl2.setLabel("URL Check 2");
        columnCheckUrl2.setDbType(DatabaseColumnType.Varchar);
        columnCheckUrl2.setDbTypeString("VARCHAR");
        columnCheckUrl2.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCheckUrl2.setSync(false);
        this.hasNotSyncColumns = true;
        
        columnCheckUrl2.setPk(false);
        columnCheckUrl2.setAutoincrement(false);
        columnCheckUrl2.setNullable(true);
        columnCheckUrl2.setAutoincrement(false);
        this.addColumn(columnCheckUrl2);
        
    	columnCheckHelper = new DatabaseColumn();
        columnCheckHelper.setSqlName(LAW_SQL_COLUMN_CHECK_HELPER);
        columnCheckHelper.setPropertyName(LAW_PROPERTY_CHECK_HELPER);
        columnCheckHelper.setLabel("Check Helper");
        columnCheckHelper.setDbType(DatabaseColumnType.Varchar);
        columnCheckHelper.setDbTypeString("VARCHAR");
        columnCheckHelper.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCheckHelper.setSync(false);
        this.hasNotSyncColumns = true;
        
        columnCheckHelper.setPk(false);
        columnCheckHelper.setAutoincrement(false);
        columnCheckHelper.setNullable(true);
        columnCheckHelper.setAutoincrement(false);
        this.addColumn(columnCheckHelper);
        
    	columnCheckFrom = new DatabaseColumn();
        columnCheckFrom.setSqlName(LAW_SQL_COLUMN_CHECK_FROM);
        columnCheckFrom.setPropertyName(LAW_PROPERTY_CHECK_FROM);
        columnCheckFrom.setLabel("Check Form");
        columnCheckFrom.setDbType(DatabaseColumnType.Varchar);
        columnCheckFrom.setDbTypeString("VARCHAR");
        columnCheckFrom.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCheckFrom.setSync(false);
        this.hasNotSyncColumns = true;
        
        columnCheckFrom.setPk(false);
        columnCheckFrom.setAutoincrement(false);
        columnCheckFrom.setNullable(true);
        columnCheckFrom.setAutoincrement(false);
        this.addColumn(columnCheckFrom);
        
    	columnCheckTo = new DatabaseColumn();
        columnCheckTo.setSqlName(LAW_SQL_COLUMN_CHECK_TO);
        columnCheckTo.setPropertyName(LAW_PROPERTY_CHECK_TO);
        columnCheckTo.setLabel("Check Form");
        columnCheckTo.setDbType(DatabaseColumnType.Varchar);
        columnCheckTo.setDbTypeString("VARCHAR");
        columnCheckTo.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCheckTo.setSync(false);
        this.hasNotSyncColumns = true;
        
        columnCheckTo.setPk(false);
        columnCheckTo.setAutoincrement(false);
        columnCheckTo.setNullable(true);
        columnCheckTo.setAutoincrement(false);
        this.addColumn(columnCheckTo);
        
    	columnCheckHtmlCaptured = new DatabaseColumn();
        columnCheckHtmlCaptured.setSqlName(LAW_SQL_COLUMN_CHECK_HTML_CAPTURED);
        columnCheckHtmlCaptured.setPropertyName(LAW_PROPERTY_CHECK_HTML_CAPTURED);
        columnCheckHtmlCaptured.setLabel("Check HTML Captured");
        // check_html_captured is the only column here that uses the Text type on both the dbType
        // and the SQLite side.
        columnCheckHtmlCaptured.setDbType(DatabaseColumnType.Text);
        columnCheckHtmlCaptured.setDbTypeString("TEXT");
        columnCheckHtmlCaptured.setSqliteType(SqliteDatabaseColumnType.Text);
        columnCheckHtmlCaptured.setSync(false);
        this.hasNotSyncColumns = true;
        
        columnCheckHtmlCaptured.setPk(false);
        columnCheckHtmlCaptured.setAutoincrement(false);
        columnCheckHtmlCaptured.setNullable(true);
        columnCheckHtmlCaptured.setAutoincrement(false);
        this.addColumn(columnCheckHtmlCaptured);
        
    	columnCheckLastDate = new DatabaseColumn();
        columnCheckLastDate.setSqlName(LAW_SQL_COLUMN_CHECK_LAST_DATE);
        columnCheckLastDate.setPropertyName(LAW_PROPERTY_CHECK_LAST_DATE);
        columnCheckLastDate.setLabel("Último Check");
        // Like issued_at, this DATETIME is stored under SQLite's Integer type.
        columnCheckLastDate.setDbType(DatabaseColumnType.DateTime);
        columnCheckLastDate.setDbTypeString("DATETIME");
        columnCheckLastDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnCheckLastDate.setSync(false);
        this.hasNotSyncColumns = true;
        
        columnCheckLastDate.setPk(false);
        columnCheckLastDate.setAutoincrement(false);
        columnCheckLastDate.setNullable(true);
        columnCheckLastDate.setAutoincrement(false);
        this.addColumn(columnCheckLastDate);
        
    	columnCheckUpdated = new DatabaseColumn();
        columnCheckUpdated.setSqlName(LAW_SQL_COLUMN_CHECK_UPDATED);
        columnCheckUpdated.setPropertyName(LAW_PROPERTY_CHECK_UPDATED);
        columnCheckUpdated.setLabel("Check actualizado");
        columnCheckUpdated.setDbType(DatabaseColumnType.Boolean);
        columnCheckUpdated.setDbTypeString("BOOLEAN");
        columnCheckUpdated.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnCheckUpdated.setSync(false);
        this.hasNotSyncColumns = true;
        
        columnCheckUpdated.setPk(false);
        columnCheckUpdated.setAutoincrement(false);
        columnCheckUpdated.setNullable(true);
        columnCheckUpdated.setAutoincrement(false);
        this.addColumn(columnCheckUpdated);
        
    	columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(LAW_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(LAW_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The status column is a Char with the type string "STATUS". It is later placed in
        // statusColumn, and both column-based finders leave out rows whose status column equals
        // 'D'.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);
        
    	columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(LAW_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(LAW_PROPERTY_USERALTA);
        columnUseralta.setLabel("Useralta");
        // useralta, usermod and userbaja all use the PKInteger dbType with SQLite Integer storage.
        // Each is told apart only by its type string: USER_ALTA, USER_MOD or USER_BAJA.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);
        
    	columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(LAW_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(LAW_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(LAW_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(LAW_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);
        
    	columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(LAW_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(LAW_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fechaalta");
        // fechaalta, fechamod and fechabaja are Integers tagged with the type strings
        // CREATION_DATE, MODIFICATION_DATE and DELETION_DATE. They feed the created, modified and
        // deleted slots assigned below.
        columnFechaalta.setDbType(DatabaseColumnType.Integer);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);
        
    	columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(LAW_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(LAW_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(LAW_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(LAW_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);
        
    	columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(LAW_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(LAW_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        // sin_version is an Integer tagged VERSION and becomes this table's versionColumn.
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);
        
                
        // These lines hand the five bookkeeping columns to the base-class role fields. They must
        // come after the columns are created, because run earlier they would store nulls.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
        
                // columnName is registered as the default sort column with the flag true. It is
                // the only entry this method adds to sortColumns.
                sortColumns.add(new SortColumn(columnName, true));
            }

    /**
     * Returns null, not an empty Law, when cursorHasPrimaryKeyAndAlias rejects the cursor.
     * Otherwise it fills a new object from the cursor's current row, so the cursor must already be
     * positioned on a row.
     */
    public Law buildObjectFromNativeQueryCursor(Cursor cursor)
    {
    	if(!cursorHasPrimaryKeyAndAlias(cursor))
    	{
    		return null;
    	}
    	Law obj = createNewObject();
        fillObjectWithNativeQueryCursor (obj, cursor);        
        return obj;
    }
    
    /**
     * This variant passes the alias both to the check and to the fill, so the same prefix drives
     * both steps. If the check fails it returns null, exactly like the variant without an alias.
     */
    public Law buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
    {
    	if(!cursorHasPrimaryKeyAndAlias(cursor, alias))
    	{
    		return null;
    	}
    	Law obj = createNewObject();
        fillObjectWithNativeQueryCursor (obj, cursor, alias);        
        return obj;
    }
    
    public Law findOneWithColumn(DatabaseColumn column, Object value)
    {
    	// The table, column and status names are placed into the SQL text, and only the value is
    	// bound. For columnName with a status column named status, the query reads SELECT * FROM
    	// law WHERE name = ? AND status != 'D' followed by getOrderByPart().
    	String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
    	// value.toString() is called here, so a null value throws before any query runs. Numbers
    	// are bound as their text form; for example, 42 is bound as "42".
    	Cursor cursor = database.executeSelect(query, new String[] { value.toString() });
    	// The try has a finally and no catch, so any exception from reading rows reaches the
    	// caller. The cursor is still closed on every path that reaches the try.
    	try
    	{
    		// Only the first row is read. If several rows match, the row that comes first under
    		// getOrderByPart wins, and if none match the method returns null.
    		if(cursor.moveToNext())
    		{
    			// This can also return null when buildObjectFromNativeQueryCursor rejects the row.
    			// A null result therefore does not prove that no row matched.
    			return buildObjectFromNativeQueryCursor(cursor);
    		}
    		return null;
    	}
    	
    	finally
    	{
    		if(cursor != null)
    			cursor.close();
    	}
    }

    public ArrayList<Law> findWithColumn(DatabaseColumn column, Object value)
    {
    	ArrayList<Law> objects = new ArrayList<Law>();
    	// This builds the same query text as findOneWithColumn, with the same 'D' status exclusion
    	// and order, but every row is read.
    	String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
    	Cursor cursor = database.executeSelect(query, new String[] { value.toString() });
    	try
    	{
    		while(cursor.moveToNext())
    		{
    			// buildObjectFromNativeQueryCursor may return null, and the list stores whatever
    			// it returns, so entries can be null.
    			objects.add(buildObjectFromNativeQueryCursor(cursor));
    		}
    	}
    	
    	catch(Exception e)
    	{
    		// Any exception drops the rows already collected and returns null. Callers must tell
    		// null (a failure) apart from an empty list (no match).
    		return null;
    	}
    	
    	finally
    	{
    		// The finally block also runs on the null-return path in the catch, so the cursor is
    		// closed whether the method succeeds or fails.
    		if(cursor != null)
    			cursor.close();
    	}
    	
    	return objects;
    }
    
    /**
     * The caller's SQL is executed exactly as given, with no bind arguments and no status filter
     * or ordering added. Each result row must carry what buildObjectFromNativeQueryCursor needs,
     * or the row maps to null.
     */
    public ArrayList<Law> findWithNativeSql(String query)
    {
    	ArrayList<Law> objects = new ArrayList<Law>();
    	Cursor cursor = database.executeSelect(query);
    	try
    	{
    		while(cursor.moveToNext())
    		{
    			objects.add(buildObjectFromNativeQueryCursor(cursor));
    		}
    	}
    	
    	catch(Exception e)
    	{
    		// As in findWithColumn, a failure returns null and not the partial list.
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
     * The base-class fillArrayObjectsWithCriteria does all the querying. This method returns the
     * list it passed in, which is empty when nothing was added.
     */
    public ArrayList<Law> findWithCriteria(Criteria criteria)
    {
    	ArrayList<Law> objects = new ArrayList<Law>();
    	fillArrayObjectsWithCriteria(criteria, objects);
    	return objects;
    }
    
    /**
     * No rows are read in this method. The criteria and this table are handed to
     * MDFCriteriaLazyArrayList, which is returned unfilled by this code.
     */
    public MDFCriteriaLazyArrayList<Law> findWithCriteriaLazy(Criteria criteria)
    {
    	MDFCriteriaLazyArrayList<Law> results = new MDFCriteriaLazyArrayList<Law>(criteria, this);
        return results;
    }

    public ArrayList<Law> findAll()
    {
    	ArrayList<Law> objects = new ArrayList<Law>();
    	// A Criteria built from this table alone has no conditions added here, so any filtering
    	// comes from fillArrayObjectsWithCriteria itself.
    	Criteria criteria = new Criteria(this);
    	fillArrayObjectsWithCriteria(criteria, objects);
    	return objects;
    }

    /**
     * Every matching row is loaded before the first element is taken. For example, with three
     * matches the first of the three is returned, and with zero matches the result is null.
     */
    public Law findOneWithCriteria(Criteria criteria)
    {
    	ArrayList<Law> objects = new ArrayList<Law>();
    	fillArrayObjectsWithCriteria(criteria, objects);
    	return (objects.size() > 0 ? objects.get(0) : null);
    }
    
    }
