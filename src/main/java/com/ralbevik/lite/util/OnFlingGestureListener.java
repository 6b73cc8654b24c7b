/*
 * Turns raw touches into viewer gestures. onTouch feeds every event to one GestureDetector, whose
 * inner listener sorts mostly horizontal flings into left-to-right or right-to-left callbacks and
 * forwards single taps, double taps and long presses to the abstract hooks. Vertical flings are
 * recognized but trigger no callback.
 */
package com.ralbevik.lite.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralbevik.lite.leyes.LeyesViewerActivity;

public abstract class  OnFlingGestureListener implements View.OnTouchListener {
	private LeyesViewerActivity.VisorStatus m_vst;
	private RelativeLayout m_rlContainer;
	
    abstract public void onLeftToRight();
    abstract public void onRightToLeft();
    abstract public void onBottomToTop();
    abstract public void onTopToBottom();
    abstract public boolean onTapUp (MotionEvent e); 
    abstract public void onDoubleTapAction (MotionEvent e);
    abstract public void onLongPressAction (MotionEvent e);

    /**
     * Created once per listener, so the detector keeps state across the events of a single
     * gesture.
     */
    private final GestureDetector m_gdt = new GestureDetector(new GestureListener());

    public boolean onTouch(final View v, final MotionEvent event) {
        return m_gdt.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_MAX_OFF_PATH = 250;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        /**
         * Distances are in pixels and velocities in pixels per second. A vertical drift over 250
         * rejects the fling outright. Example: x from 400 to 200 with 30 of vertical drift and
         * velocityX -900 gives 200 > 120 and 900 > 200, so onRightToLeft runs and true is
         * returned.
         */
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        	boolean result = false;
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
            	return false;            	
            }
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            	OnFlingGestureListener.this.onRightToLeft();
            	result = true;
            }  
            else 
            if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            	OnFlingGestureListener.this.onLeftToRight();
            	result = true;
            }
            else
            if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                //do nothing
            } 
            else
            if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                //do nothing
            }
            return result;
        }

		/**
		 * Returning true on the down event lets the detector go on to see the rest of the gesture;
		 * the container, when set, is marked selected at that point.
		 */
		@Override
	    public boolean onDown(MotionEvent e) {
			if (m_rlContainer != null) m_rlContainer.setSelected(true);
	        return true;
	    }
		@Override
	    public boolean onSingleTapUp(MotionEvent e) {
	        // The subclass's return value decides whether the tap counts as consumed.
	        return OnFlingGestureListener.this.onTapUp(e);
	    }
		@Override
	    public boolean onDoubleTap(MotionEvent e) {
	        OnFlingGestureListener.this.onDoubleTapAction(e);
		    return true;
	    }
		
		@Override
	    public void onLongPress(MotionEvent e) {
			System.out.println("onLongPress");
	        OnFlingGestureListener.this.onLongPressAction(e);
	    }
    }

	public void setContainer(RelativeLayout m_rlContainer) {
		this.m_rlContainer = m_rlContainer;
	}
}
