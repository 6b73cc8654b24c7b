/*
 * Empty subclass; all behaviour comes from BaseMatterInterventionType.
 */
package com.ralbevik.lite.model;

	public class MatterInterventionType extends BaseMatterInterventionType {

	}
