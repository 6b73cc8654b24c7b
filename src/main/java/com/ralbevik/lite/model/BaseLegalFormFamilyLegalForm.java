/*
 * Row object for a table whose rows pair a legal form with a legal form family, keeping every
 * column value in the inherited valuesByColumn map under the column objects of the bound table.
 * Each foreign key is held as an MDFTableKey, and beside it sits a cached related object in a
 * relationship slot. Setting an id clears that cached object. The relationship getters check the
 * cache against the stored id before fetching by primary key. The Parcelable creator rebuilds
 * instances by calling readFromParcel on a fresh object.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseLegalFormFamilyLegalForm
	extends BaseTableObject
	
{
	/**
	 * Unparcelling builds the concrete subclass with its no-arg constructor and then fills it from
	 * the parcel, so that constructor must leave the object ready for readFromParcel.
	 */
	public static final Parcelable.Creator<LegalFormFamilyLegalForm> CREATOR = new Parcelable.Creator<LegalFormFamilyLegalForm>() {
		@Override
		public LegalFormFamilyLegalForm createFromParcel(final Parcel in) {
			final LegalFormFamilyLegalForm lO = new LegalFormFamilyLegalForm();
			lO.readFromParcel(in);
			return lO;
		}
		
		@Override
		public LegalFormFamilyLegalForm[] newArray(final int size) {
			return new LegalFormFamilyLegalForm[size];
		}
	};
	
	/**
	 * Typed view of the inherited table, so the column and relationship fields can be reached
	 * without casting on every access.
	 */
	private BaseLegalFormFamilyLegalFormTable thisTable;
	
	public BaseLegalFormFamilyLegalForm()
	{
		super(LegalFormFamilyLegalFormTable.getCurrent());
		// The cast throws ClassCastException unless the current table is a
		// BaseLegalFormFamilyLegalFormTable.
		thisTable = (BaseLegalFormFamilyLegalFormTable) this.table;
	}
	
	public Long getOid() 
	{
		// Unwraps the stored key, and returns null when no key has been set.
		MDFTableKey lKey = (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
		if (lKey == null)
			return null;
		return lKey.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() 
	{
		return (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);		
	}
	
	public void setOid(Long aValue) 
	{
		// The key is bound to this row's own table, and a null id stores null rather than a key.
		this.valuesByColumn.put(thisTable.columnOid, aValue == null?null:new MDFTableKey(aValue, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey aValue) 
	{
		this.valuesByColumn.put(thisTable.columnOid, aValue);
	}
	
	public Long getLegalFormId() 
	{
		// With no stored key, this falls back to the oid of the cached LegalForm. For example,
		// setLegalForm with an object whose oid is still null stores a null key. If that object
		// later gets oid 12, this getter returns 12.
		MDFTableKey lKey = (MDFTableKey) this.valuesByColumn.get(thisTable.columnLegalFormId);
		if (lKey == null)
		{
			LegalForm lO = (LegalForm) this.getValue(thisTable.legalFormRelationship);
			if (lO != null)
				return lO.getOid();
			return null;
		}
		return lKey.getValue();
	}
	
	public MDFTableKey getLegalFormIdAsMDFTableKey() 
	{
		return (MDFTableKey) this.valuesByColumn.get(thisTable.columnLegalFormId);		
	}
	
	public void setLegalFormId(Long aValue) 
	{
		// Unlike setOid, the key is bound to LegalFormTable. Clearing the cached object stops
		// getLegalForm from returning an object that belongs to the old id.
		this.valuesByColumn.put(thisTable.columnLegalFormId, aValue == null?null:new MDFTableKey(aValue, LegalFormTable.getCurrent()));
		this.setValue(thisTable.legalFormRelationship, null);
	}
	
	public void setLegalFormIdWithMDFTableKey(MDFTableKey aValue) 
	{
		this.valuesByColumn.put(thisTable.columnLegalFormId, aValue);
		this.setValue(thisTable.legalFormRelationship, null);
	}
	
	public Long getLegalFormFamilyId() 
	{
		MDFTableKey lKey = (MDFTableKey) this.valuesByColumn.get(thisTable.columnLegalFormFamilyId);
		if (lKey == null)
		{
			LegalFormFamily lO = (LegalFormFamily) this.getValue(thisTable.legalFormFamilyRelationship);
			if (lO != null)
				return lO.getOid();
			return null;
		}
		return lKey.getValue();
	}
	
	public MDFTableKey getLegalFormFamilyIdAsMDFTableKey() 
	{
		return (MDFTableKey) this.valuesByColumn.get(thisTable.columnLegalFormFamilyId);		
	}
	
	public void setLegalFormFamilyId(Long aValue) 
	{
		// Same as setLegalFormId, but the key is bound to LegalFormFamilyTable and the family
		// relationship slot is cleared.
		this.valuesByColumn.put(thisTable.columnLegalFormFamilyId, aValue == null?null:new MDFTableKey(aValue, LegalFormFamilyTable.getCurrent()));
		this.setValue(thisTable.legalFormFamilyRelationship, null);
	}
	
	public void setLegalFormFamilyIdWithMDFTableKey(MDFTableKey aValue) 
	{
		this.valuesByColumn.put(thisTable.columnLegalFormFamilyId, aValue);
		this.setValue(thisTable.legalFormFamilyRelationship, null);
	}
	
	public String getStatus() 
	{
		// These plain accessors only cast what is stored, so a value of another type under the
		// column throws ClassCastException here.
		return (String) this.valuesByColumn.get(thisTable.columnStatus);		
	}
	
	public void setStatus(String aValue) 
	{
		this.valuesByColumn.put(thisTable.columnStatus, aValue);
	}
	
	public Long getUseralta() 
	{
		return (Long) this.valuesByColumn.get(thisTable.columnUseralta);		
	}
	
	public void setUseralta(Long aValue) 
	{
		this.valuesByColumn.put(thisTable.columnUseralta, aValue);
	}
	
	public Long getUsermod() 
	{
		return (Long) this.valuesByColumn.get(thisTable.columnUsermod);		
	}
	
	public void setUsermod(Long aValue) 
	{
		this.valuesByColumn.put(thisTable.columnUsermod, aValue);
	}
	
	public Long getUserbaja() 
	{
		return (Long) this.valuesByColumn.get(thisTable.columnUserbaja);		
	}
	
	public void setUserbaja(Long aValue) 
	{
		this.valuesByColumn.put(thisTable.columnUserbaja, aValue);
	}
	
	public Long getFechaalta() 
	{
		return (Long) this.valuesByColumn.get(thisTable.columnFechaalta);		
	}
	
	public void setFechaalta(Long aValue) 
	{
		this.valuesByColumn.put(thisTable.columnFechaalta, aValue);
	}
	
	public Long getFechamod() 
	{
		return (Long) this.valuesByColumn.get(thisTable.columnFechamod);		
	}
	
	public void setFechamod(Long aValue) 
	{
		this.valuesByColumn.put(thisTable.columnFechamod, aValue);
	}
	
	public Long getFechabaja() 
	{
		return (Long) this.valuesByColumn.get(thisTable.columnFechabaja);		
	}
	
	public void setFechabaja(Long aValue) 
	{
		this.valuesByColumn.put(thisTable.columnFechabaja, aValue);
	}
	
	public Integer getSinVersion() 
	{
		return (Integer) this.valuesByColumn.get(thisTable.columnSinVersion);		
	}
	
	public void setSinVersion(Integer aValue) 
	{
		this.valuesByColumn.put(thisTable.columnSinVersion, aValue);
	}
	
		
	/**
	 * Order matters here. Setting the id first clears the cache, and only then is the new object
	 * cached, so the slot ends up holding the object that was passed in.
	 */
	public void setLegalFormFamily(LegalFormFamily aLegalFormFamily)
	{
		if (aLegalFormFamily == null)
			this.setLegalFormFamilyId(null);
		else
			this.setLegalFormFamilyId(aLegalFormFamily.getOid());
		if (this.checkRelationshipFieldChanges)
			this.addChangedRelationshipField("legalFormFamily", aLegalFormFamily);
		this.setValue(thisTable.legalFormFamilyRelationship, aLegalFormFamily);
	}

	public LegalFormFamily getLegalFormFamily()
	{
		LegalFormFamily lValue = (LegalFormFamily) getValue(thisTable.legalFormFamilyRelationship);
		Long lId = this.getLegalFormFamilyId();
		// A cached object is returned only when its oid equals the stored id, where two nulls
		// count as equal. For example, a cached oid of 5 against an id of 7 drops the cache, and
		// the code then fetches and caches row 7.
		if (lValue != null && !(lValue.getOid() == null ? lId == null : lValue.getOid().equals(lId)))
			this.setValue(thisTable.legalFormFamilyRelationship, null);
		else
			if (lValue != null && (lValue.getOid() == null ? lId == null : lValue.getOid().equals(lId)))
				return lValue;
		if (lId == null)
			return null;		
		// The lookup result is cached even when it is null.
		lValue = (LegalFormFamily) LegalFormFamilyTable.getCurrent().findOneByPk(lId);
		this.setValue(thisTable.legalFormFamilyRelationship, lValue);
		return lValue;
	}
		
	/**
	 * Returns only the cached object, with no id check and no query.
	 */
	public LegalFormFamily getLegalFormFamilyWithoutFetch()
	{
		LegalFormFamily lValue = (LegalFormFamily) getValue(thisTable.legalFormFamilyRelationship);
		return lValue;
	}
		
	/**
	 * Follows the same order as setLegalFamily: the id is set, which clears the cache, and then
	 * the object is cached.
	 */
	public void setLegalForm(LegalForm aLegalForm)
	{
		if (aLegalForm == null)
			this.setLegalFormId(null);
		else
			this.setLegalFormId(aLegalForm.getOid());
		if (this.checkRelationshipFieldChanges)
			this.addChangedRelationshipField("legalForm", aLegalForm);
		this.setValue(thisTable.legalFormRelationship, aLegalForm);
	}

	public LegalForm getLegalForm()
	{
		LegalForm lValue = (LegalForm) getValue(thisTable.legalFormRelationship);
		Long lId = this.getLegalFormId();
		// Uses the same check as getLegalFormFamily: on a mismatch the cache is dropped, and a
		// missing id returns null.
		if (lValue != null && !(lValue.getOid() == null ? lId == null : lValue.getOid().equals(lId)))
			this.setValue(thisTable.legalFormRelationship, null);
		else
			if (lValue != null && (lValue.getOid() == null ? lId == null : lValue.getOid().equals(lId)))
				return lValue;
		if (lId == null)
			return null;		
		lValue = (LegalForm) LegalFormTable.getCurrent().findOneByPk(lId);
		this.setValue(thisTable.legalFormRelationship, lValue);
		return lValue;
	}
		
	/**
	 * Reads only the cache, so the result may be null or may not match getLegalFormId.
	 */
	public LegalForm getLegalFormWithoutFetch()
	{
		LegalForm lValue = (LegalForm) getValue(thisTable.legalFormRelationship);
		return lValue;
	}
		
}
