/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before any instance is built.
 */
package com.ralbevik.lite.model;

	public class MatterInterventionUserTypeTable extends BaseMatterInterventionUserTypeTable {

		private static MatterInterventionUserTypeTable CURRENT;

        public static MatterInterventionUserTypeTable getCurrent() {
            return CURRENT;
        }

        public MatterInterventionUserTypeTable() {
            CURRENT = this;
        }

	}
