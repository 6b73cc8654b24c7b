/*
 * Purchase subclass that carries a purchase date, an expiry date and an auto-renew flag alongside
 * the purchase data; callers fill these through the setters.
 */
package com.zenmeren.vending.utils;

import java.util.Date;

import org.json.JSONException;

public class PurchaseWithServerInfo extends Purchase{

	private Date purchaseDate;
	private Date expiresDate;
	private Boolean autorenewing;
	
	/**
	 * Rebuilds the purchase from its original JSON and signature; the three extra fields stay null
	 * until their setters run.
	 */
	public PurchaseWithServerInfo(Purchase purchase) throws JSONException {
		super(purchase.getOriginalJson(), purchase.getSignature());
	}

	
	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public Date getExpiresDate() {
		return expiresDate;
	}

	public void setExpiresDate(Date expiresDate) {
		this.expiresDate = expiresDate;
	}

	public Boolean getAutorenewing() {
		return autorenewing;
	}

	public void setAutorenewing(Boolean autorenewing) {
		this.autorenewing = autorenewing;
	}
	

}
