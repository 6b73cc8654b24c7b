/*
 * Shows the laws and law pages linked to a matter as an expandable list. Each MatterLawPage is a
 * group, and the pages beneath its LawPage in the law hierarchy are its children. populateAdapter
 * must run before display: it loads the links, marks which groups start a new law version so they
 * get a header, and caches each page's descendants in a map that getChild, getChildId and
 * getChildrenCount read. The adapter is also the click listener for header and arrow views. It
 * reads the group position stored in each view's tag and either opens the law viewer or, in delete
 * mode, confirms removal of the link and notifies the listener given to the constructor.
 */
package com.ralbevik.lite.asuntos.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.MatterLawPageTable;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class AsuntosLeyesExpandableListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

	/**
	 * Group rows in the order returned by the table; group positions index this list.
	 */
	private ArrayList<MatterLawPage> m_alLeyes;
	/**
	 * Subset of m_alLeyes whose rows start a new law version; getGroupView checks membership with
	 * contains, so it depends on MatterLawPage equality.
	 */
	private ArrayList<MatterLawPage> m_alLeyesConCabecera;
	/**
	 * Maps each group's LawPage to its descendant pages; lookups rely on LawPage equals and
	 * hashCode.
	 */
	private HashMap<LawPage, ArrayList<LawPage>> m_hashJerarquia;
	private Context m_Context;
	private Handler m_Handler;
	private boolean m_bDeleteMode;
	
	private IOnListItemDeletedListener listItemDeletedListener;
	
	/**
	 * Builds a no-argument Handler, so the adapter must be created on a thread with a Looper.
	 */
	public AsuntosLeyesExpandableListAdapter(Context c, IOnListItemDeletedListener listItemDeletedListener) {
		m_alLeyes = new ArrayList<MatterLawPage>();
		m_alLeyesConCabecera = new ArrayList<MatterLawPage>();
		m_hashJerarquia = new HashMap<LawPage, ArrayList<LawPage>>();
		m_Context = c;
		m_Handler = new Handler();
		m_bDeleteMode = false;
		this.listItemDeletedListener = listItemDeletedListener;
	}
	
	public void populateAdapter(Long idAsunto) {
		// Cleaning previous data
		m_alLeyes.clear();
		m_alLeyesConCabecera.clear();
		// With a null matter id both lists stay empty, so getGroupCount returns 0.
		if (idAsunto != null) {
			// Fill m_alLeyes
			m_alLeyes.addAll(MatterLawPageTable.getCurrent().getAllMatterLawPagesForAsunto(idAsunto));
			// Fill header note for LawVersion info
			setLawVersionsConCabecera();
			// Fill the children hash used to retrieve subordinate-subordinated of each LawPage in the m_alLeyes list
			fillChildrenHash();
		}
	}
	
	/**
	 * Populate the list that knows what MatterLawPage items to show with an header as
	 * the new LawVersion comes.
	 */
	private void setLawVersionsConCabecera() {
		/* This algorithm requires the items to be sorted by LawVersion */		
		if (m_alLeyes.size() > 0) {
			// The first item always gets a header; each later item is compared with the last item
			// that got one. Example: versions A, A, B, B, A give headers at indexes 0, 2 and 4.
			// The final A gets a new header because it differs from B.
			MatterLawPage mtl = m_alLeyes.get(0); // Take the first item
			m_alLeyesConCabecera.add(mtl);
			for (int i=1; i<m_alLeyes.size(); i++) {
				MatterLawPage mtlAux = m_alLeyes.get(i);
				LawVersion lvAux = mtlAux.getLawVersionForMatterLawPage();
				LawVersion lvRun = mtl.getLawVersionForMatterLawPage();
				// Null-safe comparison: two null versions count as equal, while a null next to a
				// non-null version starts a new header.
				if (lvAux == null ? lvRun != null : !lvAux.equals(lvRun)) {
					m_alLeyesConCabecera.add(mtlAux);
					mtl = mtlAux;
				}
			}
		}
	}
	
	private void fillChildrenHash() {
		for (MatterLawPage mlp : m_alLeyes) {
			LawPage page = mlp.getLawPage();
			if (page != null) {
				ArrayList<LawPage> hijos = new ArrayList<LawPage>();
				// The hierarchy result is copied into a new list, which becomes the cached child
				// list for this page.
				hijos.addAll(LawPageTable.getCurrent().getAllHierarchicalTreeByLawPageID(page.getOid()));
				m_hashJerarquia.put(page, hijos);
			}
		}
	}
	
	/* ********************************* */
	/* * BaseExpandableListAdapter * */
	/* ********************************* */
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		LawPage parent = ((MatterLawPage)getGroup(groupPosition)).getLawPage();
		// Groups without a LawPage have no children. For any other group, populateAdapter must
		// already have cached its page, or the map lookup returns null.
		return (parent != null ? m_hashJerarquia.get(parent).get(childPosition) : null);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		LawPage parent = ((MatterLawPage)getGroup(groupPosition)).getLawPage();
		// Returns 0 as the id for groups that have no page.
		return (parent != null ? m_hashJerarquia.get(parent).get(childPosition).hashCode() : 0);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LawPageViewHolder holder;
		// Child rows fill only leyTitle and leyArticulo in the holder; the header, arrow and
		// delete fields stay null for them.
		if (convertView != null && convertView.getTag() instanceof LawPageViewHolder) 
			holder = (LawPageViewHolder)convertView.getTag();
		else {
			convertView = ((LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
				inflate(R.layout.asuntos_leyes_child_list_item, null);
			holder = new LawPageViewHolder();
			holder.leyTitle = (RalbevikTextView)convertView.findViewById(R.id.alcli_ley_page_title);
			holder.leyArticulo = (RalbevikTextView)convertView.findViewById(R.id.alcli_ley_page_articulo);
			convertView.setTag(holder);
		}
		
		// Null when the group has no LawPage; the recycled row then keeps its previous texts.
		LawPage leyPagina = (LawPage)getChild(groupPosition, childPosition);
		if (leyPagina != null) {
			holder.leyTitle.setText(leyPagina.getTitle());
			holder.leyArticulo.setText(leyPagina.getCode());
		}
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		LawPage parent = ((MatterLawPage)getGroup(groupPosition)).getLawPage();
		return (parent != null ? m_hashJerarquia.get(parent).size() : 0);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return m_alLeyes.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return m_alLeyes.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return m_alLeyes.get(groupPosition).hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LawPageViewHolder holder;
		if (convertView != null && convertView.getTag() instanceof LawPageViewHolder)
			holder = (LawPageViewHolder)convertView.getTag();
		else {
			convertView = ((LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
				inflate(R.layout.asuntos_leyes_list_item, null);
			holder = new LawPageViewHolder();
			holder.itemContainer = (RelativeLayout)convertView.findViewById(R.id.alli_item_container);
			holder.leyTitle = (RalbevikTextView)convertView.findViewById(R.id.alli_ley_info_title);
			holder.leyArticulo = (RalbevikTextView)convertView.findViewById(R.id.alli_ley_info_articulo);
			holder.cabecera = (RelativeLayout)convertView.findViewById(R.id.alli_item_cabecera);
			// Listeners are attached once per inflated row. The group position travels in each
			// view's tag, reset on every bind, because the row is recycled for other groups.
			holder.cabecera.setOnClickListener(this);
			holder.cabecera.setClickable(true);
			// Keeping these views non-focusable leaves the row body able to receive the list's own
			// group clicks for expand and collapse.
			holder.cabecera.setFocusable(false);
			holder.cabecera.setFocusableInTouchMode(false);
			holder.cabeceraTitle = (RalbevikTextView)convertView.findViewById(R.id.alli_item_cabecera_leytitle);
			holder.cabeceraVersion = (RalbevikTextView)convertView.findViewById(R.id.alli_item_cabecera_leyversion);
			holder.cabeceraArrow = (ImageView)convertView.findViewById(R.id.alli_cabecera_arrow);
			holder.cabeceraDelete = (ImageView)convertView.findViewById(R.id.alli_cabecera_eliminar);
			holder.deleteIcon = (ImageView)convertView.findViewById(R.id.alli_eliminar);
			holder.arrow = (ImageView)convertView.findViewById(R.id.alli_arrow);
			holder.arrow.setOnClickListener(this);
			holder.arrow.setClickable(true);
			holder.arrow.setFocusable(false);
			holder.arrow.setFocusableInTouchMode(false);
			convertView.setTag(holder);
		}
		
		MatterLawPage leyPagina = (MatterLawPage)getGroup(groupPosition);
		if (leyPagina != null) {
			LawPage lp = leyPagina.getLawPage();
			if (lp != null) {
				Law ley = leyPagina.getLawForMatterLawPage();
				if (ley != null) {
					holder.leyTitle.setText((lp != null ? lp.getTitle() : ""));
					holder.leyArticulo.setText(lp.getCode());
				}
				
				// Linear search of the header list on every bind, comparing with equals.
				if (m_alLeyesConCabecera.contains(leyPagina)) {
					holder.cabeceraTitle.setText((ley != null ? StringUtils.getStringNullSafe(ley.getName()).toUpperCase() : ""));
					LawVersion lv = leyPagina.getLawVersionForMatterLawPage();
					holder.cabeceraVersion.setText(StringUtils.getStringNullSafe((lv != null ? lv.getTitle() : "")));
					// The header arrow appears only for links that cover the whole law.
					holder.cabeceraArrow.setVisibility((Boolean.TRUE.equals(leyPagina.getFullLawAssociation()) ? View.VISIBLE : View.GONE));
					holder.cabecera.setTag(groupPosition);
					holder.cabecera.setVisibility(View.VISIBLE);
				} else
					holder.cabecera.setVisibility(View.GONE);
				
				// If has children
				if (getChildrenCount(groupPosition) > 0) {
					// An expanded group, or one without children, shows the last-level selector;
					// only a collapsed group with children shows the faded open arrow.
					if (isExpanded)
						holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_lastlevel_selector);
					else
						holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_open_faded);
					
				} else
					holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_lastlevel_selector);
					
				// If we are on delete mode, icon must be visible
				if (m_bDeleteMode) {
					holder.deleteIcon.setVisibility(View.VISIBLE);
					// INVISIBLE rather than GONE keeps the header's space for page-level links, so
					// the header layout does not shift in delete mode.
					holder.cabeceraDelete.setVisibility((Boolean.TRUE.equals(leyPagina.getFullLawAssociation()) ? View.VISIBLE : View.INVISIBLE));
					holder.cabeceraDelete.setTag(groupPosition);
				} else {
					holder.deleteIcon.setVisibility(View.GONE);
					holder.cabeceraDelete.setVisibility(View.GONE);
				}
				holder.arrow.setTag(groupPosition);
				// A whole-law link shows only its header; the page body is hidden.
				holder.itemContainer.setVisibility(Boolean.TRUE.equals(leyPagina.getFullLawAssociation()) ? View.GONE : View.VISIBLE);
			} else {
				// Clearing the tags makes onClick ignore taps on rows whose link has no page.
				holder.leyTitle.setText("");
				holder.leyArticulo.setText("");
				holder.cabecera.setVisibility(View.GONE);
				holder.cabecera.setTag(null);
				holder.cabeceraDelete.setTag(null);
				holder.arrow.setTag(null);
			}
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Matches the hash-code-based ids, which are not tied to any persistent key.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/* ********************** */
	/* * OnClickListener * */
	/* ********************** */

	@Override
	public void onClick(View v) {
		// Cabecera has been pressed
		if (v.getId() == R.id.alli_item_cabecera) {
			// Null when the row was bound without a LawPage.
			Integer position = (Integer)v.getTag();
			if (position != null) {
				MatterLawPage mlp = (MatterLawPage)getGroup(position);
				if (mlp != null) {
					// In delete mode any header tap asks to remove the link; otherwise only a
					// whole-law header opens the viewer.
					if (m_bDeleteMode)
						deleteLawPageAsociacion(mlp);
					else if (Boolean.TRUE.equals(mlp.getFullLawAssociation()))
						launchVerLey(mlp);
				}
			}
		}
		// Arrow button has been pressed
		else if (v.getId() == R.id.alli_arrow) {
			Integer position = (Integer)v.getTag();
			if (position != null) {
				MatterLawPage mlp = (MatterLawPage)getGroup(position);
				// The row arrow opens the viewer whether or not delete mode is on.
				if (mlp != null)
					launchVerLey(mlp);
			}
		}
	}
	
	/* **************** */
	/* * Public API * */
	/* **************** */

	/**
	 * Removes the matterlawpage association showing a dialog for confirmation.
	 * 
	 * @param mlp
	 *            To delete
	 */
	public void deleteLawPageAsociacion(final MatterLawPage mlp) {
		
		final LawPage lp = mlp.getLawPage();
		Law ley = mlp.getLawForMatterLawPage();

		// Whole-law links name the law in the confirmation; page links name the page title.
		// Missing names become empty strings.
		new AlertDialog.Builder(m_Context).setIcon(android.R.drawable.ic_dialog_alert)
			.setMessage(Boolean.TRUE.equals(mlp.getFullLawAssociation()) ?
							String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DESVINCULAR_LEY_ASUNTO),
								(ley != null ? StringUtils.getStringNullSafe(ley.getName()) : "")) :
							String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DESVINCULAR_PAGINA_ASUNTO),
								(lp != null ? StringUtils.getStringNullSafe(lp.getTitle()) : "")))
					.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dlg, int x) {

					// The table deletion runs in a posted Runnable on the handler's thread, after
					// the dialog callback returns.
					m_Handler.post(new Runnable() {
						@Override
						public void run() {
							
							// The listener is notified only when the table reports success; this
							// adapter does not reload itself, so the listener is expected to call
							// populateAdapter again.
							if (MatterLawPageTable.getCurrent().deleteCheckingPropagationToMatterLawVersion(mlp)) {
								// Display Toast
								Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_PAGINA_DE_LEY_DESVINCULADA_DEL_ASUNTO_CORRECTAMENTE),
			                		Toast.LENGTH_SHORT).show();
								if (listItemDeletedListener != null)
									listItemDeletedListener.onListItemDeleted();
			                } else
			                	Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_SE_PRODUJO_UN_ERROR_DESVINCULANDO_LA_LEY_DEL_ASUNTO),
			                		Toast.LENGTH_SHORT).show();
						}
					});
				}
			}).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null).show();
	}
	
	/* ****************** */
	/* * Launchers methods * */
	/* ****************** */
	
	private void launchVerLey(MatterLawPage leyPagina) {
		LawPage pagina = leyPagina.getLawPage();
		if (pagina != null) {
			Intent i = new Intent(m_Context, LeyesViewerActivity.class);
			// The viewer receives the page's oid under the "LAW_PAGE_ID" extra.
			i.putExtra("LAW_PAGE_ID", pagina.getOid());
			m_Context.startActivity(i);
		}
	}
	
	/* *************************** */
	/* * Delete mode manipulation * */
	/* *************************** */
	
	public boolean isDeleteMode() {
		return m_bDeleteMode;
	}
	
	public void setDeleteMode(boolean bDelete) {
		m_bDeleteMode = bDelete;
	}
	
	/**
	 * Only flips the flag; icons change on the next redraw.
	 */
	public void toggleDeleteMode() {
		m_bDeleteMode = !m_bDeleteMode;
	}
	
	/* ********************************** */
	/* * IOnListItemDeletedListener * */
	/* ********************************** */
	
	public void setOnListItemDeletedListener(IOnListItemDeletedListener listener) {
		listItemDeletedListener = listener;
	}
	
	/* ***************** */
	/* * Inners helper * */
	/* ***************** */
	
	private static class LawPageViewHolder {
		RelativeLayout cabecera; // Header containing the LawName and the LawVersion
		RalbevikTextView cabeceraTitle;
		RalbevikTextView cabeceraVersion;
		ImageView cabeceraArrow;
		ImageView cabeceraDelete;
		/**
		 * Page body that is hidden for whole-law links.
		 */
		RelativeLayout itemContainer;
		RalbevikTextView leyTitle; // Some LawPage title
		RalbevikTextView leyArticulo;
		/**
		 * Group-row arrow; its tag holds the group position that onClick reads.
		 */
		ImageView arrow;
		ImageView deleteIcon;
	}
}
