/*
 * Backs the bookmark list: each group is a LawPageBookmark loaded from LawPageBookmarkTable, and
 * its children are the pages LawPageTable returns as the hierarchical tree under the bookmarked
 * page. populateAdapter must run before the list reads the adapter, since it fills the bookmark
 * list, the header list and the child map that every getter uses. Group rows show a header with
 * the upper-cased law name and version title on the first bookmark of each run that shares a law
 * version. Delete mode only changes the row icon; the caller chooses deleteBookmark, which asks
 * for confirmation, deletes on the handler and then notifies the listener so the owner can reload.
 */
package com.ralbevik.lite.misleyes.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageBookmark;
import com.ralbevik.lite.model.LawPageBookmarkTable;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.util.LaunchUtils;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adaptador para la vista en lista expandida de la pantalla de Marcadores.
 */
public class MisLeyesMarcadoresExpandableListAdapter extends
		BaseExpandableListAdapter implements View.OnClickListener {

	// Objetos necesarios para el funcionamiento del adaptador.
	private ArrayList<LawPageBookmark> m_alBookmarks = new ArrayList<LawPageBookmark>();
	/**
	 * Subset of m_alBookmarks holding the first bookmark of each run with the same LawVersion;
	 * getGroupView checks membership to decide whether to show the header.
	 */
	private ArrayList<LawPageBookmark> m_alBookmarksConCabecera = new ArrayList<LawPageBookmark>();
	/**
	 * Keyed by LawPage, so lookups depend on LawPage equals and hashCode; child getters and counts
	 * read the list stored for the group's page.
	 */
	private HashMap<LawPage, ArrayList<LawPage>> m_hashJerarquia = new HashMap<LawPage, ArrayList<LawPage>>();
	private Context m_Context;
	/**
	 * Created on the thread that builds the adapter; the delete work is posted to it from the
	 * dialog's button callback.
	 */
	private Handler m_Handler = new Handler();
	private boolean m_bDeleteMode = false;
	/**
	 * The activity passes itself here, so a successful delete triggers its refreshData.
	 */
	private IOnListItemDeletedListener listItemDeletedListener;

	public MisLeyesMarcadoresExpandableListAdapter(Context c,
			IOnListItemDeletedListener listener) {
		m_Context = c;
		listItemDeletedListener = listener;
	}

	/**
	 * Rebuilds the data in order: bookmarks first, then headers and children, both of which read
	 * the fresh bookmark list.
	 */
	public void populateAdapter(Long idVersion) {
		m_alBookmarks.clear();
		m_alBookmarksConCabecera.clear();
		m_alBookmarks.addAll(LawPageBookmarkTable.getCurrent()
				.getAllBookmarksOrdered(idVersion));
		setMarcadoresConCabecera();
		fillChildrenHash();
	}

	// Rellena la lista de marcadores que deben llevar cabecera.
	private void setMarcadoresConCabecera() {
		// Compares each bookmark with the last header bookmark: versions A, A, B, A give headers
		// at positions 0, 2 and 3. Two null versions count as equal, and a null next to a non-null
		// version starts a new header.
		if (m_alBookmarks.size() > 0) {
			LawPageBookmark mtl = m_alBookmarks.get(0);
			m_alBookmarksConCabecera.add(mtl);
			for (int i = 1; i < m_alBookmarks.size(); i++) {
				LawPageBookmark mtlAux = m_alBookmarks.get(i);
				LawVersion lvAux = mtlAux.getLawVersionForLawPageBookmark();
				if (lvAux == null ? mtl.getLawVersionForLawPageBookmark() != null : !lvAux.equals(
						mtl.getLawVersionForLawPageBookmark())) {
					m_alBookmarksConCabecera.add(mtlAux);
					mtl = mtlAux;
				}
			}
		}
	}

	/**
	 * Runs one tree query per bookmark, copying the result into a new list stored under the
	 * bookmarked page.
	 */
	private void fillChildrenHash() {
		for (LawPageBookmark mlp : m_alBookmarks) {
			LawPage page = mlp.getLawPage();
			ArrayList<LawPage> hijos = new ArrayList<LawPage>();
			hijos.addAll(LawPageTable.getCurrent()
					.getAllHierarchicalTreeByLawPageID(page.getOid()));
			m_hashJerarquia.put(page, hijos);
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		LawPage parent = ((LawPageBookmark) getGroup(groupPosition))
				.getLawPage();
		// The child position indexes the list stored for the group's page; with no page the child
		// is null and getChildrenCount reports 0.
		return parent != null ? m_hashJerarquia.get(parent).get(childPosition)
				: null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		LawPage parent = ((LawPageBookmark) getGroup(groupPosition))
				.getLawPage();
		// Ids come from hashCode, and hasStableIds returns false, so the list does not treat them
		// as stable across reloads.
		return parent != null ? m_hashJerarquia.get(parent).get(childPosition)
				.hashCode() : 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		MarcadorViewHolder holder;
		// A recycled view is reused only if it carries a MarcadorViewHolder; child rows fill just
		// the title and article fields of that holder.
		if (convertView != null
				&& convertView.getTag() instanceof MarcadorViewHolder) {
			holder = (MarcadorViewHolder) convertView.getTag();
		} else {
			LayoutInflater vi = (LayoutInflater) m_Context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.asuntos_leyes_child_list_item,
					null);

			holder = new MarcadorViewHolder();
			holder.leyTitle = (RalbevikTextView) convertView
					.findViewById(R.id.alcli_ley_page_title);
			holder.leyArticulo = (RalbevikTextView) convertView
					.findViewById(R.id.alcli_ley_page_articulo);

			convertView.setTag(holder);
		}
		LawPage leyPagina = (LawPage) getChild(groupPosition, childPosition);
		if (leyPagina != null) {
			holder.leyTitle.setText(StringUtils.getStringNullSafe(leyPagina
					.getTitle()));
			holder.leyArticulo.setText(StringUtils.getStringNullSafe(leyPagina
					.getCode()));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		LawPage parent = ((LawPageBookmark) getGroup(groupPosition))
				.getLawPage();
		return parent != null ? m_hashJerarquia.get(parent).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return m_alBookmarks.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return m_alBookmarks.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return m_alBookmarks.get(groupPosition).hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		MarcadorViewHolder holder;
		if (convertView != null
				&& convertView.getTag() instanceof MarcadorViewHolder) {
			holder = (MarcadorViewHolder) convertView.getTag();
		} else {
			LayoutInflater vi = (LayoutInflater) m_Context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.asuntos_leyes_list_item, null);

			holder = new MarcadorViewHolder();
			holder.leyTitle = (RalbevikTextView) convertView
					.findViewById(R.id.alli_ley_info_title);
			holder.leyArticulo = (RalbevikTextView) convertView
					.findViewById(R.id.alli_ley_info_articulo);
			holder.cabecera = (RelativeLayout) convertView
					.findViewById(R.id.alli_item_cabecera);
			holder.cabeceraTitle = (RalbevikTextView) convertView
					.findViewById(R.id.alli_item_cabecera_leytitle);
			holder.cabeceraVersion = (RalbevikTextView) convertView
					.findViewById(R.id.alli_item_cabecera_leyversion);
			holder.listitemIcon = (ImageView) convertView
					.findViewById(R.id.alli_eliminar);
			// The row icon is always visible; its image switches between the marker and the delete
			// drawable depending on delete mode.
			holder.listitemIcon.setVisibility(View.VISIBLE);
			holder.arrow = (ImageView) convertView.findViewById(R.id.alli_arrow);
			// The arrow handles its own clicks through this adapter's onClick, and being
			// non-focusable keeps the row itself able to receive the list's group clicks.
			holder.arrow.setOnClickListener(this);
			holder.arrow.setClickable(true);
			holder.arrow.setFocusable(false);
			holder.arrow.setFocusableInTouchMode(false);

			convertView.setTag(holder);
		}

		LawPageBookmark leyPagina = (LawPageBookmark) getGroup(groupPosition);
		if (leyPagina != null) {
			Law ley = leyPagina.getLawForLawPageBookmark();
			if (ley != null) {
				LawPage lp = leyPagina.getLawPage();
				holder.leyTitle.setText(lp != null ? lp.getTitle() : "");
				holder.leyArticulo.setText(StringUtils.getStringNullSafe(lp != null ? lp
						.getCode() : null));
			}
			// Uses equals against the header list, a linear scan per bound row.
			if (m_alBookmarksConCabecera.contains(leyPagina)) {
				holder.cabeceraTitle.setText(StringUtils
						.getStringNullSafe(ley != null ? ley.getName().toUpperCase() : ""));
				LawVersion lv = leyPagina
						.getLawVersionForLawPageBookmark();
				holder.cabeceraVersion.setText(StringUtils
						.getStringNullSafe(lv != null ? lv.getTitle() : ""));
				holder.cabecera.setVisibility(View.VISIBLE);
			} else {
				holder.cabecera.setVisibility(View.GONE);
			}

			// A collapsed group with children shows the faded open arrow; an expanded group or one
			// without children shows the last-level arrow.
			if (getChildrenCount(groupPosition) > 0 && !isExpanded) {
				holder.arrow
						.setImageResource(R.drawable.ic_listitem_roundarrow_open_faded);
			} else {
				holder.arrow
						.setImageResource(R.drawable.ic_listitem_roundarrow_lastlevel_selector);
			}

			if (m_bDeleteMode) {
				holder.listitemIcon
						.setImageResource(R.drawable.ic_header_eliminar_item_listado_selector);
			} else {
				holder.listitemIcon.setImageResource(R.drawable.ic_marker_listitem);
			}

			// Rewritten on every bind because recycled views move between positions; onClick reads
			// this position back.
			holder.arrow.setTag(groupPosition);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.alli_arrow) {
			// Opens the bookmark whatever the delete mode, unlike the activity's group click,
			// which deletes while delete mode is on.
			Integer position = (Integer) v.getTag();
			if (position != null) {
				LawPageBookmark mlp = (LawPageBookmark) getGroup(position);
				if (mlp != null) {
					LaunchUtils.launchVerMarcador(m_Context, mlp);
				}
			}
		}
	}

	/**
	 * The dialog names the bookmarked page, and the table deletes by that page rather than by the
	 * bookmark object; cancelling only dismisses the dialog.
	 */
	public void deleteBookmark(LawPageBookmark mlp) {
		final LawPage lp = mlp.getLawPage();
		new AlertDialog.Builder(m_Context)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(
						String.format(
								I18nUtils
										.getTranslatedResourceForFormat(R.string.TR_DESEA_ELIMINAR_EL_MARCADOR_DE_LA_PAGINA),
								lp != null ? lp.getTitle() : ""))
				.setPositiveButton(
						I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The delete, its toast and the listener call run as one posted
								// task after the dialog's click callback returns.
								m_Handler.post(new Runnable() {

									@Override
									public void run() {
										if (LawPageBookmarkTable.getCurrent()
												.deleteBookmark(lp)) {
											Toast.makeText(
													m_Context,
													I18nUtils
															.getTranslatedResource(R.string.TR_MARCADOR_ELIMINADO_CORRECTAMENTE),
													Toast.LENGTH_SHORT).show();
											// Reached only when the table reports success, so a
											// failed delete leaves the list as it was and shows
											// the error toast.
											if (listItemDeletedListener != null) {
												listItemDeletedListener
														.onListItemDeleted();
											}
										} else {
											Toast.makeText(
													m_Context,
													I18nUtils
															.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_ELIMINAR),
													Toast.LENGTH_SHORT).show();
										}
									}
								});
							}
						}).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR),
						null).show();
	}

	public boolean isDeleteMode() {
		return m_bDeleteMode;
	}

	public void setDeleteMode(boolean bDelete) {
		m_bDeleteMode = bDelete;
	}

	/**
	 * Only flips the flag; the owner must refresh the list for rows to redraw with the new icon.
	 */
	public void toggleDeleteMode() {
		m_bDeleteMode = !m_bDeleteMode;
	}

	public void setOnListItemDeletedListener(IOnListItemDeletedListener listener) {
		listItemDeletedListener = listener;
	}

	/**
	 * Shared by group and child rows; child rows set only leyTitle and leyArticulo, so
	 * getChildView reads just those two fields.
	 */
	private static class MarcadorViewHolder {
		ImageView arrow;
		RalbevikTextView leyTitle;
		RalbevikTextView leyArticulo;
		RelativeLayout cabecera;
		RalbevikTextView cabeceraTitle;
		RalbevikTextView cabeceraVersion;
		ImageView deleteIcon;
		ImageView listitemIcon;
	}

}
