/*
 * Shows the user's law library as an expandable tree of groups, laws and law versions, and swaps
 * it for a flat list of matching laws while text is typed in the search box. Tree nodes build
 * their children lazily on first request and cache them, while a delegate turns each node into a
 * row view and passes a selected version to the application. Startup either sends a pending
 * promotional code first or goes straight to checkInitMode, which asks for a country when the user
 * has no library. onResume rebuilds the list when the law tables changed since the last recorded
 * sync, and results from country selection, the promotional-code screen and the purchase flow
 * re-enter the same refresh path.
 */
package com.ralbevik.lite.leyes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.commons.adapter.tree.ITreeListManagerDelegate;
import com.zenmeren.commons.adapter.tree.TreeListManager;
import com.zenmeren.commons.adapter.tree.TreeNode;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.IOnUserUpdatePerformedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.RalbeVikIntentHelper;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawGroup;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.LibraryTable;
import com.ralbevik.lite.model.UserLawVersionTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.PromotionalCodeServiceCaller;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.codigo.CodigoPromocionalResponse;
import com.ralbevik.lite.webservices.codigo.ICodigoPromocionalResponseListener;

import java.text.Normalizer;
import java.util.ArrayList;

/**
 * Also listens for law downloads, user updates and promotional-code answers; each callback here
 * that touches the UI is posted through m_handler rather than run directly.
 */
public class LeyesMainActivity extends RalbeVikBaseActivity implements IViewLawsListener, IOnUserUpdatePerformedListener, ICodigoPromocionalResponseListener {
	private ListView lvLawList;
	private TreeListManager treeListManager;
	private ITreeListManagerDelegate treeListManagerDelegate;
	AutoCompleteTextView etBuscarLey;
	private Intent intSelectCountry;
	/**
	 * Request code for the country-selection screen; onActivityResult reacts to it only when the
	 * result is RESULT_OK.
	 */
	private static final int GET_NATIONALITY =0;
	public static final String KEY_NATIONALITY = "Nationality";
	private Long lNationality;
	private LayoutInflater layoutInflater;
	private RelativeLayout m_rlSearchContainer;
	private RelativeLayout m_btnBusquedaAvanzada;
	private ProgressDialog m_Progress;
	private boolean m_bRefresh = false;
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that builds
	 * the activity, and every Runnable posted to it runs on the UI thread.
	 */
	private Handler m_handler = new Handler();
    /**
     * Read only by getViewForLawTreeNode, where a true value stops an expanded law row from
     * filling in and showing its subtitle.
     */
    private boolean isAdvancedSearch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // These two values are assigned before super.onCreate, so they are already set while the
        // base class's onCreate runs.
        m_bAllowMenuLateral = true;
        m_sMenuOptionForActivity = RalbeVikStaticResources.getInstance().getActivitiesOptions().get(LeyesMainActivity.class.getCanonicalName());
		super.onCreate(savedInstanceState);
		// The layout must be added before any findViewById below, or those lookups would find no
		// views.
		addRelativeLayoutAsContent(R.layout.leyes_main_activity, 0);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setCheckExpirySuscriptions(true);

		setCheckStatusIsOk(true);
		hideFullHeader(false);
		hideHeaderComponents(false, false, true, false, true);
		// One intent is kept and reused by the header button and by checkInitMode, both starting
		// it with GET_NATIONALITY.
		intSelectCountry = new Intent(this, LeyesSelectCountryActivity.class);
		setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_LEYES));
		
		setUserUpdatePerformedListener(this);
		
		TextView tvButtonTop = (TextView)findViewById(R.id.leyes_main_search_advanced_textview);
		tvButtonTop.setText(I18nUtils.getTranslatedResource(R.string.TR_BUSQUEDA_AVANZADA));
		TextView tvLeyesMasConsultadas = (TextView)findViewById(R.id.leyes_main_search_advanced_header_textview);
		tvLeyesMasConsultadas.setText(I18nUtils.getTranslatedResource(R.string.TR_LEYES_MAS_CONSULTADAS));
		
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A single delegate instance is shared by every TreeListManager that doRefreshLawList
		// creates later.
		treeListManagerDelegate = new LeyesMainTreeListManagerDelegate();

		// These two containers always swap visibility together in enableBusquedaAvanzada: one is
		// shown, the other gone.
		m_rlSearchContainer = (RelativeLayout)findViewById(R.id.leyes_main_searchbox_container);
		m_btnBusquedaAvanzada = (RelativeLayout)findViewById(R.id.leyes_main_advanced_search_container);
		m_btnBusquedaAvanzada.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageBusquedaAvanzadaClick();
			}
		});
		
		ImageButton ibtSelectCountry = getHeaderRightButton();
		ibtSelectCountry.setImageResource(R.drawable.leyes_buscar_seleccionar_pais);
		ibtSelectCountry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(intSelectCountry,GET_NATIONALITY);
			}
		});
		
		etBuscarLey = (AutoCompleteTextView)findViewById(R.id.leyes_main_search_edittext);
		ImageView btnBorrar = (ImageView)findViewById(R.id.leyes_main_searchbox_close_icon);
		btnBorrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged, which, with an empty search string,
				// brings back the full library tree.
				etBuscarLey.setText("");
			}
		});
		etBuscarLey.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                final int availabilityForAdvancedSearch = SuscripcionesControlManager.getAvailabilityForAdvancedSearch(LeyesMainActivity.this);
                if ((availabilityForAdvancedSearch != 2) && (etBuscarLey.getText() != null &&  !StringUtils.isEmpty(etBuscarLey.getText().toString()))){
                }
            }
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// While the first-deployment flag is still set, typing does not refresh the list;
				// checkInitMode clears the flag once the user has a library.
				if (!RalbeVikApplicationCache.getInstance().isFirstDeployment()){
					refreshLawList();
				}				
			}
		});
		
		lvLawList = (ListView) findViewById(R.id.leyes_main_search_listview);
		// A pending promotional code takes priority over checkInitMode. The code is cleared right
		// after the call starts, so a later onCreate will not send it again. checkInitMode runs
		// later, from request INTENT_REQUEST_PROMOCODE, from the dialog shown on failure, or at
		// once when the answer has no URL or the call fails.
		if (!StringUtils.isEmpty(RalbeVikApplicationCache.getInstance().getPromotionalCodeWhenRegistering())){
			// Kept in m_Progress so that dismissDialog can close it from onPause or from the
			// promotional-code callbacks.
			m_Progress = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_COMPROBANDO_CODIGO),I18nUtils.getTranslatedResource(R.string.TR_CONTACTANDO_CON_EL_SERVIDOR_ESPERE_UNOS_SEGUNDOS));
			PromotionalCodeServiceCaller pcsc = new PromotionalCodeServiceCaller(this, RalbeVikApplicationCache.getInstance().getPromotionalCodeWhenRegistering(), this);
			pcsc.launchCall();
			RalbeVikApplicationCache.getInstance().setPromotionalCodeWhenRegistering("");
			m_bRefresh = false;
		} else {
			checkInitMode();			
		}
	}
	
	/**
	 * Availability 0 opens the advanced search screen and 1 shows a subscription error dialog; any
	 * other value leaves the click without effect.
	 */
	protected void manageBusquedaAvanzadaClick() {
        if (SuscripcionesControlManager.getAvailabilityForAdvancedSearch(this) == 0) {
            Intent iBusquedaAvanzada = new Intent(this,LeyesBuscadorAvanzado.class);
			this.startActivity(iBusquedaAvanzada);
		} else if (SuscripcionesControlManager.getAvailabilityForAdvancedSearch(this) == 1) {
			AlertManager.showErrorDialogBecauseSubscriptionIssue(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDE_ACCEDER_AL_BUSCADOR_AVANZADO_CAMBIE_DE_SUSCRIPCION));
		}
	}

	private void checkInitMode() {
		// With no current user nothing happens; a user without a library is sent to country
		// selection, and one with a library gets the full tree.
		if (LoginUtils.getCurrentUser()!=null){
			if (LoginUtils.getCurrentUser().getLibraryId() == null){
				startActivityForResult(intSelectCountry,GET_NATIONALITY);		
			}
			else {
				// Clearing the flag lets later text changes in the search box refresh the list.
				RalbeVikApplicationCache.getInstance().setIsFirstDeployment(false);
				doRefreshLawList(null);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		//EN CASO DE HABER SINCRONIZADO LAS LEYES DESPLEGADAS POR EL TREELIST POSIBLEMENTE HAYA CAMBIADO LA ESTRUCTURA
		//Y HAYA QU REFRESCAR EL TREELIST, ADEMAS EN CASO DE QUE HAYA HABIDO ALGUN CAMBIO...
		long currentTimestampTables = getLastSyncTables();
		// Only a changed timestamp triggers a rebuild, so returning to the screen without a sync
		// keeps the current tree and its expanded nodes.
		if (RalbeVikApplicationCache.getInstance().getLastSyncTables()!=currentTimestampTables){
			RalbeVikApplicationCache.getInstance().setLastSyncTables(currentTimestampTables);
			refreshLawList();			
		}
		
		// The hint and the advanced-search visibility are refreshed on every resume, whether or
		// not the list was rebuilt.
		refreshData();
		enableBusquedaAvanzada(isAvailableBusquedaAvanzada());
	}
    
    private long getLastSyncTables(){
    	// The larger of the two last-change values is used; with law table 500 and version table
    	// 800 the result is 800, and if the law table then moves to 600 the result stays 800, so
    	// onResume does not rebuild.
    	return Math.max(LawTable.getCurrent().getLastChange(), LawVersionTable.getCurrent().getLastChange());
    }

	private void refreshData() {
		etBuscarLey.setHint(I18nUtils.getTranslatedResource(R.string.TR_LEYES_BUSCAR_HINT));
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		dismissDialog();
	}
	
	private void dismissDialog(){
		// m_Progress is only assigned on the promotional-code path in onCreate, so it may still be
		// null here.
		if (m_Progress != null) m_Progress.dismiss();
	}
	
	private void refreshLawList(){
		// Searching runs when there is no current user or when the user already has a library; a
		// logged-in user without a library gets no refresh.
		if (LoginUtils.getCurrentUser()==null || LoginUtils.getCurrentUser().getLibraryId() != null){
			//Buscar y poner los resultados en la lista...
			final String textToSearch = etBuscarLey.getText().toString();
			// An empty search string falls back to the full library tree instead of a search.
			if (!textToSearch.equals("")){				
				// The text is folded as the names are for comparison: lowercased, with á ã â é ê í
				// ó õ ô ú ç folded and every other letter kept, so "Código" becomes "codigo".
				ArrayList<Law> laws = LawTable.getCurrent().getLawsWithText(textToSearch.toLowerCase().replace('á', 'a').replace('ã', 'a').replace('â', 'a')
						.replace('é', 'e').replace('ê', 'e').replace('í', 'i').replace('ó', 'o').replace('õ', 'o').replace('ô', 'o').replace('ú', 'u').replace('ç', 'c'));
				doRefreshLawList(laws);
			}else{
				doRefreshLawList(null);
			}			
		}
	}
	
	/**
	 * A non-null list yields a flat tree of matching laws; null yields the library tree. Either
	 * way the advanced-search controls are re-evaluated at the end.
	 */
	private void doRefreshLawList(ArrayList<Law> laws) {


        if (laws != null) {

            // The root carries no object and only groups the found laws; each law can still expand
            // into its versions.
            TreeNode rootTreeNode = new TreeNode(null);
            for (Law law: laws){
                LawTreeNode lawTreeNode = new LawTreeNode(law, rootTreeNode);
                rootTreeNode.addChildNode(lawTreeNode);
            }

            // A new TreeListManager replaces the previous one on every rebuild;
            // manageExpandLazyNode reads this field, so it always refreshes the latest tree.
            treeListManager = new TreeListManager(this, lvLawList, treeListManagerDelegate, rootTreeNode);
            treeListManager.refreshTree();
        }else{
            // If the user has no library id, or no library row matches it, the list keeps whatever
            // it showed before.
            if (LoginUtils.getLibraryIdForUser()!=null){
                Library lib = (Library) LibraryTable.getCurrent().findOneByPk(LoginUtils.getLibraryIdForUser());
                if (lib!=null){
                    LibraryTreeNode libraryTreeNode = new LibraryTreeNode(lib);
                    treeListManager = new TreeListManager(this, lvLawList, treeListManagerDelegate, libraryTreeNode);
                    treeListManager.refreshTree();
                }
            }
        }

        enableBusquedaAvanzada(isAvailableBusquedaAvanzada());
    }

    private boolean isAvailableBusquedaAvanzada() {
        // Only availability 0 counts as available; any other value hides the button and shows the
        // plain search box.
        final int availabilityForAdvancedSearch = SuscripcionesControlManager.getAvailabilityForAdvancedSearch(this);
        return (availabilityForAdvancedSearch == 0);
    }

	private void enableBusquedaAvanzada(boolean isAvailableBusquedaAvanzada) {		
		if (isAvailableBusquedaAvanzada){
			m_btnBusquedaAvanzada.setVisibility(View.VISIBLE);
			m_rlSearchContainer.setVisibility(View.GONE);
		} else {
			m_btnBusquedaAvanzada.setVisibility(View.GONE);
			m_rlSearchContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Leaf node for one version of a law; it is the only node type here marked selectable.
	 */
	class LawVersionTreeNode extends TreeNode {
		public LawVersionTreeNode(LawVersion lawVersion, TreeNode parent) {
			super(lawVersion, parent);
			setSelectable(true);			
		}
	
		public LawVersion getLawVersion(){return (LawVersion) getTreeObject();};
	
		@Override
		public int getNumChildrenNodes() {
			// Reporting zero children makes the version a leaf that cannot be expanded.
			return 0;
		};
	}

	/**
	 * Node for one law; its children are the law's versions.
	 */
	class LawTreeNode extends TreeNode {
		public LawTreeNode(Law law, TreeNode parent) {
			super(law, parent);
			//Cada nodo de leyes es un master.
			setSelectable(false);			
		}
	
		public Law getLaw(){return (Law) getTreeObject();};
		
		private ArrayList<TreeNode> childrenNodes;

	
		@Override
		public ArrayList<TreeNode> getChildrenNodes() {
			// Children are built once on first request and cached, so repeated calls return the
			// same node objects and keep their expanded state.
			if (childrenNodes == null){
				childrenNodes = new ArrayList<TreeNode>();
				for (LawVersion lawVersion: this.getLaw().getLawVersions()){
					LawVersionTreeNode treeNode = new LawVersionTreeNode(lawVersion, this);
					childrenNodes.add(treeNode);
				}
			}
			return childrenNodes;
		}
	
		@Override
		public int getNumChildrenNodes() {
			// The count comes from the law itself, so rows can show the expand arrow without
			// building the child list.
			return getLaw().getLawVersionsCount();
		};
	}

	/**
	 * Node for a group of laws; its children are the laws that LawTable returns for the group.
	 */
	class LawGroupTreeNode extends TreeNode {
		public LawGroupTreeNode(LawGroup lawGroup, TreeNode parent) {
			super(lawGroup, parent);
			//Cada nodo de leyes es un master.
			setSelectable(false);		
		}
	
		public LawGroup getLawGroup(){return (LawGroup) getTreeObject();};
		
		private ArrayList<TreeNode> childrenNodes;
	
		@Override
		public ArrayList<TreeNode> getChildrenNodes() {

			if (childrenNodes == null){
				childrenNodes = new ArrayList<TreeNode>();
				// Laws are fetched from LawTable on first expansion only; later table changes
				// appear when onResume builds a new tree.
				for (Law law: LawTable.getCurrent().getLeyesFromGroup(getLawGroup())){
					LawTreeNode treeNode = new LawTreeNode(law, this);
					childrenNodes.add(treeNode);
				}
			}
			return childrenNodes;
		}
	
		@Override
		public int getNumChildrenNodes() {
			return getLawGroup().getLawsCount();
		};
	}

	/**
	 * Root of the full tree; built without a parent and not selectable.
	 */
	class LibraryTreeNode extends TreeNode{
		public LibraryTreeNode(Library library){
			super(library);
			setSelectable(false);
		}

		public Library getLibrary(){return (Library) getTreeObject();};

		private ArrayList<TreeNode> childrenNodes;

		@Override
		public ArrayList<TreeNode> getChildrenNodes() {

			if (childrenNodes == null){
				childrenNodes = new ArrayList<TreeNode>();
				//Agregamos los grupos de leyes
				//Si no tenemos grupos de leyes agrupamos las leyes en el primer nivel
				if (this.getLibrary().getLawGroupsCount() == 0){
					for (Law law: LawTable.getCurrent().getLeyesLibrary(this.getLibrary().getOid())){
						LawTreeNode treeNode = new LawTreeNode(law, this);
						childrenNodes.add(treeNode);
					}
				}else{
					for (LawGroup lawGroup: this.getLibrary().getLawGroups()){
						LawGroupTreeNode treeNode = new LawGroupTreeNode(lawGroup, this);
						childrenNodes.add(treeNode);
					}
				}
			}

			return childrenNodes;
		}

		@Override
		public int getNumChildrenNodes(){
			// Mirrors the choice in getChildrenNodes: a library with 0 groups and 12 laws reports
			// 12, while one with 3 groups reports 3 whatever its law count.
			return this.getLibrary().getLawGroupsCount()==0 ? this.getLibrary().getLawsCount() : this.getLibrary().getLawGroupsCount();
		};
	}

	/**
	 * Bridges the tree manager and this activity: it maps node types to row views, handles
	 * selection and performs lazy expansion.
	 */
	class LeyesMainTreeListManagerDelegate implements ITreeListManagerDelegate {
		
		public void treeNodeSelected(TreeNode treeNode) {
			// The cast holds only for LawVersionTreeNode, the one node type built here with
			// setSelectable(true).
			LawVersion version = (LawVersion) treeNode.getTreeObject();
			RalbeVikApplication.getInstance().handleVersionSelected(LeyesMainActivity.this,LeyesMainActivity.this,version);
		}
		
		public View getViewForTreeNode(TreeNode treeNode, View convertView,
				ViewGroup parent) {
			// Nodes of any other type, such as LibraryTreeNode or the plain search root, get no
			// view and null is returned.
			if (treeNode instanceof LawGroupTreeNode){
				return getViewForLawGroupTreeNode((LawGroupTreeNode)treeNode, convertView, parent);
			}
			else if (treeNode instanceof LawTreeNode){
				return getViewForLawTreeNode((LawTreeNode)treeNode, convertView, parent);
			}
			else if (treeNode instanceof LawVersionTreeNode){
				return getViewForLawVersionTreeNode((LawVersionTreeNode)treeNode, convertView, parent);			
			}

			return null;
		}
		
		public void treeNodeLongSelected(TreeNode treeNode) {
		}

		/**
		 * Shows the progress dialog, then expands the node and redraws the tree in a later
		 * main-thread message, closing the dialog when that work ends.
		 */
		@Override
		public void manageExpandLazyNode(final TreeNode treeNode) {
			//Simulamos el comportamiento del hilo principal para esta animacion..
			showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_INFORMACION));
			m_handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					treeNode.setExpanded(true);
					treeListManager.refreshTree();
					hideProgressDialog();					
				}
			}, 0);
		}
	}


	/**
	 * A recycled row is reused only when its tag holds a LawGroupViewHolder; rows inflated for
	 * other node types are replaced by a new inflation.
	 */
	public View getViewForLawGroupTreeNode(LawGroupTreeNode treeNode, View convertView,
			ViewGroup parent) {
		
		LawGroupViewHolder holder = new LawGroupViewHolder();
		if (convertView!=null && convertView.getTag() instanceof LawGroupViewHolder){
			holder =(LawGroupViewHolder) convertView.getTag();
		}else{
			holder =  new LawGroupViewHolder();
			convertView = layoutInflater.inflate(R.layout.leyes_lawgroup_row_item, null);

			holder.name = (RalbevikTextView) convertView.findViewById(R.id.leyes_lawgroup_item_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.leyes_lawgroup_item_icon);
			holder.expand = (ImageView) convertView.findViewById(R.id.leyes_lawgroup_item_expand);
			
			convertView.setTag(holder);
		}

		final LawGroup lawGroup = treeNode.getLawGroup();
		holder.name.setText(lawGroup.getTitle());
		holder.icon.setImageResource(R.drawable.leyes_buscar_grupos_leyes_icon);
		
		// The arrow is hidden with INVISIBLE rather than GONE, so a group without laws keeps the
		// same row layout.
		if (treeNode.getNumChildrenNodes() > 0){
			holder.expand.setVisibility(View.VISIBLE);
		
			if (treeNode.isExpanded()){
				holder.expand.setImageResource(R.drawable.ic_listitem_roundarrow_normal_up);
			}else{
				holder.expand.setImageResource(R.drawable.ic_listitem_roundarrow_open_faded);			
			}
		}else{
			holder.expand.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}


	private class LawViewHolder {
		public RalbevikTextView name;
		public RalbevikTextView subtittle;
		public RalbevikTextView pages;
		public ImageView icon;
		public ImageView expand;
		public int defaultPaddingLeft;

	}

	private class LawVersionViewHolder {
		public RalbevikTextView name;
		public RalbevikTextView subtittle;
		public RalbevikTextView pages;
		public ImageView icon;
		public ImageView expand;
		public int defaultPaddingLeft;

	}
	
	class LawGroupViewHolder {
		public RalbevikTextView name;
		public ImageView icon;
		public ImageView expand;	

	}

	/**
	 * Recycles a row only if it was built for a law; the default left padding is captured at
	 * inflation so later indentation starts from it.
	 */
	public View getViewForLawTreeNode(LawTreeNode treeNode,View convertView, ViewGroup parent) {
		LawViewHolder holder = new LawViewHolder();
		if (convertView!=null && convertView.getTag() instanceof LawViewHolder){
			holder =(LawViewHolder) convertView.getTag();
		}else{
			convertView = layoutInflater.inflate(R.layout.leyes_law_row_item, null);
			holder.name = (RalbevikTextView) convertView.findViewById(R.id.leyes_main_row_item_text);
			holder.subtittle = (RalbevikTextView)convertView.findViewById(R.id.leyes_main_row_subtittle);
			holder.icon = (ImageView)convertView.findViewById(R.id.leyes_main_row_item_icon);
			holder.expand = (ImageView)convertView.findViewById(R.id.leyes_main_row_item_expand);
			holder.defaultPaddingLeft = convertView.getPaddingLeft();
			convertView.setTag(holder);
		}

		final Law law = treeNode.getLaw();
		
        // Icons are chosen in order: in-app subscription first, then free, then paid laws hidden
        // from the Android list, which also get the subscription icon; every other paid law gets
        // the paid icon.
        if (law.isSuscriptionWithInApp()){
            holder.icon.setImageResource(R.drawable.leyes_buscar_libro_suscripcion);
        } else if (!law.esDePago()) {
            holder.icon.setImageResource(R.drawable.leyes_buscar_libro_gratis);
        }else if (Boolean.FALSE.equals(law.getShowListAndroid())){
            holder.icon.setImageResource(R.drawable.leyes_buscar_libro_suscripcion);
        } else {
            holder.icon.setImageResource(R.drawable.leyes_buscar_libro_pago);
        }

		// The subtitle is shown only while the law is expanded; collapsing hides it again, so a
		// recycled row does not keep a stale subtitle.
		if (treeNode.getNumChildrenNodes()>0){
			holder.expand.setVisibility(View.VISIBLE);
			
			if (treeNode.isExpanded()){
                if (!isAdvancedSearch){
					holder.subtittle.setVisibility(View.VISIBLE);
                    holder.subtittle.setText(law.getLibrary().getName() + ". " + law.getOfficialNameShort());
				}
				holder.expand.setImageResource(R.drawable.ic_listitem_roundarrow_normal_up);
			}else{
				holder.subtittle.setVisibility(View.GONE);
				holder.expand.setImageResource(R.drawable.ic_listitem_roundarrow_open_faded);			
			}
		}else{
			holder.expand.setVisibility(View.INVISIBLE);
		}		
		
		// Laws that belong to any group are indented to three times the default left padding,
		// placing them below their group row.
		if (law.getLawGroups().size() > 0){
			convertView.setPadding(holder.defaultPaddingLeft * 3, convertView.getPaddingTop(),
					convertView.getPaddingRight(), convertView.getPaddingBottom());
		}else{
			convertView.setPadding(holder.defaultPaddingLeft, convertView.getPaddingTop(),
					convertView.getPaddingRight(), convertView.getPaddingBottom());

		}		
		
		holder.subtittle.setTag(holder);
		holder.name.setText(law.getName());


		return convertView;

		}
	
	/**
	 * Builds the row for one version: its title, an optional updated-by tag and its page count.
	 */
	public View getViewForLawVersionTreeNode(LawVersionTreeNode treeNode,
			View convertView, ViewGroup parent) {
		LawVersionViewHolder holder = new LawVersionViewHolder();
		if (convertView!=null && convertView.getTag() instanceof LawVersionViewHolder){
			holder =(LawVersionViewHolder) convertView.getTag();
		}else{
			convertView = layoutInflater.inflate(R.layout.leyes_law_version_row_item, null);
			holder = new LawVersionViewHolder();
			holder.name = (RalbevikTextView) convertView.findViewById(R.id.leyes_law_version_item_text);
			holder.pages = (RalbevikTextView) convertView.findViewById(R.id.leyes_law_version_item_pages);
			holder.defaultPaddingLeft = convertView.getPaddingLeft();
			convertView.setTag(holder);
		}
		
		LawVersion version = treeNode.getLawVersion();

		String updatedBy = "";
		// The tag is appended with no space, so a title "Texto" with updated-by "X" is shown as
		// "Texto(X)".
		if (version.getUpdatedBy() != null){
			updatedBy = "("+version.getUpdatedBy()+")";
		}
		holder.name.setText(version.getTitle() + updatedBy);

		if (version!=null){
			holder.pages.setText(version.getPages() != null ? version.getPages().toString() : "");
		}
		
		// Versions of grouped laws get twice the default left padding, otherwise the default
		// padding.
		if (version.getLaw().getLawGroups().size() > 0){
			convertView.setPadding(holder.defaultPaddingLeft * 2, convertView.getPaddingTop(),
					convertView.getPaddingRight(), convertView.getPaddingBottom());
		}else{
			convertView.setPadding(holder.defaultPaddingLeft, convertView.getPaddingTop(),
					convertView.getPaddingRight(), convertView.getPaddingBottom());
		}		
		
		return convertView;
	}


	/**
	 * Routes returns from the promotional-code screen, country selection and law purchase back
	 * into the list setup.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request INTENT_REQUEST_PROMOCODE is the promotional-code URL screen. It is handled whatever the result code
		// is, and it triggers checkInitMode again.
		if (requestCode == RalbeVikStaticResources.INTENT_REQUEST_PROMOCODE){
			m_bRefresh = true;
			checkInitMode();
		}else if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case GET_NATIONALITY: {
				// After a country is chosen, a user update is started and the library tree is
				// requested at once; doRefreshLawList leaves the list as is if no matching library
				// is found yet.
				launchManualUserUpdate(false, false);
				m_bRefresh = true;
				doRefreshLawList(null);
				break;
			}
			case RalbeVikStaticResources.INTENT_REQUEST_BUY_LAW_VERSION:{
				// -1 is the fallback when the extra is missing; the lookup then returns null and
				// nothing further happens.
				long longExtra = data.getLongExtra("LAW_VERSION_ID", -1l);
				LawVersion lawVersion = (LawVersion)LawVersionTable.getCurrent().findOneByPk(longExtra);
				if (lawVersion!=null){
					// A purchased version that is already stored and downloaded opens directly;
					// otherwise the screen for adding it to the user's laws is started with its
					// id.
					Boolean isAlreadyOnTableAndDownloaded = UserLawVersionTable.getCurrent().isAlreadyOnTableAndDownloaded(lawVersion);
					if (isAlreadyOnTableAndDownloaded){
						RalbeVikApplication.getInstance().launchVerLey(lawVersion, this, this, false);
					} else {
						Intent i = new Intent(this,LeyesAddMisLeyesActivity.class);
						i.putExtra("LAW_VERSION_ID",lawVersion.getOid());
						startActivity(i);
					}
				}			
				break;
			}
			}
		}
	}

	@Override
	public void onLawDownloadedOK() {		
	}

	@Override
	public void onLawDownloadedFailed() {
		// The error dialog is posted to the UI thread; the helper it calls is given this activity
		// to finish.
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				AlertManager.showErrorDialogWithActivityToFinish(LeyesMainActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_RECUPERANDO_LEY));				
			}
		});
	}

	@Override
	public void onError(ServiceResponseError error) {
		// A failed promotional-code call closes the progress dialog and carries on with the normal
		// start, as if no code had been pending.
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				dismissDialog();
				checkInitMode();
			}
		});
	}

	@Override
	public void onUserUpdatePerformed(CODAccountResponse serviceResponse) {			
	}

	@Override
	public void onCodigoPromocionalResponse(final CodigoPromocionalResponse response) {	
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				// The progress dialog from onCreate is closed before either outcome. On success
				// with an empty URL, the normal start goes on at once.
				dismissDialog();
				// A failure shows a non-cancelable alert whose only button resumes the normal
				// start, so setup continues only after the user accepts.
				if (response.getSuccess()){
					if (!StringUtils.isEmpty(response.getURL())){
						Intent i = RalbeVikIntentHelper.getIntentForCodigoPromocionalURL(LeyesMainActivity.this, response.getURL());
						startActivityForResult(i,RalbeVikStaticResources.INTENT_REQUEST_PROMOCODE);
					} else {
						checkInitMode();
					}
				}else{
					new AlertDialog.Builder(LeyesMainActivity.this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(false)
					.setMessage(StringUtils.getStringNullSafe(response.getMessageKO()))
					.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								m_bRefresh=true;
								checkInitMode();
						}
					}).show();
				}
			}	
		});
		
	}

	
}
