/*
 * Lists the annotations of one matter, whose id comes from the intent extra "ASUNTO_ID".
 * refreshData creates the adapter on first use and refills it on resume, after an item is deleted
 * and after a dialog closes with accept. Tapping an item opens the detail dialog in read-only
 * mode, or the adapter's delete dialog while delete mode is on. The header add button opens the
 * same dialog in edit mode for a new annotation tied to the matter id. The trash button toggles
 * delete mode.
 */
package com.ralbevik.lite.asuntos;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.asuntos.adapters.AsuntosAnotacionesListAdapter;
import com.ralbevik.lite.model.MatterAnnotation;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

public class AsuntosAnotacionesListActivity extends RalbeVikBaseActivity implements IOnListItemDeletedListener, IOnDialogListener {

	/**
	 * Stays null when the extra is missing. refreshData then does nothing, and the list never gets
	 * an adapter.
	 */
	private Long m_lMatterId;
	private ListView m_lvAnotaciones;
	private RalbevikTextView m_tvMessage;
	private ImageButton m_btnDelete;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addRelativeLayoutAsContent(R.layout.asuntos_anotaciones_list_activity, 0);
		hideHeaderComponents(true, false, true, false, false);
		setHeaderTitle(StringUtils.getStringNullSafe(
				RalbeVikStaticResources.getInstance().getActivityTitles().get(getClass().getCanonicalName()))
				);
		
		//Leer id desde Intent
		Bundle bundle = getIntent().getExtras();
		// Checked with containsKey so the id is set only when the extra is present, instead of
		// taking getLong's default of 0.
		if (bundle != null && bundle.containsKey("ASUNTO_ID")) {
			this.m_lMatterId = bundle.getLong("ASUNTO_ID");
		}
		
		m_lvAnotaciones = (ListView)findViewById(R.id.asuntos_anotaciones_list);
		m_lvAnotaciones.setCacheColorHint(Color.TRANSPARENT);
		m_lvAnotaciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AsuntosAnotacionesListAdapter adapter = (AsuntosAnotacionesListAdapter) m_lvAnotaciones.getAdapter();
				if (adapter != null)  {
					MatterAnnotation ma = (MatterAnnotation)adapter.getItem(position);
					if (ma != null) {
						// What a tap does depends on the adapter's delete mode: it either asks to
						// delete the item or opens it for reading.
						if (adapter.isDeleteMode()) {
							adapter.launchDeleteDialog(ma);
						} else {
							launchDetalleAnotacion(ma);
						}
					}
				}
			}
		});
		
		m_tvMessage = (RalbevikTextView)findViewById(R.id.asuntos_anotaciones_message);
		m_tvMessage.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_ANOTACIONES_DISPONIBLES));
		
		ImageButton addBtn = getHeaderRightButton();
		addBtn.setImageResource(R.drawable.ic_header_add);
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MatterAnnotation ma = new MatterAnnotation();
				ma.setMatterId(m_lMatterId);
				// A new annotation opens in edit mode with no text, so the keyboard shows and
				// cancel stays hidden; the list reloads only if the save closes the dialog with
				// accept.
				AsuntosAnotacionesDetalleDialog dialog = new AsuntosAnotacionesDetalleDialog(AsuntosAnotacionesListActivity.this, false, ma, AsuntosAnotacionesListActivity.this);
				dialog.show();
			}
		});
		
		m_btnDelete = getHeaderCenterRightButton();
		m_btnDelete.setImageResource(R.drawable.ic_header_trash_selector);
		m_btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AsuntosAnotacionesListAdapter adapter = (AsuntosAnotacionesListAdapter) m_lvAnotaciones.getAdapter();
				// The button's selected state follows the adapter's delete mode, and refreshData
				// then redraws the rows in the new mode.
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
		refreshData();
	}
	
	private void refreshData() {
		if (m_lMatterId != null) {
			AsuntosAnotacionesListAdapter adapter = (AsuntosAnotacionesListAdapter) m_lvAnotaciones.getAdapter();
			if (adapter == null) {
				adapter = new AsuntosAnotacionesListAdapter(this);
				adapter.setOnItemDeletedListener(this);
				m_lvAnotaciones.setAdapter(adapter);
			}
			// Refills the rows from the matter id on every refresh, so changes saved or deleted
			// through the dialogs appear here.
			adapter.populateAdapter(m_lMatterId);
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();
			// With no rows, the trash button is hidden and unselected, and the empty message
			// replaces the list.
			refreshDeleteButton(adapter.getCount() == 0);
			
			if (adapter.getCount() > 0) {
				m_tvMessage.setVisibility(View.GONE);
				m_lvAnotaciones.setVisibility(View.VISIBLE);
			} else {
				m_tvMessage.setVisibility(View.VISIBLE);
				m_lvAnotaciones.setVisibility(View.GONE);
			}
		}
	}
	
	private void refreshDeleteButton(boolean bNoItems) {
		if (bNoItems) {
			// Only the button's look is reset here; the adapter's delete mode is left as it was.
			m_btnDelete.setSelected(false);
		}
		m_btnDelete.setVisibility((bNoItems)? View.GONE : View.VISIBLE);
	}
	
	private void launchDetalleAnotacion(MatterAnnotation ma) {
		AsuntosAnotacionesDetalleDialog dialog = new AsuntosAnotacionesDetalleDialog(this, true, ma, this);
		dialog.show();
	}

	@Override
	public void onListItemDeleted() {
		refreshData();
	}

	@Override
	public void onDialogDismissWithAccept() {
		refreshData();
	}

	/**
	 * A dismissal without accept saved or deleted nothing, so no reload is done.
	 */
	@Override
	public void onDialogDismissWithCancel() {
	}

}
