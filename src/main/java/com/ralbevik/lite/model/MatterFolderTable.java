/*
 * Constructing an instance makes it the one getCurrent returns; until then getCurrent gives null.
 */
package com.ralbevik.lite.model;

	public class MatterFolderTable extends BaseMatterFolderTable {

		private static MatterFolderTable CURRENT;

        public static MatterFolderTable getCurrent() {
            return CURRENT;
        }

        public MatterFolderTable() {
            CURRENT = this;
        }

	}
