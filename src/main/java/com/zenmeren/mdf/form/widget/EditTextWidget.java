package com.zenmeren.mdf.form.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;

/**
 * Widget principal que muestra un EditText de Android.
 * 
 * 
 */
public class EditTextWidget extends BaseWidget implements TextWatcher {

    private TextView labelTextView;
    private EditText editText;
    private Integer minLines;
    private Integer maxLines;
    private Integer lines;
    /**
     * Plain text unless commonInit derives another type from the column.
     */
    private int editTextInputType = InputType.TYPE_CLASS_TEXT;

    ///////////////////////////////////////////////////
    // Constructores
    //////////////////////////////////////////////////
    
    /**
     * Constructor con columna.
     */
    public EditTextWidget(DatabaseColumn aColumn) {
        super(aColumn);
        commonInit();
    }

    /**
     * Constructor con columna y texto.
     * 
     * @param aLabel
     */
    public EditTextWidget(DatabaseColumn aColumn, String aLabel) {
        super(aColumn, aLabel);
        commonInit();
    }
    
    /**
     * Pasos comunes para todos los constructores.
     */
    private void commonInit() {
        // Los EditTextWidget son los únicos que tienen que comportarse de distinta forma ...
        refreshOnUpdate = false;
        // refreshOnUpdate is off because afterTextChanged calls setValue on every keystroke, and a
        // refresh there could rewrite the text being typed. The input type comes from the column
        // only when one is given.
        if (getColumn() != null) {
            editTextInputType = getInputTypeForColumn(getColumn());
        }
    }

    ////////////////////////////////////////////////////
    //  Getters y Setters
    ////////////////////////////////////////////////////
    public Integer getMinLines() {
        return minLines;
    }

    public void setMinLines(Integer aMinLines) {
        this.minLines = aMinLines;
    }

    public Integer getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(Integer aMaxLines) {
        this.maxLines = aMaxLines;
    }

    public Integer getLines() {
        return lines;
    }

    public void setLines(Integer aLines) {
        this.lines = aLines;
    }

    
    /**
     * Obtiene el inputType de Android correspondiente a esta columna
     * @param column
     * @return
     */
    private int getInputTypeForColumn (DatabaseColumn column) {
    	
    	// Every branch of the switch assigns, so this start value is always replaced.
    	int inputType = InputType.TYPE_CLASS_NUMBER;
    	DatabaseColumnType columnType = column.getDbType();

    	// Types without a case, Real among them, get plain text.
    	switch (columnType) {
			case Integer:
			case Long:
				inputType = InputType.TYPE_CLASS_NUMBER;
				break;
    		case Float:
    		case Double:
    			inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    			break;
    		case Varchar:
    			inputType = InputType.TYPE_CLASS_TEXT;
    			break;
    		case Text:
    			inputType = InputType.TYPE_CLASS_TEXT;
        		break;
    		case Html:
                inputType = InputType.TYPE_CLASS_TEXT;
            break;

    		case Phone:
    			inputType = InputType.TYPE_CLASS_PHONE;
    			break;
    			
    		case Password:
    			inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    			break;
    		case Url:
    		    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
    		    break;
    		
    		case Email:
    		    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    			break;
    			
    		default:
    			inputType = InputType.TYPE_CLASS_TEXT;
    			break;
    	}
    	
    	return inputType;
    }

    /**
     * Obtener el EditText de Android que contiene el Widget.
     * 
     * @return
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * Asignar un EditText para usar de edición de datos
     * @param anEditText
     */
    public void setEditText(EditText anEditText) {
        editText = anEditText;
        // Registers this widget as the watcher, so every edit of the given EditText is written to
        // the model.
        editText.addTextChangedListener( this );
    }

    
    ///////////////////////////////////////////////////////
    //  Métodos
    ///////////////////////////////////////////////////////

    /**
     * EL texto ha cambiado. Ahora tocaría actualizar el modelo.
     * 
     * Después de editar el texto se invoca a este método.
     */
    @Override
    public void afterTextChanged(Editable s) {
        
        // Obtener el valor del editor de texto
        String strValue = s.toString();
        // Empty text stores null, not "", so a cleared field fails RequiredWidgetValidator.
        if ( strValue != null && strValue.length() != 0 ) {
            
            // Numeric columns store the parsed number. Text the parser rejects, such as a lone
            // "-", stores null.
            try {
            switch ( column.getDbType() ) {
            case Integer:
                setValue( Integer.parseInt( strValue ) );
                break;
                
            case Long:
                setValue( Long.parseLong( strValue ) );
                break;
                
            case Float:
                setValue( Float.parseFloat(strValue) );
                break;
            case Real:
            case Double:
                setValue( Double.parseDouble(strValue) );
                break;
                
            // Manejados genéricamente (String)
            default:    
                // Every other column type stores the raw string.
                setValue( strValue ); 
                break;
            
            }
            
            } catch ( NumberFormatException e ) {
                setValue( null );
            }
        } else {
            // El valor del widget pasa a ser null
            setValue( null );
        }
        
        
    }

    
    
    /**
     * Antes del cambio de texto.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Por ahora no necesitamos nada
    }

    /**
     * Texto modificado, antes de afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      

    }

    ///////////////////////////////////////////////////////
    //  Métodos para generar el interfaz de usuario
    ////////////////////////////////////////////////////////
    
    
    @Override
    public View createLayout() {
        // Layout de las cajas de edición
        LinearLayout editLayout = new LinearLayout( getContext() );
        editLayout.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        
        editLayout.setOrientation( LinearLayout.VERTICAL );

        // ************************* ETIQUETA ****************************************
        
        labelTextView = new TextView( getContext() );
        labelTextView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        labelTextView.setText( getLabel() );
        
        editLayout.addView( labelTextView );
        

        // ************************* CAJA DE EDICIÓN ****************************************
        // Campo de edición de texto 
        editText = new EditText( getContext() );
        editText.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        // Replaced below when lines is above 1.
        editText.setInputType( editTextInputType );

        // Establecer número mínimo ....
        if ( minLines != null ) {
            editText.setMinLines( minLines );
        }

        // Número máximo de líneas
        if ( maxLines != null ) {
            editText.setMaxLines( maxLines );
        }

        // Número de líneas
        if ( lines != null ) {
            // setLines sets both the minimum and the maximum line count to the same value, so it
            // overrides minLines and maxLines set above.
            editText.setLines( lines );
        }

        // si hay más de una línea ...
        if ( lines != null && lines.intValue() > 1 ) {
            // Texto multilínea, alineado por arriba
            editText.setInputType( InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT );
            // Multi-line input replaces the column-derived type entirely, so numeric, phone or
            // email keyboards do not apply.
            editText.setGravity( Gravity.TOP );
        } else {
            // la tecla enter pasa al siguiente campo
            editText.setImeOptions( EditorInfo.IME_ACTION_NEXT );
        }
        
        // Añadir el editText al Layout (formulario)
        editLayout.addView( editText );
        
        // Asignar el interesente en los cambios de texto ...
        editText.addTextChangedListener( this );

        return editLayout;
    }



    @Override
    public void refreshUI() {
        super.refreshUI();
        
        // A null model value counts as empty text, so an empty field and a null value compare
        // equal.
        String strValue = getStringValue();
        if ( strValue == null ) {
            strValue = "";
        }

        // Si no son iguales actualizamos el campo VISUAL con el valor del modelo de datos
        String editTextContent = editText.getText().toString();
        // setText fires afterTextChanged, which writes back to the model. Skipping equal text
        // avoids that round trip and keeps the cursor where it is. For example, with model 1 and
        // field "01" the two differ, so the field becomes "1".
        if ( !editTextContent.equals( strValue )  ) {
            editText.setText( getStringValue() );
        }
        
        // Disabled fields also stop taking focus, by touch or otherwise.
        editText.setEnabled( isEditable() );
        editText.setFocusable( isEditable() );
        editText.setFocusableInTouchMode( isEditable() );
    }


    //////////////////////////////////////////////////////
    //  Getters
    /////////////////////////////////////////////////////

    public TextView getLabelTextView() {
        return labelTextView;
    }

    public int getEditTextInputType() {
        return editTextInputType;
    }
    
}
