package com.zenmeren.mdf.form.widget;

/**
 * Interfaz que pueden implementar todos los Listeners que quieran
 * estar al tanto de los widget que han cambiado y encargarse de,
 * por ejemplo, refrescar la UI o hacer validaciones.
 * 
 * 
 */
public interface IWidgetValueChangedListener {

    /**
     * El valor de un control ha cambiado.
     * 
     */
    void widgetValueChanged(BaseWidget aWidget, Object aValue);
}
