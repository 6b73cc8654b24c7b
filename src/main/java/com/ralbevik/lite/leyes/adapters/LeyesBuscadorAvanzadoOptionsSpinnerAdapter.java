/*
 * Spinner adapter for the options of one library search parameter, loaded once in the constructor
 * and ordered by oid. Position 0 is an extra row with no option behind it: the closed spinner
 * shows a choose-an-option prompt there and the dropdown shows a clear-selection label. Positions
 * 1 to n map to option indexes 0 to n-1, and for position 0 getItem returns null and getItemId
 * returns -1.
 */
package com.ralbevik.lite.leyes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.LibrarySearchParam;
import com.ralbevik.lite.model.LibrarySearchParamOption;
import com.ralbevik.lite.model.LibrarySearchParamOptionTable;

import java.util.ArrayList;

public class LeyesBuscadorAvanzadoOptionsSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private static final String FAKE_SUGGESTION_TYPE_NAME = "opciones";
	
	private ArrayList<LibrarySearchParamOption> tiposOpciones = new ArrayList<LibrarySearchParamOption>();
	private Context mContext;
	private LibrarySearchParam mLibrarySearchParam;

	
	public LeyesBuscadorAvanzadoOptionsSpinnerAdapter(Context c, LibrarySearchParam librarySearchParam) {
		this.mContext = c;
		this.mLibrarySearchParam = librarySearchParam;

		populateAdapter();
	}

	/**
	 * Filters options by the parameter's oid, so mLibrarySearchParam must be non-null when the
	 * constructor calls this.
	 */
	private void populateAdapter() {
		tiposOpciones.clear();
		
		Criteria criteria = new Criteria(LibrarySearchParamOptionTable.getCurrent());
		criteria.addWhereEquals(LibrarySearchParamOptionTable.getCurrent().columnLibrarySearchParamId, mLibrarySearchParam.getOid());
		criteria.setOrderBy(LibrarySearchParamOptionTable.getCurrent().columnOid, true);
		
		tiposOpciones.addAll(LibrarySearchParamOptionTable.getCurrent().findWithCriteria(criteria));
	}
	
	@Override
	public int getCount() {
		// There is one fake row in the spinner. Let's add it to the tiposOpciones size
		return tiposOpciones.size() + 1;
	}

	/**
	 * Shifts by one for the extra row. Example: with 3 options the count is 4, position 1 gives
	 * index 0, position 3 gives index 2 and position 0 gives null, so callers must check for null.
	 */
	@Override
	public LibrarySearchParamOption getItem(int position) {
		if (position == 0)
			return null;
		else
			return tiposOpciones.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		if (position == 0)
			return -1;
		else
			return tiposOpciones.get(position - 1).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder vh = null;

		// A recycled view is reused only when its tag is an OptionViewHolder; otherwise the row is
		// inflated and its text view cached in the tag.
		if ((convertView != null) && (convertView.getTag() instanceof OptionViewHolder)) {
			vh = (OptionViewHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.configuracion_sugerencias_spinner_item, null);

			vh = new OptionViewHolder();
			vh.name = (TextView) convertView.findViewById(R.id.cssi_text);

			convertView.setTag(vh);
		}

		// Checking position first keeps the null from getItem(0) from being dereferenced.
		if (position > 0) {
			LibrarySearchParamOption st = getItem(position);

			vh.name.setText(st.getLabel());
		} else {
			vh.name.setText(I18nUtils.getTranslatedResource(R.string.TR_SELECCIONE_UNA_OPCION));
		}

		return convertView;
	}

	/**
	 * Uses a separate dropdown layout, and at position 0 it shows the clear-selection text instead
	 * of the prompt shown in the closed spinner.
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder vh = null;

		if ((convertView != null) && (convertView.getTag() instanceof OptionViewHolder)) {
			vh = (OptionViewHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.configuracion_sugerencias_spinner_dropdownitem, null);

			vh = new OptionViewHolder();
			vh.name = (TextView) convertView.findViewById(R.id.cssddi_text);

			convertView.setTag(vh);
		}

		if (position > 0) { 
			LibrarySearchParamOption st = getItem(position);

			vh.name.setText(st.getLabel());
		} else {
			vh.name.setText(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_SELECCION));
		}

		return convertView;
	}
	
	public void setCountrySelection() {
	}

	private static class OptionViewHolder {
		TextView name;
	}
}
