/*
 * Holds one MatterEventUserType row as values keyed by the table's column objects in the inherited
 * valuesByColumn map, with typed getters and setters over that map. The user link is kept twice:
 * as an MDFTableKey in the user_id column and as a cached User under the user relationship, and
 * the accessors keep the two in step by clearing or reloading the cache. The matterEvents list and
 * its count are loaded lazily through MatterEventTable by this object's oid and then cached on the
 * object. CREATOR rebuilds an instance from a Parcel by filling a fresh object with
 * readFromParcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 *
 *                       MatterEventUserType
 *
 */

@SuppressWarnings({"UnusedDeclaration"})
public abstract class BaseMatterEventUserType extends BaseTableObject
{

    // Typed view of the inherited table, set once in the constructor; every accessor uses its
    // column and relationship fields as map keys.
    private BaseMatterEventUserTypeTable thisTable;



    //Relationship counts
    private Integer countmatterEvents;



    public BaseMatterEventUserType()
    {
        super(MatterEventUserTypeTable.getCurrent());
        // The cast expects MatterEventUserTypeTable.getCurrent() to return a
        // BaseMatterEventUserTypeTable subclass.
        thisTable = (BaseMatterEventUserTypeTable) table;


    }


    /**
     * Field getter and setter for MatterEventUserType.Oid
     */

    public Long getOid()
    {
        // The oid is stored wrapped in an MDFTableKey, so a missing or null entry yields null
        // rather than an exception.
        MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return (tableKey == null) ? null : (Long) tableKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey()
    {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value)
    {

        // A null id stores a null entry rather than removing the key; a non-null id is bound to
        // this table because it identifies this row.
        valuesByColumn.put(thisTable.columnOid, (value == null) ? null : new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value)
    {
        valuesByColumn.put(thisTable.columnOid, value);
    }


    /**
     * Field getter and setter for MatterEventUserType.UserId
     */

    public Long getUserId()
    {
        Long userId;

        // When the column holds no key, the id comes from the cached User instead, so an object
        // carrying only the relationship still reports an id.
        MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
        if (tableKey != null){
            userId = (Long) tableKey.getValue();
        }else{
            User relationshipField = (User) this.getValue(thisTable.userRelationship);
            userId =  (relationshipField!=null) ? relationshipField.getOid() : null;
        }

        return userId;
    }

    public MDFTableKey getUserIdAsMDFTableKey()
    {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
    }

    public void setUserId(Long value)
    {
        
        // The key is bound to UserTable because it points at a User row; the cached User is then
        // cleared so the next getUser reloads by the new id.
        valuesByColumn.put(thisTable.columnUserId, (value == null) ? null : new MDFTableKey(value, UserTable.getCurrent()));

        //remove the relationship to avoid inconsistence
        setValue(thisTable.userRelationship, null);
    }

    public void setUserIdWithMDFTableKey(MDFTableKey value)
    {
        // The key is stored as given, with no check of which table it belongs to, and the cached
        // User is dropped as in setUserId.
        valuesByColumn.put(thisTable.columnUserId, value);

         //remove the relationship to avoid inconsistence
        setValue(thisTable.userRelationship, null);
    }



    /**
     * Field getter and setter for MatterEventUserType.Name
     */

    public String getName()
    {
        return (String) valuesByColumn.get(thisTable.columnName);
    }

    

    public void setName(String value)
    {
        valuesByColumn.put(thisTable.columnName, value);
    }

    /**
     * Field getter and setter for MatterEventUserType.Status
     */

    public String getStatus()
    {
        // The table registers this as its status column, and its column finders skip rows whose
        // status is "D".
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    

    public void setStatus(String value)
    {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    /**
     * Field getter and setter for MatterEventUserType.Useralta
     */

    public Long getUseralta()
    {
        // Useralta, Usermod and Userbaja are plain Long values, not MDFTableKeys, and no
        // relationship is built on them.
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    

    public void setUseralta(Long value)
    {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    /**
     * Field getter and setter for MatterEventUserType.Usermod
     */

    public Long getUsermod()
    {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    

    public void setUsermod(Long value)
    {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    /**
     * Field getter and setter for MatterEventUserType.Userbaja
     */

    public Long getUserbaja()
    {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    

    public void setUserbaja(Long value)
    {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    /**
     * Field getter and setter for MatterEventUserType.Fechaalta
     */

    public Long getFechaalta()
    {
        // The table registers this column as createdAtColumn; Fechamod and Fechabaja serve as
        // modifiedAtColumn and deletedAtColumn.
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    

    public void setFechaalta(Long value)
    {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    /**
     * Field getter and setter for MatterEventUserType.Fechamod
     */

    public Long getFechamod()
    {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    

    public void setFechamod(Long value)
    {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    /**
     * Field getter and setter for MatterEventUserType.Fechabaja
     */

    public Long getFechabaja()
    {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    

    public void setFechabaja(Long value)
    {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    /**
     * Field getter and setter for MatterEventUserType.SinVersion
     */

    public Integer getSinVersion()
    {
        // The table registers this column as its versionColumn.
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    

    public void setSinVersion(Integer value)
    {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
     * Relationship getter and setter for MatterEventUserType.User
     */
    public void setUser(User user)
    {
        // A User whose oid is still null leaves the key null, the same as passing null.
        if(user ==null){
            this.setUserId(null);
        }
        else{
            this.setUserId((Long) user.getOid());
        }

        // The cached object is stored only after setUserId, because setUserId clears the
        // relationship and would otherwise wipe it.
        if(checkRelationshipFieldChanges){
            addChangedRelationshipField("user", user);
        }

        // set the relationship field to the new value
        this.setValue(thisTable.userRelationship, user);
    }

    public User getUser()
    {
        User relationshipField = (User) this.getValue(thisTable.userRelationship);
        Long fieldId = this.getUserId();
        if(relationshipField !=null) {
            // For example, a cached User with oid 5 against a key of 7 fails this test, so the
            // cache is dropped and User 7 is loaded by primary key and cached.
            if(fieldId == null ? relationshipField.getOid() == null : fieldId.equals(relationshipField.getOid())) {
                return relationshipField;
            }else{
                // Keys do not match, drop the cached relationship
                this.setValue(thisTable.userRelationship,null);
                relationshipField = null;
            }
        }

        // If the relationship field is null, load the object
        if(fieldId != null){
            relationshipField = (User) (UserTable.getCurrent().findOneByPk(fieldId));
            this.setValue(thisTable.userRelationship, relationshipField);
        }
        return relationshipField;
    }

    // Returns whatever is cached without touching the database, even if it no longer matches the
    // user_id key.
    public User getUserWithoutFetch(){
        return (User) this.getValue(thisTable.userRelationship);
    }

    /**
     * Relationship getter and setter for MatterEventUserType.MatterEvents
     */
    
    public void setMatterEvents(ArrayList<MatterEvent> values)
    {

        // The list reference is stored as given, so later changes to it change this object's
        // relationship.
        if(checkRelationshipFieldChanges){
            this.addChangedRelationshipField("matterEvents",values);
        }
        

        setValue(thisTable.matterEventsRelationship, values);
    }

    public void addMatterEvent(MatterEvent element)
    {
        // Works only on the list already held; if none was loaded, the new list holds just this
        // element and the stored rows are not fetched first.
        ArrayList<MatterEvent> values = getValueAsArray(thisTable.matterEventsRelationship);

        if (values == null){
            values = new ArrayList<MatterEvent>();
            setValue(thisTable.matterEventsRelationship, values);
        }

        values.add(element);

        if(checkRelationshipFieldChanges){
            addChangedRelationshipField("matterEvents",values);
        }
        
    }

    public void removeMatterEvent(MatterEvent element)
    {
        ArrayList<MatterEvent> values = getValueAsArray(thisTable.matterEventsRelationship);

        if (values != null){
            // Removal uses the element's equals; with no list loaded nothing happens and no change
            // is recorded.
            values.remove(element);

            if(checkRelationshipFieldChanges) {
                this.addChangedRelationshipField("matterEvents", values);
            }
            
        }
    }

    public ArrayList<MatterEvent> getMatterEvents()
    {
        ArrayList<MatterEvent> values = getValueAsArray(thisTable.matterEventsRelationship);

        if (values == null) {
            if (getOid() != null) {
                //disable changed relationship field control
                boolean oldValue = this.checkRelationshipFieldChanges;
                // Change tracking is switched off during the load so that fetching the stored rows
                // is not recorded as a user change, then the previous setting is restored.
                this.checkRelationshipFieldChanges = false;
                values = this.retrieveMatterEvents();
                setValue(thisTable.matterEventsRelationship, values);
                //enable changed relationship field control if it was enabled before
                this.checkRelationshipFieldChanges = oldValue;
            } else {
                //If the key of the object is null, the related objects cant be loaded
                values = new ArrayList<MatterEvent>();
            }
        }

        // For an object without an oid, the empty list returned is not stored, so each call
        // returns a new one.
        return values;
    }

    public int getMatterEventsCount()
    {
        // The count is queried once and cached; add, remove and set do not update it.
        if (countmatterEvents == null){
            MatterEventTable relTable = MatterEventTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnMatterEventUserTypeId, getOid());
            countmatterEvents = relTable.countWithCriteria(criteria);
        }
        return countmatterEvents;
    }

    public ArrayList<MatterEvent> getMatterEventsWithoutFetch()
    {
        return getValueAsArray(thisTable.matterEventsRelationship);
    }

    public ArrayList<MatterEvent> retrieveMatterEvents()
    {
        // Always queries by this object's oid, neither reading nor updating the cached list.
        return MatterEventTable.getCurrent().findWithColumn(MatterEventTable.getCurrent().columnMatterEventUserTypeId, getOid());
    }

    // Same result as getMatterEventsWithoutFetch.
    public ArrayList<MatterEvent> matterEventsWithoutFetch(){
        return getValueAsArray(thisTable.matterEventsRelationship);
    }



    public static final Parcelable.Creator<MatterEventUserType> CREATOR = new Parcelable.Creator<MatterEventUserType>() {

        public MatterEventUserType createFromParcel(Parcel parcel) {

            // A fresh object is created first, so its table and column keys exist before
            // readFromParcel fills the values.
            MatterEventUserType newObject = new MatterEventUserType();
            newObject.readFromParcel(parcel);
            return newObject;
        }

        public MatterEventUserType[] newArray(int size) {
            return new MatterEventUserType[size];
        }
    };

}
