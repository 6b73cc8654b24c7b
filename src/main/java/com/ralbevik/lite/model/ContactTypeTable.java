/*
 * Constructor stores this instance as CURRENT; getCurrent is null before that.
 */
package com.ralbevik.lite.model;

public class ContactTypeTable extends BaseContactTypeTable {
	private static ContactTypeTable CURRENT;

	public static ContactTypeTable getCurrent() {
		return CURRENT;
	}

	public ContactTypeTable() {
		super();
		CURRENT = this;
	}
}
