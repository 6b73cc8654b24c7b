package com.zenmeren.mdf.form.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenmeren.mdf.DatabaseColumn;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Widget para mostrar un campo Fecha y Hora.
 * 
 */
public class DateTimeWidget extends BaseWidget implements TextWatcher,
                                                        TimePickerDialog.OnTimeSetListener,
                                                        DatePickerDialog.OnDateSetListener {

    private SimpleDateFormat simpleDateFormat;
    
    private TextView labelTextView;
    private TextView dateText;
    private Button changeDateButton;
    private String staticValue;

    // Fecha elegida en el selector de fecha, pendiente de completar con la hora
    private Date pickedDate;
    
    public DateTimeWidget(DatabaseColumn aColumn) {
        super(aColumn);
        initDateFormat();
    }

    public DateTimeWidget(DatabaseColumn aColumn, String aLabel) {
        super(aColumn, aLabel);
        initDateFormat();
    }

    /**
     * Este constructor sirve para crearse un cuadro como si fuese un Campo Calculado Fecha
     * @param aStaticValue
     * @param aLabel
     */
    public DateTimeWidget(String aStaticValue, String aLabel) {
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
        simpleDateFormat = new SimpleDateFormat( "dd/MM/yyyy HH:mm" );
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
        LinearLayout ll = new LinearLayout( getContext() );
        ll.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        
        ll.setOrientation( LinearLayout.VERTICAL );
    
        // Contenido estático: descripción del campo
        labelTextView = new TextView( getContext() );
        labelTextView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        labelTextView.setText( getLabel() );
        
        // Añado el texto con la descripción del campo al Layout
        ll.addView( labelTextView );
        
        // Layout para el campo de fecha
        LinearLayout dateValueLayout = new LinearLayout( getContext() );
        dateValueLayout.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        dateValueLayout.setOrientation( LinearLayout.HORIZONTAL );
        
        // Valor del campo de tipo Fecha
        dateText = new TextView( getContext() );
        // Fixed width in pixels, independent of screen density.
        dateText.setLayoutParams( new ViewGroup.LayoutParams( 200, ViewGroup.LayoutParams.WRAP_CONTENT ) );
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
        
        ll.addView( dateValueLayout );

        return ll;
    }

    public TextView getLabelTextView() {
        return labelTextView;
    }

    @Override
    public void refreshUI() {
        // Requires createLayout to have run first, because the button and text view are created
        // there. The value text is filled only here, not in createLayout.
        super.refreshUI();
        
        changeDateButton.setEnabled( isEditable() );
        // formatValue maps a null date to null, which leaves the text view empty.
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
        
        // With no stored value, the picker opens on the current day. Date.getYear counts from
        // 1900, so 1900 is added for the dialog. Months are 0-based in both Date and the dialog.
        Date dateFromWidget = getDateValue();

        // No tenemos valor. Pongo la fecha actual (hoy)
        if ( dateFromWidget == null ) {
            Date now = new Date();
            dateFromWidget = now;
        }
        
        // MES COMIENZA EN 0
        DatePickerDialog datePickerDlg = new DatePickerDialog( getContext(), this, dateFromWidget.getYear() + 1900, dateFromWidget.getMonth(), dateFromWidget.getDate() );
        
        datePickerDlg.show();
    }


    /**
     * El usuario ha seleccionado una fecha
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        
        Date dateFromWidget = getDateValue();

        // No tenemos valor. Pongo la fecha actual (hoy)
        if ( dateFromWidget == null ) {
            Date now = new Date();
            dateFromWidget = now;
        }
        
        // Converts back to Date's years-since-1900. The month passes through 0-based as the dialog
        // reports it.
        dateFromWidget.setDate( 1 );
        dateFromWidget.setYear( year-1900  );
        dateFromWidget.setMonth( monthOfYear );
        dateFromWidget.setDate( dayOfMonth );
        // Kept until onTimeSet so the chosen day survives the second dialog. The stored value is
        // not written yet.
        pickedDate = dateFromWidget;
        
        //Abro el selector de hora
        openTimePicker();

    }

    /**
     * Seleccionar la hora con un timePicker
     */
    private void openTimePicker() {
        
        // The time dialog starts from the stored value's time, or from the current time when there
        // is none.
        Date dateFromWidget = getDateValue();

        // No tenemos valor. Pongo la fecha actual (hoy)
        if ( dateFromWidget == null ) {
            Date now = new Date();
            dateFromWidget = now;
        }
        
        // false selects the 12-hour picker view.
        TimePickerDialog timePickerDlg = new TimePickerDialog( getContext(), this, dateFromWidget.getHours(), dateFromWidget.getMinutes(), false );
        timePickerDlg.show();
    }

    
	@Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

	    // Partir de la fecha elegida en el selector de fecha, si la hay
	    Date dateFromWidget = ( pickedDate != null ) ? pickedDate : getDateValue();
	    // Cleared at once, so a later time change without a new date starts from the stored value
	    // again.
	    pickedDate = null;
	    
	    // No tenemos valor. Pongo la fecha actual (hoy)
        if ( dateFromWidget == null ) {
            Date now = new Date();
            dateFromWidget = now;
        }
        
        // Seconds and milliseconds of the base date are kept as they were.
        dateFromWidget.setHours( hourOfDay );
        dateFromWidget.setMinutes( minute );
        
        // A copy is stored, so the model never holds the instance that pickedDate pointed to.
        setValue( new Date( dateFromWidget.getTime() ) );
        
    }

}
