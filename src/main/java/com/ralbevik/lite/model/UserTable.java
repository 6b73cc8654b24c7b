/*
 * Construction registers the table as the instance getCurrent returns; getCurrent is null before
 * then.
 */
package com.ralbevik.lite.model;

public class UserTable extends BaseUserTable {

	private static UserTable CURRENT;

	public static UserTable getCurrent() {
		return CURRENT;
	}

	public UserTable() {
		super();
		CURRENT = this;
	}

}
