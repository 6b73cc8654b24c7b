/*
 * Empty subclass; all behaviour comes from BaseLibrarySearchParam.
 */
package com.ralbevik.lite.model;

public class LibrarySearchParam extends BaseLibrarySearchParam {

}
