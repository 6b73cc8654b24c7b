/*
 * Callback with the clicked LawPageUnderline plus the x and y of its first word.
 */
package com.ralbevik.lite;

import com.ralbevik.lite.model.LawPageUnderline;

public interface IOnUnderlineClickedListener {

	public void onUnderlineClicked (LawPageUnderline lawPageUnderline, int xFirstWord, int yFirstWord);
	
}
