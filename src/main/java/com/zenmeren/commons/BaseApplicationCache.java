/*
 * Wraps one private SharedPreferences file, opened in the constructor, with typed getters and
 * savers that commit at once, plus a JSON array form for storing a string list as one string.
 * Subclasses can choose the file by overriding getSharedPreferencesCode.
 */
package com.zenmeren.commons;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmeren.commons.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Values the application keeps between runs, in a shared-preferences file of its own (not the
 * default one). Saving null removes the key.
 */
public class BaseApplicationCache {

	private static final String SHARED_PREFERENCES_CODE = "APPLICATION_CACHE";

	protected SharedPreferences preferences;

	protected BaseApplicationCache(Context context) {
		// The override runs from this constructor, before a subclass's own fields are set, so it
		// must not depend on them.
		preferences = context.getSharedPreferences(getSharedPreferencesCode(), Context.MODE_PRIVATE);
	}

	/**
	 * Name of the shared-preferences file.
	 */
	public String getSharedPreferencesCode() {
		return SHARED_PREFERENCES_CODE;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void saveBoolean(String key, Boolean value) {
		// commit writes synchronously before returning, so the value is on disk once this call
		// ends.
		if (value == null) removeKey(key);
		else preferences.edit().putBoolean(key, value).commit();
	}

	/**
	 * Null when the key is not stored.
	 */
	public Long getLong(String key) {
		// The contains check tells a stored 0 from a missing key; a key stored under another type
		// makes getLong throw ClassCastException.
		return preferences.contains(key) ? preferences.getLong(key, 0) : null;
	}

	public void saveLong(String key, Long value) {
		if (value == null) removeKey(key);
		else preferences.edit().putLong(key, value).commit();
	}

	/**
	 * 0 when the key is not stored.
	 */
	public int getInt(String key) {
		// Unlike getLong, a missing key and a stored 0 look the same here.
		return preferences.getInt(key, 0);
	}

	/**
	 * An int cannot be null, so this saver never removes the key.
	 */
	public void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	/**
	 * Null when the key is not stored.
	 */
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	public void saveString(String key, String value) {
		if (value == null) removeKey(key);
		else preferences.edit().putString(key, value).commit();
	}

	public void removeKey(String key) {
		preferences.edit().remove(key).commit();
	}

	/**
	 * The list as one string (a JSON array), which stringToList reads back item for item.
	 */
	public String listToString(ArrayList<String> list) {
		// Example: a list of "a" and "b" becomes the text ["a","b"], and stringToList turns it
		// back into a list of those two items.
		return new JSONArray(list).toString();
	}

	/**
	 * The list written by listToString; null or an unreadable string gives an empty list.
	 */
	public ArrayList<String> stringToList(String value) {
		ArrayList<String> list = new ArrayList<String>();
		if (value != null) {
			try {
				JSONArray array = new JSONArray(value);
				for (int i = 0; i < array.length(); i++) {
					list.add(array.getString(i));
				}
			} catch (JSONException e) {
				LogUtils.e(e);
			}
		}
		return list;
	}
}
