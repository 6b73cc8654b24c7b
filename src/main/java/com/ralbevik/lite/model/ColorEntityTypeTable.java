/*
 * Fixed color entity type ids 1 to 4 with matching name strings, plus the static CURRENT that
 * holds the latest constructed table, or null before any.
 */
package com.ralbevik.lite.model;

public class ColorEntityTypeTable extends BaseColorEntityTypeTable {
    public static final Long COLOR_ENTITY_TYPE_UNDERLINE = 1L;
    public static final Long COLOR_ENTITY_TYPE_LAWBG = 2L;
    public static final Long COLOR_ENTITY_TYPE_LAWTITLE = 3L;
    public static final Long COLOR_ENTITY_TYPE_LAWTXT = 4L;

    /**
     * These names pair with the ids above by suffix; nothing in code links the two, so change both
     * together.
     */
    public static final String COLOR_ENTITY_TYPE_NAME_UNDERLINE = "UnderlineColor";
    public static final String COLOR_ENTITY_TYPE_NAME_LAWBG = "LawBackgroundColor";
    public static final String COLOR_ENTITY_TYPE_NAME_LAWTITLE = "LawTitleColor";
    public static final String COLOR_ENTITY_TYPE_NAME_LAWTXT = "LawTextColor";

    private static ColorEntityTypeTable CURRENT;

	public static ColorEntityTypeTable getCurrent() {
		return CURRENT;
	}

	public ColorEntityTypeTable() {
		super();
		CURRENT = this;
	}
}
