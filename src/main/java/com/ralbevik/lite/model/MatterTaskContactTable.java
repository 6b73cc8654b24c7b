/*
 * Table accessor that stores its most recently constructed instance in a static field read through
 * getCurrent.
 */
package com.ralbevik.lite.model;

public class MatterTaskContactTable extends BaseMatterTaskContactTable {
    private static MatterTaskContactTable CURRENT;
    public static MatterTaskContactTable getCurrent() {
        return CURRENT;
    }

    public MatterTaskContactTable() {
        CURRENT = this;
    }
}
