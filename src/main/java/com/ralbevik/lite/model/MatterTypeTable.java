/*
 * Table accessor that registers its constructed instance as the static CURRENT.
 */
package com.ralbevik.lite.model;

public class MatterTypeTable extends BaseMatterTypeTable {
    private static MatterTypeTable CURRENT;
    public static MatterTypeTable getCurrent() {
        return CURRENT;
    }

    public MatterTypeTable() {
        CURRENT = this;
    }

}
