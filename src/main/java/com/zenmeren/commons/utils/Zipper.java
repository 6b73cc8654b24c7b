/*
 * Extracts a zip stream entry by entry with ZipInputStream, copying each file's bytes straight
 * from the stream. Before anything is written, an entry's canonical path must lie inside destDir;
 * one that points outside raises an IOException, which stops the extraction like any other error.
 * The input stream is closed at the end in every case.
 */
package com.zenmeren.commons.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Zipper {

	/**
	 * Extracts every entry of the zip into destDir, keeping the entries' folders and replacing files
	 * of the same name. A read or write error is logged and ends the extraction; the files written
	 * until then stay.
	 */
	public void unzip(InputStream zip, File destDir) {
		ZipInputStream zis = new ZipInputStream(zip);
		try {
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				File file = new File(destDir, entry.getName());
				// Canonical paths resolve ".." and symbolic links, so an entry such as "a/../../x"
				// is caught by the check below.
				String destPath = destDir.getCanonicalPath();
				String filePath = file.getCanonicalPath();
				if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator)) {
					throw new IOException("Entry outside of target folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// Entries need not list their folders before their files, so parent folders
					// are made here.
					file.getParentFile().mkdirs();
					FileOutputStream fos = new FileOutputStream(file);
					try {
						// copyStream stops at the end of the current entry, because ZipInputStream
						// returns -1 there.
						IOUtils.copyStream(zis, fos);
					} finally {
						fos.close();
					}
				}
				zis.closeEntry();
			}
		} catch (IOException e) {
			LogUtils.e(e);
		} finally {
			try {
				zis.close();
			} catch (IOException e) {
				LogUtils.e(e);
			}
		}
	}
}
