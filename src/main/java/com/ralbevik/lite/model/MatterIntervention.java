/*
 * Empty subclass; all behaviour comes from BaseMatterIntervention.
 */
package com.ralbevik.lite.model;

	public class MatterIntervention extends BaseMatterIntervention {

	}
