/*
 * Empty subclass; all behaviour comes from BaseLibrarySearchParamType.
 */
package com.ralbevik.lite.model;

public class LibrarySearchParamType extends BaseLibrarySearchParamType {

}
