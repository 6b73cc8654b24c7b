/*
 * Hosts tab activities in an ActivityGroup. Each tab is kept as one entry in parallel lists of
 * label, icons and intent; commit turns them into TextView buttons, and setCurrentTab starts or
 * resumes the tab's activity under the id TAB_ plus its index and puts its window's decor view in
 * the content frame. The view fields are bound in onCreate, so commit and setCurrentTab work only
 * after it has run. The styling setters affect buttons built by a later commit, and the arrows are
 * rechecked on every layout pass and every scroll.
 */
package com.zenmeren.commons.scrollatabletabactivity2;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.commons.R;

import java.util.ArrayList;

/**
 * Screen with a row of tab buttons at the bottom; each tab shows an activity, run inside this one
 * through the LocalActivityManager, in the content area. The row scrolls sideways when the buttons
 * do not fit, and the arrows then show on the side where buttons are hidden.
 *
 * Subclasses call addTab for each tab and then commit. The layout and its ids come from
 * getScrollableTabActivityIds (see ScrollableTabActivityIds for the kind of each view).
 */
public class ScrollableTabActivity extends ActivityGroup {

	/**
	 * Told when another tab is shown.
	 */
	public static abstract class SliderBarActivityDelegate {
		/**
		 * Gets the index just shown, after its content is in place.
		 */
		protected abstract void onTabChanged(int currentTab);
	}

	/**
	 * The activity id of tab i is TAB_ followed by i, so each index maps to one activity in the
	 * LocalActivityManager.
	 */
	private static final String TAB_ID_PREFIX = "TAB_";

	private FrameLayout contentViewLayout;
	private LinearLayout bottomMenu;
	private HorizontalScrollView bottomMenuScroll;
	private ImageView navArrowLeft;
	private ImageView navArrowRight;

	/**
	 * Parallel lists: index i of each describes tab i, so they must grow together, as addTab does.
	 */
	private ArrayList<String> tabLabels = new ArrayList<String>();
	private ArrayList<Integer> tabIconsOff = new ArrayList<Integer>();
	private ArrayList<Integer> tabIconsOn = new ArrayList<Integer>();
	private ArrayList<Intent> tabIntents = new ArrayList<Intent>();
	/**
	 * Filled by commit, so before it setCurrentTab updates no buttons.
	 */
	private ArrayList<TextView> tabButtons = new ArrayList<TextView>();

	/**
	 * Null means nothing is told of tab changes.
	 */
	private SliderBarActivityDelegate delegate;
	// Label size in pixels; 0 keeps the default size
	private int customPaintTextSize;
	// Button width and arrow margin in dip
	private int buttonWidth = 101;
	private int marginArrow = 15;
	private boolean showButtonLabels = true;
	/**
	 * A template; commit gives each button its own copy.
	 */
	private Drawable drawableBarButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ScrollableTabActivityIds ids = getScrollableTabActivityIds();
		setContentView(ids.layoutId);
		contentViewLayout = (FrameLayout) findViewById(ids.contentViewLayoutId);
		bottomMenu = (LinearLayout) findViewById(ids.bottomMenuId);
		// The row's parent is taken as the scroll view, so the layout must place bottomMenu
		// directly inside a HorizontalScrollView or this cast fails.
		bottomMenuScroll = (HorizontalScrollView) bottomMenu.getParent();
		navArrowLeft = (ImageView) findViewById(ids.navArrowLeftId);
		navArrowRight = (ImageView) findViewById(ids.navArrowRightId);

		// Each arrow scrolls the row by one button
		navArrowLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Scrolls one button width, converted at tap time, so a later setButtonWidth
				// applies to the arrows at once.
				bottomMenuScroll.smoothScrollBy(-dipToPixels(buttonWidth), 0);
			}
		});
		navArrowRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomMenuScroll.smoothScrollBy(dipToPixels(buttonWidth), 0);
			}
		});
		// The row's width is known only after layout, so the arrows are rechecked on every layout
		// pass, including the one after commit adds buttons.
		bottomMenuScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				updateNavArrows();
			}
		});
		// Keeps the arrows in step with flings by hand as well as with arrow taps.
		bottomMenuScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				updateNavArrows();
			}
		});
	}

	/**
	 * The layout and the ids of its parts. Subclasses with a layout of their own override it.
	 */
	public ScrollableTabActivityIds getScrollableTabActivityIds() {
		// Called once from onCreate, before any view is looked up.
		ScrollableTabActivityIds ids = new ScrollableTabActivityIds();
		ids.layoutId = R.layout.scrollable_tab_host;
		ids.contentViewLayoutId = R.id.contentViewLayout;
		ids.bottomBarId = R.id.bottomBar;
		ids.bottomMenuId = R.id.bottomMenu;
		ids.navArrowLeftId = R.id.nav_arrow_left;
		ids.navArrowRightId = R.id.nav_arrow_right;
		return ids;
	}

	public void setDelegate(SliderBarActivityDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * Pixels; like the other styling setters, it affects only buttons built by a later commit.
	 */
	public void setCustomPaintTextSize(int customPaintTextSize) {
		this.customPaintTextSize = customPaintTextSize;
	}

	/**
	 * In dip; it sets the width of each button and the scroll step of the arrows.
	 */
	public void setButtonWidth(int buttonWidth) {
		this.buttonWidth = buttonWidth;
	}

	public void setMarginArrow(int marginArrow) {
		this.marginArrow = marginArrow;
	}

	public void setShowButtonLabels(boolean showButtonLabels) {
		this.showButtonLabels = showButtonLabels;
	}

	/**
	 * Background of every tab button; a selector can tell the selected tab by its selected state.
	 */
	public void setDrawableBarButton(Drawable drawableBarButton) {
		this.drawableBarButton = drawableBarButton;
	}

	/**
	 * Adds a tab; it shows once commit is called. The icons are drawable ids, for the tab when it
	 * is not shown and when it is.
	 */
	public void addTab(String label, int iconOff, int iconOn, Intent intent) {
		// Nothing is shown or checked here; the icon ids are used only when setCurrentTab
		// refreshes the buttons.
		tabLabels.add(label);
		tabIconsOff.add(iconOff);
		tabIconsOn.add(iconOn);
		tabIntents.add(intent);
	}

	/**
	 * Builds the buttons of the tabs added and shows the first tab.
	 */
	public void commit() {
		// Clearing first lets commit run again after more addTab calls, rebuilding every button
		// instead of adding duplicates.
		bottomMenu.removeAllViews();
		tabButtons.clear();
		for (int i = 0; i < tabIntents.size(); i++) {
			// A final copy gives each listener its own index rather than the loop variable.
			final int tab = i;
			TextView button = new TextView(this);
			button.setGravity(Gravity.CENTER);
			// Without labels a button shows only the icon that setCurrentTab puts above the text.
			if (showButtonLabels) {
				button.setText(tabLabels.get(i));
			}
			if (customPaintTextSize > 0) {
				// Pixels, not sp, so the size does not follow the user's font scale.
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, customPaintTextSize);
			}
			if (drawableBarButton != null) {
				// Each button needs a drawable of its own to keep its own state
				button.setBackgroundDrawable(drawableBarButton.getConstantState().newDrawable(getResources()));
			}
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentTab(tab);
				}
			});
			// Fixed width and full height: five tabs of 101 dip need 505 dip, and the row scrolls
			// when the bar is narrower.
			bottomMenu.addView(button, new LinearLayout.LayoutParams(dipToPixels(buttonWidth), ViewGroup.LayoutParams.MATCH_PARENT));
			tabButtons.add(button);
		}

		((ViewGroup.MarginLayoutParams) navArrowLeft.getLayoutParams()).leftMargin = dipToPixels(marginArrow);
		((ViewGroup.MarginLayoutParams) navArrowRight.getLayoutParams()).rightMargin = dipToPixels(marginArrow);
		// On a first commit the widths are still 0, so both arrows hide until the layout listener
		// rechecks them.
		updateNavArrows();

		// Needs at least one added tab: with none, tabIntents.get(0) throws.
		setCurrentTab(0);
	}

	/**
	 * Shows the tab's activity in the content area: started the first time, shown again as it was
	 * afterwards. Call it after commit.
	 */
	public void setCurrentTab(int index) {
		// An index outside the added tabs throws here; the previous tab's activity stays in the
		// manager, and only its view leaves the frame.
		Window window = getLocalActivityManager().startActivity(TAB_ID_PREFIX + index, tabIntents.get(index));
		contentViewLayout.removeAllViews();
		contentViewLayout.addView(window.getDecorView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		for (int i = 0; i < tabButtons.size(); i++) {
			TextView button = tabButtons.get(i);
			button.setSelected(i == index);
			// The icon goes above the label: the on icon for the tab shown, the off icon for the
			// others.
			button.setCompoundDrawablesWithIntrinsicBounds(0, i == index ? tabIconsOn.get(i) : tabIconsOff.get(i), 0, 0);
		}

		// Also called for tab 0 when commit shows it.
		if (delegate != null) {
			delegate.onTabChanged(index);
		}
	}

	/**
	 * Each arrow shows while buttons are hidden on its side.
	 */
	private void updateNavArrows() {
		// Width of the row beyond the visible part: a 505 px row in a 400 px scroll view hides 105
		// px, so the left arrow shows while scrollX is above 0 and the right arrow while it is
		// below 105.
		int hiddenWidth = bottomMenu.getWidth() - bottomMenuScroll.getWidth();
		int scrollX = bottomMenuScroll.getScrollX();
		navArrowLeft.setVisibility(hiddenWidth > 0 && scrollX > 0 ? View.VISIBLE : View.INVISIBLE);
		navArrowRight.setVisibility(hiddenWidth > 0 && scrollX < hiddenWidth ? View.VISIBLE : View.INVISIBLE);
	}

	private int dipToPixels(int dip) {
		// Fractions are dropped: 101 dip at density 1.5 is 151.5, which gives 151 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}
}
