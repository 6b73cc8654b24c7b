/*
 * Single no-argument callback asking the implementer to refresh underline pages.
 */
package com.ralbevik.lite;

public interface IOnJavascriptPageReloaded {
	
	public void onJavascriptRefreshUnderlinePages ();

}
