/*
 * Each new instance becomes CURRENT; getCurrent returns null before the first.
 */
package com.ralbevik.lite.model;

public class JurisprudenceTable extends BaseJurisprudenceTable {
	private static JurisprudenceTable CURRENT;

	public static JurisprudenceTable getCurrent() {
		return CURRENT;
	}

	public JurisprudenceTable() {
		super();
		CURRENT = this;
	}
}
