/*
 * Empty subclass; all behaviour comes from BaseMatterEventType.
 */
package com.ralbevik.lite.model;

	public class MatterEventType extends BaseMatterEventType {

	}
