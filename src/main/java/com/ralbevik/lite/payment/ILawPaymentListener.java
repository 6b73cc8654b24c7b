/*
 * Reports how a law's in-app purchase ended: success with its Purchase, an error, or a
 * cancellation.
 */
package com.ralbevik.lite.payment;

import com.zenmeren.vending.utils.Purchase;
import com.ralbevik.lite.model.Law;

public interface ILawPaymentListener {
	void lawPaymentSuccess(Law law, Purchase purchase);
	void lawPaymentError(Law law);
	void lawPaymentCanceled(Law law);
}
