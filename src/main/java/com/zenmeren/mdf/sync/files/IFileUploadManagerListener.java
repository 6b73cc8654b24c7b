/*
 * Batch events FileUploadManager sends: uploadStarted first, then progress and per-item events,
 * then uploadFinished or uploadFinishedWithNumErrors when the last item ends.
 */
package com.zenmeren.mdf.sync.files;

/**
 * Progress of a batch of uploads (FileUploadManager). The item that completes the batch is
 * reported only through uploadFinished or uploadFinishedWithNumErrors.
 */
public interface IFileUploadManagerListener {

	public void uploadStarted(int numItemsToUpload);

	/**
	 * Number of items uploaded so far.
	 */
	public void uploadProcessChanged(int numItemsUploaded);

	/**
	 * totalBytes is the sum of the local file lengths, taken when the batch started.
	 */
	public void uploadProcessChanged(long bytesUploaded, long totalBytes);

	public void uploadItemSuccess(FileUploadItem uploadItem);

	public void uploadItemError(FileUploadItem uploadItem);

	public void uploadFinished();

	public void uploadFinishedWithNumErrors(int numErrors);

	public void uploadStopped();

}
