/*
 * Stores the id given at construction and a URL set afterwards; neither is checked, and
 * setServiceUrl may replace the URL at any time.
 */
package com.zenmeren.commons.webservice;

/**
 * Base of the web services. Each service does its own HTTP work on its own thread; the base only
 * keeps the service's id and the URL it posts to.
 */
public class BaseService {

	private String serviceId;
	private String serviceUrl;

	public BaseService(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * Null until setServiceUrl is called.
	 */
	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}
}
