/*
 * Groups widgets inside a Form, renders them into its own layout, and answers dirty, validation
 * and editability queries for them alone. The parent form is set by Form.addSection. Until then,
 * getContext without a context of its own throws NullPointerException.
 */
package com.zenmeren.mdf.form;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenmeren.mdf.form.validator.FormValidationError;
import com.zenmeren.mdf.form.widget.BaseWidget;

import java.util.ArrayList;

public class FormSection {

	/**
	 * Set through Form.addSection and read as a fallback source for the context.
	 */
	protected Form parentForm;
	private ArrayList<BaseWidget> widgets = new ArrayList<BaseWidget>();
	private LinearLayout sectionLayout;

	private Context context;
	
	private boolean isDirty;
	/**
	 * Boxed so that null could mean "defer to the parent form", as isEditable checks.
	 */
	private Boolean editable = true;
	
	public Form getParentForm() {
		return parentForm;
	}
	public void setParentForm(Form parentForm) {
		this.parentForm = parentForm;
	}
	
	public LinearLayout getSectionLayout() {
		return sectionLayout;
	}
	public void setSectionLayout(LinearLayout sectionLayout) {
		this.sectionLayout = sectionLayout;
	}
	public ArrayList<BaseWidget> getWidgets() {
		return widgets;
	}
	public void setWidgets(ArrayList<BaseWidget> widgets) {
		this.widgets = widgets;
	}
	
	public Context getContext() {
		// A context set on the section takes precedence. Otherwise the parent form's context is
		// used, which requires parentForm to be set.
		return context != null ? context : parentForm.getContext();
	}
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void addWidget(BaseWidget widget) {
		widgets.add(widget);
		widget.setParentFormSection(this);
	}
	
	public void render() {
		// sectionLayout must be set before rendering; widgets are appended in the order they were
		// added.
		for(BaseWidget widget : widgets) {
			sectionLayout.addView(widget.createLayout());
		}
	}
	
	public void refreshUI() {
		for(BaseWidget widget : widgets) {
			widget.refreshUI();
		}
	}
	
	public boolean getIsDirty() {
		return isDirty;
	}
	public void setIsDirty(boolean isDirty) {
		this.isDirty = isDirty;
		// As in Form, only a clear propagates to widgets; setting true leaves them unchanged.
		if(!isDirty) {
			for(BaseWidget widget : widgets) {
				widget.setIsDirty(false);
			}
		}
	}
	
	public ArrayList<FormValidationError> validate() {
		ArrayList<FormValidationError> errors = new ArrayList<FormValidationError>();
		for(BaseWidget widget : widgets) {
			ArrayList<FormValidationError> widgetErrors = widget.validate();
			if(widgetErrors != null && widgetErrors.size() > 0) {
				errors.addAll(widgetErrors);
			}
		}
		// Widget errors are returned in widget order, or an empty list if there are none.
		return errors;
	}
	
	public boolean isEditable() {
		// Uses the parent form's flag only while this section's own flag is null.
		return editable != null ? editable.booleanValue() : parentForm.getEditable();
	}
	
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	
}
