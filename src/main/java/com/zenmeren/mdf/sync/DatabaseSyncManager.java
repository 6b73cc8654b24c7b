/*
 * Synchronises a local database with a server over HTTP, using several web services that share one
 * client. startSync posts a background task that works inside a single transaction with
 * foreign-key checks turned off. Unless the database is download-only, the task first fetches the
 * server timestamp and pulls back any local stamps that are later than it. It then exchanges
 * changes and sends an ack when changes were sent. Finally it either commits the key changes and
 * the new last-sync time, or rolls everything back; after a commit it can also start a file sync.
 * The syncing flag is set by startSync and startPartialSync and cleared when each run ends, and
 * startSync does nothing while the flag is set. processInitialDownload separately loads a zipped
 * first download.
 */
package com.zenmeren.mdf.sync;

import android.os.AsyncTask;
import android.os.Handler;

import com.zenmeren.commons.utils.Zipper;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.sync.ack.AckSyncResult;
import com.zenmeren.mdf.sync.ack.AckSyncWebService;
import com.zenmeren.mdf.sync.auth.AuthWebService;
import com.zenmeren.mdf.sync.datachanges.SyncChangesResult;
import com.zenmeren.mdf.sync.datachanges.SyncChangesServerChangesParser;
import com.zenmeren.mdf.sync.datachanges.SyncChangesServerChangesParserResult;
import com.zenmeren.mdf.sync.datachanges.SyncChangesWebService;
import com.zenmeren.mdf.sync.datachanges.SyncServerKeyChange;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncChangesRequest;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncChangesWebService;
import com.zenmeren.mdf.sync.files.DatabaseSyncFilesManager;
import com.zenmeren.mdf.sync.lastchange.LastChangeSyncWebService;
import com.zenmeren.mdf.sync.timestamp.TimestampSyncResult;
import com.zenmeren.mdf.sync.timestamp.TimestampSyncWebService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;

public class DatabaseSyncManager {
	
	/**
	 * AsyncTasks are created and executed from a Runnable posted to this handler, outside test
	 * mode.
	 */
	private Handler handler;
	
	private BaseDatabase database;
	private HttpClient httpClient;
	
	private TimestampSyncWebService timestampSyncWebService;
	/**
	 * Refreshed on every successful timestamp fetch and read by fixDatabaseWithServerTimestamp.
	 */
	private Long serverTimestamp;
	
	private SyncChangesWebService syncChangesWebService;
	private AuthWebService authWebService;
	private boolean syncFiles = true;
	
	private IDatabaseSyncManagerListener syncListener;
	/**
	 * True from startSync or startPartialSync until the run ends through manageSyncSuccess,
	 * manageSyncError or doStartPartialSync. While it is true, further startSync calls are
	 * ignored.
	 */
	private boolean syncing;
	private AckSyncWebService ackWebService;
	private String syncServerBaseUrl;
	private boolean debug;
	private SyncAsyncTask syncAsyncTask;
	
	/**
	 * In test mode the task is executed directly instead of through the handler, and doStartSync
	 * skips database.reopen.
	 */
	private boolean modeTest = false;
	
	private DatabaseSyncFilesManager databaseSyncFilesManager;

	private PartialSyncChangesWebService partialSyncChangesWebService;
	private IDatabasePartialSyncManagerListener partialSyncListener;

	/**
	 * The cycle length used by increaseNumCurrentChecksLocalChangesBeforeCheckingRemote. A value
	 * of 0 or less keeps the current count pinned at 0.
	 */
	private int numChecksLocalChangesBeforeCheckingRemote = 0;
	private int numCurrentChecksLocalChangesBeforeCheckingRemote = 0;
	
	private LastChangeSyncWebService lastChangeWebService;
	
	public DatabaseSyncManager(Handler handler, BaseDatabase database, String syncServerBaseUrl) {
		this.handler = handler;
		this.database = database;
		this.syncServerBaseUrl = syncServerBaseUrl;
		
		initWebServices();
	}
	
	private void initWebServices() {
		// Crear el cliente ThreadSafe para lanzar peticiones
		this.httpClient = new DefaultHttpClient();
		ClientConnectionManager mgr = this.httpClient.getConnectionManager();
		// Rebuilds the client on a ThreadSafeClientConnManager that reuses the default client's
		// params and scheme registry. This lets the single httpClient shared by every web service
		// below serve requests from several threads.
		this.httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(this.httpClient.getParams(),
				mgr.getSchemeRegistry()), this.httpClient.getParams());
		
		timestampSyncWebService = new TimestampSyncWebService(httpClient, String.format("%s/timestamp.php", syncServerBaseUrl));
		
		syncChangesWebService = new SyncChangesWebService(httpClient, String.format("%s/sync.php?compression=false", syncServerBaseUrl), database);
		
		partialSyncChangesWebService = new PartialSyncChangesWebService(httpClient, String.format("%s/partial-sync.php?compression=false", syncServerBaseUrl), database);
				
		ackWebService =
		        new AckSyncWebService(httpClient, String.format("%s/ack.php?compression=false", syncServerBaseUrl), database);

		lastChangeWebService = new LastChangeSyncWebService(httpClient, String.format("%s/last-change-user.php", syncServerBaseUrl), database);
		
		authWebService = new AuthWebService(httpClient, String.format("%s/auth.php", syncServerBaseUrl));
		
		// syncListener is still null when this runs from the constructor. manageSyncSuccess hands
		// the current listener to the files manager before starting the file sync.
		databaseSyncFilesManager = new DatabaseSyncFilesManager(database, String.format("%s/upload.php", syncServerBaseUrl), syncListener);
	}
	
	/**
	 * Only the timestamp, sync and ack services receive the flag; the partial-sync, last-change
	 * and auth services are left as they are.
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
		
		timestampSyncWebService.setDebug(debug);
		syncChangesWebService.setDebug(debug);
		ackWebService.setDebug(debug);
	}
	
	public boolean isDebug() {
		return debug;
	}
	
	public boolean isSyncFiles() {
		return syncFiles;
	}
	
	public void setSyncFiles(boolean syncFiles) {
		this.syncFiles = syncFiles;
	}
		
	/**
	 * Unzips the stream into the cache directory and picks the XML file for the database culture.
	 * It then parses that file inside a transaction, committing together with the parsed last-sync
	 * time only if the parse reports success.
	 */
	public SyncChangesServerChangesParserResult processInitialDownload(InputStream initialDownloadZip) {
		File initialDownloadFileTmpDir = MDFFileManager.getInstance().getCacheDir();
		
		Zipper zipper = new Zipper();
		
		// Descomprimir el fichero
		initialDownloadFileTmpDir.mkdirs();
		zipper.unzip(initialDownloadZip, initialDownloadFileTmpDir);
		
		String syncXMLFileName;
		if (database.getCulture() == null) {
			syncXMLFileName = "sync.xml";
		} else {
			// For example, a culture of "es" selects "sync-es.xml".
			syncXMLFileName = String.format("sync-%s.xml", database.getCulture());
		}
		
		// Obtener el fichero sync.xml
		File syncXMLFile = new File(initialDownloadFileTmpDir, syncXMLFileName);
		
		// Parsearlo
		SyncChangesServerChangesParser parser = new SyncChangesServerChangesParser(database);
		
		SyncChangesServerChangesParserResult result;
		// The finally block rolls back only when parseServerInfo did not return normally. When it
		// did return, the branch below has already committed or rolled back.
		boolean parsed = false;
		
		database.beginTransaction();
		try {
			result = parser.parseServerInfo(new FileInputStream(syncXMLFile));
			parsed = true;
			
			// Borrar el fichero descomprimido
			syncXMLFile.delete();
			
			// Ponerle la fecha de última sincronización
			if (result.isSuccess()) {
				database.setLastSync(result.getLastSync());
				database.commit();
			} else {
				database.rollback();
			}
		} catch (FileNotFoundException e) {
			// A missing XML file becomes an unchecked exception, and the finally block has already
			// rolled the transaction back.
			throw new RuntimeException(e);
		} finally {
			if (!parsed) {
				database.rollback();
			}
		}
		
		// result is always assigned here, because the only catch rethrows.
		return result;		
	}
	
	public void startSync(final IDatabaseSyncManagerListener syncListener) {
		// Checking and setting the flag under the lock lets only one concurrent caller go on to
		// launch a sync.
		synchronized (this) {
			if (syncing) {
				return;
			}
			
			this.syncListener = syncListener;
			
			syncing = true;
		}
		
		if (!modeTest) {
			handler.post( new Runnable() {
				public void run() {
					syncAsyncTask = new SyncAsyncTask();
					syncAsyncTask.execute((Void) null);
				}
			} );
		} else {
			syncAsyncTask = new SyncAsyncTask();
			syncAsyncTask.execute((Void) null);
		}
	}
		
	/**
	 * Cancels a full sync that may be running, then marks syncing without checking it first.
	 * doStartPartialSync clears the flag when it finishes.
	 */
	public void startPartialSync(final PartialSyncChangesRequest request, IDatabasePartialSyncManagerListener partialSyncListener) {
		// Cancel any normal sync in progress
		stopSync();
		
		this.partialSyncListener = partialSyncListener;
		
		synchronized (this) {
			syncing = true;
		}
		
		if (!modeTest) {
			handler.post( new Runnable() {

				private PartialSyncAsyncTask partialSyncAsyncTask;
				
				public void run() {
					partialSyncAsyncTask = new PartialSyncAsyncTask();
					partialSyncAsyncTask.execute(request);
				}
			} );
		} else {
			PartialSyncAsyncTask partialSyncAsyncTask = new PartialSyncAsyncTask();
			partialSyncAsyncTask.execute(request);
		}
	}
	
	/**
	 * Does nothing unless a sync is flagged as running. cancel(true) may interrupt the background
	 * thread. The flag itself is not cleared here.
	 */
	public void stopSync() {
		if (syncing) {
			// Cancel any sync in progress
			if (syncAsyncTask != null) {
				syncAsyncTask.cancel(true);
			}
			
			if (syncListener != null) {
				syncListener.dataSyncStopped();
			}
		}
	}
	
	/**
	 * Runs on the background thread. The transaction opened here is left open; on each branch the
	 * sync path ends in manageSyncSuccess or manageSyncError, and those methods re-enable foreign
	 * keys and commit or roll back.
	 */
	private void doStartSync() {
		syncListener.dataSyncStarted();

		if (!modeTest) {
			database.reopen();
		}
		
		database.beginTransaction();
		// Foreign-key checks stay off while changes are applied, so rows can arrive in any order.
		// They are turned back on before the commit or rollback.
		database.disableForeignKeyChecks();
		
		// Si la base de datos actual es solo de descarga
		// no hay que obtener el timestamp ni ajustar datos
		// solo hay que hacer la sincronización
		if (database.isOnlyDownloadableDatabase()) {
			startExchangeChanges();
		} else {	
			// Obtener el timestamp del servidor
			TimestampSyncResult syncResult =
			        timestampSyncWebService.getTimestamp();
			
			if (syncResult.isSuccess()) {
				serverTimestamp = syncResult.getTimestamp();
				
				// Hacer las comprobaciones que correspondan con dicho timestamp
				fixDatabaseWithServerTimestamp();
				
			    startExchangeChanges();
			} else {
			    manageSyncError("Error al recibir el timestamp: " + syncResult.getErrorMessage());
			}
		}
	}
	
	private void doStartPartialSync(PartialSyncChangesRequest request) {
		partialSyncListener.partialDataSyncStarted();
		
		database.reopen();
		
		SyncChangesResult result = partialSyncChangesWebService.syncChanges(request);
		
		if (result.isSuccess()) {
			if (partialSyncListener != null) {
				partialSyncListener.partialDataSyncSuccess(result.getNumChangesSent(), result.getNumChangesReceived());
			}
		} else {
			if (partialSyncListener != null) {
				partialSyncListener.partialDataSyncError(result.getErrorMessage());
			}
		}
		
		syncing = false;
	}

	private void startExchangeChanges() {
		// Obtener los cambios de la base de datos
        SyncChangesResult result = syncChangesWebService.syncChanges();
        
        if (result.isSuccess()) {
            // Si la información es correcta, ver si hay cambios que enviar.
            if (result.getNumChangesSent() == 0) {
                // No hay que enviar nada, ha terminado la sincronización
                manageSyncSuccess(result.getLastSync(), result.getNumChangesSent(),
                        result.getNumChangesReceived(), result.getKeyChanges());
            } else {
                sendAck(result.getLastSync(), result.getSyncToken(),
                        result.getNumChangesSent(), result.getNumChangesReceived(),
                        result.getKeyChanges());
            }
        } else {
            manageSyncError("Error al realizar la sincronización de datos: " + result.getErrorMessage());
        }
	}
	
	/**
	 * The transaction stays open until the ack succeeds. A failed ack rolls back the changes
	 * received in this run and does not store the new last-sync time.
	 */
	private void sendAck(Long newLastSync, String syncToken, int numChangesSent, int numChangesReceived, ArrayList<SyncServerKeyChange> keyChanges) {
        if (syncListener != null) {
            syncListener.sendingAck();
        }
        
        AckSyncResult result = ackWebService.sendAck(syncToken);
        
        if (result.isSuccess()) {
            if (syncListener != null) {
                syncListener.ackReceived();
            }
            
            manageSyncSuccess(newLastSync, numChangesSent, numChangesReceived, keyChanges);
        } else {
            manageSyncError("Error al realizar la sincronización de datos: " + result.getErrorMessage());
        }
	}

	/**
	 * Only tables whose sync mode is neither read nor none are touched. In each one, created,
	 * modified and deleted stamps later than the server timestamp are set to one less than it. For
	 * example, with a server time of 1000, a modifiedAt of 1005 becomes 999, while 1000 stays as
	 * it is.
	 */
	private void fixDatabaseWithServerTimestamp() {
		String update;
		
		for (BaseTable table : database.getTables()) {
			if (!table.getSyncMode().equals(TableSyncMode.TableSyncModeRead) && 
					!table.getSyncMode().equals(TableSyncMode.TableSyncModeNone)) {
			
				update = String.format("UPDATE %s SET %s = %d WHERE %s > %d", table.getSqlTableName(), 
						table.getCreatedAtColumn().getSqlName(), serverTimestamp - 1, table.getCreatedAtColumn().getSqlName(), serverTimestamp);
				database.executeUpdate(update);
	
				update = String.format("UPDATE %s SET %s = %d WHERE %s > %d", table.getSqlTableName(), 
						table.getModifiedAtColumn().getSqlName(), serverTimestamp - 1, table.getModifiedAtColumn().getSqlName(), serverTimestamp);
				database.executeUpdate(update);
	
				update = String.format("UPDATE %s SET %s = %d WHERE %s > %d", table.getSqlTableName(), 
						table.getDeletedAtColumn().getSqlName(), serverTimestamp - 1, table.getDeletedAtColumn().getSqlName(), serverTimestamp);
				database.executeUpdate(update);
			}
		}		
	}
	
	/**
	 * The rollback happens in a try block and the flag is cleared in finally, so syncing is reset
	 * even if the rollback throws. The listener is notified only after the transaction is closed.
	 */
	private void manageSyncError(final String errorMessage) {
		try {
			database.enableForeignKeyChecks();
			database.rollback();
		} finally {
			syncing = false;
		}
		
		if (syncListener != null) {
			syncListener.dataSyncError(errorMessage);
		}
	}
	
	/**
	 * Key changes and the new last-sync time are written before the commit, so they land in the
	 * same transaction as the exchanged data. The listener hears of success only after the commit,
	 * and the file sync starts after that.
	 */
	private void manageSyncSuccess(Long newLastSync, final int numChangesSent, final int numChangesReceived, ArrayList<SyncServerKeyChange> keyChanges) {
		try {
			database.enableForeignKeyChecks();
			database.processKeyChanges(keyChanges);
			database.setLastSync(newLastSync);
			database.commit();
		} finally {
			syncing = false;
		}
		
		if (syncListener != null) {
			syncListener.dataSyncSuccess(numChangesSent, numChangesReceived);
		}	
		
		if (syncFiles) {
			// Gives the files manager the listener of this run, because the one it got at
			// construction was null.
			databaseSyncFilesManager.setSyncListener(syncListener);
			databaseSyncFilesManager.startFileSync();
		}
	}
	
	public LastChangeSyncWebService getLastChangeWebService() {
	    return lastChangeWebService;
	}

	public AuthWebService getAuthWebService() {
		return authWebService;
	}

	/**
	 * Always returns true. Outcomes reach the caller only through the listener callbacks.
	 */
	class SyncAsyncTask extends AsyncTask<Void, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {
			DatabaseSyncManager.this.doStartSync();
			
			return true;
		}
	}

	class PartialSyncAsyncTask extends AsyncTask<PartialSyncChangesRequest, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(PartialSyncChangesRequest... requests) {
			// Only the first request is used; startPartialSync always passes exactly one.
			DatabaseSyncManager.this.doStartPartialSync(requests[0]);
			
			return true;
		}
		
	}
	
	public BaseDatabase getDatabase() {
		return database;
	}
	
	/**
	 * initWebServices is not run again, so the services built in the constructor were given the
	 * earlier database.
	 */
	public void setDatabase(BaseDatabase database) {
		this.database = database;
	}

	public PartialSyncChangesWebService getPartialSyncChangesWebService() {
		return partialSyncChangesWebService;
	}

	public boolean isModeTest() {
		return modeTest;
	}

	public void setModeTest(boolean modeTest) {
		this.modeTest = modeTest;
	}

	public int getNumChecksLocalChangesBeforeCheckingRemote() {
		return numChecksLocalChangesBeforeCheckingRemote;
	}

	public void setNumChecksLocalChangesBeforeCheckingRemote(int numChecksLocalChangesBeforeCheckingRemote) {
		this.numChecksLocalChangesBeforeCheckingRemote = numChecksLocalChangesBeforeCheckingRemote;
	}
	
	public int getNumCurrentChecksLocalChangesBeforeCheckingRemote() {
		return numCurrentChecksLocalChangesBeforeCheckingRemote;
	}

	public void setNumCurrentChecksLocalChangesBeforeCheckingRemote(int numAuxChecksLocalChangesBeforeCheckingRemote) {
		this.numCurrentChecksLocalChangesBeforeCheckingRemote = numAuxChecksLocalChangesBeforeCheckingRemote;
	}
	
	/**
	 * Cycles the counter from 0 to N-1 and back. For example, with N = 3 it goes 0, 1, 2, 0.
	 */
	public void increaseNumCurrentChecksLocalChangesBeforeCheckingRemote() {
		if (numChecksLocalChangesBeforeCheckingRemote > 0) {
			numCurrentChecksLocalChangesBeforeCheckingRemote = 
					(numCurrentChecksLocalChangesBeforeCheckingRemote + 1) % numChecksLocalChangesBeforeCheckingRemote;			
		} else {
			numCurrentChecksLocalChangesBeforeCheckingRemote = 0;
		}
	}
}
