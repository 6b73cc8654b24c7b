/*
 * Keeps the registered tables and virtual tables, and a process-wide current instance that the
 * constructor sets. Setup must run in order: add the tables (each builds its columns when added),
 * call initRelationships once all exist, and only then call openOrCreateWithPath, which derives
 * CREATE and ALTER statements from those columns. All SQL goes through the ISQLiteDatabase wrapper
 * in sqliteDatabase, which reopen can swap while the database is in use. The per-module and
 * per-table last-sync keys share prefixes, so doDropDatabase can find and remove them.
 */
package com.zenmeren.mdf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.mdf.database.ISQLiteDatabase;
import com.zenmeren.mdf.database.NativeSQLiteDatabase;
import com.zenmeren.mdf.sync.datachanges.SyncServerKeyChange;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncFilterModule;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncFilterTable;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * The application's database: its tables, the SQLite file, transactions, and the session and
 * sync state. The schema is made from the tables' columns when the file is created (and
 * completed when an older file is opened). The session and sync state live in shared
 * preferences named after the database, so they can be read and written before the file is
 * opened and survive restarts.
 */
public class BaseDatabase {

	/**
	 * The instance constructed most recently: a later constructor replaces it, and it is null
	 * before any instance exists.
	 */
	private static BaseDatabase CURRENT;

	private static final String KEY_LAST_SYNC = "lastSync";
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_USER_PASSWORD_PROTECTED = "userPasswordProtected";
	private static final String KEY_USER_NAME = "userName";
	private static final String KEY_DEVICE_ID = "deviceId";
	private static final String KEY_PREFIX_MODULE = "lastSyncModule_";
	private static final String KEY_PREFIX_TABLE = "lastSyncTable_";

	/**
	 * Declared volatile so that a thread reading the field after reopen sees the new connection
	 * and not the old reference.
	 */
	protected volatile ISQLiteDatabase sqliteDatabase;
	protected File databaseFile;
	protected String databaseName;

	private ArrayList<BaseTable> tables = new ArrayList<BaseTable>();
	private ArrayList<BaseVirtualTable> virtualTables = new ArrayList<BaseVirtualTable>();
	/**
	 * Stored in SQLite's user_version when the schema is created or completed; completeSchema
	 * compares the file's value against it.
	 */
	private long mdfDatabaseSchemaVersion;
	private boolean singleUserApp;

	public BaseDatabase() {
		CURRENT = this;
	}

	public static BaseDatabase getCurrent() {
		return CURRENT;
	}

	/*
	 * Tables
	 */

	public void setMdfDatabaseSchemaVersion(long mdfDatabaseSchemaVersion) {
		this.mdfDatabaseSchemaVersion = mdfDatabaseSchemaVersion;
	}

	public void setSingleUserApp(boolean singleUserApp) {
		this.singleUserApp = singleUserApp;
	}

	public void addTable(BaseTable table) {
		// The database is linked before initColumns runs, and the table joins the list only
		// afterwards; registration order becomes the order of the CREATE TABLE statements.
		table.setDatabase(this);
		table.initColumns();
		tables.add(table);
	}

	public void addVirtualTable(BaseVirtualTable table) {
		table.setDatabase(this);
		table.initColumns();
		virtualTables.add(table);
	}

	/**
	 * Runs once every table has its columns.
	 */
	public void initRelationships() {
		for (BaseTable table : tables) {
			table.initRelationships();
		}
		for (BaseVirtualTable table : virtualTables) {
			table.initRelationships();
		}
	}

	public ArrayList<BaseTable> getTables() {
		return tables;
	}

	public BaseTable getTableBySqlName(String sqlName) {
		for (BaseTable table : tables) {
			if (table.getSqlTableName().equals(sqlName)) {
				return table;
			}
		}
		return null;
	}

	/**
	 * True when no table uploads its changes.
	 */
	public boolean isOnlyDownloadableDatabase() {
		for (BaseTable table : tables) {
			if (table.shouldBeUploadedInSync()) {
				return false;
			}
		}
		return true;
	}

	/*
	 * Open and close
	 */

	/**
	 * Opens the file, or creates it with the schema when it doesn't exist.
	 */
	public void openOrCreateWithPath(File file) {
		databaseFile = file;
		// An existing file keeps its data and is only upgraded; for a new file the parent folders
		// are made first, so that opening can create the file there.
		if (file.exists()) {
			configureSQLiteDatabaseOpeningWithPath(file);
			completeSchema();
		} else {
			file.getParentFile().mkdirs();
			configureSQLiteDatabaseCreatingWithPath(file);
			createSchema();
		}
	}

	protected void configureSQLiteDatabaseCreatingWithPath(File filePath) {
		sqliteDatabase = new NativeSQLiteDatabase(SQLiteDatabase.openOrCreateDatabase(filePath, null));
	}

	protected void configureSQLiteDatabaseOpeningWithPath(File filePath) {
		// Opens without the create flag, so this path expects the file to exist already.
		sqliteDatabase = new NativeSQLiteDatabase(SQLiteDatabase.openDatabase(filePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE));
	}

	/**
	 * Opens a new connection to the file, then closes the one it replaces: a thread that queries
	 * meanwhile (the screens, while a sync starts on its own thread) finds one open or the other,
	 * never a closed one.
	 */
	public void reopen() {
		// Keeps the old connection so it is closed only after the field points at the new one.
		ISQLiteDatabase previous = sqliteDatabase;
		configureSQLiteDatabaseOpeningWithPath(databaseFile);
		// The isOpen check skips a connection that is already closed, for example one closed by
		// doDropDatabase.
		if (previous != null && previous.isOpen()) {
			previous.close();
		}
	}

	/**
	 * Closes the database, deletes its file and forgets the sync state (last sync, last syncs of
	 * tables and partial sync modules), so the next sync behaves like a new install.
	 */
	public void doDropDatabase(boolean deleteDatabaseFile, boolean clearSyncState) {
		// The field still holds the closed connection, so openOrCreateWithPath or reopen must run
		// before the next query.
		if (sqliteDatabase != null && sqliteDatabase.isOpen()) {
			sqliteDatabase.close();
		}
		if (deleteDatabaseFile && databaseFile != null) {
			// Android's deleteDatabase also removes SQLite's journal and side files, not only the
			// main file.
			SQLiteDatabase.deleteDatabase(databaseFile);
		}
		if (clearSyncState) {
			SharedPreferences.Editor editor = getPreferences().edit();
			editor.remove(KEY_LAST_SYNC);
			// The prefixed keys are found by scanning every stored key, because the module ids and
			// table names aren't listed anywhere here; userId, userName, deviceId and the password
			// entry are left in place.
			for (String key : getPreferences().getAll().keySet()) {
				if (key.startsWith(KEY_PREFIX_MODULE) || key.startsWith(KEY_PREFIX_TABLE)) {
					editor.remove(key);
				}
			}
			// A single synchronous commit applies all the removals together.
			editor.commit();
		}
	}

	private void createSchema() {
		// All CREATE statements and the version stamp run in one transaction, so a failed creation
		// leaves neither tables nor a version stamp, and the next open goes through
		// completeSchema.
		beginTransaction();
		try {
			for (BaseTable table : tables) {
				sqliteDatabase.execSQL(buildCreateTableSql(table));
			}
			for (BaseVirtualTable table : virtualTables) {
				for (String sql : table.getCreateStatements()) {
					sqliteDatabase.execSQL(sql);
				}
			}
			sqliteDatabase.execSQL("PRAGMA user_version = " + mdfDatabaseSchemaVersion);
			commit();
		} catch (RuntimeException e) {
			rollback();
			throw e;
		}
	}

	/**
	 * A file made by an older schema version gets the tables and columns it lacks.
	 */
	private void completeSchema() {
		// A newly created SQLite file reports user_version 0.
		Cursor cursor = sqliteDatabase.rawQuery("PRAGMA user_version", null);
		long version;
		try {
			cursor.moveToNext();
			version = cursor.getLong(0);
		} finally {
			cursor.close();
		}
		// A file at the same or a newer version is left alone, so each version's additions run
		// once; nothing is ever dropped.
		if (version >= mdfDatabaseSchemaVersion) {
			return;
		}
		beginTransaction();
		try {
			for (BaseTable table : tables) {
				ArrayList<String> existingColumns = getExistingColumns(table.getSqlTableName());
				if (existingColumns.isEmpty()) {
					sqliteDatabase.execSQL(buildCreateTableSql(table));
					continue;
				}
				for (DatabaseColumn column : table.getColumns()) {
					// Only missing columns are added, and each statement carries the type alone,
					// so an added column gets no PRIMARY KEY or NOT NULL constraint.
					if (!existingColumns.contains(column.getSqlName())) {
						sqliteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s %s", table.getSqlTableName(), column.getSqlName(), column.getSqliteType().getSqlType()));
					}
				}
			}
			for (BaseVirtualTable table : virtualTables) {
				// Virtual tables are never altered: an existing one stays as it is, and a missing
				// one runs all of its create statements.
				if (getExistingColumns(table.getSqlTableName()).isEmpty()) {
					for (String sql : table.getCreateStatements()) {
						sqliteDatabase.execSQL(sql);
					}
				}
			}
			sqliteDatabase.execSQL("PRAGMA user_version = " + mdfDatabaseSchemaVersion);
			commit();
		} catch (RuntimeException e) {
			rollback();
			throw e;
		}
	}

	private ArrayList<String> getExistingColumns(String sqlTableName) {
		ArrayList<String> result = new ArrayList<String>();
		Cursor cursor = sqliteDatabase.rawQuery(String.format("PRAGMA table_info(%s)", sqlTableName), null);
		try {
			int nameIndex = cursor.getColumnIndex("name");
			while (cursor.moveToNext()) {
				result.add(cursor.getString(nameIndex));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Columns in the table's order: "CREATE TABLE matter (id INTEGER PRIMARY KEY AUTOINCREMENT
	 * NOT NULL, user_id INTEGER, ...)".
	 */
	private String buildCreateTableSql(BaseTable table) {
		StringBuilder sb = new StringBuilder();
		for (DatabaseColumn column : table.getColumns()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(column.getSqlName()).append(' ').append(column.getSqliteType().getSqlType());
			// AUTOINCREMENT is added only after PRIMARY KEY, so it is never written on a column
			// that isn't a key; NOT NULL follows for every column that isn't nullable, key or not.
			if (column.isPk()) {
				sb.append(" PRIMARY KEY");
				if (column.isAutoincrement()) {
					sb.append(" AUTOINCREMENT");
				}
			}
			if (!column.isNullable()) {
				sb.append(" NOT NULL");
			}
		}
		return String.format("CREATE TABLE %s (%s)", table.getSqlTableName(), sb);
	}

	/*
	 * Transactions (they nest: an inner one that ends without commit makes the outer one fail)
	 */

	public void beginTransaction() {
		sqliteDatabase.beginTransaction();
	}

	/**
	 * Pair each commit with one beginTransaction; at an inner level it only marks that level as
	 * successful, and nothing is written until the outermost endTransaction.
	 */
	public void commit() {
		sqliteDatabase.setTransactionSuccessful();
		sqliteDatabase.endTransaction();
	}

	public void rollback() {
		sqliteDatabase.endTransaction();
	}

	public void disableForeignKeyChecks() {
		sqliteDatabase.execSQL("PRAGMA foreign_keys = OFF");
	}

	public void enableForeignKeyChecks() {
		sqliteDatabase.execSQL("PRAGMA foreign_keys = ON");
	}

	/*
	 * SQL
	 */

	public Cursor executeSelect(String sql) {
		return sqliteDatabase.rawQuery(sql, null);
	}

	public Cursor executeSelect(String sql, String[] arguments) {
		return sqliteDatabase.rawQuery(sql, arguments);
	}

	/**
	 * Errors come back inside the QueryResult rather than being thrown, so callers must check the
	 * result; any Exception is caught, not only SQL errors.
	 */
	public QueryResult executeUpdate(String sql) {
		try {
			sqliteDatabase.execSQL(sql);
			return QueryResult.successResult();
		} catch (Exception e) {
			return QueryResult.errorResult(e);
		}
	}

	public QueryResult executeUpdate(String sql, Object[] arguments) {
		try {
			sqliteDatabase.execSQL(sql, arguments);
			return QueryResult.successResult();
		} catch (Exception e) {
			return QueryResult.errorResult(e);
		}
	}

	/*
	 * Session and sync state
	 */

	private SharedPreferences getPreferences() {
		// Each database name gets its own preferences file, named "mdf_" plus the name and private
		// to the app; it is looked up again on every call.
		return BaseApplication.getCurrent().getSharedPreferences("mdf_" + databaseName, Context.MODE_PRIVATE);
	}

	private Long getLong(String key) {
		SharedPreferences preferences = getPreferences();
		// contains is checked first because getLong can't tell a stored 0 from its default 0; an
		// absent key comes back as null.
		return preferences.contains(key) ? preferences.getLong(key, 0) : null;
	}

	private void putLong(String key, Long value) {
		if (value == null) {
			// A null value removes the key, so a later getLong returns null instead of an old
			// value; each call commits on its own.
			getPreferences().edit().remove(key).commit();
		} else {
			getPreferences().edit().putLong(key, value).commit();
		}
	}

	/**
	 * Server time (Unix seconds) of the last full sync; null before the first one.
	 */
	public Long getLastSync() {
		return getLong(KEY_LAST_SYNC);
	}

	public void setLastSync(Long lastSync) {
		putLong(KEY_LAST_SYNC, lastSync);
	}

	public Long getUserId() {
		return getLong(KEY_USER_ID);
	}

	public void setUserId(Long userId) {
		putLong(KEY_USER_ID, userId);
	}

	public String getUserPasswordProtected() {
		return getPreferences().getString(KEY_USER_PASSWORD_PROTECTED, null);
	}

	public void setUserPasswordProtected(String userPasswordProtected) {
		// In SharedPreferences, passing null to putString removes the key.
		getPreferences().edit().putString(KEY_USER_PASSWORD_PROTECTED, userPasswordProtected).commit();
	}

	public String getUserName() {
		return getPreferences().getString(KEY_USER_NAME, null);
	}

	/**
	 * Made once per installation.
	 */
	public String getDeviceId() {
		// The id is generated on the first call and stored, so later calls return the same UUID;
		// doDropDatabase keeps it.
		String deviceId = getPreferences().getString(KEY_DEVICE_ID, null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			getPreferences().edit().putString(KEY_DEVICE_ID, deviceId).commit();
		}
		return deviceId;
	}

	/**
	 * No culture is set: sync uses its default files.
	 */
	public String getCulture() {
		return null;
	}

	public HashMap<String, String> getSyncParams() {
		// Returns a new empty map on each call, so entries a caller adds are not kept here.
		return new HashMap<String, String>();
	}

	/**
	 * Every table that downloads in sync, with its own last sync if one was saved (see
	 * saveLastSyncForPartialFilterTable), else the given one.
	 */
	public HashMap<BaseTable, Long> getLastSyncsByTableWithDefaultLastSync(Long defaultLastSync) {
		// Example: with a default of 100 and only matter's key saved as 250, matter maps to 250
		// and every other downloading table maps to 100; tables that don't download are left out,
		// and a null default maps them to null.
		HashMap<BaseTable, Long> result = new HashMap<BaseTable, Long>();
		for (BaseTable table : tables) {
			if (table.shouldBeDownloadedInSync()) {
				Long lastSync = getLong(KEY_PREFIX_TABLE + table.getSqlTableName());
				result.put(table, lastSync == null ? defaultLastSync : lastSync);
			}
		}
		return result;
	}

	/**
	 * The parser has already given the rows their new keys; the session holds no row key the
	 * server can change (the user id comes from the account server), so nothing is left to do.
	 */
	public void processKeyChanges(ArrayList<SyncServerKeyChange> keyChanges) {
	}

	public Long getLastSyncForPartialFilterModule(PartialSyncFilterModule module) {
		// The key is "lastSyncModule_" plus the module id, so doDropDatabase's prefix scan finds
		// it; null means the module was never synced or has been cleared.
		return getLong(KEY_PREFIX_MODULE + module.getModuleId());
	}

	public void saveLastSyncForPartialFilterModule(Long lastSync, PartialSyncFilterModule module) {
		putLong(KEY_PREFIX_MODULE + module.getModuleId(), lastSync);
	}

	public void clearPartialSyncFilterModule(PartialSyncFilterModule module) {
		// Removing the key makes getLastSyncForPartialFilterModule return null, as it did before
		// the module's first sync.
		putLong(KEY_PREFIX_MODULE + module.getModuleId(), null);
	}

	public Long getLastSyncForPartialFilterTable(PartialSyncFilterTable filterTable) {
		// Uses the same "lastSyncTable_" key as getLastSyncsByTableWithDefaultLastSync, so a value
		// saved here overrides the default there.
		return getLong(KEY_PREFIX_TABLE + filterTable.getTable().getSqlTableName());
	}

	public void saveLastSyncForPartialFilterTable(Long lastSync, PartialSyncFilterTable filterTable) {
		putLong(KEY_PREFIX_TABLE + filterTable.getTable().getSqlTableName(), lastSync);
	}

	/*
	 * Utilities
	 */

	public Date buildNewDate() {
		return new Date();
	}

	/**
	 * Lower case without accents, with the full-text operators (" * ( ) - : ^) turned into
	 * spaces. Every character stays at its index, so offsets found in the result fit the original.
	 */
	public String sanitizeStringForSearch(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Example: "Café-Noir" becomes "cafe noir": NFD splits é into e and an accent mark,
			// only the base e is kept, and the '-' becomes a space.
			if ("\"*()-:^".indexOf(c) >= 0) {
				sb.append(' ');
			} else {
				sb.append(Character.toLowerCase(Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0)));
			}
		}
		return sb.toString();
	}
}
