/*
 * getInverse uses the type to find the table where the other direction is registered.
 */
package com.zenmeren.mdf;

/**
 * A one-to-many relationship is registered on the primary-key table, a many-to-one on the
 * foreign-key table.
 */
public enum TableRelationshipType {
	OneToMany,
	ManyToOne
}
