/*
 * Adds only a no-argument constructor that calls the base constructor.
 */
package com.ralbevik.lite.model;

public class MatterTask extends BaseMatterTask{
    public MatterTask(){
        super();
    }
}
