/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before any is built.
 */
package com.ralbevik.lite.model;

	public class MatterJurisprudenceTable extends BaseMatterJurisprudenceTable {

		private static MatterJurisprudenceTable CURRENT;

        public static MatterJurisprudenceTable getCurrent() {
            return CURRENT;
        }

        public MatterJurisprudenceTable() {
            CURRENT = this;
        }

	}
