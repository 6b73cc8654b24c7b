/*
 * Looks up subscription rows by user, by latest purchase, or by an expiry at or after a given
 * date. Each lookup returns a single row or null.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

public class UserSuscriptionTable extends BaseUserSuscriptionTable {

	private static UserSuscriptionTable CURRENT;

	public static UserSuscriptionTable getCurrent() {
		return CURRENT;
	}

	public UserSuscriptionTable() {
		super();
		CURRENT = this;
	}
		
	public UserSuscription getUserSuscription (Long currentUserId) {
		
		UserSuscription result = null;
			
			// A null user id skips the query and returns null; with several rows and no ordering
			// set, whichever row comes first is taken.
			if (currentUserId != null) {
				Criteria c = new Criteria(CURRENT);
				c.addWhereEquals(CURRENT.columnUserId, currentUserId);

				ArrayList<UserSuscription> suscriptions = findWithCriteria(c);
				
				if (suscriptions.size() > 0 ) {
					result = suscriptions.get(0);
				}			
			}
			
		return result;		
	}
	
	public UserSuscription getLastPurchased () {
		Criteria c = new Criteria(CURRENT);

		c.setOrderBy(CURRENT.columnPurchaseDate, false);
		
		return findOneWithCriteria(c);		
	}
	
	public UserSuscription getActiveUserSuscriptionWithSuscription(Suscription suscription) {
		
		// Today comes from the database helper rather than a new Date, and an expiry on or after
		// it counts; the newest purchase wins.
		Date today = RalbeVikDatabase.getCurrent().buildNewDate();

		Criteria c = new Criteria(CURRENT);
		
		c.addWhereGreatEqualsThan(CURRENT.columnExpireDate, today);
		c.addOrderBy(CURRENT.columnPurchaseDate, false);
		
		return findOneWithCriteria(c);		
	}
	
	
	public UserSuscription getUserSuscriptionWithExpireDateAfter (Date endDate) {
		Criteria c = new Criteria(CURRENT);
		
		
		c.addWhereGreatEqualsThan(CURRENT.columnExpireDate, endDate);
		c.addOrderBy(CURRENT.columnPurchaseDate, false);
		
		return findOneWithCriteria(c);		
	}
	
}
