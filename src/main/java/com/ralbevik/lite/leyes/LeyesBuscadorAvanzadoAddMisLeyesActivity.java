/*
 * Shows details for one law version chosen from the advanced search results and lets the user add
 * it to their laws or open the subscription screen. onCreate reads LAW_ID and LAW_VERSION_ID from
 * the intent extras and resolves them against the last search response held by ServerConnection.
 * It then builds an HTML summary from the law's fields plus the library's buy text and wires two
 * click targets. As the IViewLawsListener handed to launchVerLey, the activity closes itself after
 * a successful download and, on failure, shows an error dialog through its Handler.
 */
package com.ralbevik.lite.leyes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.LibraryTable;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.ServerConnection;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class LeyesBuscadorAvanzadoAddMisLeyesActivity extends RalbeVikBaseActivity implements IViewLawsListener {
	
	/**
	 * Created with the activity, so onLawDownloadedFailed can post the error dialog to the
	 * activity's thread whatever thread reports the failure.
	 */
	private Handler mHandler = new Handler();
	private LawVersion version;
	private Law ley;
	Button ibtAdd, ibtContinue;
	RalbevikTextView  tvTextoLey;
	IViewLawsListener listener;
	private Long versionId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addRelativeLayoutAsContent(R.layout.leyes_add_ley,0);
		TextView suscripcionInfoTextView =  (TextView)(findViewById(R.id.leyes_comprar_info_suscripcion_info));
		suscripcionInfoTextView.setText(I18nUtils.getTranslatedResource(R.string.TR_LEYES_COMPRAR_VENTAJAS));
		
		hideFullHeader(false);
		hideHeaderComponents(true, false, true, false, false);
		getHeaderBackgroundImage().setBackgroundColor(Color.BLACK);
		getHeaderRightButton().setVisibility(View.GONE);
		
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// getLong yields 0 for a missing key, so the lookups below find nothing unless an item
			// has oid 0, and ley or version stays null.
			versionId = extras.getLong("LAW_VERSION_ID");
			long lawId = extras.getLong("LAW_ID");
			XMLResponse response = ServerConnection.getResponse();
			ArrayList<Law> leyesFromAdvancedSearch = response.getLawList();
			// The loop does not stop at the first match, so if several laws share the id the last
			// one is kept; the version loop below behaves the same way.
			for(Law l: leyesFromAdvancedSearch){
				if(l.getOid().longValue() == lawId){
					ley = l;
				}
			}
			HashMap<Long, ArrayList<LawVersion>> hmFromResponse = response.getHmVersionList();
			ArrayList<LawVersion> versions = hmFromResponse.get(lawId);
			if(versions!= null){
				for(LawVersion lv : versions){
					if (lv.getOid().equals(versionId)) {
						version = lv;
					}
				}
			}
		}
		// Inside the anonymous click listener, this refers to the listener, so the activity is
		// kept in a field to be passed as the IViewLawsListener.
		listener = this;
		// The title uses the law name first and the version title as a fallback; if neither was
		// found no title is set.
		if(ley != null){
			setHeaderTitle(ley.getName());
		} else if(version != null){
			setHeaderTitle(version.getTitle());
		}
		setHeaderTitleGravity(Gravity.CENTER_HORIZONTAL, 2);
		
		tvTextoLey = (RalbevikTextView) findViewById(R.id.leyes_add_ley_info_version);
		String sLawAuthority = "";
		String sLawPublication = "";
		String sLawSituation = "";
		
		// Each optional line is built only when its field is non-null and otherwise stays empty,
		// so the concatenation below skips it.
		if(ley != null && ley.getAuthority()!=null){
		sLawAuthority =  "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_AUTORIDAD) + ": " + StringUtils.getStringNullSafe(ley.getAuthority()) + "</b></p>";
		}
		if(ley != null && ley.getPublication()!=null){
			sLawPublication =  "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_PUBLICACION) + ": " + StringUtils.getStringNullSafe(ley.getPublication()) + "</b></p>";
		}
		if(ley != null && ley.getSituation()!=null){
			sLawSituation =  "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_SITUACION) + ": " + StringUtils.getStringNullSafe(ley.getSituation()) + "</b></p>";
		}
		String textoComprar = "";
		// The buy text comes from the user's library row and stays empty when there is no library
		// id or no matching row.
		Long libraryId = LoginUtils.getLibraryIdForUser();
		Library biblioteca =  null;
		if(libraryId != null){
			biblioteca = (Library) LibraryTable.getCurrent().findOneByPk(libraryId);
		}
		if(biblioteca != null){
			textoComprar = biblioteca.getBuyLawText();	
		}
		// The library buy text is parsed as HTML along with the rest, so its markup is rendered.
		// For a law whose official name is X and whose other fields are null, the input is just
		// <p><b>X</b></p> followed by the buy text.
		Spanned text = Html.fromHtml("<p><b>" + (ley != null ? ley.getOfficialName() : "") + "</b></p>" +  sLawAuthority+ sLawPublication+ sLawSituation+ textoComprar);
		tvTextoLey.setText(text);
		
		ibtAdd = (Button) findViewById(R.id.leyes_add_ley_boton_enviar);
		ibtAdd.setText(I18nUtils.getTranslatedResource(R.string.TR_ANADIR_A_MIS_LEYES));
		ibtAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The download starts only when the subscription check passes for this version;
				// otherwise a dialog says the daily download limit is reached.
				if(SuscripcionesControlManager.isUserAllowedForDownloadLawVersion(version)){
					RalbeVikApplication.getInstance().launchVerLey(version, LeyesBuscadorAvanzadoAddMisLeyesActivity.this, listener, false);
				} else {
					AlertManager.showErrorDialogBecauseSubscriptionIssue(LeyesBuscadorAvanzadoAddMisLeyesActivity.this, I18nUtils.getTranslatedResource(R.string.TR_HA_AGOTADO_EL_NUMERO_MAXIMO_DE_DESCARGAS_POR_DIA_PARA_AUMENTAR_EL_NUMERO_CAMBIE_DE_SUSCRIPCION));
				}				
			}
		});
		View v = findViewById(R.id.leyes_comprar_info_suscripcion_container);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iSuscription = new Intent(v.getContext(),SuscriptionMainActivity.class);
				startActivity(iSuscription);
			}
		});
	}

	
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onError(ServiceResponseError error) {}

	@Override
	public void onLawDownloadedOK() {
		// Closes this screen once the law has been downloaded.
		finish();
	}
	
	@Override
	public void onLawDownloadedFailed() {
		mHandler.post(new Runnable() {
			public void run() {
				AlertManager.showErrorDialogWithActivityToFinish(LeyesBuscadorAvanzadoAddMisLeyesActivity.this,I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_RECUPERANDO_LEY));	    			
			}
		});
	}
	
}
