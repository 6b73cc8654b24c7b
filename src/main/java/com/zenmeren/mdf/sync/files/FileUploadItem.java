/*
 * Ties one row's file column to the local file to send for it, and writes the server's URL back
 * once the upload is done. Reads go through the row each time, so the path always reflects the
 * row's current local file column.
 */
package com.zenmeren.mdf.sync.files;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.QueryResult;

/**
 * A local file to upload for one file column of one row. The file's path is in the column's
 * local file column.
 */
public class FileUploadItem {

	private BaseTableObject record;
	private DatabaseColumn column;

	public FileUploadItem(BaseTableObject record, DatabaseColumn column) {
		this.record = record;
		this.column = column;
	}

	public BaseTableObject getRecord() {
		return record;
	}

	public DatabaseColumn getColumn() {
		return column;
	}

	public String getLocalFilePath() {
		return record.getStringValue(column.getLocalFileColumn());
	}

	/**
	 * Stores the URL the server gave the file in the column and saves the row as a local change,
	 * so the next sync sends the URL.
	 */
	public QueryResult setRemoteUrlValueAndSave(String url) {
		record.setValue(column, url);
		// Returns the save's QueryResult so the caller can tell whether the URL was stored.
		return record.save();
	}
}
