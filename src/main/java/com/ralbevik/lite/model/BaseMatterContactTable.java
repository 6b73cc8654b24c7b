/*
 * Describes the matter_contact table to the database layer and reads its rows back as
 * MatterContact objects. It pairs each property name with its SQL column, builds one descriptor
 * per column, and links four foreign-key columns to the key columns of the matter, contact,
 * contact type and contact user type tables. initRelationships reads the column fields that
 * initColumns assigns, so those fields must be set before relationships are built. The finder
 * methods run SQL or criteria queries and turn each cursor row into an object through
 * createNewObject and the cursor-filling helpers of the base table.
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
 * Abstract table definition that binds MatterContact objects to SQL rows. The public column fields
 * give callers typed handles for queries such as findWithColumn.
 */
public abstract class BaseMatterContactTable
extends BaseTable {

	//Attribute property names
	public static final String MATTERCONTACT_PROPERTY_OID 	 				= "oid";
	public static final String MATTERCONTACT_PROPERTY_MATTER_ID 	= "matter_id";
	public static final String MATTERCONTACT_PROPERTY_CONTACT_ID 	= "contact_id";
	public static final String MATTERCONTACT_PROPERTY_CONTACT_TYPE_ID 	= "contact_type_id";
	public static final String MATTERCONTACT_PROPERTY_CONTACT_USER_TYPE_ID 	= "contact_user_type_id";
	public static final String MATTERCONTACT_PROPERTY_STATUS 	= "status";
	public static final String MATTERCONTACT_PROPERTY_USERALTA 	= "useralta";
	public static final String MATTERCONTACT_PROPERTY_USERMOD 	= "usermod";
	public static final String MATTERCONTACT_PROPERTY_USERBAJA 	= "userbaja";
	public static final String MATTERCONTACT_PROPERTY_FECHAALTA 	= "fechaalta";
	public static final String MATTERCONTACT_PROPERTY_FECHAMOD 	= "fechamod";
	public static final String MATTERCONTACT_PROPERTY_FECHABAJA 	= "fechabaja";
	public static final String MATTERCONTACT_PROPERTY_SIN_VERSION 	= "sin_version";

	//Attribute column names
	
	public static final String MATTERCONTACT_SQL_COLUMN_OID 	 				= 	"id";
	/**
	 * Apart from the key, each SQL column name matches its property name; the key is property
	 * "oid" but SQL column "id", so code that builds SQL must use these SQL constants and not the
	 * property constants.
	 */
	public static final String MATTERCONTACT_SQL_COLUMN_MATTER_ID 	= 	"matter_id";
	public static final String MATTERCONTACT_SQL_COLUMN_CONTACT_ID 	= 	"contact_id";
	public static final String MATTERCONTACT_SQL_COLUMN_CONTACT_TYPE_ID 	= 	"contact_type_id";
	public static final String MATTERCONTACT_SQL_COLUMN_CONTACT_USER_TYPE_ID 	= 	"contact_user_type_id";
	public static final String MATTERCONTACT_SQL_COLUMN_STATUS 	= 	"status";
	public static final String MATTERCONTACT_SQL_COLUMN_USERALTA 	= 	"useralta";
	public static final String MATTERCONTACT_SQL_COLUMN_USERMOD 	= 	"usermod";
	public static final String MATTERCONTACT_SQL_COLUMN_USERBAJA 	= 	"userbaja";
	public static final String MATTERCONTACT_SQL_COLUMN_FECHAALTA 	= 	"fechaalta";
	public static final String MATTERCONTACT_SQL_COLUMN_FECHAMOD 	= 	"fechamod";
	public static final String MATTERCONTACT_SQL_COLUMN_FECHABAJA 	= 	"fechabaja";
	public static final String MATTERCONTACT_SQL_COLUMN_SIN_VERSION 	= 	"sin_version";
	
	//Table names
	public static final String MATTERCONTACT_TABLE_NAME  = "MatterContact";
	/**
	 * The logical name is used inside the framework; the SQL name is what the finder queries put
	 * in their FROM clause.
	 */
	public static final String MATTERCONTACT_SQL_TABLE_NAME  = "matter_contact";
	
	//Columns references
	public DatabaseColumn columnOid;
	/**
	 * Each of these is null until initColumns runs, and initRelationships and the finders read
	 * them.
	 */
	public DatabaseColumn columnMatterId;
	public DatabaseColumn columnContactId;
	public DatabaseColumn columnContactTypeId;
	public DatabaseColumn columnContactUserTypeId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	//Relationships references
	protected TableRelationship contactTypeRelationship;
	/**
	 * These are assigned only in initRelationships; the getters below return null before that
	 * call.
	 */
	protected TableRelationship contactUserTypeRelationship;
	protected TableRelationship matterRelationship;
	protected TableRelationship contactRelationship;

	
	/**
	 * These match the literal names given to the relationships in initRelationships, so a change
	 * in one place must be made in the other.
	 */
	public static final String MATTERCONTACT_MATTER_RELATIONSHIP_NAME = "matter";
	public static final String MATTERCONTACT_CONTACTTYPE_RELATIONSHIP_NAME = "contactType";
	public static final String MATTERCONTACT_CONTACTUSERTYPE_RELATIONSHIP_NAME = "contactUserType";
	public static final String MATTERCONTACT_CONTACT_RELATIONSHIP_NAME = "contact";
	
	/**
	 * Sets identity, label and sync mode only; columns and relationships are added later by
	 * initColumns and initRelationships.
	 */
	public BaseMatterContactTable(){
		this.name = MATTERCONTACT_TABLE_NAME;
		this.sqlTableName = MATTERCONTACT_SQL_TABLE_NAME;
		this.label = "Contacto";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	/**
	 * Returns a new, empty MatterContact; both build methods fill it from a cursor row.
	 */
	@Override
	public MatterContact createNewObject(){
		return new MatterContact();
	}
	

	/**
	 * Registers four many-to-one links from this table to parent tables, each with no cascading
	 * action. Each link reads a foreign-key column field from this table and the columnOid field
	 * of a parent table, so this table and all four parents must already have their columns built.
	 */
	@Override
	public void initRelationships(){
		// Each matter_contact row points to at most one matter: matter_id here holds the oid of a
		// matter row, and many rows may point to the same matter.
		matterRelationship = new TableRelationship();
		matterRelationship.setForeignKeyTable(MatterContactTable.getCurrent());
		matterRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
		matterRelationship.setName("matter");
		matterRelationship.setInverseName("matter");
		matterRelationship.setType(TableRelationshipType.ManyToOne);
		matterRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The cast requires the owning database to be a BaseRalbeVikDatabase whose matterTable is
		// already set; otherwise this line throws.
		matterRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterTable.columnOid);
		matterRelationship.addForeignKeyColumn(columnMatterId);
		addRelationship(matterRelationship);
		
		// Same pattern for the contact link: contact_id here references the contact table's key
		// column.
		contactRelationship = new TableRelationship();
		contactRelationship.setForeignKeyTable(MatterContactTable.getCurrent());
		contactRelationship.setPrimaryKeyTable(ContactTable.getCurrent());
		contactRelationship.setName("contact");
		contactRelationship.setInverseName("contact");
		contactRelationship.setType(TableRelationshipType.ManyToOne);
		contactRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		contactRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).contactTable.columnOid);
		contactRelationship.addForeignKeyColumn(columnContactId);
		addRelationship(contactRelationship);
		

		// Links contact_type_id to the key of the contact type table, as the matter and contact
		// links above do.
		contactTypeRelationship = new TableRelationship();
		contactTypeRelationship.setForeignKeyTable(MatterContactTable.getCurrent());
		contactTypeRelationship.setPrimaryKeyTable(ContactTypeTable.getCurrent());
		contactTypeRelationship.setName("contactType");
		contactTypeRelationship.setInverseName("contactType");
		contactTypeRelationship.setType(TableRelationshipType.ManyToOne);
		contactTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		contactTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).contactTypeTable.columnOid);
		contactTypeRelationship.addForeignKeyColumn(columnContactTypeId);
		addRelationship(contactTypeRelationship);
		
		// Links contact_user_type_id to the key of the contact user type table. Both type columns
		// are nullable, so a row may set either, both or neither of them.
		contactUserTypeRelationship = new TableRelationship();
		contactUserTypeRelationship.setForeignKeyTable(MatterContactTable.getCurrent());
		contactUserTypeRelationship.setPrimaryKeyTable(ContactUserTypeTable.getCurrent());
		contactUserTypeRelationship.setName("contactUserType");
		contactUserTypeRelationship.setInverseName("contactUserType");
		contactUserTypeRelationship.setType(TableRelationshipType.ManyToOne);
		contactUserTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		contactUserTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).contactUserTypeTable.columnOid);
		contactUserTypeRelationship.addForeignKeyColumn(columnContactUserTypeId);
		addRelationship(contactUserTypeRelationship);
		
	}
	
	/**
	 * Returns null if initRelationships has not run yet.
	 */
	public TableRelationship getMatterRelationship(){
		return matterRelationship;
	}
	
	public TableRelationship getContactRelationship(){
		return contactRelationship;
	}
	
	public TableRelationship getContactTypeRelationship(){
		return contactTypeRelationship;
	}
	
	public TableRelationship getContactUserTypeRelationship(){
		return contactUserTypeRelationship;
	}
	
	/**
	 * Builds the thirteen column descriptors in a fixed order, adds each to the table, and then
	 * assigns the version, created, modified, deleted and status roles that the base class uses.
	 */
	@Override
	public void initColumns(){

	
			// The only primary-key column: an autoincrementing integer that may not be null, so
			// new rows get their id from SQLite.
			columnOid = new DatabaseColumn();
			columnOid.setSqlName(this.MATTERCONTACT_SQL_COLUMN_OID);
			columnOid.setPropertyName(this.MATTERCONTACT_PROPERTY_OID);
			columnOid.setLabel("Oid");
			columnOid.setDbType(DatabaseColumnType.PKInteger);
			columnOid.setDbTypeString("PKINT");
			columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnOid.setPk(true);
			columnOid.setNullable(false);
			columnOid.setAutoincrement(true);
			this.addColumn(columnOid);

	
			// The foreign-key columns use the PKInteger type to match the key columns they
			// reference, but they are not keys here and are nullable, so a row can be stored
			// without a matter.
			columnMatterId = new DatabaseColumn();
			columnMatterId.setSqlName(this.MATTERCONTACT_SQL_COLUMN_MATTER_ID);
			columnMatterId.setPropertyName(this.MATTERCONTACT_PROPERTY_MATTER_ID);
			columnMatterId.setLabel("Asunto");
			columnMatterId.setDbType(DatabaseColumnType.PKInteger);
			columnMatterId.setDbTypeString("PKINT");
			columnMatterId.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnMatterId.setPk(false);
			columnMatterId.setAutoincrement(false);
			columnMatterId.setNullable(true);
			columnMatterId.setAutoincrement(false);
			this.addColumn(columnMatterId);

	
			columnContactId = new DatabaseColumn();
			columnContactId.setSqlName(this.MATTERCONTACT_SQL_COLUMN_CONTACT_ID);
			columnContactId.setPropertyName(this.MATTERCONTACT_PROPERTY_CONTACT_ID);
			columnContactId.setLabel("Cliente");
			columnContactId.setDbType(DatabaseColumnType.PKInteger);
			columnContactId.setDbTypeString("PKINT");
			columnContactId.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnContactId.setPk(false);
			columnContactId.setAutoincrement(false);
			columnContactId.setNullable(true);
			columnContactId.setAutoincrement(false);
			this.addColumn(columnContactId);

	
			columnContactTypeId = new DatabaseColumn();
			columnContactTypeId.setSqlName(this.MATTERCONTACT_SQL_COLUMN_CONTACT_TYPE_ID);
			columnContactTypeId.setPropertyName(this.MATTERCONTACT_PROPERTY_CONTACT_TYPE_ID);
			columnContactTypeId.setLabel("Tipo de contacto (predefinido)");
			columnContactTypeId.setDbType(DatabaseColumnType.PKInteger);
			columnContactTypeId.setDbTypeString("PKINT");
			columnContactTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnContactTypeId.setPk(false);
			columnContactTypeId.setAutoincrement(false);
			columnContactTypeId.setNullable(true);
			columnContactTypeId.setAutoincrement(false);
			this.addColumn(columnContactTypeId);

	
			columnContactUserTypeId = new DatabaseColumn();
			columnContactUserTypeId.setSqlName(this.MATTERCONTACT_SQL_COLUMN_CONTACT_USER_TYPE_ID);
			columnContactUserTypeId.setPropertyName(this.MATTERCONTACT_PROPERTY_CONTACT_USER_TYPE_ID);
			columnContactUserTypeId.setLabel("Tipo de contacto (usuario)");
			columnContactUserTypeId.setDbType(DatabaseColumnType.PKInteger);
			columnContactUserTypeId.setDbTypeString("PKINT");
			columnContactUserTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnContactUserTypeId.setPk(false);
			columnContactUserTypeId.setAutoincrement(false);
			columnContactUserTypeId.setNullable(true);
			columnContactUserTypeId.setAutoincrement(false);
			this.addColumn(columnContactUserTypeId);

	
			// A one-character status. The finders below skip rows whose status is "D", so this
			// column is also assigned as the table's statusColumn at the end of this method.
			columnStatus = new DatabaseColumn();
			columnStatus.setSqlName(this.MATTERCONTACT_SQL_COLUMN_STATUS);
			columnStatus.setPropertyName(this.MATTERCONTACT_PROPERTY_STATUS);
			columnStatus.setLabel("Status");
			columnStatus.setDbType(DatabaseColumnType.Char);
			columnStatus.setDbTypeString("STATUS");
			columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
			columnStatus.setPk(false);
			columnStatus.setAutoincrement(false);
			columnStatus.setNullable(true);
			columnStatus.setAutoincrement(false);
			this.addColumn(columnStatus);

	
			// The three user audit columns are stored as integers, like the foreign keys; each
			// type string marks its audit role (creation, modification, deletion).
			columnUseralta = new DatabaseColumn();
			columnUseralta.setSqlName(this.MATTERCONTACT_SQL_COLUMN_USERALTA);
			columnUseralta.setPropertyName(this.MATTERCONTACT_PROPERTY_USERALTA);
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
			columnUsermod.setSqlName(this.MATTERCONTACT_SQL_COLUMN_USERMOD);
			columnUsermod.setPropertyName(this.MATTERCONTACT_PROPERTY_USERMOD);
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
			columnUserbaja.setSqlName(this.MATTERCONTACT_SQL_COLUMN_USERBAJA);
			columnUserbaja.setPropertyName(this.MATTERCONTACT_PROPERTY_USERBAJA);
			columnUserbaja.setLabel("Userbaja");
			columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
			columnUserbaja.setDbTypeString("USER_BAJA");
			columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnUserbaja.setPk(false);
			columnUserbaja.setAutoincrement(false);
			columnUserbaja.setNullable(true);
			columnUserbaja.setAutoincrement(false);
			this.addColumn(columnUserbaja);

	
			// The three date columns are stored as SQLite integers; their type strings tag them as
			// creation, modification and deletion dates.
			columnFechaalta = new DatabaseColumn();
			columnFechaalta.setSqlName(this.MATTERCONTACT_SQL_COLUMN_FECHAALTA);
			columnFechaalta.setPropertyName(this.MATTERCONTACT_PROPERTY_FECHAALTA);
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
			columnFechamod.setSqlName(this.MATTERCONTACT_SQL_COLUMN_FECHAMOD);
			columnFechamod.setPropertyName(this.MATTERCONTACT_PROPERTY_FECHAMOD);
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
			columnFechabaja.setSqlName(this.MATTERCONTACT_SQL_COLUMN_FECHABAJA);
			columnFechabaja.setPropertyName(this.MATTERCONTACT_PROPERTY_FECHABAJA);
			columnFechabaja.setLabel("Fechabaja");
			columnFechabaja.setDbType(DatabaseColumnType.Integer);
			columnFechabaja.setDbTypeString("DELETION_DATE");
			columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnFechabaja.setPk(false);
			columnFechabaja.setAutoincrement(false);
			columnFechabaja.setNullable(true);
			columnFechabaja.setAutoincrement(false);
			this.addColumn(columnFechabaja);

	
			// The version column, registered below as the table's versionColumn.
			columnSinVersion = new DatabaseColumn();
			columnSinVersion.setSqlName(this.MATTERCONTACT_SQL_COLUMN_SIN_VERSION);
			columnSinVersion.setPropertyName(this.MATTERCONTACT_PROPERTY_SIN_VERSION);
			columnSinVersion.setLabel("Sin_version");
			columnSinVersion.setDbType(DatabaseColumnType.Integer);
			columnSinVersion.setDbTypeString("VERSION");
			columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnSinVersion.setPk(false);
			columnSinVersion.setAutoincrement(false);
			columnSinVersion.setNullable(true);
			columnSinVersion.setAutoincrement(false);
			this.addColumn(columnSinVersion);
		
		// These assignments tie the generic roles of the base class to the concrete columns; if
		// one is removed, getStatusColumn in the finders would not return the status column.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = columnStatus;

	}

	/**
	 * Returns null instead of an object when the cursor row has no primary key, so callers must
	 * allow for null results.
	 */
	@Override
	public MatterContact  buildObjectFromNativeQueryCursor(Cursor c){
		boolean cursorHasPrimaryKey = cursorHasPrimaryKeyAndAlias(c);
		if (!cursorHasPrimaryKey) {
			return null;
		}
		MatterContact obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, c);
		return obj;
	}
	
	/**
	 * Same as the method above, but reads columns under a prefix alias, for joins where several
	 * tables share one cursor.
	 */
	@Override
	public MatterContact buildObjectFromNativeQueryCursorAndAlias(Cursor c, String alias) {
		boolean cursorHasPrimaryKey = cursorHasPrimaryKeyAndAlias(c, alias);
		if (!cursorHasPrimaryKey) {
			return null;
		}
		MatterContact obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, c, alias);
		return obj;
	}

	
	/**
	 * Returns the first row not marked "D" whose given column equals value, or null. For example,
	 * columnContactId with value 7 runs "SELECT * FROM matter_contact WHERE contact_id = ? AND
	 * status != 'D'" plus the order-by part, with "7" bound as the argument. Only the value is
	 * bound; the table and column names are inserted as text. A null value throws
	 * NullPointerException at toString. Rows with a NULL status also fail the != test in SQL, so
	 * they are not returned.
	 */
	public MatterContact findOneWithColumn(DatabaseColumn column, Object value){

		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
								this.sqlTableName,  
								column.getSqlName(),
								this.getStatusColumn().getSqlName(),
								"D",
								this.getOrderByPart() ), 
								new String[] { value.toString() });
		

	    try {
	      // Reads only the first row; the finally block closes the cursor even on the early
	      // return.
	      if (cursor.moveToNext()) {
	    	  return buildObjectFromNativeQueryCursor(cursor);
	    	  
	      }else{
	    	  return null;
	      }
	    }finally{
	    	if(cursor != null)
	    		cursor.close();
	    }
		
	}
	
	/**
	 * Runs the same filtered query as findOneWithColumn but collects every row. It returns an
	 * empty list when nothing matches, and null if an exception is thrown while rows are read.
	 * Rows without a primary key are added as null entries, since buildObjectFromNativeQueryCursor
	 * returns null for them.
	 */
	public ArrayList<MatterContact> findWithColumn(DatabaseColumn column, Object value){
		ArrayList<MatterContact> arrayLs = new ArrayList<MatterContact>();
		Cursor cursor = null;
		
		
		cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
					this.sqlTableName,
					column.getSqlName(), 
					this.getStatusColumn().getSqlName(),
					"D",
					this.getOrderByPart() ), 
					new String[] { value.toString() });
		
	    try {
				      while (cursor.moveToNext()) {
				    	  arrayLs.add(buildObjectFromNativeQueryCursor(cursor));
				      }
			    } catch (Exception e) {
			      
			      return null;
			    } finally {
			    	if(cursor != null)
			    		cursor.close();
			    }

	    return arrayLs;
		
	}
	
	/**
	 * Runs the caller's SQL exactly as given, with no status filter and no bound arguments. The
	 * SQL must select the key column so that rows can be built. An exception from executeSelect
	 * itself is outside the try and is not caught; one thrown while rows are read makes the method
	 * return null.
	 */
	public ArrayList<MatterContact> findWithNativeSql(String nativeSql){
		ArrayList<MatterContact> arrayLs = new ArrayList<MatterContact>();
		Cursor cursor = null;
		
		cursor = database.executeSelect(nativeSql);	
		
	    try {
				      while (cursor.moveToNext()) {
				    	  arrayLs.add(buildObjectFromNativeQueryCursor(cursor));
				      }
			    } catch (Exception e) {
			      return null;
			    } finally {
			    	if(cursor != null)
			    		cursor.close();
			    }

	    return arrayLs;
		
	}
	
	/**
	 * Loads every match at once into a new list through the base table's criteria helper.
	 */
	public ArrayList<MatterContact> findWithCriteria(Criteria criteria){
		ArrayList<MatterContact> arrayLs = new ArrayList<MatterContact>();
	    fillArrayObjectsWithCriteria(criteria, arrayLs);
		return arrayLs;
	}

	/**
	 * Only wraps the criteria and this table in the lazy list; no query runs inside this method.
	 */
	public MDFCriteriaLazyArrayList<MatterContact>  findWithCriteriaLazy(Criteria criteria){
		MDFCriteriaLazyArrayList<MatterContact> results = new MDFCriteriaLazyArrayList<MatterContact>(criteria, this);
		return results;
	}

	/**
	 * Uses a criteria built only from this table, with no conditions added here, and returns the
	 * filled list.
	 */
	public ArrayList<MatterContact> findAll(){
		ArrayList<MatterContact> arrayLs = new ArrayList<MatterContact>();
		
		Criteria criteria = new Criteria(this);
	    fillArrayObjectsWithCriteria(criteria, arrayLs);
		
	    return arrayLs;
	}
	
	/**
	 * Loads every match and keeps the first one, or returns null when the list is empty. Adding a
	 * limit to the criteria avoids reading rows that are then discarded.
	 */
	public MatterContact findOneWithCriteria(Criteria criteria){
		ArrayList<MatterContact> result = new ArrayList<MatterContact>();
	    fillArrayObjectsWithCriteria(criteria, result);
		return ((result.size() > 0)? result.get(0):null);
	}


}
