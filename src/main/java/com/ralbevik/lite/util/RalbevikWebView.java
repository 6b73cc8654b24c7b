/*
 * Extends CustomWebView with the viewer's setup and styling. Every constructor runs init, which
 * turns on JavaScript and installs a client that reports finished loads to the one listener. The
 * style setters build CSS text and pass it to applyStyle, which injects it through a javascript:
 * URL into a style element named per setting, so calling a setter again replaces its earlier
 * rules. The rules live in the loaded document, so a page loaded afterwards starts without them.
 */
package com.ralbevik.lite.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbevik.lite.IOnPageLoadedListener;

import java.lang.reflect.Method;

/**
 * WebView of the law viewer. It runs the page's JavaScript, tells its listener when a page has
 * loaded, keeps the last touched point and applies the reader's size and colours to the page
 * through style rules.
 */
public class RalbevikWebView extends CustomWebView {

	/**
	 * Body text size in CSS pixels, before the reader's delta is added.
	 */
	private static final int BASE_TEXT_SIZE = 18;

	/**
	 * Only one listener is held at a time; setting another replaces it, and null stops the calls.
	 */
	private IOnPageLoadedListener m_pageLoadedListener;

	public RalbevikWebView(Context context) {
		super(context);
		init();
	}

	public RalbevikWebView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init();
	}

	public RalbevikWebView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init();
	}

	/**
	 * The viewer drives the page only through JavaScript, and it never sets a WebViewClient of its
	 * own, so both are set up here. A caller that sets its own client gets no page-loaded call.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (m_pageLoadedListener != null) {
					m_pageLoadedListener.onPageLoaded();
				}
			}
		});
	}

	public void setOnPageLoadListener(IOnPageLoadedListener listener) {
		m_pageLoadedListener = listener;
	}

	/**
	 * Every touch is recorded before the touch listener sees it, so the underline popup can be
	 * placed where the user touched.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The coordinates are relative to this view and truncated to whole pixels.
		setLastTouchedX((int) event.getX());
		setLastTouchedY((int) event.getY());
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Text is 18 px plus the reader's delta; each kind of page has its own base title size, which
	 * grows with the same delta. The body carries the page kind as its class.
	 */
	public void setTextSize(int sizeDelta, int masterTitlePx, int indexTitlePx, int contentTitlePx) {
		// Example: delta 2 and an index title size of 22 give body text at 20px and body.indexPage
		// h1 to h6 at 24px.
		applyStyle("ralbevik-size", String.format("body{font-size:%dpx;} %s{font-size:%dpx;} %s{font-size:%dpx;} %s{font-size:%dpx;}",
				BASE_TEXT_SIZE + sizeDelta,
				titlesOf("body.masterPage "), masterTitlePx + sizeDelta,
				titlesOf("body.indexPage "), indexTitlePx + sizeDelta,
				titlesOf("body.contentPage "), contentTitlePx + sizeDelta));
	}

	@Override
	public void setTextColor(int color) {
		applyStyle("ralbevik-text-color", String.format("body{color:%s;}", toCssColor(color)));
	}

	public void setTitleColor(int color) {
		// An empty prefix gives plain h1 to h6, so the headings of every page kind take this
		// colour.
		applyStyle("ralbevik-title-color", String.format("%s{color:%s;}", titlesOf(""), toCssColor(color)));
	}

	/**
	 * Colours both the view, seen while a page loads, and the page.
	 */
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		applyStyle("ralbevik-background-color", String.format("html,body{background-color:%s;}", toCssColor(color)));
	}

	/**
	 * Colour of the text being selected.
	 */
	@Override
	public void setHighlightColor(int color) {
		applyStyle("ralbevik-highlight-color", String.format("::selection{background:%s;}", toCssColor(color)));
	}

	/**
	 * Starts text selection through the WebView's hidden emulateShiftHeld where the platform has
	 * it; elsewhere nothing happens and nothing is thrown.
	 */
	public void makeRalbevikWebViewSelectable(boolean value) {
		if (!value) {
			return;
		}
		// Only public methods are searched; the first match with no arguments is invoked and the
		// loop stops.
		for (Method m : WebView.class.getMethods()) {
			if (m.getName().equals("emulateShiftHeld") && m.getParameterTypes().length == 0) {
				try {
					m.invoke(this);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			}
		}
	}

	public int getCurrentSelectionStart() {
		return getPreviousSelectionStart();
	}

	/**
	 * Puts the rules in a style element of the page with the given id, replacing what that
	 * element held before.
	 */
	private void applyStyle(String id, String css) {
		// The css text is pasted into a single-quoted JavaScript string, so it must hold no single
		// quote or line break; the setters above build rules that keep to this.
		loadUrl("javascript:(function(){var s=document.getElementById('" + id + "');"
				+ "if(!s){s=document.createElement('style');s.id='" + id + "';document.getElementsByTagName('head')[0].appendChild(s);}"
				+ "s.innerHTML='" + css + "';})()");
	}

	/**
	 * Selector of the page's headings, which are its titles, under the given prefix.
	 */
	private static String titlesOf(String prefix) {
		StringBuilder sb = new StringBuilder();
		// Example: the prefix "body.indexPage " gives "body.indexPage h1,body.indexPage h2", and
		// so on up to "body.indexPage h6".
		for (int i = 1; i <= 6; i++) {
			sb.append(i > 1 ? "," : "").append(prefix).append("h").append(i);
		}
		return sb.toString();
	}

	private static String toCssColor(int color) {
		// Example: opaque red 0xFFFF0000 gives "#ff0000"; alpha is dropped.
		return String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
	}
}
