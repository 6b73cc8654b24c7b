/*
 * Reads the share-page text and subject, buy-law text and exclusive text in the current language.
 * Each getter builds a column name from a fixed prefix and the application's current language
 * code, looks that column up on LibraryTable's current instance, and returns the row's value as a
 * String. If the language were "xx", getBuyLawText would read column "buy_law_xx".
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.ralbevik.lite.RalbeVikApplication;

public class Library extends BaseLibrary {

    public String getSharePageTextTemplate() {
        String columnName = String.format("share_page_%s",RalbeVikApplication.getInstance().getCurrentLanguage());
        DatabaseColumn column = LibraryTable.getCurrent().getColumnBySqlName(columnName);
        // When no column has that name, an empty string is returned instead of null.
        return (column != null ? (String)getValue(column) : "");
    }

    public String getSharePageSubjectTemplate() {
        String columnName = String.format("subject_share_law_page_%s",RalbeVikApplication.getInstance().getCurrentLanguage());
        DatabaseColumn column = LibraryTable.getCurrent().getColumnBySqlName(columnName);
        return (column != null ? (String)getValue(column) : "");
    }

    public String getBuyLawText() {
        String columnName = String.format("buy_law_%s",RalbeVikApplication.getInstance().getCurrentLanguage());
        DatabaseColumn column = LibraryTable.getCurrent().getColumnBySqlName(columnName);
        return (column != null ? (String)getValue(column) : "");
    }

    public String getTextExclusive() {
        String columnName = String.format("text_exclusive_law_%s",RalbeVikApplication.getInstance().getCurrentLanguage());
        DatabaseColumn column = LibraryTable.getCurrent().getColumnBySqlName(columnName);
        return (column != null ? (String)getValue(column) : "");
    }

}
