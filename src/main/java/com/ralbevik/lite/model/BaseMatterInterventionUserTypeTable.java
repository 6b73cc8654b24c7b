/*
 * Maps the matter_intervention_user_type SQLite table onto MatterInterventionUserType objects
 * through the BaseTable framework and adds typed finder methods. The constructor sets the table's
 * identity. initColumns builds the eleven column descriptors and hands the version, date and
 * status columns to the base class. initRelationships then wires this table to the intervention
 * and user tables using those descriptors, so it needs initColumns to have run first. The finders
 * either build SQL that skips rows whose status is 'D' or delegate to Criteria, and turn each
 * cursor row into an object via createNewObject and the base fill methods.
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
 * Abstract, so a concrete subclass (MatterInterventionUserTypeTable, whose getCurrent() the
 * relationships use) supplies the instance actually registered.
 */
public abstract class BaseMatterInterventionUserTypeTable extends BaseTable {
	
	/**
	 * Logical name used by the framework, distinct from the SQL name on the next line.
	 */
	public static final String MATTERINTERVENTIONUSERTYPE_TABLE_NAME = "MatterInterventionUserType";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_TABLE_NAME = "matter_intervention_user_type";
	
	/**
	 * Property and SQL names match for every column except the key: property "oid" is stored in
	 * SQL column "id", so code building raw SQL must use the SQL_COLUMN constant.
	 */
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_OID = "oid";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_OID = "id";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_USER_ID = "user_id";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_USER_ID = "user_id";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_NAME = "name";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_NAME = "name";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_STATUS = "status";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_STATUS = "status";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_USERALTA = "useralta";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_USERMOD = "usermod";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERINTERVENTIONUSERTYPE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";


	//Columns:
	public DatabaseColumn columnOid;
	/**
	 * Holds the user's key and is the foreign-key side of userRelationship.
	 */
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnName;
	/**
	 * Doubles as the base class statusColumn; the finders below exclude rows whose value is 'D'.
	 */
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
		
	//Relationships:
	public static final String MATTERINTERVENTIONUSERTYPE_MATTERINTERVENTIONS_RELATIONSHIP_NAME = "matterInterventions";
	/**
	 * Built in initRelationships and null until that runs, so the getters below return null before
	 * initialization.
	 */
	protected TableRelationship matterInterventionsRelationship;
	public static final String MATTERINTERVENTIONUSERTYPE_USER_RELATIONSHIP_NAME = "user";
	protected TableRelationship userRelationship;


	/**
	 * Only identity and sync mode are set here; columns and relationships are created later by
	 * initColumns and initRelationships.
	 */
	public BaseMatterInterventionUserTypeTable(){	
		super();
		name = MATTERINTERVENTIONUSERTYPE_TABLE_NAME;
		sqlTableName = MATTERINTERVENTIONUSERTYPE_SQL_TABLE_NAME;
		label = "Tipo de actuación usuario";
		syncMode = TableSyncMode.TableSyncModeReadWrite;		
	}

	/**
	 * Returns a fresh empty entity that the build methods below fill from a cursor.
	 */
	public MatterInterventionUserType createNewObject(){
		MatterInterventionUserType matterInterventionUserType = new MatterInterventionUserType();
		return matterInterventionUserType;
	}

	/**
	 * Reads columnOid and columnUserId, so initColumns must run before this or the relationships
	 * receive null columns. It also reads column fields of the database's other tables, which must
	 * already be initialized.
	 */
	public void initRelationships(){
		//matterInterventionsRelationship
		matterInterventionsRelationship = new TableRelationship();
		// One-to-many: intervention rows point back here through their
		// columnMatterInterventionUserTypeId, matched against this table's oid.
		matterInterventionsRelationship.setForeignKeyTable(MatterInterventionTable.getCurrent());
		matterInterventionsRelationship.setPrimaryKeyTable(MatterInterventionUserTypeTable.getCurrent());
		matterInterventionsRelationship.setName(MATTERINTERVENTIONUSERTYPE_MATTERINTERVENTIONS_RELATIONSHIP_NAME);
		matterInterventionsRelationship.setInverseName("matterInterventionUserType");
		matterInterventionsRelationship.setType(TableRelationshipType.OneToMany);
		matterInterventionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterInterventionsRelationship.addPrimaryKeyColumn(columnOid);
		// Assumes the owning database is a BaseRalbeVikDatabase. Any other type fails with
		// ClassCastException.
		matterInterventionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) database).matterInterventionTable.columnMatterInterventionUserTypeId);
		addRelationship(matterInterventionsRelationship);
		//userRelationship
		userRelationship = new TableRelationship();
		// Many-to-one in the other direction: this table holds the foreign key (user_id) and the
		// user table's oid is the primary key side.
		userRelationship.setForeignKeyTable(MatterInterventionUserTypeTable.getCurrent());
		userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userRelationship.setName(MATTERINTERVENTIONUSERTYPE_USER_RELATIONSHIP_NAME);
		userRelationship.setInverseName("user");
		userRelationship.setType(TableRelationshipType.ManyToOne);
		// NoAction cascade on both links, so deleting a row here does nothing to related rows
		// through these relationships.
		userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).userTable.columnOid);
		userRelationship.addForeignKeyColumn(columnUserId);
		addRelationship(userRelationship);
	}

	public TableRelationship getMatterInterventionsRelationship(){
		return matterInterventionsRelationship;
	}

	public TableRelationship getUserRelationship(){
		return userRelationship;
	}
	/**
	 * Each column is registered with addColumn in declaration order; only oid is a non-nullable
	 * autoincrement primary key, and every other column is nullable.
	 */
	public void initColumns(){	
		//oid
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		//userId
		columnUserId = new DatabaseColumn();
		columnUserId.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_USER_ID);
		columnUserId.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_USER_ID);
		columnUserId.setLabel("Usuario");
		// Declared with the PKInteger type although not a primary key here, because it stores
		// another table's key.
		columnUserId.setDbType(DatabaseColumnType.PKInteger);
		columnUserId.setDbTypeString("PKINT");
		columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserId.setPk(false);
		columnUserId.setAutoincrement(false);
		columnUserId.setNullable(true);
		columnUserId.setAutoincrement(false);
		addColumn(columnUserId);
		//name
		columnName = new DatabaseColumn();
		columnName.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);
		//status
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The type string "STATUS" and the others like "USER_ALTA" or "VERSION" tag the column's
		// role rather than name a real SQL type; the SQLite type on the following line is the
		// storage type.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		//useralta
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		//usermod
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);
		//userbaja
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		//fechaalta
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		//fechamod
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);
		//fechabaja
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		//sinVersion
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(MATTERINTERVENTIONUSERTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTERINTERVENTIONUSERTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		
		// These assignments tell the base class which columns carry the row version, the creation,
		// modification and deletion timestamps and the status flag; renaming a column here without
		// updating them breaks that bookkeeping.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		// The name column is added to sortColumns with the flag true, which is what getOrderByPart
		// draws on for the ORDER BY of the column finders.
		sortColumns.add(new SortColumn(columnName, true));
	}

	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the row, so callers that collect
	 * results can end up with null entries.
	 */
	public MatterInterventionUserType buildObjectFromNativeQueryCursor(Cursor cursor){

		if(!cursorHasPrimaryKeyAndAlias(cursor)){
			return null;
		}
		
		MatterInterventionUserType matterInterventionUserType = createNewObject();
		fillObjectWithNativeQueryCursor(matterInterventionUserType, cursor);
		return matterInterventionUserType;
	}

	/**
	 * Same as above, but reads columns under the given alias prefix, for joined queries where
	 * several tables share a cursor.
	 */
	public MatterInterventionUserType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
	
		if(!cursorHasPrimaryKeyAndAlias(cursor, alias)){
			return null;
		}
		
		MatterInterventionUserType matterInterventionUserType = createNewObject();
		fillObjectWithNativeQueryCursor(matterInterventionUserType, cursor, alias);
		return matterInterventionUserType;
	}
	
	/**
	 * Example: with columnName and value "X" the query is SELECT * FROM
	 * matter_intervention_user_type WHERE name = ? AND status != 'D' followed by the order-by
	 * part, with "X" bound to the placeholder. Rows with status 'D' are skipped. A null status
	 * also fails the != test in SQL, so those rows are skipped too.
	 */
	public MatterInterventionUserType findOneWithColumn(DatabaseColumn column, Object value){
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		String[] values = new String[1];
		// The value is bound as its toString() text, so a null value throws NullPointerException
		// before any query runs.
		values[0] = value.toString();
		Cursor cursor = database.executeSelect(sql, values);
		try{
			// The loop returns on its first pass, so only the first row in sort order is built;
			// with no rows it falls through to null.
			while(cursor.moveToNext()){
				MatterInterventionUserType object = buildObjectFromNativeQueryCursor(cursor);
				return object;
			}
		}
		finally{
			if(cursor != null){
				cursor.close();
			}			
		}
		return null;
	}
	/**
	 * Same query as findOneWithColumn but collects every matching row; an empty list means no
	 * matches.
	 */
	public ArrayList<MatterInterventionUserType> findWithColumn(DatabaseColumn column, Object value){
		ArrayList<MatterInterventionUserType> result = new ArrayList<MatterInterventionUserType>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		String[] values = new String[1];
		values[0] = value.toString();
		Cursor cursor = database.executeSelect(sql, values);
		try{
			while(cursor.moveToNext()){
				MatterInterventionUserType object = buildObjectFromNativeQueryCursor(cursor);
				result.add(object);
			}
		}
		catch(Exception e){
			return null;
		}
		finally{
			if(cursor != null){
				cursor.close();
			}			
		}
		return result;
	}
	/**
	 * Runs the SQL text as given, with no bound parameters and no status filter, so rows marked
	 * 'D' are returned unless the SQL excludes them. The SQL must select this table's key column
	 * for rows to be built rather than yield null.
	 */
	public ArrayList<MatterInterventionUserType> findWithNativeSql(String sql){
		ArrayList<MatterInterventionUserType> result = new ArrayList<MatterInterventionUserType>();
		Cursor cursor = database.executeSelect(sql);
		try{
			while(cursor.moveToNext()){
				MatterInterventionUserType object = buildObjectFromNativeQueryCursor(cursor);
				result.add(object);
			}
		}
		catch(Exception e){
			return null;
		}
		finally{
			if(cursor != null){
				cursor.close();
			}			
		}
		return result;
	}

	/**
	 * Loads every match eagerly through the base class fillArrayObjectsWithCriteria; the criteria
	 * alone decide filtering and order.
	 */
	public ArrayList<MatterInterventionUserType> findWithCriteria(Criteria criteria){
		ArrayList<MatterInterventionUserType> result = new ArrayList<MatterInterventionUserType>();
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	/**
	 * Unlike findWithCriteria, nothing is loaded here; the returned list keeps the criteria and
	 * this table and fetches objects when it is accessed.
	 */
	public MDFCriteriaLazyArrayList<MatterInterventionUserType> findWithCriteriaLazy(Criteria criteria){
    	MDFCriteriaLazyArrayList<MatterInterventionUserType> result = new MDFCriteriaLazyArrayList<MatterInterventionUserType>(criteria, this);
    	return result;
    }
    
	public ArrayList<MatterInterventionUserType> findAll(){
		ArrayList<MatterInterventionUserType> result = new ArrayList<MatterInterventionUserType>();
		// A Criteria built from the table with no conditions added, so the base fill decides which
		// rows, such as deleted ones, appear.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	/**
	 * Loads all matches and then keeps the first, so a broad criteria still costs a full load;
	 * with no matches it returns null.
	 */
	public MatterInterventionUserType findOneWithCriteria(Criteria criteria){
		ArrayList<MatterInterventionUserType> result = new ArrayList<MatterInterventionUserType>();
		fillArrayObjectsWithCriteria(criteria, result);
		if(result.size() > 0){
			return result.get(0);
		}
		return null;
	}
		
}
