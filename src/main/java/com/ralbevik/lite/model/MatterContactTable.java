/*
 * Constructing an instance makes it the one getCurrent returns; until then getCurrent gives null.
 */
package com.ralbevik.lite.model;

	public class MatterContactTable extends BaseMatterContactTable {

	    private static MatterContactTable CURRENT;

	    public static MatterContactTable getCurrent() {
	        return CURRENT;
	    }

	    public MatterContactTable() {
	        CURRENT = this;
	    }
	};
