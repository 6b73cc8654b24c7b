/*
 * Describes the user_law_purchase SQLite table to the mdf mapping layer and provides typed lookups
 * that turn its rows into UserLawPurchase objects. The constructor fixes the table's names, label
 * and sync mode. initColumns builds one DatabaseColumn per field and hands the version, audit-date
 * and status columns to the base table. initRelationships then links law_id and user_id to the
 * primary keys of the law and user tables, so columns must exist before relationships are wired.
 * Lookups either build SQL from the column SQL names, skipping rows whose status is 'D', or pass a
 * Criteria to base-table helpers.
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
 * Clase base Table asociada a la tabla user_law_purchase.
 * Metadata de la tabla UserLawPurchase.
 */
public abstract class BaseUserLawPurchaseTable extends BaseTable {

    // table
    public static final String USERLAWPURCHASE_TABLE_NAME = "UserLawPurchase";
    /**
     * sqlTableName is what the hand-built queries below put after FROM; the logical name is a
     * separate value and is not used in SQL here.
     */
    public static final String USERLAWPURCHASE_SQL_TABLE_NAME = "user_law_purchase";


    // properties
    public static final String USERLAWPURCHASE_PROPERTY_OID = "oid";
    public static final String USERLAWPURCHASE_PROPERTY_LAW_ID = "law_id";
    public static final String USERLAWPURCHASE_PROPERTY_USER_ID = "user_id";
    public static final String USERLAWPURCHASE_PROPERTY_IOS_TRANSACTION_IDENTIFIER = "ios_transaction_identifier";
    public static final String USERLAWPURCHASE_PROPERTY_IOS_TRANSACTION_RECEIPT = "ios_transaction_receipt";
    public static final String USERLAWPURCHASE_PROPERTY_IOS_TRANSACTION_DATE = "ios_transaction_date";
    public static final String USERLAWPURCHASE_PROPERTY_ANDROID_ORDER_ID = "android_order_id";
    public static final String USERLAWPURCHASE_PROPERTY_ANDROID_TOKEN = "android_token";
    public static final String USERLAWPURCHASE_PROPERTY_ANDROID_JSON = "android_json";
    public static final String USERLAWPURCHASE_PROPERTY_STATUS = "status";
    public static final String USERLAWPURCHASE_PROPERTY_USERALTA = "useralta";
    public static final String USERLAWPURCHASE_PROPERTY_USERMOD = "usermod";
    public static final String USERLAWPURCHASE_PROPERTY_USERBAJA = "userbaja";
    public static final String USERLAWPURCHASE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String USERLAWPURCHASE_PROPERTY_FECHAMOD = "fechamod";
    public static final String USERLAWPURCHASE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String USERLAWPURCHASE_PROPERTY_SIN_VERSION = "sin_version";


    // columns
    public static final String USERLAWPURCHASE_SQL_COLUMN_OID = "id";
    /**
     * Each SQL column name is paired with the property name of the same field in initColumns. They
     * are identical for every field except the key, whose property is oid while its column is id,
     * so hand-written SQL must use id.
     */
    public static final String USERLAWPURCHASE_SQL_COLUMN_LAW_ID = "law_id";
    public static final String USERLAWPURCHASE_SQL_COLUMN_USER_ID = "user_id";
    public static final String USERLAWPURCHASE_SQL_COLUMN_IOS_TRANSACTION_IDENTIFIER = "ios_transaction_identifier";
    public static final String USERLAWPURCHASE_SQL_COLUMN_IOS_TRANSACTION_RECEIPT = "ios_transaction_receipt";
    public static final String USERLAWPURCHASE_SQL_COLUMN_IOS_TRANSACTION_DATE = "ios_transaction_date";
    public static final String USERLAWPURCHASE_SQL_COLUMN_ANDROID_ORDER_ID = "android_order_id";
    public static final String USERLAWPURCHASE_SQL_COLUMN_ANDROID_TOKEN = "android_token";
    public static final String USERLAWPURCHASE_SQL_COLUMN_ANDROID_JSON = "android_json";
    public static final String USERLAWPURCHASE_SQL_COLUMN_STATUS = "status";
    public static final String USERLAWPURCHASE_SQL_COLUMN_USERALTA = "useralta";
    public static final String USERLAWPURCHASE_SQL_COLUMN_USERMOD = "usermod";
    public static final String USERLAWPURCHASE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String USERLAWPURCHASE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String USERLAWPURCHASE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String USERLAWPURCHASE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String USERLAWPURCHASE_SQL_COLUMN_SIN_VERSION = "sin_version";


    // relationships
    public static final String USERLAWPURCHASE_LAW_RELATIONSHIP_NAME = "law";
    /**
     * Each relationship uses the same string for both its name and its inverse name, as set in
     * initRelationships.
     */
    public static final String USERLAWPURCHASE_USER_RELATIONSHIP_NAME = "user";


    // columns
    public DatabaseColumn columnOid;
    /**
     * These column fields stay null until initColumns runs. Relationship wiring and the status
     * filter in the find methods both read them, so initColumns has to come first.
     */
    public DatabaseColumn columnLawId;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnIosTransactionIdentifier;
    public DatabaseColumn columnIosTransactionReceipt;
    public DatabaseColumn columnIosTransactionDate;
    public DatabaseColumn columnAndroidOrderId;
    public DatabaseColumn columnAndroidToken;
    public DatabaseColumn columnAndroidJson;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;


    // relationships
    protected TableRelationship lawRelationship;
    /**
     * Both relationships stay null until initRelationships runs, and their getters return null
     * before then.
     */
    protected TableRelationship userRelationship;



    /**
     * Constructor
     */
    public BaseUserLawPurchaseTable() {
        super();

        // The logical name and the SQL table name differ ("UserLawPurchase" versus
        // "user_law_purchase"). Code that writes raw SQL must use the latter.
        this.name = USERLAWPURCHASE_TABLE_NAME;
        this.sqlTableName = USERLAWPURCHASE_SQL_TABLE_NAME;
        this.label = "Ley comprada";
        // Marks the table as both readable and writable for the framework's synchronisation, as
        // opposed to a read-only mode.
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }



    /**
     * Devuelve una nueva instancia con de OBJECT CLASS BASE ASOCIADO: UserLawPurchase
     * @return objeto
     */
    @Override
    public UserLawPurchase createNewObject() {
        // Both cursor-building methods below call this factory, so a subclass that overrides it
        // changes the type they return. The new object is empty until a fill helper copies cursor
        // values into it.
        return new UserLawPurchase();
    }


    /**
     * Inicializamos todas las relaciones entre tablas
     */
    @Override
    public void initRelationships () {

        // relationship law
        lawRelationship = new TableRelationship();
        // This table holds the foreign key and the law table holds the primary key. ManyToOne
        // therefore lets many purchase rows point at the same law.
        lawRelationship.setForeignKeyTable(UserLawPurchaseTable.getCurrent());
        lawRelationship.setPrimaryKeyTable(LawTable.getCurrent());
        lawRelationship.setName(USERLAWPURCHASE_LAW_RELATIONSHIP_NAME);
        lawRelationship.setInverseName(USERLAWPURCHASE_LAW_RELATIONSHIP_NAME);
        lawRelationship.setType(TableRelationshipType.ManyToOne);
        // With the no-action cascade type, the relationship is declared without any cascading
        // behaviour towards the law table.
        lawRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // The database must be a BaseRalbeVikDatabase, or this cast throws ClassCastException.
        // lawTable.columnOid and this.columnLawId are only assigned in initColumns, so both
        // tables' columns must be initialised first, or null columns get registered.
        lawRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).lawTable.columnOid);
        lawRelationship.addForeignKeyColumn(this.columnLawId);
        this.addRelationship(lawRelationship);

        // relationship user
        userRelationship= new TableRelationship();
        // Same wiring as the law relationship. Here user_id on this table is matched to columnOid
        // of the user table taken from the same database cast.
        userRelationship.setForeignKeyTable(UserLawPurchaseTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(USERLAWPURCHASE_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName(USERLAWPURCHASE_USER_RELATIONSHIP_NAME);
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(this.columnUserId);
        this.addRelationship(userRelationship);
    }


    /**
     * Relación: Ley
     * @return relación con ley
     */
    public TableRelationship getLawRelationship () {
        return lawRelationship;
    }


    /**
     * Relación: User
     * @return relación con usuario
     */
    public TableRelationship getUserRelationship () {
        return userRelationship;
    }


    /**
     * Inicializamos todas las columnas de la tabla
     */
    @Override
    public void initColumns() {

        // oid
        columnOid = new DatabaseColumn();
        // The key is exposed as property "oid" but stored in SQL column "id". This is the only
        // field whose two names differ.
        columnOid.setSqlName(USERLAWPURCHASE_SQL_COLUMN_OID);
        columnOid.setPropertyName(USERLAWPURCHASE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        // The only column marked as primary key, and it is both non-nullable and autoincrement.
        // New rows therefore get their id from SQLite rather than from the object.
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        // law_id
        columnLawId = new DatabaseColumn();
        columnLawId.setSqlName(USERLAWPURCHASE_SQL_COLUMN_LAW_ID);
        columnLawId.setPropertyName(USERLAWPURCHASE_PROPERTY_LAW_ID);
        columnLawId.setLabel("Ley");
        // law_id shares the PKInteger type and integer storage of the key it references. It is not
        // itself a key and it is nullable, so a purchase row may exist without a law.
        columnLawId.setDbType(DatabaseColumnType.PKInteger);
        columnLawId.setDbTypeString("PKINT");
        columnLawId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnLawId.setPk(false);
        columnLawId.setAutoincrement(false);
        columnLawId.setNullable(true);
        columnLawId.setAutoincrement(false);
        this.addColumn(columnLawId);

        // user_id
        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(USERLAWPURCHASE_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(USERLAWPURCHASE_PROPERTY_USER_ID);
        columnUserId.setLabel("User");
        // user_id is set up the same way as law_id: key-typed integer storage, not a primary key,
        // and nullable.
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        this.addColumn(columnUserId);

        // ios_transaction_identifier
        columnIosTransactionIdentifier = new DatabaseColumn();
        // The iOS and Android purchase fields are all nullable text, except the date. A row can
        // therefore carry the data of one store and leave the other store's columns empty.
        columnIosTransactionIdentifier.setSqlName(USERLAWPURCHASE_SQL_COLUMN_IOS_TRANSACTION_IDENTIFIER);
        columnIosTransactionIdentifier.setPropertyName(USERLAWPURCHASE_PROPERTY_IOS_TRANSACTION_IDENTIFIER);
        columnIosTransactionIdentifier.setLabel("iOS Transaction identifier");
        columnIosTransactionIdentifier.setDbType(DatabaseColumnType.Text);
        columnIosTransactionIdentifier.setDbTypeString("TEXT");
        columnIosTransactionIdentifier.setSqliteType(SqliteDatabaseColumnType.Text);
        columnIosTransactionIdentifier.setPk(false);
        columnIosTransactionIdentifier.setAutoincrement(false);
        columnIosTransactionIdentifier.setNullable(true);
        columnIosTransactionIdentifier.setAutoincrement(false);
        this.addColumn(columnIosTransactionIdentifier);

        // ios_transaction_receipt
        columnIosTransactionReceipt = new DatabaseColumn();
        columnIosTransactionReceipt.setSqlName(USERLAWPURCHASE_SQL_COLUMN_IOS_TRANSACTION_RECEIPT);
        columnIosTransactionReceipt.setPropertyName(USERLAWPURCHASE_PROPERTY_IOS_TRANSACTION_RECEIPT);
        columnIosTransactionReceipt.setLabel("iOS Transaction receipt");
        columnIosTransactionReceipt.setDbType(DatabaseColumnType.Text);
        columnIosTransactionReceipt.setDbTypeString("TEXT");
        columnIosTransactionReceipt.setSqliteType(SqliteDatabaseColumnType.Text);
        columnIosTransactionReceipt.setPk(false);
        columnIosTransactionReceipt.setAutoincrement(false);
        columnIosTransactionReceipt.setNullable(true);
        columnIosTransactionReceipt.setAutoincrement(false);
        this.addColumn(columnIosTransactionReceipt);

        // ios_transaction_date
        columnIosTransactionDate = new DatabaseColumn();
        columnIosTransactionDate.setSqlName(USERLAWPURCHASE_SQL_COLUMN_IOS_TRANSACTION_DATE);
        columnIosTransactionDate.setPropertyName(USERLAWPURCHASE_PROPERTY_IOS_TRANSACTION_DATE);
        columnIosTransactionDate.setLabel("iOS Transaction date");
        // The iOS date is declared with the Date column type but stored as a SQLite integer, so
        // SQL comparisons on it work on numbers rather than date strings.
        columnIosTransactionDate.setDbType(DatabaseColumnType.Date);
        columnIosTransactionDate.setDbTypeString("DATE");
        columnIosTransactionDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnIosTransactionDate.setPk(false);
        columnIosTransactionDate.setAutoincrement(false);
        columnIosTransactionDate.setNullable(true);
        columnIosTransactionDate.setAutoincrement(false);
        this.addColumn(columnIosTransactionDate);

        // android_order_id
        columnAndroidOrderId = new DatabaseColumn();
        columnAndroidOrderId.setSqlName(USERLAWPURCHASE_SQL_COLUMN_ANDROID_ORDER_ID);
        columnAndroidOrderId.setPropertyName(USERLAWPURCHASE_PROPERTY_ANDROID_ORDER_ID);
        columnAndroidOrderId.setLabel("Android Order id");
        columnAndroidOrderId.setDbType(DatabaseColumnType.Text);
        columnAndroidOrderId.setDbTypeString("TEXT");
        columnAndroidOrderId.setSqliteType(SqliteDatabaseColumnType.Text);
        columnAndroidOrderId.setPk(false);
        columnAndroidOrderId.setAutoincrement(false);
        columnAndroidOrderId.setNullable(true);
        columnAndroidOrderId.setAutoincrement(false);
        this.addColumn(columnAndroidOrderId);

        // android_token
        columnAndroidToken = new DatabaseColumn();
        columnAndroidToken.setSqlName(USERLAWPURCHASE_SQL_COLUMN_ANDROID_TOKEN);
        columnAndroidToken.setPropertyName(USERLAWPURCHASE_PROPERTY_ANDROID_TOKEN);
        columnAndroidToken.setLabel("Android Token");
        columnAndroidToken.setDbType(DatabaseColumnType.Text);
        columnAndroidToken.setDbTypeString("TEXT");
        columnAndroidToken.setSqliteType(SqliteDatabaseColumnType.Text);
        columnAndroidToken.setPk(false);
        columnAndroidToken.setAutoincrement(false);
        columnAndroidToken.setNullable(true);
        columnAndroidToken.setAutoincrement(false);
        this.addColumn(columnAndroidToken);

        // android_json
        columnAndroidJson = new DatabaseColumn();
        columnAndroidJson.setSqlName(USERLAWPURCHASE_SQL_COLUMN_ANDROID_JSON);
        columnAndroidJson.setPropertyName(USERLAWPURCHASE_PROPERTY_ANDROID_JSON);
        columnAndroidJson.setLabel("Android JSON");
        columnAndroidJson.setDbType(DatabaseColumnType.Text);
        columnAndroidJson.setDbTypeString("TEXT");
        columnAndroidJson.setSqliteType(SqliteDatabaseColumnType.Text);
        columnAndroidJson.setPk(false);
        columnAndroidJson.setAutoincrement(false);
        columnAndroidJson.setNullable(true);
        columnAndroidJson.setAutoincrement(false);
        this.addColumn(columnAndroidJson);

        // status
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(USERLAWPURCHASE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(USERLAWPURCHASE_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        // A single-character column whose type string is STATUS. It is later registered as
        // statusColumn, and the column-based finders exclude rows where it equals 'D'.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        // useralta
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(USERLAWPURCHASE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(USERLAWPURCHASE_PROPERTY_USERALTA);
        columnUseralta.setLabel("Useralta");
        // The three audit-user columns (useralta, usermod, userbaja) are integers whose type
        // strings USER_ALTA, USER_MOD and USER_BAJA tell them apart from ordinary key-typed
        // columns.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);

        // usermod
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(USERLAWPURCHASE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(USERLAWPURCHASE_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usermod");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);

        // userbaja
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(USERLAWPURCHASE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(USERLAWPURCHASE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);

        // fechaalta
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(USERLAWPURCHASE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(USERLAWPURCHASE_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fechaalta");
        // The three audit-date columns (fechaalta, fechamod, fechabaja) are plain integers. Their
        // role comes from the type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE and
        // from the assignments at the end of this method.
        columnFechaalta.setDbType(DatabaseColumnType.Integer);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        // fechamod
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(USERLAWPURCHASE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(USERLAWPURCHASE_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fechamod");
        columnFechamod.setDbType(DatabaseColumnType.Integer);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);

        // fechabaja
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(USERLAWPURCHASE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(USERLAWPURCHASE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);

        // sin_version
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(USERLAWPURCHASE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(USERLAWPURCHASE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        // The VERSION type string marks sin_version, and the same column is registered as
        // versionColumn below.
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);

        // These role assignments must follow the column construction above, since each one points
        // at a field created earlier in this method. Moving them earlier would register nulls.
        // getStatusColumn in the finders depends on statusColumn being set here.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
    }


    /**
     * Construimos un UserLawPurchase desde la consulta sql con un Cursor
     * @param itemCursor cursor desde donde sacaremos los datos para el objeto
     * @return objeto montado del elemento consultado
     */
    @Override
    public UserLawPurchase buildObjectFromNativeQueryCursor(Cursor itemCursor) {

        // A row for which the primary-key check fails yields null rather than an object. Callers
        // that collect rows can therefore receive null entries.
        if (!this.cursorHasPrimaryKeyAndAlias(itemCursor)) return null;

        UserLawPurchase tmpObject = this.createNewObject();
        // Values are copied from the cursor's current row only. The caller owns cursor positioning
        // and closing.
        this.fillObjectWithNativeQueryCursor(tmpObject, itemCursor);
        return tmpObject;
    }


    /**
     * Construimos un UserLawPurchase desde la consulta sql con un Cursor y un Alias
     * @param itemCursor cursor desde donde sacaremos los datos para el objeto
     * @param alias alias de la tabla en la consulta
     * @return objeto montado del elemento consultado
     */
    @Override
    public UserLawPurchase buildObjectFromNativeQueryCursorAndAlias(Cursor itemCursor, String alias) {

        // Alias variant for queries that reference the table under another name, such as joins.
        // The key check and the fill both use the alias so that the right columns are read.
        if (!cursorHasPrimaryKeyAndAlias(itemCursor, alias)) return null;

        UserLawPurchase tmpObject = createNewObject();
        this.fillObjectWithNativeQueryCursor(tmpObject, itemCursor, alias);
        return tmpObject;
    }


    /**
     * Find One UserLawPurchase con una columna y un valor
     * @param column columna de la tabla asociada
     * @param value: valor que queremos buscar
     * @return Object buscado, o null si no lo encuentra
     */
    public UserLawPurchase findOneWithColumn(DatabaseColumn column, Object value) {
        // For example, with columnLawId this builds "SELECT * FROM user_law_purchase WHERE law_id
        // = ? AND status != 'D' " plus the order-by clause. Under SQL rules, NULL != 'D' is not
        // true, so rows whose status is NULL are excluded too, not just the 'D' rows.
        String query = "SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + this.getStatusColumn().getSqlName() + " != '" + "D" + "' " + this.getOrderByPart();
        // The value is bound as a parameter through toString; an Integer 7, for instance, binds
        // "7". A null value throws NullPointerException here, before any query runs.
        Cursor cursor = this.database.executeSelect(query, new String [] {value.toString()});
        try {
            // Only the first row in getOrderByPart order is used and the rest are ignored. Even
            // when a row exists, the result can be null if the key check in
            // buildObjectFromNativeQueryCursor fails.
            if (cursor.moveToNext()) {
                return this.buildObjectFromNativeQueryCursor(cursor);
            } else {
                return null;
            }
        } finally {
            // The finally block closes the cursor on both return paths. This method has no catch,
            // so an exception from reading or building reaches the caller, unlike in
            // findWithColumn.
            if (cursor != null) cursor.close();
        }
    }


    /**
     * Find UserLawPurchase con una columna y un valor
     * @param column columna de la tabla asociada
     * @param value: valor que queremos buscar
     * @return lista de objetos encontrados, o null si hay un error
     */
    public ArrayList<UserLawPurchase> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<UserLawPurchase> resultList = new ArrayList<UserLawPurchase>();
        // Same query and status filter as findOneWithColumn, but every matching row is collected,
        // in the order given by getOrderByPart.
        String query = "SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + this.getStatusColumn().getSqlName() + " != '" + "D" + "' " + this.getOrderByPart();
        Cursor cursor = this.database.executeSelect(query, new String [] {value.toString()});
        try {
            while (cursor.moveToNext()) {
                // Whatever buildObjectFromNativeQueryCursor returns is added, so the list can
                // contain null entries for rows that fail the key check.
                resultList.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
            return resultList;
        } catch (Exception e) {
            // Any exception while reading yields null instead of a partial list. An empty list
            // therefore means no matching rows, while null means the read failed.
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }


    /**
     * Buscamos los elementos con SQL propio
     * @param sql: sql en nativo para realizar la consulta
     * @return ArrayList de UserLawPurchase
     */
    public ArrayList<UserLawPurchase> findWithNativeSql(String sql) {
        ArrayList<UserLawPurchase> objectsList = new ArrayList<UserLawPurchase>();
        // The SQL runs as given, with no bound parameters and no status filter, so rows marked 'D'
        // are returned unless the caller's SQL excludes them. The query has to return this table's
        // key for rows to become objects.
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) objectsList.add(buildObjectFromNativeQueryCursor(cursor));
            return objectsList;
        } catch (Exception e) {
            // As in findWithColumn, null signals a failure, while an empty list means the query
            // matched nothing.
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }


    /**
     * Buscamos los elementos con Criteria
     * @param criteria: condiciones de filtrado en los objetos retornados
     * @return ArrayList de UserLawPurchase
     */
    public ArrayList<UserLawPurchase> findWithCriteria(Criteria criteria) {
        ArrayList<UserLawPurchase> objectsList = new ArrayList<UserLawPurchase>();
        // Filtering, ordering and object building are all left to the base-table helper, which
        // fills the list in place. The 'D' status filter is applied only if that helper or the
        // criteria apply it.
        this.fillArrayObjectsWithCriteria(criteria, objectsList);
        return objectsList;
    }


    /**
     * Buscamos los elementos con Criteria de forma Lazy
     * @param criteria: condiciones de filtrado en los objetos retornados
     * @return MDFCriteriaLazyArrayList de UserLawPurchase
     */
    public MDFCriteriaLazyArrayList<UserLawPurchase> findWithCriteriaLazy(Criteria criteria) {
        // No query runs here. The returned list holds the criteria and this table and leaves the
        // loading of rows to the list itself.
        MDFCriteriaLazyArrayList<UserLawPurchase> objectsList = new MDFCriteriaLazyArrayList<UserLawPurchase>(criteria, this);
        return objectsList;
    }


    /**
     * Extraemos todos los objetos de la tabla
     * @return ArrayList de UserLawPurchase
     */
    public ArrayList<UserLawPurchase> findAll() {
        ArrayList<UserLawPurchase> objectsList = new ArrayList<UserLawPurchase>();
        // A Criteria built from just this table has no conditions added here, so which rows come
        // back depends entirely on the base-table helper's default handling.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, objectsList);
        return objectsList;
    }


    /**
     * Devolvemos con Criterias building un UserLawPurchase unico
     * @param criteria: condiciones de filtrado en los objetos retornados
     * @return UserLawPurchase o null
     */
    public UserLawPurchase findOneWithCriteria(Criteria criteria) {
        ArrayList<UserLawPurchase> objectsList = new ArrayList<UserLawPurchase>();
        this.fillArrayObjectsWithCriteria(criteria, objectsList);
        // All matching rows are loaded before the first one is taken, so a broad criteria still
        // reads every match. An empty result returns null.
        return objectsList.size() > 0 ? objectsList.get(0) : null;
    }


}
