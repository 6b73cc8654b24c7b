/*
 * Holds one record as column-to-value entries in the inherited valuesByColumn map, with typed
 * getters and setters for each column. The oid and the three foreign-key columns store MDFTableKey
 * wrappers rather than bare numbers. Each foreign key is paired with a relationship slot that
 * caches the referenced object. Setting an id clears that cache, setting an object stores its oid
 * and then caches it, and the object getters reload by primary key when the cache no longer
 * matches the stored id. A Parcelable creator rebuilds MatterIntervention instances from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Every instance is bound to whatever table MatterInterventionTable.getCurrent() returns at
 * construction time, and every column access goes through that table's column objects.
 */
public abstract class BaseMatterIntervention extends BaseTableObject {
   
    /**
     * Java runs field initializers after super(...) returns, so this reads the table the
     * constructor handed to the superclass; the cast fails if that table is not a
     * BaseMatterInterventionTable.
     */
    private BaseMatterInterventionTable thisTable = (BaseMatterInterventionTable) table;
    
    public BaseMatterIntervention() {
        super(MatterInterventionTable.getCurrent());
    }
    
    public Long getOid() {
        // The primary key is kept wrapped; a missing entry yields null rather than an exception.
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return key == null ? null : (Long) key.getValue();
    }
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }
    public void setOid(Long aValue) {
        // A non-null id is wrapped in a key tied to this record's own table, while null stores a
        // null entry for the column.
        valuesByColumn.put(thisTable.columnOid, aValue == null ? null : new MDFTableKey(aValue, thisTable));
    }
    public void setOidWithMDFTableKey(MDFTableKey aValue) {
        valuesByColumn.put(thisTable.columnOid, aValue);
    }
    /** Falls back to the cached related object when no key is stored. */
    public Long getMatterId() {
        // Only a stored key counts here; when it is absent, the oid of a cached Matter is used
        // instead, so an object set through setMatter still reports its id.
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterId);
        if (key == null) {
            Matter relObj = (Matter) getValue(thisTable.matterRelationship);
            return relObj == null ? null : relObj.getOid();
        } else {
            return (Long) key.getValue();
        }
    }
    public MDFTableKey getMatterIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterId);
    }
    public void setMatterId(Long aValue) {
        // Unlike setOid, the key is tied to the Matter table because the value points at a row
        // there.
        valuesByColumn.put(thisTable.columnMatterId, aValue == null ? null : new MDFTableKey(aValue, MatterTable.getCurrent()));
        // The cached Matter is dropped so getMatter cannot hand back an object for the old id; the
        // next getMatter call looks it up again.
        setValue(thisTable.matterRelationship, null);
    }
    public void setMatterIdWithMDFTableKey(MDFTableKey aValue) {
        // The caller supplies a ready key, so no table binding is added here, but the cache is
        // still cleared for the same reason as in setMatterId.
        valuesByColumn.put(thisTable.columnMatterId, aValue);
        setValue(thisTable.matterRelationship, null);
    }
    /** Falls back to the cached related object when no key is stored. */
    public Long getMatterInterventionTypeId() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterInterventionTypeId);
        if (key == null) {
            // Same fallback as getMatterId, reading the cached intervention type when no key is
            // stored.
            MatterInterventionType relObj = (MatterInterventionType) getValue(thisTable.matterInterventionTypeRelationship);
            return relObj == null ? null : relObj.getOid();
        } else {
            return (Long) key.getValue();
        }
    }
    public MDFTableKey getMatterInterventionTypeIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterInterventionTypeId);
    }
    public void setMatterInterventionTypeId(Long aValue) {
        // Key is tied to the intervention type table, and the cached type is cleared on the next
        // line.
        valuesByColumn.put(thisTable.columnMatterInterventionTypeId, aValue == null ? null : new MDFTableKey(aValue, MatterInterventionTypeTable.getCurrent()));
        setValue(thisTable.matterInterventionTypeRelationship, null);
    }
    public void setMatterInterventionTypeIdWithMDFTableKey(MDFTableKey aValue) {
        valuesByColumn.put(thisTable.columnMatterInterventionTypeId, aValue);
        setValue(thisTable.matterInterventionTypeRelationship, null);
    }
    /** Falls back to the cached related object when no key is stored. */
    public Long getMatterInterventionUserTypeId() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterInterventionUserTypeId);
        if (key == null) {
            // Same fallback, using the cached user type's oid when no key is stored.
            MatterInterventionUserType relObj = (MatterInterventionUserType) getValue(thisTable.matterInterventionUserTypeRelationship);
            return relObj == null ? null : relObj.getOid();
        } else {
            return (Long) key.getValue();
        }
    }
    public MDFTableKey getMatterInterventionUserTypeIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterInterventionUserTypeId);
    }
    public void setMatterInterventionUserTypeId(Long aValue) {
        // Key is tied to the user type table, and the cached user type is cleared on the next
        // line.
        valuesByColumn.put(thisTable.columnMatterInterventionUserTypeId, aValue == null ? null : new MDFTableKey(aValue, MatterInterventionUserTypeTable.getCurrent()));
        setValue(thisTable.matterInterventionUserTypeRelationship, null);
    }
    public void setMatterInterventionUserTypeIdWithMDFTableKey(MDFTableKey aValue) {
        valuesByColumn.put(thisTable.columnMatterInterventionUserTypeId, aValue);
        setValue(thisTable.matterInterventionUserTypeRelationship, null);
    }
    public String getTitle() {
        // Plain column reads like this cast the stored value and return null when the column was
        // never set.
        return (String) valuesByColumn.get(thisTable.columnTitle);
    }
    public void setTitle(String aValue) {
        valuesByColumn.put(thisTable.columnTitle, aValue);
    }
    public Date getDate() {
        // Stored as a java.util.Date, unlike the Long-typed columns further down.
        return (Date) valuesByColumn.get(thisTable.columnDate);
    }
    public void setDate(Date aValue) {
        valuesByColumn.put(thisTable.columnDate, aValue);
    }
    public Integer getDuration() {
        return (Integer) valuesByColumn.get(thisTable.columnDuration);
    }
    public void setDuration(Integer aValue) {
        valuesByColumn.put(thisTable.columnDuration, aValue);
    }
    public String getNotes() {
        return (String) valuesByColumn.get(thisTable.columnNotes);
    }
    public void setNotes(String aValue) {
        valuesByColumn.put(thisTable.columnNotes, aValue);
    }
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }
    public void setStatus(String aValue) {
        valuesByColumn.put(thisTable.columnStatus, aValue);
    }
    public Long getUseralta() {
        // This and the following Long columns hold raw values, not MDFTableKey wrappers, so they
        // get no relationship lookup.
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }
    public void setUseralta(Long aValue) {
        valuesByColumn.put(thisTable.columnUseralta, aValue);
    }
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }
    public void setUsermod(Long aValue) {
        valuesByColumn.put(thisTable.columnUsermod, aValue);
    }
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }
    public void setUserbaja(Long aValue) {
        valuesByColumn.put(thisTable.columnUserbaja, aValue);
    }
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }
    public void setFechaalta(Long aValue) {
        valuesByColumn.put(thisTable.columnFechaalta, aValue);
    }
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }
    public void setFechamod(Long aValue) {
        valuesByColumn.put(thisTable.columnFechamod, aValue);
    }
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }
    public void setFechabaja(Long aValue) {
        valuesByColumn.put(thisTable.columnFechabaja, aValue);
    }
    public Integer getSinVersion() {
        // Read back as an Integer; a value of another type stored under this column would make the
        // cast fail.
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }
    public void setSinVersion(Integer aValue) {
        valuesByColumn.put(thisTable.columnSinVersion, aValue);
    }
    /**
     * The Matter attribute
     */
    public void setMatter(Matter aMatter) {
        // A null Matter clears the stored key.
        if (aMatter == null) {
            setMatterId(null);
        } else {
            // The id is copied from the object; an unsaved Matter with a null oid therefore also
            // leaves no key.
            setMatterId(aMatter.getOid());
        }
        // The change is recorded under the name "matter" only while checkRelationshipFieldChanges
        // is set.
        if (checkRelationshipFieldChanges) addChangedRelationshipField("matter", aMatter);
        // This must come after setMatterId, which empties the cache; reversing the two would leave
        // the slot null and force a reload.
        setValue(thisTable.matterRelationship, aMatter);
    }
    public Matter getMatter() {
        Matter lv = (Matter) getValue(thisTable.matterRelationship);
        Long anId = getMatterId();
        if (lv != null) {
            // The cached object is kept only if its oid equals the current id. Because getMatterId
            // falls back to the cache when no key is stored, an unsaved Matter set with setMatter
            // (null oid, no key) still matches and is returned.
            if (lv.getOid() == null ? anId == null : ((Long)lv.getOid()).equals(anId)) {
                return lv;
            }
            // Example: cache holds a Matter with oid 5 but the key says 7, so the cache is cleared
            // and the lookup below fetches row 7.
            setValue(thisTable.matterRelationship, null);
        }
        if (anId == null) {
            return null;
        }
        // The lookup result, possibly null if no row has this key, is cached and returned.
        lv = (Matter) MatterTable.getCurrent().findOneByPk(anId);
        setValue(thisTable.matterRelationship, lv);
        return lv;
    }
    public Matter getMatterWithoutFetch() {
        // Returns only what is cached, with no lookup, so it may be null or out of step with the
        // stored id.
        return (Matter) getValue(thisTable.matterRelationship);
    }
    /**
     * The MatterInterventionType attribute
     */
    public void setMatterInterventionType(MatterInterventionType aMatterInterventionType) {
        if (aMatterInterventionType == null) {
            setMatterInterventionTypeId(null);
        } else {
            // Same order as setMatter: store the id, record the change, then cache the object.
            setMatterInterventionTypeId(aMatterInterventionType.getOid());
        }
        if (checkRelationshipFieldChanges) addChangedRelationshipField("matterInterventionType", aMatterInterventionType);
        setValue(thisTable.matterInterventionTypeRelationship, aMatterInterventionType);
    }
    public MatterInterventionType getMatterInterventionType() {
        MatterInterventionType lv = (MatterInterventionType) getValue(thisTable.matterInterventionTypeRelationship);
        Long anId = getMatterInterventionTypeId();
        if (lv != null) {
            // Same cache check as getMatter, against the intervention type id.
            if (lv.getOid() == null ? anId == null : ((Long)lv.getOid()).equals(anId)) {
                return lv;
            }
            setValue(thisTable.matterInterventionTypeRelationship, null);
        }
        if (anId == null) {
            return null;
        }
        // Reload by primary key from the intervention type table and cache the result.
        lv = (MatterInterventionType) MatterInterventionTypeTable.getCurrent().findOneByPk(anId);
        setValue(thisTable.matterInterventionTypeRelationship, lv);
        return lv;
    }
    public MatterInterventionType getMatterInterventionTypeWithoutFetch() {
        return (MatterInterventionType) getValue(thisTable.matterInterventionTypeRelationship);
    }
    /**
     * The MatterInterventionUserType attribute
     */
    public void setMatterInterventionUserType(MatterInterventionUserType aMatterInterventionUserType) {
        if (aMatterInterventionUserType == null) {
            setMatterInterventionUserTypeId(null);
        } else {
            // Same order as setMatter, for the user type relationship.
            setMatterInterventionUserTypeId(aMatterInterventionUserType.getOid());
        }
        if (checkRelationshipFieldChanges) addChangedRelationshipField("matterInterventionUserType", aMatterInterventionUserType);
        setValue(thisTable.matterInterventionUserTypeRelationship, aMatterInterventionUserType);
    }
    public MatterInterventionUserType getMatterInterventionUserType() {
        MatterInterventionUserType lv = (MatterInterventionUserType) getValue(thisTable.matterInterventionUserTypeRelationship);
        Long anId = getMatterInterventionUserTypeId();
        if (lv != null) {
            // Same cache check as getMatter, against the user type id.
            if (lv.getOid() == null ? anId == null : ((Long)lv.getOid()).equals(anId)) {
                return lv;
            }
            setValue(thisTable.matterInterventionUserTypeRelationship, null);
        }
        if (anId == null) {
            return null;
        }
        // Reload by primary key from the user type table and cache the result.
        lv = (MatterInterventionUserType) MatterInterventionUserTypeTable.getCurrent().findOneByPk(anId);
        setValue(thisTable.matterInterventionUserTypeRelationship, lv);
        return lv;
    }
    public MatterInterventionUserType getMatterInterventionUserTypeWithoutFetch() {
        return (MatterInterventionUserType) getValue(thisTable.matterInterventionUserTypeRelationship);
    }
    

    /* Creator that rebuilds MatterIntervention instances from a Parcel. */
    public static final Parcelable.Creator<MatterIntervention> CREATOR =
            new Parcelable.Creator<MatterIntervention>() {
        // Builds an empty instance through the no-argument constructor, then fills it from the
        // parcel with readFromParcel.
        public MatterIntervention createFromParcel(Parcel in) {
            MatterIntervention obj = new MatterIntervention();
            obj.readFromParcel(in);
            return obj;
        }
        
        public MatterIntervention[] newArray(int size) {
            // Required by the Parcelable.Creator contract; returns an array whose elements are all
            // null.
            return new MatterIntervention[size];
        }
    };
}
