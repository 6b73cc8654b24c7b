/*
 * Table accessor that registers its constructed instance as the static CURRENT.
 */
package com.ralbevik.lite.model;

public class SuggestionTable extends BaseSuggestionTable {
    private static SuggestionTable CURRENT;

    public static SuggestionTable getCurrent() {
        return CURRENT;
    }

    public SuggestionTable() {
        CURRENT = this;
    }
}
