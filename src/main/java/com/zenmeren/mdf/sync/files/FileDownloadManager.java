/*
 * Runs one batch of file downloads at a time and turns per-item events into batch events for an
 * IFileDownloadManagerListener. downloadItems resets the counters, starts a fixed pool and runs
 * FileDownloadSizeCallable on it, then a helper thread submits one DownloadFileCallable per item
 * once the size is known. Each callable reports back through the IFileDownloadItemListener methods
 * here, which are synchronized because calls arrive from several pool threads. Byte counts per
 * item are kept in a map so progress can be summed, and finished items go to the success or error
 * list, whose combined size decides the end.
 */
package com.zenmeren.mdf.sync.files;

import com.zenmeren.commons.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads a batch by first totalling its size, then submitting every item to a pool of
 * numConcurrentDownloads threads. It reports the end once the success and error counts together
 * equal the item count. The error list stays readable until the next batch.
 */
public class FileDownloadManager implements IFileDownloadItemListener {

	/**
	 * The caller's own list, not a copy, so the caller must not change it while the batch runs.
	 */
	private ArrayList<FileDownloadItem> fileDownloadItems;
	private ArrayList<FileDownloadItem> successDownloadedItems = new ArrayList<FileDownloadItem>();
	private ArrayList<FileDownloadItem> errorDownloadedItems = new ArrayList<FileDownloadItem>();
	/**
	 * Latest byte count per item; every item starts at 0, so the sum covers the whole batch from
	 * the first event.
	 */
	private HashMap<FileDownloadItem, Long> bytesDownloadedPerItem = new HashMap<FileDownloadItem, Long>();

	/**
	 * Set once the size task returns; no download is submitted before that, so every progress
	 * event sees the batch size.
	 */
	private long totalDownloadSize;
	private ExecutorService pool;
	/**
	 * The size task ends before any download is submitted, so up to this many downloads run at
	 * once.
	 */
	private int numConcurrentDownloads = 5;

	private IFileDownloadManagerListener listener;

	public FileDownloadManager(IFileDownloadManagerListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns at once; the size and the downloads are worked out on other threads.
	 */
	public synchronized void downloadItems(ArrayList<FileDownloadItem> downloadItems) {
		// Clearing first lets one manager run several batches in a row; start a new batch only
		// once hasFinished is true, or the two batches' counts mix.
		successDownloadedItems.clear();
		errorDownloadedItems.clear();
		bytesDownloadedPerItem.clear();
		fileDownloadItems = downloadItems;
		for (FileDownloadItem item : fileDownloadItems) {
			bytesDownloadedPerItem.put(item, 0L);
		}

		// Sent before any thread starts, so listeners learn the item count first.
		listener.downloadStarted(fileDownloadItems.size());

		// A new pool per batch; the previous pool was shut down once its batch was submitted.
		pool = Executors.newFixedThreadPool(numConcurrentDownloads);
		// The size task takes a slot in the same pool. The blocking get runs on a separate thread
		// so this method returns at once.
		final Future<Long> downloadSize = pool.submit(new FileDownloadSizeCallable(fileDownloadItems));
		new Thread() {
			@Override
			public void run() {
				try {
					totalDownloadSize = downloadSize.get();
				} catch (Exception e) {
					LogUtils.e(e);
					// No download is started after a size failure.
					pool.shutdown();
					listener.downloadError(e.getMessage());
					return;
				}
				// For an empty batch nothing is submitted, so no finished event follows, although
				// hasFinished is already true because 0 + 0 equals 0.
				for (FileDownloadItem item : fileDownloadItems) {
					pool.submit(new DownloadFileCallable(item, FileDownloadManager.this));
				}
				// Submitted tasks still run; the threads end when the pool is idle.
				pool.shutdown();
			}
		}.start();
	}

	@Override
	public void downloadItemStarted(FileDownloadItem downloadItem) {
	}

	/**
	 * Sums the latest count of every item, e.g. 100, 0 and 40 bytes report 140 against the
	 * batch's total size.
	 */
	@Override
	public synchronized void downloadItemProcessChanged(FileDownloadItem downloadItem, long bytesDownloaded, long totalSize) {
		// Overwrites rather than adds, because each callable reports its running total for its
		// item.
		bytesDownloadedPerItem.put(downloadItem, bytesDownloaded);
		long bytesDownloadedTotal = 0;
		for (Long bytes : bytesDownloadedPerItem.values()) {
			bytesDownloadedTotal += bytes;
		}
		listener.downloadProcessChanged(bytesDownloadedTotal, totalDownloadSize);
	}

	@Override
	public synchronized void downloadItemFinished(FileDownloadItem downloadItem) {
		if (isCounted(downloadItem)) {
			return;
		}
		successDownloadedItems.add(downloadItem);
		manageFinishedDownload(downloadItem, true);
	}

	@Override
	public synchronized void downloadItemFinishedWithError(FileDownloadItem downloadItem, String errorMessage) {
		LogUtils.w("Error al descargar " + downloadItem.getRemotePath() + ": " + errorMessage);
		if (isCounted(downloadItem)) {
			return;
		}
		errorDownloadedItems.add(downloadItem);
		manageFinishedDownload(downloadItem, false);
	}

	/**
	 * A DownloadFileCallable may report an error and then still finish the same item. Only its
	 * first outcome counts.
	 */
	private boolean isCounted(FileDownloadItem downloadItem) {
		return successDownloadedItems.contains(downloadItem) || errorDownloadedItems.contains(downloadItem);
	}

	private void manageFinishedDownload(FileDownloadItem downloadItem, boolean success) {
		// For example, with 3 items, after 2 successes an error brings the total to 3, so
		// downloadFinishedWithNumErrors(1) is sent and downloadItemError is not.
		if (hasFinished()) {
			if (errorDownloadedItems.size() == 0) {
				listener.downloadFinished();
			} else {
				listener.downloadFinishedWithNumErrors(errorDownloadedItems.size());
			}
		} else if (success) {
			listener.downloadItemSuccess(downloadItem);
			// Sends the success count, not the count of finished items, so errors do not move this
			// number.
			listener.downloadProcessChanged(successDownloadedItems.size());
		} else {
			listener.downloadItemError(downloadItem);
		}
	}

	/**
	 * True before any batch, and once every item of the batch has succeeded or failed.
	 */
	public synchronized boolean hasFinished() {
		// Synchronized so a caller on another thread sees the counts as the last callback left
		// them.
		return (fileDownloadItems == null) || (successDownloadedItems.size() + errorDownloadedItems.size() == fileDownloadItems.size());
	}

	public ArrayList<FileDownloadItem> getErrorDownloadedItems() {
		// Returns the live list, which the next downloadItems clears; copy it to keep it.
		return errorDownloadedItems;
	}
}
