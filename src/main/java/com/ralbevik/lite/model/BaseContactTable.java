/*
 * Maps the Contact entity onto the SQLite table "contact" for the zenmeren mdf layer, and loads
 * rows back as Contact objects. It holds the SQL and property names, builds twenty column
 * descriptors and six relationships to other tables, and provides finder methods. initColumns must
 * run before initRelationships, both on this table and on the related tables, because each
 * relationship is wired from column objects that only exist after initColumns. The column finders
 * build raw SQL, skip rows whose status is 'D' and read a Cursor. The criteria finders delegate to
 * fillArrayObjectsWithCriteria. Every cursor row goes through buildObjectFromNativeQueryCursor,
 * which yields null when the row lacks the primary key.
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
 * Declared abstract, so only subclasses are instantiated. The constructor sets names only. Every
 * relationship and column field stays null until initRelationships and initColumns fill it.
 */
public abstract class BaseContactTable extends BaseTable {

	/**
	 * Logical property names used for the Contact object. Only "oid" differs from its SQL column,
	 * which is "id", so a new column cannot assume that its property name equals its SQL name.
	 */
	public static final String CONTACT_PROPERTY_OID = "oid";
	public static final String CONTACT_PROPERTY_CONTACT_TYPE_ID = "contact_type_id";
	public static final String CONTACT_PROPERTY_CONTACT_USER_TYPE_ID = "contact_user_type_id";
	public static final String CONTACT_PROPERTY_USER_ID = "user_id";
	public static final String CONTACT_PROPERTY_NAME = "name";
	public static final String CONTACT_PROPERTY_SURNAME = "surname";
	public static final String CONTACT_PROPERTY_COMPANY = "company";
	public static final String CONTACT_PROPERTY_PHONE = "phone";
	public static final String CONTACT_PROPERTY_MOBILE = "mobile";
	public static final String CONTACT_PROPERTY_EMAIL = "email";
	public static final String CONTACT_PROPERTY_ADDRESS = "address";
	public static final String CONTACT_PROPERTY_NOTES = "notes";
	public static final String CONTACT_PROPERTY_STATUS = "status";
	public static final String CONTACT_PROPERTY_USERALTA = "useralta";
	public static final String CONTACT_PROPERTY_USERMOD = "usermod";
	public static final String CONTACT_PROPERTY_USERBAJA = "userbaja";
	public static final String CONTACT_PROPERTY_FECHAALTA = "fechaalta";
	public static final String CONTACT_PROPERTY_FECHAMOD = "fechamod";
	public static final String CONTACT_PROPERTY_FECHABAJA = "fechabaja";
	public static final String CONTACT_PROPERTY_SIN_VERSION = "sin_version";
	/**
	 * Names passed to setName on the six relationships below. The three one-to-many relationships
	 * all use "contact" as their inverse name, and the three many-to-one relationships reuse their
	 * own name as the inverse.
	 */
	public static final String CONTACT_MATTERCONTACTS_RELATIONSHIP_NAME = "matterContacts";
	public static final String CONTACT_CONTACTANNOTATIONS_RELATIONSHIP_NAME = "contactAnnotations";
	public static final String CONTACT_MATTERTASKCONTACTS_RELATIONSHIP_NAME = "matterTaskContacts";
	public static final String CONTACT_CONTACTTYPE_RELATIONSHIP_NAME = "contactType";
	public static final String CONTACT_CONTACTUSERTYPE_RELATIONSHIP_NAME = "contactUserType";
	public static final String CONTACT_USER_RELATIONSHIP_NAME = "user";
	/**
	 * Logical table name, given to this.name in the constructor. CONTACT_SQL_TABLE_NAME is the
	 * physical name that the finders put into their SELECT statements.
	 */
	public static final String CONTACT_TABLE_NAME = "Contact";
	public static final String CONTACT_SQL_TABLE_NAME = "contact";
	public static final String CONTACT_SQL_COLUMN_OID = "id";
	public static final String CONTACT_SQL_COLUMN_CONTACT_TYPE_ID = "contact_type_id";
	public static final String CONTACT_SQL_COLUMN_CONTACT_USER_TYPE_ID = "contact_user_type_id";
	public static final String CONTACT_SQL_COLUMN_USER_ID = "user_id";
	public static final String CONTACT_SQL_COLUMN_NAME = "name";
	public static final String CONTACT_SQL_COLUMN_SURNAME = "surname";
	public static final String CONTACT_SQL_COLUMN_COMPANY = "company";
	public static final String CONTACT_SQL_COLUMN_PHONE = "phone";
	public static final String CONTACT_SQL_COLUMN_MOBILE = "mobile";
	public static final String CONTACT_SQL_COLUMN_EMAIL = "email";
	public static final String CONTACT_SQL_COLUMN_ADDRESS = "address";
	public static final String CONTACT_SQL_COLUMN_NOTES = "notes";
	public static final String CONTACT_SQL_COLUMN_STATUS = "status";
	public static final String CONTACT_SQL_COLUMN_USERALTA = "useralta";
	public static final String CONTACT_SQL_COLUMN_USERMOD = "usermod";
	public static final String CONTACT_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String CONTACT_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String CONTACT_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String CONTACT_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String CONTACT_SQL_COLUMN_SIN_VERSION = "sin_version";


	/* Relationships */
	protected TableRelationship matterContactsRelationship;
	/**
	 * Each field is set only in initRelationships and returned by the getters below, so the
	 * getters return null if they are called earlier.
	 */
	protected TableRelationship contactAnnotationsRelationship;
	protected TableRelationship matterTaskContactsRelationship;
	protected TableRelationship contactTypeRelationship;
	protected TableRelationship contactUserTypeRelationship;
	protected TableRelationship userRelationship;
 
	/* Columns */
	public DatabaseColumn columnOid;
	/**
	 * These fields are public so that other table classes can reference them when building
	 * relationships, in the same way this class reads contactTypeTable.columnOid.
	 */
	public DatabaseColumn columnContactTypeId;
	public DatabaseColumn columnContactUserTypeId;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnName;
	public DatabaseColumn columnSurname;
	public DatabaseColumn columnCompany;
	public DatabaseColumn columnPhone;
	public DatabaseColumn columnMobile;
	public DatabaseColumn columnEmail;
	public DatabaseColumn columnAddress;
	public DatabaseColumn columnNotes;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Sets only identity, label and sync mode. Columns and relationships are built later by
	 * initColumns and initRelationships.
	 */
	public BaseContactTable() {

		this.name = CONTACT_TABLE_NAME;
		this.sqlTableName = CONTACT_SQL_TABLE_NAME;
		this.label = "Contacto";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite; 

	}

	/**
	 * Narrows the return type to Contact, so the builders and finders below get typed objects
	 * without casts.
	 */
	@Override
	public Contact createNewObject() {
		return new Contact();
	}

	/**
	 * Registers six relationships. The first three have Contact on the primary-key side and
	 * another table holding a contact id. The last three have Contact holding the id column that
	 * points at another table.
	 */
	@Override
	public void initRelationships() {
 
		/* matterContacts relationship */
		this.matterContactsRelationship = new TableRelationship();
		// One-to-many: a MatterContact row points at a contact through its columnContactId. No
		// cascade applies, so removing a contact leaves those rows as they are.
		this.matterContactsRelationship.setForeignKeyTable(MatterContactTable.getCurrent());
		this.matterContactsRelationship.setPrimaryKeyTable(ContactTable.getCurrent());
		this.matterContactsRelationship.setName(CONTACT_MATTERCONTACTS_RELATIONSHIP_NAME);
		this.matterContactsRelationship.setInverseName("contact");
		this.matterContactsRelationship.setType(TableRelationshipType.OneToMany);
		this.matterContactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.matterContactsRelationship.addPrimaryKeyColumn(this.columnOid);
		// The cast throws ClassCastException unless database is a BaseRalbeVikDatabase. The column
		// passed here is null if matterContactTable has not yet run initColumns.
		this.matterContactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterContactTable.columnContactId);
		this.addRelationship(matterContactsRelationship);
 
		/* contactAnnotations relationship */
		this.contactAnnotationsRelationship = new TableRelationship();
		// Same shape as matterContacts: contact annotations reference this table's columnOid
		// through their own columnContactId.
		this.contactAnnotationsRelationship.setForeignKeyTable(ContactAnnotationTable.getCurrent());
		this.contactAnnotationsRelationship.setPrimaryKeyTable(ContactTable.getCurrent());
		this.contactAnnotationsRelationship.setName(CONTACT_CONTACTANNOTATIONS_RELATIONSHIP_NAME);
		this.contactAnnotationsRelationship.setInverseName("contact");
		this.contactAnnotationsRelationship.setType(TableRelationshipType.OneToMany);
		this.contactAnnotationsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.contactAnnotationsRelationship.addPrimaryKeyColumn(this.columnOid);
		this.contactAnnotationsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).contactAnnotationTable.columnContactId);
		this.addRelationship(contactAnnotationsRelationship);
 
		/* matterTaskContacts relationship */
		this.matterTaskContactsRelationship = new TableRelationship();
		// Same shape again, for task contacts that reference a contact.
		this.matterTaskContactsRelationship.setForeignKeyTable(MatterTaskContactTable.getCurrent());
		this.matterTaskContactsRelationship.setPrimaryKeyTable(ContactTable.getCurrent());
		this.matterTaskContactsRelationship.setName(CONTACT_MATTERTASKCONTACTS_RELATIONSHIP_NAME);
		this.matterTaskContactsRelationship.setInverseName("contact");
		this.matterTaskContactsRelationship.setType(TableRelationshipType.OneToMany);
		this.matterTaskContactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.matterTaskContactsRelationship.addPrimaryKeyColumn(this.columnOid);
		this.matterTaskContactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterTaskContactTable.columnContactId);
		this.addRelationship(matterTaskContactsRelationship);
 
		/* contactType relationship */
		this.contactTypeRelationship = new TableRelationship();
		// Many-to-one: here Contact is the foreign-key table, and its contact_type_id column
		// refers to contactTypeTable.columnOid.
		this.contactTypeRelationship.setForeignKeyTable(ContactTable.getCurrent());
		this.contactTypeRelationship.setPrimaryKeyTable(ContactTypeTable.getCurrent());
		this.contactTypeRelationship.setName(CONTACT_CONTACTTYPE_RELATIONSHIP_NAME);
		this.contactTypeRelationship.setInverseName("contactType");
		this.contactTypeRelationship.setType(TableRelationshipType.ManyToOne);
		this.contactTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.contactTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).contactTypeTable.columnOid);
		this.contactTypeRelationship.addForeignKeyColumn(this.columnContactTypeId);
		this.addRelationship(contactTypeRelationship);
 
		/* contactUserType relationship */
		this.contactUserTypeRelationship = new TableRelationship();
		// Same as contactType, but the contact_user_type_id column points at the ContactUserType
		// table's oid.
		this.contactUserTypeRelationship.setForeignKeyTable(ContactTable.getCurrent());
		this.contactUserTypeRelationship.setPrimaryKeyTable(ContactUserTypeTable.getCurrent());
		this.contactUserTypeRelationship.setName(CONTACT_CONTACTUSERTYPE_RELATIONSHIP_NAME);
		this.contactUserTypeRelationship.setInverseName("contactUserType");
		this.contactUserTypeRelationship.setType(TableRelationshipType.ManyToOne);
		this.contactUserTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.contactUserTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).contactUserTypeTable.columnOid);
		this.contactUserTypeRelationship.addForeignKeyColumn(this.columnContactUserTypeId);
		this.addRelationship(contactUserTypeRelationship);
 
		/* user relationship */
		this.userRelationship = new TableRelationship();
		// Links the nullable user_id column to userTable.columnOid. Because the column is
		// nullable, a contact row may hold no user.
		this.userRelationship.setForeignKeyTable(ContactTable.getCurrent());
		this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		this.userRelationship.setName(CONTACT_USER_RELATIONSHIP_NAME);
		this.userRelationship.setInverseName("user");
		this.userRelationship.setType(TableRelationshipType.ManyToOne);
		this.userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
		this.userRelationship.addForeignKeyColumn(this.columnUserId);
		this.addRelationship(userRelationship);

	}

	/* Relationships getter */
	public TableRelationship getMatterContactsRelationship() {
		return matterContactsRelationship;
	}
	public TableRelationship getContactAnnotationsRelationship() {
		return contactAnnotationsRelationship;
	}
	public TableRelationship getMatterTaskContactsRelationship() {
		return matterTaskContactsRelationship;
	}
	public TableRelationship getContactTypeRelationship() {
		return contactTypeRelationship;
	}
	public TableRelationship getContactUserTypeRelationship() {
		return contactUserTypeRelationship;
	}
	public TableRelationship getUserRelationship() {
		return userRelationship;
	}

	/**
	 * Builds each column descriptor, registers it with addColumn in table order, then assigns the
	 * audit, version and status roles and the default sort column.
	 */
	@Override
	public void initColumns() {
 
		/* oid column */
		this.columnOid = new DatabaseColumn();
		// The SQL name is "id" while the property name is "oid". This is the one column whose two
		// names differ.
		this.columnOid.setSqlName(CONTACT_SQL_COLUMN_OID);
		this.columnOid.setPropertyName("oid"); 
		this.columnOid.setLabel("Oid"); 
		// The only column marked as primary key, non-nullable and autoincrement. It is the column
		// that the three one-to-many relationships use as their primary-key side.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(columnOid);
 
		/* contactTypeId column */
		this.columnContactTypeId = new DatabaseColumn();
		this.columnContactTypeId.setSqlName(CONTACT_SQL_COLUMN_CONTACT_TYPE_ID);
		this.columnContactTypeId.setPropertyName("contact_type_id"); 
		this.columnContactTypeId.setLabel("Tipo de contacto (predefinido)"); 
		// Foreign-key columns reuse the PKInteger type but set pk to false and allow null, so a
		// contact can exist without a type.
		this.columnContactTypeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnContactTypeId.setDbTypeString("PKINT");
		this.columnContactTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnContactTypeId.setPk(false);
		this.columnContactTypeId.setAutoincrement(false);
		this.columnContactTypeId.setNullable(true);
		this.columnContactTypeId.setAutoincrement(false);
		this.addColumn(columnContactTypeId);
 
		/* contactUserTypeId column */
		this.columnContactUserTypeId = new DatabaseColumn();
		this.columnContactUserTypeId.setSqlName(CONTACT_SQL_COLUMN_CONTACT_USER_TYPE_ID);
		this.columnContactUserTypeId.setPropertyName("contact_user_type_id"); 
		this.columnContactUserTypeId.setLabel("Tipo de contacto (usuario)"); 
		this.columnContactUserTypeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnContactUserTypeId.setDbTypeString("PKINT");
		this.columnContactUserTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnContactUserTypeId.setPk(false);
		this.columnContactUserTypeId.setAutoincrement(false);
		this.columnContactUserTypeId.setNullable(true);
		this.columnContactUserTypeId.setAutoincrement(false);
		this.addColumn(columnContactUserTypeId);
 
		/* userId column */
		this.columnUserId = new DatabaseColumn();
		this.columnUserId.setSqlName(CONTACT_SQL_COLUMN_USER_ID);
		this.columnUserId.setPropertyName("user_id"); 
		this.columnUserId.setLabel("Usuario del contacto"); 
		this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserId.setDbTypeString("PKINT");
		this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserId.setPk(false);
		this.columnUserId.setAutoincrement(false);
		this.columnUserId.setNullable(true);
		this.columnUserId.setAutoincrement(false);
		this.addColumn(columnUserId);
 
		/* name column */
		this.columnName = new DatabaseColumn();
		this.columnName.setSqlName(CONTACT_SQL_COLUMN_NAME);
		this.columnName.setPropertyName("name"); 
		this.columnName.setLabel("Nombre"); 
		// Free-text columns use Varchar both as the framework type and as the SQLite type, and all
		// of them allow null.
		this.columnName.setDbType(DatabaseColumnType.Varchar);
		this.columnName.setDbTypeString("VARCHAR");
		this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnName.setPk(false);
		this.columnName.setAutoincrement(false);
		this.columnName.setNullable(true);
		this.columnName.setAutoincrement(false);
		this.addColumn(columnName);
 
		/* surname column */
		this.columnSurname = new DatabaseColumn();
		this.columnSurname.setSqlName(CONTACT_SQL_COLUMN_SURNAME);
		this.columnSurname.setPropertyName("surname"); 
		this.columnSurname.setLabel("Apellidos"); 
		this.columnSurname.setDbType(DatabaseColumnType.Varchar);
		this.columnSurname.setDbTypeString("VARCHAR");
		this.columnSurname.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnSurname.setPk(false);
		this.columnSurname.setAutoincrement(false);
		this.columnSurname.setNullable(true);
		this.columnSurname.setAutoincrement(false);
		this.addColumn(columnSurname);
 
		/* company column */
		this.columnCompany = new DatabaseColumn();
		this.columnCompany.setSqlName(CONTACT_SQL_COLUMN_COMPANY);
		this.columnCompany.setPropertyName("company"); 
		this.columnCompany.setLabel("Empresa"); 
		this.columnCompany.setDbType(DatabaseColumnType.Varchar);
		this.columnCompany.setDbTypeString("VARCHAR");
		this.columnCompany.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnCompany.setPk(false);
		this.columnCompany.setAutoincrement(false);
		this.columnCompany.setNullable(true);
		this.columnCompany.setAutoincrement(false);
		this.addColumn(columnCompany);
 
		/* phone column */
		this.columnPhone = new DatabaseColumn();
		this.columnPhone.setSqlName(CONTACT_SQL_COLUMN_PHONE);
		this.columnPhone.setPropertyName("phone"); 
		this.columnPhone.setLabel("Teléfono"); 
		this.columnPhone.setDbType(DatabaseColumnType.Varchar);
		this.columnPhone.setDbTypeString("VARCHAR");
		this.columnPhone.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnPhone.setPk(false);
		this.columnPhone.setAutoincrement(false);
		this.columnPhone.setNullable(true);
		this.columnPhone.setAutoincrement(false);
		this.addColumn(columnPhone);
 
		/* mobile column */
		this.columnMobile = new DatabaseColumn();
		this.columnMobile.setSqlName(CONTACT_SQL_COLUMN_MOBILE);
		this.columnMobile.setPropertyName("mobile"); 
		this.columnMobile.setLabel("Móvil"); 
		this.columnMobile.setDbType(DatabaseColumnType.Varchar);
		this.columnMobile.setDbTypeString("VARCHAR");
		this.columnMobile.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnMobile.setPk(false);
		this.columnMobile.setAutoincrement(false);
		this.columnMobile.setNullable(true);
		this.columnMobile.setAutoincrement(false);
		this.addColumn(columnMobile);
 
		/* email column */
		this.columnEmail = new DatabaseColumn();
		this.columnEmail.setSqlName(CONTACT_SQL_COLUMN_EMAIL);
		this.columnEmail.setPropertyName("email"); 
		this.columnEmail.setLabel("E-mail"); 
		// Email has its own framework type, Email, but is stored in SQLite as Varchar, so the
		// distinction exists only at the framework level.
		this.columnEmail.setDbType(DatabaseColumnType.Email);
		this.columnEmail.setDbTypeString("EMAIL");
		this.columnEmail.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnEmail.setPk(false);
		this.columnEmail.setAutoincrement(false);
		this.columnEmail.setNullable(true);
		this.columnEmail.setAutoincrement(false);
		this.addColumn(columnEmail);
 
		/* address column */
		this.columnAddress = new DatabaseColumn();
		this.columnAddress.setSqlName(CONTACT_SQL_COLUMN_ADDRESS);
		this.columnAddress.setPropertyName("address"); 
		this.columnAddress.setLabel("Dirección"); 
		this.columnAddress.setDbType(DatabaseColumnType.Varchar);
		this.columnAddress.setDbTypeString("VARCHAR");
		this.columnAddress.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnAddress.setPk(false);
		this.columnAddress.setAutoincrement(false);
		this.columnAddress.setNullable(true);
		this.columnAddress.setAutoincrement(false);
		this.addColumn(columnAddress);
 
		/* notes column */
		this.columnNotes = new DatabaseColumn();
		this.columnNotes.setSqlName(CONTACT_SQL_COLUMN_NOTES);
		this.columnNotes.setPropertyName("notes"); 
		this.columnNotes.setLabel("Notas"); 
		// Notes is the only column typed Text rather than Varchar, in both the framework and
		// SQLite.
		this.columnNotes.setDbType(DatabaseColumnType.Text);
		this.columnNotes.setDbTypeString("TEXT");
		this.columnNotes.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnNotes.setPk(false);
		this.columnNotes.setAutoincrement(false);
		this.columnNotes.setNullable(true);
		this.columnNotes.setAutoincrement(false);
		this.addColumn(columnNotes);
 
		/* status column */
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(CONTACT_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName("status"); 
		this.columnStatus.setLabel("Status"); 
		// A Char column tagged "STATUS". It becomes statusColumn below, and the column finders
		// compare its SQL name against 'D'.
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);
 
		/* useralta column */
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(CONTACT_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName("useralta"); 
		this.columnUseralta.setLabel("Useralta"); 
		// The three user audit columns are stored as Integer. Each is distinguished by its
		// dbTypeString tag: USER_ALTA, USER_MOD or USER_BAJA.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);
 
		/* usermod column */
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(CONTACT_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName("usermod"); 
		this.columnUsermod.setLabel("Usermod"); 
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);
 
		/* userbaja column */
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(CONTACT_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName("userbaja"); 
		this.columnUserbaja.setLabel("Userbaja"); 
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);
 
		/* fechaalta column */
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(CONTACT_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName("fechaalta"); 
		this.columnFechaalta.setLabel("Fechaalta"); 
		// Dates are stored as SQLite Integer. This one is tagged CREATION_DATE and is assigned to
		// createdAtColumn below.
		this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);
 
		/* fechamod column */
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(CONTACT_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName("fechamod"); 
		this.columnFechamod.setLabel("Fechamod"); 
		// Tagged MODIFICATION_DATE and assigned to modifiedAtColumn below.
		this.columnFechamod.setDbType(DatabaseColumnType.Integer);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);
 
		/* fechabaja column */
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(CONTACT_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName("fechabaja"); 
		this.columnFechabaja.setLabel("Fechabaja"); 
		// Tagged DELETION_DATE and assigned to deletedAtColumn below.
		this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);
 
		/* sinVersion column */
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(CONTACT_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName("sin_version"); 
		this.columnSinVersion.setLabel("Sin_version"); 
		// Tagged VERSION and assigned to versionColumn below.
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);

		// These role fields point at the same objects that were already added with addColumn, so
		// these assignments must come after the columns are created.
		this.versionColumn = columnSinVersion; 
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;

		// The only sort column this class adds: name, with the flag set to true.
		this.sortColumns.add(new SortColumn(this.columnName, true));

	}

	/**
	 * Returns null rather than an empty Contact when cursorHasPrimaryKeyAndAlias reports that the
	 * current row lacks the key. Otherwise it fills a new object from the cursor row.
	 */
	@Override
	public Contact buildObjectFromNativeQueryCursor(Cursor cursor) {
		Contact object = null;
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return object;
		}
		object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	/**
	 * Same flow as above, but both the key check and the fill use the given alias.
	 */
	@Override
	public Contact buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		Contact object = null;
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return object;
		}
		object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	/**
	 * Returns the Contact built from the first matching row that is not in status 'D', or null
	 * when no row matches.
	 */
	public Contact findOneWithColumn(DatabaseColumn column, Object value) {
		// For findOneWithColumn(columnUserId, 7), the SQL is "SELECT * FROM contact WHERE user_id
		// = ? AND status != 'D' " followed by getOrderByPart(), and "7" is bound to the
		// placeholder. A null value throws NullPointerException at value.toString() before the
		// query runs.
		Cursor cursor = this.database.executeSelect("SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + this.getStatusColumn().getSqlName() + " != '" + "D" +  "' " + this.getOrderByPart(), new String [] {value.toString()});
		try {
			// The loop returns on its first row, so only that row is examined. If the row lacks
			// the primary key the result is null, even when later rows exist. No catch is present,
			// so exceptions propagate after the finally block closes the cursor.
			while (cursor.moveToNext()) {
				Contact object = this.buildObjectFromNativeQueryCursor(cursor);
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
	 * Uses the same SQL and binding as findOneWithColumn but collects every row. Any exception
	 * thrown while reading makes the method return null instead of a partial list, so callers see
	 * null and an empty list as different outcomes.
	 */
	public ArrayList<Contact> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<Contact> objects = new ArrayList<Contact>();
		Cursor cursor = this.database.executeSelect("SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + this.getStatusColumn().getSqlName() + " != '" + "D" +  "' " + this.getOrderByPart(), new String [] {value.toString()});
		try {
			while (cursor.moveToNext()) {
				Contact object = this.buildObjectFromNativeQueryCursor(cursor);
				// buildObjectFromNativeQueryCursor can return null, and that null is added as it
				// is, so the list may contain null entries.
				objects.add(object);
			}
		} catch (Exception e) {
			return null;
		} finally {
			// The finally block runs on the exception path too, so the cursor is closed before the
			// null result is returned.
			if (cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}

	/**
	 * Runs the caller's SQL unchanged with no bound arguments and no status filter. Rows with
	 * status 'D' are returned unless the SQL itself excludes them.
	 */
	public ArrayList<Contact> findWithNativeSql(String sql) {
		ArrayList<Contact> objects = new ArrayList<Contact>();
		Cursor cursor = this.database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				Contact object = this.buildObjectFromNativeQueryCursor(cursor);
				// As in findWithColumn, rows that lack the primary key add null entries, and any
				// exception makes the whole result null.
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
	 * Passes the criteria and an empty list to fillArrayObjectsWithCriteria and returns that list.
	 * No status condition is added in this method.
	 */
	public ArrayList<Contact> findWithCriteria(Criteria criteria) {
		ArrayList<Contact> objects = new ArrayList<Contact>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Runs no query itself. It only hands the criteria and this table to the
	 * MDFCriteriaLazyArrayList it returns.
	 */
	public MDFCriteriaLazyArrayList<Contact> findWithCriteriaLazy(Criteria criteria) {
		MDFCriteriaLazyArrayList<Contact> results = new MDFCriteriaLazyArrayList<Contact>(criteria, this);
		return results;
	}

	/**
	 * Builds a Criteria on this table with no conditions added here and lets
	 * fillArrayObjectsWithCriteria load the rows.
	 */
	public ArrayList<Contact> findAll() {
		ArrayList<Contact> objects = new ArrayList<Contact>();
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Loads every row the criteria matches into a temporary list and keeps only the first. No
	 * limit is set here, so a broad criteria still reads all of its matches.
	 */
	public Contact findOneWithCriteria(Criteria criteria) {
		ArrayList<Contact> objects = new ArrayList<Contact>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		// An empty result gives null. Otherwise the result is the first element in the order
		// fillArrayObjectsWithCriteria produced.
		if (objects.size() > 0) {
			return objects.get(0);
		}
		return null;
	}

}
