/*
 * Describes the contact_user_type table on top of BaseTable and looks up ContactUserType objects
 * in it. initColumns builds eleven column descriptors and tells the base class which of them act
 * as the version, creation, modification, deletion and status columns. initRelationships then
 * links the table to two tables: one-to-many to matter contacts and to contacts, and many-to-one
 * to users. The find methods turn rows into objects through buildObjectFromNativeQueryCursor. Some
 * build their own SQL with a status filter; others hand a Criteria to
 * fillArrayObjectsWithCriteria. initColumns must run before initRelationships, because the
 * relationships read the column fields that initColumns fills in.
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
 * Holds the table metadata plus handles to its columns and relationships. The class is abstract,
 * so only a concrete subclass can be instantiated.
 */
public abstract class BaseContactUserTypeTable extends BaseTable {
	
	/**
	 * The logical name and the SQL name differ. The SQL name, through sqlTableName, is the one
	 * placed into the queries of findOneWithColumn and findWithColumn.
	 */
	public static final String CONTACTUSERTYPE_TABLE_NAME = "ContactUserType";
	public static final String CONTACTUSERTYPE_SQL_TABLE_NAME = "contact_user_type";

	/**
	 * SQL column names. The PROPERTY constants below carry the same text except for the key, which
	 * is "id" in SQL but "oid" as a property.
	 */
	public static final String CONTACTUSERTYPE_SQL_COLUMN_OID = "id";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_USER_ID = "user_id";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_NAME = "name";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_STATUS = "status";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String CONTACTUSERTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

	public static final String CONTACTUSERTYPE_PROPERTY_OID = "oid";
	public static final String CONTACTUSERTYPE_PROPERTY_USER_ID = "user_id";
	public static final String CONTACTUSERTYPE_PROPERTY_NAME = "name";
	public static final String CONTACTUSERTYPE_PROPERTY_STATUS = "status";
	public static final String CONTACTUSERTYPE_PROPERTY_USERALTA = "useralta";
	public static final String CONTACTUSERTYPE_PROPERTY_USERMOD = "usermod";
	public static final String CONTACTUSERTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String CONTACTUSERTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String CONTACTUSERTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String CONTACTUSERTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String CONTACTUSERTYPE_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Relationship names. Both one-to-many links built in initRelationships also share the inverse
	 * name "contactUserType".
	 */
	public static final String CONTACTUSERTYPE_MATTERCONTACTS_RELATIONSHIP_NAME = "matterContacts";
	public static final String CONTACTUSERTYPE_CONTACTS_RELATIONSHIP_NAME = "contacts";
	public static final String CONTACTUSERTYPE_USER_RELATIONSHIP_NAME = "user";
	/**
	 * These fields stay null until initRelationships runs, so the getters below return null before
	 * then.
	 */
	protected TableRelationship matterContactsRelationship;
	protected TableRelationship contactsRelationship;
	protected TableRelationship userRelationship;

	/**
	 * Public handles to the column descriptors. All of them are null until initColumns runs, and
	 * initRelationships reads columnOid and columnUserId.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnName;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	public BaseContactUserTypeTable()
	{
		// These literals repeat the constants named in the trailing comments. If a constant
		// changes without its literal, the two names drift apart.
		name = "ContactUserType"; //CONTACTUSERTYPE_TABLE_NAME
		sqlTableName = "contact_user_type"; //CONTACTUSERTYPE_SQL_TABLE_NAME
		label = "Tipo de contacto";
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	/**
	 * Both build methods call this, so each row read yields a new instance that is filled in
	 * afterwards.
	 */
	public ContactUserType createNewObject()
	{
		return new ContactUserType();
	}
	
	public void initRelationships()
	{
		// Here this table is the primary-key side: contact_user_type.id is matched against the
		// matter contact table's contact user type column, so one type can be referenced by many
		// matter contacts. All three links use CascadeTypeNoAction.
		matterContactsRelationship = new TableRelationship();
		matterContactsRelationship.setForeignKeyTable(MatterContactTable.getCurrent());
		matterContactsRelationship.setPrimaryKeyTable(ContactUserTypeTable.getCurrent());
		matterContactsRelationship.setName(CONTACTUSERTYPE_MATTERCONTACTS_RELATIONSHIP_NAME);
		matterContactsRelationship.setInverseName("contactUserType");
		matterContactsRelationship.setType(TableRelationshipType.OneToMany);
		matterContactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterContactsRelationship.addPrimaryKeyColumn(columnOid);
		// The cast requires the owning database to be a BaseRalbeVikDatabase.
		matterContactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterContactTable.columnContactUserTypeId);
		addRelationship(matterContactsRelationship);
		// Same shape as the matter contact link, with the contact table's columnContactUserTypeId
		// as the foreign key.
		contactsRelationship = new TableRelationship();
		contactsRelationship.setForeignKeyTable(ContactTable.getCurrent());
		contactsRelationship.setPrimaryKeyTable(ContactUserTypeTable.getCurrent());
		contactsRelationship.setName(CONTACTUSERTYPE_CONTACTS_RELATIONSHIP_NAME);
		contactsRelationship.setInverseName("contactUserType");
		contactsRelationship.setType(TableRelationshipType.OneToMany);
		contactsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		contactsRelationship.addPrimaryKeyColumn(columnOid);
		contactsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).contactTable.columnContactUserTypeId);
		addRelationship(contactsRelationship);
		// The direction is reversed here: this table holds the foreign key user_id, which points
		// at the user table's key, so many types can belong to one user.
		userRelationship = new TableRelationship();
		userRelationship.setForeignKeyTable(ContactUserTypeTable.getCurrent());
		userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userRelationship.setName(CONTACTUSERTYPE_USER_RELATIONSHIP_NAME);
		userRelationship.setInverseName("user");
		userRelationship.setType(TableRelationshipType.ManyToOne);
		userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Reads the user table's columnOid through the database, so that table's initColumns must
		// already have run or a null column is added.
		userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
		userRelationship.addForeignKeyColumn(columnUserId);
		addRelationship(userRelationship);
	}

	public TableRelationship getMatterContactsRelationship() {
		return matterContactsRelationship;
	}
	public TableRelationship getContactsRelationship() {
		return contactsRelationship;
	}
	public TableRelationship getUserRelationship() {
		return userRelationship;
	}

	public void initColumns()
	{
		// The key column is an autoincrementing, non-null integer. initRelationships uses it as
		// the primary-key side of both one-to-many links.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(CONTACTUSERTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		// Shares the PKInteger type with the key but is not a key itself. It serves as the foreign
		// key of the user relationship and may be null.
		columnUserId = new DatabaseColumn();
		columnUserId.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_USER_ID);
		columnUserId.setPropertyName(CONTACTUSERTYPE_PROPERTY_USER_ID);
		columnUserId.setLabel("Usuario");
		columnUserId.setDbType(DatabaseColumnType.PKInteger);
		columnUserId.setDbTypeString("PKINT");
		columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserId.setPk(false);
		columnUserId.setAutoincrement(false);
		columnUserId.setNullable(true);
		columnUserId.setAutoincrement(false);
		addColumn(columnUserId);
		columnName = new DatabaseColumn();
		columnName.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(CONTACTUSERTYPE_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);
		// After initColumns this column is also statusColumn, and findOneWithColumn and
		// findWithColumn compare its value against "D".
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(CONTACTUSERTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		// The three user columns use PKInteger with their own type strings. Like every column
		// except the key, they are nullable.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(CONTACTUSERTYPE_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(CONTACTUSERTYPE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(CONTACTUSERTYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		// The three date columns are stored as SQLite integers. The assignments at the end of this
		// method register them as the created, modified and deleted columns.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(CONTACTUSERTYPE_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(CONTACTUSERTYPE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(CONTACTUSERTYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		// Becomes versionColumn at the end of this method.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(CONTACTUSERTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(CONTACTUSERTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// These base-class fields identify the columns by role. Swapping or renaming one of the
		// columns above means updating the matching assignment here as well.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		// Registers name as the only sort column added here, with the flag set to true.
		sortColumns.add(new SortColumn(columnName, true));
	}
	
	public ContactUserType buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		ContactUserType object;
		// When the cursor fails the key and alias check, this returns null rather than throwing.
		// findWithColumn and findWithNativeSql add that null to their lists as is.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) return null;
		object = createNewObject();
		fillObjectWithNativeQueryCursor(object,cursor);
		return object;
	}

	public ContactUserType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		ContactUserType object;
		// Same check and fill as the method above, but the columns are read under the given alias
		// instead of their bare names.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
			return null;
		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
	public ContactUserType findOneWithColumn(DatabaseColumn column, Object value)
	{
		// Example: with columnName and the value "Admin", the query is SELECT * FROM
		// contact_user_type WHERE name = ? AND status != 'D' followed by getOrderByPart(), with
		// "Admin" bound to the ?. Because NULL != 'D' is not true in SQL, rows whose status is
		// null are left out as well. A null value throws NullPointerException from toString before
		// any query runs.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		try
		{
			// The loop returns on the first row, so only the first match in result order is built,
			// and no rows gives null. The finally block still closes the cursor after the return.
			while(cursor.moveToNext())
			{
				return buildObjectFromNativeQueryCursor(cursor);
			}
			return null;
		}
		finally
		{
			if (cursor!=null) cursor.close();
		}
	}
	
	public ArrayList<ContactUserType> findWithColumn(DatabaseColumn column, Object value) 
	{
		ArrayList<ContactUserType> objects = new ArrayList<ContactUserType>();
		// Same query as findOneWithColumn, but every returned row is built.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		try {
			while(cursor.moveToNext())
			{
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (cursor!=null) cursor.close();
		}
		return objects;
	}
	
	public ArrayList<ContactUserType> findWithNativeSql(String sql)
	{
		ArrayList<ContactUserType> objects = new ArrayList<ContactUserType>();
		// The SQL runs unchanged, with no status filter or ordering added. The selected columns
		// must pass buildObjectFromNativeQueryCursor's check, or the list gains null entries.
		Cursor cursor = database.executeSelect(sql);
		try {
			while(cursor.moveToNext())
			{
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (cursor!=null) cursor.close();
		}
		return objects;
	}
	
	public ArrayList<ContactUserType> findWithCriteria(Criteria criteria)
	{
		ArrayList<ContactUserType> objects = new ArrayList<ContactUserType>();
		// The base class's fillArrayObjectsWithCriteria does the querying and building, adding the
		// results to the supplied list.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	public MDFCriteriaLazyArrayList<ContactUserType> findWithCriteriaLazy(Criteria criteria)
	{
		// Only the list object is constructed here, given the criteria and this table. No cursor
		// is opened in this method.
		MDFCriteriaLazyArrayList<ContactUserType> results = new MDFCriteriaLazyArrayList<ContactUserType>(criteria, this);
		return results;
	}
	
	public ArrayList<ContactUserType> findAll() 
	{
		ArrayList<ContactUserType> objects = new ArrayList<ContactUserType>();
		// This Criteria has nothing added to it, so any filtering or ordering comes only from
		// fillArrayObjectsWithCriteria.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	public ContactUserType findOneWithCriteria(Criteria criteria)
	{
		ArrayList<ContactUserType> objects = new ArrayList<ContactUserType>();
		// Every matching row is built, and only the first is kept. With three matches the list
		// holds 3 objects and index 0 is returned; with none, the result is null.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects.size()>0?objects.get(0):null;
	}

}
