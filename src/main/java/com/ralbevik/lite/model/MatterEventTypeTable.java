/*
 * Constructing an instance makes it the one getCurrent returns; until then getCurrent gives null.
 */
package com.ralbevik.lite.model;

	public class MatterEventTypeTable extends BaseMatterEventTypeTable {

		private static MatterEventTypeTable CURRENT;

	    public static MatterEventTypeTable getCurrent() {
	        return CURRENT;
	    }

	    public MatterEventTypeTable() {
	        CURRENT = this;
	    }

	};
