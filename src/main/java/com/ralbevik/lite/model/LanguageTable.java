/*
 * Constructor stores this instance as CURRENT; getCurrent is null before that.
 */
package com.ralbevik.lite.model;

public class LanguageTable extends BaseLanguageTable {
	private static LanguageTable CURRENT;

	public static LanguageTable getCurrent() {
		return CURRENT;
	}

	public LanguageTable() {
		super();
		CURRENT = this;
	}
}
