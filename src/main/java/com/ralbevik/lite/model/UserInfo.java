/*
 * User info row type, whose fields and persistence come wholly from its base class.
 */
package com.ralbevik.lite.model;

public class UserInfo extends BaseUserInfo {
		
}
