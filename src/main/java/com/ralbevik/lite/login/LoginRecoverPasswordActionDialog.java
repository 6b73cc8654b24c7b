/*
 * Asks for an email address in a cancelable, untitled dialog and starts a password-recovery
 * request for it. A click on accept checks the network, then recoverPassword checks the field and
 * builds a User with the email and current language id. It sends the User through a
 * CODAccountService set to the recover-password type and the application's recovery URL. The call
 * is asynchronous and its result goes to the CODAccountResponseListener passed in by the owner,
 * while the dialog closes with accept at once. Closing through dismiss() reports a cancel to the
 * IOnDialogListener.
 */
package com.ralbevik.lite.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountResponseListener;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;

public class LoginRecoverPasswordActionDialog extends Dialog implements View.OnClickListener
{
	//
	// Private class members.
	private IOnDialogListener 				m_dismissedListener;
	private Context 						m_Context;
	private ProgressDialog 					m_Progress;
	private Button 							aceptarBtn;
	private Button 							cancelarBtn;
	/**
	 * Receives the recovery service's result; the dialog has already closed by then, so only this
	 * listener sees the outcome.
	 */
	private CODAccountResponseListener 		m_codaResponseListener;
	private RalbevikEditText 				m_etCode;
	private RalbevikTextView 				m_tvTitleText;
	
	public LoginRecoverPasswordActionDialog (Context context, IOnDialogListener dListener, CODAccountResponseListener rListener)
	{
		super(context);
		m_Context = context;
		m_dismissedListener = dListener;
		m_codaResponseListener = rListener;
		this.setCancelable(true);
	}
	
	public void onCreate(Bundle savedInstanceState)
	{
		// Requested before setContentView, as Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login_recover_password_action_dialog);
		
		m_etCode = (RalbevikEditText)this.findViewById(R.id.login_special_action_dialog_code);
		m_tvTitleText = (RalbevikTextView)this.findViewById(R.id.login_special_action_dialog_title_text);
		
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
		m_etCode.setHint(I18nUtils.getTranslatedResource(R.string.TR_EMAIL));
		// The email variation is combined with the text class so the keyboard offers email-address
		// input.
		m_etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		m_tvTitleText.setText(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_TU_CORREO_ELECTRONICO));
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.login_special_action_dialog_aceptar)
		{
			if (NetworkUtils.isNetworkAvailable(m_Context)) {
				recoverPassword();
			} else {
				AlertManager.showErrorDialog(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
			}
		} else if (v.getId() == R.id.login_special_action_dialog_cancelar){
				this.dismiss();
		}
	}
	
	@Override
	public void cancel ()
	{
		// Dialog.cancel() ends in dismiss(), so a back press reaches the override below and
		// reports a cancel.
		super.cancel();
	}
	
	private void dismissProgress ()
	{
		if (m_Progress != null) {
			m_Progress.dismiss();
		}
	}
	

	private void recoverPassword() 
	{
		// A null or empty field shows an error and leaves the dialog open; no request is sent.
		if (m_etCode.getText() != null && !StringUtils.isEmpty(m_etCode.getText().toString())) {
			User dataToSend = new User();
			dataToSend.setEmail(m_etCode.getText().toString());
			dataToSend.setLanguageId(LoginUtils.getCurrentLanguageId());
			
			CODAccountService service = new CODAccountService(dataToSend);
			service.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_RECOVER_PASSWORD);
			service.setAbsoluteServiceUrl(RalbeVikApplication.getInstance().getRecoverPasswordServiceUrl());
			service.setServiceCODASerializer(new CODAccountSerializer());
			// The response goes straight to m_codaResponseListener, not to this class, which has
			// no callback of its own for it.
			service.getCODAccountAsync (new CODAccountRequest(), m_codaResponseListener);
			// The dialog closes with accept as soon as the request starts, without waiting for the
			// server.
			dismissWithAccept();
		} else {
			AlertManager.showErrorDialog(m_Context, I18nUtils.getTranslatedResource(R.string.POR_FAVOR_INDIQUE_LA_DIRECCION_DE_CORREO_EN_LA_QUE_DESEA_RECIBIR_LA_NUEVA_CONTRASENYA));
		}
	}
	
	@Override
	public void dismiss ()
	{
		// Every close through here, including the cancel button and cancel(), reports a cancel.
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
		// super.dismiss() skips the override above, so only the accept callback fires.
		super.dismiss();
	}

}
