/*
 * Declares the database operations the project codes against, so plain and SQLCipher-backed
 * implementations can be used interchangeably.
 */
package com.zenmeren.mdf.database;

import android.database.Cursor;

public interface ISQLiteDatabase
{
	public void beginTransaction();

	public void close();

	public void endTransaction();

	public void execSQL(String value, Object[] bindArgs);

	public void execSQL(String sql);

	public Cursor rawQuery(String sql, String[] selectionArgs);

	public void setTransactionSuccessful();

	public boolean isOpen();
	public String getPath();

	/**
	 * Returns the project's statement interface, keeping library statement types hidden from
	 * callers.
	 */
	ISQLiteStatement compileStatement(String query);
}
