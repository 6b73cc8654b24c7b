/*
 * Receives the subscription inventory with computed dates attached, or a failure.
 */
package com.ralbevik.lite.payment;

import com.zenmeren.vending.utils.Inventory;

public interface ISuscriptionInventoryListener {
	void successRefreshingSuscriptionInventory(Inventory inv);
	void errorRefreshingSuscriptionInventory();
}
