/*
 * Empty subclass; all behaviour comes from BaseMatterDocument.
 */
package com.ralbevik.lite.model;

	public class MatterDocument extends BaseMatterDocument {

	}
