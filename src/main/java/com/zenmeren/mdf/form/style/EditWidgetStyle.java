/*
 * Sets a stored text appearance resource on the EditText of an EditTextWidget whenever
 * BaseWidget.refreshUI applies this style.
 */
package com.zenmeren.mdf.form.style;

import android.widget.EditText;

import com.zenmeren.mdf.form.widget.BaseWidget;
import com.zenmeren.mdf.form.widget.EditTextWidget;

/**
 * Estilo para widgets de tipo EditWidget.
 * 
 */
public class EditWidgetStyle extends WidgetStyle {

    private Integer styleId;

    public EditWidgetStyle(Integer aStyleId) {
        styleId = aStyleId;
    }
    
    @Override
    public void applyStyleToWidget(BaseWidget aWidget) {
        // Precondition: the widget must be an EditTextWidget whose layout already exists, or the
        // cast or the call fails.
        EditText editText = ((EditTextWidget) aWidget).getEditText();
        editText.setTextAppearance(editText.getContext(), styleId);
    }

}
