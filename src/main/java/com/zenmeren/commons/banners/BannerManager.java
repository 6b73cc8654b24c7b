/*
 * Holds one BannerConfiguration, created with the manager and returned by getBannerConfiguration;
 * the start and stop methods take an immediately flag but do nothing with it.
 */
package com.zenmeren.commons.banners;

/**
 * Decides when banners are shown. The application creates no BannerManager, so the banner code of
 * its screens is never reached: only the members those screens call are here, and starting or
 * stopping shows nothing.
 */
public class BannerManager {

	private BannerConfiguration bannerConfiguration = new BannerConfiguration();

	public void startBannerManager(boolean immediately) {
	}

	public void stopBannerManager(boolean immediately) {
	}

	public BannerConfiguration getBannerConfiguration() {
		return bannerConfiguration;
	}
}
