/*
 * Product-detail callbacks: separate success methods for in-app and subscription items, and one
 * failure method without data.
 */
package com.zenmeren.vending;

import com.zenmeren.vending.data.IabSKUInfo;

public interface ISKUDetailsInfo {

	public void OnSKUInAppDetailsQueryOK(IabSKUInfo sku);
	
	public void OnSKUSuscriptionDetailsQueryOK(IabSKUInfo sku);
	
	public void OnSKUDetailsQueryFailed();
}
