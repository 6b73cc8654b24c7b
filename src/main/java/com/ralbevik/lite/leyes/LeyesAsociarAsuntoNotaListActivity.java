/*
 * Lists the matters that can receive a note tied to a law page, lets the user tick some or all of
 * them, and opens a note dialog for the ticked ones. The law page id and the full-law flag are
 * read once from the intent extras in onCreate. Each onResume reloads the adapter from the matters
 * held by RalbeVikStaticResources and redraws the select-all tick. Per-row selection is kept by
 * the adapter. The activity holds only the select-all flag, which the header toggles and
 * onAsuntoSelectionChanged overwrites.
 */
package com.ralbevik.lite.leyes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.ralbevik.lite.IOnAsuntoSelectionChangedListener;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.leyes.adapters.LeyesAsociarAsuntoNotaListAdapter;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

public class LeyesAsociarAsuntoNotaListActivity extends RalbeVikBaseActivity implements IOnAsuntoSelectionChangedListener,
                                                                                          IOnDialogListener {

   // View elements
   private ListView  m_lvList;
   private ImageView m_ivSelectAll;

   // Auxiliary parameters
   private boolean  m_bFullLawAssociation = false;
   /**
    * Stays null when the intent carries no LAW_PAGE_ID, and is then passed as null to the adapter
    * and to the note dialog.
    */
   private Long     m_lLawPageId;
   /**
    * Mirrors the header tick. It is flipped locally by the header click and replaced by whatever
    * value onAsuntoSelectionChanged receives.
    */
   private boolean  m_bAllSelected        = false;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      addRelativeLayoutAsContent(R.layout.leyes_asociar_asuntonota_list_activity, 0);
      hideFullHeader(true);

      // Read the law page to associate
      Bundle b = getIntent().getExtras();
      // FULL_LAW is read only when LAW_PAGE_ID is present, so without the id the flag keeps its
      // false default.
      if (b != null && b.containsKey("LAW_PAGE_ID")) {
         m_lLawPageId = b.getLong("LAW_PAGE_ID");
         m_bFullLawAssociation = b.getBoolean("FULL_LAW", false);
      }

      m_lvList = (ListView) findViewById(R.id.leyes_asociar_asuntonota_list);
      m_lvList.setCacheColorHint(Color.TRANSPARENT);
      m_lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

         @Override
         public void onItemClick(AdapterView<?> a, View v, int position, long id) {
            // Handle list click in adapter
            LeyesAsociarAsuntoNotaListAdapter la = (LeyesAsociarAsuntoNotaListAdapter) m_lvList.getAdapter();
            // The adapter is set only in the first onResume, so a click before that finds none and
            // does nothing.
            if (la != null) {
               la.manageAsuntoSelection(position);
               la.notifyDataSetChanged();
            }
         }
      });

      // Select all header
      RelativeLayout rlSelectAll = (RelativeLayout) findViewById(R.id.leyes_asociar_asuntonota_selectall);
      RalbevikTextView tvSelectAll = (RalbevikTextView) findViewById(R.id.leyes_asociar_asuntonota_selectall_name);
      tvSelectAll.setText(I18nUtils.getTranslatedResource(R.string.TR_ANADIR_UNA_NOTA_A_TODOS_LOS_EXPEDIENTES));
      m_ivSelectAll = (ImageView) findViewById(R.id.leyes_asociar_asuntonota_selectall_tick);
      rlSelectAll.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            // The flag is flipped before the adapter check, so the tick image still changes even
            // when there is no adapter to update.
            m_bAllSelected = !m_bAllSelected;
            LeyesAsociarAsuntoNotaListAdapter la = (LeyesAsociarAsuntoNotaListAdapter) m_lvList.getAdapter();
            if (la != null) {
               if (m_bAllSelected)
                  la.performAllAsuntosSelection();
               else
                  la.removeAllAsuntosSelection();
               la.notifyDataSetChanged();
            }
            refreshSelectAllImage();
         }
      });

      // Button (Aceptar) - Acceder al crear nota con mlp relacionados
      Button btnAceptar = (Button) findViewById(R.id.leyes_asociar_asuntonota_button_aceptar);
      btnAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
      btnAceptar.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            goToCreateNoteForSharing();
         }
      });

      // Button (Finalizar)
      Button btnFinalizar = (Button) findViewById(R.id.leyes_asociar_asuntonota_button_crearnueva);
      btnFinalizar.setText(I18nUtils.getTranslatedResource(R.string.TR_FINALIZAR).toUpperCase());
      btnFinalizar.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            finish();
         }
      });
   }

   @Override
   public void onResume() {
      super.onResume();
      refreshData();
      refreshSelectAllImage();
   }

   private void refreshData() {
      LeyesAsociarAsuntoNotaListAdapter la = (LeyesAsociarAsuntoNotaListAdapter) m_lvList.getAdapter();
      // The adapter is created once and reused, and later resumes only repopulate it. The activity
      // is passed in twice, once as the context and once for the listener role it implements.
      if (la == null) {
         la = new LeyesAsociarAsuntoNotaListAdapter(this, this);
         m_lvList.setAdapter(la);
      }
      // Repopulating on every resume picks up any change to the shared list of matters made while
      // another screen was in front.
      la.populateAdapter(RalbeVikStaticResources.getInstance().getMattersBeingAsociated(), m_lLawPageId, m_bFullLawAssociation);
      la.notifyDataSetChanged();
   }

   private void goToCreateNoteForSharing() {
      LeyesAsociarAsuntoNotaListAdapter la = (LeyesAsociarAsuntoNotaListAdapter) m_lvList.getAdapter();
      if (la != null) {
         // Recoger asuntos seleccionados y pantalla de detalle en edicion
         ArrayList<MatterLawPage> mlpArray = new ArrayList<>(la.getSelectedAsuntos());
         // An empty selection never reaches the dialog; the user gets an error message instead.
         if (mlpArray.size() > 0) {
            // The activity passes itself as the dialog listener, and both of its dismiss callbacks
            // are empty, so closing the dialog leaves this list as it is.
            LeyesAsociarAsuntoNotaDetalleDialog dialog = new LeyesAsociarAsuntoNotaDetalleDialog(this, false, m_lLawPageId, null, mlpArray, this);
            dialog.show();
         } else
            AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_DEBE_SELECCIONAR_AL_MENOS_UN_ASUNTO_PARA_INCLUIR_UNA_NOTA));
      }
   }

   private void refreshSelectAllImage() {
      // The tick image follows m_bAllSelected only, so callers must update the flag before calling
      // this.
      if (m_bAllSelected)
         m_ivSelectAll.setImageResource(R.drawable.ic_asociar_asunto_tickon);
      else
         m_ivSelectAll.setImageResource(R.drawable.ic_asociar_asunto_tickoff);
   }

   @Override
   public void onDialogDismissWithAccept() {
      //Implementado para cumplir con IOnDialogListener
   }

   @Override
   public void onAsuntoSelectionChanged(boolean bAllSelected) {
      m_bAllSelected = bAllSelected;
      refreshSelectAllImage();
   }

   @Override
   public void onDialogDismissWithCancel() {
      //Implementado para cumplir con IOnDialogListener
   }

}
