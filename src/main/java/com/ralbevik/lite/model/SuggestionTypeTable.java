/*
 * Table accessor registered as the static CURRENT on construction. It also exposes a public,
 * non-final static int REQUEST_NEW_LAWS initialized to 2.
 */
package com.ralbevik.lite.model;

public class SuggestionTypeTable extends BaseSuggestionTypeTable {
    private static SuggestionTypeTable CURRENT;

    public static SuggestionTypeTable getCurrent() {
        return CURRENT;
    }

    public static int REQUEST_NEW_LAWS = 2;

    public SuggestionTypeTable() {
        CURRENT = this;
    }

}
