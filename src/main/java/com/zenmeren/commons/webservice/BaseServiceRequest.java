/*
 * Gives every request object a random UUID string, fixed when the object is built, so an answer
 * can be matched to it.
 */
package com.zenmeren.commons.webservice;

import java.util.UUID;

/**
 * Each request gets its own random id, which the service copies onto the response or the error.
 */
public class BaseServiceRequest {

	private String idRequest = UUID.randomUUID().toString();

	public String getIdRequest() {
		return idRequest;
	}
}
