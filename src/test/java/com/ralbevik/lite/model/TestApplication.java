/*
 * Gives model tests an application that supplies the translations resource and no session main
 * activity, plus static helpers that build, key and open the app's database file.
 */
package com.ralbevik.lite.model;

import com.ralbevik.lite.R;
import com.zenmeren.commons.BaseApplication;

import java.io.File;

import android.os.Environment;

/**
 * Application for model tests while RalbeVikApplication can't load: the database keeps its session
 * state through BaseApplication. openDatabase repeats what RalbeVikApplication.initDatabase does.
 */
public class TestApplication extends BaseApplication {

	@Override
	protected int getXMLResourceId() {
		return R.xml.translations;
	}

	@Override
	public Class getSessionMainActivityClass() {
		return null;
	}

	/**
	 * A new RalbeVikDatabase, keyed with the application class name, opened where the application
	 * keeps it.
	 */
	public static RalbeVikDatabase openDatabase() {
		RalbeVikDatabase database = new RalbeVikDatabase();
		// Keying comes before openOrCreateWithPath, so the file is opened with this key and the
		// current application as context.
		database.setEncryptedPasswordAndContext("com.ralbevik.lite.RalbeVikApplication", getCurrent());
		database.openOrCreateWithPath(getDatabaseFile());
		return database;
	}

	public static File getDatabaseFile() {
		// The leading slash does not make the path absolute: File(parent, child) still puts
		// ralbevik/ralbevik.dat under the external storage root.
		return new File(Environment.getExternalStorageDirectory(), "/ralbevik/ralbevik.dat");
	}
}
