/*
 * Constructing an instance makes it the one getCurrent returns; until then getCurrent gives null.
 */
package com.ralbevik.lite.model;

	public class MatterDocumentTable extends BaseMatterDocumentTable {

		private static MatterDocumentTable CURRENT;

		public static MatterDocumentTable getCurrent() {
	        return CURRENT;
	    }

	    public MatterDocumentTable() {
	        CURRENT = this;
	    }

	};
