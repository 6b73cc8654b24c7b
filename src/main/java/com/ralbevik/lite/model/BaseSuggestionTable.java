/*
 * Describes the SQLite table that stores Suggestion rows, and loads them back as Suggestion
 * objects. The constructor sets the table metadata. initColumns builds one DatabaseColumn per
 * field and tells the base class which ones hold the version, audit and status values.
 * initRelationships then links the user_id and suggestion_type_id columns to the user and
 * suggestion-type tables, so it relies on initColumns having run first. The finder methods either
 * format SQL themselves and turn each cursor row into a Suggestion, or hand a Criteria to the
 * inherited fill logic.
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
 * Abstract, so a concrete subclass is what gets instantiated; this class supplies the
 * Suggestion-specific column, relationship and finder wiring on top of BaseTable.
 */
public abstract class BaseSuggestionTable extends BaseTable {
	/**
	 * Logical table name assigned to name in the constructor; the physical SQL name is the
	 * lowercase SUGGESTION_SQL_TABLE_NAME below.
	 */
	public static final String SUGGESTION_TABLE_NAME = "Suggestion";

	/**
	 * Each column has an SQL name and a property name. They match for every column except the key,
	 * where SQL "id" maps to property "oid", so code that builds SQL must use the SQL_COLUMN
	 * constants.
	 */
	public static final String SUGGESTION_SQL_COLUMN_OID = "id";
	public static final String SUGGESTION_PROPERTY_OID = "oid";
	public static final String SUGGESTION_SQL_COLUMN_USER_ID = "user_id";
	public static final String SUGGESTION_PROPERTY_USER_ID = "user_id";
	public static final String SUGGESTION_SQL_COLUMN_EMAIL = "email";
	public static final String SUGGESTION_PROPERTY_EMAIL = "email";
	public static final String SUGGESTION_SQL_COLUMN_DATE = "date";
	public static final String SUGGESTION_PROPERTY_DATE = "date";
	public static final String SUGGESTION_SQL_COLUMN_TEXT = "text";
	public static final String SUGGESTION_PROPERTY_TEXT = "text";
	public static final String SUGGESTION_SQL_COLUMN_SUGGESTION_TYPE_ID = "suggestion_type_id";
	public static final String SUGGESTION_PROPERTY_SUGGESTION_TYPE_ID = "suggestion_type_id";
	public static final String SUGGESTION_SQL_COLUMN_APP_VERSION = "app_version";
	public static final String SUGGESTION_PROPERTY_APP_VERSION = "app_version";
	public static final String SUGGESTION_SQL_COLUMN_PLATFORM = "platform";
	public static final String SUGGESTION_PROPERTY_PLATFORM = "platform";
	public static final String SUGGESTION_SQL_COLUMN_STATUS = "status";
	public static final String SUGGESTION_PROPERTY_STATUS = "status";
	public static final String SUGGESTION_SQL_COLUMN_USERALTA = "useralta";
	public static final String SUGGESTION_PROPERTY_USERALTA = "useralta";
	public static final String SUGGESTION_SQL_COLUMN_USERMOD = "usermod";
	public static final String SUGGESTION_PROPERTY_USERMOD = "usermod";
	public static final String SUGGESTION_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String SUGGESTION_PROPERTY_USERBAJA = "userbaja";
	public static final String SUGGESTION_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String SUGGESTION_PROPERTY_FECHAALTA = "fechaalta";
	public static final String SUGGESTION_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String SUGGESTION_PROPERTY_FECHAMOD = "fechamod";
	public static final String SUGGESTION_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String SUGGESTION_PROPERTY_FECHABAJA = "fechabaja";
	public static final String SUGGESTION_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String SUGGESTION_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Relationship names used as both the name and the inverse name in initRelationships.
	 */
	public static final String SUGGESTION_USER_RELATIONSHIP_NAME = "user";
	public static final String SUGGESTION_SUGGESTIONTYPE_RELATIONSHIP_NAME = "suggestionType";
	
	/**
	 * Only sets metadata; columns and relationships stay unset until initColumns and
	 * initRelationships are called.
	 */
	public BaseSuggestionTable() {
		name = SUGGESTION_TABLE_NAME;
		sqlTableName = SUGGESTION_SQL_TABLE_NAME;
		label = "Contacto";
		// Sync mode is set to TableSyncModeNone for this table.
		syncMode = TableSyncMode.TableSyncModeNone;
	}
	
	
	/**
	 * Physical table name that findOneWithColumn and findWithColumn insert into their SELECT
	 * statements through sqlTableName.
	 */
	public static final String SUGGESTION_SQL_TABLE_NAME = "suggestion";
	
	/**
	 * The column fields stay null until initColumns assigns them. initRelationships and the
	 * finders read them, so initColumns must run before either.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnEmail;
	public DatabaseColumn columnDate;
	public DatabaseColumn columnText;
	public DatabaseColumn columnSuggestionTypeId;
	public DatabaseColumn columnAppVersion;
	public DatabaseColumn columnPlatform;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	
	/**
	 * Factory that both cursor-building methods use for the row object, so each built row is typed
	 * as Suggestion.
	 */
	public Suggestion createNewObject() {
		return new Suggestion();
	}
	
	/**
	 * Both relationships are many-to-one from this table with no cascade action. Each pairs the
	 * referenced table's columnOid with a local nullable foreign-key column. The casts require
	 * database to be a BaseRalbeVikDatabase whose suggestionTypeTable and userTable already have
	 * their columns built; any other database type throws ClassCastException.
	 */
	public void initRelationships() {
		suggestionTypeRelationship = new TableRelationship();
        suggestionTypeRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
        suggestionTypeRelationship.setPrimaryKeyTable(SuggestionTypeTable.getCurrent());
        suggestionTypeRelationship.setName(SUGGESTION_SUGGESTIONTYPE_RELATIONSHIP_NAME);
        suggestionTypeRelationship.setInverseName(SUGGESTION_SUGGESTIONTYPE_RELATIONSHIP_NAME);
        suggestionTypeRelationship.setType(TableRelationshipType.ManyToOne);
        suggestionTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        suggestionTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).suggestionTypeTable.columnOid);
        // columnSuggestionTypeId must already be assigned by initColumns, or a null column is
        // registered as the foreign key.
        suggestionTypeRelationship.addForeignKeyColumn(columnSuggestionTypeId);
        // Registers the relationship with the base table; getSuggestionTypeRelationship returns
        // the same instance afterwards.
        addRelationship(suggestionTypeRelationship);

        userRelationship = new TableRelationship();
        userRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(SUGGESTION_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName(SUGGESTION_USER_RELATIONSHIP_NAME);
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        userRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(userRelationship);

    }
	
	/**
	 * Stays null until initRelationships runs, so the getter returns null before that.
	 */
	protected TableRelationship suggestionTypeRelationship;
    public TableRelationship getSuggestionTypeRelationship() {
		return suggestionTypeRelationship;
	}
	

    /**
     * Set alongside suggestionTypeRelationship in initRelationships and null before it.
     */
    protected TableRelationship userRelationship;
    public TableRelationship getUserRelationship() {
		return userRelationship;
	}
	
	/**
	 * Registers each column with addColumn in declaration order. It then points the base class's
	 * version, creation, modification, deletion and status slots at specific columns and adds the
	 * default sort.
	 */
	public void initColumns() {
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(SUGGESTION_SQL_COLUMN_OID);
		columnOid.setPropertyName(SUGGESTION_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The only primary key: an auto-incremented, non-nullable integer. The key columns of the
		// other tables are referenced the same way in initRelationships.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		// Nullable foreign key to the user table, so a suggestion row can exist with no user
		// attached.
		columnUserId = new DatabaseColumn();
		columnUserId.setSqlName(SUGGESTION_SQL_COLUMN_USER_ID);
		columnUserId.setPropertyName(SUGGESTION_PROPERTY_USER_ID);
		columnUserId.setLabel("Usuario");
		columnUserId.setDbType(DatabaseColumnType.PKInteger);
		columnUserId.setDbTypeString("PKINT");
		columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserId.setPk(false);
		columnUserId.setAutoincrement(false);
		columnUserId.setNullable(true);
		columnUserId.setAutoincrement(false);
		addColumn(columnUserId);
		columnEmail = new DatabaseColumn();
		columnEmail.setSqlName(SUGGESTION_SQL_COLUMN_EMAIL);
		columnEmail.setPropertyName(SUGGESTION_PROPERTY_EMAIL);
		columnEmail.setLabel("Usuario");
		columnEmail.setDbType(DatabaseColumnType.Email);
		columnEmail.setDbTypeString("EMAIL");
		columnEmail.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnEmail.setPk(false);
		columnEmail.setAutoincrement(false);
		columnEmail.setNullable(true);
		columnEmail.setAutoincrement(false);
		addColumn(columnEmail);
		// Declared as DateTime, but SQLite stores it as Integer. This is the column the default
		// sort in this method uses.
		columnDate = new DatabaseColumn();
		columnDate.setSqlName(SUGGESTION_SQL_COLUMN_DATE);
		columnDate.setPropertyName(SUGGESTION_PROPERTY_DATE);
		columnDate.setLabel("Fecha");
		columnDate.setDbType(DatabaseColumnType.DateTime);
		columnDate.setDbTypeString("DATETIME");
		columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnDate.setPk(false);
		columnDate.setAutoincrement(false);
		columnDate.setNullable(true);
		columnDate.setAutoincrement(false);
		addColumn(columnDate);
		columnText = new DatabaseColumn();
		columnText.setSqlName(SUGGESTION_SQL_COLUMN_TEXT);
		columnText.setPropertyName(SUGGESTION_PROPERTY_TEXT);
		columnText.setLabel("Texto");
		columnText.setDbType(DatabaseColumnType.Text);
		columnText.setDbTypeString("TEXT");
		columnText.setSqliteType(SqliteDatabaseColumnType.Text);
		columnText.setPk(false);
		columnText.setAutoincrement(false);
		columnText.setNullable(true);
		columnText.setAutoincrement(false);
		addColumn(columnText);
		// Nullable foreign key to the suggestion-type table, used by suggestionTypeRelationship.
		columnSuggestionTypeId = new DatabaseColumn();
		columnSuggestionTypeId.setSqlName(SUGGESTION_SQL_COLUMN_SUGGESTION_TYPE_ID);
		columnSuggestionTypeId.setPropertyName(SUGGESTION_PROPERTY_SUGGESTION_TYPE_ID);
		columnSuggestionTypeId.setLabel("Usuario");
		columnSuggestionTypeId.setDbType(DatabaseColumnType.PKInteger);
		columnSuggestionTypeId.setDbTypeString("PKINT");
		columnSuggestionTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSuggestionTypeId.setPk(false);
		columnSuggestionTypeId.setAutoincrement(false);
		columnSuggestionTypeId.setNullable(true);
		columnSuggestionTypeId.setAutoincrement(false);
		addColumn(columnSuggestionTypeId);
		columnAppVersion = new DatabaseColumn();
		columnAppVersion.setSqlName(SUGGESTION_SQL_COLUMN_APP_VERSION);
		columnAppVersion.setPropertyName(SUGGESTION_PROPERTY_APP_VERSION);
		columnAppVersion.setLabel("Versi\u00f3n de la aplicaci\u00f3n");
		columnAppVersion.setDbType(DatabaseColumnType.Varchar);
		columnAppVersion.setDbTypeString("VARCHAR");
		columnAppVersion.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnAppVersion.setPk(false);
		columnAppVersion.setAutoincrement(false);
		columnAppVersion.setNullable(true);
		columnAppVersion.setAutoincrement(false);
		addColumn(columnAppVersion);
		columnPlatform = new DatabaseColumn();
		columnPlatform.setSqlName(SUGGESTION_SQL_COLUMN_PLATFORM);
		columnPlatform.setPropertyName(SUGGESTION_PROPERTY_PLATFORM);
		columnPlatform.setLabel("Plataforma");
		columnPlatform.setDbType(DatabaseColumnType.Varchar);
		columnPlatform.setDbTypeString("VARCHAR");
		columnPlatform.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnPlatform.setPk(false);
		columnPlatform.setAutoincrement(false);
		columnPlatform.setNullable(true);
		columnPlatform.setAutoincrement(false);
		addColumn(columnPlatform);
		// One-character status column. It becomes statusColumn below, which the column-based
		// finders use to skip rows whose status is 'D'.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(SUGGESTION_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(SUGGESTION_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		// This column and the next two share the PKInteger type but carry the USER_ALTA, USER_MOD
		// and USER_BAJA type strings.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(SUGGESTION_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(SUGGESTION_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(SUGGESTION_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(SUGGESTION_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(SUGGESTION_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(SUGGESTION_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		// This column and the next two are plain integers tagged CREATION_DATE, MODIFICATION_DATE
		// and DELETION_DATE, and are assigned below to createdAtColumn, modifiedAtColumn and
		// deletedAtColumn.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(SUGGESTION_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(SUGGESTION_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(SUGGESTION_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(SUGGESTION_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(SUGGESTION_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(SUGGESTION_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		// Integer column tagged VERSION, which becomes versionColumn for the base class.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(SUGGESTION_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(SUGGESTION_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// These assignments must come after the matching columns are built above; placed earlier,
		// they would store null.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		// Default ordering on the date column with the flag set to true; the finders use it
		// through getOrderByPart when they build their SQL.
		sortColumns.add(new SortColumn(columnDate, true));
	}
	
	
	/**
	 * Returns null rather than an object when cursorHasPrimaryKeyAndAlias rejects the current row.
	 * Callers that collect rows can therefore receive null entries.
	 */
	public Suggestion buildObjectFromNativeQueryCursor(Cursor cursor) {
		Suggestion result = null;
		if(cursorHasPrimaryKeyAndAlias(cursor)) {
			result = createNewObject();
			fillObjectWithNativeQueryCursor(result, cursor);
		}
		return result;
	}
	
	/**
	 * Same as the method above but reads columns under the given alias, for joined queries where
	 * several tables share a cursor.
	 */
	public Suggestion buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		Suggestion result = null;
		if(cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			result = createNewObject();
			fillObjectWithNativeQueryCursor(result, cursor, alias);
		}
		return result;
	}
	
	/**
	 * For column email it formats "SELECT * FROM suggestion WHERE email = ? AND status != 'D' "
	 * followed by the order-by part. The value is bound as value.toString(), so a null value
	 * throws NullPointerException. Rows with status 'D' are excluded.
	 */
	public Suggestion findOneWithColumn(DatabaseColumn column, Object value) {
    	String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
    			sqlTableName,
    			column.getSqlName(),
    			getStatusColumn().getSqlName(),
    			"D",
    			getOrderByPart());
    	Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
    	Suggestion result = null;
    	try {
    		// The loop stops after the first row, so with several matches the result is whichever
    		// row the sort puts first. With no rows it stays null.
    		while(cursor.moveToNext()) {
    			result = buildObjectFromNativeQueryCursor(cursor);
    			break;
    		}
    	} finally {
    		if(cursor != null) {
    			cursor.close();
    		}
    	}
    	return result;
	}
	
	/**
	 * Builds the same filtered, ordered SQL as findOneWithColumn but collects every matching row.
	 * No matches gives an empty list, and any exception while reading gives null, so callers must
	 * tell null apart from empty.
	 */
	public ArrayList<Suggestion> findWithColumn(DatabaseColumn column, Object value) {
    	String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
    			sqlTableName,
    			column.getSqlName(),
    			getStatusColumn().getSqlName(),
    			"D",
    			getOrderByPart());
    	Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
    	ArrayList<Suggestion> result = new ArrayList<Suggestion>();
    	try {
    		while(cursor.moveToNext()) {
    			result.add(buildObjectFromNativeQueryCursor(cursor));
    		}
    	} catch (Exception e) {
    		// The return inside catch still runs the finally block, so the cursor is closed before
    		// null is returned.
    		return null;
    	} finally {
    		if(cursor != null) {
    			cursor.close();
    		}
    	}
    	return result;
	}
	
	/**
	 * Runs the caller's SQL exactly as given. There is no status filter and no ordering, so rows
	 * marked 'D' are included unless the SQL excludes them. The query needs the primary-key column
	 * in its result, or each row becomes a null entry.
	 */
	public ArrayList<Suggestion> findWithNativeSql(String sql) {
    	Cursor cursor = database.executeSelect(sql);
    	ArrayList<Suggestion> result = new ArrayList<Suggestion>();
    	try {
    		while(cursor.moveToNext()) {
    			result.add(buildObjectFromNativeQueryCursor(cursor));
    		}
    	} catch (Exception e) {
    		return null;
    	} finally {
    		if(cursor != null) {
    			cursor.close();
    		}
    	}
    	return result;
	}
	
	/**
	 * Delegates the query, filtering and object building to the inherited
	 * fillArrayObjectsWithCriteria and returns the list it fills.
	 */
	public ArrayList<Suggestion> findWithCriteria(Criteria criteria) {
		ArrayList<Suggestion> result = new ArrayList<Suggestion>();
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}
	
	/**
	 * Returns right away without running a query; the list is given the criteria and this table so
	 * it can load rows later.
	 */
	public MDFCriteriaLazyArrayList<Suggestion> findWithCriteriaLazy(Criteria criteria) {
		MDFCriteriaLazyArrayList<Suggestion> lazyArray = new MDFCriteriaLazyArrayList<Suggestion>(criteria, this);
		return lazyArray;
	}
	
	/**
	 * Uses a Criteria built only from this table, with no added conditions, so the result is
	 * whatever fillArrayObjectsWithCriteria returns for an unrestricted query.
	 */
	public ArrayList<Suggestion> findAll() {
		ArrayList<Suggestion> result = new ArrayList<Suggestion>();
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}
	
	/**
	 * Loads every match into a list and keeps only the first, or returns null when the list is
	 * empty. With a broad criteria this still reads all matching rows.
	 */
	public Suggestion findOneWithCriteria(Criteria criteria) {
		ArrayList<Suggestion> result = new ArrayList<Suggestion>();
		fillArrayObjectsWithCriteria(criteria, result);
		return result.size() > 0 ? result.get(0) : null;
	}
}
