/*
 * Each new instance replaces the static one that getCurrent returns, which is null until
 * construction.
 */
package com.ralbevik.lite.model;

public class LegalFormTable extends BaseLegalFormTable {

    private static LegalFormTable CURRENT;

    public static LegalFormTable getCurrent() {
        return CURRENT;
    }

    public LegalFormTable() {
        CURRENT = this;
    }

};
