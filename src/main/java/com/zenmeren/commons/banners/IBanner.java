package com.zenmeren.commons.banners;

/**
 * A banner shown by a BannerWidget.
 */
public interface IBanner {

	/**
	 * The link the banner opens; may be empty.
	 */
	public String getEnlaceUrl();
}
