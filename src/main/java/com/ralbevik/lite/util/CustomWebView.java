/*
 * A WebView that also carries state for a law viewer screen: last touch coordinates, previous
 * selection bounds, a selection-in-progress flag, a custom touch listener and the viewer mode from
 * LeyesViewerActivity.VisorStatus. setVisorStatus records the mode, derives m_bIsTextEditor from
 * whether it is MODE_EDITOR, and then notifies the registered IOnViewerStateChangeListener, so the
 * listener must be set before the first mode change it should hear about. The class also offers
 * methods named like TextView's; setText shows its argument as plain text through
 * loadDataWithBaseURL.
 */
package com.ralbevik.lite.util;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralbevik.lite.IOnViewerStateChangeListener;
import com.ralbevik.lite.leyes.LeyesViewerActivity;

public class CustomWebView extends WebView {

	/**
	 * Kept from the constructor so onFocusChanged can reach the input method service.
	 */
	protected Context m_context;
	protected boolean m_bMakingTextSelection = false;
	protected int m_iPreviousSelectionStart = 0;
	protected int m_iPreviousSelectionEnd = 0;
	/**
	 * -1 means no touch has been recorded yet; these change only through setLastTouchedX and
	 * setLastTouchedY.
	 */
	protected int m_iLastTouchedX = -1;
	protected int m_iLastTouchedY = -1;
	/**
	 * Stored for callers to fetch with getOnCustomTouchListener; it is not registered as the
	 * view's own touch listener here.
	 */
	protected View.OnTouchListener m_onTouchListener;
	protected LeyesViewerActivity.VisorStatus m_vsStatus;
	protected IOnViewerStateChangeListener m_stateChangeListener;
	protected boolean m_bIsTextEditor = false;

	public CustomWebView(Context context) {
		super(context);
		m_context = context;
	}

	public CustomWebView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		m_context = context;
	}

	public CustomWebView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		m_context = context;
	}

    /**
     * Reports the view as a text editor to the input method framework in every mode, independent
     * of m_bIsTextEditor.
     */
    @Override
    public boolean onCheckIsTextEditor(){
        return true;
    }
    
	@Override
  	protected void onFocusChanged (boolean gainFocus, int direction, Rect previouslyFocusedRect) {
          super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
          // Runs on both gaining and losing focus and hides any soft keyboard attached to this
          // view's window.
          InputMethodManager im = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
          im.hideSoftInputFromWindow(this.getWindowToken(),0);
  	}
	
	public int getPreviousSelectionStart() {
		return m_iPreviousSelectionStart;
	}
	
	public int getPreviousSelectionEnd() {
		return m_iPreviousSelectionEnd;
	}

	public boolean isMakingTextSelection() {
		return m_bMakingTextSelection;
	}

	public void seMakingTextSelection(boolean bMakingTextSelection) {
		this.m_bMakingTextSelection = bMakingTextSelection;
	}

	public int getLastTouchedX() {
		return m_iLastTouchedX;
	}

	public int getLastTouchedY() {
		return m_iLastTouchedY;
	}

	public void setLastTouchedX(int posX) {
		m_iLastTouchedX = posX;
	}

	public void setLastTouchedY(int posY) {
		m_iLastTouchedY = posY;
	}

	public void setOnCustomTouchListener(View.OnTouchListener listener) {
		m_onTouchListener = listener;
	}

	public View.OnTouchListener getOnCustomTouchListener() {
		return m_onTouchListener;
	}

	public void setVisorStatus(LeyesViewerActivity.VisorStatus vs) {

		System.out.println("VISOR STATUS: " + vs.toString());

		m_vsStatus = vs;
		
		// vs must not be null, since toString and equals are called on it; m_bIsTextEditor is
		// recomputed on every call, so leaving MODE_EDITOR clears it.
		if (m_vsStatus.equals(LeyesViewerActivity.VisorStatus.MODE_EDITOR)) {
			m_bIsTextEditor = true;
		} else {
			m_bIsTextEditor = false;
		}
		
		
		// The listener is optional and is called after the fields are updated, so it can already
		// read the new mode through getVisorStatus.
		if(m_stateChangeListener!=null){
			m_stateChangeListener.onStateChanged(m_vsStatus);
		}

	}

	public LeyesViewerActivity.VisorStatus getVisorStatus() {
		return m_vsStatus;
	}
	
	public void setVisorStatusChangeListener(IOnViewerStateChangeListener listener) {
		m_stateChangeListener =  listener;
	}

	//Helper methods
	
	public void setTextSize(int size){
		
	}
	
	public void setCursorVisible(boolean bVisible) {

	}

	public void setHighlightColor(int color) {

	}

	public void setTextColor(int color) {

	}

	public int getSelectionStart() {
		return 0;
	}

	public int getSelectionEnd() {
		return 10;
	}

	public void setText(Spanned text) {
		// toString flattens the Spanned, dropping its spans, and the text is loaded as text/plain
		// in UTF-8 against the base URL "notreal/" with no history URL.
		loadDataWithBaseURL("notreal/", text.toString(), "text/plain", "utf-8", null);
	}

	/**
	 * The BufferType argument is ignored; this behaves exactly like setText(Spanned).
	 */
	public void setText(Spanned text, TextView.BufferType bf) {
		loadDataWithBaseURL("notreal/", text.toString(), "text/plain", "utf-8", null);
	}

	public Editable getText() {

		Editable e = new Editable() {

			@Override
			public InputFilter[] getFilters() {
				return null;
			}

			@Override
			public void setFilters(InputFilter[] inputfilters) {

			}

			@Override
			public Editable append(CharSequence charsequence) {
				return null;
			}

			@Override
			public Editable append(CharSequence charsequence, int i, int j) {
				return null;
			}

			@Override
			public Editable append(char c) {
				return null;
			}

			@Override
			public char charAt(int i) {
				return 0;
			}

			@Override
			public void clear() {

			}

			@Override
			public void clearSpans() {

			}

			@Override
			public Editable delete(int i, int j) {
				return null;
			}

			@Override
			public void getChars(int i, int j, char ac[], int k) {

			}

			@Override
			public int getSpanEnd(Object obj) {
				return 0;
			}

			@Override
			public int getSpanFlags(Object obj) {
				return 0;
			}

			@Override
			public <T> T[] getSpans(int i, int j, Class<T> type) {
				return null;
			}

			@Override
			public int getSpanStart(Object obj) {
				return 0;
			}

			@Override
			@SuppressWarnings("rawtypes")
			public int nextSpanTransition(int i, int j, Class type) {
				return 0;
			}

			@Override
			public void removeSpan(Object obj) {

			}

			@Override
			public void setSpan(Object obj, int i, int j, int k) {

			}

			@Override
			public int length() {
				return 0;
			}

			@Override
			public Editable replace(int st, int en, CharSequence source, int start, int end) {
				return null;
			}

			@Override
			public Editable replace(int st, int en, CharSequence text) {
				return null;
			}

			@Override
			public Editable insert(int where, CharSequence text, int start, int end) {
				return null;
			}

			@Override
			public Editable insert(int where, CharSequence text) {
				return null;
			}

			@Override
			public CharSequence subSequence(int start, int end) {
				return null;
			}
		};

		return e;
	}

}
