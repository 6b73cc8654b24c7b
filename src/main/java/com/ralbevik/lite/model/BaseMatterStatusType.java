/*
 * Holds one MatterStatusType row as values in the inherited valuesByColumn map, keyed by the
 * table's DatabaseColumn objects, with typed getters and setters per column. It also manages the
 * list of Matter rows whose MatterTable.columnMatterStatusId equals this row's oid. getMatters
 * reads that list from stored values first and queries MatterTable only when nothing is stored and
 * an oid is set. Edits to the list are recorded as changed relationship fields while
 * checkRelationshipFieldChanges is on.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMatterStatusType extends BaseTableObject
{
    /**
     * Declared on the abstract base but typed to MatterStatusType, so unparceling creates the
     * concrete subclass and lets the inherited readFromParcel fill it.
     */
    public final static Parcelable.Creator<MatterStatusType> CREATOR = new Parcelable.Creator<MatterStatusType>()
    {
        public MatterStatusType createFromParcel(Parcel in)
        {
	
			MatterStatusType obj = new MatterStatusType();
			obj.readFromParcel(in);
			return obj;

        }
        public MatterStatusType[] newArray(int size) { return new MatterStatusType[size]; }
    };

	/**
	 * The inherited table cast once to this table type, so accessors reach its column and
	 * relationship fields without casting on each call.
	 */
	private BaseMatterStatusTypeTable thisTable;

	
	public BaseMatterStatusType()
	{
		super(MatterStatusTypeTable.getCurrent());
		thisTable = (BaseMatterStatusTypeTable)table;
	}
	
	// oid
	
	public Long getOid()
	{
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return (tableKey == null ? null : tableKey.getValue());
	}
	
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long value)
	{
		// A null oid is stored as a null entry, which getOid reads back as null. Any other value
		// is wrapped in an MDFTableKey owned by this table.
		valuesByColumn.put(thisTable.columnOid, (value == null ? null : new MDFTableKey(value, thisTable)));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	
	// name
	
	public String getName()
	{
		return (String)valuesByColumn.get(thisTable.columnName);
	}
	
	public void setName(String value)
	{
		valuesByColumn.put(thisTable.columnName, value);
	}
	
	
	// color
	
	public String getColor()
	{
		return (String)valuesByColumn.get(thisTable.columnColor);
	}
	
	public int getColorAsAndroidColor(int defaultAndroidColor)
	{
        String colorAsString = getColor();
        // A stored null color yields the caller's default; for example, getColorAsAndroidColor(0)
        // on a row without a color returns 0.
        return (colorAsString != null ? ColorUtils.parseColor(colorAsString) : defaultAndroidColor);
	}
	
	public void setColor(String value)
	{
		valuesByColumn.put(thisTable.columnColor, value);
	}
	
	
	// status
	
	public String getStatus()
	{
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String value)
	{
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	
	
	// useralta
	
	public Long getUseralta()
	{
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long value)
	{
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	
	
	// usermod
	
	public Long getUsermod()
	{
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long value)
	{
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	
	
	// userbaja
	
	public Long getUserbaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long value)
	{
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	
	
	// fechaalta
	
	public Long getFechaalta()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long value)
	{
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	
	
	// fechamod
	
	public Long getFechamod()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long value)
	{
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	
	
	// fechabaja
	
	public Long getFechabaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long value)
	{
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	
	
	// sinVersion
	
	public Integer getSinVersion()
	{
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer value)
	{
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}
	
	
    
    /**
     * Filled by the first getMattersCount call and not touched by setMatters, addMatter or
     * removeMatter.
     */
    private Integer countmatters;
    
    public void setMatters(ArrayList<Matter> values)
    {
        if(checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("matters", values);
        }
        setValue(thisTable.mattersRelationship, values);
    }
    
    public void addMatter(Matter element)
    {
        // Reads only what is already stored and never fetches. Adding to a saved row whose list
        // was never loaded therefore starts a new list holding just this element.
        ArrayList<Matter> values = getValueAsArray(thisTable.mattersRelationship);
        if(values == null)
        {
            values = new ArrayList<Matter>();
            setValue(thisTable.mattersRelationship, values);
        }
        values.add(element);
        if(checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("matters", values);
        }
    }
    
    public void removeMatter(Matter element)
    {
        ArrayList<Matter> values = getValueAsArray(thisTable.mattersRelationship);
        if(values != null)
        {
            values.remove(element);
            if(checkRelationshipFieldChanges)
            {
                addChangedRelationshipField("matters", values);
            }
        }
    }
    
    public ArrayList<Matter> getMatters()
    {
        ArrayList<Matter> values = getValueAsArray(thisTable.mattersRelationship);
        if(values == null)
        {
            // Without an oid an empty list is returned but not stored, so adding to it does not
            // change the object.
            if(getOid() != null)
            {		
            	boolean oldValue = checkRelationshipFieldChanges;
            	// Tracking is paused so that storing the fetched list is not recorded as an edit,
            	// then the previous setting is restored.
            	checkRelationshipFieldChanges = false;
            	values = retrieveMatters();
            	setValue(thisTable.mattersRelationship, values);
            	checkRelationshipFieldChanges = oldValue;
            }
            else
            {
            	values = new ArrayList<Matter>();
            }
        }
        return values;
    }
    
    public int getMattersCount()
    {
        if(countmatters == null)
        {
            MatterTable relTable = MatterTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            // Runs a count query on MatterTable instead of loading rows, and later calls reuse the
            // cached first result.
            criteria.addWhereEquals(relTable.columnMatterStatusId, getOid());
            countmatters = relTable.countWithCriteria(criteria);
        }
        return countmatters.intValue();
    }
    
    public ArrayList<Matter> getMattersWithoutFetch()
    {
        // Returns whatever is stored, possibly null; mattersWithoutFetch below does the same.
        return getValueAsArray(thisTable.mattersRelationship);
    }
    
    public ArrayList<Matter> retrieveMatters()
    {
        return MatterTable.getCurrent().findWithColumn(MatterTable.getCurrent().columnMatterStatusId, getOid());
    }

    public ArrayList<Matter> mattersWithoutFetch()
    {
    	return getValueAsArray(thisTable.mattersRelationship);
    }
	
}
