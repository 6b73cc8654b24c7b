/*
 * Builds the settings screen in code instead of from XML, with one category holding a single
 * checkbox for the full law viewer. Each preference is stored in the shared-preferences file whose
 * name comes from RalbeVikApplicationCache. The screen is assembled first and only attached with
 * setPreferenceScreen at the end.
 */
package com.ralbevik.lite.preferences;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.zenmeren.analytics.activity.AnalyticsPreferenceBaseActivity;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.util.LongSummaryCheckboxPreference;

public class RalbeVikPreferencesActivity extends AnalyticsPreferenceBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pointing the preference manager at the cached file name has to happen before any
        // preference is created. Otherwise the checkbox would read and write the default
        // shared-preferences file.
        getPreferenceManager().setSharedPreferencesName(RalbeVikApplicationCache.getInstance().getSharedPreferencesCode());

        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(this);

        PreferenceCategory preferenceCategory = new PreferenceCategory(this);
        preferenceCategory.setTitle(I18nUtils.getTranslatedResource(R.string.TR_VISOR_DE_LEYES));
        preferenceScreen.addPreference(preferenceCategory);

        CheckBoxPreference useFullViewerPreference = new LongSummaryCheckboxPreference(this);
        // CheckBoxPreference saves its checked state as a boolean under this key. The cache's
        // useFullViewer value, which is logged below, is read from the same file.
        useFullViewerPreference.setKey("KEY_USE_FULL_VIEWER");
        useFullViewerPreference.setTitle(I18nUtils.getTranslatedResource(R.string.TR_ACTIVAR_LECTOR_AVANZADO));
        useFullViewerPreference.setSummary(I18nUtils.getTranslatedResource(R.string.TR_ACTIVAR_LECTOR_AVANZADO_DESCRIPCION));
        
        preferenceCategory.addPreference(useFullViewerPreference);

        
        setPreferenceScreen(preferenceScreen);
        
        LogUtils.d("Use Full Viewer "+RalbeVikApplicationCache.getInstance().useFullViewer());
    }
    
}
