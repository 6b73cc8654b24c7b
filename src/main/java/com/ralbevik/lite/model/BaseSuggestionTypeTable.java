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
 * Table metadata for SuggestionType: column definitions, the suggestions relationship, and finders
 * that build SuggestionType objects from cursor rows.
 */
public abstract class BaseSuggestionTypeTable extends BaseTable {

	/**
	 * Property names are used on the object side and SQL names in queries. They differ only for
	 * oid, which is stored in the column "id".
	 */
	public static final String SUGGESTIONTYPE_TABLE_NAME = "SuggestionType";
	public static final String SUGGESTIONTYPE_SQL_TABLE_NAME = "suggestion_type";
		
	public static final String SUGGESTIONTYPE_PROPERTY_OID = "oid";
	public static final String SUGGESTIONTYPE_PROPERTY_NAME = "name";
	public static final String SUGGESTIONTYPE_PROPERTY_STATUS = "status";
	public static final String SUGGESTIONTYPE_PROPERTY_USERALTA = "useralta";
	public static final String SUGGESTIONTYPE_PROPERTY_USERMOD = "usermod";
	public static final String SUGGESTIONTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String SUGGESTIONTYPE_PROPERTY_SIN_VERSION = "sin_version";
	
	public static final String SUGGESTIONTYPE_SQL_COLUMN_OID = "id";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_NAME = "name";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_STATUS = "status";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
	
public static final String SUGGESTIONTYPE_SUGGESTIONS_RELATIONSHIP_NAME = "suggestions";


	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	
	protected com.zenmeren.mdf.TableRelationship suggestionsRelationship;

	
	public BaseSuggestionTypeTable() {
		super();
		name = SUGGESTIONTYPE_TABLE_NAME;
		sqlTableName = SUGGESTIONTYPE_SQL_TABLE_NAME;
		label = "Tipo de sugerencia";
		syncMode = TableSyncMode.TableSyncModeRead;
	}
	

	/**
	 * <p>Creates new SuggestionType object</p>
	 * @return SuggestionType object created
	 */
	@Override
	public SuggestionType createNewObject() {
		// Always returns a fresh, empty object; the cursor builders below fill it.
		SuggestionType object = new SuggestionType();
		return object;
	}

	@Override
	public void initRelationships() {
		// This uses columnOid, so initColumns must run first. Otherwise a null primary key column
		// would be added to the relationship.
		suggestionsRelationship = new TableRelationship();
		((TableRelationship)suggestionsRelationship).setForeignKeyTable(SuggestionTable.getCurrent());
		((TableRelationship)suggestionsRelationship).setPrimaryKeyTable(SuggestionTypeTable.getCurrent());
		suggestionsRelationship.setName(SUGGESTIONTYPE_SUGGESTIONS_RELATIONSHIP_NAME);
		suggestionsRelationship.setInverseName("suggestionType");
		// One type has many suggestions, joined from this table's oid to the suggestion's
		// columnSuggestionTypeId. The name "suggestionType" is set as the inverse side. The
		// cascade type is CascadeTypeNoAction.
		suggestionsRelationship.setType(TableRelationshipType.OneToMany);
		suggestionsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		suggestionsRelationship.addPrimaryKeyColumn(columnOid);
		// Requires database to be a BaseRalbeVikDatabase whose suggestionTable columns are
		// already initialized.
		suggestionsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).suggestionTable.columnSuggestionTypeId);
		addRelationship(suggestionsRelationship);
	}

	
	/**
	 * <p>Relationship to the suggestions of this type</p>
	 * @return the suggestions relationship
	 */
	public TableRelationship getSuggestionsRelationship() {
		return suggestionsRelationship;
	}
	
	
	/**
	 * <p>Initializes the columns of the table</p>
	 */
	@Override
	public void initColumns() {
		// Non-null, autoincrement integer primary key, with the SQL name "id".
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(SUGGESTIONTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		columnName = new DatabaseColumn();
		columnName.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(SUGGESTIONTYPE_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(SUGGESTIONTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);

		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);

		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(SUGGESTIONTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// These assignments tell the base table which columns hold the version, the creation,
		// modification and deletion timestamps, and the status. The finders below filter on the
		// status column.
		versionColumn = columnSinVersion;

		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

		// Default ordering by name.
		this.sortColumns.add(new SortColumn(columnName,true));


	}
	

	
	/**
	 * <p>Creates new SuggestionType and populates it with a Cursor row</p>
	 * @param cursor  Cursor with SuggestionType data
	 * @return SuggestionType object created
	 */
	@Override
	public SuggestionType buildObjectFromNativeQueryCursor(Cursor cursor) {
		SuggestionType object = null;
		// Returns null when cursorHasPrimaryKeyAndAlias rejects the row, so callers may receive
		// null instead of an object.
		if (cursorHasPrimaryKeyAndAlias(cursor)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object,cursor);
		}
		return object;
	}


	
	/**
	 * <p>Creates new SuggestionType and populates it with a Cursor row</p>
	 * @param cursor  Cursor with SuggestionType data
	 * @return SuggestionType object created
	 */
	@Override
	public SuggestionType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		SuggestionType object = null;
		if (cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object,cursor,alias);
		}
		return object;
	}

	/**
	 * <p>Retrieves only one SuggestionType with specific a searching value for a specific column</p>
	 * @param column  Column as which to search
	 * @param value  Value used as parameter for the searching
	 * @return SuggestionType object found
	 */
	public SuggestionType findOneWithColumn(DatabaseColumn column, Object value) {
		SuggestionType object = null;
		// The column name is written into the SQL text, while the value is bound as a string
		// through toString(), so a null value throws before the query runs. Rows whose status is
		// 'D' are skipped. Rows with a NULL status are also skipped, because NULL != 'D' is not
		// true in SQL.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart()),new String[] {value.toString()});
		try {
			// Only the first row in query order is used. The result is null if no row matches.
			if(cursor.moveToNext()) {
				object = buildObjectFromNativeQueryCursor(cursor);
			}

		} finally {
			if (cursor != null) {
				cursor.close(); // Now it's closed
			}
		}

		return object;
	}

	/**
	 * <p>Retrieves an array list with the SuggestionTypes with a specific searching value for a given column</p>
	 * @param column  Column as which to search
	 * @param value  Value used as argument for the searching
	 * @return ArrayList<SuggestionType> object found. returns null if there was an error executing this method.
	 */
	public ArrayList<SuggestionType> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<SuggestionType> objects = new ArrayList<SuggestionType>();
		// Uses the same filter as findOneWithColumn. Returns an empty list when nothing matches,
		// but null if reading the cursor throws. A failure inside executeSelect itself is not
		// caught here.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart()),new String[] {value.toString()});
		try {
			while (cursor.moveToNext()) {
				// buildObjectFromNativeQueryCursor can return null, and that null is added to the
				// list as an element.
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close(); // Now it's closed
			}
		}

		return objects;
	}


	/**
	 * <p>Retrieves an array list with the SuggestionTypes with a given native query</p>
	 * @param nativeSql String with the native sql query which to search
	 * @return ArrayList<SuggestionType> object found, returns null if there was an error executing this method.
	 */
	public ArrayList<SuggestionType> findWithNativeSql(String nativeSql) {
		ArrayList<SuggestionType> objects = new ArrayList<SuggestionType>();
		// The SQL runs exactly as given, with no status filter. It has to select the primary key,
		// or every row builds as null.
		Cursor cursor = database.executeSelect(nativeSql);
		try {
			while (cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close(); // Now it's closed
			}
		}

		return objects;

	}

	/**
	 * <p>Retrieves an array list with SuggestionTypes using a search Criteria</p>
	 * @param criteria Query for finding object using parameters
	 * @return ArrayList<SuggestionType> object found
	 */
	public ArrayList<SuggestionType> findWithCriteria(Criteria criteria) {
		ArrayList<SuggestionType> objects = new ArrayList<SuggestionType>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	/**
	 * <p>Retrieves a lazy array list where the SuggestionTypes are fetched one by one while the results are iterated</p>
	 * @param criteria Query for finding object using parameters
	 * @return MDFCriteriaLazyArrayList<SuggestionType> array list of SuggestionTypes
	 */
	public MDFCriteriaLazyArrayList<SuggestionType> findWithCriteriaLazy(Criteria criteria) {
		// Keeps the criteria and this table, and reads rows as the list is iterated.
		MDFCriteriaLazyArrayList<SuggestionType> results = new MDFCriteriaLazyArrayList<SuggestionType>(criteria,this);
		return results;
	}
	
	/**
	 * <p>Retrieves an array list with all SuggestionTypes</p>
	 * @return ArrayList<SuggestionType> object found
	 */
	public ArrayList<SuggestionType> findAll() {
		ArrayList<SuggestionType> objects = new ArrayList<SuggestionType>();
		// A criteria with no conditions added.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria,objects);
		return objects;
	}

	/**
	 * <p>Retrieves first SuggestionType using Criteria</p>
	 * @param criteria Query for finding object using parameters
	 * @return SuggestionType object found, returns null if nothing was found.
	 */
	public SuggestionType findOneWithCriteria(Criteria criteria) {
		SuggestionType object = null;
		ArrayList<SuggestionType> objects = new ArrayList<SuggestionType>();
		fillArrayObjectsWithCriteria(criteria, objects);
		// Returns null when nothing matches. Any matches after the first are discarded.
		if (objects.size() > 0) {
			object = objects.get(0);
		}
		return object;
	}


}
