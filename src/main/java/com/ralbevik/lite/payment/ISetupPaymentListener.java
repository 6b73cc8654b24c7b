/*
 * Tells the caller whether billing helper setup succeeded or failed.
 */
package com.ralbevik.lite.payment;

public interface ISetupPaymentListener {
	
	public void successSetup();
	public void errorInSetup();
}
