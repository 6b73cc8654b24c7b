/*
 * Shows an information popup about one law: its official name, authority, publication and
 * situation, followed by the exclusive text of the user's library. The law is found from the
 * intent extras, looked up first in the last server search response and then in the local law
 * table. Button and info texts are set on every resume through refreshData. Both tappable areas
 * open SuscriptionMainActivity. Activity results are forwarded to the application's payment
 * manager.
 */
package com.ralbevik.lite.suscripciones;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.LibraryTable;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.ServerConnection;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;

import java.util.ArrayList;

/**
 * Only ibtSuscription has package visibility; the other fields are used only inside this activity.
 */
public class SuscriptionLeyesAvanzado extends RalbeVikBaseActivity {

    private RalbevikTextView m_tvSuscripcionInfo;
    Button ibtSuscription;
    private Button ibtCompraNoDisponible;
    private Long versionId;
    private LawVersion version;
    private Law ley;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addRelativeLayoutAsContent(R.layout.suscripcion_popup, 0);
        hideFullHeader(false);
        hideHeaderComponents(true, false, true, false, true);
        getHeaderBackgroundImage().setBackgroundColor(Color.BLACK);
        setHeaderTitleGravity(Gravity.CENTER_HORIZONTAL, 2);

        // With no extras, ley stays null. The title is then empty and the body holds only the
        // library text.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            Long lawId = null;
            // Bundle.getLong returns 0 when the key is absent, so versionId becomes 0 rather than
            // null. That 0 is what gets looked up when LAW_ID is also missing.
            versionId = data.getLong("LAW_VERSION_ID");
            if (data.containsKey("LAW_ID")) {
                lawId = data.getLong("LAW_ID");
            } else {
                // The version table is consulted only when LAW_ID was not passed. If no version is
                // found, lawId stays null and no law is loaded.
                LawVersion lawVersion = (LawVersion) LawVersionTable.getCurrent().findOneByPk(versionId);
                if (lawVersion != null) {
                    lawId = lawVersion.getLawId();
                }
            }
            if (lawId != null) {

                // Laws from the last search response take precedence. The loop does not stop at
                // the first match, so if the list holds the id twice, the later entry is kept.
                final XMLResponse response = ServerConnection.getResponse();
                if (response != null) {
                    ArrayList<Law> leyesFromAdvancedSearch = response.getLawList();
                    for (Law l : leyesFromAdvancedSearch) {
                        if (l.getOid().equals(lawId)) {
                            ley = l;
                        }
                    }
                }
                // If the law was not in the search response, or there was no response, the local
                // table is used.
                if (ley == null) {
                    ley = (Law) LawTable.getCurrent().findOneByPk(lawId);
                }

            }
        }

        setHeaderTitle(ley != null ? ley.getName() : "");

        m_tvSuscripcionInfo = (RalbevikTextView) findViewById(R.id.suscription_info_suscripcion_info);
        RalbevikTextView tvTextoLey = (RalbevikTextView) findViewById(R.id.suscription_info_version);
        String sLawAuthority = "";
        String sLawPublication = "";
        String sLawSituation = "";

        // Each of the three sections becomes a bold paragraph only when its field is non-null. For
        // example, an authority "X" gives "<p><b>label: X</b></p>", where label is the translated
        // TR_AUTORIDAD text. A missing field adds nothing.
        if (ley != null && ley.getAuthority() != null) {
            sLawAuthority = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_AUTORIDAD) + ": " + StringUtils.getStringNullSafe(ley.getAuthority()) + "</b></p>";
        }
        if (ley != null && ley.getPublication() != null) {
            sLawPublication = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_PUBLICACION) + ": " + StringUtils.getStringNullSafe(ley.getPublication()) + "</b></p>";
        }
        if (ley != null && ley.getSituation() != null) {
            sLawSituation = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_SITUACION) + ": " + StringUtils.getStringNullSafe(ley.getSituation()) + "</b></p>";
        }
        String textoComprar = "";

        // The user's library gives the text. With no id or no matching library, the purchase
        // text stays empty.
        Long libraryId = LoginUtils.getLibraryIdForUser();
        Library biblioteca = null;
        if (libraryId != null) {
            biblioteca = (Library) LibraryTable.getCurrent().findOneByPk(libraryId);
        }

        if (biblioteca != null) {
            textoComprar = biblioteca.getTextExclusive();
        }

        // Html.fromHtml parses the combined markup in a fixed order: official name, authority,
        // publication, situation, then library text. Each part goes through getStringNullSafe
        // first.
        Spanned text = Html.fromHtml("<p><b>" + StringUtils.getStringNullSafe(ley != null ? ley.getOfficialName() : "") + "</b></p>" + StringUtils.getStringNullSafe(sLawAuthority)
                + StringUtils.getStringNullSafe(sLawPublication) + StringUtils.getStringNullSafe(sLawSituation) + StringUtils.getStringNullSafe(textoComprar));

        tvTextoLey.setText(text);
        ibtSuscription = (Button) findViewById(R.id.suscription_suscripcion_enviar);
        // Finishing after starting the subscription list keeps back navigation from returning to
        // this popup.
        ibtSuscription.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent iPurchase = new Intent(v.getContext(), SuscriptionMainActivity.class);
                startActivity(iPurchase);
                finish();
            }
        });
        // This button gets only its text, in refreshData, and no click handler.
        ibtCompraNoDisponible = (Button) findViewById(R.id.suscription_boton_enviar);
        View v = findViewById(R.id.suscription_info_suscripcion_container);
        // Tapping the info container opens the same subscription list but leaves this popup on the
        // stack.
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent iSuscription = new Intent(v.getContext(), SuscriptionMainActivity.class);
                startActivity(iSuscription);
            }
        });
    }

    /**
     * Purchase results that come back to this activity reach the payment manager only through this
     * forwarding.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass on the activity result to the helper for handling
        RalbeVikApplication.getInstance().getPaymentManager().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The texts are set again on every resume, after onCreate has found the views.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This depends on onCreate having assigned all three views. If it runs earlier, it throws a
     * NullPointerException.
     */
    private void refreshData() {
        m_tvSuscripcionInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_LEYES_COMPRAR_VENTAJAS));
        ibtSuscription.setText(I18nUtils.getTranslatedResource(R.string.TR_GRATIS_PARA_SUSCRIPTORES));
        ibtCompraNoDisponible.setText(I18nUtils.getTranslatedResource(R.string.TR_COMPRA_NO_DISPONIBLE));
    }
}
