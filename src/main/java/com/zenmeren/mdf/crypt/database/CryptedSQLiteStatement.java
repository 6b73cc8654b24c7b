/*
 * Adapts a compiled SQLCipher statement to ISQLiteStatement by forwarding each bind, execute and
 * close call. Its two bindDouble overloads unbox their wrapper argument before binding.
 */
package com.zenmeren.mdf.crypt.database;

import com.zenmeren.mdf.database.ISQLiteStatement;

import net.sqlcipher.database.SQLiteStatement;

public class CryptedSQLiteStatement implements ISQLiteStatement {

	private SQLiteStatement statement;
	
	public CryptedSQLiteStatement(SQLiteStatement compileStatement) {	
		this.statement = compileStatement;
	}

	@Override
	public void execute() {
		this.statement.execute();
	}

	@Override
	public void clearBindings() {
		this.statement.clearBindings();
	}

	/**
	 * Parameter indices start at 1, as in SQLite.
	 */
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
		// Unboxing a null Double throws NullPointerException before anything is bound.
		this.statement.bindDouble(index, value.doubleValue());
	}

	@Override
	public void bindDouble(int index, Float value) {
		// The float widens to double, so 0.1f is bound as 0.10000000149011612, not 0.1.
		this.statement.bindDouble(index, value.floatValue());
	}

	@Override
	public void close() {
		this.statement.close();
	}

	
}
