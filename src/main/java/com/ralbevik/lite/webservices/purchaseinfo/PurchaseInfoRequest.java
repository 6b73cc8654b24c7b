/*
 * Wraps the list of store purchases to send; the list is kept as given, not copied, and
 * PurchaseInfoResponseParser reads it back to pair server answers with sent purchases.
 */
package com.ralbevik.lite.webservices.purchaseinfo;

import com.zenmeren.commons.webservice.BaseServiceRequest;
import com.zenmeren.vending.utils.Purchase;

import java.util.List;

/**
 * The store purchases whose server-side details (dates, renewal) are asked for.
 */
public class PurchaseInfoRequest extends BaseServiceRequest
{
	private List<Purchase> purchases;

	public PurchaseInfoRequest(List<Purchase> purchases)
	{
		this.purchases = purchases;
	}

	public List<Purchase> getPurchases()
	{
		return purchases;
	}
}
