/*
 * Declares no members; all behavior comes from the base class.
 */
package com.ralbevik.lite.model;

public class Suggestion extends BaseSuggestion {
}
