/*
 * Holds one matter document type row as values keyed by the columns of the table kept in
 * thisTable, and reads and writes each column through typed getters and setters. The list of
 * matter documents is held under the table's matterDocumentsRelationship. It is fetched from
 * MatterDocumentTable on first read when the row has an oid. Set, add and remove record the list
 * under the name matterDocuments while checkRelationshipFieldChanges is on. The number of related
 * documents is queried once and cached, and CREATOR rebuilds concrete MatterDocumentType objects
 * from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseMatterDocumentType extends BaseTableObject {
			
	/**
	 * Field initializers run after the superclass constructor returns, so this cast sees whatever
	 * that constructor left in table; every accessor below finds its column through this
	 * reference.
	 */
	private BaseMatterDocumentTypeTable thisTable = ((BaseMatterDocumentTypeTable)table);
	
	public BaseMatterDocumentType() {
		super(MatterDocumentTypeTable.getCurrent());
	}
	
	// ------ PROPERTIES GETTER / SETTER -------
	
	public Long getOid() {
		// The oid is held as an MDFTableKey, not a Long; a missing entry or a null key gives null.
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return (tableKey == null ? null : tableKey.getValue());
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value) {
		// A null oid is stored as a null entry; any other value is wrapped in a new MDFTableKey
		// tied to this table, so getOid and getOidAsMDFTableKey read the same entry.
		valuesByColumn.put(thisTable.columnOid, (value == null ? null : new MDFTableKey(value, thisTable)));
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

	
	public String getIcon() {
		return (String)valuesByColumn.get(thisTable.columnIcon);
	}
	
	public File getIconLocalFile() {
		// The local path column wins: if it is set, a File on that path is returned. Otherwise a
		// non-null icon is resolved through MDFFileManager.getFileForMDFUrl. With neither set the
		// result is null.
		return (getIconLocalPath()!=null?new File(getIconLocalPath()):
				(getIcon()!=null?MDFFileManager.getInstance().getFileForMDFUrl(getIcon()):null));

	}

	public void setIconLocalPath(String value) {
		valuesByColumn.put(thisTable.columnIconLocalPath, value);
	}
	
	public String getIconLocalPath() {
		return (String)valuesByColumn.get(thisTable.columnIconLocalPath);
	}

	public void setIcon(String value) {
		valuesByColumn.put(thisTable.columnIcon, value);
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
	
	// ------ RELATIONSHIP MANY FIELDS GETTER / SETTER -------
	
	public void setMatterDocuments(ArrayList<MatterDocument> values) {
		
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterDocuments", values);
		}
		
		setValue(thisTable.matterDocumentsRelationship, values);
	}
	
	public void addMatterDocument(MatterDocument element) {
		
		ArrayList<MatterDocument> values = getValueAsArray(thisTable.matterDocumentsRelationship);
		
		// With no list held yet, an empty one is created and stored before the element is appended
		// to it.
		if(values == null) {
			values = new ArrayList<MatterDocument>();
			setValue(thisTable.matterDocumentsRelationship, values);
		}
		
		values.add(element);
		
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterDocuments", values);
		}
	}
	
	public void removeMatterDocument(MatterDocument element) {
		
		ArrayList<MatterDocument> values = getValueAsArray(thisTable.matterDocumentsRelationship);
		
		// Removing when no list is held does nothing, and no change is recorded.
		if(values != null) {
			values.remove(element);
			
			if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("matterDocuments", values);
			}
		}
	}
	
	// Cached count variables
	
	private Integer countmatterDocuments;
	
	public ArrayList<MatterDocument> getMatterDocuments() {
		
		ArrayList<MatterDocument> values = getValueAsArray(thisTable.matterDocumentsRelationship);
		
		// A list already held is returned as it is, without querying again.
		if(values == null) {
			if(getOid() != null) {
								
				// The fetched list is stored with checkRelationshipFieldChanges off, and the flag
				// is then put back to whatever it was before.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;

				values = retrieveMatterDocuments();
				setValue(thisTable.matterDocumentsRelationship, values);
										
				checkRelationshipFieldChanges = oldValue;
									
			} else {
					
				// An object with a null oid gets an empty list that is returned but not stored, so
				// each call builds a new one until a list is set or added to.
				values = new ArrayList<MatterDocument>();
					
			}
		}
		
		return values;
	}
			
	public int getMatterDocumentsCount() {
		
		// The count is queried once, with a criteria matching columnMatterDocumentTypeId to this
		// oid, and kept in countmatterDocuments. Later calls return the cached number, and the
		// set, add and remove methods here do not reset it.
		if(countmatterDocuments == null) {
		
			MatterDocumentTable relTable = MatterDocumentTable.getCurrent();
		
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterDocumentTypeId, (Long)getOid());
			countmatterDocuments = relTable.countWithCriteria(criteria);
		}
		
		return countmatterDocuments.intValue();
	}	
	
	public ArrayList<MatterDocument> getMatterDocumentsWithoutFetch() {
		
		// Returns only what is already held, which may be null before any fetch or set.
		return getValueAsArray(thisTable.matterDocumentsRelationship);
	}
			
	public ArrayList<MatterDocument> retrieveMatterDocuments() {
		
		// Always queries MatterDocumentTable by its columnMatterDocumentTypeId column, and neither
		// reads nor updates the held list.
		return MatterDocumentTable.getCurrent().findWithColumn(MatterDocumentTable.getCurrent().columnMatterDocumentTypeId, (Long)getOid());

	}
	
	public ArrayList<MatterDocument> matterDocumentsWithoutFetch() {
		
		// Gives the same result as getMatterDocumentsWithoutFetch.
		return getValueAsArray(thisTable.matterDocumentsRelationship);
	}
	
	// PARCELADO
	
	public static final Parcelable.Creator<MatterDocumentType> CREATOR = new Parcelable.Creator<MatterDocumentType>() {

		// Each parcel produces a new MatterDocumentType whose fields are filled by readFromParcel.
		@Override
		public MatterDocumentType createFromParcel(Parcel in) {
			
			MatterDocumentType obj = new MatterDocumentType();
			obj.readFromParcel(in);
			
			return obj;
		}

		// Only allocates the array; its slots start as null.
		@Override
		public MatterDocumentType[] newArray(int size) {
			return new MatterDocumentType[size];
		}
	};
}
