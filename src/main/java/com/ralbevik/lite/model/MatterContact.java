/*
 * Empty subclass; all behaviour comes from BaseMatterContact.
 */
package com.ralbevik.lite.model;

	public class MatterContact extends BaseMatterContact {

	}
