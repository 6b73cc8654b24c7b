/*
 * Adds only a no-argument constructor that calls the base constructor.
 */
package com.ralbevik.lite.model;

public class MatterLegalForm extends BaseMatterLegalForm {
    public MatterLegalForm(){
        super();
    }
}
