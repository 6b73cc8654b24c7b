/*
 * Empty subclass; all behaviour comes from BaseMatterFolder.
 */
package com.ralbevik.lite.model;

	public class MatterFolder extends BaseMatterFolder {

	}
