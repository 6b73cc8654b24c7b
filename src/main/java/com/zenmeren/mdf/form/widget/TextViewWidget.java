/*
 * Shows a read-only label and a value text. The value comes from the column through the base
 * class, unless a static string has been set, in which case the static string is shown instead.
 * The singleLine setting is read only in createLayout: it puts the label and value side by side
 * and indents the value, instead of stacking them. Set it before the layout is built.
 */
package com.zenmeren.mdf.form.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.mdf.DatabaseColumn;

public class TextViewWidget extends BaseWidget {

	private TextView labelTextView;
	private TextView valueTextView;
	private String staticValue;

	private boolean singleLine = false;
	
	public TextViewWidget(DatabaseColumn column) {
		super(column);
	}
	
	public TextViewWidget(DatabaseColumn column, String label) {
		super(column, label);
	}
	
	/**
	 * Builds a widget with no column, using the base class's no-argument constructor. The
	 * displayed text comes entirely from the static value.
	 */
	public TextViewWidget(String value, String label) {
		setLabel(label);
		setStaticValue(value);
	}

	public TextView getValueTextView() {
		return valueTextView;
	}
	
	public TextView getLabelTextView() {
	    return labelTextView;
	}
	
	public String getStaticValue() {
		return staticValue;
	}

	public void setStaticValue(String staticValue) {
		this.staticValue = staticValue;
	}
	
	public boolean isSingleLine() {
		return singleLine;
	}

	/**
	 * Takes effect only in the next createLayout call; an existing layout is not rebuilt.
	 */
	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}

	@Override
	public View createLayout() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		if (singleLine) {
			layout.setOrientation(LinearLayout.HORIZONTAL);
		} else {
			layout.setOrientation(LinearLayout.VERTICAL);
		}

		labelTextView = new TextView(getContext());
		labelTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		labelTextView.setText(getLabel());
		layout.addView(labelTextView);

		ViewGroup.LayoutParams valueTextViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		valueTextView = new TextView(getContext());
		valueTextView.setLayoutParams(valueTextViewLayoutParams);
		layout.addView(valueTextView);
		
		if (singleLine) {
			// In the horizontal layout, a 10 dp left padding keeps the value from running into the
			// label.
			valueTextView.setPadding(DimensionUtils.getPixelsFromDPI(10), 0, 0, 0);
		}

		return layout;
	}

	@Override
	public void refreshUI() {
		super.refreshUI();

		valueTextView.setText(getStringValue());
	}

	public String getStringValue() {
		// Any non-null staticValue overrides the column value, both in refreshUI and for other
		// callers of this method.
		return (staticValue != null) ? staticValue : super.getStringValue();
	}

}
