/*
 * Records what parsing the server's sync reply produced, with one ResultType deciding whether it
 * counts as success, conflicts or error. isSuccess, isError and hasConflicts only compare that
 * type, so which of the other fields are meaningful depends on which one holds.
 */
package com.zenmeren.mdf.sync.datachanges;

import java.util.ArrayList;

public class SyncChangesServerChangesParserResult {
	
	static public enum ResultType{SUCCESS,UNKNOWN,CONFLICTS_FOUND,ERROR};
	
	/**
	 * Null on a fresh instance, in which case all three checks return false until a type is set.
	 */
	private ResultType resultType;
	
	private String errorMessage;
	private Long lastSync;
	private String syncToken;
	/**
	 * Starts at 0 and grows by one per addChange call, e.g. three calls give 3.
	 */
	private int numChangesReceived = 0;
	private ArrayList<SyncConflict> conflicts;
	private ArrayList<SyncServerKeyChange> keyChanges;
	
	public boolean isSuccess() {
		return resultType == ResultType.SUCCESS;
	}
	
	public boolean isError() {
		return resultType == ResultType.ERROR;
	}
	
	public boolean hasConflicts() {
		return resultType == ResultType.CONFLICTS_FOUND;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public Long getLastSync() {
		return lastSync;
	}
	
	public void setLastSync(Long lastSync) {
		this.lastSync = lastSync;
	}
	
	public String getSyncToken() {
		return syncToken;
	}
	
	public void setSyncToken(String syncToken) {
		this.syncToken = syncToken;
	}
	
	public ResultType getResultType() {
		return resultType;
	}
	
	public void setResultType(ResultType resultType) {
		this.resultType = resultType;
	}
	
	public ArrayList<SyncConflict> getConflicts() {
		return conflicts;
	}
	
	public void setConflicts(ArrayList<SyncConflict> conflicts) {
		this.conflicts = conflicts;
	}

	public int getNumChangesReceived() {
		return numChangesReceived;
	}

	public void setNumChangesReceived(int numChangesReceived) {
		this.numChangesReceived = numChangesReceived;
	}
	
	public void addChange() {
		this.numChangesReceived += 1;
	}

	public ArrayList<SyncServerKeyChange> getKeyChanges() {
		return keyChanges;
	}

	public void setKeyChanges(ArrayList<SyncServerKeyChange> keyChanges) {
		this.keyChanges = keyChanges;
	}

	/**
	 * Sets only the message and the ERROR type; lastSync, the token, conflicts and key changes
	 * stay null.
	 */
	public static SyncChangesServerChangesParserResult errorResult(
			String message) {
		SyncChangesServerChangesParserResult result = new SyncChangesServerChangesParserResult();
		result.setErrorMessage(message);
		result.setResultType(ResultType.ERROR);
		return result;
	}

}
