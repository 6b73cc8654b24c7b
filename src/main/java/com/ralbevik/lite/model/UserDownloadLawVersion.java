/*
 * Row type whose fields and persistence come entirely from its base class.
 */
package com.ralbevik.lite.model;

public class UserDownloadLawVersion extends BaseUserDownloadLawVersion{
	
}
