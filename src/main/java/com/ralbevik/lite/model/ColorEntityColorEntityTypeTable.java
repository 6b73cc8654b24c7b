/*
 * Each constructed table replaces the static CURRENT; getCurrent returns null until one exists.
 */
package com.ralbevik.lite.model;

public class ColorEntityColorEntityTypeTable extends BaseColorEntityColorEntityTypeTable {
	private static ColorEntityColorEntityTypeTable CURRENT;

	public static ColorEntityColorEntityTypeTable getCurrent() {
		return CURRENT;
	}

	public ColorEntityColorEntityTypeTable() {
		super();
		CURRENT = this;
	}
}
