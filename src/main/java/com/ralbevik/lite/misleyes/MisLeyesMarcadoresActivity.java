/*
 * Shows the saved bookmarks in an expandable list, optionally limited by a "LAW_ID" extra, with
 * header buttons that expand or collapse every group and switch delete mode on and off. The
 * adapter is created the first time refreshData runs, from onResume, and refreshData then reloads
 * it after each delete-mode toggle and after the adapter reports a deletion through
 * onListItemDeleted. Delete mode lives in the adapter, while m_bListExpanded only records the last
 * expand-all or collapse-all action and chooses the header icon.
 */
package com.ralbevik.lite.misleyes;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.misleyes.adapters.MisLeyesMarcadoresExpandableListAdapter;
import com.ralbevik.lite.model.LawPageBookmark;
import com.ralbevik.lite.util.LaunchUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

public class MisLeyesMarcadoresActivity extends RalbeVikBaseActivity implements
		IOnListItemDeletedListener {

	/**
	 * Stays null when the intent has no "LAW_ID" extra, and is passed unchanged to populateAdapter
	 * on every refresh.
	 */
	private Long m_lLawVersionId;

	private ExpandableListView m_lvMarcadores;

	private RalbevikTextView m_tvMessage;

	private ImageButton m_expandButton;

	private ImageButton m_btnDelete;

	/**
	 * Does not follow single groups opened or closed by tapping, so after a manual expand the
	 * button can still show the expand icon.
	 */
	private boolean m_bListExpanded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before calling super.onCreate, so the value is already in place while the base class
		// runs its own onCreate.
		m_bAllowMenuLateral = true;
		super.onCreate(savedInstanceState);

		addRelativeLayoutAsContent(R.layout.misleyes_marcadores_activity, 0);
		hideHeaderComponents(false, false, true, false, false);
		setHeaderTitle(StringUtils
				.getStringNullSafe(RalbeVikStaticResources
						.getInstance().getActivityTitles()
						.get(getClass().getCanonicalName())));

		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("LAW_ID")) {
			m_lLawVersionId = extras.getLong("LAW_ID");
		}

		m_lvMarcadores = (ExpandableListView) findViewById(R.id.misleyes_marcadores_list);
		m_lvMarcadores.setCacheColorHint(0);
		m_lvMarcadores
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Returning true tells the list the click is handled, so it does not
						// toggle the group itself.
						boolean consumed = true;
						MisLeyesMarcadoresExpandableListAdapter adapter = (MisLeyesMarcadoresExpandableListAdapter) m_lvMarcadores
								.getExpandableListAdapter();
						if (adapter != null) {
							if (adapter.isDeleteMode()) {
								LawPageBookmark marcador = (LawPageBookmark) adapter
										.getGroup(groupPosition);
								if (marcador != null) {
									adapter.deleteBookmark(marcador);
								}
							} else if (adapter.getChildrenCount(groupPosition) > 0
									&& !m_lvMarcadores
											.isGroupExpanded(groupPosition)) {
								// The only case where the list's own handling runs and expands the
								// group: a bookmark with 3 child pages opens on the first tap, and
								// a second tap (now expanded) opens the bookmark instead.
								consumed = false;
							} else {
								LawPageBookmark marcador = (LawPageBookmark) adapter
										.getGroup(groupPosition);
								if (marcador != null) {
									LaunchUtils.launchVerMarcador(
											MisLeyesMarcadoresActivity.this,
											marcador);
								}
							}
						}
						return consumed;
					}
				});
		m_tvMessage = (RalbevikTextView) findViewById(R.id.misleyes_marcadores_message);
		m_tvMessage.setText(I18nUtils
				.getTranslatedResource(R.string.TR_NO_HAY_MARCADORES_DISPONIBLES));

		m_expandButton = getHeaderRightButton();
		m_expandButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m_bListExpanded) {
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
				MisLeyesMarcadoresExpandableListAdapter adapter = (MisLeyesMarcadoresExpandableListAdapter) m_lvMarcadores
						.getExpandableListAdapter();
				// Toggling changes only the adapter flag, so refreshData is needed afterwards to
				// redraw rows with the delete or marker icon.
				adapter.toggleDeleteMode();
				if (adapter.isDeleteMode()) {
					m_btnDelete.setSelected(true);
				} else {
					m_btnDelete.setSelected(false);
				}
				refreshData();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here means bookmarks added or removed on other screens show up when the user
		// comes back.
		refreshData();
	}

	/**
	 * Reloads the adapter from the bookmark table, then sets button visibility and swaps the list
	 * for the empty message when there are no groups.
	 */
	private void refreshData() {
		MisLeyesMarcadoresExpandableListAdapter adapter = (MisLeyesMarcadoresExpandableListAdapter) m_lvMarcadores
				.getExpandableListAdapter();
		if (adapter == null) {
			adapter = new MisLeyesMarcadoresExpandableListAdapter(this, this);
			m_lvMarcadores.setAdapter(adapter);
		}
		adapter.populateAdapter(m_lLawVersionId);
		adapter.notifyDataSetChanged();

		refreshExpandButton(adapter.getGroupCount() > 0);
		// With 0 groups the expand button turns INVISIBLE (keeping its header space) and the
		// delete button turns GONE and unselected; with 1 or more both are shown.
		refreshDeleteButton(adapter.getGroupCount() == 0);

		if (adapter.getGroupCount() > 0) {
			m_lvMarcadores.setVisibility(View.VISIBLE);
			m_tvMessage.setVisibility(View.GONE);
		} else {
			m_lvMarcadores.setVisibility(View.GONE);
			m_tvMessage.setVisibility(View.VISIBLE);
		}
	}

	public void expandAllGroups() {
		MisLeyesMarcadoresExpandableListAdapter adapter = (MisLeyesMarcadoresExpandableListAdapter) m_lvMarcadores
				.getExpandableListAdapter();
		int iGroups = 0;
		if (adapter != null) {
			iGroups = adapter.getGroupCount();
			for (int i = 0; i < iGroups; i++) {
				m_lvMarcadores.expandGroup(i);
			}
		}
		// Set even with zero groups; the button is hidden in that case, so the stale flag only
		// affects the icon chosen later.
		m_bListExpanded = true;
		refreshExpandButton(iGroups > 0);
	}

	public void collapseAllGroups() {
		MisLeyesMarcadoresExpandableListAdapter adapter = (MisLeyesMarcadoresExpandableListAdapter) m_lvMarcadores
				.getExpandableListAdapter();
		int iGroups = 0;
		if (adapter != null) {
			iGroups = adapter.getGroupCount();
			for (int i = 0; i < iGroups; i++) {
				m_lvMarcadores.collapseGroup(i);
			}
		}
		m_bListExpanded = false;
		refreshExpandButton(iGroups > 0);
	}

	private void refreshExpandButton(boolean bVisible) {
		if (m_bListExpanded) {
			m_expandButton
					.setImageResource(R.drawable.ic_header_contraer_selector);
		} else {
			m_expandButton
					.setImageResource(R.drawable.ic_header_expandir_selector);
		}
		m_expandButton.setVisibility(bVisible ? View.VISIBLE : View.INVISIBLE);
	}

	private void refreshDeleteButton(boolean bNoItems) {
		if (bNoItems) {
			m_btnDelete.setSelected(false);
		}
		m_btnDelete.setVisibility(bNoItems ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onListItemDeleted() {
		refreshData();
	}

}
