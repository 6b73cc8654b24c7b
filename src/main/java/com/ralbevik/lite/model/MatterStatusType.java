/*
 * Adds only a no-argument constructor that calls the base constructor.
 */
package com.ralbevik.lite.model;

public class MatterStatusType extends BaseMatterStatusType {
    public MatterStatusType(){
        super();
    }
}
