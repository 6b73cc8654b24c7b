/*
 * The two choices a BannerConfiguration holds for what closing a banner does.
 */
package com.zenmeren.commons.banners;

/**
 * What closing a banner does: hide only that banner, or stop showing banners at all.
 */
public enum BannerCloseBehaviour {
	DISMISS_BANNER,
	DISMISS_BANNERS_FOREVER
}
