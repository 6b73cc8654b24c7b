/*
 * Constructing the table registers it as the instance getCurrent returns; before that, getCurrent
 * returns null.
 */
package com.ralbevik.lite.model;

public class UserInfoTable extends BaseUserInfoTable {

	private static UserInfoTable CURRENT;

	public static UserInfoTable getCurrent() {
		return CURRENT;
	}

	public UserInfoTable() {
		super();
		CURRENT = this;
	}
}
