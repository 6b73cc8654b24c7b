/*
 * Constructor makes this instance CURRENT; getCurrent is null before any construction.
 */
package com.ralbevik.lite.model;

public class LawGroupLawTable extends BaseLawGroupLawTable {
	private static LawGroupLawTable CURRENT;

	public static LawGroupLawTable getCurrent() {
		return CURRENT;
	}

	public LawGroupLawTable() {
		super();
		CURRENT = this;
	}
}
