/*
 * Base64 decoding through the JDK's MIME decoder, which Android offers from API level 26.
 */
package com.zenmeren.commons.utils;

import java.util.Base64;

public class MiGBase64 {

	/**
	 * Decodes Base64 text; line breaks and other characters outside the alphabet are skipped.
	 */
	public static byte[] decode(byte[] base64) {
		return Base64.getMimeDecoder().decode(base64);
	}
}
