/*
 * Callback contract each UploadFileCallable uses to report on its item; FileUploadManager
 * implements it, keeping a running byte count per item and a success or error list. Calls come
 * from pool threads.
 */
package com.zenmeren.mdf.sync.files;

/**
 * Progress of one file upload (UploadFileCallable), reported from its transfer thread.
 */
public interface IFileUploadItemListener {

	public void uploadItemStarted(FileUploadItem uploadItem);

	/**
	 * transferred counts the whole request body, so it ends above totalSize, the file's length.
	 */
	public void uploadItemProcessChanged(FileUploadItem uploadItem, long transferred, long totalSize);

	public void uploadItemFinished(FileUploadItem uploadItem);

	public void uploadItemFinishedWithError(FileUploadItem uploadItem, String errorMessage);

}
