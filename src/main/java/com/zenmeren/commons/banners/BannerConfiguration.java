/*
 * Banner settings held by a BannerManager: a close behaviour with no setter, so it stays null, and
 * whether banners may show, true by default.
 */
package com.zenmeren.commons.banners;

public class BannerConfiguration {

	private BannerCloseBehaviour bannerCloseBehaviour;
	private boolean allowShowingBanners = true;

	public BannerCloseBehaviour getBannerCloseBehaviour() {
		return bannerCloseBehaviour;
	}

	public void setAllowShowingBanners(boolean allowShowingBanners) {
		this.allowShowingBanners = allowShowingBanners;
	}
}
