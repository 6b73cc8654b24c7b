/*
 * Reports how a subscription purchase ended: success carries the purchase with its computed
 * purchase and expiry dates; otherwise an error or a cancellation.
 */
package com.ralbevik.lite.payment;

import com.zenmeren.vending.utils.PurchaseWithServerInfo;
import com.ralbevik.lite.model.Suscription;

public interface ISuscriptionPaymentListener {
	void suscriptionPaymentSuccess(Suscription suscription, PurchaseWithServerInfo purchase);
	void suscriptionPaymentError(Suscription suscription);
	void suscriptionPaymentCanceled(Suscription suscription);
}
