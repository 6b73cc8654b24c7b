/*
 * Reads settings from the configuration record whose primary key is 1, using fixed defaults when
 * that record or a field is absent, and exposes the latest constructed table as a shared instance.
 */
package com.ralbevik.lite.model;

public class AppInfoTable extends BaseAppInfoTable {

    /**
     * Set by every constructor call, so the latest table wins; null before any is built.
     */
    private static AppInfoTable CURRENT;

    private static final Integer CONFIGURATION_ID = 1;

    public static AppInfoTable getCurrent(){
        return CURRENT;
    }

    public AppInfoTable(){
        super();
        CURRENT = this;
    }

    public AppInfo getApplicationInfo(){
        return (AppInfo)findOneByPk(CONFIGURATION_ID);
    }

    public int getApplicationInfoTimeBetweenSynchronizations(){
        // Default of 60*60 = 3600, kept when record 1 is missing or its Android frequency is null.
        int result = 60*60;

        AppInfo config = getApplicationInfo();
        if (config != null){
            Integer frequency = config.getUpdateFrequencyAndroid();
            if (frequency != null) {
                result = frequency.intValue();
            }
        }

        return result;
    }

    public int getNumChecksRemoteAndroid(){
        // Same fallback pattern, with a default of 5.
        int result = 5;

        AppInfo config = getApplicationInfo();
        if (config != null){
            Integer num = config.getNumChecksRemoteAndroid();
            if (num != null){
                result = num.intValue();
            }
        }

        return result;
    }

    public String getSuscriptionText(){
        String text = "";

        AppInfo info = getApplicationInfo();
        if (info != null){
            text = info.getSuscriptionGeneralText();
        }

        return text;
    }
}
