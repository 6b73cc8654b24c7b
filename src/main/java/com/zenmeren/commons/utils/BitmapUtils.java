/*
 * Reads a whole file into memory and encodes it with Base64.DEFAULT, which breaks lines every 76
 * characters.
 */
package com.zenmeren.commons.utils;

import android.util.Base64;

import java.io.File;

/**
 * Unlike codroidaccount's BitmapUtils, the file is sent as it is, whatever its kind, and a failure
 * gives null instead of an exception.
 */
public class BitmapUtils {

	/**
	 * Returns the Base64 text of the file's content, or null when the file cannot be read.
	 */
	public static String bitmapToString(String localPath) {
		try {
			byte[] content = IOUtils.readFile(new File(localPath));
			return Base64.encodeToString(content, Base64.DEFAULT);
		} catch (Exception e) {
			// Any failure, including a missing file, is only logged.
			LogUtils.e(e);
			return null;
		}
	}
}
