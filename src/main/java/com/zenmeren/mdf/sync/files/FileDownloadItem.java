/*
 * Describes one file to fetch and, once it is fetched, records where it was saved. The remote URL
 * and the local path are read again from the row and the file manager on each call, so they follow
 * any change to the row's value.
 */
package com.zenmeren.mdf.sync.files;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.QueryResult;

/**
 * A file to download for one file column of one row: from the URL stored in the column to the
 * file MDFFileManager names for that URL. Used as a HashMap key with identity equality.
 */
public class FileDownloadItem {

	private BaseTableObject record;
	private DatabaseColumn column;

	public FileDownloadItem(BaseTableObject record, DatabaseColumn column) {
		this.record = record;
		this.column = column;
	}

	public String getRemotePath() {
		return record.getStringValue(column);
	}

	public String getLocalPath() {
		return MDFFileManager.getInstance().getFileForMDFUrl(getRemotePath()).getAbsolutePath();
	}

	/**
	 * Stores the path in the column's local file column. The local column is not synced, so the
	 * row is written without being marked as changed.
	 */
	public QueryResult setRecordLocalFileValueAndSave(String localPath) {
		record.setValue(column.getLocalFileColumn(), localPath);
		// Returns the update's QueryResult so the caller can tell whether the path was stored.
		return record.rawUpdate();
	}
}
