package com.zenmeren.commons;

import com.zenmeren.commons.scrollatabletabactivity2.ScrollableTabActivity;

/**
 * Base of the application's tab screens: a row of tabs at the bottom, each showing an activity.
 */
public class BaseScrollableTabActivity2 extends ScrollableTabActivity {
}
