/*
 * Holds the outcome of uploading local changes: on success, the number of changes sent and the
 * stream carrying the server's reply; on failure, only an error message.
 */
package com.zenmeren.mdf.sync.datachanges;

import java.io.InputStream;

public class SyncChangesSendResult {
	
	private boolean success;
	private int numChangesSent;
	/**
	 * Null on error results; success results hold whatever stream the caller passed, which this
	 * class never reads or closes.
	 */
	private InputStream receivedInputStream;
	private String errorMessage;
	
	public boolean isSuccess() {
		return success;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	public int getNumChangesSent() {
		return numChangesSent;
	}
	
	public void setNumChangesSent(int numChangesSent) {
		this.numChangesSent = numChangesSent;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public InputStream getReceivedInputStream() {
		return receivedInputStream;
	}

	public void setReceivedInputStream(InputStream receivedInputStream) {
		this.receivedInputStream = receivedInputStream;
	}
	
	
	/**
	 * Sets success to true and keeps the stream exactly as given.
	 */
	public static SyncChangesSendResult successResult(int numChangesSent, InputStream receivedInputStream) {
		SyncChangesSendResult result = new SyncChangesSendResult();
		result.setSuccess(true);
		result.setNumChangesSent(numChangesSent);
		result.setReceivedInputStream(receivedInputStream);
		return result;
	}
	
	/**
	 * Leaves numChangesSent at 0 and the stream null.
	 */
	public static SyncChangesSendResult errorResult(String errorMessage) {
		SyncChangesSendResult result = new SyncChangesSendResult();
		result.setSuccess(false);
		result.setErrorMessage(errorMessage);
		return result;
	}

}
