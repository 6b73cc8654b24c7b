/*
 * Describes the user_suscription SQLite table for a table-mapping library and offers typed lookups
 * that return UserSuscription objects. The constructor sets the table's logical and SQL names.
 * initColumns builds and registers one DatabaseColumn per stored field, then marks which columns
 * serve as version, creation, modification, deletion and status columns. initRelationships links
 * the user_id and suscription_id columns to the primary keys of the user and suscription tables.
 * Both init methods fill fields that later calls read, so initColumns must run before
 * initRelationships and before any finder; the finders either build SQL themselves and turn each
 * cursor row into an object, or delegate to the inherited criteria machinery.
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
 * Abstract, so instances come from a subclass; fields such as name, sqlTableName, database and
 * versionColumn are not declared here and come from BaseTable, while createNewObject, initColumns
 * and initRelationships are overridden to give this table its shape.
 */
public abstract class BaseUserSuscriptionTable extends BaseTable {
    // Constantes de Propiedades
    public static final String USERSUSCRIPTION_PROPERTY_OID = "oid";
    /**
     * Property names used on the model object; each pairs with the SQL column constant of the same
     * suffix below, and the setPropertyName and setSqlName calls in initColumns tie each pair to
     * one column.
     */
    public static final String USERSUSCRIPTION_PROPERTY_USER_ID = "user_id";
    public static final String USERSUSCRIPTION_PROPERTY_SUSCRIPTION_ID = "suscription_id";
    public static final String USERSUSCRIPTION_PROPERTY_EXPIRE_DATE = "expire_date";
    public static final String USERSUSCRIPTION_PROPERTY_PURCHASE_DATE = "purchase_date";
    public static final String USERSUSCRIPTION_PROPERTY_ORIGINAL_PURCHASE_DATE = "original_purchase_date";
    public static final String USERSUSCRIPTION_PROPERTY_IOS_TRANSACTION_IDENTIFIER = "ios_transaction_identifier";
    public static final String USERSUSCRIPTION_PROPERTY_IOS_TRANSACTION_RECEIPT = "ios_transaction_receipt";
    public static final String USERSUSCRIPTION_PROPERTY_IOS_TRANSACTION_DATE = "ios_transaction_date";
    public static final String USERSUSCRIPTION_PROPERTY_IOS_ORIGINAL_TRANSACTION_IDENTIFIER = "ios_original_transaction_identifier";
    public static final String USERSUSCRIPTION_PROPERTY_ANDROID_ORDER_ID = "android_order_id";
    public static final String USERSUSCRIPTION_PROPERTY_ANDROID_TOKEN = "android_token";
    public static final String USERSUSCRIPTION_PROPERTY_ANDROID_JSON = "android_json";
    public static final String USERSUSCRIPTION_PROPERTY_ORDER_IPN_ID = "order_ipn_id";
    public static final String USERSUSCRIPTION_PROPERTY_STATUS = "status";
    public static final String USERSUSCRIPTION_PROPERTY_SIN_VERSION = "sin_version";
    public static final String USERSUSCRIPTION_PROPERTY_USERALTA = "useralta";
    public static final String USERSUSCRIPTION_PROPERTY_USERMOD = "usermod";
    public static final String USERSUSCRIPTION_PROPERTY_USERBAJA = "userbaja";
    public static final String USERSUSCRIPTION_PROPERTY_FECHAALTA = "fechaalta";
    public static final String USERSUSCRIPTION_PROPERTY_FECHAMOD = "fechamod";
    public static final String USERSUSCRIPTION_PROPERTY_FECHABAJA = "fechabaja";

    // Constantes de Nombres de Columnas SQL
    public static final String USERSUSCRIPTION_SQL_COLUMN_OID = "id";
    /**
     * Every SQL name here equals its property name except the primary key, whose property oid is
     * stored in the SQL column id, so hand-written SQL must say id where object code says oid.
     */
    public static final String USERSUSCRIPTION_SQL_COLUMN_USER_ID = "user_id";
    public static final String USERSUSCRIPTION_SQL_COLUMN_SUSCRIPTION_ID = "suscription_id";
    public static final String USERSUSCRIPTION_SQL_COLUMN_EXPIRE_DATE = "expire_date";
    public static final String USERSUSCRIPTION_SQL_COLUMN_PURCHASE_DATE = "purchase_date";
    public static final String USERSUSCRIPTION_SQL_COLUMN_ORIGINAL_PURCHASE_DATE = "original_purchase_date";
    public static final String USERSUSCRIPTION_SQL_COLUMN_IOS_TRANSACTION_IDENTIFIER = "ios_transaction_identifier";
    public static final String USERSUSCRIPTION_SQL_COLUMN_IOS_TRANSACTION_RECEIPT = "ios_transaction_receipt";
    public static final String USERSUSCRIPTION_SQL_COLUMN_IOS_TRANSACTION_DATE = "ios_transaction_date";
    public static final String USERSUSCRIPTION_SQL_COLUMN_IOS_ORIGINAL_TRANSACTION_IDENTIFIER = "ios_original_transaction_identifier";
    public static final String USERSUSCRIPTION_SQL_COLUMN_ANDROID_ORDER_ID = "android_order_id";
    public static final String USERSUSCRIPTION_SQL_COLUMN_ANDROID_TOKEN = "android_token";
    public static final String USERSUSCRIPTION_SQL_COLUMN_ANDROID_JSON = "android_json";
    public static final String USERSUSCRIPTION_SQL_COLUMN_ORDER_IPN_ID = "order_ipn_id";
    public static final String USERSUSCRIPTION_SQL_COLUMN_STATUS = "status";
    public static final String USERSUSCRIPTION_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String USERSUSCRIPTION_SQL_COLUMN_USERALTA = "useralta";
    public static final String USERSUSCRIPTION_SQL_COLUMN_USERMOD = "usermod";
    public static final String USERSUSCRIPTION_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String USERSUSCRIPTION_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String USERSUSCRIPTION_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String USERSUSCRIPTION_SQL_COLUMN_FECHABAJA = "fechabaja";

    // Nombre de la Tabla SQL
    public static final String USERSUSCRIPTION_SQL_TABLE_NAME = "user_suscription";

    // Nombre de la Tabla y de sus relaciones
    public static final String USERSUSCRIPTION_TABLE_NAME = "UserSuscription";
    /**
     * Each relationship uses the same string as both its name and its inverse name in
     * initRelationships.
     */
    public static final String USERSUSCRIPTION_SUSCRIPTION_RELATIONSHIP_NAME = "suscription";
    public static final String USERSUSCRIPTION_USER_RELATIONSHIP_NAME = "user";

    /**
     * Column descriptors stay null until initColumns runs; they are public so callers can pass one
     * to findWithColumn, as in findWithColumn(table.columnUserId, 42).
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnSuscriptionId;
    public DatabaseColumn columnExpireDate;
    public DatabaseColumn columnPurchaseDate;
    public DatabaseColumn columnOriginalPurchaseDate;
    public DatabaseColumn columnIosTransactionIdentifier;
    public DatabaseColumn columnIosTransactionReceipt;
    public DatabaseColumn columnIosTransactionDate;
    public DatabaseColumn columnIosOriginalTransactionIdentifier;
    public DatabaseColumn columnAndroidOrderId;
    public DatabaseColumn columnAndroidToken;
    public DatabaseColumn columnAndroidJson;
    public DatabaseColumn columnOrderIpnId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    /**
     * Declared last here and also registered last in initColumns, even though its constants sit
     * earlier among the property and SQL names.
     */
    public DatabaseColumn columnSinVersion;

    /**
     * Assigned in this class only by initRelationships, so getSuscriptionRelationship returns null
     * before that call.
     */
    protected TableRelationship suscriptionRelationship;

    /**
     * Assigned next to suscriptionRelationship in initRelationships; getUserRelationship returns
     * null until then.
     */
    protected TableRelationship userRelationship;

    /**
     * Only sets identity and sync settings; no columns or relationships exist on the table until
     * initColumns and initRelationships have been called.
     */
    public BaseUserSuscriptionTable() {
        // The logical name UserSuscription differs from the SQL table name user_suscription, and
        // only the latter, through sqlTableName, goes into the SELECT statements built by the
        // finders.
        name = USERSUSCRIPTION_TABLE_NAME;
        sqlTableName = USERSUSCRIPTION_SQL_TABLE_NAME;
        label = "suscripcion del ususario";
        syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    @Override
    public UserSuscription createNewObject() {
        return new UserSuscription();
    }

    @Override
    public void initRelationships() {
        // Many-to-one link from this table's suscription_id to the suscription table's primary
        // key, with no cascading action configured; the foreign key side is taken from
        // UserSuscriptionTable.getCurrent() rather than from this.
        suscriptionRelationship = new TableRelationship();
        suscriptionRelationship.setForeignKeyTable(UserSuscriptionTable.getCurrent());
        suscriptionRelationship.setPrimaryKeyTable(SuscriptionTable.getCurrent());
        suscriptionRelationship.setName(USERSUSCRIPTION_SUSCRIPTION_RELATIONSHIP_NAME);
        suscriptionRelationship.setInverseName(USERSUSCRIPTION_SUSCRIPTION_RELATIONSHIP_NAME);
        suscriptionRelationship.setType(TableRelationshipType.ManyToOne);
        suscriptionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // This reads columnOid from the suscription table held by database at this moment, so that
        // table's initColumns must already have run. database must be a BaseRalbeVikDatabase, or
        // the cast throws ClassCastException. columnSuscriptionId is read here as well, so this
        // table's initColumns must also run before initRelationships.
        suscriptionRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).suscriptionTable.columnOid);
        suscriptionRelationship.addForeignKeyColumn(columnSuscriptionId);
        addRelationship(suscriptionRelationship);
        // Built the same way as the suscription link but pairing columnUserId with the user
        // table's columnOid, so the user table's columns must also be initialised before this runs
        // and the same database cast applies.
        userRelationship = new TableRelationship();
        userRelationship.setForeignKeyTable(UserSuscriptionTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(USERSUSCRIPTION_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName(USERSUSCRIPTION_USER_RELATIONSHIP_NAME);
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(userRelationship);
    }

    public TableRelationship getSuscriptionRelationship() {
        return suscriptionRelationship;
    }

    public TableRelationship getUserRelationship() {
        return userRelationship;
    }

    @Override
    public void initColumns() {
        // The only primary key of the table: non-nullable, autoincrementing and stored as a SQLite
        // integer.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(USERSUSCRIPTION_SQL_COLUMN_OID);
        columnOid.setPropertyName(USERSUSCRIPTION_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        // Uses the PKInteger type like the primary key but with setPk(false) and nullable;
        // initRelationships pairs it with the user table's columnOid, and columnSuscriptionId
        // below is set up the same way for the suscription table.
        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(USERSUSCRIPTION_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(USERSUSCRIPTION_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        addColumn(columnUserId);
        columnSuscriptionId = new DatabaseColumn();
        columnSuscriptionId.setSqlName(USERSUSCRIPTION_SQL_COLUMN_SUSCRIPTION_ID);
        columnSuscriptionId.setPropertyName(USERSUSCRIPTION_PROPERTY_SUSCRIPTION_ID);
        columnSuscriptionId.setLabel("Suscripci\u00f3n");
        columnSuscriptionId.setDbType(DatabaseColumnType.PKInteger);
        columnSuscriptionId.setDbTypeString("PKINT");
        columnSuscriptionId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSuscriptionId.setPk(false);
        columnSuscriptionId.setAutoincrement(false);
        columnSuscriptionId.setNullable(true);
        columnSuscriptionId.setAutoincrement(false);
        addColumn(columnSuscriptionId);
        // Date-time values are declared with the DATETIME type string but a SQLite integer type,
        // so the stored column is an integer; the purchase and original purchase dates below
        // follow the same pattern.
        columnExpireDate = new DatabaseColumn();
        columnExpireDate.setSqlName(USERSUSCRIPTION_SQL_COLUMN_EXPIRE_DATE);
        columnExpireDate.setPropertyName(USERSUSCRIPTION_PROPERTY_EXPIRE_DATE);
        columnExpireDate.setLabel("Fecha de expiraci\u00f3n date");
        columnExpireDate.setDbType(DatabaseColumnType.DateTime);
        columnExpireDate.setDbTypeString("DATETIME");
        columnExpireDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnExpireDate.setPk(false);
        columnExpireDate.setAutoincrement(false);
        columnExpireDate.setNullable(true);
        columnExpireDate.setAutoincrement(false);
        addColumn(columnExpireDate);
        columnPurchaseDate = new DatabaseColumn();
        columnPurchaseDate.setSqlName(USERSUSCRIPTION_SQL_COLUMN_PURCHASE_DATE);
        columnPurchaseDate.setPropertyName(USERSUSCRIPTION_PROPERTY_PURCHASE_DATE);
        columnPurchaseDate.setLabel("Fecha de compra o renovaci\u00f3n");
        columnPurchaseDate.setDbType(DatabaseColumnType.DateTime);
        columnPurchaseDate.setDbTypeString("DATETIME");
        columnPurchaseDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPurchaseDate.setPk(false);
        columnPurchaseDate.setAutoincrement(false);
        columnPurchaseDate.setNullable(true);
        columnPurchaseDate.setAutoincrement(false);
        addColumn(columnPurchaseDate);
        columnOriginalPurchaseDate = new DatabaseColumn();
        columnOriginalPurchaseDate.setSqlName(USERSUSCRIPTION_SQL_COLUMN_ORIGINAL_PURCHASE_DATE);
        columnOriginalPurchaseDate.setPropertyName(USERSUSCRIPTION_PROPERTY_ORIGINAL_PURCHASE_DATE);
        columnOriginalPurchaseDate.setLabel("Fecha de compra original (iOS)");
        columnOriginalPurchaseDate.setDbType(DatabaseColumnType.DateTime);
        columnOriginalPurchaseDate.setDbTypeString("DATETIME");
        columnOriginalPurchaseDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOriginalPurchaseDate.setPk(false);
        columnOriginalPurchaseDate.setAutoincrement(false);
        columnOriginalPurchaseDate.setNullable(true);
        columnOriginalPurchaseDate.setAutoincrement(false);
        addColumn(columnOriginalPurchaseDate);
        // The text columns from here through android_json share the same settings, nullable TEXT
        // over SQLite text, apart from the iOS transaction date that sits between them.
        columnIosTransactionIdentifier = new DatabaseColumn();
        columnIosTransactionIdentifier.setSqlName(USERSUSCRIPTION_SQL_COLUMN_IOS_TRANSACTION_IDENTIFIER);
        columnIosTransactionIdentifier.setPropertyName(USERSUSCRIPTION_PROPERTY_IOS_TRANSACTION_IDENTIFIER);
        columnIosTransactionIdentifier.setLabel("iOS Transaction identifier");
        columnIosTransactionIdentifier.setDbType(DatabaseColumnType.Text);
        columnIosTransactionIdentifier.setDbTypeString("TEXT");
        columnIosTransactionIdentifier.setSqliteType(SqliteDatabaseColumnType.Text);
        columnIosTransactionIdentifier.setPk(false);
        columnIosTransactionIdentifier.setAutoincrement(false);
        columnIosTransactionIdentifier.setNullable(true);
        columnIosTransactionIdentifier.setAutoincrement(false);
        addColumn(columnIosTransactionIdentifier);
        columnIosTransactionReceipt = new DatabaseColumn();
        columnIosTransactionReceipt.setSqlName(USERSUSCRIPTION_SQL_COLUMN_IOS_TRANSACTION_RECEIPT);
        columnIosTransactionReceipt.setPropertyName(USERSUSCRIPTION_PROPERTY_IOS_TRANSACTION_RECEIPT);
        columnIosTransactionReceipt.setLabel("iOS Transaction receipt");
        columnIosTransactionReceipt.setDbType(DatabaseColumnType.Text);
        columnIosTransactionReceipt.setDbTypeString("TEXT");
        columnIosTransactionReceipt.setSqliteType(SqliteDatabaseColumnType.Text);
        columnIosTransactionReceipt.setPk(false);
        columnIosTransactionReceipt.setAutoincrement(false);
        columnIosTransactionReceipt.setNullable(true);
        columnIosTransactionReceipt.setAutoincrement(false);
        addColumn(columnIosTransactionReceipt);
        // Unlike the three date columns above, this one uses the Date type and the DATE type
        // string, still over a SQLite integer.
        columnIosTransactionDate = new DatabaseColumn();
        columnIosTransactionDate.setSqlName(USERSUSCRIPTION_SQL_COLUMN_IOS_TRANSACTION_DATE);
        columnIosTransactionDate.setPropertyName(USERSUSCRIPTION_PROPERTY_IOS_TRANSACTION_DATE);
        columnIosTransactionDate.setLabel("iOS Transaction date");
        columnIosTransactionDate.setDbType(DatabaseColumnType.Date);
        columnIosTransactionDate.setDbTypeString("DATE");
        columnIosTransactionDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnIosTransactionDate.setPk(false);
        columnIosTransactionDate.setAutoincrement(false);
        columnIosTransactionDate.setNullable(true);
        columnIosTransactionDate.setAutoincrement(false);
        addColumn(columnIosTransactionDate);
        columnIosOriginalTransactionIdentifier = new DatabaseColumn();
        columnIosOriginalTransactionIdentifier.setSqlName(USERSUSCRIPTION_SQL_COLUMN_IOS_ORIGINAL_TRANSACTION_IDENTIFIER);
        columnIosOriginalTransactionIdentifier.setPropertyName(USERSUSCRIPTION_PROPERTY_IOS_ORIGINAL_TRANSACTION_IDENTIFIER);
        columnIosOriginalTransactionIdentifier.setLabel("Original transaction identifier");
        columnIosOriginalTransactionIdentifier.setDbType(DatabaseColumnType.Text);
        columnIosOriginalTransactionIdentifier.setDbTypeString("TEXT");
        columnIosOriginalTransactionIdentifier.setSqliteType(SqliteDatabaseColumnType.Text);
        columnIosOriginalTransactionIdentifier.setPk(false);
        columnIosOriginalTransactionIdentifier.setAutoincrement(false);
        columnIosOriginalTransactionIdentifier.setNullable(true);
        columnIosOriginalTransactionIdentifier.setAutoincrement(false);
        addColumn(columnIosOriginalTransactionIdentifier);
        columnAndroidOrderId = new DatabaseColumn();
        columnAndroidOrderId.setSqlName(USERSUSCRIPTION_SQL_COLUMN_ANDROID_ORDER_ID);
        columnAndroidOrderId.setPropertyName(USERSUSCRIPTION_PROPERTY_ANDROID_ORDER_ID);
        columnAndroidOrderId.setLabel("Android Order id");
        columnAndroidOrderId.setDbType(DatabaseColumnType.Text);
        columnAndroidOrderId.setDbTypeString("TEXT");
        columnAndroidOrderId.setSqliteType(SqliteDatabaseColumnType.Text);
        columnAndroidOrderId.setPk(false);
        columnAndroidOrderId.setAutoincrement(false);
        columnAndroidOrderId.setNullable(true);
        columnAndroidOrderId.setAutoincrement(false);
        addColumn(columnAndroidOrderId);
        columnAndroidToken = new DatabaseColumn();
        columnAndroidToken.setSqlName(USERSUSCRIPTION_SQL_COLUMN_ANDROID_TOKEN);
        columnAndroidToken.setPropertyName(USERSUSCRIPTION_PROPERTY_ANDROID_TOKEN);
        columnAndroidToken.setLabel("Android Token");
        columnAndroidToken.setDbType(DatabaseColumnType.Text);
        columnAndroidToken.setDbTypeString("TEXT");
        columnAndroidToken.setSqliteType(SqliteDatabaseColumnType.Text);
        columnAndroidToken.setPk(false);
        columnAndroidToken.setAutoincrement(false);
        columnAndroidToken.setNullable(true);
        columnAndroidToken.setAutoincrement(false);
        addColumn(columnAndroidToken);
        columnAndroidJson = new DatabaseColumn();
        columnAndroidJson.setSqlName(USERSUSCRIPTION_SQL_COLUMN_ANDROID_JSON);
        columnAndroidJson.setPropertyName(USERSUSCRIPTION_PROPERTY_ANDROID_JSON);
        columnAndroidJson.setLabel("Android JSON");
        columnAndroidJson.setDbType(DatabaseColumnType.Text);
        columnAndroidJson.setDbTypeString("TEXT");
        columnAndroidJson.setSqliteType(SqliteDatabaseColumnType.Text);
        columnAndroidJson.setPk(false);
        columnAndroidJson.setAutoincrement(false);
        columnAndroidJson.setNullable(true);
        columnAndroidJson.setAutoincrement(false);
        addColumn(columnAndroidJson);
        // A nullable plain integer rather than a key type, and it takes part in none of the
        // relationships built in initRelationships.
        columnOrderIpnId = new DatabaseColumn();
        columnOrderIpnId.setSqlName(USERSUSCRIPTION_SQL_COLUMN_ORDER_IPN_ID);
        columnOrderIpnId.setPropertyName(USERSUSCRIPTION_PROPERTY_ORDER_IPN_ID);
        columnOrderIpnId.setLabel("IPN order id");
        columnOrderIpnId.setDbType(DatabaseColumnType.Integer);
        columnOrderIpnId.setDbTypeString("INTEGER");
        columnOrderIpnId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOrderIpnId.setPk(false);
        columnOrderIpnId.setAutoincrement(false);
        columnOrderIpnId.setNullable(true);
        columnOrderIpnId.setAutoincrement(false);
        addColumn(columnOrderIpnId);
        // Uses the Char type and the type string STATUS where other columns use a SQL type name;
        // it becomes statusColumn at the end of this method.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(USERSUSCRIPTION_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(USERSUSCRIPTION_PROPERTY_STATUS);
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        // This column and the next two use the PKInteger type with the type strings USER_ALTA,
        // USER_MOD and USER_BAJA instead of PKINT, and none of them is linked in
        // initRelationships.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(USERSUSCRIPTION_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(USERSUSCRIPTION_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(USERSUSCRIPTION_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(USERSUSCRIPTION_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(USERSUSCRIPTION_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(USERSUSCRIPTION_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);
        // This and the next two integer columns carry the type strings CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE instead of DATETIME, and become createdAtColumn,
        // modifiedAtColumn and deletedAtColumn at the end of this method.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(USERSUSCRIPTION_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(USERSUSCRIPTION_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(USERSUSCRIPTION_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(USERSUSCRIPTION_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(USERSUSCRIPTION_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(USERSUSCRIPTION_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);
        // Integer column with the type string VERSION, registered last and then assigned to
        // versionColumn.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(USERSUSCRIPTION_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(USERSUSCRIPTION_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        // Points the inherited fields at columns built above, so code reading versionColumn,
        // createdAtColumn, modifiedAtColumn, deletedAtColumn or statusColumn gets these objects;
        // this has to come after the columns are created, and before initColumns runs the fields
        // keep whatever value the base class gave them.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    @Override
    public UserSuscription buildObjectFromNativeQueryCursor(Cursor cursor) {
        UserSuscription object = null;
        if(cursorHasPrimaryKeyAndAlias(cursor)) {
            object = createNewObject();
            fillObjectWithNativeQueryCursor(object, cursor);
        }
        return object;
    }

    @Override
    public UserSuscription buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias) {
        UserSuscription object = null;
        if(cursorHasPrimaryKeyAndAlias(cursor, tableAlias)) {
            object = createNewObject();
            fillObjectWithNativeQueryCursor(object, cursor, tableAlias);
        }
        return object;
    }

    /**
     * Returns the first matching row that passes the status filter, or null when there is none; a
     * null value throws NullPointerException at value.toString() before any query runs, and
     * exceptions while reading rows are not caught here, though the finally block still closes the
     * cursor.
     */
    public UserSuscription findOneWithColumn(DatabaseColumn column, Object value) {
        UserSuscription result = null;
        // Excluye los registros marcados como borrados ('D')
        Cursor cursor = database.executeSelect(String.format(
            "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
            sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()
        ), new String[]{value.toString()});
        try {
            // moveToNext positions the cursor on the first row; if
            // buildObjectFromNativeQueryCursor finds no primary key there, result stays null even
            // though a row matched.
            if (cursor.moveToNext()) {
                result = buildObjectFromNativeQueryCursor(cursor);
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Unlike findOneWithColumn, any exception while reading rows makes it return null instead of a
     * list, so callers must check for null as well as for an empty list; the finally block still
     * closes the cursor.
     */
    public ArrayList<UserSuscription> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<UserSuscription> array = new ArrayList<>();
        // With columnUserId and value 42 the format yields SELECT * FROM user_suscription WHERE
        // user_id = ? AND s != 'D' o, where s is the status column's SQL name and o is whatever
        // getOrderByPart returns; only 42 is bound, as the string "42", while table and column
        // names are written into the text.
        Cursor cursor = database.executeSelect(String.format(
            "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
            sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()
        ), new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                // buildObjectFromNativeQueryCursor returns null for a row it rejects, and that
                // null is still added as an element, so the list can hold nulls.
                array.add(buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch (Exception e) {
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Runs the given SQL as written, with no bound arguments and no status filter, so rows with
     * status D come back unless the statement excludes them itself; rows become objects as in
     * findWithColumn, and any exception while reading them yields null.
     */
    public ArrayList<UserSuscription> findWithNativeSql(String sql) {
        ArrayList<UserSuscription> array = new ArrayList<>();
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                array.add(buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch (Exception e) {
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Fills the list eagerly through the inherited fillArrayObjectsWithCriteria, so every matching
     * row is built before this returns.
     */
    public ArrayList<UserSuscription> findWithCriteria(Criteria criteria) {
        ArrayList<UserSuscription> array = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, array);
        return array;
    }

    /**
     * Does not call fillArrayObjectsWithCriteria here; it hands the criteria and this table to
     * MDFCriteriaLazyArrayList and returns at once.
     */
    public MDFCriteriaLazyArrayList<UserSuscription> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<>(criteria, this);
    }

    /**
     * Uses a new Criteria on this table with nothing added to it, so the result is whatever
     * fillArrayObjectsWithCriteria returns for an unconstrained criteria; this method itself adds
     * no status filter, unlike findWithColumn.
     */
    public ArrayList<UserSuscription> findAll() {
        ArrayList<UserSuscription> array = new ArrayList<>();
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, array);
        return array;
    }

    /**
     * Builds every match into the list and keeps only the first, so which object is returned
     * depends on the order the criteria produces, and all matching rows are loaded even though one
     * is returned; null when nothing matches.
     */
    public UserSuscription findOneWithCriteria(Criteria criteria) {
        ArrayList<UserSuscription> array = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, array);
        return array.size() > 0 ? array.get(0) : null;
    }

}
