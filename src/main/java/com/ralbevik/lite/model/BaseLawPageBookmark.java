/*
 * Keeps a bookmark's column values in the inherited valuesByColumn map, keyed by the
 * DatabaseColumn objects of the table that LawPageBookmarkTable.getCurrent() returns. The key
 * columns (oid, lawPageId, userId) hold MDFTableKey wrappers, and every other column holds a plain
 * boxed value. Each of the lawPage and user links keeps two things: a foreign-key value and a
 * cached related object stored under a TableRelationship. Setting an id clears that cache.
 * getLawPage and getUser compare the cache with the key and fetch by primary key when the cache is
 * empty or stale. The static CREATOR rebuilds instances from a Parcel through readFromParcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 * Base de la entidad <code>LawPageBookmark</code>.
 * NO DEBE MODIFICARSE, UTILIZE UNA SUBCLASE EN SU LUGAR
 * Esta clase representa un Marcador para una página.
 */
public abstract class BaseLawPageBookmark extends BaseTableObject {
    /**
     * Typed view of the same table object the superclass keeps in table, so the column and
     * relationship fields can be reached without a cast at each access.
     */
    private BaseLawPageBookmarkTable thisTable;

    /**
     * Inicializa la tabla para la entidad
     */
    public BaseLawPageBookmark() {
        super(LawPageBookmarkTable.getCurrent());
        // The cast assumes the table handed to super is a BaseLawPageBookmarkTable; any other
        // table type throws ClassCastException here.
        thisTable = (BaseLawPageBookmarkTable) table;
    }


    /**
     * Getter para el oid
     */
    public Long getOid() {
        // Unwraps the stored key and returns null when no key has been put for the column.
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return mdfTableKey == null ? null : mdfTableKey.getValue();
    }

    /**
     * Returns the wrapper itself, for callers that need the key's table as well as its number.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Setter para el oid
     */
    public void setOid(Long value) {
        // A null id stores a null entry rather than removing the column. A non-null id is wrapped
        // with this bookmark's own table as the key's table.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : (new MDFTableKey(value, thisTable)));
    }

    public void setOidWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnOid, key);
    }




    /**
     * Getter para el lawPageId
     */
    public Long getLawPageId() {
        // When no key is stored, the id comes from the cached LawPage's oid. The relationship
        // object alone is then enough to answer, without a key having been set.
        MDFTableKey columnKey = (MDFTableKey) valuesByColumn.get(thisTable.columnLawPageId);
        if( columnKey == null ) {
            LawPage object = (LawPage) getValue(thisTable.lawPageRelationship);
            return object != null ? object.getOid() : null;
        }
        return columnKey.getValue();
    }

    public MDFTableKey getLawPageIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnLawPageId);
    }

    /**
     * Setter para el lawPageId
     */
    public void setLawPageId(Long value) {
        // The key is tied to LawPageTable so it names a page row. Clearing the cached page
        // afterwards forces getLawPage to look the page up again for the new id.
        valuesByColumn.put(thisTable.columnLawPageId, value == null ? null : (new MDFTableKey(value, LawPageTable.getCurrent())));
        setValue(thisTable.lawPageRelationship, null);
    }

    public void setLawPageIdWithMDFTableKey(MDFTableKey key) {
        // Stores the caller's key unchanged, without rewrapping, then drops the cached page for
        // the same reason as setLawPageId.
        valuesByColumn.put(thisTable.columnLawPageId, key);
        setValue(thisTable.lawPageRelationship, null);
    }



    /**
     * Getter para el userId
     */
    public Long getUserId() {
        // Same fallback as getLawPageId: with no stored key, the cached User's oid is used.
        MDFTableKey columnKey = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
        if( columnKey == null ) {
            User object = (User) getValue(thisTable.userRelationship);
            return object != null ? object.getOid() : null;
        }
        return columnKey.getValue();
    }

    public MDFTableKey getUserIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
    }

    /**
     * Setter para el userId
     */
    public void setUserId(Long value) {
        // Wraps the id with UserTable and clears the cached user so the next getUser fetches
        // again.
        valuesByColumn.put(thisTable.columnUserId, value == null ? null : (new MDFTableKey(value, UserTable.getCurrent())));
        setValue(thisTable.userRelationship, null);
    }

    public void setUserIdWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnUserId, key);
        setValue(thisTable.userRelationship, null);
    }



    /**
     * Getter para el status
     */
    public String getStatus() {
        // Stored as a String without checks. The table registers this column as its status column,
        // and its column finders skip rows whose value is 'D'.
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Setter para el status
     */
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }



    /**
     * Getter para el useralta
     */
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Setter para el useralta
     */
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }



    /**
     * Getter para el usermod
     */
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Setter para el usermod
     */
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }



    /**
     * Getter para el userbaja
     */
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Setter para el userbaja
     */
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }



    /**
     * Getter para el fechaalta
     */
    public Long getFechaalta() {
        // Raw Long as stored. The table registers this column as its creation-date column.
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Setter para el fechaalta
     */
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }



    /**
     * Getter para el fechamod
     */
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Setter para el fechamod
     */
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }



    /**
     * Getter para el fechabaja
     */
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Setter para el fechabaja
     */
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }



    /**
     * Getter para el sinVersion
     */
    public Integer getSinVersion() {
        // The table registers this column as its version column.
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Setter para el sinVersion
     */
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }


    /**
     * Setter para la entidad LawPage
     */
    public void setLawPage(LawPage aLawPage) {
        if (aLawPage == null) {
            // setLawPageId runs first because it clears the cached relationship. Storing the
            // object before it would have the object wiped straight away.
            setLawPageId(null);
        } else {
            setLawPageId(aLawPage.getOid());
        }
        // Change tracking is recorded only when the inherited checkRelationshipFieldChanges flag
        // is on.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField(LawPageBookmarkTable.LAWPAGEBOOKMARK_LAWPAGE_RELATIONSHIP_NAME, aLawPage);
        }
        setValue(thisTable.lawPageRelationship, aLawPage);
    }

    /**
     * Getter para la entidad LawPage
     */
    public LawPage getLawPage() {
        // The cache is trusted only while its oid equals the key. Example: cached page oid 5 and
        // key 7 drop the cache, fetch page 7 by primary key and cache it. If both the cached oid
        // and the key are null, the cached object is returned as is. If there is no key and no
        // cache, the result is null.
        LawPage lawPage = (LawPage) getValue(thisTable.lawPageRelationship);
        Long loadedPk = getLawPageId();
        if (lawPage != null) {
            Long currentPk = lawPage.getOid();
            if (currentPk == null ? loadedPk == null : currentPk.equals(loadedPk)) {
                return lawPage;
            } else {
                setValue(thisTable.lawPageRelationship, null);
            }
        }
        if (loadedPk != null) {
            // Whatever findOneByPk returns, null included, is cached and returned.
            lawPage = (LawPage) LawPageTable.getCurrent().findOneByPk(loadedPk);
            setValue(thisTable.lawPageRelationship, lawPage);
            return lawPage;
        }
        return null;
    }

    public LawPage getLawPageWithoutFetch() {
        // Reads the cache only: no comparison with the key and no database access.
        return (LawPage)getValue(thisTable.lawPageRelationship);
    }

    /**
     * Setter para la entidad User
     */
    public void setUser(User aUser) {
        if (aUser == null) {
            setUserId(null);
        } else {
            setUserId(aUser.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField(LawPageBookmarkTable.LAWPAGEBOOKMARK_USER_RELATIONSHIP_NAME, aUser);
        }
        setValue(thisTable.userRelationship, aUser);
    }

    /**
     * Getter para la entidad User
     */
    public User getUser() {
        // Same reconciliation as getLawPage: a cached user is kept only while its oid matches
        // userId, otherwise it is fetched by primary key.
        User user = (User) getValue(thisTable.userRelationship);
        Long loadedPk = getUserId();
        if (user != null) {
            Long currentPk = user.getOid();
            if (currentPk == null ? loadedPk == null : currentPk.equals(loadedPk)) {
                return user;
            } else {
                setValue(thisTable.userRelationship, null);
            }
        }
        if (loadedPk != null) {
            user = (User) UserTable.getCurrent().findOneByPk(loadedPk);
            setValue(thisTable.userRelationship, user);
            return user;
        }
        return null;
    }

    public User getUserWithoutFetch() {
        return (User)getValue(thisTable.userRelationship);
    }

    // Parcelable

    public static final Parcelable.Creator<LawPageBookmark> CREATOR = new Parcelable.Creator<LawPageBookmark>() {
        @Override
        public LawPageBookmark createFromParcel(Parcel in) {
            // The no-argument constructor binds the table first, so readFromParcel has the column
            // fields available when it fills the values.
            LawPageBookmark object = new LawPageBookmark();
            object.readFromParcel(in);
            return object;
        }
        @Override
        public LawPageBookmark[] newArray(int size) { return new LawPageBookmark[size]; }
    };
}
