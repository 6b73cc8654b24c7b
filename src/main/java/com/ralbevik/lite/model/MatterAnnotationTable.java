/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before construction.
 */
package com.ralbevik.lite.model;

	public class MatterAnnotationTable extends BaseMatterAnnotationTable {

	    private static MatterAnnotationTable CURRENT;

	    public static MatterAnnotationTable getCurrent() {
	        return CURRENT;
	    }

	    public MatterAnnotationTable() {
	        CURRENT = this;
	    }

    }
