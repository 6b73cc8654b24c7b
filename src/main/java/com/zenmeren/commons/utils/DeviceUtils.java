/*
 * Reads the free space of a file system through StatFs.
 */
package com.zenmeren.commons.utils;

import android.os.StatFs;

import java.io.File;

public class DeviceUtils {

	/**
	 * Bytes available to the application on the volume that holds the given path.
	 */
	public static long getFreeMemory(File path) {
		StatFs stat = new StatFs(path.getPath());
		// getAvailableBytes needs API level 18 or later.
		return stat.getAvailableBytes();
	}
}
