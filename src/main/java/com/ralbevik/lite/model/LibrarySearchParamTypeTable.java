/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before any is built.
 */
package com.ralbevik.lite.model;

public class LibrarySearchParamTypeTable extends BaseLibrarySearchParamTypeTable {

    private static LibrarySearchParamTypeTable CURRENT;

    public static LibrarySearchParamTypeTable getCurrent() {
        return CURRENT;
    }

    public LibrarySearchParamTypeTable() {
        CURRENT = this;
    }

};
