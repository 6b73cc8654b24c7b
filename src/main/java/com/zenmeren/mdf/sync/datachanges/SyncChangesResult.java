/*
 * Carries the outcome of a data-changes sync back to its caller: either a failure with a message,
 * or a success with the server's sync token, its last-sync time, the counts of changes sent and
 * received, and the primary-key changes the server reported. Instances are built through the two
 * static factories, each of which sets the success flag to match the fields it fills.
 */
package com.zenmeren.mdf.sync.datachanges;

import java.util.ArrayList;

public class SyncChangesResult {

    private boolean success;
    private int numChangesSent;
    private int numChangesReceived;
    private String errorMessage;
    /**
     * Boxed so it can stay null, as it does on every error result.
     */
    private Long lastSync;
    private String syncToken;
    private ArrayList<SyncServerKeyChange> keyChanges;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSyncToken() {
        return syncToken;
    }

    public void setSyncToken(String syncToken) {
        this.syncToken = syncToken;
    }

    public Long getLastSync() {
        return lastSync;
    }

    public void setLastSync(Long lastSync) {
        this.lastSync = lastSync;
    }

    public int getNumChangesSent() {
        return numChangesSent;
    }

    public void setNumChangesSent(int numChangesSent) {
        this.numChangesSent = numChangesSent;
    }

    public int getNumChangesReceived() {
        return numChangesReceived;
    }

    public void setNumChangesReceived(int numChangesReceived) {
        this.numChangesReceived = numChangesReceived;
    }

    public ArrayList<SyncServerKeyChange> getKeyChanges() {
        return keyChanges;
    }

    public void setKeyChanges(ArrayList<SyncServerKeyChange> keyChanges) {
        this.keyChanges = keyChanges;
    }

    /**
     * Leaves both counts at 0 and the token, lastSync and keyChanges null, so callers should check
     * isSuccess before reading them.
     */
    public static SyncChangesResult errorResultWithMessage(String errorMessage) {
        SyncChangesResult result = new SyncChangesResult();
        result.setSuccess(false);
        result.setErrorMessage(errorMessage);
        return result;
    }

    /**
     * Stores keyChanges by reference, so later changes to that list show through getKeyChanges.
     */
    public static SyncChangesResult successResult(String syncToken, Long lastSync, int numChangesSent, int numChangesReceived, ArrayList<SyncServerKeyChange> keyChanges) {
        SyncChangesResult result = new SyncChangesResult();
        result.setSuccess(true);
        result.setLastSync(lastSync);
        result.setSyncToken(syncToken);
        result.setNumChangesSent(numChangesSent);
        result.setNumChangesReceived(numChangesReceived);
        result.setKeyChanges(keyChanges);
        return result;
    }
}
