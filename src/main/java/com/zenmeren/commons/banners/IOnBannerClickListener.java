/*
 * Callbacks for a banner click: tracking it in analytics, closing it, and an optional custom
 * action.
 */
package com.zenmeren.commons.banners;

public interface IOnBannerClickListener {

	public void onBannerClickToGoogleAnalytics(IBanner banner);

	public void onBannerClickToClose(IBanner banner);

	/**
	 * True when the listener handled the click itself.
	 */
	public boolean onBannerCustomClickAction(IBanner banner);
}
