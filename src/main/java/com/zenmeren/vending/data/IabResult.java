/*
 * Immutable billing result whose success depends on the code alone: IabResult(3, "Failed") prints
 * as "IabResult: Failed (response 3)" and is not a success.
 */
package com.zenmeren.vending.data;

/**
 * Outcome of a billing call: the billing service's response code (0 is success) and a message.
 */
public class IabResult {

	private int response;
	private String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
