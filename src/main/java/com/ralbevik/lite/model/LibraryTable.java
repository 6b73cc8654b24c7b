package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.util.LoginUtils;

import java.util.ArrayList;

public class LibraryTable extends BaseLibraryTable {

    private static LibraryTable CURRENT;
    /**
     * These three status codes are what getLibraryLawGroupsStatus returns. Callers compare against
     * them, so their values must stay distinct.
     */
    public static final Integer NO_LIBRARY_SELECTED =  -1;
    public static final Integer LIBRARY_WITH_LAW_GROUPS = 0;
    public static final Integer LIBRARY_WITHOUS_LAW_GROUPS = 1;
    public Library currentLibrary;

    public static LibraryTable getCurrent() {
        return CURRENT;
    }

    /**
     * Each construction replaces CURRENT, and getCurrent returns null before the first one.
     */
    public LibraryTable() {
        CURRENT = this;

    }

    //Esta función devuelve si el usuario tiene alguna normativa pública asignada o no
    //NO_LIBRARY_SELECTED     -   > No library associated to the user
    //LIBRARY_WITH_LAW_GROUPS     -   > There are Laws in User library
    //LIBRARY_WITHOUS_LAW_GROUPS  ->  > No Laws in User library
    public Integer getLibraryLawGroupsStatus(){

        //First of all, try to get library
        Long lCountry = LoginUtils.getLibraryIdForUser();
        //If the user has not library set NO_LIBRARY_SELECTED
        Integer result = LibraryTable.NO_LIBRARY_SELECTED;
        //If the user has library configured
        if (lCountry != null) {
            //Look for the law groups of the library
            Criteria c = new Criteria(CURRENT);
            // No query runs when the user has no library id, and the status stays
            // NO_LIBRARY_SELECTED.
            c.addWhereEquals(CURRENT.columnCountryId, lCountry);
            c.addInnerJoin(CURRENT.lawGroupsRelationship);
            LawGroupTable lawGroupTable = LawGroupTable.getCurrent();
            ArrayList<LawGroup> lawGroup = lawGroupTable.findWithCriteria(c);
            if (lawGroup != null && !lawGroup.isEmpty()) {
                result = LibraryTable.LIBRARY_WITH_LAW_GROUPS;
            } else {
                result = LibraryTable.LIBRARY_WITHOUS_LAW_GROUPS;
            }
        }
        return result;
    }

    /**
     * A null countryId skips the query and yields an empty list, never null.
     */
    public ArrayList<Long> getLibraresOfCountryAsLongList(Long countryId) {
        ArrayList<Long> result = new ArrayList<Long>();
        Criteria c = new Criteria(CURRENT);
        c.addWhereEquals(CURRENT.columnCountryId,countryId);
        if (countryId != null) {
            ArrayList<Library> libraries = findWithCriteria(c);
            for (Library l : libraries) {
                result.add(l.getOid());
            }
        }
        return result;
    }

    /**
     * Returns a single library, although several may share a country, as the method above allows.
     */
    public Library getLibraryFromCountryId(Long countryId) {
        Criteria c = new Criteria(CURRENT);
        c.addWhereEquals(CURRENT.columnCountryId,countryId);
        return findOneWithCriteria(c);
    }

    /**
     * Only rows whose active flag is true.
     */
    public ArrayList<Library> getActiveLibraries() {
        Criteria c = new Criteria(CURRENT);
        c.addWhereEquals(CURRENT.columnActive,true);
        return findWithCriteria(c);
    }

}
