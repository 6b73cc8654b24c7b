/*
 * Builds the settings menu, made of nine tappable rows, and routes each tap by the row's view id.
 * onCreate wires the listeners and icons, and onResume sets the translated titles and the
 * last-sync subtitle, so these are read again each time the screen returns. Sync results arrive
 * only between onResume and onPause and are posted through the shared handler before touching
 * views. Restoring purchases has three stages. First, signed companion packages installed on the
 * device are recorded as law purchases. Then the store account is checked. Finally the inventory
 * is refreshed and processed. Logout and clear data both end in the same synchronizing logout.
 */
package com.ralbevik.lite.configuracion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenmeren.analytics.AnalyticsManager;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.vending.utils.Inventory;
import com.ralbevik.lite.IOnSynchronizationPerformedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.RalbeVikIntentHelper;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.leyes.LegalNoteActivity;
import com.ralbevik.lite.login.LoginPromotionalCodeActionDialog;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.UserLawPurchaseTable;
import com.ralbevik.lite.payment.IInventoryListener;
import com.ralbevik.lite.payment.PaymentManager;
import com.ralbevik.lite.preferences.RalbeVikPreferencesActivity;
import com.ralbevik.lite.suscripciones.IAccountCheckListener;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.ShareUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.account.XMLAccountResponse;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConfiguracionMainActivity extends RalbeVikBaseActivity implements View.OnClickListener, IComprasRestauradas, IOnSynchronizationPerformedListener {

	private RalbevikTextView tvRecomendar;
	private RalbevikTextView tvRestaurar;
	private RalbevikTextView tvCondiciones;
	private RalbevikTextView tvLogout;	
	/**
	 * Built with no Looper argument while the activity is being constructed, so every Runnable
	 * posted here runs on that thread, and callbacks use it before updating dialogs or text views.
	 */
	private Handler handler = new Handler();
	private RalbevikTextView tvSugerencias;
	private RalbevikTextView tvActualizar;
	private RalbevikTextView tvCodigoPromocional;
	private RalbevikTextView tvPreferencias;
	private RalbevikTextView tvClearData;
	private RalbevikTextView tvActualizarSubtitle;
	private Activity activity;
	private boolean m_bDoLogout = false;

	private ProgressDialog progressDialog;


	private PaymentManager paymentManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These two base-class fields are assigned before super.onCreate, so they already hold
		// their values while the base onCreate runs.
		m_bAllowMenuLateral = true;
		m_sMenuOptionForActivity = RalbeVikStaticResources.getInstance().getActivitiesOptions().get(ConfiguracionMainActivity.class.getCanonicalName());
		super.onCreate(savedInstanceState);
		addScrollViewLayoutAsContent(R.layout.configuracion_main_activity, 0);
		hideHeaderComponents(false, true, false, true, true);
		
		// Sets this activity as the sync callback target. Delivery is switched on and off in
		// onResume and onPause.
		setSynchronizationPerformedListener(this);
		
		this.paymentManager = RalbeVikApplication.getInstance().getPaymentManager();
	
		RelativeLayout rlRecomendar = (RelativeLayout) findViewById(R.id.configuracion_main_activity_recomendar_item);
		rlRecomendar.setOnClickListener(this);
		RelativeLayout rlRestaurar = (RelativeLayout) findViewById(R.id.configuracion_main_activity_restaurar_item);
		rlRestaurar.setOnClickListener(this);
		RelativeLayout rlCondiciones = (RelativeLayout) findViewById(R.id.configuracion_main_activity_condiciones_item);
		rlCondiciones.setOnClickListener(this);
		RelativeLayout rlLogout = (RelativeLayout) findViewById(R.id.configuracion_main_activity_logout_item);
		rlLogout.setOnClickListener(this);
		RelativeLayout rlSugerencias = (RelativeLayout) findViewById(R.id.configuracion_main_activity_sugerencias_item);
		rlSugerencias.setOnClickListener(this);
		RelativeLayout rlActualizar = (RelativeLayout) findViewById(R.id.configuracion_main_activity_actualizar_item);
		rlActualizar.setOnClickListener(this);
		RelativeLayout rlCodigoPromocional = (RelativeLayout) findViewById(R.id.configuracion_main_activity_codigopromocional_item);
		rlCodigoPromocional.setOnClickListener(this);
		RelativeLayout rlPreferencias = (RelativeLayout) findViewById(R.id.configuracion_main_activity_preferencias_item);
		rlPreferencias.setOnClickListener(this);
		RelativeLayout rlClearData = (RelativeLayout) findViewById(R.id.configuracion_main_activity_limpiar_item);
		rlClearData.setOnClickListener(this);
		
		// Every row inflates the same child ids (cmi_title, cmi_icon, cmi_arrow), so each lookup
		// is scoped to its row layout rather than to the whole activity.
		tvRecomendar = (RalbevikTextView) rlRecomendar.findViewById(R.id.cmi_title);
		ImageView ivRecomendar = (ImageView) rlRecomendar.findViewById(R.id.cmi_icon);
		tvRestaurar = (RalbevikTextView) rlRestaurar.findViewById(R.id.cmi_title);
		ImageView ivRestaurar = (ImageView) rlRestaurar.findViewById(R.id.cmi_icon);
		tvCondiciones = (RalbevikTextView) rlCondiciones.findViewById(R.id.cmi_title);
		ImageView ivCondiciones = (ImageView) rlCondiciones.findViewById(R.id.cmi_icon);
		ImageView ivCondicionesArrow = (ImageView) rlCondiciones.findViewById(R.id.cmi_arrow);
		// Only the conditions and suggestions rows make their arrow visible.
		ivCondicionesArrow.setVisibility(View.VISIBLE);
		
		tvLogout = (RalbevikTextView) rlLogout.findViewById(R.id.cmi_title);
		ImageView ivLogout = (ImageView) rlLogout.findViewById(R.id.cmi_icon);
		
		tvSugerencias = (RalbevikTextView) rlSugerencias.findViewById(R.id.cmi_title);
		ImageView ivSugerencias = (ImageView) rlSugerencias.findViewById(R.id.cmi_icon);
		ImageView ivSuferenciasArrow = (ImageView) rlSugerencias.findViewById(R.id.cmi_arrow);
		ivSuferenciasArrow.setVisibility(View.VISIBLE);
		
		tvActualizar = (RalbevikTextView) rlActualizar.findViewById(R.id.cmi_title);
		tvActualizarSubtitle = (RalbevikTextView) rlActualizar.findViewById(R.id.cmi_subtitle);
		ImageView ivActualizar = (ImageView) rlActualizar.findViewById(R.id.cmi_icon);
		
		tvCodigoPromocional = (RalbevikTextView) rlCodigoPromocional.findViewById(R.id.cmi_title);
		ImageView ivCodigoPromocional = (ImageView) rlCodigoPromocional.findViewById(R.id.cmi_icon);
		
		tvPreferencias = (RalbevikTextView) rlPreferencias.findViewById(R.id.cmi_title);
		ImageView ivPreferencias = (ImageView) rlPreferencias.findViewById(R.id.cmi_icon);
		
		tvClearData = (RalbevikTextView) rlClearData.findViewById(R.id.cmi_title);
		ImageView ivClearData = (ImageView) rlClearData.findViewById(R.id.cmi_icon);
		
		
		ivRecomendar.setImageResource(R.drawable.ic_config_recomendar_selector);
		ivRestaurar.setImageResource(R.drawable.ic_config_restaurar_selector);
		ivCondiciones.setImageResource(R.drawable.ic_config_condiciones_selector);
		ivLogout.setImageResource(R.drawable.ic_config_logout_selector);
		ivSugerencias.setImageResource(R.drawable.ic_config_sugerencias_selector);
		ivActualizar.setImageResource(R.drawable.ic_config_update_selector);
		ivCodigoPromocional.setImageResource(R.drawable.ic_config_codigo_selector);
		ivPreferencias.setImageResource(R.drawable.ic_config_config_selector);
		ivClearData.setImageResource(R.drawable.ic_config_clean_selector);
		
		// Kept so the anonymous listeners in the restore flow can pass a plain Activity reference
		// to AlertManager.
		this.activity = this;
		
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		// Paired with the unregister call in onPause, so sync callbacks reach this screen only
		// while it is in the foreground.
		registerAsSynchronizationListener();
		
		tvRecomendar.setText(I18nUtils.getTranslatedResource(R.string.TR_RECOMENDAR_APP));
		tvRestaurar.setText(I18nUtils.getTranslatedResource(R.string.TR_RESTAURAR_COMPRAS));
		tvCondiciones.setText(I18nUtils.getTranslatedResource(R.string.TR_CONDICIONES_LEGALES));		
		// A user who is logged in and not anonymous sees the close-session label, and everyone
		// else sees the registration label. onClick applies the same test to decide what the row
		// does.
		if(LoginUtils.isUserLogged() && !LoginUtils.isCurrentUserAnonymous()) {
			tvLogout.setText(I18nUtils.getTranslatedResource(R.string.TR_CERRAR_SESION));
		} else {
			tvLogout.setText(I18nUtils.getTranslatedResource(R.string.TR_CONFIGURACION_REGISTRO));
		}		
		tvSugerencias.setText(I18nUtils.getTranslatedResource(R.string.TR_SUGERENCIAS));
		tvActualizar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTUALIZAR));
		tvCodigoPromocional.setText(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_PROMOCIONAL));
		tvPreferencias.setText(I18nUtils.getTranslatedResource(R.string.TR_PREFERENCIAS));
		tvClearData.setText(I18nUtils.getTranslatedResource(R.string.TR_LIMPIAR_DATOS));
		
		refreshLastUpdateTime();
	}
	
	
	private void refreshLastUpdateTime() {
		// The stored last-sync value is in seconds, and multiplying by 1000L gives the millisecond
		// count Date expects. The L makes the product a long, so a value such as 1,700,000,000 s
		// becomes 1,700,000,000,000 ms without overflowing int. A stored 0 formats as the epoch
		// start in the device time zone.
		Date lastSync = new Date(RalbeVikDatabase.getCurrent().getLastSync() * 1000L);
		// Short date style and medium time style, both in the default locale.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);	
		String dateFormatted =  df.format(lastSync);
		// The translated pattern is filled with the formatted date text through String.format.
		tvActualizarSubtitle.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ULTIMA_SINCRONIZACION), dateFormatted));
	}
	
	
	
	@Override
	public void onPause() {
		super.onPause();
		unregisterAsSynchronizationListener();
	}
	

	@Override
	public void onClick(View v) {	
	
		// Each branch compares against one row id. A click from any other view matches no branch
		// and does nothing.
		if(v.getId() == R.id.configuracion_main_activity_recomendar_item) {
			
			ShareUtils.shareApp(this);			
			
		} else if(v.getId() == R.id.configuracion_main_activity_restaurar_item) {
			
			// This local step runs before any network call. Packages whose law cannot be found in
			// LawTable are skipped, and each matched law is tracked in analytics and then added as
			// a purchase.
			ArrayList<String> packagesLawsPurchasedNotInApp = getPackagesPurchasedNotInApp();
			for(String packageLaw : packagesLawsPurchasedNotInApp) {
				Law producto = LawTable.getCurrent().getLawFromPackage(packageLaw);
				if(producto != null) {
					AnalyticsManager.getInstance().trackEventWithCode("RESTAURAR_COMPRA_LEY",producto.getName());
					UserLawPurchaseTable.getCurrent().addVersionLaw(this, producto, null);
				}
			}			
			// The progress dialog opens before the account check. Each of the three outcomes
			// (inventory success, inventory error, account failure) hides it inside a Runnable
			// posted to the handler.
			showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_RESTAURANDO_COMPRAS));		    
			SuscripcionesControlManager.connectToCheckGooglePlayAccount(v.getContext(), new IAccountCheckListener() {			
				@Override
				public void onAccountOK(XMLAccountResponse response) {					
					// The inventory is refreshed only after the account check reports OK. A failed
					// check goes straight to onAccountFailed.
					paymentManager.refreshInventory(new IInventoryListener() {
						public void successRefreshingInventory(final Inventory inventoryInApps, final Inventory inventorySuscriptions) {
							// Processing and dialogs run through the handler, so they execute on
							// the thread the activity was created on, not on the thread that
							// delivered the inventory.
							handler.post(new Runnable() {
                                @Override
                                public void run() {																												
									// Subscriptions are processed before in-app items. After both,
									// the progress dialog is hidden and the success message is
									// shown.
									paymentManager.processInventorySuscriptions(ConfiguracionMainActivity.this, inventorySuscriptions);									
									paymentManager.processInventoryInApp(ConfiguracionMainActivity.this, inventoryInApps);									
									hideProgressDialog();
									AlertManager.showInfoDialog(activity, I18nUtils.getTranslatedResourceForFormat(R.string.TR_COMPRAS_RESTAURADAS_CORRECTAMENTE));
                                }       
                            });	
										
						}
						public void errorRefreshingInventory() {
							handler.post(new Runnable() {	
                                @Override
                                public void run() {																												
									hideProgressDialog();
									AlertManager.showErrorDialog(activity, I18nUtils.getTranslatedResourceForFormat(R.string.TR_NO_SE_PUEDEN_RESTAURAR_LAS_COMPRAS));                               
                                }       
                            });																							
						}
					});							
				}
				
				
				@Override
				public void onAccountFailed(final XMLAccountResponse response) {
					handler.post(new Runnable() {	
                        @Override
                        public void run() {																							
                        	hideProgressDialog();
                        	// The error text is the translated pattern filled with the email
                        	// carried by the failed account response.
                        	AlertManager.showErrorDialog(activity, String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CUENTA_YA_VINCULADA), response.getEmail()));                              
                        }       
                    }); 
				}				
			}, true);
			
		} else if(v.getId() == R.id.configuracion_main_activity_condiciones_item) {
			Intent i = new Intent(this, LegalNoteActivity.class);
			i.putExtra("LEGAL_FROM_CONFIGURATION_SECTION",true);
			startActivity(i);
		} else if(v.getId() == R.id.configuracion_main_activity_logout_item) {
			
			// Only a logged-in, non-anonymous user gets the confirmation dialog. Anyone else gets
			// the login instructions toast and is sent to the forced register section, which also
			// finishes this screen.
			if(LoginUtils.isUserLogged() && !LoginUtils.isCurrentUserAnonymous()) {
			
				AlertDialog.Builder builder = new AlertDialog.Builder(this);	
				builder.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(I18nUtils.getTranslatedResource(R.string.TR_LOGOUT_MESSAGE))
				.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_SALIR),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {					
								// Logout runs only on the positive button. The negative button has
								// a null listener, so it just dismisses the dialog.
								doLogout();		
							}					
						})
						.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null).show();
				
			} else {
				Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_LOGIN_INSTRUCTIONS), Toast.LENGTH_LONG).show();
				goToForcedRegisterSection();
			}
		} else if(v.getId() == R.id.configuracion_main_activity_sugerencias_item) {
			Intent i = new Intent(this, ConfiguracionSugerenciasActivity.class);
			startActivity(i);
		} else if(v.getId() == R.id.configuracion_main_activity_actualizar_item) {
			
			// Manual sync starts only when a network is available. Its outcome comes back later
			// through onSynchronizationPerformed or onSynchronizationPerformedWithErrors.
			if(NetworkUtils.isNetworkAvailable(this)) {
				launchManualSynchronization();
			} else {
				AlertManager.showErrorDialog(ConfiguracionMainActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
			}
			
		} else if(v.getId() == R.id.configuracion_main_activity_codigopromocional_item) {
			// Promotional codes need a registered user. Otherwise an error dialog is shown, and
			// its listener forwards the user to registration.
			if(LoginUtils.isUserLogged() && !LoginUtils.isCurrentUserAnonymous()) {
				(new LoginPromotionalCodeActionDialog(this, null, false)).show();
			} else {
				AlertManager.showErrorDialogWithCustomListener(ConfiguracionMainActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NECESITA_SER_USUARIO_REGISTRADO_PARA_UTILIZAR_CODIGOS_PROMOCIONALES), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						goToForcedRegisterSection();
					}
				});
			}
		} else if(v.getId() == R.id.configuracion_main_activity_preferencias_item) {
			Intent i = new Intent(this, RalbeVikPreferencesActivity.class);
			startActivity(i);
		} else if(v.getId() == R.id.configuracion_main_activity_limpiar_item) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			
			
			builder.setIcon(android.R.drawable.ic_dialog_alert)
					.setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_SALIR_DE_LA_APLICACION_ELIMINANDO_TODA_LA_INFORMACION_DEL_USUARIO_ACTUAL))
					.setPositiveButton(
							I18nUtils.getTranslatedResource(R.string.TR_SALIR),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {									
									// The clear-data flag is set on the application cache before
									// doLogout, so this path runs the same logout as the logout
									// row with clearing requested. The plain logout path does not
									// touch the flag.
									RalbeVikApplicationCache.getInstance().setClearData(true);
									doLogout();									
								}
							})
					.setNegativeButton(
							I18nUtils
									.getTranslatedResource(R.string.TR_CANCELAR),
							null).show();
		}
	}
	
	private void doLogout() {
		// Logout here consists only of the synchronization that saves the user's info. No local
		// state is cleared in this method.
		synchronizeToSaveUserInfo();		
	}	

	/**
	 * Opens the app's default intent with FORCE_LOGIN_SECTION set to true. FLAG_ACTIVITY_CLEAR_TOP
	 * removes the activities above the target if it is already in the back stack, and finish()
	 * drops this screen as well.
	 */
	private void goToForcedRegisterSection() {
		Intent i = RalbeVikIntentHelper.getDefaultIntent(this);
		i.putExtra("FORCE_LOGIN_SECTION", true);		
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	

	/**
	 * Returns installed packages whose name contains "com.ralbevik.doc" anywhere and whose
	 * signature matches this app's signature. Packages signed by anyone else are left out even if
	 * the name matches. Returns an empty list when nothing qualifies.
	 */
	public ArrayList<String> getPackagesPurchasedNotInApp(){

        PackageManager pm = getPackageManager();

        ArrayList<String> result = new ArrayList<String>();

        pm.getInstalledApplications(PackageManager.GET_META_DATA);

        // The loop runs over the list returned by this second query, which uses flags 0.
        List<ApplicationInfo> packs = (List<ApplicationInfo>) getPackageManager().getInstalledApplications(0);
        for(ApplicationInfo packageInfo : packs) {

           if((packageInfo.packageName).contains("com.ralbevik.doc")
                   && pm.checkSignatures(getPackageName(), packageInfo.packageName) == PackageManager.SIGNATURE_MATCH){
              result.add(packageInfo.packageName);
           }

        }

        return result;

   }


	/**
	 * Success and failure of the restore callbacks are handled the same way here: the progress
	 * dialog is dismissed when one exists.
	 */
	@Override
	public void OnComprasRestauradasOK() {
		if(progressDialog != null) {
			progressDialog.dismiss();
		}		
	}


	@Override
	public void OnComprasRestauradasFailed() {
		if(progressDialog != null) {
			progressDialog.dismiss();
		}		
	}


	@Override
	public void onSynchronizationPerformed() {
		// The subtitle is rebuilt from the database's last-sync value through a posted Runnable,
		// so the text view is updated on the handler's thread.
		handler.post(new Runnable() {
            @Override
            public void run() {
            	refreshLastUpdateTime();
            }       
        }); 
		System.out.println("Actualizaci\u00f3n terminada");		
	}


	@Override
	public void onSynchronizationPerformedWithErrors(String errorMessage) {
		// Any failed sync shows the same fixed translated error through the handler.
		handler.post(new Runnable() {
            @Override
            public void run() {
            	AlertManager.showErrorDialog(ConfiguracionMainActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_WHILE_UPDATING));                               
            }       
        }); 
		
	}


	
		
}
