/*
 * Holds a form bound to one BaseTableObject. Some widgets are attached directly to the form, and
 * the rest are grouped into FormSection objects. render, refreshUI, setIsDirty(false) and validate
 * each visit the direct widgets first and then every section, which handles its own widgets.
 * Form-level validators run alongside the widgets' own checks. When autoSave is on,
 * widgetValueChanged saves the whole bound object after a change and reports a failed save to the
 * user instead of throwing.
 */
package com.zenmeren.mdf.form;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.QueryResult;
import com.zenmeren.mdf.R;
import com.zenmeren.mdf.form.style.FormStyleManager;
import com.zenmeren.mdf.form.validator.BaseFormValidator;
import com.zenmeren.mdf.form.validator.FormValidationError;
import com.zenmeren.mdf.form.widget.BaseWidget;

import java.util.ArrayList;

public class Form {
	/**
	 * The record the widgets display. It must be set before autosave triggers a save.
	 */
	private BaseTableObject formObject;
	/**
	 * Widgets placed directly in formLayout, separate from those owned by sections.
	 */
	private ArrayList<BaseWidget> widgets = new ArrayList<BaseWidget>();
	private ArrayList<FormSection> formSections = new ArrayList<FormSection>();
	private LinearLayout formLayout;
	private Context context;
	
	private ArrayList<BaseFormValidator> validators = new ArrayList<BaseFormValidator>();
	
	private FormStyleManager formStyleManager;
	
	private boolean isDirty = false;
	private boolean autoSave = false;
	private boolean editable = true;
	
	public Form(Context context) {
		this.context = context;
		this.formStyleManager = new FormStyleManager(this);
	}
	public BaseTableObject getFormObject() {
		return formObject;
	}
	public void setFormObject(BaseTableObject formObject) {
		this.formObject = formObject;
		// A new bound object makes every widget and section redraw its shown values.
		refreshUI();
	}
	public ArrayList<BaseWidget> getWidgets() {
		return widgets;
	}
	public void setWidgets(ArrayList<BaseWidget> widgets) {
		this.widgets = widgets;
	}
	public LinearLayout getFormLayout() {
		return formLayout;
	}
	public void setFormLayout(LinearLayout formLayout) {
		this.formLayout = formLayout;
	}
	public ArrayList<FormSection> getFormSections() {
		return formSections;
	}
	public void setFormSections(ArrayList<FormSection> formSections) {
		this.formSections = formSections;
	}
	public void addSection(FormSection formSection) {
		getFormSections().add(formSection);
		// Setting the parent lets the section fall back to this form's context when it has none of
		// its own.
		formSection.setParentForm(this);
	}
	
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * formLayout must be set before this runs. Direct widgets are added to it in list order, while
	 * each section adds its widgets to its own sectionLayout.
	 */
	public void render() {
		for (BaseWidget widget : widgets) {
			formLayout.addView(widget.createLayout());
		}
		for (FormSection formSection : formSections) {
			formSection.render();
		}
	}
	
	public void refreshUI() {
		for(BaseWidget widget : widgets) {
			widget.refreshUI();
		}
		
		for(FormSection section : formSections) {
			section.refreshUI();
		}
	}
	
	public boolean getIsDirty() {
		return isDirty;
	}
	public void setIsDirty(boolean isDirty) {
		this.isDirty = isDirty;
		// Only clearing is passed down: false resets every widget and section, but true marks the
		// form alone.
		if(!isDirty) {
			for(BaseWidget widget : widgets) {
				widget.setIsDirty(false);
			}
			
			for(FormSection section : formSections) {
				section.setIsDirty(false);
			}
		}
	}
	
	public FormStyleManager getFormStyleManager() {
		return formStyleManager;
	}
	public void setFormStyleManager(FormStyleManager formStyleManager) {
		this.formStyleManager = formStyleManager;
	}
	
	public boolean isAutoSave() {
		return autoSave;
	}
	public void setAutoSave(boolean autoSave) {
		this.autoSave = autoSave;
	}
	
	public void widgetValueChanged(BaseWidget baseWidget, Object newValue) {
		if(autoSave) {
			// The whole bound object is saved, not just the changed value. This throws
			// NullPointerException if formObject was never set.
			QueryResult result = formObject.save();
			if(!result.isSuccess()) {
				LogUtils.e(result.getMessage());
				// A failed save is logged and shown as a short toast; the widget's value is kept
				// and nothing is rethrown.
				Toast.makeText(getContext(), I18nUtils.getTranslatedResource(R.string.error_autoguardado_formulario), Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	public void addValidator(BaseFormValidator validator) {
		validators.add(validator);
	}
	
	public void removeValidator(BaseFormValidator validator) {
		validators.remove(validator);
	}
	
	/**
	 * Errors are gathered in this order: form-level validators, then direct widgets, then
	 * sections. Null or empty results are skipped, so the method returns an empty list, never
	 * null, when everything passes.
	 */
	public ArrayList<FormValidationError> validate() {
		ArrayList<FormValidationError> errors = new ArrayList<FormValidationError>();
		for (BaseFormValidator validator : validators) {
			ArrayList<FormValidationError> validatorErrors = validator.validateForm(this);
			if(validatorErrors != null && validatorErrors.size() > 0) {
				errors.addAll(validatorErrors);
			}
		}
		
		for(BaseWidget widget : widgets) {
			ArrayList<FormValidationError> error = widget.validate();
			if(error != null && error.size() > 0) {
				errors.addAll(error);
			}
		}
		
		for(FormSection section : formSections) {
			ArrayList<FormValidationError> error = section.validate();
			if(error != null && error.size() > 0) {
				errors.addAll(error);
			}
		}
		return errors;
	}
	
	public boolean getEditable() {
		return editable;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
