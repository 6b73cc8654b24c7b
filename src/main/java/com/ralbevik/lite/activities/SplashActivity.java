/*
 * Splash screen that starts application services when they are not yet configured, then decides
 * how to enter the app. It can launch the menu for an existing user, log in a user being converted
 * from anonymous to an account, or register a new anonymous user and synchronise data before
 * launching. Account-service replies arrive in onCODAccountResponse. Synchronisation and
 * initial-load callbacks end either in doLaunchMenu or in an error dialog that finishes the
 * application. m_handler returns work to the main thread. m_pd holds the current progress dialog.
 * The flags set during the create step and cleared in onPause decide whether a later resume should
 * simply finish the activity.
 */
package com.ralbevik.lite.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.zenmeren.codroidaccount.CODAccountError;
import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.codroidaccount.webservices.CODAccountResponseListener;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.IOnSynchronizationPerformedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.initialload.IInitialLoadManager;
import com.ralbevik.lite.initialload.InitialLoadManager;
import com.ralbevik.lite.leyes.LegalNoteActivity;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.ConvertingUserInfo;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;

/**
 * Splash screen que se muestra al iniciar la aplicación de ralbevik
 */
public class SplashActivity extends RalbeVikBaseActivity implements IApplicationUpdaterListener, CODAccountResponseListener, IOnSynchronizationPerformedListener, IInitialLoadManager {
	
	/**
	 * A la espera del applicationServices
	 */
	private ProgressDialog m_pd;
	
	/**
	 * Timepo para esperar en la pantalla de splash
	 */
	private final int SPLASH_DISPLAY_LENGHT = 1000;
	
	/**
	 * Handler para programar el trabajo en segundo plano
	 */
	private Handler m_handler = new Handler();
	
	/**
	 * Booleano que indica si estoy realizando un logout
	 */
	private boolean m_bPerformingLogout;
	
	/**
	 * Tiempo de inicio de la Activity
	 */
	private long initTime;
	
	/**
	 * Indica si se ha pasado por doOnCreateSplashActivity desde la última pausa
	 */
	private boolean m_bWasInOnCreateThisTime = false;
	
	/**
	 * Indica si se está convirtiendo un usuario anónimo en usuario con cuenta
	 */
	private boolean m_convertingUser = false;
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The create step only runs here when services were configured earlier; otherwise onResume
		// runs it once the background initialisation ends.
		super.onCreate(savedInstanceState);
		
		addRelativeLayoutAsContent(R.layout.splashscreen, 0);
		
		// Keeps the screen on while startup work and network requests run.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		hideFullHeader(true);
		
		if (RalbeVikApplication.getCurrent().applicationServicesConfiguredBefore())
			doOnCreateSplashActivity();
	}

	/**
	 * Método que se ejecuta cuando se muestra la activity
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		// Application services are initialised off the main thread. The create and resume steps
		// are then posted back to the handler, in that order, so the resume step sees the flags
		// the create step sets.
		if (RalbeVikApplication.getCurrent().applicationServicesConfiguredBefore()) {
			doOnResumeSplashActivity();
		} else {
			m_pd = ProgressDialog.show(this, "", I18nUtils.getTranslatedResource(R.string.TR_INICIANDO_APP), false, false);
			Thread tLazyLoad = new Thread() {
				@Override
				public void run() {
					RalbeVikApplication.getInstance().initApplicationServices();
					
					m_handler.post(
							new Runnable() {
								public void run() {
									doOnCreateSplashActivity();
									doOnResumeSplashActivity();
								}
							});
				}
			};

			tLazyLoad.start();
		}
	}
	
	/**
	 * Shows a finishing error if the database could not be opened; otherwise it registers for
	 * synchronisation callbacks.
	 */
	private void doOnResumeSplashActivity() {
		
		if (RalbeVikApplication.getInstance().isErrorLaunchingAppBecauseOfDatabase()) {
			AlertManager.showErrorDialogWithApplicationToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_ABRIR_BASE_DE_DATOS));
		} else {
			registerAsSynchronizationListener();
			
			// A resume that did not pass through the create step since the last pause, outside a
			// logout and not opened from a notification, closes the splash. An example is
			// returning to it from a later screen.
			if (!m_bWasInOnCreateThisTime && !m_bPerformingLogout && !getIntent().hasExtra("EXTRA_NOTIFICATION_TYPE")) {
				LogUtils.d("doOnResumeSplashActivity finishing");
				finish();
			}
		}
		
	}
	
	private void doOnCreateSplashActivity() {
		if (!RalbeVikApplication.getInstance().isErrorLaunchingAppBecauseOfDatabase()) {
			// Marks that the create step ran, so doOnResumeSplashActivity does not finish the
			// activity straight away.
			m_bWasInOnCreateThisTime = true;
			
			setSynchronizationPerformedListener(this);
			
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// Logout flag from the launching intent; it defaults to false when the extra is
				// absent.
				m_bPerformingLogout = extras.getBoolean("PERFORMING_LOGOUT", false);
			}
			
			// Start reference used by doLaunchMenu to keep the splash visible for at least
			// SPLASH_DISPLAY_LENGHT ms.
			initTime = System.currentTimeMillis();

			if (RalbeVikApplication.getInstance().isApplicationWithoutData()) {
				LoginUtils.logout();
			}
			
			// A database created with errors is deleted after logging out, and the app closes with
			// an error dialog.
			if (RalbeVikApplication.getInstance().isDatabaseCreatedWithErrors()) {
				LoginUtils.logout();
				RalbeVikApplication.getInstance().deleteDatabase();
				AlertManager.showErrorDialogWithApplicationToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_INICIANDO_APP));
			} else {
				
				//Comprobar si estamos convirtiendo un usuario Anonimo (Usuario con cuenta)
				ConvertingUserInfo convertingUser = LoginUtils.getConvertingUserInfo();
				// A pending conversion with an email sends a login request and returns, so the
				// result is handled in onCODAccountResponse. Without network an error dialog is
				// shown, but execution still falls through to the current-user check below.
				if(convertingUser != null){
					//Validar email
					if(convertingUser.getEmail() != null){
						//Comprobar conexion a internet.
						if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
							// Usuario con cuenta
							User user = new User();
							user.setEmail(convertingUser.getEmail());
							user.setPassword(convertingUser.getPassword());
							user.setLanguageId(LoginUtils.getCurrentLanguageId());
							user.setAutologin(true);
							
							CODAccountService service= new CODAccountService(user);
							service.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());
							service.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_LOGIN);
							service.setServiceCODASerializer(new CODAccountSerializer());
							service.getCODAccountAsync(new CODAccountRequest(), this);
							return;
						}else{
							AlertManager.showErrorDialogWithApplicationToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_SE_NECESITA_CONEXION_A_INTERNET_PARA_INICIAR_LA_APLICACION));
						}
					}else{
						//Usuario anonimo
						// registered below, once, as on any start without a current user
					}
				}
				
				// A logged-in user goes to the menu unless a logout is in progress without
				// network, in which case the splash just finishes. doLaunchMenu only posts to
				// m_handler, so the activity start still happens on the main thread.
				if (LoginUtils.getCurrentUser() != null) {
					if (!m_bPerformingLogout || NetworkUtils.isNetworkAvailable(this)) {
						new Thread(){
							@Override
							public void run() {
								doLaunchMenu();
							}
						}.start();
					} else {
						LogUtils.d("doOnCreateSplashActivity finishing");
						finish();
					}
				} else {
					// With no current user, a progress dialog covers the registration request; its
					// text depends on whether this is a logout.
					if(m_bPerformingLogout){
						m_pd = ProgressDialog.show(SplashActivity.this, "", I18nUtils.getTranslatedResource(R.string.TR_SALIENDO_APP), false, false);
					}else{
						m_pd = new ProgressDialog(this);
						m_pd.setMessage(I18nUtils.getTranslatedResource(R.string.TR_INICIANDO_APP));
						m_pd.setCancelable(false);
						m_pd.show();
					}
					doRegisterNewDummyUser();
				}
			}
		}
	}
	
	/**
	 * Método que se ejecuta al pausar la activity
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		dismissDialog();

		unregisterAsSynchronizationListener();
		
		// Resets the per-visit flags so the next resume is judged afresh, as described for
		// doOnResumeSplashActivity.
		m_bWasInOnCreateThisTime = false;
		m_bPerformingLogout = false;
		m_bRenewingSession = false;
		
	}
	
	/**
	 * Método para registrar un usuario anonimo cuando no se encuentra uno registrado
	 */
	private void doRegisterNewDummyUser() {
		// No request is sent when the current user is already anonymous. Without network the
		// dialog is dismissed and the app closes with an error.
		if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
			if (!LoginUtils.isCurrentUserAnonymous()){
				User user = LoginUtils.createAnonymousUser();
				
				CODAccountService service= new CODAccountService(user);
				service.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());
				service.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_USER_REGISTER);
				service.setServiceCODASerializer(new CODAccountSerializer());
				service.getCODAccountAsync(new CODAccountRequest(), SplashActivity.this);
			}
		}else {
			dismissDialog();
			AlertManager.showErrorDialogWithApplicationToFinish(SplashActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SE_NECESITA_CONEXION_A_INTERNET_PARA_INICIAR_LA_APLICACION));
		}
	}

	/**
	 * Método encargado de lanzar la aplicación
	 */
	public void doLaunchMenu() {
		// Pads the wait up to SPLASH_DISPLAY_LENGHT. For example, if the create step ran 300 ms
		// ago the delay is 700 ms; after 1500 ms it is 0.
		long actualTime = System.currentTimeMillis();
		long applicationStartTime = actualTime - initTime;
		long delayMillis = 0;
		if (applicationStartTime < SPLASH_DISPLAY_LENGHT)
			delayMillis = SPLASH_DISPLAY_LENGHT - applicationStartTime;
		
		m_handler.postDelayed(new Runnable() {
			public void run() {
				// The legal notice comes first, with NO_HISTORY so it leaves no back-stack entry.
				// Otherwise the start intent is used.
				if (!RalbeVikApplicationCache.getInstance().isLegalAdviceAlreadyShown()){
					Intent iLegal = new Intent(SplashActivity.this, LegalNoteActivity.class);
					iLegal.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					startActivity(iLegal);
				}else{
    				/* MENÚ NORMAL DE LA APLICACION */
					Intent mainIntent = RalbeVikApplication.getInstance().getIntentStartApp();
					if (SplashActivity.this.getIntent().getExtras() != null) {
						SplashActivity.this.getIntent().getStringExtra("EXTRA_NOTIFICATION_MESSAGE");
						// Copies all extras from the splash intent, such as notification data,
						// onto the main start intent.
						mainIntent.putExtras(getIntent().getExtras());
					}
					startActivity(mainIntent);
				}
			}
		}, delayMillis);
	}
	
	/**
	 * Elimina el dialogo de espera si lo hubiese
	 */
	private void dismissDialog() {
		if (m_pd != null) 
			m_pd.dismiss();
	}
	
	/**
	 * Elimina el dialogo de espera y lanza el menú de la aplicación
	 */
	private void dismissDialogAndLaunchMenu() {
		dismissDialog();
		doLaunchMenu();
	}
	
	@Override
	public void infoUpdated() {
		dismissDialogAndLaunchMenu();
	}

	@Override
	public void infoUpdatedWithErrors(String errors) {
		errorUpdatingInfo();
	}

	@Override
	public void errorUpdatingInfo() {
		// Can be reached from synchronisation callbacks, so the error dialog is posted to the main
		// thread through m_handler.
		Log.d("RalbeVik", "Error updating");
		if (m_pd != null) {
			m_pd.dismiss();
		}
		
		m_handler.post(new Runnable() {
			public void run() {
				AlertManager.showErrorDialogWithApplicationToFinish(SplashActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_WHILE_UPDATING));
			}
		});
		
	}
	
	@Override
	public void onError(ServiceResponseError responseError) {
		// Account-service failures always end in the generic startup error dialog, posted to the
		// main thread.
		m_handler.post(new Runnable() {
			public void run() {
				AlertManager.showErrorDialogWithApplicationToFinish(SplashActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_INICIANDO_APP));
			}
		});
	}
	
	@Override
	public void onCODAccountResponse(final CODAccountResponse codaResponse) {
		// A successful registration logs in the new anonymous user and copies the logout flag into
		// m_bRenewingSession. It then starts an initial load on a new thread or a manual
		// synchronisation.
		if (codaResponse != null){
			if (codaResponse.getSuccess()){
				if (codaResponse.getType().equals(CODAccountService.CODAccountServiceType.SERVICE_USER_REGISTER)){
					System.out.println("Dummy user registered " +((User)codaResponse.getCodaObject()).getUserId());
					LoginUtils.loginWithUser((User)codaResponse.getCodaObject(), null);
					
					m_bRenewingSession = m_bPerformingLogout;
					
					//Lanzar sincronización manual
					m_handler.post(new Runnable() {
						public void run() {
							boolean useInitialLoad = RalbeVikApplication.getInstance().useInitialLoad();
							
							if (useInitialLoad){
								showProgressDialogFirstUpdate();
								Thread t = new Thread() {
									@Override
									public void run() {
										InitialLoadManager initialLoadManager = new InitialLoadManager();
										initialLoadManager.setInitialLoadManager(SplashActivity.this);
										initialLoadManager.performFirstSync();
									}
								};
								t.start();
							}else{
								launchManualSynchronization();
							}
						}
					});
				}else if(codaResponse.getType().equals(CODAccountService.CODAccountServiceType.SERVICE_LOGIN)){
					System.out.println("Converted user registered " +((User)codaResponse.getCodaObject()).getUserId());
					LoginUtils.loginWithUser((User)codaResponse.getCodaObject(), null);					
					m_convertingUser = true;
					
					//Lanzar sincronización manual
					m_handler.post(new Runnable() {
						public void run() {
							boolean useInitialLoad = RalbeVikApplication.getInstance().useInitialLoad();
							
							if (useInitialLoad){
								showProgressDialogFirstUpdate();
								Thread t = new Thread() {
									@Override
									public void run() {
										InitialLoadManager initialLoadManager = new InitialLoadManager();
										initialLoadManager.setInitialLoadManager(SplashActivity.this);
										initialLoadManager.performFirstSync();
									}
								};
								t.start();
							}else{
								launchManualSynchronization();
							}
						}
					});
					
				}
			}else{
				// Failed replies are mapped from error type to a message. No dialog appears when
				// the response has no error object.
				m_handler.post(new Runnable() {
					public void run() {
						CODAccountError codae = codaResponse.getErrorObject();
						if(codae!=null){
							AlertManager.showErrorDialogWithApplicationToFinish(SplashActivity.this, RalbeVikStaticResources.getInstance().getCODAccountErrors().get(codae.getErrorType()));
						}
					}
				});
					
			}
		}else{
			// A null response shows the generic startup error directly, without posting to the
			// handler.
			AlertManager.showErrorDialogWithApplicationToFinish(SplashActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_INICIANDO_APP));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralbevik.lite.IOnSynchronizationPerformedListener#onSynchronizationPerformed()
	 */
	@Override
	public void onSynchronizationPerformed() {
		Log.d("Ralbevik",    "SplashActivity: Sincronización correcta");
		// Conversion cleanup happens only after the synchronisation succeeds, so a failed sync
		// leaves the conversion data stored.
		if (m_convertingUser){
			RalbeVikApplicationCache.getInstance().setAutologinConvertingUser(true);
			LoginUtils.setConvertingUser(null);
		}
		infoUpdated();
	}

	/* (non-Javadoc)
	 * @see com.ralbevik.lite.IOnSynchronizationPerformedListener#onSynchronizationPerformedWithErrors(java.lang.String)
	 */
	@Override
	public void onSynchronizationPerformedWithErrors(String text) {
		Log.d("Ralbevik","SplashActivity: Sincronización con errores" );
		errorUpdatingInfo();
	}

	@Override
	public void initialLoadManagerSyncStarted() {
		// No debe hacer nada en este caso
	}

	@Override
	public void initialLoadManagerSyncFinishedWithError(String message) {
		// Initial-load results are forwarded to the inherited synchronisation handlers, with the
		// argument true.
		synchronizationFinishedWithError(true);
	}

	@Override
	public void initialLoadManagerSyncFinished() {
		// Records the data sync as successful before reporting that synchronisation finished.
		RalbeVikApplication.getInstance().manageDataSyncSuccess(true);
		
		synchronizationFinished(true);
	}
	
}
