/*
 * Holds the outcome that a response parser fills through the setters; success stays false and the
 * request id stays null until they are set.
 */
package com.zenmeren.commons.webservice;

/**
 * Outcome of a request: whether it succeeded and the id of the request it answers.
 */
public class BaseUpdaterResponse {

	private boolean success;
	private String idRequest;

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getIdRequest() {
		return idRequest;
	}

	public void setIdRequest(String idRequest) {
		this.idRequest = idRequest;
	}
}
