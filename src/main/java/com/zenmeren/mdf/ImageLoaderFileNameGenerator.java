/*
 * Hashes the URL's UTF-8 bytes with MD5 and writes the digest as 32 lowercase hex digits.
 */
package com.zenmeren.mdf;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names the file of a URL by the MD5 of the URL in hex: the same name every time, safe for any
 * file system.
 */
public class ImageLoaderFileNameGenerator implements FileNameGenerator {

	public ImageLoaderFileNameGenerator() {
	}

	@Override
	public String generate(String imageUri) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(imageUri.getBytes(Charset.forName("UTF-8")));
			// Signum 1 keeps the number positive, and %032x puts back leading zeros, so a digest
			// that starts with byte 0x0a still gives 32 digits, beginning "0a".
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this checked exception is not expected in
			// practice.
			throw new RuntimeException(e);
		}
	}
}
