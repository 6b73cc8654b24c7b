/*
 * Receives subscription purchases with locally computed purchase and expiry dates, or an error
 * signal.
 */
package com.ralbevik.lite.payment;

import com.zenmeren.vending.utils.PurchaseWithServerInfo;

import java.util.List;

public interface IPurchaseAdditionalInfoListener {
	void purchaseAdditionalInfoSuccess(List<PurchaseWithServerInfo> purchaseWithServerInfo);
	void purchaseAdditionalInfoError();
	
}
