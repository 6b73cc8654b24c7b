/*
 * An EditText that applies the shared Helvetica typeface from the app font manager in each of its
 * three constructors, whether it is built in code or inflated from layout XML.
 */
package com.ralbevik.lite.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralbevik.lite.RalbeVikAppFontManager;

/**
 * Generic EditText class to add default application font.
 */
public class RalbevikEditText extends EditText 
{
	Typeface m_tfFont;
	
	public RalbevikEditText(Context context) 
	{ 
		super(context); 
		init();
	}
	
  public RalbevikEditText(Context context, AttributeSet attrs) 
  {
  	super(context, attrs);
  	init();
  }

	public RalbevikEditText(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * Called after super() in every constructor, so the typeface set here replaces any one applied
	 * from XML attributes or the style.
	 */
	private void init() 
	{
		m_tfFont = RalbeVikAppFontManager.getInstance().getHelveticaTypeface();
		setTypeface(m_tfFont);
	}
}
