/*
 * Holds one underline on a law page, keeping each property in the inherited valuesByColumn map
 * under a column object taken from the typed table in thisTable. The law page, user and color
 * foreign keys are stored as MDFTableKey values, and a related object for each is cached beside
 * the key through getValue/setValue. Id getters use the stored key first and fall back to the
 * cached object. Object getters return the cached object only while its oid still matches that id;
 * otherwise they fetch the row by primary key and cache it. The static CREATOR rebuilds
 * LawPageUnderline instances from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseLawPageUnderline extends BaseTableObject {
    /**
     * Parcelable entry point: it makes an empty LawPageUnderline, which the constructor binds to
     * the current table, then fills it with readFromParcel.
     */
    public static final Parcelable.Creator<LawPageUnderline> CREATOR = new Parcelable.Creator<LawPageUnderline>() {
        @Override
        public LawPageUnderline createFromParcel(Parcel parcel) {
            LawPageUnderline newInstance = new LawPageUnderline();
            newInstance.readFromParcel(parcel);
            return newInstance;
        }

        @Override
        public LawPageUnderline[] newArray(int size) {
            return new LawPageUnderline[size];
        }
    };
    /**
     * Same object as the inherited table, cast once so that every accessor can reach the typed
     * column and relationship fields without casting again.
     */
    private BaseLawPageUnderlineTable thisTable;

	public BaseLawPageUnderline(){
		super(LawPageUnderlineTable.getCurrent());
		// If the current table is not a BaseLawPageUnderlineTable, this throws ClassCastException
		// at construction rather than on the first accessor call.
		thisTable = (BaseLawPageUnderlineTable)table;
	}

	// Getters & Setters
	
	/*
	 * Unique ID for law page underline
	 */
	public Long getOid(){
		// No stored key means no id yet, so null is returned instead of unwrapping a key.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return key == null ? null : key.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long anOid) {
		// A null id clears the column; a non-null id is wrapped in a key tied to this underline's
		// own table.
		valuesByColumn.put(thisTable.columnOid, 
			(anOid == null) ? null : new MDFTableKey(anOid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey aKey) {
		valuesByColumn.put(thisTable.columnOid, aKey);
	}
	
	
	/*
	 * Law page that owns this underline note.
	 */
	public Long getLawPageId(){
		
		Long anId;
		
		// The stored foreign key wins. Only when it is absent does the id come from a cached
		// LawPage, so an object attached through the relationship still reports its oid.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnLawPageId);
		if (key == null) {
			
			LawPage anObject = (LawPage)getValue(thisTable.lawPageRelationship);
			anId = anObject == null ? null : anObject.getOid();
		
		} else {
			anId = key.getValue();
		}
		return anId;
	}
	
	public MDFTableKey getLawPageIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnLawPageId);
	}
	
	public void setLawPageId(Long anOid) {
		valuesByColumn.put(thisTable.columnLawPageId, 
			(anOid == null) ? null : new MDFTableKey(anOid, LawPageTable.getCurrent()));
		// Dropping the cached page keeps getLawPageWithoutFetch from returning a page for the old
		// id; the page is dropped even when the id is unchanged.
		setValue(thisTable.lawPageRelationship, null);
	}
	
	public void setLawPageIdWithMDFTableKey(MDFTableKey aKey) {
		// Same cache drop as setLawPageId, but the caller's key is stored exactly as given.
		valuesByColumn.put(thisTable.columnLawPageId, aKey);
		setValue(thisTable.lawPageRelationship, null);
	}
	
	
	/*
	 * Logged user
	 */
	public Long getUserId(){
		
		Long anId;
		
		// Same key-first, cached-object-second lookup as getLawPageId, applied to the user
		// relationship.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
		if (key == null) {
			
			User anObject = (User)getValue(thisTable.userRelationship);
			anId = anObject == null ? null : anObject.getOid();
		
		} else {
			anId = key.getValue();
		}
		return anId;
	}
	
	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
	}
	
	public void setUserId(Long anOid) {
		valuesByColumn.put(thisTable.columnUserId, 
			(anOid == null) ? null : new MDFTableKey(anOid, UserTable.getCurrent()));
		// Drops the cached User for the same reason that setLawPageId drops the cached page.
		setValue(thisTable.userRelationship, null);
	}
	
	public void setUserIdWithMDFTableKey(MDFTableKey aKey) {
		valuesByColumn.put(thisTable.columnUserId, aKey);
		setValue(thisTable.userRelationship, null);
	}
	
	
	/*
	 * The text of the law that is being underlined
	 */
	public String getLawText(){
		return (String)valuesByColumn.get(thisTable.columnLawText);
	}

	public void setLawText(String aLawText){
		valuesByColumn.put(thisTable.columnLawText, aLawText);
	}
	
	
	/*
	 * The note written for this underline
	 */
	public String getNoteText(){
		return (String)valuesByColumn.get(thisTable.columnNoteText);
	}

	public void setNoteText(String aNoteText){
		valuesByColumn.put(thisTable.columnNoteText, aNoteText);
	}
	
	
	/*
	 * Text to underline start point
	 */
	public Integer getStart(){
		// Start and end are stored separately. Nothing here checks that start is not after end, or
		// that either one lies inside the law text.
		return (Integer)valuesByColumn.get(thisTable.columnStart);
	}

	public void setStart(Integer aStart){
		valuesByColumn.put(thisTable.columnStart, aStart);
	}
	
	
	/*
	 * Text to underline end point
	 */
	public Integer getEnd(){
		return (Integer)valuesByColumn.get(thisTable.columnEnd);
	}

	public void setEnd(Integer aEnd){
		valuesByColumn.put(thisTable.columnEnd, aEnd);
	}
	
	
	/*
	 * Color for underline background
	 */
	public Long getColorId(){
		
		Long anId;
		
		// Same key-first lookup as getLawPageId, applied to the color relationship.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnColorId);
		if (key == null) {
			
			ColorEntity anObject = (ColorEntity)getValue(thisTable.colorRelationship);
			anId = anObject == null ? null : anObject.getOid();
		
		} else {
			anId = key.getValue();
		}
		return anId;
	}
	
	public MDFTableKey getColorIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnColorId);
	}
	
	public void setColorId(Long anOid) {
		valuesByColumn.put(thisTable.columnColorId, 
			(anOid == null) ? null : new MDFTableKey(anOid, ColorEntityTable.getCurrent()));
		setValue(thisTable.colorRelationship, null);
	}
	
	public void setColorIdWithMDFTableKey(MDFTableKey aKey) {
		valuesByColumn.put(thisTable.columnColorId, aKey);
		setValue(thisTable.colorRelationship, null);
	}
	
	
	/*
	 * Date
	 */
	public Date getDate(){
		// This column holds a java.util.Date, while the fecha columns below hold Long values.
		return (Date)valuesByColumn.get(thisTable.columnDate);
	}

	public void setDate(Date aDate){
		valuesByColumn.put(thisTable.columnDate, aDate);
	}
	
	/*
	 * Has note to show
	 */
	public Boolean getHasNote(){
		// Boolean wrapper: null means unset and is distinct from false, and unboxing a null result
		// throws NullPointerException.
		return (Boolean)valuesByColumn.get(thisTable.columnHasNote);
	}

	public void setHasNote(Boolean aHasNote){
		valuesByColumn.put(thisTable.columnHasNote, aHasNote);
	}
	
	/*
	 * has Full page
	 */
	public Boolean getFullPage(){
		return (Boolean)valuesByColumn.get(thisTable.columnFullPage);
	}

	public void setFullPage(Boolean aFullPage){
		valuesByColumn.put(thisTable.columnFullPage, aFullPage);
	}
	
	
	/*
	 * Status
	 */
	public String getStatus(){
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String aStatus){
		valuesByColumn.put(thisTable.columnStatus, aStatus);
	}

	
	/*
	 * Synchronization user alta
	 */
	public Long getUseralta(){
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long anUsera){
		valuesByColumn.put(thisTable.columnUseralta, anUsera);
	}
	
	
	/*
	 * Synchronization user modification
	 */
	public Long getUsermod(){
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long aUserm){
		valuesByColumn.put(thisTable.columnUsermod, aUserm);
	}
	
	
	/*
	 * Synchronization user baja
	 */
	public Long getUserbaja(){
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long aUserb){
		valuesByColumn.put(thisTable.columnUserbaja, aUserb);
	}
	
	
	/*
	 * Synchronization fecha alta
	 */
	public Long getFechaalta(){
		// Stored and returned as a Long, not as a Date.
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long value){
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	
	
	/*
	 * Synchronization fecha modification
	 */
	public Long getFechamod(){
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long value){
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	
	
	/*
	 * Synchronization fecha baja
	 */
	public Long getFechabaja(){
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long value){
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	
	
	/*
	 * Synchronization version
	 */
	public Integer getSinVersion(){
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer aSinVersion){
		valuesByColumn.put(thisTable.columnSinVersion, aSinVersion);
	}
	

	
	/*
	 * Law page that owns this underline note.
	 */
	public void setLawPage(LawPage aLawPage){
		// The id must be set before the cached object. setLawPageId clears the cache, so reversing
		// the order would lose the page just set. A null page clears both the key and the cache.
		if (aLawPage == null) {
			setLawPageId(null);
		} else {
			setLawPageId(aLawPage.getOid());
		}
		// The change is recorded under the relationship name "lawPage" only when the inherited
		// change-tracking flag is on.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("lawPage", aLawPage);
		}
		setValue(thisTable.lawPageRelationship, aLawPage);
	}
	
	public LawPage getLawPage(){
		LawPage anObject = null;
		
		// Example: a cached page with oid 7 and a stored key of 7 returns the cached page without
		// a query. If the key was since set to 9, the stale page is discarded and row 9 is
		// fetched. With no key stored, the id comes from the cached page itself, so that page is
		// returned as it is.
		anObject = (LawPage)getValue(thisTable.lawPageRelationship);
		Long anId = getLawPageId();
		
		if (anObject != null) {

			if (anObject.getOid() == null ? anId == null : anObject.getOid().equals(anId)) {
				return anObject;
			} else {
				setValue(thisTable.lawPageRelationship, null);
			}
		}
		
		// With no id and no usable cached page, there is nothing to fetch.
		if (anId == null) {
			return null;
		}
		
		// A missing row yields null, and null is cached too. A null cache is never reused, so the
		// next call queries again.
		anObject = (LawPage)LawPageTable.getCurrent().findOneByPk(anId);
		
		setValue(thisTable.lawPageRelationship, anObject);
		
		return anObject;
	}
	
	/**
	 * Returns whatever is cached, without comparing it to the id or querying; null when nothing is
	 * cached.
	 */
	public LawPage getLawPageWithoutFetch(){
		return (LawPage)getValue(thisTable.lawPageRelationship);
	}
	
	
	/*
	 * Logged user
	 */
	public void setUser(User aUser){
		// Same order as setLawPage: the id is set first, and the cached User is set last so that
		// setUserId does not wipe it.
		if (aUser == null) {
			setUserId(null);
		} else {
			setUserId(aUser.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", aUser);
		}
		setValue(thisTable.userRelationship, aUser);
	}
	
	public User getUser(){
		User anObject = null;
		
		// Same cache check and fetch as getLawPage, using UserTable for the lookup.
		anObject = (User)getValue(thisTable.userRelationship);
		Long anId = getUserId();
		
		if (anObject != null) {

			if (anObject.getOid() == null ? anId == null : anObject.getOid().equals(anId)) {
				return anObject;
			} else {
				setValue(thisTable.userRelationship, null);
			}
		}
		
		if (anId == null) {
			return null;
		}
		
		anObject = (User)UserTable.getCurrent().findOneByPk(anId);
		
		setValue(thisTable.userRelationship, anObject);
		
		return anObject;
	}
	
	public User getUserWithoutFetch(){
		return (User)getValue(thisTable.userRelationship);
	}
	
	
	/*
	 * Color for underline background
	 */
	public void setColor(ColorEntity aColorEntity){
		// Same order as setLawPage, with change tracking under the name "color".
		if (aColorEntity == null) {
			setColorId(null);
		} else {
			setColorId(aColorEntity.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("color", aColorEntity);
		}
		setValue(thisTable.colorRelationship, aColorEntity);
	}
	
	public ColorEntity getColor(){
		ColorEntity anObject = null;
		
		// Same cache check and fetch as getLawPage, using ColorEntityTable for the lookup.
		anObject = (ColorEntity)getValue(thisTable.colorRelationship);
		Long anId = getColorId();
		
		if (anObject != null) {

			if (anObject.getOid() == null ? anId == null : anObject.getOid().equals(anId)) {
				return anObject;
			} else {
				setValue(thisTable.colorRelationship, null);
			}
		}
		
		if (anId == null) {
			return null;
		}
		
		anObject = (ColorEntity)ColorEntityTable.getCurrent().findOneByPk(anId);
		
		setValue(thisTable.colorRelationship, anObject);
		
		return anObject;
	}
	
	/**
	 * No id check and no query: this can return a color that getColor would discard.
	 */
	public ColorEntity getColorWithoutFetch(){
		return (ColorEntity)getValue(thisTable.colorRelationship);
	}
	
}
