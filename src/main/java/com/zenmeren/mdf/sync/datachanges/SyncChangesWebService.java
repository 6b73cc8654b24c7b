/*
 * Runs a full two-way sync. It writes local changes to an XML file in the app cache and POSTs that
 * file to the sync URL, asking for a gzipped reply. On HTTP 200 it increments the version column
 * of every row changed since the last sync in each writable table, then hands the reply stream to
 * the server-changes parser, which applies it through the database. Each stage returns its own
 * success or error object, and syncChanges chains the stages in that order, stopping at the first
 * failure.
 */
package com.zenmeren.mdf.sync.datachanges;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.IOUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.QueryResult;
import com.zenmeren.mdf.TableSyncMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;

/**
 * State is only the constructor's collaborators and the debug flag, and every sync overwrites the
 * same cache file.
 */
public class SyncChangesWebService {	
	private HttpClient client;
	private String syncChangesUrl;
	private BaseDatabase database;
	/**
	 * When true, the full request and response bodies are logged, and the response is buffered in
	 * memory to do so.
	 */
	private boolean debug = false;
	
	public SyncChangesWebService(HttpClient client, String syncChangesUrl, BaseDatabase database) {
		super();
		this.client = client;
		this.syncChangesUrl = syncChangesUrl;
		this.database = database;
	}
	
	public boolean isDebug() {
		return debug;
	}
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	
	/**
	 * Every path ends in a SyncChangesResult, including exceptions thrown by the version update or
	 * the parser.
	 */
	public SyncChangesResult syncChanges() {
		SyncChangesResult result = null;
		try {								
			SyncChangesSendResult sendResult = sendNewData();						
			if (sendResult.isSuccess()) {
				// Versions are incremented after the server accepted the upload and before its
				// reply is read; if the update fails, the open reply stream is never parsed.
				if (updateVersionToDataSent()) {
					SyncChangesServerChangesParserResult parserResult = processReceivedData(sendResult.getReceivedInputStream());
					if (parserResult.isSuccess()) {					
						// The sent count comes from the upload step, while the token, last sync,
						// received count and key changes come from the parser.
						result = SyncChangesResult.successResult(parserResult.getSyncToken(), parserResult.getLastSync(), sendResult.getNumChangesSent(), parserResult.getNumChangesReceived(), parserResult.getKeyChanges());					
					}
					else {
						result = SyncChangesResult.errorResultWithMessage(parserResult.getErrorMessage());
					}
				}
				else {
					result = SyncChangesResult.errorResultWithMessage("Error inesperado al manejar las versiones");
				}
			}
			else
				result = SyncChangesResult.errorResultWithMessage(sendResult.getErrorMessage());
		}
		catch (Exception ex) {
			ex.printStackTrace();
			result = SyncChangesResult.errorResultWithMessage(ex.getMessage());
		}		
		return result;
	}
	
	private SyncChangesSendResult sendNewData() {
		SyncChangesSendResult result = null;
		HttpPost postSync = new HttpPost(syncChangesUrl);
		try {
			int numChangesToSend = 0;
			// A fixed name, so each sync overwrites the previous message file.
			File fileData = new File(BaseApplication.getCurrent().getCacheDir(), "data_sent.xml");
			
			// The creator writes the whole message to the file before the entity is built and
			// returns how many changes it included; that count is carried through to the final
			// result.
			numChangesToSend = createSyncXMLAndGetChangesSent(fileData);						
			postSync.setEntity(new FileEntity(fileData, "text/xml"));
			
			if (debug) {
				// Reads the file back in full for the log; the entity reads the file again,
				// separately, when the request executes.
				FileInputStream fis = new FileInputStream(fileData);
				byte[] syncChangeData = IOUtils.getByteArray(fis);
				String strSyncChange = new String(syncChangeData);
				LogUtils.d(strSyncChange);
			}
			
			//Para pedir la respuesta gzipeada
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(postSync);			
			HttpResponse response = client.execute(postSync);			
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {				
				InputStream is = null;				 
		        // The server may ignore the gzip request, so the body is unzipped only when
		        // Content-Encoding says gzip, compared ignoring case.
		        Header contentEncoding = response.getFirstHeader("Content-Encoding");		        
		        if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
		            is = AndroidHttpClient.getUngzippedContent(response.getEntity());
		        } else {
		            is = response.getEntity().getContent();
		        }				
				// The stream is handed back open and unread; it is consumed later by the parser in
				// processReceivedData.
				result = SyncChangesSendResult.successResult(numChangesToSend, is);
			}
			else {
				// Consumed unread, so the shared client's connection is released for the next sync.
				response.getEntity().consumeContent();
				result = SyncChangesSendResult.errorResult("Error inesperado al enviar los cambios");        
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			// Network and I/O failures become an error result with the exception message appended.
			result = SyncChangesSendResult.errorResult("Error inesperado al enviar los cambios: " + ex.getMessage());
		}
		return result;
	}
	
	private int createSyncXMLAndGetChangesSent(File syncFile) throws Exception {
		SyncChangesSendMessageCreator messageCreator = new SyncChangesSendMessageCreator();
		return messageCreator.createSendMessageForDatabaseInFileAndGetNumChanges(database, syncFile); 
	}	
	
	private SyncChangesServerChangesParserResult processReceivedData(InputStream receivedData) {
		// The body is read to the end once for logging, so it is replaced with an in-memory copy
		// that the parser reads again from the start.
		if (debug) {
			byte[] syncChangeData = IOUtils.getByteArray(receivedData);
			String strSyncChange = new String(syncChangeData);
			LogUtils.d(strSyncChange);
			receivedData = new ByteArrayInputStream(syncChangeData);
		}
		// The parser receives the database so it can write the received changes directly.
		SyncChangesServerChangesParser parser = new SyncChangesServerChangesParser(database);
		return parser.parseServerInfo(receivedData);
	}		
	
	/**
	 * Returns false at the first table whose UPDATE fails, and tables already updated are not
	 * reverted here.
	 */
	private boolean updateVersionToDataSent() {
		boolean result = false;
		for (BaseTable table: database.getTables()) {
			// Only tables that upload changes get their versions bumped.
			if (table.getSyncMode().equals(TableSyncMode.TableSyncModeRead) || table.getSyncMode().equals(TableSyncMode.TableSyncModeNone))
				continue;
			// With lastSync 1000, rows created, modified or deleted after 1000 get version + 1. A
			// null version becomes 1. Without a last sync every row with a timestamp is counted.
			long lastSync = database.getLastSync() != null ? database.getLastSync() : Long.MIN_VALUE;
			// Each UPDATE touches a row once, so a row matching several of the three timestamp
			// conditions still gains only 1.
			String sql = String.format("UPDATE %s SET %s = COALESCE(%s,0) + 1 WHERE %s > %d OR %s > %d OR %s > %d",
					 table.getSqlTableName(), 
					 table.getVersionColumn().getSqlName(),
					 table.getVersionColumn().getSqlName(),
					 table.getCreatedAtColumn().getSqlName(), lastSync, 
					 table.getModifiedAtColumn().getSqlName(), lastSync,
					 table.getDeletedAtColumn().getSqlName(), lastSync);			
			QueryResult queryResult = database.executeUpdate(sql);
			if (!queryResult.isSuccess())
				return false;
		}		
		// Also true when no table is writable, because the loop then runs no UPDATE.
		result = true;
		return result;
	}
		
}
