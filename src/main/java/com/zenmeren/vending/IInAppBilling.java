/*
 * Callback contract InAppBilling uses to report billing setup, purchase results, inventory queries
 * and product details to the app. Subscription and in-app inventory results arrive through
 * separate methods, as do subscription and in-app product details.
 */
package com.zenmeren.vending;

import com.zenmeren.vending.data.IabResult;
import com.zenmeren.vending.data.IabSKUInfo;
import com.zenmeren.vending.utils.Inventory;
import com.zenmeren.vending.utils.Purchase;

public interface IInAppBilling {

	public void OnAppBillingSetUpFailed(IabResult iabResult);

	public void OnAppBillingSetUpServiceOK(IabResult iabResult);
	
	public void OnAppBillingPurchaseOK(IabResult iabResult, Purchase info);

	public void OnAppBillingPurchaseCanceled(IabResult iabResult, Purchase info);

	public void OnAppBillingPurchaseFailed(IabResult iabResult);

	public void OnAppBillingSubscriptionQueryInventoryOK(Inventory inventory);

	public void OnAppBillingInAppQueryInventoryOK(Inventory inventory);

	/**
	 * Receives a bare int error code instead of an IabResult.
	 */
	public void OnAppBillingQueryInventoryFailed(int error);

	public void OnAppBillingSKUInAppInfo(IabSKUInfo sku);

	public void OnAppBillingSKUSuscriptionInfo(IabSKUInfo sku);

}
