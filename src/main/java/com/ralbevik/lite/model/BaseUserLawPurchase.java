package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Base class to access UserLawPurchase records.
 */
public abstract class BaseUserLawPurchase extends BaseTableObject {
	
	/**
	 * Android rebuilds parcelled records through this static CREATOR, so every UserLawPurchase
	 * must keep a public no-argument constructor that createFromParcel can call.
	 */
	public final static Parcelable.Creator<UserLawPurchase> CREATOR = new Parcelable.Creator<UserLawPurchase>() {
		
		@Override
		public UserLawPurchase createFromParcel(Parcel in) {
			// The new object starts bound to the current UserLawPurchase table, and readFromParcel
			// then fills its column values.
			UserLawPurchase object = new UserLawPurchase();
			object.readFromParcel(in);
			return object;
		}
		
		@Override
		public UserLawPurchase[] newArray(int size) {
			// The array holds only nulls; the caller fills the slots.
			return new UserLawPurchase[size];
		}
	};
	
	private BaseUserLawPurchaseTable thisTable;
	/** Construct an object for the UserLawPurchase table. */
	public BaseUserLawPurchase() {
		// The table is taken from UserLawPurchaseTable.getCurrent() at construction, and the cast
		// below fails with ClassCastException if that table is not a BaseUserLawPurchaseTable.
		super(UserLawPurchaseTable.getCurrent());
		thisTable = (BaseUserLawPurchaseTable)table;
	}
	
	/**
	 * Get the value of the oid field.
	 */
	public Long getOid() {
		// Returns null when no key is stored, so a record that has not been saved has no oid.
		MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return value == null ? null : value.getValue();
	}
	
	/**
	 * Get the value of the oid field as a table key.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Changes the value of the oid field.
	 * @param value (Long) The value to set
	 */
	public void setOid(Long value) {
		// A null id is stored as a null entry rather than as a key holding null, so getOid returns
		// null for it.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	
	/**
	 * Changes the value of the oid field.
	 * @param value (MDFTableKey) The value to set
	 */
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	/**
	 * Get the value of the lawId field.
	 */
	public Long getLawId() {
		// When the column is empty, the id comes from the cached Law instead. This covers a Law
		// set through setLaw whose own oid was still null at that time but was assigned later.
		MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnLawId);
		if (value == null) {
			//First we try retrieving the value from the Relationship
			Law relationshipValue = (Law) getValue(thisTable.lawRelationship);
			//If we have managed to retrieve it from the relationship we return its ID
			return relationshipValue != null ? relationshipValue.getOid() : null;
		} else {
			//Otherwise the stored key holds the id
			return  value.getValue();
		}
	}
	
	/**
	 * Get the value of the lawId field as a table key.
	 */
	public MDFTableKey getLawIdAsMDFTableKey() {
		// Unlike getLawId, this returns only the stored key and never falls back to the cached
		// Law.
		return (MDFTableKey) valuesByColumn.get(thisTable.columnLawId);
	}
	
	/**
	 * Changes the value of the lawId field.
	 * @param value (Long) The value to set
	 */
	public void setLawId(Long value) {
		// The cached Law is cleared so that getLaw cannot return an object for the previous id.
		valuesByColumn.put(thisTable.columnLawId, value == null ? null : new MDFTableKey(value, LawTable.getCurrent()));
		//Clear the cached relationship as well
		setValue(thisTable.lawRelationship, null);
	}
	
	/**
	 * Changes the value of the lawId field.
	 * @param value (MDFTableKey) The value to set
	 */
	public void setLawIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnLawId, value);
		//Clear the cached relationship as well
		setValue(thisTable.lawRelationship, null);
	}
	
	/**
	 * Get the value of the userId field.
	 */
	public Long getUserId() {
		MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
		if (value == null) {
			//First we try retrieving the value from the Relationship
			User relationshipValue = (User) getValue(thisTable.userRelationship);
			//If we have managed to retrieve it from the relationship we return its ID
			return relationshipValue != null ? relationshipValue.getOid() : null;
		} else {
			//Otherwise the stored key holds the id
			return  value.getValue();
		}
	}
	
	/**
	 * Get the value of the userId field as a table key.
	 */
	public MDFTableKey getUserIdAsMDFTableKey() {
		// Unlike getUserId, this returns only the stored key and never falls back to the cached
		// User.
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}
	
	/**
	 * Changes the value of the userId field.
	 * @param value (Long) The value to set
	 */
	public void setUserId(Long value) {
		// The cached User is cleared so that getUser cannot return an object for the previous id.
		valuesByColumn.put(thisTable.columnUserId, value == null ? null : new MDFTableKey(value, UserTable.getCurrent()));
		//Clear the cached relationship as well
		setValue(thisTable.userRelationship, null);
	}
	
	/**
	 * Changes the value of the userId field.
	 * @param value (MDFTableKey) The value to set
	 */
	public void setUserIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnUserId, value);
		//Clear the cached relationship as well
		setValue(thisTable.userRelationship, null);
	}
	
	/**
	 * Get the value of the iosTransactionIdentifier field.
	 */
	public String getIosTransactionIdentifier() {
		return  ((String) valuesByColumn.get(thisTable.columnIosTransactionIdentifier));
	}
	
	/**
	 * Changes the value of the iosTransactionIdentifier field.
	 * @param value (String) The value to set
	 */
	public void setIosTransactionIdentifier(String value) {
		valuesByColumn.put(thisTable.columnIosTransactionIdentifier, value);
	}
	
	/**
	 * Get the value of the iosTransactionReceipt field.
	 */
	public String getIosTransactionReceipt() {
		return  ((String) valuesByColumn.get(thisTable.columnIosTransactionReceipt));
	}
	
	/**
	 * Changes the value of the iosTransactionReceipt field.
	 * @param value (String) The value to set
	 */
	public void setIosTransactionReceipt(String value) {
		valuesByColumn.put(thisTable.columnIosTransactionReceipt, value);
	}
	
	/**
	 * Get the value of the iosTransactionDate field.
	 */
	public Date getIosTransactionDate() {
		return (Date) valuesByColumn.get(thisTable.columnIosTransactionDate);
	}
	
	/**
	 * Changes the value of the iosTransactionDate field.
	 * @param value (Date) The value to set
	 */
	public void setIosTransactionDate(Date value) {
		valuesByColumn.put(thisTable.columnIosTransactionDate, value);
	}
	
	/**
	 * Get the value of the androidOrderId field.
	 */
	public String getAndroidOrderId() {
		return  ((String) valuesByColumn.get(thisTable.columnAndroidOrderId));
	}
	
	/**
	 * Changes the value of the androidOrderId field.
	 * @param value (String) The value to set
	 */
	public void setAndroidOrderId(String value) {
		valuesByColumn.put(thisTable.columnAndroidOrderId, value);
	}
	
	/**
	 * Get the value of the androidToken field.
	 */
	public String getAndroidToken() {
		return  ((String) valuesByColumn.get(thisTable.columnAndroidToken));
	}
	
	/**
	 * Changes the value of the androidToken field.
	 * @param value (String) The value to set
	 */
	public void setAndroidToken(String value) {
		valuesByColumn.put(thisTable.columnAndroidToken, value);
	}
	
	/**
	 * Get the value of the androidJson field.
	 */
	public String getAndroidJson() {
		return  ((String) valuesByColumn.get(thisTable.columnAndroidJson));
	}
	
	/**
	 * Changes the value of the androidJson field.
	 * @param value (String) The value to set
	 */
	public void setAndroidJson(String value) {
		valuesByColumn.put(thisTable.columnAndroidJson, value);
	}
	
	/**
	 * Get the value of the status field.
	 */
	public String getStatus() {
		return  ((String) valuesByColumn.get(thisTable.columnStatus));
	}
	
	/**
	 * Changes the value of the status field.
	 * @param value (String) The value to set
	 */
	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	
	/**
	 * Get the value of the useralta field.
	 */
	public Long getUseralta() {
		return  ((Long) valuesByColumn.get(thisTable.columnUseralta));
	}
	
	/**
	 * Changes the value of the useralta field.
	 * @param value (Long) The value to set
	 */
	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	
	/**
	 * Get the value of the usermod field.
	 */
	public Long getUsermod() {
		return  ((Long) valuesByColumn.get(thisTable.columnUsermod));
	}
	
	/**
	 * Changes the value of the usermod field.
	 * @param value (Long) The value to set
	 */
	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	
	/**
	 * Get the value of the userbaja field.
	 */
	public Long getUserbaja() {
		return  ((Long) valuesByColumn.get(thisTable.columnUserbaja));
	}
	
	/**
	 * Changes the value of the userbaja field.
	 * @param value (Long) The value to set
	 */
	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	
	/**
	 * Get the value of the fechaalta field.
	 */
	public Long getFechaalta() {
		return  ((Long) valuesByColumn.get(thisTable.columnFechaalta));
	}
	
	/**
	 * Changes the value of the fechaalta field.
	 * @param value (Long) The value to set
	 */
	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	
	/**
	 * Get the value of the fechamod field.
	 */
	public Long getFechamod() {
		return  ((Long) valuesByColumn.get(thisTable.columnFechamod));
	}
	
	/**
	 * Changes the value of the fechamod field.
	 * @param value (Long) The value to set
	 */
	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	
	/**
	 * Get the value of the fechabaja field.
	 */
	public Long getFechabaja() {
		return  ((Long) valuesByColumn.get(thisTable.columnFechabaja));
	}
	
	/**
	 * Changes the value of the fechabaja field.
	 * @param value (Long) The value to set
	 */
	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	
	/**
	 * Get the value of the sinVersion field.
	 */
	public Integer getSinVersion() {
		return  ((Integer) valuesByColumn.get(thisTable.columnSinVersion));
	}
	
	/**
	 * Changes the value of the sinVersion field.
	 * @param value (Integer) The value to set
	 */
	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}
	
	/**
	 * Changes the related law.
	 * @param aLaw (Law) The value to set
	 */
	public void setLaw(Law aLaw) {
		if (aLaw == null) {
			// Order matters: setLawId clears the cached relationship, so the Law must be cached
			// only after the id is written, at the end of this method.
			setLawId(null);
		} else {
			setLawId(aLaw.getOid());
		}
		
		// The change is recorded only while tracking is switched on, and a null Law is recorded as
		// well.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("law", aLaw);
		
		}
		
		setValue(thisTable.lawRelationship, aLaw);
		
	}
	
	/**
	 * Gets the related law. First we check if the value has been cached.
	 * If the object isn't present we request it from the DB. This means
	 * that the first time we request a relationship for an object not present
	 * it will trigger a DB query. If the reference is <code>null</code> the
	 * query isn't triggered.
	 * 
	 * @return A Law object or NULL
	 */
	public Law getLaw() {
		Law ret = (Law) getValue(thisTable.lawRelationship);
		Long id = getLawId();
		if (ret != null) {
			// A cached Law is reused only while its oid equals the current id. Otherwise it is
			// dropped and fetched again.
			if (id == null ? ret.getOid() == null : id.equals(ret.getOid())) {
				return ret;
			} else {
				//The cached object no longer matches the id, drop it
				setValue(thisTable.lawRelationship, null);
				ret = null;
			}
		}
		if (id != null) {
			// findOneByPk may return null. In that case null is cached, so the next call queries
			// the database again.
			ret = (Law) LawTable.getCurrent().findOneByPk(id);
			setValue(thisTable.lawRelationship, ret);
		}
		return ret;
	}
	
	/**
	 * Return the related law if it has been cached, but doesn't
	 * query the DB if not yet loaded.
	 * 
	 * @return A Law object or NULL
	 */
	public Law getLawWithoutFetch() {
		// There is no check against the current lawId here, so a caller may get a Law that no
		// longer matches it.
		return (Law) getValue(thisTable.lawRelationship);
	}
	
	/**
	 * Changes the related user.
	 * @param aUser (User) The value to set
	 */
	public void setUser(User aUser) {
		if (aUser == null) {
			// Order matters: setUserId clears the cached relationship, so the User must be cached
			// only after the id is written, at the end of this method.
			setUserId(null);
		} else {
			setUserId(aUser.getOid());
		}
		
		// The change is recorded only while tracking is switched on, and a null User is recorded
		// as well.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", aUser);
		
		}
		
		setValue(thisTable.userRelationship, aUser);
		
	}
	
	/**
	 * Gets the related user. First we check if the value has been cached.
	 * If the object isn't present we request it from the DB. This means
	 * that the first time we request a relationship for an object not present
	 * it will trigger a DB query. If the reference is <code>null</code> the
	 * query isn't triggered.
	 * 
	 * @return A User object or NULL
	 */
	public User getUser() {
		User ret = (User) getValue(thisTable.userRelationship);
		Long id = getUserId();
		if (ret != null) {
			// A cached User is reused only while its oid equals the current id. Otherwise it is
			// dropped and fetched again.
			if (id == null ? ret.getOid() == null : id.equals(ret.getOid())) {
				return ret;
			} else {
				//The cached object no longer matches the id, drop it
				setValue(thisTable.userRelationship, null);
				ret = null;
			}
		}
		if (id != null) {
			// findOneByPk may return null. In that case null is cached, so the next call queries
			// the database again.
			ret = (User) UserTable.getCurrent().findOneByPk(id);
			setValue(thisTable.userRelationship, ret);
		}
		return ret;
	}
	
	/**
	 * Return the related user if it has been cached, but doesn't
	 * query the DB if not yet loaded.
	 * 
	 * @return A User object or NULL
	 */
	public User getUserWithoutFetch() {
		// There is no check against the current userId here, so a caller may get a User that no
		// longer matches it.
		return (User) getValue(thisTable.userRelationship);
	}
}
