/*
 * Base screen for the other activities. It builds the shared header, an optional sliding side
 * menu, and a content container that subclasses fill with the add*AsContent methods. While the
 * activity is in the foreground, it shows push notification dialogs and, if enabled, checks for an
 * expired subscription on resume. It also listens to the application's SynchronizationManager and
 * reports results through the sync and user-update listeners. Logging out with the side menu runs
 * several steps in order: a user update on the account service, then a manual synchronization,
 * then performLogout once the sync ends. The m_bLogout and m_bGoOnWithSync flags carry that state
 * between the callbacks.
 */
package com.ralbevik.lite.activities;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenmeren.analytics.activity.AnalyticsBaseActivity;
import com.zenmeren.codroidaccount.CODAccountError;
import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.codroidaccount.webservices.CODAccountResponseListener;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.banners.BannerCloseBehaviour;
import com.zenmeren.commons.banners.BannerManager;
import com.zenmeren.commons.banners.BannerWidget;
import com.zenmeren.commons.banners.IBanner;
import com.zenmeren.commons.banners.IOnBannerClickListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.DeviceUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;
import com.zenmeren.push.PushMessage;
import com.ralbevik.lite.IOnSynchronizationPerformedListener;
import com.ralbevik.lite.IOnUserUpdatePerformedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.RalbeVikIntentHelper;
import com.ralbevik.lite.activities.adapters.MenuLateralAdapter;
import com.ralbevik.lite.asuntos.AsuntosMainListActivity;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.ralbevik.lite.suscripciones.SuscriptionRenewActivity;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.ShareUtils;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

public class RalbeVikBaseActivity extends AnalyticsBaseActivity implements ISynchronizationManagerListener, IOnBannerClickListener, View.OnClickListener, CODAccountResponseListener {

	/**
	 * Threshold in bytes that manageFreeDiskAvailable compares with the free space on external
	 * storage.
	 */
	private final static long MIN_BYTES = 15728640;
	/**
	 * Minimum gap, in milliseconds, between two free-space warnings. If the last warning was at
	 * time t, a check at t + 200000 shows nothing, and a check at t + 300001 tests the disk again.
	 */
	private final static long MIN_MILISECONDS_TO_SHOW_FREE_DISK_PROBLEM = 300000;
	/**
	 * Bundle key under which the drawer state is saved in onSaveInstanceState and read back in
	 * onRestoreInstanceState.
	 */
	private static final String STATE_MENUDRAWER = "net.simonvt.menudrawer.samples.WindowSample.menuDrawer";
	
	/**
	 * Set to this in onCreate. Dialogs shown from async callbacks and sync steps use it as their
	 * context.
	 */
	private Context m_Context;
	// Membrete
	private RelativeLayout m_rlHeader;
	private ImageButton m_ibtLeftHeaderButton;
	private TextView m_tvHeaderTitle;
	private ImageButton m_ibtRightHeaderButton;
	private ImageButton m_ibtCenterRightHeaderButton;
	private Button m_ibtRightHeaderTextButton;
	private ImageView m_ivHeaderLogo;
	private ImageView m_ivHeaderBackground;
	
	// Menu lateral
	protected boolean m_bAllowMenuLateral = false;
	private MenuDrawer m_mdMenuLateral;
	private ListView m_lvMenuLista;
	private RalbevikTextView m_tvUserLogged;
	/**
	 * Option key a subclass assigns so that onResume highlights its own entry in the shared
	 * side-menu adapter. An empty value leaves the highlight as it is.
	 */
	protected String m_sMenuOptionForActivity;
	// Contenido
	private RelativeLayout m_rlContainer;
	// Banners
	protected BannerWidget m_bannerWidget;
	protected BannerManager m_bannerManager = null;
    // Listeners
	private IOnSynchronizationPerformedListener m_syncPerformedListener;
	private IOnUserUpdatePerformedListener m_userUpdateListener;
	
	private Boolean m_bRefreshList = false;
	private String m_sNombreActivity = "";
	
	/**
	 * Enter and exit transition resources. A subclass can set either value of a pair to -1 to skip
	 * the transition override for that pair in onCreate or onBackPressed.
	 */
	protected int m_iAnimationWhenEnteringMe = R.anim.push_left_in;
	protected int m_iAnimationWhenEnteringPrevious = R.anim.push_left_out;
	protected int m_iAnimationWhenExitingMe = R.anim.push_right_in;
	protected int m_iAnimationWhenExitingPrevious = R.anim.push_right_out;
	
	/**
	 * Read only in onResume, so setCheckExpirySuscriptions must be called before then, for example
	 * in the subclass's onCreate.
	 */
	private boolean m_bCheckExpirySuscriptions;
	/**
	 * When true, onResume aborts with an error dialog if the database has no user id, and skips
	 * the expiry check.
	 */
	private boolean m_bCheckAppStatusIsOk;
	/**
	 * The one progress dialog this activity tracks. Each new show replaces the reference, and
	 * dismissDialog closes only the latest one.
	 */
	private ProgressDialog pd;
	
	/**
	 * True from the moment the user confirms logout until synchronizationFinished runs
	 * performLogout.
	 */
	private boolean m_bLogout = false;
	/**
	 * Subclasses set this so that launchManualSynchronization shows the closing-processes text
	 * instead of the updating text.
	 */
	protected boolean m_bRenewingSession = false;
	/**
	 * Tells onCODAccountResponse whether a successful user update should be followed by a full
	 * synchronization (the logout path) or only reported to m_userUpdateListener.
	 */
	private boolean m_bGoOnWithSync = false;
	
	/**
	 * Created when the activity is constructed, which Android does on the main thread. Async
	 * service callbacks post to it so their dialogs and activity starts run on the UI thread.
	 */
	Handler handler = new Handler();
	
    /**
     * Registered in onResume and unregistered in onPause, so only the activity in the foreground
     * reacts to NOTIFICATION_INTENT broadcasts.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	if(intent != null) {
        		Bundle extras = intent.getExtras();
            	if(extras != null) {
		            if (extras.containsKey("NOTIFICATION_MESSAGE")) {
		            	// The message arrives as a Parcelable under NOTIFICATION_MESSAGE. The
		            	// dialog is built in a posted Runnable rather than inside onReceive.
		            	final PushMessage message = (PushMessage) extras.getParcelable("NOTIFICATION_MESSAGE");
		            	System.out.println("base ac mMessageReceiver " + message.getMessage()); 
		            	handler.post(new Runnable() {
							
							@Override
							public void run() {
								
								System.out.println(message.getMessage() );
				            	
				            	AlertDialog.Builder dialog = new AlertDialog.Builder(RalbeVikBaseActivity.this)
								.setIcon(android.R.drawable.ic_dialog_info)
								.setTitle(I18nUtils.getTranslatedResource(R.string.TR_INFORMACION))
								.setMessage(message.getMessage())
								.setNeutralButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
						            public void onClick(DialogInterface dialog, int whichButton) {
						            	
						            	
						            	// The custom fields decide what the Accept button does. If
						            	// an "L" entry is present, the button only closes the
						            	// dialog. Otherwise a "U" value is opened as a URL, or,
						            	// when there is no "U", a "V" value becomes the id on a
						            	// store details page. With none of these entries, the
						            	// button does nothing more.
						            	if(message.getCamposPersonalizados() == null || message.getCamposPersonalizados().get("L") == null) {
						            		if(message.getCamposPersonalizados() != null && message.getCamposPersonalizados().get("U") != null) {
						            			String url = (String) message.getCamposPersonalizados().get("U");
							                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								    			// CLEAR_TOP and SINGLE_TOP are set on the view
								    			// intent so it does not stack a second copy of an
								    			// activity already at the top.
								    			sendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								    			RalbeVikBaseActivity.this.startActivity(sendIntent);	
						            		} else if(message.getCamposPersonalizados() != null && message.getCamposPersonalizados().get("V") != null){
						            			String versionName = (String) message.getCamposPersonalizados().get("V");
						            			Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + versionName));
						            			sendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						            			RalbeVikBaseActivity.this.startActivity(sendIntent);	
						            		}					            		
						            	}
						            } });
								dialog.show(); 
							} 
						}); 
		            }           	
            	}
        	}        	        	
        }
    };

	/**
	 * Builds the base layout. With the side menu, the drawer hosts the base layout as its content;
	 * without it, the base layout is set directly. The header views are then looked up the same
	 * way in both cases.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before any content view is set, which is why it
		// comes before super.onCreate and the layout setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		if (RalbeVikApplication.getCurrent().isShouldFinishApp()) {
			LogUtils.d("RalbeVikBaseActivity isShouldFinishApp");
			finish();
			RalbeVikApplication.getCurrent().exitApplication();
		}
		
		m_Context = this;
	
		//Check notification message arrive
		RalbeVikApplication.getInstance().manageNotificationInOnCreate(this, getIntent());
		
		// m_bAllowMenuLateral is read here only, so a subclass must set it to true before this
		// onCreate runs (a field initializer is enough). The other menu methods dereference
		// m_mdMenuLateral only when this flag is true.
		if (m_bAllowMenuLateral) {
			// The menu sits behind the content on the left, and dragging the content opens it.
			m_mdMenuLateral = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND, net.simonvt.menudrawer.Position.LEFT, MenuDrawer.MENU_DRAG_CONTENT);
			m_mdMenuLateral.setContentView(R.layout.ralbevik_base_activity);
			m_mdMenuLateral.setMenuView(R.layout.ralbevik_menu_lateral);
	        
			m_tvUserLogged = (RalbevikTextView) findViewById(R.id.ralbevik_menu_lateral_userlogged);
			// Shows the username only for a logged, non-anonymous user. Everyone else sees the
			// anonymous-session text.
			if (LoginUtils.isUserLogged() && !LoginUtils.isCurrentUserAnonymous()) {
			      m_tvUserLogged.setText(LoginUtils.getCurrentUsername());
			} else {
				m_tvUserLogged.setText(I18nUtils.getTranslatedResource(R.string.TR_SESION_ANONIMA));
			}			
			
			m_lvMenuLista = (ListView) findViewById(R.id.ralbevik_menu_lateral_list);
			m_lvMenuLista.setCacheColorHint(Color.TRANSPARENT);
			m_lvMenuLista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					// Clicking an entry highlights it in the adapter before launchMenuActivity
					// acts on the option key. For that reason, options that only show a dialog
					// also stay highlighted.
					MenuLateralAdapter adapter = (MenuLateralAdapter) m_lvMenuLista.getAdapter();
					if(adapter != null) {
						// Obtain selected option
						String option = (String) adapter.getItem(position);
						
						// Highlight selected option
						adapter.setItemSelectedPosition(position);
						adapter.notifyDataSetChanged();
						
						// Launch new Activity or show explanation message
						launchMenuActivity(option);
					}
				}
			});
			
			// The adapter is cached in the application and shared by every activity with a side
			// menu. Highlight changes made on one screen persist, which is why onResume re-selects
			// m_sMenuOptionForActivity.
			MenuLateralAdapter adapter = RalbeVikApplication.getInstance().getMenuLateralAdapter();
			if (adapter == null) {
				adapter = new MenuLateralAdapter(this);
				RalbeVikApplication.getInstance().setMenuLateralAdapter(adapter);
			}
			m_lvMenuLista.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			
		} else {
			setContentView(R.layout.ralbevik_base_activity);
		}
		m_rlHeader = (RelativeLayout) findViewById(R.id.ralbevik_base_activity_header);
		m_rlContainer = (RelativeLayout) findViewById(R.id.ralbevik_base_activity_container);
		m_ibtLeftHeaderButton = (ImageButton) findViewById(R.id.ralbevik_base_header_left_button);
		m_ibtRightHeaderButton = (ImageButton) findViewById(R.id.ralbevik_base_header_right_button);
		m_ibtRightHeaderTextButton = (Button) findViewById(R.id.ralbevik_base_header_right_text_button);
		m_ibtCenterRightHeaderButton = (ImageButton) findViewById(R.id.ralbevik_base_header_center_right_button);
		m_tvHeaderTitle = (TextView) findViewById(R.id.ralbevik_base_header_title);
		m_ivHeaderLogo = (ImageView) findViewById(R.id.ralbevik_base_header_logo);
		m_ivHeaderBackground = (ImageView) findViewById(R.id.ralbevik_base_header_background);
		
		// Only with the side menu does the left header button toggle the drawer. It is then
		// un-pressed 200 ms later, undoing the pressed state that the overlay click sets.
		if (m_bAllowMenuLateral) {
			m_ibtLeftHeaderButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					m_mdMenuLateral.toggleMenu(true);
					m_ibtLeftHeaderButton.postDelayed(new Runnable() {
			            @Override
			            public void run() {
			                m_ibtLeftHeaderButton.setPressed(false);
			            }
			        }, 200);
				}
			});
		}
		// Clicks on the overlay view are forwarded to the left header button and mark it as
		// pressed. Without the side menu, performClick runs only whatever listener a subclass
		// attached to that button.
		View menuButtonOverlay = findViewById(R.id.ralbevik_base_header_left_button_overlay);
		menuButtonOverlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				m_ibtLeftHeaderButton.setPressed(true);
				m_ibtLeftHeaderButton.performClick();
			}
		});
		
		
		// Both enter animations must be set (not -1) for the transition to be overridden.
		if (m_iAnimationWhenEnteringMe != -1 && m_iAnimationWhenEnteringPrevious != -1) {
			overridePendingTransition(m_iAnimationWhenEnteringMe, m_iAnimationWhenEnteringPrevious);
		}
	}
	
	/**
	 * On resume, the activity registers itself as the application's current activity,
	 * re-highlights its menu option, and starts listening for notification broadcasts. It then
	 * checks app status and, only if that passes, the subscription expiry.
	 */
	@Override
	public void onResume() {
		System.gc();
		super.onResume();
        // Set current visible activity
        RalbeVikApplication.getInstance().setCurrentActivity(this);
		
		m_tvHeaderTitle.invalidate();
		
		// Assumes the drawer's adapter is the MenuLateralAdapter set in onCreate.
		if (m_bAllowMenuLateral) {
			if (!StringUtils.isEmpty(m_sMenuOptionForActivity)) {
				MenuLateralAdapter adapter = (MenuLateralAdapter) m_lvMenuLista.getAdapter();
				adapter.setItemSelectedPosition(m_sMenuOptionForActivity);
				adapter.notifyDataSetChanged();
			}
		}
		
        // Paired with the unregister in onPause. It must stay symmetric, or broadcasts could reach
        // an activity that is not visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("NOTIFICATION_INTENT"));
		
		// AUXILIAR FOR ERROR CONTROL
		if (manageAppStatusIsOk()) {
			// COMPROBAR CADUCIDAD
			manageExpirySuscriptionsOnResume();
		}		
	}
	
	/**
	 * Shows the free-space error at most once per MIN_MILISECONDS_TO_SHOW_FREE_DISK_PROBLEM. The
	 * shown time is stored in the application cache, so the limit holds across activities.
	 */
	private void manageFreeDiskAvailable() {		
		long lastTimeShownError = RalbeVikApplicationCache.getInstance().getLastTimeShownFreeDiskProblem();
		//Mostramos el error como mucho una vez cada cinco minutos
		if(System.currentTimeMillis() - lastTimeShownError > MIN_MILISECONDS_TO_SHOW_FREE_DISK_PROBLEM) {
			long now = System.currentTimeMillis();
			final long freeMemory = DeviceUtils.getFreeMemory(Environment.getExternalStorageDirectory());
			if(freeMemory < MIN_BYTES) {
				AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NECESITA_LIBERAR));
				RalbeVikApplicationCache.getInstance().setLastTimeShownFreeDiskProblem(now);
			}
		}
	}
	
	/**
	 * Returns false only when the check is enabled and the database has no user id. In that case a
	 * dialog that finishes the application is shown.
	 */
	private boolean manageAppStatusIsOk() {
		boolean bReturn = true;
		if (m_bCheckAppStatusIsOk) {
			if (RalbeVikDatabase.getCurrent().getUserId() == null) {
				AlertManager.showErrorDialogWithApplicationToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_APP_RESTART));
				bReturn = false;	
			}
		}		
		return bReturn;
	}
	
	/**
	 * Runs only when the check is enabled and the bought subscription has expired. Offline, it
	 * goes straight to SuscriptionRenewActivity. Online, it first logs in to the account service
	 * to tell an expired subscription apart from a deleted or mismatched account.
	 */
	private void manageExpirySuscriptionsOnResume() {
		if (m_bCheckExpirySuscriptions) {
			if (LoginUtils.hasCurrentBoughtSuscriptionExpired()) {
				
				if (!NetworkUtils.isNetworkAvailable(this)) {
					Intent intent = new Intent(this, SuscriptionRenewActivity.class);
					startActivity(intent);
				} else {
					// Stored in pd so dismissDialog can close it when the service answers or when
					// the activity pauses.
					pd = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_COMPROBANDO_USUARIO), I18nUtils.getTranslatedResource(R.string.TR_CONTACTANDO_CON_EL_SERVIDOR_ESPERE_UNOS_SEGUNDOS));
					
					// Login request built for the current user against the application's
					// webservice base URL.
					CODAccountService codaService = new CODAccountService(LoginUtils.getCurrentUser());
					codaService.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());	
					codaService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_LOGIN);
					codaService.setServiceCODASerializer(new CODAccountSerializer());
					codaService.getCODAccountAsync(new CODAccountRequest(), new CODAccountResponseListener() {
						
						// A failed login call is treated as a plain expiry: the dialog closes and
						// the renew screen opens.
						@Override
						public void onError(ServiceResponseError error) {
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									// SERVICE FAILED TO LOGGING CHECK FOR EXPIRED SUSCRIPTION
									dismissDialog();
									Intent intent = new Intent(RalbeVikBaseActivity.this, SuscriptionRenewActivity.class);
									startActivity(intent);
								}
							});							
							
						}
						
						@Override
						public void onCODAccountResponse(CODAccountResponse response) {
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									// Every response path first closes the progress dialog and
									// then picks one of two outcomes: the renew screen, or the
									// forced-logout alert.
									dismissDialog();
									// SERVICE SUCCESS TO LOGGING CHECK FOR EXPIRED SUSCRIPTION
									if (Boolean.TRUE.equals(response.getSuccess())) {
										
										// Comprobar si el usuario devuelto cumple con el logeado en la aplicación
										if (!response.getCodaObject().getUserId().equals(LoginUtils.getCurrentUserID())) {
											// A successful login that returns a different user id
											// than the one logged in here leads to the
											// forced-logout alert instead of the renew screen.
											showAlertExpiryAccount();
										} else {
											Intent intent = new Intent(RalbeVikBaseActivity.this, SuscriptionRenewActivity.class);
											startActivity(intent);
										}
									} else {
										// An error object of type user-deleted also forces logout.
										// Any other failure, including one with no error object,
										// opens the renew screen.
										if (response.getErrorObject() != null && response.getErrorObject().getErrorType().equals(CODAccountError.CODAccountErrorType.CODAccountErrorTypeUserDeleted)) {
											showAlertExpiryAccount();
										} else {
											// Not have error to control check for expired suscription
											Intent intent = new Intent(RalbeVikBaseActivity.this, SuscriptionRenewActivity.class);
											startActivity(intent);
										}
									}
								}
								
								// Non-cancelable alert. Accepting marks the current user as the
								// converting user, sets the clear-data flag in the cache, and then
								// calls performLogout.
								private void showAlertExpiryAccount() {
									new AlertDialog.Builder(RalbeVikBaseActivity.this)
									.setIcon(android.R.drawable.ic_dialog_alert)
									.setCancelable(false)
									.setMessage(I18nUtils.getTranslatedResource(R.string.TR_CUENTA_CADUCADA_SE_SALDRA_DE_LA_APLICACION))
							        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
							        	public void onClick(DialogInterface dialog, int whichButton) {
							        		LoginUtils.setConvertingUser(LoginUtils.getCurrentUser());
					            			RalbeVikApplicationCache.getInstance().setClearData(true);
					            			RalbeVikIntentHelper.performLogout(RalbeVikBaseActivity.this);
							            } 
							        }).show();
									
								}
							});							
						}
					});
				}				
			}
		}
	}

	/**
	 * Closes any tracked progress dialog and an open or opening drawer, then stops the
	 * notification receiver registered in onResume.
	 */
	@Override
	public void onPause() {
		System.gc();
		super.onPause();
        
        dismissDialog();
		if (m_bAllowMenuLateral) {
			int drawerState = m_mdMenuLateral.getDrawerState();
			if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
				m_mdMenuLateral.closeMenu(true);
			}
		}
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
	}
	
	/**
	 * Meant for subclasses with the side menu enabled, since m_mdMenuLateral is only created when
	 * m_bAllowMenuLateral is true.
	 */
	protected void toggleMenu() {
		m_mdMenuLateral.toggleMenu(true);
	}

	/**
	 * Inflates the layout with no parent, so its root's own layout params are dropped and replaced
	 * by fill-parent params. The padding is applied to the shared container, so it affects every
	 * child already added. The layout's root element must be the type named in the method, or the
	 * cast throws ClassCastException; the sibling methods below follow the same pattern for other
	 * root types.
	 */
	@SuppressWarnings("deprecation")
	protected void addRelativeLayoutAsContent(int idLayout, int padding) {
		
		RelativeLayout activityLayout = (RelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(idLayout, null);
		RelativeLayout.LayoutParams lp;
				
		// Fill parent relative layouts
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		m_rlContainer.setPadding(padding, padding, padding, padding); // Set padding to content layout
		m_rlContainer.addView(activityLayout, lp); // add content layout to base layout
	}
	
	@SuppressWarnings("deprecation")
	protected void addLinearLayoutAsContent(int idLayout, int padding) {
		LinearLayout activityLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(idLayout, null);
		LinearLayout.LayoutParams lp;
				
		// Fill parent relative layouts
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

		m_rlContainer.setPadding(padding, padding, padding, padding); // Set padding to content layout
		m_rlContainer.addView(activityLayout, lp); // add content layout to base layout
	}
	
	@SuppressWarnings("deprecation")
	protected void addScrollViewLayoutAsContent(int idLayout, int padding) {
		ScrollView activityLayout = (ScrollView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(idLayout, null);
		RelativeLayout.LayoutParams lp;
				
		// Fill parent relative layouts
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		m_rlContainer.setPadding(padding, padding, padding, padding); // Set padding to content layout
		m_rlContainer.addView(activityLayout, lp); // add content layout to base layout
	}
	
	@SuppressWarnings("deprecation")
	protected void addListViewLayoutAsContent(int idLayout, int padding) {
		ListView activityLayout = (ListView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(idLayout, null);
		RelativeLayout.LayoutParams lp;
				
		// Fill parent relative layouts
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		m_rlContainer.setPadding(padding, padding, padding, padding); // Set padding to content layout
		m_rlContainer.addView(activityLayout, lp); // add content layout to base layout
	}
	
	@SuppressWarnings("deprecation")
	protected void addExpandableListViewLayoutAsContent(int idLayout, int padding) {
		ExpandableListView activityLayout = (ExpandableListView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(idLayout, null);
		RelativeLayout.LayoutParams lp;
				
		// Fill parent relative layouts
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		m_rlContainer.setPadding(padding, padding, padding, padding); // Set padding to content layout
		m_rlContainer.addView(activityLayout, lp); // add content layout to base layout
	}
	
	@SuppressWarnings("deprecation")
	protected void addGridViewLayoutAsContent(int idLayout, int padding) {
		GridView activityLayout = (GridView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(idLayout, null);
		RelativeLayout.LayoutParams lp;
				
		// Fill parent relative layouts
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		m_rlContainer.setPadding(padding, padding, padding, padding); // Set padding to content layout
		m_rlContainer.addView(activityLayout, lp); // add content layout to base layout
	}
	
	@SuppressWarnings("deprecation")
	protected void addWebViewLayoutAsContent(int idLayout, int padding) {
		WebView activityLayout = (WebView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(idLayout, null);
		RelativeLayout.LayoutParams lp;
				
		// Fill parent relative layouts
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		m_rlContainer.setPadding(padding, padding, padding, padding); // Set padding to content layout
		m_rlContainer.addView(activityLayout, lp); // add content layout to base layout
	}
	
	/**
	 * GONE removes the whole header from the layout, so the content container can take its space.
	 */
	protected void hideFullHeader(boolean bHide) {
		m_rlHeader.setVisibility(bHide ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * The first four views use INVISIBLE, which keeps their space in the layout. The center-right
	 * button uses GONE, which frees its space.
	 */
	protected void hideHeaderComponents(boolean bHideLeft, boolean bHideRight, boolean bHideLogo, boolean bHideTitle, boolean bHideCenterRight) {
		m_ibtLeftHeaderButton.setVisibility(bHideLeft ? View.INVISIBLE : View.VISIBLE);
		m_ibtRightHeaderButton.setVisibility(bHideRight ? View.INVISIBLE : View.VISIBLE);
		m_ivHeaderLogo.setVisibility(bHideLogo ? View.INVISIBLE : View.VISIBLE);
		m_tvHeaderTitle.setVisibility(bHideTitle ? View.INVISIBLE : View.VISIBLE);
		m_ibtCenterRightHeaderButton.setVisibility(bHideCenterRight ? View.GONE : View.VISIBLE);
	}
	
	protected ImageView getHeaderBackgroundImage() {
		return m_ivHeaderBackground;
	}
	
	protected ImageButton getHeaderLeftButton() {
		return m_ibtLeftHeaderButton;
	}
	
	protected ImageButton getHeaderRightButton() {
		return m_ibtRightHeaderButton;
	}
	
	protected Button getHeaderRightTextButton() {
		return m_ibtRightHeaderTextButton;
	}
	
	protected ImageButton getHeaderCenterRightButton() {
		return m_ibtCenterRightHeaderButton;
	}
	
	/**
	 * Long titles are cut at the end with an ellipsis once they exceed nMaxNumLines.
	 */
	protected void setHeaderTitleGravity(int nGravity, int nMaxNumLines) {
		m_tvHeaderTitle.setGravity(nGravity);
		m_tvHeaderTitle.setMaxLines(nMaxNumLines);
		m_tvHeaderTitle.setEllipsize(TextUtils.TruncateAt.END);
	}
	
	/**
	 * Also makes the title visible again if hideHeaderComponents had hidden it.
	 */
	protected void setHeaderTitle(String sTitle) {
		m_tvHeaderTitle.setText(sTitle);
		m_tvHeaderTitle.setVisibility(View.VISIBLE);
	}
	
	protected void setActivityName(String sNombreActivity) {
		m_sNombreActivity = sNombreActivity;
	}
	
	/**
	 * Hook for subclasses that own a banner. activateBanner calls it right before starting the
	 * manager.
	 */
	protected void initBanner() {		
	}
	
	protected void removeBanner() {
		m_rlContainer.removeView(m_bannerWidget);
	}
	
	/**
	 * Does nothing until a subclass assigns m_bannerManager.
	 */
	protected void activateBanner() {
		if (m_bannerManager != null) {
			initBanner();
			m_bannerManager.startBannerManager(false);
		}
	}
	
	/**
	 * Stops the manager before removing the widget from the content container.
	 */
	protected void deactivateBanner() {
		if (m_bannerManager != null) {
			m_bannerManager.stopBannerManager(true);
			removeBanner();
		}
	}
	
	/**
	 * Both methods do nothing when the application has no SynchronizationManager yet.
	 */
	protected void registerAsSynchronizationListener() {
		if (RalbeVikApplication.getInstance().getSynchronizationManager() != null) {
			RalbeVikApplication.getInstance().getSynchronizationManager().addISynchronizationManagerListener(this);
		}
	}
	
	protected void unregisterAsSynchronizationListener() {
		if (RalbeVikApplication.getInstance().getSynchronizationManager() != null) {
			RalbeVikApplication.getInstance().getSynchronizationManager().removeISynchronizationManagerListener(this);
		}
	}
	
	protected void setSynchronizationPerformedListener(IOnSynchronizationPerformedListener listener) {
		m_syncPerformedListener = listener;
	}	
	
	protected IOnSynchronizationPerformedListener getSynchronizationPerformedListener() {
		return m_syncPerformedListener;
	}	
	
	protected void setUserUpdatePerformedListener(IOnUserUpdatePerformedListener listener) {
		m_userUpdateListener = listener;
	}	
	
	protected IOnUserUpdatePerformedListener getUserUpdatePerformedListener() {
		return m_userUpdateListener;
	}	

	/**
	 * pd is not cleared after dismissing, so repeated calls dismiss the same dialog again.
	 */
	private void dismissDialog () {
		if (pd != null) {
			pd.dismiss();
		}
	}
	
	/**
	 * Called by the sync callbacks that mean completion. During logout, m_bLogout is cleared
	 * before unregistering and calling performLogout, so a second completion callback does not log
	 * out again. The performed listener runs once per call, so several completion callbacks in one
	 * run notify it several times.
	 */
	protected void synchronizationFinished(boolean bExecuteListener) {
		System.out.println("RalbevikBaseActivity --> synchronizationFinished");
		dismissDialog();
		if (m_bLogout) {
			m_bLogout = false;
			unregisterAsSynchronizationListener();
			RalbeVikIntentHelper.performLogout(this);
		}
		if (bExecuteListener && m_syncPerformedListener != null) {
			m_syncPerformedListener.onSynchronizationPerformed();	
		}
	}
	
	/**
	 * Every error path unregisters this activity from the manager and reports an empty message to
	 * the listener.
	 */
	protected void synchronizationFinishedWithError(boolean bExecuteListener) {
		System.out.println("RalbevikBaseActivity --> synchronizationFinishedWithError");
		dismissDialog();
		
		unregisterAsSynchronizationListener();
		if (bExecuteListener && m_syncPerformedListener != null) {
			m_syncPerformedListener.onSynchronizationPerformedWithErrors("");
		}
	}
	
	/**
	 * Picks the progress text by state, checked in this order. Logout shows the saving text. A
	 * session renewal shows the exit text. A non-null, non-zero last-sync timestamp shows the
	 * updating text. Anything else counts as the first update. Any exception while starting is
	 * reported to the sync listener as an updating error.
	 */
	protected void launchManualSynchronization() {
		dismissDialog();
		try {
			// Try to start the update manually
			if (m_bLogout) {
				pd = ProgressDialog.show(m_Context, I18nUtils.getTranslatedResource(R.string.TR_GUARDANDO), I18nUtils.getTranslatedResource(R.string.TR_GUARDANDO_INFORMACION_USUARIO));
			} else if (m_bRenewingSession) {
				pd = ProgressDialog.show(m_Context, I18nUtils.getTranslatedResource(R.string.TR_SALIENDO_APP), I18nUtils.getTranslatedResource(R.string.TR_CERRANDO_PROCESOS_ACTIVOS));
			} else if (RalbeVikApplication.getInstance().getAppDatabase().getLastSync() != null && RalbeVikApplication.getInstance().getAppDatabase().getLastSync().longValue() != 0l) {
				pd = ProgressDialog.show(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZANDO), I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZANDO_APLICACION));
			} else {
				showProgressDialogFirstUpdate();
			}	
			// Every branch above must leave pd set. A subclass overriding
			// showProgressDialogFirstUpdate has to assign pd too.
			pd.setCancelable(false);
			// Results come back asynchronously through the ISynchronizationManagerListener methods
			// below. They reach this activity only if it is registered, as
			// synchronizeToSaveUserInfo does.
			RalbeVikApplication.getInstance().getSynchronizationManager().startUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			if (m_syncPerformedListener != null) {
				m_syncPerformedListener.onSynchronizationPerformedWithErrors(I18nUtils.getTranslatedResource(R.string.TR_ERROR_WHILE_UPDATING));		
			}
		}
	}
	
	protected void showProgressDialogFirstUpdate() {
		pd = ProgressDialog.show(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZANDO), I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZANDO_APLICACION_PRIMERA_VEZ));
	}

	/**
	 * No local changes is treated like up-to-date data: the application records a success without
	 * new data, and the flow finishes normally.
	 */
	@Override
	public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager arg0) {		
		LogUtils.d("uptodate");
		RalbeVikApplication.getInstance().manageDataSyncSuccess(false);
		synchronizationFinished(true);
	}

	@Override
	public void dataIsUpToDate(SynchronizationManager manager) {		
		LogUtils.d("uptodate");
		RalbeVikApplication.getInstance().manageDataSyncSuccess(false);
		synchronizationFinished(true);
	}
	
	@Override
	public void didStartSynchronization(SynchronizationManager manager) {
		LogUtils.d("startsync");	
	}
	
	@Override
	public void didFileSyncDownloadFinished(SynchronizationManager manager) {
		LogUtils.d("filesyncdownload");	
	}
	
	/**
	 * The end of a file upload counts as a finished sync, just like didFinishSinchronization.
	 */
	@Override
	public void didFileSyncUploadFinished(SynchronizationManager manager) {
		LogUtils.d("filesyncupload");	
		synchronizationFinished(true);		
	}
	
	@Override
	public void didFinishSinchronization(SynchronizationManager manager) {
		LogUtils.d("finishsincronization");	
		synchronizationFinished(true);
	}
	
	@Override
	public void failRetrieveSyncTimestamp(SynchronizationManager manager, String message) {
		LogUtils.d("failretrievesync");	
		synchronizationFinishedWithError(true);
	}
	
	/**
	 * Records that new data arrived but does not finish the flow. Completion still comes from one
	 * of the finishing callbacks.
	 */
	@Override
	public void dataSynSuccess(SynchronizationManager manager, int numChangesSent, int numChangesReceived) {
		LogUtils.d("dataSyncSuccess --> ChangesReceived: " + numChangesReceived);
		RalbeVikApplication.getInstance().manageDataSyncSuccess(true);
	}
	
	/**
	 * Data errors, conflicts, a failed timestamp fetch and file-sync errors all take the same
	 * error path.
	 */
	@Override
	public void dataSyncError(SynchronizationManager manager, String message) {
		LogUtils.d("dataSyncError");	
		synchronizationFinishedWithError(true);
	}

	@Override
	public void dataSyncFinishedWithConflicts(SynchronizationManager manager, ArrayList<SyncConflict> conflicts) {
		LogUtils.d("dataSyncConflicts");
		synchronizationFinishedWithError(true);
	}	
	
	@Override
	public void fileSyncStarted(SynchronizationManager manager, int numDownloads, int numUploads) {
		LogUtils.d("filesyncstarted");
	}
	
	@Override
	public void fileSyncDownloadStarted(SynchronizationManager manager, int numDownloads) {
		LogUtils.d("filesyncdownload");
	}
	
	@Override
	public void fileSyncUploadStarted(SynchronizationManager manager, int numUploads) {
		LogUtils.d("filesyncupload");
	}
	
	@Override
	public void fileSyncDownloadFinishedWithErrors(SynchronizationManager manager, int numDownloadErrors) {
		LogUtils.d("filesyncdownloadfinished");	
		synchronizationFinishedWithError(true);
	}		

	@Override
	public void fileSyncUploadFinishedWithErrors(SynchronizationManager manager, int numUploadErrors) {
		LogUtils.d("filesyncuploadfinished");	
		synchronizationFinishedWithError(true);
	}		

	@Override
	public void fileSyncFinishedWithError(SynchronizationManager manager, String errorMessage) {
		LogUtils.d("filesyncfinished");	
		synchronizationFinishedWithError(true);
	}

	@Override
	public void onBannerClickToGoogleAnalytics(IBanner banner) {
		if (!StringUtils.isEmpty(banner.getEnlaceUrl())) {
		} 
	}

	/**
	 * Always stops and removes the banner. When the close behaviour is DISMISS_BANNERS_FOREVER, it
	 * also turns off showing banners in the manager's configuration.
	 */
	@Override
	public void onBannerClickToClose(IBanner banner) {
		deactivateBanner();
		
		if (m_bannerManager.getBannerConfiguration().getBannerCloseBehaviour() != null) {
			if (m_bannerManager.getBannerConfiguration().getBannerCloseBehaviour().equals(BannerCloseBehaviour.DISMISS_BANNERS_FOREVER)) {
				m_bannerManager.getBannerConfiguration().setAllowShowingBanners(false);
			}
		}
	}
	
	/**
	 * Returns true for every trackball event, so none reaches the views.
	 */
	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		return true;
	}

	/**
	 * An open or opening drawer is closed first, and that Back press is consumed. Otherwise the
	 * normal Back behaviour runs, followed by the exit transition when both exit animations are
	 * set.
	 */
	@Override
	public void onBackPressed() {
		if (m_bAllowMenuLateral) {
			  final int drawerState = m_mdMenuLateral.getDrawerState();
			  if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
			      m_mdMenuLateral.closeMenu();
			      return;
			  }
		}
		super.onBackPressed();
		if (m_iAnimationWhenExitingMe != -1 && m_iAnimationWhenExitingPrevious != -1) {
			overridePendingTransition(m_iAnimationWhenExitingMe, m_iAnimationWhenExitingPrevious);
		}
	}

    /**
     * Only reads the drawer state when the side menu is enabled, matching what onSaveInstanceState
     * writes.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	if (m_bAllowMenuLateral) {
    		m_mdMenuLateral.restoreState(savedInstanceState.getParcelable(STATE_MENUDRAWER));
    	}
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    if (m_bAllowMenuLateral) {
	    	outState.putParcelable(STATE_MENUDRAWER, m_mdMenuLateral.saveState());
	    }
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shared click handler. It marks the clicked view as the drawer's active view and closes the
	 * drawer.
	 */
	@Override
	public void onClick(View v) {	
		if (m_bAllowMenuLateral) {
			m_mdMenuLateral.setActiveView(v);
			m_mdMenuLateral.closeMenu();
		}
	}
	
	/**
	 * Maps a menu option key, compared case-insensitively, to an action. Screen options start
	 * their activity with CLEAR_TOP. OPTION_RECOMENDAR and OPTION_SALIR only run their own action.
	 * An unknown key does nothing.
	 */
	private void launchMenuActivity(String sOption) {
		Intent i = null;
		boolean bWithChooser = false;
		
		if (sOption.equalsIgnoreCase("OPTION_LEYES")) {
			i = new Intent(this, LeyesMainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		} else if (sOption.equalsIgnoreCase("OPTION_MIS_LEYES")) {
			// Opens the tabs screen with Long.MIN_VALUE as LAW_ID.
			i = new Intent(this, MenuTabsActivity.class);
			i.putExtra("LAW_ID", Long.MIN_VALUE);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		} else if (sOption.equalsIgnoreCase("OPTION_ASUNTOS")) {
			i = new Intent(this, AsuntosMainListActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	
		} else if (sOption.equalsIgnoreCase("OPTION_CONFIGURACION")) {
			i = new Intent(this, ConfiguracionMainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	
		} else if (sOption.equalsIgnoreCase("OPTION_RECOMENDAR")) {
			ShareUtils.shareApp(this);
		} else if (sOption.equalsIgnoreCase("OPTION_SUSCRIPCION")) {
			i = new Intent(this, SuscriptionMainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		
		
		} else if (sOption.equalsIgnoreCase("OPTION_AYUDA")) {
			// Help is only opened with a network connection; offline, a network error is shown
			// instead.
			if (NetworkUtils.isNetworkAvailable(this)) {
				i = new Intent(this, AyudaActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		
			} else {
				AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));		
			}
		} else if (sOption.equalsIgnoreCase("OPTION_SALIR")) {
			// Anonymous users log out at once. Others must confirm, and confirming saves the user
			// info first through synchronizeToSaveUserInfo.
			if (LoginUtils.isCurrentUserAnonymous()) {
				RalbeVikIntentHelper.performLogout(this);
			} else {
				new AlertDialog.Builder(m_Context)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(I18nUtils.getTranslatedResource(R.string.TR_LOGOUT_MESSAGE))
		        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_SALIR), new DialogInterface.OnClickListener() {
		        	public void onClick(DialogInterface dialog, int whichButton) {
		            	synchronizeToSaveUserInfo();
		            } 
		        }).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null).show();
			}

		} else if (sOption.equalsIgnoreCase("OPTION_APADRINAMIENTO")) {
			i = new Intent(this, ApadrinamientoActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		
		} 
		
		if (i != null) {
			if (bWithChooser) {
				startActivity(Intent.createChooser(i, I18nUtils.getTranslatedResource(R.string.TR_DEFAULT_SHARE_CHOOSER_TEXT)));			
			} else {
				startActivity(i);
			}
		}
	}
	
	/**
	 * Starts the logout path. Periodic updates stop and the activity registers for sync results
	 * before m_bLogout is set. With a network connection, a user update runs, and its success
	 * triggers the manual sync. Without one, closing the dialog calls synchronizationFinished
	 * directly, which logs out without saving.
	 */
	protected void synchronizeToSaveUserInfo() {
		RalbeVikApplication.getCurrent().getSynchronizationManager().stopPeriodicUpdates();
		registerAsSynchronizationListener();
		m_bLogout = true;
		
		if (NetworkUtils.isNetworkAvailable(this)) {			
			launchManualUserUpdate(false, true);
		} else {
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK_FINISH))
			.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {					
					// Finalizamos el flujo								
					synchronizationFinished(true);
				}
			}).setCancelable(false).show();
			
		}
	}
	
	/**
	 * Looks at the top task only. Returns true when its top activity belongs to another package.
	 */
	private boolean isApplicationBroughtToBackground() {
	    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
	    if (!tasks.isEmpty()) {
	        ComponentName topActivity = tasks.get(0).topActivity;
	        if (!topActivity.getPackageName().equals(getPackageName())) {
	            return true;
	        }
	    }
	    return false;
	}

	@Override
	public boolean onBannerCustomClickAction(IBanner banner) {
		return false;
	}
	
	/**
	 * Sends the current user to the account service as an update, serialized with the last
	 * password, and handles the answer in onCODAccountResponse. bGooOnWithSync chooses whether a
	 * success goes on to a manual sync. bThereWasError only controls whether a missing user or
	 * network is reported with an error dialog; otherwise the call silently does nothing.
	 */
	public void launchManualUserUpdate(boolean bThereWasError, boolean bGooOnWithSync) {
		if (NetworkUtils.isNetworkAvailable(this)) {		
			
			// Obtain current User
			User currentUser = LoginUtils.getCurrentUser();
			
			if (currentUser != null) {
				CODAccountService codaService = new CODAccountService(currentUser);
				codaService.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());	
				codaService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_UPDATE_USER);
				codaService.setServiceCODASerializer(new CODAccountSerializer(null, "", LoginUtils.getLastPassword(),""));
				codaService.getCODAccountAsync(new CODAccountRequest(), this);
				m_bGoOnWithSync = bGooOnWithSync;
			} else {
				if (bThereWasError) {
					AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_WHILE_UPDATING));
				} else {
					// NO HACER NADA POR EL MOMENTO
				}
			}							
		} else {
			if (bThereWasError) {
				AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
			} else {
				// NO HACER NADA POR EL MOMENTO
			}
		}	
	}

	/**
	 * Failure of a user update started by launchManualUserUpdate. It only shows an error dialog on
	 * the UI thread.
	 */
	@Override
	public void onError(ServiceResponseError error) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				AlertManager.showErrorDialog(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_WHILE_UPDATING));
			}
		});
	}

	/**
	 * Handles user-update answers. A success of type SERVICE_UPDATE_USER either continues into the
	 * manual sync (logout path) or goes to m_userUpdateListener. Successes of other types are
	 * ignored. A null or failed response shows an error dialog.
	 */
	@Override
	public void onCODAccountResponse(CODAccountResponse response) {
		if (response != null) {
			if (Boolean.valueOf(response.getSuccess())) {
				if (response.getType().equals(CODAccountService.CODAccountServiceType.SERVICE_UPDATE_USER)) {
					// The flag is cleared before the sync is posted, so later user updates are
					// passed to the listener instead of starting another sync.
					if (m_bGoOnWithSync) {
						// Si el bool es true todo lo que se va a hacer es la sincronización de las bbdd --> Actualización de usuario forzada
						m_bGoOnWithSync = false;
						LogUtils.d("Update User OK, go on with update BBDD");
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								launchManualSynchronization();
							}
						});						
					} else {
						// Si no, el caso sería simplemente una actualización de usuario
						if (m_userUpdateListener != null) {
							// Unlike the error paths, the listener is called directly, without
							// going through handler.
							m_userUpdateListener.onUserUpdatePerformed(response);						
						}
					}					
				} 
			} else {
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						AlertManager.showErrorDialog(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_WHILE_UPDATING));
					}
				});
			}
		} else {
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					AlertManager.showErrorDialog(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_WHILE_UPDATING));
				}
			});
		}		
	}

	/**
	 * Must be called before onResume to affect the next expiry check.
	 */
	public void setCheckExpirySuscriptions(boolean m_bCheckExpirySuscriptions) {
		this.m_bCheckExpirySuscriptions = m_bCheckExpirySuscriptions;
	}
	
	/**
	 * Must be called before onResume to affect the next status check.
	 */
	public void setCheckStatusIsOk(boolean m_bCheckAppStatusIsOk) {
		this.m_bCheckAppStatusIsOk = m_bCheckAppStatusIsOk;
	}
	
	
}//end class
