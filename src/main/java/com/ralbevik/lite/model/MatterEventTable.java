/*
 * Each new instance becomes the one getCurrent returns, which is null before construction.
 */
package com.ralbevik.lite.model;

	public class MatterEventTable extends BaseMatterEventTable {

	    private static MatterEventTable CURRENT;

	    public static MatterEventTable getCurrent() {
	        return CURRENT;
	    }

	    public MatterEventTable() {
	        CURRENT = this;
	    }

	}
