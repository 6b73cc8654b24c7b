/*
 * Receives the result of an in-app-only inventory query, or its failure.
 */
package com.ralbevik.lite.payment;

import com.zenmeren.vending.utils.Inventory;

public interface IInAppInventoryListener {
	void successRefreshingInAppInventory(Inventory inv);
	void errorRefreshingInAppInventory();
}
