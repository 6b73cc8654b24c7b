/*
 * Decides whether a law counts as bought and records new purchases. isLawAlreadyBought checks for
 * a stored purchase row first. When there is none, it falls back to whether the app named by the
 * law's package name is installed and launchable. addVersionLaw runs that check and saves a row
 * for the logged-in user only when the answer is no. Queries go through the static CURRENT
 * instance, so a table must have been constructed first.
 */
package com.ralbevik.lite.model;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.vending.utils.Purchase;
import com.ralbevik.lite.util.LoginUtils;

public class UserLawPurchaseTable extends BaseUserLawPurchaseTable {

	private static UserLawPurchaseTable CURRENT;

	public static UserLawPurchaseTable getCurrent() {
		return CURRENT;
	}

	public UserLawPurchaseTable() {
		super();
		CURRENT = this;
	}

	
	/**
	 * Example: with no purchase row and the package installed, the result is true; when a row
	 * exists, the result is true without touching the package manager.
	 */
	public Boolean isLawAlreadyBought(Activity activity, Law law) {
		
		Boolean alreadyBought = isLawAlreadyBoughtWithDatabase(law);
		
		if ((alreadyBought == null) || (!alreadyBought)) {
			alreadyBought = isLawAlreadyBoughtWithApplication(activity, law);	
		}
		return alreadyBought;
	}

	public Boolean isLawAlreadyBoughtWithDatabase(Law law) {

		Criteria criteria = new Criteria(getCurrent());
		// Matches on the law id alone, so any stored purchase of that law counts, whatever its
		// user id.
		criteria.addWhereEquals(getCurrent().columnLawId, law.getOid());
		UserLawPurchase userLawPurchase = (UserLawPurchase) findOneWithCriteria(criteria);

		return userLawPurchase != null;
	}

	public Boolean isLawAlreadyBoughtWithApplication(Activity activity, Law law) {
		
		Boolean alreadyBought = false;
		
		if(!StringUtils.isEmpty(law.getAndroidAppPackageName())){	
			
			final PackageManager pm = activity.getPackageManager();
			// A launch intent exists only when the package is installed with a launchable
			// activity; an empty package name skips this and the result stays false.
			Intent intent = pm.getLaunchIntentForPackage(law.getAndroidAppPackageName());
			if(intent!=null){		
				alreadyBought = true;		
			}
		}
		return alreadyBought;
		
	}
	
	public void addVersionLaw (Activity activity, Law law, Purchase purchase) {
		
		// The Boolean is unboxed here; it is never null, because the database check returns a
		// comparison.
		boolean isLawAlreadyBought = getCurrent().isLawAlreadyBought(activity, law);

		if(!isLawAlreadyBought) {
			UserLawPurchase userLawPurchased = new UserLawPurchase();
			userLawPurchased.setUserId(LoginUtils.getCurrentUserID());
			userLawPurchased.setLawId(law.getOid());
			
			// A null purchase still saves a row, only without the store order data.
			if(purchase!=null){			
				userLawPurchased.setAndroidJson(purchase.getOriginalJson());
				userLawPurchased.setAndroidOrderId(purchase.getOrderId());
				userLawPurchased.setAndroidToken(purchase.getToken());
			}
			userLawPurchased.save();
		}	
	}

		
}
