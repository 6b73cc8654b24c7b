/*
 * Value holder filled by two static factories: successResult sets success and the timestamp, and
 * errorResultWithMessage sets success to false and the message.
 */
package com.zenmeren.mdf.sync.timestamp;

/**
 * Outcome of asking the server for a time (its current timestamp, or the last change of the
 * user). The timestamp is in Unix seconds and is null on error.
 */
public class TimestampSyncResult {

	private boolean success;
	private Long timestamp;
	private String errorMessage;

	public boolean isSuccess() {
		return success;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public static TimestampSyncResult successResult(Long timestamp) {
		TimestampSyncResult result = new TimestampSyncResult();
		result.success = true;
		result.timestamp = timestamp;
		return result;
	}

	/**
	 * The message may be null, for example for an exception without one, so callers cannot rely on
	 * it being set.
	 */
	public static TimestampSyncResult errorResultWithMessage(String errorMessage) {
		TimestampSyncResult result = new TimestampSyncResult();
		result.success = false;
		result.errorMessage = errorMessage;
		return result;
	}
}
