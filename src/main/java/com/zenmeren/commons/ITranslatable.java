/*
 * Two ways to fetch a text in the application's language: by key or by int code.
 */
package com.zenmeren.commons;

/**
 * Screens that give texts in the application's language.
 */
public interface ITranslatable {

	public String getTranslatedResource(String resourceName);

	public String getTranslatedResource(int resourceCode);
}
