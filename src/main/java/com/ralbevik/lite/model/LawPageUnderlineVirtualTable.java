/*
 * A virtual table over the underline table, kept as a static current instance set on each
 * construction.
 */
package com.ralbevik.lite.model;

public class LawPageUnderlineVirtualTable extends
		BaseLawPageUnderlineVirtualTable {

	private static LawPageUnderlineVirtualTable CURRENT;
	
	public static LawPageUnderlineVirtualTable getCurrent() {
		return CURRENT;
	}
	
	public LawPageUnderlineVirtualTable(LawPageUnderlineTable sourceTable){
		super(sourceTable);
		CURRENT = this;
	}
	
}
