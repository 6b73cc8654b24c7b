/*
 * Holds one field of an account message: name, type, value and a map of extra attributes, each set
 * and read through its own accessor.
 */
package com.zenmeren.codroidaccount;

import java.util.HashMap;

/**
 * One field of an account message: name, type, value (null when the field came marked null) and
 * any other attribute it carried, such as the url of a file field.
 */
public class CODAccountField {

	private String fieldName;
	private String fieldType;
	private String fieldValue;
	/**
	 * Created empty for each field, so getAdditionalAttribute gives null for any name never set,
	 * and setting a name twice keeps the last value.
	 */
	private HashMap<String, String> additionalAttributes = new HashMap<String, String>();

	public CODAccountField() {
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

	public String getAdditionalAttribute(String name) {
		return additionalAttributes.get(name);
	}

	public void setAdditionalAttribute(String name, String value) {
		additionalAttributes.put(name, value);
	}
}
