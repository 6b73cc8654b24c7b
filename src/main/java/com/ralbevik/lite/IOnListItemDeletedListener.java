/*
 * Single no-argument callback signalling that a list item was deleted.
 */
package com.ralbevik.lite;

public interface IOnListItemDeletedListener {
	
	public void onListItemDeleted();

}
