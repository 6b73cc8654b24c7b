package com.ralbevik.lite.login.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.model.Country;
import com.ralbevik.lite.model.CountryTable;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

/**
 * Spinner adapter over all stored countries, with a placeholder Country at index 0 that stands for
 * no country chosen yet.
 */
public class SelectCountrySpinnerAdapter extends BaseAdapter implements
		SpinnerAdapter {

	private Context mContext;
	private ArrayList<Country> m_alCountries = new ArrayList<Country>();
	private int m_iSelectedPosition = -1;
	private ImageLoader imageLoader;

	public SelectCountrySpinnerAdapter(Context c) {
		mContext = c;
		imageLoader = RalbeVikApplication.getCurrent().getImageLoader();
		populateAdapter();
	}

	/**
	 * Rebuilds the list from the country table ordered by the name column, then puts the
	 * placeholder first. A table with N countries gives N + 1 rows, and real countries start at
	 * index 1.
	 */
	private void populateAdapter() {
		m_alCountries.clear();

		Criteria criteria = new Criteria(CountryTable.getCurrent());
		criteria.setOrderBy(CountryTable.getCurrent().columnName, true);

		ArrayList<Country> lCountries = CountryTable.getCurrent()
				.findWithCriteria(criteria);

		m_alCountries.addAll(lCountries);

		Country fakeCountry = new Country();
		fakeCountry.setName(I18nUtils
				.getTranslatedResource(R.string.TR_SELECCIONAR_PAIS));

		// Inserting at 0 after addAll shifts every fetched country up by one, so positions passed
		// to setSelectedPosition must count the placeholder.
		m_alCountries.add(0, fakeCountry);
	}

	/**
	 * Returns the live backing list, placeholder included; callers that modify it change what the
	 * adapter shows.
	 */
	public ArrayList<Country> getCountries() {
		return m_alCountries;
	}

	@Override
	public int getCount() {
		return m_alCountries.size();
	}

	@Override
	public Object getItem(int position) {
		return m_alCountries.get(position);
	}

	/**
	 * Ids come from Country.hashCode(), so they are only as distinct and stable as that method.
	 */
	@Override
	public long getItemId(int position) {
		return m_alCountries.get(position).hashCode();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		CountryViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to reinflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView != null && convertView.getTag() instanceof CountryViewHolder) {
			holder = (CountryViewHolder) convertView.getTag();
		} else {
			// Inflate a new view
			LayoutInflater li = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflating without a parent drops the layout root's params, which is why both
			// branches below set them explicitly.
			convertView = li.inflate(R.layout.leyes_select_country_row_item,
					null);

			// Initialize a new ViewHolder instance
			holder = new CountryViewHolder();

			holder.name = (RalbevikTextView) convertView
					.findViewById(R.id.leyes_select_country_row_item_text);

			// The flag
			holder.flag = (ImageView) convertView
					.findViewById(R.id.leyes_select_country_row_flag);

			// The little check
			holder.countryCheck = (ImageView) convertView
					.findViewById(R.id.leyes_select_country_row_selected);
			holder.countryCheck
					.setImageResource(R.drawable.leyes_seleccion_pais_selector);

			// Attach the view holder a new view (so that we can recycle it
			// later)
			convertView.setTag(holder);
		}

		// Get the current Country instance
		Country c = (Country) getItem(position);

		// Fill out the information
		holder.name.setText(c.getName());

		// Setting the flag
		imageLoader.displayImage(c.getIcon(), holder.flag);

		// Little check if the object is selected
		holder.countryCheck.setSelected((position == m_iSelectedPosition));

		// The placeholder row is collapsed to GONE and 1 px high so it does not appear in the
		// drop-down list. The else branch must reset height and visibility because a recycled view
		// may have come from row 0.
		if (position == 0) {
			// If position 0 it means we hide it
			convertView.setVisibility(View.GONE);
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		} else {
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			convertView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Until a selection is set, the closed spinner shows the prompt text whatever position it is
	 * asked for.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		CountryViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to reinflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView != null && convertView.getTag() instanceof CountryViewHolder) {
			holder = (CountryViewHolder) convertView.getTag();
		} else {
			// Inflate a new view
			LayoutInflater li = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(R.layout.seleccion_pais_spinner_item, null);

			// Initialize a new ViewHolder instance
			holder = new CountryViewHolder();

			holder.name = (RalbevikTextView) convertView
					.findViewById(R.id.spsi_text);

			// Attach the view holder a new view (so that we can recycle it
			// later)
			convertView.setTag(holder);
		}

		// Fill out the information
		if (m_iSelectedPosition != -1) {
			// Get the current Country instance
			Country c = (Country) getItem(position);

			holder.name.setText(c.getName());
		} else {
			holder.name.setText(I18nUtils
					.getTranslatedResource(R.string.TR_SELECCIONAR_PAIS));
		}
		return convertView;
	}

	public void setSelectedPosition(int iPosition) {
		m_iSelectedPosition = iPosition;
	}

	public int getSelectedPosition() {
		return m_iSelectedPosition;
	}

	/**
	 * Returns null only while nothing is selected. After setSelectedPosition(0) it returns the
	 * placeholder, whose only set field is the name, and an out-of-range position throws
	 * IndexOutOfBoundsException.
	 */
	public Country getSelectedCountry() {
		if (m_iSelectedPosition != -1) {
			return m_alCountries.get(m_iSelectedPosition);
		}
		return null;
	}

	/**
	 * ViewHolder pattern: Layout with each Country representation
	 */
	private static class CountryViewHolder {
		public RalbevikTextView name;
		public ImageView flag;
		public ImageView countryCheck;
	}

}
