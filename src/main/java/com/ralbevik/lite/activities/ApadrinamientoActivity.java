package com.ralbevik.lite.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.model.AppInfo;
import com.ralbevik.lite.model.AppInfoTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.webservices.apadrinamiento.ApadrinamientoRequest;
import com.ralbevik.lite.webservices.apadrinamiento.ApadrinamientoResponse;
import com.ralbevik.lite.webservices.apadrinamiento.ApadrinamientoService;
import com.ralbevik.lite.webservices.apadrinamiento.IApadrinamientoResponseListener;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Lets the logged-in user submit an email to the referral service. It implements the listener so
 * the service reports the outcome back here.
 */
public class ApadrinamientoActivity extends RalbeVikBaseActivity implements IApadrinamientoResponseListener {

	private ApadrinamientoService m_apService;
	private RalbevikTextView m_tvTexto;
	private RalbevikEditText m_etEmail;
	private String m_sApadrinadoName;
	/**
	 * Created on the UI thread with the activity. Both service callbacks post their dialogs and
	 * toasts through it, so that UI work runs on the main thread.
	 */
	private Handler m_Handler = new Handler();
	private ProgressDialog m_pd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addRelativeLayoutAsContent(R.layout.apadrinamiento_activity, 0);
		hideFullHeader(true);
		m_tvTexto = (RalbevikTextView) findViewById(R.id.apadrinamiento_explicacion);
		m_tvTexto.setMovementMethod(new ScrollingMovementMethod());

		m_etEmail = (RalbevikEditText) findViewById(R.id.apadrinamiento_email);
		m_etEmail.setHint(I18nUtils.getTranslatedResource(R.string.TR_EMAIL));

		RalbevikTextView tvTitle = (RalbevikTextView) findViewById(R.id.apadrinamiento_title);
		tvTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_APADRINAMIENTO));
		Button btnEnviar = (Button) findViewById(R.id.apadrinamiento_button);
		btnEnviar.setText(I18nUtils.getTranslatedResource(R.string.TR_ENVIAR));
		btnEnviar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (NetworkUtils.isNetworkAvailable(ApadrinamientoActivity.this)) {
					doApadrinamiento();
				} else {
					AlertManager.showErrorDialog(ApadrinamientoActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
				}
			}
		});

		m_apService = new ApadrinamientoService();
		m_apService.setServiceUrl(RalbeVikApplication.getInstance().getSendReferalServiceUrl());

	}

	@Override
	public void onResume() {
		super.onResume();
		// Mostramos la información relativa al apadrinamiento de la
		// biblioteca.
		AppInfo info = AppInfoTable.getCurrent().getApplicationInfo();
		// When there is no AppInfo, the explanation view keeps the text it already had.
		if (info != null) {
			m_tvTexto.setText(info.getApadrinamientoInfo());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the progress dialog is closed here. The request keeps running, so a callback can
		// arrive after the screen is paused.
		dismissDialog();
	}

	/**
	 * <p>
	 * Realiza el apadrinamiento en RalbeVik.
	 * </p>
	 * 
	 */
	private void doApadrinamiento() {

		// When validation fails, checkFields has already shown the error dialog and nothing is
		// sent.
		if (checkFields()) {
			// The dialog is shown before the asynchronous call, so m_pd is already set when either
			// callback dismisses it.
			m_pd = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_AVISO), I18nUtils.getTranslatedResource(R.string.TR_APADRINANDO));
			// Asignamos los parámetros
			ArrayList<NameValuePair> xmlData = composePostParameters();
			// The parameters travel through the service rather than the empty request object, so
			// they must be set before the call.
			m_apService.setRequestData(xmlData);
			// Hacemos la llamada de apadrinamiento
			m_apService.getApadrinamientoAsync(new ApadrinamientoRequest(), this);
		}
	}

	/**
	 * <p>
	 * Comprueba los campos necesarios para realizar el apadrinamiento son
	 * válidos.
	 * </p>
	 * 
	 * @return false si no son válidos o true en caso contrario.
	 */
	private boolean checkFields() {
		// The only rule is that the text is non-empty. Any non-empty string passes as an email.
		boolean isValid = false;

		// Email del apadrinado
		Editable edt = m_etEmail.getText();
		// Reset first, so a null Editable cannot leave the email from a previous attempt in place.
		m_sApadrinadoName = "";
		if (edt != null) {
			m_sApadrinadoName = edt.toString();
			if (StringUtils.isEmpty(m_sApadrinadoName)) {
				AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_INTRODUZCA_UN_EMAIL_VALIDO));
			} else {
				isValid = true;
			}
		} else {
			AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_INTRODUZCA_UN_EMAIL_VALIDO));
		}

		return isValid;
	}

	/**
	 * <p>
	 * Compone los parámetros para la petición de apadrinamiento.
	 * </p>
	 * 
	 * @return la lista de parámetros de la petición.
	 */
	private ArrayList<NameValuePair> composePostParameters() {

		// Reads m_sApadrinadoName, so it must run after checkFields. The language is the default
		// locale's code, for example "es".
		ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// ID usuario.
		parameters.add(new BasicNameValuePair("user_id", String.valueOf(LoginUtils.getCurrentUserID())));
		// Password actual
		parameters.add(new BasicNameValuePair("password", LoginUtils.getCurrentPassword()));
		// ID biblioteca
		parameters.add(new BasicNameValuePair("library_id", String.valueOf(LoginUtils.getLibraryIdForUser())));
		// Idioma
		parameters.add(new BasicNameValuePair("language", Locale.getDefault().getLanguage()));
		// Parámetros propios del apadrinamiento.
		parameters.add(new BasicNameValuePair("email", m_sApadrinadoName));
		return parameters;
	}

	/**
	 * <p>
	 * Cierra la barra de progreso.
	 * </p>
	 * 
	 */
	private void dismissDialog() {
		if (m_pd != null) {
			m_pd.dismiss();
		}
	}

	@Override
	public void onError(ServiceResponseError error) {
		// Only the alert goes through the handler. The dismissal runs on the thread that delivers
		// the callback.
		dismissDialog();
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// A screen the user has closed has no window left for a dialog.
				if (!isFinishing()) {
					AlertManager.showErrorDialog(ApadrinamientoActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_POR_FAVOR_INTENTALO_MAS_TARDE));
				}
			}
		});
	}

	@Override
	public void onApadrinamientoResponse(final ApadrinamientoResponse response) {
		// Cerramos la barra de progreso
		dismissDialog();
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// There are three outcomes: a toast on success, the server's own message when it
				// sent one, and a generic retry message otherwise. A screen the user has closed
				// has no window left for a dialog, so it shows neither message.
				if (response.getSuccess()) {
					// Info Toast
					Toast.makeText(ApadrinamientoActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SOLICITUD_DE_APADRINAMIENTO_ENVIADA), Toast.LENGTH_SHORT).show();
				} else if (isFinishing()) {
					return;
				} else if (response.getMessageKO() != null) {
					AlertManager.showErrorDialog(ApadrinamientoActivity.this, StringUtils.getStringNullSafe(response.getMessageKO()));
				} else {
					AlertManager.showErrorDialog(ApadrinamientoActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_POR_FAVOR_INTENTALO_MAS_TARDE));
				}
			}
		});

	}
}
