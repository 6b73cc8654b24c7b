/*
 * Empty subclass of the scrollable tab activity base that adds no behavior of its own.
 */
package com.zenmeren.analytics.activity;

import com.zenmeren.commons.BaseScrollableTabActivity;

public class AnalyticsBaseScrollableTabActivity extends BaseScrollableTabActivity{

}
