/*
 * Table accessor that registers its constructed instance as the static CURRENT.
 */
package com.ralbevik.lite.model;

public class MatterTaskTable extends BaseMatterTaskTable {
    private static MatterTaskTable CURRENT;
    public static MatterTaskTable getCurrent() {
        return CURRENT;
    }

    public MatterTaskTable() {
        CURRENT = this;
    }

}
