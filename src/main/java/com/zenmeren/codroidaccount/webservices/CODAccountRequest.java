/*
 * Adds no fields or behaviour to BaseServiceRequest; it only gives the account service a request
 * type of its own.
 */
package com.zenmeren.codroidaccount.webservices;

import com.zenmeren.commons.webservice.BaseServiceRequest;

/**
 * A request to the account service; what is sent comes from the service's object and serializer.
 */
public class CODAccountRequest extends BaseServiceRequest {

	public CODAccountRequest() {
		super();
	}
}
