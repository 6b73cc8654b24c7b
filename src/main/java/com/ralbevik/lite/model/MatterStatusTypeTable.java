/*
 * Table accessor registered as the static CURRENT on construction. It carries status id constants:
 * -1 for indifferent, and 1, 2 and 3 for active, paused and closed.
 */
package com.ralbevik.lite.model;

public class MatterStatusTypeTable extends BaseMatterStatusTypeTable {
    public static final Long MATTER_STATUS_INDIFERENT=-1L;
    public static final Long MATTER_STATUS_ACTIVE=1L;
    public static final Long MATTER_STATUS_PAUSED=2L;
    public static final Long MATTER_STATUS_CLOSED=3L;

    private static MatterStatusTypeTable CURRENT;
    public static MatterStatusTypeTable getCurrent() {
        return CURRENT;
    }

    public MatterStatusTypeTable() {
        CURRENT = this;
    }

}
