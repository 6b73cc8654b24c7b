/*
 * Plain holder for one configured analytics event, filled by ConfigurationFileParser from an event
 * element: its code, the optional activity class name, and a Category reference with its own
 * setter.
 */
package com.zenmeren.analytics;

/**
 * An event of a category: its code is the action sent. The activity class name, when given, is the
 * canonical name of the activity the event belongs to.
 */
public class CategoryEvent {

	private String code;
	private String activityClassName;
	private Category category;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getActivityClassName() {
		return activityClassName;
	}

	public void setActivityClassName(String activityClassName) {
		this.activityClassName = activityClassName;
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}
}
