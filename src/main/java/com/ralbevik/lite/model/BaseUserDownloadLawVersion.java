package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * The Base Entity UserDownloadLawVersion
 */
public abstract class BaseUserDownloadLawVersion extends BaseTableObject 
{
	
	/**
	 * Set after super(...) has assigned the inherited table. The cast holds only if that table is
	 * a BaseUserDownloadLawVersionTable.
	 */
	private BaseUserDownloadLawVersionTable thisTable = (BaseUserDownloadLawVersionTable)table;

	/**
	 * Binds the instance to the table that UserDownloadLawVersionTable.getCurrent() returns at
	 * construction time.
	 */
	public BaseUserDownloadLawVersion(){
		super(UserDownloadLawVersionTable.getCurrent());
	}
	
	
	/**
	 * Gets oid (number).
	 * @return oid
	 */
	public Long getOid(){
		MDFTableKey value = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		return value == null ? null : value.getValue();
	}
	
	/**
	 * Gets an MDF entity key to relate.
	 * @see #getOid
	 */
	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Sets oid (number).
	 */
	public void setOid(Long oid){
		this.valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	/**
	 * Sets oid (number) with an MDFTableKey.
	 * @see #setOid
	 */
	public void setOidWithMDFTableKey(MDFTableKey oidValue){
		this.valuesByColumn.put(thisTable.columnOid, oidValue);
	}
	

	/**
	 * Gets id of related User
	 * @see #getUserId
	 * @see #getUser
	 * @see #setUserId
	 * @see #setUser
	 * @return userId
	 */	
	public Long getUserId(){
		// With no stored key, the id is read from a User held in the relationship cache. That User
		// may have been set before it had an oid.
		MDFTableKey value = (MDFTableKey)this.valuesByColumn.get(thisTable.columnUserId);
		if(value == null){
			User user = (User)getValue(thisTable.userRelationship);
			return user != null ? user.getOid() : null;
		}
		return value.getValue();
	}
	
	/**
	 * Gets an MDF entity key of User to relate.
	 * @see #getUserId
	 */
	public MDFTableKey getUserIdAsMDFTableKey(){
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnUserId);
	}
	
	/**
	 * Sets id of related User
	 * @see #getUserId
	 * @see #getUser
	 * @see #setUserId
	 * @see #setUser
	 */
	public void setUserId(Long userIdValue){
		// A null id clears the key. Any cached User is dropped so that getUser cannot return the
		// object of a previous id.
		this.valuesByColumn.put(thisTable.columnUserId, userIdValue == null ? null : new MDFTableKey(userIdValue, UserTable.getCurrent()));
		this.setValue(thisTable.userRelationship, null);
	}

	/**
	 * Sets id of related User with an MDFTableKey.
	 * @see #setUserId
	 */
	public void setUserIdWithMDFTableKey(MDFTableKey userIdValue){
		this.valuesByColumn.put(thisTable.columnUserId, userIdValue);
		this.setValue(thisTable.userRelationship, null);
	}
	

	/**
	 * Gets id of related LawVersion
	 * @see #getLawVersionId
	 * @see #getLawVersion
	 * @see #setLawVersionId
	 * @see #setLawVersion
	 * @return lawVersionId
	 */	
	public Long getLawVersionId(){
		MDFTableKey value = (MDFTableKey)this.valuesByColumn.get(thisTable.columnLawVersionId);
		if(value == null){
			LawVersion lawVersion = (LawVersion)getValue(thisTable.lawVersionRelationship);
			return lawVersion != null ? lawVersion.getOid() : null;
		}
		return value.getValue();
	}
	
	/**
	 * Gets an MDF entity key of LawVersion to relate.
	 * @see #getLawVersionId
	 */
	public MDFTableKey getLawVersionIdAsMDFTableKey(){
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnLawVersionId);
	}
	
	/**
	 * Sets id of related LawVersion
	 * @see #getLawVersionId
	 * @see #getLawVersion
	 * @see #setLawVersionId
	 * @see #setLawVersion
	 */
	public void setLawVersionId(Long lawVersionIdValue){
		// Same rule as setUserId: the new key replaces the old one and the cached LawVersion is
		// dropped.
		this.valuesByColumn.put(thisTable.columnLawVersionId, lawVersionIdValue == null ? null : new MDFTableKey(lawVersionIdValue, LawVersionTable.getCurrent()));
		this.setValue(thisTable.lawVersionRelationship, null);
	}

	/**
	 * Sets id of related LawVersion with an MDFTableKey.
	 * @see #setLawVersionId
	 */
	public void setLawVersionIdWithMDFTableKey(MDFTableKey lawVersionIdValue){
		this.valuesByColumn.put(thisTable.columnLawVersionId, lawVersionIdValue);
		this.setValue(thisTable.lawVersionRelationship, null);
	}
	
	/**
	 * Gets downloaddate (datetime).
	 * @return downloadDate
	 */
	public Date getDownloadDate(){
		return (Date)this.valuesByColumn.get(thisTable.columnDownloadDate);
	}
	
	/**
	 * Sets downloaddate (datetime).
	 */
	public void setDownloadDate(Date downloadDate){
		this.valuesByColumn.put(thisTable.columnDownloadDate, downloadDate);
	}
	
	/**
	 * Gets status (text).
	 * @return status
	 */
	public String getStatus(){
		return (String)this.valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Sets status (text).
	 */
	public void setStatus(String status){
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}
	
	/**
	 * Gets useralta (number).
	 * @return useralta
	 */
	public Long getUseralta(){
		return (Long)this.valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Sets useralta (number).
	 */
	public void setUseralta(Long useralta){
		this.valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
	
	/**
	 * Gets usermod (number).
	 * @return usermod
	 */
	public Long getUsermod(){
		return (Long)this.valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Sets usermod (number).
	 */
	public void setUsermod(Long usermod){
		this.valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
	
	/**
	 * Gets userbaja (number).
	 * @return userbaja
	 */
	public Long getUserbaja(){
		return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Sets userbaja (number).
	 */
	public void setUserbaja(Long userbaja){
		this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
	
	/**
	 * Gets fechaalta (longdate).
	 * @return fechaalta
	 */
	public Long getFechaalta(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Sets fechaalta (longdate).
	 */
	public void setFechaalta(Long fechaalta){
		this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	
	/**
	 * Gets fechamod (longdate).
	 * @return fechamod
	 */
	public Long getFechamod(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Sets fechamod (longdate).
	 */
	public void setFechamod(Long fechamod){
		this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	
	/**
	 * Gets fechabaja (longdate).
	 * @return fechabaja
	 */
	public Long getFechabaja(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Sets fechabaja (longdate).
	 */
	public void setFechabaja(Long fechabaja){
		this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	
	/**
	 * Gets sin_version (number).  
	 * @return sinVersion
	 */	
	public Integer getSinVersion(){
		return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Sets sin_version (number).  
	 */
	public void setSinVersion(Integer sinVersion){
		this.valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	
	/**
	 * Sets related User
	 * @see #getUserId
	 * @see #getUser
	 * @see #setUserId
	 * @see #setUser
	 * @see User
	 * @param aUser User to relate
	 */
	public void setUser(User aUser){
		// setUserId clears the relationship cache, so aUser must be stored after it, as on the
		// last line. The reverse order would lose it.
		if(aUser == null){
			this.setUserId(null);
		}
		else{
			this.setUserId(aUser.getOid());
		}
		// Recorded only while checkRelationshipFieldChanges is on.
		if(checkRelationshipFieldChanges){
			this.addChangedRelationshipField("user", aUser);
		}
		this.setValue(thisTable.userRelationship, aUser);
	}
	
	/**
	 * Gets related User
	 * @see #getUserId
	 * @see #getUser
	 * @see #setUserId
	 * @see #setUser
	 * @see User
	 * @return the related User
	 */
	public User getUser(){
		// The cached User is kept only while its oid equals the current id. Otherwise it is
		// dropped and looked up again.
		User aUser = (User) this.getValue(thisTable.userRelationship);
		Long currId = getUserId();
		if(aUser != null){
			if(aUser.getOid() == null ? currId == null : aUser.getOid().equals(currId)){
				return aUser;
			}
			else{
				this.setValue(thisTable.userRelationship, null);
				aUser = null;
			}
		}
		
		// A null id returns null without a lookup. The lookup result, null or not, is cached.
		if(currId != null){
			aUser = (User)UserTable.getCurrent().findOneByPk(currId);
			this.setValue(thisTable.userRelationship, aUser);
		}
		
		return aUser;
	}
	
	/**
	 * Gets related User without consulting DataBase. If the instance is new, there is no related record yet.
	 * @see #getUserId
	 * @see #getUser
	 * @see #setUserId
	 * @see #setUser
	 * @see User
	 * @return the related User
	 */
	public User getUserWithoutFetch(){
		return (User) this.getValue(thisTable.userRelationship);
	}
	

	/**
	 * Sets related LawVersion
	 * @see #getLawVersionId
	 * @see #getLawVersion
	 * @see #setLawVersionId
	 * @see #setLawVersion
	 * @see LawVersion
	 * @param aLawVersion LawVersion to relate
	 */
	public void setLawVersion(LawVersion aLawVersion){
		// Same order as setUser: setLawVersionId clears the cache before aLawVersion is stored at
		// the end.
		if(aLawVersion == null){
			this.setLawVersionId(null);
		}
		else{
			this.setLawVersionId(aLawVersion.getOid());
		}
		if(checkRelationshipFieldChanges){
			this.addChangedRelationshipField("lawVersion", aLawVersion);
		}
		this.setValue(thisTable.lawVersionRelationship, aLawVersion);
	}
	
	/**
	 * Gets related LawVersion
	 * @see #getLawVersionId
	 * @see #getLawVersion
	 * @see #setLawVersionId
	 * @see #setLawVersion
	 * @see LawVersion
	 * @return the related LawVersion
	 */
	public LawVersion getLawVersion(){
		// The cache is trusted only while its oid equals getLawVersionId(). When it does not
		// match, the LawVersion is fetched by key and cached again.
		LawVersion aLawVersion = (LawVersion) this.getValue(thisTable.lawVersionRelationship);
		Long currId = getLawVersionId();
		if(aLawVersion != null){
			if(aLawVersion.getOid() == null ? currId == null : aLawVersion.getOid().equals(currId)){
				return aLawVersion;
			}
			else{
				this.setValue(thisTable.lawVersionRelationship, null);
				aLawVersion = null;
			}
		}
		
		if(currId != null){
			aLawVersion = (LawVersion)LawVersionTable.getCurrent().findOneByPk(currId);
			this.setValue(thisTable.lawVersionRelationship, aLawVersion);
		}
		
		return aLawVersion;
	}
	
	/**
	 * Gets related LawVersion without consulting DataBase. If the instance is new, there is no related record yet.
	 * @see #getLawVersionId
	 * @see #getLawVersion
	 * @see #setLawVersionId
	 * @see #setLawVersion
	 * @see LawVersion
	 * @return the related LawVersion
	 */
	public LawVersion getLawVersionWithoutFetch(){
		return (LawVersion) this.getValue(thisTable.lawVersionRelationship);
	}
	
	/**
	 * This is the Parcelable factory Android requires as a static CREATOR field. It builds a fresh
	 * UserDownloadLawVersion and fills it with readFromParcel.
	 */
	public static final Parcelable.Creator<UserDownloadLawVersion> CREATOR = new  Parcelable.Creator<UserDownloadLawVersion>() {
		public UserDownloadLawVersion createFromParcel(Parcel in) {
			UserDownloadLawVersion result = new UserDownloadLawVersion();
			result.readFromParcel(in);
			return result;
		}
		public UserDownloadLawVersion[] newArray(int size) {
			return new UserDownloadLawVersion[size];
		}
	};
}
