/*
 * Collects the outcome of one billing query in two maps keyed by SKU, plus a list that the app
 * fills afterwards. Package code adds purchases and details while reading a query; callers then
 * look them up by SKU or take copies of the whole set.
 */
package com.zenmeren.vending.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What one inventory query returned: the purchases the user owns of one item type, the details of
 * the SKUs asked for, and the server-side info the app adds to the purchases afterwards.
 */
public class Inventory {

	/**
	 * Keyed by SKU in insertion order, so a second purchase of the same SKU replaces the first and
	 * keeps its place.
	 */
	private Map<String, Purchase> purchases = new LinkedHashMap<String, Purchase>();
	private Map<String, SkuDetails> skuDetails = new LinkedHashMap<String, SkuDetails>();
	/**
	 * Filled only through addPurchaseWithServerInfo and handed out as the live list, unlike the
	 * copies that getAllPurchases and getAllOwnedSkus return.
	 */
	private List<PurchaseWithServerInfo> purchasesWithServerInfo = new ArrayList<PurchaseWithServerInfo>();

	public List<Purchase> getAllPurchases() {
		return new ArrayList<Purchase>(purchases.values());
	}

	public ArrayList<String> getAllOwnedSkus() {
		return new ArrayList<String>(purchases.keySet());
	}

	/**
	 * null when the SKU is not owned.
	 */
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	/**
	 * null when the query brought no details for the SKU.
	 */
	public SkuDetails getSkuDetails(String sku) {
		return skuDetails.get(sku);
	}

	public void addPurchaseWithServerInfo(PurchaseWithServerInfo purchaseWithServerInfo) {
		purchasesWithServerInfo.add(purchaseWithServerInfo);
	}

	public List<PurchaseWithServerInfo> getAllPurchasesWithServerInfo() {
		return purchasesWithServerInfo;
	}

	/**
	 * Package-private, so only code in this package can add purchases or details; the key is
	 * getSku, which is "" when the JSON had no productId.
	 */
	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	void addSkuDetails(SkuDetails details) {
		skuDetails.put(details.getSku(), details);
	}
}
