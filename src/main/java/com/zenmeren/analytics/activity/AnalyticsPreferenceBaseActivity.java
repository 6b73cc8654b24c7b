/*
 * Preference screen base that reports itself to the analytics manager on every resume. It mirrors
 * the plain activity base but extends the platform preference activity directly.
 */
package com.zenmeren.analytics.activity;

import android.preference.PreferenceActivity;

import com.zenmeren.analytics.AnalyticsManager;

public class AnalyticsPreferenceBaseActivity extends PreferenceActivity {

    
    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.getInstance().trackScreen(this);
    }

}
