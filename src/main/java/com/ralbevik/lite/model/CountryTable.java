/*
 * CURRENT holds the latest constructed table; null until one exists.
 */
package com.ralbevik.lite.model;

public class CountryTable extends BaseCountryTable {
	private static CountryTable CURRENT;

	public static CountryTable getCurrent() {
		return CURRENT;
	}

	public CountryTable() {
		super();
		CURRENT = this;
	}
}
