/*
 * Gives typed access to one matter_legal_form row, whose values live in the inherited
 * valuesByColumn map keyed by the column objects of the shared table instance. The oid and the two
 * foreign keys are stored as MDFTableKey wrappers around a Long, while the related Matter and
 * LegalForm objects are cached separately under the table's relationship fields through getValue
 * and setValue. Setting an id clears the matching cache, and setting an object sets the id first
 * and then caches the object. The fetching getters check the cache against the current id and
 * reload by primary key when they differ. CREATOR rebuilds a MatterLegalForm from a Parcel through
 * readFromParcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseMatterLegalForm extends BaseTableObject {

	/**
	 * Holds the inherited table cast once in the constructor, so the column and relationship
	 * fields can be reached without a cast on each access; the cast expects the table handed to
	 * super to be a BaseMatterLegalFormTable.
	 */
	private BaseMatterLegalFormTable thisTable;
	
	public BaseMatterLegalForm() {
		super(MatterLegalFormTable.getCurrent());
		thisTable = (BaseMatterLegalFormTable)table;
	}
	
	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return (key == null ? null : key.getValue());
	}
  
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
  
	public void setOid(Long value) {
		// The key is tagged with this table, unlike the foreign-key setters, which tag their keys
		// with the referenced table; null removes the key rather than wrapping it.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
  
	/**
	 * A stored key wins, and otherwise the id comes from the cached Matter; for example, after
	 * setMatter with an unsaved Matter whose oid is null, no key is stored, but once that Matter's
	 * oid becomes 7 this returns 7.
	 */
	public Long getMatterId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterId);
		Long id = null;
		if (key == null) {
			// Fall back to the cached relationship object without fetching
			Matter matter = (Matter)this.getValue(thisTable.matterRelationship);
			id = (matter != null ? matter.getOid() : id);
		} else {
			id = key.getValue();
		}
		return id;
	}
  
	public MDFTableKey getMatterIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterId);
	}
  
	public void setMatterId(Long value) {
		valuesByColumn.put(thisTable.columnMatterId, value == null ? null : new MDFTableKey(value, MatterTable.getCurrent()));
		// Drops the cached Matter so that getMatter reloads for the new id instead of returning an
		// object for the old one.
		setValue(thisTable.matterRelationship, null);
	}
	
	public void setMatterIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnMatterId, value);
		setValue(thisTable.matterRelationship, null);
	}
  
	/**
	 * Resolves the id the same way as getMatterId: the stored key first, then the cached
	 * LegalForm's oid, without querying.
	 */
	public Long getLegalFormId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnLegalFormId);
		Long id = null;
		if (key == null) {
			// Fall back to the cached relationship object without fetching
			LegalForm legalForm = (LegalForm)this.getValue(thisTable.legalFormRelationship);
			id = (legalForm != null ? legalForm.getOid() : id);
		} else {
			id = key.getValue();
		}
		return id;
	}
  
	public MDFTableKey getLegalFormIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnLegalFormId);
	}
  
	public void setLegalFormId(Long value) {
		valuesByColumn.put(thisTable.columnLegalFormId, value == null ? null : new MDFTableKey(value, LegalFormTable.getCurrent()));
		setValue(thisTable.legalFormRelationship, null);
	}
	
	public void setLegalFormIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnLegalFormId, value);
		setValue(thisTable.legalFormRelationship, null);
	}
  
	public String getStatus() {
		// Plain column accessors follow; each getter casts, so a value of another type stored
		// under the column throws ClassCastException on read, and an unset column reads as null.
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

	public void setMatter(Matter aMatter) {
		if (aMatter == null) {
			// The id must be set before the object is cached, because setMatterId clears the
			// relationship cache; the reverse order would leave no cached Matter.
			this.setMatterId(null);
		} else {
			this.setMatterId(aMatter.getOid());
		}
		// Records the change under "matter", the same name the table gives this relationship, only
		// when change tracking is switched on.
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("matter", aMatter);
		}
		this.setValue(thisTable.matterRelationship, aMatter);
	}
	
	/**
	 * Returns the cached Matter only while its oid equals the current id. Otherwise it drops the
	 * cache and loads by primary key, caching the result, which is null when no row matches. With
	 * no id known and no cached object it returns null without querying.
	 */
	public Matter getMatter() {
		Matter value = (Matter)this.getValue(thisTable.matterRelationship);
		Long currentId = this.getMatterId();
		if (value != null) {
			if (value.getOid() == null ? currentId == null : value.getOid().equals(currentId)) {
				return value;
			}
			this.setValue(thisTable.matterRelationship, null);
		}
		if (currentId != null) {
			value = (Matter)MatterTable.getCurrent().findOneByPk(currentId);
			this.setValue(thisTable.matterRelationship, value);
			return value;
		}
		return null;
	}

	public Matter getMatterWithoutFetch() {
		// Returns whatever is cached, with no check against the current id, so the object may be
		// stale or null even when an id is set.
		return (Matter)this.getValue(thisTable.matterRelationship);
	}
	
	public void setLegalForm(LegalForm aLegalForm) {
		if (aLegalForm == null) {
			this.setLegalFormId(null);
		} else {
			this.setLegalFormId(aLegalForm.getOid());
		}
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("legalForm", aLegalForm);
		}
		this.setValue(thisTable.legalFormRelationship, aLegalForm);
	}
	
	/**
	 * Uses the same cache-versus-id check as getMatter: the cached LegalForm is returned only
	 * while its oid equals getLegalFormId(), and otherwise a primary-key lookup is run and its
	 * result, possibly null, is cached.
	 */
	public LegalForm getLegalForm() {
		LegalForm value = (LegalForm)this.getValue(thisTable.legalFormRelationship);
		Long currentId = this.getLegalFormId();
		if (value != null) {
			if (value.getOid() == null ? currentId == null : value.getOid().equals(currentId)) {
				return value;
			}
			this.setValue(thisTable.legalFormRelationship, null);
		}
		if (currentId != null) {
			value = (LegalForm)LegalFormTable.getCurrent().findOneByPk(currentId);
			this.setValue(thisTable.legalFormRelationship, value);
			return value;
		}
		return null;
	}

	public LegalForm getLegalFormWithoutFetch() {
		return (LegalForm)this.getValue(thisTable.legalFormRelationship);
	}
	
	/**
	 * Used by Android to rebuild parcelled objects; it always creates the concrete MatterLegalForm
	 * and lets readFromParcel fill its values.
	 */
	public static final Parcelable.Creator<MatterLegalForm> CREATOR
        = new Parcelable.Creator<MatterLegalForm>() {
    	
        public MatterLegalForm createFromParcel(Parcel in) {
        	MatterLegalForm matterLegalForm = new MatterLegalForm();
        	matterLegalForm.readFromParcel(in);
        	return matterLegalForm;
        }

        public MatterLegalForm[] newArray(int size) {
            return new MatterLegalForm[size];
        }
    };

}
