/*
 * The resource ids of the MenuDrawer 3.0.6 library (its AAR ships no R class): the values this app's
 * build gives its resources, pinned in src/main/res/values/public.xml. Only the ids its classes read.
 */
package net.simonvt.menudrawer;

public final class R {

	public static final class attr {
		public static final int menuDrawerStyle = com.ralbevik.lite.R.attr.menuDrawerStyle;
	}

	public static final class id {
		public static final int mdActiveViewPosition = com.ralbevik.lite.R.id.mdActiveViewPosition;
		public static final int mdContent = com.ralbevik.lite.R.id.mdContent;
		public static final int mdMenu = com.ralbevik.lite.R.id.mdMenu;
		public static final int md__content = com.ralbevik.lite.R.id.md__content;
		public static final int md__drawer = com.ralbevik.lite.R.id.md__drawer;
		public static final int md__menu = com.ralbevik.lite.R.id.md__menu;
	}

	public static final class style {
		public static final int Widget_MenuDrawer = com.ralbevik.lite.R.style.Widget_MenuDrawer;
	}

	public static final class styleable {
		/** In the library's order: the 3.0.6 attributes after the eleven of R.java. */
		public static final int[] MenuDrawer = {
			com.ralbevik.lite.R.attr.mdContentBackground, com.ralbevik.lite.R.attr.mdMenuBackground,
			com.ralbevik.lite.R.attr.mdMenuSize, com.ralbevik.lite.R.attr.mdActiveIndicator,
			com.ralbevik.lite.R.attr.mdDropShadowEnabled, com.ralbevik.lite.R.attr.mdDropShadowSize,
			com.ralbevik.lite.R.attr.mdDropShadowColor, com.ralbevik.lite.R.attr.mdDropShadow,
			com.ralbevik.lite.R.attr.mdTouchBezelSize, com.ralbevik.lite.R.attr.mdAllowIndicatorAnimation,
			com.ralbevik.lite.R.attr.mdMaxAnimationDuration,
			0x7f01002e, // mdSlideDrawable
			0x7f01002f, // mdDrawerOpenUpContentDescription
			0x7f010030, // mdDrawerClosedUpContentDescription
			0x7f010031, // mdDrawOverlay
			0x7f010032 // mdPosition
		};
	}
}
