/*
 * Empty subclass of the second scrollable tab activity base that adds no behavior of its own.
 */
package com.zenmeren.analytics.activity;

import com.zenmeren.commons.BaseScrollableTabActivity2;

public class AnalyticsBaseScrollableTabActivity2 extends BaseScrollableTabActivity2{

}
