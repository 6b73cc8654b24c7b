/*
 * A lazily created single instance reads each setting from the user that LoginUtils returns at
 * call time, and falls back to defaults from the database when there is no user or no value. Each
 * saver changes one field of that user, saves it and only then notifies the registered listener,
 * so the listener reads the new value back. With no user logged in, getters return defaults and
 * savers do nothing. Colour defaults are looked up again on every call through the colour-type
 * table and the colour/type link table.
 */
package com.ralbevik.lite.util;

import com.ralbevik.lite.IOnPreferencesChangeListener;
import com.ralbevik.lite.model.ColorEntity;
import com.ralbevik.lite.model.ColorEntityColorEntityTypeTable;
import com.ralbevik.lite.model.ColorEntityTable;
import com.ralbevik.lite.model.ColorEntityType;
import com.ralbevik.lite.model.ColorEntityTypeTable;
import com.ralbevik.lite.model.User;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * The reader's viewer settings (colours, text size, brightness), kept in the current user's row so
 * that they travel with the user's next update. A colour the user never chose is its type's
 * default colour; for a type that gives none it comes from the type's palette, the text and title
 * ones being the palette colours that stand out most from the default background.
 */
public class UserViewerSettingsPreferences {

	private static UserViewerSettingsPreferences INSTANCE;

	/**
	 * Only one listener is held; registering another replaces it.
	 */
	private IOnPreferencesChangeListener m_listener;

	public static UserViewerSettingsPreferences getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new UserViewerSettingsPreferences();
		}
		return INSTANCE;
	}

	public void setOnPreferencesChangeListener(IOnPreferencesChangeListener listener) {
		m_listener = listener;
	}

	// Getters

	public ColorEntity getPreferenceBackgroundColor() {
		User user = LoginUtils.getCurrentUser();
		ColorEntity color = user != null ? user.getBackgroundColor() : null;
		// The background has no contrast step: it is the type's default or the first colour of its
		// palette.
		return color != null ? color : getDefaultColor(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWBG);
	}

	public ColorEntity getPreferenceTitleColor() {
		User user = LoginUtils.getCurrentUser();
		ColorEntity color = user != null ? user.getTitleColor() : null;
		color = color != null ? color : getTypeDefaultColor(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTITLE);
		// Contrast is measured against the default background, not against a background the user
		// chose.
		return color != null ? color : getContrastingColor(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTITLE, getDefaultColor(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWBG));
	}

	public ColorEntity getPreferenceFontColor() {
		User user = LoginUtils.getCurrentUser();
		ColorEntity color = user != null ? user.getFontColor() : null;
		color = color != null ? color : getTypeDefaultColor(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTXT);
		return color != null ? color : getContrastingColor(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTXT, getDefaultColor(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWBG));
	}

	public ColorEntity getPreferenceUnderlineColor() {
		User user = LoginUtils.getCurrentUser();
		ColorEntity color = user != null ? user.getUnderlineColor() : null;
		return color != null ? color : getDefaultColor(ColorEntityTypeTable.COLOR_ENTITY_TYPE_UNDERLINE);
	}

	/**
	 * Delta over the viewer's base text size; 0 when never set.
	 */
	public int getPreferenceTextSize() {
		User user = LoginUtils.getCurrentUser();
		return user != null && user.getTextSize() != null ? user.getTextSize() : 0;
	}

	/**
	 * Integer.MIN_VALUE when none is stored: the viewer then uses the system brightness.
	 */
	public int getPreferenceBrightnessLevel() {
		User user = LoginUtils.getCurrentUser();
		return user != null && user.getBrightness() != null ? user.getBrightness() : Integer.MIN_VALUE;
	}

	// Savers: each one saves the user and tells the listener

	public void savePreferenceBackgroundColor(ColorEntity color) {
		User user = LoginUtils.getCurrentUser();
		if (user != null) {
			user.setBackgroundColor(color);
			saveUser(user);
		}
	}

	public void savePreferenceTitleColor(ColorEntity color) {
		User user = LoginUtils.getCurrentUser();
		if (user != null) {
			user.setTitleColor(color);
			saveUser(user);
		}
	}

	public void savePreferenceFontColor(ColorEntity color) {
		User user = LoginUtils.getCurrentUser();
		if (user != null) {
			user.setFontColor(color);
			saveUser(user);
		}
	}

	public void savePreferenceUnderlineColor(ColorEntity color) {
		User user = LoginUtils.getCurrentUser();
		if (user != null) {
			user.setUnderlineColor(color);
			saveUser(user);
		}
	}

	public void savePreferenceTextSize(int size) {
		User user = LoginUtils.getCurrentUser();
		if (user != null) {
			user.setTextSize(size);
			saveUser(user);
		}
	}

	public void savePreferenceBrightnessLevel(int level) {
		User user = LoginUtils.getCurrentUser();
		if (user != null) {
			user.setBrightness(level);
			saveUser(user);
		}
	}

	private void saveUser(User user) {
		user.save();
		if (m_listener != null) {
			m_listener.onPreferenceChanged();
		}
	}

	// Defaults

	/**
	 * The type's default colour; for a type that gives none, the first of its palette.
	 */
	private ColorEntity getDefaultColor(Long idColorType) {
		ColorEntity color = getTypeDefaultColor(idColorType);
		if (color != null) {
			return color;
		}
		ArrayList<ColorEntity> palette = getPalette(idColorType);
		// Palette order is whatever the query returns, and an empty palette gives null.
		return palette.isEmpty() ? null : palette.get(0);
	}

	/**
	 * The default colour that the type gives, or null.
	 */
	private ColorEntity getTypeDefaultColor(Long idColorType) {
		ColorEntityType type = (ColorEntityType) ColorEntityTypeTable.getCurrent().findOneByPk(idColorType);
		return type != null ? type.getDefaultColorEntity() : null;
	}

	/**
	 * The colour of the type's palette whose brightness is farthest from the background's, so it
	 * never equals the background.
	 */
	private ColorEntity getContrastingColor(Long idColorType, ColorEntity background) {
		ArrayList<ColorEntity> palette = getPalette(idColorType);
		// Without a background the first palette colour is kept.
		ColorEntity result = palette.isEmpty() ? null : palette.get(0);
		if (background != null) {
			int backgroundLuminance = luminance(background);
			// Starting below zero lets the first colour win even at distance 0, and a later colour
			// replaces it only when it is strictly farther, so ties keep the earlier one.
			int bestDistance = -1;
			for (ColorEntity color : palette) {
				// Example: on a white background (luminance 255), black (0) scores 255 and a grey
				// of 128 scores 127, so black is chosen.
				int distance = Math.abs(luminance(color) - backgroundLuminance);
				if (distance > bestDistance) {
					bestDistance = distance;
					result = color;
				}
			}
		}
		return result;
	}

	private static int luminance(ColorEntity color) {
		int c = color.getColorAsAndroidColor(0);
		// The common luma weights of 299, 587 and 114 per thousand give a value from 0 to 255; for
		// example pure red gives 299*255/1000 = 76.
		return (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000;
	}

	/**
	 * The colours linked to a colour type, as the viewer's colour lists show them.
	 */
	private ArrayList<ColorEntity> getPalette(Long idColorType) {
		ColorEntityTable ceTable = ColorEntityTable.getCurrent();
		Criteria criteria = new Criteria(ceTable);
		// The inner join through the colour/type link keeps only colours linked to the requested
		// type.
		criteria.addInnerJoin(ceTable.getColorEntityColorEntityTypesRelationship());
		criteria.addWhereEquals(ColorEntityColorEntityTypeTable.getCurrent().columnColorEntityTypeId, idColorType);
		return ceTable.findWithCriteria(criteria);
	}
}
