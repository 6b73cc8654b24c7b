/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before construction.
 */
package com.ralbevik.lite.model;

	public class MatterEventUserTypeTable extends BaseMatterEventUserTypeTable {
		
		private static MatterEventUserTypeTable CURRENT;

	    public static MatterEventUserTypeTable getCurrent() {
	        return CURRENT;
	    }

	    public MatterEventUserTypeTable() {
	        CURRENT = this;
	    }

	}
