/*
 * Underline callbacks: selection start offsets and word, completion with the last id, button
 * toggling and repaint.
 */
package com.ralbevik.lite;

public interface IOnUnderlineSelectedListener {

	public void onUnderlineSelected(int initOffsetX, int initOffsetY, String initWord);
	public void onUnderlineDone(Long idLastUnderline);
	
	public void showSelectionButton();
	public void hideSelectionButton();
	
	public void forceRepaintPage();
	
}
