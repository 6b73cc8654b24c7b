/*
 * Adapts the platform's android.database.sqlite database to ISQLiteDatabase. It mirrors
 * CryptedSQLiteDatabase call for call, so switching between plain and encrypted storage changes
 * only which wrapper is built. Each method forwards directly to the wrapped database.
 * compileStatement wraps the result in NativeSQLiteStatement.
 */
package com.zenmeren.mdf.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class NativeSQLiteDatabase implements ISQLiteDatabase {

	private SQLiteDatabase sqliteDatabase;
	
	public NativeSQLiteDatabase(SQLiteDatabase sqliteDatabase) {
		this.sqliteDatabase = sqliteDatabase;
	}
	
	@Override
	public void beginTransaction() {
		this.sqliteDatabase.beginTransaction();
	}

	@Override
	public void close() {
		this.sqliteDatabase.close();
	}

	@Override
	public void endTransaction() {
		this.sqliteDatabase.endTransaction();
	}

	@Override
	public void execSQL(String sql, Object[] bindArgs) {
		// bindArgs fill the ? placeholders in order.
		this.sqliteDatabase.execSQL(sql, bindArgs);
	}

	@Override
	public void execSQL(String sql) {
		this.sqliteDatabase.execSQL(sql);
	}

	@Override
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		// selectionArgs replace ? placeholders as strings in order. The caller owns the returned
		// Cursor and must close it.
		return this.sqliteDatabase.rawQuery(sql, selectionArgs);
	}

	@Override
	public void setTransactionSuccessful() {
		this.sqliteDatabase.setTransactionSuccessful();
	}

	@Override
	public boolean isOpen() {
		return this.sqliteDatabase.isOpen();
	}

	@Override
	public String getPath() {
		return this.sqliteDatabase.getPath();
	}

	@Override
	public ISQLiteStatement compileStatement(String query) {
		return new NativeSQLiteStatement(this.sqliteDatabase.compileStatement(query));
	}

}
