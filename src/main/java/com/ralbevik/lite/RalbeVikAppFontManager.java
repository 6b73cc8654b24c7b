/*
 * Lazily created singleton that loads four custom typefaces from the application's assets once and
 * hands out the same Typeface objects afterwards. RalbeVikApplication.getInstance() must already
 * return the application before the first getInstance call.
 */
package com.ralbevik.lite;

import android.graphics.Typeface;

public class RalbeVikAppFontManager {

	private static RalbeVikAppFontManager _INSTANCE = null;
	
	private Typeface slAppDisplayTypeface = null;
	private Typeface slAppBerlinTypeface = null;
	private Typeface slAppEarthTypeface = null;
	private Typeface slHelveticaTypeface = null;
	
	/**
	 * All four fonts are read here, so the first getInstance call bears the asset loading cost,
	 * and later calls reuse the cached objects.
	 */
	private RalbeVikAppFontManager () {
		
		_INSTANCE = this;
		slAppDisplayTypeface = Typeface.createFromAsset(RalbeVikApplication.getInstance().getAssets(), "fonts/jd_lcd_rounded.ttf");
		slAppBerlinTypeface = Typeface.createFromAsset(RalbeVikApplication.getInstance().getAssets(), "fonts/BRLNSDB.TTF");
		slAppEarthTypeface = Typeface.createFromAsset(RalbeVikApplication.getInstance().getAssets(), "fonts/EARTH.TTF");
		slHelveticaTypeface = Typeface.createFromAsset(RalbeVikApplication.getInstance().getAssets(), "fonts/helvetica.TTF");
	}
	
	public static final RalbeVikAppFontManager getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new RalbeVikAppFontManager();
		}
		return _INSTANCE;
	}
	
	public Typeface getDisplayTypeface () {
		return slAppDisplayTypeface;
	}
	
	public Typeface getBerlinTypeface () {
		return slAppBerlinTypeface;
	}
	
	public Typeface getEarthTypeface () {
		return slAppEarthTypeface;
	}
	
	public Typeface getHelveticaTypeface () {
		return slHelveticaTypeface;
	}
	
}
