/*
 * Holds one search parameter row as column values in the inherited value map, with typed getters
 * and setters keyed by the table's column objects. Two foreign keys, to a Library and to a
 * LibrarySearchParamType, are stored as MDFTableKey values next to a cached related object.
 * Setting an id clears that cache, and the relationship getters reload by primary key when the
 * cache is missing or its oid no longer matches the id. The child LibrarySearchParamOption list is
 * loaded lazily by this parameter's own oid, and its count is queried once and then cached. A
 * Parcelable creator rebuilds the concrete LibrarySearchParam from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseLibrarySearchParam extends BaseTableObject
{

    /**
     * Declared on the abstract base but builds the concrete LibrarySearchParam: a fresh instance
     * is made with the no-argument constructor and then filled by readFromParcel, so the parcel
     * layout is whatever readFromParcel expects.
     */
    public static final Parcelable.Creator<LibrarySearchParam> CREATOR = new Parcelable.Creator<LibrarySearchParam>()
    {
        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public LibrarySearchParam createFromParcel(final Parcel in)
        {
            final LibrarySearchParam obj = new LibrarySearchParam();
            obj.readFromParcel(in);
            return obj;
        }

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public LibrarySearchParam[] newArray(final int size)
        {
            return new LibrarySearchParam[size];
        }
    };

    /**
     * The inherited table, cast once in the constructor to the typed table so the accessors can
     * reach its column and relationship fields.
     */
    private BaseLibrarySearchParamTable thisTable = null;

    /**
     * Cached result of the option count query; null means the count has not been queried yet.
     */
    private Integer	countlibrarySearchParamOptions = null;

    public BaseLibrarySearchParam()
    {
        // Binds the object to the current LibrarySearchParamTable; the cast on the next line
        // relies on that table being a BaseLibrarySearchParamTable.
        super(LibrarySearchParamTable.getCurrent());
        thisTable = (BaseLibrarySearchParamTable)table;
    }

    public Long getOid()
    {
        // The oid is stored wrapped in an MDFTableKey; when no key is stored the result is null.
        final MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return (tableKey == null) ? null : tableKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(final Long anId)
    {
        // Wraps the id in a key tied to this object's own table; a null id stores a null entry.
        valuesByColumn.put(thisTable.columnOid, (anId == null) ? null : new MDFTableKey(anId, thisTable));
    }

    public void setOidWithMDFTableKey(final MDFTableKey aKey)
    {
        valuesByColumn.put(thisTable.columnOid, aKey);
    }

    public Long getLibraryId()
    {
        // Prefers the stored foreign key, and only when no key is stored does it fall back to the
        // oid of the cached Library. This covers a Library set before it had an oid: once that
        // object gets an oid, the id reads back through it.
        final MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnLibraryId);
        Long anId = tableKey == null ? null : tableKey.getValue();
        if(tableKey == null)
        {
            final Library relationship = (Library)getValue(thisTable.libraryRelationship);
            anId = relationship == null ? null : relationship.getOid();
        }
        return anId;
    }

    public MDFTableKey getLibraryIdAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnLibraryId);
    }

    public void setLibraryId(final Long anId)
    {
        // The key points at LibraryTable, not at this table. Clearing the cached Library
        // afterwards keeps getLibrary from returning an object whose oid no longer matches the new
        // id.
        valuesByColumn.put(thisTable.columnLibraryId, (anId == null) ? null : new MDFTableKey(anId, LibraryTable.getCurrent()));
        setValue(thisTable.libraryRelationship, null);
    }

    public void setLibraryIdWithMDFTableKey(final MDFTableKey aKey)
    {
        valuesByColumn.put(thisTable.columnLibraryId, aKey);
        setValue(thisTable.libraryRelationship, null);
    }

    public String getLabel()
    {
        return (String) valuesByColumn.get(thisTable.columnLabel);
    }

    public void setLabel(final String aLabel)
    {
        valuesByColumn.put(thisTable.columnLabel, aLabel);
    }

    public String getParamName()
    {
        return (String) valuesByColumn.get(thisTable.columnParamName);
    }

    public void setParamName(final String aParamName)
    {
        valuesByColumn.put(thisTable.columnParamName, aParamName);
    }

    public Long getLibrarySearchParamTypeId()
    {
        // Same lookup order as getLibraryId: the stored key first, then the oid of the cached type
        // object.
        final MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnLibrarySearchParamTypeId);
        Long anId = tableKey == null ? null : tableKey.getValue();
        if(tableKey == null)
        {
            final LibrarySearchParamType relationship = (LibrarySearchParamType)getValue(thisTable.librarySearchParamTypeRelationship);
            anId = relationship == null ? null : relationship.getOid();
        }
        return anId;
    }

    public MDFTableKey getLibrarySearchParamTypeIdAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnLibrarySearchParamTypeId);
    }

    public void setLibrarySearchParamTypeId(final Long anId)
    {
        // Clears the cached type so that the next getLibrarySearchParamType call loads by the new
        // id.
        valuesByColumn.put(thisTable.columnLibrarySearchParamTypeId, (anId == null) ? null : new MDFTableKey(anId, LibrarySearchParamTypeTable.getCurrent()));
        setValue(thisTable.librarySearchParamTypeRelationship, null);
    }

    public void setLibrarySearchParamTypeIdWithMDFTableKey(final MDFTableKey aKey)
    {
        valuesByColumn.put(thisTable.columnLibrarySearchParamTypeId, aKey);
        setValue(thisTable.librarySearchParamTypeRelationship, null);
    }

    public Integer getParamOrder()
    {
        return (Integer) valuesByColumn.get(thisTable.columnParamOrder);
    }

    public void setParamOrder(final Integer aParamOrder)
    {
        valuesByColumn.put(thisTable.columnParamOrder, aParamOrder);
    }

    public String getStatus()
    {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(final String aStatus)
    {
        valuesByColumn.put(thisTable.columnStatus, aStatus);
    }

    public Long getUseralta()
    {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(final Long aUseralta)
    {
        valuesByColumn.put(thisTable.columnUseralta, aUseralta);
    }

    public Long getUsermod()
    {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(final Long aUsermod)
    {
        valuesByColumn.put(thisTable.columnUsermod, aUsermod);
    }

    public Long getUserbaja()
    {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(final Long aUserbaja)
    {
        valuesByColumn.put(thisTable.columnUserbaja, aUserbaja);
    }

    public Long getFechaalta()
    {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(final Long aFechaalta)
    {
        valuesByColumn.put(thisTable.columnFechaalta, aFechaalta);
    }

    public Long getFechamod()
    {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(final Long aFechamod)
    {
        valuesByColumn.put(thisTable.columnFechamod, aFechamod);
    }

    public Long getFechabaja()
    {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(final Long aFechabaja)
    {
        valuesByColumn.put(thisTable.columnFechabaja, aFechabaja);
    }

    public Integer getSinVersion()
    {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(final Integer aSinVersion)
    {
        valuesByColumn.put(thisTable.columnSinVersion, aSinVersion);
    }


    public void setLibrary(final Library aLibrary)
    {
        // Order matters here. setLibraryId clears the cached relationship, so the object is cached
        // only after the id is written; reversing the steps would leave no cached Library. A
        // Library whose oid is null leaves the key null, and getLibraryId then reads the id back
        // from this cached object.
        if(aLibrary == null)
        {
            this.setLibraryId(null);
        }
        else
        {
            this.setLibraryId(aLibrary.getOid());
        }

        // When change tracking is on, the new Library is recorded under the name library before it
        // is cached.
        if(checkRelationshipFieldChanges)
        {
            this.addChangedRelationshipField("library", aLibrary);
        }
        this.setValue(thisTable.libraryRelationship, aLibrary);
    }

    public Library getLibrary()
    {
        Library relationshipObj = null;
        final Library relationship = (Library)this.getValue(thisTable.libraryRelationship);
        final Long anId = this.getLibraryId();
        // The cached Library is returned only while its oid equals the current id, with both null
        // counting as equal (for example an unsaved Library). A cached Library with oid 5 while
        // the id reads 7 is dropped, and Library 7 is loaded by primary key and cached. With no id
        // and no cache the result is null and nothing is queried.
        if(relationship != null)
        {
            if(relationship.getOid() == null ? anId == null : relationship.getOid().equals(anId))
            {
                return relationship;
            }
            this.setValue(thisTable.libraryRelationship, null);
        }

        if(anId != null)
        {
            // Whatever findOneByPk returns, including null, replaces the cache.
            final Library aLibrary = (Library)LibraryTable.getCurrent().findOneByPk(anId);
            this.setValue(thisTable.libraryRelationship, aLibrary);
            relationshipObj = aLibrary;
        }

        return relationshipObj;
    }

    /** Returns the current Library relationship of this object, without fetching it */
    public Library getLibraryWithoutFetch()
    {
        return (Library)getValue(thisTable.libraryRelationship);
    }

    public void setLibrarySearchParamType(final LibrarySearchParamType aLibrarySearchParamType)
    {
        // Follows the same order as setLibrary: the id first (which clears the cache), then the
        // tracked change, then the new cached object.
        if(aLibrarySearchParamType == null)
        {
            this.setLibrarySearchParamTypeId(null);
        }
        else
        {
            this.setLibrarySearchParamTypeId(aLibrarySearchParamType.getOid());
        }

        if(checkRelationshipFieldChanges)
        {
            this.addChangedRelationshipField("librarySearchParamType", aLibrarySearchParamType);
        }
        this.setValue(thisTable.librarySearchParamTypeRelationship, aLibrarySearchParamType);
    }

    public LibrarySearchParamType getLibrarySearchParamType()
    {
        LibrarySearchParamType relationshipObj = null;
        final LibrarySearchParamType relationship = (LibrarySearchParamType)this.getValue(thisTable.librarySearchParamTypeRelationship);
        final Long anId = this.getLibrarySearchParamTypeId();
        // Same cache check and fetch by primary key as getLibrary, against
        // LibrarySearchParamTypeTable.
        if(relationship != null)
        {
            if(relationship.getOid() == null ? anId == null : relationship.getOid().equals(anId))
            {
                return relationship;
            }
            this.setValue(thisTable.librarySearchParamTypeRelationship, null);
        }

        if(anId != null)
        {
            final LibrarySearchParamType aLibrarySearchParamType = (LibrarySearchParamType)LibrarySearchParamTypeTable.getCurrent().findOneByPk(anId);
            this.setValue(thisTable.librarySearchParamTypeRelationship, aLibrarySearchParamType);
            relationshipObj = aLibrarySearchParamType;
        }

        return relationshipObj;
    }

    /** Returns the current LibrarySearchParamType relationship of this object, without fetching it */
    public LibrarySearchParamType getLibrarySearchParamTypeWithoutFetch()
    {
        return (LibrarySearchParamType)getValue(thisTable.librarySearchParamTypeRelationship);
    }


    /**
     * Replaces the whole cached option list; it does not touch the options' own foreign keys or
     * the cached count.
     */
    public void setLibrarySearchParamOptions(final ArrayList<LibrarySearchParamOption> librarySearchParamOptionsList)
    {
        if(checkRelationshipFieldChanges)
        {
            this.addChangedRelationshipField("librarySearchParamOptions", librarySearchParamOptionsList);
        }
        this.setValue(thisTable.librarySearchParamOptionsRelationship, librarySearchParamOptionsList);
    }

    public void addLibrarySearchParamOption(final LibrarySearchParamOption anElement)
    {
        // Works only on the list already held in memory, so stored options are not loaded first.
        // Once this creates a list, getLibrarySearchParamOptions sees it as cached and no longer
        // queries storage.
        ArrayList<LibrarySearchParamOption> list = getValueAsArray(thisTable.librarySearchParamOptionsRelationship);
        if(list == null)
        {
            list = new ArrayList<LibrarySearchParamOption>();
            this.setValue(thisTable.librarySearchParamOptionsRelationship, list);
        }

        // The element is appended as given; its own link back to this parameter is not set here.
        list.add(anElement);

        if(checkRelationshipFieldChanges)
        {
            // The whole list, not the single element, is recorded as the change.
            this.addChangedRelationshipField("librarySearchParamOptions", list);
        }
    }

    public void removeLibrarySearchParamOption(final LibrarySearchParamOption anElement)
    {
        // With no list in memory the call does nothing; otherwise the first element equal to
        // anElement is removed.
        final ArrayList<LibrarySearchParamOption> list = getValueAsArray(thisTable.librarySearchParamOptionsRelationship);
        if(list != null)
        {
            list.remove(anElement);
            if(checkRelationshipFieldChanges)
            {
                this.addChangedRelationshipField("librarySearchParamOptions", list);
            }
        }
    }

    public ArrayList<LibrarySearchParamOption> getLibrarySearchParamOptions()
    {
        ArrayList<LibrarySearchParamOption> relationshipObj = getValueAsArray(thisTable.librarySearchParamOptionsRelationship);
        // Loads only when nothing is cached. A saved object (non-null oid) queries the options
        // whose search-param column equals its oid, caching the result with change tracking
        // switched off and then restoring the previous setting. An unsaved object gets a new empty
        // list that is not stored, so adding to that returned list does not change this object.
        if(relationshipObj == null)
        {
            if(getOid() != null)
            {
                final boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                relationshipObj = retrieveLibrarySearchParamOptions();
                this.setValue(thisTable.librarySearchParamOptionsRelationship, relationshipObj);
                checkRelationshipFieldChanges = oldValue;
            }
            else
            {
                relationshipObj = new ArrayList<LibrarySearchParamOption>();
            }
        }

        return relationshipObj;
    }

    public int getLibrarySearchParamOptionsCount()
    {
        // The first call counts options on the option table whose search-param column matches this
        // oid. Later calls return the cached number without querying, even after options are added
        // or removed in memory.
        if(countlibrarySearchParamOptions == null)
        {
            final LibrarySearchParamOptionTable relTable = LibrarySearchParamOptionTable.getCurrent();
            final Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnLibrarySearchParamId, this.getOid());
            countlibrarySearchParamOptions = relTable.countWithCriteria(criteria);
        }
        return countlibrarySearchParamOptions;
    }

    /** Returns the list of LibrarySearchParamOption objects related to this object.*/
    public ArrayList<LibrarySearchParamOption> getLibrarySearchParamOptionsWithoutFetch()
    {
        return getValueAsArray(thisTable.librarySearchParamOptionsRelationship);
    }

    public ArrayList<LibrarySearchParamOption> retrieveLibrarySearchParamOptions()
    {
        // Always queries storage and caches nothing; getLibrarySearchParamOptions is the method
        // that caches.
        return LibrarySearchParamOptionTable.getCurrent().findWithColumn(LibrarySearchParamOptionTable.getCurrent().columnLibrarySearchParamId, getOid());
    }

    /**
     * Same result as getLibrarySearchParamOptionsWithoutFetch: the cached list, or null.
     */
    public ArrayList<LibrarySearchParamOption> librarySearchParamOptionsWithoutFetch()
    {
        return getValueAsArray(thisTable.librarySearchParamOptionsRelationship);
    }

}
