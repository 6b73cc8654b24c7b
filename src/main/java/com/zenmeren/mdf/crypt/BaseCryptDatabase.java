/*
 * Opens or creates a SQLCipher-encrypted database file and wraps the result in
 * CryptedSQLiteDatabase, so the rest of the code works through the same ISQLiteDatabase type as
 * for a plain database. Call setEncryptedPasswordAndContext before either override runs, because
 * both use the stored context and password.
 */
package com.zenmeren.mdf.crypt;

import android.content.Context;

import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.crypt.database.CryptedSQLiteDatabase;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public class BaseCryptDatabase extends BaseDatabase {

	private String encryptedPassword;
	
	private Context context;
	
	public BaseCryptDatabase() {
		super();
	}
	
	public void setEncryptedPasswordAndContext(String encryptedPassword, Context context) {
		this.encryptedPassword = encryptedPassword;
		this.context = context;
	}
	
	@Override
	protected void configureSQLiteDatabaseCreatingWithPath(File filePath) {
		// Loads SQLCipher's native libraries with the stored context before the file is opened.
		SQLiteDatabase.loadLibs(context);
		this.sqliteDatabase = new CryptedSQLiteDatabase(SQLiteDatabase.openOrCreateDatabase(filePath, encryptedPassword, null));
	}
	
	@Override
	protected void configureSQLiteDatabaseOpeningWithPath(File filePath) {
		SQLiteDatabase.loadLibs(context);
		// OPEN_READWRITE without a create flag opens only a file that already exists; creating a
		// new file is left to the hook above.
		this.sqliteDatabase = new CryptedSQLiteDatabase(SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), encryptedPassword, null, SQLiteDatabase.OPEN_READWRITE));
	}
}
