/*
 * Wraps an IabHelper to set up billing, query in-app and subscription inventories, launch
 * purchases of laws and subscriptions, and write the results into local user-purchase tables.
 * Every billing call is asynchronous and reports through the listener interfaces of this package.
 * The refresh methods run setup first whenever serviceSetupOk is false, and the combined refresh
 * chains an in-app query into a subscription query. Subscription purchases get purchase and expiry
 * dates computed locally from the stored subscription duration. The process methods then merge
 * those purchases into UserSuscription and law-purchase records, leaving only the latest
 * subscription record unexpired.
 */
package com.ralbevik.lite.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenmeren.analytics.AnalyticsManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.vending.data.IabResult;
import com.zenmeren.vending.utils.IabHelper;
import com.zenmeren.vending.utils.Inventory;
import com.zenmeren.vending.utils.Purchase;
import com.zenmeren.vending.utils.PurchaseWithServerInfo;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.Suscription;
import com.ralbevik.lite.model.SuscriptionTable;
import com.ralbevik.lite.model.UserLawPurchaseTable;
import com.ralbevik.lite.model.UserSuscription;
import com.ralbevik.lite.model.UserSuscriptionTable;
import com.ralbevik.lite.util.LoginUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentManager {
	
	/**
	 * Separate request codes for the law and the subscription purchase flows, both passed to
	 * launchPurchaseFlow.
	 */
	private static final  int REQUEST_CODE_BUY_LAW = 201;  
	private static final int REQUEST_CODE_BUY_SUSCRIPTION = 202;
	/**
	 * Two expiry times closer than 60,000 ms count as the same, so processInventorySuscriptions
	 * does not rewrite an expiry for a smaller difference.
	 */
	private static final int MIN_TIME_TO_CONSIDER_AUTORENEW = 1000 * 60;
	/**
	 * 86,400,000 ms; the initializer fits in int and is widened to long, so every DAY * duration
	 * product below is computed in long.
	 */
	public static final long DAY = 1000 * 60 * 60 * 24;


	private IabHelper iabHelper;
	private String purchaseInfoServiceUrl;
	/**
	 * Overwritten by every setup result: false until a setup succeeds and false again after a
	 * failed one. Drives lazy setup in the refresh methods and the answer of canBuy.
	 */
	private boolean serviceSetupOk;
	/**
	 * When true, both purchase methods skip the billing flow and report success at once with a
	 * locally built purchase.
	 */
	private boolean fakePurchases = false;
	
	
	/**
	 * Only creates the helper; setup is not started here, so canBuy stays false until setupPayment
	 * or one of the refresh methods has completed setup.
	 */
	public PaymentManager(Context context,String appKey, String purchaseInfoServiceUrl) {
		super();
		iabHelper = new IabHelper(context, appKey);
		this.purchaseInfoServiceUrl = purchaseInfoServiceUrl;
		
	}
	
	public IabHelper getIabHelper() {
		return iabHelper;
	}
	
	/**
	 * Records the outcome in serviceSetupOk before notifying the listener, so code running inside
	 * the listener already sees the new canBuy value.
	 */
	public void setupPayment(final ISetupPaymentListener listener) {
		
		iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			
			@Override
			public void onIabSetupFinished(IabResult result) {
				serviceSetupOk = result.isSuccess();
				if (result.isSuccess()) {
					listener.successSetup();
				} else {
					listener.errorInSetup();
				}
				
			}
		});
		
	}
	
	/**
	 * Runs setup first if it has not succeeded, reporting a setup failure as an inventory error.
	 * On success the listener gets both inventories in one call, because the in-app step passes
	 * its result on to the subscription step instead of reporting it.
	 */
	public void refreshInventory(final IInventoryListener paymentListener) {
		if (!serviceSetupOk) {
			setupPayment(new ISetupPaymentListener() {
				@Override
				public void successSetup() {
					refreshInAppsInventory(paymentListener);
				}
				
				@Override
				public void errorInSetup() {
					paymentListener.errorRefreshingInventory();
				}
			});
		} else {
			refreshInAppsInventory(paymentListener);
		}
		
	}
	
	/**
	 * Same lazy-setup pattern as refreshInventory, but queries only subscriptions for the given
	 * SKUs.
	 */
	public void refreshSuscriptionInventory(final ArrayList<String> skus, final ISuscriptionInventoryListener paymentListener) {
		if (!serviceSetupOk) {
			setupPayment(new ISetupPaymentListener() {
				@Override
				public void successSetup() {
					doRefreshSuscriptionInventory(skus, paymentListener);
				}
				
				@Override
				public void errorInSetup() {
					paymentListener.errorRefreshingSuscriptionInventory();
				}
			});
		} else {
			doRefreshSuscriptionInventory(skus, paymentListener);
		}
	}

	/**
	 * Same lazy-setup pattern, querying only in-app items for the given SKUs.
	 */
	public void refreshInAppInventory(final ArrayList<String> skus, final IInAppInventoryListener paymentListener) {
		if (!serviceSetupOk) {
			setupPayment(new ISetupPaymentListener() {
				@Override
				public void successSetup() {
					doRefreshInAppInventory(skus, paymentListener);
				}

				@Override
				public void errorInSetup() {
					paymentListener.errorRefreshingInAppInventory();
				}
			});
		} else {
			doRefreshInAppInventory(skus, paymentListener);
		}
	}

	private void doRefreshInAppInventory(ArrayList<String> skus, final IInAppInventoryListener paymentListener) {
		// Queried with type "inapp", so only onQueryInappInventoryFinished carries the outcome
		// here; the subscription callback does nothing.
		iabHelper.queryInventoryAsync(true, skus, new IabHelper.QueryInventoryFinishedListener() {
			@Override
			public void onQuerySubscriptionInventoryFinished(IabResult result, Inventory inv) {
				//NAOP

			}

			@Override
			public void onQueryInventoryFailed(int error) {
				paymentListener.errorRefreshingInAppInventory();
			}

			@Override
			public void onQueryInappInventoryFinished(IabResult result, Inventory inv) {
				if (result.isSuccess()) {
					paymentListener.successRefreshingInAppInventory(inv);
				} else {
					paymentListener.errorRefreshingInAppInventory();
				}
			}

		}, "inapp");
	}

	private void doRefreshSuscriptionInventory(final ArrayList<String> skus, final ISuscriptionInventoryListener paymentListener) {
		iabHelper.queryInventoryAsync(true, skus, new IabHelper.QueryInventoryFinishedListener() {
			
			@Override
			public void onQuerySubscriptionInventoryFinished(final IabResult result, final Inventory inv) {
				// Purchases are enriched with computed dates before result is checked, so a
				// successful listener call receives an inventory already holding the
				// PurchaseWithServerInfo entries.
				refreshSuscriptionsAdditionalInfo(inv.getAllPurchases(), new IPurchaseAdditionalInfoListener() {
					
					@Override
					public void purchaseAdditionalInfoSuccess(List<PurchaseWithServerInfo> purchasesWithServerInfo) {
						for (PurchaseWithServerInfo purchaseWithServerInfo : purchasesWithServerInfo) {
							inv.addPurchaseWithServerInfo(purchaseWithServerInfo);
						}
						if (result.isSuccess()) {
							paymentListener.successRefreshingSuscriptionInventory(inv);
						} else {
							paymentListener.errorRefreshingSuscriptionInventory();
						}
							
					}
					
					@Override
					public void purchaseAdditionalInfoError() {
						paymentListener.errorRefreshingSuscriptionInventory();
					}
				});
			}
			
			@Override
			public void onQueryInventoryFailed(int error) {
				paymentListener.errorRefreshingSuscriptionInventory();
			}
			
			@Override
			public void onQueryInappInventoryFinished(IabResult result, Inventory inv) {
				//NAOP
			}
		}, "subs");
	}


	/**
	 * First step of the combined refresh, with an empty SKU list. A successful in-app result is
	 * handed to refreshSuscriptionsInventoryStep rather than reported, and each failure path
	 * reports errorRefreshingInventory once.
	 */
	private void refreshInAppsInventory(final IInventoryListener paymentListener) {
		ArrayList<String> skus = new ArrayList<String>();
		iabHelper.queryInventoryAsync(true, skus, new IabHelper.QueryInventoryFinishedListener() {
			
			@Override
			public void onQuerySubscriptionInventoryFinished(IabResult result, Inventory inv) {
			}
			
			@Override
			public void onQueryInventoryFailed(int error) {
				paymentListener.errorRefreshingInventory();				
			}
			
			@Override
			public void onQueryInappInventoryFinished(IabResult result, final Inventory inv) {
				if (result.isSuccess()) {
					refreshSuscriptionsInventoryStep(paymentListener, inv);
				} else {
					paymentListener.errorRefreshingInventory();
				}
			}
			
		}, "inapp");
	}

	/**
	 * Second step: queries subscriptions, enriches their purchases with computed dates, then
	 * reports the in-app inventory from the first step together with this one. Any failure here
	 * drops the in-app result and reports a single error.
	 */
	private void refreshSuscriptionsInventoryStep(final IInventoryListener paymentListener, final Inventory inventoryInApps) {
		ArrayList<String> skus = new ArrayList<String>();
		iabHelper.queryInventoryAsync(true, skus, new IabHelper.QueryInventoryFinishedListener() {
			
			@Override
			public void onQuerySubscriptionInventoryFinished(final IabResult result, final Inventory inv) {
				if (result.isSuccess()) {
					refreshSuscriptionsAdditionalInfo(inv.getAllPurchases(), new IPurchaseAdditionalInfoListener() {
						
						@Override
						public void purchaseAdditionalInfoSuccess(List<PurchaseWithServerInfo> purchasesWithServerInfo) {
							for (PurchaseWithServerInfo purchaseWithServerInfo : purchasesWithServerInfo) {
								inv.addPurchaseWithServerInfo(purchaseWithServerInfo);
							}
							paymentListener.successRefreshingInventory(inventoryInApps, inv);							
						}
						
						@Override
						public void purchaseAdditionalInfoError() {
							paymentListener.errorRefreshingInventory();
						}
					});
				} else {
					paymentListener.errorRefreshingInventory();
				}
			}
			
			@Override
			public void onQueryInventoryFailed(int error) {
				paymentListener.errorRefreshingInventory();				
			}
			
			@Override
			public void onQueryInappInventoryFinished(IabResult result, final Inventory inv) {
				
			}
			
		}, "subs");
		
	}

	/**
	 * In fake mode the listener is called synchronously with a locally built purchase. Otherwise a
	 * successful billing purchase goes through refreshSuscriptionsAdditionalInfo, and the first
	 * enriched entry is passed on, so the listener receives computed purchase and expiry dates
	 * rather than the raw Purchase.
	 */
	public void purchaseSubscription(Activity currentActivity, final Suscription suscription, final ISuscriptionPaymentListener suscriptionPaymentListener) {	
		if (fakePurchases) {
			PurchaseWithServerInfo purchaseWithServerInfo = createFakeSubscriptionPurchaseForSubscription(suscription);
			suscriptionPaymentListener.suscriptionPaymentSuccess(suscription, purchaseWithServerInfo);
		} else {		
			iabHelper.launchPurchaseFlow(currentActivity, suscription.getSkuAndroid(), REQUEST_CODE_BUY_SUSCRIPTION, new IabHelper.OnIabPurchaseFinishedListener() {
				@Override
				public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
					if (result.isSuccess()) {
						// Wrapped in a one-element list because the enrichment helper takes a
						// list.
						ArrayList<Purchase> purchases = new ArrayList<Purchase>();
						purchases.add(purchase);						
						
						refreshSuscriptionsAdditionalInfo(purchases, new IPurchaseAdditionalInfoListener() {
							
							@Override
							public void purchaseAdditionalInfoSuccess(List<PurchaseWithServerInfo> purchasesWithServerInfo) {
								PurchaseWithServerInfo purchaseWithServerInfo = purchasesWithServerInfo.get(0);
								suscriptionPaymentListener.suscriptionPaymentSuccess(suscription, purchaseWithServerInfo);								
							}
							
							@Override
							public void purchaseAdditionalInfoError() {
								suscriptionPaymentListener.suscriptionPaymentError(suscription);								
							}
						});
						
					} else {
						suscriptionPaymentListener.suscriptionPaymentError(suscription);
					}
				}

				@Override
				public void onIabPurchaseFailed(IabResult result) {
					suscriptionPaymentListener.suscriptionPaymentError(suscription);
				}

				
				@Override
				public void onIabPurchaseCanceled(IabResult result, Purchase info) {
					suscriptionPaymentListener.suscriptionPaymentCanceled(suscription);
				}
			}, null, "subs");
		}		
	}

	

	/**
	 * Law purchases need no enrichment: the raw Purchase goes straight to the listener. Fake mode
	 * reports success synchronously without starting the billing flow.
	 */
	public void purchaseLaw(Activity currentActivity, final Law law, final ILawPaymentListener lawPaymentListener) {
		if (fakePurchases) {
			Purchase purchase = createFakePurchaseForLaw(law);
			lawPaymentListener.lawPaymentSuccess(law, purchase);
		} else {
			
			iabHelper.launchPurchaseFlow(currentActivity, law.getAndroidInAppName(), REQUEST_CODE_BUY_LAW, new IabHelper.OnIabPurchaseFinishedListener() {
				@Override
				public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
					if (result.isSuccess()) {
						lawPaymentListener.lawPaymentSuccess(law, purchase);
					} else {
						lawPaymentListener.lawPaymentError(law);
					}
				}

				@Override
				public void onIabPurchaseFailed(IabResult result) {
					lawPaymentListener.lawPaymentError(law);
				}

				
				@Override
				public void onIabPurchaseCanceled(IabResult result, Purchase info) {
					lawPaymentListener.lawPaymentCanceled(law);
				}
			}, null, "inapp");
		}
	}
	
	/**
	 * Builds a purchase shaped like a real subscription: the SKU fills both packageName and
	 * productId, purchaseTime is now, and expiry is now plus the duration in days, e.g. a 30-day
	 * duration adds 2,592,000,000 ms. Any exception, including a JSON error, is rethrown
	 * unchecked.
	 */
	private PurchaseWithServerInfo createFakeSubscriptionPurchaseForSubscription(Suscription suscription) {
		JSONObject o = new JSONObject();		
		try {
			Date now = RalbeVikDatabase.getCurrent().buildNewDate();
			
			o.put("packageName", suscription.getSkuAndroid());
			o.put("productId", suscription.getSkuAndroid());
			o.put("purchaseTime", now.getTime());
			Purchase purchase = new Purchase(o.toString(), "");
			PurchaseWithServerInfo purchaseAdditionalInfo = new PurchaseWithServerInfo(purchase);
			purchaseAdditionalInfo.setAutorenewing(true);
			purchaseAdditionalInfo.setExpiresDate(new Date(now.getTime() + ((long)suscription.getDuration()) * DAY));
			purchaseAdditionalInfo.setPurchaseDate(now);
			return purchaseAdditionalInfo;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same JSON shape as the fake subscription, with purchaseTime as its only date; exceptions are
	 * rethrown unchecked.
	 */
	private Purchase createFakePurchaseForLaw(Law law) {
		JSONObject o = new JSONObject();
		Date now = RalbeVikDatabase.getCurrent().buildNewDate();
		try {
			o.put("packageName", law.getAndroidInAppName());
			o.put("productId", law.getAndroidInAppName());
			o.put("purchaseTime", now.getTime());
			return new Purchase(o.toString(), "");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * True only after the latest setup callback reported success.
	 */
	public boolean canBuy() {
		return serviceSetupOk;
		
	}

	/**
	 * Passes activity results unchanged to iabHelper, which was given request codes 201 and 202
	 * when the purchase flows were launched.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		iabHelper.handleActivityResult(requestCode, resultCode, data);
	}

	public boolean isFakePurchases() {
		return fakePurchases;
	}

	public void setFakePurchases(boolean fakePurchases) {
		this.fakePurchases = fakePurchases;
	}

	/**
	 * Merges subscription purchases from an inventory into UserSuscription records. For each
	 * purchase with a known SKU it looks for the active record of that subscription. Without a
	 * match the purchase is stored as new; with a match only the stored expiry may move. At the
	 * end every record other than the last purchased one is backdated and expired.
	 */
	public void processInventorySuscriptions(Activity activity, Inventory inv) {
		List<PurchaseWithServerInfo> purchasesWithServerInfo = inv.getAllPurchasesWithServerInfo();
		if (purchasesWithServerInfo != null) {
			for (PurchaseWithServerInfo purchaseWithServerInfo : purchasesWithServerInfo) {
				Suscription suscription = SuscriptionTable.getCurrent().getSuscriptionFromSKU(purchaseWithServerInfo.getSku());
				if (suscription == null) {
					LogUtils.d("No se ha encontrado suscripción con sku %s: " + purchaseWithServerInfo.getSku());
					continue;
				}
				// Looks up the active record for this subscription; if there is none, the most
				// recent record is used only when it belongs to this same subscription, otherwise
				// the purchase is treated as new.
				if (purchaseWithServerInfo != null) {
					//comprobamos si el usuario tiene ya una suscripción activa
					UserSuscription userSuscription = UserSuscriptionTable.getCurrent().getActiveUserSuscriptionWithSuscription(suscription);
					if (userSuscription == null) {
						userSuscription = UserSuscriptionTable.getCurrent().getLastPurchased();
						if (userSuscription == null || !suscription.equals(userSuscription.getSuscription())) {
							userSuscription = null;
						}
					}
					if (userSuscription == null) {
						//no hay ninguna suscripción de la que actualizar el end date...procesamos esta como la nueva
						processSuscriptionPurchase(suscription, purchaseWithServerInfo);
					} else {				
						//comprobamos si existe un registro con la fecha de expiración de este inApp mayor que la nueva
						UserSuscription us = UserSuscriptionTable.getCurrent().getUserSuscriptionWithExpireDateAfter(purchaseWithServerInfo.getExpiresDate());
						// A null result means no record expires later than this purchase, so it is
						// the newest period and may extend the matched record. Otherwise the
						// method returns at once, skipping the remaining purchases and the final
						// adjustment step.
						if (us == null) {
							//no existe -> actualizamos la fecha de expiración de la UserSuscription activa
							Long currentEndTime = userSuscription.getExpireDate().getTime();			
							Long newEndTime = purchaseWithServerInfo.getExpiresDate().getTime();
							// Example: stored expiry 10:00:00 and purchase expiry 10:00:45 differ
							// by 45,000 ms, below 60,000, so nothing is saved; a difference of one
							// day updates and saves the expiry.
							if (Math.abs(currentEndTime - newEndTime) > MIN_TIME_TO_CONSIDER_AUTORENEW) {
								userSuscription.setExpireDate(purchaseWithServerInfo.getExpiresDate());								
								userSuscription.save();
							}
						} else {
							//existe un registro con una fecha futura...no procesamos nada más
							return;
						}	
					}
				}
			}
			//ajustamos las suscripciones anteriores a la última comprada
			UserSuscription userSuscription = UserSuscriptionTable.getCurrent().getLastPurchased();
			// Runs after all purchases so that the last purchased record ends up as the only
			// unexpired one, whichever purchase created or extended it.
			if (userSuscription != null) {
				fixPastSuscriptionsWithCurrentActiveSuscription(userSuscription);
			}
		}
	}
	
	

	/**
	 * Restores law purchases from an in-app inventory: each owned SKU that maps to a law not yet
	 * recorded for the user is added, and an analytics event is tracked with the law name. SKUs
	 * without a matching law are ignored, and the loop stops completely at the first SKU that has
	 * no Purchase.
	 */
	public void processInventoryInApp(Activity activity, Inventory inv) {		
		ArrayList<String> purchases = inv.getAllOwnedSkus();
		for (String sku : purchases) {
			Purchase purchase = inv.getPurchase(sku);
			if (purchase == null) {
				break;
			}
			Law l = LawTable.getCurrent().getLawFromSKU(sku);
			if (l != null) {
				//comprobamos si el usuario la tiene;
				boolean lawAlreadyBought = UserLawPurchaseTable.getCurrent().isLawAlreadyBought(activity, l);
				if (!lawAlreadyBought) {
					AnalyticsManager.getInstance().trackEventWithCode("RESTAURAR_COMPRA_LEY", l.getName());	
					UserLawPurchaseTable.getCurrent().addVersionLaw(activity, l, purchase);
					LogUtils.d(String.format("[PaymentManager] Comprando %s. Fecha de compra %s.", l.getName(), new Date()));
				}
			}
		}
	}
	/**
	 * Stores one subscription purchase as a UserSuscription unless its expiry has passed or some
	 * record already expires after it, which marks it as processed before. A record with the same
	 * order id is reused and overwritten instead of adding a row. originalPurchaseDate comes from
	 * purchaseTime, while purchaseDate and expireDate are the current period computed during
	 * enrichment. After saving, all other records are backdated and expired.
	 */
	public void processSuscriptionPurchase(Suscription suscripcion, PurchaseWithServerInfo purchaseInfo) {
		Date purchaseDate = purchaseInfo.getPurchaseDate();
		Date endDate = purchaseInfo.getExpiresDate();
		Date now = RalbeVikDatabase.getCurrent().buildNewDate();
		// An expiry before now means the paid period is over; such a purchase is only logged.
		if (endDate.before(now)) {
			LogUtils.d(String.format("[PaymentManager] Desestimada compra suscripción %s. Fecha pasada: %s",suscripcion.getName(), endDate));
		} else {
			//comprobamos si existe un registro de compra con endDate posterior -> entonces esta suscripción ya la he procesado antes
			//en caso negativo es una suscripción que hay que añadir (puede que renovada automaticamente o recien comprada)
			UserSuscription us = UserSuscriptionTable.getCurrent().getUserSuscriptionWithExpireDateAfter(endDate);
			if (us == null) {
				if (purchaseInfo != null && purchaseInfo.getOrderId() != null) {
					UserSuscriptionTable table = UserSuscriptionTable.getCurrent();
					us = table.findOneWithColumn(table.columnAndroidOrderId, purchaseInfo.getOrderId());
				}
				if (us == null) {
					us = new UserSuscription();
				}			
				// The record belongs to whichever user is logged in when the purchase is
				// processed.
				us.setUserId(LoginUtils.getCurrentUserID());
				us.setSuscriptionId(suscripcion.getOid());
				us.setOriginalPurchaseDate(new Date(purchaseInfo.getPurchaseTime()));
				us.setPurchaseDate(purchaseDate);
				us.setExpireDate(endDate);	

				if (purchaseInfo != null) {
					us.setAndroidJson(purchaseInfo.getOriginalJson());
					us.setAndroidOrderId(purchaseInfo.getOrderId());
					us.setAndroidToken(purchaseInfo.getToken());
				}
				us.save();
				LogUtils.d(String.format("[PaymentManager] Comprando %s. Fecha de compra %s. Fecha de expiración %s",suscripcion.getName(), purchaseDate, endDate));

				// Done after save so the new record is the one kept live while all others are
				// adjusted.
				fixPastSuscriptionsWithCurrentActiveSuscription(us);
			}
		}		
	}

	/**
	 * Leaves currentActiveSuscription as the only live record. Every other record whose purchase
	 * date is later than the current one is moved to 600,000 ms (10 minutes) before it, e.g.
	 * current bought at 12:00 turns an older record dated 12:05 into 11:50. Any other record with
	 * no expiry or a future expiry is expired now. Each change is saved on its own. The current
	 * record needs a purchase date whenever another record has one, since it is read in the
	 * comparison.
	 */
	private void fixPastSuscriptionsWithCurrentActiveSuscription(UserSuscription currentActiveSuscription) {
		// Checks every stored record, whatever subscription it belongs to.
		ArrayList<UserSuscription> suscrpcions = UserSuscriptionTable.getCurrent().findAll();
		for (UserSuscription past : suscrpcions) {
			if (past.equals(currentActiveSuscription)) {
				continue;
			}
			//comprobamos si la fecha de compra es mayor que esta... si lo es la cambiamos
			if (past.getPurchaseDate() != null && past.getPurchaseDate().after(currentActiveSuscription.getPurchaseDate())) {
				past.setPurchaseDate(new Date(currentActiveSuscription.getPurchaseDate().getTime() - 10 * 60 * 1000));
				past.save();
				LogUtils.d(String.format("[PaymentManager] Cambiando fecha de compra de UserSuscription con id %s a %s", past.getOid(), past.getPurchaseDate()));
			}
			//si no tiene fecha de expiración o aún no ha expirado, la hacemos expirar ahora
			Date aExpireDate = past.getExpireDate();
			Date now = RalbeVikDatabase.getCurrent().buildNewDate();
			if (aExpireDate == null || aExpireDate.after(now)) {
				past.setExpireDate(now);
				past.save();
				LogUtils.d(String.format("[PaymentManager] Cambiando fecha de expiración de UserSuscription con id %s a %s", past.getOid(), past.getExpireDate()));
			}				
		}
	}
	

	/**
	 * Turns raw subscription purchases into PurchaseWithServerInfo with dates computed from the
	 * local subscription duration, then calls the listener synchronously, always on the success
	 * path. Purchases whose SKU has no subscription, or whose wrapping throws JSONException, are
	 * left out, so the list can be shorter than the input or empty.
	 */
	private void refreshSuscriptionsAdditionalInfo(List<Purchase> purchases, IPurchaseAdditionalInfoListener listener) {
		ArrayList<PurchaseWithServerInfo> purchasesWithServerInfo = new ArrayList<PurchaseWithServerInfo>();
		for (Purchase purchase : purchases) {
			try {
				PurchaseWithServerInfo purchaseWithServerInfo = new PurchaseWithServerInfo(purchase);
				
				Suscription suscription = SuscriptionTable.getCurrent().getSuscriptionFromSKU(purchase.getSku());
				if (suscription != null) {
					purchaseWithServerInfo.setAutorenewing(true);
				} else {
					continue;
				}
				// Overwritten below by the start of the current period.
				purchaseWithServerInfo.setPurchaseDate(new Date(purchase.getPurchaseTime()));
				Date now = RalbeVikDatabase.getCurrent().buildNewDate();
				long nowTime = now.getTime();				
				// advance period by period until the expiration is in the future
				long expireTime = purchase.getPurchaseTime() + (DAY * suscription.getDuration());
				while (expireTime < nowTime) {
					expireTime = expireTime + DAY * suscription.getDuration();
				}

				purchaseWithServerInfo.setPurchaseDate(new Date(expireTime - DAY * suscription.getDuration()));
				purchaseWithServerInfo.setExpiresDate(new Date(expireTime));

				LogUtils.d(String.format("Completed additional info for suscription %s. Original purchaseTime: %s. Expires time: %s", 
						suscription.getName(), purchaseWithServerInfo.getPurchaseDate(), purchaseWithServerInfo.getExpiresDate()));

				purchasesWithServerInfo.add(purchaseWithServerInfo);

			} catch (JSONException e) {
				e.printStackTrace();		
			}
		}
		listener.purchaseAdditionalInfoSuccess(purchasesWithServerInfo);
	}
}
