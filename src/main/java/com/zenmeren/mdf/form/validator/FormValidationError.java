package com.zenmeren.mdf.form.validator;

import com.zenmeren.mdf.form.Form;
import com.zenmeren.mdf.form.widget.BaseWidget;

/**
 * Objeto de error de validación de un Form.
 * 
 * 
 */
public class FormValidationError {

    /**
     * Formulario en el que se ha producido el error
     */
    private Form form;
    
    /**
     * Widget en el que se ha producido el error
     */
    private BaseWidget widget;
    
    /**
     * Mensaje de error 
     */
    private String errorMessage;

    /**
     * Constructor de validador de error con un widget de por medio
     * 
     * @param aWidget
     * @param anErrorMessage
     */
    public FormValidationError(BaseWidget aWidget, String anErrorMessage) {
        // The form is taken from the widget, so it is null if the widget was not yet attached to a
        // form.
        form = aWidget.getParentForm();
        widget = aWidget;
        errorMessage = anErrorMessage;
    }

    /**
     * Constructor de validador de error sin widget.
     * 
     * @param aForm
     * @param anErrorMessage
     */
    public FormValidationError(Form aForm, String anErrorMessage) {
        // This is a form-level error. The widget stays null, so callers must check getWidget
        // before using it.
        form = aForm;
        errorMessage = anErrorMessage;
    }

    public Form getForm() {
        return form;
    }

    public BaseWidget getWidget() {
        return widget;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
    
}
