/*
 * Shows a label above a button whose text is the description of the currently selected option.
 * Tapping the button opens a single-choice dialog that lists the rows of an options table by their
 * description column. Picking a row stores that row's value column as the widget's value.
 * getOptionValues loads the option rows on first use and caches them. openOptionsDialog and
 * refreshUI both read that cache: the dialog indexes into it, and refreshUI looks up the stored
 * value in it to find the description to show. createLayout must run before refreshUI, because
 * refreshUI uses the button that createLayout builds.
 */
package com.zenmeren.mdf.form.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class MDFChoiceWidget extends BaseWidget {
	
	private TextView labelTextView;
	private Button choiceValueButton;
	
	// Values to display in the dialog
	private BaseTable optionsTable;
	private DatabaseColumn optionsColumnValue;
	private DatabaseColumn optionsColumnDescription;
	/**
	 * Only consulted when optionsCriteria is null. If true, the rows are loaded through a Criteria
	 * ordered by the description column; if false, findAllObjects is used with no explicit order.
	 */
	private boolean sortByDescription = true;
	/**
	 * When set, this criteria replaces the default sorted query completely. It only matters if it
	 * is set before the options are first loaded.
	 */
	private Criteria optionsCriteria;
	
	/**
	 * Filled on first use and never reset. Changing optionsCriteria or the table
	 * afterwards does not change the options shown.
	 */
	private ArrayList<BaseTableObject> optionValues;
	
	/**
	 * valueColumn is the widget's own column, which receives the chosen value. The other columns
	 * say which field of an option row is stored and which field is shown.
	 */
	public MDFChoiceWidget(DatabaseColumn valueColumn, BaseTable optionsTable,
			DatabaseColumn optionsColumnValue,
			DatabaseColumn optionsColumnDescription,
			String label) {
		super(valueColumn);
		
		this.optionsTable = optionsTable;
		this.optionsColumnValue = optionsColumnValue;
		this.optionsColumnDescription = optionsColumnDescription;
		
		setLabel(label);
	}
	
	public Criteria getOptionsCriteria() {
		return optionsCriteria;
	}

	/**
	 * Has no effect on the options once getOptionValues has filled the cache.
	 */
	public void setOptionsCriteria(Criteria optionsCriteria) {
		this.optionsCriteria = optionsCriteria;
	}
	
	public TextView getLabelTextView() {
		return labelTextView;
	}

	@Override
	public View createLayout() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		
		labelTextView = new TextView(getContext());
		labelTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		labelTextView.setText(getLabel());
		layout.addView(labelTextView);
		
		choiceValueButton = new Button(getContext());
		choiceValueButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		choiceValueButton.setText("");
		choiceValueButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				openOptionsDialog();
			}
		});
		layout.addView(choiceValueButton);
		
		return layout;
	}
	
	protected void openOptionsDialog() {
		
		// This is the cached list itself, and optionsStr is built in the same order. The index the
		// dialog reports therefore picks the matching row in the click handler.
		final ArrayList<BaseTableObject> values = getOptionValues();
		
		String[] optionsStr = new String[values.size()];
		for(int i = 0; i < values.size(); i++) {
			BaseTableObject object = values.get(i);
			
			optionsStr[i] = object.getValue(optionsColumnDescription).toString();
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(getLabel());
		// A checked index of -1 means no item starts selected. One tap dismisses the dialog and
		// applies the choice at once, with no confirm button.
		builder.setSingleChoiceItems(optionsStr, -1, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int item) {
				dialog.dismiss();
				
				BaseTableObject object = values.get(item);
				
				changeValue(object);
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Stores the option row's value column, not its description. refreshUI maps the value back to
	 * the description later.
	 */
	private void changeValue(BaseTableObject object) {
		setValue(object.getValue(optionsColumnValue));
	}
	
	/**
	 * Compares by toString, so a stored Integer 3 matches an option value of Long 3 or "3". Rows
	 * whose value is null are skipped. The first match wins, and null is returned when nothing
	 * matches.
	 */
	private BaseTableObject findOptionByValue(Object value) {
		for (BaseTableObject candidate : getOptionValues()) {
			Object candidateValue = candidate.getValue(optionsColumnValue);
			if (candidateValue != null && value.toString().equals(candidateValue.toString())) {
				return candidate;
			}
		}
		return null;
	}
	
	private ArrayList<BaseTableObject> getOptionValues() {
		// Loads at most once per widget. Three cases are possible: the caller's criteria, a
		// criteria ordered by description, or every row unordered.
		if (optionValues == null) {
			if (optionsCriteria != null) {
				optionValues = optionsTable.findObjectsWithCriteria(optionsCriteria);
			} else {
				if (sortByDescription) {
					Criteria criteria = new Criteria(optionsTable);
					criteria.addOrderBy(optionsColumnDescription, true);
					optionValues = optionsTable.findObjectsWithCriteria(criteria);
				} else {
					optionValues = optionsTable.findAllObjects();
				}
			}
		}
		
		return optionValues;
	}
	
	@Override
	public void refreshUI() {
		super.refreshUI();

		// Disabling the button when the widget is not editable is what keeps the dialog from
		// opening.
		choiceValueButton.setEnabled(isEditable());
		
		Object value = getValue();
		if (value == null) {
			choiceValueButton.setText("");
		} else {
			// The stored value is matched against optionsColumnValue of the option rows.
			BaseTableObject object = findOptionByValue(value);
			// A stored value with no matching option row shows as blank, the same as a null value.
			choiceValueButton.setText(object == null ? "" : object.getStringValue(optionsColumnDescription));
		}
	}
}
