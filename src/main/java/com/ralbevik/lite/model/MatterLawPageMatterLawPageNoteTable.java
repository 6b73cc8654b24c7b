/*
 * Keeps the most recently constructed instance in a static field; getCurrent returns it, or null
 * before any is built, which the law version delete depends on.
 */
package com.ralbevik.lite.model;

	public class MatterLawPageMatterLawPageNoteTable extends BaseMatterLawPageMatterLawPageNoteTable {

		private static MatterLawPageMatterLawPageNoteTable CURRENT;

        public static MatterLawPageMatterLawPageNoteTable getCurrent() {
            return CURRENT;
        }

        public MatterLawPageMatterLawPageNoteTable() {
            CURRENT = this;
        }

	};
