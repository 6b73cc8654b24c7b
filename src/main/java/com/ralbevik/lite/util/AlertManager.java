/*
 * Builds and shows Android alert dialogs for error and info messages, each with one button whose
 * label comes from I18nUtils translated resources. Every method first checks the message with
 * StringUtils.isEmpty and shows nothing (or returns null) when it is reported empty, so callers
 * need no guard of their own. The variants differ only in icon, title and what the single button
 * does: just dismiss, finish an activity, exit the application, open the subscription screen, or
 * run a caller-supplied listener. All but the subscription variant call setCancelable(false), so
 * the button is the only way to close those dialogs.
 */
package com.ralbevik.lite.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;

public class AlertManager {

	// ---------------------------------------------------------------
	//    Métodos de visualización de ventanas con mensajes.
	// ---------------------------------------------------------------
	
	public static void showErrorDialog(Context context, String errorMessage) {
		// An empty message shows no dialog; the null listener means the button only dismisses the
		// dialog.
		if (!StringUtils.isEmpty(errorMessage)) {
			new AlertDialog.Builder(context)
	    	.setIcon(android.R.drawable.ic_dialog_alert)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), null)
	    	.setCancelable(false)
	    	.show();
		}
	}

	/**
	 * The title is not checked, so only the message decides whether a dialog appears.
	 */
	public static void showErrorDialogWithTitle(Context context, String errorTitle, String errorMessage) {
		if (!StringUtils.isEmpty(errorMessage)) {
			new AlertDialog.Builder(context)
	    	.setIcon(android.R.drawable.ic_dialog_alert)
	    	.setTitle(errorTitle)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), null)
	    	.setCancelable(false)
	    	.show();
		}
	}
	
	/**
	 * iconId is used as a drawable resource id in place of the standard alert icon.
	 */
	public static void showErrorDialogWithCustomIcon(Context context, int iconId, String errorMessage) {
		if (!StringUtils.isEmpty(errorMessage)) {
			new AlertDialog.Builder(context)
	    	.setIcon(iconId)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), null)
	    	.setCancelable(false)
	    	.show();
		}
	}

	public static void showErrorDialogWithTitleAndCustomIcon(Context context, int iconId, String errorTitle, String errorMessage) {
		if (!StringUtils.isEmpty(errorMessage)) {
			new AlertDialog.Builder(context)
	    	.setIcon(iconId)
	    	.setTitle(errorTitle)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), null)
	    	.setCancelable(false)
	    	.show();
		}
	}
	
	/**
	 * The activity is both the dialog's context and the one finished by the button, so pressing it
	 * ends the screen that showed the error.
	 */
	public static void showErrorDialogWithActivityToFinish(final Activity activity, String errorMessage) {
		if (!StringUtils.isEmpty(errorMessage)) {
			new AlertDialog.Builder(activity)
	    	.setIcon(android.R.drawable.ic_dialog_alert)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					activity.finish();
				}
			})
	    	.setCancelable(false)
	    	.show();
		}
	}
	
	/**
	 * Same as the activity variant, but the only button leaves the whole application through
	 * RalbeVikApplication.exitApplicationFromActivity.
	 */
	public static void showErrorDialogWithApplicationToFinish(final Activity activity, String errorMessage) {
		if (!StringUtils.isEmpty(errorMessage)) {
			new AlertDialog.Builder(activity)
	    	.setIcon(android.R.drawable.ic_dialog_alert)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					RalbeVikApplication.getInstance().exitApplicationFromActivity(activity);
				}
			})
	    	.setCancelable(false)
	    	.show();
		}
	}
	
	/**
	 * Unlike the other error dialogs this one stays cancelable, so back or an outside tap
	 * dismisses it without opening the subscription screen; only the button starts
	 * SuscriptionMainActivity.
	 */
	public static void showErrorDialogBecauseSubscriptionIssue(final Context context, String errorMessage) {
		if (!StringUtils.isEmpty(errorMessage)) {
			new AlertDialog.Builder(context)
	    	.setIcon(android.R.drawable.ic_dialog_alert)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(context, SuscriptionMainActivity.class);
					// With FLAG_ACTIVITY_CLEAR_TOP, if SuscriptionMainActivity is already in the
					// task, the activities above it are closed rather than another copy being
					// stacked on top.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}
			})
	    	.show();
		}
	}
	
	/**
	 * The caller's listener runs when the button is pressed, and the dialog is still dismissed by
	 * the framework afterwards.
	 */
	public static void showErrorDialogWithCustomListener(Context context, String errorMessage, DialogInterface.OnClickListener listener) {
		if (!StringUtils.isEmpty(errorMessage)) {
			new AlertDialog.Builder(context)
	    	.setIcon(android.R.drawable.ic_dialog_alert)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), listener)
	    	.setCancelable(false)
	    	.show();
		}
	}	
	
	/**
	 * Builds the same dialog as showErrorDialogWithCustomListener but returns it unshown, so the
	 * caller decides when to call show(); an empty message gives null, which the caller must
	 * check.
	 */
	public static AlertDialog returnErrorDialogWithCustomListener(Context context, String errorMessage, DialogInterface.OnClickListener listener) {
		AlertDialog alertDialog = null;
		if (!StringUtils.isEmpty(errorMessage)) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
	    	.setIcon(android.R.drawable.ic_dialog_alert)
	    	.setMessage(errorMessage)
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), listener)
	    	.setCancelable(false);
			alertDialog = alertDialogBuilder.create();
		}
		return alertDialog;
	}	
	
	/**
	 * Info variant: uses the info icon and the TR_ACEPTAR label instead of the alert icon and
	 * TR_CERRAR.
	 */
	public static void showInfoDialog(Context context, String infoMessage) {
		if (!StringUtils.isEmpty(infoMessage)) {
			new AlertDialog.Builder(context)
	    	.setIcon(android.R.drawable.ic_dialog_info)
	    	.setMessage(infoMessage) 
	    	.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), null)
	    	.setCancelable(false)
	    	.show();
		}
	}

}
