/*
 * Lists the underlines and notes of one law version as an expandable list, with header buttons
 * that expand or collapse every group and toggle a delete mode. The law version id arrives in the
 * LAW_ID extra and is passed to the adapter on each refreshData. onResume, the adapter's delete
 * callback and an accepted detail dialog all call refreshData to reload the list and the header
 * buttons. Tapping a group deletes it in delete mode, lets the list expand it, or opens either the
 * note dialog or the law viewer.
 */
package com.ralbevik.lite.leyes;

import android.content.Intent;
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
import com.ralbevik.lite.leyes.adapters.LeyesNotasExpandableListAdapter;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.util.LaunchUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

public class LeyesNotasListActivity extends RalbeVikBaseActivity implements IOnDialogListener, IOnListItemDeletedListener{

	private ExpandableListView m_lvNotas;

	private RalbevikTextView m_tvMessage;
	
	private ImageButton m_btnExpand; 
	private ImageButton m_btnDelete;
	
	/**
	 * Records the expand button's last action, not taps on single groups, and picks the button's
	 * icon.
	 */
	private boolean m_bIsExpanded = false;
	
	/**
	 * Stays null when the intent has no LAW_ID; refreshData passes it to the adapter as it is.
	 */
	private Long m_lLawVersionID;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Set before super.onCreate, so the flag already holds while the base class sets up.
		m_bAllowMenuLateral = true;

		super.onCreate(savedInstanceState);

		addRelativeLayoutAsContent(R.layout.asuntos_notas_list_activity, 0);

		hideHeaderComponents(false, false, true, false, false);

		final Bundle extras = getIntent().getExtras();

		if( extras != null && extras.containsKey("LAW_ID") ){

			m_lLawVersionID = extras.getLong("LAW_ID");

		}


		setHeaderTitle(StringUtils.getStringNullSafe(RalbeVikStaticResources.getInstance().getActivityTitles().get(getClass().getCanonicalName())));
		
		m_btnExpand = getHeaderRightButton();
		m_btnExpand.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (m_bIsExpanded) {
					collapseAllGroups();
				} else {
					expandAllGroups();
				}
			}
		});

		m_btnDelete = getHeaderCenterRightButton();
		m_btnDelete.setImageResource(R.drawable.ic_header_trash_selector);
		m_btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Delete mode lives in the adapter; the header button only mirrors it through its
				// selected state, and refreshData redraws the list.
				LeyesNotasExpandableListAdapter adapter = (LeyesNotasExpandableListAdapter)m_lvNotas.getExpandableListAdapter();
				
				adapter.toggleDeleteMode();
				if (adapter.isDeleteMode()) {
					m_btnDelete.setSelected(true);
				} else {
					m_btnDelete.setSelected(false);
				}
				refreshData();

			}
		});
		
		//LIST
		m_lvNotas = (ExpandableListView) findViewById(R.id.asuntos_notas_list);
		m_lvNotas.setCacheColorHint(0x00000000);
		
		m_lvNotas.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
					long id) {

				LeyesNotasExpandableListAdapter adapter = (LeyesNotasExpandableListAdapter)m_lvNotas.getExpandableListAdapter();

				if( adapter != null ){
					
					// In delete mode a tap deletes that group's underline and returns true, so the
					// group neither expands nor opens.
					if (adapter.isDeleteMode()) {
						final LawPageUnderline nota = (LawPageUnderline)adapter.getGroup(groupPosition);
						if (nota != null) {
							adapter.deleteLawPageUnderline(nota);
						}
						
						return true;
					}
					
					// A group with children takes one tap to expand, since returning false lets
					// the list do it. Once it is expanded, or when it has no children, a tap opens
					// the item, and returning true keeps it from collapsing.
					if( adapter.getChildrenCount(groupPosition) == 0 || m_lvNotas.isGroupExpanded(groupPosition) ){

						final LawPageUnderline nota = (LawPageUnderline)adapter.getGroup(groupPosition);

						if( nota != null ){

							// Boolean.TRUE.equals treats a null flag as no note, so such
							// underlines open the viewer instead of the dialog.
							if( Boolean.TRUE.equals(nota.getHasNote()) ){

								// This activity is the dialog's listener, so an accepted save or
								// delete reloads the list.
								LaunchUtils.openSubrayadoDetalleDialog(LeyesNotasListActivity.this, true, nota, LeyesNotasListActivity.this);

							}
							else{

								final LawPage lp = nota.getLawPage();

								if( lp != null ){

									Intent intent = new Intent(LeyesNotasListActivity.this, LeyesViewerActivity.class);
									intent.putExtra("LAW_PAGE_ID", lp.getOid());

									startActivity(intent);

								}

							}

						}

						return true;

					}else{
						
						return false;
						
					}

				}
				
				return false;

			}

		});

		m_tvMessage = (RalbevikTextView) findViewById(R.id.asuntos_notas_message);
		m_tvMessage.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_NOTAS_DISPONIBLES));

	}

	@Override
	public void onResume() {
		super.onResume();

		refreshData();

	}

	/**
	 * Creates the adapter once and registers this activity for deletions, then repopulates it from
	 * m_lLawVersionID on every call. With no groups, the list gives way to the empty message, the
	 * expand button turns invisible, and the delete button is removed and deselected.
	 */
	private void refreshData(){

		LeyesNotasExpandableListAdapter adapter = (LeyesNotasExpandableListAdapter) m_lvNotas.getExpandableListAdapter();

		if (adapter == null) {

			adapter = new LeyesNotasExpandableListAdapter(LeyesNotasListActivity.this, LeyesNotasListActivity.this);
			adapter.setOnListItemDeletedListener(this);

			m_lvNotas.setAdapter(adapter);

		}

		adapter.populateAdapterByLawVersionID(m_lLawVersionID);
		adapter.notifyDataSetChanged();

		refreshExpandButton(adapter.getGroupCount() > 0);
		refreshDeleteButton(adapter.getGroupCount() == 0); 
		
		if( adapter.getGroupCount() > 0 ){

			m_lvNotas.setVisibility(View.VISIBLE);
			m_tvMessage.setVisibility(View.GONE);

		}else{

			m_lvNotas.setVisibility(View.GONE);
			m_tvMessage.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * The icon follows m_bIsExpanded; INVISIBLE keeps the button's space in the header when there
	 * is nothing to expand.
	 */
	private void refreshExpandButton(boolean bVisible) {
		if (m_bIsExpanded) {
			m_btnExpand.setImageResource(R.drawable.ic_header_contraer_selector);
		} else {
			m_btnExpand.setImageResource(R.drawable.ic_header_expandir_selector);
		}
		
		 m_btnExpand.setVisibility(bVisible ? View.VISIBLE : View.INVISIBLE);
	}
	
	/**
	 * Unlike the expand button this one becomes GONE, and it is deselected so it does not come
	 * back selected when items return.
	 */
	private void refreshDeleteButton(boolean bNoItems) {
		if (bNoItems) {
			m_btnDelete.setSelected(false);
		}
		m_btnDelete.setVisibility(bNoItems ? View.GONE : View.VISIBLE);
	}

	/**
	 * Expands each group index in turn. The flag flips even without an adapter, and the button
	 * shows only when there are groups.
	 */
	public void expandAllGroups(){
		LeyesNotasExpandableListAdapter adapter = (LeyesNotasExpandableListAdapter)m_lvNotas.getExpandableListAdapter();
		
		int iGroups = 0;
		if (adapter != null) {
			iGroups = adapter.getGroupCount();
			for (int i = 0; i < iGroups; i++) {
				m_lvNotas.expandGroup(i);
			}
		}
		
		m_bIsExpanded = true;
        refreshExpandButton(iGroups > 0);
		
	}
	
	public void collapseAllGroups(){
		LeyesNotasExpandableListAdapter adapter = (LeyesNotasExpandableListAdapter)m_lvNotas.getExpandableListAdapter();
		
		int iGroups = 0;
		if (adapter != null) {
			iGroups = adapter.getGroupCount();
			for (int i = 0; i < iGroups; i++) {
				m_lvNotas.collapseGroup(i);
			}
		}
		
		m_bIsExpanded = false;
        refreshExpandButton(iGroups > 0);
		
	}

	/**
	 * Registered with the adapter in refreshData; reloading updates the list and both buttons, for
	 * example hiding them after the last item goes.
	 */
	@Override
	public void onListItemDeleted() {

		refreshData();

	}

	@Override
	public void onDialogDismissWithAccept() {

		refreshData();

	}

	/**
	 * Nothing is reloaded when the dialog closes without an accepted save or delete.
	 */
	@Override
	public void onDialogDismissWithCancel() {
	}

}
