package com.zenmeren.mdf.form.widget;

import android.content.Context;
import android.view.View;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.form.Form;
import com.zenmeren.mdf.form.FormSection;
import com.zenmeren.mdf.form.style.WidgetStyle;
import com.zenmeren.mdf.form.validator.BaseWidgetValidator;
import com.zenmeren.mdf.form.validator.FormValidationError;
import com.zenmeren.mdf.form.validator.RequiredWidgetValidator;

import java.util.ArrayList;
import java.util.Date;

/**
 * Clase base para los widgets de un formulario.
 * 
 * 
 */
public abstract class BaseWidget {

    /**
     * Columna del modelo.
     */
    protected DatabaseColumn column;
    
    /**
     * Título del widget.
     * 
     * Si no se asigna se obtiene del label de la columna del modelo  
     */
    protected String label;
    
    /**
     * Formulario de control donde está el widget.
     * 
     * Se asigna al añadir el widget al formulario.
     */
    protected Form parentForm;
    
    /**
     * Sección de formulario donde se encuentra el widget.
     * 
     * Se asigna al añadir el widget a la sección de formulario.
     */
    protected FormSection parentFormSection;
    
    /**
     * Objeto que contiene el valor a editar por el widget.
     * 
     * Por defecto el padre será el proporcionado por el formulario.
     */
    protected BaseTableObject widgetObject;
    
    /**
     * Si el widget se recarga cuando lo actualizan por programa.
     * 
     * Activo por defecto; el EditTextWidget lo pone a false.
     */
    protected boolean refreshOnUpdate = true;
    
    /**
     * Contexto de la vista
     */
    private Context context;
    
    /**
     * Flag de modificación del valor del widget.
     */
    private boolean isDirty;

    /**
     * Si se asigna es el valor local asignado (si es null, hay que tenerlo en cuenta para mostrarlo o no)
     */
    private Boolean editable;
    
    /**
     * Listeners are notified after the form itself, in insertion order. Adding or removing a
     * listener from inside a callback throws ConcurrentModificationException from the loop in
     * setValue.
     */
    private ArrayList<IWidgetValueChangedListener> listeners = new ArrayList<IWidgetValueChangedListener>();

    /**
     * Validadores del widget que se comprueban en la validación del formulario.
     */
    private ArrayList<BaseWidgetValidator> validators = new ArrayList<BaseWidgetValidator>();

    /**
     * Constructor sin la columna
     */
    public BaseWidget() {
    }

    /**
     * Constructor a partir de la columna asociada
     * @param aColumn
     */
    public BaseWidget(DatabaseColumn aColumn) {
        column = aColumn;
    }
    
    /**
     * Constructor a partir de una columna y su título.
     * 
     * @param aColumn
     * @param aLabel
     */
    public BaseWidget(DatabaseColumn aColumn, String aLabel) {
        column = aColumn;
        label = aLabel;
    }

    /**
     * Obtener la columna que asocia el widget.
     * 
     * @return
     */
    public DatabaseColumn getColumn() {
        return column;
    }

    /**
     *  Asociar la columna del widget.
     * 
     * @param aColumn
     */
    public void setColumn(DatabaseColumn aColumn) {
        column = aColumn;
    }

    /**
     * Obtener el titulo del Widget.
     * 
     * @return
     */
    public String getLabel() {
        // Falls back to the column label, so a widget with neither a label nor a column cannot
        // supply one.
        return (label != null) ? label : column.getLabel();
    }

    /**
     * Asignar el titulo del Widget. 
     * 
     * @param aLabel
     */
    public void setLabel(String aLabel) {
        label = aLabel;
    }

    /**
     * Obtener el formulario padre del Widget.
     * 
     * @return
     */
    public Form getParentForm() {
        return parentForm;
    }

    /**
     *  Asignar el formulario padre del widget. 
     * 
     * @param aForm
     */
    public void setParentForm(Form aForm) {
        parentForm = aForm;
    }

    
    /**
     * Obtener la sección de formulario padre del Widget.
     * 
     * @return
     */
    public FormSection getParentFormSection() {
        return parentFormSection;
    }

    /**
     * Asignar la sección del formulario padre del Widget.
     * 
     * @param aFormSection
     */
    public void setParentFormSection(FormSection aFormSection) {
        parentFormSection = aFormSection;
        // Also takes the parent form from the section, so the section must already belong to its
        // form.
        setParentForm(parentFormSection.getParentForm());
    }

    
    /**
     * Obtener el objeto padre al que se asigna el widget (a través del consultar y asignar valor).
     * 
     * @return
     */
    public BaseTableObject getWidgetObject() {
        // Without an explicit object, the widget reads and writes the form's object. This needs
        // parentForm to be set first.
        return (widgetObject != null) ? widgetObject : parentForm.getFormObject();
    }

    /**
     * Asignar el objeto padre al que se asocia el widget.
     *  
     * @param anObject
     */
    public void setWidgetObject(BaseTableObject anObject) {
        widgetObject = anObject;
    }

    /**
     * Obtener el contexto para los layouts.
     * 
     * @return
     */
    public Context getContext() {
        // Without an explicit context, the section's context is used, which requires the widget to
        // be in a section.
        return (context != null) ? context : parentFormSection.getContext();
    }

    /**
     * Asignar un contexto alternativo.
     * 
     * @param aContext
     */
    public void setContext(Context aContext) {
        context = aContext;
    }
    
    /**
     * Saber si han modificado el widget.
     * 
     * @return
     */
    public boolean isDirty() {
        return isDirty;
    }

    /**
     * Marcar el widget como editado.
     * 
     * @param aIsDirty
     */
    public void setIsDirty(boolean aIsDirty) {
        isDirty = aIsDirty;
    }
    
    /**
     * Utilizado para refrescar los datos o el estado de los widgets: ocultar/mostrar widgets, activar o desactivar widgets, etc.
     */
    public void refreshUI () {
        // Style lookup goes through the parent form, so refreshUI needs the widget attached to a
        // form.
        WidgetStyle style = getStyle();
        if (style != null) {
            style.applyStyleToWidget(this);
        }
    }
    
    /**
     * Obtener el valor del campo en formato String
     * 
     * @return
     */
    public String getStringValue() {
        return getWidgetObject().getStringValue(column);
    }
    
    /**
     * Obtener el valor del campo en formato Date
     * 
     * @return
     */
    public Date getDateValue() {
        return getWidgetObject().getDateValue(column);
    }
    
    /**
     * Obtener el valor (usar para valores numéricos).
     * 
     * @return
     */
    public Object getValue() {
        return getWidgetObject().getValue(column);
    }
    
    /**
     * Establecer el valor del campo (a través del setter general con el interceptor).
     * 
     * @param aValue
     */
    public void setValue(Object aValue) {
        // The model is written first so that refreshUI and the listeners read the new value. The
        // form is notified before the widget's own listeners.
        getWidgetObject().setValue(column, aValue);
        // EditTextWidget turns this off so that storing the typed value does not rewrite the field
        // while the user types.
        if (refreshOnUpdate) {
            refreshUI();
        }
        parentForm.widgetValueChanged(this, aValue);
        for (IWidgetValueChangedListener listener : listeners) {
            listener.widgetValueChanged(this, aValue);
        }
    }
    
    /**
     * Obtener el estilo asociado al Widget.
     * 
     * @return
     */
    protected WidgetStyle getStyle() {
        // Matches the exact runtime class only, as FormStyleManager stores it.
        return getParentForm().getFormStyleManager().getStyleForWidget(this);
    }
    
    /**
     * Crear el layout asociado al Widget Model-View.
     * 
     * @return
     */
    public abstract View createLayout();

    /**
     * Añadir un listener para el evento de modificación del widget.
     * 
     * @param aListener
     */
    public void addListener(IWidgetValueChangedListener aListener) {
        listeners.add(aListener);
    }

    /**
     * Eliminar el listener del Widget.
     * 
     * @param aListener
     */
    public void removeListener(IWidgetValueChangedListener aListener) {
        listeners.remove(aListener);
    }
    
    /**
     * Añadir un validador al Widget.
     * 
     * @param aValidator
     */
    public void addValidator(BaseWidgetValidator aValidator) {
        validators.add(aValidator);
    }

    /**
     * Eliminar un validador del Widget.
     * 
     * @param aValidator
     */
    public void removeValidator(BaseWidgetValidator aValidator) {
        validators.remove(aValidator);
    }

    /**
     * Obtener los validadores del widget.
     * 
     * @return
     */
    public ArrayList<BaseWidgetValidator> getValidators() {
        return validators;
    }

    /**
     * Validar el widget con todos sus validadores.
     * 
     * @return
     */
    public ArrayList<FormValidationError> validate() {
        // Never returns null; an empty list means the widget is valid. Validators may return null,
        // which is skipped.
        ArrayList<FormValidationError> errors = new ArrayList<FormValidationError>();
        for (BaseWidgetValidator validator : validators) {
            ArrayList<FormValidationError> validatorErrors = validator.validateWidget(this);
            if (validatorErrors != null && validatorErrors.size() > 0) {
                errors.addAll(validatorErrors);
            }
        }
        return errors;
    }
    
    public void setRequired() {
        // Each call adds another validator, so calling it twice reports the required error twice.
        validators.add(new RequiredWidgetValidator());
    }
    
    /**
     * Saber si el widget es editable.
     * 
     * @return
     */
    public boolean isEditable() {
        // Once set, the local value always overrides the form's value. setEditable takes a
        // primitive, so the override cannot be cleared back to null.
        return (editable != null) ? editable : parentForm.getEditable();
    }

    /**
     * Asignar la editabilidad al widget.
     * 
     * @param anEditable
     */
    public void setEditable(boolean anEditable) {
        editable = anEditable;
    }
    
}
