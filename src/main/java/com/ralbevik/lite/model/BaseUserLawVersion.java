/*
 * Holds one user_law_version row as a map from column descriptors to values. It offers typed
 * getters and setters for each column and cached links to the related User and LawVersion objects.
 * Each foreign key is stored in valuesByColumn as an MDFTableKey, while the linked object sits in
 * a separate relationship slot reached through getValue and setValue. Setting a key clears the
 * cached object. The relationship getters compare the cached object's oid with the key before
 * deciding whether to load it again by primary key from the related table.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseUserLawVersion extends BaseTableObject {

	/**
	 * Rebuilds a UserLawVersion from a parcel by creating an empty instance and letting the
	 * inherited readFromParcel fill its values; newArray only allocates a typed array of the
	 * requested size, with every slot null.
	 */
	public static final Parcelable.Creator<UserLawVersion> CREATOR = new Parcelable.Creator<UserLawVersion>() {
		@Override
		public UserLawVersion createFromParcel(Parcel in) {
			UserLawVersion obj = new UserLawVersion();
			obj.readFromParcel(in);
			return obj;
		}

		@Override
		public UserLawVersion[] newArray(int size) {
			return new UserLawVersion[size];
		}
	};
	
	/**
	 * This initializer runs after the superclass constructor, so it casts whatever table that
	 * constructor left in the inherited field; every accessor below reads its column descriptors
	 * through this typed reference.
	 */
	private BaseUserLawVersionTable thisTable = (BaseUserLawVersionTable) table;
	
	public BaseUserLawVersion() {
		super(UserLawVersionTable.getCurrent());
	}
	
	/**
	 * Unwraps the primary key stored as an MDFTableKey and returns null when no key is set, rather
	 * than failing.
	 */
	public Long getOid(){
		Long pk = null;
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid); 
		if (tableKey!=null){
			pk = tableKey.getValue();
		}
		return pk;
	}
	
	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long anOid){
		MDFTableKey tableKey = null;
		if (anOid!=null){
			// The key is bound to this table, while the foreign key setters below bind their keys
			// to the referenced table instead.
			tableKey = new MDFTableKey(anOid, thisTable);
		}
		valuesByColumn.put(thisTable.columnOid, tableKey);
	}
	
	public void setOidWithMDFTableKey(MDFTableKey anOid){
		valuesByColumn.put(thisTable.columnOid, anOid);
	}	
	/**
	 * Prefers the stored key and falls back to the cached User's oid only when no key is stored.
	 * Example: setUser(u) with u not yet saved stores a null key; once u gets oid 7, this returns
	 * 7.
	 */
	public Long getUserId(){
		Long pk = null;
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId); 
		if (tableKey!=null){
			pk = tableKey.getValue();
		} else {
			User relatedObject = (User) this.getValue(thisTable.userRelationship);
			if (relatedObject != null) {
				pk = relatedObject.getOid();
			}
		}
		return pk;
	}
	
	public MDFTableKey getUserIdAsMDFTableKey(){
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}
	
	public void setUserId(Long anUserId){
		MDFTableKey tableKey = null;
		if (anUserId!=null){
			tableKey = new MDFTableKey(anUserId, UserTable.getCurrent());
		}
		valuesByColumn.put(thisTable.columnUserId, tableKey);
		// Drops the cached User so that getUser cannot return an object belonging to an older key;
		// the User is loaded again on demand.
		setValue(thisTable.userRelationship, null);
	}
	
	public void setUserIdWithMDFTableKey(MDFTableKey anUserId){
		valuesByColumn.put(thisTable.columnUserId, anUserId);
		setValue(thisTable.userRelationship, null);
	}	
	public Long getLawVersionId(){
		Long pk = null;
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnLawVersionId); 
		if (tableKey!=null){
			pk = tableKey.getValue();
		} else {
			// Same fallback as getUserId: with no stored key, the cached LawVersion's oid is used,
			// and that oid may itself be null.
			LawVersion relatedObject = (LawVersion) this.getValue(thisTable.lawVersionRelationship);
			if (relatedObject != null) {
				pk = relatedObject.getOid();
			}
		}
		return pk;
	}
	
	public MDFTableKey getLawVersionIdAsMDFTableKey(){
		return (MDFTableKey) valuesByColumn.get(thisTable.columnLawVersionId);
	}
	
	public void setLawVersionId(Long anLawVersionId){
		MDFTableKey tableKey = null;
		if (anLawVersionId!=null){
			tableKey = new MDFTableKey(anLawVersionId, LawVersionTable.getCurrent());
		}
		valuesByColumn.put(thisTable.columnLawVersionId, tableKey);
		// Clears the cached LawVersion for the same reason that setUserId clears its User.
		setValue(thisTable.lawVersionRelationship, null);
	}
	
	public void setLawVersionIdWithMDFTableKey(MDFTableKey anLawVersionId){
		valuesByColumn.put(thisTable.columnLawVersionId, anLawVersionId);
		setValue(thisTable.lawVersionRelationship, null);
	}	
	public String getStatus(){
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String anStatus) {
		valuesByColumn.put(thisTable.columnStatus, anStatus);
	}
	public Long getUseralta(){
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long anUseralta) {
		valuesByColumn.put(thisTable.columnUseralta, anUseralta);
	}
	public Long getUsermod(){
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long anUsermod) {
		valuesByColumn.put(thisTable.columnUsermod, anUsermod);
	}
	public Long getUserbaja(){
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long anUserbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, anUserbaja);
	}
	public Long getFechaalta(){
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long anFechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, anFechaalta);
	}
	public Long getFechamod(){
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long anFechamod) {
		valuesByColumn.put(thisTable.columnFechamod, anFechamod);
	}
	public Long getFechabaja(){
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long anFechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, anFechabaja);
	}
	public Integer getSinVersion(){
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer anSinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, anSinVersion);
	}
	
	/********* LawVersion relationship *********/
	public void setLawVersion(LawVersion aLawVersion) {
		// Stores the key first and the object last, because setLawVersionId resets the
		// relationship slot and the reverse order would wipe the object just given. A null
		// argument clears both. The change is also recorded under the relationship name when
		// checkRelationshipFieldChanges is set.
		if (aLawVersion == null){
			this.setLawVersionId(null);
		} else {
			this.setLawVersionId(aLawVersion.getOid());
		}
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("lawVersion", aLawVersion);
		}
		this.setValue(thisTable.lawVersionRelationship, aLawVersion);
	}	
	
	public LawVersion getLawVersion() {
		
        LawVersion relatedObject = (LawVersion) getValue(thisTable.lawVersionRelationship);
        Long fk = getLawVersionId();

        LawVersion outObject = null;

        if (relatedObject != null) {
            // The cached object is kept only when its oid matches the key, and both being null
            // also counts as a match, so an unsaved LawVersion passed to setLawVersion is returned
            // as is.
            if (relatedObject.getOid() == null ? fk == null : relatedObject.getOid().equals(fk)) {
                // not changed
                return relatedObject;
            }
            // changed
            this.setValue(thisTable.lawVersionRelationship, null); // reset relationship
        }
        // With a key present, the row is loaded by primary key and cached; a null key with no
        // usable cached object gives null.
        if (fk != null) {
            // inflate relatedTable only one time for each object and keep in memory
            relatedObject = (LawVersion) LawVersionTable.getCurrent().findOneByPk(fk);
     
            // save relationship in the object
            this.setValue(thisTable.lawVersionRelationship, relatedObject);
            outObject = relatedObject; // inflated
        }
		return outObject;
	}
	
	/**
	 * Returns only the cached object and never queries, so the result may be null or may not match
	 * the current key.
	 */
	public LawVersion getLawVersionWithoutFetch() {
        LawVersion relatedObject = (LawVersion) getValue(thisTable.lawVersionRelationship);
        return relatedObject;
	}
	/********* User relationship *********/
	public void setUser(User aUser) {
		if (aUser == null){
			this.setUserId(null);
		} else {
			this.setUserId(aUser.getOid());
		}
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("user", aUser);
		}
		this.setValue(thisTable.userRelationship, aUser);
	}	
	
	public User getUser() {
		
        User relatedObject = (User) getValue(thisTable.userRelationship);
        Long fk = getUserId();

        User outObject = null;

        if (relatedObject != null) {
            // Same check as in getLawVersion: a cached User whose oid differs from the key is
            // discarded and reloaded by primary key through UserTable.
            if (relatedObject.getOid() == null ? fk == null : relatedObject.getOid().equals(fk)) {
                // not changed
                return relatedObject;
            }
            // changed
            this.setValue(thisTable.userRelationship, null); // reset relationship
        }
        if (fk != null) {
            // inflate relatedTable only one time for each object and keep in memory
            relatedObject = (User) UserTable.getCurrent().findOneByPk(fk);
     
            // save relationship in the object
            this.setValue(thisTable.userRelationship, relatedObject);
            outObject = relatedObject; // inflated
        }
		return outObject;
	}
	
	public User getUserWithoutFetch() {
        User relatedObject = (User) getValue(thisTable.userRelationship);
        return relatedObject;
	}
}
