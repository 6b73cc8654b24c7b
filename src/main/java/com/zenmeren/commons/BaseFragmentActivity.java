/*
 * Base activity that forwards session start and stop to the application object, saves and restores
 * state through overridable hooks, and translates its title and texts through BaseApplication.
 * onCreate keeps the application, restores any saved Bundle, translates the title for locale-aware
 * subclasses, runs the post-create hook and registers the session listeners. onResume and onPause
 * keep a visibility flag that decides whether message dialogs are shown. Static helpers send new
 * activities and dialogs to an enclosing BaseTabGroupActivity when there is one. One progress
 * dialog is held at a time and is replaced, updated or dismissed through the progress methods.
 */
package com.zenmeren.commons;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeren.commons.i18n.ILocaleUpdatable;

/**
 * Clase base para llevar:
 *
 * - Control de la aplicación arrancada.
 */
public abstract class BaseFragmentActivity extends ApplicationSessionFragmentActivity implements ITranslatable {

	/**
	 * The one progress dialog this activity shows, or null when none is showing; each show method
	 * dismisses the previous one first.
	 */
	private ProgressDialog currentDialog;

	/**
	 * True from onResume until onPause; the error and info dialogs are only built while it is
	 * true.
	 */
	protected boolean activityVisible;

    protected BaseApplication baseApplication;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The cast requires the application class to extend BaseApplication; otherwise a
        // ClassCastException is thrown here.
        baseApplication = (BaseApplication) getApplication();

		// Only runs when the activity is recreated, so subclasses get their saved values back
		// before the title and hooks run.
		if (savedInstanceState != null) {
			setRestoredValuesFromBundle(savedInstanceState);
		}

        // For locale-aware subclasses the current title text is used as a resource name and
        // replaced with its translation.
        if (this instanceof ILocaleUpdatable){
            setTitle(baseApplication.getTranslatedResource(getTitle().toString()));
        }

		postOnCreate(this);

		// Session start and stop are forwarded to the current BaseApplication instance.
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
		// Runs after the superclass so subclass values go into the Bundle that
		// setRestoredValuesFromBundle later receives.
		saveState(outState);
	}

	/**
	 * Metodo que permite sobrecargar el recuperar los valores de mantenidos desde el savedInstancestate.
	 */
	protected void setRestoredValuesFromBundle(Bundle savedInstanceState) {
	}

	/**
	 * Añade opcionalmente al Bundle las variables que interese mantener.
	 */
	protected void saveState(Bundle outState) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		this.activityVisible = true;
		postOnResume(this);
		// Applied again on every resume so a language change made while paused shows once the
		// activity returns.
		if (this instanceof ILocaleUpdatable){
			((ILocaleUpdatable)this).refreshLanguage();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.activityVisible = false;
	}

	/**
	 * Metodo utilizado para realizar algún tipo de acción, después de OnCreate.
	 */
	public static void postOnCreate(Activity activity) {

	}

	/**
	 * Metodo utilizado para realizar algún tipo de acción, después de OnResume.
	 */
	public static void postOnResume(Activity activity) {

	}


	public boolean isActivityVisible() {
		return activityVisible;
	}

	@Override
    public String getTranslatedResource(String resourceName) {
		return this.baseApplication.getTranslatedResource(resourceName);
	}

    @Override
    public String getTranslatedResource(int resourceCode) {
        // The id is first resolved to its string with getString, and that text is the key passed
        // to the application for translation.
        return this.baseApplication.getTranslatedResource(getString(resourceCode));
	}

    /**
     * Inside a tab group the child is started through the group so it stays within its tabs;
     * otherwise a normal startActivity is used.
     */
    public static void startActivityInTabGroupIfPresent(Activity currentActivity, Intent childIntent) {
        final BaseTabGroupActivity parentActivity = getTabGroupActivity(currentActivity);
        if (parentActivity != null)
            parentActivity.startChildActivity(childIntent);
        else
            currentActivity.startActivity(childIntent);
    }

    /**
     * Dialogs are built on the tab group parent when one exists, else on the given activity.
     */
    public static Activity getActivityForDialog(Activity current) {
        final BaseTabGroupActivity parentActivity = getTabGroupActivity(current);

        if (parentActivity != null)
            return parentActivity;
        else
            return current;
    }

    /**
     * Returns the immediate parent if it is a BaseTabGroupActivity; with no parent, returns
     * current itself if it is one; otherwise null. Example: a child whose parent is a plain
     * Activity yields null.
     */
    public static BaseTabGroupActivity getTabGroupActivity(Activity current) {
        BaseTabGroupActivity activity = null;

        // Solo se comprueba el padre inmediato; el resultado de la llamada recursiva no se usa
        if (current.getParent() != null) {
            current = current.getParent();
            getTabGroupActivity(current);
        }
        if (current instanceof BaseTabGroupActivity) {
            activity = (BaseTabGroupActivity) current;
        }
        return activity;
    }

	protected void showErrorMessage(String message) {
		// Skipped while paused, so a message that arrives then is not shown.
		if (isActivityVisible()) {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(getTranslatedResource(R.string.error));
			dialog.setMessage(message);
			dialog.setPositiveButton(getTranslatedResource(R.string.ok), null);
			dialog.show();
		}
	}

    protected void showInfoMessage(String message) {
        if (isActivityVisible()) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getTranslatedResource(R.string.info));
            dialog.setMessage(message);
            dialog.setPositiveButton(getTranslatedResource(R.string.ok), null);
            dialog.show();
        }
    }

    protected void showProgressDialog(String msg) {
        if (currentDialog != null) {
            hideProgressDialog();
        }
        // Indeterminate spinner with an empty title; cancelable so the user can dismiss it with
        // back.
        currentDialog = ProgressDialog.show(this, "", msg, true);
        currentDialog.setCancelable(true);
    }

    protected void showProgressDialog(String msg, float progress) {
        if (currentDialog != null) {
            hideProgressDialog();
        }
        // Determinate bar on a 0 to 100 scale; progress is a fraction, so 0.375 becomes
        // Math.round(37.5) = 38.
        currentDialog = ProgressDialog.show(this, "", msg, false);
        currentDialog.setCancelable(true);
        currentDialog.setMax(100);
        currentDialog.setProgress(Math.round(progress * 100));
    }

    /**
     * Creates a determinate dialog if none exists; otherwise updates message and progress in place
     * with the same fraction-to-percent scaling.
     */
    protected void changeProgressDialogProgress(String msg, float progress) {
        if (currentDialog == null) {
            showProgressDialog(msg, progress);
        } else {
            currentDialog.setMessage(msg);
            currentDialog.setProgress(Math.round(progress * 100));
        }
    }

    /**
     * The field is cleared even when dismiss throws, so the next show starts with no dialog.
     */
    protected void hideProgressDialog() {
        if (currentDialog != null) {
            try {
                currentDialog.dismiss();
            } catch (Exception e) {
            }
            currentDialog = null;
        }
    }
}
