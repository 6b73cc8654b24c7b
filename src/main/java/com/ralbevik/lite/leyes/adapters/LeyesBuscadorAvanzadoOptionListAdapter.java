/*
 * Shows a list of search-parameter options, copied once at construction, as rows with the option
 * label and an unchecked image. Every getView call inflates a fresh row and does not reuse
 * convertView. The image's tag holds the option's oid, which ties each image back to the option it
 * belongs to.
 */
package com.ralbevik.lite.leyes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevik.lite.R;
import com.ralbevik.lite.model.LibrarySearchParamOption;

import java.util.ArrayList;

public class LeyesBuscadorAvanzadoOptionListAdapter extends BaseAdapter{
	private ArrayList<LibrarySearchParamOption> options = new ArrayList<LibrarySearchParamOption>();
	private Context context;
	
	/**
	 * The options are copied into this adapter's own list, so adding to or removing from the
	 * caller's list later does not change the rows.
	 */
	public LeyesBuscadorAvanzadoOptionListAdapter(Context context, ArrayList<LibrarySearchParamOption> options){
		this.context = context;
		this.options.clear();
		this.options.addAll(options);
	}
	
	@Override
	public int getCount() {
		return this.options.size();
	}

	@Override
	public LibrarySearchParamOption getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from hashCode, so distinct options may share an id.
		return options.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LibrarySearchParamOption option = getItem(position);
		
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.leyes_buscador_avanzado_list_row_item,
					null);
		
		BuscadorAvanzadoListViewHolder lvh = new BuscadorAvanzadoListViewHolder();
		lvh.name = (TextView) view.findViewById(R.id.leyes_select_country_row_item_text);
		lvh.optionSelected = (ImageView) view.findViewById(R.id.leyes_select_country_row_selected);
		view.setTag(lvh);
		
		// Each row starts with the unchecked image, and the holder's selected flag stays at its
		// default false.
		lvh.optionSelected.setImageResource(R.drawable.leyes_seleccion_pais_unchecked);
		lvh.optionSelected.setTag(option.getOid());
		lvh.name.setText(option.getLabel());
		System.out.println("OPTION ADAPTER " + option.getLabel());
		
		return view;
	}
	
	public class BuscadorAvanzadoListViewHolder {
		public ImageView flag;
		public TextView name;
		public ImageView optionSelected;
		
		public boolean selected = false;
	}

}
