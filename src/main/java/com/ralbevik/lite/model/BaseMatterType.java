/*
 * Maps one matter_type row to a Java object whose column values live in the inherited
 * valuesByColumn map, keyed by the DatabaseColumn fields of the table class below. Key columns are
 * wrapped in MDFTableKey, while plain columns are stored as raw values. Two relationships sit
 * beside the columns: a cached Country found through the country_id key, and a list of Matter rows
 * that point back through their matter-type column. Getters without the WithoutFetch suffix query
 * the database when nothing is cached and store the result, so later calls reuse it. CREATOR lets
 * Android rebuild a MatterType from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMatterType extends BaseTableObject {
		
	/**
	 * A field initializer runs after the superclass constructor returns, so this cast sees the
	 * table that super(MatterTypeTable.getCurrent()) stored and gives typed access to its column
	 * and relationship fields.
	 */
	private BaseMatterTypeTable thisTable = (BaseMatterTypeTable)table;
	
	public BaseMatterType() {
		super(MatterTypeTable.getCurrent());
	}

	/**
	 * The key is stored wrapped in an MDFTableKey, so this unwraps it and returns null when no key
	 * has been set.
	 */
	public Long getOid() {
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return pk == null ? null : (Long)pk.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Wraps the id in a key bound to this table, and stores null as is rather than wrapping it.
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
	
	/**
	 * Prefers the stored key column and falls back to the oid of a Country already held in the
	 * relationship, so an object attached only through the relationship still reports an id.
	 */
	public Long getCountryId() {
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnCountryId);
		if (pk == null) {			
			Country object = (Country)getValue(thisTable.countryRelationship);
			return object != null ? object.getOid() : null;
		} else {
			return (Long)pk.getValue();
		}		
	}
	
	public MDFTableKey getCountryIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnCountryId);
	}
	
	/**
	 * Clears the cached Country after changing the key, so getCountry cannot return an object for
	 * the old id and instead refetches by the new one.
	 */
	public void setCountryId(Long value) {
		valuesByColumn.put(thisTable.columnCountryId, value == null ? null : new MDFTableKey(value, CountryTable.getCurrent()));
		setValue(thisTable.countryRelationship, null);
	}
	
	public void setCountryIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnCountryId, value);
		setValue(thisTable.countryRelationship, null);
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
	 * Cached result of getMattersCount; null means the count has not been queried yet.
	 */
	private Integer countmatters;
	
	/**
	 * The id is set first because setCountryId clears the relationship; the Country is stored
	 * afterwards, so it survives that clearing.
	 */
	public void setCountry(Country aCountry) {
		if (aCountry == null) {
			setCountryId(null);
		} else {
			setCountryId(aCountry.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("country", aCountry);
		}
		setValue(thisTable.countryRelationship, aCountry);
	}
	
	/**
	 * Returns the cached Country only while its oid matches getCountryId. For example, with id 7
	 * and a cached Country of oid 5, the cache is dropped and findOneByPk(7) loads the row and
	 * caches it. With no id, the result is null.
	 */
	public Country getCountry() {
		Object object = getValue(thisTable.countryRelationship);
		Long anId = getCountryId();
		if (object != null) {
			if (anId == null ? ((Country)object).getOid() == null : anId.equals(((Country)object).getOid())) {
				return (Country)object;
			} else {
				setValue(thisTable.countryRelationship, null);
			}
		}
		if (anId != null) {
			object = (Country)CountryTable.getCurrent().findOneByPk(anId);
			setValue(thisTable.countryRelationship, object);
			return (Country)object;
		}
		return null;
	}
	
	public Country getCountryWithoutFetch() {		
		return (Country)getValue(thisTable.countryRelationship);		
	}
	
	/**
	 * Replaces the whole list, and records it as a change only while checkRelationshipFieldChanges
	 * is on.
	 */
	public void setMatters(ArrayList<Matter> values) {				
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matters", values);
		}
		setValue(thisTable.mattersRelationship, values);
	}
	
	/**
	 * Reads the stored list without fetching, so on an object whose matters were never loaded this
	 * starts a new list holding only this element.
	 */
	public void addMatter(Matter element) {
		ArrayList<Matter> array = getValueAsArray(thisTable.mattersRelationship);
		if (array == null) {
			array = new ArrayList<Matter>();
			setValue(thisTable.mattersRelationship, array);
		}
		array.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matters", array);
		}
	}
	
	/**
	 * Does nothing when no list is held, so an element can only be removed after the list is
	 * loaded or set.
	 */
	public void removeMatter(Matter element) {
		ArrayList<Matter> array = getValueAsArray(thisTable.mattersRelationship);
		if (array != null) {
			array.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("matters", array);
			}
		}
	}
	
	/**
	 * Turns change tracking off while loading, so filling the cache is not recorded as a
	 * relationship change, then restores the earlier setting. An object without an oid gets a new
	 * empty list that is not stored, so additions to it are lost; use addMatter instead.
	 */
	public ArrayList<Matter> getMatters() {
		ArrayList<Matter> array = (ArrayList<Matter>)getValueAsArray(thisTable.mattersRelationship);
		if (array == null) {			
			if (getOid() != null) {
				boolean oldCheckRF = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveMatters();
				setValue(thisTable.mattersRelationship, array);
				checkRelationshipFieldChanges = oldCheckRF;
			} else {
				array = new ArrayList<Matter>();
			}			
		} 
		return array;
	}
	
	/**
	 * Counts Matter rows whose matter-type column equals this oid. The first call runs the query,
	 * and later calls return the cached number.
	 */
	public int getMattersCount() {
		if (countmatters == null) {
			MatterTable childTable = MatterTable.getCurrent();
	    	Criteria crit = new Criteria(childTable);
	    	crit.addWhereEquals(childTable.columnMatterTypeId, getOid());
	    	countmatters = childTable.countWithCriteria(crit);
		}		
   		return countmatters;   		
   	}
	
	public ArrayList<Matter> getMattersWithoutFetch() {
		return getValueAsArray(thisTable.mattersRelationship);
	}
	
	/**
	 * Queries directly every time, without reading or writing the cached list.
	 */
	public ArrayList<Matter> retrieveMatters() {
		ArrayList<Matter> results = MatterTable.getCurrent().findWithColumn(MatterTable.getCurrent().columnMatterTypeId, getOid());
		return results;
	}
	
	public ArrayList<Matter> mattersWithoutFetch() {
		return getValueAsArray(thisTable.mattersRelationship);
	}
	
	/**
	 * Builds the concrete MatterType subclass and fills it with readFromParcel, so the parcel must
	 * have been written in the order that readFromParcel expects.
	 */
	public static final Parcelable.Creator<MatterType> CREATOR = new Parcelable.Creator<MatterType>() {

	        public MatterType createFromParcel(Parcel source) {
	        	MatterType object = new MatterType();
	        	object.readFromParcel(source);
	            return object;
	        }
	        
	        public MatterType[] newArray(int size) {
	            return new MatterType[size];		                
	        }
	    };
	
}
