/*
 * Base class for the app's screens that adds shared lifecycle behavior. It restores and saves
 * state through overridable hooks, translates the title and refreshes the language for screens
 * that implement ILocaleUpdatable, and forwards session start and stop to the application. It also
 * tracks whether the screen is visible between onResume and onPause; that flag decides whether
 * error and info dialogs are shown. A single progress dialog is kept in one field, so showing a
 * new one replaces the old. Static helpers route new activities and dialogs through an enclosing
 * tab group when the activity sits inside one.
 */
package com.zenmeren.commons;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeren.commons.i18n.ILocaleUpdatable;

public abstract class BaseActivity extends ApplicationSessionActivity implements ITranslatable{

	/**
	 * At most one progress dialog is tracked, and each show method dismisses the previous one
	 * first.
	 */
	private ProgressDialog m_currentDialog;
	protected BaseApplication baseApplication;
	/**
	 * True only between onResume and onPause; error and info dialogs are skipped while it is
	 * false.
	 */
	protected boolean activityVisible;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseApplication = (BaseApplication) getApplication();
		// Saved values are restored before the title is translated and before postOnCreate runs,
		// so subclasses see their state already restored.
		if(savedInstanceState != null) setRestoredValuesFromBundle(savedInstanceState);
		if(this instanceof ILocaleUpdatable) {
			// The current title text is used as the lookup key for its translation.
			setTitle(baseApplication.getTranslatedResource(getTitle().toString()));	
		}
		postOnCreate(this);
		// Session callbacks go to the application-wide instance, not to this activity.
		setOnSessionStartedListener(new ApplicationSessionManager.SessionStartedListener() {
			
			@Override
			public void onSessionStarted() {
				BaseApplication.getCurrent().applicationStarted();
			}
		});
		setOnSessionStoppedListener(new ApplicationSessionManager.SessionStoppedListener() {
			
			@Override
			public void onSessionStopped() {
				BaseApplication.getCurrent().applicationStopped();
			}
		});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState(outState);
	}
	
	protected void setRestoredValuesFromBundle(Bundle savedInstanceState) {
		
	}
	
	protected void saveState(Bundle outState) {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		activityVisible = true;
		postOnResume(this);
		if(this instanceof ILocaleUpdatable) {
			((ILocaleUpdatable) this).refreshLanguage();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		activityVisible = false;
	}
	
	public static void postOnCreate(Activity activity) {
		
	}
	
	public static void postOnResume(Activity activity) {
		
	}
	
	public boolean isActivityVisible() {
		return activityVisible;
	}
	
	/* (non-Javadoc)
	 * @see com.zenmeren.commons.ITranslatable#getTranslatedResource(java.lang.String)
	 */
	public String getTranslatedResource(String resourceName) {
		return baseApplication.getTranslatedResource(resourceName);
	}
	
	/* (non-Javadoc)
	 * @see com.zenmeren.commons.ITranslatable#getTranslatedResource(int)
	 */
	public String getTranslatedResource(int resourceCode) {
		// Resolves the resource id to its string first and then uses that string as the
		// translation key.
		return baseApplication.getTranslatedResource(getString(resourceCode));
	}

	
	/**
	 * Inicia una nueva Activity comprobando si estamos dentro de un tabgroup o no
	 * @param currentActivity actividad actual
	 * @param childIntent actividad que va hijo que deberá estar dentro del tabgroup
	 */
	public static void startActivityInTabGroupIfPresent(Activity currentActivity, Intent childIntent) {
		BaseTabGroupActivity currentTabGroup = getTabGroupActivity(currentActivity);
		if(currentTabGroup != null) currentTabGroup.startChildActivity(childIntent);
		else currentActivity.startActivity(childIntent);
	}
	
	/**
	 * Devuelve la activity a pasar a onPrepareDialog (la actual o si estamos en tabgroup la padre
	 */
	public static Activity getActivityForDialog(Activity current) {
		BaseTabGroupActivity currentTabGroup = getTabGroupActivity(current);
		if(currentTabGroup != null) return currentTabGroup;
		else return current;
	}
	
	public static BaseTabGroupActivity getTabGroupActivity(Activity current) {
		// If a direct parent exists, the parent is the one tested for being a tab group; otherwise
		// the activity itself is tested.
		if(current.getParent() != null) {
			current = current.getParent();
			getTabGroupActivity(current);
		}
		return current instanceof BaseTabGroupActivity ? (BaseTabGroupActivity) current : null;
	}
	
	protected void showErrorMessage(String errorMessage) {
		if(isActivityVisible()) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(getTranslatedResource(R.string.error));
			dialog.setMessage(errorMessage);
			dialog.setPositiveButton(getTranslatedResource(R.string.ok), null);
			dialog.show();
		}
	}
	
	protected void showInfoMessage(String infoMessage) {
		if(isActivityVisible()) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(getTranslatedResource(R.string.info));
			dialog.setMessage(infoMessage);
			dialog.setPositiveButton(getTranslatedResource(R.string.ok), null);
			dialog.show();
		}
	}
	
	protected void showProgressDialog(String message) {
		showProgressDialog(message, true);
	}
	
	protected void showProgressDialog(String message, boolean cancelable) {
		if(m_currentDialog != null) {
			hideProgressDialog();
		}
		// Shows an indeterminate spinner with an empty title.
		m_currentDialog = ProgressDialog.show(this, "", message, true);
		m_currentDialog.setCancelable(cancelable);
	}
	
	protected void showProgressDialog(String message, float progress) {
		if(m_currentDialog != null) {
			hideProgressDialog();
		}
		m_currentDialog = ProgressDialog.show(this, "", message, false);
		m_currentDialog.setCancelable(true);
		m_currentDialog.setMax(100);
		// Progress is a fraction from 0 to 1, scaled to the dialog's maximum of 100; for example,
		// 0.375 rounds to 38.
		m_currentDialog.setProgress(Math.round(progress * 100));
	}
	
	protected void changeProgressDialogProgress(String message, float progress) {
		if(m_currentDialog == null) {
			// Creates a determinate dialog if none is showing; otherwise it only updates the
			// message and position of the existing dialog.
			showProgressDialog(message, progress);
		} else {
			m_currentDialog.setMessage(message);
			m_currentDialog.setProgress(Math.round(progress * 100));
		}
	}
	
	protected void hideProgressDialog() {
		if(m_currentDialog != null) {
			try {
				m_currentDialog.dismiss();
			} catch (Exception e) {}
			m_currentDialog = null;
		}
	}

}
