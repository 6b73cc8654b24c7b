/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before any is built.
 */
package com.ralbevik.lite.model;

	public class MatterInterventionTable extends BaseMatterInterventionTable {

		private static MatterInterventionTable CURRENT;

        public static MatterInterventionTable getCurrent() {
            return CURRENT;
        }

        public MatterInterventionTable() {
            CURRENT = this;
        }

	}
