/*
 * A virtual table over the law page table, with the newest instance kept for getCurrent().
 */
package com.ralbevik.lite.model;

public class LawPageVirtualTable extends BaseLawPageVirtualTable {

	private static LawPageVirtualTable CURRENT;

	public static LawPageVirtualTable getCurrent() {
		return CURRENT;
	}

	public LawPageVirtualTable(LawPageTable sourceTable) {
		super(sourceTable);
		CURRENT = this;
	}

}
