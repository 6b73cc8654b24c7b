package com.ralbevik.lite.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.util.AlertManager;

import java.util.Locale;

public class WhyRegisterActivity extends RalbeVikBaseActivity {

	/**
	 * Progress bar de la url
	 */
	private ProgressDialog m_progress;
	/**
	 * Vista para cargar la web
	 */
	private WebView m_webView;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This is set before super.onCreate so the base activity sees it while it builds the
		// screen.
		m_bAllowMenuLateral = true;
		super.onCreate(savedInstanceState);

		addWebViewLayoutAsContent(R.layout.why_register_activity, 0);

		hideHeaderComponents(true, true, true, false, true);

		m_webView = (WebView)findViewById(R.id.why_register_webview);
		m_webView.getSettings().setJavaScriptEnabled(true);
		m_webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The loading dialog closes when the page finishes, and also in onPause if the
				// page is still loading.
				dismissDialog();
			}
		});
	}
	
	/**
	 * Método que se ejecuta al pausar la activity
	 */
	@Override
	public void onPause() {
		super.onPause();

		dismissDialog();
	}
	
	/**
	 * Método que se ejecuta cuando se muestra la activity
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		// The page and its loading dialog are refreshed on every resume.
		refreshData();
	}
	
	/**
	 * Elimina el dialogo de espera si lo hubiese
	 */
	private void dismissDialog() {
		if (m_progress != null)
			m_progress.dismiss();
	}
	
	/**
	 * Método encargado de obtener, procesar y mostrar los datos
	 */
	private void refreshData() {
		setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_POR_QUE_REGISTRARSE));
		
		//URL de ayuda para el idioma del dispositivo
		String helpUrl = getString(R.string.TR_HELP_URL_WHY_REGISTER_ANDROID);
		
		// An empty URL resource shows an unavailable message instead of loading a page.
		if(!StringUtils.isEmpty(helpUrl)){
			// The resource is used as a format string that receives the device language code, such
			// as "es".
			helpUrl = String.format(helpUrl, Locale.getDefault().getLanguage());
			m_progress = ProgressDialog.show(this, "", I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_DIRECCION_WEB));
			m_webView.loadUrl(helpUrl);
		}else{
			AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_FUNCIONALIDAD_NO_DISPONIBLE));
		}
	}

}
