/*
 * Empty subclass; all behaviour comes from BaseMatterDocumentType.
 */
package com.ralbevik.lite.model;

	public class MatterDocumentType extends BaseMatterDocumentType {

	}
