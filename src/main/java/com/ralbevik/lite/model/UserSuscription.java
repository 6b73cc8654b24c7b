/*
 * A subscription row with usage counters and an expiry check. Each counter counts rows for the
 * user id that LoginUtils reports, using the table instances registered through getCurrent.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.util.LoginUtils;

import java.util.Date;

public class UserSuscription extends BaseUserSuscription {
	
	public Integer getNumCurrLaws() {
		UserLawVersionTable ulvTable = UserLawVersionTable.getCurrent();
		Criteria criteria = new Criteria(ulvTable);
		// Counts link rows, so one law with three linked versions adds three to the total.
		criteria.addWhereEquals(ulvTable.columnUserId, LoginUtils.getCurrentUserID());
		
		return ulvTable.countWithCriteria(criteria);		
	}
	
	public Integer getNumCurrJudisprudence() {
		JurisprudenceUnderlineTable jut = JurisprudenceUnderlineTable.getCurrent();
		Criteria criteria = new Criteria(jut);
		criteria.addWhereEquals(jut.columnUserId, LoginUtils.getCurrentUserID());
		
		return jut.countWithCriteria(criteria);		
	}
	
	public Integer getNumCurrForms() {
		
		
		// Forms are counted across the whole table, with no user filter.
		LegalFormTable legalFormTable = LegalFormTable.getCurrent();

		
		return legalFormTable.countAll();		
	}
	
	public Integer getNumCurrContacts() {
		ContactTable contactTable = ContactTable.getCurrent();
		Criteria criteria = new Criteria(contactTable);
		criteria.addWhereEquals(contactTable.columnUserId, LoginUtils.getCurrentUserID());
		
		return contactTable.countWithCriteria(criteria);		
	}
	
	public Integer getNumCurrAsuntos() {
		MatterTable matterTable = MatterTable.getCurrent();
		Criteria criteria = new Criteria(matterTable);
		criteria.addWhereEquals(matterTable.columnUserId, LoginUtils.getCurrentUserID());
		
		return matterTable.countWithCriteria(criteria);		
	}

	
	/**
	 * Storage usage is always reported as zero.
	 */
	public Integer getNumCurrStorage() {return 0;	}
	
	public boolean isActive () {
		// The subscription is active only while now is strictly before the expire date; at the
		// exact expiry instant it already reads as inactive.
		return (new Date().before(getExpireDate()));		
	}

}
