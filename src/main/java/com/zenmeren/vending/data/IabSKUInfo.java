/*
 * Immutable pair of a SKU id and a price string, set once in the constructor.
 */
package com.zenmeren.vending.data;

/**
 * Product details of one SKU as the billing service gives them: its id and its formatted price.
 */
public class IabSKUInfo {

	private String sku;
	private String price;

	public IabSKUInfo(String sku, String price) {
		this.sku = sku;
		this.price = price;
	}
}
