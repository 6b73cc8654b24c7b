/*
 * Collects a promotional code in a cancelable, untitled dialog and either checks it with the
 * server or stores it for later. A click on accept checks the network first, then
 * checkPromotionalCode calls checkFields to read the field into m_sCodigo. In delayed mode the
 * code goes to RalbeVikApplicationCache and an alert closes the dialog. Otherwise a progress
 * dialog is shown and PromotionalCodeServiceCaller reports back through onError or
 * onCodigoPromocionalResponse. The owner's IOnDialogListener hears accept only from
 * dismissWithAccept, and cancel from dismiss(), which both the cancel button and cancel() reach.
 */
package com.ralbevik.lite.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.RalbeVikIntentHelper;
import com.ralbevik.lite.model.AppInfo;
import com.ralbevik.lite.model.AppInfoTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.PromotionalCodeServiceCaller;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.webservices.codigo.CodigoPromocionalResponse;
import com.ralbevik.lite.webservices.codigo.ICodigoPromocionalResponseListener;

public class LoginPromotionalCodeActionDialog extends Dialog implements View.OnClickListener, ICodigoPromocionalResponseListener
{
	//
	// Private class members.
	private Handler							m_Handler = new Handler();
	/**
	 * Reset to "" on every check and then filled from the field when it has text, so it holds the
	 * field's text only after checkFields has run.
	 */
	private String							m_sCodigo;
	private IOnDialogListener 				m_dismissedListener;
	private Context 						m_Context;
	/**
	 * Set only when a server check starts; it stays null in delayed mode, which dismissProgress
	 * tolerates.
	 */
	private ProgressDialog 					m_Progress;
	private Button 							aceptarBtn;
	private Button 							cancelarBtn;
	private RalbevikEditText 				m_etCode;
	private RalbevikTextView 				m_tvTitleText;
	private RalbevikTextView 				m_tvDescriptionText;
	/**
	 * When true, no server call is made: the code goes to RalbeVikApplicationCache and is
	 * validated after registration.
	 */
	private boolean							m_bDelayAction;
	
	public LoginPromotionalCodeActionDialog (Context context, IOnDialogListener dListener, boolean delayAction)
	{
		super(context);
		m_Context = context;
		m_dismissedListener = dListener;
		m_bDelayAction = delayAction;
		this.setCancelable(true);
	}
	
	public void onCreate(Bundle savedInstanceState)
	{
		// Must run before setContentView, since Android rejects window features requested after
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login_promotional_code_action_dialog);
		
		m_etCode = (RalbevikEditText)this.findViewById(R.id.login_special_action_dialog_code);
		m_tvTitleText = (RalbevikTextView)this.findViewById(R.id.login_special_action_dialog_title_text);
		m_tvDescriptionText = (RalbevikTextView)this.findViewById(R.id.login_special_action_dialog_description_text);
		
		aceptarBtn = (Button)this.findViewById(R.id.login_special_action_dialog_aceptar);
		aceptarBtn.setOnClickListener(this);
		cancelarBtn = (Button)this.findViewById(R.id.login_special_action_dialog_cancelar);
		cancelarBtn.setOnClickListener(this);
		
		refreshData();
	}
	
	
	/******************************** Private methods********************************/
	
	private void refreshData ()
	{
		aceptarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
		cancelarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR));
		m_etCode.setHint(I18nUtils.getTranslatedResource(R.string.TR_AQUI_SU_CODIGO));
		m_etCode.setInputType(InputType.TYPE_CLASS_TEXT);
		
		m_tvTitleText.setText(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_PROMOCIONAL));
		AppInfo info = AppInfoTable.getCurrent().getApplicationInfo();
		// The description is HTML taken from the current application info and rendered with
		// Html.fromHtml, so its markup shows as formatted text.
		m_tvDescriptionText.setText(Html.fromHtml(info.getPromotionalCodeInfo()));
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.login_special_action_dialog_aceptar)
		{
			// The network check comes before the delayed-mode branch, so even storing a code for
			// later needs a connection.
			if (NetworkUtils.isNetworkAvailable(m_Context)) {
				checkPromotionalCode();
			} else {
				AlertManager.showErrorDialog(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
			}
		} else if (v.getId() == R.id.login_special_action_dialog_cancelar){
			this.dismiss();
		}
	}
	
	/**
	 * Dialog.cancel() ends by calling dismiss(), so a back press or this call reaches the
	 * overridden dismiss and reports a cancel.
	 */
	@Override
	public void cancel ()
	{
		super.cancel();
	}
	
	private void checkPromotionalCode ()
	{
		// checkFields both validates the field and fills m_sCodigo, so it must run before the
		// service caller is built from m_sCodigo.
		if (checkFields ())
		{
			if (m_bDelayAction) {
				// The alert's button closes this dialog through dismiss(), which reports
				// onDialogDismissWithCancel to the listener.
				AlertManager.showErrorDialogWithCustomListener(m_Context, I18nUtils.getTranslatedResource(R.string.TR_SU_CODIGO_SE_VALIDARA_TRAS_COMPLETAR_EL_REGISTRO_EN_LA_APP), new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which) {
						LoginPromotionalCodeActionDialog.this.dismiss();
					}
				});
			} else {
				m_Progress = ProgressDialog.show(m_Context, I18nUtils.getTranslatedResource(R.string.TR_COMPROBANDO_CODIGO), I18nUtils.getTranslatedResource(R.string.TR_CONTACTANDO_CON_EL_SERVIDOR_ESPERE_UNOS_SEGUNDOS));
				PromotionalCodeServiceCaller pcsc = new PromotionalCodeServiceCaller (m_Context, m_sCodigo, this);
				pcsc.launchCall();
			}
		}
	}
	
	/**
	 * Returns true only for a non-null, non-empty field; for example "SUMMER" gives true and
	 * m_sCodigo "SUMMER", while an empty field gives false, m_sCodigo "" and an error alert.
	 */
	private boolean checkFields ()
	{
		boolean res = false;
		Editable edt = m_etCode.getText();
		m_sCodigo = "";
		if (edt != null) {
			m_sCodigo = edt.toString();
			if (!StringUtils.isEmpty(m_sCodigo)) {
				res = true;
				
				// In delayed mode the valid code is stored here, before checkPromotionalCode shows
				// its alert.
				if (m_bDelayAction) {
					RalbeVikApplicationCache.getInstance().setPromotionalCodeWhenRegistering(m_sCodigo);
				}
			} else {
				AlertManager.showErrorDialog(m_Context,I18nUtils.getTranslatedResource(R.string.TR_CODIGO_PROMOCIONAL_INVALIDO));
			}
		} else {
			AlertManager.showErrorDialog(m_Context,I18nUtils.getTranslatedResource(R.string.TR_CODIGO_PROMOCIONAL_INVALIDO));
		}
		
		return res;
	}
	
	private void dismissProgress ()
	{
		if (m_Progress != null) {
			m_Progress.dismiss();
		}
	}
	
	/****************************** ICODIGOPROMOCIONALRESPONSELISTENER METHODS **********************************************/
	
	
	public void onError(ServiceResponseError error) {
		// Only the progress dialog is closed; the code dialog stays open.
		dismissProgress();
		
	}

	
	public void onCodigoPromocionalResponse(final CodigoPromocionalResponse response) {
		dismissProgress ();
		// Handled through m_Handler so the alerts, the URL launch and the dismissal run on the
		// Looper thread the dialog was built on.
		m_Handler.post(new Runnable()
		{
			public void run ()
			{
				if (response.getSuccess()) {
					// A success may carry a URL to open; with an empty one the dialog just closes
					// with accept.
					if (!StringUtils.isEmpty(response.getURL())) {
						RalbeVikIntentHelper.launchCodigoPromocionalURL(m_Context, response.getURL());
					}
					
					dismissWithAccept();
				} else {

					// On failure the dialog stays open and shows the server's message, with
					// getStringNullSafe covering a null message.
					AlertManager.showErrorDialog(m_Context, StringUtils.getStringNullSafe(response.getMessageKO()));
				}
			}
		});
	}
	
	
	@Override
	public void dismiss ()
	{
		if (m_dismissedListener != null) {
			m_dismissedListener.onDialogDismissWithCancel();
		}
		super.dismiss();
	}
	
	protected void dismissWithAccept ()
	{
		if (m_dismissedListener != null) {
			m_dismissedListener.onDialogDismissWithAccept();
		}
		// Calls super.dismiss() directly, bypassing the override above, so the listener gets only
		// the accept callback and not a cancel as well.
		super.dismiss();
	}

}
