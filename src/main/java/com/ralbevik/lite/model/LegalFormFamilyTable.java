/*
 * Constructing an instance makes it the one getCurrent returns; before that, getCurrent gives
 * null.
 */
package com.ralbevik.lite.model;

public class LegalFormFamilyTable extends BaseLegalFormFamilyTable {

    private static LegalFormFamilyTable CURRENT;

    public static LegalFormFamilyTable getCurrent() {
        return CURRENT;
    }

    public LegalFormFamilyTable() {
        CURRENT = this;
    }

};
