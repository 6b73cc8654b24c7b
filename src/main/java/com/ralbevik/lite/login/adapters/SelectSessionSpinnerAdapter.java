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
import com.ralbevik.lite.R;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

/**
 * Spinner adapter over a fixed list of session-expiry choices; index 0 is a prompt entry, not a
 * real choice.
 */
public class SelectSessionSpinnerAdapter extends BaseAdapter implements
		SpinnerAdapter {

	private Context mContext;
	private ArrayList<SessionItem> m_alSessions = new ArrayList<SessionItem>();
	private int m_iSelectedPosition = -1;

	public SelectSessionSpinnerAdapter(Context c) {
		mContext = c;
		populateAdapter();
	}

	/**
	 * Order is fixed and callers select by position: 0 prompt, 1 never, 2 on leaving the app, 3
	 * one hour, 4 24 hours. Reordering shifts the meaning of every stored position.
	 */
	private void populateAdapter() {
		m_alSessions.clear();

		// None
		SessionItem siNone = new SessionItem();
		siNone.m_sName = I18nUtils
				.getTranslatedResource(R.string.TR_CADUCIDAD_DE_LA_SESION);
		// The prompt carries a null duration, the same as Never at index 1, so a null duration
		// alone cannot tell the two apart; check the position.
		siNone.m_lDuration = null;
		m_alSessions.add(siNone);

		// Duration null = Never
		SessionItem siForever = new SessionItem();
		siForever.m_sName = I18nUtils.getTranslatedResource(R.string.TR_NUNCA);
		siForever.m_lDuration = null;
		m_alSessions.add(siForever);

		// Duration 0 = On leaving the app
		SessionItem siAlways = new SessionItem();
		siAlways.m_sName = I18nUtils
				.getTranslatedResource(R.string.TR_SIEMPRE_AL_SALIR_DE_LA_APP);
		siAlways.m_lDuration = 0L;
		m_alSessions.add(siAlways);

		// 1 hour
		SessionItem siHourly = new SessionItem();
		siHourly.m_sName = I18nUtils.getTranslatedResource(R.string.TR_EN_1_HORA);
		// Durations are in milliseconds: 1000 × 60 × 60 = 3,600,000.
		siHourly.m_lDuration = 1000L * 60L * 60L;
		m_alSessions.add(siHourly);

		// Daily
		SessionItem siDaily = new SessionItem();
		siDaily.m_sName = I18nUtils.getTranslatedResource(R.string.TR_24_HORAS);
		// 3,600,000 × 24 = 86,400,000 ms. The L suffixes are needed because an int result would
		// not box to Long.
		siDaily.m_lDuration = 1000L * 60L * 60L * 24L;
		m_alSessions.add(siDaily);
	}

	@Override
	public int getCount() {
		return m_alSessions.size();
	}

	@Override
	public Object getItem(int position) {
		return m_alSessions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// SessionItem does not override hashCode, so ids are identity hashes: not guaranteed
		// unique, and different each time the adapter is built.
		return m_alSessions.get(position).hashCode();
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

			convertView = li.inflate(R.layout.select_session_item,
					null);

			// Initialize a new ViewHolder instance
			holder = new CountryViewHolder();

			holder.name = (RalbevikTextView) convertView
					.findViewById(R.id.select_session_row_item_text);

			// The little check
			holder.countryCheck = (ImageView) convertView
					.findViewById(R.id.select_session_row_selected);
			holder.countryCheck
					.setImageResource(R.drawable.leyes_seleccion_pais_selector);


			// Attach the view holder a new view (so that we can recycle it
			// later)
			convertView.setTag(holder);
		}

		// Get the current SessionItem instance
		SessionItem c = (SessionItem) getItem(position);

		// Fill out the information
		holder.name.setText(c.m_sName);

		// Little check if the object is selected
		holder.countryCheck.setSelected((position == m_iSelectedPosition));

		// Hides the prompt row in the drop-down by collapsing it to GONE and 1 px; the else branch
		// restores both because a recycled view may come from row 0.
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
	 * While no position is set, the closed spinner shows the prompt text for any position.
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
			// Get the current SessionItem instance
			SessionItem c = (SessionItem) getItem(position);

			holder.name.setText(c.m_sName);
		} else {
			holder.name.setText(I18nUtils
					.getTranslatedResource(R.string.TR_CADUCIDAD_DE_LA_SESION));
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
	 * Null only while nothing is selected; position 0 yields the prompt item with a null duration.
	 */
	public SessionItem getSelectedSession() {
		if (m_iSelectedPosition != -1) {
			return m_alSessions.get(m_iSelectedPosition);
		}
		return null;
	}

	/**
	 * Non-static inner class, so each item holds a reference to the adapter. Its private fields
	 * are written directly by populateAdapter, which the enclosing class may do; other code can
	 * only read them.
	 */
	public class SessionItem {
		private String m_sName;
		private Long m_lDuration;

		public String getName() {
			return m_sName;
		}

		public Long getDuration() {
			return m_lDuration;
		}
	}

	/**
	 * ViewHolder pattern: Layout with each session representation
	 */
	private static class CountryViewHolder {
		public RalbevikTextView name;
		public ImageView countryCheck;
	}

}
