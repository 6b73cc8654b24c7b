/*
 * Ends the app process on creation: it logs, shows the splash layout, finishes itself, then
 * System.exit(0) stops the process.
 */
package com.ralbevik.lite.activities;

import android.app.Activity;
import android.os.Bundle;

import com.zenmeren.commons.utils.LogUtils;
import com.ralbevik.lite.R;

public class FinishActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.d("onCreate FinishActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        finish();
        System.exit(0);
    }

}
