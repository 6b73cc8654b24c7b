/*
 * Lists the user's matters filtered by status through four tab buttons. The header has an add
 * button, which opens the creation screen only when the subscription allows it, and a trash button
 * that toggles delete mode. The selected tab is kept in m_btnActiveFilter. refreshData relabels
 * the tabs and replays a click on that button through onClick, which marks the tab and reloads the
 * adapter with the matching MatterStatusTypeTable status. The refresh runs on resume, after delete
 * mode is toggled and on the adapter's deletion callback. Tapping a matter deletes it in delete
 * mode, or otherwise opens AsuntosDetalleActivity with its id under "ASUNTO_ID".
 */
package com.ralbevik.lite.asuntos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.asuntos.adapters.AsuntosMainListAdapter;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterStatusTypeTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;

public class AsuntosMainListActivity extends RalbeVikBaseActivity implements View.OnClickListener, IOnListItemDeletedListener
{
	private ListView m_lvAsuntos;
	private RalbevikTextView m_tvMessage;
	/**
	 * m_btnActiveFilter always points to one of the four tab buttons and changes only in
	 * selectTab, so every refresh keeps the filter the user last chose.
	 */
	private Button m_btnActiveFilter, m_btnFilterAll, m_btnFilterActive, m_btnFilterPaused, m_btnFilterClosed;
	private ImageButton m_btnRemove;

	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{		
		// Both fields are set before super.onCreate, so they are already in place while the base
		// activity's onCreate runs; the menu option is looked up by this class's canonical name.
		m_bAllowMenuLateral = true;
		m_sMenuOptionForActivity = RalbeVikStaticResources.getInstance().getActivitiesOptions().get(AsuntosMainListActivity.class.getCanonicalName());		
		super.onCreate(savedInstanceState);
		addRelativeLayoutAsContent(R.layout.asuntos_main_list_activity, 0);
		
		setCheckExpirySuscriptions(true);
		setCheckStatusIsOk(true);
		hideHeaderComponents(false, false, true, false,false);
		setHeaderTitle(StringUtils.getStringNullSafe(RalbeVikStaticResources.getInstance().getActivityTitles().get(this.getClass().getCanonicalName())));
						
		// boton add
		ImageButton goToCreateBtn = getHeaderRightButton();
		goToCreateBtn.setImageResource(R.drawable.ic_header_add);
		goToCreateBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				launchCrearAsuntoActivity();
			}
		});
		
		// Campos	
		m_lvAsuntos = findViewById(R.id.amla_list);
		m_lvAsuntos.setCacheColorHint(0);
		m_lvAsuntos.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				AsuntosMainListAdapter adapter = (AsuntosMainListAdapter)m_lvAsuntos.getAdapter();
				if(adapter != null)
				{
					// Each list item is a Matter; a null item makes the tap do nothing.
					Matter asunto = (Matter)adapter.getItem(position);
					if(asunto != null)
					{
						if(adapter.isDeleteMode())
						{
							// In delete mode the tap is handed to the adapter to delete the
							// matter, and the activity does not navigate.
							adapter.proceedToDeleteAsunto(asunto);
						}
						else
						{
							Intent i = new Intent(AsuntosMainListActivity.this, AsuntosDetalleActivity.class);
							i.putExtra("ASUNTO_ID",asunto.getOid());
							startActivity(i);
						}
					}
				}
			}
		});
		m_tvMessage = findViewById(R.id.amla_message);		
		m_tvMessage.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_ASUNTOS_DISPONIBLES));
		
		m_btnRemove = getHeaderCenterRightButton();
		m_btnRemove.setImageResource(R.drawable.ic_header_trash_selector);
		m_btnRemove.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AsuntosMainListAdapter adapter = (AsuntosMainListAdapter)m_lvAsuntos.getAdapter();
				// The trash button's selected state mirrors the adapter's mode after the toggle;
				// refreshData then reloads the current tab so the rows are redrawn.
				adapter.toggleDeleteMode();
				if(adapter.isDeleteMode())
					m_btnRemove.setSelected(true);
				else
					m_btnRemove.setSelected(false);
				refreshData();
			}
		});
		
		// tabs
		m_btnFilterAll = findViewById(R.id.amla_tabs_all);
		m_btnFilterAll.setOnClickListener(this);
		m_btnFilterActive = findViewById(R.id.amla_tabs_active);		
		m_btnFilterActive.setOnClickListener(this);
		m_btnFilterPaused = findViewById(R.id.amla_tabs_paused);
		m_btnFilterPaused.setOnClickListener(this);
		m_btnFilterClosed = findViewById(R.id.amla_tabs_closed);
		m_btnFilterClosed.setOnClickListener(this);		
		// Defaults to the "all" tab, but no tab is marked selected until the first refreshData in
		// onResume replays the click.
		m_btnActiveFilter = m_btnFilterAll;
	}
		
	@Override
	public void onResume()
	{
		super.onResume();
		refreshData();
	}
		
	private void refreshData()
	{		
		// Labels are set again on every refresh, so the tab texts follow the current translated
		// resources.
		labelButtons();
		
		// Replaying the click works because onClick dispatches on the view id; with "paused"
		// stored, for example, it reselects that tab and reloads with MATTER_STATUS_PAUSED.
		onClick(m_btnActiveFilter);
	}
	
	private void labelButtons()
	{
		m_btnFilterAll.setText(I18nUtils.getTranslatedResource(R.string.TR_TODOS));
		m_btnFilterActive.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVOS));
		m_btnFilterPaused.setText(I18nUtils.getTranslatedResource(R.string.TR_EN_PAUSA));
		m_btnFilterClosed.setText(I18nUtils.getTranslatedResource(R.string.TR_FINALIZADOS));
	}

	@Override
	public void onClick(View v)
	{
		// Each branch selects the tab before filtering; a view with any other id is ignored, and
		// the listener is registered only on the four tabs.
		if(v.getId() == R.id.amla_tabs_all)
		{
			selectTab(m_btnFilterAll);
			filterAsuntosList(MatterStatusTypeTable.MATTER_STATUS_INDIFERENT);
		}		
		else if(v.getId() == R.id.amla_tabs_active)
		{
			selectTab(m_btnFilterActive);
			filterAsuntosList(MatterStatusTypeTable.MATTER_STATUS_ACTIVE);
		}
		else if(v.getId() == R.id.amla_tabs_paused)
		{
			selectTab(m_btnFilterPaused);
			filterAsuntosList(MatterStatusTypeTable.MATTER_STATUS_PAUSED);
		}
		else if(v.getId() == R.id.amla_tabs_closed)
		{
			selectTab(m_btnFilterClosed);
			filterAsuntosList(MatterStatusTypeTable.MATTER_STATUS_CLOSED);
		}
	}
	
	/**
	 * estadoID goes to populateAdapter as given: a MatterStatusTypeTable constant from the tabs.
	 * The adapter is created on the first call only.
	 */
	private void filterAsuntosList(Long estadoID)
	{
		AsuntosMainListAdapter adapter = (AsuntosMainListAdapter)m_lvAsuntos.getAdapter();
		if(adapter == null)
		{
			adapter = new AsuntosMainListAdapter(this);
			adapter.setOnListItemDeletedListener(this);
			m_lvAsuntos.setAdapter(adapter);
		}
		adapter.populateAdapter(estadoID);
		adapter.notifyDataSetChanged();
		// An empty result hides the trash button and clears its selected state, and the empty-list
		// message takes the list's place.
		refreshDeleteButton(adapter.getCount() == 0);
		
		if(adapter.getCount() == 0)
		{
			m_tvMessage.setVisibility(View.VISIBLE);			
			m_lvAsuntos.setVisibility(View.GONE);
		}
		else
		{
			m_tvMessage.setVisibility(View.GONE);			
			m_lvAsuntos.setVisibility(View.VISIBLE);
		}
	}
	
	private void selectTab(Button btn)
	{
		// Exactly one tab ends up selected: passing the closed button, for example, sets only that
		// button's selected state to true.
		m_btnActiveFilter = btn;
		m_btnFilterAll.setSelected(btn == m_btnFilterAll);
		m_btnFilterActive.setSelected(btn == m_btnFilterActive);
		m_btnFilterPaused.setSelected(btn == m_btnFilterPaused);
		m_btnFilterClosed.setSelected(btn == m_btnFilterClosed);
	}
	
	/**
	 * Lanza la actividad para crear un asunto nuevo si la suscripcion lo permite; si no, muestra un aviso
	 */
	private void launchCrearAsuntoActivity()
	{		
		// The subscription limit is checked on every tap of the add button, not once at creation.
		if(SuscripcionesControlManager.isAllowedToCreateMoreAsuntos())
		{
			Intent i = new Intent(AsuntosMainListActivity.this, AsuntosCrearActivity.class);
			startActivity(i);
		}
		else
		{
			AlertManager.showErrorDialogBecauseSubscriptionIssue(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDE_ACCEDER_A_LA_SECCION_DE_ASUNTOS_CAMBIE_DE_SUSCRIPCION));
		}
	}
	
	private void refreshDeleteButton(boolean bNoItems)
	{
		if(bNoItems)
			m_btnRemove.setSelected(false);
		// GONE removes the trash button from the header layout while there is nothing to delete.
		m_btnRemove.setVisibility(bNoItems? View.GONE : View.VISIBLE);
	}

	@Override
	public void onListItemDeleted()
	{
		refreshData();
	}
}
