package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Column values live in the inherited valuesByColumn map, keyed by the column objects of the table
 * given to the constructor. Foreign-key columns hold MDFTableKey objects rather than plain Long
 * values. Each related object is cached separately through setValue and must agree with its key
 * column.
 */
public abstract class BaseContact extends BaseTableObject {

  /**
    *  Necessary to make the "Parcelable" interface work.
    */
  public static final Parcelable.Creator<Contact> CREATOR
                    = new Parcelable.Creator<Contact>() {

          // Builds the concrete Contact through its no-argument constructor, so the object is
          // bound to the current ContactTable before readFromParcel fills its columns.
          public Contact createFromParcel(Parcel in) {
              Contact obj = new Contact();
              obj.readFromParcel(in);
              return obj;
          }

          // Only sizes the array; every element starts as null.
          public Contact[] newArray(int size) {
              return new Contact[size];
          }
  };

  // Fields
  private BaseContactTable thisTable;
  /**
   * Cached relationship counts; null means not yet queried. Add, remove and set calls on the
   * relationships never reset them, so each count reflects the database at its first call.
   */
  private Integer countmatterContacts;
  private Integer countcontactAnnotations;
  private Integer countmatterTaskContacts;

  // Constructor
  public BaseContact() {
    // The instance keeps whatever table getCurrent returned at construction time.
    super(ContactTable.getCurrent());
    // The cast requires ContactTable to be a BaseContactTable. The typed field gives the getters
    // direct access to the column and relationship members.
    this.thisTable = (BaseContactTable) table;
  }


  // Getters & setters
    
  /**
   * Gets the value of oid.
   * @return oid
   */ 
  public Long getOid() {
    // The oid is stored wrapped in an MDFTableKey bound to this table. A missing key reads as
    // null, and the list getters then treat the relationships as having no rows to query.
    MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    return tableKey == null ? null : tableKey.getValue();
  }

  /**
   * Gets the value of oid.
   * <br><br> Note: this method must be used instead of getOid() when the field value is a reference to another table.
   * @return oid as MDFTableKey
   */ 
  public MDFTableKey getOidAsMDFTableKey() {
    return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
  }
        
  /**
   * Sets the value of oid.
   * @param value the new value
   */
  public void setOid(final Long value) {
    // A null id stores null rather than a key wrapping null, so getOid and getOidAsMDFTableKey
    // both return null.
    valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
  }

  /**
   * Sets the value of oid.
   * <br><br> Note: this method must be used instead of setOid() when the field value is a reference to another table.
   * @param value the new value
   */
  public void setOidWithMDFTableKey(final MDFTableKey value) {
    // The key is stored as given, even if it names another table.
    valuesByColumn.put(thisTable.columnOid, value);
  }
        
  /**
   * Gets the value of contactTypeId.
   * @return contactTypeId
   */ 
  public Long getContactTypeId() {
    MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnContactTypeId);
    // With no stored key, the id falls back to the oid of a cached ContactType, if any. This path
    // never queries the database.
    if (tableKey == null) {
      ContactType value = (ContactType) getValue(thisTable.contactTypeRelationship);
      return value == null ? null : value.getOid();
    }
    else return tableKey.getValue();
  }

  /**
   * Gets the value of contactTypeId.
   * <br><br> Note: this method must be used instead of getContactTypeId() when the field value is a reference to another table.
   * @return contactTypeId as MDFTableKey
   */ 
  public MDFTableKey getContactTypeIdAsMDFTableKey() {
    return (MDFTableKey) valuesByColumn.get(thisTable.columnContactTypeId);
  }
        
  /**
   * Sets the value of contactTypeId.
   * @param value the new value
   */
  public void setContactTypeId(final Long value) {
    // The key is bound to ContactTypeTable, not this table. Clearing the cached ContactType
    // afterwards makes getContactType load the row for the new id instead of returning the old
    // object.
    valuesByColumn.put(thisTable.columnContactTypeId, value == null ? null : new MDFTableKey(value, ContactTypeTable.getCurrent()));
    setValue(thisTable.contactTypeRelationship, null);
  }

  /**
   * Sets the value of contactTypeId.
   * <br><br> Note: this method must be used instead of setContactTypeId() when the field value is a reference to another table.
   * @param value the new value
   */
  public void setContactTypeIdWithMDFTableKey(final MDFTableKey value) {
    // The key is stored as given. The cached object is still cleared, just as in setContactTypeId.
    valuesByColumn.put(thisTable.columnContactTypeId, value);
    setValue(thisTable.contactTypeRelationship, null);
  }
        
  /**
   * Gets the value of contactUserTypeId.
   * @return contactUserTypeId
   */ 
  public Long getContactUserTypeId() {
    MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnContactUserTypeId);
    if (tableKey == null) {
      ContactUserType value = (ContactUserType) getValue(thisTable.contactUserTypeRelationship);
      return value == null ? null : value.getOid();
    }
    else return tableKey.getValue();
  }

  /**
   * Gets the value of contactUserTypeId.
   * <br><br> Note: this method must be used instead of getContactUserTypeId() when the field value is a reference to another table.
   * @return contactUserTypeId as MDFTableKey
   */ 
  public MDFTableKey getContactUserTypeIdAsMDFTableKey() {
    return (MDFTableKey) valuesByColumn.get(thisTable.columnContactUserTypeId);
  }
        
  /**
   * Sets the value of contactUserTypeId.
   * @param value the new value
   */
  public void setContactUserTypeId(final Long value) {
    valuesByColumn.put(thisTable.columnContactUserTypeId, value == null ? null : new MDFTableKey(value, ContactUserTypeTable.getCurrent()));
    setValue(thisTable.contactUserTypeRelationship, null);
  }

  /**
   * Sets the value of contactUserTypeId.
   * <br><br> Note: this method must be used instead of setContactUserTypeId() when the field value is a reference to another table.
   * @param value the new value
   */
  public void setContactUserTypeIdWithMDFTableKey(final MDFTableKey value) {
    valuesByColumn.put(thisTable.columnContactUserTypeId, value);
    setValue(thisTable.contactUserTypeRelationship, null);
  }
        
  /**
   * Gets the value of userId.
   * @return userId
   */ 
  public Long getUserId() {
    MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
    if (tableKey == null) {
      User value = (User) getValue(thisTable.userRelationship);
      return value == null ? null : value.getOid();
    }
    else return tableKey.getValue();
  }

  /**
   * Gets the value of userId.
   * <br><br> Note: this method must be used instead of getUserId() when the field value is a reference to another table.
   * @return userId as MDFTableKey
   */ 
  public MDFTableKey getUserIdAsMDFTableKey() {
    return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
  }
        
  /**
   * Sets the value of userId.
   * @param value the new value
   */
  public void setUserId(final Long value) {
    valuesByColumn.put(thisTable.columnUserId, value == null ? null : new MDFTableKey(value, UserTable.getCurrent()));
    setValue(thisTable.userRelationship, null);
  }

  /**
   * Sets the value of userId.
   * <br><br> Note: this method must be used instead of setUserId() when the field value is a reference to another table.
   * @param value the new value
   */
  public void setUserIdWithMDFTableKey(final MDFTableKey value) {
    valuesByColumn.put(thisTable.columnUserId, value);
    setValue(thisTable.userRelationship, null);
  }
        
  /**
   * Gets the value of name.
   * @return name
   */ 
  public String getName() {
    return (String) valuesByColumn.get(thisTable.columnName);
  }

        
  /**
   * Sets the value of name.
   * @param value the new value
   */
  public void setName(final String value) {
    valuesByColumn.put(thisTable.columnName, value);
  }
        
  /**
   * Gets the value of surname.
   * @return surname
   */ 
  public String getSurname() {
    return (String) valuesByColumn.get(thisTable.columnSurname);
  }

        
  /**
   * Sets the value of surname.
   * @param value the new value
   */
  public void setSurname(final String value) {
    valuesByColumn.put(thisTable.columnSurname, value);
  }
        
  /**
   * Gets the value of company.
   * @return company
   */ 
  public String getCompany() {
    return (String) valuesByColumn.get(thisTable.columnCompany);
  }

        
  /**
   * Sets the value of company.
   * @param value the new value
   */
  public void setCompany(final String value) {
    valuesByColumn.put(thisTable.columnCompany, value);
  }
        
  /**
   * Gets the value of phone.
   * @return phone
   */ 
  public String getPhone() {
    return (String) valuesByColumn.get(thisTable.columnPhone);
  }

        
  /**
   * Sets the value of phone.
   * @param value the new value
   */
  public void setPhone(final String value) {
    valuesByColumn.put(thisTable.columnPhone, value);
  }
        
  /**
   * Gets the value of mobile.
   * @return mobile
   */ 
  public String getMobile() {
    return (String) valuesByColumn.get(thisTable.columnMobile);
  }

        
  /**
   * Sets the value of mobile.
   * @param value the new value
   */
  public void setMobile(final String value) {
    valuesByColumn.put(thisTable.columnMobile, value);
  }
        
  /**
   * Gets the value of email.
   * @return email
   */ 
  public String getEmail() {
    return (String) valuesByColumn.get(thisTable.columnEmail);
  }

        
  /**
   * Sets the value of email.
   * @param value the new value
   */
  public void setEmail(final String value) {
    valuesByColumn.put(thisTable.columnEmail, value);
  }
        
  /**
   * Gets the value of address.
   * @return address
   */ 
  public String getAddress() {
    return (String) valuesByColumn.get(thisTable.columnAddress);
  }

        
  /**
   * Sets the value of address.
   * @param value the new value
   */
  public void setAddress(final String value) {
    valuesByColumn.put(thisTable.columnAddress, value);
  }
        
  /**
   * Gets the value of notes.
   * @return notes
   */ 
  public String getNotes() {
    return (String) valuesByColumn.get(thisTable.columnNotes);
  }

        
  /**
   * Sets the value of notes.
   * @param value the new value
   */
  public void setNotes(final String value) {
    valuesByColumn.put(thisTable.columnNotes, value);
  }
        
  /**
   * Gets the value of status.
   * @return status
   */ 
  public String getStatus() {
    return (String) valuesByColumn.get(thisTable.columnStatus);
  }

        
  /**
   * Sets the value of status.
   * @param value the new value
   */
  public void setStatus(final String value) {
    valuesByColumn.put(thisTable.columnStatus, value);
  }
        
  /**
   * Gets the value of useralta.
   * @return useralta
   */ 
  public Long getUseralta() {
    return (Long) valuesByColumn.get(thisTable.columnUseralta);
  }

        
  /**
   * Sets the value of useralta.
   * @param value the new value
   */
  public void setUseralta(final Long value) {
    valuesByColumn.put(thisTable.columnUseralta, value);
  }
        
  /**
   * Gets the value of usermod.
   * @return usermod
   */ 
  public Long getUsermod() {
    return (Long) valuesByColumn.get(thisTable.columnUsermod);
  }

        
  /**
   * Sets the value of usermod.
   * @param value the new value
   */
  public void setUsermod(final Long value) {
    valuesByColumn.put(thisTable.columnUsermod, value);
  }
        
  /**
   * Gets the value of userbaja.
   * @return userbaja
   */ 
  public Long getUserbaja() {
    return (Long) valuesByColumn.get(thisTable.columnUserbaja);
  }

        
  /**
   * Sets the value of userbaja.
   * @param value the new value
   */
  public void setUserbaja(final Long value) {
    valuesByColumn.put(thisTable.columnUserbaja, value);
  }
        
  /**
   * Gets the value of fechaalta.
   * @return fechaalta
   */ 
  public Long getFechaalta() {
    return (Long) valuesByColumn.get(thisTable.columnFechaalta);
  }

        
  /**
   * Sets the value of fechaalta.
   * @param value the new value
   */
  public void setFechaalta(final Long value) {
    valuesByColumn.put(thisTable.columnFechaalta, value);
  }
        
  /**
   * Gets the value of fechamod.
   * @return fechamod
   */ 
  public Long getFechamod() {
    return (Long) valuesByColumn.get(thisTable.columnFechamod);
  }

        
  /**
   * Sets the value of fechamod.
   * @param value the new value
   */
  public void setFechamod(final Long value) {
    valuesByColumn.put(thisTable.columnFechamod, value);
  }
        
  /**
   * Gets the value of fechabaja.
   * @return fechabaja
   */ 
  public Long getFechabaja() {
    return (Long) valuesByColumn.get(thisTable.columnFechabaja);
  }

        
  /**
   * Sets the value of fechabaja.
   * @param value the new value
   */
  public void setFechabaja(final Long value) {
    valuesByColumn.put(thisTable.columnFechabaja, value);
  }
        
  /**
   * Gets the value of sinVersion.
   * @return sinVersion
   */ 
  public Integer getSinVersion() {
    return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
  }

        
  /**
   * Sets the value of sinVersion.
   * @param value the new value
   */
  public void setSinVersion(final Integer value) {
    valuesByColumn.put(thisTable.columnSinVersion, value);
  }
          
  /**
   * Sets the value of contactType relationship.
   * @param aContactType the new value
   */
  public void setContactType(ContactType aContactType) {
    // Order matters: setContactTypeId clears the cached object, so the id is set first and the
    // object stored last. The reverse order would leave nothing cached. A null argument clears
    // both the key and the object.
    if (aContactType == null)
      setContactTypeId((Long) null);
    else
      setContactTypeId(aContactType.getOid());
    
    // Recorded only while tracking is on; the list getters turn it off while they load.
    if (this.checkRelationshipFieldChanges) {
      addChangedRelationshipField("contactType", aContactType);
    }       
    setValue(thisTable.contactTypeRelationship, aContactType);     
  }
  
  /**
   * Gets the value of contactType relationship.
   * @return ContactType
   */
  public ContactType getContactType() {
    // Cache check: the cached object is used only when it agrees with the stored id.
    ContactType value = (ContactType) getValue(thisTable.contactTypeRelationship);
    // Get the "id" field to compare
    Long anId = getContactTypeId();

    // If local value exists, and its primary key matches the one from the "id", then the values are synchronized
    if (value != null) {
      // The cached object is returned only while its oid equals the stored id. Example: a cached
      // ContactType with oid 3 and a stored key of 5 is dropped, and row 5 is loaded.
      if (value.getOid() == null ? anId == null : value.getOid().equals(anId)) {
        return value;
      } else {
        // If not, remove the local value, to force re-reading of remote value
        setValue(thisTable.contactTypeRelationship, null);
        value = null;
      }
    }

    // If there was no local value (or it was removed), then re-read from database
    if (anId != null) {
      // Queries whenever nothing is cached and an id exists. A missing row leaves null in the
      // cache, so the next call with the same id queries again.
      value = (ContactType) ContactTypeTable.getCurrent().findOneByPk(anId);
      value = (ContactType) value;
      setValue(thisTable.contactTypeRelationship, value);
    }
    // Null when no id is stored.
    return value;
  }  

  /**
   * Gets the value of contactType relationship without making a select query if the value was not already fetched.
   * @return ContactType
   */
  public ContactType getContactTypeWithoutFetch() {
    // Returns only what is cached, without checking it against the current id.
    return (ContactType) getValue(thisTable.contactTypeRelationship);
  }
          
  /**
   * Sets the value of contactUserType relationship.
   * @param aContactUserType the new value
   */
  public void setContactUserType(ContactUserType aContactUserType) {
    // As in setContactType, the id is set first because setContactUserTypeId clears the cached
    // object.
    if (aContactUserType == null)
      setContactUserTypeId((Long) null);
    else
      setContactUserTypeId(aContactUserType.getOid());
    
    if (this.checkRelationshipFieldChanges) {
      addChangedRelationshipField("contactUserType", aContactUserType);
    }       
    setValue(thisTable.contactUserTypeRelationship, aContactUserType);     
  }
  
  /**
   * Gets the value of contactUserType relationship.
   * @return ContactUserType
   */
  public ContactUserType getContactUserType() {
    // Same caching rule as getContactType: the cached object counts only while its oid matches the
    // stored id.
    ContactUserType value = (ContactUserType) getValue(thisTable.contactUserTypeRelationship);
    // Get the "id" field to compare
    Long anId = getContactUserTypeId();

    // If local value exists, and its primary key matches the one from the "id", then the values are synchronized
    if (value != null) {
      if (value.getOid() == null ? anId == null : value.getOid().equals(anId)) {
        return value;
      } else {
        // If not, remove the local value, to force re-reading of remote value
        setValue(thisTable.contactUserTypeRelationship, null);
        value = null;
      }
    }

    // If there was no local value (or it was removed), then re-read from database
    if (anId != null) {
      // A missing row is not remembered; the next call queries again.
      value = (ContactUserType) ContactUserTypeTable.getCurrent().findOneByPk(anId);
      value = (ContactUserType) value;
      setValue(thisTable.contactUserTypeRelationship, value);
    }
    return value;
  }  

  /**
   * Gets the value of contactUserType relationship without making a select query if the value was not already fetched.
   * @return ContactUserType
   */
  public ContactUserType getContactUserTypeWithoutFetch() {
    // Does not check the cached object against the current id.
    return (ContactUserType) getValue(thisTable.contactUserTypeRelationship);
  }
          
  /**
   * Sets the value of user relationship.
   * @param aUser the new value
   */
  public void setUser(User aUser) {
    // The id is set first because setUserId clears the cached User; storing the object last keeps
    // it cached.
    if (aUser == null)
      setUserId((Long) null);
    else
      setUserId(aUser.getOid());
    
    if (this.checkRelationshipFieldChanges) {
      addChangedRelationshipField("user", aUser);
    }       
    setValue(thisTable.userRelationship, aUser);     
  }
  
  /**
   * Gets the value of user relationship.
   * @return User
   */
  public User getUser() {
    // The cached User is reused only while its oid matches getUserId, which itself may come from
    // this cached object when no key is stored.
    User value = (User) getValue(thisTable.userRelationship);
    // Get the "id" field to compare
    Long anId = getUserId();

    // If local value exists, and its primary key matches the one from the "id", then the values are synchronized
    if (value != null) {
      if (value.getOid() == null ? anId == null : value.getOid().equals(anId)) {
        return value;
      } else {
        // If not, remove the local value, to force re-reading of remote value
        setValue(thisTable.userRelationship, null);
        value = null;
      }
    }

    // If there was no local value (or it was removed), then re-read from database
    if (anId != null) {
      // Runs on every call while the cache is empty and an id exists, including after a previous
      // lookup found no row.
      value = (User) UserTable.getCurrent().findOneByPk(anId);
      value = (User) value;
      setValue(thisTable.userRelationship, value);
    }
    return value;
  }  

  /**
   * Gets the value of user relationship without making a select query if the value was not already fetched.
   * @return User
   */
  public User getUserWithoutFetch() {
    // Does not check the cached object against the current id.
    return (User) getValue(thisTable.userRelationship);
  }
        
  /**
   * Sets the value of matterContacts relationship.
   * @param values the new value
   */
  public void setMatterContacts(ArrayList<MatterContact> values) {
    // The change is recorded before the list is stored. A null list is accepted, and the next
    // getMatterContacts then reloads from the database.
    if (this.checkRelationshipFieldChanges) {
      addChangedRelationshipField("matterContacts", values);
    } 
    setValue(thisTable.matterContactsRelationship, values);
  }
  
  /**
   * Adds an object to the matterContacts relationship.
   * <br>Note: The object "element" is only inserted into the relationship array, it's not directly stored into database.
   * @param element A MatterContact instance
   */
  public void addMatterContact(MatterContact element) {
    // Existing rows are not loaded first. If nothing was cached, the relationship afterwards holds
    // only elements added here, and getMatterContacts returns that list without querying.
    ArrayList<MatterContact> values = getValueAsArray(thisTable.matterContactsRelationship);
    if (values == null) {
      values = new ArrayList<MatterContact>();  
      // Stored before the add so that the element lands in the list the object holds.
      setValue(thisTable.matterContactsRelationship, values);
    }
    values.add(element);
    // The whole list is recorded as the changed value, not the single element.
    if (this.checkRelationshipFieldChanges) 
      addChangedRelationshipField("matterContacts", values);
  }

  /**
   * Removes an object from the matterContacts relationship.
   * <br>Note: The object parameter is only removed from the relationship array, it's not directly removed from database.
   * @param element A MatterContact instance
   */
  public void removeMatterContact(MatterContact element) {
    ArrayList<MatterContact> values = getValueAsArray(thisTable.matterContactsRelationship);
    // Does nothing if the relationship was never loaded or set, so a stored row cannot be removed
    // without loading it first. ArrayList.remove drops the first equal element. The change is
    // recorded even when nothing matched.
    if (values != null) {
      values.remove(element);
      if (this.checkRelationshipFieldChanges) 
        addChangedRelationshipField("matterContacts", values);
    }
  }
 /**
  * Get the array of associated matterContacts entities. 
  * @return ArrayList<MatterContact>
  */ 
  public ArrayList<MatterContact> getMatterContacts() {
    ArrayList<MatterContact> values = getValueAsArray(thisTable.matterContactsRelationship);
    if (values == null) {
      // Without an oid there is nothing to query. The empty list returned here is not stored, so
      // adding to it does not change the relationship.
      if (getOid() != null) {
        // To prevent flag "modified" being updated 
        boolean oldValue = checkRelationshipFieldChanges;
        // Tracking is off while the loaded list is stored, so a plain read does not mark the
        // relationship as changed. The previous setting is restored, not forced to true.
        checkRelationshipFieldChanges = false;  
        values = retrieveMatterContacts();
        setValue(thisTable.matterContactsRelationship, values);
        // Restore the old check value
        checkRelationshipFieldChanges = oldValue;
      } else {
        values = new ArrayList<MatterContact>();            
      }
    }  
    return values;
  }  
  
  /**
   * Gets the number of entities in the "matterContacts" relationship.
   * <br> Note: the count is queried once and then cached.
   * @return <code>int</code> Number of entities
   */
  public int getMatterContactsCount() {
    // Counts rows whose contactId equals this oid, once. Later calls return the cached number even
    // after add or remove.
    if (countmatterContacts == null) {
      MatterContactTable relTable = MatterContactTable.getCurrent();
      Criteria criteria = new Criteria(relTable);
      criteria.addWhereEquals(relTable.columnContactId, getOid());
      countmatterContacts = relTable.countWithCriteria(criteria);
    }    
    return countmatterContacts;    
  }   

  /**
   * Gets the value of matterContacts relationship without making a select query if the value was not already fetched.
   * @return MatterContact array
   */
  public ArrayList<MatterContact> getMatterContactsWithoutFetch() {
    return getValueAsArray(thisTable.matterContactsRelationship);
  }    

  /**
   * Gets the array of associated matterContacts entities, executing a table query. 
   * @return ArrayList<MatterContact>
   */
  public ArrayList<MatterContact> retrieveMatterContacts() {
    // Queries on every call and neither reads nor updates the cached list.
    return MatterContactTable.getCurrent().findWithColumn(MatterContactTable.getCurrent().columnContactId, getOid());
  } 

    /**
   * Gets the array of associated matterContacts entities without performing queries if the values were not already fetched.
   */
  public ArrayList<MatterContact> matterContactsWithoutFetch() {
    // Returns the same cached list as getMatterContactsWithoutFetch.
    return getValueAsArray(thisTable.matterContactsRelationship);
  }

          
  /**
   * Sets the value of contactAnnotations relationship.
   * @param values the new value
   */
  public void setContactAnnotations(ArrayList<ContactAnnotation> values) {
    if (this.checkRelationshipFieldChanges) {
      addChangedRelationshipField("contactAnnotations", values);
    } 
    setValue(thisTable.contactAnnotationsRelationship, values);
  }
  
  /**
   * Adds an object to the contactAnnotations relationship.
   * <br>Note: The object "element" is only inserted into the relationship array, it's not directly stored into database.
   * @param element A ContactAnnotation instance
   */
  public void addContactAnnotation(ContactAnnotation element) {
    // As with matterContacts, stored rows are not loaded first. Adding before any load leaves only
    // the added elements in the relationship.
    ArrayList<ContactAnnotation> values = getValueAsArray(thisTable.contactAnnotationsRelationship);
    if (values == null) {
      values = new ArrayList<ContactAnnotation>();  
      setValue(thisTable.contactAnnotationsRelationship, values);
    }
    values.add(element);
    // The full list is recorded as the changed value.
    if (this.checkRelationshipFieldChanges) 
      addChangedRelationshipField("contactAnnotations", values);
  }

  /**
   * Removes an object from the contactAnnotations relationship.
   * <br>Note: The object parameter is only removed from the relationship array, it's not directly removed from database.
   * @param element A ContactAnnotation instance
   */
  public void removeContactAnnotation(ContactAnnotation element) {
    ArrayList<ContactAnnotation> values = getValueAsArray(thisTable.contactAnnotationsRelationship);
    // Does nothing unless the list was already loaded or set. The change is recorded even when the
    // element was absent.
    if (values != null) {
      values.remove(element);
      if (this.checkRelationshipFieldChanges) 
        addChangedRelationshipField("contactAnnotations", values);
    }
  }
 /**
  * Get the array of associated contactAnnotations entities. 
  * @return ArrayList<ContactAnnotation>
  */ 
  public ArrayList<ContactAnnotation> getContactAnnotations() {
    ArrayList<ContactAnnotation> values = getValueAsArray(thisTable.contactAnnotationsRelationship);
    if (values == null) {
      // A missing oid yields a fresh empty list that is not cached.
      if (getOid() != null) {
        // To prevent flag "modified" being updated 
        boolean oldValue = checkRelationshipFieldChanges;
        // Loading is not a modification, so tracking is suspended and then restored to its prior
        // value.
        checkRelationshipFieldChanges = false;  
        values = retrieveContactAnnotations();
        setValue(thisTable.contactAnnotationsRelationship, values);
        // Restore the old check value
        checkRelationshipFieldChanges = oldValue;
      } else {
        values = new ArrayList<ContactAnnotation>();            
      }
    }  
    return values;
  }  
  
  /**
   * Gets the number of entities in the "contactAnnotations" relationship.
   * <br> Note: the count is queried once and then cached.
   * @return <code>int</code> Number of entities
   */
  public int getContactAnnotationsCount() {
    // Queried once and never refreshed by changes to the cached list.
    if (countcontactAnnotations == null) {
      ContactAnnotationTable relTable = ContactAnnotationTable.getCurrent();
      Criteria criteria = new Criteria(relTable);
      criteria.addWhereEquals(relTable.columnContactId, getOid());
      countcontactAnnotations = relTable.countWithCriteria(criteria);
    }    
    return countcontactAnnotations;    
  }   

  /**
   * Gets the value of contactAnnotations relationship without making a select query if the value was not already fetched.
   * @return ContactAnnotation array
   */
  public ArrayList<ContactAnnotation> getContactAnnotationsWithoutFetch() {
    return getValueAsArray(thisTable.contactAnnotationsRelationship);
  }    

  /**
   * Gets the array of associated contactAnnotations entities, executing a table query. 
   * @return ArrayList<ContactAnnotation>
   */
  public ArrayList<ContactAnnotation> retrieveContactAnnotations() {
    // Always queries, bypassing the cache.
    return ContactAnnotationTable.getCurrent().findWithColumn(ContactAnnotationTable.getCurrent().columnContactId, getOid());
  } 

    /**
   * Gets the array of associated contactAnnotations entities without performing queries if the values were not already fetched.
   */
  public ArrayList<ContactAnnotation> contactAnnotationsWithoutFetch() {
    return getValueAsArray(thisTable.contactAnnotationsRelationship);
  }

          
  /**
   * Sets the value of matterTaskContacts relationship.
   * @param values the new value
   */
  public void setMatterTaskContacts(ArrayList<MatterTaskContact> values) {
    if (this.checkRelationshipFieldChanges) {
      addChangedRelationshipField("matterTaskContacts", values);
    } 
    setValue(thisTable.matterTaskContactsRelationship, values);
  }
  
  /**
   * Adds an object to the matterTaskContacts relationship.
   * <br>Note: The object "element" is only inserted into the relationship array, it's not directly stored into database.
   * @param element A MatterTaskContact instance
   */
  public void addMatterTaskContact(MatterTaskContact element) {
    // Stored rows are not loaded first. A list created here holds only the added elements.
    ArrayList<MatterTaskContact> values = getValueAsArray(thisTable.matterTaskContactsRelationship);
    if (values == null) {
      values = new ArrayList<MatterTaskContact>();  
      setValue(thisTable.matterTaskContactsRelationship, values);
    }
    values.add(element);
    if (this.checkRelationshipFieldChanges) 
      addChangedRelationshipField("matterTaskContacts", values);
  }

  /**
   * Removes an object from the matterTaskContacts relationship.
   * <br>Note: The object parameter is only removed from the relationship array, it's not directly removed from database.
   * @param element A MatterTaskContact instance
   */
  public void removeMatterTaskContact(MatterTaskContact element) {
    ArrayList<MatterTaskContact> values = getValueAsArray(thisTable.matterTaskContactsRelationship);
    // Does nothing unless the list is already cached.
    if (values != null) {
      values.remove(element);
      if (this.checkRelationshipFieldChanges) 
        addChangedRelationshipField("matterTaskContacts", values);
    }
  }
 /**
  * Get the array of associated matterTaskContacts entities. 
  * @return ArrayList<MatterTaskContact>
  */ 
  public ArrayList<MatterTaskContact> getMatterTaskContacts() {
    ArrayList<MatterTaskContact> values = getValueAsArray(thisTable.matterTaskContactsRelationship);
    if (values == null) {
      // Without an oid, the returned empty list is not stored.
      if (getOid() != null) {
        // To prevent flag "modified" being updated 
        boolean oldValue = checkRelationshipFieldChanges;
        // Suspends tracking so a plain read does not record a change.
        checkRelationshipFieldChanges = false;  
        values = retrieveMatterTaskContacts();
        setValue(thisTable.matterTaskContactsRelationship, values);
        // Restore the old check value
        checkRelationshipFieldChanges = oldValue;
      } else {
        values = new ArrayList<MatterTaskContact>();            
      }
    }  
    return values;
  }  
  
  /**
   * Gets the number of entities in the "matterTaskContacts" relationship.
   * <br> Note: the count is queried once and then cached.
   * @return <code>int</code> Number of entities
   */
  public int getMatterTaskContactsCount() {
    // Cached after the first query; add and remove calls do not update it.
    if (countmatterTaskContacts == null) {
      MatterTaskContactTable relTable = MatterTaskContactTable.getCurrent();
      Criteria criteria = new Criteria(relTable);
      criteria.addWhereEquals(relTable.columnContactId, getOid());
      countmatterTaskContacts = relTable.countWithCriteria(criteria);
    }    
    return countmatterTaskContacts;    
  }   

  /**
   * Gets the value of matterTaskContacts relationship without making a select query if the value was not already fetched.
   * @return MatterTaskContact array
   */
  public ArrayList<MatterTaskContact> getMatterTaskContactsWithoutFetch() {
    return getValueAsArray(thisTable.matterTaskContactsRelationship);
  }    

  /**
   * Gets the array of associated matterTaskContacts entities, executing a table query. 
   * @return ArrayList<MatterTaskContact>
   */
  public ArrayList<MatterTaskContact> retrieveMatterTaskContacts() {
    // Always queries, bypassing the cache.
    return MatterTaskContactTable.getCurrent().findWithColumn(MatterTaskContactTable.getCurrent().columnContactId, getOid());
  } 

    /**
   * Gets the array of associated matterTaskContacts entities without performing queries if the values were not already fetched.
   */
  public ArrayList<MatterTaskContact> matterTaskContactsWithoutFetch() {
    return getValueAsArray(thisTable.matterTaskContactsRelationship);
  }  
}
