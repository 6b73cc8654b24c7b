/*
 * Result of one ack call: success with no message, or failure with the message to show.
 */
package com.zenmeren.mdf.sync.ack;

/**
 * Outcome of acknowledging a sync token, built through the two factories below.
 */
public class AckSyncResult {

	/**
	 * Defaults to false, so an instance made with the default constructor reads as a failure with
	 * a null message.
	 */
	private boolean success;
	private String errorMessage;

	public boolean isSuccess() {
		return success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public static AckSyncResult successResult() {
		AckSyncResult result = new AckSyncResult();
		result.success = true;
		return result;
	}

	public static AckSyncResult errorResultWithMessage(String errorMessage) {
		AckSyncResult result = new AckSyncResult();
		result.success = false;
		result.errorMessage = errorMessage;
		return result;
	}
}
