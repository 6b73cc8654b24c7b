/*
 * Tracks its latest instance for getCurrent and looks up the search parameters of one library.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class LibrarySearchParamTable extends BaseLibrarySearchParamTable {

    private static LibrarySearchParamTable CURRENT;

    public static LibrarySearchParamTable getCurrent() {
        return CURRENT;
    }

    public LibrarySearchParamTable() {
        CURRENT = this;
    }

    /**
     * Returns the parameters whose library id column equals libraryId.
     */
    public ArrayList<LibrarySearchParam> getParametersOfLibrary(Long libraryId) {
        Criteria c = new Criteria(CURRENT);
        c.addWhereEquals(CURRENT.columnLibraryId,libraryId);
        return findWithCriteria(c);
    }
}
