/*
 * Hashes text to lower-case hex MD5, the same form DownloadFileCallable compares with checksums.
 */
package com.zenmeren.commons.utils;

import java.security.MessageDigest;

public class MD5Utils {

	/**
	 * MD5 of the UTF-8 bytes of the text, as 32 lower-case hex digits.
	 */
	public static String calculateMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The 0xff mask keeps a negative byte from sign-extending, so byte -1 prints as ff
				// rather than ffffffff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// MD5 and UTF-8 are always present
			throw new RuntimeException(e);
		}
	}
}
