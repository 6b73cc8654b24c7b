/*
 * Gives typed access to a contact-type row. Every scalar getter and setter reads or writes the
 * base valuesByColumn map, keyed by the column descriptors of the contact-type table, so the
 * values live in that map rather than in fields. The two related lists, matter contacts and
 * contacts, are loaded from their own tables the first time they are read, and edits to them are
 * recorded through addChangedRelationshipField while checkRelationshipFieldChanges is on. Counts
 * of related rows are queried once and then cached. CREATOR rebuilds ContactType objects from a
 * Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseContactType extends BaseTableObject {

	//Table data
	private BaseContactTypeTable thisTable = (BaseContactTypeTable) table; 
	/**
	 * Parcelable hook: createFromParcel builds a new ContactType and lets readFromParcel fill it,
	 * and newArray only allocates the typed array.
	 */
	public final static Parcelable.Creator<ContactType> CREATOR = new Parcelable.Creator<ContactType>() {

		@Override
		public ContactType createFromParcel(Parcel in) {
			ContactType obj = new ContactType();
			obj.readFromParcel(in);
			return obj;
		}

		@Override
		public ContactType[] newArray(int size) {
			return new ContactType[size];
		}
    };
    
	//Object properties
	private Integer matterContactsCount;
	/**
	 * Cached counts, null until the first get...Count call and kept after that; the add and remove
	 * methods below do not change them.
	 */
	private Integer contactsCount;

	//Constructor
	public BaseContactType() {
		// Java runs field initializers after the super constructor returns, so the table passed
		// here is already set when thisTable casts it.
		super(ContactTypeTable.getCurrent());
	}

	//Getters and setters
	public Long getOid() {
		// The key is stored wrapped in MDFTableKey; a missing entry gives null rather than an
		// exception.
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return value == null ? null : value.getValue();
	}
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	public void setOid(Long oid) {
		// Wraps the raw id together with this table in an MDFTableKey; a null oid stores null.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	public void setOidWithMDFTableKey(MDFTableKey key){
		valuesByColumn.put(thisTable.columnOid, key);
	}
    public String getName() {
	    return (String) valuesByColumn.get(thisTable.columnName);
	}
    public void setName(String value) {
	    valuesByColumn.put(thisTable.columnName, value);
	}
    public String getStatus() {
	    return (String) valuesByColumn.get(thisTable.columnStatus);
	}
    public void setStatus(String value) {
	    valuesByColumn.put(thisTable.columnStatus, value);
	}
    public Long getUseralta() {
	    // The cast assumes the map holds a Long for this column; a value of another type stored
	    // there would throw ClassCastException here.
	    return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
    public void setUseralta(Long value) {
	    valuesByColumn.put(thisTable.columnUseralta, value);
	}
    public Long getUsermod() {
	    return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
    public void setUsermod(Long value) {
	    valuesByColumn.put(thisTable.columnUsermod, value);
	}
    public Long getUserbaja() {
	    return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
    public void setUserbaja(Long value) {
	    valuesByColumn.put(thisTable.columnUserbaja, value);
	}
    public Long getFechaalta() {
	    return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
    public void setFechaalta(Long value) {
	    valuesByColumn.put(thisTable.columnFechaalta, value);
	}
    public Long getFechamod() {
	    return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
    public void setFechamod(Long value) {
	    valuesByColumn.put(thisTable.columnFechamod, value);
	}
    public Long getFechabaja() {
	    return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
    public void setFechabaja(Long value) {
	    valuesByColumn.put(thisTable.columnFechabaja, value);
	}
    public Integer getSinVersion() {
	    return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
    public void setSinVersion(Integer value) {
	    valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	//Anyade una MatterContact propia
	public void setMatterContacts(ArrayList< MatterContact> values) {
		// The change is recorded only while tracking is on, and it is recorded before the value is
		// stored.
		if( checkRelationshipFieldChanges ) addChangedRelationshipField("matterContacts", values);
		setValue(thisTable.matterContactsRelationship, values);
	}
	public void addMatterContact(MatterContact matterContact) {
		// When no list is stored yet, a new list holding only this item is created and stored,
		// without fetching the existing rows from the database.
		ArrayList<MatterContact> list = getValueAsArray(thisTable.matterContactsRelationship);
        if( list == null ) {
        	list = new ArrayList<MatterContact>();
        	setValue(thisTable.matterContactsRelationship, list);
        }
        list.add(matterContact);
        if( checkRelationshipFieldChanges ) addChangedRelationshipField("matterContacts", list);
	}
	public void removeMatterContact(MatterContact matterContact) {
		ArrayList<MatterContact> list = getValueAsArray(thisTable.matterContactsRelationship);
		if( list != null ) {
			list.remove(matterContact);
	        if( checkRelationshipFieldChanges ) addChangedRelationshipField("matterContacts", list);
		}
	}
	@SuppressWarnings("unchecked")
	public ArrayList<MatterContact> getMatterContacts() {
		// Lazy load: with no stored list and a non-null oid, the rows are fetched and stored. With
		// no oid, a new empty list is returned but not stored.
		ArrayList<MatterContact> list = getValueAsArray(thisTable.matterContactsRelationship);
		if( list == null ) {
			if( getOid() != null ) {
				//Ponemos el checkRelationshipFieldChanges a false para que no registre que se ha cambiado la relacion
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveMatterContacts();
				setValue(thisTable.matterContactsRelationship, list);
				// Puts back the caller's setting rather than forcing true, so loading leaves
				// tracking the way it was.
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
		    } else {
		    	list = new ArrayList< MatterContact>();
		    }
		}
		return (ArrayList<MatterContact>) list;
	}
	public int getMatterContactsCount() {
		if( matterContactsCount == null ) {
			MatterContactTable relTable = MatterContactTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts the matter-contact rows whose columnContactTypeId equals this oid; the count
			// is computed once per object.
			criteria.addWhereEquals(relTable.columnContactTypeId, getOid());
			matterContactsCount = relTable.countWithCriteria(criteria);
		}
		return matterContactsCount;
	}
	@SuppressWarnings("unchecked")
	public ArrayList<MatterContact> getMatterContactsWithoutFetch() {
		// Returns whatever is stored, possibly null, and never queries.
		return (ArrayList<MatterContact>) getValueAsArray(thisTable.matterContactsRelationship);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<MatterContact> retrieveMatterContacts() {
		// Queries MatterContactTable's findWithColumn with this oid; the result is not stored by
		// this method.
		return (ArrayList<MatterContact>) MatterContactTable.getCurrent().findWithColumn(MatterContactTable.getCurrent().columnContactTypeId, getOid());
	}
	@SuppressWarnings("unchecked")
	public ArrayList<MatterContact> matterContactsWithoutFetch() {
		return (ArrayList<MatterContact>) getValueAsArray(thisTable.matterContactsRelationship);
	}

	
	//Anyade una Contact propia
	public void setContacts(ArrayList< Contact> values) {
		if( checkRelationshipFieldChanges ) addChangedRelationshipField("contacts", values);
		setValue(thisTable.contactsRelationship, values);
	}
	public void addContact(Contact contact) {
		ArrayList<Contact> list = getValueAsArray(thisTable.contactsRelationship);
        if( list == null ) {
        	list = new ArrayList<Contact>();
        	setValue(thisTable.contactsRelationship, list);
        }
        list.add(contact);
        if( checkRelationshipFieldChanges ) addChangedRelationshipField("contacts", list);
	}
	public void removeContact(Contact contact) {
		ArrayList<Contact> list = getValueAsArray(thisTable.contactsRelationship);
		if( list != null ) {
			list.remove(contact);
	        if( checkRelationshipFieldChanges ) addChangedRelationshipField("contacts", list);
		}
	}
	@SuppressWarnings("unchecked")
	public ArrayList<Contact> getContacts() {
		// Same lazy pattern as getMatterContacts, against the contact table's columnContactTypeId.
		ArrayList<Contact> list = getValueAsArray(thisTable.contactsRelationship);
		if( list == null ) {
			if( getOid() != null ) {
				//Ponemos el checkRelationshipFieldChanges a false para que no registre que se ha cambiado la relacion
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveContacts();
				setValue(thisTable.contactsRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
		    } else {
		    	list = new ArrayList< Contact>();
		    }
		}
		return (ArrayList<Contact>) list;
	}
	public int getContactsCount() {
		if( contactsCount == null ) {
			ContactTable relTable = ContactTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts contact rows whose columnContactTypeId equals this oid and caches the count
			// in contactsCount.
			criteria.addWhereEquals(relTable.columnContactTypeId, getOid());
			contactsCount = relTable.countWithCriteria(criteria);
		}
		return contactsCount;
	}
	@SuppressWarnings("unchecked")
	public ArrayList<Contact> getContactsWithoutFetch() {
		return (ArrayList<Contact>) getValueAsArray(thisTable.contactsRelationship);
	}
	@SuppressWarnings("unchecked")
	public ArrayList<Contact> retrieveContacts() {
		// Queries the contact table with this oid on every call; getContacts is what stores the
		// result.
		return (ArrayList<Contact>) ContactTable.getCurrent().findWithColumn(ContactTable.getCurrent().columnContactTypeId, getOid());
	}
	@SuppressWarnings("unchecked")
	public ArrayList<Contact> contactsWithoutFetch() {
		return (ArrayList<Contact>) getValueAsArray(thisTable.contactsRelationship);
	}
}
