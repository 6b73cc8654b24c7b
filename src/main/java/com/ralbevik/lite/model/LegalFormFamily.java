/*
 * Empty subclass; all behaviour comes from BaseLegalFormFamily.
 */
package com.ralbevik.lite.model;

public class LegalFormFamily extends BaseLegalFormFamily {

}
