package com.zenmeren.commons;

import android.app.Activity;

/**
 * Base of the first tab screen. The application's tab screens use BaseScrollableTabActivity2.
 */
public class BaseScrollableTabActivity extends Activity {
}
