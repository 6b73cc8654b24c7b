/*
 * Callback receiving the new LeyesViewerActivity.VisorStatus when the viewer state changes.
 */
package com.ralbevik.lite;

import com.ralbevik.lite.leyes.LeyesViewerActivity;

public interface IOnViewerStateChangeListener {
	public void onStateChanged(LeyesViewerActivity.VisorStatus status);
}
