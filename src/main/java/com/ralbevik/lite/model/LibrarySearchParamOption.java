/*
 * Empty subclass; all behaviour comes from BaseLibrarySearchParamOption.
 */
package com.ralbevik.lite.model;

public class LibrarySearchParamOption extends BaseLibrarySearchParamOption {

}
