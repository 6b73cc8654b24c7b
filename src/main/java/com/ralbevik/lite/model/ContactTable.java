/*
 * CURRENT holds the latest constructed table; null until one exists.
 */
package com.ralbevik.lite.model;

public class ContactTable extends BaseContactTable {
	private static ContactTable CURRENT;

	public static ContactTable getCurrent() {
		return CURRENT;
	}

	public ContactTable() {
		super();
		CURRENT = this;
	}
}
