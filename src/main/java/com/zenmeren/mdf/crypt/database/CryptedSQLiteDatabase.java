/*
 * Adapts a SQLCipher database to ISQLiteDatabase so callers can use encrypted storage through the
 * same interface as the plain Android database. Nearly every method forwards its arguments and
 * result unchanged to the wrapped instance. The exception is compileStatement, which wraps the
 * SQLCipher statement in CryptedSQLiteStatement so no library-specific type reaches callers.
 */
package com.zenmeren.mdf.crypt.database;

import android.database.Cursor;

import com.zenmeren.mdf.database.ISQLiteDatabase;
import com.zenmeren.mdf.database.ISQLiteStatement;

import net.sqlcipher.database.SQLiteDatabase;

public class CryptedSQLiteDatabase implements ISQLiteDatabase {

	/**
	 * The wrapped SQLCipher database; every call on this adapter goes to it.
	 */
	private SQLiteDatabase sqliteDatabase;
	
	public CryptedSQLiteDatabase(SQLiteDatabase sqliteDatabase) {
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
		this.sqliteDatabase.execSQL(sql, bindArgs);
	}

	@Override
	public void execSQL(String sql) {
		this.sqliteDatabase.execSQL(sql);
	}

	@Override
	public Cursor rawQuery(String sql, String[] selectionArgs) {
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
		return new CryptedSQLiteStatement(this.sqliteDatabase.compileStatement(query));
	}

}
