/*
 * Empty subclass; all behaviour comes from BaseMatterEvent.
 */
package com.ralbevik.lite.model;

	public class MatterEvent extends BaseMatterEvent {

	}
