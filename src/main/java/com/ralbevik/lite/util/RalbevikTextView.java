package com.ralbevik.lite.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralbevik.lite.RalbeVikAppFontManager;

import java.lang.reflect.Method;

/**
 * Generic TextView class to add default application font.
 */
public class RalbevikTextView extends TextView 
{
	Typeface m_tfFont;
	
	public RalbevikTextView(Context context) 
	{ 
		super(context); 
		init();
	}
	
	public RalbevikTextView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init();
	}

	public RalbevikTextView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() 
	{
		m_tfFont = RalbeVikAppFontManager.getInstance().getHelveticaTypeface();
		setTypeface(m_tfFont);
	}
	
	/**
	 * <p>
	 * Makes this RalbevikTextView text selectable if possible.
	 * </p>
	 * <p>
	 * <b>NOTE:</b>
	 * If the TextView does not expose setTextIsSelectable, nothing is done and no exception is thrown.
	 * </p>
	 * 
	 * @param value Whether the text should be selectable
	 */
	public void makeRalbevikTextViewSelectable(boolean value) 
	{
		// Looked up by reflection, so this runs even where TextView has no setTextIsSelectable; in
		// that case nothing happens.
		final Method setTextIsSelectable = findTextViewSelectableMethod(this);
		if (setTextIsSelectable != null) {
			try {
				// Any invocation failure is printed and swallowed, so this method never throws.
				setTextIsSelectable.invoke(this, value);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Looks up the setTextIsSelectable method through reflection.
	 * 
	 * @param tv A RalbevikTextView whose class is inspected
	 * @return The setTextIsSelectable method if found, null otherwise.
	 */
	public Method findTextViewSelectableMethod(RalbevikTextView tv) 
	{
		// getMethods includes public methods inherited from TextView. The first name match is
		// taken without checking parameter types.
		final Method methods[] = tv.getClass().getMethods();
		Method setTextIsSelectable = null;
		for (Method m : methods) 
		{
			if (m.getName().equals("setTextIsSelectable")) 
			{
				setTextIsSelectable = m;
				break;
			}
		}
		return setTextIsSelectable;
	} 
}
