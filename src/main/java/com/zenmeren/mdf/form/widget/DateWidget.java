package com.zenmeren.mdf.form.widget;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.mdf.DatabaseColumn;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Widget para mostrar un campo Fecha.
 * 
 * 
 */
public class DateWidget extends BaseWidget implements TextWatcher,
                                                        DatePickerDialog.OnDateSetListener {

    private SimpleDateFormat simpleDateFormat;
    
    private TextView labelTextView;
    private TextView dateText;
    private Button changeDateButton;
    private String staticValue;
    
    public DateWidget(DatabaseColumn aColumn) {
        super(aColumn);
        initDateFormat();
    }

    public DateWidget(DatabaseColumn aColumn, String aLabel) {
        super(aColumn, aLabel);
        initDateFormat();
    }

    /**
     * Este constructor sirve para crearse un cuadro como si fuese un Campo Calculado Fecha
     * @param aStaticValue
     * @param aLabel
     */
    public DateWidget(String aStaticValue, String aLabel) {
        // No column is set here, so the label must be non-null, because getLabel would otherwise
        // read the column.
        setLabel(aLabel);
        setStaticValue(aStaticValue);
        initDateFormat();
    }

    /**
     * Método común para inicializar el Formato de Fecha
     */
    private void initDateFormat() {
        
        // Este método debería utilizar la API de Locale
        simpleDateFormat = new SimpleDateFormat( "dd/MM/yyyy" );
    }
    
    
    public String getStaticValue() {
        return staticValue;
    }

    public void setStaticValue(String staticValue) {
        this.staticValue = staticValue;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public View createLayout() {
        
        // Layout de las cajas de edición
        LinearLayout editLayout = new LinearLayout( getContext() );
        editLayout.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        
        editLayout.setOrientation( LinearLayout.VERTICAL );
    
        // Contenido estático: descripción del campo
        labelTextView = new TextView( getContext() );
        labelTextView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        labelTextView.setText( getLabel() );
        
        // Añado el texto con la descripción del campo al Layout
        editLayout.addView( labelTextView );
        
        // Layout para el campo de fecha
        LinearLayout dateValueLayout = new LinearLayout( getContext() );
        dateValueLayout.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        dateValueLayout.setOrientation( LinearLayout.HORIZONTAL );
        
        // Valor del campo de tipo Fecha
        dateText = new TextView( getContext() );
        // Fixed width in pixels, independent of screen density.
        dateText.setLayoutParams( new ViewGroup.LayoutParams( 150, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        // Unlike DateTimeWidget, the current value is shown as soon as the layout is built.
        dateText.setText( formatValue( getDateValue() ) );
        dateValueLayout.addView( dateText );
        
        changeDateButton = new Button( getContext() );
        changeDateButton.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        changeDateButton.setText( "..." );
        changeDateButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        } );
        dateValueLayout.addView( changeDateButton );
        
        editLayout.addView( dateValueLayout );

        return editLayout;
    }

    public TextView getLabelTextView() {
        return labelTextView;
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        
        // Needs createLayout first, because the button and text view are created there.
        changeDateButton.setEnabled( isEditable() );
        dateText.setText( formatValue( getDateValue() ) );
    }
    
    private String formatValue( Date aValue ) {
        return (aValue == null) ? null : simpleDateFormat.format(aValue);
    }
    
    /**
     * Obtener el valor en formato String 
     */
    @Override
    public String getStringValue() {
        return (staticValue != null) ? staticValue : super.getStringValue();
    }    
	
	
	 /**
	  * 
	  * Seleccionar la fecha con un datePicker
	  * 
	  */
    private void openDatePicker() {
        
        // Cargar la fecha seleccionada actualmente, si es que hay alguna
        Date dateFromWidget = getDateValue();

        // No tenemos valor. Pongo la fecha actual (hoy)
        if ( dateFromWidget == null ) {
            // With no stored value, the picker opens on today.
            Date now = new Date();
            dateFromWidget = now;
        }
        
        // MES COMIENZA EN 0
        DatePickerDialog datePickerDlg = new DatePickerDialog( getContext(), this, dateFromWidget.getYear() + 1900, dateFromWidget.getMonth(), dateFromWidget.getDate() );
        
        // The dialog was given getYear plus 1900, because Date counts years from 1900. The month
        // is 0-based on both sides.
        datePickerDlg.show();
    }


    /**
     * El usuario ha seleccionado una fecha
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        
        // Obtener el valor
        Date dateFromWidget = getDateValue();

        // Si el valor del widget está vacío pongo la fecha de hoy
        if ( dateFromWidget == null ) {
            Date now = new Date();
            dateFromWidget = now;
        }
        
        // Converts back to Date's years-since-1900, and the month passes through 0-based. The time
        // of day of the old value, or of now, is kept.
        dateFromWidget.setDate( 1 );
        dateFromWidget.setYear( year-1900  );
        dateFromWidget.setMonth( monthOfYear );
        dateFromWidget.setDate( dayOfMonth );
        
        // A copy is stored, so the model does not share this instance. setValue also refreshes the
        // displayed text.
        setValue( new Date( dateFromWidget.getTime() ) );
    }

}
