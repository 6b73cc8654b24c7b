/*
 * Screen that sells one law version, either as an in-app product or as a separate store app.
 * onCreate reads the version id from the intent, loads the version and its law, and fills the
 * header, the description and the buy and subscription buttons. An in-app purchase first checks
 * the account, then calls paymentManager.purchaseLaw, and on success doPurchaseLawVersion records
 * the version and the purchase and opens the law. onResume fetches the price once through an
 * account check and an inventory refresh. It also closes the screen with RESULT_OK and the version
 * id when the user is subscribed or already owns the law. Listener callbacks post their UI work
 * through the shared handler.
 */
package com.ralbevik.lite.leyes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zenmeren.analytics.AnalyticsManager;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.vending.utils.Inventory;
import com.zenmeren.vending.utils.Purchase;
import com.zenmeren.vending.utils.SkuDetails;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.UserLawPurchaseTable;
import com.ralbevik.lite.model.UserLawVersionTable;
import com.ralbevik.lite.payment.IInAppInventoryListener;
import com.ralbevik.lite.payment.ILawPaymentListener;
import com.ralbevik.lite.payment.PaymentManager;
import com.ralbevik.lite.suscripciones.IAccountCheckListener;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.account.XMLAccountResponse;

import java.util.ArrayList;

/**
 * Permite realizar la compra de una ley.
 */
public class LeyesCompraActivity extends RalbeVikBaseActivity {

	// Datos de Version ley
	private LawVersion version;
	// Datos Contextuales
	private Activity context, activity;
	/**
	 * Created when the activity is constructed, so it runs posted work on the activity's thread.
	 * Every payment and account callback below goes through it before touching views or dialogs.
	 */
	private Handler handler = new Handler();
	// Layout
	private Button ibtPurchase;
	private Button ibtSuscription;
	private RalbevikTextView m_tvSuscripcionVentajas;
	// Ley de la versión
	private Law ley;
	private Long versionId;
	// Compras
	private PaymentManager paymentManager;
	/**
	 * Set to true only after a successful inventory refresh, so later onResume calls do not query
	 * the store again. The restore button ignores this flag and always queries.
	 */
	private boolean paymentInfoAlreadyObtained = false;
	// Internos
	private static final int NO_ACTION = 0;
	private static final int QUERY = 1;
	private static final int PURCHASE = 2;

	/* ******************************************************************** */
	/* ************************* Métodos Callback ************************* */
	/* ******************************************************************** */

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Llamada al padre
		super.onCreate(savedInstanceState);
		// Cargamos el layout con el que vamos a trabajar en esta ventana
		addRelativeLayoutAsContent(R.layout.leyes_comprar_popup, 0);
		// Cargamos la cabecera
		hideFullHeader(false);
		hideHeaderComponents(true, false, true, false, true);
		// Cambiamos el color del fondo del titulo a negro
		getHeaderBackgroundImage().setBackgroundColor(Color.BLACK);
		setHeaderTitleGravity(Gravity.CENTER_HORIZONTAL, 2);

		// Obtenemos los datos del Intent
		Bundle extras = getIntent().getExtras();
		context = this;
		// Precondition: the intent must carry LAW_VERSION_ID, because ley is dereferenced
		// unconditionally from here on. If the key is missing, getLong returns 0 and that id is
		// looked up.
		if (extras != null) {
			// Obtenemos la versión de la ley y su ley
			this.versionId = extras.getLong("LAW_VERSION_ID");
			this.version = (LawVersion) LawVersionTable.getCurrent().findOneByPk(versionId);
			this.ley = version.getLaw();
		}

		// Obtenemos el contexto actual
		activity = this;
		setHeaderTitle(ley.getName());
		// Obtenemos el botón de restaurar compra
		ImageButton ibtRestorePurchase = getHeaderRightButton();
		ibtRestorePurchase.setImageResource(R.drawable.leyes_comprar_restaurar_compra);
		ibtRestorePurchase.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Comprobamos primero si ya tenemos instalada alguna app
				// relacionada con esta ley.
				if (!StringUtils.isEmpty(ley.getAndroidAppPackageName())) {
					PackageManager manager = getPackageManager();
					Intent i = manager.getLaunchIntentForPackage(ley.getAndroidAppPackageName());
					if (i != null) {
						// No se hace ninguna comprobación. Damos por hecho
						// que si tiene asociada una aplicación instalada,
						// es que tiene comprado el producto.
						Toast.makeText(v.getContext(),
								I18nUtils.getTranslatedResource(R.string.TR_COMPRA_RESTAURADA_CORRECTAMENTE), Toast.LENGTH_SHORT)
								.show();
						// Salimos de la actividad
						finish();
						return;
					}
				}

				// Otherwise the store inventory is queried. If it shows the law as bought,
				// doRefreshLawPaymentInfo closes this screen with the result.
				if (NetworkUtils.isNetworkAvailable(LeyesCompraActivity.this)) {
					refreshLawPaymentInfo();
				}
				else
					AlertManager.showErrorDialog(LeyesCompraActivity.this,
							I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
			}
		});

		// Obtención del PaymentManager
		this.paymentManager = RalbeVikApplication.getCurrent().getPaymentManager();

		// Texto que se muestra en la parte de la descripción de la ley.
		String textoComprar = "";
		// The library's buy text is appended as raw HTML after the law fields, so any markup in it
		// is rendered.
		Library biblioteca = this.ley.getLibrary();
		if (biblioteca != null) {
			textoComprar = StringUtils.getStringNullSafe(biblioteca.getBuyLawText());
		}

		m_tvSuscripcionVentajas = (RalbevikTextView) findViewById(R.id.leyes_comprar_info_suscripcion_info);
		RalbevikTextView tvTextoLey = (RalbevikTextView) findViewById(R.id.leyes_comprar_info_version);
		// Cargamos el texto de la descripción de la ley
		Spanned text;
		String sLawAuthority = "";
		String sLawPublication = "";
		String sLawSituation = "";
		// Each optional field adds a bold paragraph only when it is non-null. For example, an
		// authority value "X" gives "<p><b>" + translated label + ": X</b></p>".
		if(ley.getAuthority() != null)
			sLawAuthority = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_AUTORIDAD) + ": " + StringUtils.getStringNullSafe(ley.getAuthority()) + "</b></p>";
		if(ley.getPublication() != null)
			sLawPublication = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_PUBLICACION) + ": " + StringUtils.getStringNullSafe(ley.getPublication()) + "</b></p>";
		if(ley.getSituation() != null)
			sLawSituation = "<p><b>" + I18nUtils.getTranslatedResource(R.string.TR_SITUACION) + ": " + StringUtils.getStringNullSafe(ley.getSituation()) + "</b></p>";
		// The official name always comes first, followed by authority, publication, situation and
		// the library text, in that order.
		text = Html.fromHtml( 
				"<p><b>" + StringUtils.getStringNullSafe(ley.getOfficialName()) + "</b></p>" +
				sLawAuthority +
				sLawPublication +
				sLawSituation + 
				textoComprar
			);		
		tvTextoLey.setText(text);

		// Preparamos los botones para realizar las compras.
		this.ibtPurchase = (Button) findViewById(R.id.leyes_comprar_boton_enviar);
		ibtPurchase.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startPurchaseLaw();
			}
		});

		// This button and the advantages container both open the subscription screen. When the
		// user returns subscribed, onResume closes this screen as purchased.
		this.ibtSuscription = (Button) findViewById(R.id.leyes_comprar_suscripcion_enviar);
		ibtSuscription.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					// Mostramos la ventana de suscripciones
					Intent iPurchase = new Intent(v.getContext(), SuscriptionMainActivity.class);
					startActivity(iPurchase);
			}
		});

		// Cargamos la vista de la ventaja de suscripciones
		View v = findViewById(R.id.leyes_comprar_info_suscripcion_container);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent iSuscription = new Intent(v.getContext(), SuscriptionMainActivity.class);
				startActivity(iSuscription);
			}
		});

	}

	/* ******************************************************************** */
	/* *************************** Métodos Propios ************************** */
	/* ******************************************************************** */

	private void startPurchaseLaw() {

		// Comprobamos si la ley tiene un producto in-app
		if (!StringUtils.isEmpty(version.getLaw().getAndroidInAppName())) {
			// Todo lo que venga de GooglePlay debe validar la cuenta y saber si esta cuenta sigue vinculada al usuario
			SuscripcionesControlManager.connectToCheckGooglePlayAccount(this, new IAccountCheckListener() {
				// The purchase starts only after the store account is confirmed as still linked to
				// this user.
				@Override
				public void onAccountOK(XMLAccountResponse oResponse) {
					paymentManager.purchaseLaw(LeyesCompraActivity.this, ley, new ILawPaymentListener() {
						@Override
						public void lawPaymentSuccess(Law law, Purchase purchase) {
							final Purchase purchaseInfo = purchase;
		
							// Posted so that recording the purchase and opening the law run on the
							// activity's thread.
							handler.post(new Runnable() {
								public void run() {
									doPurchaseLawVersion(version, purchaseInfo);
								}
							});
						}
		
						// A cancelled purchase leaves the screen as it is, with no message.
						@Override
						public void lawPaymentCanceled(Law law) {
						}
		
						@Override
						public void lawPaymentError(Law law) {
							handler.post(new Runnable() {
								public void run() {
									AlertManager.showErrorDialog(context, I18nUtils
											.getTranslatedResourceForFormat(R.string.TR_ERROR_INESPERADO_REALIZANDO_LA_PETICION));
								}
							});
						}
					});
				}
		
				@Override
				public void onAccountFailed(final XMLAccountResponse oResponse) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// An email in the response means the account is linked elsewhere, and
							// the message is formatted with that email. A null response or a
							// missing email gets the generic error.
							if (oResponse != null && oResponse.getEmail() != null) {
								AlertManager
										.showErrorDialog(
												context,
												String.format(
														I18nUtils
																.getTranslatedResourceForFormat(R.string.TR_ERROR_CUENTA_YA_VINCULADA),
														oResponse.getEmail()));
							}
							else {
								AlertManager.showErrorDialog(context, I18nUtils
										.getTranslatedResourceForFormat(R.string.TR_ERROR_INESPERADO_REALIZANDO_LA_PETICION));
							}
						}
					});
				}
				
			}, true);
		}
		// La ley se vende como aplicación aparte
		else if (!StringUtils.isEmpty(version.getLaw().getAndroidAppPackageName())) {

			// Abrimos la ficha de la aplicación en Google Play
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
					+ version.getLaw().getAndroidAppPackageName()));
			// The purchase then happens in the store page. Only the restore button later detects
			// the installed app.
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results of flows launched from this activity are handed to paymentManager, which handles
		// the result of the purchase flow started by purchaseLaw.
		super.onActivityResult(requestCode, resultCode, data);

		System.out.println("onActivityResult handleActivityResult ");

		// Pass on the activity result to the helper for handling
		paymentManager.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {

		super.onResume();

		// The order matters here. The price is fetched once, and only for in-app laws. The buttons
		// are then redrawn with whatever price is known, possibly none. Last comes the ownership
		// check, which may finish the activity.
		if (!paymentInfoAlreadyObtained && !StringUtils.isEmpty(ley.getAndroidInAppName()))
			refreshLawPaymentInfo();

		refreshData();

		// AL REANUDAR LA ACTIVITY PUEDE QUE EL USUARIO TENGA YA LA LEY (COMPRADA O A TRAVÉS DE UNA SUSCRIPCIÓN).
		// SI TIENE UNA SUSCRIPCIÓN VIGENTE O LA LEY COMPRADA, DEVOLVEMOS EL RESULTADO COMO SI LA HUBIERA COMPRADO.
		boolean bUserSuscribed = SuscripcionesControlManager.isUserSuscribed();
		if (bUserSuscribed || UserLawPurchaseTable.getCurrent().isLawAlreadyBought(context, ley)) {
			launchResultActivityPurchased();
		}

	}
	
	/**
	 * Shares the account-check pattern of startPurchaseLaw, but on success it only refreshes the
	 * inventory.
	 */
	private void refreshLawPaymentInfo() {

		// Todo lo que venga de GooglePlay debe validar la cuenta y saber si esta cuenta sigue vinculada al usuario
		SuscripcionesControlManager.connectToCheckGooglePlayAccount(this, new IAccountCheckListener() {
			@Override
			public void onAccountOK(XMLAccountResponse oResponse) {
				handler.post(new Runnable() {
					public void run() {
						doRefreshLawPaymentInfo();
					}
				});
			}

			@Override
			public void onAccountFailed(final XMLAccountResponse oResponse) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (oResponse != null && oResponse.getEmail() != null) {
							AlertManager
									.showErrorDialog(
											context,
											String.format(
													I18nUtils
															.getTranslatedResourceForFormat(R.string.TR_ERROR_CUENTA_YA_VINCULADA),
													oResponse.getEmail()));
						}
						else {
							AlertManager
									.showErrorDialog(context, I18nUtils
											.getTranslatedResourceForFormat(R.string.TR_ERROR_INESPERADO_REALIZANDO_LA_PETICION));
						}
					}
				});
			}
			
		}, true);
	} 

	private void doRefreshLawPaymentInfo() {

		// Hidden in both the success and the error callback.
		showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_RECUPERANDO_INFORMACION_SERVIDOR));

		// The query holds a single SKU, the law's in-app product name.
		ArrayList<String> listSku = new ArrayList<String>();
		listSku.add(this.ley.getAndroidInAppName());
		paymentManager.refreshInAppInventory(listSku, new IInAppInventoryListener() {
			public void successRefreshingInAppInventory(final Inventory inv) {
				handler.post(new Runnable() {
					public void run() {

						// Set before any further processing, so a failure after this point is not
						// retried automatically on resume.
						paymentInfoAlreadyObtained = true;

						// Runs before the bought check below, so anything it records from the
						// inventory is already visible to that check.
						paymentManager.processInventoryInApp(LeyesCompraActivity.this, inv);

						hideProgressDialog();

						if (UserLawPurchaseTable.getCurrent().isLawAlreadyBought(activity, ley)) {
							launchResultActivityPurchased();
						}
						else {
							// When the store returns details, the localized price is stored on the
							// law and refreshData shows it. For example, a price of "1,99 €" turns
							// the button into the translated buy label, a space, and "1,99 €".
							// With no details, the button keeps its plain label.
							SkuDetails skuDetailsJSON = inv.getSkuDetails(ley.getAndroidInAppName());
							if (skuDetailsJSON != null) {
								ley.setGooglePrice(skuDetailsJSON.getPrice());
								refreshData();
							}
						}
					}
				});
				
			}

			public void errorRefreshingInAppInventory() {
				handler.post(new Runnable() {
					public void run() {
						hideProgressDialog();
						AlertManager.showErrorDialog(context, I18nUtils
								.getTranslatedResourceForFormat(R.string.TR_ERROR_INESPERADO_REALIZANDO_LA_PETICION));
					}
				});
			}
		});
	}

	/**
	 * Devolvemos la versión comprada como resultado y cerramos la ventana
	 */
	private void launchResultActivityPurchased() {
		
		// The purchased version's oid goes back under the same key the screen received, so the
		// caller can reopen that version.
		Intent intent = new Intent();
		intent.putExtra("LAW_VERSION_ID", version.getOid());
		setResult(RESULT_OK, intent);

		// Salimos de la actividad
		finish();
	}

	/**
	 * Refrescamos la información mostrada en pantalla
	 */
	private void refreshData() {

		// Called again after each price update. Only the buy button text depends on state; the
		// other two texts are fixed translations.
		this.m_tvSuscripcionVentajas.setText(I18nUtils.getTranslatedResource(R.string.TR_LEYES_COMPRAR_VENTAJAS));

		if (ley.getGooglePrice() != null) {
			// Format "%s %s" puts the translated buy label, a space, and the price string.
			this.ibtPurchase.setText(String.format("%s %s", I18nUtils.getTranslatedResource(R.string.TR_COMPRAR), this.ley.getGooglePrice()));			
		}
		else {
			this.ibtPurchase.setText(I18nUtils.getTranslatedResource(R.string.TR_COMPRAR));
		}
		
		this.ibtSuscription.setText(I18nUtils.getTranslatedResource(R.string.TR_GRATIS_PARA_SUSCRIPTORES));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/* **************************************************************************** */
	/* ************************ Compra de la versión de la ley ************************** */
	/* **************************************************************************** */

	private void doPurchaseLawVersion(LawVersion lawVersion, Purchase purchasePaymentInfo) {
		// Insertamos la ley en la tabla de leyes del usuario
		Boolean isAlreadyOnTable = UserLawVersionTable.getCurrent().isAlreadyOnTableAndDownloaded(lawVersion);
		// The version is added only when it is not already on the user's table and downloaded,
		// which avoids a duplicate entry after a repeat purchase.
		if (!isAlreadyOnTable) {
			UserLawVersionTable.getCurrent().addVersionLaw(lawVersion);
		}

		AnalyticsManager.getInstance().trackEventWithCode("COMPRA_LEY", ley.getName());

		// Insert the Law purchase
		UserLawPurchaseTable.getCurrent().addVersionLaw(this, ley, purchasePaymentInfo);

		// Opens the purchased version, which may download it first. Only a failed download is
		// reported, with a dialog that finishes the activity; the other callbacks do nothing.
		RalbeVikApplication.getInstance().launchVerLey(lawVersion, this, new IViewLawsListener() {
			
			@Override
			public void onError(ServiceResponseError oResponse) {}
			
			@Override
			public void onLawDownloadedOK() {}
			
			@Override
			public void onLawDownloadedFailed() {
				handler.post(new Runnable() {
					public void run() {
						AlertManager.showErrorDialogWithActivityToFinish(activity,
								I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_RECUPERANDO_LEY));
					}
				});
			}
		}, true);
	}
}
