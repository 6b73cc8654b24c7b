/*
 * Holds one user's settings row (display colors, text size, brightness, autologin, status and
 * audit fields) in the valuesByColumn map inherited from BaseTableObject. Each accessor keys that
 * map by a column handle from the table. The two foreign keys, countryId and userId, each have a
 * cached related object that is dropped whenever the key changes and reloaded by primary key on
 * demand. Color columns hold hex strings that are turned into Android color ints. CREATOR rebuilds
 * a UserInfo from a Parcel.
 */
package com.ralbevik.lite.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;

public abstract class BaseUserInfo extends BaseTableObject {
  /**
   * The initializer runs after super() returns, so it casts whatever table the superclass
   * constructor stored; a table that is not a BaseUserInfoTable fails here with
   * ClassCastException.
   */
  private BaseUserInfoTable thisTable = (BaseUserInfoTable) table;

  public BaseUserInfo() {
    // Every instance is bound to the table from UserInfoTable.getCurrent(), which must be a
    // BaseUserInfoTable for the cast above to succeed.
    super(UserInfoTable.getCurrent());
  }

  public Long getOid() {
    return (Long) valuesByColumn.get(thisTable.columnOid);
  }

  public void setOid(Long value) {
    valuesByColumn.put(thisTable.columnOid, value);
  }

  public Long getUserId() {
    return (Long) valuesByColumn.get(thisTable.columnUserId);
  }

  public void setUserId(Long value) {
    valuesByColumn.put(thisTable.columnUserId, value);
    // Clearing the cached User keeps getUserInfo from returning an object whose oid no longer
    // matches the new key; the next call reloads it.
    this.setValue(thisTable.userInfoRelationship, null);
  }

  public Long getCountryId() {
    return (Long) valuesByColumn.get(thisTable.columnCountryId);
  }

  public void setCountryId(Long value) {
    valuesByColumn.put(thisTable.columnCountryId, value);
    // Same invalidation as setUserId, for the cached Country.
    this.setValue(thisTable.countryRelationship, null);
  }

  public Boolean getAutologin() {
    return (Boolean) valuesByColumn.get(thisTable.columnAutologin);
  }

  public void setAutologin(Boolean value) {
    valuesByColumn.put(thisTable.columnAutologin, value);
  }

  public Integer getTextSize() {
    return (Integer) valuesByColumn.get(thisTable.columnTextSize);
  }

  public void setTextSize(Integer value) {
    valuesByColumn.put(thisTable.columnTextSize, value);
  }

  public Integer getBrightness() {
    return (Integer) valuesByColumn.get(thisTable.columnBrightness);
  }

  public void setBrightness(Integer value) {
    valuesByColumn.put(thisTable.columnBrightness, value);
  }

  public String getBackgroundColor() {
    return (String) valuesByColumn.get(thisTable.columnBackgroundColor);
  }

  public int getBackgroundColorAsAndroidColor( int defaultAndroidColor ) {
    int  result =  defaultAndroidColor;
    String colorAsString = getBackgroundColor();

    if(colorAsString != null) {
      // The stored string must lack the leading '#'. For example, "FF0000" becomes "#FF0000",
      // which parses to opaque red. The default applies only to null; a malformed string makes
      // Color.parseColor throw IllegalArgumentException rather than fall back.
      result =  Color.parseColor(String.format("#%s", colorAsString));
    }

    return result;
  }

  public void setBackgroundColor(String value) {
    valuesByColumn.put(thisTable.columnBackgroundColor, value);
  }

  public String getFontColor() {
    return (String) valuesByColumn.get(thisTable.columnFontColor);
  }

  public int getFontColorAsAndroidColor( int defaultAndroidColor ) {
    int  result =  defaultAndroidColor;
    String colorAsString = getFontColor();

    if(colorAsString != null) {
      // Same conversion and null fallback as getBackgroundColorAsAndroidColor.
      result =  Color.parseColor(String.format("#%s", colorAsString));
    }

    return result;
  }

  public void setFontColor(String value) {
    valuesByColumn.put(thisTable.columnFontColor, value);
  }

  public String getTitleColor() {
    return (String) valuesByColumn.get(thisTable.columnTitleColor);
  }

  public int getTitleColorAsAndroidColor( int defaultAndroidColor ) {
    int  result =  defaultAndroidColor;
    String colorAsString = getTitleColor();

    if(colorAsString != null) {
      // Same conversion and null fallback as getBackgroundColorAsAndroidColor.
      result =  Color.parseColor(String.format("#%s", colorAsString));
    }

    return result;
  }

  public void setTitleColor(String value) {
    valuesByColumn.put(thisTable.columnTitleColor, value);
  }

  public String getUnderlineColor() {
    return (String) valuesByColumn.get(thisTable.columnUnderlineColor);
  }

  public int getUnderlineColorAsAndroidColor( int defaultAndroidColor ) {
    int  result =  defaultAndroidColor;
    String colorAsString = getUnderlineColor();

    if(colorAsString != null) {
      // Same conversion and null fallback as getBackgroundColorAsAndroidColor.
      result =  Color.parseColor(String.format("#%s", colorAsString));
    }

    return result;
  }

  public void setUnderlineColor(String value) {
    valuesByColumn.put(thisTable.columnUnderlineColor, value);
  }

  public String getStatus() {
    return (String) valuesByColumn.get(thisTable.columnStatus);
  }

  public void setStatus(String value) {
    valuesByColumn.put(thisTable.columnStatus, value);
  }

  public Long getUseralta() {
    return (Long) valuesByColumn.get(thisTable.columnUseralta);
  }

  public void setUseralta(Long value) {
    valuesByColumn.put(thisTable.columnUseralta, value);
  }

  public Long getUsermod() {
    return (Long) valuesByColumn.get(thisTable.columnUsermod);
  }

  public void setUsermod(Long value) {
    valuesByColumn.put(thisTable.columnUsermod, value);
  }

  public Long getUserbaja() {
    return (Long) valuesByColumn.get(thisTable.columnUserbaja);
  }

  public void setUserbaja(Long value) {
    valuesByColumn.put(thisTable.columnUserbaja, value);
  }

  public Long getFechaalta() {
    return (Long) valuesByColumn.get(thisTable.columnFechaalta);
  }

  public void setFechaalta(Long value) {
    valuesByColumn.put(thisTable.columnFechaalta, value);
  }

  public Long getFechamod() {
    return (Long) valuesByColumn.get(thisTable.columnFechamod);
  }

  public void setFechamod(Long value) {
    valuesByColumn.put(thisTable.columnFechamod, value);
  }

  public Long getFechabaja() {
    return (Long) valuesByColumn.get(thisTable.columnFechabaja);
  }

  public void setFechabaja(Long value) {
    valuesByColumn.put(thisTable.columnFechabaja, value);
  }

  public Integer getSinVersion() {
    return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
  }

  public void setSinVersion(Integer value) {
    valuesByColumn.put(thisTable.columnSinVersion, value);
  }

  /**
   * The key must be written before the cache, because setCountryId clears the relationship. If
   * aCountry has a null oid, the key becomes null while the object stays cached, and getCountry
   * still returns it since null matches null.
   */
  public void setCountry(Country aCountry) {
    Long newKey = null;
    if(aCountry == null) {
      this.setCountryId(null);
    } else {
      newKey = aCountry.getOid();
      this.setCountryId(newKey);
    }
    if(checkRelationshipFieldChanges) {
    }
    // Caching the passed object means a following getCountry needs no lookup.
    this.setValue(thisTable.countryRelationship, aCountry);
  }

  /**
   * Returns the cached Country only when its oid equals countryId; otherwise it loads by key. For
   * example, a cached oid of 5 with countryId 7 drops the cache, then findOneByPk(7) is loaded and
   * cached.
   */
  public Country getCountry() {
    Country result = null;
    Country fromRelationship = (Country) this.getValue(thisTable.countryRelationship);
    Long anId = this.getCountryId();

    if(fromRelationship != null) {
      if(fromRelationship.getOid() == null ? anId == null : fromRelationship.getOid().equals(anId)) {
        result = fromRelationship;
      } else {
        this.setValue(thisTable.countryRelationship,  null);
      }
    }

    // No lookup happens for a null key. If findOneByPk returns null, null is cached and returned,
    // so the next call queries again.
    if((anId != null) && (result == null)) {
      fromRelationship = (Country) CountryTable.getCurrent().findOneByPk(anId);
      result = fromRelationship;
      this.setValue(thisTable.countryRelationship, result);
    }

    return result;
  }

  /**
   * Returns the cache as is, with no comparison against countryId and no database lookup, so it
   * may be null even when a key is set.
   */
  public Country getCountryWithoutFetch() {
    Country fromRelationship = (Country) this.getValue(thisTable.countryRelationship);
    return fromRelationship;
  }

  /**
   * Mirrors setCountry: the key is written first (clearing the cache), then the given User is
   * cached.
   */
  public void setUserInfo(User aUser) {
    Long newKey = null;
    if(aUser == null) {
      this.setUserId(null);
    } else {
      newKey = aUser.getOid();
      this.setUserId(newKey);
    }
    if(checkRelationshipFieldChanges) {
    }
    this.setValue(thisTable.userInfoRelationship, aUser);
  }

  /**
   * Same validate-then-fetch logic as getCountry, using userId and UserTable.
   */
  public User getUserInfo() {
    User result = null;
    User fromRelationship = (User) this.getValue(thisTable.userInfoRelationship);
    Long anId = this.getUserId();

    if(fromRelationship != null) {
      if(fromRelationship.getOid() == null ? anId == null : fromRelationship.getOid().equals(anId)) {
        result = fromRelationship;
      } else {
        this.setValue(thisTable.userInfoRelationship,  null);
      }
    }

    if((anId != null) && (result == null)) {
      fromRelationship = (User) UserTable.getCurrent().findOneByPk(anId);
      result = fromRelationship;
      this.setValue(thisTable.userInfoRelationship, result);
    }

    return result;
  }

  /**
   * Returns the cached User without checking userId or loading.
   */
  public User getUserInfoWithoutFetch() {
    User fromRelationship = (User) this.getValue(thisTable.userInfoRelationship);
    return fromRelationship;
  }

  // Interface Method/s: Parcelable
  public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
    // Builds an empty UserInfo through its no-arg constructor, then lets readFromParcel fill it.
    public UserInfo createFromParcel(Parcel in) {
      UserInfo obj = new UserInfo();
      obj.readFromParcel(in);
      return obj;
    }

    // Returns an array of nulls sized for the Parcelable framework to fill.
    public UserInfo[] newArray(int size) {
      return new UserInfo[size];
    }
  };
}
