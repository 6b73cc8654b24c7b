/*
 * Empty subclass; all behaviour comes from BaseMatterAnnotation.
 */
package com.ralbevik.lite.model;

	public class MatterAnnotation extends BaseMatterAnnotation {

	}
