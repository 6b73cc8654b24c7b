/*
 * Maps one row of the matter document table onto typed getters and setters, each reading or
 * writing the inherited valuesByColumn map under a column taken from the table object captured in
 * the constructor. Folder and document-type foreign keys are stored as MDFTableKey values, and
 * each has a separate relationship slot that caches the related object. Setting an id clears that
 * cache, setting an object writes both, and the fetching getters reload by primary key when the
 * cache no longer matches the id. The local file comes from the stored local path first, then from
 * the matter URL through MDFFileManager.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;

import java.io.File;

public abstract class BaseMatterDocument	extends BaseTableObject {

    /**
     * Holds the inherited table already cast, so each accessor reaches its column fields without
     * casting again.
     */
    private   	BaseMatterDocumentTable  	thisTable;
	
	/**
	 * Always builds a concrete MatterDocument and fills it through readFromParcel, whatever
	 * subclass wrote the parcel.
	 */
	public static final Parcelable.Creator<MatterDocument> CREATOR = new Parcelable.Creator<MatterDocument>() {

		public MatterDocument createFromParcel(Parcel in) {
			MatterDocument result = new MatterDocument();
			result.readFromParcel(in);
			return result;
		}

		public MatterDocument[] newArray(int size) {
			return new MatterDocument[size];
		}
	};

	
	public BaseMatterDocument() {
		super(MatterDocumentTable.getCurrent());
		// The cast holds only if the table passed to super is a BaseMatterDocumentTable; otherwise
		// construction throws ClassCastException.
		thisTable = (BaseMatterDocumentTable) table;
	}
	
	public Long getOid(){
		// Returns null when no key is stored; otherwise unwraps the key's long value.
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (pk == null)
			return null;
		else 
			return pk.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value){
		// A non-null id is wrapped in a key bound to this document's own table; null stores null.
		valuesByColumn.put(thisTable.columnOid, (value==null) ? null : (new MDFTableKey(value, thisTable)));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value){
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	public Long getMatterFolderId(){
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterFolderId);
		// With no stored key, the id falls back to the cached folder's oid. For example, a cached
		// folder with oid 7 yields 7, and no cache yields null.
		if (pk == null){
			MatterFolder relatedObject = (MatterFolder) getValue(thisTable.matterFolderRelationship);
			return (relatedObject != null) ? relatedObject.getOid() : null;
		}
		else 
			return pk.getValue();
	}
	
	public MDFTableKey getMatterFolderIdAsMDFTableKey(){
		return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterFolderId);
	}

	public void setMatterFolderId(Long value){
		// The key is bound to the folder table, not to this table. Clearing the cached folder
		// afterwards makes the next getMatterFolder fetch the object for the new id.
		valuesByColumn.put(thisTable.columnMatterFolderId, (value==null) ? null : (new MDFTableKey(value, MatterFolderTable.getCurrent())));
		setValue(thisTable.matterFolderRelationship, null);
	}
	
	public void setMatterFolderIdWithMDFTableKey(MDFTableKey value){
		// The key is stored as given, and its table is not checked.
		valuesByColumn.put(thisTable.columnMatterFolderId, value);
		setValue(thisTable.matterFolderRelationship, null);
	}
	public Long getMatterDocumentTypeId(){
		// Mirrors getMatterFolderId: a stored key wins, otherwise the cached type's oid is used,
		// or null.
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterDocumentTypeId);
		if (pk == null){
			MatterDocumentType relatedObject = (MatterDocumentType) getValue(thisTable.matterDocumentTypeRelationship);
			return (relatedObject != null) ? relatedObject.getOid() : null;
		}
		else 
			return pk.getValue();
	}
	
	public MDFTableKey getMatterDocumentTypeIdAsMDFTableKey(){
		return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterDocumentTypeId);
	}

	public void setMatterDocumentTypeId(Long value){
		// Binds the key to the document type table and drops any cached type so that a stale
		// object is not returned.
		valuesByColumn.put(thisTable.columnMatterDocumentTypeId, (value==null) ? null : (new MDFTableKey(value, MatterDocumentTypeTable.getCurrent())));
		setValue(thisTable.matterDocumentTypeRelationship, null);
	}
	
	public void setMatterDocumentTypeIdWithMDFTableKey(MDFTableKey value){
		valuesByColumn.put(thisTable.columnMatterDocumentTypeId, value);
		setValue(thisTable.matterDocumentTypeRelationship, null);
	}
	
	public String getTitle(){
		return (String) valuesByColumn.get(thisTable.columnTitle);
	}
	public void setTitle(String value){
		valuesByColumn.put(thisTable.columnTitle, value);
	}
	
	public String getMatter(){
		return (String)valuesByColumn.get(thisTable.columnMatter);
	}
	
	public File getMatterLocalFile() {
		// A stored local path wins even when no file exists there. Otherwise the matter URL is
		// resolved by the file manager, and when both are null the result is null.
		return getMatterLocalPath() != null ? new File(getMatterLocalPath()) : (getMatter() != null ? MDFFileManager.getInstance().getFileForMDFUrl(getMatter()) : null);
	}
	
	public void setMatterLocalPath(String value){
		valuesByColumn.put(thisTable.columnMatterLocalPath, value);
	}
	
	public String getMatterLocalPath(){
		return (String)valuesByColumn.get(thisTable.columnMatterLocalPath);
	}
	
	/**
	 * Leaves the local path untouched, so getMatterLocalFile keeps preferring an earlier local
	 * path over the new URL.
	 */
	public void setMatter(String value){
		valuesByColumn.put(thisTable.columnMatter, value);
	}
	public Integer getSize(){
		return (Integer) valuesByColumn.get(thisTable.columnSize);
	}
	public void setSize(Integer value){
		valuesByColumn.put(thisTable.columnSize, value);
	}
	public String getStatus(){
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	public void setStatus(String value){
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	/**
	 * These Long columns hold raw values, unlike the foreign keys, which are wrapped in
	 * MDFTableKey.
	 */
	public Long getUseralta(){
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	public void setUseralta(Long value){
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	public Long getUsermod(){
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	public void setUsermod(Long value){
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	public Long getUserbaja(){
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	public void setUserbaja(Long value){
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	public Long getFechaalta(){
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	public void setFechaalta(Long value){
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	public Long getFechamod(){
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	public void setFechamod(Long value){
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	public Long getFechabaja(){
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	public void setFechabaja(Long value){
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	public Integer getSinVersion(){
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	public void setSinVersion(Integer value){
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	
	public void setMatterFolder(com.ralbevik.lite.model.MatterFolder aMatterFolder) {
		if (aMatterFolder == null)
			setMatterFolderId(null);
		else
			setMatterFolderId(aMatterFolder.getOid());
		// The change, including a null folder, is recorded only while
		// checkRelationshipFieldChanges is set.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("matterFolder", aMatterFolder);
		setValue(thisTable.matterFolderRelationship, aMatterFolder);
	}
	
	/**
	 * Reuses the cached folder only while its oid still equals the stored id. A stale cache is
	 * dropped and the folder is fetched by primary key and cached. With no id and nothing cached,
	 * returns null.
	 */
	public com.ralbevik.lite.model.MatterFolder getMatterFolder() {
		MatterFolder relatedTableObject = (MatterFolder) getValue(thisTable.matterFolderRelationship);
		Long relatedTableObjectPk = getMatterFolderId();
		if (relatedTableObject != null) {
			// This is a null-safe equality check. For example, a cached oid of 5 against a stored
			// id of 9 clears the cache and fetches 9. With no stored key, the id comes from this
			// same cache, so it always matches.
			if (relatedTableObject.getOid() == null ? relatedTableObjectPk == null : relatedTableObject.getOid().equals(relatedTableObjectPk))
				return relatedTableObject;
			else
				setValue(thisTable.matterFolderRelationship, null);
		}
		if (relatedTableObjectPk == null)
			return null;
		// A null lookup result is cached as null, so the next call tries the lookup again.
		relatedTableObject = (MatterFolder) MatterFolderTable.getCurrent().findOneByPk(relatedTableObjectPk);
		setValue(thisTable.matterFolderRelationship, relatedTableObject);
		return relatedTableObject;
	}

	/**
	 * Returns only the cache and never queries the table, so the result may be null or out of date
	 * with the stored id.
	 */
	public com.ralbevik.lite.model.MatterFolder getMatterFolderWithoutFetch() {
		return (MatterFolder) getValue(thisTable.matterFolderRelationship);
	}

	public void setMatterDocumentType(com.ralbevik.lite.model.MatterDocumentType aMatterDocumentType) {
		if (aMatterDocumentType == null)
			setMatterDocumentTypeId(null);
		else
			setMatterDocumentTypeId(aMatterDocumentType.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("matterDocumentType", aMatterDocumentType);
		setValue(thisTable.matterDocumentTypeRelationship, aMatterDocumentType);
	}
	
	public com.ralbevik.lite.model.MatterDocumentType getMatterDocumentType() {
		MatterDocumentType relatedTableObject = (MatterDocumentType) getValue(thisTable.matterDocumentTypeRelationship);
		Long relatedTableObjectPk = getMatterDocumentTypeId();
		if (relatedTableObject != null) {
			// A cached type is kept only when its oid equals the stored id, with two nulls
			// counting as equal; otherwise it is discarded.
			if (relatedTableObject.getOid() == null ? relatedTableObjectPk == null : relatedTableObject.getOid().equals(relatedTableObjectPk))
				return relatedTableObject;
			else
				setValue(thisTable.matterDocumentTypeRelationship, null);
		}
		if (relatedTableObjectPk == null)
			return null;
		// Loads the type by primary key and caches it for later calls.
		relatedTableObject = (MatterDocumentType) MatterDocumentTypeTable.getCurrent().findOneByPk(relatedTableObjectPk);
		setValue(thisTable.matterDocumentTypeRelationship, relatedTableObject);
		return relatedTableObject;
	}

	/**
	 * Reads the cached type without a lookup, which may give null even when an id is stored.
	 */
	public com.ralbevik.lite.model.MatterDocumentType getMatterDocumentTypeWithoutFetch() {
		return (MatterDocumentType) getValue(thisTable.matterDocumentTypeRelationship);
	}
}
