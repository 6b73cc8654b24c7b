/*
 * Lifts the summary's line cap each time the row view is bound, after the standard binding has
 * filled in the text.
 */
package com.ralbevik.lite.util;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Checkbox preference whose summary is shown whole instead of being cut after a few lines.
 */
public class LongSummaryCheckboxPreference extends CheckBoxPreference {

	public LongSummaryCheckboxPreference(Context context) {
		super(context);
	}

	public LongSummaryCheckboxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// android.R.id.summary is the platform id of the summary TextView; a layout without it is
		// left unchanged.
		TextView summary = (TextView) view.findViewById(android.R.id.summary);
		if (summary != null) {
			// Integer.MAX_VALUE acts as no line limit.
			summary.setMaxLines(Integer.MAX_VALUE);
		}
	}
}
