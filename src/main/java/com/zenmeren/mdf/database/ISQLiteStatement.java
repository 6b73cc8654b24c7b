/*
 * Gives callers one statement API whether the platform SQLite or SQLCipher is in use; each
 * implementation forwards these calls to its own compiled statement.
 */
package com.zenmeren.mdf.database;

/**
 * One interface over the platform SQLite and SQLCipher compiled statements.
 */
public interface ISQLiteStatement
{
	public void execute();

	public void clearBindings();

	public void bindString(int index, String value);

	public void bindLong(int index, long value);

	public void bindDouble(int index, Double value);

	public void bindDouble(int index, Float value);

	public void close();
}
