/*
 * Callback contract receiving a flag telling whether an asunto is selected.
 */
package com.ralbevik.lite;

public interface IOnAsuntoSelectionChangedListener {
	
	public void onAsuntoSelectionChanged(boolean isAsuntoSelected);

}
