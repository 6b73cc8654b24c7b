/*
 * Holds one matter–law-page row as column values in the inherited valuesByColumn map, keyed by the
 * column objects of the table bound in the constructor. Plain fields go straight through that map.
 * Each of the two foreign keys is kept as an MDFTableKey id next to a cached related object, and
 * every id setter clears that cache so the next relationship getter loads again by primary key.
 * The notes relationship is a lazily loaded list of link rows found by their matter-law-page id,
 * plus a separately cached count.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMatterLawPage extends BaseTableObject {


    /**
     * Cached result of getMatterLawPageMatterLawPagesNotesCount. It is null until the first count
     * query and is then reused; the add, remove and set methods for the notes list do not update
     * it.
     */
    private Integer countmatterLawPageMatterLawPagesNotes;

    /**
     * Rebuilds a MatterLawPage from a Parcel by creating an empty instance and letting
     * readFromParcel fill its values; newArray supplies the typed array that the Parcelable
     * contract asks for.
     */
    public static final Parcelable.Creator<MatterLawPage> CREATOR = new Parcelable.Creator<MatterLawPage>(){
        public MatterLawPage createFromParcel(Parcel in){
           MatterLawPage obj = new MatterLawPage();
           obj.readFromParcel(in);
           return obj;
        }
           
        public MatterLawPage[] newArray(int size){
            return new MatterLawPage[size];
        }
    };
   
    private BaseMatterLawPageTable thisTable;

    public BaseMatterLawPage() {        
        super(MatterLawPageTable.getCurrent());
        // The superclass keeps the current MatterLawPageTable as table; this typed copy lets the
        // code name its column and relationship fields directly.
        thisTable = (BaseMatterLawPageTable)table;
    }


    public Long getOid() {
        // The oid is stored wrapped in an MDFTableKey, so a missing entry and a stored null both
        // give null.
        MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return  aTableKey == null ? null : aTableKey.getValue();
    }

    
    public MDFTableKey getOidAsMDFTableKey() {
        
        MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        
        return aTableKey;

    }
    
    public void setOid(Long anOid) {

        // Wraps the raw id with this object's own table; a null id stores a null value rather than
        // removing the entry.
        valuesByColumn.put(thisTable.columnOid, anOid == null ? null : new MDFTableKey(anOid, thisTable));

    }
    
    public void setOidWithMDFTableKey(MDFTableKey anOid) {

        valuesByColumn.put(thisTable.columnOid, anOid);

    }


    /**
     * Prefers the stored key. When none is stored, it falls back to the oid of a cached Matter, so
     * a Matter attached through setMatter before it had an oid reports that oid once it has one.
     * Example: no key and a cached Matter with oid 12 gives 12, while a stored key 7 gives 7
     * whatever is cached.
     */
    public Long getMatterId() {
    	Long anOid = null;
    	MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);        
        if(aTableKey == null)
        {
        	Matter aMatter = (Matter)getValue(thisTable.matterRelationship);
        	if(aMatter != null)
        	{
        		anOid = aMatter.getOid();
        	}
        }
        else
        {
        	anOid = aTableKey.getValue();
        }
        
    	return anOid;
    }
    
    public MDFTableKey getMatterIdAsMDFTableKey() {
        
        MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
        
        return aTableKey;

    }
    
    public void setMatterId(Long anOid) {

        // The key is tagged with the Matter table rather than this one, because it refers to a
        // Matter row.
        valuesByColumn.put(thisTable.columnMatterId,
        					anOid == null ? null : new MDFTableKey(anOid, MatterTable.getCurrent()));
        // Dropping the cached Matter keeps getMatter from handing back an object for the old id.
        // Because of this, setMatter must cache its object only after calling this method.
        setValue(thisTable.matterRelationship, null);

    }
    
    public void setMatterIdWithMDFTableKey(MDFTableKey anOid) {

        // The key is stored exactly as given, with no check of the table it carries; the cached
        // Matter is still cleared.
        valuesByColumn.put(thisTable.columnMatterId, anOid);
        setValue(thisTable.matterRelationship, null);


    }


    /**
     * Same lookup as getMatterId, applied to the law page: the stored key first, then the oid of a
     * cached LawPage, then null.
     */
    public Long getLawPageId() {
    	Long anOid = null;
    	MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnLawPageId);        
        if(aTableKey == null)
        {
        	LawPage aLawPage = (LawPage)getValue(thisTable.lawPageRelationship);
        	if(aLawPage != null)
        	{
        		anOid = aLawPage.getOid();
        	}
        }
        else
        {
        	anOid = aTableKey.getValue();
        }
        
    	return anOid;
    }
    
    public MDFTableKey getLawPageIdAsMDFTableKey() {
        
        MDFTableKey aTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnLawPageId);
        
        return aTableKey;

    }
    
    public void setLawPageId(Long anOid) {

        valuesByColumn.put(thisTable.columnLawPageId,
        					anOid == null ? null : new MDFTableKey(anOid, LawPageTable.getCurrent()));
        // Drops the cached LawPage so it cannot disagree with the new id.
        setValue(thisTable.lawPageRelationship, null);

    }
    
    public void setLawPageIdWithMDFTableKey(MDFTableKey anOid) {

        valuesByColumn.put(thisTable.columnLawPageId, anOid);
        setValue(thisTable.lawPageRelationship, null);


    }


    public String getNotes() {
        return (String)valuesByColumn.get(thisTable.columnNotes);
    }
    
    public void setNotes(String aNotes) {

        valuesByColumn.put(thisTable.columnNotes, aNotes);

    }


    public Boolean getFullLawAssociation() {
        return (Boolean)valuesByColumn.get(thisTable.columnFullLawAssociation);
    }

    
    public void setFullLawAssociation(Boolean aFullLawAssociation) {

        valuesByColumn.put(thisTable.columnFullLawAssociation, aFullLawAssociation);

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
     * Order matters here. setMatterId clears the cached Matter, so the object is stored last;
     * reversing the steps would leave nothing cached. A null argument clears both the id and the
     * cache.
     */
    public void setMatter(Matter aMatter)
    {
    	if(aMatter == null)
    	{
    		setMatterId(null);
    	}
    	else
    	{
    		setMatterId(aMatter.getOid());
    	}    	
    	if(checkRelationshipFieldChanges)
    	{
    		addChangedRelationshipField("matter", aMatter);
    	}
    	setValue(thisTable.matterRelationship, aMatter);
    }

    /**
     * Returns the cached Matter only while its oid equals the current id. Otherwise it looks the
     * Matter up by primary key and caches the result, which may be null if no row matches. Returns
     * null when there is no id and nothing is cached.
     */
    public Matter getMatter()
    {
    	// Example: a stored key 7 with a cached Matter of oid 5 fails the match, so the cache is
    	// dropped and Matter 7 is loaded. With no stored key, getMatterId returns the cached
    	// Matter's own oid, so that Matter is returned.
    	Matter aMatter = (Matter)getValue(thisTable.matterRelationship);
    	Long aMatterId = getMatterId();
    	if(aMatter != null)
    	{
    		if(aMatter.getOid() == null ? aMatterId == null : aMatter.getOid().equals(aMatterId))
    		{
    			return aMatter;
    		}
    		else
    		{
    			setValue(thisTable.matterRelationship, null);
    			aMatter = null;
    		}
    	}
    	if(aMatterId != null)
    	{
    		aMatter = (Matter)MatterTable.getCurrent().findOneByPk(aMatterId);
    		setValue(thisTable.matterRelationship, aMatter);
    	}    	
    	return aMatter;
    }
    
    /**
     * Returns only what is cached, with no id check and no database access, so the result can be
     * null or belong to a different id than getMatterId.
     */
    public Matter getMatterWithoutFetch()
    {    	
    	return (Matter)getValue(thisTable.matterRelationship);    		
    }
    
    /**
     * As in setMatter, the id is set first because setLawPageId clears the cache; the LawPage is
     * cached afterwards.
     */
    public void setLawPage(LawPage aLawPage)
    {
    	if(aLawPage == null)
    	{
    		setLawPageId(null);
    	}
    	else
    	{
    		setLawPageId(aLawPage.getOid());
    	}    	
    	if(checkRelationshipFieldChanges)
    	{
    		addChangedRelationshipField("lawPage", aLawPage);
    	}
    	setValue(thisTable.lawPageRelationship, aLawPage);
    }

    /**
     * Same cache check as getMatter. The cached LawPage is kept only while its oid equals
     * getLawPageId; otherwise it is replaced by a primary-key lookup, which may cache null.
     */
    public LawPage getLawPage()
    {
    	LawPage aLawPage = (LawPage)getValue(thisTable.lawPageRelationship);
    	Long aLawPageId = getLawPageId();
    	if(aLawPage != null)
    	{
    		if(aLawPage.getOid() == null ? aLawPageId == null : aLawPage.getOid().equals(aLawPageId))
    		{
    			return aLawPage;
    		}
    		else
    		{
    			setValue(thisTable.lawPageRelationship, null);
    			aLawPage = null;
    		}
    	}
    	if(aLawPageId != null)
    	{
    		aLawPage = (LawPage)LawPageTable.getCurrent().findOneByPk(aLawPageId);
    		setValue(thisTable.lawPageRelationship, aLawPage);
    	}    	
    	return aLawPage;
    }
    
    public LawPage getLawPageWithoutFetch()
    {    	
    	return (LawPage)getValue(thisTable.lawPageRelationship);    		
    }
    
    
    /**
     * Replaces the whole cached list. Passing null makes the next
     * getMatterLawPageMatterLawPagesNotes call load the list again from the table.
     */
    public void setMatterLawPageMatterLawPagesNotes(ArrayList<MatterLawPageMatterLawPageNote> aMatterLawPageMatterLawPageNotes)
    {
    	if(checkRelationshipFieldChanges)
    	{
    		addChangedRelationshipField("matterLawPageMatterLawPagesNotes", aMatterLawPageMatterLawPageNotes);
    	}
    	setValue(thisTable.matterLawPageMatterLawPagesNotesRelationship, aMatterLawPageMatterLawPageNotes);
    }
    
    /**
     * Works only on the cached list. If nothing is cached, it starts and stores a new list without
     * loading existing rows first. The whole list, not just the added item, is reported as
     * changed.
     */
    public void addMatterLawPageMatterLawPageNote(MatterLawPageMatterLawPageNote aMatterLawPageMatterLawPageNote)
    {
    	ArrayList<MatterLawPageMatterLawPageNote> matterLawPageMatterLawPageNotes = getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);
    	if(matterLawPageMatterLawPageNotes == null)
    	{
    		matterLawPageMatterLawPageNotes = new ArrayList<MatterLawPageMatterLawPageNote>();
    		setValue(thisTable.matterLawPageMatterLawPagesNotesRelationship, matterLawPageMatterLawPageNotes);
    	}
    	matterLawPageMatterLawPageNotes.add(aMatterLawPageMatterLawPageNote);
    	if(checkRelationshipFieldChanges)
    	{
    		addChangedRelationshipField("matterLawPageMatterLawPagesNotes", matterLawPageMatterLawPageNotes);
    	}
    }
    
    /**
     * Does nothing when no list is cached. Otherwise it removes the first equal element and
     * reports the list.
     */
    public void removeMatterLawPageMatterLawPageNote(MatterLawPageMatterLawPageNote aMatterLawPageMatterLawPageNote)
    {
    	ArrayList<MatterLawPageMatterLawPageNote> matterLawPageMatterLawPageNotes = getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);
    	if(matterLawPageMatterLawPageNotes != null)
    	{
    		matterLawPageMatterLawPageNotes.remove(aMatterLawPageMatterLawPageNote);    		
        	if(checkRelationshipFieldChanges)
        	{
        		addChangedRelationshipField("matterLawPageMatterLawPagesNotes", matterLawPageMatterLawPageNotes);
        	}
    	}    	
    }
    
    public ArrayList<MatterLawPageMatterLawPageNote> getMatterLawPageMatterLawPagesNotes()
    {
    	ArrayList<MatterLawPageMatterLawPageNote> matterLawPageMatterLawPagesNotes = getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);
    	if(matterLawPageMatterLawPagesNotes == null)
    	{
    		if(getOid() != null)
    		{
    			// Change tracking is turned off while the cache is filled from the table, so
    			// loading is not recorded as a relationship change. The previous setting is then
    			// restored.
    			boolean oldValue = checkRelationshipFieldChanges;
    			
    			checkRelationshipFieldChanges = false;
    			matterLawPageMatterLawPagesNotes = retrieveMatterLawPageMatterLawPagesNotes();
    			setValue(thisTable.matterLawPageMatterLawPagesNotesRelationship, matterLawPageMatterLawPagesNotes);   			
    			checkRelationshipFieldChanges = oldValue;
    		}
    		else
    		{
    			// An unsaved object has no oid to query by, so it gets an empty list that is not
    			// stored in the object; items added to that returned list are not kept.
    			matterLawPageMatterLawPagesNotes = new ArrayList<MatterLawPageMatterLawPageNote>();
    		}
    	}
    	return matterLawPageMatterLawPagesNotes;
    }
    
    /**
     * Counts, with one query, the link rows whose matter-law-page id equals this oid, then serves
     * the cached number. It does not look at the in-memory list.
     */
    public int getMatterLawPageMatterLawPagesNotesCount()
    {
    	if(countmatterLawPageMatterLawPagesNotes == null)
    	{
			Criteria rCriteria = new Criteria(MatterLawPageMatterLawPageNoteTable.getCurrent());
			
        	rCriteria.addWhereEquals(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageId, getOid());
        	
        	countmatterLawPageMatterLawPagesNotes = MatterLawPageMatterLawPageNoteTable.getCurrent().countWithCriteria(rCriteria);
    	}
    	return countmatterLawPageMatterLawPagesNotes.intValue();
    }
    
    public ArrayList<MatterLawPageMatterLawPageNote> getMatterLawPageMatterLawPagesNotesWithoutFetch()
    {    	
    	return getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);    		
    }
    
    
    /**
     * Always queries the table and caches nothing; getMatterLawPageMatterLawPagesNotes is the
     * caching entry point.
     */
    public ArrayList<MatterLawPageMatterLawPageNote> retrieveMatterLawPageMatterLawPagesNotes()
    {
    	return MatterLawPageMatterLawPageNoteTable.getCurrent().findWithColumn(MatterLawPageMatterLawPageNoteTable.getCurrent().columnMatterLawPageId, getOid());
    }
    
    /**
     * Same result as getMatterLawPageMatterLawPagesNotesWithoutFetch: the cached list or null,
     * never a query.
     */
    public ArrayList<MatterLawPageMatterLawPageNote> matterLawPageMatterLawPagesNotesWithoutFetch()
    {
    	return getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);
    }
        

}
