/*
 * Typed accessors for a user-subscription record whose values live in the inherited column map,
 * keyed by the column objects of the table instance fixed at construction. Foreign keys to a user
 * and a subscription are stored as MDFTableKey values next to a cached related object. The key
 * setters clear that cache, and the relationship getters check it against the key or reload it by
 * primary key. A Parcelable creator rebuilds UserSuscription instances from a parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseUserSuscription extends BaseTableObject {
    /**
     * Same object as the inherited table, cast once so each accessor can read column and
     * relationship fields without casting again.
     */
    private BaseUserSuscriptionTable thisTable;

	public BaseUserSuscription() {
		// The table's current instance must already exist before any record is built, since every
		// accessor reads its columns through thisTable.
		super(UserSuscriptionTable.getCurrent());
		thisTable = (BaseUserSuscriptionTable)table;
	}

	/**
	 * Unwraps the stored key; a record with no key stored yet gives null.
	 */
	public Long getOid() {
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return pk == null ? null : pk.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value) {
		// Wraps the raw id in a key bound to this table; a null id stores a null entry for the
		// column.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}

	/**
	 * Prefers the stored key; with none stored it falls back to the oid of the cached User, so a
	 * record linked only through the relationship value still reports an id.
	 */
	public Long getUserId() {
		MDFTableKey fkey = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
		Long value;
		if (fkey == null) {
			User aUser = (User)getValue(thisTable.userRelationship);
			value = aUser != null ? aUser.getOid() : null;
		} else {
			value = fkey.getValue();
		}
		return value;
	}

	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
	}

	/**
	 * Clearing the cached User makes getUser look it up again by the new id, so the object and the
	 * key cannot disagree.
	 */
	public void setUserId(Long value) {
		valuesByColumn.put(thisTable.columnUserId, value == null ? null : new MDFTableKey(value, UserTable.getCurrent()));
		setValue(thisTable.userRelationship, null);
	}

	public void setUserIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnUserId, value);
		setValue(thisTable.userRelationship, null);
	}

	/**
	 * Same rule as getUserId: stored key first, otherwise the oid of the cached Suscription.
	 */
	public Long getSuscriptionId() {
		MDFTableKey fkey = (MDFTableKey)valuesByColumn.get(thisTable.columnSuscriptionId);
		Long value;
		if (fkey == null) {
			Suscription aSuscription = (Suscription)getValue(thisTable.suscriptionRelationship);
			value = aSuscription != null ? aSuscription.getOid() : null;
		} else {
			value = fkey.getValue();
		}
		return value;
	}

	public MDFTableKey getSuscriptionIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnSuscriptionId);
	}

	/**
	 * Clears the cached Suscription for the same reason as setUserId.
	 */
	public void setSuscriptionId(Long value) {
		valuesByColumn.put(thisTable.columnSuscriptionId, value == null ? null : new MDFTableKey(value, SuscriptionTable.getCurrent()));
		setValue(thisTable.suscriptionRelationship, null);
	}

	public void setSuscriptionIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnSuscriptionId, value);
		setValue(thisTable.suscriptionRelationship, null);
	}

	/**
	 * The plain accessors below store values as given and cast on read, so a column holding
	 * another type fails in its getter with a ClassCastException.
	 */
	public java.util.Date getExpireDate() {
		return (java.util.Date)valuesByColumn.get(thisTable.columnExpireDate);
	}

	public void setExpireDate(java.util.Date value) {
		valuesByColumn.put(thisTable.columnExpireDate, value);
	}

	public java.util.Date getPurchaseDate() {
		return (java.util.Date)valuesByColumn.get(thisTable.columnPurchaseDate);
	}

	public void setPurchaseDate(java.util.Date value) {
		valuesByColumn.put(thisTable.columnPurchaseDate, value);
	}

	public java.util.Date getOriginalPurchaseDate() {
		return (java.util.Date)valuesByColumn.get(thisTable.columnOriginalPurchaseDate);
	}

	public void setOriginalPurchaseDate(java.util.Date value) {
		valuesByColumn.put(thisTable.columnOriginalPurchaseDate, value);
	}

	public String getIosTransactionIdentifier() {
		return (String)valuesByColumn.get(thisTable.columnIosTransactionIdentifier);
	}

	public void setIosTransactionIdentifier(String value) {
		valuesByColumn.put(thisTable.columnIosTransactionIdentifier, value);
	}

	public String getIosTransactionReceipt() {
		return (String)valuesByColumn.get(thisTable.columnIosTransactionReceipt);
	}

	public void setIosTransactionReceipt(String value) {
		valuesByColumn.put(thisTable.columnIosTransactionReceipt, value);
	}

	public java.util.Date getIosTransactionDate() {
		return (java.util.Date)valuesByColumn.get(thisTable.columnIosTransactionDate);
	}

	public void setIosTransactionDate(java.util.Date value) {
		valuesByColumn.put(thisTable.columnIosTransactionDate, value);
	}

	public String getIosOriginalTransactionIdentifier() {
		return (String)valuesByColumn.get(thisTable.columnIosOriginalTransactionIdentifier);
	}

	public void setIosOriginalTransactionIdentifier(String value) {
		valuesByColumn.put(thisTable.columnIosOriginalTransactionIdentifier, value);
	}

	public String getAndroidOrderId() {
		return (String)valuesByColumn.get(thisTable.columnAndroidOrderId);
	}

	public void setAndroidOrderId(String value) {
		valuesByColumn.put(thisTable.columnAndroidOrderId, value);
	}

	public String getAndroidToken() {
		return (String)valuesByColumn.get(thisTable.columnAndroidToken);
	}

	public void setAndroidToken(String value) {
		valuesByColumn.put(thisTable.columnAndroidToken, value);
	}

	public String getAndroidJson() {
		return (String)valuesByColumn.get(thisTable.columnAndroidJson);
	}

	public void setAndroidJson(String value) {
		valuesByColumn.put(thisTable.columnAndroidJson, value);
	}

	public Integer getOrderIpnId() {
		return (Integer)valuesByColumn.get(thisTable.columnOrderIpnId);
	}

	public void setOrderIpnId(Integer value) {
		valuesByColumn.put(thisTable.columnOrderIpnId, value);
	}

	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	/**
	 * Order matters: setSuscriptionId clears the cache, so the new object must be cached
	 * afterwards. A null argument leaves both key and cache null. The change is recorded only
	 * while checkRelationshipFieldChanges is set.
	 */
	public void setSuscription(Suscription aSuscription) {
		if (aSuscription == null) {
			setSuscriptionId(null);
		} else {
			setSuscriptionId(aSuscription.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("suscription", aSuscription);
		}
		setValue(thisTable.suscriptionRelationship, aSuscription);
	}

	/**
	 * Keeps the cached object only when its oid equals the current key and drops it otherwise. If
	 * nothing valid remains and a key exists, it loads by primary key and caches whatever the
	 * lookup returns. For example, key 7 with a cached Suscription of oid 5 drops the cache and
	 * loads 7.
	 */
	public Suscription getSuscription() {
		Suscription value = null;
		Suscription fkObject = (Suscription)getValue(thisTable.suscriptionRelationship);
		Long fkId = this.getSuscriptionId();
		if (fkObject != null) {
			if (fkObject.getOid().equals(fkId)) {
				value = fkObject;
			} else {
				setValue(thisTable.suscriptionRelationship, null);
			}
		}
		if (value == null && fkId != null) {
			fkObject = (Suscription)SuscriptionTable.getCurrent().findOneByPk(fkId);
			setValue(thisTable.suscriptionRelationship, fkObject);
			value = fkObject;
		}
		return value;
	}

	/**
	 * Returns the cache alone with no lookup, so it can be null even while a key is set.
	 */
	public Suscription getSuscriptionWithoutFetch() {
		return (Suscription)getValue(thisTable.suscriptionRelationship);
	}

	public void setUser(User aUser) {
		if (aUser == null) {
			setUserId(null);
		} else {
			setUserId(aUser.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", aUser);
		}
		setValue(thisTable.userRelationship, aUser);
	}

	/**
	 * Same check-then-load steps as getSuscription, but the comparison also keeps a cached User
	 * whose oid is null while the key is null.
	 */
	public User getUser() {
		User value = null;
		User fkObject = (User)getValue(thisTable.userRelationship);
		Long fkId = this.getUserId();
		if (fkObject != null) {
			if (fkId != null ? fkId.equals(fkObject.getOid()) : fkObject.getOid() == null) {
				value = fkObject;
			} else {
				setValue(thisTable.userRelationship, null);
			}
		}
		if (value == null && fkId != null) {
			fkObject = (User)UserTable.getCurrent().findOneByPk(fkId);
			setValue(thisTable.userRelationship, fkObject);
			value = fkObject;
		}
		return value;
	}

	/**
	 * Cache only; never triggers a lookup.
	 */
	public User getUserWithoutFetch() {
		return (User)getValue(thisTable.userRelationship);
	}

	/**
	 * Creates each instance with the no-argument constructor and then fills it with
	 * readFromParcel; newArray only allocates.
	 */
	public static final Parcelable.Creator<UserSuscription> CREATOR = new Parcelable.Creator<UserSuscription>() {
		@Override
		public UserSuscription createFromParcel(Parcel in) {
			UserSuscription obj = new UserSuscription();
			obj.readFromParcel(in);
			return obj;
		}

		@Override
		public UserSuscription[] newArray(int size) {
			return new UserSuscription[size];
		}

	};
}
