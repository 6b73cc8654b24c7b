/*
 * Empty subclass; all behaviour comes from BaseMatterJurisprudence.
 */
package com.ralbevik.lite.model;

	public class MatterJurisprudence extends BaseMatterJurisprudence {

	}
