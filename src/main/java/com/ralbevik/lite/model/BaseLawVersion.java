package com.ralbevik.lite.model;

import android.os.Parcel;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * BaseLawVersion object
 *
 */
public abstract class BaseLawVersion extends BaseTableObject {

	/**
	 * Field initializers run after the super constructor, so table is already assigned here and
	 * the cast reads the table passed in by the constructor below.
	 */
	private BaseLawVersionTable thisTable = (BaseLawVersionTable)table;

	private Integer countlawPages;
	
	private Integer countmatterLawVersions;
	
	private Integer countmatters;
	
	private Integer countuserDownloadLawVersions;
	
	private Integer countuserLawVersions;
	
	
	
	/**
	 * Constructor
	 */
	public BaseLawVersion() {
		// Every instance is bound to the current LawVersionTable, and the column lookups below
		// depend on that table.
		super(LawVersionTable.getCurrent());
	}

	
	/**
	 * Getter of the field OID
	 * The columnOid field is the primary key
	 * @return Long
	 */
	public Long getOid() {
		// The primary key is stored as an MDFTableKey wrapping the Long. It is null when no key
		// has been set.
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return tableKey == null ? null : tableKey.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	/*
	 * Setter of the field OID
	 * @param Long
	 */
	public void setOid(Long oid) {
		// A null oid stores null. Otherwise the id is wrapped in a key bound to this table.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}	

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}
	
	/**
	 * Getter of the field LAWID
	 * @return Long
	 */
	public Long getLawId() {
		// When no key is stored in the column, the id comes from the cached Law object instead.
		// This lets a Law set through setLaw still report its id.
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnLawId);
		Long lawid;
		if(tableKey == null){
			Law law = (Law)getValue(thisTable.lawRelationship);
			lawid = law != null ? law.getOid() : null;
		}else{
			lawid = tableKey.getValue();
		}
		return lawid;
	}

	public MDFTableKey getLawIdAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnLawId);
	}
	/*
	 * Setter of the field LAWID
	 * @param Long
	 */
	public void setLawId(Long lawid) {
		// The key is bound to LawTable, not to this table. The cached Law is dropped so that
		// getLaw fetches the object matching the new id.
		valuesByColumn.put(thisTable.columnLawId, lawid == null ? null : new MDFTableKey(lawid, LawTable.getCurrent()));
		setValue(thisTable.lawRelationship, null);
	}	

	public void setLawIdWithMDFTableKey(MDFTableKey lawid) {
		// The cached Law is cleared here too, so the relationship is resolved again from the new
		// key.
		valuesByColumn.put(thisTable.columnLawId, lawid);
		setValue(thisTable.lawRelationship, null);
	}
	
	/**
	 * Getter of the field TITLE
	 * @return String
	 */
	public String getTitle() {
		return (String)valuesByColumn.get(thisTable.columnTitle);
	}

	
	/*
	 * Setter of the field TITLE
	 * @param String
	 */
	public void setTitle(String title) {
		valuesByColumn.put(thisTable.columnTitle, title);
	}	

	
	/**
	 * Getter of the field PUBLISHEDAT
	 * @return Date
	 */
	public Date getPublishedAt() {
		return (Date)valuesByColumn.get(thisTable.columnPublishedAt);
	}

	
	/*
	 * Setter of the field PUBLISHEDAT
	 * @param Date
	 */
	public void setPublishedAt(Date publishedAt) {
		valuesByColumn.put(thisTable.columnPublishedAt, publishedAt);
	}	

	
	/**
	 * Getter of the field ACTIVE
	 * @return Boolean
	 */
	public Boolean getActive() {
		return (Boolean)valuesByColumn.get(thisTable.columnActive);
	}

	
	/*
	 * Setter of the field ACTIVE
	 * @param Boolean
	 */
	public void setActive(Boolean active) {
		valuesByColumn.put(thisTable.columnActive, active);
	}	

	
	/**
	 * Getter of the field REFERENCE
	 * @return String
	 */
	public String getReference() {
		return (String)valuesByColumn.get(thisTable.columnReference);
	}

	
	/*
	 * Setter of the field REFERENCE
	 * @param String
	 */
	public void setReference(String reference) {
		valuesByColumn.put(thisTable.columnReference, reference);
	}	

	
	/**
	 * Getter of the field UPDATEDBY
	 * @return String
	 */
	public String getUpdatedBy() {
		return (String)valuesByColumn.get(thisTable.columnUpdatedBy);
	}

	
	/*
	 * Setter of the field UPDATEDBY
	 * @param String
	 */
	public void setUpdatedBy(String updatedBy) {
		valuesByColumn.put(thisTable.columnUpdatedBy, updatedBy);
	}	

	
	/**
	 * Getter of the field UPDATEDSUMMARY
	 * @return String
	 */
	public String getUpdatedSummary() {
		return (String)valuesByColumn.get(thisTable.columnUpdatedSummary);
	}

	
	/*
	 * Setter of the field UPDATEDSUMMARY
	 * @param String
	 */
	public void setUpdatedSummary(String updatedSummary) {
		valuesByColumn.put(thisTable.columnUpdatedSummary, updatedSummary);
	}	

	
	/**
	 * Getter of the field PAGES
	 * @return Integer
	 */
	public Integer getPages() {
		return (Integer)valuesByColumn.get(thisTable.columnPages);
	}

	
	/*
	 * Setter of the field PAGES
	 * @param Integer
	 */
	public void setPages(Integer pages) {
		valuesByColumn.put(thisTable.columnPages, pages);
	}	

	
	/**
	 * Getter of the field URL
	 * @return String
	 */
	public String getUrl() {
		return (String)valuesByColumn.get(thisTable.columnUrl);
	}

	
	/*
	 * Setter of the field URL
	 * @param String
	 */
	public void setUrl(String url) {
		valuesByColumn.put(thisTable.columnUrl, url);
	}	

	
	/**
	 * Getter of the field URLHELPER
	 * @return String
	 */
	public String getUrlHelper() {
		return (String)valuesByColumn.get(thisTable.columnUrlHelper);
	}

	
	/*
	 * Setter of the field URLHELPER
	 * @param String
	 */
	public void setUrlHelper(String urlhelper) {
		valuesByColumn.put(thisTable.columnUrlHelper, urlhelper);
	}	

	
	/**
	 * Getter of the field STATUS
	 * @return String
	 */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	
	/*
	 * Setter of the field STATUS
	 * @param String
	 */
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}	

	
	/**
	 * Getter of the field USERALTA
	 * @return Long
	 */
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	
	/*
	 * Setter of the field USERALTA
	 * @param Long
	 */
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}	

	
	/**
	 * Getter of the field USERMOD
	 * @return Long
	 */
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	
	/*
	 * Setter of the field USERMOD
	 * @param Long
	 */
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}	

	
	/**
	 * Getter of the field USERBAJA
	 * @return Long
	 */
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	
	/*
	 * Setter of the field USERBAJA
	 * @param Long
	 */
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}	

	
	/**
	 * Getter of the field FECHAALTA
	 * @return Long
	 */
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	
	/*
	 * Setter of the field FECHAALTA
	 * @param Long
	 */
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}	

	
	/**
	 * Getter of the field FECHAMOD
	 * @return Long
	 */
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	
	/*
	 * Setter of the field FECHAMOD
	 * @param Long
	 */
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}	

	
	/**
	 * Getter of the field FECHABAJA
	 * @return Long
	 */
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	
	/*
	 * Setter of the field FECHABAJA
	 * @param Long
	 */
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}	

	
	/**
	 * Getter of the field SINVERSION
	 * @return Integer
	 */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	
	/*
	 * Setter of the field SINVERSION
	 * @param Integer
	 */
	public void setSinVersion(Integer sinversion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinversion);
	}	

	
	/**
	 * Setter of the relationship law with Law object
	 *
	 * @param Law aLaw
	 */
	public void setLaw(Law aLaw) {
		if (aLaw == null) {
			setLawId(null);
		} else {
			setLawId(aLaw.getOid());
		}
		if (checkRelationshipFieldChanges) addChangedRelationshipField("law", aLaw);
		// This must come after setLawId, because setLawId clears the cached relationship. In the
		// other order the Law just passed in would be wiped, and getLaw would query for it again.
		setValue(thisTable.lawRelationship, aLaw);
	}
	
	/**
	 * Getter of the relationship LawVersion is Law
	 *
	 * @return Law
	 */
	public Law getLaw() {
		Law retVal = null;
		// A cached Law whose oid no longer matches getLawId is discarded. When nothing usable is
		// cached and an id exists, the Law is fetched by primary key and cached, and that result
		// may be null.
		Law law = (Law)getValue(thisTable.lawRelationship);
		Long anId = getLawId();
		if (law != null) {
			if (law.getOid() == null ? anId == null : law.getOid().equals(anId)) {
				retVal = law;
			} else {
				setValue(thisTable.lawRelationship, null);
			}
		}
		if ((retVal == null) && (anId != null)) {
			Law aLaw = (Law)LawTable.getCurrent().findOneByPk(anId);
			setValue(thisTable.lawRelationship, aLaw);
			retVal = aLaw;
		}
		return retVal;
	}
	
	public Law getLawWithoutFetch() {
		return (Law)getValue(thisTable.lawRelationship);
	}
	
	/* one to many */

	/**
	 * Setter of the LawPage bidirectional relationship to this object.
	 *
	 * @param elements set of LawPage objects to set
	 */
	public void setLawPages(ArrayList<LawPage> values) {
		if (checkRelationshipFieldChanges) addChangedRelationshipField("lawPages", values);
		setValue(thisTable.lawPagesRelationship, values);
	}
	/**
	 * Add an element LawPage, to the relationship with this object.
	 * If elements are to be saved, these new ones will be taken into account.
	 *
	 * @param LawPage element to link with this object
	 */
	public void addLawPage(LawPage element){
		// This reads only the in-memory list and never queries. On a saved object whose pages were
		// not loaded, the stored list then holds only the elements added through this method.
		ArrayList<LawPage> elements = (ArrayList<LawPage>)getValueAsArray(thisTable.lawPagesRelationship);
		if (elements == null) {
			elements = new ArrayList<LawPage>();
			setValue(thisTable.lawPagesRelationship, elements);
		}
		
		// ArrayList allows duplicates, so adding the same element twice links it twice.
		elements.add(element);
		if (checkRelationshipFieldChanges) addChangedRelationshipField("lawPages", elements);
	}
    /**
	 * Remove an element LawPage, from the relationship  with this object.
	 * If elements are to be saved, these new ones will be taken into account.
	 * @param LawPage element to remove
     */
    public void removeLawPage(LawPage element) {
        ArrayList<LawPage> elements = (ArrayList<LawPage>)getValueAsArray(thisTable.lawPagesRelationship);
        if (elements != null) {
            // This removes the first equal element only. When the relationship was never loaded or
            // set, the call does nothing.
            elements.remove(element);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("lawPages", elements);
        }
    }

	/**
	 * This method returns the elements associated with this object.
	 * The relationship with LawPage objects is defined as a one to many
	 * under the name lawPages, and this instance object would be the ONE
	 *  and the many are objects of type  LawPage.
	 * Each  LawPage has a member field relating the fields:
	 *     LawVersion to LawVersion fields must have the same values:
	 *         LawPage.lawVersionId to LawVersion.oid
     * @return ArrayList<LawPage>
	 */
	public ArrayList<LawPage> getLawPages() {
		// This loads lazily. The first call on a saved object queries by lawVersionId and stores
		// the list, so later calls return the same list.
		ArrayList<LawPage> retVal = (ArrayList<LawPage>)getValueAsArray(thisTable.lawPagesRelationship);
		if (retVal == null) {
			if (getOid() != null) {
				// Change tracking is switched off while loading, so that storing the fetched list
				// is not reported as a change. The previous flag value is restored afterwards.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				retVal = retrieveLawPages();
				setValue(thisTable.lawPagesRelationship, retVal);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// For an object with no oid, a fresh empty list is returned but not stored.
				// Elements added to it never reach the relationship, so addLawPage should be used
				// instead.
				retVal = new ArrayList<LawPage>();
			}
		}
		return retVal;
	}

	/**
	 * 
	 * Returns the number of associated LawPage objects for this object.
	 * 
	 * @return int
     */
	public int getLawPagesCount() {
		int retVal = 0;
		// The count is queried once and cached. addLawPage and removeLawPage do not update it.
		if (countlawPages == null) {
			LawPageTable relTable = LawPageTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnLawVersionId, getOid());
			countlawPages = relTable.countWithCriteria(criteria);
		}
		retVal = countlawPages;
		return retVal;
	}

	
	
	/**
	 * Getter of the LawPage bidirectional relationship to this object.
	 * This method does not generate a database query (no fetch).
	 *
	 * @return ArrayList<LawPage>
	 */
	public ArrayList<LawPage> getLawPagesWithoutFetch() {
		// This may return null when the relationship has not been loaded or set.
		ArrayList<LawPage> result = (ArrayList<LawPage>)getValueAsArray(thisTable.lawPagesRelationship);
		return result;
	}

	/**
	 * This method returns the elements associated with this object.
	 * The relationship with LawPageobjects is defined as a one to many 
	 * under the name lawPages, and this instance object would be the ONE 
	 *  and the many are objects of type  LawPage.
	 * This method create a query to database to retrieve data.
	 * Each  LawPage has a member field relating the fields:
	 *     BaseLawVersion to BaseLawVersion fields must have the same values:
	 *          LawPage.lawVersionId to LawVersion.oid
     * @return ArrayList<LawPage>
     */
	public ArrayList<LawPage> retrieveLawPages() {
		ArrayList<LawPage> retVal;
		retVal = LawPageTable.getCurrent().findWithColumn(
		 LawPageTable.getCurrent().columnLawVersionId,
		  getOid());
		return retVal;
	}
	/**
		* This method returns the elements associated with this object.
		* The relationship with LawPage objects is defined as a one to many
		* under the name lawPages, and this instance is the ONE part of the
		* relationship connected with the many part of the relationship of
		* the type  LawPage
		*   This method does not generate a database query (not database fetch)

		* each  LawPage has a member field relating the fields:
		*     BaseLawVersion to BaseLawVersion fields must have
		*       the same values:
		*          LawPage.lawVersionId to LawVersion.oid

        * @return ArrayList<LawPage>
		*/
	   public ArrayList<LawPage> lawPagesWithoutFetch() {
			ArrayList<LawPage> result = (ArrayList<LawPage>)getValueAsArray(thisTable.lawPagesRelationship);
			return result;
		}
	/**
	 * Setter of the MatterLawVersion bidirectional relationship to this object.
	 *
	 * @param elements set of MatterLawVersion objects to set
	 */
	public void setMatterLawVersions(ArrayList<MatterLawVersion> values) {
		if (checkRelationshipFieldChanges) addChangedRelationshipField("matterLawVersions", values);
		setValue(thisTable.matterLawVersionsRelationship, values);
	}
	/**
	 * Add an element MatterLawVersion, to the relationship with this object.
	 * If elements are to be saved, these new ones will be taken into account.
	 *
	 * @param MatterLawVersion element to link with this object
	 */
	public void addMatterLawVersion(MatterLawVersion element){
		// This uses only the in-memory list and creates and stores it when absent. No database
		// query is made.
		ArrayList<MatterLawVersion> elements = (ArrayList<MatterLawVersion>)getValueAsArray(thisTable.matterLawVersionsRelationship);
		if (elements == null) {
			elements = new ArrayList<MatterLawVersion>();
			setValue(thisTable.matterLawVersionsRelationship, elements);
		}
		
		elements.add(element);
		if (checkRelationshipFieldChanges) addChangedRelationshipField("matterLawVersions", elements);
	}
    /**
	 * Remove an element MatterLawVersion, from the relationship  with this object.
	 * If elements are to be saved, these new ones will be taken into account.
	 * @param MatterLawVersion element to remove
     */
    public void removeMatterLawVersion(MatterLawVersion element) {
        ArrayList<MatterLawVersion> elements = (ArrayList<MatterLawVersion>)getValueAsArray(thisTable.matterLawVersionsRelationship);
        if (elements != null) {
            elements.remove(element);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("matterLawVersions", elements);
        }
    }

	/**
	 * This method returns the elements associated with this object.
	 * The relationship with MatterLawVersion objects is defined as a one to many
	 * under the name matterLawVersions, and this instance object would be the ONE
	 *  and the many are objects of type  MatterLawVersion.
	 * Each  MatterLawVersion has a member field relating the fields:
	 *     LawVersion to LawVersion fields must have the same values:
	 *         MatterLawVersion.lawVersionId to LawVersion.oid
     * @return ArrayList<MatterLawVersion>
	 */
	public ArrayList<MatterLawVersion> getMatterLawVersions() {
		// This is the same lazy load as getLawPages: the query runs once when there is an oid, and
		// an unstored empty list is returned otherwise.
		ArrayList<MatterLawVersion> retVal = (ArrayList<MatterLawVersion>)getValueAsArray(thisTable.matterLawVersionsRelationship);
		if (retVal == null) {
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				retVal = retrieveMatterLawVersions();
				setValue(thisTable.matterLawVersionsRelationship, retVal);
				checkRelationshipFieldChanges = oldValue;
			} else {
				retVal = new ArrayList<MatterLawVersion>();
			}
		}
		return retVal;
	}

	/**
	 * 
	 * Returns the number of associated MatterLawVersion objects for this object.
	 * 
	 * @return int
     */
	public int getMatterLawVersionsCount() {
		int retVal = 0;
		// The count is cached on first use and is not changed by adding or removing links.
		if (countmatterLawVersions == null) {
			MatterLawVersionTable relTable = MatterLawVersionTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnLawVersionId, getOid());
			countmatterLawVersions = relTable.countWithCriteria(criteria);
		}
		retVal = countmatterLawVersions;
		return retVal;
	}

	
	
	/**
	 * Getter of the MatterLawVersion bidirectional relationship to this object.
	 * This method does not generate a database query (no fetch).
	 *
	 * @return ArrayList<MatterLawVersion>
	 */
	public ArrayList<MatterLawVersion> getMatterLawVersionsWithoutFetch() {
		ArrayList<MatterLawVersion> result = (ArrayList<MatterLawVersion>)getValueAsArray(thisTable.matterLawVersionsRelationship);
		return result;
	}

	/**
	 * This method returns the elements associated with this object.
	 * The relationship with MatterLawVersionobjects is defined as a one to many 
	 * under the name matterLawVersions, and this instance object would be the ONE 
	 *  and the many are objects of type  MatterLawVersion.
	 * This method create a query to database to retrieve data.
	 * Each  MatterLawVersion has a member field relating the fields:
	 *     BaseLawVersion to BaseLawVersion fields must have the same values:
	 *          MatterLawVersion.lawVersionId to LawVersion.oid
     * @return ArrayList<MatterLawVersion>
     */
	public ArrayList<MatterLawVersion> retrieveMatterLawVersions() {
		ArrayList<MatterLawVersion> retVal;
		retVal = MatterLawVersionTable.getCurrent().findWithColumn(
		 MatterLawVersionTable.getCurrent().columnLawVersionId,
		  getOid());
		return retVal;
	}
	/**
		* This method returns the elements associated with this object.
		* The relationship with MatterLawVersion objects is defined as a one to many
		* under the name matterLawVersions, and this instance is the ONE part of the
		* relationship connected with the many part of the relationship of
		* the type  MatterLawVersion
		*   This method does not generate a database query (not database fetch)

		* each  MatterLawVersion has a member field relating the fields:
		*     BaseLawVersion to BaseLawVersion fields must have
		*       the same values:
		*          MatterLawVersion.lawVersionId to LawVersion.oid

        * @return ArrayList<MatterLawVersion>
		*/
	   public ArrayList<MatterLawVersion> matterLawVersionsWithoutFetch() {
			ArrayList<MatterLawVersion> result = (ArrayList<MatterLawVersion>)getValueAsArray(thisTable.matterLawVersionsRelationship);
			return result;
		}
	/**
	 * Setter of the UserLawVersion bidirectional relationship to this object.
	 *
	 * @param elements set of UserLawVersion objects to set
	 */
	public void setUserLawVersions(ArrayList<UserLawVersion> values) {
		if (checkRelationshipFieldChanges) addChangedRelationshipField("userLawVersions", values);
		setValue(thisTable.userLawVersionsRelationship, values);
	}
	/**
	 * Add an element UserLawVersion, to the relationship with this object.
	 * If elements are to be saved, these new ones will be taken into account.
	 *
	 * @param UserLawVersion element to link with this object
	 */
	public void addUserLawVersion(UserLawVersion element){
		// This creates and stores the list when absent without querying, so unloaded existing rows
		// are not included.
		ArrayList<UserLawVersion> elements = (ArrayList<UserLawVersion>)getValueAsArray(thisTable.userLawVersionsRelationship);
		if (elements == null) {
			elements = new ArrayList<UserLawVersion>();
			setValue(thisTable.userLawVersionsRelationship, elements);
		}
		
		elements.add(element);
		if (checkRelationshipFieldChanges) addChangedRelationshipField("userLawVersions", elements);
	}
    /**
	 * Remove an element UserLawVersion, from the relationship  with this object.
	 * If elements are to be saved, these new ones will be taken into account.
	 * @param UserLawVersion element to remove
     */
    public void removeUserLawVersion(UserLawVersion element) {
        ArrayList<UserLawVersion> elements = (ArrayList<UserLawVersion>)getValueAsArray(thisTable.userLawVersionsRelationship);
        if (elements != null) {
            elements.remove(element);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("userLawVersions", elements);
        }
    }

	/**
	 * This method returns the elements associated with this object.
	 * The relationship with UserLawVersion objects is defined as a one to many
	 * under the name userLawVersions, and this instance object would be the ONE
	 *  and the many are objects of type  UserLawVersion.
	 * Each  UserLawVersion has a member field relating the fields:
	 *     LawVersion to LawVersion fields must have the same values:
	 *         UserLawVersion.lawVersionId to LawVersion.oid
     * @return ArrayList<UserLawVersion>
	 */
	public ArrayList<UserLawVersion> getUserLawVersions() {
		// This is the same lazy load as getLawPages: the list is queried and stored once when
		// there is an oid, and an unstored empty list is returned otherwise.
		ArrayList<UserLawVersion> retVal = (ArrayList<UserLawVersion>)getValueAsArray(thisTable.userLawVersionsRelationship);
		if (retVal == null) {
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				retVal = retrieveUserLawVersions();
				setValue(thisTable.userLawVersionsRelationship, retVal);
				checkRelationshipFieldChanges = oldValue;
			} else {
				retVal = new ArrayList<UserLawVersion>();
			}
		}
		return retVal;
	}

	/**
	 * 
	 * Returns the number of associated UserLawVersion objects for this object.
	 * 
	 * @return int
     */
	public int getUserLawVersionsCount() {
		int retVal = 0;
		// The count is cached on first use and is not refreshed by adding or removing elements.
		if (countuserLawVersions == null) {
			UserLawVersionTable relTable = UserLawVersionTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnLawVersionId, getOid());
			countuserLawVersions = relTable.countWithCriteria(criteria);
		}
		retVal = countuserLawVersions;
		return retVal;
	}

	
	
	/**
	 * Getter of the UserLawVersion bidirectional relationship to this object.
	 * This method does not generate a database query (no fetch).
	 *
	 * @return ArrayList<UserLawVersion>
	 */
	public ArrayList<UserLawVersion> getUserLawVersionsWithoutFetch() {
		ArrayList<UserLawVersion> result = (ArrayList<UserLawVersion>)getValueAsArray(thisTable.userLawVersionsRelationship);
		return result;
	}

	/**
	 * This method returns the elements associated with this object.
	 * The relationship with UserLawVersionobjects is defined as a one to many 
	 * under the name userLawVersions, and this instance object would be the ONE 
	 *  and the many are objects of type  UserLawVersion.
	 * This method create a query to database to retrieve data.
	 * Each  UserLawVersion has a member field relating the fields:
	 *     BaseLawVersion to BaseLawVersion fields must have the same values:
	 *          UserLawVersion.lawVersionId to LawVersion.oid
     * @return ArrayList<UserLawVersion>
     */
	public ArrayList<UserLawVersion> retrieveUserLawVersions() {
		ArrayList<UserLawVersion> retVal;
		retVal = UserLawVersionTable.getCurrent().findWithColumn(
		 UserLawVersionTable.getCurrent().columnLawVersionId,
		  getOid());
		return retVal;
	}
	/**
		* This method returns the elements associated with this object.
		* The relationship with UserLawVersion objects is defined as a one to many
		* under the name userLawVersions, and this instance is the ONE part of the
		* relationship connected with the many part of the relationship of
		* the type  UserLawVersion
		*   This method does not generate a database query (not database fetch)

		* each  UserLawVersion has a member field relating the fields:
		*     BaseLawVersion to BaseLawVersion fields must have
		*       the same values:
		*          UserLawVersion.lawVersionId to LawVersion.oid

        * @return ArrayList<UserLawVersion>
		*/
	   public ArrayList<UserLawVersion> userLawVersionsWithoutFetch() {
			ArrayList<UserLawVersion> result = (ArrayList<UserLawVersion>)getValueAsArray(thisTable.userLawVersionsRelationship);
			return result;
		}
	/**
	 * Setter of the UserDownloadLawVersion bidirectional relationship to this object.
	 *
	 * @param elements set of UserDownloadLawVersion objects to set
	 */
	public void setUserDownloadLawVersions(ArrayList<UserDownloadLawVersion> values) {
		if (checkRelationshipFieldChanges) addChangedRelationshipField("userDownloadLawVersions", values);
		setValue(thisTable.userDownloadLawVersionsRelationship, values);
	}
	/**
	 * Add an element UserDownloadLawVersion, to the relationship with this object.
	 * If elements are to be saved, these new ones will be taken into account.
	 *
	 * @param UserDownloadLawVersion element to link with this object
	 */
	public void addUserDownloadLawVersion(UserDownloadLawVersion element){
		// This creates and stores the list when absent without querying, so unloaded existing rows
		// are not included.
		ArrayList<UserDownloadLawVersion> elements = (ArrayList<UserDownloadLawVersion>)getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
		if (elements == null) {
			elements = new ArrayList<UserDownloadLawVersion>();
			setValue(thisTable.userDownloadLawVersionsRelationship, elements);
		}
		
		elements.add(element);
		if (checkRelationshipFieldChanges) addChangedRelationshipField("userDownloadLawVersions", elements);
	}
    /**
	 * Remove an element UserDownloadLawVersion, from the relationship  with this object.
	 * If elements are to be saved, these new ones will be taken into account.
	 * @param UserDownloadLawVersion element to remove
     */
    public void removeUserDownloadLawVersion(UserDownloadLawVersion element) {
        ArrayList<UserDownloadLawVersion> elements = (ArrayList<UserDownloadLawVersion>)getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
        if (elements != null) {
            elements.remove(element);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("userDownloadLawVersions", elements);
        }
    }

	/**
	 * This method returns the elements associated with this object.
	 * The relationship with UserDownloadLawVersion objects is defined as a one to many
	 * under the name userDownloadLawVersions, and this instance object would be the ONE
	 *  and the many are objects of type  UserDownloadLawVersion.
	 * Each  UserDownloadLawVersion has a member field relating the fields:
	 *     LawVersion to LawVersion fields must have the same values:
	 *         UserDownloadLawVersion.lawVersionId to LawVersion.oid
     * @return ArrayList<UserDownloadLawVersion>
	 */
	public ArrayList<UserDownloadLawVersion> getUserDownloadLawVersions() {
		// This is the same lazy load as getLawPages: the list is queried and stored once when
		// there is an oid, and an unstored empty list is returned otherwise.
		ArrayList<UserDownloadLawVersion> retVal = (ArrayList<UserDownloadLawVersion>)getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
		if (retVal == null) {
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				retVal = retrieveUserDownloadLawVersions();
				setValue(thisTable.userDownloadLawVersionsRelationship, retVal);
				checkRelationshipFieldChanges = oldValue;
			} else {
				retVal = new ArrayList<UserDownloadLawVersion>();
			}
		}
		return retVal;
	}

	/**
	 * 
	 * Returns the number of associated UserDownloadLawVersion objects for this object.
	 * 
	 * @return int
     */
	public int getUserDownloadLawVersionsCount() {
		int retVal = 0;
		// The count is cached on first use and is not refreshed by adding or removing elements.
		if (countuserDownloadLawVersions == null) {
			UserDownloadLawVersionTable relTable = UserDownloadLawVersionTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnLawVersionId, getOid());
			countuserDownloadLawVersions = relTable.countWithCriteria(criteria);
		}
		retVal = countuserDownloadLawVersions;
		return retVal;
	}

	
	
	/**
	 * Getter of the UserDownloadLawVersion bidirectional relationship to this object.
	 * This method does not generate a database query (no fetch).
	 *
	 * @return ArrayList<UserDownloadLawVersion>
	 */
	public ArrayList<UserDownloadLawVersion> getUserDownloadLawVersionsWithoutFetch() {
		ArrayList<UserDownloadLawVersion> result = (ArrayList<UserDownloadLawVersion>)getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
		return result;
	}

	/**
	 * This method returns the elements associated with this object.
	 * The relationship with UserDownloadLawVersionobjects is defined as a one to many 
	 * under the name userDownloadLawVersions, and this instance object would be the ONE 
	 *  and the many are objects of type  UserDownloadLawVersion.
	 * This method create a query to database to retrieve data.
	 * Each  UserDownloadLawVersion has a member field relating the fields:
	 *     BaseLawVersion to BaseLawVersion fields must have the same values:
	 *          UserDownloadLawVersion.lawVersionId to LawVersion.oid
     * @return ArrayList<UserDownloadLawVersion>
     */
	public ArrayList<UserDownloadLawVersion> retrieveUserDownloadLawVersions() {
		ArrayList<UserDownloadLawVersion> retVal;
		retVal = UserDownloadLawVersionTable.getCurrent().findWithColumn(
		 UserDownloadLawVersionTable.getCurrent().columnLawVersionId,
		  getOid());
		return retVal;
	}
	/**
		* This method returns the elements associated with this object.
		* The relationship with UserDownloadLawVersion objects is defined as a one to many
		* under the name userDownloadLawVersions, and this instance is the ONE part of the
		* relationship connected with the many part of the relationship of
		* the type  UserDownloadLawVersion
		*   This method does not generate a database query (not database fetch)

		* each  UserDownloadLawVersion has a member field relating the fields:
		*     BaseLawVersion to BaseLawVersion fields must have
		*       the same values:
		*          UserDownloadLawVersion.lawVersionId to LawVersion.oid

        * @return ArrayList<UserDownloadLawVersion>
		*/
	   public ArrayList<UserDownloadLawVersion> userDownloadLawVersionsWithoutFetch() {
			ArrayList<UserDownloadLawVersion> result = (ArrayList<UserDownloadLawVersion>)getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
			return result;
		}
	/* end of one to many*/
	/* many to many */

	
	public void setMatters(ArrayList<Matter> elements){
		// The cached matters list is emptied, or created, before the link list is cleared. The
		// addMatter calls below then rebuild both from the given elements, which must not be null.
		if ( matters == null){
			matters = new ArrayList<Matter>();
		}else{
			matters.clear();
		}
		
		// This may fetch the links from the database first, when this object has an oid and the
		// links are not loaded yet. The clear happens only in memory, and it is not passed to
		// addChangedRelationshipField.
		ArrayList<MatterLawVersion> values = getMatterLawVersions();
		values.clear();
	
		
		for(Matter m: elements){
			addMatter(m);
		}
		
	}
	
	public void addMatter(Matter element){
		
		if ( matters == null){
			matters = new ArrayList<Matter>();
		}
		
		matters.add(element);
		
		// This looks for a MatterLawVersion already on the matter whose lawVersionId equals this
		// object's oid and reuses it. Otherwise a new link is built, pointing at both this object and the matter.
		// Either way the link is appended, so calling this twice with the same matter adds it
		// twice.
		ArrayList<MatterLawVersion> values = element.getMatterLawVersions();
		boolean exist = false;
		MatterLawVersion mlv = null;
		for(MatterLawVersion m:values){
			if(getOid() != null && getOid().equals(m.getLawVersionId())){
				mlv = m;
				exist=true;
				break;
			}
		}
		if(exist){
			addMatterLawVersion(mlv);
		}else{
			mlv = new MatterLawVersion();
			// The cast means the concrete instance must be a LawVersion; any other subclass of
			// this base would throw ClassCastException here.
			mlv.setLawVersion((LawVersion)this);
			mlv.setMatter(element);
			addMatterLawVersion(mlv);
		}
	}
	
	public void removeMatter(Matter element){
		
		// Only the first link whose matterId equals the matter's oid is removed, and the link list
		// is loaded from the database if needed.
		if (matters != null) matters.remove(element);
		ArrayList<MatterLawVersion> values = getMatterLawVersions();
		MatterLawVersion objectToDelete=null;
		for(MatterLawVersion aux : values) {
			if (aux.getMatterId().equals(element.getOid())) {
				objectToDelete = aux;
				break;
			}
		}
		if (objectToDelete != null){
			removeMatterLawVersion(objectToDelete);
		}
	}

	/**
	 * Matter objects related to this LawVersion through the many to many
	 * relationship held by MatterLawVersion objects.
	 */
	private ArrayList<Matter> matters;

	
	/**
	 * The result is cached in the plain field matters, not in valuesByColumn. It is built from the
	 * loaded MatterLawVersion links, skipping links with no Matter. Only when no links are loaded
	 * does it query, and that needs an oid. With neither, it returns null.
	 */
	public ArrayList<Matter> getMatters() {
		if (matters == null) {
			ArrayList<MatterLawVersion> values = (ArrayList<MatterLawVersion>)getValueAsArray(thisTable.matterLawVersionsRelationship);
			if (values == null) {
				if (getOid() != null) {
					// The flag is saved and restored so that loading is not recorded as a change
					// to the relationship.
					boolean oldValue = checkRelationshipFieldChanges;
					checkRelationshipFieldChanges = false;
					matters = retrieveMatters();
					checkRelationshipFieldChanges = oldValue;
				} 
			} else {
				matters = new ArrayList<Matter>();
				for (MatterLawVersion aElement : values) {
					if ((aElement.getMatter() != null) ){
						matters.add(aElement.getMatter());
					}
				}
			}

		}
		
		return matters;
	}

	/**
	 * 
	 * Returns the number of associated Matter objects for this object.
	 * 
	 * @return int
	 */
	public int getMattersCount() {
		if( countmatters == null){
			// This counts Matter rows joined to MatterLawVersion where lawVersionId equals this
			// oid. The result is cached in countmatters and no method here resets it, so later
			// adds and removes do not change the returned number.
			BaseMatterTable matterTable =((BaseRalbeVikDatabase)table.getDatabase()).matterTable;
			BaseMatterLawVersionTable matterLawVersionTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterLawVersionTable;
			Criteria criteria = new Criteria(matterTable);
			criteria.addInnerJoin(matterTable.getMatterLawVersionsRelationship());
			criteria.addWhereEquals(matterLawVersionTable.columnLawVersionId, getOid());
			countmatters = matterTable.countWithCriteria(criteria);
		}
		
		return countmatters;
	}

	/**
	 * Getter of the Matter bidirectional relationship to this object.
	 * This method does not generate a database query (no fetch).
	 *
	 * @return ArrayList<Matter>
	 */
	public ArrayList<Matter> getMattersWithoutFetch() {
		
		// This may be null, because it returns only what getMatters, setMatters or addMatter left
		// in the field.
		return matters;
	}

	/**
	 * This method retrieves all Matter objects via the relationship matters.
	 * To do this, it carries out a query in which creates a relationship between objects of the type Matter and objects of the type MatterLawVersion.
	 * It creates an inner join between the two tables (relationship many to many between Matter and LawVersion).
	 * In this way, there is returned the list of Matter objects related to a concret LawVersion object.
	 * What works is to execute a query.
	 *
	 * @return ArrayList<Matter>
     */
	public ArrayList<Matter> retrieveMatters() {
		ArrayList<Matter> retVal = null;;
		if(getOid() != null ){
			BaseMatterTable matterTable =((BaseRalbeVikDatabase)table.getDatabase()).matterTable;
			BaseMatterLawVersionTable matterLawVersionTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterLawVersionTable;
			Criteria criteria = new Criteria(matterTable);
			criteria.addInnerJoin(matterTable.getMatterLawVersionsRelationship());
			criteria.addWhereEquals(matterLawVersionTable.columnLawVersionId, getOid());
			retVal = matterTable.findWithCriteria(criteria);
		}
			
		return retVal;
	}
/* end of many to many */
	
	/**
	 * MDF Parcelable interface implementation
	 */
	public static final android.os.Parcelable.Creator<LawVersion> CREATOR
    = new android.os.Parcelable.Creator<LawVersion>() {
        // This builds a new LawVersion and fills it from the parcel through readFromParcel.
        public LawVersion createFromParcel(Parcel in) {
        	LawVersion obj = new LawVersion();
            obj.readFromParcel(in);
            return obj;
        }
 
        // This is required by the Parcelable.Creator contract. It returns an array of nulls of the
        // given size.
        public LawVersion[] newArray(int size) {
            return new LawVersion[size];
        }
    };

}
