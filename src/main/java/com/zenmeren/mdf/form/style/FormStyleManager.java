/*
 * Keeps per-form style settings: a default label style, and a table from widget classes to
 * WidgetStyle objects. BaseWidget.getStyle queries that table through getStyleForWidget during
 * refreshUI.
 */
package com.zenmeren.mdf.form.style;

import com.zenmeren.mdf.form.Form;
import com.zenmeren.mdf.form.widget.BaseWidget;

import java.util.HashMap;

public class FormStyleManager {

    private Form form;
    private HashMap<Class, WidgetStyle> defaultWidgetStyles = new HashMap<Class, WidgetStyle>();
    
    // Valores por defecto para los estilos generales del Form
    private Integer defaultLabelStyle;
    
    public FormStyleManager(Form aForm) {
        form = aForm;
    }
    
    public Integer getDefaultLabelStyle() {
        return defaultLabelStyle;
    }

    public void setDefaultLabelStyle(Integer aDefaultLabelStyle) {
        this.defaultLabelStyle = aDefaultLabelStyle;
    }

    public void setDefaultStyleForWidget(Class aWidgetClass, WidgetStyle aStyle) {
        // Registering the same class again replaces its earlier style.
        defaultWidgetStyles.put(aWidgetClass, aStyle);
    }
    
    public WidgetStyle getStyleForWidget(BaseWidget aWidget) {
        // Lookup uses the exact runtime class, so a style registered for a superclass does not
        // match its subclasses. Unregistered classes return null, and refreshUI then skips
        // styling.
        return defaultWidgetStyles.get(aWidget.getClass());
    }
    
}
