package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

/**
 * Class file associated to the database table LEGAL_FORM
 */
public abstract class BaseLegalForm extends BaseTableObject {

    /**
     * Instance field initializers run after the superclass constructor returns, so the inherited
     * table is already set here. This cast depends on the constructor passing a LegalFormTable.
     */
    private BaseLegalFormTable thisTable = (BaseLegalFormTable) table;
    private ArrayList<LegalFormFamily> legalFormFamilies;
    private ArrayList<Matter> matters;
    private Integer countlegalFormFamilyLegalForms;
    private Integer countlegalFormFamilies;
    private Integer countmatterLegalForms;
    private Integer countmatters;

    public BaseLegalForm() {
        // Every instance is bound to the table current at construction time, and all column
        // lookups in this class go through it.
        super(LegalFormTable.getCurrent());

    }

    /**
     * Method that returns the value of the column OID of the table LEGAL_FORM
     * @return
     */
    public Long getOid() {
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return tableKey == null ? null : (Long) tableKey.getValue();
    }

    /**
     * Method that returns the value of the column OID of the table LEGAL_FORM as MDFTableKey
     * @return
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Method that set the value of the column OID of the table LEGAL_FORM
     * @param value
     */
    public void setOid(Long value) {
        // A null value stores null rather than a key. getOid then returns null, and the
        // relationship getters treat the object as unsaved.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    /**
     * Method that set the tableKey of this Object
     * @param value
     */
    public void setOidWithMDFTableKey (MDFTableKey value) {
        // The key is stored as given, so it should belong to this table for getOid to read a Long
        // from it.
        valuesByColumn.put(thisTable.columnOid, value);
    }

    /**
     * Method that returns the value of the column NAME of the table LEGAL_FORM
     * @return
     */
    public String getName() {
        return (String)valuesByColumn.get(thisTable.columnName);
    }

    /**
     * Method that set the value of the column NAME of the table LEGAL_FORM
     * @param value
     */
    public void setName(String value) {
        valuesByColumn.put(thisTable.columnName, value);
    }

    /**
     * Method that returns the value of the column MATTER of the table LEGAL_FORM
     * @return
     */
    public String getMatter() {
        return (String)valuesByColumn.get(thisTable.columnMatter);
    }

    /**
     * Method that returns the local file of the column MATTER of the table LEGAL_FORM
     * (the local path if set, otherwise the file mapped from the MDF url)
     * @return
     */
    public File getMatterLocalFile() {
        // A local path takes precedence over the MDF url. With neither set, the result is null.
        // The local path is read twice, so a concurrent change between the reads can alter the
        // outcome.
        return getMatterLocalPath() != null ? new File(getMatterLocalPath())
                : getMatter() != null ? MDFFileManager.getInstance().getFileForMDFUrl(getMatter()) : null;
    }

    /**
     * Method that set the local path of the column MATTER of the table LEGAL_FORM
     * @param value
     */
    public void setMatterLocalPath(String value) {
        valuesByColumn.put(thisTable.columnMatterLocalPath, value);
    }

    /**
     * Method that returns the local path of the column MATTER of the table LEGAL_FORM
     * @return
     */
    public String getMatterLocalPath() {
        return (String)valuesByColumn.get(thisTable.columnMatterLocalPath);
    }

    /**
     * Method that set the value of the column MATTER of the table LEGAL_FORM
     * @param value
     */
    public void setMatter(String value) {
        valuesByColumn.put(thisTable.columnMatter, value);
    }
    /**
     * Method that returns the value of the column ACTIVE of the table LEGAL_FORM
     * @return
     */
    public Boolean getActive() {
        return (Boolean)valuesByColumn.get(thisTable.columnActive);
    }

    /**
     * Method that set the value of the column ACTIVE of the table LEGAL_FORM
     * @param value
     */
    public void setActive(Boolean value) {
        valuesByColumn.put(thisTable.columnActive, value);
    }
    /**
     * Method that returns the value of the column HAS_FIELDS of the table LEGAL_FORM
     * @return
     */
    public Boolean getHasFields() {
        return (Boolean)valuesByColumn.get(thisTable.columnHasFields);
    }

    /**
     * Method that set the value of the column HAS_FIELDS of the table LEGAL_FORM
     * @param value
     */
    public void setHasFields(Boolean value) {
        valuesByColumn.put(thisTable.columnHasFields, value);
    }
    /**
     * Method that returns the value of the column STATUS of the table LEGAL_FORM
     * @return
     */
    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Method that set the value of the column STATUS of the table LEGAL_FORM
     * @param value
     */
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }
    /**
     * Method that returns the value of the column USERALTA of the table LEGAL_FORM
     * @return
     */
    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Method that set the value of the column USERALTA of the table LEGAL_FORM
     * @param value
     */
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }
    /**
     * Method that returns the value of the column USERMOD of the table LEGAL_FORM
     * @return
     */
    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Method that set the value of the column USERMOD of the table LEGAL_FORM
     * @param value
     */
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }
    /**
     * Method that returns the value of the column USERBAJA of the table LEGAL_FORM
     * @return
     */
    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Method that set the value of the column USERBAJA of the table LEGAL_FORM
     * @param value
     */
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }
    /**
     * Method that returns the value of the column FECHAALTA of the table LEGAL_FORM
     * @return
     */
    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Method that set the value of the column FECHAALTA of the table LEGAL_FORM
     * @param value
     */
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }
    /**
     * Method that returns the value of the column FECHAMOD of the table LEGAL_FORM
     * @return
     */
    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Method that set the value of the column FECHAMOD of the table LEGAL_FORM
     * @param value
     */
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }
    /**
     * Method that returns the value of the column FECHABAJA of the table LEGAL_FORM
     * @return
     */
    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Method that set the value of the column FECHABAJA of the table LEGAL_FORM
     * @param value
     */
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }
    /**
     * Method that returns the value of the column SIN_VERSION of the table LEGAL_FORM
     * @return
     */
    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Method that set the value of the column SIN_VERSION of the table LEGAL_FORM
     * @param value
     */
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
     * Method that sets the LEGAL_FORM_FAMILY_LEGAL_FORM objects
     * This relationship is Dependent between LEGAL_FORM and LEGAL_FORM_FAMILY_LEGAL_FORM
     */
    public void setLegalFormFamilyLegalForms(ArrayList<LegalFormFamilyLegalForm> values){
        if (checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("legalFormFamilyLegalForms", values);
        }
        // Recording happens before storing; both use the same list instance, so later edits to the
        // list also show in the recorded change.
        this.setValue(thisTable.legalFormFamilyLegalFormsRelationship, values);
    }

    /**
     * Method that add a LegalFormFamilyLegalForm object
     * This relationship is Dependent between LEGAL_FORM and LEGAL_FORM_FAMILY_LEGAL_FORM
     */
    @SuppressWarnings("unchecked")
    public void addLegalFormFamilyLegalForm(LegalFormFamilyLegalForm element) {
        ArrayList<LegalFormFamilyLegalForm> values = (ArrayList<LegalFormFamilyLegalForm>)getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
        // An empty list is stored before the add so that the element lands in the list held by the
        // object, not in a detached copy.
        if (values == null) {
            values = new ArrayList<LegalFormFamilyLegalForm>();
            this.setValue(thisTable.legalFormFamilyLegalFormsRelationship, values);
        }
        values.add(element);

        // The whole list, including the new element, is recorded as the changed value of the
        // relationship.
        if (checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("legalFormFamilyLegalForms", values);
        }
    }

    /**
     * Method that remove a LegalFormFamilyLegalForm object
     * This relationship is Dependent between LEGAL_FORM and LEGAL_FORM_FAMILY_LEGAL_FORM
     */
    @SuppressWarnings("unchecked")
    public void removeLegalFormFamilyLegalForm(LegalFormFamilyLegalForm element) {
        ArrayList<LegalFormFamilyLegalForm> values = (ArrayList<LegalFormFamilyLegalForm>)getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
        // When the relationship was never loaded or set, there is nothing to remove and no change
        // is recorded.
        if (values != null) {
            values.remove(element);
            if (checkRelationshipFieldChanges) {
                this.addChangedRelationshipField("legalFormFamilyLegalForms", values);
            }
        }
    }

    /**
     * Method that returns an ArrayList containing all the LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship
     * This relationship is Dependent between LEGAL_FORM and LEGAL_FORM_FAMILY_LEGAL_FORM
     * @return An ArrayList containing all the LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship
     */
    @SuppressWarnings("unchecked")
    public ArrayList<LegalFormFamilyLegalForm> getLegalFormFamilyLegalForms() {
        ArrayList<LegalFormFamilyLegalForm> values = (ArrayList<LegalFormFamilyLegalForm>)getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
        if (values == null) {
            if (this.getOid() != null) {
                // Change tracking is switched off while the relationship is lazily loaded, so
                // loading rows from the database is not recorded as a user change. The previous
                // flag value is restored afterwards, not forced back to true.
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;

                values = retrieveLegalFormFamilyLegalForms();
                this.setValue(thisTable.legalFormFamilyLegalFormsRelationship, values);

                checkRelationshipFieldChanges = oldValue;
            } else {
                // An object with no oid has no rows to load. This empty list is returned without
                // being stored, so elements added to it directly are not kept; use
                // addLegalFormFamilyLegalForm instead.
                values = new ArrayList<LegalFormFamilyLegalForm>();
            }
        }
        return values;
    }

    /**
     * Method that returns the number of LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship
     * This relationship is Dependent between LEGAL_FORM and LEGAL_FORM_FAMILY_LEGAL_FORM
     * @return The number of LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship
     */
    public int getLegalFormFamilyLegalFormsCount() {
        // The count is queried once and cached. Later adds, removes or sets do not update it. With
        // a null oid, the query compares the foreign key against null.
        if (countlegalFormFamilyLegalForms == null) {
            LegalFormFamilyLegalFormTable relTable = LegalFormFamilyLegalFormTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnLegalFormId, this.getOid());
            countlegalFormFamilyLegalForms = relTable.countWithCriteria(criteria);
        }
        return countlegalFormFamilyLegalForms;
    }

    /**
     * Method that returns an ArrayList containing all the LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship (without fetching them)
     * This relationship is Dependent between LEGAL_FORM and LEGAL_FORM_FAMILY_LEGAL_FORM
     * @return An ArrayList containing all the LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship (without fetching them)
     */
    @SuppressWarnings("unchecked")
    public ArrayList<LegalFormFamilyLegalForm> getLegalFormFamilyLegalFormsWithoutFetch() {
        // This never queries the database; null means the relationship has not been loaded or set.
        return (ArrayList<LegalFormFamilyLegalForm>)getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
    }

    /**
     * Method that returns an ArrayList containing all the LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship (forcing the retrieval)
     * This relationship is Dependent between LEGAL_FORM and LEGAL_FORM_FAMILY_LEGAL_FORM
     * @return An ArrayList containing all the LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship (forcing the retrieval)
     */
    public ArrayList<LegalFormFamilyLegalForm> retrieveLegalFormFamilyLegalForms() {
        // This always queries, and it does not store the result in the object.
        return LegalFormFamilyLegalFormTable.getCurrent().findWithColumn(LegalFormFamilyLegalFormTable.getCurrent().columnLegalFormId, getOid());
    }

    /**
     * Method that returns an ArrayList containing all the LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship (without fetching them)
     * This relationship is Dependent between LEGAL_FORM and LEGAL_FORM_FAMILY_LEGAL_FORM
     * @return An ArrayList containing all the LEGAL_FORM_FAMILY_LEGAL_FORM objects for the object relationship (without fetching them)
     */
    @SuppressWarnings ("unchecked")
    public ArrayList<LegalFormFamilyLegalForm> legalFormFamilyLegalFormsWithoutFetch() {
        return (ArrayList<LegalFormFamilyLegalForm>)getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
    }

    /**
     * Method that sets the MATTER_LEGAL_FORM objects
     * This relationship is Dependent between LEGAL_FORM and MATTER_LEGAL_FORM
     */
    public void setMatterLegalForms(ArrayList<MatterLegalForm> values){
        if (checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("matterLegalForms", values);
        }
        this.setValue(thisTable.matterLegalFormsRelationship, values);
    }

    /**
     * Method that add a MatterLegalForm object
     * This relationship is Dependent between LEGAL_FORM and MATTER_LEGAL_FORM
     */
    @SuppressWarnings("unchecked")
    public void addMatterLegalForm(MatterLegalForm element) {
        ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>)getValueAsArray(thisTable.matterLegalFormsRelationship);
        // The new list is stored first so that the added link is held by the object.
        if (values == null) {
            values = new ArrayList<MatterLegalForm>();
            this.setValue(thisTable.matterLegalFormsRelationship, values);
        }
        values.add(element);

        if (checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("matterLegalForms", values);
        }
    }

    /**
     * Method that remove a MatterLegalForm object
     * This relationship is Dependent between LEGAL_FORM and MATTER_LEGAL_FORM
     */
    @SuppressWarnings("unchecked")
    public void removeMatterLegalForm(MatterLegalForm element) {
        ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>)getValueAsArray(thisTable.matterLegalFormsRelationship);
        // Removing from a relationship that was never loaded or set does nothing and records no
        // change.
        if (values != null) {
            values.remove(element);
            if (checkRelationshipFieldChanges) {
                this.addChangedRelationshipField("matterLegalForms", values);
            }
        }
    }

    /**
     * Method that returns an ArrayList containing all the MATTER_LEGAL_FORM objects for the object relationship
     * This relationship is Dependent between LEGAL_FORM and MATTER_LEGAL_FORM
     * @return An ArrayList containing all the MATTER_LEGAL_FORM objects for the object relationship
     */
    @SuppressWarnings("unchecked")
    public ArrayList<MatterLegalForm> getMatterLegalForms() {
        ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>)getValueAsArray(thisTable.matterLegalFormsRelationship);
        if (values == null) {
            if (this.getOid() != null) {
                // As with the family links, change tracking is paused during the lazy load and
                // then restored to its previous value.
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;

                values = retrieveMatterLegalForms();
                this.setValue(thisTable.matterLegalFormsRelationship, values);

                checkRelationshipFieldChanges = oldValue;
            } else {
                // This list is not stored for an unsaved object; add through addMatterLegalForm so
                // the element is kept.
                values = new ArrayList<MatterLegalForm>();
            }
        }
        return values;
    }

    /**
     * Method that returns the number of MATTER_LEGAL_FORM objects for the object relationship
     * This relationship is Dependent between LEGAL_FORM and MATTER_LEGAL_FORM
     * @return The number of MATTER_LEGAL_FORM objects for the object relationship
     */
    public int getMatterLegalFormsCount() {
        // The count is cached on the first call and is not refreshed when matter links are added
        // or removed.
        if (countmatterLegalForms == null) {
            MatterLegalFormTable relTable = MatterLegalFormTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnLegalFormId, this.getOid());
            countmatterLegalForms = relTable.countWithCriteria(criteria);
        }
        return countmatterLegalForms;
    }

    /**
     * Method that returns an ArrayList containing all the MATTER_LEGAL_FORM objects for the object relationship (without fetching them)
     * This relationship is Dependent between LEGAL_FORM and MATTER_LEGAL_FORM
     * @return An ArrayList containing all the MATTER_LEGAL_FORM objects for the object relationship (without fetching them)
     */
    @SuppressWarnings("unchecked")
    public ArrayList<MatterLegalForm> getMatterLegalFormsWithoutFetch() {
        return (ArrayList<MatterLegalForm>)getValueAsArray(thisTable.matterLegalFormsRelationship);
    }

    /**
     * Method that returns an ArrayList containing all the MATTER_LEGAL_FORM objects for the object relationship (forcing the retrieval)
     * This relationship is Dependent between LEGAL_FORM and MATTER_LEGAL_FORM
     * @return An ArrayList containing all the MATTER_LEGAL_FORM objects for the object relationship (forcing the retrieval)
     */
    public ArrayList<MatterLegalForm> retrieveMatterLegalForms() {
        return MatterLegalFormTable.getCurrent().findWithColumn(MatterLegalFormTable.getCurrent().columnLegalFormId, getOid());
    }

    /**
     * Method that returns an ArrayList containing all the MATTER_LEGAL_FORM objects for the object relationship (without fetching them)
     * This relationship is Dependent between LEGAL_FORM and MATTER_LEGAL_FORM
     * @return An ArrayList containing all the MATTER_LEGAL_FORM objects for the object relationship (without fetching them)
     */
    @SuppressWarnings ("unchecked")
    public ArrayList<MatterLegalForm> matterLegalFormsWithoutFetch() {
        return (ArrayList<MatterLegalForm>)getValueAsArray(thisTable.matterLegalFormsRelationship);
    }

    public void setLegalFormFamilies(ArrayList<LegalFormFamily> elements){
        if (legalFormFamilies == null) {
            legalFormFamilies = new ArrayList<LegalFormFamily>();
        } else {
            legalFormFamilies.clear();
        }

        // This may first load the existing links from the database. Clearing the list afterwards
        // means every current link is replaced by those that the adds below rebuild.
        ArrayList<LegalFormFamilyLegalForm> values = this.getLegalFormFamilyLegalForms();
        values.clear();
         // The elements list must not be null; an empty list leaves both the family cache and the
         // links empty.
         for (LegalFormFamily element : elements) {
            this.addLegalFormFamily(element);
        }
    }

    /**
     * Method that add a LegalFormFamily object
     * This relationship is Independent between LEGAL_FORM and LEGAL_FORM_FAMILY
     */
    @SuppressWarnings("unchecked")
    public void addLegalFormFamily(LegalFormFamily element) {
        if (legalFormFamilies == null) {
            legalFormFamilies = new ArrayList<LegalFormFamily>();
        }
        // The cache is updated before the link is resolved. Adding the same family twice therefore
        // lists it twice here and also adds a second link.
        legalFormFamilies.add(element);

        ArrayList<LegalFormFamilyLegalForm> existingElements = (ArrayList<LegalFormFamilyLegalForm>)element.getLegalFormFamilyLegalForms();
        for (LegalFormFamilyLegalForm existingElement : existingElements) {
            if (this.getOid() != null && this.getOid().equals(existingElement.getLegalFormId())) {
                this.addLegalFormFamilyLegalForm(existingElement);
                return;
            }
        }

        // When no existing link is reused, a new link row is built that points to both sides. It
        // is tracked as a change only when checkRelationshipFieldChanges is on.
        LegalFormFamilyLegalForm newElement = new LegalFormFamilyLegalForm();
        newElement.setLegalForm((LegalForm)this);
        newElement.setLegalFormFamily(element);
        this.addLegalFormFamilyLegalForm(newElement);
    }

    /**
     * Method that remove a LegalFormFamily object
     * This relationship is Independent between LEGAL_FORM and LEGAL_FORM_FAMILY
     */
    @SuppressWarnings("unchecked")
    public void removeLegalFormFamily(LegalFormFamily element) {
        if (legalFormFamilies != null) {
            legalFormFamilies.remove(element);
        }
        // Only the first link whose family id equals the element's oid is removed. A family with
        // no oid matches no link, so only the cached list changes.
        ArrayList<LegalFormFamilyLegalForm> values = this.getLegalFormFamilyLegalForms();
        LegalFormFamilyLegalForm objectToDelete = null;
        for (LegalFormFamilyLegalForm aux : values) {
            if (aux.getLegalFormFamilyId().equals(element.getOid())) {
                objectToDelete = aux;
                break;
            }
        }
        if (objectToDelete != null) {
            this.removeLegalFormFamilyLegalForm(objectToDelete);
        }
    }

    /**
     * Method that returns an ArrayList containing all the LegalFormFamily objects for the object relationship
     * This relationship is Independent between LEGAL_FORM and LEGAL_FORM_FAMILY
     * @return An ArrayList containing all the LegalFormFamily for the object relationship
     */
    @SuppressWarnings("unchecked")
    public ArrayList<LegalFormFamily> getLegalFormFamilies() {
        // The family cache is derived in one of two ways. If the link rows are already loaded, it
        // is built from them; otherwise it is queried by oid. With neither loaded links nor an
        // oid, the cache stays null and null is returned.
        if (legalFormFamilies == null) {
            ArrayList<LegalFormFamilyLegalForm> values1 = (ArrayList<LegalFormFamilyLegalForm>)getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
            if (values1 == null) {
                if (this.getOid() != null) {
                    boolean oldValue = checkRelationshipFieldChanges;
                    checkRelationshipFieldChanges = false;
                    legalFormFamilies = this.retrieveLegalFormFamilies();
                    checkRelationshipFieldChanges = oldValue;
                }
            } else {
                legalFormFamilies = new ArrayList<LegalFormFamily>();
                for (LegalFormFamilyLegalForm aElement : values1) {
                    // Links whose family object is not set are skipped, so the result can be
                    // shorter than the link list. For example, 3 links with one unset family give
                    // 2 families.
                    if (aElement.getLegalFormFamily() != null) {
                        legalFormFamilies.add(aElement.getLegalFormFamily());
                    }
                }
            }
        }
        return legalFormFamilies;
    }

    /**
     * Method that returns the number of LegalFormFamily objects for the object relationship
     * This relationship is Independent between LEGAL_FORM and LEGAL_FORM_FAMILY
     * @return The number of LegalFormFamily objects for the object relationship
     */
    public int getLegalFormFamiliesCount() {
        if (countlegalFormFamilies == null) {
            // The family count is taken through a join with the link table filtered by this oid,
            // and is cached the same way as the link count.
            BaseLegalFormFamilyTable legalFormFamilyTable = ((BaseRalbeVikDatabase)table.getDatabase()).legalFormFamilyTable;
            BaseLegalFormFamilyLegalFormTable legalFormFamilyLegalFormTable = ((BaseRalbeVikDatabase)table.getDatabase()).legalFormFamilyLegalFormTable;
            Criteria criteria = new Criteria(legalFormFamilyTable);
            criteria.addInnerJoin(legalFormFamilyTable.getLegalFormFamilyLegalFormsRelationship());
            criteria.addWhereEquals(legalFormFamilyLegalFormTable.columnLegalFormId, this.getOid());
            countlegalFormFamilies = legalFormFamilyTable.countWithCriteria(criteria);
        }
        return countlegalFormFamilies;
    }

    /**
     * Method that returns an ArrayList containing all the LegalFormFamily objects for the object relationship
     * This relationship is Independent between LEGAL_FORM and LEGAL_FORM_FAMILY
     * @return An ArrayList containing all the LegalFormFamily for the object relationship
     */
    public ArrayList<LegalFormFamily> getLegalFormFamiliesWithoutFetch() {
        // This returns the cache as it stands, which is null until it is loaded, set or added to.
        return legalFormFamilies;
    }

    /**
     * Method that returns an ArrayList containing all the LegalFormFamily objects for the object relationship (forcing their retrieval)
     * This relationship is Independent between LEGAL_FORM and LEGAL_FORM_FAMILY
     * @return An ArrayList containing all the LegalFormFamily for the object relationship (forcing their retrieval)
     */
    public ArrayList<LegalFormFamily> retrieveLegalFormFamilies() {
        // A null oid yields null, not an empty list. Callers such as getLegalFormFamilies then
        // keep a null cache.
        if (this.getOid() != null) {
            BaseLegalFormFamilyTable legalFormFamilyTable = ((BaseRalbeVikDatabase)table.getDatabase()).legalFormFamilyTable;
            BaseLegalFormFamilyLegalFormTable legalFormFamilyLegalFormTable = ((BaseRalbeVikDatabase)table.getDatabase()).legalFormFamilyLegalFormTable;
            Criteria criteria = new Criteria(legalFormFamilyTable);
            criteria.addInnerJoin(legalFormFamilyTable.getLegalFormFamilyLegalFormsRelationship());
            criteria.addWhereEquals(legalFormFamilyLegalFormTable.columnLegalFormId, this.getOid());
            return legalFormFamilyTable.findWithCriteria(criteria);
        }
        return null;
    }
    
    
    
    public void setMatters(ArrayList<Matter> elements){
        if (matters == null) {
            matters = new ArrayList<Matter>();
        } else {
            matters.clear();
        }

        // This may load the current matter links before clearing them. Each matter is then
        // re-linked through addMatter.
        ArrayList<MatterLegalForm> values = this.getMatterLegalForms();
        values.clear();
         // The elements list must not be null; an empty list removes all matter links.
         for (Matter element : elements) {
            this.addMatter(element);
        }
    }

    /**
     * Method that add a Matter object
     * This relationship is Independent between LEGAL_FORM and MATTER
     */
    @SuppressWarnings("unchecked")
    public void addMatter(Matter element) {
        if (matters == null) {
            matters = new ArrayList<Matter>();
        }
        // The matter is cached before its link is resolved, so duplicates appear both in the cache
        // and among the links.
        matters.add(element);

        ArrayList<MatterLegalForm> existingElements = (ArrayList<MatterLegalForm>)element.getMatterLegalForms();
        for (MatterLegalForm existingElement : existingElements) {
            if (this.getOid() != null && this.getOid().equals(existingElement.getLegalFormId())) {
                this.addMatterLegalForm(existingElement);
                return;
            }
        }

        // A new link referring to both this form and the matter is created when no existing link
        // is reused.
        MatterLegalForm newElement = new MatterLegalForm();
        newElement.setLegalForm((LegalForm)this);
        newElement.setMatter(element);
        this.addMatterLegalForm(newElement);
    }

    /**
     * Method that remove a Matter object
     * This relationship is Independent between LEGAL_FORM and MATTER
     */
    @SuppressWarnings("unchecked")
    public void removeMatter(Matter element) {
        if (matters != null) {
            matters.remove(element);
        }
        // Links are loaded if needed. Only the first link with a matching matter id is removed,
        // and a matter without an oid removes nothing from the links.
        ArrayList<MatterLegalForm> values = this.getMatterLegalForms();
        MatterLegalForm objectToDelete = null;
        for (MatterLegalForm aux : values) {
            if (aux.getMatterId().equals(element.getOid())) {
                objectToDelete = aux;
                break;
            }
        }
        if (objectToDelete != null) {
            this.removeMatterLegalForm(objectToDelete);
        }
    }

    /**
     * Method that returns an ArrayList containing all the Matter objects for the object relationship
     * This relationship is Independent between LEGAL_FORM and MATTER
     * @return An ArrayList containing all the Matter for the object relationship
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Matter> getMatters() {
        if (matters == null) {
            // The matter cache is rebuilt from loaded links when they exist. Otherwise it is
            // queried by oid, and it stays null for an unsaved object with no links.
            ArrayList<MatterLegalForm> values1 = (ArrayList<MatterLegalForm>)getValueAsArray(thisTable.matterLegalFormsRelationship);
            if (values1 == null) {
                if (this.getOid() != null) {
                    boolean oldValue = checkRelationshipFieldChanges;
                    checkRelationshipFieldChanges = false;
                    matters = this.retrieveMatters();
                    checkRelationshipFieldChanges = oldValue;
                }
            } else {
                matters = new ArrayList<Matter>();
                for (MatterLegalForm aElement : values1) {
                    // Links without a loaded matter are left out of the result.
                    if (aElement.getMatter() != null) {
                        matters.add(aElement.getMatter());
                    }
                }
            }
        }
        return matters;
    }

    /**
     * Method that returns the number of Matter objects for the object relationship
     * This relationship is Independent between LEGAL_FORM and MATTER
     * @return The number of Matter objects for the object relationship
     */
    public int getMattersCount() {
        if (countmatters == null) {
            // The matter count uses a join with the link table filtered by this oid, and the
            // result is cached.
            BaseMatterTable matterTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterTable;
            BaseMatterLegalFormTable matterLegalFormTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterLegalFormTable;
            Criteria criteria = new Criteria(matterTable);
            criteria.addInnerJoin(matterTable.getMatterLegalFormsRelationship());
            criteria.addWhereEquals(matterLegalFormTable.columnLegalFormId, this.getOid());
            countmatters = matterTable.countWithCriteria(criteria);
        }
        return countmatters;
    }

    /**
     * Method that returns an ArrayList containing all the Matter objects for the object relationship
     * This relationship is Independent between LEGAL_FORM and MATTER
     * @return An ArrayList containing all the Matter for the object relationship
     */
    public ArrayList<Matter> getMattersWithoutFetch() {
        // This returns the current cache without loading, and may be null.
        return matters;
    }

    /**
     * Method that returns an ArrayList containing all the Matter objects for the object relationship (forcing their retrieval)
     * This relationship is Independent between LEGAL_FORM and MATTER
     * @return An ArrayList containing all the Matter for the object relationship (forcing their retrieval)
     */
    public ArrayList<Matter> retrieveMatters() {
        // An unsaved object returns null here, not an empty list.
        if (this.getOid() != null) {
            BaseMatterTable matterTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterTable;
            BaseMatterLegalFormTable matterLegalFormTable = ((BaseRalbeVikDatabase)table.getDatabase()).matterLegalFormTable;
            Criteria criteria = new Criteria(matterTable);
            criteria.addInnerJoin(matterTable.getMatterLegalFormsRelationship());
            criteria.addWhereEquals(matterLegalFormTable.columnLegalFormId, this.getOid());
            return matterTable.findWithCriteria(criteria);
        }
        return null;
    }

    

    /**
     * Parcel reconstruction uses the no-argument constructor, so the object is bound to the
     * current LegalFormTable before its values are read back.
     */
    public static final Parcelable.Creator<LegalForm> CREATOR = new Parcelable.Creator<LegalForm>() {

        @Override
        public LegalForm createFromParcel(Parcel source) {
            LegalForm obj = new LegalForm();
            obj.readFromParcel(source);
            return obj;
        }

        @Override
        public LegalForm[] newArray(int size) {
            // The array is created with the requested size, with every slot null.
            return new LegalForm[size];
        }
    };
}
