/*
 * Shows a locked law to a user who lacks access, with the library's exclusive-content text and two
 * ways to open the subscription screen. onCreate needs a LAW_VERSION_ID extra to load the version
 * and its law. On each onResume, for laws sold as in-app subscriptions, it may fetch the store
 * inventory once: an account check runs first, then the inventory refresh, and both post their
 * callbacks back through the shared handler. If the user is already subscribed or has bought the
 * law, the screen returns RESULT_OK with the version id and closes.
 */
package com.ralbevik.lite.leyes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.vending.utils.Inventory;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.UserLawPurchaseTable;
import com.ralbevik.lite.payment.IInAppInventoryListener;
import com.ralbevik.lite.payment.PaymentManager;
import com.ralbevik.lite.suscripciones.IAccountCheckListener;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.account.XMLAccountResponse;

import java.util.ArrayList;

public class LeyesSuscriptionActivity extends RalbeVikBaseActivity{

	private RalbevikTextView m_tvSuscripcionVentajas;
	private Button ibtSuscription;
	/**
	 * Same object as this, kept so the anonymous callbacks can reach the activity.
	 */
	private Activity activity;
	private Long versionId;
	private LawVersion version;
	private Law ley;
	
	private PaymentManager paymentManager;
	
	/**
	 * Set after the first successful inventory fetch so later resumes do not query the store
	 * again; it stays false after a failure, so the next resume retries.
	 */
	private boolean paymentInfoAlreadyObtained = false;
	
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables run on the
	 * UI thread, where dialogs and views may be touched.
	 */
	private Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        addRelativeLayoutAsContent(R.layout.leyes_suscribir_popup, 0);
        hideFullHeader(false);
        hideHeaderComponents(true, false, true, false, true);

		Bundle b = getIntent().getExtras();
		if (b!=null){
			// Bundle.getLong returns 0 when the key is missing, and that id is then passed to the
			// lookup.
			versionId = b.getLong("LAW_VERSION_ID");			
			version = (LawVersion)LawVersionTable.getCurrent().findOneByPk(versionId);
			ley = version.getLaw();
		}
				
		activity = this;
		// ley is only assigned when extras are present; the title and the rest of the screen read
		// it.
		setHeaderTitle(ley.getName());
		
		m_tvSuscripcionVentajas = (RalbevikTextView) findViewById(R.id.leyes_suscribir_info_suscripcion_info);
		
		paymentManager = RalbeVikApplication.getCurrent().getPaymentManager();
		
		RalbevikTextView tvTextoLey = (RalbevikTextView) findViewById(R.id.leyes_suscribir_info_version);
		String textoComprar = "";
		Library biblioteca = ley.getLibrary();
		if (biblioteca != null)
			textoComprar = biblioteca.getTextExclusive();
		// The translated heading is made bold and followed by the library's exclusive text, which
		// is parsed as HTML too; with no library, only the heading is shown.
		Spanned text = Html.fromHtml("<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_CONTENIDO_EXCLUSIVO_PARA_SUSCRIPTORES) + "</b></p>"
				+ textoComprar);
		
		tvTextoLey.setText(text);
		
		ibtSuscription = (Button) findViewById(R.id.leyes_suscribir_suscripcion_enviar);
		ibtSuscription.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent iPurchase = new Intent(v.getContext(), SuscriptionMainActivity.class);
				startActivity(iPurchase);
				// This screen closes once the subscription screen opens, so pressing back there
				// skips it.
				finish();
			}
		});
		
		View v = findViewById(R.id.leyes_suscribir_info_suscripcion_container);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iSuscription = new Intent(v.getContext(), SuscriptionMainActivity.class);
				// Unlike the button, the container leaves this screen open underneath, so onResume
				// runs again on return and checks the subscription again.
				startActivity(iSuscription);
			}
		});
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Texts are set here rather than once in onCreate, so they are applied again on every
		// return to this screen.
		m_tvSuscripcionVentajas.setText(I18nUtils.getTranslatedResource(R.string.TR_LEYES_COMPRAR_VENTAJAS));	
		ibtSuscription.setText(I18nUtils.getTranslatedResource(R.string.TR_SUSCRIBIRME));
		
		// Si la ley es de suscripción (con in_app)
		if (ley.isSuscriptionWithInApp()){
			// Compruebo si ya tiene la info en in_app de la ley, sino, se la recojo.
			if (!paymentInfoAlreadyObtained && !StringUtils.isEmpty(ley.getAndroidInAppName())){
				// Without an in-app product name there is nothing to query, so the fetch is
				// skipped.
				refreshLawPaymentInfo();
			}

			// Comprobamos si el propio usuario (userLawPurchase) o el usuario asociado a la library tiene una suscripcion
			if (SuscripcionesControlManager.isUserSuscribed() 
					|| UserLawPurchaseTable.getCurrent().isLawAlreadyBought(this, ley)){
				//El usuario finalmente ya tiene esta ley
				launchResultActivityPurchased();
				
			}
			
			
		}		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	private void refreshLawPaymentInfo() {
		// The store is queried only after the account check succeeds. On failure, the error dialog
		// names the already-linked email when the response carries one, and otherwise shows a
		// generic error.
		SuscripcionesControlManager.connectToCheckGooglePlayAccount(this, new IAccountCheckListener() {
			
			@Override
			public void onAccountOK(XMLAccountResponse response) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						doRefreshLawPaymentInfo();
					}
				});
			}
			@Override
			public void onAccountFailed(final XMLAccountResponse response) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (response != null && response.getEmail() != null)
							AlertManager.showErrorDialog(LeyesSuscriptionActivity.this, String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CUENTA_YA_VINCULADA), response.getEmail()));
						else
							AlertManager.showErrorDialog(LeyesSuscriptionActivity.this, I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_INESPERADO_REALIZANDO_LA_PETICION));
					}
				});
			}
		}, true);
	}	

	private void doRefreshLawPaymentInfo(){ 
		// Aquí se va a recuperar información de google play
		this.showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_RECUPERANDO_INFORMACION_SERVIDOR));
		ArrayList<String> skus = new ArrayList<String>();
		// Only this law's product id is requested from the store.
		skus.add(ley.getAndroidInAppName());
		paymentManager.refreshInAppInventory(skus, new IInAppInventoryListener() {
			@Override
			public void successRefreshingInAppInventory(final Inventory inv) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						paymentInfoAlreadyObtained = true;
						// The inventory is handed to the payment manager before the purchase table
						// is checked below.
						paymentManager.processInventoryInApp(LeyesSuscriptionActivity.this, inv);
						hideProgressDialog();
						
						if(UserLawPurchaseTable.getCurrent().isLawAlreadyBought(activity, ley)){
							launchResultActivityPurchased();
						}
					}
				});
			}
			
			@Override
			public void errorRefreshingInAppInventory() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						hideProgressDialog();
						// The progress dialog is closed and the flag stays unset, so the next
						// onResume tries again.
						AlertManager.showErrorDialog(LeyesSuscriptionActivity.this, I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_INESPERADO_REALIZANDO_LA_PETICION));
					}
				});
			}
		});
	}
	
	/**
	 * Indicamos al activity padre que todo correcto y cerramos este activity
	 */
	private void launchResultActivityPurchased() {
		// Enviamos la versión de la ley comprada
		Intent intent = new Intent();
		// The caller gets the version id back under the same key it used to open this screen.
		intent.putExtra("LAW_VERSION_ID", version.getOid());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
