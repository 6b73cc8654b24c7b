/*
 * BaseTableObject's writes return it, and the caller tests isSuccess before committing, changing
 * local values or marking the object stored.
 */
package com.zenmeren.mdf;

/**
 * Outcome of a write: success, or failure with the message of the exception that stopped it.
 */
public class QueryResult {

	private boolean success;
	private String message;

	public QueryResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public static QueryResult successResult() {
		return new QueryResult(true, null);
	}

	public static QueryResult errorResult(Exception e) {
		// The message can be null, since not every exception carries one.
		return new QueryResult(false, e.getMessage());
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
