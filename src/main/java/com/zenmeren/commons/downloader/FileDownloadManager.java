/*
 * Runs a batch of downloads on a fixed thread pool and reports to one listener. downloadItems
 * resets the result lists, builds the pool, then finds the total byte size, either through a
 * remote size service or with a FileDownloadSizeCallable on the pool. Only once the size is known
 * does each item get a DownloadFileCallable on that pool. Those callables report back through the
 * synchronized listener methods, which file each item as success or error and sum per-item
 * progress.
 */
package com.zenmeren.commons.downloader;

import com.zenmeren.commons.downloader.size.FileDownloaderSizeService;
import com.zenmeren.commons.downloader.size.IFileDownloaderSizeServiceListener;
import com.zenmeren.commons.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FileDownloadManager extends AbstractFileDownloadItemListener {

	private ArrayList<FileDownloadItem> fileDownloadItems;
	private ArrayList<FileDownloadItem> successDownloadedItems = new ArrayList<FileDownloadItem>();
	private ArrayList<FileDownloadItem> errorDownloadedItems = new ArrayList<FileDownloadItem>();

	private Long totalDownloadSize;
	private ExecutorService pool;

	private String calculateSizeServiceUrl;

	/**
	 * Read only when downloadItems creates the pool, so a change applies to the next batch, not to
	 * one already running.
	 */
	private int numConcurrentDownloads = 5; //Establecemos 5 como valor por defecto
	private int numRetries;

	/**
	 * Bytes received so far for each item; every item is set to 0 before any download is submitted
	 * so the progress sum finds an entry for each.
	 */
	private HashMap<FileDownloadItem, Long> bytesDownloadedPerFileDownloadItem = new HashMap<FileDownloadItem, Long>();

	private IFileDownloadManagerListener listener;

	public FileDownloadManager(IFileDownloadManagerListener aListener) {
		listener = aListener;
	}

	public void downloadItems(ArrayList<FileDownloadItem> aDownloadItems) {
		//Reset de las colecciones de descargas.
		successDownloadedItems.clear();
		errorDownloadedItems.clear();

		fileDownloadItems = aDownloadItems;
		// Created before the size step because calculateDownloadSizeWithoutService submits its
		// work to this same pool.
		pool = Executors.newFixedThreadPool(numConcurrentDownloads);

		calculateDownloadSize();
	}

	public void stopDownloads() {
		pool.shutdown();
	}

	/**
	 * A configured service URL takes precedence; with none set, the sizes are measured locally by
	 * FileDownloadSizeCallable.
	 */
	private void calculateDownloadSize() {
		if (calculateSizeServiceUrl != null) {
			calculateDownloadSizeWithService();
		} else {
			calculateDownloadSizeWithoutService();
		}
	}

	private void calculateDownloadSizeWithService() {
		FileDownloaderSizeService fileDownloadSizeService = new FileDownloaderSizeService(calculateSizeServiceUrl,
				new IFileDownloaderSizeServiceListener() {

					@Override
					public void successCalculatingSizes(FileDownloaderSizeService service, long totalSize, HashMap<FileDownloadItem, Long> sizeByItem) {
						// Only the total is kept, and downloads are started from inside this
						// callback, so nothing is submitted until the size arrives.
						totalDownloadSize = totalSize;
						doStartDownloadItems();
					}

					@Override
					public void errorCalculatingSizes(FileDownloaderSizeService service, String errorMessage, ArrayList<FileDownloadItem> downloadItems) {
						// A size failure ends the batch here: no item is submitted and no finished
						// call follows.
						listener.downloadError(errorMessage);
					}
				});
		fileDownloadSizeService.calculateSize(fileDownloadItems);
	}

	private void calculateDownloadSizeWithoutService() {
		FileDownloadSizeCallable callable = new FileDownloadSizeCallable(fileDownloadItems);
		final Future<Long> downloadSizeCallable = pool.submit(callable);
		// A separate thread waits on the future so downloadItems returns without blocking on the
		// size requests.
		new Thread() {
			@Override
			public void run() {
				try {
					totalDownloadSize = downloadSizeCallable.get();
					doStartDownloadItems();
				} catch (Exception e) {
					LogUtils.e(e);
					listener.downloadError(e.getMessage());
				}
			}
		}.start();
	}

	private void doStartDownloadItems() {
		// First pass gives every item a zero entry so sums can run as soon as the first callable
		// reports.
		Iterator<FileDownloadItem> iterator = fileDownloadItems.iterator();
		while (iterator.hasNext()) {
			FileDownloadItem downloadItem = iterator.next();
			bytesDownloadedPerFileDownloadItem.put(downloadItem, 0L);
		}

		iterator = fileDownloadItems.iterator();
		while (iterator.hasNext()) {
			FileDownloadItem downloadItem = iterator.next();
			DownloadFileCallable downloadCallable = new DownloadFileCallable(downloadItem, this);
			pool.submit(downloadCallable);
		}
	}

	//region AbstractFileDownloadItemListener methods
	@Override
	public synchronized void downloadItemFinished(FileDownloadItem aItem) {
		successDownloadedItems.add(aItem);
		manageFinishedDownload(aItem, true);
	}

	@Override
	public synchronized void downloadItemFinishedWithError(FileDownloadItem aItem, String aErrorMessage) {
		errorDownloadedItems.add(aItem);
		manageFinishedDownload(aItem, false);
	}

	@Override
	public synchronized void downloadItemFinishedWithChecksumError(FileDownloadItem aItem) {
		errorDownloadedItems.add(aItem);
		manageFinishedDownload(aItem, false);
	}

	@Override
	public synchronized void downloadItemProcessChanged(FileDownloadItem downloadItem, Long bytesDownloaded, Long totalSize) {
		bytesDownloadedPerFileDownloadItem.put(downloadItem, bytesDownloaded);

		// Recomputed over all items on every report, e.g. items at 100, 250 and 0 bytes give 350,
		// passed along with the total from the size step.
		long bytesDownloadedTotal = 0;
		for (FileDownloadItem item : fileDownloadItems) {
			bytesDownloadedTotal += bytesDownloadedPerFileDownloadItem.get(item);
		}
		listener.downloadProgressChanged(bytesDownloadedTotal, totalDownloadSize);
	}
	//endregion

	private synchronized void manageFinishedDownload(FileDownloadItem aItem, boolean success) {
		// Checked after the item was added to its list, so the item that completes the batch
		// triggers only downloadFinished or downloadFinishedWithNumErrors, not downloadItemSuccess
		// or downloadItemError.
		if (hasFinished()) {
			if (listener != null) {
				if (errorDownloadedItems.size() == 0) {
					listener.downloadFinished();
				} else {
					listener.downloadFinishedWithNumErrors(errorDownloadedItems.size());
				}
	   		}
		} else {
			if (listener != null) {
				if (success) {
					listener.downloadItemSuccess(aItem);
					listener.downloadProcessChanged(successDownloadedItems.size());
				} else {
					listener.downloadItemError(aItem);
				}
			}
		}
	}

	public boolean hasFinished() {
		// A manager that never got a batch counts as finished; with 3 items, 2 successes plus 1
		// error give 3 == 3.
		return (fileDownloadItems == null) || (successDownloadedItems.size() + errorDownloadedItems.size() == fileDownloadItems.size());
	}

	public ArrayList<FileDownloadItem> getFileDownloadItems() {
		return fileDownloadItems;
	}

	public ArrayList<FileDownloadItem> getErrorDownloadedItems() {
		return errorDownloadedItems;
	}

	public int getNumRetries() {
		return numRetries;
	}

	public void setNumRetries(int numRetries) {
		this.numRetries = numRetries;
	}

	public int getNumConcurrentDownloads() {
		return numConcurrentDownloads;
	}

	public void setNumConcurrentDownloads(int numConcurrentDownloads) {
		this.numConcurrentDownloads = numConcurrentDownloads;
	}
}
