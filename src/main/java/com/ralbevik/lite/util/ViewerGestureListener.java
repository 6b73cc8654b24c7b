/*
 * Subclasses implement the swipe, tap, double-tap and long-press callbacks, and onTouch feeds each
 * event to one GestureDetector whose inner listener routes recognised gestures to them.
 * m_bTapConsumed is reset at the start of every onTouch and can be set only by onSingleTapUp
 * during that same event. So onTouch returns true only for the event that completes a tap its
 * subclass consumed.
 */
package com.ralbevik.lite.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the law viewer: swipes, taps, double taps and long presses. Unlike
 * OnFlingGestureListener it lets the WebView have the touches (scrolling, text selection) and
 * consumes only a tap for which onTapUp returned true.
 */
public abstract class ViewerGestureListener implements View.OnTouchListener {

	abstract public void onLeftToRight();
	abstract public void onRightToLeft();
	abstract public void onBottomToTop();
	abstract public void onTopToBottom();
	abstract public boolean onTapUp(MotionEvent e);
	abstract public void onDoubleTapAction(MotionEvent e);
	abstract public void onLongPressAction(MotionEvent e);

	private final GestureDetector m_gdt = new GestureDetector(new GestureListener());

	/**
	 * Set while the detector handles an event, when that event completes a consumed tap.
	 */
	private boolean m_bTapConsumed;

	public boolean onTouch(final View v, final MotionEvent event) {
		m_bTapConsumed = false;
		m_gdt.onTouchEvent(event);
		return m_bTapConsumed;
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * These distances are raw pixels, not scaled for screen density.
		 */
		private static final int SWIPE_MIN_DISTANCE = 120;
		private static final int SWIPE_MAX_OFF_PATH = 250;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;

		@Override
		public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
			// e1 can be null when the detector did not see the matching down event.
			if (e1 == null) {
				return false;
			}
			float dx = e2.getX() - e1.getX();
			float dy = e2.getY() - e1.getY();
			// A horizontal swipe must stay within the off-path band; a vertical one is checked
			// only when the swipe is not horizontal.
			if (Math.abs(dy) <= SWIPE_MAX_OFF_PATH && Math.abs(dx) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// A negative dx means the finger moved left.
				if (dx < 0) {
					ViewerGestureListener.this.onRightToLeft();
				} else {
					ViewerGestureListener.this.onLeftToRight();
				}
				return true;
			}
			// Example: dx 30, dy -200 and velocityY -500 is not horizontal, so bottom-to-top
			// fires.
			if (Math.abs(dx) <= SWIPE_MAX_OFF_PATH && Math.abs(dy) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
				if (dy < 0) {
					ViewerGestureListener.this.onBottomToTop();
				} else {
					ViewerGestureListener.this.onTopToBottom();
				}
				return true;
			}
			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Claiming the down event lets the detector go on to report flings, taps and long
			// presses; this return value does not reach onTouch.
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			m_bTapConsumed = ViewerGestureListener.this.onTapUp(e);
			return m_bTapConsumed;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			ViewerGestureListener.this.onDoubleTapAction(e);
			// onTouch ignores this return value, so the WebView still receives the double tap.
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			ViewerGestureListener.this.onLongPressAction(e);
		}
	}
}
