/*
 * Maps one matter-task-contact row, linking one MatterTask to one Contact, onto the inherited
 * column-value map. Each of the two foreign keys is stored as an MDFTableKey bound to its target
 * table, and the matching object is cached beside it. Id setters clear that cache. Object setters
 * store the oid first and the object second. The object getters reload by primary key when the
 * cache is empty or no longer matches the key. A Parcelable creator rebuilds the concrete
 * MatterTaskContact.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseMatterTaskContact extends BaseTableObject {

	/**
	 * Initialized after super(...) returns, so it casts the table passed below; its columns and
	 * relationship handles key every value this class reads or writes.
	 */
	private BaseMatterTaskContactTable thisTable = (BaseMatterTaskContactTable)table;

	// ------------------------------------------------------------
	// Constructor
	// ------------------------------------------------------------
	public BaseMatterTaskContact () {
		// Uses the table current at construction; the link to the task and contact tables is made
		// per key in the id setters.
		super(MatterTaskContactTable.getCurrent());
	}

	// ------------------------------------------------------------
	// Getters y setters
	// ------------------------------------------------------------

	// --------------------------------
	// oid
	// --------------------------------

	/**
	 * Obtiene getOid
	 */
	public Long getOid() {
		// An absent or null key yields null, not zero.
		MDFTableKey oid = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return oid == null ?  null : oid.getValue();
	}
	
	// --------------------------------
	/**
	 * Obtiene El objeto getOidAsMDFTableKey
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	// --------------------------------
	/**
	 * Establece el valor de setOid
	 */
	public void setOid(Long oid) {
		// The oid key is bound to this object's own table, unlike the two foreign keys below.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	// --------------------------------

	/**
	 * Establece el objeto de setOidWithMDFTableKey
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	// --------------------------------
	// matterTaskId
	// --------------------------------

	/**
	 * Obtiene getMatterTaskId
	 */
	public Long getMatterTaskId() {
		// A stored key takes precedence over any cached MatterTask.
		MDFTableKey matterTaskId = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterTaskId);
		if (matterTaskId == null) {
			// Sin clave guardada, se toma el oid del objeto relacionado ya cargado
			com.ralbevik.lite.model.MatterTask theRelated = (com.ralbevik.lite.model.MatterTask)this.getValue(thisTable.matterTaskRelationship);
			// Fallback for a task assigned through setMatterTask before it had an oid: the id
			// follows the object once it is saved.
			return theRelated == null ? null : theRelated.getOid();
		}
		return matterTaskId.getValue();
	}

	// --------------------------------
	/**
	 * Obtiene El objeto getMatterTaskIdAsMDFTableKey
	 */
	public MDFTableKey getMatterTaskIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMatterTaskId);
	}

	// --------------------------------
	/**
	 * Establece el valor de setMatterTaskId
	 */
	public void setMatterTaskId(Long matterTaskId) {
		// The key is bound to the matter-task table, and the cached task is cleared so
		// getMatterTask reloads for the new id.
		valuesByColumn.put(thisTable.columnMatterTaskId, matterTaskId == null ? null : new MDFTableKey(matterTaskId, MatterTaskTable.getCurrent()));
		setValue(thisTable.matterTaskRelationship, null);
	}

	// --------------------------------

	/**
	 * Establece el objeto de setMatterTaskIdWithMDFTableKey
	 */
	public void setMatterTaskIdWithMDFTableKey(MDFTableKey matterTaskId) {
		// Clears the cache just as setMatterTaskId does, for an already built key.
		valuesByColumn.put(thisTable.columnMatterTaskId, matterTaskId);
		setValue(thisTable.matterTaskRelationship, null);
	}

	// --------------------------------
	// contactId
	// --------------------------------

	/**
	 * Obtiene getContactId
	 */
	public Long getContactId() {
		// Same key-then-cached-object order as getMatterTaskId, applied to the contact.
		MDFTableKey contactId = (MDFTableKey)valuesByColumn.get(thisTable.columnContactId);
		if (contactId == null) {
			// Sin clave guardada, se toma el oid del objeto relacionado ya cargado
			com.ralbevik.lite.model.Contact theRelated = (com.ralbevik.lite.model.Contact)this.getValue(thisTable.contactRelationship);
			return theRelated == null ? null : theRelated.getOid();
		}
		return contactId.getValue();
	}

	// --------------------------------
	/**
	 * Obtiene El objeto getContactIdAsMDFTableKey
	 */
	public MDFTableKey getContactIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnContactId);
	}

	// --------------------------------
	/**
	 * Establece el valor de setContactId
	 */
	public void setContactId(Long contactId) {
		// Bound to the contact table; clearing contactRelationship keeps getContact from returning
		// an object for a previous id.
		valuesByColumn.put(thisTable.columnContactId, contactId == null ? null : new MDFTableKey(contactId, ContactTable.getCurrent()));
		setValue(thisTable.contactRelationship, null);
	}

	// --------------------------------

	/**
	 * Establece el objeto de setContactIdWithMDFTableKey
	 */
	public void setContactIdWithMDFTableKey(MDFTableKey contactId) {
		// Typed-key variant with the same cache reset.
		valuesByColumn.put(thisTable.columnContactId, contactId);
		setValue(thisTable.contactRelationship, null);
	}

	// --------------------------------
	// status
	// --------------------------------

	/**
	 * Obtiene getStatus
	 */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	// --------------------------------
	/**
	 * Establece el valor de setStatus
	 */
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	// --------------------------------
	// useralta
	// --------------------------------

	/**
	 * Obtiene getUseralta
	 */
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	// --------------------------------
	/**
	 * Establece el valor de setUseralta
	 */
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	// --------------------------------
	// usermod
	// --------------------------------

	/**
	 * Obtiene getUsermod
	 */
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	// --------------------------------
	/**
	 * Establece el valor de setUsermod
	 */
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	// --------------------------------
	// userbaja
	// --------------------------------

	/**
	 * Obtiene getUserbaja
	 */
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	// --------------------------------
	/**
	 * Establece el valor de setUserbaja
	 */
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	// --------------------------------
	// fechaalta
	// --------------------------------

	/**
	 * Obtiene getFechaalta
	 */
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	// --------------------------------
	/**
	 * Establece el valor de setFechaalta
	 */
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	// --------------------------------
	// fechamod
	// --------------------------------

	/**
	 * Obtiene getFechamod
	 */
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	// --------------------------------
	/**
	 * Establece el valor de setFechamod
	 */
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	// --------------------------------
	// fechabaja
	// --------------------------------

	/**
	 * Obtiene getFechabaja
	 */
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	// --------------------------------
	/**
	 * Establece el valor de setFechabaja
	 */
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	// --------------------------------
	// sinVersion
	// --------------------------------

	/**
	 * Obtiene getSinVersion
	 */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	// --------------------------------
	/**
	 * Establece el valor de setSinVersion
	 */
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	// ------------------------------------------------------------
	// Setters y getters de las relaciones
	// ------------------------------------------------------------
		
	// ------------------------------------------------------------
	// Relación MatterTask->MatterTaskContact
	// ------------------------------------------------------------
	public void setMatterTask (com.ralbevik.lite.model.MatterTask aMatterTask) {
		
		// setMatterTaskId empties the relationship slot, which is why the object is stored only at
		// the end of this method.
		if (aMatterTask == null) {
			setMatterTaskId(null);
		} else {
			setMatterTaskId(aMatterTask.getOid());
		}

		// Recorded only while checkRelationshipFieldChanges is on.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("matterTask", aMatterTask);

		// Putting this before the id setter would have it wiped by that setter's cache reset.
		setValue(thisTable.matterTaskRelationship, aMatterTask);
	}

	// ------------------------------------------------------------
	public com.ralbevik.lite.model.MatterTask getMatterTask () {
		com.ralbevik.lite.model.MatterTask theRelated = (com.ralbevik.lite.model.MatterTask)this.getValue(thisTable.matterTaskRelationship);
		Long anId = getMatterTaskId();

		// Comprobar si es necesario cargar el objeto
		if (theRelated != null) {
			// Same test as in getMatter, written from the id's side: a cached task with oid 4
			// against id 4 is kept, against id 6 it is dropped and 6 is loaded.
			if (anId != null ? anId.equals(theRelated.getOid()) : theRelated.getOid() == null)
				return theRelated;
			else				
				this.setValue(thisTable.matterTaskRelationship, null);
		}

		// Cargar el objeto, llenar los datos del caché y devolverlo
		if (anId != null) {
			// Caches the loaded task, or null when no row has that key, so a missing row is
			// queried again on the next call.
			theRelated = (com.ralbevik.lite.model.MatterTask)MatterTaskTable.getCurrent().findOneByPk(anId);
			this.setValue(thisTable.matterTaskRelationship, theRelated);
			return theRelated; 
		}

		// Reached when nothing valid is cached and there is no id.
		return null;
	}
	public com.ralbevik.lite.model.MatterTask getMatterTaskWithoutFetch () {
		// Cache only; no key comparison and no query.
		return (com.ralbevik.lite.model.MatterTask)this.getValue(thisTable.matterTaskRelationship);
	}

	// ------------------------------------------------------------
	// Relación MatterTaskContact->Contact
	// ------------------------------------------------------------
	public void setContact (com.ralbevik.lite.model.Contact aContact) {
		
		// Stores the contact's oid, or null, and clears the cached contact before it is replaced
		// below.
		if (aContact == null) {
			setContactId(null);
		} else {
			setContactId(aContact.getOid());
		}

		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("contact", aContact);

		// Last step so the object survives the cache reset done by setContactId.
		setValue(thisTable.contactRelationship, aContact);
	}

	// ------------------------------------------------------------
	public com.ralbevik.lite.model.Contact getContact () {
		com.ralbevik.lite.model.Contact theRelated = (com.ralbevik.lite.model.Contact)this.getValue(thisTable.contactRelationship);
		Long anId = getContactId();

		// Comprobar si es necesario cargar el objeto
		if (theRelated != null) {
			// Kept only when the cached contact's oid equals the id, both null counting as equal;
			// with no stored key the id is taken from that same object, so it matches.
			if (anId != null ? anId.equals(theRelated.getOid()) : theRelated.getOid() == null)
				return theRelated;
			else				
				this.setValue(thisTable.contactRelationship, null);
		}

		// Cargar el objeto, llenar los datos del caché y devolverlo
		if (anId != null) {
			// Loaded by primary key from ContactTable.getCurrent() and cached even when null.
			theRelated = (com.ralbevik.lite.model.Contact)ContactTable.getCurrent().findOneByPk(anId);
			this.setValue(thisTable.contactRelationship, theRelated);
			return theRelated; 
		}

		// No cached contact and no id to load.
		return null;
	}
	public com.ralbevik.lite.model.Contact getContactWithoutFetch () {
		// Returns the cached contact without checking it against contactId.
		return (com.ralbevik.lite.model.Contact)this.getValue(thisTable.contactRelationship);
	}

	// ------------------------------------------------------------
	// Parcelable
	// ------------------------------------------------------------
	public static final Parcelable.Creator<MatterTaskContact> CREATOR = new Parcelable.Creator<MatterTaskContact>() {
		// Creates the concrete subclass so the table is bound by its constructor, then fills
		// values through readFromParcel.
		public MatterTaskContact createFromParcel(Parcel in) {
			MatterTaskContact obj = new MatterTaskContact();
			obj.readFromParcel(in);		
			return obj;
		}

		// Creator contract for arrays; slots start null.
		public MatterTaskContact[] newArray(int size) {
			return new MatterTaskContact[size];
		}
	};
}
