/*
 * Receives both in-app and subscription inventories from one combined refresh, or a single
 * failure.
 */
package com.ralbevik.lite.payment;

import com.zenmeren.vending.utils.Inventory;

public interface IInventoryListener {
	void successRefreshingInventory(Inventory inventoryInApps, Inventory inventorySuscriptions);
	void errorRefreshingInventory();
}
