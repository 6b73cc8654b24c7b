/*
 * Null-safe navigation from a bookmark through its page and law version; each method returns null
 * when any link is missing.
 */
package com.ralbevik.lite.model;

public class LawPageBookmark extends BaseLawPageBookmark {

    public Law getLawForLawPageBookmark() {
        LawPage lp = getLawPage();
        if (lp != null) {
            LawVersion lv = lp.getLawVersion();
            if (lv != null) return lv.getLaw();
        }
        return null;
    }

    public LawVersion getLawVersionForLawPageBookmark() {
        LawPage lp = getLawPage();
        return lp != null? lp.getLawVersion() : null;
    }
}
