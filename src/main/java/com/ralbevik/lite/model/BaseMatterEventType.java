/*
 * Maps one row of the event-type table to an object whose fields live in the inherited
 * valuesByColumn map, keyed by the column objects of the table passed to the super constructor.
 * Getters and setters read and write that map directly, except the key, which is stored wrapped in
 * an MDFTableKey. The one-to-many list of MatterEvent rows is loaded lazily by getMatterEvents and
 * counted by a cached query. The add and remove methods edit that list and record the change while
 * checkRelationshipFieldChanges is set. CREATOR lets Android rebuild instances from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMatterEventType extends BaseTableObject {

	/**
	 * Field initializers run after the super constructor returns, so this cast sees the table
	 * value left by that constructor; it throws ClassCastException if that table is not a
	 * BaseMatterEventTypeTable.
	 */
	private BaseMatterEventTypeTable thisTable = (BaseMatterEventTypeTable) table;	


	public BaseMatterEventType() { 
		super(MatterEventTypeTable.getCurrent());
	}

	/**
	 * The key column holds an MDFTableKey rather than a Long, so this unwraps it with getValue; an
	 * unset key yields null.
	 */
	public Long getOid() {
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return tableKey == null ? null : tableKey.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Wraps the number with this table, e.g. setOid(7L) stores new MDFTableKey(7, thisTable); null
	 * clears the key.
	 */
	public void setOid(Long value) {
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}


	public String getName() {
		return (String)valuesByColumn.get(thisTable.columnName);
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
		
	

	/**
	 * Cached result of getMatterEventsCount; null means the count has not been queried yet.
	 */
	private Integer countmatterEvents;

	

	/**
	 * Replaces the whole list; the change is recorded before the value is stored, and only while
	 * checkRelationshipFieldChanges is true.
	 */
	public void setMatterEvents(ArrayList<MatterEvent> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterEvents", values);
		}
		setValue(thisTable.matterEventsRelationship, values);
	}

	/**
	 * Reads the stored list without a database fetch, so on an object whose relation was never
	 * loaded the list starts empty and holds only the added element.
	 */
	public void addMatterEvent(MatterEvent element) {
		ArrayList<MatterEvent> values = getValueAsArray(thisTable.matterEventsRelationship);
		
		if (values == null) {
			values = new ArrayList<MatterEvent>();
			setValue(thisTable.matterEventsRelationship, values);
		}
		
		values.add(element);
		
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterEvents", values);
		}
	}
	
	public void removeMatterEvent(MatterEvent element) {
		ArrayList<MatterEvent> values = getValueAsArray(thisTable.matterEventsRelationship);
		
		if (values != null) {
			values.remove(element);
			
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("matterEvents", values);
			}

		}
	}

	public ArrayList<MatterEvent> getMatterEvents() {
		
		ArrayList<MatterEvent> values = getValueAsArray(thisTable.matterEventsRelationship);
		
		// A list loaded from the database is stored, so later calls skip the query.
		if (values == null) {
			if (getOid() != null) {
				//Prevent adding values to the "removed" array
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterEvents();
				setValue(thisTable.matterEventsRelationship, values);
				
				//Restore old value
				checkRelationshipFieldChanges = oldValue;
			} else {
				// An unsaved object has no key to query by; this empty list is not stored, so
				// elements added to it are not kept on the object.
				values = new ArrayList<MatterEvent>();
			}
		}
		
		return values;
	}
	
	/**
	 * The first call counts MatterEvent rows whose type id equals this object's key, then later
	 * calls return the cached number; addMatterEvent and removeMatterEvent do not reset it.
	 */
	public int getMatterEventsCount() {
		if (countmatterEvents == null) {
			MatterEventTable relTable = MatterEventTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterEventTypeId, getOid());
			countmatterEvents = relTable.countWithCriteria(criteria);
		}

		return countmatterEvents;
	}

	
	
	public ArrayList<MatterEvent> getMatterEventsWithoutFetch() {
		return getValueAsArray(thisTable.matterEventsRelationship);
	}
		
	/**
	 * Always queries the database; it neither reads nor stores the list held on the object.
	 */
	public ArrayList<MatterEvent> retrieveMatterEvents() {
		return MatterEventTable.getCurrent().findWithColumn(MatterEventTable.getCurrent().columnMatterEventTypeId, getOid());
	}
	
	public ArrayList<MatterEvent> matterEventsWithoutFetch() {
		return getValueAsArray(thisTable.matterEventsRelationship);
	}

	/**
	 * Android unparcels through this static CREATOR: it builds an empty MatterEventType and lets
	 * the inherited readFromParcel fill it, while newArray returns an array of nulls of the
	 * requested size.
	 */
	public static final Parcelable.Creator<MatterEventType> CREATOR = new Parcelable.Creator<MatterEventType>() {
		public MatterEventType createFromParcel(Parcel in) {
			MatterEventType obj = new MatterEventType();
			obj.readFromParcel(in);
			return obj;
		}

		public MatterEventType[] newArray(int size) {
			return new MatterEventType[size];
		}
	};

}
