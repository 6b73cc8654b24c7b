/*
 * Link row type whose fields and saving come from its base class.
 */
package com.ralbevik.lite.model;

public class UserLawVersion extends BaseUserLawVersion {


}
