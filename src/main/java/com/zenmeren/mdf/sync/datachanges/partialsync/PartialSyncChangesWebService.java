/*
 * Runs a partial sync for a given request of module and table filters. It builds the request XML
 * in memory, POSTs it asking for a gzipped reply, and on HTTP 200 parses the server's changes
 * inside a database transaction. When parsing succeeds it commits and then stores the reply's
 * last-sync value against every requested filter. A parser failure or exception rolls the
 * transaction back instead. Unlike the full sync, it uploads no local changes and updates no row
 * versions.
 */
package com.zenmeren.mdf.sync.datachanges.partialsync;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.IOUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.sync.datachanges.SyncChangesResult;
import com.zenmeren.mdf.sync.datachanges.SyncChangesSendResult;
import com.zenmeren.mdf.sync.datachanges.SyncChangesServerChangesParser;
import com.zenmeren.mdf.sync.datachanges.SyncChangesServerChangesParserResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

public class PartialSyncChangesWebService {
	
private HttpClient client;
	
	private String syncChangesUrl;
	
	private BaseDatabase database;
	
	/**
	 * When true, the request body is logged and the response is buffered in memory and logged
	 * before parsing.
	 */
	private boolean debug = false;

	public PartialSyncChangesWebService(HttpClient client, String syncChangesUrl, BaseDatabase database) {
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
	 * Every outcome, including send failures and exceptions, is returned as a SyncChangesResult.
	 */
	public SyncChangesResult syncChanges(PartialSyncChangesRequest request) {
		SyncChangesResult result = null;
		try {								
			SyncChangesSendResult sendResult = sendRequest(request);
			if (sendResult.isSuccess()) {
				// The transaction opens only after a successful upload, so a failed HTTP call
				// leaves the data untouched.
				database.beginTransaction();
				// Records whether commit or rollback already ran, so the catch below never rolls
				// back a transaction that has already been committed.
				boolean transactionOpen = true;
				try {
					SyncChangesServerChangesParserResult parserResult = processReceivedData(sendResult.getReceivedInputStream());
					if (parserResult.isSuccess()) {
						// The filter last-syncs are saved after the commit, outside the
						// transaction; if saving them throws, the received data stays committed
						// and an error result is returned.
						database.commit();
						transactionOpen = false;
						// Si no ha fallado el parser de la respuesta
						// Tengo que marcar como que he descargado los datos de este filtro
						changeDatabaseFilterLastSyncs(request, parserResult.getLastSync());
						
						result = SyncChangesResult.successResult(parserResult.getSyncToken(), parserResult.getLastSync(), sendResult.getNumChangesSent(), parserResult.getNumChangesReceived(), parserResult.getKeyChanges());
					}
					else {
						database.rollback();
						transactionOpen = false;
						result = SyncChangesResult.errorResultWithMessage(parserResult.getErrorMessage());
					}
					
				} catch (Exception e) {
					// Covers exceptions thrown by the parser before it produced a result.
					if (transactionOpen)
						database.rollback();
					e.printStackTrace();
					result = SyncChangesResult.errorResultWithMessage(e.getMessage());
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
	
	private SyncChangesSendResult sendRequest(PartialSyncChangesRequest request) {
		SyncChangesSendResult result = null;
		HttpPost postSync = new HttpPost(syncChangesUrl);
		try {
			// Stays 0 because PartialSyncChangesSendMessageCreator returns 0.
			int numChangesToSend = 0;
			PartialSyncChangesSendMessageCreator messageCreator = new PartialSyncChangesSendMessageCreator();
			// Built in memory, so the same bytes serve both the HTTP entity and the debug log.
			ByteArrayOutputStream sentData = new ByteArrayOutputStream();
			numChangesToSend = messageCreator.createSendMessageForDatabase(request, database, sentData);
			postSync.setEntity(new ByteArrayEntity(sentData.toByteArray()));
			
			if (debug) {				
				String strSyncChange = new String(sentData.toByteArray());
				LogUtils.d(strSyncChange);
			}
			
			//Para pedir la respuesta gzipeada
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(postSync);			
			HttpResponse response = client.execute(postSync);			
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {				
				InputStream is = null;				 
		        // The body is unzipped only when the server actually answered with gzip encoding.
		        Header contentEncoding = response.getFirstHeader("Content-Encoding");		        
		        if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
		            is = AndroidHttpClient.getUngzippedContent(response.getEntity());
		        } else {
		            is = response.getEntity().getContent();
		        }				
				// The stream is returned open and is read by processReceivedData after the
				// transaction opens.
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
			result = SyncChangesSendResult.errorResult("Error inesperado al enviar los cambios: " + ex.getMessage());
		}
		return result;
	}
	
	private SyncChangesServerChangesParserResult processReceivedData(InputStream receivedData) {
		// The debug read consumes the stream, so the parser is given an in-memory copy that starts
		// from the beginning.
		if (debug) {
			byte[] syncChangeData = IOUtils.getByteArray(receivedData);
			String strSyncChange = new String(syncChangeData);
			LogUtils.d(strSyncChange);
			receivedData = new ByteArrayInputStream(syncChangeData);
		}
		SyncChangesServerChangesParser parser = new SyncChangesServerChangesParser(database);
		return parser.parseServerInfo(receivedData);
	}
	
	/**
	 * Every requested module and table gets the same value; for example, a reply last sync of 5000
	 * makes the next request for those filters send lastSync="5000".
	 */
	private void changeDatabaseFilterLastSyncs(PartialSyncChangesRequest request, Long lastSync) {
		for (PartialSyncFilterModule filterModule : request.getFilterModules()) {
			database.saveLastSyncForPartialFilterModule(lastSync, filterModule);
		}
		for (PartialSyncFilterTable filterTable : request.getFilterTables()) {
			database.saveLastSyncForPartialFilterTable(lastSync, filterTable);
		}
	}

}
