/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before construction.
 */
package com.ralbevik.lite.model;

	public class MatterDocumentTypeTable extends BaseMatterDocumentTypeTable {

		private static MatterDocumentTypeTable CURRENT;

		public static MatterDocumentTypeTable getCurrent() {
	        return CURRENT;
	    }

	    public MatterDocumentTypeTable() {
	        CURRENT = this;
	    }

	}
