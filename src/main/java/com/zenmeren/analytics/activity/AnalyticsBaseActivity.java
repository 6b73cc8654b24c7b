/*
 * Base activity that reports the current screen to the analytics manager on every resume, after
 * the parent's resume handling has run.
 */
package com.zenmeren.analytics.activity;

import com.zenmeren.analytics.AnalyticsManager;
import com.zenmeren.commons.BaseActivity;

public class AnalyticsBaseActivity extends BaseActivity {

   
    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.getInstance().trackScreen(this);
    }

}
