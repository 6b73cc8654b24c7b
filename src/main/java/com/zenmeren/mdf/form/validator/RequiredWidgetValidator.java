/*
 * Flags a widget as missing when its model value is null or an empty string, producing one error
 * whose message embeds the widget's label.
 */
package com.zenmeren.mdf.form.validator;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.mdf.R;
import com.zenmeren.mdf.form.widget.BaseWidget;

import java.util.ArrayList;

/**
 * Validador de campos requeridos.
 * 
 * 
 */
public class RequiredWidgetValidator extends BaseWidgetValidator {

    private String requiredMessageFormat;
    
    public RequiredWidgetValidator() {
        // The message format is fetched once here and reused for every validation.
        requiredMessageFormat = I18nUtils.getTranslatedResource(R.string.required_error_format);
    }
    
    @Override
    public ArrayList<FormValidationError> validateWidget(BaseWidget aWidget) {
        Object value = aWidget.getValue();
        if (value == null) {
            return buildListErrorsWithMessage(aWidget, String.format(requiredMessageFormat, aWidget.getLabel()));
        }
        // Only strings are checked for emptiness; any other non-null value, such as the number 0,
        // counts as present.
        if (value instanceof String) {
            if (((String) value).length() == 0) {
                return buildListErrorsWithMessage(aWidget, String.format(requiredMessageFormat, aWidget.getLabel()));
            }
        }
        // Null signals success; BaseWidget.validate treats it like an empty list.
        return null;
    }

}
