/*
 * One shared instance, created by the first getInstance(), maps a URL to a file in the external
 * cache folder. getFileForMDFUrl joins getCacheDir() with the name from the generator given to
 * setFileNameGenerator, which must be set before any URL is named.
 */
package com.zenmeren.mdf;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.zenmeren.commons.BaseApplication;

import java.io.File;

/**
 * Where the framework keeps downloaded files: one cache folder, with one file per URL named by the
 * same generator the image loader uses, so both find the same files.
 */
public class MDFFileManager {

	public enum MDFFileManagerCacheType {
		/** The application's cache folder on external storage. */
		SDCARD_DATA_DIR
	}

	/**
	 * Set before the first use.
	 */
	public static MDFFileManagerCacheType cacheType;

	private static MDFFileManager INSTANCE;

	private FileNameGenerator fileNameGenerator;

	public static MDFFileManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new MDFFileManager();
		}
		return INSTANCE;
	}

	public File getCacheDir() {
		// mkdirs runs on every call, so a folder that was cleared is made again.
		File cacheDir = BaseApplication.getCurrent().getExternalCacheDir();
		cacheDir.mkdirs();
		return cacheDir;
	}

	public void setFileNameGenerator(FileNameGenerator fileNameGenerator) {
		this.fileNameGenerator = fileNameGenerator;
	}

	public String getFileNameForMDFUrl(String url) {
		// Throws NullPointerException until setFileNameGenerator has run.
		return fileNameGenerator.generate(url);
	}

	public File getFileForMDFUrl(String url) {
		// Only builds the path; the file may not exist yet.
		return new File(getCacheDir(), getFileNameForMDFUrl(url));
	}
}
