package com.zenmeren.mdf.form.validator;

import com.zenmeren.mdf.form.Form;

import java.util.ArrayList;

/**
 * Clase base para el resto de validadores.
 * 
 * 
 */
public abstract class BaseFormValidator {

    /**
     * Validar un formulario y devolver una lista de errores si lo hay (sino devolver null)
     * 
     * @param aForm formulario a validar
     * @return lista de errores o null
     */
    public abstract ArrayList<FormValidationError> validateForm(Form aForm);
}
