/*
 * Builds a three-tab bottom bar whose content activities can be scoped to one law version.
 * onCreate reads the starting tab and the "LAW_ID" extra, then sizes and styles the bar.
 * createTabsMenu then adds the tabs in a fixed order, commits them and selects the requested tab.
 * When a law id is present, the first tab shows that law's index and every tab's intent carries
 * the id; otherwise the first tab lists the user's own laws. The Back key is handed to the
 * application's current activity instead of closing this host.
 */
package com.ralbevik.lite.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Window;

import com.zenmeren.analytics.activity.AnalyticsBaseScrollableTabActivity2;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.i18n.Language;
import com.zenmeren.commons.scrollatabletabactivity2.ScrollableTabActivity;
import com.zenmeren.commons.scrollatabletabactivity2.ScrollableTabActivityIds;
import com.zenmeren.commons.utils.LogUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.leyes.LeyIndiceFakeListActivity;
import com.ralbevik.lite.leyes.LeyesNotasListActivity;
import com.ralbevik.lite.misleyes.MisLeyesMainListActivity;
import com.ralbevik.lite.misleyes.MisLeyesMarcadoresActivity;

public class MenuTabsActivity extends AnalyticsBaseScrollableTabActivity2 {
	
	/**
	 * identificador de la ley
	 */
	private Long m_lLawVersionId;
	
	/**
	 * Es el tab que debemos mostrar al principio
	 */
	public static final String EXTRA_KEY_TAB_POSITION = "EXTRA_TAB";
	
	/**
	 * Requested starting tab; -1 means the intent had no tab extra, so the bar keeps its default
	 * selection.
	 */
	private int m_iTab = -1;
		
	/**
	 * These positions match the order in which createTabsMenu adds the tabs, so a value passed in
	 * EXTRA_KEY_TAB_POSITION selects the tab added at that index.
	 */
	public static final int TAB_POSITION_INDICE = 0;
	public static final int TAB_POSITION_MARCADORES = 1;
	public static final int TAB_POSITION_NOTAS = 2;
	
	/**
	 * Transition animation resources; setting either value of a pair to -1 turns off that pair's
	 * overridePendingTransition call.
	 */
	protected int m_iAnimationWhenEnteringMe = R.anim.push_left_in;
	protected int m_iAnimationWhenEnteringPrevious = R.anim.push_left_out;
	protected int m_iAnimationWhenExitingMe = R.anim.push_right_in;
	protected int m_iAnimationWhenExitingPrevious = R.anim.push_right_out;
	
	/**
	 * Idioma con el que se muestra con el que se ha mostrado actualmente
	 */
	private Language languageWhenCreated;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Requested first, because Android only accepts window features before any content is
    	// added to the window.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
        super.onCreate(savedInstanceState);
              
        setDelegate(new MenuTabsActivityTabDelegate());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	if (extras.containsKey(EXTRA_KEY_TAB_POSITION))
        		m_iTab = extras.getInt(EXTRA_KEY_TAB_POSITION);
        	
        	if(extras.containsKey("LAW_ID"))
        		m_lLawVersionId = extras.getLong("LAW_ID");
        }

        // Converts 9 dip to pixels for the tab label text; for example, a display density of 2.0
        // gives 18 px, with any fraction truncated by the cast.
        int tab_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());

        setCustomPaintTextSize(tab_height);
        setButtonWidth(101);
        setMarginArrow(15);
        
        setShowButtonLabels(true);
        
        setDrawableBarButton(getResources().getDrawable(R.drawable.tabbar_background));
        
        createTabsMenu();
    	
    	if (m_iAnimationWhenEnteringMe != -1 && m_iAnimationWhenEnteringPrevious != -1)
    		overridePendingTransition(m_iAnimationWhenEnteringMe, m_iAnimationWhenEnteringPrevious);
    }

	/**
	 * Metodo que genera el menú de tabs
	 */
	private void createTabsMenu() {
		Intent intent;
		
		//Menu de la ley
		if (m_lLawVersionId != null && m_lLawVersionId != Long.MIN_VALUE){
		    intent = new Intent().setClass(this, LeyIndiceFakeListActivity.class);
		    intent.putExtra("LAW_ID", m_lLawVersionId);
		    
		    addTab(I18nUtils.getTranslatedResource(R.string.TR_TAB_INDICE), R.drawable.tabbar_indice_off, R.drawable.tabbar_indice_on, intent);
		    
		}else{
		    intent = new Intent().setClass(this, MisLeyesMainListActivity.class);
		    addTab(I18nUtils.getTranslatedResource(R.string.TR_TAB_MIS_LEYES), R.drawable.tabbar_misleyes_off, R.drawable.tabbar_misleyes_on, intent);
		}

		//AddTabMarcadores
		intent = new Intent().setClass(this, MisLeyesMarcadoresActivity.class); 
		// Bookmarks get the law id only when one is set; otherwise the activity is started without
		// a "LAW_ID" extra.
		if (m_lLawVersionId != null && m_lLawVersionId != Long.MIN_VALUE){
			intent.putExtra("LAW_ID", m_lLawVersionId);
		}
        addTab(I18nUtils.getTranslatedResource(R.string.TR_TAB_MARCADORES), R.drawable.tabbar_marcadores_off, R.drawable.tabbar_marcadores_on, intent);
        
        //AddTabNotas
		intent = new Intent().setClass(this, LeyesNotasListActivity.class);
		if (m_lLawVersionId != null && m_lLawVersionId != Long.MIN_VALUE){
			intent.putExtra("LAW_ID", m_lLawVersionId);
		}
        addTab(I18nUtils.getTranslatedResource(R.string.TR_TAB_NOTAS), R.drawable.tabbar_notas_off, R.drawable.tabbar_notas_on, intent);
        
        // Tabs must be committed before one can be selected. A value of -1 or 3 and above is not
        // applied; for example, m_iTab 2 selects the notes tab.
        commit();
        if (m_iTab < 3 && m_iTab != -1) setCurrentTab(m_iTab);
	}
	
	/**
	 * Supplies the layout and view ids that the scrollable tab host inflates and looks up.
	 */
	@Override
	public ScrollableTabActivityIds getScrollableTabActivityIds() {
		ScrollableTabActivityIds ids = new ScrollableTabActivityIds();	
		
		ids.layoutId = R.layout.ralbevik_scrollable_tabhost;
		ids.contentViewLayoutId = R.id.ralbevik_contentViewLayout;
		ids.bottomBarId = R.id.ralbevik_bottomBar;
		ids.bottomMenuId = R.id.ralbevik_bottomMenu;
		ids.navArrowLeftId = R.id.ralbevik_nav_arrow_left;
		ids.navArrowRightId = R.id.ralbevik_nav_arrow_right;
		
		return ids;
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is forwarded to whichever activity the application reports as current. If there is
		// none, the press is only logged.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Forzamos la llamada a al backpress de la actividad actual
			if(RalbeVikApplication.getInstance().getCurrentActivity() != null)
				RalbeVikApplication.getInstance().getCurrentActivity().onBackPressed();
			else
				LogUtils.d("Cancelado el onKeyDown");
		} else {
			super.onKeyDown(keyCode, event);
			if (m_iAnimationWhenExitingMe != -1 && m_iAnimationWhenExitingPrevious != -1)
	    		overridePendingTransition(m_iAnimationWhenExitingMe, m_iAnimationWhenExitingPrevious);
		}
		
		// Returning true consumes every key event here, including Back, so the default handling
		// never runs afterwards.
		return true ;
	}
	
	/**
	 * Delegate installed in onCreate; its tab-change callback does nothing.
	 */
	private class MenuTabsActivityTabDelegate extends ScrollableTabActivity.SliderBarActivityDelegate {

		@Override
		protected void onTabChanged(int currentTab) {
		}
	
	}
	
}
