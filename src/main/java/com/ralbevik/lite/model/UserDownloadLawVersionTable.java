/*
 * Each constructed table replaces the static instance that getCurrent returns, which is null
 * before any construction.
 */
package com.ralbevik.lite.model;

public class UserDownloadLawVersionTable extends BaseUserDownloadLawVersionTable {

	private static UserDownloadLawVersionTable CURRENT;
	public static UserDownloadLawVersionTable getCurrent() {
		return CURRENT;
	}
	public UserDownloadLawVersionTable() {
		super();
		CURRENT = this;
	}
}
