/*
 * Lists advanced search results as expandable groups of laws and their versions, and loads further
 * result pages from the server on demand. onCreate takes the first page from
 * ServerConnection.getResponse(), and the first onResume fills the adapter through refreshData.
 * The next-page button starts a ServerConnection whose onBuscadorAvanzadoOK callback replaces the
 * response, appends its laws and selects the previous last row. While pages remain, scrolling
 * shows the button only when the last row is visible. A sync request stores the chosen law and
 * version and starts a manual synchronization. onSynchronizationPerformed then opens the add
 * screen for subscribed users, or opens the law directly for others.
 */
package com.ralbevik.lite.leyes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.IOnSynchronizationPerformedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.LibraryTable;
import com.ralbevik.lite.model.UserLawVersionTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.ServerConnection;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;
import com.ralbevik.lite.webservices.busqueda.XMLVersionResponse;

import java.util.ArrayList;

public class LeyesBuscadorAvanzadoResultActivity extends RalbeVikBaseActivity implements IBuscadorAvanzadoListener, ISyncroLaw, IOnSynchronizationPerformedListener, AbsListView.OnScrollListener, IViewLawsListener {

    private LeyesBuscadorAvanzadoTwoLevelAdapter adapter;

    private IViewLawsListener viewLawsListener;
    private ExpandableListView lvLawList;
    
    private long position;
    private Animation animationSlideUp, animationSlideDown;
    Button btnNextPage;
    Activity context;
        
    Long libraryId;
    Library l;
    
    LawVersion versionAdvancedSearch;
	Law lawAdvancedSearch;
	
    private XMLResponse response;
    private XMLVersionResponse versionResponse;
    
    private ArrayList<Law> lawListForceNotify;
    private ArrayList<Law> lawList = new ArrayList<Law>();
    
    private Handler mHandler = new Handler();

    /**
     * One-based count of result pages loaded so far; once it equals getNumPages, the next-page
     * button is hidden.
     */
    private int numPage = 1;

    Handler handler = new Handler();
    /**
     * True until the first onResume, so the first page is appended only once; without it every
     * resume would add the same laws to lawList again.
     */
    boolean fromlistener = true;

	    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The activity is kept as context so the click listener and the sync callback can use it
    	// as a Context and as the search listener.
    	this.context = this;
        super.onCreate(savedInstanceState);

        addRelativeLayoutAsContent(R.layout.leyes_buscador_resultado_activity,0);
        hideFullHeader(false);
        hideHeaderComponents(true, true, true, false, true);
        setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_BUSCADOR_AVANZADO));

        setSynchronizationPerformedListener(this);
        
        libraryId = LoginUtils.getLibraryIdForUser();
        l = (Library) LibraryTable.getCurrent().findOneByPk(libraryId);
        // Get response from server
        response = ServerConnection.getResponse();
        
        viewLawsListener = this;
        
        animationSlideUp = AnimationUtils.loadAnimation(this, R.anim.slideup);
        animationSlideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
        
        // retrieve listview
        lvLawList = (ExpandableListView) findViewById(R.id.leyes_buscador_avanzado_result_listview);

        // The button is set up only when there is more than one page; otherwise btnNextPage stays
        // null, and onScroll checks for that.
        if(response != null && response.getNumPages() > 1) {
	        btnNextPage = (Button) findViewById(R.id.leyes_buscador_avanzado_result_next_page);
	        btnNextPage.setVisibility(View.VISIBLE);
	        btnNextPage.setText(I18nUtils.getTranslatedResource(R.string.TR_VER_MAS_RESULTADOS));
	        btnNextPage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The counter is incremented before the request, so the first click on page 1
					// asks for page 2.
					numPage++;
					ServerConnection connection = new ServerConnection(RalbeVikApplication.getInstance().getSearchLawsUrl(l.getOid().intValue(), numPage));
					// The activity implements IBuscadorAvanzadoListener, so the new page arrives
					// in onBuscadorAvanzadoOK.
					connection.setListener((IBuscadorAvanzadoListener)context);
					connection.setContext(context);
					connection.execute("");
				}
			});
        }
        

        lvLawList.setOnScrollListener(this);
        
        // The button appears when the slide-up animation starts and disappears when the slide-down
        // animation ends.
        animationSlideUp.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				btnNextPage.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
        
        animationSlideDown.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				btnNextPage.setVisibility(View.GONE);
			}
		});
    }    
    
    @Override
    public void onPause() {
    	super.onPause();
    	// The sync listener is unregistered here and registered again in onResume, so
    	// synchronization callbacks arrive only while the screen is in the foreground.
    	unregisterAsSynchronizationListener();
    }
    
    @Override
    public void onResume() {
    	if(fromlistener) {
    		refreshData();
    		fromlistener = false;
    	}
    	
    	registerAsSynchronizationListener();
    	super.onResume();
    }
    
    
    private void refreshData() {
    	// For example, with 3 pages the button is hidden after the second extra page is loaded,
    	// when numPage reaches 3.
    	if(response.getNumPages() > 1) {
    		if(numPage == response.getNumPages()) {
    			btnNextPage = (Button) findViewById(R.id.leyes_buscador_avanzado_result_next_page);
    			btnNextPage.setVisibility(View.GONE);
    		}
    	}
    	
    	// response holds only the latest page, so its laws are appended to lawList, which
    	// accumulates every page and is the list the adapter was built on.
    	lawList.addAll(response.getLawList());
        // The adapter is created once on lawList; later refreshes only give it the new response
        // and notify it of the appended laws.
        if (adapter == null) {
            adapter = new LeyesBuscadorAvanzadoTwoLevelAdapter(this, lawList, true, viewLawsListener, response);
            adapter.setListener(this);
        } else {
        	adapter.setResponse(response);
            adapter.notifyDataSetChanged();
        }
        lvLawList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // INTENT_REQUEST_BUY_LAW_VERSION marks the request whose result carries a LAW_VERSION_ID.
        // -1 is passed when that extra is missing.
        if (resultCode == Activity.RESULT_OK && RalbeVikStaticResources.INTENT_REQUEST_BUY_LAW_VERSION == requestCode) {
            LawVersion ley = (LawVersion) LawVersionTable.getCurrent().findOneByPk(data.getLongExtra("LAW_VERSION_ID", -1L));

                if (ley != null) {
                    Boolean isAlreadyOnTableAndDownloaded = UserLawVersionTable.getCurrent().isAlreadyOnTableAndDownloaded(ley);
                    if (isAlreadyOnTableAndDownloaded) {
                        // If it is already downloaded, view it
                        RalbeVikApplication.getInstance().launchVerLey(ley, LeyesBuscadorAvanzadoResultActivity.this, (IViewLawsListener) this, false);
                    } else {
                        // Else, get it
                        Intent i = new Intent(LeyesBuscadorAvanzadoResultActivity.this, LeyesAddMisLeyesActivity.class);
                        i.putExtra("LAW_VERSION_ID", ley.getOid());
                        startActivity(i);
                    }
                }
        }
    }

    @Override
    public void onError(ServiceResponseError error) {}

	@Override
	public void onBuscadorAvanzadoOK(XMLResponse response) {
		// Taken before refreshData appends the new page, so it points at the last law of the
		// earlier pages; with 20 laws shown it is 19, and the new laws start just below it.
		int position = this.lawList.size()-1;
		this.response = response;
		fromlistener = false;
		refreshData();
		// Hidden after each load; onScroll shows it again when the end of the list is reached and
		// pages remain.
		btnNextPage.setVisibility(View.GONE);
		lvLawList.setSelection(position);
	}
        
	/**
	 * Called when a law's versions have been fetched. It finds the law's group through indexOf,
	 * refreshes the list and expands that group only when the law is found.
	 */
	public void onBuscadorAvanzadoVersionesOK(Law law) {
		if(adapter != null) {
			int numLaw = adapter.getLaws().indexOf(law);
			adapter.notifyDataSetChanged();
			if(numLaw != -1) {
				lvLawList.expandGroup(numLaw);
			} 
			lvLawList.setSelectedGroup(numLaw);
			
		}
	}
    
	@Override
	public void onListAtEnd() {
		btnNextPage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onListNotAtEnd() {
		btnNextPage.setVisibility(View.GONE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Nothing happens when there is a single page and the button was never set up. On the last
		// page the button stays hidden.
		if(btnNextPage != null) {
	    	if(response.getNumPages() > 1 && numPage == response.getNumPages()) {
	    		btnNextPage = (Button) findViewById(R.id.leyes_buscador_avanzado_result_next_page);
	    		btnNextPage.setVisibility(View.GONE);
	    	} else {
		        switch (view.getId()) {
		            case R.id.leyes_buscador_avanzado_result_listview:
	                    // For example, with first visible row 15, 5 rows visible and 20 in total,
	                    // lastItem is 20, so the button is shown.
	                    final int lastItem = firstVisibleItem + visibleItemCount;
	                    if (lastItem == totalItemCount) {
	                        btnNextPage.setVisibility(View.VISIBLE);
	                    } else {
	                        btnNextPage.setVisibility(View.GONE);
	                    }
		                break;
		            default:
		                break;
		        }
	    	}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onLawDownloadedOK() {
		// A successful download closes the results screen.
		finish();
	}

	@Override
	public void onLawDownloadedFailed() {
		// The error dialog is posted through the Handler, and the activity is passed so it can be
		// closed after the dialog.
		mHandler.post(new Runnable() {
			public void run() {
				AlertManager.showErrorDialogWithActivityToFinish(LeyesBuscadorAvanzadoResultActivity.this,I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_RECUPERANDO_LEY));    			}
		});

	}

	@Override
	public void onBuscadorAvanzadoFailed() {
	}

	@Override
	public void OnSyncroCalled(LawVersion version, Law law) {
		// Both fields must be set before the synchronization starts, because
		// onSynchronizationPerformed reads them once it finishes.
		versionAdvancedSearch = version;
		lawAdvancedSearch=law;
		launchManualSynchronization();
	}

	@Override
	public void onSynchronizationPerformed() {
		// Subscribed users go to the add screen with both ids, which it resolves against the same
		// search response; other users have the version opened directly.
		if(SuscripcionesControlManager.isUserSuscribed())
		{
			Intent i = new Intent(context, LeyesBuscadorAvanzadoAddMisLeyesActivity.class);
			i.putExtra("LAW_VERSION_ID", versionAdvancedSearch.getOid());
			i.putExtra("LAW_ID", lawAdvancedSearch.getOid());
			context.startActivity(i);
		}else{
			RalbeVikApplication.getInstance().launchVerLey(versionAdvancedSearch, context, (IViewLawsListener) this,false);
		}
	}
	
	@Override
	public void onSynchronizationPerformedWithErrors(String error) {
		
	}
}
