package com.ralbevik.lite.model;

public class RalbeVikDatabase extends BaseRalbeVikDatabase {

        /**
         * Single-user mode is set once, when the database object is built.
         */
        public RalbeVikDatabase() {
            super();
            //se define como aplicación de un solo usuario
            setSingleUserApp(true);
        }
}
