/*
 * Holds one suggestion row as values in the inherited valuesByColumn map, keyed by the column
 * objects of the suggestion table, with typed getters that cast on the way out. The user and
 * suggestion type links are stored as MDFTableKey values alongside a cached related object.
 * Setting an id clears the cached object. Setting an object stores its id and then caches the
 * object. The lazy getters reload through the related table's findOneByPk when the cache no longer
 * matches the id. The Parcelable CREATOR rebuilds instances from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseSuggestion extends BaseTableObject {

    /* Table & column */
        private BaseSuggestionTable thisTable = (BaseSuggestionTable)table;

    /* Fields */
        public Long getOid() {
            // Unwraps the stored key. The result is null when no oid was ever set or when it was
            // set to null.
            MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
            return tableKey == null ? null : tableKey.getValue();
        }
        public MDFTableKey getOidAsMDFTableKey() {
            return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        }
        public void setOid(Long value) {
            // A null value stores null rather than a key. Non-null values are wrapped together
            // with this table.
            valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
        }
        public void setOidWithMDFTableKey(MDFTableKey value) {
            valuesByColumn.put(thisTable.columnOid, value);
        }

        /**
         * When no key is stored, the id comes from the cached User instead, so an assigned but
         * unsaved user object still yields its oid. With neither a key nor a cached user the
         * result is null.
         */
        public Long getUserId() {
            MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
            Long result;
            if (tableKey == null) {
                User value = (User)getValue(thisTable.userRelationship);
                result = value != null ? value.getOid() : null;
            } else {
                result = tableKey.getValue();
            }
            return result;
        }
        public MDFTableKey getUserIdAsMDFTableKey() {
            return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
        }
        public void setUserId(Long value) {
            // The key is built against UserTable.getCurrent(). The cached User is cleared so that
            // getUser loads the user for the new id instead of returning the old object.
            valuesByColumn.put(thisTable.columnUserId, value == null ? null : new MDFTableKey(value, UserTable.getCurrent()));
            setValue(thisTable.userRelationship, null);
        }
        public void setUserIdWithMDFTableKey(MDFTableKey value) {
            valuesByColumn.put(thisTable.columnUserId, value);
            setValue(thisTable.userRelationship, null);
        }

        public String getEmail() {
            return (String)valuesByColumn.get(thisTable.columnEmail);
        }
        public void setEmail(String value) {
            valuesByColumn.put(thisTable.columnEmail, value);
        }

        public Date getDate() {
            return (Date)valuesByColumn.get(thisTable.columnDate);
        }
        public void setDate(Date value) {
            valuesByColumn.put(thisTable.columnDate, value);
        }

        public String getText() {
            return (String)valuesByColumn.get(thisTable.columnText);
        }
        public void setText(String value) {
            valuesByColumn.put(thisTable.columnText, value);
        }

        /**
         * Same fallback as getUserId: the stored key comes first, then the oid of the cached
         * SuggestionType.
         */
        public Long getSuggestionTypeId() {
            MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnSuggestionTypeId);
            Long result;
            if (tableKey == null) {
                SuggestionType value = (SuggestionType)getValue(thisTable.suggestionTypeRelationship);
                result = value != null ? value.getOid() : null;
            } else {
                result = tableKey.getValue();
            }
            return result;
        }
        public MDFTableKey getSuggestionTypeIdAsMDFTableKey() {
            return (MDFTableKey) valuesByColumn.get(thisTable.columnSuggestionTypeId);
        }
        public void setSuggestionTypeId(Long value) {
            valuesByColumn.put(thisTable.columnSuggestionTypeId, value == null ? null : new MDFTableKey(value, SuggestionTypeTable.getCurrent()));
            setValue(thisTable.suggestionTypeRelationship, null);
        }
        public void setSuggestionTypeIdWithMDFTableKey(MDFTableKey value) {
            valuesByColumn.put(thisTable.columnSuggestionTypeId, value);
            setValue(thisTable.suggestionTypeRelationship, null);
        }

        public String getAppVersion() {
            return (String)valuesByColumn.get(thisTable.columnAppVersion);
        }
        public void setAppVersion(String value) {
            valuesByColumn.put(thisTable.columnAppVersion, value);
        }

        public String getPlatform() {
            return (String)valuesByColumn.get(thisTable.columnPlatform);
        }
        public void setPlatform(String value) {
            valuesByColumn.put(thisTable.columnPlatform, value);
        }

        public String getStatus() {
            return (String)valuesByColumn.get(thisTable.columnStatus);
        }
        public void setStatus(String value) {
            valuesByColumn.put(thisTable.columnStatus, value);
        }

        public Long getUseralta() {
            return (Long)valuesByColumn.get(thisTable.columnUseralta);
        }
        public void setUseralta(Long value) {
            valuesByColumn.put(thisTable.columnUseralta, value);
        }

        public Long getUsermod() {
            return (Long)valuesByColumn.get(thisTable.columnUsermod);
        }
        public void setUsermod(Long value) {
            valuesByColumn.put(thisTable.columnUsermod, value);
        }

        public Long getUserbaja() {
            return (Long)valuesByColumn.get(thisTable.columnUserbaja);
        }
        public void setUserbaja(Long value) {
            valuesByColumn.put(thisTable.columnUserbaja, value);
        }

        /**
         * The fecha fields hold Long values, unlike getDate, which returns a Date.
         */
        public Long getFechaalta() {
            return (Long)valuesByColumn.get(thisTable.columnFechaalta);
        }
        public void setFechaalta(Long value) {
            valuesByColumn.put(thisTable.columnFechaalta, value);
        }

        public Long getFechamod() {
            return (Long)valuesByColumn.get(thisTable.columnFechamod);
        }
        public void setFechamod(Long value) {
            valuesByColumn.put(thisTable.columnFechamod, value);
        }

        public Long getFechabaja() {
            return (Long)valuesByColumn.get(thisTable.columnFechabaja);
        }
        public void setFechabaja(Long value) {
            valuesByColumn.put(thisTable.columnFechabaja, value);
        }

        public Integer getSinVersion() {
            return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
        }
        public void setSinVersion(Integer value) {
            valuesByColumn.put(thisTable.columnSinVersion, value);
        }

        /**
         * setSuggestionTypeId clears the cached object, so caching must come last. Reversing the
         * order would leave nothing cached. The change is recorded only while
         * checkRelationshipFieldChanges is set.
         */
        public void setSuggestionType(SuggestionType aSuggestionType) {
            if (aSuggestionType == null) {
                setSuggestionTypeId(null);
            } else {
                setSuggestionTypeId(aSuggestionType.getOid());
            }

            if (checkRelationshipFieldChanges)
                addChangedRelationshipField("suggestionType", aSuggestionType);

            setValue(thisTable.suggestionTypeRelationship, aSuggestionType);
        }
        /**
         * Returns the cached object only when its oid matches the current id. Example: key 7 with
         * a cached type of oid 5 drops the cache, then loads and caches type 7. With no id and
         * nothing cached the result is null. If findOneByPk finds nothing, null is cached and
         * returned.
         */
        public SuggestionType getSuggestionType() {
            SuggestionType returnValue = null;
            SuggestionType value = (SuggestionType)getValue(thisTable.suggestionTypeRelationship);
            Long anId = getSuggestionTypeId();
            if (value != null) {
                // When no key is stored, anId was taken from this same cached object, so the test
                // passes and the cache is returned. A mismatch needs a stored key that differs
                // from the cached oid.
                if (value.getOid() == null ? anId == null : value.getOid().equals(anId)) {
                    return value;
                } else {
                    setValue(thisTable.suggestionTypeRelationship, null);
                }
            }

            if (anId != null) {
                // The lookup result is cached even when it is null. A null cache counts as empty,
                // so the next call queries again.
                value = (SuggestionType) SuggestionTypeTable.getCurrent().findOneByPk(anId);
                setValue(thisTable.suggestionTypeRelationship, value);
                returnValue = value;
            }

            return returnValue;
        }
        public SuggestionType getSuggestionTypeWithoutFetch() {
            return (SuggestionType) getValue(thisTable.suggestionTypeRelationship);
        }
        public void setUser(User aUser) {
            if (aUser == null) {
                setUserId(null);
            } else {
                setUserId(aUser.getOid());
            }

            if (checkRelationshipFieldChanges)
                addChangedRelationshipField("user", aUser);

            setValue(thisTable.userRelationship, aUser);
        }
        /**
         * Follows the same steps as getSuggestionType, using the user key. Example: setUser with a
         * user whose oid is null stores no key. getUserId then returns that user's null oid, so
         * the cached user is returned without any lookup.
         */
        public User getUser() {
            User returnValue = null;
            User value = (User)getValue(thisTable.userRelationship);
            Long anId = getUserId();
            if (value != null) {
                if (value.getOid() == null ? anId == null : value.getOid().equals(anId)) {
                    return value;
                } else {
                    setValue(thisTable.userRelationship, null);
                }
            }

            if (anId != null) {
                value = (User) UserTable.getCurrent().findOneByPk(anId);
                setValue(thisTable.userRelationship, value);
                returnValue = value;
            }

            return returnValue;
        }
        /**
         * Returns only the cached user and never queries. The result is null if nothing was cached
         * or if an id setter cleared the cache.
         */
        public User getUserWithoutFetch() {
            return (User) getValue(thisTable.userRelationship);
        }

    /* Constructor */
        public BaseSuggestion() {
            // Binds the new row to the current suggestion table. The thisTable initializer runs
            // only after this call.
            super(SuggestionTable.getCurrent());
        }

    /* Create Object */
        public static final Parcelable.Creator<Suggestion> CREATOR = new Parcelable.Creator<Suggestion>() {
            // Builds an empty Suggestion through its no-argument constructor, then lets
            // readFromParcel fill it. Parcel values must be read back in the order they were
            // written.
            public Suggestion createFromParcel(Parcel in) {
                Suggestion obj = new Suggestion();
                obj.readFromParcel(in);
                return obj;
            }

            // Only allocates the array; every slot starts as null.
            public Suggestion[] newArray(int size) {
                return new Suggestion[size];
            }
        };
}
