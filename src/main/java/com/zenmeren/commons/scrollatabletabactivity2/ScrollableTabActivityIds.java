/*
 * A plain holder of resource ids, filled by getScrollableTabActivityIds and read once in onCreate;
 * all fields are public and start at 0.
 */
package com.zenmeren.commons.scrollatabletabactivity2;

/**
 * The layout of a ScrollableTabActivity and the ids of its parts: the content area
 * (FrameLayout), the bottom bar (RelativeLayout), the row of tab buttons (horizontal LinearLayout
 * inside a HorizontalScrollView) and the two arrows (ImageView) shown when the row does not fit.
 */
public class ScrollableTabActivityIds {

	public int layoutId;
	public int contentViewLayoutId;
	public int bottomBarId;
	public int bottomMenuId;
	public int navArrowLeftId;
	public int navArrowRightId;

	public ScrollableTabActivityIds() {
	}
}
