/*
 * Shows the law pages linked to one matter, whose id arrives in the "ASUNTO_ID" extra, in an
 * expandable list with two header buttons: one expands or collapses every group, the other
 * switches the adapter into delete mode. refreshData creates the adapter on first use, reloads it
 * for the matter and syncs the empty-list message and both buttons. It runs on every resume, after
 * delete mode is toggled and when the adapter reports a deletion through onListItemDeleted. A
 * group tap either removes that page's association in delete mode or opens LeyesViewerActivity
 * with the page id.
 */
package com.ralbevik.lite.asuntos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.asuntos.adapters.AsuntosLeyesExpandableListAdapter;
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

public class AsuntosLeyesListActivity extends RalbeVikBaseActivity implements IOnListItemDeletedListener
{
	/**
	 * Stays null when the intent has no "ASUNTO_ID" extra, and is then handed to populateAdapter
	 * as null.
	 */
	private Long m_lAsuntoID;
	private ExpandableListView m_lvLeyes;
	private RalbevikTextView m_tvMessage;
	/**
	 * Records only the last expand-all or collapse-all action, not taps on single groups; it
	 * decides both what the expand button does next and which icon it shows.
	 */
	private boolean m_bListExpanded = false;
	private ImageButton m_btnExpand, m_btnRemove;

	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		addRelativeLayoutAsContent(R.layout.asuntos_leyes_list_activity, 0);
		hideHeaderComponents(true, false, true, false,false);		
		setHeaderTitle(
			StringUtils.getStringNullSafe(RalbeVikStaticResources.getInstance().getActivityTitles().get(this.getClass().getCanonicalName())));
		
		// leer parametros
		Bundle extras = getIntent().getExtras();
		if(extras != null && extras.containsKey("ASUNTO_ID"))
			m_lAsuntoID = extras.getLong("ASUNTO_ID"); 

		// Campos
		m_lvLeyes = findViewById(R.id.asuntos_leyes_list);
		m_lvLeyes.setCacheColorHint(0);
		// Returning true consumes the tap so the list does not toggle the group; returning false
		// lets the default expand or collapse happen.
		m_lvLeyes.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
		{
			@Override
			public boolean onGroupClick(ExpandableListView v, View vClicked, int groupPosition, long id)
			{
				AsuntosLeyesExpandableListAdapter adapter = (AsuntosLeyesExpandableListAdapter)m_lvLeyes.getExpandableListAdapter();				
				if(adapter != null)
				{
					if(adapter.isDeleteMode())
					{
						// In delete mode the tap deletes the association instead of navigating; a
						// null group falls through to return false.
						MatterLawPage mlp = (MatterLawPage)adapter.getGroup(groupPosition);
						if(mlp != null)
						{
							adapter.deleteLawPageAsociacion(mlp);
							return true;
						}
					}
					else
					{
						// si tiene hijos, simplemente dejar que expanda/colapse (comportamiento por defecto)
						if(adapter.getChildrenCount(groupPosition) == 0 || m_lvLeyes.isGroupExpanded(groupPosition))
						{
							// Reached when the group has no children or is already expanded, so
							// tapping an expanded group opens the viewer rather than collapsing
							// it; collapsing then happens through the header button.
							MatterLawPage mlp = (MatterLawPage)adapter.getGroup(groupPosition);
							if(mlp != null)
							{
								LawPage pagina = mlp.getLawPage();
								if(pagina != null)
								{
									Intent i = new Intent(AsuntosLeyesListActivity.this, LeyesViewerActivity.class);
									i.putExtra("LAW_PAGE_ID", pagina.getOid());
									startActivity(i);
								}
								// The tap is consumed even when the page is null, so nothing opens
								// and the group does not toggle.
								return true;
							}
						}
					}
				}				
				// Reached with no adapter, with a null group in delete mode, or with a collapsed
				// group that has children, which then expands by default.
				return false;
			}			
		});
		
		m_tvMessage = findViewById(R.id.asuntos_leyes_message);
		m_tvMessage.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_LEYES_O_PAGINAS_VINCULADAS));
		
		// boton expandir/contraer
		m_btnExpand = getHeaderRightButton();
		m_btnExpand.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(m_bListExpanded)
					collapseAllGroups();
				else
					expandAllGroups();
			}
		});
		
		// boton de eliminar
		m_btnRemove = getHeaderCenterRightButton();
		m_btnRemove.setImageResource(R.drawable.ic_header_trash_selector);
		m_btnRemove.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AsuntosLeyesExpandableListAdapter adapter = (AsuntosLeyesExpandableListAdapter)m_lvLeyes.getExpandableListAdapter();
				// The button's selected state mirrors the adapter's mode, and refreshData reloads
				// and notifies so the rows are redrawn for the new mode.
				adapter.toggleDeleteMode();
				if(adapter.isDeleteMode())
					m_btnRemove.setSelected(true);
				else
					m_btnRemove.setSelected(false);
				refreshData();
			}
		});
	}	

	@Override
	public void onResume()
	{
		super.onResume();
		refreshData();
	}
	
	private void refreshData()
	{
		// The adapter is built once, with this activity as the deletion listener, and reused
		// afterwards; later calls only reload it.
		AsuntosLeyesExpandableListAdapter adapter = (AsuntosLeyesExpandableListAdapter)m_lvLeyes.getExpandableListAdapter();
		if(adapter == null)
		{
			adapter = new AsuntosLeyesExpandableListAdapter(this, this);
			adapter.setOnListItemDeletedListener(this);
			m_lvLeyes.setAdapter(adapter);
		}
		adapter.populateAdapter(m_lAsuntoID);
		adapter.notifyDataSetChanged();
		
		// With no groups the expand button becomes invisible and the trash button is deselected
		// and removed from the layout.
		refreshExpandButton(adapter.getGroupCount() > 0);
		refreshDeleteButton(adapter.getGroupCount() == 0);
		
		if(adapter.getGroupCount() > 0)
		{
			m_tvMessage.setVisibility(View.GONE);			
			m_lvLeyes.setVisibility(View.VISIBLE);
		}
		else
		{
			m_tvMessage.setVisibility(View.VISIBLE);
			m_lvLeyes.setVisibility(View.GONE);
		}
	}
	
	public void expandAllGroups()
	{
		int iGroups = 0;
		AsuntosLeyesExpandableListAdapter adapter = (AsuntosLeyesExpandableListAdapter)m_lvLeyes.getExpandableListAdapter();
		if(adapter != null)
		{
			iGroups = adapter.getGroupCount();
			for(int i=0; i<iGroups; i++)
				m_lvLeyes.expandGroup(i);
		}
		
		// The flag is set even with zero groups; refreshExpandButton(false) then just hides the
		// button.
		m_bListExpanded = true;
		refreshExpandButton(iGroups > 0);
	}
	
	public void collapseAllGroups()
	{
		int iGroups = 0;
		AsuntosLeyesExpandableListAdapter adapter = (AsuntosLeyesExpandableListAdapter)m_lvLeyes.getExpandableListAdapter();
		if(adapter != null)
		{
			iGroups = adapter.getGroupCount();
			for(int i=0; i<iGroups; i++)
				m_lvLeyes.collapseGroup(i);
		}
		
		m_bListExpanded = false;
		refreshExpandButton(iGroups > 0);		
	}
	
	private void refreshExpandButton(boolean bVisible)
	{
		if(m_bListExpanded)
			m_btnExpand.setImageResource(R.drawable.ic_header_contraer_selector);
		else
			m_btnExpand.setImageResource(R.drawable.ic_header_expandir_selector);
		
		// INVISIBLE keeps the button's space in the header, whereas the trash button uses GONE.
		m_btnExpand.setVisibility(bVisible?View.VISIBLE:View.INVISIBLE);
	}
	
	private void refreshDeleteButton(boolean bNoItems)
	{
		if(bNoItems)
			m_btnRemove.setSelected(false);
		m_btnRemove.setVisibility(bNoItems? View.GONE : View.VISIBLE);
	}

	/**
	 * Called back by the adapter registered in refreshData, so the list reloads after an item is
	 * removed.
	 */
	@Override
	public void onListItemDeleted()
	{
		refreshData();
	}
}
