/*
 * Shows the app's legal text in a web view, with an accept button that closes the screen. On
 * create it builds the layout and header, then loads the HTML held by the current application info
 * record. When that record is null, nothing is loaded and the web view stays empty.
 */
package com.ralbevik.lite.configuracion;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.AppInfo;
import com.ralbevik.lite.model.AppInfoTable;
import com.ralbevik.lite.util.RalbeVikStaticResources;

public class ConfiguracionLegalActivity extends RalbeVikBaseActivity {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);		
		addRelativeLayoutAsContent(R.layout.configuracion_legal_activity, 0);
		hideHeaderComponents(true, true, true, false, true);	
		// The title is looked up in a static map keyed by this class's canonical name and passed
		// through getStringNullSafe before it reaches the header.
		setHeaderTitle(StringUtils.getStringNullSafe(RalbeVikStaticResources.getInstance().getActivityTitles().get(getClass().getCanonicalName())));
		
		//Accept button:
		Button btnAceptar = (Button) findViewById(R.id.configuracion_legal_button);
		btnAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
		btnAceptar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfiguracionLegalActivity.this.finish();
			}
		});
		
		
		//Webview
		WebView webViewLegal = (WebView) findViewById(R.id.configuracion_legal_webview);
		webViewLegal.getSettings().setJavaScriptEnabled(true);		
		
		//Fill data:
		AppInfo info = AppInfoTable.getCurrent().getApplicationInfo();
		if(info != null) {
			// The base URL is what the WebView uses to resolve relative links in the HTML string.
			// The null last argument means no history URL is given.
			webViewLegal.loadDataWithBaseURL("notreal/", info.getLegalInfo(), "text/html", "utf-8", null);
		}		
	}

	
	

}
