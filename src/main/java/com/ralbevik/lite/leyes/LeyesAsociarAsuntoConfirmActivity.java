/*
 * Confirms that a law page was linked to the selected matters and asks whether to add a note to
 * the link. It reads LAW_PAGE_ID and FULL_LAW from the intent and sets the translated texts on the
 * buttons and labels. Accept forwards both values to LeyesAsociarAsuntoNotaListActivity, and
 * cancel closes the screen.
 */
package com.ralbevik.lite.leyes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zenmeren.commons.i18n.I18nUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.util.RalbevikTextView;

public class LeyesAsociarAsuntoConfirmActivity extends RalbeVikBaseActivity implements View.OnClickListener {

  private Long m_lLawPageId;

  /**
   * Whether the whole law, not only one page, was linked; it is passed on unchanged to the note
   * screen.
   */
  private boolean m_bFullLawAssociation = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    addRelativeLayoutAsContent(R.layout.leyes_asociar_asunto_confirm_activity, 0);
    hideFullHeader(true);

    // Recogemos los parametros
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("LAW_PAGE_ID")) {
        m_lLawPageId = extras.getLong("LAW_PAGE_ID");
        // FULL_LAW is read only when LAW_PAGE_ID is present and defaults to false.
        m_bFullLawAssociation = extras.getBoolean("FULL_LAW", false);
      }
    }

    Button tvAceptar = (Button) findViewById(R.id.leyes_asociar_asunto_confirm_aceptar);
    tvAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
    tvAceptar.setOnClickListener(this);

    Button tvCancelar = (Button) findViewById(R.id.leyes_asociar_asunto_confirm_cancelar);
    tvCancelar.setText(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR).toUpperCase());
    tvCancelar.setOnClickListener(this);

    RalbevikTextView tvPregunta = (RalbevikTextView) findViewById(R.id.leyes_asociar_asunto_confirm_pregunta);
    tvPregunta.setText(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ANADIR_UNA_NOTA_AL_VINCULO));

    RalbevikTextView tvTitulo = (RalbevikTextView) findViewById(R.id.leyes_asociar_asunto_confirm_title);
    tvTitulo.setText(I18nUtils.getTranslatedResource(R.string.TR_INCLUIDO_SATISFACTORIAMENTE_EN_LOS_ASUNTOS_SELECCIONADOS));
  }

  @Override
  public void onClick(View v) {
    // Accept starts the note list without finishing this screen, so going back from there returns
    // here.
    if (v.getId() == R.id.leyes_asociar_asunto_confirm_aceptar) {
      Intent i = new Intent(this, LeyesAsociarAsuntoNotaListActivity.class);
      i.putExtra("LAW_PAGE_ID", m_lLawPageId);
      i.putExtra("FULL_LAW", m_bFullLawAssociation);
      startActivity(i);
    } else if (v.getId() == R.id.leyes_asociar_asunto_confirm_cancelar) {
      // Cancel only closes this confirmation screen.
      finish();
    }
  }

}
