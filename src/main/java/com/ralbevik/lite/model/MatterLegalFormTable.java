/*
 * Table accessor that stores its most recently constructed instance in a static field read through
 * getCurrent.
 */
package com.ralbevik.lite.model;

public class MatterLegalFormTable extends BaseMatterLegalFormTable {
    private static MatterLegalFormTable CURRENT;
    public static MatterLegalFormTable getCurrent() {
        return CURRENT;
    }

    public MatterLegalFormTable() {
        CURRENT = this;
    }
}
