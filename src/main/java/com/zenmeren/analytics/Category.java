/*
 * Groups events under one code, and addEvent links each event back to this category so callers can
 * read the category code from the event.
 */
package com.zenmeren.analytics;

import java.util.ArrayList;

public class Category {

	private String code;
	private ArrayList<CategoryEvent> events = new ArrayList<CategoryEvent>();

	public void addEvent(CategoryEvent event) {
		events.add(event);
		event.setCategory(this);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ArrayList<CategoryEvent> getEvents() {
		return events;
	}

	/**
	 * Unlike addEvent, this does not set the category on the given events.
	 */
	public void setEvents(ArrayList<CategoryEvent> events) {
		this.events = events;
	}

}
