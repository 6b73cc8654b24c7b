/*
 * Holds the HTTP client and auth URL given at construction; no method reads either field.
 */
package com.zenmeren.mdf.sync.auth;

import org.apache.http.client.HttpClient;

/**
 * The server's auth service. Credentials travel inside every sync request, so no call is made
 * through it; it only keeps the client and the URL it was built with.
 */
public class AuthWebService {

	private HttpClient client;
	private String authUrl;

	public AuthWebService(HttpClient client, String authUrl) {
		this.client = client;
		this.authUrl = authUrl;
	}
}
