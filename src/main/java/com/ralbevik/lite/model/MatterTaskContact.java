/*
 * Adds only a no-argument constructor that calls the base constructor.
 */
package com.ralbevik.lite.model;

public class MatterTaskContact extends BaseMatterTaskContact {
    public MatterTaskContact(){
        super();
    }
}
