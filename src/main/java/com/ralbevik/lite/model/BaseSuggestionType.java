/*
 * Base entity for a suggestion type row. Typed getters and setters read and write the inherited
 * valuesByColumn map, keyed by the DatabaseColumn objects of the table object. The linked
 * suggestions are a one-to-many list held through the table's suggestions relationship. That list
 * is loaded from the Suggestion table on first access, and its size is counted and cached
 * separately. The constructor binds to SuggestionTypeTable.getCurrent(), so that table's columns
 * and relationships must be initialized before any instance is built.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseSuggestionType extends BaseTableObject {

	/**
	 * Typed view of the inherited table, so each accessor can reach the column and relationship
	 * fields without casting.
	 */
	private BaseSuggestionTypeTable thisTable;
	/**
	 * Cached result of the first count query; only getSuggestionsCount assigns it, so later add,
	 * remove or set calls do not change the returned count.
	 */
	private Integer countsuggestions;

	public BaseSuggestionType() {
		super(SuggestionTypeTable.getCurrent());
		thisTable = (BaseSuggestionTypeTable)table;
	}

	public Long getOid() {
		// The oid is stored as an MDFTableKey wrapping a Long, so getOid unwraps it and returns
		// null while no key is set.
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid); 
		return tableKey == null ? null : (Long)tableKey.getValue();
	}
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	public void setOid(Long value) {
		// A null value stores null rather than an MDFTableKey wrapping null, which keeps the null
		// check in getOid valid.
		valuesByColumn.put(thisTable.columnOid, value==null?null:new MDFTableKey(value, thisTable));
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
	
	
	public void setSuggestions(ArrayList<Suggestion> values) {

		// The change is recorded only while tracking is on; getSuggestions switches tracking off
		// so its own fetch isn't reported.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField( "suggestions", values);
		}
		setValue(thisTable.suggestionsRelationship, values);
	}
	public void addSuggestion(Suggestion element) {
		ArrayList<Suggestion> values = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship); 
		// The new list is stored before the element is added, so the element goes into the list
		// held by the object.
		if(values == null) {
			values = new ArrayList<Suggestion>();
			setValue(thisTable.suggestionsRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField( "suggestions", values);
		}

	}
	public void removeSuggestion(Suggestion element) {
		ArrayList<Suggestion> values = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship); 
		if(values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField( "suggestions", values);
			}
		}
	}
	public ArrayList<Suggestion> getSuggestions() {
		ArrayList<Suggestion> values = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship); 
		if(values == null) {
			// Only a persisted object is fetched. An unsaved one gets a fresh list that is not
			// stored, so elements added to that returned list never reach the object; use
			// addSuggestion instead.
			if (getOid()!= null) {
				// Tracking is switched off while the fetched list is stored, so loading is not
				// reported as a change, and the previous setting is restored afterwards.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveSuggestions();
				setValue(thisTable.suggestionsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				values = new ArrayList<Suggestion>();
			}
		}
		return values;
	}
	public int getSuggestionsCount() {
		if (countsuggestions == null) {
			SuggestionTable relTable = SuggestionTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// Counts the Suggestion rows whose suggestion type id equals this object's oid.
			criteria.addWhereEquals(relTable.columnSuggestionTypeId, getOid());
			countsuggestions = relTable.countWithCriteria(criteria);
		}
		return countsuggestions;
	}
	/**
	 * Returns only the list already held, or null if none has been fetched or set; it never
	 * queries.
	 */
	public ArrayList<Suggestion> getSuggestionsWithoutFetch() {
		return getValueAsArray(thisTable.suggestionsRelationship); 
	}
	
	public ArrayList<Suggestion> retrieveSuggestions() {
		return SuggestionTable.getCurrent().findWithColumn(SuggestionTable.getCurrent().columnSuggestionTypeId, getOid());
	}
	public ArrayList<Suggestion> suggestionsWithoutFetch() {
		return getValueAsArray(thisTable.suggestionsRelationship); 
	}
	
	
	/**
	 * Rebuilds a SuggestionType by calling the no-argument constructor and then readFromParcel.
	 */
	public static final Parcelable.Creator<SuggestionType> CREATOR = new Parcelable.Creator<SuggestionType>() {
	   public SuggestionType createFromParcel(Parcel source) {
			SuggestionType obj = new SuggestionType();
			obj.readFromParcel(source);
			return obj;
	   }

	   public SuggestionType[] newArray(int size) {
	      return new SuggestionType[size];
	   }
	};
}
