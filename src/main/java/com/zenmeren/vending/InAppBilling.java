/*
 * Wraps an IabHelper to run in-app billing and forwards its outcomes to a single IInAppBilling
 * listener. The constructor starts helper setup at once, and onIabSetupFinished records whether
 * purchases may go ahead. purchaseItem and purchaseSubscription do nothing until setup has
 * succeeded. Inventory and product-detail queries go to the helper with this object as the
 * callback, and their results come back through the listener methods. Activity results reach the
 * helper only through handleActivityResult.
 */
package com.zenmeren.vending;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenmeren.vending.data.IabResult;
import com.zenmeren.vending.data.IabSKUInfo;
import com.zenmeren.vending.utils.IabHelper;
import com.zenmeren.vending.utils.Inventory;
import com.zenmeren.vending.utils.Purchase;

public class InAppBilling implements IabHelper.OnIabSetupFinishedListener, IabHelper.OnIabPurchaseFinishedListener, IabHelper.QueryInventoryFinishedListener, ISKUDetailsInfo {
	
	/**
	 * These equal the literal type strings that purchaseSubscription and purchaseItem pass to the
	 * helper.
	 */
	public static final String ITEM_TYPE_SUBSCRIPTION = "subs";

	public static final String ITEM_TYPE_INAPP = "inapp";

	private static final int PROBLEMS_SETTING_UP_SERVICE = 0;
	
	/**
	 * Set only by getInstance; objects built directly with the public constructor are not stored
	 * here.
	 */
	public static InAppBilling INSTANCE;
	
	/**
	 * Becomes true only after a successful setup callback, and it gates both purchase methods.
	 */
	private Boolean proceedToPurchase = false;
	private IabHelper billingHelper;
	private String sku;
	private Activity activity;
	private Context context;
	
	private IInAppBilling listener;
	
	/******************************************************************************
	 * 
	 * Singleton
	 *
	 ******************************************************************************/
	public static InAppBilling getInstance (Context context, Activity activity, String BASE_64_KEY) {
		
		// Only the first call builds the object; later calls ignore their context, activity and
		// key and return the same instance, so setActivityContext is the way to switch activities.
		if (INSTANCE == null) {
			INSTANCE = new InAppBilling(context, activity, BASE_64_KEY);
		}
		
		return INSTANCE;
	}
	
	/******************************************************************************
	 * 
	 * Constructor
	 *
	 ******************************************************************************/
	public InAppBilling(Context context, Activity activity, String BASE_64_KEY) {
		this.activity = activity;
		billingHelper = new IabHelper(context, BASE_64_KEY);
		// Setup starts before any listener can be attached, so the setup result reaches the
		// listener only if setListener is called before the helper reports back.
		billingHelper.startSetup(this);
	}

	/******************************************************************************
	 * 
	 * Setters
	 *
	 ******************************************************************************/
	public void setSKU(String sku) {
		this.sku = sku;
	}
	
	public void setActivityContext(Activity context) {
		this.activity = context;
	}
	
	public void setListener (IInAppBilling listener) {
		this.listener = listener;
	}
	
	
	public boolean isServiceSetup() {
		
		// Reads the helper's mSetupDone flag directly instead of proceedToPurchase.
		if(billingHelper.mSetupDone) 
			return true;
		else
			return false;
		
		
	}
	
	public void purchaseItem() {
		if (proceedToPurchase) {
			// Both purchase flows use request code 123 and differ only in the item type string.
			billingHelper.launchPurchaseFlow(activity, this.sku, 123, this, "","inapp");
		}
	}
	
	public void queryForSKUInfo(String sku,String type) {
		billingHelper.getProductDetails(sku, this,type);
	}
	
	public void purchaseSubscription(String SKUSubs) {
		if (proceedToPurchase) {
			billingHelper.launchPurchaseFlow(activity, SKUSubs, 123, this, "","subs");
		}
	}
	
	public void exitActivity() {
		if (billingHelper != null)
			billingHelper.dispose();
		// INSTANCE still refers to this object afterwards, so getInstance keeps returning it
		// without a helper.
		billingHelper = null;
	}
	
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		billingHelper.handleActivityResult(requestCode, resultCode, data);
	}
	
	public void queryInventory(String type) {
		billingHelper.queryInventoryAsync(InAppBilling.this, type);
	}
	
	@Override
	public void onIabPurchaseFinished(IabResult iabResult, Purchase info) {
		// Forwards to OnAppBillingPurchaseOK without a null check, so a listener must be set
		// before a purchase finishes.
		listener.OnAppBillingPurchaseOK(iabResult,info);
	}

	@Override
	public void onIabSetupFinished(IabResult iabResult) {
		if (iabResult.isSuccess()) {
			
		   System.out.println("In-app Billing set up" + iabResult);
		   proceedToPurchase = true;
		   if (listener != null) listener.OnAppBillingSetUpServiceOK(iabResult);
		} else {
		   System.out.println("Problem setting up In-app Billing:" + iabResult);
		   proceedToPurchase = false;
		   if (listener != null) listener.OnAppBillingSetUpFailed(iabResult);
		}
	}
	

	@Override
	public void onIabPurchaseFailed(IabResult iabResult) {
		if (listener != null) listener.OnAppBillingPurchaseFailed(iabResult);
	}

	@Override
	public void onIabPurchaseCanceled(IabResult iabResult, Purchase info) {
		if (listener != null) listener.OnAppBillingPurchaseCanceled(iabResult, info);		
	}

	@Override
	public void OnSKUDetailsQueryFailed() {
		
	}
	
	@Override
	public void onQueryInventoryFailed(int error) {
		if (listener != null) listener.OnAppBillingQueryInventoryFailed(error);	
	}

	@Override
	public void OnSKUInAppDetailsQueryOK(IabSKUInfo sku) {
		if (listener != null) listener.OnAppBillingSKUInAppInfo(sku);			
	}

	@Override
	public void OnSKUSuscriptionDetailsQueryOK(IabSKUInfo sku) {
		if (listener != null) listener.OnAppBillingSKUSuscriptionInfo(sku);			
	}

	
	@Override
	public void onQuerySubscriptionInventoryFinished(IabResult iabResult, Inventory inv) {
		if (listener != null) listener.OnAppBillingSubscriptionQueryInventoryOK(inv);					
	}
	
	@Override
	public void onQueryInappInventoryFinished(IabResult iabResult, Inventory inv) {
		if (listener != null) listener.OnAppBillingInAppQueryInventoryOK(inv);					
	}

	

}
