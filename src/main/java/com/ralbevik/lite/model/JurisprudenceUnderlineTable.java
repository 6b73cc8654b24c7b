/*
 * Constructor stores this instance in the static CURRENT, replacing any earlier one; getCurrent is
 * null before.
 */
package com.ralbevik.lite.model;

public class JurisprudenceUnderlineTable extends BaseJurisprudenceUnderlineTable {
	private static JurisprudenceUnderlineTable CURRENT;

	public static JurisprudenceUnderlineTable getCurrent() {
		return CURRENT;
	}

	public JurisprudenceUnderlineTable() {
		super();
		CURRENT = this;
	}
}
