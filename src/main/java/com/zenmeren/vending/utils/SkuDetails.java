/*
 * Reads productId and price from one product's JSON in the constructor; a missing key gives the
 * empty string, and text that is not a JSON object throws JSONException.
 */
package com.zenmeren.vending.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store details of one product, read from the billing service's JSON: its SKU and its price,
 * formatted in the user's currency.
 */
public class SkuDetails {

	private String sku;
	private String price;

	public SkuDetails(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		sku = o.optString("productId");
		price = o.optString("price");
	}

	public String getSku() {
		return sku;
	}

	public String getPrice() {
		return price;
	}
}
