/*
 * Installed on a WebView as its chrome client, it turns alert() calls into decoded debug log lines
 * and logs console messages with their line number and source.
 */
package com.ralbevik.lite.util;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenmeren.commons.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Sends the viewer page's JavaScript alerts and console output to the log. Alerts are confirmed at
 * once, so no dialog is shown and the script goes on.
 */
public class RalbeVikWebChrome extends WebChromeClient {

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		try {
			// Decoding turns %XX escapes and '+' into characters, so text passed through
			// encodeURIComponent is logged readably.
			LogUtils.d(URLDecoder.decode(message, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			// A lone '%' in the message is not URL encoding: log it as it came.
			LogUtils.d(message);
		}
		result.confirm();
		// Returning true tells the WebView the alert was handled, so it shows no dialog of its
		// own.
		return true;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		LogUtils.d(String.format("Message: %s. Line number: %d. Source ID: %s", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
		// True marks the message as handled by this client.
		return true;
	}
}
