/*
 * Empty subclass; all behaviour comes from BaseMatterLawPageMatterLawPageNote.
 */
package com.ralbevik.lite.model;

	public class MatterLawPageMatterLawPageNote extends BaseMatterLawPageMatterLawPageNote {

	}
