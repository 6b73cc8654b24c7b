package com.ralbevik.lite.leyes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.IOnXMLVersionParserListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.ServerConnection;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Expandable List View implementation. It loads an external 
 * list of laws to act as the groups of the expandable list view, and the 
 * law versions are shown as the children of each group. 
 */
public class LeyesBuscadorAvanzadoTwoLevelAdapter extends BaseExpandableListAdapter implements View.OnClickListener, IOnXMLVersionParserListener{

	//Reference to the Activity which Instantiates the Adapter.
	Activity context;
	
	private Handler mHandler = new Handler();
	

	IBuscadorAvanzadoListener listener;

	XMLResponse response;
	ArrayList<Law> leyes = new ArrayList<Law>();

	boolean isAdvancedSearch = false;

	ArrayList<LawVersion> lawVersions = new ArrayList<LawVersion>();
	
	IViewLawsListener viewLawListener;
	ISyncroLaw syncroLawListener;
	
	public LeyesBuscadorAvanzadoTwoLevelAdapter(Activity context, IViewLawsListener listener) {
		this.context = context;
		leyes.clear();
		leyes.addAll(LawTable.getCurrent().getLeyes());
		viewLawListener = listener;
	}
	
	public LeyesBuscadorAvanzadoTwoLevelAdapter(Activity context, ArrayList<Law> laws, boolean _isAdvancedSearch, IViewLawsListener listener, XMLResponse response) {
		this.context = context;
		isAdvancedSearch = _isAdvancedSearch;
		// The Activity passed in must implement ISyncroLaw, or this cast throws
		// ClassCastException. The first constructor does not make this cast.
		syncroLawListener = (ISyncroLaw)context;
		leyes.addAll(laws);
		viewLawListener = listener;
	}

	public ArrayList<Law> getLaws(){
		return leyes;
	}
	
	public void setLaws(ArrayList<Law> laws){
		leyes.clear();
		leyes.addAll(laws);
		this.removeDuplicates();
		this.notifyDataSetChanged();
	}

	private void removeDuplicates(){
		// LinkedHashSet keeps the first occurrence of each law, as judged by Law's equals and
		// hashCode, in its original order.
		LinkedHashSet<Law> allLeyes = new LinkedHashSet<Law>();
		allLeyes.addAll(leyes);
		leyes.clear();
		leyes.addAll(allLeyes);
	}
	
	/**
	 *  Set Listener for Advanced Search.
	 * @param listener Advanced search listener.
	 */
	public void setListener(IBuscadorAvanzadoListener listener){
		this.listener = listener;
	}
	
	public Object getChild(int groupPosition, int childPosition) {
		return childPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Inflates a new row for each law version (second level).
	 * 
	 * The view must be unique for each combination of the 
	 * first and second level.
	 * 
	 */
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, 
			View convertView, ViewGroup parent) {				
			
		Law ley = leyes.get(groupPosition);
		 
		// The shared lawVersions field is overwritten here and in getChildrenCount, so it only
		// holds the list for the group that was asked about last.
		lawVersions = ley.retrieveLawVersions();
		
		LawVersion version = lawVersions.get(childPosition);

		ViewHolder holder = new ViewHolder();
		
		holder.lawVersion = version;
		holder.law = ley;
		
		if (ley.esDePago()) {
			holder.versionPago = true;
		} else {
			holder.versionPago = false;
			
		}
		
		// Boolean.FALSE.equals treats a null flag the same as true, so only an explicit false
		// marks the version as advanced-search.
		if (Boolean.FALSE.equals(ley.getShowListAndroid())) {
			
			holder.versionBusquedaAvanzada = true;
			
		} else {
			
			holder.versionBusquedaAvanzada = false;
		}
		
		// Creates the inflater & set the layout for each second 
		// level selection.
		LayoutInflater inflater = ((LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE));
       
		View rowView= inflater.inflate(R.layout.leyes_law_version_row_item, null); 
       
        holder.name = (RalbevikTextView) rowView.findViewById(R.id.leyes_law_version_item_text);
        holder.pages = (RalbevikTextView) rowView.findViewById(R.id.leyes_law_version_item_pages);
        // Store the holder with the view.
        rowView.setTag(holder);

        holder.versionId = version.getOid();

		String updatedBy = "";
        
        if (version.getUpdatedBy() != null) {
        	
        	// The updater is appended in brackets with no space, e.g. "Title" and "abc" give
        	// "Title(abc)".
        	updatedBy = "(" + version.getUpdatedBy() + ")";
        	
        }
        
        
        
        holder.name.setText(version.getTitleForAdvancedSearch() + updatedBy);
        
        
        
        if (version != null) {
        	
            // A null page count shows as blank text.
            holder.pages.setText(version.getPages() != null ? version.getPages().toString() : "");
        
        }
        
        rowView.setOnClickListener(this);
        
        return rowView;
	}

	public int getChildrenCount(int groupPosition) {
		Law ley = leyes.get(groupPosition);
		lawVersions = ley.retrieveLawVersions();
		System.out.println(ley.getOid());

        // A null version list counts as zero children, so the expand arrow is hidden.
        return lawVersions == null ? 0 : lawVersions.size();
	}

	public Law getGroup(int groupPosition) {
		return leyes.get(groupPosition);
	}

	public int getGroupCount() {
		return leyes.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Load the top level view of the expandable list view, the 
	 * groups and its description (presented at the moment)
	 * only as the name of the law.
	 * 
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		Law ley = leyes.get(groupPosition);
		
		ViewHolder holder = new ViewHolder();
		
		// Group rows are recycled. When convertView is reused, the holder comes from its tag and
		// the one created above is discarded.
		if(convertView==null){
			LayoutInflater inflater = ((LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE));
	        convertView = inflater.inflate(R.layout.leyes_law_row_item, null);

	        holder.name = (RalbevikTextView) convertView.findViewById(R.id.leyes_main_row_item_text);
	        holder.subtittle = (RalbevikTextView) convertView.findViewById(R.id.leyes_main_row_subtittle);
	        holder.icon = (ImageView) convertView.findViewById(R.id.leyes_main_row_item_icon);
	        holder.expand = (ImageView) convertView.findViewById(R.id.leyes_main_row_item_expand);
			// Store the holder with the view.
	        convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		
		
		// A hidden or in-app subscription law always gets the subscription icon, whatever its paid
		// or free state.
		if (Boolean.FALSE.equals(ley.getShowListAndroid()) || (ley.isSuscriptionWithInApp())) {

			holder.icon.setImageResource (R.drawable.leyes_buscar_libro_suscripcion);
			
			
		} else {
			
			if (!ley.esDePago()) {
				
				holder.icon.setImageResource(R.drawable.leyes_buscar_libro_gratis);
				
				holder.versionPago = false;
			
			} else {
				
				holder.icon.setImageResource(R.drawable.leyes_buscar_libro_pago);

				holder.versionPago = true;
			}

		}
		
		
		
		// Expanded, collapse, or do nothing.
		if(getChildrenCount(groupPosition) > 0){
			// As long as there are children, the 
				// group is expandable.
				holder.expand.setVisibility(View.VISIBLE);
			
				if(isExpanded){
					// If it has been expanded, show the library
					// and the official name.
					// Hide the library and the official name when searching, not
					// needed in this screen.
					if (!this.isAdvancedSearch) {
				        
						holder.subtittle.setVisibility(View.VISIBLE);
			          
						holder.subtittle.setText(ley.getLibrary().getName() + " " + ley.getOfficialNameShort());
					}
					// Up arrow.
					holder.expand.setImageResource(R.drawable.ic_listitem_roundarrow_normal_up);
				}else{
					// Collapse. Hide the subtitle.
				
					holder.subtittle.setVisibility(View.GONE);
					// Down arrow.
					holder.expand.setImageResource(
							R.drawable.ic_listitem_roundarrow_open_faded);
				}
		}else{
				// If it doesn't return any child, then don't 
				// show any arrow.
				holder.expand.setVisibility(View.INVISIBLE);
		}
		holder.subtittle.setTag(holder);
		holder.name.setText(ley.getTitleForAdvancedSearch());
				
	
		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void onClick(View v) {
				
		// The tag is the ViewHolder stored in getChildView, and only child rows register this
		// listener.
		ViewHolder h = (ViewHolder) v.getTag();
		LawVersion version = h.lawVersion;
		
		RalbeVikApplication.getInstance().handleVersionSelected(this.context, new IViewLawsListener() {
			
			@Override
			public void onLawDownloadedOK() {}
			
			@Override
			public void onLawDownloadedFailed() {
				// mostrar error
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							AlertManager.showErrorDialogWithActivityToFinish(context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_RECUPERANDO_LEY));
					}
				});
				
			}

			@Override
			public void onError(ServiceResponseError respError) {
				
			}

		} ,version);

		
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		Law ley = leyes.get(groupPosition);
		
		// Las versiones están cargadas????
		
		ArrayList<LawVersion> versions = ley.retrieveLawVersions();
		// An empty version list means the versions have not been loaded, so they are requested
		// from the server. Expanding again before the reply arrives sends another request.
		if (versions.size() == 0) {
			
			// No están cargadas, se piden al servidor.
			ServerConnection connection = new ServerConnection(RalbeVikApplication.getInstance().getVersionsLawsUrl(ley.getOid().intValue()),ServerConnection.GET_VERSION);
				
			connection.setContext(context);
			
			// The Activity must also implement IBuscadorAvanzadoListener, or this cast throws
			// ClassCastException when a group with no versions is expanded.
			connection.setListener((IBuscadorAvanzadoListener)context);
		
			connection.execute("");
		}
		// The base adapter is still notified after any request has been started.
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public void IOnVersionResponseParsedOK(Law law) {
		
		
		// Redraws the list so getChildrenCount reads the newly parsed versions again.
		notifyDataSetChanged();
	}

	@Override
	public void IOnVersionResponseParsedFailed() {
		
	}
	
	private class ViewHolder {
		 public RalbevikTextView name;
		 public RalbevikTextView subtittle;
		 public ImageView icon;
		 public ImageView expand;
		 public RalbevikTextView pages;
		 public Long versionId;
		 public Long leyId;
		 public Boolean versionBusquedaAvanzada;
		 public Boolean versionPago;
		 public LawVersion lawVersion;
		 public Law law;
	}
	
	
	public void setResponse(XMLResponse response) {
		
		// New laws are appended after the current ones and then deduplicated. Unlike setLaws, this
		// does not call notifyDataSetChanged.
		this.leyes.addAll(response.getLawList());
		removeDuplicates();
	}


	private class CustExpListview extends ExpandableListView { 
		int intGroupPosition, intChildPosition, intGroupid; 
		 public CustExpListview(Context context) { 
			 super(context); 
		 } 
		
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
			// Width is capped at 960 pixels and height at 600 pixels. AT_MOST lets the list
			// measure smaller than that.
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(960, MeasureSpec.AT_MOST); 
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(600, MeasureSpec.AT_MOST); 
			super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
		} 
	} 
	
	
}
