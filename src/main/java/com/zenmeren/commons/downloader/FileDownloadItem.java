/*
 * Holds one download job: the remote path to fetch, the local file it should end up in, an
 * optional temporary file and a checksum, each with a getter and a setter. The two-argument
 * constructor leaves the temporary file null, and no constructor sets the checksum, so it stays
 * null until setChecksum is called.
 */
package com.zenmeren.commons.downloader;

import java.io.File;

public class FileDownloadItem {

	private String remotePath;
	private File localFile;
	private File tmpFile;
	private String checksum;

	public FileDownloadItem(String aRemotePath, File aLocalFile) {
		remotePath = aRemotePath;
		localFile = aLocalFile;
	}

	public FileDownloadItem(String aRemotePath, File aLocalFile, File aTmpFile) {
		remotePath = aRemotePath;
		localFile = aLocalFile;
		tmpFile = aTmpFile;
	}

	public String getRemotePath() {
		return remotePath;
	}

	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	public File getLocalFile() {
		return localFile;
	}

	public void setLocalFile(File localFile) {
		this.localFile = localFile;
	}

	/**
	 * @return the tmpFile
	 */
	public File getTmpFile() {
		return tmpFile;
	}

	/**
	 * @param tmpFile the tmpFile to set
	 */
	public void setTmpFile(File tmpFile) {
		this.tmpFile = tmpFile;
	}

	/**
	 * @return the checksum
	 */
	public String getChecksum() {
		return checksum;
	}

	/**
	 * @param checksum the checksum to set
	 */
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}
