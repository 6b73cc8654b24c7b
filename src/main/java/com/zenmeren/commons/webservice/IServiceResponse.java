/*
 * A callback contract with a single method that receives a failed request's error.
 */
package com.zenmeren.commons.webservice;

/**
 * Base of the services' listeners: a request that got no answer ends here.
 */
public interface IServiceResponse {

	public void onError(ServiceResponseError error);
}
