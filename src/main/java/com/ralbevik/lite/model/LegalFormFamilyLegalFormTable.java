/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before any is built.
 */
package com.ralbevik.lite.model;

public class LegalFormFamilyLegalFormTable extends BaseLegalFormFamilyLegalFormTable {

    private static LegalFormFamilyLegalFormTable CURRENT;

    public static LegalFormFamilyLegalFormTable getCurrent() {
        return CURRENT;
    }

    public LegalFormFamilyLegalFormTable() {
        CURRENT = this;
    }

};
