/*
 * Latest constructed table is kept in CURRENT; null before any construction.
 */
package com.ralbevik.lite.model;

public class ColorEntityTable extends BaseColorEntityTable {
	private static ColorEntityTable CURRENT;

	public static ColorEntityTable getCurrent() {
		return CURRENT;
	}

	public ColorEntityTable() {
		super();
		CURRENT = this;
	}
}
