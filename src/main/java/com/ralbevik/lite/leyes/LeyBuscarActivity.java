/*
 * Runs a full-text search inside one law version, whose id comes from the LAW_ID extra. Each
 * search adds the term to a history that feeds the autocomplete field and shows a progress dialog.
 * It then runs two match queries on a background thread: one over law page text and one over
 * underlines on that version's pages. The results return to the UI thread through the Handler,
 * which fills or refreshes the LeyBuscarAdapter with both oid lists and the term. Tapping a result
 * opens the page in the viewer or the underline detail dialog, depending on its type.
 */
package com.ralbevik.lite.leyes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.leyes.adapters.LeyBuscarAdapter;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawPageUnderlineTable;
import com.ralbevik.lite.model.LawPageUnderlineVirtualTable;
import com.ralbevik.lite.model.LawPageVirtualTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LaunchUtils;
import com.ralbevik.lite.util.SearchResultItem;
import com.ralbevik.lite.util.RalbeVikStaticResources;

import java.util.ArrayList;

public class LeyBuscarActivity extends RalbeVikBaseActivity
{
    /**
     * Stays null unless LAW_ID is present; a null value makes the activity finish.
     */
    private Long m_lLawVersionId;
    private ListView m_lvResultados;
    /**
     * Created on the UI thread, so runnables posted from the search thread run there.
     */
    private Handler handler = new Handler();
    private AutoCompleteTextView m_atvTextView;

    private ArrayAdapter<String> m_adapterSearch;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addRelativeLayoutAsContent(R.layout.ley_buscar_activity, 0);
        hideFullHeader(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("LAW_ID"))
        {
            m_lLawVersionId = extras.getLong("LAW_ID");
        }
        // finish() does not return early, so the rest of onCreate still runs after the toast.
        if (m_lLawVersionId == null)
        {
            Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.error), Toast.LENGTH_SHORT).show();
            finish();
        }
        
        //Include listener in search button
        Button btnBuscar = (Button) findViewById(R.id.ley_buscar_top_field_cancel);
        btnBuscar.setText(I18nUtils.getTranslatedResource(R.string.TR_BUSCAR));
        
        btnBuscar.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    manageSearch();
                }
            });
        
        m_lvResultados = (ListView) findViewById(R.id.ley_buscar_lista);
        // A cache colour hint of 0 is transparent.
        m_lvResultados.setCacheColorHint(0);
        m_lvResultados.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    LeyBuscarAdapter adapter = (LeyBuscarAdapter) m_lvResultados.getAdapter();
                    if (adapter != null)
                    {
                        SearchResultItem sri = (SearchResultItem) adapter.getItem(position);
                        if (sri != null)
                        {
                            //Launch details
                            launchDetalleItem(sri);
                        }
                    }
                }
            });
        
        m_atvTextView = (AutoCompleteTextView ) findViewById(R.id.ley_buscar_top_field_text);
        
        
        m_atvTextView.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) 
            {
                manageSearch();
                // Returning true consumes every editor action, so any action key starts a search.
                return true;
            }
        });
    }
    private void manageSearch() {
    	 // Declared final so the background thread below can read it.
    	 final Editable edt = m_atvTextView.getText();
         // Only a null Editable is skipped; empty text is still searched and recorded.
         if (edt != null)
         {
         	RalbeVikStaticResources.getInstance().addTermToHistoryInLaw(edt.toString());
         	// Rebuilds the history adapter from the updated term list; the text field is given
         	// this adapter only in onResume.
         	m_adapterSearch = new ArrayAdapter<String>(LeyBuscarActivity.this,
         			android.R.layout.simple_dropdown_item_1line,RalbeVikApplicationCache.getInstance().getLastInLawSearchedTerms());
         	m_adapterSearch.notifyDataSetChanged();
         	//Show spinner
             showProgressDialog("");
             // Both queries run off the UI thread; their results are posted back inside
             // configureAndExecuteQueries.
             Thread t = new Thread()
                     {
                         public void run()
                         {
                             configureAndExecuteQueries(edt.toString());
                         }
                     };
             t.start();
             
         }
        
    }
    
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Rebuilds the autocomplete adapter from the cached history each time the activity
    	// resumes.
    	m_adapterSearch = new ArrayAdapter<String>(LeyBuscarActivity.this,
    			android.R.layout.simple_dropdown_item_1line, RalbeVikApplicationCache.getInstance()
    			.getLastInLawSearchedTerms());
    	m_atvTextView.setAdapter(m_adapterSearch);
    	m_adapterSearch.notifyDataSetChanged();
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    }
    
    private void configureAndExecuteQueries(final String termToSearch)
    {
        LawPageUnderlineVirtualTable lawPageUnderlineVirtualTable = LawPageUnderlineVirtualTable.getCurrent();
        LawPageVirtualTable lawPageVirtualTable = LawPageVirtualTable.getCurrent();
        LawPageTable lawPageTable = LawPageTable.getCurrent();
        LawPageUnderlineTable lawPageUnderlineTable = LawPageUnderlineTable.getCurrent();
        
        // The sanitized term is wrapped in asterisks, so plazo becomes *plazo*, and this pattern
        // is used in both match queries.
        String termToSearchFixed = String.format("*%s*", lawPageTable.getDatabase().sanitizeStringForSearch(termToSearch));
        
        Criteria criteria = new Criteria(lawPageVirtualTable);
        // The join to the source law pages makes their law-version column available for the filter
        // below.
        criteria.addInnerJoin(lawPageVirtualTable.getSourceObjectRelationship());
        criteria.addWhereMatch(lawPageVirtualTable, termToSearchFixed);
        criteria.addWhereEquals(lawPageTable.columnLawVersionId, m_lLawVersionId);
        // The lists hold the oids of matching virtual-table rows, not full objects.
        final ArrayList<Long> lawPageOids = lawPageTable.findAllValuesOfColumnWithCriteriaAsLongList(lawPageVirtualTable.columnOid, criteria);
        

        Criteria criteriaUnderlines = new Criteria(lawPageUnderlineVirtualTable);
        criteriaUnderlines.addInnerJoin(lawPageUnderlineVirtualTable.getSourceObjectRelationship());
        // Underlines need a second join, from underline to page, because the version filter sits
        // on the page table.
        criteriaUnderlines.addInnerJoin(lawPageUnderlineTable.getLawPageRelationship());
        criteriaUnderlines.addWhereMatch(lawPageUnderlineVirtualTable, termToSearchFixed);
        criteriaUnderlines.addWhereEquals(lawPageTable.columnLawVersionId, m_lLawVersionId);
        final ArrayList<Long> lawPageUnderlineOids = lawPageUnderlineVirtualTable.findAllValuesOfColumnWithCriteriaAsLongList(lawPageUnderlineVirtualTable.columnOid, criteriaUnderlines);

        
        // Views are touched only inside this runnable, which runs on the UI thread.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                //hide spinner
                hideProgressDialog();
                
                //Rellena la lista de resultados
                LeyBuscarAdapter adapter = (LeyBuscarAdapter) m_lvResultados.getAdapter();
                // The first search creates and attaches the adapter; later searches reuse it and
                // repopulate it.
                if (adapter == null)
                {
                    adapter = new LeyBuscarAdapter(LeyBuscarActivity.this, lawPageOids, lawPageUnderlineOids);
                    m_lvResultados.setAdapter(adapter);
                }
                else
                {
                    adapter.populateAdapter(lawPageOids, lawPageUnderlineOids);
                }
                
                adapter.setSearchedTerm(termToSearch);
                
                adapter.notifyDataSetChanged();
                // With no matches, the list is emptied and an error dialog is shown.
                if (lawPageOids.size() == 0 && lawPageUnderlineOids.size() == 0)
                {
                    AlertManager.showErrorDialog(LeyBuscarActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_RESULTADOS));
                    return;
                }
            }
        });
        
    }
    
    /**
     * Abre la pantalla de detalle del resultado pulsado
     * @param sri resultado de la busqueda
     */
    private void launchDetalleItem(SearchResultItem sri)
    {
        // Result types other than law pages and underlines do nothing when tapped.
        if (sri.getType().equals(SearchResultItem.SearchResultItemType.SRIT_LEY))
        {
        	Intent i = new Intent(this, LeyesViewerActivity.class);
        	i.putExtra("LAW_PAGE_ID", sri.getPage().getOid());
        	// This passes the field's current text, which may differ from the searched term if the
        	// user edited the field after searching.
        	i.putExtra("SEARCH_TEXT_SELECTION", m_atvTextView.getText().toString());
        	startActivity(i);
        }
        else if (sri.getType().equals(SearchResultItem.SearchResultItemType.SRIT_UNDERLINE))
        {
            LaunchUtils.openSubrayadoDetalleDialog(this, true, sri.getPageUnderline(), null);
        }
    }
}
