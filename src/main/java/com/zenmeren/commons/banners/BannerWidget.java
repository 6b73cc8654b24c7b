/*
 * A RelativeLayout with only the Context constructor, so it is built in code rather than inflated
 * from XML.
 */
package com.zenmeren.commons.banners;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The view that shows the banners inside a screen.
 */
public class BannerWidget extends RelativeLayout {

	public BannerWidget(Context context) {
		super(context);
	}
}
