/*
 * Single no-argument callback signalling that a page has finished loading.
 */
package com.ralbevik.lite;

public interface IOnPageLoadedListener {
	
	public void onPageLoaded();

}
