/*
 * Stand-in for the Play billing service behind IabHelper (the in-app billing service of the store,
 * which can't be reached here). It answers as a store where the user has bought nothing: setup
 * succeeds, every inventory holds no purchase, and a purchase flow does not buy (it fails with
 * "billing unavailable"). Only a test's own call to the static test methods below can record an
 * owned purchase, give SKU details, or make the next purchase flow buy; nothing in src/main calls
 * them. Every answer comes synchronously on the calling thread.
 */
package com.zenmeren.vending.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenmeren.vending.ISKUDetailsInfo;
import com.zenmeren.vending.data.IabResult;
import com.zenmeren.vending.data.IabSKUInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IabHelper {

	private static final String ITEM_TYPE_SUBS = "subs";

	private static final int BILLING_RESPONSE_RESULT_OK = 0;
	private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
		void onIabPurchaseFailed(IabResult result);
		void onIabPurchaseCanceled(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQuerySubscriptionInventoryFinished(IabResult result, Inventory inv);
		void onQueryInappInventoryFinished(IabResult result, Inventory inv);
		void onQueryInventoryFailed(int error);
	}

	/** Purchases the store reports as owned, per item type ("inapp" or "subs"). */
	private static Map<String, List<Purchase>> ownedPurchases = new HashMap<String, List<Purchase>>();

	/** Product details the store knows, per SKU. */
	private static Map<String, SkuDetails> knownSkuDetails = new HashMap<String, SkuDetails>();

	/** Whether the next purchase flow buys; it is used once. */
	private static boolean nextPurchaseBuys = false;

	private static int purchaseCount = 0;

	public boolean mSetupDone = false;

	/**
	 * The key is not checked: the stand-in signs nothing.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		mSetupDone = true;
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener, String itemType) {
		queryInventoryAsync(false, null, listener, itemType);
	}

	/**
	 * Reports the owned purchases of the item type and the known details of moreSkus.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener,
			String itemType) {
		// Setup is not checked: inventory is reported even before startSetup or after dispose,
		// where the Play billing sample's IabHelper throws IllegalStateException.
		Inventory inventory = new Inventory();
		for (Purchase purchase : getOwnedPurchases(itemType)) {
			inventory.addPurchase(purchase);
		}
		if (querySkuDetails && moreSkus != null) {
			for (String sku : moreSkus) {
				if (knownSkuDetails.containsKey(sku)) {
					inventory.addSkuDetails(knownSkuDetails.get(sku));
				}
			}
		}
		IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
		if (ITEM_TYPE_SUBS.equals(itemType)) {
			listener.onQuerySubscriptionInventoryFinished(result, inventory);
		} else {
			listener.onQueryInappInventoryFinished(result, inventory);
		}
	}

	/**
	 * Fails as billing unavailable, unless a test has made this flow buy: then the purchase is
	 * owned from now on and reported as finished.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String extraData, String itemType) {
		// Neither setup nor a flow already in progress is checked here, while the sample IabHelper
		// throws IllegalStateException for both.
		if (!nextPurchaseBuys) {
			listener.onIabPurchaseFailed(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable."));
			return;
		}
		nextPurchaseBuys = false;
		Purchase purchase;
		try {
			purchaseCount++;
			JSONObject o = new JSONObject();
			o.put("orderId", "test-order-" + purchaseCount);
			o.put("packageName", act.getPackageName());
			o.put("productId", sku);
			o.put("purchaseTime", System.currentTimeMillis());
			o.put("purchaseToken", "test-token-" + purchaseCount);
			purchase = new Purchase(o.toString(), "");
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		getOwnedPurchases(itemType).add(purchase);
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
	}

	/**
	 * No purchase flow ever waits for an activity result here.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void getProductDetails(String sku, ISKUDetailsInfo listener, String itemType) {
		SkuDetails details = knownSkuDetails.get(sku);
		if (details == null) {
			listener.OnSKUDetailsQueryFailed();
		} else if (ITEM_TYPE_SUBS.equals(itemType)) {
			listener.OnSKUSuscriptionDetailsQueryOK(new IabSKUInfo(sku, details.getPrice()));
		} else {
			listener.OnSKUInAppDetailsQueryOK(new IabSKUInfo(sku, details.getPrice()));
		}
	}

	public void dispose() {
		// Only the flag is cleared; the sample IabHelper also unbinds its billing service here.
		mSetupDone = false;
	}

	private static List<Purchase> getOwnedPurchases(String itemType) {
		String type = ITEM_TYPE_SUBS.equals(itemType) ? ITEM_TYPE_SUBS : "inapp";
		if (!ownedPurchases.containsKey(type)) {
			ownedPurchases.put(type, new ArrayList<Purchase>());
		}
		return ownedPurchases.get(type);
	}

	/* Test methods: called by tests only. */

	/** Records a purchase that every later inventory query of the item type reports as owned. */
	public static void addTestPurchase(String itemType, Purchase purchase) {
		getOwnedPurchases(itemType).add(purchase);
	}

	/** Gives the store details (the price) of a SKU. */
	public static void addTestSkuDetails(SkuDetails details) {
		knownSkuDetails.put(details.getSku(), details);
	}

	/** Makes the next purchase flow buy its SKU. */
	public static void setTestNextPurchaseBuys(boolean buys) {
		nextPurchaseBuys = buys;
	}

	/** Back to a store where nothing is bought. */
	public static void resetTest() {
		ownedPurchases.clear();
		knownSkuDetails.clear();
		nextPurchaseBuys = false;
		purchaseCount = 0;
	}
}
