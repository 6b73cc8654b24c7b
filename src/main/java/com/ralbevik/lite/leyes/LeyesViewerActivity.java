/*
 * Shows one law version page by page in a WebView driven by page scripts, with overlay menus for
 * navigation, reading settings, sharing, bookmarks and user underlines with notes. onCreate
 * resolves the version from intent extras and opens a progress dialog. onStart loads an HTML asset
 * for the light or full viewer, and when it reports loaded, onPageLoaded applies colors and size;
 * the first time, it starts LoadViewerThread, which queries the pages off the UI thread and posts
 * menu setup and the first page load back through the handler. Each page load hands HTML and a CSS
 * class to JavaScriptViewerInterface, asks the script to reload, then replays stored underlines as
 * JavaScript calls. Boolean flags record which panel is open; tap, back and click handlers close
 * panels in a fixed priority order and keep the web view's VisorStatus in step.
 */
package com.ralbevik.lite.leyes;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Selection;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.IOnJavascriptPageReloaded;
import com.ralbevik.lite.IOnPageLoadedListener;
import com.ralbevik.lite.IOnPreferencesChangeListener;
import com.ralbevik.lite.IOnUnderlineClickedListener;
import com.ralbevik.lite.IOnUnderlineSelectedListener;
import com.ralbevik.lite.IOnUserUpdatePerformedListener;
import com.ralbevik.lite.IOnViewerStateChangeListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.activities.MenuTabsActivity;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.leyes.adapters.SelectorColoresAdapter;
import com.ralbevik.lite.model.ColorEntity;
import com.ralbevik.lite.model.ColorEntityTypeTable;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.LawPageUnderlineTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.JavaScriptViewerInterface;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.ShareUtils;
import com.ralbevik.lite.util.RalbeVikWebChrome;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.RalbevikWebView;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.util.UserViewerSettingsPreferences;
import com.ralbevik.lite.util.ViewerGestureListener;

import it.sephiroth.android.library.widget.HorizontalVariableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity passes itself as the callback for the JavaScript bridge, the web view, note
 * dialogs, viewer preferences and account updates, so most UI reactions start in the listener
 * methods near the end of the class.
 */
public class LeyesViewerActivity extends RalbeVikBaseActivity implements OnClickListener, IOnViewerStateChangeListener, IOnPageLoadedListener, IOnUnderlineSelectedListener, IOnUnderlineClickedListener, IOnDialogListener, IOnJavascriptPageReloaded, IOnPreferencesChangeListener, IOnUserUpdatePerformedListener
{

	/**
	 * Long extra holding the LawVersion primary key. The same key is put into the intents this
	 * activity starts for the index, notes and search screens.
	 */
	public static final String EXTRA_KEY_LAW_VERSION_ID = "LAW_ID";
	/**
	 * Long extra holding a LawPage primary key. It selects the starting page, supplies the version
	 * when no version extra is given, and must be present for search highlighting in loadPage.
	 */
	public static final String EXTRA_KEY_LAW_PAGE_ID = "LAW_PAGE_ID";
	/**
	 * String extra with the searched text. loadPage reads it only when the page id extra is also
	 * present, and wraps each match in a bold span.
	 */
	public static final String EXTRA_SEARCH_TEXT_SELECTION = "SEARCH_TEXT_SELECTION";

	/**
	 * API level compared with Build.VERSION.SDK_INT. Below it, swipes also force a synthetic
	 * repaint, the share popup drops down from its button and edition mode dispatches a shift key.
	 */
	private static final int ANDROID_3_VERSION = 11;

	/**
	 * Lower bound for m_iTextSize + 18 in changeTextSize, so the stored size offset cannot go
	 * below -14 (-14 + 18 = 4).
	 */
	private static final int DEFAULT_MIN_TEXT_SIZE = 4;

	/**
	 * Cancel button of the selection bar; it only hides the bar.
	 */
	private ImageButton m_clearSelectionButton;

	/**
	 * Bar holding the confirm and cancel buttons for a text selection, shown and hidden through
	 * posted runnables.
	 */
	private RelativeLayout m_selectionContainer;
	private ImageButton m_selectionButton;

	/**
	 * Oids of pages that have child pages. loadPage gives these pages the indexPage CSS class.
	 */
	private ArrayList<Long> lawPageOidsWithChildren;

	/**
	 * Window whose screenBrightness attribute the brightness bar sets.
	 */
	private Window m_Window;
	// -- Attributes
	private RelativeLayout m_rlViewerRoot;
	/**
	 * Web view that shows the page and carries the VisorStatus mode.
	 */
	private RalbevikWebView m_webview;
	/**
	 * Index into m_alPages. Integer.MIN_VALUE means not chosen yet; refreshPagesInfo resolves it
	 * only in that state, so a later reload keeps the page being read.
	 */
	private int m_iCurrentLawPageIndex = Integer.MIN_VALUE;
	private boolean m_bIsHelpVisible = false;
	private boolean m_bIsMenuVisible = false;
	private boolean m_bBlockTouchEvent = false;

	// Share
	private boolean m_bShareMenuOpen = false;
	/**
	 * Toggled by toggleSelectionTextMode. startEditionMode and stopEditionMode must be paired, or
	 * the highlight color and this flag get out of step.
	 */
	private boolean m_bSelectingText = false;
	/**
	 * True while the popup for a clicked underline is open.
	 */
	private boolean m_bUnderlineMenuOpen = false;
	/**
	 * True while the underline color list is open.
	 */
	private boolean m_bUnderlineColorMenuOpen = false;
	/**
	 * True while the settings panel is open.
	 */
	private boolean m_bSettingMenuOpen = false;
	/**
	 * Set by the popup's link action. When the note dialog is accepted, it sends the user to the
	 * matter picker instead of reloading the page, and launchSelectExpediente clears it after
	 * putting it into the intent.
	 */
	private boolean m_bShareUnderline = false;
	/**
	 * When true, the next onPageLoaded opens the underline popup and clears the flag.
	 */
	private boolean m_bNeedToShowUnderlinePopupMenu = false;
	/**
	 * False until the runnable posted by LoadViewerThread has configured menus and shown the first
	 * page. onPageLoaded uses it to choose between starting that thread and only refreshing the
	 * page.
	 */
	private boolean m_bViewerConfigurated = false;
	/**
	 * Set by the popup's color action, so the next color pick recolors m_lpuCurrentUnderline and
	 * does not change the default underline color.
	 */
	private boolean m_bChangingCurrentUnderlineColor = false;
	/**
	 * Set by onPreferenceChanged. When the settings panel closes, it triggers one
	 * launchManualUserUpdate and is cleared.
	 */
	private boolean m_bChangeOnPreferences = false;

	// -- Manager
	private ArrayList<String> m_alPageTitles;
	/**
	 * Lazy list of the version's pages, indexed by m_iCurrentLawPageIndex. refreshPagesInfo sets
	 * it to preload 40 items after and 10 before.
	 */
	private MDFCriteriaLazyArrayList<LawPage> m_alPages;
	/**
	 * Dialog shown from onCreate until configuration ends or onStop runs.
	 */
	private ProgressDialog m_progressDialog;
	private LawVersion m_lawVersion;
	private Law m_law;
	/**
	 * Page now on screen. Bookmark, share, note and underline actions work on it.
	 */
	private LawPage m_lpCurrentLawPage;
	/**
	 * Page id from the intent, used for the starting page and for page-wide notes.
	 */
	private Long m_lLawPageId;
	/**
	 * Underline the popup actions act on. It is set when an underline is clicked or a new
	 * selection is saved, and cleared after a delete.
	 */
	private LawPageUnderline m_lpuCurrentUnderline;
	/**
	 * Not read or written in the shown code.
	 */
	private BackgroundColorSpan m_spCurrentUnderline;
	/**
	 * Transparent 10x10 view added to the root at the press point so the underline popup has an
	 * anchor. The popup's dismiss listener removes it.
	 */
	private View m_vAnchorView;

	/**
	 * Position of the last long press in the web view, used for the anchor margins and popup
	 * offsets.
	 */
	private int m_iLongClickX;
	private int m_iLongClickY;

	/**
	 * Base title sizes for the masterPage, indexPage and contentPage classes. They are passed with
	 * the user size to RalbevikWebView.setTextSize.
	 */
	private int m_iBaseTitleSizeMasterPage = 30;
	private int m_iBaseTitleSizeIndexPage = 30;
	private int m_iBaseTitleSizeContentPage = 24;

	/**
	 * When non-null, onPageLoaded passes this text to the bridge and asks the script to refresh
	 * the search selection.
	 */
	private String m_searchTextSelection;

	/**
	 * Bridge exposed to the page as "ViewerInterface". It carries the HTML and CSS class the
	 * script loads and reports selections and clicks back.
	 */
	private JavaScriptViewerInterface m_javascriptViewerInterface;

	/**
	 * Created with the activity, on the UI thread. Background threads and JavaScript callbacks
	 * post their UI work through it.
	 */
	private Handler m_handler = new Handler();

	// -- UI Elements
	// -- Main Menu
	private RelativeLayout m_rlMenu;
	private RelativeLayout m_rlMenuPosition;
	private RalbevikTextView m_tvLeyTitle;
	private RalbevikTextView m_tvPageTitle;
	private SeekBar m_sbProgress;

	private RalbevikTextView m_tvNumNotes;

	private RalbevikTextView m_btnNotas;
	private ImageButton m_btnMarcador;
	private ImageView m_btnMarcadorSel;
	private ImageButton m_btnIndice;
	private ImageButton m_btnMenu;

	private ImageButton m_btnSearch;

	private ImageButton m_btnUnderline;

	// Compartir
	private ImageButton m_btnShare;

	// Ajustes de lectura
	private ImageButton m_btnSettings;

	// Opciones de Configuracion
	private RelativeLayout m_rlSettingsMenu;

	// Opciones de Compartido
	private RelativeLayout m_rlShareMenu;

	// Opciones de Subrayado
	private RelativeLayout m_rlUnderlineColorMenu;

	// Lista Color
	private HorizontalVariableListView m_hlvList;

	// - Page Indicator
	private RalbevikTextView m_tvPageIndicator;

	// Boton Confirmar Seleccion
	private Button m_btnConfirmUnderline;

	// Helpoverlay
	private RelativeLayout m_rlHelpOverlay;

	// Menu de Compartido Popup
	private PopupWindow m_popup;
	/**
	 * On-screen position of the share button. The share menu opens only when this is non-null.
	 */
	private Point m_pPointForPopup;

	// Menu de subrayados manuales
	private PopupWindow m_underlinePopup;

	/**
	 * Epoch milliseconds before which the delayed tap runnable does not open the main menu.
	 * onUnderlineClicked sets it one second ahead, so a tap on an underline does not also raise
	 * the menu 500 ms later.
	 */
	private long blockShowOverlayUntil = 0L;

	// Animation
	private Animation animationFadeIn;
	/**
	 * Fade-out for the page indicator. It ends by setting the indicator GONE and is started by
	 * ThreadHidePageIndicator.
	 */
	private Animation animationFadeOut;
	/**
	 * Slide-in and slide-out for the top position bar that goes with the main menu.
	 */
	private Animation animationMPEnter;
	private Animation animationMPGoes;
	/**
	 * Slide-up and slide-down for the bottom main menu. They set it visible at start and invisible
	 * at end.
	 */
	private Animation animationSlideUp;
	private Animation animationSlideDown;

	// Opciones de Usuario
	private ColorEntity m_iBackgroundColor;
	private ColorEntity m_iFontColor;
	private ColorEntity m_iTitleColor;
	private ColorEntity m_iUnderlineColor;
	/**
	 * Text size offset from the preferences, changed one step at a time by changeTextSize.
	 */
	private int m_iTextSize;

	// Cambio de Iluminacion
	private ContentResolver m_cResolver;
	/**
	 * Brightness from 0 to 255 that the settings bar applies on release; values up to 20 are
	 * raised to 20.
	 */
	private int m_iBrightness;

	/**
	 * Only one instance exists, and a Thread can start only once, so onPageLoaded checks its state
	 * before starting it.
	 */
	private LoadViewerThread loadViewerThread = new LoadViewerThread();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate runs.
		m_bAllowMenuLateral = true;
		super.onCreate(savedInstanceState);

		// Phones are fixed to portrait; tablets leave the orientation unspecified.
		if (!getResources().getBoolean(R.bool.isTablet)) {
			Log.d("RalbeVik", "PHONE");
			// PORTRAIT
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else {
			Log.d("RalbeVik", "TABLET");
			// LANDSCAPE - PORTRAIT
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}

		addRelativeLayoutAsContent(R.layout.leyes_viewer_activity, 0);

		hideFullHeader(true);

		// When the activity starts without extras, no version is resolved and loading ends in the
		// 'law not found' dialog.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey(EXTRA_KEY_LAW_VERSION_ID)) {
				Long m_lLawVersionId = extras.getLong(EXTRA_KEY_LAW_VERSION_ID);
				m_lawVersion = (LawVersion) LawVersionTable.getCurrent().findOneByPk(m_lLawVersionId);
			}

			if (extras.containsKey(EXTRA_KEY_LAW_PAGE_ID)) {
				m_lLawPageId = extras.getLong(EXTRA_KEY_LAW_PAGE_ID);
			}

			if (extras.containsKey(EXTRA_SEARCH_TEXT_SELECTION)) {
			}

			// Without a version extra, the version is taken from the requested page when that page
			// exists.
			if (m_lawVersion == null && m_lLawPageId != null) {
				LawPage lp = (LawPage) LawPageTable.getCurrent().findOneByPk(m_lLawPageId);

				if (lp != null) {
					m_lawVersion = lp.getLawVersion();
				}
			}
		}

		// m_lawVersion stays null when neither extra resolves a version; LoadViewerThread then
		// shows the 'law not found' dialog.
		lawPageOidsWithChildren = m_lawVersion != null ? m_lawVersion.getAllLawPageOidsWithChildren() : null;

		// The dialog stays up during the asset load, the page query and menu setup.
		// LoadViewerThread dismisses it after configuration, and onStop dismisses it if the
		// activity leaves first.
		m_progressDialog = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_LEY), I18nUtils.getTranslatedResource(R.string.TR_ESPERA_UNOS_SEGUNDOS_MIENTRAS_SE_CONFIGURA_EL_VISOR));

		createViewer();

	}

	/**
	 * Binds the views, the web view's gestures, the JavaScript bridge and the page indicator
	 * animations. Menus are configured later in LoadViewerThread, after pages and preferences
	 * exist.
	 */
	private void createViewer()
	{
		// -- Set UI
		setUserUpdatePerformedListener(this);
		m_rlViewerRoot = (RelativeLayout) findViewById(R.id.leyer_viewer_root);
		m_webview = (RalbevikWebView) findViewById(R.id.leyes_viewer_webview);

		m_selectionContainer = (RelativeLayout) findViewById(R.id.leyes_viewer_selection_container);
		RalbevikTextView tvConfirm = (RalbevikTextView) findViewById(R.id.leyes_viewer_selection_textview);
		tvConfirm.setText(I18nUtils.getTranslatedResource(R.string.TR_CONFIRMAR_SUBRAYADO));
		m_selectionButton = (ImageButton) findViewById(R.id.leyes_viewer_selection_accept);
		// Confirm asks the page script for the absolute offsets of the current selection. The
		// result comes back through the bridge to onUnderlineSelected, so the button only requests
		// it and then hides the bar. Both the highlight and the notes permission are required.
		m_selectionButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (SuscripcionesControlManager.isUserAllowedForHighLight(LeyesViewerActivity.this) &&
				    SuscripcionesControlManager.isUserAllowedForNotas(LeyesViewerActivity.this))
				{
					m_webview.loadUrl("javascript:getAbsoluteSelectionAndroid()");
					LogUtils.d("hideSelectionButton from selectionButton");
					hideSelectionButton();
				}
				else
				{
					AlertManager.showErrorDialog(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDE_REALIZAR_SUBRAYADOS_CAMBIE_DE_SUSCRIPCION));
				}
			}
		});

		m_clearSelectionButton = (ImageButton) findViewById(R.id.leyes_viewer_selection_cancel);
		m_clearSelectionButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				LogUtils.d("hideSelectionButton from clearSelectionButton");
				hideSelectionButton();
			}
		});

		ImageButton leyesViewerNext = (ImageButton) findViewById(R.id.leyes_viewer_next_page);
		leyesViewerNext.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				loadNextPage();
			}
		});
		ImageButton leyesViewerPrevious = (ImageButton) findViewById(R.id.leyes_viewer_previous_page);
		leyesViewerPrevious.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				loadPreviousPage();
			}
		});

		// Horizontal swipes turn pages, vertical swipes do nothing, taps toggle panels and a long
		// press starts text selection.
		m_webview.setWebChromeClient(new RalbeVikWebChrome());

		// Listener para clicks
		m_webview.setOnTouchListener(new ViewerGestureListener()
		{

			@Override
			public void onTopToBottom()
			{
			}

			@Override
			public void onRightToLeft()
			{
				// Below API 11 a synthetic touch is also dispatched after the page change so the
				// web view redraws.
				if (Build.VERSION.SDK_INT < ANDROID_3_VERSION) {
					loadNextPage();
					forceRepaintPage();
				}
				else {
					loadNextPage();
				}
			}

			@Override
			public void onLeftToRight()
			{
				if (Build.VERSION.SDK_INT < ANDROID_3_VERSION) {
					loadPreviousPage();
					forceRepaintPage();
				}
				else {
					loadPreviousPage();
				}
			}

			@Override
			public void onBottomToTop()
			{
			}

			// Taps inside the selection buttons return true and do nothing here. Otherwise one
			// open panel is closed per tap, in the order underline popup, share, settings, color
			// list, main menu. With no panel open, the main menu opens.
			@Override
			public boolean onTapUp(MotionEvent e)
			{
				if (!isPointInsideView(e.getX(), e.getY(), m_selectionButton) && !isPointInsideView(e.getX(), e.getY(), m_clearSelectionButton))
				{
					// The light viewer consumes the tap by returning true and opens the menu at
					// once.
					if (isLightViewer()) {
						if (m_bUnderlineMenuOpen) {
							closeUnderlinePopUpMenu();
							return true;
						}

						if (m_bShareMenuOpen) {
							closeShareMenu();
							return true;
						}

						if (m_bSettingMenuOpen) {
							hideSettingsMenu();
							return true;
						}

						if (m_bUnderlineColorMenuOpen) {
							hideUnderlineColorMenu();
							return true;
						}

						if (m_bIsMenuVisible) {
							hideMenuOverlay();
							return true;
						}

						showMenuOverlay();
						return true;
					}
					else {
						LogUtils.d("in onTapUp");
						// The full viewer returns false so the web view still gets the tap for
						// text selection, and it keeps the current selection before closing
						// anything.
						m_javascriptViewerInterface.saveCurrentSelectionForNotReturning();

						if (m_bUnderlineMenuOpen) {
							closeUnderlinePopUpMenu();
							return false;
						}

						if (m_bShareMenuOpen) {
							closeShareMenu();
							return false;
						}

						if (m_bSettingMenuOpen) {
							hideSettingsMenu();
							return false;
						}

						if (m_bUnderlineColorMenuOpen) {
							hideUnderlineColorMenu();
							return false;
						}

						if (m_bIsMenuVisible) {

							hideMenuOverlay();
							return false;
						}

						// The menu opens after 500 ms and only if blockShowOverlayUntil has
						// passed. An underline click reported by the script in that window sets it
						// one second ahead and the menu stays closed.
						m_handler.postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								if (LeyesViewerActivity.this.blockShowOverlayUntil < System.currentTimeMillis()) {
									showMenuOverlay();
								}
							}
						}, 500);
						return false;
					}
				}
				return true;
			}

			@Override
			public void onLongPressAction(MotionEvent e)
			{
				// Full viewer only. The press point is kept for the popup anchor, and the stored
				// selection is cleared before edition mode starts.
				if (!isLightViewer()) {
					System.out.println("onLongPressAction");
					m_iLongClickX = (int) e.getX();
					m_iLongClickY = (int) e.getY();
					m_javascriptViewerInterface.clearCurrentSelectionForNotReturning();
					startEditionMode();
				}
			}

			@Override
			public void onDoubleTapAction(MotionEvent e)
			{
			}

		});

		m_webview.setOnPageLoadListener(this);
		// The bridge gets the activity as its three listeners and the web view as its target, and
		// is registered under the name the page scripts call.
		m_javascriptViewerInterface = new JavaScriptViewerInterface(this, this, this, m_webview);
		m_javascriptViewerInterface.setOnJavascriptPageReloadedListener(this);
		m_webview.addJavascriptInterface(m_javascriptViewerInterface, "ViewerInterface");
		m_webview.setVisorStatusChangeListener(LeyesViewerActivity.this);
		// Starts in plain reading mode. Panel methods and back handling change the mode later.
		m_webview.setVisorStatus(VisorStatus.MODE_VISOR);

		m_btnConfirmUnderline = (Button) findViewById(R.id.leyes_viewer_confirm_underline);
		m_btnConfirmUnderline.setText(I18nUtils.getTranslatedResource(R.string.TR_CONFIRMAR_SELECCION));
		m_btnConfirmUnderline.setOnClickListener(LeyesViewerActivity.this);

		// Page Indicator
		m_tvPageIndicator = (RalbevikTextView) findViewById(R.id.leyes_viewer_page_indicator);

		// Animation Indicator
		animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		// setFillAfter keeps the indicator visible after fading in. The fade-in start makes it
		// VISIBLE and the fade-out end makes it GONE.
		animationFadeIn.setFillAfter(true);
		animationFadeIn.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
				m_tvPageIndicator.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
			}
		});

		animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		animationFadeOut.setFillAfter(true);
		animationFadeOut.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				m_tvPageIndicator.setVisibility(View.GONE);

			}
		});
	}

	/**
	 * Registers the activity as the preference listener and caches colors and size. onPageLoaded
	 * calls this before LoadViewerThread starts, so the color lists configured there preselect the
	 * user's colors.
	 */
	private void retrieveUserPreferences()
	{
		UserViewerSettingsPreferences.getInstance().setOnPreferencesChangeListener(this);
		m_iBackgroundColor = UserViewerSettingsPreferences.getInstance().getPreferenceBackgroundColor();
		m_iTitleColor = UserViewerSettingsPreferences.getInstance().getPreferenceTitleColor();
		m_iFontColor = UserViewerSettingsPreferences.getInstance().getPreferenceFontColor();
		m_iUnderlineColor = UserViewerSettingsPreferences.getInstance().getPreferenceUnderlineColor();
		m_iTextSize = UserViewerSettingsPreferences.getInstance().getPreferenceTextSize();
	}

	// -- Menus
	// - Main menu
	private void configureMenuOverlay()
	{
		// Main Menu
		m_rlMenu = (RelativeLayout) findViewById(R.id.leyes_viewer_menu_overlay);
		// Main menu at the bottom (seek bar and action buttons) and position bar at the top
		// (titles, notes count, bookmark, index and side menu).
		m_sbProgress = (SeekBar) m_rlMenu.findViewById(R.id.lvml_position_bar);

		// While the user drags, the page index follows the bar and the indicator and titles update
		// live; the page itself loads only on release. Programmatic setProgress also reaches
		// onProgressChanged, which then only redraws the current index with bMoveBar false and so
		// does not call setProgress again.
		m_sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// Example with 120 pages: releasing at 50 sets the index to 60 and loads it
				// without moving the bar again.
				m_iCurrentLawPageIndex = getPageDependingOnBarPosition();
				loadPage(false);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				if (fromUser)
				{
					m_iCurrentLawPageIndex = getPageDependingOnBarPosition();
				}
				refreshPageNumber(m_iCurrentLawPageIndex);
				refreshPageMetaInfo(m_iCurrentLawPageIndex, false);
			}
		});

		// Animation Menu
		animationSlideUp = AnimationUtils.loadAnimation(this, R.anim.slideup);
		animationSlideUp.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
				m_rlMenu.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
			}
		});

		animationSlideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
		animationSlideDown.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				m_rlMenu.setVisibility(View.INVISIBLE);
			}
		});

		// Menu position
		m_rlMenuPosition = (RelativeLayout) findViewById(R.id.leyes_viewer_menu_position_overlay);
		m_tvLeyTitle = (RalbevikTextView) m_rlMenuPosition.findViewById(R.id.lvmp_ley_title);
		m_tvPageTitle = (RalbevikTextView) m_rlMenuPosition.findViewById(R.id.lvmp_page_title);

		// This id is also looked up as m_btnNotas: the notes count label doubles as the button
		// that opens the notes tab.
		m_tvNumNotes = (RalbevikTextView) m_rlMenuPosition.findViewById(R.id.lvmh_header_left_button);

		m_btnMarcador = (ImageButton) m_rlMenuPosition.findViewById(R.id.lvmh_header_right_button);
		m_btnMarcador.setOnClickListener(this);
		m_btnMarcadorSel = (ImageView) m_rlMenuPosition.findViewById(R.id.lvmp_marker_sel);
		m_btnMarcadorSel.setOnClickListener(this);
		m_btnIndice = (ImageButton) m_rlMenuPosition.findViewById(R.id.lvmh_header_center_right_button);
		m_btnIndice.setOnClickListener(this);
		m_btnNotas = (RalbevikTextView) m_rlMenuPosition.findViewById(R.id.lvmh_header_left_button);
		m_btnNotas.setOnClickListener(this);
		m_btnMenu = (ImageButton) m_rlMenuPosition.findViewById(R.id.lvmh_header_maxleft_button);
		m_btnMenu.setOnClickListener(this);

		// Share button
		m_btnShare = (ImageButton) m_rlMenu.findViewById(R.id.lvml_btn_share);
		m_btnShare.setOnClickListener(this);

		// Underline Color button
		m_btnUnderline = (ImageButton) m_rlMenu.findViewById(R.id.lvml_btn_underline);
		m_btnUnderline.setOnClickListener(this);

		// The light viewer has no underlines, so its underline button and divider are removed.
		if (isLightViewer())
		{
			View m_btnUnderlineDivider = m_rlMenu.findViewById(R.id.lvml_btn_underline_divider);
			m_btnUnderline.setVisibility(View.GONE);
			m_btnUnderlineDivider.setVisibility(View.GONE);
		}

		// Settings button
		m_btnSettings = (ImageButton) m_rlMenu.findViewById(R.id.lvml_btn_textoptions);
		m_btnSettings.setOnClickListener(this);

		// Search button
		m_btnSearch = (ImageButton) m_rlMenu.findViewById(R.id.lvml_btn_search);
		m_btnSearch.setOnClickListener(this);

		// Animation menu position
		animationMPEnter = AnimationUtils.loadAnimation(this, R.anim.slidedown_from_top);
		// The position bar slides down from the top with the main menu and slides back up, ending
		// GONE.
		animationMPEnter.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
				m_rlMenuPosition.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				m_rlMenuPosition.setVisibility(View.VISIBLE);
			}
		});

		animationMPGoes = AnimationUtils.loadAnimation(this, R.anim.slideup_to_top);
		animationMPGoes.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				m_rlMenuPosition.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Only showMenuOverlay sets the general-menu mode. hideMenuOverlay leaves the mode to its
	 * callers.
	 */
	private void showMenuOverlay()
	{
		m_webview.setVisorStatus(VisorStatus.MODE_MENU_GEN_UNFOLDED);
		m_bIsMenuVisible = true;
		m_rlMenu.startAnimation(animationSlideUp);
		m_rlMenuPosition.startAnimation(animationMPEnter);
	}

	private void hideMenuOverlay()
	{
		m_bIsMenuVisible = false;
		m_rlMenu.startAnimation(animationSlideDown);
		m_rlMenuPosition.startAnimation(animationMPGoes);
	}

	// - Help overlay
	private void configureHelpOverlay()
	{
		m_rlHelpOverlay = (RelativeLayout) findViewById(R.id.leyes_viewer_helpoverlay);
		// Every touch on the help overlay is consumed, and the first one hides it.
		m_rlHelpOverlay.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (m_bIsHelpVisible)
				{
					hideHelpOverlay();
				}
				return true;
			}
		});

		RalbevikTextView tvPulsar = (RalbevikTextView) m_rlHelpOverlay.findViewById(R.id.lvho_openmenu_icon);
		RalbevikTextView tvPasarText = (RalbevikTextView) m_rlHelpOverlay.findViewById(R.id.lvho_pasarpagina_text);
		RalbevikTextView tvMenuText = (RalbevikTextView) m_rlHelpOverlay.findViewById(R.id.lvho_openmenu_text);
		RalbevikTextView tvScrollText = (RalbevikTextView) m_rlHelpOverlay.findViewById(R.id.lvho_scroll_text);
		RalbevikTextView tvScrollTextLong = (RalbevikTextView) m_rlHelpOverlay.findViewById(R.id.lvho_scroll_text_long);

		tvPulsar.setText(I18nUtils.getTranslatedResource(R.string.TR_PULSE));
		tvPasarText.setText(I18nUtils.getTranslatedResource(R.string.TR_PASAR_PAGINA));
		tvMenuText.setText(I18nUtils.getTranslatedResource(R.string.TR_PULSE_EN_EL_CENTRO_VERTICAL_DE_LA_PAGINA_PARA_VER_EL_MENU));
		tvScrollTextLong.setText(I18nUtils.getTranslatedResource(R.string.TR_DESLICE_EL_DEDO_DE_ARRIBA_A_ABAJO_PARA_CONTINUAR_LEYENDO_LA_PAGINA));
		tvScrollText.setText(I18nUtils.getTranslatedResource(R.string.TR_SCROLL));

	}

	private void showHelpOverlay()
	{
		m_bIsHelpVisible = true;
		m_rlHelpOverlay.setVisibility(View.VISIBLE);
	}

	private void hideHelpOverlay()
	{
		m_bIsHelpVisible = false;
		m_rlHelpOverlay.setVisibility(View.GONE);
	}

	// - Share menu
	private void configureShareMenu()
	{
		// Records the share button position so m_pPointForPopup is non-null, which onClick needs
		// before it opens the share menu.
		getShareButtonLocation();
	}

	// - Underline Color menu
	private void configureUnderlineColorMenu()
	{
		// Color list for underlines. A pick either becomes the default color for new underlines or
		// recolors the underline chosen in the popup.
		m_rlUnderlineColorMenu = (RelativeLayout) findViewById(R.id.leyes_viewer_underline_selectcolor_menu);
		m_hlvList = (HorizontalVariableListView) m_rlUnderlineColorMenu.findViewById(R.id.lvucs_list);
		SelectorColoresAdapter adapter = new SelectorColoresAdapter(this);
		m_hlvList.setEdgeGravityY(Gravity.CENTER_VERTICAL);
		m_hlvList.setGravity(Gravity.CENTER_VERTICAL);
		m_hlvList.setSelectionMode(HorizontalVariableListView.SelectionMode.Single);
		m_hlvList.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// Always returns true; the color change is handled in the item-selected listener below.
		m_hlvList.setOnItemClickedListener(new HorizontalVariableListView.OnItemClickedListener()
		{

			@Override
			public boolean onItemClick(AdapterView<?> parent, final View view, final int position, long id)
			{
				return true;
			}
		});

		m_hlvList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				SelectorColoresAdapter adapter = (SelectorColoresAdapter) m_hlvList.getAdapter();
				if (adapter != null)
				{
					ColorEntity item = (ColorEntity) adapter.getItem(position);

					if (item != null)
					{
						// Once a color is selected, a pick equal to the background or font color,
						// compared as entities or case-insensitively by color string for the font,
						// is rejected with an error and nothing changes.
						if (adapter.getSelectedPosition() != -1 && (item.equals(m_iBackgroundColor) || item.equals(m_iFontColor) || item.getColor().equalsIgnoreCase(m_iFontColor.getColor()))) {
							AlertManager.showErrorDialog(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_EL_COLOR_DEL_SUBRAYADO_DEBE_SER_DIFERENTE_AL_COLOR_DE_FONDO_Y_DEL_TEXTO));
						}
						else {

							// Recolor mode is one-shot. The flag is cleared first, the underline
							// is saved, and the page's underlines are replayed, even after a
							// failed save.
							if (m_bChangingCurrentUnderlineColor)
							{
								System.out.println("Cambiando color del subrayado");
								m_bChangingCurrentUnderlineColor = false;
								m_lpuCurrentUnderline.setColor(item);
								if (!m_lpuCurrentUnderline.save().isSuccess()) {
									AlertManager.showErrorDialog(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_CAMBIAR_EL_COLOR_DEL_SUBRAYADO));
								}
								loadUnderlinesOnPage();
							}
							else
							{
								// Otherwise the pick becomes the persisted default for new
								// underlines and is marked in the list.
								m_iUnderlineColor = item;
								UserViewerSettingsPreferences.getInstance().savePreferenceUnderlineColor(m_iUnderlineColor);

								adapter.setSelectedPosition(position);
								m_hlvList.setSelectedPosition(position, false);
								adapter.notifyDataSetChanged();
							}

							hideUnderlineColorMenu();
						}
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
		m_hlvList.setAdapter(adapter);

		// The adapter is filled after setAdapter and then preselects the cached underline color,
		// so m_iUnderlineColor must be loaded before this runs.
		adapter.populateAdapter(ColorEntityTypeTable.COLOR_ENTITY_TYPE_UNDERLINE);
		adapter.findAndSetSelectedPositionByColor(m_iUnderlineColor);
		adapter.notifyDataSetChanged();
	}

	private void showUnderlineColorMenu()
	{
		// Clears m_bIsMenuVisible without an animation, so callers hide the main menu first.
		m_webview.setVisorStatus(VisorStatus.MODE_MENU_UNDERLINE_UNFOLDED);

		m_bUnderlineColorMenuOpen = true;
		m_bIsMenuVisible = false;
		m_btnUnderline.setSelected(true);
		m_rlUnderlineColorMenu.setVisibility(View.VISIBLE);
	}

	private void hideUnderlineColorMenu()
	{
		m_bUnderlineColorMenuOpen = false;
		m_btnUnderline.setSelected(false);
		m_rlUnderlineColorMenu.setVisibility(View.GONE);
	}

	// - Settings Menu
	private void configureSettingsMenu()
	{
		// Settings panel with text size buttons, the brightness bar and the background, title and
		// text color lists.
		m_rlSettingsMenu = (RelativeLayout) findViewById(R.id.leyes_viewer_settings_overlay);

		Button btnSizeUp = (Button) m_rlSettingsMenu.findViewById(R.id.lvsm_size_increaseBtn);
		Button btnSizeDown = (Button) m_rlSettingsMenu.findViewById(R.id.lvsm_size_reduceBtn);

		btnSizeUp.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				changeTextSize(true);
			}
		});

		btnSizeDown.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				changeTextSize(false);
			}
		});

		// Cambiar el brillo

		configureBrightnessBar();

		// Opciones de colores

		configureFondoColorList();
		configureTituloColorList();
		configureTextoColorList();
	}

	private void showSettingsMenu()
	{
		// Sets the settings mode and slides the main menu away. Open and closed are tracked by
		// m_bSettingMenuOpen.
		m_webview.setVisorStatus(VisorStatus.MODE_MENU_SETTINGS_UNFOLDED);
		hideMenuOverlay();
		m_bSettingMenuOpen = true;
		m_bIsMenuVisible = false;
		m_rlSettingsMenu.setVisibility(View.VISIBLE);
		m_rlSettingsMenu.requestFocus();
	}

	private void hideSettingsMenu()
	{
		m_bSettingMenuOpen = false;
		m_rlSettingsMenu.setVisibility(View.GONE);
		m_rlSettingsMenu.clearFocus();

		// Settings changes mark a pending account update; it is sent once here, when the panel
		// closes, not on each change.
		if (m_bChangeOnPreferences)
		{
			m_bChangeOnPreferences = false;
			launchManualUserUpdate(false, false);
		}
	}

	/**
	 * Shrinking stops at the DEFAULT_MIN_TEXT_SIZE bound: from -14 the offset becomes -15, -15 +
	 * 18 = 3 is below 4, so it goes back to -14. Growing has no bound. Each step is saved and
	 * applied with the three title base sizes.
	 */
	private void changeTextSize(boolean bGrow)
	{
		// Cambio el tamaño base
		if (bGrow) {
			m_iTextSize++;
		}
		else {
			m_iTextSize--;

			if (m_iTextSize + 18 < DEFAULT_MIN_TEXT_SIZE) {
				m_iTextSize++;
			}
		}
		UserViewerSettingsPreferences.getInstance().savePreferenceTextSize(m_iTextSize);
		m_webview.setTextSize(m_iTextSize, m_iBaseTitleSizeMasterPage, m_iBaseTitleSizeIndexPage, m_iBaseTitleSizeContentPage);

	}

	/**
	 * The bar runs from 0 to 255 in steps of 1. The stored level is used, or the system setting
	 * when none is stored (Integer.MIN_VALUE); if the system value cannot be read either, the
	 * bar's own clamping shows 0.
	 */
	private void configureBrightnessBar()
	{

		SeekBar seekBarBrightness = (SeekBar) m_rlSettingsMenu.findViewById(R.id.lvsm_brightness_bar);

		m_cResolver = getContentResolver();
		m_Window = getWindow();

		seekBarBrightness.setMax(255);
		seekBarBrightness.setKeyProgressIncrement(1);

		// Stored preference, or the system brightness when none is stored
		m_iBrightness = UserViewerSettingsPreferences.getInstance().getPreferenceBrightnessLevel();
		if (m_iBrightness == Integer.MIN_VALUE)
		{
			try
			{
				m_iBrightness = Settings.System.getInt(m_cResolver, Settings.System.SCREEN_BRIGHTNESS);
			}
			catch (SettingNotFoundException e)
			{
				Log.e("Error", "Cannot access system brightness");
				e.printStackTrace();
			}
		}
		seekBarBrightness.setProgress(m_iBrightness);

		seekBarBrightness.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		{

			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// On release the level is written to the system brightness setting and to the
				// window as a fraction, e.g. 128 / 255 ≈ 0.50.
				Settings.System.putInt(m_cResolver, Settings.System.SCREEN_BRIGHTNESS, m_iBrightness);

				WindowManager.LayoutParams layoutpars = m_Window.getAttributes();

				layoutpars.screenBrightness = m_iBrightness / (float) 255;

				m_Window.setAttributes(layoutpars);

			}

			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Levels up to 20 are raised to 20, so the applied brightness never drops below 20
				// / 255 ≈ 0.08. The preference stores the raw progress.
				if (progress <= 20) m_iBrightness = 20;
				else m_iBrightness = progress;
				UserViewerSettingsPreferences.getInstance().savePreferenceBrightnessLevel(progress);
			}
		});
	}

	/**
	 * Background color list. A valid pick is saved and applied to the web view at once.
	 */
	private void configureFondoColorList()
	{
		RalbevikTextView tvFondoColor = (RalbevikTextView) m_rlSettingsMenu.findViewById(R.id.lvsm_fondocol_title);
		tvFondoColor.setText(I18nUtils.getTranslatedResource(R.string.TR_FONDO));

		final HorizontalVariableListView hvlFondo = (HorizontalVariableListView) m_rlSettingsMenu.findViewById(R.id.lvsm_fondocol_list);
		SelectorColoresAdapter adapter = new SelectorColoresAdapter(this);
		hvlFondo.setEdgeGravityY(Gravity.CENTER_VERTICAL);
		hvlFondo.setGravity(Gravity.CENTER_VERTICAL);
		hvlFondo.setSelectionMode(HorizontalVariableListView.SelectionMode.Single);
		hvlFondo.setOverScrollMode(View.OVER_SCROLL_NEVER);

		hvlFondo.setOnItemClickedListener(new HorizontalVariableListView.OnItemClickedListener()
		{

			@Override
			public boolean onItemClick(AdapterView<?> parent, final View view, final int position, long id)
			{
				return true;
			}
		});

		hvlFondo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				SelectorColoresAdapter adapter = (SelectorColoresAdapter) hvlFondo.getAdapter();
				if (adapter != null)
				{
					ColorEntity item = (ColorEntity) adapter.getItem(position);

					// Once a color is selected, a background is rejected while the font or title
					// color is unknown, or when it equals either of them as entity or as color
					// string ignoring case.
					if (adapter.getSelectedPosition() != -1
							&& (m_iFontColor == null || m_iTitleColor == null || item.equals(m_iFontColor) || item.equals(m_iTitleColor)
									|| item.getColor().equalsIgnoreCase(m_iFontColor.getColor()) || item.getColor().equalsIgnoreCase(m_iTitleColor.getColor())))
					{
						AlertManager.showErrorDialog(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_EL_COLOR_DEL_TEXTO_Y_DEL_FONDO_DEBEN_SER_DIFERENTES));

					}
					else
					{
						adapter.setSelectedPosition(position);
						adapter.notifyDataSetChanged();

						hvlFondo.setSelectedPosition(position, false);

						m_iBackgroundColor = item;
						UserViewerSettingsPreferences.getInstance().savePreferenceBackgroundColor(m_iBackgroundColor);
						m_webview.setBackgroundColor(m_iBackgroundColor.getColorAsAndroidColor(Color.BLACK));
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
		hvlFondo.setAdapter(adapter);
		adapter.populateAdapter(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWBG);
		adapter.findAndSetSelectedPositionByColor(m_iBackgroundColor);
		adapter.notifyDataSetChanged();

	}

	/**
	 * Title color list. Titles are only checked against the background.
	 */
	private void configureTituloColorList()
	{
		RalbevikTextView tvTituloColor = (RalbevikTextView) m_rlSettingsMenu.findViewById(R.id.lvsm_titulocol_title);
		tvTituloColor.setText(I18nUtils.getTranslatedResource(R.string.TR_TITULO));

		final HorizontalVariableListView hvlTitulo = (HorizontalVariableListView) m_rlSettingsMenu.findViewById(R.id.lvsm_titulocol_list);
		SelectorColoresAdapter adapter = new SelectorColoresAdapter(this);
		hvlTitulo.setEdgeGravityY(Gravity.CENTER_VERTICAL);
		hvlTitulo.setGravity(Gravity.CENTER_VERTICAL);
		hvlTitulo.setSelectionMode(HorizontalVariableListView.SelectionMode.Single);
		hvlTitulo.setOverScrollMode(View.OVER_SCROLL_NEVER);

		hvlTitulo.setOnItemClickedListener(new HorizontalVariableListView.OnItemClickedListener()
		{

			@Override
			public boolean onItemClick(AdapterView<?> parent, final View view, final int position, long id)
			{
				return true;
			}
		});

		hvlTitulo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				SelectorColoresAdapter adapter = (SelectorColoresAdapter) hvlTitulo.getAdapter();
				if (adapter != null)
				{
					ColorEntity item = (ColorEntity) adapter.getItem(position);

					if (adapter.getSelectedPosition() != -1
							&& (m_iBackgroundColor == null || item.equals(m_iBackgroundColor) || item.getColor().equalsIgnoreCase(m_iBackgroundColor.getColor())))
					{
						AlertManager.showErrorDialog(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_EL_COLOR_DEL_TEXTO_Y_DEL_FONDO_DEBEN_SER_DIFERENTES));

					}
					else
					{

						adapter.setSelectedPosition(position);
						adapter.notifyDataSetChanged();

						hvlTitulo.setSelectedPosition(position, false);

						m_iTitleColor = item;
						UserViewerSettingsPreferences.getInstance().savePreferenceTitleColor(m_iTitleColor);
						m_webview.setTitleColor(m_iTitleColor.getColorAsAndroidColor(Color.BLACK));
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
		hvlTitulo.setAdapter(adapter);
		adapter.populateAdapter(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTITLE);
		adapter.findAndSetSelectedPositionByColor(m_iTitleColor);
		adapter.notifyDataSetChanged();
		hvlTitulo.setSelectedPosition(0, false);
	}

	/**
	 * Text color list. Like the title list, it only checks the pick against the background, and a
	 * valid pick is saved and applied at once.
	 */
	private void configureTextoColorList()
	{
		RalbevikTextView tvTextoColor = (RalbevikTextView) m_rlSettingsMenu.findViewById(R.id.lvsm_textocol_title);
		tvTextoColor.setText(I18nUtils.getTranslatedResource(R.string.TR_TEXTO));

		final HorizontalVariableListView hvlTexto = (HorizontalVariableListView) m_rlSettingsMenu.findViewById(R.id.lvsm_textocol_list);
		SelectorColoresAdapter adapter = new SelectorColoresAdapter(this);
		hvlTexto.setEdgeGravityY(Gravity.CENTER_VERTICAL);
		hvlTexto.setGravity(Gravity.CENTER_VERTICAL);
		hvlTexto.setSelectionMode(HorizontalVariableListView.SelectionMode.Single);
		hvlTexto.setOverScrollMode(View.OVER_SCROLL_NEVER);

		hvlTexto.setOnItemClickedListener(new HorizontalVariableListView.OnItemClickedListener()
		{

			@Override
			public boolean onItemClick(AdapterView<?> parent, final View view, final int position, long id)
			{
				return true;
			}
		});

		hvlTexto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				SelectorColoresAdapter adapter = (SelectorColoresAdapter) hvlTexto.getAdapter();
				if (adapter != null)
				{

					ColorEntity item = (ColorEntity) adapter.getItem(position);

					if (adapter.getSelectedPosition() != -1
							&& (m_iBackgroundColor == null || item.equals(m_iBackgroundColor) || item.getColor().equalsIgnoreCase(m_iBackgroundColor.getColor())))
					{
						AlertManager.showErrorDialog(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_EL_COLOR_DEL_TEXTO_Y_DEL_FONDO_DEBEN_SER_DIFERENTES));
					}
					else
					{
						adapter.setSelectedPosition(position);
						adapter.notifyDataSetChanged();

						hvlTexto.setSelectedPosition(position, false);

						m_iFontColor = item;
						UserViewerSettingsPreferences.getInstance().savePreferenceFontColor(m_iFontColor);
						m_webview.setTextColor(m_iFontColor.getColorAsAndroidColor(Color.BLACK));

					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
		hvlTexto.setAdapter(adapter);
		adapter.populateAdapter(ColorEntityTypeTable.COLOR_ENTITY_TYPE_LAWTXT);
		adapter.findAndSetSelectedPositionByColor(m_iFontColor);
		adapter.notifyDataSetChanged();
		hvlTexto.setSelectedPosition(0, false);
	}

	private void dismissProgressDialog()
	{
		if (m_progressDialog != null)
		{
			m_progressDialog.dismiss();
		}
	}

	/**
	 * The HTML shell is loaded on every start. Its load callback, onPageLoaded, either runs
	 * first-time configuration or redraws the current page, so returning from another screen
	 * repaints the same page.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		if (isLightViewer())
		{
			m_webview.loadUrl("file:///android_asset/LawViewer-Light.html");
		}
		else
		{
			m_webview.loadUrl("file:///android_asset/LawViewer.html");
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Asks the page script to clear the page while the activity is hidden.
		m_webview.loadUrl("javascript:clearPage()");
		dismissProgressDialog();
	}

	/**
	 * Runs on LoadViewerThread. It returns false when there is no version or the version has no
	 * pages, and the caller then shows the 'law not found' dialog and finishes. The starting index
	 * is resolved only while it is still Integer.MIN_VALUE.
	 */
	private boolean refreshPagesInfo()
	{
		boolean result = false;
		if (m_lawVersion != null)
		{
			m_alPages = LawPageTable.getCurrent().getLawPagesLazyForLawVersionId(m_lawVersion.getOid());
			m_alPages.setNumItemsToPreloadAfter(40);
			m_alPages.setNumItemsToPreloadBefore(10);
			m_alPageTitles = m_lawVersion.getAllLawPageNames();

			if (m_alPages.size() > 0)
			{
				if (m_iCurrentLawPageIndex == Integer.MIN_VALUE)
				{
					if (m_lLawPageId != null)
					{
						// The page id is turned into its position within the version's pages,
						// which is what m_alPages is indexed by.
						m_iCurrentLawPageIndex = LawPageTable.getCurrent().getNumPageForLawPageId(m_lLawPageId, m_lawVersion.getOid());
					}
					else
					{
						m_iCurrentLawPageIndex = 0;
					}
				}
				result = true;
			}
		}

		return result;
	}

	/**
	 * Updates the notes count, loads the current page and moves the bar to it. LoginUtils decides
	 * whether the help overlay is still due, and marks it shown when it is.
	 */
	private void refreshDataUI()
	{
		refreshNumNotes();
		loadPage(true);

		if (LoginUtils.showHelpMenu())
		{
			LoginUtils.helpMenuShown();
			showHelpOverlay();
		}

	}

	/**
	 * The count covers the whole version's customized underlines, not just this page. It is hidden
	 * when zero.
	 */
	private void refreshNumNotes()
	{
		int iNotes = 0;

		if (m_lawVersion != null)
		{
			iNotes = m_lawVersion.getNumUnderlinesCustomized();
		}

		m_tvNumNotes.setText(String.valueOf(iNotes));
		m_tvNumNotes.setVisibility(iNotes > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Needs m_alPages set and the index in range. bMoveBar tells refreshPageMetaInfo whether to
	 * move the seek bar to the page. A null page shows an error dialog and nothing changes.
	 */
	private void loadPage(boolean bMoveBar)
	{
		System.out.println("-- LOAD PAGE -- " + m_iCurrentLawPageIndex);

		LawPage lp = m_alPages.get(m_iCurrentLawPageIndex);

		if (lp != null)
		{
			m_lpCurrentLawPage = lp;
			String sClassStyle;
			// Clase CSS de la página
			if (lp.getListOrder().intValue() == 1)
			{
				sClassStyle = "masterPage";
			}
			else if (lawPageOidsWithChildren.contains(lp.getOid()))
			{
				sClassStyle = "indexPage";
			}
			else
			{
				sClassStyle = "contentPage";
			}

			// Texto de la página
			String htmlToLoad = lp.getHtml();

			// Resaltado del texto buscado
			if (getIntent().getExtras().containsKey(EXTRA_KEY_LAW_PAGE_ID) && getIntent().getExtras().containsKey(EXTRA_SEARCH_TEXT_SELECTION))
			{
				String searchTextSelection = getIntent().getExtras().getString(EXTRA_SEARCH_TEXT_SELECTION);
				String searchTextSanitized = RalbeVikDatabase.getCurrent().sanitizeStringForSearch(searchTextSelection);

				String htmlSanitized = RalbeVikDatabase.getCurrent().sanitizeStringForSearch(htmlToLoad);
				Pattern p = Pattern.compile(Pattern.quote("" + searchTextSanitized), Pattern.CASE_INSENSITIVE);
				Matcher m = p.matcher(htmlSanitized);

				List<String> matches = new ArrayList<String>();
				while (m.find()) {
					matches.add(htmlToLoad.substring(m.start(), Math.min(htmlToLoad.length(), m.end())));
				}

				for (String m_s : matches)
				{
					htmlToLoad = htmlToLoad.replace(m_s, String.format("<span style=\"font-weight:bold;\" id=\"searched_text\">%s</span>", m_s));
				}
			}
			// Carga Global
			if (!isLightViewer())
			{
				// The HTML and CSS class are set on the bridge before the reload call because the
				// page script reads them from there. Underlines are replayed afterwards and the
				// selection bar is hidden.
				m_javascriptViewerInterface.setHtmlToLoad(htmlToLoad);
				m_javascriptViewerInterface.setBodyClassStyle(sClassStyle);

				m_webview.loadUrl("javascript:doReloadCurrentPage()");

				loadUnderlinesOnPage();
				hideSelectionButton();

				refreshPageMetaInfo(m_iCurrentLawPageIndex, bMoveBar);
			}
			else
			{
				m_javascriptViewerInterface.setHtmlToLoad(htmlToLoad);
				m_javascriptViewerInterface.setBodyClassStyle(sClassStyle);

				m_webview.loadUrl("javascript:doReloadCurrentPage()");
				loadUnderlinesOnPage();
				refreshPageMetaInfo(m_iCurrentLawPageIndex, bMoveBar);
				// The light viewer forces a synthetic touch after loading so the page redraws.
				forceRepaintPage();
			}
		}
		else
		{
			AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_INESPERADO_MOSTRANDO_LA_PAGINA));
		}

	}

	private boolean isLightViewer()
	{
		return !RalbeVikApplicationCache.getInstance().useFullViewer();
	}

	/**
	 * Example: index 4 of 120 pages shows "5/" and "120" on two lines.
	 */
	private void refreshPageNumber(int pageNumber)
	{
		// Indicador de página
		int size = m_alPages.size();
		m_tvPageIndicator.setText((pageNumber + 1) + "/\n" + size);
	}

	/**
	 * Also sets the law and page titles, refreshes the bookmark icon and may move the bar. Any
	 * exception shows an error dialog that finishes the activity.
	 */
	private void refreshPageMetaInfo(int pageNumber, boolean bMoveBar)
	{
		try
		{
			refreshPageNumber(pageNumber);

			if (m_lawVersion != null)
			{
				m_law = m_lawVersion.getLaw();
			}

			if (m_law != null)
			{
				m_tvLeyTitle.setText(StringUtils.getStringNullSafe(m_law.getName()).toUpperCase());
			}
			else
			{
				// Ley no encontrada
				m_tvLeyTitle.setText("");
			}

			m_tvPageTitle.setText(StringUtils.getStringNullSafe(m_alPageTitles.get(pageNumber)).toUpperCase());

			refreshMarcadorButton();

			if (bMoveBar)
			{
				m_sbProgress.setProgress(getRelativeBarPosition());
			}

			long nowMilis = System.currentTimeMillis();

			// The indicator fades in and a hide thread starts only when more than
			// MIN_REFRESH_TO_ANIMATE ms passed since the last refresh; lastRefresh is updated on
			// every call. Example: refreshes at t = 0 and t = 1000 start one thread, whose check
			// at 3000 sees 2000 ms and waits, and whose check at 6000 sees 5000 ms and fades out.
			if (nowMilis - lastRefresh > MIN_REFRESH_TO_ANIMATE)
			{
				m_tvPageIndicator.clearAnimation();
				m_tvPageIndicator.startAnimation(animationFadeIn);

				new ThreadHidePageIndicator().start();
			}
			lastRefresh = nowMilis;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			AlertManager.showErrorDialogWithActivityToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_INESPERADO_MOSTRANDO_LA_PAGINA));
		}
	}

	/**
	 * Each stored underline of the current page is sent to the page script as a highlight call.
	 */
	private void loadUnderlinesOnPage()
	{
		if (m_lpCurrentLawPage != null)
		{
			ArrayList<LawPageUnderline> lpuArray = m_lpCurrentLawPage.retrieveLawPageUnderlines();

			for (LawPageUnderline lpu : lpuArray)
			{
				doHighlightForUnderline(lpu);
			}
		}

	}

	/**
	 * Treats the bar as 0..100. Example: index 30 of 120 pages gives 30 / 120 * 100 = 25.
	 */
	private int getRelativeBarPosition()
	{
		// Percent
		int progress = (int) (m_iCurrentLawPageIndex * 1.0f / (m_alPages.size() * 1.0f) * 100);
		if (progress > 100) {
			progress = 100;
		}
		else if (progress < 0) {
			progress = 0;
		}
		return progress;

	}

	/**
	 * Inverse of getRelativeBarPosition: 25 * 120 / 100 = 30, and 100 * 120 / 100 = 120 is clamped
	 * to the last index, 119.
	 */
	private int getPageDependingOnBarPosition()
	{
		// Percent
		int page = m_sbProgress.getProgress() * m_alPages.size() / 100;
		if (page > m_alPages.size() - 1)
		{
			page = m_alPages.size() - 1;
		}
		else if (page < 0)
		{
			page = 0;
		}
		return page;
	}

	/**
	 * At the last page, a toast is shown and the index stays.
	 */
	private void loadNextPage() {
		if (m_iCurrentLawPageIndex + 1 < m_alPages.size())
		{
			m_iCurrentLawPageIndex++;
			loadPage(true);
		}
		else
		{
			// Aqui no hay pagina siguiente
			Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_SE_ENCUENTRA_EN_LA_ULTIMA_PAGINA_DEL_DOCUMENTO), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * At the first page, a toast is shown and the index stays.
	 */
	private void loadPreviousPage() {
		if (m_iCurrentLawPageIndex - 1 >= 0)
		{
			m_iCurrentLawPageIndex--;
			loadPage(true);

		}
		else
		{
			// Aqui no hay pagina anterior
			Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_SE_ENCUENTRA_EN_LA_PRIMERA_PAGINA_DEL_DOCUMENTO), Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Back closes one layer at a time: help, underline popup, share, settings, color list, main
	 * menu. In edition mode it stops selecting and still leaves. The share and color panels return
	 * to the general-menu mode, since they open from the main menu.
	 */
	@Override
	public void onBackPressed()
	{
		if (m_bIsHelpVisible)
		{
			m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
			hideHelpOverlay();
		}
		else if (m_bUnderlineMenuOpen)
		{
			m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
			closeUnderlinePopUpMenu();
		}
		else if (m_bShareMenuOpen)
		{
			m_webview.setVisorStatus(VisorStatus.MODE_MENU_GEN_UNFOLDED);
			closeShareMenu();
		}
		else if (m_bSettingMenuOpen)
		{
			m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
			hideSettingsMenu();
		}
		else if (m_bUnderlineColorMenuOpen)
		{
			m_webview.setVisorStatus(VisorStatus.MODE_MENU_GEN_UNFOLDED);
			hideUnderlineColorMenu();
		}
		else if (m_bIsMenuVisible)
		{
			m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
			hideMenuOverlay();
		}
		else if (m_webview.getVisorStatus() == VisorStatus.MODE_EDITOR)
		{
			m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
			stopEditionMode();
			super.onBackPressed();
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Dispatches by view id for the header, main menu and confirm buttons registered with this
	 * listener.
	 */
	@Override
	public void onClick(View v)
	{
		m_bBlockTouchEvent = true;
		System.out.println("OnClick");
		if (v.getId() == R.id.lvmh_header_right_button)
		{
			doBookmarkManagement();
		}
		else if (v.getId() == R.id.lvmh_header_maxleft_button)
		{
			toggleMenu();
		}
		else if (v.getId() == R.id.lvmp_marker_sel)
		{
			doBookmarkManagement();
		}
		else if (v.getId() == R.id.lvmh_header_center_right_button)
		{
			goToIndexSection();
		}
		else if (v.getId() == R.id.lvmh_header_left_button)
		{
			goToNotasSection();
		}
		else if (v.getId() == R.id.lvml_btn_search)
		{
			goToSearchSection();
		}
		else if (v.getId() == R.id.leyes_viewer_confirm_underline)
		{
			launchPetitionForSelection();
		}
		else if (v.getId() == R.id.lvml_btn_share)
		{
			// Share toggles. It opens only from the main menu or the color list, and only once the
			// button position is known.
			if (m_bShareMenuOpen)
			{
				closeShareMenu();
			}
			else if (m_bIsMenuVisible)
			{
				if (m_pPointForPopup != null) {
					showShareMenu();
				}
			}
			else if (m_bUnderlineColorMenuOpen)
			{
				hideUnderlineColorMenu();
				if (m_pPointForPopup != null) {
					showShareMenu();
				}
			}
		}
		else if (v.getId() == R.id.lvml_btn_textoptions)
		{
			// The settings button toggles the panel. It closes the color list or share menu before
			// opening, and does nothing when no menu is showing.
			if (m_bSettingMenuOpen)
			{
				m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
				hideSettingsMenu();
			}
			else if (m_bIsMenuVisible)
			{
				m_webview.setVisorStatus(VisorStatus.MODE_MENU_SETTINGS_UNFOLDED);
				showSettingsMenu();
			}
			else if (m_bUnderlineColorMenuOpen)
			{
				hideUnderlineColorMenu();
				m_webview.setVisorStatus(VisorStatus.MODE_MENU_SETTINGS_UNFOLDED);
				showSettingsMenu();
			}
			else if (m_bShareMenuOpen)
			{
				closeShareMenu();
				m_webview.setVisorStatus(VisorStatus.MODE_MENU_SETTINGS_UNFOLDED);
				showSettingsMenu();
			}
		}
		else if (v.getId() == R.id.lvml_btn_underline)
		{
			// The underline button needs both permissions. It toggles the color list and opens it
			// only from the main menu or share state.
			if (SuscripcionesControlManager.isUserAllowedForHighLight(this) && SuscripcionesControlManager.isUserAllowedForNotas(this))
			{
				if (m_bUnderlineColorMenuOpen)
				{
					hideUnderlineColorMenu();
				}
				else if (m_bIsMenuVisible)
				{
					hideMenuOverlay();
					showUnderlineColorMenu();
				}
				else if (m_bShareMenuOpen)
				{
					closeShareMenu();
					hideMenuOverlay();
					showUnderlineColorMenu();

				}
			}
			else
			{
				AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDE_REALIZAR_SUBRAYADOS_CAMBIE_DE_SUSCRIPCION));
			}
		}

	}

	/**
	 * Asks the page model to update its bookmark, then shows the filled or empty marker to match.
	 */
	private void doBookmarkManagement()
	{
		m_lpCurrentLawPage.manageBookmark();
		refreshMarcadorButton();
	}

	private void refreshMarcadorButton()
	{
		if (m_lpCurrentLawPage.isPageBookmarked())
		{
			m_btnMarcador.setVisibility(View.INVISIBLE);
			m_btnMarcadorSel.setVisibility(View.VISIBLE);
		}
		else
		{
			m_btnMarcador.setVisibility(View.VISIBLE);
			m_btnMarcadorSel.setVisibility(View.GONE);
		}
	}

	/**
	 * Both section shortcuts open the tab activity for the current version and do nothing when no
	 * version is loaded.
	 */
	private void goToIndexSection()
	{
		if (m_lawVersion != null)
		{
			Intent i = new Intent(this, MenuTabsActivity.class);
			// The index tab is opened here, and the notes tab in goToNotasSection.
			i.putExtra(MenuTabsActivity.EXTRA_KEY_TAB_POSITION, MenuTabsActivity.TAB_POSITION_INDICE);
			i.putExtra(LeyesViewerActivity.EXTRA_KEY_LAW_VERSION_ID, m_lawVersion.getOid());
			this.startActivity(i);
		}
	}

	private void goToNotasSection()
	{
		if (m_lawVersion != null)
		{
			Intent i = new Intent(this, MenuTabsActivity.class);
			i.putExtra(MenuTabsActivity.EXTRA_KEY_TAB_POSITION, MenuTabsActivity.TAB_POSITION_NOTAS);
			i.putExtra(LeyesViewerActivity.EXTRA_KEY_LAW_VERSION_ID, m_lawVersion.getOid());
			this.startActivity(i);
		}
	}

	private void goToSearchSection()
	{
		Intent i = new Intent(this, LeyBuscarActivity.class);
		i.putExtra(LeyesViewerActivity.EXTRA_KEY_LAW_VERSION_ID, m_lawVersion.getOid());
		this.startActivity(i);
	}

	/**
	 * Screen coordinates of the share button, refreshed before each popup because the layout may
	 * have moved.
	 */
	private void getShareButtonLocation()
	{
		int[] location = new int[2];
		ImageButton button = (ImageButton) m_rlMenu.findViewById(R.id.lvml_btn_share);
		// Get the x, y location and store it in the location[] array
		// location[0] = x, location[1] = y.
		button.getLocationOnScreen(location);

		// Initialize the Point with x, and y positions
		m_pPointForPopup = new Point();
		m_pPointForPopup.x = location[0];
		m_pPointForPopup.y = location[1];
	}

	// Preticion para subrayado

	private void launchPetitionForSelection() {
		System.out.println("Petición de selección");
		// The request only triggers the page script; the offsets return through the bridge to
		// onUnderlineSelected.
		if (SuscripcionesControlManager.isUserAllowedForHighLight(this) && SuscripcionesControlManager.isUserAllowedForNotas(this)) {
			// La petición en modo editado me da un start y un end (lo
			// mando a un javascript-interface)

			m_webview.loadUrl(String.format("javascript:getAbsoluteSelectionAndroid()"));

		}
	}

	private void forceHighlight(int start, int end) {
		// Masks off alpha to get a six-digit RGB string, e.g. 0xFFFFFF00 becomes "#FFFF00". The
		// last argument is the current date in epoch seconds.
		String strColor = String.format("#%06X", 0xFFFFFF & m_iUnderlineColor.getColorAsAndroidColor(Color.BLACK));

		m_webview.loadUrl(String.format("javascript:CO.Highligther.setAbsoluteSelectionForAndroid(%d,%d,'%s',%d)", start, end, strColor, RalbeVikDatabase.getCurrent().buildNewDate().getTime() / 1000));
	}

	// Utils

	private void doHighlightForUnderline(LawPageUnderline lpu)
	{
		// Underlines without both offsets, such as page-wide notes, are skipped. The color falls
		// back to the default underline color, and the oid is passed so the script can report
		// clicks on this highlight.
		if (lpu.getStart() != null && lpu.getEnd() != null)
		{
			String strColor = String.format("#%06X", 0xFFFFFF & (lpu.getColor() != null ? lpu.getColor().getColorAsAndroidColor(Color.BLACK) : m_iUnderlineColor.getColorAsAndroidColor(Color.BLACK)));
			String javascriptRequest = String.format("javascript:CO.Highligther.setAbsoluteSelectionForAndroid(%d,%d,'%s',%d)", lpu.getStart(), lpu.getEnd(), strColor, lpu.getOid());
			LogUtils.d(String.format("Underline: %d %d %s %d %s", lpu.getStart(), lpu.getEnd(), strColor, lpu.getOid(), lpu.getLawText()));
			m_webview.loadUrl(javascriptRequest);
		}
	}

	/**
	 * Asks the page script to act as if the highlight with this oid was clicked.
	 */
	private void doSimulateClick(LawPageUnderline lpu)
	{
		m_webview.loadUrl(String.format("javascript:CO.Highligther.simulateClick(%d)", lpu.getOid()));
	}

	/**
	 * Opens the share popup over the main menu. Below API 11 it drops 15 px below the button;
	 * otherwise it is placed from the window's bottom-left, half its width left of the button and
	 * 1.75 button heights above its bottom. Each option closes the popup before acting.
	 */
	private void showShareMenu()
	{
		m_webview.setVisorStatus(VisorStatus.MODE_MENU_SHARE_UNFOLDED);
		m_bShareMenuOpen = true;

		int popupWidth = DimensionUtils.getPixelsFromDPI(130);
		int popupHeight = DimensionUtils.getPixelsFromDPI(150);

		getShareButtonLocation();

		// Inflate the share menu layout
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View popupLayout = layoutInflater.inflate(R.layout.leyes_viewer_menu_share_layout, null);

		RalbevikTextView tvShareLeyAsunto = (RalbevikTextView) popupLayout.findViewById(R.id.lvms_ley_asuntos_text);
		tvShareLeyAsunto.setText(I18nUtils.getTranslatedResource(R.string.TR_VINCULAR_LEY));

		RalbevikTextView tvShareAsunto = (RalbevikTextView) popupLayout.findViewById(R.id.lvms_asuntos_text);
		tvShareAsunto.setText(I18nUtils.getTranslatedResource(R.string.TR_VINCULAR_PAGINA_A_ASUNTO));

		RalbevikTextView tvShareEmail = (RalbevikTextView) popupLayout.findViewById(R.id.lvms_email_text);
		tvShareEmail.setText(I18nUtils.getTranslatedResource(R.string.TR_ENVIAR_POR_CORREO));

		RalbevikTextView tvPageNote = (RalbevikTextView) popupLayout.findViewById(R.id.lvms_pagenote_text);
		tvPageNote.setText(I18nUtils.getTranslatedResource(R.string.TR_ANYADIR_NOTA_A_PAGINA));

		// Creating the PopupWindow
		m_popup = new PopupWindow(this);
		m_popup.setContentView(popupLayout);
		m_popup.setWindowLayoutMode(popupWidth, LayoutParams.WRAP_CONTENT);
		m_popup.setWidth(popupWidth);
		m_popup.setFocusable(true);

		int OFFSET_X = -(int) (popupWidth / 2.0f);
		int OFFSET_Y = (int) (-2.4f * m_rlMenu.getMeasuredHeight() * 1.0f) - (int) (m_popup.getHeight() * 1.0f / 2.0f);

		// Clear the default translucent background
		m_popup.setBackgroundDrawable(new BitmapDrawable());

		int iW = m_btnShare.getMeasuredWidth() / 2;
		int iH = m_btnShare.getMeasuredHeight() / 2;

		// Displaying the popup next to the share button

		if (Build.VERSION.SDK_INT < ANDROID_3_VERSION)
		{
			m_popup.showAsDropDown(m_btnShare, 0, 15);
		}
		else
		{
			m_popup.showAtLocation(m_webview, Gravity.LEFT | Gravity.BOTTOM, m_btnShare.getLeft() - m_popup.getWidth() / 2,
					m_btnShare.getBottom() + (int) (1.75f * m_btnShare.getHeight()));
		}

		RelativeLayout leyCont = (RelativeLayout) popupLayout.findViewById(R.id.lvms_ley_asunto_container);
		leyCont.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				closeShareMenu();
				// Linking the whole law passes true as FULL_LAW, linking the page passes false.
				launchSelectExpediente(true);
			}
		});

		RelativeLayout asuntoCont = (RelativeLayout) popupLayout.findViewById(R.id.lvms_asunto_container);
		asuntoCont.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				closeShareMenu();
				launchSelectExpediente(false);
			}
		});

		RelativeLayout pageNoteCont = (RelativeLayout) popupLayout.findViewById(R.id.lvms_pagenote_container);
		pageNoteCont.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				closeShareMenu();
				showLawPageNoteCreateDialog();
			}
		});

		RelativeLayout emailCont = (RelativeLayout) popupLayout.findViewById(R.id.lvms_email_container);
		emailCont.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				closeShareMenu();
				ShareUtils.shareLawPageViaEmail(LeyesViewerActivity.this, m_lpCurrentLawPage);
			}
		});

	}

	/**
	 * Returns to the general-menu mode, since the share popup opens from the main menu.
	 */
	private void closeShareMenu()
	{
		m_webview.setVisorStatus(VisorStatus.MODE_MENU_GEN_UNFOLDED);

		if (m_popup != null)
		{
			m_popup.dismiss();
		}
		m_bShareMenuOpen = false;
	}

	/**
	 * Builds a new popup each time, anchored to a transparent view at the last long-press point.
	 * Its dismiss listener restores reading mode, removes the anchor and refreshes the notes
	 * count. The x and y arguments are not used for placement.
	 */
	private void showUnderlinePopUpMenu(int x, int y, boolean bFromLongClick)
	{
		m_bUnderlineMenuOpen = true;

		int popupWidth = DimensionUtils.getPixelsFromDPI(160);
		int popupHeight = DimensionUtils.getPixelsFromDPI(40);

		getShareButtonLocation();
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View popupLayout = layoutInflater.inflate(R.layout.ley_viewer_underline_menu, null);

		RalbevikTextView tvCopiar = ((RalbevikTextView) popupLayout.findViewById(R.id.lvum_copy));
		tvCopiar.setText(I18nUtils.getTranslatedResource(R.string.TR_COPIAR));
		RalbevikTextView tvNota = ((RalbevikTextView) popupLayout.findViewById(R.id.lvum_note));
		tvNota.setText(I18nUtils.getTranslatedResource(R.string.TR_NOTA));
		RalbevikTextView tvVincular = ((RalbevikTextView) popupLayout.findViewById(R.id.lvum_vincular));
		tvVincular.setText(I18nUtils.getTranslatedResource(R.string.TR_VINCULAR));
		RalbevikTextView tvBorrar = ((RalbevikTextView) popupLayout.findViewById(R.id.lvum_delete));
		tvBorrar.setText(I18nUtils.getTranslatedResource(R.string.TR_BORRAR));
		RalbevikTextView tvColor = ((RalbevikTextView) popupLayout.findViewById(R.id.lvum_color));
		tvColor.setText(I18nUtils.getTranslatedResource(R.string.TR_COLOR));

		// Creating the PopupWindow
		m_underlinePopup = new PopupWindow(this);
		m_underlinePopup.setContentView(popupLayout);
		m_underlinePopup.setWindowLayoutMode(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		m_underlinePopup.setFocusable(true);
		m_underlinePopup.setOnDismissListener(new PopupWindow.OnDismissListener()
		{

			@Override
			public void onDismiss()
			{
				try
				{
					if (!m_webview.getVisorStatus().equals(VisorStatus.MODE_VISOR)) {
						m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
					}
					m_rlViewerRoot.removeView(m_vAnchorView);

					refreshNumNotes();

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});

		// Clear the default translucent background
		m_underlinePopup.setBackgroundDrawable(new BitmapDrawable());

		// Anchor view placed at the long click position
		m_vAnchorView = new View(this);
		m_vAnchorView.setBackgroundColor(Color.TRANSPARENT);

		LayoutParams lp = new LayoutParams(10, 10);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.leftMargin = m_iLongClickX;
		lp.topMargin = m_iLongClickY;
		m_rlViewerRoot.addView(m_vAnchorView, lp);
		System.out.println("Tamaño: " + m_underlinePopup.getWidth());

		if (bFromLongClick)
		{
			// Offsets are 210 px left and 85 px up of the touch, with the vertical offset at least
			// 15. Example: a press at (300, 200) gives offsets (90, 115); at (300, 50) the
			// vertical offset is 15.
			m_underlinePopup.showAsDropDown(m_vAnchorView, m_iLongClickX - 210, Math.max(m_iLongClickY - 85, 15));
		}
		else
		{
			m_underlinePopup.showAsDropDown(m_vAnchorView, m_webview.getLastTouchedX() - 210, Math.max(m_webview.getLastTouchedY() - 85, 15));
		}

		// PopUp

		tvColor.setOnClickListener(new OnClickListener()
		{

			// Color sets recolor mode, so the next pick in the color list changes this underline
			// and not the default color.
			@Override
			public void onClick(View v)
			{
				System.out.println("Clickado en color");
				m_bChangingCurrentUnderlineColor = true;
				closeUnderlinePopUpMenu();
				stopEditionMode();

				showUnderlineColorMenu();
			}
		});

		tvCopiar.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (m_lpuCurrentUnderline != null)
				{
					Toast.makeText(LeyesViewerActivity.this, m_lpuCurrentUnderline.getLawText(), Toast.LENGTH_LONG).show();
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clipboard.setText(m_lpuCurrentUnderline.getLawText());
				}
				m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
				closeUnderlinePopUpMenu();
				stopEditionMode();
			}
		});

		// Note opens the note dialog for the underline, which saves it. Empty law text opens
		// nothing.
		tvNota.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (m_lpuCurrentUnderline != null)
				{
					try
					{
						int iStart = m_lpuCurrentUnderline.getStart();
						int iEnd = m_lpuCurrentUnderline.getEnd();
						String text = m_lpuCurrentUnderline.getLawText();

						if (!StringUtils.isEmpty(text))
						{
							showUnderlineCreateDialogOrSaveUnderline(text, iStart, iEnd, true);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
				closeUnderlinePopUpMenu();
				stopEditionMode();
			}
		});

		// Link sets m_bShareUnderline, so accepting the note dialog leads to the matter picker
		// with the underline flag.
		tvVincular.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Toast.makeText(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_MENSAJE_AYUDA_VINCULAR_NOTA_VISOR), Toast.LENGTH_LONG).show();
				if (m_lpuCurrentUnderline != null)
				{
					try
					{
						int iStart = m_lpuCurrentUnderline.getStart();
						int iEnd = m_lpuCurrentUnderline.getEnd();
						String text = m_lpuCurrentUnderline.getLawText();

						if (!StringUtils.isEmpty(text))
						{
							m_bShareUnderline = true;
							showUnderlineCreateDialogOrSaveUnderline(text, iStart, iEnd, true);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
				closeUnderlinePopUpMenu();
				stopEditionMode();
			}
		});

		tvBorrar.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Delete soft-deletes and reloads the page in a posted runnable so the highlight
				// disappears. The current underline is cleared first.
				if (m_lpuCurrentUnderline != null)
				{
					m_lpuCurrentUnderline.softDelete();
					closeUnderlinePopUpMenu();
					m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
					m_lpuCurrentUnderline = null;
					m_handler.post(new Runnable()
					{

						@Override
						public void run()
						{
							loadPage(false);
						}
					});
				}
				stopEditionMode();
			}
		});
	}

	/**
	 * Returns the layout line holding the selection start, or -1 when the text has no selection.
	 */
	public int getCurrentCursorLine(RalbevikEditText editText)
	{
		int selectionStart = Selection.getSelectionStart(editText.getText());
		Layout layout = editText.getLayout();

		if (selectionStart != -1)
		{
			return layout.getLineForOffset(selectionStart);
		}

		return -1;
	}

	/**
	 * The stored JavaScript selection is cleared before the popup closes so it is not restored
	 * afterwards.
	 */
	private void closeUnderlinePopUpMenu()
	{
		m_javascriptViewerInterface.clearCurrentSelectionForNotReturning();
		if (m_underlinePopup != null)
		{
			m_underlinePopup.dismiss();
		}
		m_bUnderlineMenuOpen = false;
	}

	/**
	 * UNDERLINE_ASSOCIATION is added only while m_bShareUnderline is set, and the flag is cleared
	 * so it applies to a single launch.
	 */
	private void launchSelectExpediente(boolean bFullPage)
	{
		Intent i = new Intent(this, LeyesAsociarAsuntoListActivity.class);
		i.putExtra("LAW_VERSION_ID", m_lawVersion.getOid());
		i.putExtra("LAW_PAGE_ID", m_lpCurrentLawPage.getOid());
		i.putExtra("FULL_LAW", bFullPage);

		if (this.m_bShareUnderline) {
			i.putExtra("UNDERLINE_ASSOCIATION", m_bShareUnderline);
			m_bShareUnderline = false;
		}

		this.startActivity(i);
	}

	/**
	 * Dispatches a left-shift key-down to the web view; startEditionMode uses it only below API
	 * 11. Any failure is rethrown as an AssertionError.
	 */
	public void SelectText()
	{
		try
		{
			final KeyEvent shiftPressEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
			shiftPressEvent.dispatch(m_webview);
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	/**
	 * Enters selection mode, switches the web view to editor mode and closes the color list.
	 */
	private void startEditionMode() {
		toggleSelectionTextMode();
		m_webview.setVisorStatus(VisorStatus.MODE_EDITOR);

		hideUnderlineColorMenu();
		if (Build.VERSION.SDK_INT < ANDROID_3_VERSION) {
			LogUtils.d("SELECTING TEXT");
			SelectText();
		}
	}

	/**
	 * Must follow a startEditionMode call, since both toggle the same flag.
	 */
	private void stopEditionMode()
	{
		hideUnderlineColorMenu();
		toggleSelectionTextMode();
		m_webview.setVisorStatus(VisorStatus.MODE_VISOR);
	}

	private void toggleSelectionTextMode()
	{
		m_bSelectingText = !m_bSelectingText;

		if (m_bSelectingText)
		{
			m_webview.setHighlightColor(m_iUnderlineColor.getColorAsAndroidColor(Color.BLACK));
			System.out.println("---> Seleccionando texto");
		}
		else
		{
			System.out.println("Fin seleccionando texto <---");
		}
	}

	/**
	 * Only acts when an underline is current. It fills in the page, text, offsets, date and a
	 * default color, then either opens the note dialog, which saves and reports back through
	 * onDialogDismissWithAccept, or saves directly with a success or error toast.
	 */
	private void showUnderlineCreateDialogOrSaveUnderline(String text, int startPosition, int endPosition, boolean bShowDialog) {
		if (m_lpuCurrentUnderline != null) {
			m_lpuCurrentUnderline.setLawPage(m_lpCurrentLawPage);
			m_lpuCurrentUnderline.setLawText(text);
			m_lpuCurrentUnderline.setStart(startPosition);
			m_lpuCurrentUnderline.setEnd(endPosition);

			if (m_lpuCurrentUnderline.getColor() == null)
			{
				m_lpuCurrentUnderline.setColor(m_iUnderlineColor);
			}

			m_lpuCurrentUnderline.setDate(RalbeVikDatabase.getCurrent().buildNewDate());

			if (bShowDialog)
			{
				m_lpuCurrentUnderline.setHasNote(true);
				new LeyesNotaSubrayadoDetalleDialog(this, StringUtils.isEmpty(m_lpuCurrentUnderline.getNoteText()) ? false : true, m_lpuCurrentUnderline, this).show();
			}

			else
			{
				m_lpuCurrentUnderline.setHasNote(false);

				if (m_lpuCurrentUnderline.save().isSuccess())
				{
					Toast.makeText(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SUBRAYADO_GUARDADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_GUARDAR), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Builds a page-wide note with no offsets, so doHighlightForUnderline skips it, and lets the
	 * note dialog save it.
	 */
	private void showLawPageNoteCreateDialog() {
		LawPageUnderline lpu = new LawPageUnderline();
		lpu.setLawPageId(m_lLawPageId);
		lpu.setUserId(LoginUtils.getCurrentUserID());
		lpu.setLawPage(m_lpCurrentLawPage);
		lpu.setFullPage(true);
		lpu.setDate(RalbeVikDatabase.getCurrent().buildNewDate());
		lpu.setHasNote(true);
		lpu.setFullPage(true);

		new LeyesNotaSubrayadoDetalleDialog(this, false, lpu, this).show();
	}

	//
	// Listeners
	//
	@Override
	public void onStateChanged(VisorStatus status)
	{
	}

	/**
	 * Runs after each load of the HTML shell. The order matters: the highlighter is set up and
	 * given the SDK level, preferences are read before colors are applied, and only then does
	 * first-time configuration or a page refresh run.
	 */
	@Override
	public void onPageLoaded()
	{
		System.out.println("onPageLoaded");
		m_webview.loadUrl("javascript:CO.Highligther.init()");
		m_webview.loadUrl(String.format("javascript:setAndroidVersion(%d)", Build.VERSION.SDK_INT));

		if (m_searchTextSelection != null) {
			m_javascriptViewerInterface.setSearchTextSelection(m_searchTextSelection);
			m_webview.loadUrl("javascript:refreshSearchTextSelection()");
		}
		retrieveUserPreferences();

		loadColorsAndSize();
		m_webview.loadUrl("javascript:enableProgramLastSelection()");
		if (m_bNeedToShowUnderlinePopupMenu) {
			m_bNeedToShowUnderlinePopupMenu = false;
			m_webview.setVisorStatus(VisorStatus.MODE_UNDERLINE_POPUP);
			showUnderlinePopUpMenu(getWindowManager().getDefaultDisplay().getWidth() / 2, getWindowManager().getDefaultDisplay().getHeight() / 2, false);

		}

		// On pageLoaded first time, refresh all page data

		if (!m_bViewerConfigurated)
		{
			// Guards against starting the single LoadViewerThread twice if the shell loads again
			// before configuration finishes.
			if (loadViewerThread.getState() == Thread.State.NEW)
			{
				loadViewerThread.start();
			}
		}
		else
		{
			refreshDataUI();
		}
	}

	/**
	 * Colors fall back to black when an entity cannot give an Android color.
	 */
	private void loadColorsAndSize()
	{
		m_webview.setTextSize(m_iTextSize, m_iBaseTitleSizeMasterPage, m_iBaseTitleSizeIndexPage, m_iBaseTitleSizeContentPage);
		m_webview.setTextColor(m_iFontColor.getColorAsAndroidColor(Color.BLACK));
		m_webview.setTitleColor(m_iTitleColor.getColorAsAndroidColor(Color.BLACK));
		m_webview.setBackgroundColor(m_iBackgroundColor.getColorAsAndroidColor(Color.BLACK));
	}

	/**
	 * Called through the bridge with the selection's absolute offsets. The underline is saved at
	 * once; the highlight and then the notes count are posted as two runnables so the count
	 * updates after the highlight request. Empty text is ignored.
	 */
	@Override
	public void onUnderlineSelected(int start, int end, String text)
	{
		if (!StringUtils.isEmpty(text))
		{
			final LawPageUnderline lpu = new LawPageUnderline();
			lpu.setStart(start);
			lpu.setEnd(end);
			lpu.setLawText(text);
			lpu.setDate(RalbeVikDatabase.getCurrent().buildNewDate());
			lpu.setUserId(LoginUtils.getCurrentUserID());
			lpu.setLawPage(m_lpCurrentLawPage);
			lpu.setColor(m_iUnderlineColor);
			lpu.save();
			m_lpuCurrentUnderline = lpu;

			m_handler.post(new Runnable()
			{

				@Override
				public void run()
				{
					m_webview.clearAnimation();
					m_webview.clearFocus();
					doHighlightForUnderline(lpu);

					m_handler.post(new Runnable()
					{

						@Override
						public void run()
						{
							refreshNumNotes();
						}
					});
				}
			});

		}
	}

	/**
	 * Clicks while the popup mode is active are ignored. Otherwise the underline becomes current,
	 * the delayed tap menu is blocked for one second, and the popup opens on the UI thread after
	 * hiding the main menu.
	 */
	@Override
	public void onUnderlineClicked(final LawPageUnderline lpu, final int x, final int y)
	{
		if (!m_webview.getVisorStatus().equals(VisorStatus.MODE_UNDERLINE_POPUP))
		{
			if (lpu != null)
			{
				m_lpuCurrentUnderline = lpu;
				m_webview.setVisorStatus(VisorStatus.MODE_UNDERLINE_POPUP);
				blockShowOverlayUntil = System.currentTimeMillis() + 1000;
				m_handler.post(new Runnable()
				{

					@Override
					public void run()
					{
						if (m_bIsMenuVisible) {
							hideMenuOverlay();
						}
						showUnderlinePopUpMenu(x, y, false);

					}

				});
			}
		}
		else
		{
			System.out.println("Ignoramos");
		}
	}

	/**
	 * When linking, the matter picker opens. Otherwise the count and page are reloaded so the
	 * saved note or underline shows.
	 */
	@Override
	public void onDialogDismissWithAccept()
	{
		if (m_bShareUnderline) {
			launchSelectExpediente(false);
		}
		else {
			m_handler.post(new Runnable() {

				@Override
				public void run() {
					refreshNumNotes();
					loadPage(false);
				}
			});
		}

	}

	@Override
	public void onDialogDismissWithCancel() {

	}

	/**
	 * Looks the underline up by id and asks the page script to click it. An unknown id does
	 * nothing.
	 */
	@Override
	public void onUnderlineDone(Long id)
	{
		System.out.println("onUnderlineDone " + id);

		final LawPageUnderline lpu = (LawPageUnderline) LawPageUnderlineTable.getCurrent().findOneByPk(id);

		if (lpu != null)
		{
			m_handler.post(new Runnable()
			{

				@Override
				public void run()
				{
					doSimulateClick(lpu);
				}
			});
		}

	}

	/**
	 * Script request to replay this page's underlines, run on the UI thread.
	 */
	@Override
	public void onJavascriptRefreshUnderlinePages()
	{
		m_handler.post(new Runnable()
		{

			@Override
			public void run()
			{
				loadUnderlinesOnPage();
			}
		});
	}

	/**
	 * Posts an ACTION_UP at (0, 0), timed 100 ms after its down time, to the web view so it
	 * redraws.
	 */
	@Override
	public void forceRepaintPage() {
		m_handler.post(new Runnable()
		{

			@Override
			public void run()
			{
				long downTime = SystemClock.uptimeMillis();
				long eventTime = SystemClock.uptimeMillis() + 100;
				float x = 0.0f;
				float y = 0.0f;
				int metaState = 0;

				final MotionEvent motionEvent = MotionEvent.obtain(downTime,
						eventTime, MotionEvent.ACTION_UP,
						x, y, metaState);

				m_webview.dispatchTouchEvent(motionEvent);
			}
		});

	}

	/**
	 * Called from the script and from this class, so the visibility change is posted to the UI
	 * thread.
	 */
	@Override
	public void showSelectionButton()
	{
		m_handler.post(new Runnable()
		{

			@Override
			public void run()
			{
				LogUtils.d("showSelectionButton");
				m_selectionContainer.setVisibility(View.VISIBLE);
			}
		});

	}

	/**
	 * Keeps the current selection in the bridge, asks the script to clear the visible selection
	 * and hides the bar, all on the UI thread.
	 */
	@Override
	public void hideSelectionButton()
	{
		m_handler.post(new Runnable()
		{

			@Override
			public void run()
			{
				LogUtils.d("hideSelectionButton");
				m_javascriptViewerInterface.saveCurrentSelectionForNotReturning();
				m_webview.loadUrl("javascript:clearSelectionText()");

				m_selectionContainer.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Compares against the view's on-screen bounds with strict inequalities, so points on an edge
	 * count as outside.
	 */
	private boolean isPointInsideView(float x, float y, View view)
	{
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int viewX = location[0];
		int viewY = location[1];

		return (x > viewX && x < (viewX + view.getWidth())) && (y > viewY && y < (viewY + view.getHeight()));
	}

	// //////////////////////////////////////////
	// FRAMEWORK USERS UPDATED
	// //////////////////////////////////////////

	@Override
	public void onPreferenceChanged()
	{
		// Only marks a pending update; hideSettingsMenu sends it.
		LogUtils.d("Preferencias cambiadas!");
		m_bChangeOnPreferences = true;
	}

	@Override
	public void onUserUpdatePerformed(CODAccountResponse response)
	{
		if (response != null && response.getSuccess())
		{
			System.out.println("User updated OK!");
		}
		else
		{
			System.out.println("User NOT updated");
		}
	}

	/**
	 * Polls every MIN_REFRESH_TO_ANIMATE ms. Once that long passes with no page refresh, it posts
	 * the fade-out, which also resets lastRefresh and stops the loop.
	 */
	class ThreadHidePageIndicator extends Thread
	{
		boolean runThread = true;

		public void run()
		{
			super.run();

			while (runThread)
			{
				if (lastRefresh != 0)
				{
					if (System.currentTimeMillis() - lastRefresh > MIN_REFRESH_TO_ANIMATE)
					{
						m_handler.post(new Runnable()
						{

							@Override
							public void run()
							{
								lastRefresh = 0;
								if (m_tvPageIndicator != null)
								{
									m_tvPageIndicator.clearAnimation();
									m_tvPageIndicator.startAnimation(animationFadeOut);
								}
								runThread = false;
							}
						});
					}
				}

				try
				{
					Thread.sleep(MIN_REFRESH_TO_ANIMATE);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * 3000 ms: the quiet time before the indicator fades out and the poll interval of the hide
	 * thread.
	 */
	int MIN_REFRESH_TO_ANIMATE = 3000;
	/**
	 * Epoch time of the last page meta refresh, read by the hide thread; 0 means no fade-out is
	 * pending.
	 */
	long lastRefresh = 0;

	//
	// Clases enumeradas
	//
	public enum VisorStatus
	{
		/**
		 * Modes stored on the web view as panels, edition and the underline popup open and close.
		 * Tap and back handling read them to decide what closes.
		 */
		MODE_VISOR, MODE_MENU_GEN_UNFOLDED, MODE_MENU_UNDERLINE_UNFOLDED, MODE_MENU_SETTINGS_UNFOLDED, MODE_MENU_SHARE_UNFOLDED, MODE_EDITOR, MODE_UNDERLINE_POPUP, MODE_HELP_VISIBLE
	}

	//
	// Threads internos
	//
	class LoadViewerThread extends Thread {
		@Override
		public void run() {

			// The page query runs here, off the UI thread. Menu setup then runs on the UI thread
			// before refreshDataUI, because loading a page uses the seek bar, titles and bookmark
			// buttons that setup binds.
			final boolean successRefreshPagesInfo = refreshPagesInfo();
			m_handler.post(new Runnable() {
				@Override
				public void run() {
					if (!successRefreshPagesInfo) {
						AlertManager.showErrorDialogWithActivityToFinish(LeyesViewerActivity.this, I18nUtils.getTranslatedResource(R.string.TR_LO_SENTIMOS_NO_SE_HA_PODIDO_ENCONTRAR_LA_LEY_SOLICITADA));
					}
					else {
						configureMenuOverlay();
						configureShareMenu();
						configureUnderlineColorMenu();
						configureSettingsMenu();
						configureHelpOverlay();
						refreshDataUI();
						// Set only after the first page is shown, so later shell loads just
						// refresh the page.
						m_bViewerConfigurated = true;
						dismissProgressDialog();
					}
				}
			});

		}
	}

}
