/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before any is built.
 */
package com.ralbevik.lite.model;

public class LibrarySearchParamOptionTable extends BaseLibrarySearchParamOptionTable {

    private static LibrarySearchParamOptionTable CURRENT;

    public static LibrarySearchParamOptionTable getCurrent() {
        return CURRENT;
    }

    public LibrarySearchParamOptionTable() {
        CURRENT = this;
    }

};
