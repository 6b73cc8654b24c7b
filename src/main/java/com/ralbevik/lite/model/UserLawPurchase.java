/*
 * Row type for a law purchase, with its fields and saving inherited from its base class.
 */
package com.ralbevik.lite.model;

public class UserLawPurchase extends BaseUserLawPurchase {

}
