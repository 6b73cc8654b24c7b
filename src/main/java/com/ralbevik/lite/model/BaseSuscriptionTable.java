/*
 * Describes the suscription SQLite table for the com.zenmeren.mdf BaseTable framework and offers
 * query helpers that return Suscription objects. The constructor sets the table names, label and a
 * read sync mode. initColumns builds and registers one DatabaseColumn per field, and
 * initRelationships then wires those columns into links with the user-suscription and country
 * tables. Queries read Android Cursors row by row through buildObjectFromNativeQueryCursor. They
 * take either native SQL, two of which exclude rows whose status is "D", or a Criteria passed to
 * the inherited fillArrayObjectsWithCriteria. The column fields stay null until initColumns runs,
 * so it has to come before initRelationships and before any code that reads those fields.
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
 * Each table column gets three members: a property-name constant, an SQL-name constant and a
 * public DatabaseColumn field. The three are tied together only inside initColumns, so adding a
 * column means adding all three and a matching block there.
 */
public abstract class BaseSuscriptionTable extends BaseTable {

    /**
     * Logical table name, which the constructor stores in name. The SQL table name below differs
     * only in case and goes into sqlTableName, which is the value that the native queries in this
     * class insert after FROM.
     */
    public static final String SUSCRIPTION_TABLE_NAME = "Suscription";
    public static final String SUSCRIPTION_SQL_TABLE_NAME = "suscription";


    
        /**
         * This is the only pair whose property name differs from its SQL name. The property oid is
         * stored in the SQL column id, so native SQL written against this table has to use id.
         */
        public static final String SUSCRIPTION_PROPERTY_OID = "oid";
        public static final String SUSCRIPTION_SQL_COLUMN_OID = "id";

        /**
         * Primary key column. initRelationships uses it as the key that user-suscription rows
         * point at, so it must already be built by initColumns when relationships are set up.
         */
        public DatabaseColumn columnOid;


    
        public static final String SUSCRIPTION_PROPERTY_NAME = "name";
        public static final String SUSCRIPTION_SQL_COLUMN_NAME = "name";

        public DatabaseColumn columnName;


    
        public static final String SUSCRIPTION_PROPERTY_SKU_ANDROID = "sku_android";
        public static final String SUSCRIPTION_SQL_COLUMN_SKU_ANDROID = "sku_android";

        public DatabaseColumn columnSkuAndroid;


    
        public static final String SUSCRIPTION_PROPERTY_SKU_IOS = "sku_ios";
        public static final String SUSCRIPTION_SQL_COLUMN_SKU_IOS = "sku_ios";

        public DatabaseColumn columnSkuIos;


    
        public static final String SUSCRIPTION_PROPERTY_DESCRIPCION = "descripcion";
        public static final String SUSCRIPTION_SQL_COLUMN_DESCRIPCION = "descripcion";

        public DatabaseColumn columnDescripcion;


    
        public static final String SUSCRIPTION_PROPERTY_COUNTRY_ID = "country_id";
        public static final String SUSCRIPTION_SQL_COLUMN_COUNTRY_ID = "country_id";

        /**
         * Country reference column. initRelationships uses it as the foreign-key side of the
         * many-to-one country relationship, matched against the country table's oid column.
         */
        public DatabaseColumn columnCountryId;


    
        public static final String SUSCRIPTION_PROPERTY_PRICE = "price";
        public static final String SUSCRIPTION_SQL_COLUMN_PRICE = "price";

        /**
         * Price column, declared as DOUBLE with the SQLite Double type and nullable, so a row may
         * carry no price at all.
         */
        public DatabaseColumn columnPrice;


    
        public static final String SUSCRIPTION_PROPERTY_DURATION = "duration";
        public static final String SUSCRIPTION_SQL_COLUMN_DURATION = "duration";

        /**
         * Duration column, stored as a nullable INTEGER. Its display label gives the unit as days.
         */
        public DatabaseColumn columnDuration;


    
        public static final String SUSCRIPTION_PROPERTY_VISIBLE = "visible";
        public static final String SUSCRIPTION_SQL_COLUMN_VISIBLE = "visible";

        /**
         * Visibility flag, declared BOOLEAN and mapped to the SQLite Bool type. Like every column
         * except oid it is nullable, so it can hold no value as well as true or false.
         */
        public DatabaseColumn columnVisible;


    
        public static final String SUSCRIPTION_PROPERTY_NUM_MAX_LAWS = "num_max_laws";
        public static final String SUSCRIPTION_SQL_COLUMN_NUM_MAX_LAWS = "num_max_laws";

        /**
         * First of six nullable INTEGER limit columns (laws, judisprudence, forms, contacts,
         * asuntos, storage). Each is configured the same way apart from its names and label.
         */
        public DatabaseColumn columnNumMaxLaws;


    
        public static final String SUSCRIPTION_PROPERTY_NUM_MAX_JUDISPRUDENCE = "num_max_judisprudence";
        public static final String SUSCRIPTION_SQL_COLUMN_NUM_MAX_JUDISPRUDENCE = "num_max_judisprudence";

        public DatabaseColumn columnNumMaxJudisprudence;


    
        public static final String SUSCRIPTION_PROPERTY_NUM_MAX_FORMS = "num_max_forms";
        public static final String SUSCRIPTION_SQL_COLUMN_NUM_MAX_FORMS = "num_max_forms";

        public DatabaseColumn columnNumMaxForms;


    
        public static final String SUSCRIPTION_PROPERTY_NUM_MAX_CONTACTS = "num_max_contacts";
        public static final String SUSCRIPTION_SQL_COLUMN_NUM_MAX_CONTACTS = "num_max_contacts";

        public DatabaseColumn columnNumMaxContacts;


    
        public static final String SUSCRIPTION_PROPERTY_NUM_MAX_ASUNTOS = "num_max_asuntos";
        public static final String SUSCRIPTION_SQL_COLUMN_NUM_MAX_ASUNTOS = "num_max_asuntos";

        public DatabaseColumn columnNumMaxAsuntos;


    
        public static final String SUSCRIPTION_PROPERTY_NUM_MAX_STORAGE = "num_max_storage";
        public static final String SUSCRIPTION_SQL_COLUMN_NUM_MAX_STORAGE = "num_max_storage";

        public DatabaseColumn columnNumMaxStorage;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_ADVANCED_SEARCHER = "acc_advanced_searcher";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_ADVANCED_SEARCHER = "acc_advanced_searcher";

        /**
         * First of the acc_ columns. All are nullable BOOLEAN flags with the SQLite Bool type,
         * built with the same recipe in initColumns and differing only in name and label.
         */
        public DatabaseColumn columnAccAdvancedSearcher;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_FORMS = "acc_forms";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_FORMS = "acc_forms";

        public DatabaseColumn columnAccForms;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_JURISPRUDENCIA = "acc_jurisprudencia";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_JURISPRUDENCIA = "acc_jurisprudencia";

        public DatabaseColumn columnAccJurisprudencia;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_CONTACTS = "acc_contacts";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_CONTACTS = "acc_contacts";

        public DatabaseColumn columnAccContacts;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_AGENDA = "acc_agenda";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_AGENDA = "acc_agenda";

        public DatabaseColumn columnAccAgenda;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_ASUNTOS = "acc_asuntos";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_ASUNTOS = "acc_asuntos";

        public DatabaseColumn columnAccAsuntos;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_HIGHLIGHT = "acc_highlight";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_HIGHLIGHT = "acc_highlight";

        public DatabaseColumn columnAccHighlight;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_NOTES = "acc_notes";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_NOTES = "acc_notes";

        public DatabaseColumn columnAccNotes;


    
        public static final String SUSCRIPTION_PROPERTY_ACC_ACTUACIONES = "acc_actuaciones";
        public static final String SUSCRIPTION_SQL_COLUMN_ACC_ACTUACIONES = "acc_actuaciones";

        public DatabaseColumn columnAccActuaciones;


    
        public static final String SUSCRIPTION_PROPERTY_STATUS = "status";
        public static final String SUSCRIPTION_SQL_COLUMN_STATUS = "status";

        /**
         * Status column. At the end of initColumns it is assigned to the inherited statusColumn
         * field, and the column-based native queries filter on the status column so that rows with
         * "D" are excluded.
         */
        public DatabaseColumn columnStatus;


    
        public static final String SUSCRIPTION_PROPERTY_USERALTA = "useralta";
        public static final String SUSCRIPTION_SQL_COLUMN_USERALTA = "useralta";

        /**
         * First of three audit user columns (useralta, usermod, userbaja). Each is typed PKInteger
         * with an Integer SQLite type but is not flagged as a key.
         */
        public DatabaseColumn columnUseralta;


    
        public static final String SUSCRIPTION_PROPERTY_USERMOD = "usermod";
        public static final String SUSCRIPTION_SQL_COLUMN_USERMOD = "usermod";

        public DatabaseColumn columnUsermod;


    
        public static final String SUSCRIPTION_PROPERTY_USERBAJA = "userbaja";
        public static final String SUSCRIPTION_SQL_COLUMN_USERBAJA = "userbaja";

        public DatabaseColumn columnUserbaja;


    
        public static final String SUSCRIPTION_PROPERTY_FECHAALTA = "fechaalta";
        public static final String SUSCRIPTION_SQL_COLUMN_FECHAALTA = "fechaalta";

        /**
         * Audit date columns (fechaalta, fechamod, fechabaja) are stored as INTEGER. initColumns
         * hands them to the inherited createdAtColumn, modifiedAtColumn and deletedAtColumn
         * fields.
         */
        public DatabaseColumn columnFechaalta;


    
        public static final String SUSCRIPTION_PROPERTY_FECHAMOD = "fechamod";
        public static final String SUSCRIPTION_SQL_COLUMN_FECHAMOD = "fechamod";

        public DatabaseColumn columnFechamod;


    
        public static final String SUSCRIPTION_PROPERTY_FECHABAJA = "fechabaja";
        public static final String SUSCRIPTION_SQL_COLUMN_FECHABAJA = "fechabaja";

        public DatabaseColumn columnFechabaja;


    
        public static final String SUSCRIPTION_PROPERTY_SIN_VERSION = "sin_version";
        public static final String SUSCRIPTION_SQL_COLUMN_SIN_VERSION = "sin_version";

        /**
         * Version column. It is the last column registered, and initColumns assigns it to the
         * inherited versionColumn field.
         */
        public DatabaseColumn columnSinVersion;




    /**
     * Relationship names passed to setName in initRelationships. The matching inverse names set
     * there are the plain strings "suscription" and "country", which are not constants.
     */
    public static final String SUSCRIPTION_USERSUSCRIPTION_RELATIONSHIP_NAME = "userSuscription";
    public static final String SUSCRIPTION_COUNTRY_RELATIONSHIP_NAME = "country";


    /**
     * Both relationship fields stay null until initRelationships runs, and their getters below
     * return whatever is stored at that moment.
     */
    protected TableRelationship userSuscriptionRelationship;
    protected TableRelationship countryRelationship;


    /**
     * Only sets metadata on the inherited fields. No columns or relationships exist yet after
     * construction, because those come from initColumns and initRelationships.
     */
    public BaseSuscriptionTable () {
        super();
        this.name = SUSCRIPTION_TABLE_NAME;
        this.sqlTableName = SUSCRIPTION_SQL_TABLE_NAME;
        this.label = "Tipo de suscripción";
        // Sets the table's sync mode to TableSyncModeRead. Unlike the name and label, this value
        // comes from the framework enum rather than a constant in this class.
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }


    /**
     * Returns a fresh, empty Suscription on every call. Both cursor builders below obtain their
     * object here before filling it from a row.
     */
    @Override
    public Suscription createNewObject () {
        return new Suscription();
    }


    @Override
    public void initRelationships () {

        // One-to-many link: one Suscription row (primary-key side) to many UserSuscription rows
        // (foreign-key side). A UserSuscription row belongs to the Suscription whose oid equals
        // its columnSuscriptionId value.
        userSuscriptionRelationship = new TableRelationship();
        userSuscriptionRelationship.setForeignKeyTable (UserSuscriptionTable.getCurrent());
        userSuscriptionRelationship.setPrimaryKeyTable (SuscriptionTable.getCurrent());
        userSuscriptionRelationship.setName (SUSCRIPTION_USERSUSCRIPTION_RELATIONSHIP_NAME);
        userSuscriptionRelationship.setInverseName ("suscription");
        userSuscriptionRelationship.setType (TableRelationshipType.OneToMany);
        // No cascade is configured on either relationship; both use CascadeTypeNoAction.
        userSuscriptionRelationship.setCascadeType (CascadeType.CascadeTypeNoAction);
        // this.columnOid is read here, so initColumns must already have run. Otherwise a null
        // column is added as the primary key.
        userSuscriptionRelationship.addPrimaryKeyColumn (this.columnOid);
        // The cast assumes database is a BaseRalbeVikDatabase. Any other database type throws
        // ClassCastException here.
        userSuscriptionRelationship.addForeignKeyColumn (((BaseRalbeVikDatabase)database).userSuscriptionTable.columnSuscriptionId);

        // Registers the finished relationship with the inherited table state. It is fully
        // configured before it is added.
        addRelationship (userSuscriptionRelationship);

        // Many-to-one link, oriented the opposite way from the first. Suscription is now the
        // foreign-key side and Country the primary-key side, because each subscription row holds
        // one country_id.
        countryRelationship = new TableRelationship();
        countryRelationship.setForeignKeyTable (SuscriptionTable.getCurrent());
        countryRelationship.setPrimaryKeyTable (CountryTable.getCurrent());
        countryRelationship.setName (SUSCRIPTION_COUNTRY_RELATIONSHIP_NAME);
        countryRelationship.setInverseName ("country");
        countryRelationship.setType (TableRelationshipType.ManyToOne);
        countryRelationship.setCascadeType (CascadeType.CascadeTypeNoAction);
        // Same cast as above: database must be a BaseRalbeVikDatabase.
        countryRelationship.addPrimaryKeyColumn (((BaseRalbeVikDatabase)database).countryTable.columnOid);
        // columnCountryId also comes from initColumns. If that method has not run yet, this adds a
        // null foreign-key column.
        countryRelationship.addForeignKeyColumn (this.columnCountryId);

        addRelationship (countryRelationship);

    }


    /**
     * Returns null until initRelationships has run. getCountryRelationship below behaves the same
     * way.
     */
    public TableRelationship getUserSuscriptionRelationship () {
        return userSuscriptionRelationship;
    }
    public TableRelationship getCountryRelationship () {
        return countryRelationship;
    }


    /**
     * Every block follows the same recipe: SQL name, property name, label, framework type, type
     * string, SQLite type, key, null and autoincrement flags, then addColumn. Columns are
     * registered in the order written here, starting with oid and ending with sin_version.
     */
    @Override
    public void initColumns() {

            // oid is the only column flagged as a primary key, the only one declared non-nullable
            // and the only one with autoincrement set to true.
            columnOid = new DatabaseColumn();
            columnOid.setSqlName (SUSCRIPTION_SQL_COLUMN_OID);
            columnOid.setPropertyName (SUSCRIPTION_PROPERTY_OID);
            columnOid.setLabel ("Oid");
            columnOid.setDbType (DatabaseColumnType.PKInteger);
            columnOid.setDbTypeString ("PKINT");
            columnOid.setSqliteType (SqliteDatabaseColumnType.Integer);
            columnOid.setPk (true);
            columnOid.setNullable (false);
            columnOid.setAutoincrement (true);
            this.addColumn (this.columnOid);


        columnName = new DatabaseColumn();
        columnName.setSqlName (SUSCRIPTION_SQL_COLUMN_NAME);
        columnName.setPropertyName (SUSCRIPTION_PROPERTY_NAME);
        columnName.setLabel ("Nombre");
        columnName.setDbType (DatabaseColumnType.Varchar);
        columnName.setDbTypeString ("VARCHAR");
        columnName.setSqliteType (SqliteDatabaseColumnType.Varchar);
        columnName.setPk (false);
        columnName.setAutoincrement (false);
        columnName.setNullable (true);
        columnName.setAutoincrement (false);
        this.addColumn (this.columnName);


        columnSkuAndroid = new DatabaseColumn();
        columnSkuAndroid.setSqlName (SUSCRIPTION_SQL_COLUMN_SKU_ANDROID);
        columnSkuAndroid.setPropertyName (SUSCRIPTION_PROPERTY_SKU_ANDROID);
        columnSkuAndroid.setLabel ("Sku android");
        columnSkuAndroid.setDbType (DatabaseColumnType.Varchar);
        columnSkuAndroid.setDbTypeString ("VARCHAR");
        columnSkuAndroid.setSqliteType (SqliteDatabaseColumnType.Varchar);
        columnSkuAndroid.setPk (false);
        columnSkuAndroid.setAutoincrement (false);
        columnSkuAndroid.setNullable (true);
        columnSkuAndroid.setAutoincrement (false);
        this.addColumn (this.columnSkuAndroid);


        columnSkuIos = new DatabaseColumn();
        columnSkuIos.setSqlName (SUSCRIPTION_SQL_COLUMN_SKU_IOS);
        columnSkuIos.setPropertyName (SUSCRIPTION_PROPERTY_SKU_IOS);
        columnSkuIos.setLabel ("Sku ios");
        columnSkuIos.setDbType (DatabaseColumnType.Varchar);
        columnSkuIos.setDbTypeString ("VARCHAR");
        columnSkuIos.setSqliteType (SqliteDatabaseColumnType.Varchar);
        columnSkuIos.setPk (false);
        columnSkuIos.setAutoincrement (false);
        columnSkuIos.setNullable (true);
        columnSkuIos.setAutoincrement (false);
        this.addColumn (this.columnSkuIos);


        columnDescripcion = new DatabaseColumn();
        columnDescripcion.setSqlName (SUSCRIPTION_SQL_COLUMN_DESCRIPCION);
        columnDescripcion.setPropertyName (SUSCRIPTION_PROPERTY_DESCRIPCION);
        columnDescripcion.setLabel ("Descripcion");
        columnDescripcion.setDbType (DatabaseColumnType.Varchar);
        columnDescripcion.setDbTypeString ("VARCHAR");
        columnDescripcion.setSqliteType (SqliteDatabaseColumnType.Varchar);
        columnDescripcion.setPk (false);
        columnDescripcion.setAutoincrement (false);
        columnDescripcion.setNullable (true);
        columnDescripcion.setAutoincrement (false);
        this.addColumn (this.columnDescripcion);


        // country_id borrows the PKInteger type and PKINT type string from oid but keeps pk false.
        // So it carries the key's type without being a key of this table.
        columnCountryId = new DatabaseColumn();
        columnCountryId.setSqlName (SUSCRIPTION_SQL_COLUMN_COUNTRY_ID);
        columnCountryId.setPropertyName (SUSCRIPTION_PROPERTY_COUNTRY_ID);
        columnCountryId.setLabel ("País");
        columnCountryId.setDbType (DatabaseColumnType.PKInteger);
        columnCountryId.setDbTypeString ("PKINT");
        columnCountryId.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnCountryId.setPk (false);
        columnCountryId.setAutoincrement (false);
        columnCountryId.setNullable (true);
        columnCountryId.setAutoincrement (false);
        this.addColumn (this.columnCountryId);


        // Price is the only column declared as DOUBLE. All other numeric columns use INTEGER or
        // PKInteger.
        columnPrice = new DatabaseColumn();
        columnPrice.setSqlName (SUSCRIPTION_SQL_COLUMN_PRICE);
        columnPrice.setPropertyName (SUSCRIPTION_PROPERTY_PRICE);
        columnPrice.setLabel ("Precio");
        columnPrice.setDbType (DatabaseColumnType.Double);
        columnPrice.setDbTypeString ("DOUBLE");
        columnPrice.setSqliteType (SqliteDatabaseColumnType.Double);
        columnPrice.setPk (false);
        columnPrice.setAutoincrement (false);
        columnPrice.setNullable (true);
        columnPrice.setAutoincrement (false);
        this.addColumn (this.columnPrice);


        columnDuration = new DatabaseColumn();
        columnDuration.setSqlName (SUSCRIPTION_SQL_COLUMN_DURATION);
        columnDuration.setPropertyName (SUSCRIPTION_PROPERTY_DURATION);
        columnDuration.setLabel ("Duración (dias)");
        columnDuration.setDbType (DatabaseColumnType.Integer);
        columnDuration.setDbTypeString ("INTEGER");
        columnDuration.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnDuration.setPk (false);
        columnDuration.setAutoincrement (false);
        columnDuration.setNullable (true);
        columnDuration.setAutoincrement (false);
        this.addColumn (this.columnDuration);


        columnVisible = new DatabaseColumn();
        columnVisible.setSqlName (SUSCRIPTION_SQL_COLUMN_VISIBLE);
        columnVisible.setPropertyName (SUSCRIPTION_PROPERTY_VISIBLE);
        columnVisible.setLabel ("Visible");
        columnVisible.setDbType (DatabaseColumnType.Boolean);
        columnVisible.setDbTypeString ("BOOLEAN");
        columnVisible.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnVisible.setPk (false);
        columnVisible.setAutoincrement (false);
        columnVisible.setNullable (true);
        columnVisible.setAutoincrement (false);
        this.addColumn (this.columnVisible);


        columnNumMaxLaws = new DatabaseColumn();
        columnNumMaxLaws.setSqlName (SUSCRIPTION_SQL_COLUMN_NUM_MAX_LAWS);
        columnNumMaxLaws.setPropertyName (SUSCRIPTION_PROPERTY_NUM_MAX_LAWS);
        columnNumMaxLaws.setLabel ("Número max descargas de leyes");
        columnNumMaxLaws.setDbType (DatabaseColumnType.Integer);
        columnNumMaxLaws.setDbTypeString ("INTEGER");
        columnNumMaxLaws.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnNumMaxLaws.setPk (false);
        columnNumMaxLaws.setAutoincrement (false);
        columnNumMaxLaws.setNullable (true);
        columnNumMaxLaws.setAutoincrement (false);
        this.addColumn (this.columnNumMaxLaws);


        columnNumMaxJudisprudence = new DatabaseColumn();
        columnNumMaxJudisprudence.setSqlName (SUSCRIPTION_SQL_COLUMN_NUM_MAX_JUDISPRUDENCE);
        columnNumMaxJudisprudence.setPropertyName (SUSCRIPTION_PROPERTY_NUM_MAX_JUDISPRUDENCE);
        columnNumMaxJudisprudence.setLabel ("Número max de judisprudencia");
        columnNumMaxJudisprudence.setDbType (DatabaseColumnType.Integer);
        columnNumMaxJudisprudence.setDbTypeString ("INTEGER");
        columnNumMaxJudisprudence.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnNumMaxJudisprudence.setPk (false);
        columnNumMaxJudisprudence.setAutoincrement (false);
        columnNumMaxJudisprudence.setNullable (true);
        columnNumMaxJudisprudence.setAutoincrement (false);
        this.addColumn (this.columnNumMaxJudisprudence);


        columnNumMaxForms = new DatabaseColumn();
        columnNumMaxForms.setSqlName (SUSCRIPTION_SQL_COLUMN_NUM_MAX_FORMS);
        columnNumMaxForms.setPropertyName (SUSCRIPTION_PROPERTY_NUM_MAX_FORMS);
        columnNumMaxForms.setLabel ("Número max de formularios");
        columnNumMaxForms.setDbType (DatabaseColumnType.Integer);
        columnNumMaxForms.setDbTypeString ("INTEGER");
        columnNumMaxForms.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnNumMaxForms.setPk (false);
        columnNumMaxForms.setAutoincrement (false);
        columnNumMaxForms.setNullable (true);
        columnNumMaxForms.setAutoincrement (false);
        this.addColumn (this.columnNumMaxForms);


        columnNumMaxContacts = new DatabaseColumn();
        columnNumMaxContacts.setSqlName (SUSCRIPTION_SQL_COLUMN_NUM_MAX_CONTACTS);
        columnNumMaxContacts.setPropertyName (SUSCRIPTION_PROPERTY_NUM_MAX_CONTACTS);
        columnNumMaxContacts.setLabel ("Número max contactos");
        columnNumMaxContacts.setDbType (DatabaseColumnType.Integer);
        columnNumMaxContacts.setDbTypeString ("INTEGER");
        columnNumMaxContacts.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnNumMaxContacts.setPk (false);
        columnNumMaxContacts.setAutoincrement (false);
        columnNumMaxContacts.setNullable (true);
        columnNumMaxContacts.setAutoincrement (false);
        this.addColumn (this.columnNumMaxContacts);


        columnNumMaxAsuntos = new DatabaseColumn();
        columnNumMaxAsuntos.setSqlName (SUSCRIPTION_SQL_COLUMN_NUM_MAX_ASUNTOS);
        columnNumMaxAsuntos.setPropertyName (SUSCRIPTION_PROPERTY_NUM_MAX_ASUNTOS);
        columnNumMaxAsuntos.setLabel ("Número max asuntos");
        columnNumMaxAsuntos.setDbType (DatabaseColumnType.Integer);
        columnNumMaxAsuntos.setDbTypeString ("INTEGER");
        columnNumMaxAsuntos.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnNumMaxAsuntos.setPk (false);
        columnNumMaxAsuntos.setAutoincrement (false);
        columnNumMaxAsuntos.setNullable (true);
        columnNumMaxAsuntos.setAutoincrement (false);
        this.addColumn (this.columnNumMaxAsuntos);


        columnNumMaxStorage = new DatabaseColumn();
        columnNumMaxStorage.setSqlName (SUSCRIPTION_SQL_COLUMN_NUM_MAX_STORAGE);
        columnNumMaxStorage.setPropertyName (SUSCRIPTION_PROPERTY_NUM_MAX_STORAGE);
        columnNumMaxStorage.setLabel ("Número max de almacenaje");
        columnNumMaxStorage.setDbType (DatabaseColumnType.Integer);
        columnNumMaxStorage.setDbTypeString ("INTEGER");
        columnNumMaxStorage.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnNumMaxStorage.setPk (false);
        columnNumMaxStorage.setAutoincrement (false);
        columnNumMaxStorage.setNullable (true);
        columnNumMaxStorage.setAutoincrement (false);
        this.addColumn (this.columnNumMaxStorage);


        columnAccAdvancedSearcher = new DatabaseColumn();
        columnAccAdvancedSearcher.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_ADVANCED_SEARCHER);
        columnAccAdvancedSearcher.setPropertyName (SUSCRIPTION_PROPERTY_ACC_ADVANCED_SEARCHER);
        columnAccAdvancedSearcher.setLabel ("Acceso a funcionalidad del buscador avanzado");
        columnAccAdvancedSearcher.setDbType (DatabaseColumnType.Boolean);
        columnAccAdvancedSearcher.setDbTypeString ("BOOLEAN");
        columnAccAdvancedSearcher.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccAdvancedSearcher.setPk (false);
        columnAccAdvancedSearcher.setAutoincrement (false);
        columnAccAdvancedSearcher.setNullable (true);
        columnAccAdvancedSearcher.setAutoincrement (false);
        this.addColumn (this.columnAccAdvancedSearcher);


        columnAccForms = new DatabaseColumn();
        columnAccForms.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_FORMS);
        columnAccForms.setPropertyName (SUSCRIPTION_PROPERTY_ACC_FORMS);
        columnAccForms.setLabel ("Acceso a formularios");
        columnAccForms.setDbType (DatabaseColumnType.Boolean);
        columnAccForms.setDbTypeString ("BOOLEAN");
        columnAccForms.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccForms.setPk (false);
        columnAccForms.setAutoincrement (false);
        columnAccForms.setNullable (true);
        columnAccForms.setAutoincrement (false);
        this.addColumn (this.columnAccForms);


        columnAccJurisprudencia = new DatabaseColumn();
        columnAccJurisprudencia.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_JURISPRUDENCIA);
        columnAccJurisprudencia.setPropertyName (SUSCRIPTION_PROPERTY_ACC_JURISPRUDENCIA);
        columnAccJurisprudencia.setLabel ("Acceso a jurisprudencia");
        columnAccJurisprudencia.setDbType (DatabaseColumnType.Boolean);
        columnAccJurisprudencia.setDbTypeString ("BOOLEAN");
        columnAccJurisprudencia.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccJurisprudencia.setPk (false);
        columnAccJurisprudencia.setAutoincrement (false);
        columnAccJurisprudencia.setNullable (true);
        columnAccJurisprudencia.setAutoincrement (false);
        this.addColumn (this.columnAccJurisprudencia);


        columnAccContacts = new DatabaseColumn();
        columnAccContacts.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_CONTACTS);
        columnAccContacts.setPropertyName (SUSCRIPTION_PROPERTY_ACC_CONTACTS);
        columnAccContacts.setLabel ("Acceso a funcionalidad de contactos");
        columnAccContacts.setDbType (DatabaseColumnType.Boolean);
        columnAccContacts.setDbTypeString ("BOOLEAN");
        columnAccContacts.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccContacts.setPk (false);
        columnAccContacts.setAutoincrement (false);
        columnAccContacts.setNullable (true);
        columnAccContacts.setAutoincrement (false);
        this.addColumn (this.columnAccContacts);


        columnAccAgenda = new DatabaseColumn();
        columnAccAgenda.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_AGENDA);
        columnAccAgenda.setPropertyName (SUSCRIPTION_PROPERTY_ACC_AGENDA);
        columnAccAgenda.setLabel ("Acceso a agenda");
        columnAccAgenda.setDbType (DatabaseColumnType.Boolean);
        columnAccAgenda.setDbTypeString ("BOOLEAN");
        columnAccAgenda.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccAgenda.setPk (false);
        columnAccAgenda.setAutoincrement (false);
        columnAccAgenda.setNullable (true);
        columnAccAgenda.setAutoincrement (false);
        this.addColumn (this.columnAccAgenda);


        columnAccAsuntos = new DatabaseColumn();
        columnAccAsuntos.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_ASUNTOS);
        columnAccAsuntos.setPropertyName (SUSCRIPTION_PROPERTY_ACC_ASUNTOS);
        columnAccAsuntos.setLabel ("Acceso a  asuntos");
        columnAccAsuntos.setDbType (DatabaseColumnType.Boolean);
        columnAccAsuntos.setDbTypeString ("BOOLEAN");
        columnAccAsuntos.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccAsuntos.setPk (false);
        columnAccAsuntos.setAutoincrement (false);
        columnAccAsuntos.setNullable (true);
        columnAccAsuntos.setAutoincrement (false);
        this.addColumn (this.columnAccAsuntos);


        columnAccHighlight = new DatabaseColumn();
        columnAccHighlight.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_HIGHLIGHT);
        columnAccHighlight.setPropertyName (SUSCRIPTION_PROPERTY_ACC_HIGHLIGHT);
        columnAccHighlight.setLabel ("Acceso a funcionalidad del subrayado");
        columnAccHighlight.setDbType (DatabaseColumnType.Boolean);
        columnAccHighlight.setDbTypeString ("BOOLEAN");
        columnAccHighlight.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccHighlight.setPk (false);
        columnAccHighlight.setAutoincrement (false);
        columnAccHighlight.setNullable (true);
        columnAccHighlight.setAutoincrement (false);
        this.addColumn (this.columnAccHighlight);


        columnAccNotes = new DatabaseColumn();
        columnAccNotes.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_NOTES);
        columnAccNotes.setPropertyName (SUSCRIPTION_PROPERTY_ACC_NOTES);
        columnAccNotes.setLabel ("Acceso a funcionalidad de notas");
        columnAccNotes.setDbType (DatabaseColumnType.Boolean);
        columnAccNotes.setDbTypeString ("BOOLEAN");
        columnAccNotes.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccNotes.setPk (false);
        columnAccNotes.setAutoincrement (false);
        columnAccNotes.setNullable (true);
        columnAccNotes.setAutoincrement (false);
        this.addColumn (this.columnAccNotes);


        columnAccActuaciones = new DatabaseColumn();
        columnAccActuaciones.setSqlName (SUSCRIPTION_SQL_COLUMN_ACC_ACTUACIONES);
        columnAccActuaciones.setPropertyName (SUSCRIPTION_PROPERTY_ACC_ACTUACIONES);
        columnAccActuaciones.setLabel ("Acceso a actuaciones");
        columnAccActuaciones.setDbType (DatabaseColumnType.Boolean);
        columnAccActuaciones.setDbTypeString ("BOOLEAN");
        columnAccActuaciones.setSqliteType (SqliteDatabaseColumnType.Bool);
        columnAccActuaciones.setPk (false);
        columnAccActuaciones.setAutoincrement (false);
        columnAccActuaciones.setNullable (true);
        columnAccActuaciones.setAutoincrement (false);
        this.addColumn (this.columnAccActuaciones);


        // Status uses the Char type, and its type string is STATUS rather than a SQL type name.
        // The audit columns below follow the same pattern, using USER_ALTA, USER_MOD, USER_BAJA,
        // CREATION_DATE, MODIFICATION_DATE, DELETION_DATE and VERSION.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName (SUSCRIPTION_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName (SUSCRIPTION_PROPERTY_STATUS);
        columnStatus.setLabel ("Status");
        columnStatus.setDbType (DatabaseColumnType.Char);
        columnStatus.setDbTypeString ("STATUS");
        columnStatus.setSqliteType (SqliteDatabaseColumnType.Char);
        columnStatus.setPk (false);
        columnStatus.setAutoincrement (false);
        columnStatus.setNullable (true);
        columnStatus.setAutoincrement (false);
        this.addColumn (this.columnStatus);


        // Audit user columns are typed PKInteger and stored as SQLite Integer. Each is nullable
        // and not a key.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName (SUSCRIPTION_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName (SUSCRIPTION_PROPERTY_USERALTA);
        columnUseralta.setLabel ("Useralta");
        columnUseralta.setDbType (DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString ("USER_ALTA");
        columnUseralta.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk (false);
        columnUseralta.setAutoincrement (false);
        columnUseralta.setNullable (true);
        columnUseralta.setAutoincrement (false);
        this.addColumn (this.columnUseralta);


        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName (SUSCRIPTION_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName (SUSCRIPTION_PROPERTY_USERMOD);
        columnUsermod.setLabel ("Usermod");
        columnUsermod.setDbType (DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString ("USER_MOD");
        columnUsermod.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk (false);
        columnUsermod.setAutoincrement (false);
        columnUsermod.setNullable (true);
        columnUsermod.setAutoincrement (false);
        this.addColumn (this.columnUsermod);


        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName (SUSCRIPTION_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName (SUSCRIPTION_PROPERTY_USERBAJA);
        columnUserbaja.setLabel ("Userbaja");
        columnUserbaja.setDbType (DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString ("USER_BAJA");
        columnUserbaja.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk (false);
        columnUserbaja.setAutoincrement (false);
        columnUserbaja.setNullable (true);
        columnUserbaja.setAutoincrement (false);
        this.addColumn (this.columnUserbaja);


        // Audit dates are declared INTEGER in both the framework and SQLite type.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName (SUSCRIPTION_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName (SUSCRIPTION_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel ("Fechaalta");
        columnFechaalta.setDbType (DatabaseColumnType.Integer);
        columnFechaalta.setDbTypeString ("CREATION_DATE");
        columnFechaalta.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk (false);
        columnFechaalta.setAutoincrement (false);
        columnFechaalta.setNullable (true);
        columnFechaalta.setAutoincrement (false);
        this.addColumn (this.columnFechaalta);


        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName (SUSCRIPTION_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName (SUSCRIPTION_PROPERTY_FECHAMOD);
        columnFechamod.setLabel ("Fechamod");
        columnFechamod.setDbType (DatabaseColumnType.Integer);
        columnFechamod.setDbTypeString ("MODIFICATION_DATE");
        columnFechamod.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk (false);
        columnFechamod.setAutoincrement (false);
        columnFechamod.setNullable (true);
        columnFechamod.setAutoincrement (false);
        this.addColumn (this.columnFechamod);


        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName (SUSCRIPTION_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName (SUSCRIPTION_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel ("Fechabaja");
        columnFechabaja.setDbType (DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString ("DELETION_DATE");
        columnFechabaja.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk (false);
        columnFechabaja.setAutoincrement (false);
        columnFechabaja.setNullable (true);
        columnFechabaja.setAutoincrement (false);
        this.addColumn (this.columnFechabaja);


        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName (SUSCRIPTION_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName (SUSCRIPTION_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel ("Sin_version");
        columnSinVersion.setDbType (DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString ("VERSION");
        columnSinVersion.setSqliteType (SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk (false);
        columnSinVersion.setAutoincrement (false);
        columnSinVersion.setNullable (true);
        columnSinVersion.setAutoincrement (false);
        this.addColumn (this.columnSinVersion);

        // Hands the audit and status columns to the inherited special-purpose fields. This has to
        // come after the blocks above; run earlier, each of these fields would receive null.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;

    }


    /**
     * Returns null when cursorHasPrimaryKeyAndAlias(cursor) is false, and otherwise a new object
     * filled from the cursor's current row. Callers that collect results can therefore receive
     * null entries.
     */
    @Override
    public Suscription buildObjectFromNativeQueryCursor (Cursor cursor) {
        Suscription object = null;
        if (cursorHasPrimaryKeyAndAlias (cursor)) {
            object = createNewObject();
            fillObjectWithNativeQueryCursor (object, cursor);
        }
        return object;
    }


    /**
     * Same as the method above, except the alias is passed to both the check and the fill step. A
     * false check yields null instead of an object.
     */
    @Override
    public  Suscription buildObjectFromNativeQueryCursorAndAlias (Cursor cursor, String alias) {

        Suscription object = null;
        if (cursorHasPrimaryKeyAndAlias (cursor, alias)) {
            object = createNewObject();
            fillObjectWithNativeQueryCursor (object, cursor, alias);
        }
        return object;
    }


    /**
     * Returns the first non-deleted row whose given column equals value, or null. The column's SQL
     * name is inserted into the SQL text, while the value is bound as a parameter. For example,
     * columnName with "Basic" gives "SELECT * FROM suscription WHERE name = ? AND status != 'D' "
     * plus getOrderByPart(), bound to "Basic", assuming getStatusColumn returns the status column.
     * value must be non-null because toString is called on it.
     */
    public Suscription findOneWithColumn (DatabaseColumn column, Object value) {

        Suscription result = null;
        // Rows with status "D" are deleted and skipped
        String nativeSql = String.format ("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName (), getStatusColumn().getSqlName (), "D", getOrderByPart ());

        // The value is always bound as a String from toString(), so an Integer 3 is sent as "3".
        Cursor cursor = database.executeSelect (nativeSql, new String[] {value.toString()});
        try {
            // Only the first row is read. Which row that is depends on the ORDER BY text from
            // getOrderByPart(). An empty result leaves result null.
            boolean ok = cursor.moveToNext();
            if (ok) {
                // Even when a row exists, result can still be null if
                // buildObjectFromNativeQueryCursor rejects the row.
                result = buildObjectFromNativeQueryCursor (cursor);
            }
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }


    /**
     * Runs the same filtered query as findOneWithColumn but collects every matching row. It
     * returns an empty list when nothing matches and null when reading any row throws.
     */
    public ArrayList<Suscription> findWithColumn (DatabaseColumn column, Object value) {

        ArrayList<Suscription> results = new ArrayList();
        String nativeSql = String.format ("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName (), getStatusColumn().getSqlName (), "D", getOrderByPart());

        Cursor cursor = database.executeSelect (nativeSql, new String[] {value.toString()});
        try {
            while (cursor.moveToNext()) {
                // The builder's result is added without a check, so a row it rejects becomes a
                // null element in the list.
                results.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            // Returning null here discards any rows already collected. The finally block below
            // still runs and closes the cursor.
            return null;
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }


    /**
     * Runs the caller's SQL exactly as given, with no bound parameters and no status filter. Rows
     * with status "D" come back unless the SQL itself excludes them. Results are built row by row,
     * like findWithColumn, including null elements.
     */
    public ArrayList<Suscription> findWithNativeSql(String nativeSql) {

        ArrayList<Suscription> results = new ArrayList();
        // The caller owns the SQL text. This method adds nothing to it before executing.
        Cursor cursor = database.executeSelect (nativeSql);
        try {
            while (cursor.moveToNext()) {
                results.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            // As in findWithColumn, any exception while iterating yields null rather than a
            // partial list.
            return null;
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }


    /**
     * Finds the Suscription objects matching the criteria
     *
     * @param criteria   Criteria for the search
     * @return          Result object list
     */
    public ArrayList<Suscription> findWithCriteria(Criteria criteria) {

        // Starts with an empty list that the inherited fill call appends to. Matching rows, their
        // order and any filtering of deleted rows all come from the criteria and
        // fillArrayObjectsWithCriteria.
        ArrayList<Suscription> objects =  new ArrayList();

        fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }


    /**
     * Finds the Suscription objects matching the criteria, loading them lazily.
     *
     * @param criteria   Criteria for the search
     * @return          Result object list
     */
    public MDFCriteriaLazyArrayList<Suscription> findWithCriteriaLazy(Criteria criteria) {

        // Only wraps the criteria together with this table. No rows are read in this method; the
        // list itself uses the criteria and table when it loads them.
        MDFCriteriaLazyArrayList<Suscription> results = new MDFCriteriaLazyArrayList<Suscription>(criteria, this);
        return results;
    }


    /**
     * Finds all Suscription objects
     *
     * @return          Result object instances
     */
    public ArrayList<Suscription> findAll() {

        ArrayList<Suscription> objects = new ArrayList();
        // The Criteria is built from this table alone, and no conditions are added here. Which
        // rows are returned is decided by fillArrayObjectsWithCriteria.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, objects);

        return objects;
    }


    /**
     * Finds the first Suscription object matching the criteria
     *
     * @param criteria criteria
     * @return          Result object instance or null if it doesn't exist
     */
    public Suscription findOneWithCriteria(Criteria criteria) {

        // Loads every match into a list before picking one. With three matches, the first is
        // returned and the other two are built and then dropped.
        ArrayList<Suscription> objects = new ArrayList();
        fillArrayObjectsWithCriteria(criteria, objects);

        // An empty result gives null. Otherwise the element at index 0 is returned, in the order
        // fillArrayObjectsWithCriteria produced.
        return (objects.size() > 0 ? objects.get (0) : null);
    }




}
