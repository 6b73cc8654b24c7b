/*
 * Shows the current user's data-download page in a JavaScript-enabled WebView. On every resume it
 * sets the header title, builds the URL by formatting a resource string with the current user ID
 * and loads it behind a progress dialog. The WebViewClient dismisses the dialog when the page
 * finishes, and onPause dismisses it as well.
 */
package com.ralbevik.lite.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmeren.commons.i18n.I18nUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.util.LoginUtils;

public class DownloadDataActivity extends RalbeVikBaseActivity {

    private WebView m_webView;
    private ProgressDialog m_progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        this.m_bAllowMenuLateral = true;
        super.onCreate(savedInstanceState);
        addWebViewLayoutAsContent(R.layout.download_data_activity, 0);
        this.hideHeaderComponents(true, true, true, false, true);
        m_webView = (WebView) findViewById(R.id.download_data_webview);

        // this will enable the javascript.
        m_webView.getSettings().setJavaScriptEnabled(true);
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
     * The user ID is read again on each resume and passed as the only format argument, e.g. user
     * ID 42 fills the placeholder with 42.
     */
    private void refreshData() {
        // Seteo el titulo del header del activity.
        setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_DESCARGAR_DATOS));

        // Compongo la url
        String helpUrl = String.format(this.getString(R.string.TR_DOWNLOAD_DATA_URL_FORMAT), LoginUtils.getCurrentUserID());
        // Replaces m_progress on each call; onPause has already dismissed the previous dialog.
        m_progress = ProgressDialog.show(DownloadDataActivity.this, "", I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_DIRECCION_WEB));
        m_webView.loadUrl(helpUrl);
    }

}
