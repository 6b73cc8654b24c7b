/*
 * Represents one matter folder row as values stored per column of the folder table, with a typed
 * getter and setter for each column. The matter foreign key is kept as a key object bound to the
 * matter table, and the related Matter object is cached beside it. Changing the id drops the
 * cached object, and getMatter fetches by primary key when the two disagree. Documents are queried
 * by folder id on first read, then served from a cached list that add and remove edit in place.
 * CREATOR rebuilds a MatterFolder from a Parcel through readFromParcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMatterFolder extends BaseTableObject {
	/**
	 * Field initializers run after the superclass constructor returns, so this cast reads the
	 * inherited table as the super call below left it; every accessor uses this reference for its
	 * column keys.
	 */
	private BaseMatterFolderTable thisTable = (BaseMatterFolderTable) table;
    public BaseMatterFolder () {
        super (MatterFolderTable.getCurrent());
    }
	/**
	 * Document count cached by getMatterDocumentsCount; null means not yet counted, and adding or
	 * removing documents here does not reset it, so it can differ from the cached list's size.
	 */
	private Integer countmatterDocuments;
	
	public Long getOid(){
		// The oid is stored wrapped in a key object, so it is unwrapped here, giving null when no
		// key has been set.
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get (thisTable.columnOid);
		return tableKey == null ? null : (Long) tableKey.getValue ();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get (thisTable.columnOid);
	}
	
	public void setOid (Long value) {
		// A null id stores null rather than a key; otherwise the key is bound to this folder's own
		// table.
		valuesByColumn.put (thisTable.columnOid, (value == null ? null : new MDFTableKey (value, thisTable)));
	}
	
	public void setOidWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put (thisTable.columnOid, value);
	}
	
	public Long getMatterId(){
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get (thisTable.columnMatterId);
		// With no stored key, the id falls back to the cached Matter's oid, so a folder whose
		// Matter was set but whose key is missing still reports an id; with neither it is null.
		return tableKey == null ? ((Matter) getValue (thisTable.matterRelationship) != null ? ((Matter) getValue (thisTable.matterRelationship)).getOid() : null) : (Long) tableKey.getValue ();
	}
	
	public MDFTableKey getMatterIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get (thisTable.columnMatterId);
	}
	
	public void setMatterId (Long value) {
		// The key is bound to the matter table, and the cached Matter is cleared so the next
		// getMatter loads the object for the new id instead of returning a stale one.
		valuesByColumn.put (thisTable.columnMatterId, (value == null ? null : new MDFTableKey (value, MatterTable.getCurrent())));
		setValue (thisTable.matterRelationship, null);
	}
	
	public void setMatterIdWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put (thisTable.columnMatterId, value);
		setValue (thisTable.matterRelationship, null);
	}
	
	public String getTitle(){
		return ((String) valuesByColumn.get (thisTable.columnTitle) );
	}
	
	public void setTitle (String value) {
		valuesByColumn.put (thisTable.columnTitle, value);
	}
	
	public String getStatus(){
		return ((String) valuesByColumn.get (thisTable.columnStatus) );
	}
	
	public void setStatus (String value) {
		valuesByColumn.put (thisTable.columnStatus, value);
	}
	
	public Long getUseralta(){
		return ((Long) valuesByColumn.get (thisTable.columnUseralta) );
	}
	
	public void setUseralta (Long value) {
		valuesByColumn.put (thisTable.columnUseralta, value);
	}
	
	public Long getUsermod(){
		return ((Long) valuesByColumn.get (thisTable.columnUsermod) );
	}
	
	public void setUsermod (Long value) {
		valuesByColumn.put (thisTable.columnUsermod, value);
	}
	
	public Long getUserbaja(){
		return ((Long) valuesByColumn.get (thisTable.columnUserbaja) );
	}
	
	public void setUserbaja (Long value) {
		valuesByColumn.put (thisTable.columnUserbaja, value);
	}
	
	public Long getFechaalta(){
		return ((Long) valuesByColumn.get (thisTable.columnFechaalta) );
	}
	
	public void setFechaalta (Long value) {
		valuesByColumn.put (thisTable.columnFechaalta, value);
	}
	
	public Long getFechamod(){
		return ((Long) valuesByColumn.get (thisTable.columnFechamod) );
	}
	
	public void setFechamod (Long value) {
		valuesByColumn.put (thisTable.columnFechamod, value);
	}
	
	public Long getFechabaja(){
		return ((Long) valuesByColumn.get (thisTable.columnFechabaja) );
	}
	
	public void setFechabaja (Long value) {
		valuesByColumn.put (thisTable.columnFechabaja, value);
	}
	
	public Integer getSinVersion(){
		return ((Integer) valuesByColumn.get (thisTable.columnSinVersion) );
	}
	
	public void setSinVersion (Integer value) {
		valuesByColumn.put (thisTable.columnSinVersion, value);
	}
	
	/**
	 * Order matters: setMatterId clears the cached relationship, so the object is stored back only
	 * at the end; moving the final setValue earlier would leave the cache empty.
	 */
	public void setMatter (Matter aMatter) {
		if (aMatter == null) {
			setMatterId (null);
		} else {
			setMatterId (aMatter.getOid());
		}
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField ("matter", aMatter);
        }
		setValue (thisTable.matterRelationship, aMatter);
	}
	
	/**
	 * The cached Matter is returned only while its oid equals getMatterId(). Otherwise the cache
	 * is dropped and the row is fetched by primary key and cached. A null id with nothing cached
	 * gives null without a query.
	 */
	public Matter getMatter(){
		Matter matter = null;
		Matter value = (Matter) getValue (thisTable.matterRelationship);
		Long anId = getMatterId();
		if (value != null) {
			// Example: the cached Matter has oid 5 while the stored key says 7, so the cache is
			// cleared and row 7 is loaded; if no key is stored, getMatterId returns the cached oid
			// itself and the cache is kept.
			if (value.getOid() == null ? anId == null : value.getOid().equals (anId)) {
				matter = value;
			} else {
				setValue (thisTable.matterRelationship, null);
			}
		}
		if (matter == null && anId != null) {
			matter = (Matter) MatterTable.getCurrent().findOneByPk (anId);
			setValue (thisTable.matterRelationship, matter);
		}
		return matter;
	}
	
	public Matter getMatterWithoutFetch(){
		return ((Matter) getValue (thisTable.matterRelationship) );
	}
	
	public void setMatterDocuments(ArrayList<MatterDocument> values){
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField ("matterDocuments", values);
        }
		setValue (thisTable.matterDocumentsRelationship, values);
	}
	
	public void addMatterDocument(MatterDocument element){
		// Adds to the cached list without fetching; if the list was never loaded it starts as a
		// new list holding only this element, and getMatterDocuments will then return it without
		// querying stored documents.
		ArrayList<MatterDocument> values = (ArrayList<MatterDocument>) getValueAsArray (thisTable.matterDocumentsRelationship);
		if (values == null) {
			values = new ArrayList<MatterDocument>();
			setValue (thisTable.matterDocumentsRelationship, values);
		}
		values.add (element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField ("matterDocuments", values);
        }
	}
	
	public void removeMatterDocument(MatterDocument element){
		ArrayList<MatterDocument> values = (ArrayList<MatterDocument>) getValueAsArray (thisTable.matterDocumentsRelationship);
		// Nothing happens when the list has not been loaded.
		if (values != null) {
			values.remove (element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField ("matterDocuments", values);
            }
		}
	}
	
	public ArrayList<MatterDocument> getMatterDocuments(){
		ArrayList<MatterDocument> values = (ArrayList<MatterDocument>) getValueAsArray (thisTable.matterDocumentsRelationship);
		ArrayList<MatterDocument> lvalues;
		if (values == null) {
			// An unsaved folder (null oid) gets a fresh empty list that is not stored, so elements
			// added to that returned list are not kept on the folder.
			if (getOid() != null) {
				// Change tracking is switched off around the fetch and store, then restored to its
				// earlier value.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				lvalues = retrieveMatterDocuments();
				setValue (thisTable.matterDocumentsRelationship, lvalues);
				checkRelationshipFieldChanges = oldValue;
			} else {
				lvalues = new ArrayList<MatterDocument>();
			}
		} else {
			lvalues = values;
		}
		return lvalues;		
	}
	
	public int getMatterDocumentsCount() {
		// The count query runs only once per object; later calls return the cached number even
		// after documents change.
		if (countmatterDocuments == null) {
			MatterDocumentTable relTable = MatterDocumentTable.getCurrent();
			Criteria criteria = new Criteria (relTable);
			criteria.addWhereEquals (relTable.columnMatterFolderId,  getOid());
			countmatterDocuments = relTable.countWithCriteria (criteria);
		}
		return countmatterDocuments;
	}
	
	public ArrayList<MatterDocument>  getMatterDocumentsWithoutFetch(){
		return ((ArrayList<MatterDocument> ) getValueAsArray (thisTable.matterDocumentsRelationship) );
	}
	
	public ArrayList<MatterDocument> retrieveMatterDocuments() {
		// Queries on every call with no caching; getMatterDocuments is the cached path.
		return ((MatterDocumentTable) MatterDocumentTable.getCurrent()).findWithColumn (MatterDocumentTable.getCurrent().columnMatterFolderId, getOid());
	}
	
	public ArrayList<MatterDocument>  matterDocumentsWithoutFetch(){
		return ((ArrayList<MatterDocument> ) getValueAsArray (thisTable.matterDocumentsRelationship) );
	}
	
	public final static Parcelable.Creator<MatterFolder> CREATOR = new Parcelable.Creator<MatterFolder>() {
        @Override
        public MatterFolder createFromParcel(Parcel in){ 
        	MatterFolder obj = new MatterFolder();
        	obj.readFromParcel(in);
        	return obj;
        }

        @Override
        public MatterFolder[] newArray(int size){
            return new MatterFolder[size];
        }};

}
