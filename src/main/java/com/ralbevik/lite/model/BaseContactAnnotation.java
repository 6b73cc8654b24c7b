package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Same storage scheme as BaseContact: values are keyed by ContactAnnotationTable columns, and the
 * contact foreign key is held as an MDFTableKey with a separately cached Contact.
 */
public abstract class BaseContactAnnotation extends BaseTableObject {

  /**
    *  Necessary to make the "Parcelable" interface work.
    */
  public static final Parcelable.Creator<ContactAnnotation> CREATOR
                    = new Parcelable.Creator<ContactAnnotation>() {

          // Creates the concrete ContactAnnotation so it is bound to the current table before
          // readFromParcel fills it.
          public ContactAnnotation createFromParcel(Parcel in) {
              ContactAnnotation obj = new ContactAnnotation();
              obj.readFromParcel(in);
              return obj;
          }

          public ContactAnnotation[] newArray(int size) {
              return new ContactAnnotation[size];
          }
  };

  // Fields
  private BaseContactAnnotationTable thisTable;

  // Constructor
  public BaseContactAnnotation() {
    super(ContactAnnotationTable.getCurrent());
    // Requires ContactAnnotationTable to be a BaseContactAnnotationTable.
    this.thisTable = (BaseContactAnnotationTable) table;
  }


  // Getters & setters
    
  /**
   * Gets the value of oid.
   * @return oid
   */ 
  public Long getOid() {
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
    // A null id stores null, not a key around null.
    valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
  }

  /**
   * Sets the value of oid.
   * <br><br> Note: this method must be used instead of setOid() when the field value is a reference to another table.
   * @param value the new value
   */
  public void setOidWithMDFTableKey(final MDFTableKey value) {
    valuesByColumn.put(thisTable.columnOid, value);
  }
        
  /**
   * Gets the value of contactId.
   * @return contactId
   */ 
  public Long getContactId() {
    MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnContactId);
    // With no stored key, the id falls back to the oid of a cached Contact without querying.
    if (tableKey == null) {
      Contact value = (Contact) getValue(thisTable.contactRelationship);
      return value == null ? null : value.getOid();
    }
    else return tableKey.getValue();
  }

  /**
   * Gets the value of contactId.
   * <br><br> Note: this method must be used instead of getContactId() when the field value is a reference to another table.
   * @return contactId as MDFTableKey
   */ 
  public MDFTableKey getContactIdAsMDFTableKey() {
    return (MDFTableKey) valuesByColumn.get(thisTable.columnContactId);
  }
        
  /**
   * Sets the value of contactId.
   * @param value the new value
   */
  public void setContactId(final Long value) {
    // The key is bound to ContactTable. Clearing the cached Contact makes getContact load the row
    // for the new id.
    valuesByColumn.put(thisTable.columnContactId, value == null ? null : new MDFTableKey(value, ContactTable.getCurrent()));
    setValue(thisTable.contactRelationship, null);
  }

  /**
   * Sets the value of contactId.
   * <br><br> Note: this method must be used instead of setContactId() when the field value is a reference to another table.
   * @param value the new value
   */
  public void setContactIdWithMDFTableKey(final MDFTableKey value) {
    // Stored as given; the cached Contact is still cleared.
    valuesByColumn.put(thisTable.columnContactId, value);
    setValue(thisTable.contactRelationship, null);
  }
        
  /**
   * Gets the value of text.
   * @return text
   */ 
  public String getText() {
    return (String) valuesByColumn.get(thisTable.columnText);
  }

        
  /**
   * Sets the value of text.
   * @param value the new value
   */
  public void setText(final String value) {
    valuesByColumn.put(thisTable.columnText, value);
  }
        
  /**
   * Gets the value of annotationDate.
   * @return annotationDate
   */ 
  public Date getAnnotationDate() {
    return (Date) valuesByColumn.get(thisTable.columnAnnotationDate);
  }

        
  /**
   * Sets the value of annotationDate.
   * @param value the new value
   */
  public void setAnnotationDate(final Date value) {
    valuesByColumn.put(thisTable.columnAnnotationDate, value);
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
   * Sets the value of contact relationship.
   * @param aContact the new value
   */
  public void setContact(Contact aContact) {
    // The id is set first because setContactId clears the cached Contact. Storing the object last
    // keeps it cached. Null clears both.
    if (aContact == null)
      setContactId((Long) null);
    else
      setContactId(aContact.getOid());
    
    // Recorded only while change tracking is enabled.
    if (this.checkRelationshipFieldChanges) {
      addChangedRelationshipField("contact", aContact);
    }       
    setValue(thisTable.contactRelationship, aContact);     
  }
  
  /**
   * Gets the value of contact relationship.
   * @return Contact
   */
  public Contact getContact() {
    Contact value = (Contact) getValue(thisTable.contactRelationship);
    // Get the "id" field to compare
    Long anId = getContactId();

    // If local value exists, and its primary key matches the one from the "id", then the values are synchronized
    if (value != null) {
      // The cached Contact is reused only while its oid equals the stored id. Otherwise it is
      // dropped and the row for the id is loaded.
      if (value.getOid() == null ? anId == null : value.getOid().equals(anId)) {
        return value;
      } else {
        // If not, remove the local value, to force re-reading of remote value
        setValue(thisTable.contactRelationship, null);
        value = null;
      }
    }

    // If there was no local value (or it was removed), then re-read from database
    if (anId != null) {
      // Queries whenever nothing is cached and an id exists. A missing row is not remembered, so
      // the lookup repeats on the next call.
      value = (Contact) ContactTable.getCurrent().findOneByPk(anId);
      value = (Contact) value;
      setValue(thisTable.contactRelationship, value);
    }
    return value;
  }  

  /**
   * Gets the value of contact relationship without making a select query if the value was not already fetched.
   * @return Contact
   */
  public Contact getContactWithoutFetch() {
    // Returns only what is cached, without comparing it to the current id.
    return (Contact) getValue(thisTable.contactRelationship);
  }  
}
