/*
 * CURRENT holds the latest constructed table; getCurrent is null until one exists.
 */
package com.ralbevik.lite.model;

public class LawGroupTable extends BaseLawGroupTable {
	private static LawGroupTable CURRENT;

	public static LawGroupTable getCurrent() {
		return CURRENT;
	}

	public LawGroupTable() {
		super();
		CURRENT = this;
	}
}
