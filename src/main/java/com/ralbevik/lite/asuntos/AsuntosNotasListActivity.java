/*
 * Shows the notes and underlines tied to the laws of one matter, whose id is read from the
 * "ASUNTO_ID" extra. They appear in an expandable list with expand-all and delete-mode header
 * buttons. Each group is an AsuntosNotaLeyItem of one of two kinds, an underline or a link note,
 * and delete mode calls the adapter's delete method for that kind. Outside delete mode, a tap
 * opens the note viewer through LaunchUtils with this activity as the dialog listener, so
 * accepting the dialog reloads the list, while cancelling leaves it as it is. refreshData also
 * runs on resume, after delete mode is toggled and on the deletion callback.
 */
package com.ralbevik.lite.asuntos;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.asuntos.adapters.AsuntosNotasLeyesListAdapter;
import com.ralbevik.lite.util.AsuntosNotaLeyItem;
import com.ralbevik.lite.util.LaunchUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

public class AsuntosNotasListActivity extends RalbeVikBaseActivity implements IOnDialogListener, IOnListItemDeletedListener
{
	public static final String EXTRA_KEY_NOTAS_DE_LEYES = "NOTAS_LEYES";
	
	/**
	 * Stays null when the intent has no "ASUNTO_ID" extra, and is then passed as null to
	 * populateAdapterByAsuntoID.
	 */
	private Long m_lAsuntoID;
	private ExpandableListView m_lvNotas;
	private RalbevikTextView m_tvMessage;
	/**
	 * Tracks only the last expand-all or collapse-all action; it picks the expand button's next
	 * action and its icon.
	 */
	private boolean m_bListExpanded = false;
	private ImageButton m_btnExpand, m_btnRemove;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addRelativeLayoutAsContent(R.layout.asuntos_notas_list_activity, 0);
		hideHeaderComponents(true, false, true, false,false);		
		
		// leer parametros
		Bundle extras = getIntent().getExtras();
		if(extras != null && extras.containsKey("ASUNTO_ID"))
			m_lAsuntoID = extras.getLong("ASUNTO_ID"); 
		
		// The title key is the class's canonical name with "_DELEY_" appended, so it is a
		// different entry from the one keyed by the bare class name.
		setHeaderTitle(
				StringUtils.getStringNullSafe(
					RalbeVikStaticResources.getInstance().getActivityTitles().get(
			this.getClass().getCanonicalName().concat("_DELEY_"))));

		// Campos
		m_lvNotas = findViewById(R.id.asuntos_notas_list);
		m_lvNotas.setCacheColorHint(0);		
		m_lvNotas.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
		{
			@Override
			public boolean onGroupClick(ExpandableListView v, View vClicked, int groupPosition, long id)
			{
				AsuntosNotasLeyesListAdapter adapter = (AsuntosNotasLeyesListAdapter)m_lvNotas.getExpandableListAdapter();				
				if(adapter != null)
				{
					if(adapter.isDeleteMode())
					{						
						AsuntosNotaLeyItem item = (AsuntosNotaLeyItem)adapter.getGroup(groupPosition);
						// The item's type picks which adapter delete call runs; an item of any
						// other type is left untouched, and the tap is still consumed by the final
						// return true.
						if(item.getType().equals(AsuntosNotaLeyItem.AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
							adapter.deleteLawPageUnderline(item.getLawPageUnderline());
						else if(item.getType().equals(AsuntosNotaLeyItem.AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
							adapter.deleteMatterLawPageNote(item.getMatterLawPageNote());
					}
					else
					{
						// si tiene hijos y no esta expandido, dejar que expanda (comportamiento por defecto)
						if(adapter.getChildrenCount(groupPosition) > 0 && !m_lvNotas.isGroupExpanded(groupPosition))
							return false;
						
						// Reached when the group has no children or is already expanded, so
						// tapping an expanded group opens the note instead of collapsing it.
						AsuntosNotaLeyItem nota = (AsuntosNotaLeyItem)adapter.getGroup(groupPosition);
						if(nota != null)
							LaunchUtils.launchVerNotaDeLey(AsuntosNotasListActivity.this, nota, AsuntosNotasListActivity.this);

					}
				}				
				// Every tap is consumed except the early return for collapsed groups with
				// children, so groups never expand by tapping while delete mode is on.
				return true;
			}
		});
		m_tvMessage = findViewById(R.id.asuntos_notas_message);
		m_tvMessage.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_NOTAS_DE_LAS_LEYES_DISPONIBLES));
				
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
				AsuntosNotasLeyesListAdapter adapter = (AsuntosNotasLeyesListAdapter)m_lvNotas.getExpandableListAdapter();
				// The button's selected state follows the adapter's mode, and refreshData reloads
				// so the rows are redrawn for that mode.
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
		// The adapter is built once, with this activity passed for both constructor arguments, and
		// reused afterwards; later calls only reload it by matter id.
		AsuntosNotasLeyesListAdapter adapter = (AsuntosNotasLeyesListAdapter)m_lvNotas.getExpandableListAdapter();
		if(adapter == null)
		{
			adapter = new AsuntosNotasLeyesListAdapter(this, this);
			m_lvNotas.setAdapter(adapter);
		}
		adapter.populateAdapterByAsuntoID(m_lAsuntoID);
		adapter.notifyDataSetChanged();
		
		// With no groups the expand button becomes invisible, the trash button is deselected and
		// removed, and the empty-list message takes the list's place.
		refreshExpandButton(adapter.getGroupCount() > 0);
		refreshDeleteButton(adapter.getGroupCount() == 0);
		
		if(adapter.getGroupCount() > 0)
		{
			m_tvMessage.setVisibility(View.GONE);			
			m_lvNotas.setVisibility(View.VISIBLE);
		}
		else
		{
			m_tvMessage.setVisibility(View.VISIBLE);
			m_lvNotas.setVisibility(View.GONE);
		}
	}
	
	public void expandAllGroups()
	{
		int iGroups = 0;
		AsuntosNotasLeyesListAdapter adapter = (AsuntosNotasLeyesListAdapter)m_lvNotas.getExpandableListAdapter();
		if(adapter != null)
		{
			iGroups = adapter.getGroupCount();
			for(int i=0; i<iGroups; i++)
				m_lvNotas.expandGroup(i);
		}
		
		// The flag is set even when there are no groups; the button is then just hidden.
		m_bListExpanded = true;
		refreshExpandButton(iGroups > 0);
	}
	
	public void collapseAllGroups()
	{
		int iGroups = 0;
		AsuntosNotasLeyesListAdapter adapter = (AsuntosNotasLeyesListAdapter)m_lvNotas.getExpandableListAdapter();
		if(adapter != null)
		{
			iGroups = adapter.getGroupCount();
			for(int i=0; i<iGroups; i++)
				m_lvNotas.collapseGroup(i);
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
		
		// INVISIBLE keeps the header space, whereas the trash button uses GONE.
		m_btnExpand.setVisibility(bVisible?View.VISIBLE:View.INVISIBLE);
	}
	
	private void refreshDeleteButton(boolean bNoItems)
	{
		if(bNoItems)
			m_btnRemove.setSelected(false);
		m_btnRemove.setVisibility(bNoItems? View.GONE : View.VISIBLE);
	}

	@Override
	public void onListItemDeleted()
	{
		refreshData();
	}

	/**
	 * The note viewer was opened with this activity as its listener, so accepting the dialog
	 * reloads the list with any change.
	 */
	@Override
	public void onDialogDismissWithAccept()
	{
		refreshData();
	}

	/**
	 * Cancelling the viewer dialog leaves the list as it is.
	 */
	@Override
	public void onDialogDismissWithCancel()
	{		
		
	}

}
