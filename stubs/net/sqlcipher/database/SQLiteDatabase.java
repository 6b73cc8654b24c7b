/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase. SQLCipher's native library can't
 * load here, so every call hands on to android.database.sqlite and the password is not used:
 * nothing is encrypted.
 */
package net.sqlcipher.database;

import java.io.File;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {

	public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

	private final android.database.sqlite.SQLiteDatabase database;

	private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
		this.database = database;
	}

	/** SQLCipher loads its native libraries here; the platform's SQLite needs none. */
	public static void loadLibs(Context context) {
	}

	public static SQLiteDatabase openOrCreateDatabase(File file, String password, Object factory) {
		// The factory is dropped as well, so cursors are the platform's own.
		return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
	}

	/**
	 * A file that SQLCipher encrypted fails to open here, as the platform finds no plain SQLite
	 * file.
	 */
	public static SQLiteDatabase openDatabase(String path, String password, Object factory, int flags) {
		return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
	}

	public void beginTransaction() {
		database.beginTransaction();
	}

	public void setTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

	public void endTransaction() {
		database.endTransaction();
	}

	public void execSQL(String sql) {
		database.execSQL(sql);
	}

	public void execSQL(String sql, Object[] bindArgs) {
		database.execSQL(sql, bindArgs);
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return database.rawQuery(sql, selectionArgs);
	}

	public SQLiteStatement compileStatement(String sql) {
		return new SQLiteStatement(database.compileStatement(sql));
	}

	public boolean isOpen() {
		return database.isOpen();
	}

	public String getPath() {
		return database.getPath();
	}

	public void close() {
		database.close();
	}
}
