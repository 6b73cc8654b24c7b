/*
 * Describes the SQLite table matter_document_type for the MDF framework: its columns, its
 * one-to-many link to MatterDocumentTable, and typed query helpers that return MatterDocumentType
 * objects. The constructor sets the table names, read sync mode and label. initColumns builds each
 * DatabaseColumn and marks the version, created, modified, deleted and status columns.
 * initRelationships then reads columnOid, so initColumns must have run before it. The finders run
 * SQL through database, turn each cursor row into an object with buildObjectFromNativeQueryCursor,
 * and close the cursor in a finally block.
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
 * Default table. It contains the table schema to sync with WS
 *
 */
public abstract class BaseMatterDocumentTypeTable extends BaseTable {
	
	// ------ PROPERTIES CONSTANTS -------
	
	public static final String MATTERDOCUMENTTYPE_PROPERTY_OID = "oid";
	/**
	 * Property names on the object side; each pairs with the SQL column constant of the same
	 * suffix below.
	 */
	public static final String MATTERDOCUMENTTYPE_PROPERTY_NAME = "name";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_ICON = "icon";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_ICONLOCALPATH = "iconLocalPath";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_STATUS = "status";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_USERALTA = "useralta";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_USERMOD = "usermod";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERDOCUMENTTYPE_PROPERTY_SIN_VERSION = "sin_version";
	
	// ------ SQL COLUMN CONSTANTS -------
	
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_OID = "id";
	/**
	 * SQL column names; they equal the property names except for the oid, which is stored in the
	 * column id.
	 */
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_NAME = "name";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_ICON = "icon";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_ICONLOCALPATH = "iconLocalPath";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_STATUS = "status";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERDOCUMENTTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	// ------ TABLE NAME CONSTANTS -------
	
	public static final String MATTERDOCUMENTTYPE_TABLE_NAME = "MatterDocumentType";
	/**
	 * The logical name above is given to name; this SQLite name becomes sqlTableName and appears
	 * in the FROM clause of the column finders.
	 */
	public static final String MATTERDOCUMENTTYPE_SQL_TABLE_NAME = "matter_document_type";
	
	// ------ RELATIONSHIPS CONSTANTS -------
	
	public static final String MATTERDOCUMENTTYPE_MATTERDOCUMENTS_RELATIONSHIP_NAME = "matterDocuments";
	
	
	// ------ DATABASE COLUMNS VARIABLES -------
	
	
	public DatabaseColumn columnOid;
	/**
	 * Each reference stays null until initColumns builds it; the object class looks up its values
	 * through these fields.
	 */
	public DatabaseColumn columnName;
	public DatabaseColumn columnIcon;
	public DatabaseColumn columnIconLocalPath;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	// ------ RELATIONSHIP VARIABLES -------
	
		
	protected com.zenmeren.mdf.TableRelationship matterDocumentsRelationship;
	
	
	// ------ CREATION AND RELATION METHODS, CONSTRUCTOR -------
	
	@Override
	public MatterDocumentType createNewObject() {
		
		// Returns the concrete subclass, which lets the cursor builders cast the result to
		// MatterDocumentType.
		return new MatterDocumentType();
	}

			
	@Override
	public void initRelationships() {
		
		// One-to-many link from this table, the primary key side through columnOid, to
		// MatterDocumentTable, the foreign key side. It is named matterDocuments, its inverse is
		// matterDocumentType and no cascade action is set. The object class stores its matter
		// document lists under this relationship.
		matterDocumentsRelationship = new TableRelationship();
		matterDocumentsRelationship.setForeignKeyTable(MatterDocumentTable.getCurrent());
		matterDocumentsRelationship.setPrimaryKeyTable(MatterDocumentTypeTable.getCurrent());
		matterDocumentsRelationship.setName(MATTERDOCUMENTTYPE_MATTERDOCUMENTS_RELATIONSHIP_NAME);
		matterDocumentsRelationship.setInverseName("matterDocumentType");
		matterDocumentsRelationship.setType(TableRelationshipType.OneToMany);
		matterDocumentsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterDocumentsRelationship.addPrimaryKeyColumn(columnOid);
		// The foreign key column comes from the matterDocumentTable held by database, cast to
		// BaseRalbeVikDatabase, so that table must already have its columns built.
		matterDocumentsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).matterDocumentTable.columnMatterDocumentTypeId);
		addRelationship(matterDocumentsRelationship);
		
	}
	
	public BaseMatterDocumentTypeTable() {
		
		super();
		
		// Sets the logical and SQL table names, the TableSyncModeRead sync mode and the label
		// shown for the table.
		name = MATTERDOCUMENTTYPE_TABLE_NAME;
		sqlTableName = MATTERDOCUMENTTYPE_SQL_TABLE_NAME;
		syncMode = TableSyncMode.TableSyncModeRead;
		label = "Tipo de documento";
	}
	
	/**
	 * Gets the matterDocumentsRelationship relation defined for MatterDocumentType
	 * 
	 * @return	The defined relationship for matterDocumentsRelationship
	 */
	public TableRelationship getMatterDocumentsRelationship() {
		
		return matterDocumentsRelationship;
	}
	
	
	@SuppressWarnings({ "deprecation" })
	public void initColumns() {
		
		
		// The primary key is an autoincrementing, non-nullable SQLite integer.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		
		addColumn(columnOid);
		
		columnName = new DatabaseColumn();
		columnName.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_NAME);
		columnName.setLabel("Título");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		
		addColumn(columnName);
		
		columnIcon = new DatabaseColumn();
		columnIcon.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_ICON);
		columnIcon.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_ICON);
		columnIcon.setLabel("Icono");
		// The icon has database type Image but is stored in SQLite as text. Automatic file sync is
		// turned off for it after it has been added.
		columnIcon.setDbType(DatabaseColumnType.Image);
		columnIcon.setDbTypeString("IMAGE");
		columnIcon.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnIcon.setPk(false);
		columnIcon.setAutoincrement(false);
		columnIcon.setNullable(true);
		columnIcon.setAutoincrement(false);
		addColumn(columnIcon);
		columnIcon.setAutoSyncFile(false);

		// The local path column has no label or type string and is left out of sync by
		// setSync(false). setLocalFileColumn pairs it with columnIcon, the same pair that
		// getIconLocalFile on the object checks.
		columnIconLocalPath = new DatabaseColumn();
		columnIconLocalPath.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_ICONLOCALPATH);
		columnIconLocalPath.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_ICONLOCALPATH);
		columnIconLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnIconLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnIconLocalPath.setPk(false);
		columnIconLocalPath.setAutoincrement(false);
		columnIconLocalPath.setNullable(true);
		columnIconLocalPath.setSync(false);
		columnIcon.setLocalFileColumn(columnIconLocalPath);
		
		addColumn(columnIconLocalPath);
		
		// Status is a CHAR column. It becomes statusColumn below, and the column finders skip rows
		// whose status is D.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		
		addColumn(columnStatus);
		
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		
		addColumn(columnUserbaja);
		
		// The three date columns are nullable SQLite integers, tagged CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE, and assigned to the matching special columns at the
		// end of this method.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		
		addColumn(columnFechabaja);
		
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(MATTERDOCUMENTTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTERDOCUMENTTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		
		addColumn(columnSinVersion);
		

		// These assignments take the column objects created above, so they have to come after
		// them.
		versionColumn = columnSinVersion;
		
		
		createdAtColumn = columnFechaalta;
		
		modifiedAtColumn = columnFechamod;
		
		deletedAtColumn = columnFechabaja;
		
		statusColumn = columnStatus;
		
		// Adds name as a sort column, with the flag set to true.
		sortColumns.add(new SortColumn(columnName,true));
		
	}
	
	// ------ OBJECT CREATION METHODS -------
	
	public MatterDocumentType buildObjectFromNativeQueryCursor(Cursor cursor) {
		
		// A cursor without the primary key gives null instead of an object, and the list finders
		// add that null to their results as it is.
		if(!cursorHasPrimaryKeyAndAlias(cursor)) {
			
			return null;
		}
		
		MatterDocumentType object = (MatterDocumentType)createNewObject();
		
		fillObjectWithNativeQueryCursor(object, cursor);
		
		return object;
	}

	public MatterDocumentType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		
		// Same as buildObjectFromNativeQueryCursor, but the check and the fill read column names
		// under the given alias.
		if(!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			
			return null;
		}
		
		MatterDocumentType object = (MatterDocumentType)createNewObject();
		
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		
		return object;
	}

	
		
	// ------ SELECT METHODS -------

	/**
	 * Executes a SELECT query on the table with a WHERE clause comparing a MDFColumn with a value.
	 * @param column The column for the WHERE clause on MDFTable columns
	 * @param value The value for the comparison to perform in that column
	 * @return The MDFObject found
	 */
	public MatterDocumentType findOneWithColumn(DatabaseColumn column, Object value) {
		
		// For example, with columnName and the value Invoice, the query is SELECT * FROM
		// matter_document_type WHERE name = ? AND status != 'D', followed by whatever
		// getOrderByPart returns, and Invoice is bound to the placeholder. Under SQL comparison
		// rules a NULL status also fails != 'D', so only rows with a non-null status other than D
		// match. value.toString() is evaluated before the query runs, so a null value throws
		// NullPointerException.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
				sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String [] { value.toString() });
		
		try {
			
		// Only the first row is read; the finally block still closes the cursor when the method
		// returns from inside the try.
		if(cursor.moveToNext()) {
			
			return buildObjectFromNativeQueryCursor(cursor);
		}
		
		} finally {
			
			if(cursor != null) {
				
				cursor.close();
			}
		}
		
		return null;
	}

	/**
	 * Executes a SELECT query on the table with a WHERE clause comparing a MDFColumn with a value.
	 * @param column The column for the WHERE clause on MDFTable columns
	 * @param value The value for the comparison to perform in that column
	 * @return The ArrayList containing all the MDFObjects found, or null on error
	 */
	public ArrayList<MatterDocumentType> findWithColumn(DatabaseColumn column, Object value) {
		
		ArrayList<MatterDocumentType> objects = new ArrayList<MatterDocumentType>();
		
		// Runs the same query as findOneWithColumn but keeps every row, in the order that the
		// query returns them.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
				sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String [] { value.toString() });
		
		try {
			
			while(cursor.moveToNext()) {
				
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		
		} catch(Exception e) {
			
			return null;
		
		} finally {
			
			if(cursor != null) {

				cursor.close();
			}
		}
		
		return objects;
	}
	
	public ArrayList<MatterDocumentType> findWithNativeSql(String sql) {
		
		ArrayList<MatterDocumentType> objects = new ArrayList<MatterDocumentType>();
		
		// The caller's SQL runs unchanged, with no status filter or ordering added. Its result
		// must include the primary key column, or every row turns into a null entry.
		Cursor cursor = database.executeSelect(sql);
		
		try {
			
			while(cursor.moveToNext()) {
				
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		
		} catch(Exception e) {
			
			// As in findWithColumn, a failure while reading gives null, and the cursor is still
			// closed.
			return null;
		
		} finally {
			
			if(cursor != null) {
				
				cursor.close();
			}
		}
		
		return objects;
	}

	/**
	 * Executes a SELECT query on the table with a WHERE clause defined with a Criteria object
	 * @param criteria The criteria to perform to get the results
	 * @return The ArrayList containing all the MDFObjects found that matches the Criteria
	 */	
	public ArrayList<MatterDocumentType> findWithCriteria(Criteria criteria) {
		
		ArrayList<MatterDocumentType> objects = new ArrayList<MatterDocumentType>();
		
		// The inherited fillArrayObjectsWithCriteria runs the criteria and fills the new list.
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}

	public MDFCriteriaLazyArrayList<MatterDocumentType> findWithCriteriaLazy(Criteria criteria) {
		
		// Only wraps the criteria and this table; this method issues no query itself.
		MDFCriteriaLazyArrayList<MatterDocumentType> results = new MDFCriteriaLazyArrayList<MatterDocumentType>(criteria, this);
		
		return results;
	}   
	
	/**
	 * Executes a SELECT query with no WHERE clause to get all the results from the database table
	 * @return The ArrayList containing all the MDFObjects found in the table
	 */		
	public ArrayList<MatterDocumentType> findAll() {
		
		ArrayList<MatterDocumentType> objects = new ArrayList<MatterDocumentType>();
		
		// A Criteria with no conditions added, handed to the same fill as findWithCriteria.
		Criteria criteria = new Criteria(this);
		
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}
	
	/**
	 * Executes a SELECT query with a WHERE clause but it returns only the first found MDFObject that matches the Criteria
	 * @param criteria The criteria to perform to get the results
	 * @return The MDFObject found that matches the Criteria
	 */
	public MatterDocumentType findOneWithCriteria(Criteria criteria) {
		
		ArrayList<MatterDocumentType> objects = new ArrayList<MatterDocumentType>();
		
		// Every matching row is loaded before the first is taken; an empty result gives null.
		fillArrayObjectsWithCriteria(criteria, objects);
		
		return (objects.size()>0?objects.get(0):null);
	}
	

	
}
