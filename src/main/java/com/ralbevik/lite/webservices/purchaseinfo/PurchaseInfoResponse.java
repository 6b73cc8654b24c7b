/*
 * Holds the purchase info result as a list of PurchaseWithServerInfo, with success kept in the
 * base response. The list is stored and returned as is, so the caller and this response share one
 * instance.
 */
package com.ralbevik.lite.webservices.purchaseinfo;

import com.zenmeren.commons.webservice.BaseUpdaterResponse;
import com.zenmeren.vending.utils.PurchaseWithServerInfo;

import java.util.List;

/**
 * The sent purchases that the server knew, each with its server details.
 */
public class PurchaseInfoResponse extends BaseUpdaterResponse
{
	private List<PurchaseWithServerInfo> purchasesWithServerInfo;

	public List<PurchaseWithServerInfo> getPurchasesWithServerInfo()
	{
		return purchasesWithServerInfo;
	}

	public void setPurchasesWithServerInfo(List<PurchaseWithServerInfo> purchasesWithServerInfo)
	{
		this.purchasesWithServerInfo = purchasesWithServerInfo;
	}
}
