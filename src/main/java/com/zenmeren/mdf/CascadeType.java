/*
 * Only CascadeTypeNoAction exists; TableRelationship stores it through setCascadeType.
 */
package com.zenmeren.mdf;

/**
 * What deleting a row does to the rows that point at it. No action: the framework never cascades,
 * so rows that must go with their parent are deleted by hand.
 */
public enum CascadeType {
	CascadeTypeNoAction
}
