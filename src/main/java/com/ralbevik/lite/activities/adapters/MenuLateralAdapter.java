/*
 * Fills the side menu with a fixed, ordered list of option keys and builds one row per key. The
 * constructor fills the key list once. getView reuses rows through a holder kept in the view tag,
 * and looks up each row's title and icon by key in the shared RalbeVikStaticResources instance.
 * Selection is only a stored index that callers set by position or by key. Changing it does not
 * refresh the list by itself, so the rows show the new selection only when getView runs again.
 */
package com.ralbevik.lite.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralbevik.lite.R;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

/**
 * Adapter for the side menu. Each row is an option key, and its title and icon are looked up by
 * that key in RalbeVikStaticResources.
 */
public class MenuLateralAdapter extends BaseAdapter {
	private Context m_Context;
	private ArrayList<String> m_secciones;
	/**
	 * Starts at 0, so the first key is highlighted until a caller changes it. The value is not
	 * range-checked: any value outside 0 to 8 simply highlights no row.
	 */
	private int iSelectedOption = 0;
	
	private static class MenuItemViewHolder {
		public RalbevikTextView title;
		public RalbevikTextView num;
		public ImageView icon;
		public RelativeLayout root;
	}

	public MenuLateralAdapter(Context ctx) {
		m_secciones = new ArrayList<String>();
		this.m_Context = ctx;
		populateAdapter();
	}
	
	private void populateAdapter() {
		m_secciones.clear();
		m_secciones.add("OPTION_LEYES");
		m_secciones.add("OPTION_MIS_LEYES");
		m_secciones.add("OPTION_ASUNTOS");
		m_secciones.add("OPTION_SUSCRIPCION");
		m_secciones.add("OPTION_APADRINAMIENTO");
		m_secciones.add("OPTION_RECOMENDAR");		
		m_secciones.add("OPTION_CONFIGURACION");		
		m_secciones.add("OPTION_AYUDA");
		// The order of these adds is the on-screen order, and it is also the index space that
		// getItemSelectedPosition and setItemSelectedPosition(int) use.
		m_secciones.add("OPTION_SALIR");

	}
	
	public int getItemSelectedPosition() {
		return iSelectedOption;
	}
	
	public void setItemSelectedPosition(int position) {
		this.iSelectedOption = position;
	}
	
	/**
	 * Maps a key to its index in the list. An unknown key makes indexOf return -1, so the current
	 * selection is kept rather than cleared.
	 */
	public void setItemSelectedPosition(String option) {		
		int pos = m_secciones.indexOf(option);
		if (pos != -1) {
			setItemSelectedPosition(pos);
		}
	}
	
	@Override
	public int getCount() {
		return m_secciones.size();
	}
	@Override
	public Object getItem(int position) {
		return m_secciones.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The id comes from the key's hashCode, so a given option keeps the same id whatever its
		// position.
		String menuOption = m_secciones.get(position);
		return menuOption.hashCode();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MenuItemViewHolder viewHolder;
		
		// A recycled view is reused only if its tag holds this holder type. Any other view is
		// thrown away and a fresh row is inflated and tagged.
		if ((convertView == null || !(convertView.getTag() instanceof MenuItemViewHolder))) {
			LayoutInflater inflater = (LayoutInflater) this.m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.ralbevik_menu_lateral_item, null);			
			viewHolder = new MenuItemViewHolder();
			viewHolder.root = (RelativeLayout) convertView.findViewById(R.id.smli_root);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.smli_icon);
			viewHolder.title = (RalbevikTextView) convertView.findViewById(R.id.smli_title);
			viewHolder.num = (RalbevikTextView) convertView.findViewById(R.id.smli_num);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MenuItemViewHolder) convertView.getTag();
		}
		
		String menuOption = (String) getItem(position);
		
		// The selected row gets a flat colour. Every other row gets the selector drawable, which
		// replaces any colour left on a recycled view.
		if (position == this.iSelectedOption) {
			viewHolder.root.setBackgroundColor(m_Context.getResources().getColor(R.color.menu_sel_background));
		} else {
			viewHolder.root.setBackgroundResource(R.drawable.menu_selector_background);
		}
		
		// Both lookups are keyed by the row's option string, so every key added in populateAdapter
		// needs a title entry and an icon entry.
		viewHolder.title.setText(RalbeVikStaticResources.getInstance().getMenuTitles().get(menuOption));
		viewHolder.icon.setImageResource(RalbeVikStaticResources.getInstance().getMenuIcons().get(menuOption));
		
		return convertView;
	}
}
