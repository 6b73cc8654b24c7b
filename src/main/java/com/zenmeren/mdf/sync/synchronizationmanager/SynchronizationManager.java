/*
 * Coordinates DatabaseSyncManager's data and file sync with app listeners and a self-rescheduling
 * periodic check. DatabaseSyncManager events arrive on its threads through the inner
 * DatabaseSyncListener, which updates the shared cycle flag and file counters and then posts
 * listener calls to the handler. The periodic Runnable runs on the handler, but it moves the check
 * to a new thread because the check may query the database and the server. syncCycleInProgress is
 * the state these paths share: it is set when a data sync starts and cleared by whichever event
 * ends the cycle.
 */
package com.zenmeren.mdf.sync.synchronizationmanager;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.sync.AbstractDatabaseSyncManagerListener;
import com.zenmeren.mdf.sync.DatabaseSyncManager;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.timestamp.TimestampSyncResult;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the app's full syncs, on demand (startUpdate) or periodically, and tells every registered
 * listener how each one goes. All listener calls are posted to the handler given at construction,
 * in the order the events happen. A sync that ends with data received is also announced with the
 * SYNC_BROADCAST_INTENT local broadcast.
 *
 * A periodic check runs every updateFrequency seconds. With local changes (or no last sync) it
 * syncs. Without them it asks the server for its last change only on the check where the
 * DatabaseSyncManager counter is 0 (every numChecksLocalChangesBeforeCheckingRemote checks), and
 * syncs if the server changed since the last sync; otherwise it reports that no sync was needed.
 */
public class SynchronizationManager {

	/**
	 * Action of the local broadcast; receivers must register for this exact string to hear
	 * finished syncs.
	 */
	private static final String SYNC_BROADCAST_INTENT = "SYNC_BROADCAST_INTENT";
	private static final String SYNC_BROADCAST_EXTRA = "SYNC_BROADCAST_EXTRA";
	/**
	 * The only value the manager ever puts into SynchronizationNotification's type.
	 */
	private static final String NOTIFICATION_UPDATE_DID_FINISH = "NOTIFICATION_UPDATE_DID_FINISH";
	/**
	 * Start of DatabaseSyncManager's message when the server timestamp could not be read.
	 */
	private static final String TIMESTAMP_ERROR_PREFIX = "Error al recibir el timestamp";

	private Context context;
	private BaseDatabase database;
	private Handler handler;
	/**
	 * Created in the constructor with the same handler and database; it also provides the
	 * last-change web service and the counter of checks made since the server was last asked.
	 */
	private DatabaseSyncManager databaseSyncManager;

	/**
	 * Copy-on-write, so listeners can be added or removed from any thread while a posted call
	 * iterates over a snapshot.
	 */
	private CopyOnWriteArrayList<ISynchronizationManagerListener> listeners = new CopyOnWriteArrayList<ISynchronizationManagerListener>();
	private boolean postAlwaysNotification = false;
	/**
	 * Default of 3600 seconds, so one check per hour.
	 */
	private int updateFrequency = 3600;

	/**
	 * True from the start of a full sync until its last event, file sync included. Periodic checks
	 * are skipped meanwhile.
	 */
	private volatile boolean syncCycleInProgress = false;
	/**
	 * These three are reset by dataSyncStarted and feed the single fileSyncStarted event of a
	 * sync.
	 */
	private boolean fileSyncStartNotified;
	private int numDownloads;
	private int numUploads;

	private DatabaseSyncListener databaseSyncListener = new DatabaseSyncListener();

	/**
	 * The next check is scheduled first, so stopPeriodicUpdates always finds it pending.
	 */
	private Runnable periodicUpdate = new Runnable() {
		public void run() {
			// The product is computed as a long, so a large frequency such as 3,000,000 s does not
			// wrap around as an int would.
			handler.postDelayed(this, updateFrequency * 1000L);
			// A skipped check keeps the schedule because the next check is already posted, but it
			// does not advance the checks counter, since only checkChangesAndSync does that.
			if (syncCycleInProgress || !NetworkUtils.isNetworkAvailable(context)) {
				return;
			}
			// The check may ask the server, so it runs off the handler's thread.
			new Thread() {
				@Override
				public void run() {
					checkChangesAndSync();
				}
			}.start();
		}
	};

	public SynchronizationManager(Context context, BaseDatabase database, String baseUrl, Handler handler) {
		this.context = context;
		this.database = database;
		this.handler = handler;
		this.databaseSyncManager = new DatabaseSyncManager(handler, database, baseUrl);
	}

	public DatabaseSyncManager getDatabaseSyncManager() {
		return databaseSyncManager;
	}

	/**
	 * A null or already registered listener is ignored.
	 */
	public void addISynchronizationManagerListener(ISynchronizationManagerListener listener) {
		if (listener != null) {
			// addIfAbsent keeps the list free of duplicates, so each listener hears each event
			// once.
			listeners.addIfAbsent(listener);
		}
	}

	public void removeISynchronizationManagerListener(ISynchronizationManagerListener listener) {
		// Removing a listener that was never registered, or null, changes nothing.
		listeners.remove(listener);
	}

	/**
	 * When true, every successful sync is broadcast, even one that received nothing.
	 */
	public void setPostAlwaysNotification(boolean postAlwaysNotification) {
		this.postAlwaysNotification = postAlwaysNotification;
	}

	/**
	 * Seconds between periodic checks. A change applies from the next scheduling on.
	 */
	public void setUpdateFrequency(int updateFrequency) {
		this.updateFrequency = updateFrequency;
	}

	public void setNumChecksLocalChangesBeforeCheckingRemote(int numChecks) {
		// Passed straight to DatabaseSyncManager, which holds the counter that checkChangesAndSync
		// reads.
		databaseSyncManager.setNumChecksLocalChangesBeforeCheckingRemote(numChecks);
	}

	/**
	 * Starts a full sync now. While one is running DatabaseSyncManager ignores the call, and the
	 * listeners hear the end of the running one.
	 */
	public void startUpdate() {
		databaseSyncManager.startSync(databaseSyncListener);
	}

	/**
	 * Runs a periodic check now and then every updateFrequency seconds.
	 */
	public void startPeriodicUpdates() {
		// Removing first keeps a second start from running two chains of checks on the handler.
		handler.removeCallbacks(periodicUpdate);
		handler.post(periodicUpdate);
	}

	public void startPeriodicUpdatesWithoutFirstInmediateExecution() {
		handler.removeCallbacks(periodicUpdate);
		// The first check comes only after a full interval, 3600 s with the default.
		handler.postDelayed(periodicUpdate, updateFrequency * 1000L);
	}

	/**
	 * Removes the pending check. A sync already running goes on.
	 */
	public void stopPeriodicUpdates() {
		handler.removeCallbacks(periodicUpdate);
	}

	/**
	 * Runs on a worker thread. Local changes always sync; without them the server is asked only
	 * when the counter reads 0; otherwise the check reports no local changes. For example, with
	 * the counter at 0 and a last sync of 900, a server last change of 1000 starts a sync, while
	 * 800 reports dataIsUpToDate.
	 */
	private void checkChangesAndSync() {
		if (hasLocalChanges()) {
			databaseSyncManager.startSync(databaseSyncListener);
		} else if (databaseSyncManager.getNumCurrentChecksLocalChangesBeforeCheckingRemote() == 0) {
			final TimestampSyncResult result = databaseSyncManager.getLastChangeWebService().getLastChange();
			if (!result.isSuccess()) {
				notifyListeners(new ListenerCall() {
					void call(ISynchronizationManagerListener listener) {
						listener.failRetrieveSyncTimestamp(SynchronizationManager.this, result.getErrorMessage());
					}
				});
			} else if (result.getTimestamp() >= database.getLastSync()) {
				databaseSyncManager.startSync(databaseSyncListener);
			} else {
				notifyListeners(new ListenerCall() {
					void call(ISynchronizationManagerListener listener) {
						listener.dataIsUpToDate(SynchronizationManager.this);
					}
				});
			}
		} else {
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager.this);
				}
			});
		}
		// Every check that gets here advances the counter whatever branch ran, so the checks that
		// skip the server still count toward the next one that asks it.
		databaseSyncManager.increaseNumCurrentChecksLocalChangesBeforeCheckingRemote();
	}

	/**
	 * The rows a sync would send: in tables that upload (neither Read nor None), created, modified
	 * or deleted after the last sync. Without a last sync there is always something to do.
	 */
	private boolean hasLocalChanges() {
		Long lastSync = database.getLastSync();
		if (lastSync == null) {
			return true;
		}
		// The same stamp is bound to each of the three placeholders, one for each date column.
		String[] args = new String[] { lastSync.toString(), lastSync.toString(), lastSync.toString() };
		for (BaseTable table : database.getTables()) {
			if (table.getSyncMode().equals(TableSyncMode.TableSyncModeRead) || table.getSyncMode().equals(TableSyncMode.TableSyncModeNone)) {
				continue;
			}
			// Table and column names are formatted into the SQL and only the stamp is bound. A
			// NULL column never compares greater, so with lastSync 900 a row modified at 950
			// matches, while one created at 800 with the other columns NULL does not.
			String sql = String.format("SELECT 1 FROM %s WHERE %s > ? OR %s > ? OR %s > ? LIMIT 1", table.getSqlTableName(),
					table.getCreatedAtColumn().getSqlName(), table.getModifiedAtColumn().getSqlName(), table.getDeletedAtColumn().getSqlName());
			Cursor cursor = database.executeSelect(sql, args);
			try {
				if (cursor.moveToFirst()) {
					return true;
				}
			} finally {
				// Also closes the cursor on the early return above.
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Each listener is looked up when the call runs, so one removed by an earlier event of the
	 * same sync is not called again.
	 */
	private void notifyListeners(final ListenerCall listenerCall) {
		// Each event becomes one Runnable, so the handler delivers events in the order they were
		// posted.
		handler.post(new Runnable() {
			public void run() {
				for (ISynchronizationManagerListener listener : listeners) {
					listenerCall.call(listener);
				}
			}
		});
	}

	/**
	 * Lets every event share the posting and the loop in notifyListeners.
	 */
	private abstract class ListenerCall {
		abstract void call(ISynchronizationManagerListener listener);
	}

	/**
	 * Receives DatabaseSyncManager's events on its worker and transfer threads and turns them into
	 * listener calls.
	 */
	private class DatabaseSyncListener extends AbstractDatabaseSyncManagerListener {

		@Override
		public void dataSyncStarted() {
			// Set on DatabaseSyncManager's thread; the field is volatile, so a periodic check
			// starting now sees it and skips.
			syncCycleInProgress = true;
			fileSyncStartNotified = false;
			numDownloads = 0;
			numUploads = 0;
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.didStartSynchronization(SynchronizationManager.this);
				}
			});
		}

		@Override
		public void dataSyncError(final String message) {
			// Clearing the flag before posting lets the next periodic check run even before the
			// listeners hear the error.
			syncCycleInProgress = false;
			LogUtils.d("SynchronizationManager - dataSyncError: " + message);
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					// A null message counts as a data error; only messages with the timestamp
					// prefix go to failRetrieveSyncTimestamp.
					if (message != null && message.startsWith(TIMESTAMP_ERROR_PREFIX)) {
						listener.failRetrieveSyncTimestamp(SynchronizationManager.this, message);
					} else {
						listener.dataSyncError(SynchronizationManager.this, message);
					}
				}
			});
		}

		/**
		 * Without file sync this is the last event of the sync.
		 */
		@Override
		public void dataSyncSuccess(final int numChangesSent, final int numChangesReceived) {
			// Read once here, so the flag update and the final event below agree on whether file
			// sync follows.
			final boolean syncFiles = databaseSyncManager.isSyncFiles();
			if (!syncFiles) {
				syncCycleInProgress = false;
			}
			// Posted as one Runnable instead of through notifyListeners, so dataSynSuccess, the
			// broadcast and didFinishSinchronization reach every listener in that order with no
			// other event between them.
			handler.post(new Runnable() {
				public void run() {
					for (ISynchronizationManagerListener listener : listeners) {
						listener.dataSynSuccess(SynchronizationManager.this, numChangesSent, numChangesReceived);
					}
					// For example, 3 sent and 0 received broadcasts nothing unless
					// postAlwaysNotification is set.
					if (numChangesReceived > 0 || postAlwaysNotification) {
						Intent intent = new Intent(SYNC_BROADCAST_INTENT);
						intent.putExtra(SYNC_BROADCAST_EXTRA, new SynchronizationNotification(NOTIFICATION_UPDATE_DID_FINISH));
						LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
					}
					if (!syncFiles) {
						for (ISynchronizationManagerListener listener : listeners) {
							listener.didFinishSinchronization(SynchronizationManager.this);
						}
					}
				}
			});
		}

		@Override
		public void dataSyncFinishedWithConflicts(final ArrayList<SyncConflict> conflicts) {
			syncCycleInProgress = false;
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.dataSyncFinishedWithConflicts(SynchronizationManager.this, conflicts);
				}
			});
		}

		@Override
		public void syncFileNoFilesFound() {
			// The file phase had nothing to do, so this ends the cycle, just as dataSyncSuccess
			// does when there is no file sync.
			syncCycleInProgress = false;
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.didFinishSinchronization(SynchronizationManager.this);
				}
			});
		}

		@Override
		public void syncFileDownloadStarted(final int totalToDownload) {
			// Stored before notifyFileSyncStarted so the once-per-sync event can carry the count.
			numDownloads = totalToDownload;
			notifyFileSyncStarted();
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.fileSyncDownloadStarted(SynchronizationManager.this, totalToDownload);
				}
			});
		}

		@Override
		public void syncFileUploadStarted(final int totalToUpload) {
			numUploads = totalToUpload;
			notifyFileSyncStarted();
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.fileSyncUploadStarted(SynchronizationManager.this, totalToUpload);
				}
			});
		}

		/**
		 * Once per sync, with the counts known so far: uploads are counted only when they start,
		 * after the downloads.
		 */
		private void notifyFileSyncStarted() {
			if (fileSyncStartNotified) {
				return;
			}
			fileSyncStartNotified = true;
			// Copied into finals so the posted call reports the counts as they are now: if 4
			// downloads start first, fileSyncStarted gets 4 and 0, and a later upload start of 2
			// does not change it.
			final int downloads = numDownloads;
			final int uploads = numUploads;
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.fileSyncStarted(SynchronizationManager.this, downloads, uploads);
				}
			});
		}

		@Override
		public void syncFileDownloadFinished() {
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.didFileSyncDownloadFinished(SynchronizationManager.this);
				}
			});
		}

		@Override
		public void syncFileUploadFinished() {
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.didFileSyncUploadFinished(SynchronizationManager.this);
				}
			});
		}

		@Override
		public void syncFileDownloadFinishedWithErrors(final int totalErrors) {
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.fileSyncDownloadFinishedWithErrors(SynchronizationManager.this, totalErrors);
				}
			});
		}

		@Override
		public void syncFileUploadFinishedWithErrors(final int totalErrors) {
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.fileSyncUploadFinishedWithErrors(SynchronizationManager.this, totalErrors);
				}
			});
		}

		@Override
		public void syncFileFinished() {
			syncCycleInProgress = false;
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.didFinishSinchronization(SynchronizationManager.this);
				}
			});
		}

		@Override
		public void syncFileFinishedWithErrors(int totalDownloadErrors, int totalUploadErrors) {
			syncCycleInProgress = false;
			// With 2 failed downloads and 1 failed upload, the message names 2 and 1, in that
			// order.
			final String message = String.format("Error en la sincronización de ficheros: %d descargas y %d subidas fallidas",
					totalDownloadErrors, totalUploadErrors);
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.fileSyncFinishedWithError(SynchronizationManager.this, message);
				}
			});
		}

		@Override
		public void syncFileError(final String error) {
			// Ends the cycle like the other file endings and is reported through the same listener
			// method as syncFileFinishedWithErrors.
			syncCycleInProgress = false;
			notifyListeners(new ListenerCall() {
				void call(ISynchronizationManagerListener listener) {
					listener.fileSyncFinishedWithError(SynchronizationManager.this, error);
				}
			});
		}
	}
}
