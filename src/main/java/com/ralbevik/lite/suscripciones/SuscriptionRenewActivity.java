/*
 * Shows the options screen for a user whose bought subscription has expired: view plans, download
 * data, or convert the account. Before the options are shown, it runs a chain of checks that can
 * close the screen once the subscription is found valid. The chain is a manual synchronization,
 * then a store inventory refresh, then a POST of the user ID to a check service, then a second
 * synchronization. It finishes as soon as LoginUtils reports the subscription is no longer
 * expired. m_expirySuscriptionStatus records the current stage, and the synchronization callbacks
 * read it to choose their next step; callbacks from other threads are posted through m_handler.
 */
package com.ralbevik.lite.suscripciones;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.AndroidHttpClient;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.codroidaccount.webservices.CODAccountResponseListener;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.vending.utils.Inventory;
import com.ralbevik.lite.IOnSynchronizationPerformedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.RalbeVikIntentHelper;
import com.ralbevik.lite.activities.DownloadDataActivity;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.payment.IInventoryListener;
import com.ralbevik.lite.payment.PaymentManager;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class SuscriptionRenewActivity extends RalbeVikBaseActivity implements IOnSynchronizationPerformedListener 
{
	private RalbevikTextView m_tvVerPlanes;
	private Button m_bVerPlanes;
	
	private RalbevikTextView m_tvDescargarDatos;
	private Button m_bDescargarDatos;
	
	private RalbevikTextView m_tvConvertirCuenta;
	private Button m_bConvertirCuenta;
	
	private PaymentManager paymentManager;
	private ProgressDialog m_pd;
	
	private RelativeLayout suscriptionRenewContainer;
	
	/**
	 * Created while the activity is constructed on the main thread, so every Runnable posted here
	 * runs on the UI thread; the inventory, HTTP and synchronization callbacks rely on this to
	 * touch dialogs and views.
	 */
	private Handler m_handler = new Handler();
	
	/**
	 * Stages of the expiry check chain in the order they are entered: None, first sync, store
	 * inventory, server check, second sync, then back to None after the second sync succeeds.
	 */
	enum ExpirySuscriptionStatus
	{
		ExpirySuscriptionStatusNone,
		ExpirySuscriptionStatusSyncFirstTime,
		ExpirySuscriptionStatusCheckingGooglePlay,
		ExpirySuscriptionStatusCheckingRalbeVik,
		ExpirySuscriptionStatusSyncSecondTime,
	}
	
	private ExpirySuscriptionStatus m_expirySuscriptionStatus;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		this.m_bAllowMenuLateral = true;
		// Both fields are assigned before super.onCreate, and the menu option is looked up by this
		// class's canonical name.
		this.m_sMenuOptionForActivity = RalbeVikStaticResources.getInstance().getActivitiesOptions().get(SuscriptionRenewActivity.class.getCanonicalName());
		
		super.onCreate(savedInstanceState);
		
		addRelativeLayoutAsContent(R.layout.suscripcion_renew, 0);
		hideFullHeader(false);
		hideHeaderComponents(true, false, true, false, true);
		getHeaderBackgroundImage().setBackgroundColor(Color.BLACK);
		
		paymentManager = RalbeVikApplication.getInstance().getPaymentManager();
		
		// VISTA RAIZ

		suscriptionRenewContainer = (RelativeLayout) findViewById(R.id.suscription_renew_container);
		
		// VER PLANES
		m_tvVerPlanes = (RalbevikTextView)findViewById(R.id.suscription_renew_show_plans_textview);
		m_bVerPlanes = (Button) findViewById(R.id.suscription_renew_show_plans_button);
		
		//DESCARGAR DATOS
		m_tvDescargarDatos = (RalbevikTextView) findViewById(R.id.suscription_renew_download_data_textview);
		m_bDescargarDatos = (Button) findViewById(R.id.suscription_renew_ver_download_data_button);
		
		//CONVERTIR CUENTA
		m_tvConvertirCuenta = (RalbevikTextView) findViewById(R.id.suscription_renew_convert_account_text_view);
		m_bConvertirCuenta = (Button) findViewById(R.id.suscription_renew_convert_account_button);

		m_bVerPlanes.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent i = new Intent(SuscriptionRenewActivity.this, SuscriptionMainActivity.class);
				startActivity(i);
			}
		});

		m_bDescargarDatos.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent i = new Intent(SuscriptionRenewActivity.this, DownloadDataActivity.class);
				startActivity(i);
			}
		});

		// Conversion sends a delete-user request and then logs out, so it runs only after the
		// confirm dialog's positive button; the negative button has a null listener and just
		// closes the dialog.
		m_bConvertirCuenta.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				new AlertDialog.Builder(SuscriptionRenewActivity.this)
		        .setIcon(android.R.drawable.ic_dialog_alert)
		        .setMessage(I18nUtils.getTranslatedResource(R.string.TR_CONFIRMAR_CONVERTIR_CUENTA))
		        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR),
		            new DialogInterface.OnClickListener() 
					{
		                public void onClick(DialogInterface dialog, int which) 
		                {
		                	doConvertirCuenta();
		                }
		        }).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null).show();
			}
		});
		
		// Starts idle; onResume moves the status forward only when the subscription is expired and
		// the network is available.
		setExpirySuscriptionStatus(ExpirySuscriptionStatus.ExpirySuscriptionStatusNone);
	}
	
	/**
	 * Sends the current user to the account service as a delete-user request. On error, it shows
	 * the server message. On success, it marks the user as converting, flags cached data for
	 * clearing, and logs out.
	 */
	private void doConvertirCuenta() 
	{
		m_pd = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_CONVIRTIENDO_CUENTA), I18nUtils.getTranslatedResource(R.string.TR_CONTACTANDO_CON_EL_SERVIDOR_ESPERE_UNOS_SEGUNDOS));
		// Not cancelable, so the dialog stays until a response arrives.
		m_pd.setCancelable(false);
		
		CODAccountService codaService = new CODAccountService(LoginUtils.getCurrentUser());
		codaService.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());
		codaService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_DELETE_USER);
        codaService.setServiceCODASerializer(new CODAccountSerializer());
        
        CODAccountRequest request = new CODAccountRequest();
        codaService.getCODAccountAsync(request, new CODAccountResponseListener() 
        {
			@Override
			public void onError(final ServiceResponseError error) 
			{
				// The progress dialog is dismissed before the error alert is posted, so the alert
				// is not left beneath it.
				dismissProgressDialog();
								
				m_handler.post(new Runnable() 
				{
					@Override
					public void run() 
					{
						AlertManager.showErrorDialog(SuscriptionRenewActivity.this, error.getMessage());
					}
				});
			}
			
			@Override
			public void onCODAccountResponse(CODAccountResponse response) 
			{
				// Marcamos el usuario que se está convirtiendo y cerramos sesión
				LoginUtils.setConvertingUser(LoginUtils.getCurrentUser());
				// Both flags are stored before performLogout, so they are already set when the
				// logout runs.
				RalbeVikApplicationCache.getInstance().setClearData(true);
				
				RalbeVikIntentHelper.performLogout(SuscriptionRenewActivity.this);
			}
		});
	}

	/**
	 * Back does nothing, so the screen is left only through its buttons, a logout, or finish()
	 * when a check finds the subscription valid.
	 */
	@Override
	public void onBackPressed() 
	{
		// No dejamos volver hacia atrás
	}
	
	/**
	 * m_pd is null until a conversion has been started, hence the check.
	 */
	private void dismissProgressDialog()
	{
		if (m_pd!=null)
			m_pd.dismiss();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		
		// If the subscription is not expired (for instance after a renewal elsewhere), the screen
		// closes before any check starts.
		if (!LoginUtils.hasCurrentBoughtSuscriptionExpired())
		{
			this.finish();
		}
		else
		{
			// Content stays hidden and the header stays blank while checks run, so the options
			// never flash up for a subscription that turns out valid.
			hideContentsCheckingSuscription();
			refreshData();
			
			// Paired with unregisterAsSynchronizationListener in onPause.
			registerAsSynchronizationListener();
			
			if (NetworkUtils.isNetworkAvailable(this))
			{
				setSynchronizationPerformedListener(this);
				// true records SyncFirstTime, which tells onSynchronizationPerformed to continue
				// the chain rather than end it.
				launchManualSynchronizationFirstTime(true);
			}
			else
			{

				// With no network no check can run, so the options are shown at once and the
				// status is left unchanged.
				showContentsCheckingSuscription();
			}
		}
	}
	
	/**
	 * The flag only picks which stage is recorded: true from onResume, false after the server
	 * check in doLaunchRalbeVikCheck.
	 */
	private void launchManualSynchronizationFirstTime(boolean firstTime)
	{
		if (firstTime)
		{
			setExpirySuscriptionStatus(ExpirySuscriptionStatus.ExpirySuscriptionStatusSyncFirstTime);
		}
		else
		{
			setExpirySuscriptionStatus(ExpirySuscriptionStatus.ExpirySuscriptionStatusSyncSecondTime);
		}
		launchManualSynchronization();
	}

	private void hideContentsCheckingSuscription()
	{
		suscriptionRenewContainer.setVisibility(View.INVISIBLE);
		setHeaderTitle("");

	}
	
	private void showContentsCheckingSuscription()
	{
		suscriptionRenewContainer.setVisibility(View.VISIBLE);
		setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_RENOVAR_SUSCRIPCION).toUpperCase());
		
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		unregisterAsSynchronizationListener();
	}
	
	private void refreshData()
	{
		m_tvVerPlanes.setText(I18nUtils.getTranslatedResource(R.string.TR_VER_PLANES_DESCRIPTION));
		m_bVerPlanes.setText(I18nUtils.getTranslatedResource(R.string.TR_VER_PLANES).toUpperCase());
		
		m_tvDescargarDatos.setText(I18nUtils.getTranslatedResource(R.string.TR_DESCARGAR_DATOS_DESCRIPTION));
		m_bDescargarDatos.setText(I18nUtils.getTranslatedResource(R.string.TR_DESCARGAR_DATOS).toUpperCase());
		
		m_tvConvertirCuenta.setText(I18nUtils.getTranslatedResource(R.string.TR_CONVERTIR_CUENTA_DESCRIPTION));
		m_bConvertirCuenta.setText(I18nUtils.getTranslatedResource(R.string.TR_CONVERTIR_CUENTA).toUpperCase());
	}
	
	/**
	 * Stage after the first sync: refreshes the store inventory, applies it, and then re-reads
	 * expiry.
	 */
	private void refreshSuscriptionsPaymentInfo()
	{
		setExpirySuscriptionStatus(ExpirySuscriptionStatus.ExpirySuscriptionStatusCheckingGooglePlay);
		
		m_handler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				showProgressDialog(I18nUtils.getTranslatedResourceForFormat(R.string.TR_RECUPERANDO_INFORMACION_SERVIDOR));
				
			}
		});
		
		paymentManager.refreshInventory(new IInventoryListener() 
		{
			
			@Override
			public void successRefreshingInventory(final Inventory inventoryInApps, final Inventory inventorySuscriptions) 
			{
				m_handler.post(new Runnable() 
				{
					@Override
					public void run() 
					{
						// Procesamos el inventario 
						paymentManager.processInventorySuscriptions(SuscriptionRenewActivity.this, inventorySuscriptions);
						
						// Procesamos los inApps
						paymentManager.processInventoryInApp(SuscriptionRenewActivity.this, inventoryInApps);
						
						hideProgressDialog();
						
						if (!LoginUtils.hasCurrentBoughtSuscriptionExpired())
						{
							finish();
						}
						else
						{
							// Still expired after the inventory is applied, so the chain goes on
							// to the server check.
							manageFinishCheckSuscriptions();
						}
						
					}
				});
			}
			
			@Override
			public void errorRefreshingInventory() 
			{
				m_handler.post(new Runnable() 
				{
					@Override
					public void run() 
					{
						hideProgressDialog();
						
						// A failed inventory refresh does not stop the chain; it follows the same
						// path as a successful refresh that left the subscription expired.
						manageFinishCheckSuscriptions();
					}
				});
			}
		});
	}
	
	private void manageFinishCheckSuscriptions()
	{
		// In the normal chain the status is still CheckingGooglePlay here, so this advances to the
		// server check; any other status ends the chain by showing the options.
		if (this.m_expirySuscriptionStatus == ExpirySuscriptionStatus.ExpirySuscriptionStatusCheckingGooglePlay)
		{
			launchRalbeVikCheck();
		}
		else
		{
			showContentsCheckingSuscription();
		}
	}
	
	private void launchRalbeVikCheck()
	{
		setExpirySuscriptionStatus(ExpirySuscriptionStatus.ExpirySuscriptionStatusCheckingRalbeVik);
		m_handler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				showProgressDialog(I18nUtils.getTranslatedResourceForFormat(R.string.TR_RECUPERANDO_INFORMACION_SERVIDOR));
				
				doLaunchRalbeVikCheck();
			}
		});
	}
	
	/**
	 * Runs the POST on a new thread because it is blocking network I/O. The request asks for a
	 * gzip response and sends user_id as a UTF-8 form field. The response is ignored and any
	 * exception is swallowed. Afterwards it always posts the second synchronization, so the chain
	 * reaches SyncSecondTime whether or not the call succeeded.
	 */
	protected void doLaunchRalbeVikCheck()
	{
		Thread t = new Thread()
		{
			@Override
			public void run() 
			{
				HttpClient client = new DefaultHttpClient();
				
				HttpPost post = new HttpPost(RalbeVikApplication.getCurrent().getCheckServiceUrl());
		        AndroidHttpClient.modifyRequestToAcceptGzipResponse(post);
		        
		        try 
		        {
		        	List<NameValuePair> params = new ArrayList<NameValuePair>();
			        // Any exception from building the parameters or executing the request lands in
			        // the catch below, and the chain continues.
			        params.add(new BasicNameValuePair("user_id", LoginUtils.getCurrentUserID().toString()));
			        post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			        
		        	client.execute(post);	
		        }
		        catch(Exception e)
		        {
		        	// Si no se puede ejecutar la llamada, no podemos hacer mucho...
		        }
		        
		        // De todos modos, terminamos el proceso y llamamos a sincronización
		        
		        m_handler.post(new Runnable() 
		        {
					
					@Override
					public void run() 
					{
						hideProgressDialog();
						
						// false records SyncSecondTime, so the next synchronization callback ends
						// the chain instead of repeating the inventory check.
						launchManualSynchronizationFirstTime(false);
					}
				});
			}
		};
		t.start();
	}
	
	/**
	 * Called when a sync completes. Trace for an expired user: the first pass (SyncFirstTime) goes
	 * to refreshSuscriptionsPaymentInfo, which leads to the server check and the second sync. The
	 * second pass then resets the status and either finishes or shows the options.
	 */
	@Override
	public void onSynchronizationPerformed() 
	{
		m_handler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				hideProgressDialog();
				
				if (SuscriptionRenewActivity.this.m_expirySuscriptionStatus  == ExpirySuscriptionStatus.ExpirySuscriptionStatusSyncFirstTime)
				{
					if (!LoginUtils.hasCurrentBoughtSuscriptionExpired())
					{
						finish();
					}
					else
					{
						refreshSuscriptionsPaymentInfo();
					}
				}
				else
				{
					// End of the chain: the status returns to None before the final expiry test.
					setExpirySuscriptionStatus(ExpirySuscriptionStatus.ExpirySuscriptionStatusNone);
					if (!LoginUtils.hasCurrentBoughtSuscriptionExpired())
					{
						finish();
					}
					else
					{
						showContentsCheckingSuscription();
					}
				}
			}
		});
		System.out.println("Actualización terminada");
	}

	/**
	 * Unlike the success path, a failed first sync skips the expiry test and moves straight to the
	 * inventory refresh. Later passes test expiry without resetting the status.
	 */
	@Override
	public void onSynchronizationPerformedWithErrors(String error) 
	{
		m_handler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				hideProgressDialog();
				
				if (SuscriptionRenewActivity.this.m_expirySuscriptionStatus  == ExpirySuscriptionStatus.ExpirySuscriptionStatusSyncFirstTime)
				{
					refreshSuscriptionsPaymentInfo();
				}
				else
				{
					if (!LoginUtils.hasCurrentBoughtSuscriptionExpired())
					{
						finish();
					}
					else
					{
						showContentsCheckingSuscription();
					}
				}
			}
		});
	}
	
	public ExpirySuscriptionStatus getExpirySuscriptionStatus() {
		return m_expirySuscriptionStatus;
	}
	
	public void setExpirySuscriptionStatus(ExpirySuscriptionStatus m_expirySuscriptionStatus) {
		this.m_expirySuscriptionStatus = m_expirySuscriptionStatus;
	}
}
