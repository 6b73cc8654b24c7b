/*
 * Lists the active libraries as selectable country rows, each with a flag, a name and a checked or
 * unchecked mark. The constructor loads the libraries once, reads the user's current library, and
 * moves the library whose country matches the device locale to the top of the list. getView reuses
 * row views through ViewHolder tags. setCurrentLibrary changes which row is drawn as checked, and
 * the new mark only appears once rows are redrawn.
 */
package com.ralbevik.lite.leyes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.model.Country;
import com.ralbevik.lite.model.CountryTable;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.LibraryTable;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.Locale;

public class LeyesSelectCountryAdapter extends BaseAdapter{

	/**
	 * Holds a row's child views and is stored as the row's tag, so recycled rows skip the
	 * findViewById lookups.
	 */
	public static class ViewHolder
    {
        public  long countryId;
        public  RalbevikTextView name;
        public  ImageView flag;
        public  ImageView countrySelected;
    }
	
	private ArrayList<Library> libraries = new ArrayList<Library>();
	private Context context;
	/**
	 * Id of the library the user is signed into; when it is null, no row is drawn as checked.
	 */
	private Long currentLibrary;
	private ImageLoader imageLoader;
	
	public LeyesSelectCountryAdapter(Context context) {
		this.context = context;
		libraries.clear();
		// The list is filled only here, so later changes to the set of active libraries are not
		// seen by this adapter.
		libraries.addAll(LibraryTable.getCurrent().getActiveLibraries());	
		currentLibrary = LoginUtils.getLibraryIdForUser();
		//Marcamos que ya no es nunca más el primer lanzamiento
		RalbeVikApplicationCache.getInstance().setIsFirstDeployment(false);
		imageLoader = RalbeVikApplication.getCurrent().getImageLoader();
		// La biblioteca del país del dispositivo se muestra la primera
		String countryCode = Locale.getDefault().getCountry();
		if(countryCode!=null){
			// The locale's region code is upper-cased before it is compared with the country code
			// column.
			Country country = CountryTable.getCurrent().findOneWithColumn(CountryTable.getCurrent().columnCode, countryCode.toUpperCase());
			if(country != null){
				Library library = LibraryTable.getCurrent().findOneWithColumn(LibraryTable.getCurrent().columnCountryId, country.getOid());
				// Only a library already in the active list is moved, so an inactive one is never
				// added. Removing it first keeps a single copy; for example, [A, B, C] with C
				// matching becomes [C, A, B].
				if(library!=null && libraries.contains(library)){
					libraries.remove(library);
					libraries.add(0,library);
				}
			}
		}
		
	}
	
	@Override
	public int getCount() {
		return libraries.size();
	}

	@Override
	public Library getItem(int position) {
		return libraries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the library's hash code, so ids are only as distinct as Library.hashCode
		// makes them.
		return libraries.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder holder;
		 Library library = getItem(position);
		 
		 // A recycled view whose tag is not a ViewHolder is not reused, and a fresh row is
		 // inflated instead.
		 if(convertView==null || !(convertView.getTag() instanceof ViewHolder))
		 {
		      LayoutInflater vi = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		      convertView = vi.inflate(R.layout.leyes_select_country_row_item, null);
		      
		      holder = new ViewHolder();
		      
		      holder.name = (RalbevikTextView) convertView.findViewById(R.id.leyes_select_country_row_item_text);  
		      holder.flag = (ImageView) convertView.findViewById(R.id.leyes_select_country_row_flag);
		      holder.countrySelected = (ImageView) convertView.findViewById(R.id.leyes_select_country_row_selected);
		      convertView.setTag(holder);
		 } 
		 else 
		      holder = (ViewHolder) convertView.getTag();
		
		 // flag countries
		 if(library.getCountryId()!=null){
			 // The image loader fetches the country's icon and sets it on the flag view without
			 // blocking getView.
			 imageLoader.displayImage(library.getCountry().getIcon(), holder.flag);	 
		 }
		 
		 // The mark is reset to unchecked first because the holder may come from a recycled row
		 // that was checked.
		 holder.countrySelected.setImageResource(R.drawable.leyes_seleccion_pais_unchecked);
		 if (currentLibrary != null){
			 // Long.equals compares values, so the row only needs the same id, not the same boxed
			 // object.
			 if (currentLibrary.equals(library.getOid()))
					 holder.countrySelected.setImageResource(R.drawable.leyes_seleccion_pais_checked);
		 }
		
		holder.name.setText(library.getName());
		return convertView;
	}
	
	public void setCurrentLibrary (Long libraryID){
		currentLibrary = libraryID;
	}

}
