/*
 * Reads and maintains the rows linking users to law versions. The listing methods inner-join
 * through relationships into this table, so only laws or versions that have a link row come back.
 * addVersionLaw inserts a link for the logged-in user unless one already exists. The download
 * checks count the stored pages for a version.
 */
package com.ralbevik.lite.model;

import android.app.Activity;

import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.util.LoginUtils;

import java.util.ArrayList;

public class UserLawVersionTable extends BaseUserLawVersionTable {

	private static UserLawVersionTable CURRENT;

	public static UserLawVersionTable getCurrent() {
		return CURRENT;
	}

	public UserLawVersionTable() {
		super();
		CURRENT = this;
	}

	public ArrayList<Law> getAllLawsForUser (){
		LawTable lTable = LawTable.getCurrent();
		Criteria criteria = new Criteria(lTable);
		// The two inner joins chain a law to its versions and then to their link rows; setDistinct
		// stops a law with several linked versions from appearing more than once.
		criteria.addInnerJoin(lTable.getLawVersionsRelationship());
		criteria.addInnerJoin(LawVersionTable.getCurrent().getUserLawVersionsRelationship());
		criteria.setOrderBy(lTable.columnListOrder, true);
		criteria.setDistinct();
		return lTable.findWithCriteria(criteria);
	}

	public ArrayList<LawVersion> getAllLawVersionsForUser (){
		LawVersionTable lvTable = LawVersionTable.getCurrent();
		Criteria criteria = new Criteria(lvTable);
		criteria.addInnerJoin(lvTable.getUserLawVersionsRelationship());
		// There is no law filter, so linked versions of every law come back, sorted on publication
		// date.
		criteria.setOrderBy(lvTable.columnPublishedAt, false);
		return lvTable.findWithCriteria(criteria);		
	}
	
	public ArrayList<LawVersion> getAllLawVersionsForUserByLaw (Law ley){
		LawVersionTable lvTable = LawVersionTable.getCurrent();
		Criteria criteria = new Criteria(lvTable);
		criteria.addInnerJoin(lvTable.getUserLawVersionsRelationship());
		criteria.addWhereEquals(lvTable.columnLawId, ley.getOid());

		criteria.setOrderBy(lvTable.columnPublishedAt, false);
		return lvTable.findWithCriteria(criteria);		
	}	
	
	public ArrayList<UserLawVersion> getAllUserLawVersionsForUserByLaw (
			Law ley) {

		LawVersionTable lvTable = LawVersionTable.getCurrent();
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getLawVersionRelationship());

		// The criteria is rooted on this table, but the filter names a law version column; it
		// applies through the joined law version relationship.
		criteria.addWhereEquals(lvTable.columnLawId, ley.getOid());
		return findWithCriteria(criteria);
	}
	
	public void addVersionLaw (
			LawVersion version) {
		// A version that is already linked, by any user, is not inserted again.
		if (isAlreadyOnTable(version)) return;
		
		UserLawVersion userLaw = new UserLawVersion();
		
		userLaw.setUserId(LoginUtils.getCurrentUserID());
		userLaw.setLawVersion(version);
		userLaw.save();
		
	}
	
	public Boolean isAlreadyOnTable (LawVersion version) {
		
		Boolean alreadyOnTable = false;
		
		Criteria criteria = new Criteria(getCurrent());

		// Matches on the version id alone, with no user filter.
		criteria.addWhereEquals(getCurrent().columnLawVersionId,
				version.getOid());

		UserLawVersion result = (UserLawVersion) findOneWithCriteria(criteria);
		
		if (result != null) {
			alreadyOnTable = true;
		}

		return alreadyOnTable;

	}
	
	public Boolean isAlreadyOnTableAndDownloaded (LawVersion version) {
		return (isAlreadyOnTable(version) && isDownloaded(version));
	}
	
	/**
	 * Ownership is decided per law through the purchase table, so any version of a bought law
	 * counts once it has pages.
	 */
	public Boolean isAlreadyBoughtAndDownloaded (Activity activity, LawVersion version) {
		return ((UserLawPurchaseTable.getCurrent().isLawAlreadyBought(activity, version.getLaw())) && isDownloaded(version));
	}
	
	/**
	 * A version counts as downloaded when it has at least one stored page.
	 */
	public Boolean isDownloaded (LawVersion version) {
		
		Criteria criteria = new Criteria( LawPageTable.getCurrent() );
		criteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, version.getOid());
		// Zero matching pages gives false.
		int numResults = countWithCriteria(criteria);
		return (numResults > 0 );
		
	}

}
