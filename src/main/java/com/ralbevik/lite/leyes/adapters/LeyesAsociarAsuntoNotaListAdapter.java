/*
 * Lists the matter-to-law-page associations for one page as selectable rows, each showing a
 * translated prefix, the matter title and a tick image. populateAdapter rebuilds the rows from a
 * database query and empties the selection, so it must run before rows are shown or ticked.
 * manageAsuntoSelection toggles one row and tells the listener whether every row is now ticked.
 * The selection list is shared by the tick drawing in getView, the bulk select and clear methods
 * and getSelectedAsuntos, which hands out the live list itself.
 */
package com.ralbevik.lite.leyes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.IOnAsuntoSelectionChangedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.MatterLawPageTable;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

public class LeyesAsociarAsuntoNotaListAdapter extends BaseAdapter {

	/**
	 * Rows found by the last populateAdapter call; adapter positions index straight into this
	 * list.
	 */
	private ArrayList<MatterLawPage> m_alAsociaciones = new ArrayList<MatterLawPage>();
	/**
	 * Ticked subset of the rows; contains and remove go through MatterLawPage.equals, so
	 * membership follows that class's equality.
	 */
	private ArrayList<MatterLawPage> m_alSelectedAsuntos = new ArrayList<MatterLawPage>();
	private Context m_Context;

	private IOnAsuntoSelectionChangedListener m_asuntosSelectionListener;

	public LeyesAsociarAsuntoNotaListAdapter(Context c, IOnAsuntoSelectionChangedListener asuntosSelectionListener) {
		this.m_Context = c;

		m_asuntosSelectionListener = asuntosSelectionListener;
	}

	/**
	 * The query runs only when idPage is non-null, so a null page leaves both lists empty.
	 * Example: page 7, preselected matters 3 and 5, bFullLaw true yields rows for page 7 whose
	 * matter is 3 or 5 and whose full-law flag is true.
	 */
	public void populateAdapter(ArrayList<Matter> asuntosPreseleccionados, Long idPage, boolean bFullLaw) {
		// The selection is cleared together with the rows so it never keeps rows from an earlier
		// query.
		m_alAsociaciones.clear();
		m_alSelectedAsuntos.clear();

		ArrayList<Long> asuntosPreseleccionadosIDs = new ArrayList<Long>();

		for (Matter asunto : asuntosPreseleccionados) {
			asuntosPreseleccionadosIDs.add(asunto.getOid());
			System.out.println(asunto.getOid());
		}

		if (idPage != null) {

			MatterLawPageTable mlpTable = MatterLawPageTable.getCurrent();
			Criteria criteria = new Criteria(mlpTable);

			criteria.addWhereEquals(mlpTable.columnLawPageId, idPage);
			criteria.addWhereInListLong(mlpTable.columnMatterId, asuntosPreseleccionadosIDs);
			criteria.addWhereEquals(mlpTable.columnFullLawAssociation, bFullLaw);

			m_alAsociaciones.addAll(mlpTable.findWithCriteria(criteria));
		}
	}

	@Override
	public int getCount() {
		return m_alAsociaciones.size();
	}

	@Override
	public Object getItem(int position) {
		return m_alAsociaciones.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from hashCode, so two rows are not guaranteed distinct ids.
		return m_alAsociaciones.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaginaViewHolder vh = null;

		// A recycled view is reused only if its tag is this adapter's holder; otherwise a row is
		// inflated and its child views are cached in the tag.
		if ((convertView != null) && (convertView.getTag() instanceof PaginaViewHolder)) {
			vh = (PaginaViewHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.leyes_asociar_asuntonota_list_item, null);

			vh = new PaginaViewHolder();
			vh.tick = (ImageView) convertView.findViewById(R.id.laanli_tick);
			vh.name = (RalbevikTextView) convertView.findViewById(R.id.laanli_name);

			convertView.setTag(vh);
		}

		MatterLawPage item = (MatterLawPage) getItem(position);

		// With a null row or null matter, the view is returned without setting text or tick, so a
		// recycled view keeps what it showed before.
		if (item != null) {
			Matter asunto = item.getMatter();

			if (asunto != null) {

				vh.name.setText(I18nUtils.getTranslatedResource(R.string.TR_ANADIR_NOTA_A_ANDROID).concat(
						" ").concat(StringUtils.getStringNullSafe(asunto.getTitle())));

				refreshTick(item, vh.tick);
			}
		}

		return convertView;
	}

	private void refreshTick(MatterLawPage asunto, ImageView iv) {
		if (m_alSelectedAsuntos.contains(asunto)) {
			iv.setImageResource(R.drawable.ic_asociar_asunto_tickon);
		} else {
			iv.setImageResource(R.drawable.ic_asociar_asunto_tickoff);
		}
	}

	/**
	 * Only this method notifies the listener, passing true when the selected count equals the row
	 * count. Example: with 3 rows and 2 ticked, ticking the third sends true, and unticking any
	 * row afterwards sends false.
	 */
	public void manageAsuntoSelection(int position) {
		MatterLawPage asunto = (MatterLawPage) getItem(position);

		if (m_alSelectedAsuntos.contains(asunto)) {
			m_alSelectedAsuntos.remove(asunto);
		} else {
			m_alSelectedAsuntos.add(asunto);
		}

		if (m_asuntosSelectionListener != null) {
			m_asuntosSelectionListener.onAsuntoSelectionChanged(m_alSelectedAsuntos.size() == m_alAsociaciones.size());
		}
	}

	public void removeAllAsuntosSelection() {
		m_alSelectedAsuntos.clear();
	}

	/**
	 * Clearing first stops rows that were already ticked from being added twice.
	 */
	public void performAllAsuntosSelection() {
		removeAllAsuntosSelection();

		m_alSelectedAsuntos.addAll(m_alAsociaciones);
	}

	public ArrayList<MatterLawPage> getSelectedAsuntos() {
		return m_alSelectedAsuntos;
	}

	private static class PaginaViewHolder {
		RalbevikTextView name;
		ImageView tick;
	}
}
