/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteStatement: hands each call on to
 * android.database.sqlite.SQLiteStatement (see SQLiteDatabase in this package).
 */
package net.sqlcipher.database;

/**
 * Unlike SQLCipher's class, which extends SQLiteProgram, this stub lacks bindNull, bindBlob and
 * executeInsert.
 */
public class SQLiteStatement {

	private final android.database.sqlite.SQLiteStatement statement;

	SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
		this.statement = statement;
	}

	public void execute() {
		statement.execute();
	}

	public void clearBindings() {
		statement.clearBindings();
	}

	public void bindString(int index, String value) {
		statement.bindString(index, value);
	}

	public void bindLong(int index, long value) {
		statement.bindLong(index, value);
	}

	public void bindDouble(int index, double value) {
		statement.bindDouble(index, value);
	}

	public void close() {
		statement.close();
	}
}
