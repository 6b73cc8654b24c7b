/*
 * Builds Android share intents for recommending the app and for sending one law page, filling text
 * templates from stored settings. shareApp takes subject and body from the current application
 * info, shareLawPageViaEmail takes them from the page's library, and both replace placeholders
 * such as %APP_URL% before opening the system chooser. The page path first checks the network, the
 * law, its library and the page HTML, and shows an error dialog if any is missing.
 */
package com.ralbevik.lite.util;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.zenmeren.analytics.AnalyticsManager;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.AppInfo;
import com.ralbevik.lite.model.AppInfoTable;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.Library;

public class ShareUtils {
	/**
	 * Comparte la aplicación y la landing
	 */
	public static void shareApp(Context ctx){
		AppInfoTable.getCurrent().getApplicationInfo();
		AnalyticsManager.getInstance().trackEventWithCode("RECOMENDAR_APP", null);
		Intent sharingIntent= new Intent(android.content.Intent.ACTION_SEND); 
		sharingIntent.setType("text/plain"); 
		// The processed subject goes into both EXTRA_TITLE and EXTRA_SUBJECT, so a receiving app
		// finds it under either key.
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, processMacros(AppInfoTable.getCurrent().getApplicationInfo().getBodyRecommendApp())); 
		sharingIntent.putExtra(android.content.Intent.EXTRA_TITLE, processMacros(AppInfoTable.getCurrent().getApplicationInfo().getSubjectRecommendApp())); 
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, processMacros(AppInfoTable.getCurrent().getApplicationInfo().getSubjectRecommendApp()));
		ctx.startActivity(Intent.createChooser(sharingIntent, I18nUtils.getTranslatedResource(R.string.TR_DEFAULT_SHARE_CHOOSER_TEXT)));
	}
	
	/**
	 * Sustituimos las macros del texto de envío de la landing
	 */
	private static String processMacros(String string) {
		AppInfo appInfo = AppInfoTable.getCurrent().getApplicationInfo();
		// Without application info the placeholder becomes an empty string instead of staying in
		// the text, e.g. "Get it at %APP_URL%" becomes "Get it at ".
		string = string.replace("%APP_URL%",appInfo != null?StringUtils.getStringNullSafe(appInfo.getAppUrl()):"");
		return string;
	}

	/**
	 * Sustituye las macros de la plantilla con el contenido de la página y su ley asociada
	 */
	private static String processMacrosLawPage(String string, LawPage lawPage) {
		AppInfo appInfo = AppInfoTable.getCurrent().getApplicationInfo();
		string = string.replace("%LAW_PAGE_TEXT%", lawPage.getHtml());
		// The page's version and its law are dereferenced directly, so both must exist; the caller
		// only checks the law and library.
		string = string.replace("%LAW_VERSION_TEXT%", lawPage.getLawVersion().getTitle());
		string = string.replace("%LAW_TEXT%", lawPage.getLawVersion().getLaw().getName());
		string = string.replace("%APP_URL%",appInfo != null?StringUtils.getStringNullSafe(appInfo.getAppUrl()):"");
		return string;
	}

	/**
	 * Compartimos una página de la ley
	 */
	public static void shareLawPageViaEmail(Context ctx, LawPage lp) {
		// The event is tracked before the network check, so it is recorded even when sharing then
		// fails.
		AnalyticsManager.getInstance().trackEventWithCode("PAGINA_LEY", lp.getOid().toString());
		if(NetworkUtils.isNetworkAvailable(ctx))
		{
			boolean bError = false;
			Law ley = lp.getLawForLawPage();
			if(ley!=null)
			{
				Library biblioteca = ley.getLibrary();
				if(biblioteca!=null)	
				{
					if(!StringUtils.isEmpty(lp.getHtml()))
					{
						Intent sharingIntent= new Intent(android.content.Intent.ACTION_SEND); 
						sharingIntent.setType("text/html"); 
						// Only the body goes through Html.fromHtml, so page markup arrives as
						// formatted text, while the subject keeps the raw substituted string.
						sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(processMacrosLawPage(biblioteca.getSharePageTextTemplate(), lp)));
						sharingIntent.putExtra(android.content.Intent.EXTRA_TITLE, processMacrosLawPage(biblioteca.getSharePageSubjectTemplate(), lp)); 
						sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, processMacrosLawPage(biblioteca.getSharePageSubjectTemplate(), lp));
						ctx.startActivity(Intent.createChooser(sharingIntent, I18nUtils.getTranslatedResource(R.string.TR_DEFAULT_SHARE_CHOOSER_TEXT)));
					}
					else
						bError = true;
				}
				else
					bError = true;
			}
			else
				bError = true;
			// A missing law, library or page HTML each end here with the same generic sharing
			// error.
			if(bError)
			{
				AlertManager.showErrorDialog(ctx, I18nUtils.getTranslatedResource(R.string.TR_DEFAULT_ERROR_SHARING));
			}					
		}
		else
			AlertManager.showErrorDialog(ctx, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
	}
	

}
