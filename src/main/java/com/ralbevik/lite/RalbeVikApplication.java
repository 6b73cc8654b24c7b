/*
 * Application subclass that reads the web-service URLs from manifest meta-data, starts analytics,
 * and sets up the data layer. It opens the local database on external storage, possibly encrypted,
 * with its synchronization manager, image loader, billing and push, either during onCreate once
 * that setup has run in an earlier launch or when initApplicationServices is called. Persistent
 * flags in RalbeVikApplicationCache (database created, initial data loaded, use initial load,
 * services configured) carry over between launches and steer initDatabase and resetDatabase.
 * Synchronization-manager callbacks end in either correctInitialDataLoaded or
 * failedToLoadInitialData, which exits. It also routes a selected law version to the viewer,
 * download, subscription or purchase screen, fetching the law's module by partial sync when
 * needed. Push messages become a local broadcast in the foreground or a system notification
 * otherwise.
 */
package com.ralbevik.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;

import com.zenmeren.analytics.AnalyticsManager;
import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.IApplicationContextListener;
import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.i18n.Language;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.ImageLoaderFileNameGenerator;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.crypt.BaseCryptDatabase;
import com.zenmeren.mdf.sync.DatabaseSyncManager;
import com.zenmeren.mdf.sync.IDatabasePartialSyncManagerListener;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncChangesRequest;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationNotification;
import com.zenmeren.push.APushConfigurator;
import com.zenmeren.push.PushMessage;
import com.zenmeren.push.PushService;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.activities.adapters.MenuLateralAdapter;
import com.ralbevik.lite.initialload.InitialLoadManager;
import com.ralbevik.lite.leyes.IViewLawsListener;
import com.ralbevik.lite.leyes.LeyesAddMisLeyesActivity;
import com.ralbevik.lite.leyes.LeyesCompraActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.model.AppInfoTable;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.UserLawPurchaseTable;
import com.ralbevik.lite.model.UserLawVersionTable;
import com.ralbevik.lite.model.UserTable;
import com.ralbevik.lite.notificaciones.PushNotificationManager;
import com.ralbevik.lite.payment.PaymentManager;
import com.ralbevik.lite.suscripciones.SuscriptionLeyesAvanzado;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;
import com.testflightapp.lib.TestFlight;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Reached from anywhere through getInstance or getCurrent, both of which cast the instance stored
 * by BaseApplication. Its synchronization-listener callbacks all end in correctInitialDataLoaded
 * or failedToLoadInitialData, and both detach it from the manager, so it reacts to one outcome per
 * attachment.
 */
public class RalbeVikApplication extends BaseApplication implements
		IApplicationContextListener, ISynchronizationManagerListener {

	/**
	 * setCurrentActivity shifts the old value into m_lastActivity, so the last activity is always
	 * one call behind the current one.
	 */
	private Activity m_currentActivity;
	private Activity m_lastActivity;
	/**
	 * Refreshed from getLanguage on every getCurrentLanguage call rather than kept in step with
	 * setLanguage.
	 */
	private Language m_currentLanguage;

	/**
	 * Each path here is joined to Environment.getExternalStorageDirectory by the File getters
	 * below, so the database lives on external storage, not in the app's private directory.
	 */
	public static final String APP_DATABASE_FILE_PATH = "/ralbevik/ralbevik.dat";
	public static final String APP_INITIAL_LOAD_DATABASE_FILE_PATH = "/ralbevik/ralbevik-initial.dat";
	/**
	 * Relative to the APK assets, so, unlike the storage paths, these carry no leading slash.
	 */
	public static final String APP_INITIAL_LOAD_DATABASE_ASSET_PATH = "db/ralbevik-initial.dat";
	public static final String APP_INITIAL_LOAD_LAST_SYNC_FILE_PATH = "/ralbevik/ralbevik-last-sync.dat";
	public static final String APP_INITIAL_LOAD_LAST_SYNC_ASSET_PATH = "db/ralbevik-last-sync.dat";

	/**
	 * Built in initDatabase and null until initApplicationServices has run; getAppDatabase,
	 * resetDatabase and isApplicationWithoutData all depend on it.
	 */
	private BaseDatabase database;

	/**
	 * Read from the BASE_WEBSERVICES_URL meta-data entry; it feeds both the SynchronizationManager
	 * and the billing payment-info URL.
	 */
	private String baseMDFServerUrl;

	private String promotionalCodeServiceUrl;
	private String recoverPasswordServiceUrl;
	private String sendReferalServiceUrl;
	private String feedbackServiceServiceUrl;
	private String checkServiceServiceUrl;
	/**
	 * Format patterns rather than finished URLs: getSearchLawsUrl and getVersionsLawsUrl fill them
	 * with String.format.
	 */
	private String searchLawsServiceUrl;
	private String versionLawsServiceUrl;

	private MenuLateralAdapter m_MenuLateralAdapter;

	/**
	 * A no-argument Handler binds to the looper of the constructing thread, which is the main
	 * thread for an Application; it is handed to the SynchronizationManager.
	 */
	private Handler handler = new Handler();
	/**
	 * Shared holder for the activity, listener and version of the latest launchVerLey call, which
	 * its partial-sync callbacks read back when they run; each new call overwrites them.
	 */
	private MyHandler myHandler = new MyHandler();

	private static int RESOURCE_ID = R.xml.translations;

	/**
	 * Used as a local-broadcast action by showNotificationDialog, not as an extra key; the message
	 * travels under EXTRA_NEW_NOTIFICATION_MSG.
	 */
	public static final String EXTRA_NEW_NOTIFICATION_MSG = "NOTIFICATION_MESSAGE";
	public static final String EXTRA_NEW_NOTIFICATION_INTENT = "NOTIFICATION_INTENT";
	public static final String EXTRA_INCOMING_NOTIFICATION_MSG = "INCOMING_NOTIFICATION_MESSAGE";

	/**
	 * Progress dialog for a law download: created in partialDataSyncStarted and dismissed on
	 * success or error.
	 */
	private ProgressDialog pd;

	private PaymentManager mPaymentManager;

	/**
	 * Null until initDatabase; applicationStarted and applicationStopped check for null before
	 * using it.
	 */
	private SynchronizationManager mSynchronizationManager;
	/**
	 * Only ever set to true here, so after the first stop every later applicationStarted restarts
	 * periodic updates.
	 */
	private boolean mStoppedPeriodicUpdates;

	/**
	 * Derived in onCreate: an operator name equal to "Android", ignoring case, marks the device as
	 * an emulator.
	 */
	private boolean isEmulator;

	private String gmapsKey;

	private ImageLoader imageLoader;

	/**
	 * If set, it is counted down by both correctInitialDataLoaded and failedToLoadInitialData, so
	 * a waiter is released whichever way the initial load ends.
	 */
	private CountDownLatch m_CDSignal;

	/**
	 * Told infoUpdated only on the success path; failure exits the app instead.
	 */
	private IApplicationUpdaterListener initialApplicationUpdaterListener;

	private XMLResponse response;

	/**
	 * Encryption is applied only when this is true and the database object is a BaseCryptDatabase;
	 * initDatabase and resetDatabase both check both conditions.
	 */
	private boolean useEncryptedDatabaseIfPossible = true;

	private ServiceConnection mServiceConn;

	private InitialLoadManager initialLoadManager;

	/**
	 * Passed to PaymentManager.setFakePurchases in initBillingService.
	 */
	private static final boolean FAKE_PURCHASES = false;
	private static final String IN_APP_BILLING_KEY = "YOUR_IN_APP_BILLING_PUBLIC_KEY";

	/**
	 * Raised by exitApplicationFromActivity; onCreate checks it, clears it and calls
	 * System.exit(0).
	 */
	private boolean shouldFinishApp;
	/**
	 * Set by an exception from any step of initApplicationServices, including the image loader,
	 * billing and push steps, not only the database.
	 */
	private boolean errorLaunchingAppBecauseOfDatabase = false;

	private GCMIntentService gcm;

	/**
	 * Registered in initDatabase on the local broadcast action "SYNC_BROADCAST_INTENT"; until that
	 * has run, no sync broadcasts reach it.
	 */
	private BroadcastReceiver mSynchronizationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();

			if (extras != null
					&& extras.containsKey("SYNC_BROADCAST_EXTRA")) {
				// The extra must be a SynchronizationNotification, or this cast throws a
				// ClassCastException inside onReceive.
				SynchronizationNotification syncNoti = (SynchronizationNotification) extras
						.get("SYNC_BROADCAST_EXTRA");

				// Only the update-finished type is acted on; every other notification type is
				// ignored here.
				if ("NOTIFICATION_UPDATE_DID_FINISH"
						.equals(syncNoti.getType())) {
					// La sincronización termina con alguna actualización de
					// datos
					manageDataSyncSuccess(true);
				}
			}
		}
	};

	/**
	 * Order matters: the current-application reference and the meta-data URLs must exist before
	 * initApplicationServices, because initDatabase passes getCurrent() and baseMDFServerUrl to
	 * the SynchronizationManager.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		// Exits the whole process when an earlier exitApplicationFromActivity call raised the
		// flag; the flag is cleared first.
		if (this.shouldFinishApp) {
			this.shouldFinishApp = false;
			System.exit(0);
		}

		// Must exist before initApplicationServices, because initDatabase and resetDatabase query
		// and drive it.
		initialLoadManager = new InitialLoadManager();

		TestFlight.takeOff(this, "YOUR_TESTFLIGHT_APP_TOKEN");

		// Registers this instance so that getCurrent() and getInstance() return it for the rest of
		// startup.
		setCurrentApplication(this);

		LogUtils.d("RalbeVikApplication onCreate");
		TelephonyManager tm = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

		String networkOperator = tm.getNetworkOperatorName();
		// equalsIgnoreCase on a constant is null-safe, so a missing operator name simply counts as
		// a real device.
		isEmulator = "Android".equalsIgnoreCase(networkOperator);

		// Turns off LogUtils output for every LogUtils.d call made after this point.
		LogUtils.LOG_ENABLED = false;
		LogUtils.LOG_TAG = "RalbeVik";

		// ai.metaData is null when the manifest declares no meta-data, and bundle.getString would
		// then throw a NullPointerException that this catch does not handle; a missing key just
		// leaves that URL null.
		try {
			// Obtenemos la info de la aplicación
			ApplicationInfo ai = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			// Obtenemos los metadatos registrados en la información de la
			// aplicación
			Bundle bundle = ai.metaData;
			// Obtenemos la url base de los servicios web
			baseMDFServerUrl = bundle.getString("BASE_WEBSERVICES_URL");

			promotionalCodeServiceUrl = bundle
					.getString("PROMOTIONAL_CODE_SERVICE_URL");
			recoverPasswordServiceUrl = bundle
					.getString("RECOVER_PASSWORD_SERVICE_URL");
			sendReferalServiceUrl = bundle.getString("SEND_REFERAL_SERVICE_URL");
			feedbackServiceServiceUrl = bundle.getString("FEEDBACK_SERVICE_URL");
			checkServiceServiceUrl = bundle.getString("CHECK_SERVICE_URL");
			searchLawsServiceUrl = bundle.getString("SEARCH_LAWS_URL");
			versionLawsServiceUrl = bundle.getString("VERSIONS_LAWS_URL");

		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package should always be found; rethrowing aborts startup instead of
			// continuing without URLs.
			throw new RuntimeException(e);
		}

		// Analytics starts on every launch; the heavier services start here only if an earlier
		// launch configured them, and otherwise wait for an explicit initApplicationServices call.
		initAnalytics();
		if (applicationServicesConfiguredBefore()) {
			initApplicationServices();
		}

		// Adaptador del menú lateral de la aplicación
		m_MenuLateralAdapter = new MenuLateralAdapter(this);
	}

	/**
	 * Backed by the persistent cache, so this reflects earlier launches rather than the current
	 * process.
	 */
	public boolean applicationServicesConfiguredBefore() {
		return RalbeVikApplicationCache.getInstance().applicationServicesConfiguredBefore();
	}

	public void setApplicationServicesConfigured() {
		RalbeVikApplicationCache.getInstance().setApplicationServicesConfigured();
	}

	/**
	 * Runs database, image loader, billing, preferences and push in that order; the first
	 * exception skips the remaining steps. The services are still marked configured afterwards, so
	 * the next onCreate retries this whole method.
	 */
	public void initApplicationServices() {

		try {
			initDatabase();
			initImageLoader();
			initBillingService();
			initPreferences();
            initPushNotifications();
		} catch (Exception e) {
			LogUtils.e(e);
			e.printStackTrace();

			errorLaunchingAppBecauseOfDatabase = true;
		}

		setApplicationServicesConfigured();
	}

	/**
	 * Reads assets/analytics/analytics.xml; if it is missing, the IOException becomes a
	 * RuntimeException and startup fails.
	 */
	private void initAnalytics() {
		try {
			AnalyticsManager.getInstance().setApplication(this);
			AnalyticsManager.getInstance().configureWithFile(
					getAssets().open("analytics/analytics.xml"));

		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);

		}
	}

    /**
     * The user ID is turned into a String by concatenation, and credentials are passed only when
     * both the ID and the password are non-null, so a logged-out user is not registered.
     */
    private void initPushNotifications() {
        PushNotificationManager.getInstancia().configurePushNotifications();

        if(LoginUtils.getCurrentUserID() != null && LoginUtils.getCurrentPassword() != null) {
            PushNotificationManager.getInstancia().setUserIdAndPassword(LoginUtils.getCurrentUserID() + "", LoginUtils.getCurrentPassword());
        }
    }

    /**
     * Runs only while no viewer mode is stored, so the user's later choice is never overwritten.
     * HONEYCOMB is API 11: API 10 gets false, API 12 or higher gets true.
     */
    private void initPreferences() {
        if(!RalbeVikApplicationCache.getInstance().isUseFullVersionDefined()) {
            // Si no está definido el modo de visualización, se activa el viewer full para los dispositivos con versiones altas de Android
            RalbeVikApplicationCache.getInstance().setUseFullViewer(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB);
        }
    }

    public GCMIntentService getGCMService() {
        return gcm;
    }

	/**
	 * The payment-info URL is the base URL plus a fixed suffix: base "X" gives
	 * "X/ws-gppaymentinfo", and a null base gives "null/ws-gppaymentinfo", because %s prints null
	 * as text.
	 */
	private void initBillingService() {

		String appkey = IN_APP_BILLING_KEY;
		String paymentInfoServiceUrl = String.format("%s/ws-gppaymentinfo",
				this.baseMDFServerUrl);
		this.mPaymentManager = new PaymentManager(this, appkey,
				paymentInfoServiceUrl);
		this.mPaymentManager.setFakePurchases(FAKE_PURCHASES);
	}

    /*
    * Initialize the Image loader
     */
	private void initImageLoader() {
		MDFFileManager.cacheType = MDFFileManager.MDFFileManagerCacheType.SDCARD_DATA_DIR;

		// Elegir generador de nombre de fichero
		ImageLoaderFileNameGenerator fileNameGenerator = new ImageLoaderFileNameGenerator();
		File cacheDir = MDFFileManager.getInstance().getCacheDir();
		MDFFileManager.getInstance().setFileNameGenerator(fileNameGenerator);

		UnlimitedDiscCache unlimitedDiskCache = new UnlimitedDiscCache(cacheDir, fileNameGenerator);
		imageLoader = ImageLoader.getInstance();

		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, and IN_SAMPLE_POWER_OF_2
		// decodes at 1/2, 1/4 and so on of full size, which keeps bitmap memory down.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory ()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.build();

		// WeakMemoryCache lets the garbage collector reclaim cached bitmaps, while the unlimited
		// disk cache keeps files; up to 5 images load in parallel.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.memoryCache(new WeakMemoryCache())
				.discCache(unlimitedDiskCache)
				.threadPoolSize(5)
				.defaultDisplayImageOptions(defaultOptions)
				.build();

		imageLoader.init(config);
	}

	public void initAppData(Context context) {

	}

	public Activity getCurrentActivity() {
		return m_currentActivity;
	}

	/**
	 * For example, calling this with A and then with B leaves current = B and last = A; passing
	 * the same activity twice makes both fields equal.
	 */
	public void setCurrentActivity(Activity m_currentActivity) {
		this.m_lastActivity = this.m_currentActivity;
		this.m_currentActivity = m_currentActivity;
	}

	public Activity getLastActivity() {
		return m_lastActivity;
	}

	/**
	 * The first run creates or seeds the database file, then encryption is set up and the database
	 * is opened. Only after opening is the SynchronizationManager built and tuned, because its
	 * settings come from AppInfoTable in that database; the sync receiver is registered last.
	 */
	private void initDatabase() {

		// Create database class
		this.database = new RalbeVikDatabase();

		// The persistent created flag means this block runs only on the first launch, or after
		// deleteDatabase cleared the flag.
		if (!this.isDatabaseCreated()) {

			if (useInitialLoad()) {
				// The bundled seed database is copied only if no first sync has happened yet; if
				// loading fails, initial load is switched off and any partial file is removed so
				// the database starts empty.
				if (!initialLoadManager.isFirstSyncPerformed()) {
					if (!initialLoadManager.loadDefaultDatabase()) {
						// Desactivamos el uso de initial load si no se ha
						// encontrado un fichero válido
						setUseInitialLoad(false);

						// Eliminamos la base de datos si existiera por algún
						// error sin definir
						if (getAppDatabaseFile().exists()
								&& !getAppDatabaseFile().delete()) {
							LogUtils.d("No se puede borrar la base de datos");
						}
					}
				}
			} else {
				// Eliminamos la base de datos si existiera por algún error sin
				// definir
				if (getAppDatabaseFile().exists()
						&& !getAppDatabaseFile().delete()) {
					LogUtils.d("No se puede borrar la base de datos");
				}
			}

			// Indicate that database was created
			this.setIsDatabaseCreated(true);
		}

		// CONFIGURE DATABASE ENCRYPTION
		if (useEncryptedDatabaseIfPossible
				&& (this.database instanceof BaseCryptDatabase)) {
			// Password and context are set before openOrCreateWithPath, because the crypt database
			// needs them to open the file; the class name is passed as the first argument.
			BaseCryptDatabase baseCryptDatabase;
			baseCryptDatabase = (BaseCryptDatabase) this.database;

			baseCryptDatabase.setEncryptedPasswordAndContext(getClass()
					.getName(), this);
		}

		// Opens the file at getAppDatabaseFile(), or creates it if the blocks above removed it or
		// never seeded it.
		this.database.openOrCreateWithPath(getAppDatabaseFile());

		// SET UP MDF SYNC MANAGER
		this.mSynchronizationManager = new SynchronizationManager(getCurrent(), this.database, this.baseMDFServerUrl, this.handler);
		mSynchronizationManager.setPostAlwaysNotification(false);
		// Reads update frequency and remote-check count from AppInfoTable, so it must follow
		// openOrCreateWithPath.
		configureSynchronizationManagerWithAppInfo();

		// Set up receiver broadcast
		LocalBroadcastManager.getInstance(INSTANCE).registerReceiver(this.mSynchronizationReceiver,
						new IntentFilter("SYNC_BROADCAST_INTENT"));
	}

	/**
	 * Removes only the file and clears the created flag; the next initDatabase then goes through
	 * the first-run path again.
	 */
	public void deleteDatabase() {

		if (this.isDatabaseCreated()) {

			// Eliminamos la base de datos si existiera por algún error sin
			// definir
			if (getAppDatabaseFile().exists()
					&& !getAppDatabaseFile().delete()) {
				LogUtils.d("No se puede borrar la base de datos");
			}

			// Indicate that database is not created
			this.setIsDatabaseCreated(false);
		}
	}

	/**
	 * Called by the sync receiver after an update finishes. It records the app version of this
	 * sync, then re-applies the sync settings, since the update may have changed AppInfoTable.
	 */
	public void manageDataSyncSuccess(boolean withChanges) {

		setAppVersionAfterLastSyncSucceed();

		// Se vuelve a establecer la configuración del mSynchronizationManger con
		// la nueva información de applicationInfo
		configureSynchronizationManagerWithAppInfo();
	}

	/**
	 * Stores versionName, not versionCode; if the package lookup fails, nothing is stored and the
	 * stack trace is printed.
	 */
	private void setAppVersionAfterLastSyncSucceed() {
		PackageInfo pInfo;
		try {

			pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			String version = pInfo.versionName;
			RalbeVikApplicationCache.getInstance().setAppVersionLastSync(version);


		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * With initial load, drops and re-seeds the database unless only the seed data is present.
	 * Without it, every table is truncated first so the next sync behaves like a fresh install.
	 * Every failure is only logged and the method returns true on every path, even when the early
	 * return skips reopening.
	 */
	public boolean resetDatabase() {

		// CLEAR AND RECREATE APPLICATION DATABASE
		// .. 1. Delete all rows of all tables (without initial load).
		// .. 2. Drop the database
		// .. 3. Recreate the database
		try {
			if (useInitialLoad()) {

				// Si solo se han cargado los datos iniciales no hace falta
				// reiniciar la base de datos
				if (initialLoadManager.isOnlyLoadedInitialData()) {
					// Nothing has changed beyond the seed, so the open database is kept and
					// neither the encryption setup nor the flag update below runs.
					return true;
				}

				database.doDropDatabase(true, true);
				initialLoadManager.loadDefaultDatabase();

			} else {
				// ANDROID CLEANUP DATABASE
				// --> Borrar todas las filas de todas las tablas
				// --> Para que la siguiente sync funcione como nueva instalación
				try {
					// An exception from any table stops the loop, is logged, and the drop below
					// still runs.
					for (BaseTable table : database.getTables()) {
						table.truncate();
					}
				} catch (Exception e) {
					LogUtils.e(e);
				}

				database.doDropDatabase(true, true);
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}

		// The drop may leave the database closed, so encryption is configured again before
		// reopening, exactly as in initDatabase.
		if (useEncryptedDatabaseIfPossible
				&& (database instanceof BaseCryptDatabase)) {
			BaseCryptDatabase baseCryptDatabase = (BaseCryptDatabase) database;
			baseCryptDatabase.setEncryptedPasswordAndContext(getClass()
					.getName(), this);
		}

		database.openOrCreateWithPath(getAppDatabaseFile());

		// The loaded flag follows the mode: true when the seed was reloaded, false when the next
		// sync must fill an empty database.
		if (useInitialLoad()) {
			this.setIsInitialDataLoaded(true);
		} else {
			this.setIsInitialDataLoaded(false);
		}

		return true;
	}

	public String getWebserviceBaseURL() {
		return this.baseMDFServerUrl;
	}

	private boolean isInitialDataLoaded() {
		return RalbeVikApplicationCache.getInstance().isInitialDataLoaded();
	}

	private void setIsInitialDataLoaded(boolean isLoaded) {
		RalbeVikApplicationCache.getInstance().setIsInitialDataLoaded(isLoaded);
	}

	/**
	 * Same cast as getCurrent but reads BaseApplication.INSTANCE directly; both assume this class
	 * is the running Application.
	 */
	public static RalbeVikApplication getInstance() {
		return (RalbeVikApplication) BaseApplication.INSTANCE;
	}

	private boolean isDatabaseCreated() {
		return RalbeVikApplicationCache.getInstance().isDatabaseCreated();
	}

	private void setIsDatabaseCreated(boolean isDatabaseCreated) {
		RalbeVikApplicationCache.getInstance().setIsDatabaseCreated(isDatabaseCreated);
	}

	/**
	 * The leading slash in the constant still resolves under the external storage directory,
	 * giving "<external>/ralbevik/ralbevik.dat".
	 */
	public File getAppDatabaseFile() {

		File f = new File(Environment.getExternalStorageDirectory(),
				APP_DATABASE_FILE_PATH);

		return f;
	}

	/**
	 * Located next to the main database file under external storage.
	 */
	public File getInitialLoadAppDatabaseFile() {

		File f = new File(Environment.getExternalStorageDirectory(),
				APP_INITIAL_LOAD_DATABASE_FILE_PATH);

		return f;
	}

	public File getInitialLoadLastSyncFile() {

		File f = new File(Environment.getExternalStorageDirectory(),
				APP_INITIAL_LOAD_LAST_SYNC_FILE_PATH);

		return f;
	}

	public static RalbeVikApplication getCurrent() {
		return (RalbeVikApplication) BaseApplication.getCurrent();
	}

	/**
	 * Maps the language to a two-letter code: Language.FRENCH gives "fr", and ENGLISH or any
	 * language outside the four listed gives "en".
	 */
	public String getCurrentLanguage() {
		m_currentLanguage = getLanguage();
		return m_currentLanguage.equals(Language.SPANISH) ? "es"
				: m_currentLanguage.equals(Language.FRENCH) ? "fr"
						: m_currentLanguage.equals(Language.PORTUGUESE) ? "pt"
								: m_currentLanguage.equals(Language.ITALIANO) ? "it"
										: "en";
	}

	public RalbeVikDatabase getAppDatabase() {

		return (RalbeVikDatabase) this.database;
	}

	/**
	 * The cache is touched before the language is chosen and the translations are loaded, so that
	 * later reads find it ready.
	 */
	@Override
	public void init() {

		super.init();
		RalbeVikApplicationCache.getInstance();
		setLanguage();
		initTranslations();
	}

	/**
	 * If the device language is not one of the five listed, English is used.
	 */
	private void setLanguage() {
		ArrayList<Language> validLanguages = new ArrayList<Language>();
		validLanguages.add(Language.ENGLISH);
		validLanguages.add(Language.ITALIANO);
		validLanguages.add(Language.PORTUGUESE);
		validLanguages.add(Language.SPANISH);
		validLanguages.add(Language.FRENCH);

		setCurrentLanguage(Language.getCurrentDeviceLanguageFromValidLanguages(
				Language.ENGLISH, validLanguages));
	}

	public MenuLateralAdapter getMenuLateralAdapter() {
		return this.m_MenuLateralAdapter;
	}

	public void setMenuLateralAdapter(MenuLateralAdapter pAdapter) {
		m_MenuLateralAdapter = pAdapter;
	}

	/**
	 * Returns R.xml.translations, the file loaded by initTranslations.
	 */
	@Override
	protected int getXMLResourceId() {
		return R.xml.translations;
	}

	public boolean isEmulator() {
		return isEmulator;
	}

	public void setEmulator(boolean isEmulator) {
		this.isEmulator = isEmulator;
	}

	public String getGmapsKey() {
		return gmapsKey;
	}

	@Override
	public void onApplicationContextLoadError() {

	}

	@Override
	public void onApplicationContextLoadFinished() {

	}

	@Override
	public void onApplicationContextSaveError() {

	}

	@Override
	public void onApplicationContextSaveFinished() {

	}

	/**
	 * Null until initDatabase has run.
	 */
	public SynchronizationManager getSynchronizationManager() {
		return mSynchronizationManager;
	}

	public ImageLoader getImageLoader() {
		return this.imageLoader;
	}

	public Intent getIntentStartApp() {
		return RalbeVikIntentHelper.getDefaultIntent(this);
	}

	public String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * Build.VERSION.CODENAME is "REL" on release builds, so this gives a codename, not a numeric
	 * version.
	 */
	public String getDeviceVersion() {
		return Build.VERSION.CODENAME;
	}

	public String getDeviceName() {
		return null;
	}

	public ServiceConnection getBillingServiceConnector() {
		return mServiceConn;
	}

	/**
	 * Detaches this listener first, so later sync events do not call this again; then marks the
	 * initial data loaded, releases the latch and notifies the updater listener, in that order.
	 */
	private void correctInitialDataLoaded() {
		mSynchronizationManager
				.removeISynchronizationManagerListener((RalbeVikApplication) BaseApplication.INSTANCE);
		setIsInitialDataLoaded(true);

		if (m_CDSignal != null) {
			m_CDSignal.countDown();
		}

		if (initialApplicationUpdaterListener != null) {
			initialApplicationUpdaterListener.infoUpdated();
		}
	}

	/**
	 * Unlike the success path, it leaves the loaded flag unchanged and calls exitApplication after
	 * releasing any waiter.
	 */
	private void failedToLoadInitialData() {
		mSynchronizationManager.removeISynchronizationManagerListener((RalbeVikApplication) BaseApplication.INSTANCE);

		if (m_CDSignal != null) {
			m_CDSignal.countDown();
		}

		exitApplication();
	}

	public void setXMLResponse(XMLResponse response) {
		this.response = response;
	}

	public XMLResponse getXMLResponse() {
		return response;
	}

	/**
	 * After a session ends, BaseApplication returns to the splash screen returned here.
	 */
	@Override
	public Class getSessionMainActivityClass() {
		return SplashActivity.class;
	}

	@Override
	public void dataIsUpToDate(SynchronizationManager synchronizationManager) {
		LogUtils.d("RalbeVik Application - dataIsUpToDate");
		// An up-to-date result counts as a successful initial load.
		correctInitialDataLoaded();
	}

	@Override
	public void dataSyncNotDoneBecauseNoLocalChanges(
			SynchronizationManager synchronizationManager) {
		LogUtils.d("RalbeVik Application - dataSyncNotDoneBecauseNoLocalChanges");

	}

	@Override
	public void didStartSynchronization(SynchronizationManager manager) {
		LogUtils.d("RalbeVik Application - didStartSynchronization");

	}

	@Override
	public void didFileSyncDownloadFinished(SynchronizationManager manager) {
		LogUtils.d("RalbeVik Application - didFileSyncDownloadFinished");
		// Finishing the file download also counts as the initial data being in place.
		correctInitialDataLoaded();

	}

	@Override
	public void didFileSyncUploadFinished(SynchronizationManager manager) {
		LogUtils.d("RalbeVik Application - didFileSyncUploadFinished");

	}

	@Override
	public void didFinishSinchronization(SynchronizationManager manager) {
		LogUtils.d("RalbeVik Application - didFinishSynchronization");
		correctInitialDataLoaded();

	}

	@Override
	public void failRetrieveSyncTimestamp(SynchronizationManager manager,
			String message) {
		LogUtils.d("RalbeVik Application - failRetrieveSyncTimestamp");
		// One of only two callbacks that treat the sync as failed and exit the app; the other is
		// dataSyncError.
		failedToLoadInitialData();

	}

	@Override
	public void dataSynSuccess(SynchronizationManager manager,
			int numChangesSent, int numChangesReceived) {
		LogUtils.d(String.format("RalbeVik Application - dataSyncSuccess || %s changes sent / %s changes received", numChangesSent, numChangesReceived));
		correctInitialDataLoaded();

	}

	@Override
	public void dataSyncError(SynchronizationManager manager, String message) {
		LogUtils.d("RalbeVik Application - dataSyncError" + message);
		failedToLoadInitialData();
	}

	@Override
	public void dataSyncFinishedWithConflicts(SynchronizationManager manager,
			ArrayList<SyncConflict> conflicts) {
		LogUtils.d("RalbeVik Application - dataSyncFinishedWithConflicts");
		// Conflicts do not block startup; the data is treated as loaded.
		correctInitialDataLoaded();

	}

	@Override
	public void fileSyncStarted(SynchronizationManager manager,
			int numDownloads, int numUploads) {
		LogUtils.d("RalbeVik Application - fileSyncStarted");

	}

	@Override
	public void fileSyncDownloadStarted(SynchronizationManager manager,
			int numDownloads) {
		LogUtils.d("RalbeVik Application - fileSyncDonwloadStarted");
	}

	@Override
	public void fileSyncUploadStarted(SynchronizationManager manager,
			int numUploads) {
		LogUtils.d("RalbeVik Application - fileSyncUploadStarted");
	}

	@Override
	public void fileSyncDownloadFinishedWithErrors(
			SynchronizationManager synchronizationManager, int numErrors) {
		LogUtils.d("RalbeVik Application - fileSyncDownloadedFinishedWithErrors");
		// File download errors still count as success, so missing files do not stop the app.
		correctInitialDataLoaded();

	}

	@Override
	public void fileSyncUploadFinishedWithErrors(
			SynchronizationManager synchronizationManager, int numErrors) {
		LogUtils.d("RalbeVik Application - fileSyncUploadFinishedWithErrors");

	}

	@Override
	public void fileSyncFinishedWithError(SynchronizationManager manager,
			String message) {
		LogUtils.d("RalbeVik Application - fileSyncFinishedWithError"
				+ message);
		// A file sync error also takes the success path; only data-sync and timestamp failures are
		// fatal.
		correctInitialDataLoaded();
	}

	/**
	 * A law already on the device opens in LeyesViewerActivity at once. Otherwise, while online,
	 * only that law's module is fetched by partial sync, and the viewer opens when the sync
	 * succeeds. Offline with nothing stored, only an error dialog is shown.
	 */
	public void launchVerLey(LawVersion version, Activity activity,
			IViewLawsListener listener, final boolean finishCurrentActivityWhenOk) {

		final boolean isAlreadyDownloaded = UserLawVersionTable.getCurrent()
				.isDownloaded(version);

		// Proceeds when either condition holds: offline works only for downloaded laws, and online
		// works for both cases.
		if ((NetworkUtils.isNetworkAvailable(activity))
				|| (isAlreadyDownloaded)) {
			myHandler.setVersion(version);
			myHandler.setContext(activity);
			myHandler.setListener(listener);

			if (isAlreadyDownloaded) {

				// Makes sure the downloaded version is listed among the user's versions before it
				// is viewed, without adding a duplicate row.
				if (!UserLawVersionTable.getCurrent().isAlreadyOnTable(version)) {
					UserLawVersionTable.getCurrent().addVersionLaw(
							myHandler.getVersion());
				}
				final Intent i = new Intent(activity, LeyesViewerActivity.class);
				i.putExtra("LAW_ID", version.getOid());
				activity.startActivity(i);

				// The viewer is started before the caller is finished, so the caller is gone only
				// once the next screen is on its way.
				if(finishCurrentActivityWhenOk) {
					activity.finish();
				}

			} else {
				// The filter uses the version's partial-sync module ID, so the partial sync
				// fetches only that law's data, not a full sync.
				PartialSyncChangesRequest partialSyncRequest = new PartialSyncChangesRequest();
				String tag = version.getPartialSyncModuleId();
				System.out.println(tag);
				partialSyncRequest.addFilterModuleWithId(tag);

				DatabaseSyncManager mdfSynchronizationManager = getCurrent()
						.getSynchronizationManager().getDatabaseSyncManager();

				mdfSynchronizationManager.startPartialSync(partialSyncRequest,
						new IDatabasePartialSyncManagerListener() {

							@Override
							public void partialDataSyncStarted() {

								// Each callback posts its UI work through myHandler, which runs it
								// on the main thread where dialogs and activities may be touched.
								myHandler.post(new Runnable() {
									@Override
									public void run() {
										// Built on the context stored in myHandler, which is the
										// activity of the most recent launchVerLey call.
										pd = new ProgressDialog(
												myHandler.getContext());
										pd.setMessage(I18nUtils
												.getTranslatedResource(R.string.TR_DESCARGANDO_LEY));
										pd.show();
									}
								});
							}

							@Override
							public void partialDataSyncSuccess(
									int numChangesSent, int numChangesReceived) {

								myHandler.post(new Runnable() {
									@Override
									public void run() {
										// Any exception from dismiss, such as pd being null
										// because the start callback never ran, is swallowed so
										// the viewer still opens.
										try {
											pd.dismiss();

										} catch (Exception e) {

										}
										// The listener hears about the download before the viewer
										// is launched.
										if (myHandler.getListener() != null)
											myHandler.getListener()
													.onLawDownloadedOK();

										// If law hasn't been downloaded before
										// we introduce into UserLawVersionTable
										if (!UserLawVersionTable.getCurrent()
												.isAlreadyOnTable(version)) {
											UserLawVersionTable
													.getCurrent()
													.addVersionLaw(
															myHandler.getVersion());
										}

										// regain the version by myHandler and
										// we launch the law viewer
										final Intent i = new Intent(activity,
												LeyesViewerActivity.class);
										// The ID comes from the version stored in myHandler at the
										// start of the call, not from the version parameter.
										i.putExtra("LAW_ID", myHandler
												.getVersion().getOid());
										activity.startActivity(i);
										if(finishCurrentActivityWhenOk) {
											activity.finish();
										}

									}
								});

							}

							@Override
							public void partialDataSyncError(String message) {

								myHandler.post(new Runnable() {
									@Override
									public void run() {
										// pd may be null if the error arrives before
										// partialDataSyncStarted ran.
										if (pd != null)
											pd.dismiss();
										if (myHandler.getListener() != null)
											myHandler.getListener()
													.onLawDownloadedFailed();
									}
								});

							}
						});
			}
		} else {
			AlertManager.showErrorDialog(activity, I18nUtils
					.getTranslatedResource(R.string.TR_ERROR_NETWORK));
		}
	}

	/**
	 * Periodic updates resume only if applicationStopped paused them; with no manager yet, nothing
	 * happens.
	 */
	@Override
	public void applicationStarted() {
		super.applicationStarted();

		if (mSynchronizationManager == null) {
			LogUtils.d("En applicationStarted. Sin mSynchronizationManager");
		} else if (mStoppedPeriodicUpdates) {
			LogUtils.d("En applicationStarted. Reiniciando periodic updates");
			mSynchronizationManager.startPeriodicUpdates();
		} else {
			LogUtils.d("En applicationStarted. No se ha había parado las periodic updates");
		}

	}

	/**
	 * Pausing periodic updates while no activity is visible keeps background sync from running;
	 * the flag lets applicationStarted resume them.
	 */
	@Override
	public void applicationStopped() {
		super.applicationStopped();

		if (mSynchronizationManager == null) {
			LogUtils.d("En applicationStopped. Sin mSynchronizationManager");
		} else {
			LogUtils.d("En applicationStopped. Parando periodic updates");
			mStoppedPeriodicUpdates = true;
			mSynchronizationManager.stopPeriodicUpdates();
		}

	}

	/**
	 * True when no sync has ever completed (last sync null or 0L) or AppInfoTable has no
	 * application info; a last sync of, say, 1500L with info present gives false.
	 */
	public boolean isApplicationWithoutData() {
		return (database.getLastSync() == null
				|| database.getLastSync() == 0L || AppInfoTable.getCurrent()
					.getApplicationInfo() == null);
	}

	/**
	 * Needs both mSynchronizationManager and an open database; it is called only from
	 * initDatabase, after both exist, and from manageDataSyncSuccess.
	 */
	public void configureSynchronizationManagerWithAppInfo() {
		mSynchronizationManager.setUpdateFrequency(AppInfoTable.getCurrent().getApplicationInfoTimeBetweenSynchronizations());
		mSynchronizationManager.setNumChecksLocalChangesBeforeCheckingRemote(AppInfoTable.getCurrent().getNumChecksRemoteAndroid());
	}

	public boolean isErrorLaunchingAppBecauseOfDatabase() {
		return errorLaunchingAppBecauseOfDatabase;
	}

	// RECEIVE NOTIFICATIONS

	public void manageAsynchronousNotificationArrival(PushMessage message) {

		// If Application is in FOREGROUND --> Show dialog
		if(isApplicationInForeground()){
			// In the foreground, showNotificationDialog broadcasts the message for the visible
			// screen; otherwise a system notification is posted.
			showNotificationDialog(message);
		}
		// if Application is in BACKGROUND --> Create system notification
		else{
			createNotification(message);
		}
	}

	/**
	 * Shows nothing itself: it sends a local broadcast for any registered receiver to display, and
	 * a null message is ignored.
	 */
	private void showNotificationDialog(PushMessage message) {

		if (message != null) {
			Intent intent=new Intent(RalbeVikApplication.EXTRA_NEW_NOTIFICATION_INTENT);
			System.out.println("showNotificationDialog " + message.getMessage());
	        intent.putExtra(RalbeVikApplication.EXTRA_NEW_NOTIFICATION_MSG, message);
	        LocalBroadcastManager.getInstance(RalbeVikApplication.this).sendBroadcast(intent);
		}
	}

	/**
	 * The first present custom field wins, checked in the order "L", "U", "V". For example, a
	 * message with both "U" and "V" opens the URL. Each branch posts with ID 0, so a new
	 * notification replaces the previous one.
	 */
	public void createNotification(PushMessage message){
		Context context = RalbeVikApplication.getInstance().getApplicationContext();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Si el mensaje es para una actualización de Ley mostrar mensaje de
		// confirmación de actualización
		if (message.getCamposPersonalizados() != null
				&& message.getCamposPersonalizados().get("L") != null) {

			Intent notificationIntent = new Intent(context, SplashActivity.class);
			notificationIntent.putExtra("EXTRA_NOTIFICATION_TYPE", "EXTRA_NOTIFICATION_TYPE_LAW_VERSION");
			notificationIntent.putExtra("EXTRA_NOTIFICATION_MESSAGE", message.getMessage());

			// The value is cast to String and passed on to SplashActivity as the law version to
			// open.
			String lawVersionId = (String) message.getCamposPersonalizados().get("L");
			notificationIntent.putExtra("EXTRA_NOTIFICATION_LAW_VERSION", lawVersionId);

			// set intent so it does not start a new activity
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);

			// With flags 0, getActivity can return an existing PendingIntent that still carries
			// old extras; cancelling it and asking again yields one built from this intent's new
			// extras.
			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					0, notificationIntent, 0);
			pendingIntent.cancel();
			pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

			Notification note = new Notification(R.drawable.icon24px, "",
					System.currentTimeMillis());
			note.setLatestEventInfo(context,
					I18nUtils.getTranslatedResource(R.string.TR_RALBEVIK),
					message.getMessage(), pendingIntent);
			note.defaults |= Notification.DEFAULT_SOUND;
			note.defaults |= Notification.DEFAULT_LIGHTS;

			note.flags |= Notification.FLAG_AUTO_CANCEL;

			notificationManager.notify(0, note);
		}
		else if (message.getCamposPersonalizados() != null && message.getCamposPersonalizados().get("U") != null) {

			// The field's value is opened as a URI with ACTION_VIEW, so a browser or whatever app
			// handles that URI opens it.
			String urlToLaunch = (String) message.getCamposPersonalizados().get("U");
	        Intent notificationIntent = new Intent(android.content.Intent.ACTION_VIEW,
	            Uri.parse(urlToLaunch));

			// set intent so it does not start a new activity
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);

			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					0, notificationIntent, 0);
			pendingIntent.cancel();
			pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

			Notification note = new Notification(R.drawable.icon24px, "",
					System.currentTimeMillis());
			note.setLatestEventInfo(context,
					I18nUtils.getTranslatedResource(R.string.TR_RALBEVIK),
					message.getMessage(), pendingIntent);
			note.defaults |= Notification.DEFAULT_SOUND;
			note.defaults |= Notification.DEFAULT_LIGHTS;

			note.flags |= Notification.FLAG_AUTO_CANCEL;

			notificationManager.notify(0, note);
		}
		else if (message.getCamposPersonalizados() != null && message.getCamposPersonalizados().get("V") != null) {

			// The field's value is appended as the id parameter of the store's app-details address
			// and opened with ACTION_VIEW.
			String versionName = (String) message.getCamposPersonalizados().get("V");

	        Intent notificationIntent = new Intent(android.content.Intent.ACTION_VIEW,
	            Uri.parse("http://play.google.com/store/apps/details?id=" + versionName));

			// set intent so it does not start a new activity
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);

			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					0, notificationIntent, 0);
			pendingIntent.cancel();
			pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

			Notification note = new Notification(R.drawable.icon24px, "",
					System.currentTimeMillis());
			note.setLatestEventInfo(context,
					I18nUtils.getTranslatedResource(R.string.TR_RALBEVIK),
					message.getMessage(), pendingIntent);
			note.defaults |= Notification.DEFAULT_SOUND;
			note.defaults |= Notification.DEFAULT_LIGHTS;

			note.flags |= Notification.FLAG_AUTO_CANCEL;

			notificationManager.notify(0, note);
		}
		else {
			// Messages with no recognised field open SplashActivity with the text type and the
			// message text.
			Intent notificationIntent = new Intent(context, SplashActivity.class);
			clearIntentExtras(notificationIntent);

			// set intent so it does not start a new activity
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);

			notificationIntent.putExtra("EXTRA_NOTIFICATION_TYPE", "EXTRA_NOTIFICATION_TYPE_TEXT");
			notificationIntent.putExtra("EXTRA_NOTIFICATION_MESSAGE", message.getMessage());

			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					0, notificationIntent, 0);
			pendingIntent.cancel();
			pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

			Notification note = new Notification(R.drawable.icon24px, "",
					System.currentTimeMillis());
			note.setLatestEventInfo(context,
					I18nUtils.getTranslatedResource(R.string.TR_RALBEVIK),
					message.getMessage(), pendingIntent);
			note.defaults |= Notification.DEFAULT_SOUND;
			note.defaults |= Notification.DEFAULT_LIGHTS;

			note.flags |= Notification.FLAG_AUTO_CANCEL;

			notificationManager.notify(0, note);
		}
	}

	public PaymentManager getPaymentManager() {
		return mPaymentManager;
	}

	/**
	 * Its fields carry the arguments of a launchVerLey call to the partial-sync callbacks, which
	 * run later on the main thread through this Handler.
	 */
	private class MyHandler extends Handler implements Runnable {

		IViewLawsListener listener;
		Context context;
		LawVersion version;
		Law law;

		public IViewLawsListener getListener() {
			return listener;
		}

		public void setListener(IViewLawsListener listener) {
			this.listener = listener;
		}

		public Context getContext() {
			return context;
		}

		public void setContext(Context context) {
			this.context = context;
		}

		public LawVersion getVersion() {
			return version;
		}

		public void setVersion(LawVersion version) {
			this.version = version;
		}

		public Law getLaw() {
			return law;
		}

		public void setLaw(Law law) {
			this.law = law;
		}

		@Override
		public void run() {

		}
	}

	/**
	 * These getters return the meta-data values read in onCreate; a key missing from the manifest
	 * yields null.
	 */
	public String getPromotionalCodeServiceUrl() {
		return this.promotionalCodeServiceUrl;
	}

	public String getRecoverPasswordServiceUrl() {
		return this.recoverPasswordServiceUrl;
	}

    public String getSendReferalServiceUrl() {
        return this.sendReferalServiceUrl;
    }

	public String getFeedbackServiceUrl() {
		return this.feedbackServiceServiceUrl;
	}
	
	public String getCheckServiceUrl() {
		return this.checkServiceServiceUrl;
	}

	/**
	 * Both ints go through String.format: a pattern "q=%d&p=%d" with query 5 and page 2 gives
	 * "q=5&p=2". A pattern with more placeholders than arguments throws
	 * MissingFormatArgumentException.
	 */
	public String getSearchLawsUrl(int query, int page) {
		return String.format(this.searchLawsServiceUrl, query, page);
	}

	/**
	 * Same formatting as getSearchLawsUrl, with the law as the only argument.
	 */
	public String getVersionsLawsUrl(int law) {
		return String.format(this.versionLawsServiceUrl, law);
	}

	/**
	 * The branches are tested top to bottom and the first match wins. A null getShowListAndroid
	 * counts as a law that is listed, so neither hidden-law branch applies. Paid and already
	 * bought goes straight to launchVerLey, which downloads the law itself if needed. Both screens
	 * opened for a result use request code INTENT_REQUEST_BUY_LAW_VERSION.
	 */
	public void handleVersionSelected(Activity context,
			IViewLawsListener viewLawListener, LawVersion version) {
		final Law ley = version.getLaw();

		// Both checks run before any branch and are unboxed in the conditions below, so a null
		// result would throw a NullPointerException.
		final Boolean isAlreadyOnTableAndDownloaded = UserLawVersionTable
				.getCurrent().isAlreadyOnTableAndDownloaded(version);
		final Boolean isAlreadyBought = UserLawPurchaseTable.getCurrent()
				.isLawAlreadyBought(context, ley);

		// 1. Caso 1: suscrito + de predeploy + ver ley
		// 1.A Si está suscrito a la librería y de pago --> Ver ley totalmente
		if ((ley.esDePago()) && (SuscripcionesControlManager.isUserSuscribed())) {
			// Subscribed users reach paid laws directly: if the law is already downloaded it
			// opens, otherwise the add-to-my-laws screen handles the download.
			if (isAlreadyOnTableAndDownloaded) {
				RalbeVikApplication.getInstance().launchVerLey(version,
						context, viewLawListener, false);

				// Si está suscrito a la librería y es de pago pero usuario
				// suscrito y no descargado --> Descargar ley
			} else {
				Intent i = new Intent(context, LeyesAddMisLeyesActivity.class);
				i.putExtra("LAW_VERSION_ID", version.getOid());
				context.startActivity(i);
			}
			// 1.B Si no está suscrito a la librería y es de pago, pero user
			// suscrito --> Ver ley totalmente
		} else if ((ley.getShowListAndroid() != null)
				&& (!ley.getShowListAndroid())
				&& (SuscripcionesControlManager.isUserSuscribed())) {
			// A hidden law (showListAndroid false) behaves for a subscriber like a paid law in the
			// branch above.
			if (isAlreadyOnTableAndDownloaded) {
				RalbeVikApplication.getInstance().launchVerLey(version,
						context, viewLawListener, false);

				// Si está suscrito a la librería y es de pago pero usuario
				// suscrito y no descargado --> Descargar ley
			} else {
				Intent i = new Intent(context, LeyesAddMisLeyesActivity.class);
				i.putExtra("LAW_VERSION_ID", version.getOid());
				context.startActivity(i);
			}
			// 1.C Si no suscrito y NO es de pago sino predeploy --> Avisar
			// acerca de la suscripción a una ley predeploy con InApp
		} else if ((ley.isSuscriptionWithInApp())
				&& (!SuscripcionesControlManager.isUserSuscribed())
				&& !isAlreadyBought) {
			// Unlike the hidden-law case below, this screen is opened for a result, so the caller
			// can react to a purchase.
			Intent iPurchase = new Intent(context,
					SuscriptionLeyesAvanzado.class);
			iPurchase.putExtra("LAW_VERSION_ID", version.getOid());
			context.startActivityForResult(iPurchase, RalbeVikStaticResources.INTENT_REQUEST_BUY_LAW_VERSION);

			// 2. Caso 2: no suscrito + predeploy
			// 2.A Si no suscrito y predeploy --> Avisar acerca de la suscripción
			// del servicio
		} else if (((ley.getShowListAndroid() != null)
				&& (!ley.getShowListAndroid()))
				&& (!SuscripcionesControlManager.isUserSuscribed())) {
			// Opened with startActivity, so no purchase result comes back to the caller.
			Intent iPurchase = new Intent(context,
					SuscriptionLeyesAvanzado.class);
			iPurchase.putExtra("LAW_VERSION_ID", version.getOid());
			context.startActivity(iPurchase);

			// 3. Caso 3: ley de pago + sin suscripción al servicio
			// 3.A Si es normal + de pago y ya adquirida --> Cargar ley
		} else if ((ley.esDePago() && (isAlreadyBought))) {
			// A bought law skips the downloaded check, because launchVerLey downloads it if
			// needed.
			RalbeVikApplication.getInstance().launchVerLey(version, context,
					viewLawListener, false);

			// 3.B Si es normal + gratis, o (ya descargada y adquirida) --> Ver
			// ley totalmente
		} else if (!ley.esDePago()) {

			// A free law follows the same downloaded-or-add rule as the subscriber branches.
			if (isAlreadyOnTableAndDownloaded) {
				RalbeVikApplication.getInstance().launchVerLey(version,
						context, viewLawListener, false);
				// Si no está en la mis leyes, lo añadimos
			} else {
				Intent i = new Intent(context, LeyesAddMisLeyesActivity.class);
				i.putExtra("LAW_VERSION_ID", version.getOid());
				context.startActivity(i);
			}

		} else {
			// Reached for a paid, unsubscribed, unbought, listed law that is not an in-app
			// subscription law; the user goes to the purchase screen.
			Intent i = new Intent(context, LeyesCompraActivity.class);
			i.putExtra("LAW_VERSION_ID", version.getOid());
			context.startActivityForResult(i, RalbeVikStaticResources.INTENT_REQUEST_BUY_LAW_VERSION);
		}
	}

	/**
	 * Only LeyesMainActivity is handled. The message and the presence of a notification type are
	 * read before the extras are cleared, so a later recreation with the same intent does not show
	 * the dialog again.
	 */
	public void manageNotificationInOnCreate(Activity activity, Intent intent) {

		// Gestión de notificación. Si tiene datos asociados, los extraemos para
		// mostrar la información
		if (activity.getClass().equals(LeyesMainActivity.class)) {

			String message = intent.getStringExtra("EXTRA_NOTIFICATION_MESSAGE");
			System.out.println("manageNotificationInOnCreate"+message);
			Boolean bHasNotification = intent.hasExtra("EXTRA_NOTIFICATION_TYPE");
			clearIntentExtras(intent);

			if (bHasNotification) {
				clearIntentExtras(intent);
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
						.setIcon(android.R.drawable.ic_dialog_info)
						.setTitle(
								I18nUtils.getTranslatedResource(R.string.TR_INFORMACION))
						.setMessage(message)
						.setNeutralButton(
								I18nUtils
										.getTranslatedResource(R.string.TR_ACEPTAR),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										LogUtils.d("manageNotificationInOnCreate. Borrando extras");
									}
								});
				dialog.show();
			}
		}

	}
	
	/**
	 * Intent.getExtras returns a copy of the extras, so removing keys from the intent while
	 * iterating that copy's key set cannot disturb the loop.
	 */
	public void clearIntentExtras(Intent intent) {
		
		if (intent.getExtras() != null) {
		    for (String key : intent.getExtras().keySet()) {
		    	intent.removeExtra(key);
		    }
		}
	}

	/**
	 * Raises the exit flag read by onCreate and isShouldFinishApp, then finishes the caller and
	 * restarts SplashActivity in a task with activities above it cleared, so an opened
	 * notification does not rejoin the old back stack.
	 */
	public void exitApplicationFromActivity(final Activity activity) {

		LogUtils.d("exitApplicationFromActivity");
		
		shouldFinishApp = true;
		Intent intent = new Intent(activity, SplashActivity.class);
		// Set the activity as single_top and clear top. This all so if a
		// notification is clicked it does not join this apps previous sessions.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.finish();
		activity.startActivity(intent);
	}

	public boolean isShouldFinishApp() {
		return shouldFinishApp;
	}

	public void setShouldFinishApp(boolean shouldFinishApp) {
		this.shouldFinishApp = shouldFinishApp;
	}

	/**
	 * Every registration value comes from the APushConfigurator singleton; this application is
	 * passed along with them.
	 */
	public void registerDevice() {
        PushService.getInstancia().registerWithServer(APushConfigurator.getInstancia().getBaseURL(), APushConfigurator.getInstancia().getUserId(), APushConfigurator.getInstancia().getPasswordMD5(), APushConfigurator.getInstancia().getDeviceModel(), APushConfigurator.getInstancia().getDeviceName(), APushConfigurator.getInstancia().getDeviceVersion(), APushConfigurator.getInstancia().getAppVersion() , this, APushConfigurator.getInstancia().getAppCode());
	}

	/**
	 * A probe: if the database file exists but reading UserTable throws for any reason, it is
	 * treated as damaged; no file means false.
	 */
	public boolean isDatabaseCreatedWithErrors() {
        boolean bReturn = false;

        if(getAppDatabaseFile().exists()) {
            try {
                UserTable.getCurrent().findAll();
            }
            catch (Exception e) {
                bReturn = true;
            }
        }

        return bReturn;
	}

	/**
	 * The stored choice wins once defined; a fresh install falls back to DEFAULT_USE_INITIAL_LOAD
	 * (true), and initDatabase stores false if the seed could not be loaded.
	 */
	public boolean useInitialLoad() {
        return RalbeVikApplicationCache.getInstance().isUseInitialLoadDefined() ? RalbeVikApplicationCache.getInstance().isUseInitialLoad() : DEFAULT_USE_INITIAL_LOAD;
	}

    public void setUseInitialLoad(boolean useInitialLoad) {
        RalbeVikApplicationCache.getInstance().setUseInitialLoad(useInitialLoad);
    }

    // START INITIAL LOAD SETTINGS
    public static final boolean DEFAULT_USE_INITIAL_LOAD = true;
    public static final boolean SAVE_INITIAL_LOAD = false;
}
