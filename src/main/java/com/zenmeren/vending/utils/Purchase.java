/*
 * Parses one purchase's JSON once, in the constructor, into fixed fields, and keeps the raw JSON
 * and the signature exactly as given beside them. Inventory keys each purchase by the SKU read
 * here.
 */
package com.zenmeren.vending.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service reports it: its JSON and signature, and the values read from
 * the JSON. A key missing from the JSON reads as "" (or 0 for the time).
 */
public class Purchase {

	private String originalJson;
	private String signature;
	private String sku;
	private long purchaseTime;
	private String orderId;
	private String token;
	private String packageName;

	/**
	 * Throws JSONException only when the text is not a JSON object; afterwards no field ever
	 * changes.
	 */
	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		this.originalJson = jsonPurchaseInfo;
		this.signature = signature;
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		// The productId key becomes the SKU under which Inventory stores this purchase.
		sku = o.optString("productId");
		purchaseTime = o.optLong("purchaseTime");
		orderId = o.optString("orderId");
		token = o.optString("purchaseToken");
		packageName = o.optString("packageName");
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}

	public String getSku() {
		return sku;
	}

	/**
	 * Milliseconds since the epoch.
	 */
	public long getPurchaseTime() {
		return purchaseTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getToken() {
		return token;
	}

	public String getPackageName() {
		return packageName;
	}
}
