package com.zenmeren.mdf.form.validator;

import com.zenmeren.mdf.form.widget.BaseWidget;

import java.util.ArrayList;

/**
 * Clase base para el resto de validadores.
 * 
 * 
 */
public abstract class BaseWidgetValidator {

    /**
     * Validar un widget y devolver una lista de errores si lo hay (sino devolver null)
     * 
     * @param aWidget de Form
     * @return lista de errores o null
     */
    public abstract ArrayList<FormValidationError> validateWidget(BaseWidget aWidget);
    
    /**
     * Wraps a single error in a new list, for validators that report at most one failure per
     * widget.
     */
    protected ArrayList<FormValidationError> buildListErrorsWithMessage(BaseWidget aWidget, String aMessage) {
        ArrayList<FormValidationError> errors = new ArrayList<FormValidationError>();
        errors.add(new FormValidationError(aWidget, aMessage));
        return errors;
    }
}
