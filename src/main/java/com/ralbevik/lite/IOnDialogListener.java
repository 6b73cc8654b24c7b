/*
 * Callback pair telling the implementer whether a dialog closed by accept or cancel.
 */
package com.ralbevik.lite;

public interface IOnDialogListener {

	public void onDialogDismissWithAccept();
	
	public void onDialogDismissWithCancel();
	
}
