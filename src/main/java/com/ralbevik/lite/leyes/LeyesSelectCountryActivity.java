/*
 * Lets the user pick a library from a list and stores the choice in the adapter, the application
 * cache and the user's login data before returning RESULT_OK. The back key only leaves, with
 * RESULT_CANCELED, once the user has a library, so a first choice cannot be skipped. A footer
 * button opens the suggestions screen with the FROM_SELECTCOUNTRY extra set to true.
 */
package com.ralbevik.lite.leyes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.configuracion.ConfiguracionSugerenciasActivity;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.util.LoginUtils;

public class LeyesSelectCountryActivity extends RalbeVikBaseActivity {

	public final static String FROM_SELECTCOUNTRY = "KEY_SELECT_COUNTRY";

	private ListView countryList;

	private LeyesSelectCountryAdapter adapter;

	private ImageLoader imageLoader;

	private Button btnSugerencias;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		addRelativeLayoutAsContent(R.layout.leyes_select_country_activity, 0);

		hideFullHeader(false);

		hideHeaderComponents(true, false, true, false, true);
		setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_BIBLIOTECA));

		// LISTA
		countryList = (ListView) findViewById(R.id.leyes_select_country_listview);
		countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position,
					final long id) {

				// Read from the list rather than the field; both are the same adapter once
				// onResume has set it.
				final LeyesSelectCountryAdapter adapter = (LeyesSelectCountryAdapter) countryList.getAdapter();

				if( adapter != null ){

					final Library biblioteca = adapter.getItem(position);

					if( biblioteca != null ){
						// The choice is written in three places. The nationality name is only
						// updated when the library has a country; otherwise the previous value
						// stays.
						adapter.setCurrentLibrary(biblioteca.getOid());
						RalbeVikApplicationCache.getInstance().setLibrary(biblioteca.getOid());
						LoginUtils.setLibraryForUser(biblioteca);

						if( biblioteca.getCountry() != null ){
							RalbeVikApplicationCache.getInstance().setNameNationality(biblioteca.getCountry().getName());
						}

						adapter.notifyDataSetChanged();

						// Finishing right after the choice returns RESULT_OK to the caller.
						setResult(RESULT_OK);
						finish();
					}
				}
			}
		});

		btnSugerencias = (Button) findViewById(R.id.leyes_select_country_boton_sugerencias);
		btnSugerencias.setText(I18nUtils.getTranslatedResource(R.string.TR_SOLICITAR_LEGISLACION_DE_OTRO_PAIS));
		btnSugerencias.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				Intent intent = new Intent(v.getContext(), ConfiguracionSugerenciasActivity.class);

				intent.putExtra(FROM_SELECTCOUNTRY, true);

				startActivity(intent);

			}
		});

	}

	@Override
	public void onBackPressed() {

		// Back is refused with a toast while no library is stored for the user.
		if (LoginUtils.getLibraryIdForUser() == null) {
			Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_DEBE_SELECCIONAR_UNA_BIBLIOTECA), Toast.LENGTH_SHORT).show();
			
		}else{
			
			setResult(RESULT_CANCELED);
			finish();
			
		}

	}

	@Override
	public void onResume(){
		// refreshData runs before super.onResume, so the adapter is attached before the base
		// resume runs.
		refreshData();
		super.onResume();
	}

	/**
	 * Creates and attaches the adapter on the first resume only; later resumes just redraw it.
	 */
	private void refreshData(){

		if( adapter == null ){

			adapter = new LeyesSelectCountryAdapter(this);
			countryList.setAdapter(adapter);

		}

		adapter.notifyDataSetChanged();

	}

}
