/*
 * Lets the user pick matters to link to a law page, or to a whole law version, and stores one
 * MatterLawPage row per chosen matter. onCreate reads the law IDs from the intent extras and
 * passes list taps to the adapter, which keeps the selection, while onResume reloads the list each
 * time the screen returns. The accept button shows a progress dialog and posts saveMatterLawInDB.
 * That method copies the selection into the RalbeVikStaticResources singleton and lets doSavings
 * insert the rows inside an open transaction. It then commits or rolls back before showing a toast
 * or moving on to a confirmation screen.
 */
package com.ralbevik.lite.leyes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.asuntos.AsuntosCrearActivity;
import com.ralbevik.lite.leyes.adapters.LeyesAsociarAsuntoListAdapter;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.SuscripcionesControlManager;

public class LeyesAsociarAsuntoListActivity extends RalbeVikBaseActivity
{
	/**
	 * When true, a successful save only shows a toast and closes instead of opening the
	 * confirmation screen; it comes from the optional UNDERLINE_ASSOCIATION extra and defaults to
	 * false.
	 */
	private boolean m_bUnderlineAssociation = false;
	private ListView m_lvList = null;
	private Long m_lLawVersionID = null;
	/**
	 * Page to associate; in full-law mode doSavings overwrites it with the first page of
	 * m_lLawVersionID, and that overwritten value is what the confirmation screen receives.
	 */
	private Long m_lLawPageID = null;
	private boolean m_bFullLawAssociation = false;
	private ProgressDialog pd = null;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		addRelativeLayoutAsContent(R.layout.leyes_asociar_asunto_list_activity, 0);
		hideHeaderComponents(true,false,true,false,true);
		setHeaderTitle(StringUtils.getStringNullSafe(RalbeVikStaticResources.getInstance().getActivityTitles().get(this.getClass().getCanonicalName())));

		Bundle bundle = getIntent().getExtras();

		// All three of LAW_VERSION_ID, LAW_PAGE_ID and FULL_LAW must be present; otherwise an
		// error toast is shown and the activity is finished.
		if(bundle != null && bundle.containsKey("LAW_VERSION_ID") && bundle.containsKey("LAW_PAGE_ID") && bundle.containsKey("FULL_LAW"))
		{
			m_lLawVersionID = bundle.getLong("LAW_VERSION_ID");
			m_lLawPageID = bundle.getLong("LAW_PAGE_ID");
			m_bFullLawAssociation = bundle.getBoolean("FULL_LAW");	
			m_bUnderlineAssociation = bundle.getBoolean("UNDERLINE_ASSOCIATION",false);	
		}
		else
		{
			Toast.makeText(LeyesAsociarAsuntoListActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_COMPARTIENDO_LA_LEY), Toast.LENGTH_SHORT).show();
			finish();
		}
		
		m_lvList = (ListView)findViewById(R.id.leyes_asociar_asunto_list);
		m_lvList.setCacheColorHint(0);
		
		m_lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				
				LeyesAsociarAsuntoListAdapter adapter = (LeyesAsociarAsuntoListAdapter)m_lvList.getAdapter();
				
				if(adapter != null)
				{
					// The adapter keeps the selection state itself; notifyDataSetChanged redraws
					// the rows so the tapped one shows its new state.
					adapter.manageAsuntoSelection(position);
					adapter.notifyDataSetChanged();
				}
			}
			
		});
		
		ImageButton buttonAddAsunto = getHeaderRightButton();
		buttonAddAsunto.setImageResource(R.drawable.ic_header_add);
		buttonAddAsunto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				// Creating a matter is limited by the subscription; a matter created on that
				// screen appears here because onResume repopulates the adapter on return.
				if(SuscripcionesControlManager.isAllowedToCreateMoreAsuntos())
				{
					Intent i = new Intent(LeyesAsociarAsuntoListActivity.this, AsuntosCrearActivity.class);
					startActivity(i);	
				}	
				else
				{
					AlertManager.showErrorDialogBecauseSubscriptionIssue(LeyesAsociarAsuntoListActivity.this, I18nUtils.getTranslatedResource(R.string.TR_HA_AGOTADO_EL_NUMERO_MAXIMO_DE_ASUNTOS_PARA_AUMENTAR_EL_NUMERO_CAMBIE_DE_SUSCRIPCION));
				}

			}
		});

		Button buttonAceptar = (Button)findViewById(R.id.leyes_asociar_asunto_button);
		buttonAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
		buttonAceptar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				doAceptarAsociaciones();
			}
		});
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		refreshData();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		dismissDialog();
	}
	
	private void dismissDialog()
	{
		if(this.pd != null)
		{
			this.pd.dismiss();
		}
	}
	
	private void refreshData()
	{
		// The adapter is created once and reused, so later calls only repopulate it with the
		// current page ID and full-law flag.
		LeyesAsociarAsuntoListAdapter adapter = (LeyesAsociarAsuntoListAdapter)m_lvList.getAdapter();
		if(adapter == null)
		{
			adapter = new LeyesAsociarAsuntoListAdapter(this);
			m_lvList.setAdapter(adapter);
		}
		
		adapter.populateAdapter(m_lLawPageID, m_bFullLawAssociation);
		adapter.notifyDataSetChanged();
	}
	
	private void doAceptarAsociaciones()
	{
		pd = ProgressDialog.show(
		    LeyesAsociarAsuntoListActivity.this, 
		    I18nUtils.getTranslatedResource(R.string.TR_ASOCIANDO_LEY), 
		    I18nUtils.getTranslatedResource(R.string.TR_ESPERE_UN_MOMENTO_POR_FAVOR)
		  );
		
		// Posting to the handler runs the save on a later pass of the main thread's message queue,
		// after this click handler has returned and the progress dialog has been requested.
		handler.post(new Runnable(){
			public void run()
			{
				saveMatterLawInDB();
			}
		});
	}
	
	private void setSelectedAsuntosToAssociate()
	{
		LeyesAsociarAsuntoListAdapter adapter = (LeyesAsociarAsuntoListAdapter)m_lvList.getAdapter();
		
		if(adapter != null)
		{
			// The selection reaches doSavings through this shared singleton rather than as a
			// parameter, so this must run before doSavings.
			RalbeVikStaticResources.getInstance().setMattersBeingAsociated(adapter.getSelectedAsuntos());
		}
	}
	
	private boolean doSavings()
	{
		boolean bError = false;
		
		// Opens a transaction that this method leaves open; saveMatterLawInDB must commit or roll
		// it back according to the returned flag.
		RalbeVikDatabase.getCurrent().beginTransaction();
		
		for(Matter asunto: RalbeVikStaticResources.getInstance().getMattersBeingAsociated())
		{
			MatterLawPage mlp = new MatterLawPage();
			mlp.setMatter(asunto);
			mlp.setFullLawAssociation(m_bFullLawAssociation);


			if(m_bFullLawAssociation)
			{
				// Example: with FULL_LAW true and version ID 7, every row gets the oid of the
				// first page of version 7; if no such page is found the error flag is set, which
				// makes the caller roll back the whole transaction.
				LawPage lp = LawPageTable.getCurrent().getFirstPageOfLawVersion(m_lLawVersionID);
				if(lp!=null)
				{
					m_lLawPageID = lp.getOid();						
				}
				else
				{
					bError = true;
				}
			}

			mlp.setLawPageId(m_lLawPageID);
			
			// Matters already linked to this page are skipped, so selecting one again creates no
			// duplicate and does not count as an error.
			if(!mlp.existsPreviously())
			{
				// A failed insert stops the loop at once; rows saved earlier in the loop are
				// undone by the caller's rollback.
				if(!mlp.save().isSuccess())
				{
					bError =  true;
					break;
				}
			}
		}

		return bError;
	}
	
	private void saveMatterLawInDB()
	{
		//We collect all the asuntos selected
		setSelectedAsuntosToAssociate();
		
		//We save a MatterLawPage record for each selected matter
		if(RalbeVikStaticResources.getInstance().getMattersBeingAsociated().size() > 0)
		{
			boolean bError = doSavings();
		
			// The progress dialog is closed before any alert or toast is shown.
			dismissDialog();

			if(bError)
			{
				RalbeVikDatabase.getCurrent().rollback();
				AlertManager.showErrorDialog(LeyesAsociarAsuntoListActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_INESPERADO_REALIZANDO_LA_ASOCIACION));
			}
			else
			{
				RalbeVikDatabase.getCurrent().commit();
				
				if(m_bUnderlineAssociation)
				{
					Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_SUBRAYADO_ASOCIADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();			
				}
				else
				{
					Intent i = new Intent(LeyesAsociarAsuntoListActivity.this, LeyesAsociarAsuntoConfirmActivity.class);
					i.putExtra("LAW_PAGE_ID", m_lLawPageID);
					i.putExtra("FULL_LAW", m_bFullLawAssociation);
					// NO_HISTORY keeps the confirmation screen out of the back stack, and finish()
					// below removes this screen as well.
					i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	
					startActivity(i);					
				}

				finish();
			}
		}
		else
		{
			// With no matters selected doSavings is never called, so no transaction was opened and
			// nothing needs rolling back.
			dismissDialog();
			AlertManager.showErrorDialog(LeyesAsociarAsuntoListActivity.this, I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_SELECCIONE_AL_MENOS_UN_ASUNTO_PARA_CONFIRMAR_LA_ASOCIACION));
		}
	}
}
