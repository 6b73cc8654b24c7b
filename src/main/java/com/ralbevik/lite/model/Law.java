/*
 * Adds to the law record a paid check, a check against the user's law versions and a search-title
 * fallback. The version number, price text and search name live in plain instance fields rather
 * than the column map.
 */
package com.ralbevik.lite.model;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class Law extends BaseLaw {

    private int numVersion;
    private String googlePrice;
    private String searchName;

    public int getNumVersion() {
        return numVersion;
    }
    public void setNumVersion(int numVersion) { this.numVersion = numVersion; }

    /**
     * True when either the Android package name or the in-app name is non-empty.
     */
    public boolean esDePago() {
        return !StringUtils.isEmpty(getAndroidAppPackageName()) || !StringUtils.isEmpty(getAndroidInAppName());
    }

    public String getGooglePrice() {
        return googlePrice;
    }

    public void setGooglePrice(String googlePrice) {
        this.googlePrice = googlePrice;
    }

    /**
     * Joins user law versions to their law versions and filters on this law's id; any matching row
     * gives true, though the whole list is loaded to find out.
     */
    public boolean isInMyLaws() {
        UserLawVersionTable ult = UserLawVersionTable.getCurrent();
        LawVersionTable lvt = LawVersionTable.getCurrent();

        Criteria c = new Criteria(ult);
        c.addInnerJoin(ult.getLawVersionRelationship());
        c.addWhereEquals(lvt.columnLawId, getOid());

        ArrayList<UserLawVersion> lleyesEnMisLeyes = ult.findWithCriteria(c);
        return lleyesEnMisLeyes.size() > 0;
    }

    private static final String SUSCRIPTION_WITH_IN_APP_CODE = "FS";
    // The title font size field carries the in-app subscription marker
    public boolean isSuscriptionWithInApp() {
        return SUSCRIPTION_WITH_IN_APP_CODE.equals(getTitleFontSize());
    }


    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * Falls back to the name when no search name has been set.
     */
    public String getTitleForAdvancedSearch() {
        return getSearchName()!=null? getSearchName() : getName();
    }
}
