/*
 * Each new table instance becomes CURRENT; getCurrent gives null before the first.
 */
package com.ralbevik.lite.model;

public class ContactAnnotationTable extends BaseContactAnnotationTable {
	private static ContactAnnotationTable CURRENT;

	public static ContactAnnotationTable getCurrent() {
		return CURRENT;
	}

	public ContactAnnotationTable() {
		super();
		CURRENT = this;
	}
}
