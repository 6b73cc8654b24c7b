/*
 * Lists the subscriptions the user can buy, shows their store prices and runs the purchase.
 * onCreate loads the buyable subscriptions from the local table and puts the user's active paid
 * subscription at the front. Every onResume rebuilds the list, then asks the payment manager for
 * store inventory. On success it writes each subscription's price and rebuilds the list again on
 * the handler thread. A tap on a row's button first checks for a network, then checks the account
 * against the server, and only then starts the store purchase. A successful purchase is reported
 * to analytics, handed to the payment manager, and the activity finishes. The handler moves
 * callback work back onto the activity's thread.
 */
package com.ralbevik.lite.suscripciones;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenmeren.analytics.AnalyticsManager;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.vending.utils.Inventory;
import com.zenmeren.vending.utils.PurchaseWithServerInfo;
import com.zenmeren.vending.utils.SkuDetails;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.AppInfo;
import com.ralbevik.lite.model.AppInfoTable;
import com.ralbevik.lite.model.Suscription;
import com.ralbevik.lite.model.SuscriptionTable;
import com.ralbevik.lite.model.UserSuscription;
import com.ralbevik.lite.payment.ISuscriptionInventoryListener;
import com.ralbevik.lite.payment.ISuscriptionPaymentListener;
import com.ralbevik.lite.payment.PaymentManager;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.account.XMLAccountResponse;

import java.util.ArrayList;

public class SuscriptionMainActivity extends RalbeVikBaseActivity {

    
    private Suscription                             suscription;
    private ArrayList<Suscription>                  suscriptions;
    private ListView                                suscriptionList;
    private RalbevikTextView                      m_tvSuscriptionText;
    private RalbevikTextView                      tvVentajas;
    private PaymentManager paymentManager;
    private SuscriptionMainAdapter adapter;
    /**
     * Created with the activity, the handler is bound to the looper of the thread that builds it.
     * Every UI update from the payment and account callbacks is posted here.
     */
    private Handler m_handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        m_bAllowMenuLateral = true;
        // The menu option and the side-menu flag are set before super.onCreate, so they are in
        // place while the base class sets up.
        m_sMenuOptionForActivity = RalbeVikStaticResources.getInstance().getActivitiesOptions().get(SuscriptionMainActivity.class.getCanonicalName());
        super.onCreate(savedInstanceState);

        addRelativeLayoutAsContent(R.layout.suscripcion_main, 0);
        hideFullHeader(false);
        hideHeaderComponents(true, false, true, false, true);
        getHeaderBackgroundImage().setBackgroundColor(Color.BLACK);
        setHeaderTitle(I18nUtils.getTranslatedResource(R.string.TR_TIPOS_DE_SUSCRIPCIONES));
        
        
        suscriptionList = (ListView)findViewById(R.id.suscripcion_main_list);
        // A tap on the row itself only records the tapped item in the suscription field and the
        // current adapter. Purchases start from the row button through
        // ISuscriptionMainAdapterListener instead.
        suscriptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                SuscriptionMainActivity.this.adapter = (SuscriptionMainAdapter)suscriptionList.getAdapter();
                suscription = SuscriptionMainActivity.this.adapter.getItem(position);
            }
        });
        
        m_tvSuscriptionText = (RalbevikTextView) findViewById(R.id.suscripcion_main_text);
        // This text is set again in refreshData from AppInfo when that is available.
        m_tvSuscriptionText.setText(AppInfoTable.getCurrent().getSuscriptionText());
        
        paymentManager = RalbeVikApplication.getInstance().getPaymentManager();
        // By default, get all the available suscriptions
        suscriptions = SuscriptionTable.getCurrent().getAllSuscriptionsForBuyingVisibleAndroid();
        // Obtain the user's active suscription
        // If we don't add it, it's not possible to see it on the list, as we 'only' have all the suscriptions for buying without active user subscriptions
        UserSuscription userSuscription = SuscripcionesControlManager.getActiveUserSuscription();
        // The active subscription is added only when it exists, is not free and is not already in
        // the list, where contains uses equals. For example, a list [A, B] with an active paid C
        // becomes [C, A, B].
        if (userSuscription != null && userSuscription.getSuscription() != null
              && !userSuscription.getSuscription().isFree() && !suscriptions.contains(userSuscription.getSuscription())) {
            suscriptions.add(0, userSuscription.getSuscription());
        }
    }

    @Override
    public void onResume() {
        // The list and prices are refreshed before the superclass onResume runs.
        refreshData();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass on the activity result to the helper for handling
        RalbeVikApplication.getInstance().getPaymentManager().handleActivityResult(requestCode, resultCode, data);
    }

    private void refreshData() {
        
        // With no AppInfo, the text set in onCreate stays.
        AppInfo app = AppInfoTable.getCurrent().getApplicationInfo();
        if (app != null) {
            m_tvSuscriptionText.setText(app.getSuscriptionGeneralText());
           }
        // Show the list of available suscriptions
        // Check the prices for each suscription for android
        ArrayList<String> allSkus = new ArrayList<String>();
        // Subscriptions with an empty Android SKU are left out of the price query. For three
        // subscriptions where one SKU is empty, allSkus holds two entries, and the third keeps
        // whatever price it already had.
        for (Suscription suscription : suscriptions) {
            if (!StringUtils.isEmpty(suscription.getSkuAndroid()))
                allSkus.add(suscription.getSkuAndroid());
        }
        // Show them again, after refreshed the suscription computed fields
        refreshSuscriptionsPaymentInfo(suscriptions, allSkus);

        // The list is shown at once with the current prices. It is built again when the inventory
        // callback succeeds.
        refreshListSuscriptions();

    }
    
    
    
    public void refreshListSuscriptions() {
        // A new adapter is built every time, so it re-reads the active user subscription and picks
        // up the updated prices.
        adapter = new SuscriptionMainAdapter(this, suscriptions, new ISuscriptionMainAdapterListener() {

            @Override
            public void suscriptionSelected(Suscription suscriptionSelected) {
                onSuscriptionSelected(suscriptionSelected);
            }
        });
        suscriptionList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The progress dialog is posted to the handler, so the show happens on the activity's thread.
     * The matching hide runs only in the success callback, and the error callback does nothing.
     */
    private void refreshSuscriptionsPaymentInfo(final ArrayList<Suscription> suscriptions, ArrayList<String> allSkus) {
            m_handler.post(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog(I18nUtils.getTranslatedResourceForFormat(R.string.TR_RECUPERANDO_INFORMACION_SERVIDOR));
                }
            });
            paymentManager.refreshSuscriptionInventory(allSkus, new ISuscriptionInventoryListener() {

                @Override
                public void successRefreshingSuscriptionInventory(Inventory inventorySuscriptions) {
                    // Update suscriptions inventory
                    paymentManager.processInventorySuscriptions(SuscriptionMainActivity.this, inventorySuscriptions);
                    // Update computed fields for suscriptions of this activity
                    for (Suscription suscription : suscriptions) {
                        // Only subscriptions whose SKU the inventory knows get a price. The others
                        // keep the value they had before.
                        SkuDetails skuDetails = inventorySuscriptions.getSkuDetails(suscription.getSkuAndroid());
                        if (skuDetails != null) {
                            suscription.setGooglePrice(skuDetails.getPrice());
                        }
                    }
                    // Hiding the dialog and rebuilding the list are posted because the inventory
                    // callback may not run on the activity's thread.
                    m_handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                            refreshListSuscriptions();
                        }
                    });
                }

                @Override
                public void errorRefreshingSuscriptionInventory() {
                }
            });
    }
    
    protected void onSuscriptionSelected(final Suscription suscriptionSelected) {
        // Without a network, an error dialog is shown and no account check or purchase starts.
        if (isNetworkAvailable()) {
            // Check the Google Play account against the server before purchasing
            SuscripcionesControlManager.connectToCheckGooglePlayAccount(this, new IAccountCheckListener() {
                @Override
                public void onAccountOK(XMLAccountResponse response) {
                    // The purchase starts straight from the callback, without posting to the
                    // handler.
                    startSuscriptionPayment(suscriptionSelected);
                }
    
                @Override
                public void onAccountFailed(final XMLAccountResponse response) {
                    m_handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The response's email fills the placeholder in the
                            // account-already-linked message.
                            AlertManager
                                  .showErrorDialog(SuscriptionMainActivity.this, String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CUENTA_YA_VINCULADA), response.getEmail()));
                        }
                    });
                }
            }, true);
        } else {
            AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
        }
    }

    
    private void startSuscriptionPayment(final Suscription suscriptionSelected) {
        // This activity is passed as the purchase host. Its onActivityResult forwards results back
        // to the same payment manager.
        paymentManager.purchaseSubscription(this, suscriptionSelected, new ISuscriptionPaymentListener() {

            @Override
            public void suscriptionPaymentSuccess(final Suscription suscription, final PurchaseWithServerInfo purchaseWithServerInfo) {
                // The success path is posted so that analytics, processing and finish run on the
                // activity's thread.
                m_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        processSuscriptionPurchase(suscription, purchaseWithServerInfo);
                    }
                });
            }

            @Override
            public void suscriptionPaymentError(Suscription suscription) {
                m_handler.post(new Runnable() {
                    @Override
                    public void run() {
                          AlertManager.showErrorDialog(SuscriptionMainActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_AL_PROCESAR_LA_TRANSACCION));
                    }
                });
            }
            
            // A cancelled purchase leaves the screen as it is, with no message.
            @Override
            public void suscriptionPaymentCanceled(Suscription suscription) {
            }

        });
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true whenever the connectivity service reports an active network, whatever state
        // that network is in.
        return activeNetworkInfo != null;
    }
    
    /**
     * Runs only after a successful payment. Finishing closes the list once the payment manager has
     * handled the purchase.
     */
    private void processSuscriptionPurchase(Suscription suscription, PurchaseWithServerInfo purchaseWithServerInfo) {
        
        // Notify analytics:
        AnalyticsManager.getInstance().trackEventWithCode("COMPRA_SUSCRIPCION", suscription.getName());
        
        // Process the suscription purchase
        paymentManager.processSuscriptionPurchase(suscription, purchaseWithServerInfo);
        // Finish
        finish();
    }
}
