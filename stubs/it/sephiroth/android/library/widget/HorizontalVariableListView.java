/*
 * Stand-in for the HorizontalVariableListView widget (it.sephiroth), which no registry serves: a
 * horizontal row of the adapter's views that scrolls sideways by dragging. A tap on an item goes to
 * the OnItemClickedListener; when that answers true the item becomes the selected one and the
 * OnItemSelectedListener hears of it.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class HorizontalVariableListView extends AdapterView<ListAdapter> {

	public enum SelectionMode {
		Single, Multiple
	}

	public interface OnItemClickedListener {
		boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	private ListAdapter mAdapter;

	private OnItemClickedListener mOnItemClickedListener;

	private int mSelectedPosition = INVALID_POSITION;

	private float mDownX;

	private float mLastTouchX;

	private boolean mDragging;

	private final int mTouchSlop;

	private final DataSetObserver mDataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillViews();
		}

		@Override
		public void onInvalidated() {
			fillViews();
		}
	};

	public HorizontalVariableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * Gravity and selection mode are ignored, as in the two setters below: items are always
	 * centred vertically and at most one is selected, while the library widget applies both
	 * settings.
	 */
	public void setEdgeGravityY(int gravity) {
	}

	public void setGravity(int gravity) {
	}

	public void setSelectionMode(SelectionMode mode) {
	}

	public void setOnItemClickedListener(OnItemClickedListener listener) {
		mOnItemClickedListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		fillViews();
	}

	@Override
	public View getSelectedView() {
		return mSelectedPosition == INVALID_POSITION ? null : getChildAt(mSelectedPosition);
	}

	@Override
	public void setSelection(int position) {
		setSelectedPosition(position, false);
	}

	/** Selects the item; the OnItemSelectedListener hears of it only when fireEvent is true. */
	public void setSelectedPosition(int position, boolean fireEvent) {
		mSelectedPosition = position;
		OnItemSelectedListener listener = getOnItemSelectedListener();
		if (fireEvent && listener != null && mAdapter != null && position >= 0 && position < mAdapter.getCount()) {
			listener.onItemSelected(this, getChildAt(position), position, mAdapter.getItemId(position));
		}
	}

	private void fillViews() {
		removeAllViewsInLayout();
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				// Every item's view is built anew on each change, with no recycled view passed in,
				// where the library widget reuses views and builds only the visible ones.
				final View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int x = 0;
		int height = bottom - top;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int childTop = (height - child.getMeasuredHeight()) / 2;
			child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	/**
	 * Taps are seen here, above the items, so that an item's own clickable views don't hide them.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		follow(event);
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE && mDragging) {
			int contentWidth = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
			int maxScroll = Math.max(0, contentWidth - getWidth());
			int target = getScrollX() + (int) (mLastTouchX - event.getX());
			scrollTo(Math.max(0, Math.min(maxScroll, target)), 0);
			mLastTouchX = event.getX();
		}
		follow(event);
		return true;
	}

	/**
	 * A touch becomes a drag once it moves farther than the touch slop; lifted before that, it is
	 * a tap on the item under it.
	 */
	private void follow(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = event.getX();
			mLastTouchX = event.getX();
			mDragging = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - mDownX) > mTouchSlop) {
			mDragging = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP && !mDragging) {
			tap((int) event.getX() + getScrollX());
		}
	}

	private void tap(int x) {
		for (int position = 0; position < getChildCount(); position++) {
			View child = getChildAt(position);
			if (x >= child.getLeft() && x < child.getRight()) {
				long id = mAdapter.getItemId(position);
				if (mOnItemClickedListener == null || mOnItemClickedListener.onItemClick(this, child, position, id)) {
					setSelectedPosition(position, true);
				}
				return;
			}
		}
	}
}
