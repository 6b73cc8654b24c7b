/*
 * Shows a help page in a JavaScript-enabled WebView. Each time the screen resumes, it sets the
 * header title, fills the device language into a URL format string from resources and loads that
 * URL behind a progress dialog. The dialog closes when the page finishes loading or when the
 * screen pauses. If the format string is empty, an error dialog appears and nothing is loaded.
 */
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

public class AyudaActivity extends RalbeVikBaseActivity {

    private WebView m_webView;
    private ProgressDialog m_progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        this.m_bAllowMenuLateral = true;
        super.onCreate(savedInstanceState);
        addWebViewLayoutAsContent(R.layout.ayuda_activity, 0);
        this.hideHeaderComponents(false, true, true, false, true);
        m_webView = (WebView) findViewById(R.id.ayuda_webview);

        // this will enable the javascript.
        m_webView.getSettings().setJavaScriptEnabled(true);
        // Closes the progress dialog once the page has loaded, so the dialog does not have to wait
        // for onPause to close it.
        m_webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissDialog();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Atualizo los datos.
        refreshData();
    }

    private void dismissDialog() {
        if (m_progress != null) {
            m_progress.dismiss();
        }
    }

    /**
     * Runs on every resume, so coming back to the screen reloads the page and shows a new dialog;
     * onPause has already dismissed the one stored in m_progress.
     */
    private void refreshData() {
        // Seteo el titulo del header del activity.
        setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_AYUDA));

        // Compongo la url
        String helpUrl = this.getString(R.string.TR_HELP_URL_ANDROID);
        if (!StringUtils.isEmpty(helpUrl)) {
            // The default locale's language code fills the placeholder, e.g. "es" on a
            // Spanish-language device.
            helpUrl = String.format(helpUrl, Locale.getDefault().getLanguage());
            m_progress = ProgressDialog.show(AyudaActivity.this, "", I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_DIRECCION_WEB));
            m_webView.loadUrl(helpUrl);
        } else {
            AlertManager.showErrorDialog(AyudaActivity.this, I18nUtils.getTranslatedResource(R.string.TR_FUNCIONALIDAD_NO_DISPONIBLE));
        }
    }

}
