/*
 * Plain holder for one screen mapping read by ConfigurationFileParser from a screen element;
 * either value is null when its attribute was missing from the file.
 */
package com.zenmeren.analytics;

/**
 * A screen sent to analytics under its code when the activity with the given canonical class name
 * is shown.
 */
public class Screen {

	private String code;
	private String activityClassName;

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
}
