/*
 * Relays underline events and text-selection queries between a WebView and the viewer's listeners.
 * getHighlight, highlightDone and clickOnUnderline pass their arguments to the selected or clicked
 * listener, and logMessage writes to the debug log. getSelection reads the WebView's current
 * selection through reflection and hides any text registered earlier through
 * saveCurrentSelectionForNotReturning. The event callbacks lock the same monitor as the
 * synchronized selection methods, so those calls never overlap.
 */
package com.ralbevik.lite.util;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnJavascriptPageReloaded;
import com.ralbevik.lite.IOnUnderlineClickedListener;
import com.ralbevik.lite.IOnUnderlineSelectedListener;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.LawPageUnderlineTable;

import java.lang.reflect.Method;

public class JavaScriptViewerInterface
{
	private Handler mHandler = new Handler();
	private Context m_context;
	private IOnUnderlineSelectedListener m_underlineListener;
	private IOnUnderlineClickedListener m_underlineClickedListener;
	private WebView m_webView;
	private IOnJavascriptPageReloaded m_javascriptPageReloaded;
	private String m_htmlToLoad;
	private String m_bodyClassStyle;
	private boolean m_askForReload;
	private Method mGetSelectionMethod;
	private Method mNativeGetSelectionMethod;
	private String m_searchTextSelection;
	private String textToClear;
	
	public JavaScriptViewerInterface(Context c,
			IOnUnderlineSelectedListener listener,
			IOnUnderlineClickedListener clickListener,
			WebView w)
	{
		m_context = c;
		m_underlineListener = listener;
		m_underlineClickedListener = clickListener;
		m_webView = w;
	}
	
	/**
	 * Reports a selected range only when text is non-empty and a selection listener is set;
	 * otherwise the call is just printed.
	 */
	public void getHighlight (int low, int high, String text)
	{
		synchronized (this) 
		{
			System.out.println(low + " " + high + " " + text);
			if (!StringUtils.isEmpty(text) &&
					m_underlineListener != null) {
				m_underlineListener.onUnderlineSelected(low, high, text);
			}
		}
	}
	
	public void logMessage (String msg)
	{
		LogUtils.d("Javascript: " + msg);
	}

	/**
	 * The id arrives as a string and is parsed with Long.valueOf, so a null or non-numeric id
	 * throws NumberFormatException out of this method before the listener is reached.
	 */
	public void highlightDone (String id)
	{
		synchronized (this)
		{
			if (m_underlineListener != null)
			{
				m_underlineListener.onUnderlineDone(Long.valueOf(id));
			}
		}
	}
	public String getHtmlToLoad() 
	{
		return m_htmlToLoad;
	}

	public void setHtmlToLoad(String htmlToLoad) 
	{
		m_htmlToLoad = htmlToLoad;
	}

	public String getBodyClassStyle() 
	{
		return m_bodyClassStyle;
	}

	public void setBodyClassStyle(String bodyClassStyle) 
	{
		m_bodyClassStyle = bodyClassStyle;
	}
	
	/**
	 * lpuid is used as a primary key into the current LawPageUnderlineTable, and the listener is
	 * called only when a matching row exists; an unknown id or a missing listener ends the call
	 * silently.
	 */
	public void clickOnUnderline (String lpuid, int x, int y)
	{
		synchronized (this)
		{
			System.out.println("clickUnderline " + lpuid + " (" + x + ", " + y + ")");
			if (lpuid != null)
			{
				LawPageUnderline lpu = (LawPageUnderline) LawPageUnderlineTable.getCurrent().findOneByPk(lpuid);
				if (lpu != null)
				{
					System.out.println(lpu.getLawText());
					if (m_underlineClickedListener != null)
					{
						m_underlineClickedListener.onUnderlineClicked(lpu, x, y);
					}
				}
			}
		}
	}
	
	public void setOnUnderlineSelectedListener (IOnUnderlineSelectedListener listener)
	{
		m_underlineListener = listener;
	}

	public void setOnJavascriptPageReloadedListener (IOnJavascriptPageReloaded listener)
	{
		m_javascriptPageReloaded = listener;
	}
	
	/**
	 * Suppresses a selection equal to the saved textToClear, and resets textToClear once the
	 * selection is empty or null so the same text can come back later. Example: after saving
	 * "abc", calls return null while "abc" stays selected; once the selection is cleared,
	 * textToClear becomes null and reselecting "abc" returns "abc".
	 */
	public synchronized String getSelection () 
	{
		String sSelection = doGetSelection();
        if ((sSelection != null) && (sSelection.length() > 0))
        {
        	if (sSelection.equals(textToClear))
        	{
        		sSelection = null;
        	}
        }
        else 
        {
        	textToClear = null;
        }
		return sSelection;
	}
	
	/**
	 * Tries the WebView's getSelection first and falls back to nativeGetSelection only when that
	 * yields null; both are invoked with no arguments, and any exception, including a signature
	 * mismatch, produces null.
	 */
	public synchronized String doGetSelection  () {
		String sSelection = null;
	    try {
	        getSelectionMethods();
	        
            if (mGetSelectionMethod != null)
            {
	            mGetSelectionMethod.setAccessible(true);
	            sSelection = (String) mGetSelectionMethod.invoke(m_webView);
                mGetSelectionMethod.setAccessible(false);
            }
	        if ((sSelection == null) && (mNativeGetSelectionMethod != null))
	        {
	            mNativeGetSelectionMethod.setAccessible(true);
	            sSelection = (String)mNativeGetSelectionMethod.invoke(m_webView);
	            mNativeGetSelectionMethod.setAccessible(false);
	        }
	    } catch (Exception e) 
	    {
	        e.printStackTrace();
	        sSelection = null;
	    }
	    
	    return sSelection;
	}
	
	/**
	 * Records the text selected right now so that getSelection returns null for it until the
	 * selection is emptied or clearCurrentSelectionForNotReturning runs.
	 */
	public void saveCurrentSelectionForNotReturning()
	{
		String currentText = doGetSelection();
		textToClear = currentText;
	}
	
	public void clearCurrentSelectionForNotReturning()
	{
		textToClear = null;
	}
	
	/**
	 * Finds each method by name among WebView's declared methods and caches the first match. A
	 * name that is not found leaves its field null, so the search runs again on every later call.
	 */
	public void getSelectionMethods ()
	{
		 if (mGetSelectionMethod == null)
         {
            Method[] methods = WebView.class.getDeclaredMethods();
            for (Method m: methods) {
                if (m.getName().equals("getSelection"))
                {
                	mGetSelectionMethod = m;
                	break;
                }
            }
         }
	     if (mNativeGetSelectionMethod == null)
	     {
	    	 Method[] methods = WebView.class.getDeclaredMethods();
	         for (Method m: methods)
	         {
	             if (m.getName().equals("nativeGetSelection"))
                 {
                 	mNativeGetSelectionMethod = m;
                 	break;
                 }
	         }
	     }
	}

	public void forceReloadHighlights ()
	{
		if (m_javascriptPageReloaded != null) 
		{
			m_javascriptPageReloaded.onJavascriptRefreshUnderlinePages();
		}
	}

	public void showSelectionButton ()
	{
		m_underlineListener.showSelectionButton();
	}
	
	public void hideSelectionButton ()
	{
		m_underlineListener.hideSelectionButton();
	}

	public String getSearchTextSelection() {
		return m_searchTextSelection;
	}

	public void setSearchTextSelection(String searchTextSelection) {
		this.m_searchTextSelection = searchTextSelection;
	}
}
