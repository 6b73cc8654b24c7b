/*
 * Returns localized text from the configuration record by choosing a column at run time. Each
 * getter builds a SQL column name from a fixed prefix and the application's current language. It
 * then asks the current AppInfoTable for the column with that name and reads this record's value
 * through getValue. A name with no matching column gives an empty string instead of an error, so a
 * language without columns shows blank text. Every getter calls methods on
 * AppInfoTable.getCurrent(), so an AppInfoTable must have been constructed first.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.ralbevik.lite.RalbeVikApplication;

public class AppInfo extends BaseAppInfo {
    public String getLegalInfo(){
        // The name is the prefix plus the language value; with a language of, say, "en" the lookup
        // is for "legal_info_en", which must match a column's SQL name exactly.
        String nombreColumna = String.format("legal_info_%s", RalbeVikApplication.getInstance().getCurrentLanguage());
        String result = "";
        // A null column means no column has that SQL name; result then stays "".
        DatabaseColumn column = AppInfoTable.getCurrent().getColumnBySqlName(nombreColumna);
        if (column != null){
            // A value that is not a String throws ClassCastException here; a null value passes the
            // cast, so callers can still get null even when the column exists.
            result = (String)getValue(column);
        }

        return result;
    }

    public String getPromotionalCodeInfo(){
        String nombreColumna = String.format("promotional_code_text_%s", RalbeVikApplication.getInstance().getCurrentLanguage());
        String result = "";
        DatabaseColumn column = AppInfoTable.getCurrent().getColumnBySqlName(nombreColumna);
        if (column != null){
            result = (String)getValue(column);
        }

        return result;
    }

    public String getApadrinamientoInfo(){
        // Reads the loyalty_text_android_ family, not the plain loyalty_text_ one.
        String nombreColumna = String.format("loyalty_text_android_%s", RalbeVikApplication.getInstance().getCurrentLanguage());
        String result = "";
        DatabaseColumn column = AppInfoTable.getCurrent().getColumnBySqlName(nombreColumna);
        if (column != null){
            result = (String)getValue(column);
        }

        return result;
    }

    public String getSuscriptionGeneralText(){
        String nombreColumna = String.format("subscription_text_%s", RalbeVikApplication.getInstance().getCurrentLanguage());
        String result = "";
        DatabaseColumn column = AppInfoTable.getCurrent().getColumnBySqlName(nombreColumna);
        if (column != null){
            result = (String)getValue(column);
        }

        return result;
    }

    public String getBodyRecommendApp(){
        // The body text comes from the recommend_app_twitter_ios_ column family for the current
        // language.
        String nombreColumna = String.format("recommend_app_twitter_ios_%s", RalbeVikApplication.getInstance().getCurrentLanguage());
        String result = "";
        DatabaseColumn column = AppInfoTable.getCurrent().getColumnBySqlName(nombreColumna);
        if (column != null){
            result = (String)getValue(column);
        }

        return result;
    }

    public String getSubjectRecommendApp(){
        String nombreColumna = String.format("subject_recommend_app_%s", RalbeVikApplication.getInstance().getCurrentLanguage());
        String result = "";
        DatabaseColumn column = AppInfoTable.getCurrent().getColumnBySqlName(nombreColumna);
        if (column != null){
            result = (String)getValue(column);
        }

        return result;
    }
}
