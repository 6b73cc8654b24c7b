/*
 * Runs one batch of file uploads and turns per-item events into batch events for an
 * IFileUploadManagerListener. uploadItems resets the counters, sums the local file sizes into the
 * byte total, and submits one UploadFileCallable per item to a fixed pool. The callables report
 * back through the synchronized IFileUploadItemListener methods. Byte counts per item are summed
 * for progress, and finished items go to the success or error list, whose combined size decides
 * the end.
 */
package com.zenmeren.mdf.sync.files;

import com.zenmeren.commons.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads a batch to uploadServiceUrl, every item on a pool of numConcurrentUploads threads. It
 * reports the end once the success and error counts together equal the item count. The error
 * list stays readable until the next batch.
 */
public class FileUploadManager implements IFileUploadItemListener {

	private String uploadServiceUrl;
	private ArrayList<FileUploadItem> fileUploadItems;
	private ArrayList<FileUploadItem> successUploadedItems = new ArrayList<FileUploadItem>();
	private ArrayList<FileUploadItem> errorUploadedItems = new ArrayList<FileUploadItem>();
	private HashMap<FileUploadItem, Long> bytesUploadedPerItem = new HashMap<FileUploadItem, Long>();

	private long totalUploadSize;
	private int numConcurrentUploads = 5;

	private IFileUploadManagerListener listener;

	public FileUploadManager(String uploadServiceUrl, IFileUploadManagerListener listener) {
		this.uploadServiceUrl = uploadServiceUrl;
		this.listener = listener;
	}

	/**
	 * Returns at once. The rows were committed by the sync that precedes the file sync, so the
	 * server is asked to check that each one exists.
	 */
	public synchronized void uploadItems(ArrayList<FileUploadItem> uploadItems) {
		successUploadedItems.clear();
		errorUploadedItems.clear();
		bytesUploadedPerItem.clear();
		// The caller's own list, not a copy, so the caller must not change it while uploads run.
		fileUploadItems = uploadItems;
		totalUploadSize = 0;
		for (FileUploadItem item : fileUploadItems) {
			bytesUploadedPerItem.put(item, 0L);
			// File.length returns 0 for a missing file, so such a file adds nothing; files of 1000
			// and 500 bytes give a total of 1500.
			totalUploadSize += new File(item.getLocalFilePath()).length();
		}

		listener.uploadStarted(fileUploadItems.size());

		// The pool is local, and the manager keeps no reference to it after this method returns.
		ExecutorService pool = Executors.newFixedThreadPool(numConcurrentUploads);
		// For an empty list nothing is submitted and no finished event follows, although
		// hasFinished is true at once.
		for (FileUploadItem item : fileUploadItems) {
			pool.submit(new UploadFileCallable(uploadServiceUrl, item, this, true));
		}
		// Submitted tasks still run; the threads end when the pool is idle.
		pool.shutdown();
	}

	@Override
	public void uploadItemStarted(FileUploadItem uploadItem) {
	}

	@Override
	public synchronized void uploadItemProcessChanged(FileUploadItem uploadItem, long transferred, long totalSize) {
		bytesUploadedPerItem.put(uploadItem, transferred);
		long bytesUploadedTotal = 0;
		for (Long bytes : bytesUploadedPerItem.values()) {
			bytesUploadedTotal += bytes;
		}
		// Since each item's count includes the whole request body, the sum can end slightly above
		// totalUploadSize, e.g. 1510 of 1500.
		listener.uploadProcessChanged(bytesUploadedTotal, totalUploadSize);
	}

	@Override
	public synchronized void uploadItemFinished(FileUploadItem uploadItem) {
		// There is no duplicate check here, so each callable must report only one outcome per item
		// or the counts overshoot.
		successUploadedItems.add(uploadItem);
		manageFinishedUpload(uploadItem, true);
	}

	@Override
	public synchronized void uploadItemFinishedWithError(FileUploadItem uploadItem, String errorMessage) {
		LogUtils.w("Error al subir " + uploadItem.getLocalFilePath() + ": " + errorMessage);
		errorUploadedItems.add(uploadItem);
		manageFinishedUpload(uploadItem, false);
	}

	private void manageFinishedUpload(FileUploadItem uploadItem, boolean success) {
		// For example, with 2 items, an error followed by a success makes 2 of 2, so
		// uploadFinishedWithNumErrors(1) is sent and uploadItemSuccess is not.
		if (hasFinished()) {
			if (errorUploadedItems.size() == 0) {
				listener.uploadFinished();
			} else {
				listener.uploadFinishedWithNumErrors(errorUploadedItems.size());
			}
		} else if (success) {
			listener.uploadItemSuccess(uploadItem);
			// Sends the success count, so errors do not move this number.
			listener.uploadProcessChanged(successUploadedItems.size());
		} else {
			listener.uploadItemError(uploadItem);
		}
	}

	/**
	 * True before any batch, and once every item of the batch has succeeded or failed.
	 */
	public synchronized boolean hasFinished() {
		return (fileUploadItems == null) || (successUploadedItems.size() + errorUploadedItems.size() == fileUploadItems.size());
	}

	public ArrayList<FileUploadItem> getErrorUploadedItems() {
		// Returns the live list, which the next uploadItems clears; copy it to keep it.
		return errorUploadedItems;
	}
}
