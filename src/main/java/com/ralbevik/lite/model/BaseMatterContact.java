/*
 * Abstract row model for a matter-contact table, keeping every column value in the inherited
 * valuesByColumn map under the column objects of the table taken at construction. Four foreign
 * keys (matter, contact, contact type, contact user type) are each held twice: as an MDFTableKey
 * id and as a cached related object. Setting an id clears the cached object, and each
 * related-object getter checks the cache against the id, reloading through findOneByPk on a
 * mismatch. All other columns are stored and read as plain values, and CREATOR rebuilds a
 * MatterContact from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseMatterContact extends BaseTableObject
{
	/**
	 * Typed view of the inherited table, cast once in the constructor so the column and
	 * relationship fields can be read without casting at every access.
	 */
	private BaseMatterContactTable thisTable;
	
	public BaseMatterContact()
	{
		super(MatterContactTable.getCurrent());
		// Throws ClassCastException here if the table returned by MatterContactTable.getCurrent()
		// is not a BaseMatterContactTable.
		thisTable = (BaseMatterContactTable) table;
	}
	
	public Long getOid()
	{
		// A missing entry gives null; otherwise the key's value is unwrapped and cast to Long.
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return tableKey == null ? null : (Long) tableKey.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long anOid)
	{
		// A null id stores null and clears the column; any other id is wrapped in a key bound to
		// this object's own table.
		valuesByColumn.put(thisTable.columnOid, anOid == null ? null : new MDFTableKey(anOid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey anOidAsMDFTableKey)
	{
		// The key is stored as passed, without checking which table it belongs to.
		valuesByColumn.put(thisTable.columnOid, anOidAsMDFTableKey);
	}
	
	/**
	 * Falls back to the cached related object when no key is stored. For example, setMatter with
	 * an unsaved Matter stores a null key; if that Matter later reports oid 5, this returns 5.
	 */
	public Long getMatterId()
	{
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterId);
		
		if(tableKey == null)
		{
			Matter relatedObject = (Matter) getValue(thisTable.matterRelationship);
			return relatedObject != null ? (Long) relatedObject.getOid() : null;
		}
		else
			return (Long) tableKey.getValue();
	}
	
	public MDFTableKey getMatterIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterId);
	}
	
	public void setMatterId(Long matterId)
	{
		// Unlike setOid, the key is bound to MatterTable, the table the id points into.
		valuesByColumn.put(thisTable.columnMatterId,  matterId == null ? null : new MDFTableKey(matterId, MatterTable.getCurrent()));
		// Drops the cached Matter so the id and object cannot disagree; the next getMatter reloads
		// by the new id.
		setValue(thisTable.matterRelationship, null);
	}
	
	public void setMatterIdWithMDFTableKey(MDFTableKey matterIdAsMDFTableKey)
	{
		valuesByColumn.put(thisTable.columnMatterId, matterIdAsMDFTableKey);
		setValue(thisTable.matterRelationship, null);
	}
	
	/**
	 * Same fallback as getMatterId, using the cached Contact.
	 */
	public Long getContactId()
	{
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnContactId);
		
		if(tableKey == null)
		{
			Contact relatedObject = (Contact) getValue(thisTable.contactRelationship);
			return relatedObject != null ? (Long) relatedObject.getOid() : null;
		}
		else
			return (Long) tableKey.getValue();
	}
	
	public MDFTableKey getContactIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnContactId);
	}
	
	public void setContactId(Long contactId)
	{
		valuesByColumn.put(thisTable.columnContactId,  contactId == null ? null : new MDFTableKey(contactId, ContactTable.getCurrent()));
		// Clears the cached Contact, as setMatterId does for Matter.
		setValue(thisTable.contactRelationship, null);
	}
	
	public void setContactIdWithMDFTableKey(MDFTableKey contactIdAsMDFTableKey)
	{
		valuesByColumn.put(thisTable.columnContactId, contactIdAsMDFTableKey);
		setValue(thisTable.contactRelationship, null);
	}
	
	/**
	 * Same fallback as getMatterId, using the cached ContactType.
	 */
	public Long getContactTypeId()
	{
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnContactTypeId);
		
		if(tableKey == null)
		{
			ContactType relatedObject = (ContactType) getValue(thisTable.contactTypeRelationship);
			return relatedObject != null ? (Long) relatedObject.getOid() : null;
		}
		else
			return (Long) tableKey.getValue();
	}
	
	public MDFTableKey getContactTypeIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnContactTypeId);
	}
	
	public void setContactTypeId(Long contactTypeId)
	{
		valuesByColumn.put(thisTable.columnContactTypeId,  contactTypeId == null ? null : new MDFTableKey(contactTypeId, ContactTypeTable.getCurrent()));
		setValue(thisTable.contactTypeRelationship, null);
	}
	
	public void setContactTypeIdWithMDFTableKey(MDFTableKey contactTypeIdAsMDFTableKey)
	{
		valuesByColumn.put(thisTable.columnContactTypeId, contactTypeIdAsMDFTableKey);
		setValue(thisTable.contactTypeRelationship, null);
	}
	
	/**
	 * Same fallback as getMatterId, using the cached ContactUserType.
	 */
	public Long getContactUserTypeId()
	{
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnContactUserTypeId);
		
		if(tableKey == null)
		{
			ContactUserType relatedObject = (ContactUserType) getValue(thisTable.contactUserTypeRelationship);
			return relatedObject != null ? (Long) relatedObject.getOid() : null;
		}
		else
			return (Long) tableKey.getValue();
	}
	
	public MDFTableKey getContactUserTypeIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnContactUserTypeId);
	}
	
	public void setContactUserTypeId(Long contactUserTypeId)
	{
		valuesByColumn.put(thisTable.columnContactUserTypeId,  contactUserTypeId == null ? null : new MDFTableKey(contactUserTypeId, ContactUserTypeTable.getCurrent()));
		setValue(thisTable.contactUserTypeRelationship, null);
	}
	
	public void setContactUserTypeIdWithMDFTableKey(MDFTableKey contactUserTypeIdAsMDFTableKey)
	{
		valuesByColumn.put(thisTable.columnContactUserTypeId, contactUserTypeIdAsMDFTableKey);
		setValue(thisTable.contactUserTypeRelationship, null);
	}
	
	public String getStatus()
	{
		// Plain columns are stored unwrapped; a getter throws ClassCastException if the map holds
		// another type for its column.
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String status)
	{
		valuesByColumn.put(thisTable.columnStatus, status);
	}
	
	public Long getUseralta()
	{
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long useralta)
	{
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
	
	public Long getUsermod()
	{
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long usermod)
	{
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
	
	public Long getUserbaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long userbaja)
	{
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
	
	public Long getFechaalta()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long fechaalta)
	{
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	
	public Long getFechamod()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long fechamod)
	{
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	
	public Long getFechabaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long fechabaja)
	{
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	
	public Integer getSinVersion()
	{
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer sinVersion)
	{
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	/**
	 * The id must be set first: setMatterId clears the cached object, and the final setValue then
	 * stores the new one. In the reverse order the object would be lost.
	 */
	public void setMatter(Matter aMatter)
	{
		if (aMatter == null)
			setMatterId(null);
		else
			setMatterId(aMatter.getOid());
		// Records the change under the name "matter" only when the inherited
		// checkRelationshipFieldChanges flag is on.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("matter", aMatter);
		setValue(thisTable.matterRelationship, aMatter);
	}
	
	/**
	 * Returns the cached Matter only while its oid matches the id. For example, with Matter 7
	 * cached and key 7, it returns the cache. After setMatterId(9), the cache is already empty, so
	 * row 9 is loaded and cached.
	 */
	public Matter getMatter()
	{
		Matter matter = (Matter) getValue(thisTable.matterRelationship);
		Long matterId = (Long) getMatterId();
		
		if (matter != null)
		{
			// Null-safe comparison: a null oid matches only a null id.
			if (matter.getOid() == null ? matterId == null : matter.getOid().equals(matterId))
			{
				return matter;
			}
			else
			{
				// Reached when a key is stored and the cached object's oid now differs from it;
				// the stale object is dropped before any reload.
				setValue(thisTable.matterRelationship, null);
			}
		}
		
		if (matterId != null)
		{
			// Each call that finds no matching cache runs a lookup, and whatever it returns is
			// cached and returned.
			matter = (Matter) MatterTable.getCurrent().findOneByPk(matterId);
			setValue(thisTable.matterRelationship, matter);
			return matter;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Never queries; may return null even when a matter id is stored.
	 */
	public Matter getMatterWithoutFetch()
	{
		Matter matter = (Matter) getValue(thisTable.matterRelationship);
		return matter;
	}
	
	public void setContact(Contact aContact)
	{
		if (aContact == null)
			setContactId(null);
		else
			setContactId(aContact.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("contact", aContact);
		setValue(thisTable.contactRelationship, aContact);
	}
	
	/**
	 * Same cache-check-then-load logic as getMatter, applied to Contact.
	 */
	public Contact getContact()
	{
		Contact contact = (Contact) getValue(thisTable.contactRelationship);
		Long contactId = (Long) getContactId();
		
		if (contact != null)
		{
			if (contact.getOid() == null ? contactId == null : contact.getOid().equals(contactId))
			{
				return contact;
			}
			else
			{
				setValue(thisTable.contactRelationship, null);
			}
		}
		
		if (contactId != null)
		{
			// Loads by primary key and caches the result, as getMatter does.
			contact = (Contact) ContactTable.getCurrent().findOneByPk(contactId);
			setValue(thisTable.contactRelationship, contact);
			return contact;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Reads the cache only, with no lookup.
	 */
	public Contact getContactWithoutFetch()
	{
		Contact contact = (Contact) getValue(thisTable.contactRelationship);
		return contact;
	}
	
	public void setContactType(ContactType aContactType)
	{
		if (aContactType == null)
			setContactTypeId(null);
		else
			setContactTypeId(aContactType.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("contactType", aContactType);
		setValue(thisTable.contactTypeRelationship, aContactType);
	}
	
	/**
	 * Same cache-check-then-load logic as getMatter, applied to ContactType.
	 */
	public ContactType getContactType()
	{
		ContactType contactType = (ContactType) getValue(thisTable.contactTypeRelationship);
		Long contactTypeId = (Long) getContactTypeId();
		
		if (contactType != null)
		{
			if (contactType.getOid() == null ? contactTypeId == null : contactType.getOid().equals(contactTypeId))
			{
				return contactType;
			}
			else
			{
				setValue(thisTable.contactTypeRelationship, null);
			}
		}
		
		if (contactTypeId != null)
		{
			contactType = (ContactType) ContactTypeTable.getCurrent().findOneByPk(contactTypeId);
			setValue(thisTable.contactTypeRelationship, contactType);
			return contactType;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Reads the cache only, with no lookup.
	 */
	public ContactType getContactTypeWithoutFetch()
	{
		ContactType contactType = (ContactType) getValue(thisTable.contactTypeRelationship);
		return contactType;
	}
	
	/**
	 * Same ordering as setMatter: the id is set first, then the object is cached.
	 */
	public void setContactUserType(ContactUserType aContactUserType)
	{
		if (aContactUserType == null)
			setContactUserTypeId(null);
		else
			setContactUserTypeId(aContactUserType.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("contactUserType", aContactUserType);
		setValue(thisTable.contactUserTypeRelationship, aContactUserType);
	}
	
	/**
	 * Same cache-check-then-load logic as getMatter, applied to ContactUserType.
	 */
	public ContactUserType getContactUserType()
	{
		ContactUserType contactUserType = (ContactUserType) getValue(thisTable.contactUserTypeRelationship);
		Long contactUserTypeId = (Long) getContactUserTypeId();
		
		if (contactUserType != null)
		{
			if (contactUserType.getOid() == null ? contactUserTypeId == null : contactUserType.getOid().equals(contactUserTypeId))
			{
				return contactUserType;
			}
			else
			{
				setValue(thisTable.contactUserTypeRelationship, null);
			}
		}
		
		if (contactUserTypeId != null)
		{
			contactUserType = (ContactUserType) ContactUserTypeTable.getCurrent().findOneByPk(contactUserTypeId);
			setValue(thisTable.contactUserTypeRelationship, contactUserType);
			return contactUserType;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Reads the cache only, with no lookup.
	 */
	public ContactUserType getContactUserTypeWithoutFetch()
	{
		ContactUserType contactUserType = (ContactUserType) getValue(thisTable.contactUserTypeRelationship);
		return contactUserType;
	}
	
	/**
	 * Android's Parcelable contract requires a public static CREATOR. Because this class is
	 * abstract, it builds the concrete MatterContact and lets readFromParcel fill its fields.
	 */
	public static final Parcelable.Creator<MatterContact> CREATOR = new Parcelable.Creator<MatterContact>() 
	{
		public MatterContact createFromParcel(Parcel in) 
		{
			MatterContact matterContact = new MatterContact();
			matterContact.readFromParcel(in);
			return matterContact;
         }
         // Returns an array of the requested size with every slot null.
         public MatterContact[] newArray(int size) 
         {
             return new MatterContact[size];
         }
	 };
}
