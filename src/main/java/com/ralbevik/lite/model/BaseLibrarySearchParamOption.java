/*
 * Holds one option row of a search parameter as column values in the inherited value map, with
 * typed accessors and one foreign key to its parent LibrarySearchParam. The parent id is stored as
 * an MDFTableKey next to a cached parent object, and writing the id clears that cache.
 * getLibrarySearchParam reuses the cache only while its oid matches the id, and otherwise loads
 * the parent by primary key. A Parcelable creator rebuilds the concrete LibrarySearchParamOption
 * from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseLibrarySearchParamOption extends BaseTableObject
{

    /**
     * Creates the concrete subclass with its no-argument constructor and fills it through
     * readFromParcel.
     */
    public static final Parcelable.Creator<LibrarySearchParamOption> CREATOR = new Parcelable.Creator<LibrarySearchParamOption>()
    {
        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public LibrarySearchParamOption createFromParcel(final Parcel in)
        {
            final LibrarySearchParamOption obj = new LibrarySearchParamOption();
            obj.readFromParcel(in);
            return obj;
        }

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public LibrarySearchParamOption[] newArray(final int size)
        {
            return new LibrarySearchParamOption[size];
        }
    };

    /**
     * Typed view of the inherited table, set in the constructor and used for every column and
     * relationship lookup.
     */
    private BaseLibrarySearchParamOptionTable thisTable = null;

    public BaseLibrarySearchParamOption()
    {
        // Binds to the current option table; the cast below assumes it is a
        // BaseLibrarySearchParamOptionTable.
        super(LibrarySearchParamOptionTable.getCurrent());
        thisTable = (BaseLibrarySearchParamOptionTable)table;
    }

    public Long getOid()
    {
        final MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return (tableKey == null) ? null : tableKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(final Long anId)
    {
        // The key is tied to this object's own table; a null id stores a null entry.
        valuesByColumn.put(thisTable.columnOid, (anId == null) ? null : new MDFTableKey(anId, thisTable));
    }

    public void setOidWithMDFTableKey(final MDFTableKey aKey)
    {
        valuesByColumn.put(thisTable.columnOid, aKey);
    }

    public Long getLibrarySearchParamId()
    {
        final MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnLibrarySearchParamId);
        Long anId = tableKey == null ? null : tableKey.getValue();
        // The stored key wins, and only when none is stored is the id taken from the cached
        // parent. So a parent set before it had an oid, which is later given oid 9, makes this
        // return 9.
        if(tableKey == null)
        {
            final LibrarySearchParam relationship = (LibrarySearchParam)getValue(thisTable.librarySearchParamRelationship);
            anId = relationship == null ? null : relationship.getOid();
        }
        return anId;
    }

    public MDFTableKey getLibrarySearchParamIdAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnLibrarySearchParamId);
    }

    public void setLibrarySearchParamId(final Long anId)
    {
        // The key points at LibrarySearchParamTable. The cached parent is cleared so that
        // getLibrarySearchParam reloads by the new id.
        valuesByColumn.put(thisTable.columnLibrarySearchParamId, (anId == null) ? null : new MDFTableKey(anId, LibrarySearchParamTable.getCurrent()));
        setValue(thisTable.librarySearchParamRelationship, null);
    }

    public void setLibrarySearchParamIdWithMDFTableKey(final MDFTableKey aKey)
    {
        valuesByColumn.put(thisTable.columnLibrarySearchParamId, aKey);
        setValue(thisTable.librarySearchParamRelationship, null);
    }

    public String getLabel()
    {
        return (String) valuesByColumn.get(thisTable.columnLabel);
    }

    public void setLabel(final String aLabel)
    {
        valuesByColumn.put(thisTable.columnLabel, aLabel);
    }

    /**
     * This no-argument getValue reads the value column; the one-argument getValue used for the
     * parent relationship is the inherited overload.
     */
    public String getValue()
    {
        return (String) valuesByColumn.get(thisTable.columnValue);
    }

    /**
     * Takes a String and writes the value column; relationship writes use the inherited
     * two-argument setValue.
     */
    public void setValue(final String aValue)
    {
        valuesByColumn.put(thisTable.columnValue, aValue);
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


    public void setLibrarySearchParam(final LibrarySearchParam aLibrarySearchParam)
    {
        // setLibrarySearchParamId runs first because it clears the cached parent, and the parent
        // object is cached last so it survives. A parent with a null oid leaves the key null, and
        // the id is later read from the cached parent.
        if(aLibrarySearchParam == null)
        {
            this.setLibrarySearchParamId(null);
        }
        else
        {
            this.setLibrarySearchParamId(aLibrarySearchParam.getOid());
        }

        // Change tracking records the parent under the name librarySearchParam.
        if(checkRelationshipFieldChanges)
        {
            this.addChangedRelationshipField("librarySearchParam", aLibrarySearchParam);
        }
        this.setValue(thisTable.librarySearchParamRelationship, aLibrarySearchParam);
    }

    public LibrarySearchParam getLibrarySearchParam()
    {
        LibrarySearchParam relationshipObj = null;
        final LibrarySearchParam relationship = (LibrarySearchParam)this.getValue(thisTable.librarySearchParamRelationship);
        final Long anId = this.getLibrarySearchParamId();
        if(relationship != null)
        {
            // The cache is kept when its oid equals the current id, with both null included. For
            // example, a cached parent with oid 3 while the id is 4 is dropped; parent 4 is then
            // loaded by primary key and whatever comes back is cached, even null.
            if(relationship.getOid() == null ? anId == null : relationship.getOid().equals(anId))
            {
                return relationship;
            }
            this.setValue(thisTable.librarySearchParamRelationship, null);
        }

        if(anId != null)
        {
            final LibrarySearchParam aLibrarySearchParam = (LibrarySearchParam)LibrarySearchParamTable.getCurrent().findOneByPk(anId);
            this.setValue(thisTable.librarySearchParamRelationship, aLibrarySearchParam);
            relationshipObj = aLibrarySearchParam;
        }

        return relationshipObj;
    }

    /** Returns the current LibrarySearchParam relationship of this object, without fetching it */
    public LibrarySearchParam getLibrarySearchParamWithoutFetch()
    {
        return (LibrarySearchParam)getValue(thisTable.librarySearchParamRelationship);
    }

}
