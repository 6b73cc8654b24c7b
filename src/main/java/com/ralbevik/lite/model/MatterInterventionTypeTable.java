/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before any is built.
 */
package com.ralbevik.lite.model;

	public class MatterInterventionTypeTable extends BaseMatterInterventionTypeTable {

		private static MatterInterventionTypeTable CURRENT;

		 public static MatterInterventionTypeTable getCurrent() {
	            return CURRENT;
		 }

		 public MatterInterventionTypeTable() {
		        CURRENT = this;
		 }

	}
