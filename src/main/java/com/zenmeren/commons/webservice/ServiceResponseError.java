/*
 * Holds a request id and a message, both set only by the constructor and read through getters.
 */
package com.zenmeren.commons.webservice;

/**
 * A failed request: its id and a message that can be shown to the user.
 */
public class ServiceResponseError {

	private String idRequest;
	private String message;

	public ServiceResponseError(String idRequest, String message) {
		this.idRequest = idRequest;
		this.message = message;
	}

	public String getIdRequest() {
		return idRequest;
	}

	public String getMessage() {
		return message;
	}
}
