/*
 * Only the Long leaves it, through getValue and toString, because BaseTableObject and Criteria
 * bind keys by their number.
 */
package com.zenmeren.mdf;

/**
 * A key value with the table it belongs to: the own table for a primary key, the referenced table
 * for a foreign key.
 */
public class MDFTableKey {

	private Long value;
	private BaseTable table;

	public MDFTableKey(Long value, BaseTable table) {
		this.value = value;
		this.table = table;
	}

	public Long getValue() {
		return value;
	}

	@Override
	public String toString() {
		// A null value gives "null".
		return String.valueOf(value);
	}
}
