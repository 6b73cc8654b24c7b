/*
 * Empty subclass; all behaviour comes from BaseMatterInterventionUserType.
 */
package com.ralbevik.lite.model;

	public class MatterInterventionUserType extends BaseMatterInterventionUserType {

	}
