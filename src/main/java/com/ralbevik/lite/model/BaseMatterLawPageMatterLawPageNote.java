/*
 * Holds one link row that pairs a MatterLawPage with a MatterLawPageNote, stored in the inherited
 * valuesByColumn map of the table bound in the constructor. Each foreign key is an MDFTableKey id
 * paired with a cached related object. The id getters fall back to the cached object's oid, the id
 * setters clear the cache, and the object getters load again by primary key whenever the cache and
 * the id disagree. Its matter-law-page id column is the one BaseMatterLawPage filters on to load
 * and count its notes.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseMatterLawPageMatterLawPageNote extends BaseTableObject {

    /**
     * Rebuilds a link row from a Parcel: a fresh instance is filled by readFromParcel, and
     * newArray supplies the typed array.
     */
    public static final Parcelable.Creator<MatterLawPageMatterLawPageNote> CREATOR = new Parcelable.Creator<MatterLawPageMatterLawPageNote>(){
        public MatterLawPageMatterLawPageNote createFromParcel(Parcel in){
           MatterLawPageMatterLawPageNote obj = new MatterLawPageMatterLawPageNote();
           obj.readFromParcel(in);
           return obj;
        }
           
        public MatterLawPageMatterLawPageNote[] newArray(int size){
            return new MatterLawPageMatterLawPageNote[size];
        }
    };
   
    private BaseMatterLawPageMatterLawPageNoteTable thisTable;

    public BaseMatterLawPageMatterLawPageNote() {        
        super(MatterLawPageMatterLawPageNoteTable.getCurrent());
        // A typed view of the inherited table, so its column and relationship fields can be
        // reached directly.
        thisTable = (BaseMatterLawPageMatterLawPageNoteTable)table;
    }


    public Long getOid() {
        MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        // Unwraps the stored key; an absent entry or a stored null gives null.
        return  aTableKey == null ? null : aTableKey.getValue();
    }

    
    public MDFTableKey getOidAsMDFTableKey() {
        
        MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        
        return aTableKey;

    }
    
    public void setOid(Long anOid) {

        // The key is tagged with this link table; a null id stores a null value.
        valuesByColumn.put(thisTable.columnOid, anOid == null ? null : new MDFTableKey(anOid, thisTable));

    }
    
    public void setOidWithMDFTableKey(MDFTableKey anOid) {

        valuesByColumn.put(thisTable.columnOid, anOid);

    }


    /**
     * The stored key wins. With no key, the oid of a cached MatterLawPage is used, so a page
     * attached before it had an oid reports that oid once it has one. Example: no key and a cached
     * page with oid 3 gives 3.
     */
    public Long getMatterLawPageId() {
    	Long anOid = null;
    	MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterLawPageId);        
        if(aTableKey == null)
        {
        	MatterLawPage aMatterLawPage = (MatterLawPage)getValue(thisTable.matterLawPageRelationship);
        	if(aMatterLawPage != null)
        	{
        		anOid = aMatterLawPage.getOid();
        	}
        }
        else
        {
        	anOid = aTableKey.getValue();
        }
        
    	return anOid;
    }
    
    public MDFTableKey getMatterLawPageIdAsMDFTableKey() {
        
        MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterLawPageId);
        
        return aTableKey;

    }
    
    public void setMatterLawPageId(Long anOid) {

        valuesByColumn.put(thisTable.columnMatterLawPageId,
        					anOid == null ? null : new MDFTableKey(anOid, MatterLawPageTable.getCurrent()));
        // Drops the cached page so getMatterLawPage cannot return one that belongs to an earlier
        // id.
        setValue(thisTable.matterLawPageRelationship, null);

    }
    
    public void setMatterLawPageIdWithMDFTableKey(MDFTableKey anOid) {

        // The key is stored as given, with no check of the table it carries; the cached page is
        // still cleared.
        valuesByColumn.put(thisTable.columnMatterLawPageId, anOid);
        setValue(thisTable.matterLawPageRelationship, null);


    }


    /**
     * Same fallback for the note: the stored key, else the cached MatterLawPageNote's oid, else
     * null.
     */
    public Long getMatterLawPageNoteId() {
    	Long anOid = null;
    	MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterLawPageNoteId);        
        if(aTableKey == null)
        {
        	MatterLawPageNote aMatterLawPageNote = (MatterLawPageNote)getValue(thisTable.matterLawPageNoteRelationship);
        	if(aMatterLawPageNote != null)
        	{
        		anOid = aMatterLawPageNote.getOid();
        	}
        }
        else
        {
        	anOid = aTableKey.getValue();
        }
        
    	return anOid;
    }
    
    public MDFTableKey getMatterLawPageNoteIdAsMDFTableKey() {
        
        MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterLawPageNoteId);
        
        return aTableKey;

    }
    
    public void setMatterLawPageNoteId(Long anOid) {

        valuesByColumn.put(thisTable.columnMatterLawPageNoteId,
        					anOid == null ? null : new MDFTableKey(anOid, MatterLawPageNoteTable.getCurrent()));
        // Clears the cached note for the same reason the page id setter clears the cached page.
        setValue(thisTable.matterLawPageNoteRelationship, null);

    }
    
    public void setMatterLawPageNoteIdWithMDFTableKey(MDFTableKey anOid) {

        valuesByColumn.put(thisTable.columnMatterLawPageNoteId, anOid);
        // The given key is stored unchanged, and the cached note is dropped.
        setValue(thisTable.matterLawPageNoteRelationship, null);


    }


    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    
    public void setStatus(String aStatus) {

        valuesByColumn.put(thisTable.columnStatus, aStatus);

    }


    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    
    public void setUseralta(Long aUseralta) {

        valuesByColumn.put(thisTable.columnUseralta, aUseralta);

    }


    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    
    public void setUsermod(Long aUsermod) {

        valuesByColumn.put(thisTable.columnUsermod, aUsermod);

    }


    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    
    public void setUserbaja(Long aUserbaja) {

        valuesByColumn.put(thisTable.columnUserbaja, aUserbaja);

    }


    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    
    public void setFechaalta(Long aFechaalta) {

        valuesByColumn.put(thisTable.columnFechaalta, aFechaalta);

    }


    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    
    public void setFechamod(Long aFechamod) {

        valuesByColumn.put(thisTable.columnFechamod, aFechamod);

    }


    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    
    public void setFechabaja(Long aFechabaja) {

        valuesByColumn.put(thisTable.columnFechabaja, aFechabaja);

    }


    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    
    public void setSinVersion(Integer aSinVersion) {

        valuesByColumn.put(thisTable.columnSinVersion, aSinVersion);

    }

    
    /**
     * setMatterLawPageId clears the cache, so the object must be stored after it. The change is
     * recorded in between, and only while tracking is enabled.
     */
    public void setMatterLawPage(MatterLawPage aMatterLawPage)
    {
    	if(aMatterLawPage == null)
    	{
    		setMatterLawPageId(null);
    	}
    	else
    	{
    		setMatterLawPageId(aMatterLawPage.getOid());
    	}    	
    	if(checkRelationshipFieldChanges)
    	{
    		addChangedRelationshipField("matterLawPage", aMatterLawPage);
    	}
    	setValue(thisTable.matterLawPageRelationship, aMatterLawPage);
    }

    public MatterLawPage getMatterLawPage()
    {
    	// Example: a stored key 4 with a cached page of oid 9 fails the match, so the cache is
    	// cleared and page 4 is loaded and cached. If no row has oid 4, both the cache and the
    	// result are null.
    	MatterLawPage aMatterLawPage = (MatterLawPage)getValue(thisTable.matterLawPageRelationship);
    	Long aMatterLawPageId = getMatterLawPageId();
    	if(aMatterLawPage != null)
    	{
    		if(aMatterLawPage.getOid() == null ? aMatterLawPageId == null : aMatterLawPage.getOid().equals(aMatterLawPageId))
    		{
    			return aMatterLawPage;
    		}
    		else
    		{
    			setValue(thisTable.matterLawPageRelationship, null);
    			aMatterLawPage = null;
    		}
    	}
    	if(aMatterLawPageId != null)
    	{
    		aMatterLawPage = (MatterLawPage)MatterLawPageTable.getCurrent().findOneByPk(aMatterLawPageId);
    		setValue(thisTable.matterLawPageRelationship, aMatterLawPage);
    	}    	
    	return aMatterLawPage;
    }
    
    /**
     * Returns the cached page only, with no id check and no query.
     */
    public MatterLawPage getMatterLawPageWithoutFetch()
    {    	
    	return (MatterLawPage)getValue(thisTable.matterLawPageRelationship);    		
    }
    
    /**
     * Same order as setMatterLawPage: the id is set first, which clears the cache, and the note is
     * cached afterwards.
     */
    public void setMatterLawPageNote(MatterLawPageNote aMatterLawPageNote)
    {
    	if(aMatterLawPageNote == null)
    	{
    		setMatterLawPageNoteId(null);
    	}
    	else
    	{
    		setMatterLawPageNoteId(aMatterLawPageNote.getOid());
    	}    	
    	if(checkRelationshipFieldChanges)
    	{
    		addChangedRelationshipField("matterLawPageNote", aMatterLawPageNote);
    	}
    	setValue(thisTable.matterLawPageNoteRelationship, aMatterLawPageNote);
    }

    /**
     * Keeps the cached note only while its oid matches getMatterLawPageNoteId. Otherwise it loads
     * the note by primary key and caches the result, which may be null. With no id and nothing
     * cached, it returns null without a query.
     */
    public MatterLawPageNote getMatterLawPageNote()
    {
    	MatterLawPageNote aMatterLawPageNote = (MatterLawPageNote)getValue(thisTable.matterLawPageNoteRelationship);
    	Long aMatterLawPageNoteId = getMatterLawPageNoteId();
    	if(aMatterLawPageNote != null)
    	{
    		if(aMatterLawPageNote.getOid() == null ? aMatterLawPageNoteId == null : aMatterLawPageNote.getOid().equals(aMatterLawPageNoteId))
    		{
    			return aMatterLawPageNote;
    		}
    		else
    		{
    			setValue(thisTable.matterLawPageNoteRelationship, null);
    			aMatterLawPageNote = null;
    		}
    	}
    	if(aMatterLawPageNoteId != null)
    	{
    		aMatterLawPageNote = (MatterLawPageNote)MatterLawPageNoteTable.getCurrent().findOneByPk(aMatterLawPageNoteId);
    		setValue(thisTable.matterLawPageNoteRelationship, aMatterLawPageNote);
    	}    	
    	return aMatterLawPageNote;
    }
    
    /**
     * Returns the cached note without checking it against the id and without querying.
     */
    public MatterLawPageNote getMatterLawPageNoteWithoutFetch()
    {    	
    	return (MatterLawPageNote)getValue(thisTable.matterLawPageNoteRelationship);    		
    }
    

}
