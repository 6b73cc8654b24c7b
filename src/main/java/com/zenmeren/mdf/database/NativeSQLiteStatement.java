/*
 * Wraps one platform compiled statement so code written against ISQLiteStatement runs on the
 * platform SQLite, keeping no state beyond the wrapped statement.
 */
package com.zenmeren.mdf.database;

import android.database.sqlite.SQLiteStatement;

/**
 * Adapts a platform SQLite statement to ISQLiteStatement by passing each call through.
 */
public class NativeSQLiteStatement implements ISQLiteStatement {

	private SQLiteStatement statement;

	public NativeSQLiteStatement(SQLiteStatement statement) {
		// The wrapper adds no lifecycle of its own; close() closes this statement.
		this.statement = statement;
	}

	@Override
	public void execute() {
		this.statement.execute();
	}

	@Override
	public void clearBindings() {
		this.statement.clearBindings();
	}

	@Override
	public void bindString(int index, String value) {
		this.statement.bindString(index, value);
	}

	@Override
	public void bindLong(int index, long value) {
		this.statement.bindLong(index, value);
	}

	@Override
	public void bindDouble(int index, Double value) {
		// Unboxes the Double, so a null value throws NullPointerException instead of binding SQL
		// NULL.
		this.statement.bindDouble(index, value.doubleValue());
	}

	@Override
	public void bindDouble(int index, Float value) {
		// The float is widened to double before binding, so 0.1f is stored as 0.10000000149011612,
		// not as 0.1.
		this.statement.bindDouble(index, value.floatValue());
	}

	@Override
	public void close() {
		this.statement.close();
	}
}
