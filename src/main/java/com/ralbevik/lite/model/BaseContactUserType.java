package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseContactUserType extends BaseTableObject {
	/* Definimos la variable thisTable */
	private BaseContactUserTypeTable thisTable = (BaseContactUserTypeTable) table;

	public BaseContactUserType() {
		super(ContactUserTypeTable.getCurrent());
	}

    /* Creador para reconstruir el objeto desde un Parcel */
    public static final Parcelable.Creator<ContactUserType> CREATOR = new Parcelable.Creator<ContactUserType>() {
        public ContactUserType createFromParcel(Parcel in) {
            // Always builds the concrete ContactUserType, which readFromParcel then fills.
            ContactUserType retObj = new ContactUserType();
            retObj.readFromParcel(in);
            return retObj;
        }

        public ContactUserType[] newArray(int size) {
            return new ContactUserType[size];
        }
    };

	private Integer countmatterContacts;

	private Integer countcontacts;

	/**
	 * oid
	 * 
	 * @return The Long value of oid
	 */
	public Long getOid() {
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		// Returns null when no key has been set.
		return (tableKey==null ? null : tableKey.getValue());
	}
	
	/**
	 * oid
	 * 
	 * @return The MDFTableKey value of oid
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * oid (java.lang.Long)
	 * 
	 * @param oid Value to set
	 */
	public void setOid(Long oid) {
		// Wraps the id in a key bound to this table. A null id clears the column.
		valuesByColumn.put(thisTable.columnOid, (oid==null ? null : new MDFTableKey(oid, thisTable) ));
	}

	/**
	 * oid (com.zenmeren.mdf.MDFTableKey)
	 * 
	 * @param oid Value to set
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * userId
	 * 
	 * @return The Long value of userId
	 */
	public Long getUserId() {

		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		/* If fk is not setted then try to get the pk from the relationships */
		if (tableKey == null) {
			User relObject = (User) getValue(thisTable.userRelationship);
			return (relObject != null ? relObject.getOid() : null);
		}
		return tableKey.getValue();
	}
	
	/**
	 * userId
	 * 
	 * @return The MDFTableKey value of userId
	 */
	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}

	/**
	 * userId (java.lang.Long)
	 * 
	 * @param userId Value to set
	 */
	public void setUserId(Long userId) {

		// The key is bound to UserTable, the table this foreign key points to.
		valuesByColumn.put(thisTable.columnUserId, (userId==null ? null : new MDFTableKey(userId, UserTable.getCurrent()) ));
		// Clears the cached User so the next getUser loads the object for the new key instead of
		// returning a stale one.
		setValue(thisTable.userRelationship, null);
	}

	/**
	 * userId (com.zenmeren.mdf.MDFTableKey)
	 * 
	 * @param userId Value to set
	 */
	public void setUserIdWithMDFTableKey(MDFTableKey userId) {
		valuesByColumn.put(thisTable.columnUserId, userId);
		setValue(thisTable.userRelationship, null);
	}

	/**
	 * name
	 * 
	 * @return The String value of name
	 */
	public String getName() {
		return (String) valuesByColumn.get(thisTable.columnName);
	}

	/**
	 * name (java.lang.String)
	 * 
	 * @param name Value to set
	 */
	public void setName(String name) {
		valuesByColumn.put(thisTable.columnName, name);
	}

	/**
	 * status
	 * 
	 * @return The String value of status
	 */
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	 * status (java.lang.String)
	 * 
	 * @param status Value to set
	 */
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 * useralta
	 * 
	 * @return The Long value of useralta
	 */
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * useralta (java.lang.Long)
	 * 
	 * @param useralta Value to set
	 */
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	/**
	 * usermod
	 * 
	 * @return The Long value of usermod
	 */
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	 * usermod (java.lang.Long)
	 * 
	 * @param usermod Value to set
	 */
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	/**
	 * userbaja
	 * 
	 * @return The Long value of userbaja
	 */
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	 * userbaja (java.lang.Long)
	 * 
	 * @param userbaja Value to set
	 */
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	 * fechaalta
	 * 
	 * @return The Long value of fechaalta
	 */
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	 * fechaalta (java.lang.Long)
	 * 
	 * @param fechaalta Value to set
	 */
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	/**
	 * fechamod
	 * 
	 * @return The Long value of fechamod
	 */
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	 * fechamod (java.lang.Long)
	 * 
	 * @param fechamod Value to set
	 */
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	/**
	 * fechabaja
	 * 
	 * @return The Long value of fechabaja
	 */
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	 * fechabaja (java.lang.Long)
	 * 
	 * @param fechabaja Value to set
	 */
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 * sinVersion
	 * 
	 * @return The Integer value of sinVersion
	 */
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	 * sinVersion (java.lang.Integer)
	 * 
	 * @param sinVersion Value to set
	 */
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	/**
	 * Sets the associated User
	 * 
	 * @param aUser User to set
	 */
	public void setUser(User aUser) {
		// The foreign key is set first because setUserId clears the cached relationship. Storing
		// aUser before it would have it wiped straight away.
		if (aUser == null) {
			setUserId(null);
		} else {
			setUserId(aUser.getOid());
		}

		/* Save relationship's field changes */
		if (checkRelationshipFieldChanges) addChangedRelationshipField("user", aUser);

		setValue(thisTable.userRelationship, aUser);
	}

	/**
	 * Gets the associated User
	 * 
	 * @return User retrieved
	 */
	public User getUser() {
		// The cached User is trusted only while its oid matches the current userId; otherwise it
		// is dropped and reloaded by primary key, so a changed foreign key never returns the old
		// object.
		User retValue = (User) getValue(thisTable.userRelationship);

		Long anId = getUserId();

		if (retValue != null) {
			if (retValue.getOid() == null ? anId == null : retValue.getOid().equals(anId)) return retValue;
			setValue(thisTable.userRelationship, null);
			retValue = null;
		}

		if (anId != null) {
			retValue = (User) UserTable.getCurrent().findOneByPk(anId);
			// The fetched result is cached even when it is null, so a later call with no cached
			// object tries the lookup again.
			setValue(thisTable.userRelationship, retValue);
		}

		return retValue;
	}	

	/**
	 * Gets the associated User without fetching it
	 * 
	 * @return User currently loaded
	 */
	public User getUserWithoutFetch() {
		// May be null or out of date with userId, because nothing is loaded or checked here.
		return (User) getValue(thisTable.userRelationship);
	}	

	public void setMatterContacts(ArrayList<MatterContact> values){
		// Save relationship's field changes
		if (checkRelationshipFieldChanges) addChangedRelationshipField("matterContacts", values);

		setValue(thisTable.matterContactsRelationship, values);
	}

	public void addMatterContact(MatterContact element) {
		ArrayList<MatterContact> values = getValueAsArray(thisTable.matterContactsRelationship);
		if (values==null) {
			// The new list is stored before the element is added, so the add lands in the stored
			// list.
			values = new ArrayList<MatterContact>();
			setValue(thisTable.matterContactsRelationship, values);
		}

		values.add(element);

		/* Save relationship's field changes */
		if (checkRelationshipFieldChanges) addChangedRelationshipField("matterContacts", values);
	}

	public void removeMatterContact(MatterContact element) {
		ArrayList<MatterContact> values = getValueAsArray(thisTable.matterContactsRelationship);
		// Does nothing when the list was never loaded; it never fetches first.
		if (values!=null) {
			values.remove(element);

			/* Save relationship's field changes */
			if (checkRelationshipFieldChanges) addChangedRelationshipField("matterContacts", values);
		}
	}


	public ArrayList<MatterContact> getMatterContacts(){
		ArrayList<MatterContact> retValue = getValueAsArray(thisTable.matterContactsRelationship);
		if (retValue==null) { 
			if (getOid()!=null) {
				// Change tracking is switched off while loading from the database, so a lazy fetch
				// is not recorded as a user edit. The previous setting is restored afterwards.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				retValue = retrieveMatterContacts();
				setValue(thisTable.matterContactsRelationship, retValue);
				checkRelationshipFieldChanges = oldValue;
			} else 
				retValue = new ArrayList<MatterContact>();
		}

		return retValue;
	}

	public int getMatterContactsCount() {
		// Counts rows in the database once and caches the result in this field. Later adds or
		// removes on the loaded list do not change it.
		if (countmatterContacts==null) {
			MatterContactTable relTable = MatterContactTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnContactUserTypeId, getOid());
			countmatterContacts = relTable.countWithCriteria(criteria);
		}

		return countmatterContacts;
	}

	public ArrayList<MatterContact> getMatterContactsWithoutFetch(){
		return getValueAsArray(thisTable.matterContactsRelationship);
	}	

	/**
	 * Retrieves the MatterContact objects associated (One To Many)
	 * @return ArrayList containing the MatterContact objects associated
	 */
	public ArrayList<MatterContact> retrieveMatterContacts() {
		// Runs a new query on every call and does not cache the result.
		return MatterContactTable.getCurrent().findWithColumn(MatterContactTable.getCurrent().columnContactUserTypeId, this.getOid());
	}

	/**
	 * Returns the MatterContact objects already loaded, without fetching them
	 * @return ArrayList containing the loaded MatterContact objects, or null
	 */
	public ArrayList<MatterContact> matterContactsWithoutFetch() {
		return getValueAsArray(thisTable.matterContactsRelationship);
	}

	public void setContacts(ArrayList<Contact> values){
		// Save relationship's field changes
		if (checkRelationshipFieldChanges) addChangedRelationshipField("contacts", values);

		setValue(thisTable.contactsRelationship, values);
	}

	public void addContact(Contact element) {
		ArrayList<Contact> values = getValueAsArray(thisTable.contactsRelationship);
		if (values==null) {
			values = new ArrayList<Contact>();
			setValue(thisTable.contactsRelationship, values);
		}

		values.add(element);

		/* Save relationship's field changes */
		if (checkRelationshipFieldChanges) addChangedRelationshipField("contacts", values);
	}

	public void removeContact(Contact element) {
		ArrayList<Contact> values = getValueAsArray(thisTable.contactsRelationship);
		if (values!=null) {
			values.remove(element);

			/* Save relationship's field changes */
			if (checkRelationshipFieldChanges) addChangedRelationshipField("contacts", values);
		}
	}


	public ArrayList<Contact> getContacts(){
		ArrayList<Contact> retValue = getValueAsArray(thisTable.contactsRelationship);
		// Same lazy load as getMatterContacts, with change tracking off during the fetch.
		if (retValue==null) { 
			if (getOid()!=null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				retValue = retrieveContacts();
				setValue(thisTable.contactsRelationship, retValue);
				checkRelationshipFieldChanges = oldValue;
			} else 
				retValue = new ArrayList<Contact>();
		}

		return retValue;
	}

	public int getContactsCount() {
		// Cached after the first query, like the matterContacts count.
		if (countcontacts==null) {
			ContactTable relTable = ContactTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnContactUserTypeId, getOid());
			countcontacts = relTable.countWithCriteria(criteria);
		}

		return countcontacts;
	}

	public ArrayList<Contact> getContactsWithoutFetch(){
		return getValueAsArray(thisTable.contactsRelationship);
	}	

	/**
	 * Retrieves the Contact objects associated (One To Many)
	 * @return ArrayList containing the Contact objects associated
	 */
	public ArrayList<Contact> retrieveContacts() {
		return ContactTable.getCurrent().findWithColumn(ContactTable.getCurrent().columnContactUserTypeId, this.getOid());
	}

	/**
	 * Returns the Contact objects already loaded, without fetching them
	 * @return ArrayList containing the loaded Contact objects, or null
	 */
	public ArrayList<Contact> contactsWithoutFetch() {
		return getValueAsArray(thisTable.contactsRelationship);
	}

}
