/*
 * Shows details of one law version and lets the user add it to their laws. onCreate reads
 * LAW_VERSION_ID, loads the version and its Law, sets up the header and builds an HTML text from
 * the official name, optional authority, publication and situation lines and the library's buy
 * text. The add button checks the download allowance through SuscripcionesControlManager and then
 * either starts the download through the application, with this activity as IViewLawsListener, or
 * shows a subscription error. A successful download closes the activity; a failure shows an error
 * dialog that finishes it. Tapping the subscription box opens SuscriptionMainActivity, and
 * onResume refreshes the translated labels.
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

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;

public class LeyesAddMisLeyesActivity extends RalbeVikBaseActivity implements IViewLawsListener {

  RalbevikTextView tvTextoLey;
  RalbevikTextView tvTextoSuscripcion;
  private Law ley;
  private Long versionId;
  private LawVersion version;

  private boolean download = false;

  Button ibtContinue;
  Button ibtAdd;
  IViewLawsListener listener;
  private static final String SKU_SUSCRIPTION = "anual"; 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    addRelativeLayoutAsContent(R.layout.leyes_add_ley, 0);
    hideFullHeader(false);
    hideHeaderComponents(true, false, true, false, false);
    getHeaderLeftButton().setVisibility(View.GONE);
    getHeaderBackgroundImage().setBackgroundColor(Color.BLACK);
    getHeaderRightButton().setVisibility(View.GONE);


    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // Bundle.getLong returns 0 when the key is absent, and that 0 is then used as the primary
      // key.
      versionId = extras.getLong("LAW_VERSION_ID");
      version = (LawVersion) LawVersionTable.getCurrent().findOneByPk(versionId);
      ley = version.getLaw();
    }
    
    // Kept in a field so the anonymous click handler can pass this activity as the download
    // listener.
    listener = this;
    

    setHeaderTitle(StringUtils.getStringNullSafe(ley.getName()));    
    setHeaderTitleGravity(Gravity.CENTER_HORIZONTAL, 2);


    tvTextoSuscripcion = (RalbevikTextView) findViewById(R.id.leyes_comprar_info_suscripcion_info);
    
    tvTextoLey = (RalbevikTextView) findViewById(R.id.leyes_add_ley_info_version);
    
    String sLawAuthority = "";
    String sLawPublication = "";
    String sLawSituation = "";
    
    // Each detail line is added only when its field is not null, as a bold paragraph with a
    // translated label.
    if (ley.getAuthority() != null) {
      sLawAuthority = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_AUTORIDAD) + ": " + StringUtils.getStringNullSafe(ley.getAuthority()) + "</b></p>";
    }
    if (ley.getPublication() != null) {
      sLawPublication = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_PUBLICACION) + ": " + StringUtils.getStringNullSafe(ley.getPublication()) + "</b></p>";
    }
    if (ley.getSituation() != null) {
      sLawSituation = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_SITUACION) + ": " + StringUtils.getStringNullSafe(ley.getSituation()) + "</b></p>";
    }
    

    String textoComprar = "";
    Library biblioteca = ley.getLibrary();
    if (biblioteca != null) {
      textoComprar = StringUtils.getStringNullSafe(biblioteca.getBuyLawText());
    }

    
    
    // The library's buy text is appended unescaped after the detail lines, so any markup it
    // contains is rendered as well.
    Spanned text = Html
        .fromHtml("<p><b>" + StringUtils.getStringNullSafe(ley.getOfficialName()) + "</b></p>" 
            + sLawAuthority 
            + sLawPublication 
            + sLawSituation
            + textoComprar);

    tvTextoLey.setText(text);

    ibtAdd = (Button) findViewById(R.id.leyes_add_ley_boton_enviar);


    ibtAdd.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Primero comprobamos si no ha agotado su limite
        // de descargas
        if (SuscripcionesControlManager.isUserAllowedForDownloadLawVersion(version)) {
          RalbeVikApplication.getInstance().launchVerLey(version, LeyesAddMisLeyesActivity.this, listener, true);
        } else {
          AlertManager.showErrorDialogBecauseSubscriptionIssue(LeyesAddMisLeyesActivity.this, I18nUtils.getTranslatedResource(R.string.TR_HA_AGOTADO_EL_NUMERO_MAXIMO_DE_DESCARGAS_POR_DIA_PARA_AUMENTAR_EL_NUMERO_CAMBIE_DE_SUSCRIPCION));
        }
      }
    });

    View v = findViewById(R.id.leyes_comprar_info_suscripcion_container);
    v.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent iSuscription = new Intent(v.getContext(), SuscriptionMainActivity.class);
        startActivity(iSuscription);

      }
    });

  }


  @Override
  public void onResume() {
    super.onResume();
    // Called on every resume, not only after creation, so the button and subscription labels are
    // set again whenever the screen comes back to the front.
    refreshData();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  private void refreshData() {
    tvTextoSuscripcion.setText(I18nUtils.getTranslatedResource(R.string.TR_LEYES_COMPRAR_VENTAJAS));

    ibtAdd.setText(I18nUtils.getTranslatedResource(R.string.TR_ANADIR_A_MIS_LEYES));
  }


  @Override
  public void onLawDownloadedOK() {
    // On a successful download the screen closes and the user returns to the previous activity.
    finish();
  }
  
  /**
   * Created with the activity, so work posted to it runs on the UI thread.
   */
  Handler mHandler = new Handler();
  @Override
  public void onLawDownloadedFailed() {
    // The failure dialog is posted to the UI thread handler instead of being shown directly, so it
    // is built on the UI thread whichever thread makes this callback.
    mHandler.post(new Runnable() {
      
      @Override
      public void run() {
        AlertManager.showErrorDialogWithActivityToFinish(LeyesAddMisLeyesActivity.this,
            I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_RECUPERANDO_LEY));
      }
    });
    
  }


}
