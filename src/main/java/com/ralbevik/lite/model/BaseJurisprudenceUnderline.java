package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/** This bean represents an entity of the jurisprudence underline table. */
public abstract class BaseJurisprudenceUnderline extends BaseTableObject {

  private BaseJurisprudenceUnderlineTable thisTable;
  
  /** Constructs an empty bean. */
  public BaseJurisprudenceUnderline() {
    super(JurisprudenceUnderlineTable.getCurrent());
    // Every column and relationship accessor below reads through this typed reference, so the
    // table passed to super must be a BaseJurisprudenceUnderlineTable.
    thisTable = (BaseJurisprudenceUnderlineTable) table;
  }

  public static final Parcelable.Creator<JurisprudenceUnderline> CREATOR = new Parcelable.Creator<JurisprudenceUnderline>() {
    @Override
    public JurisprudenceUnderline createFromParcel(Parcel in) {
      // The creator always builds the concrete subclass through its no-arg constructor, so
      // JurisprudenceUnderline must keep one.
      JurisprudenceUnderline obj = new JurisprudenceUnderline();
      obj.readFromParcel(in);
      return obj;
    }
    @Override
    public JurisprudenceUnderline[] newArray(int size) {
      return new JurisprudenceUnderline[size];
    }
  };

  /** Returns the value of "OID", which is the primary key of this entity.
   * @return    the value of "OID"
   *
   */

  public Long getOid() {
    MDFTableKey tableKey = (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
    // The stored key must wrap a Long, or this cast throws ClassCastException.
    return tableKey == null ? null : (Long) tableKey.getValue();
  }

  /** Returns the value of "OID" as a MDFTableKey object, which is the primary key of this entity.
   * @return    the value of "OID"
   *
   */

  public MDFTableKey getOidAsMDFTableKey() {
    return (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
  }


  /** Sets the value of "OID".
   * @param     anOid  the new value of "OID"
   *
   */

  public void setOid(Long anOid) {
    // The key is bound to this entity's own table. Null removes the key value, so getOid then
    // returns null.
    this.valuesByColumn.put(thisTable.columnOid, (anOid == null) ? null : new MDFTableKey(anOid, thisTable));
  }

  /** Sets the value of "OID" with a MDFTableKey object.
   * @param     anOid  the new key of "OID"
   *
   */

  public void setOidWithMDFTableKey(MDFTableKey anOid) {
    this.valuesByColumn.put(thisTable.columnOid, anOid);
  }



  /** Returns the value of the field "jurisprudence_id", falling back to the id of the cached related jurisprudence.
   * @return    the value of "jurisprudence_id"
   *
   */

  public Long getJurisprudenceId() {
    MDFTableKey tableKey = (MDFTableKey) this.valuesByColumn.get(thisTable.columnJurisprudenceId);
    if (tableKey == null) {
      // The fallback applies only when no key is stored. The AsMDFTableKey getter below has no
      // such fallback and returns null instead.
      Jurisprudence related = (Jurisprudence) getValue(thisTable.jurisprudenceRelationship);
      return related == null ? null : related.getOid();
    }
    return (Long) tableKey.getValue();
  }

  /** Returns the value of the field "jurisprudence_id" as a MDFTableKey object.
   * @return    the value of "jurisprudence_id"
   *
   */

  public MDFTableKey getJurisprudenceIdAsMDFTableKey() {
    return (MDFTableKey) this.valuesByColumn.get(thisTable.columnJurisprudenceId);
  }


  /** Sets the value of "jurisprudence_id" and clears the cached related jurisprudence.
   * @param     aJurisprudenceId  the new value of "jurisprudence_id"
   *
   */

  public void setJurisprudenceId(Long aJurisprudenceId) {
    // The key is bound to the jurisprudence table, not this one, and a null id stores null rather
    // than an empty key.
    this.valuesByColumn.put(thisTable.columnJurisprudenceId, (aJurisprudenceId == null) ? null : new MDFTableKey(aJurisprudenceId, JurisprudenceTable.getCurrent()));
    setValue(thisTable.jurisprudenceRelationship, null);
  }

  /** Sets the value of "jurisprudence_id" with a MDFTableKey object and clears the cached related jurisprudence.
   * @param     aJurisprudenceId  the new key of "jurisprudence_id"
   *
   */

  public void setJurisprudenceIdWithMDFTableKey(MDFTableKey aJurisprudenceId) {
    // The key is stored as given, with no check of the table it belongs to.
    this.valuesByColumn.put(thisTable.columnJurisprudenceId, aJurisprudenceId);
    setValue(thisTable.jurisprudenceRelationship, null);
  }



  /** Returns the value of the field "user_id", falling back to the id of the cached related user.
   * @return    the value of "user_id"
   *
   */

  public Long getUserId() {
    MDFTableKey tableKey = (MDFTableKey) this.valuesByColumn.get(thisTable.columnUserId);
    if (tableKey == null) {
      User related = (User) getValue(thisTable.userRelationship);
      return related == null ? null : related.getOid();
    }
    return (Long) tableKey.getValue();
  }

  /** Returns the value of the field "user_id" as a MDFTableKey object.
   * @return    the value of "user_id"
   *
   */

  public MDFTableKey getUserIdAsMDFTableKey() {
    return (MDFTableKey) this.valuesByColumn.get(thisTable.columnUserId);
  }


  /** Sets the value of "user_id" and clears the cached related user.
   * @param     aUserId  the new value of "user_id"
   *
   */

  public void setUserId(Long aUserId) {
    // The key is bound to the user table, and null stores null.
    this.valuesByColumn.put(thisTable.columnUserId, (aUserId == null) ? null : new MDFTableKey(aUserId, UserTable.getCurrent()));
    setValue(thisTable.userRelationship, null);
  }

  /** Sets the value of "user_id" with a MDFTableKey object and clears the cached related user.
   * @param     aUserId  the new key of "user_id"
   *
   */

  public void setUserIdWithMDFTableKey(MDFTableKey aUserId) {
    this.valuesByColumn.put(thisTable.columnUserId, aUserId);
    setValue(thisTable.userRelationship, null);
  }


  /** Returns the value of the field "text".
   * @return    the value of "text"
   *
   */

  public String getText() {
    // Values come straight from the column map; a value of another type stored under this column
    // makes the cast throw.
    return (String) this.valuesByColumn.get(thisTable.columnText);
  }

  /** Sets the value of "text".
   * @param     aText  the new value of "text"
   *
   */

  public void setText(String aText) {
    this.valuesByColumn.put(thisTable.columnText, aText);
  }


  /** Returns the value of the field "start".
   * @return    the value of "start"
   *
   */

  public Integer getStart() {
    return (Integer) this.valuesByColumn.get(thisTable.columnStart);
  }

  /** Sets the value of "start".
   * @param     aStart  the new value of "start"
   *
   */

  public void setStart(Integer aStart) {
    this.valuesByColumn.put(thisTable.columnStart, aStart);
  }


  /** Returns the value of the field "end".
   * @return    the value of "end"
   *
   */

  public Integer getEnd() {
    return (Integer) this.valuesByColumn.get(thisTable.columnEnd);
  }

  /** Sets the value of "end".
   * @param     anEnd  the new value of "end"
   *
   */

  public void setEnd(Integer anEnd) {
    this.valuesByColumn.put(thisTable.columnEnd, anEnd);
  }


  /** Returns the value of the field "date".
   * @return    the value of "date"
   *
   */

  public Date getDate() {
    return (Date) this.valuesByColumn.get(thisTable.columnDate);
  }

  /** Sets the value of "date".
   * @param     aDate  the new value of "date"
   *
   */

  public void setDate(Date aDate) {
    this.valuesByColumn.put(thisTable.columnDate, aDate);
  }


  /** Returns the value of the field "status".
   * @return    the value of "status"
   *
   */

  public String getStatus() {
    return (String) this.valuesByColumn.get(thisTable.columnStatus);
  }

  /** Sets the value of "status".
   * @param     aStatus  the new value of "status"
   *
   */

  public void setStatus(String aStatus) {
    this.valuesByColumn.put(thisTable.columnStatus, aStatus);
  }


  /** Returns the value of the field "useralta".
   * @return    the value of "useralta"
   *
   */

  public Long getUseralta() {
    return (Long) this.valuesByColumn.get(thisTable.columnUseralta);
  }

  /** Sets the value of "useralta".
   * @param     anUseralta  the new value of "useralta"
   *
   */

  public void setUseralta(Long anUseralta) {
    this.valuesByColumn.put(thisTable.columnUseralta, anUseralta);
  }


  /** Returns the value of the field "usermod".
   * @return    the value of "usermod"
   *
   */

  public Long getUsermod() {
    return (Long) this.valuesByColumn.get(thisTable.columnUsermod);
  }

  /** Sets the value of "usermod".
   * @param     anUsermod  the new value of "usermod"
   *
   */

  public void setUsermod(Long anUsermod) {
    this.valuesByColumn.put(thisTable.columnUsermod, anUsermod);
  }


  /** Returns the value of the field "userbaja".
   * @return    the value of "userbaja"
   *
   */

  public Long getUserbaja() {
    return (Long) this.valuesByColumn.get(thisTable.columnUserbaja);
  }

  /** Sets the value of "userbaja".
   * @param     anUserbaja  the new value of "userbaja"
   *
   */

  public void setUserbaja(Long anUserbaja) {
    this.valuesByColumn.put(thisTable.columnUserbaja, anUserbaja);
  }


  /** Returns the value of the field "fechaalta".
   * @return    the value of "fechaalta"
   *
   */

  public Long getFechaalta() {
    return (Long) this.valuesByColumn.get(thisTable.columnFechaalta);
  }

  /** Sets the value of "fechaalta".
   * @param     aFechaalta  the new value of "fechaalta"
   *
   */

  public void setFechaalta(Long aFechaalta) {
    this.valuesByColumn.put(thisTable.columnFechaalta, aFechaalta);
  }


  /** Returns the value of the field "fechamod".
   * @return    the value of "fechamod"
   *
   */

  public Long getFechamod() {
    return (Long) this.valuesByColumn.get(thisTable.columnFechamod);
  }

  /** Sets the value of "fechamod".
   * @param     aFechamod  the new value of "fechamod"
   *
   */

  public void setFechamod(Long aFechamod) {
    this.valuesByColumn.put(thisTable.columnFechamod, aFechamod);
  }


  /** Returns the value of the field "fechabaja".
   * @return    the value of "fechabaja"
   *
   */

  public Long getFechabaja() {
    return (Long) this.valuesByColumn.get(thisTable.columnFechabaja);
  }

  /** Sets the value of "fechabaja".
   * @param     aFechabaja  the new value of "fechabaja"
   *
   */

  public void setFechabaja(Long aFechabaja) {
    this.valuesByColumn.put(thisTable.columnFechabaja, aFechabaja);
  }


  /** Returns the sin version value.
   * @return    the sin version value
   *
   */

  public Integer getSinVersion() {
    return (Integer) this.valuesByColumn.get(thisTable.columnSinVersion);
  }

  /** Sets the sin version value.
   * @param     aSinVersion  the new sin version value
   *
   */

  public void setSinVersion(Integer aSinVersion) {
    this.valuesByColumn.put(thisTable.columnSinVersion, aSinVersion);
  }


  public void setJurisprudence(Jurisprudence aJurisprudence) {
    if (aJurisprudence == null) {
      // A null jurisprudence clears both the key and the cached object. A jurisprudence whose oid
      // is null also leaves the key null.
      this.setJurisprudenceId(null);
    } else {
      this.setJurisprudenceId(aJurisprudence.getOid());
    }
    // Relationship changes are recorded only while the base class's flag is set, under the name
    // "jurisprudence".
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("jurisprudence", aJurisprudence);
    }
    // This must come after the id setter, because setJurisprudenceId clears the cached
    // relationship; in the other order the object just passed would be wiped from the cache.
    setValue(thisTable.jurisprudenceRelationship, aJurisprudence);
  }

  public Jurisprudence getJurisprudence() {
    Jurisprudence anObject = (Jurisprudence) getValue(thisTable.jurisprudenceRelationship);
    // When the key column is null, this id is read from the cached object itself, so the check
    // below always keeps that cached object.
    Long anId = this.getJurisprudenceId();
    if (anObject != null) {
      // The cached object is reused only while its oid equals the current id. A mismatch means the
      // id was changed through the key setters after the object was cached.
      if (anObject.getOid() == null ? anId == null : anObject.getOid().equals(anId)) {
        return anObject;
      } else {
        // Cached object no longer matches the id; drop it and fetch again
        setValue(thisTable.jurisprudenceRelationship, null);
      }
    }
    if (anId != null) {
      // A lookup that finds no row caches null, so every later call with the same id queries the
      // table again.
      anObject = (Jurisprudence) JurisprudenceTable.getCurrent().findOneByPk(anId);
      setValue(thisTable.jurisprudenceRelationship, anObject);
      return anObject;
    } else {
      return null;
    }
  }

  /**
   * This reads only the cache, with no query and no id check, so it can be null while an id is
   * set.
   */
  public Jurisprudence getJurisprudenceWithoutFetch() {
    return (Jurisprudence) getValue(thisTable.jurisprudenceRelationship);
  }

  public void setUser(User aUser) {
    if (aUser == null) {
      this.setUserId(null);
    } else {
      this.setUserId(aUser.getOid());
    }
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("user", aUser);
    }
    // This must come after setUserId, which clears the cached relationship; otherwise the user
    // just passed would be dropped.
    setValue(thisTable.userRelationship, aUser);
  }

  public User getUser() {
    User anObject = (User) getValue(thisTable.userRelationship);
    Long anId = this.getUserId();
    if (anObject != null) {
      // As for jurisprudence, the cached user is kept only while its oid equals the current id.
      if (anObject.getOid() == null ? anId == null : anObject.getOid().equals(anId)) {
        return anObject;
      } else {
        // Cached object no longer matches the id; drop it and fetch again
        setValue(thisTable.userRelationship, null);
      }
    }
    if (anId != null) {
      // A missing row caches null, so the lookup repeats on each call.
      anObject = (User) UserTable.getCurrent().findOneByPk(anId);
      setValue(thisTable.userRelationship, anObject);
      return anObject;
    } else {
      return null;
    }
  }

  /**
   * This reads only the cache, so it may be null even when user_id is set.
   */
  public User getUserWithoutFetch() {
    return (User) getValue(thisTable.userRelationship);
  }

}
