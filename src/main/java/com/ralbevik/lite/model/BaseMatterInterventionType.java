package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Base Class with common behavior/data/functions for all MatterInterventionType objects.
 */
public abstract class BaseMatterInterventionType extends BaseTableObject
{
	public static final Parcelable.Creator<MatterInterventionType> CREATOR = new Parcelable.Creator<MatterInterventionType>() {
		public MatterInterventionType createFromParcel(Parcel source) {
			// Each object is built with the no-argument constructor and then filled by
			// readFromParcel.
			MatterInterventionType object = new MatterInterventionType();
			object.readFromParcel(source);
			return object;
		}
		
		public MatterInterventionType[] newArray(int size) {
			return new MatterInterventionType[size];
		}
	};

	/**
	 * Reference to static instance of the table. 
	 */
	private BaseMatterInterventionTypeTable thisTable = (BaseMatterInterventionTypeTable) table;

	/**
	 * Creates a new instance with default values.
	 */
	public BaseMatterInterventionType() {
		// The super call sets table. The thisTable field initializer runs only after that call
		// returns, so anything the superclass constructor calls back into would still see
		// thisTable as null.
		super(MatterInterventionTypeTable.getCurrent());
	}
	
	public Long getOid() {
		// The oid is kept wrapped in an MDFTableKey; null when no key was set.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid); 
		return key == null ? null : (Long) key.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
			
	public void setOid(Long value) {
		// Null clears the key. Any other value is wrapped in a key bound to this table, which
		// getOid unwraps again.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	/**
	 * Returns the 'name' property value.
	 * 
	 * @return The 'name' property value.
	 */
	public String getName()
	{
		return (String) valuesByColumn.get(thisTable.columnName);
	}
	
	/**
	 * Sets the 'name' property value.
	 * 
	 * @param value The 'name' property value to set.
	 */
	public void setName(String value)
	{
		valuesByColumn.put(thisTable.columnName, value);
	}
			
	/**
	 * Returns the 'status' property value.
	 * 
	 * @return The 'status' property value.
	 */
	public String getStatus()
	{
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Sets the 'status' property value.
	 * 
	 * @param value The 'status' property value to set.
	 */
	public void setStatus(String value)
	{
		valuesByColumn.put(thisTable.columnStatus, value);
	}
			
	/**
	 * Returns the 'useralta' property value.
	 * 
	 * @return The 'useralta' property value.
	 */
	public Long getUseralta()
	{
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Sets the 'useralta' property value.
	 * 
	 * @param value The 'useralta' property value to set.
	 */
	public void setUseralta(Long value)
	{
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
			
	/**
	 * Returns the 'usermod' property value.
	 * 
	 * @return The 'usermod' property value.
	 */
	public Long getUsermod()
	{
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Sets the 'usermod' property value.
	 * 
	 * @param value The 'usermod' property value to set.
	 */
	public void setUsermod(Long value)
	{
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
			
	/**
	 * Returns the 'userbaja' property value.
	 * 
	 * @return The 'userbaja' property value.
	 */
	public Long getUserbaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Sets the 'userbaja' property value.
	 * 
	 * @param value The 'userbaja' property value to set.
	 */
	public void setUserbaja(Long value)
	{
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
			
	/**
	 * Returns the 'fechaalta' property value.
	 * 
	 * @return The 'fechaalta' property value.
	 */
	public Long getFechaalta()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Sets the 'fechaalta' property value.
	 * 
	 * @param value The 'fechaalta' property value to set.
	 */
	public void setFechaalta(Long value)
	{
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
			
	/**
	 * Returns the 'fechamod' property value.
	 * 
	 * @return The 'fechamod' property value.
	 */
	public Long getFechamod()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Sets the 'fechamod' property value.
	 * 
	 * @param value The 'fechamod' property value to set.
	 */
	public void setFechamod(Long value)
	{
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
			
	/**
	 * Returns the 'fechabaja' property value.
	 * 
	 * @return The 'fechabaja' property value.
	 */
	public Long getFechabaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Sets the 'fechabaja' property value.
	 * 
	 * @param value The 'fechabaja' property value to set.
	 */
	public void setFechabaja(Long value)
	{
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
			
	/**
	 * Returns the 'sin_version' property value.
	 * 
	 * @return The 'sin_version' property value.
	 */
	public Integer getSinVersion()
	{
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Sets the 'sin_version' property value.
	 * 
	 * @param value The 'sin_version' property value to set.
	 */
	public void setSinVersion(Integer value)
	{
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}
			
	/**
	 * Sets items for 'matterInterventions' collection relationship.
	 * 
	 * @param values The collection of 'matterInterventions' relationship items.
	 */
	public void setMatterInterventions(ArrayList<MatterIntervention> values) {
		// With tracking on, the replacement list is recorded as a change before it is stored.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterInterventions", values);
		}
		setValue(thisTable.matterInterventionsRelationship, values);
	}

	/**
	 * Adds the specified item to 'matterInterventions' collection relationship.
	 * 
	 * @param element The item to add.
	 */
	public void addMatterIntervention(MatterIntervention element) {
		// Stored rows are not fetched first. When nothing is loaded yet, a new list is stored and
		// holds only the elements added from now on.
		ArrayList<MatterIntervention> values = getValueAsArray(thisTable.matterInterventionsRelationship);
		if (values == null) {
			values = new ArrayList<MatterIntervention>();
			// The new list is stored before the add, so the element lands in the list the object
			// holds.
			setValue(thisTable.matterInterventionsRelationship, values);
		}

		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterInterventions", values);
		}
	}

	/**
	 * Removes the specified item from 'matterInterventions' collection relationship.
	 * 
	 * @param element The item to remove.
	 */
	public void removeMatterIntervention(MatterIntervention element) {
		ArrayList<MatterIntervention> values = getValueAsArray(thisTable.matterInterventionsRelationship);
		// Nothing loaded means nothing to remove. ArrayList.remove drops only the first element
		// equal to the argument.
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("matterInterventions", values);
			}
		}
	}

	public ArrayList<MatterIntervention> getMatterInterventions() {
		ArrayList<MatterIntervention> values = getValueAsArray(thisTable.matterInterventionsRelationship);
		if (values == null) {
			if (getOid() != null) {
				// Change tracking is paused while the fetched rows are stored, so loading is not
				// recorded as a relationship change. The caller's previous flag is restored
				// afterwards.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterInterventions();
				setValue(thisTable.matterInterventionsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// An unsaved object has nothing to fetch. This empty list is not stored, so adding
				// to it leaves the object unchanged; use addMatterIntervention instead.
				values = new ArrayList<MatterIntervention>();
			}
		}

		return values;
	}

	/**
	 * Performs a count operation over 'matterInterventions' relationship data.
	 * 
	 * @return The count of 'matterInterventions' related elements.
	 */
	public int getMatterInterventionsCount() {
		// The count is cached in this object after the first query. setMatterInterventions,
		// addMatterIntervention and removeMatterIntervention do not reset it.
		if(countmatterInterventions == null){
			MatterInterventionTable relTable = MatterInterventionTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterInterventionTypeId, getOid());
			countmatterInterventions =  relTable.countWithCriteria( criteria );
		}
		
		return countmatterInterventions;
	}

	/**
	 * Retrieves collection of related instances for 'matterInterventions' collection relationship.
	 * 
	 * @return The collection of 'matterInterventions' relationship data.
	 */
	public ArrayList<MatterIntervention> retrieveMatterInterventions() {
		// Matches rows whose columnMatterInterventionTypeId equals this oid; the result is not
		// cached here.
		return MatterInterventionTable.getCurrent().findWithColumn(MatterInterventionTable.getCurrent().columnMatterInterventionTypeId, getOid());
	}

	public ArrayList<MatterIntervention> getMatterInterventionsWithoutFetch() {
		// Returns null when the relationship was never loaded or set, and never queries the
		// database.
		return (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
	}
	
	public ArrayList<MatterIntervention> matterInterventionsWithoutFetch() {
		return getValueAsArray(thisTable.matterInterventionsRelationship);
	}
	
	private Integer countmatterInterventions;

}
