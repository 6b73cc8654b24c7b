/*
 * Types that BaseTableObject's switches don't name, such as Varchar, Html or Location, keep their
 * value as given: the text from sync XML, or the parceled object unchanged.
 */
package com.zenmeren.mdf;

/**
 * The model type of a column. Together with the column's type string it decides the Java type of
 * its value (see BaseTableObject).
 */
public enum DatabaseColumnType {
	Integer,
	Long,
	Float,
	Double,
	Real,
	Varchar,
	Text,
	Html,
	Char,
	Phone,
	Password,
	Url,
	Email,
	Dictionary,
	Color,
	Time,
	PKInteger,
	Image,
	File,
	Audio,
	LocalFile,
	Location,
	Blob,
	Boolean,
	Date,
	DateTime
}
