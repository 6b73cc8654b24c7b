/*
 * Each construction overwrites CURRENT; getCurrent returns null until the first one.
 */
package com.ralbevik.lite.model;

public class ContactUserTypeTable extends BaseContactUserTypeTable {
	private static ContactUserTypeTable CURRENT;

	public static ContactUserTypeTable getCurrent() {
		return CURRENT;
	}

	public ContactUserTypeTable() {
		super();
		CURRENT = this;
	}
}
