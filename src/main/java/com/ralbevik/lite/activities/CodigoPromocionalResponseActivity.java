/*
 * Loads a URL from the launching intent's extras, under the key CODIGO_PROMOCIONAL_URL, into a
 * JavaScript-enabled WebView. A progress dialog covers the load and closes when the page finishes,
 * when the screen pauses or when the user presses back. Pressing back also sets RESULT_OK, so a
 * caller that started this screen for a result receives that result.
 */
package com.ralbevik.lite.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmeren.commons.i18n.I18nUtils;
import com.ralbevik.lite.R;

/**
 * <p>
 * Activity que muestra en un WebView la respuesta del código promocional.
 * </p>
 * 
 */
public class CodigoPromocionalResponseActivity extends RalbeVikBaseActivity {

    private WebView m_webView;
    private ProgressDialog m_Progress;
    private String m_sUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addWebViewLayoutAsContent(R.layout.codigo_promocional_response_activity, 0);
        this.hideHeaderComponents(true, true, false, true, true);

        Bundle extras = this.getIntent().getExtras();
        // If the extras or the key are absent, m_sUrl stays null and that null is what loadUrl
        // receives below.
        if (extras != null && extras.containsKey("CODIGO_PROMOCIONAL_URL")) {
            m_sUrl = extras.getString("CODIGO_PROMOCIONAL_URL");
        }
        m_webView = (WebView) findViewById(R.id.codigo_promocional_response_webview);

        // this will enable the javascript.
        m_webView.getSettings().setJavaScriptEnabled(true);
        m_webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissDialog();
            }
        });
        // Shown only here in onCreate, so once onPause dismisses it, resuming the screen does not
        // bring it back.
        m_Progress = ProgressDialog.show(this, "", I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_DIRECCION_WEB));
        m_webView.loadUrl(m_sUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialog();
    }

    private void dismissDialog() {
        if (m_Progress != null) {
            m_Progress.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        dismissDialog();
        // Set before calling super.onBackPressed so the result is already recorded if that call
        // finishes the screen.
        this.setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

}
