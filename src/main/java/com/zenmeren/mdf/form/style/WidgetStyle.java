package com.zenmeren.mdf.form.style;

import com.zenmeren.mdf.form.widget.BaseWidget;

/**
 * Clase base para los estilos de los widgets.
 * 
 * 
 */
public abstract class WidgetStyle {

    /**
     * Subclasses are applied from BaseWidget.refreshUI, so styling runs on every refresh, not
     * once.
     */
    public WidgetStyle() {
    }
    
    /**
     * Método llamado al renderizar el widget en el formulario.
     * 
     * @param aWidget
     */
    public abstract void applyStyleToWidget(BaseWidget aWidget);
}
