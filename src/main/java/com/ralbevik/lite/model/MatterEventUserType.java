/*
 * Empty subclass; all behaviour comes from BaseMatterEventUserType.
 */
package com.ralbevik.lite.model;

	public class MatterEventUserType extends BaseMatterEventUserType {

	}
