/*
 * Single-callback contract that passes no error details, only the fact of the failure.
 */
package com.zenmeren.push;

/**
 * Told by the GCM service when GCM answers a registration with an error.
 */
public interface IGCMIntentServiceListener {

	public void failToReceivedToken();
}
