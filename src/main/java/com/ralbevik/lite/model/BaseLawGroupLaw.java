/*
 * Models one row of the join table that links a LawGroup to a Law, as a BaseTableObject whose
 * column values live in the inherited valuesByColumn map keyed by BaseLawGroupLawTable columns.
 * Each of the two foreign keys is stored as an MDFTableKey alongside an optional cached related
 * object. The id getters fall back to the cached object's oid and the id setters drop the cache.
 * The object getters return the cache only while it matches the id, and otherwise fetch by primary
 * key. BaseLawGroup.addLaw, removeLaw and getLaws create and read these rows.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 *
 * MDF. This class models the LAWGROUPLAW table.
 */

public abstract class BaseLawGroupLaw extends BaseTableObject
{
    /**
     * Initialized after the super constructor sets this.table, giving typed access to the columns
     * and relationships used below.
     */
    private BaseLawGroupLawTable thisTable = (BaseLawGroupLawTable)this.table;

    public BaseLawGroupLaw()
    {
        super(LawGroupLawTable.getCurrent());
    }

    /**
     * Predefined class's methods.
     */

    public Long getOid()
    {
        MDFTableKey tableKey = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
        return (tableKey == null) ? null : tableKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey()
    {
        return(MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
    }

    public void setOid(Long value)
    {
        // A null id stores null instead of a key; otherwise the key is bound to this row's own
        // table.
        this.valuesByColumn.put(this.thisTable.columnOid, (value == null) ? null : new MDFTableKey(value, this.thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value)
    {
        this.valuesByColumn.put(this.thisTable.columnOid, value);
    }

    public Long getLawGroupId()
    {
        // The stored key wins; without it the oid of a cached LawGroup is used, so a group
        // assigned while its oid was null reports the oid it holds when this is called.
        MDFTableKey tableKey = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnLawGroupId);

        if (tableKey != null)
        {
            return tableKey.getValue();
        }
        else
        {
            LawGroup object = (LawGroup)this.getValue(this.thisTable.lawGroupRelationship);
            return (object != null) ? object.getOid() : null;
        }
    }

    public MDFTableKey getLawGroupIdAsMDFTableKey()
    {
        return(MDFTableKey)this.valuesByColumn.get(this.thisTable.columnLawGroupId);
    }

    public void setLawGroupId(Long value)
    {
        // Dropping the cached LawGroup after the key changes makes getLawGroup fetch the group for
        // the new id.
        this.valuesByColumn.put(this.thisTable.columnLawGroupId, (value == null) ? null : new MDFTableKey(value, LawGroupTable.getCurrent()));
        this.setValue(this.thisTable.lawGroupRelationship, null);
    }

    public void setLawGroupIdWithMDFTableKey(MDFTableKey value)
    {
        this.valuesByColumn.put(this.thisTable.columnLawGroupId, value);
        this.setValue(this.thisTable.lawGroupRelationship, null);
    }

    public Long getLawId()
    {
        // Uses the same fallback as getLawGroupId, reading the oid of the cached Law.
        MDFTableKey tableKey = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnLawId);

        if (tableKey != null)
        {
            return tableKey.getValue();
        }
        else
        {
            Law object = (Law)this.getValue(this.thisTable.lawRelationship);
            return (object != null) ? object.getOid() : null;
        }
    }

    public MDFTableKey getLawIdAsMDFTableKey()
    {
        return(MDFTableKey)this.valuesByColumn.get(this.thisTable.columnLawId);
    }

    public void setLawId(Long value)
    {
        // The key is bound to the law table, and the cached Law is cleared so that getLaw
        // refetches it.
        this.valuesByColumn.put(this.thisTable.columnLawId, (value == null) ? null : new MDFTableKey(value, LawTable.getCurrent()));
        this.setValue(this.thisTable.lawRelationship, null);
    }

    public void setLawIdWithMDFTableKey(MDFTableKey value)
    {
        this.valuesByColumn.put(this.thisTable.columnLawId, value);
        this.setValue(this.thisTable.lawRelationship, null);
    }

    public String getStatus()
    {
        return(String)this.valuesByColumn.get(this.thisTable.columnStatus);
    }

    public void setStatus(String value)
    {
        this.valuesByColumn.put(this.thisTable.columnStatus, value);
    }

    public Long getUseralta()
    {
        return(Long)this.valuesByColumn.get(this.thisTable.columnUseralta);
    }

    public void setUseralta(Long value)
    {
        this.valuesByColumn.put(this.thisTable.columnUseralta, value);
    }

    public Long getUsermod()
    {
        return(Long)this.valuesByColumn.get(this.thisTable.columnUsermod);
    }

    public void setUsermod(Long value)
    {
        this.valuesByColumn.put(this.thisTable.columnUsermod, value);
    }

    public Long getUserbaja()
    {
        return(Long)this.valuesByColumn.get(this.thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value)
    {
        this.valuesByColumn.put(this.thisTable.columnUserbaja, value);
    }

    public Long getFechaalta()
    {
        return(Long)this.valuesByColumn.get(this.thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value)
    {
        this.valuesByColumn.put(this.thisTable.columnFechaalta, value);
    }

    public Long getFechamod()
    {
        return(Long)this.valuesByColumn.get(this.thisTable.columnFechamod);
    }

    public void setFechamod(Long value)
    {
        this.valuesByColumn.put(this.thisTable.columnFechamod, value);
    }

    public Long getFechabaja()
    {
        return(Long)this.valuesByColumn.get(this.thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value)
    {
        this.valuesByColumn.put(this.thisTable.columnFechabaja, value);
    }

    public Integer getSinVersion()
    {
        return(Integer)this.valuesByColumn.get(this.thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value)
    {
        this.valuesByColumn.put(this.thisTable.columnSinVersion, value);
    }


    /**
     *lawGroup relationships
     *
     */

    /* (this method shoudn't be used to copy an instance) */
    public void  setLawGroup(LawGroup aLawGroup)
    {
        if (aLawGroup == null)
        {
            this.setLawGroupId(null);
        }
        else
        {
            // setLawGroupId must run before setValue because it clears the cache; in the reverse
            // order the assigned group would be lost.
            this.setLawGroupId(aLawGroup.getOid());
        }

        if (this.checkRelationshipFieldChanges)
        {
            // The assignment is recorded under the name lawGroup only while change tracking is on.
            this.addChangedRelationshipField("lawGroup", aLawGroup);
        }

        this.setValue(this.thisTable.lawGroupRelationship, aLawGroup);
    }

    public LawGroup  getLawGroup()
    {
        LawGroup aLawGroup = (LawGroup)this.getValue(this.thisTable.lawGroupRelationship);
        Long aLawGroupId = this.getLawGroupId();

        if (aLawGroup != null)
        {
            // A cached group is kept only while its oid equals the stored id, with both null
            // included. For example, a cached group with oid 4 and id 6 is dropped, then group 6
            // is fetched and cached, or null if none exists.
            if ((aLawGroup.getOid() == null) ? (aLawGroupId == null) : aLawGroup.getOid().equals(aLawGroupId))
            {
                return aLawGroup;
            }
            else
            {
                this.setValue(this.thisTable.lawGroupRelationship, null);
                aLawGroup = null;
            }
        }

        if (aLawGroupId != null)
        {
            aLawGroup = (LawGroup)LawGroupTable.getCurrent().findOneByPk(aLawGroupId);
            this.setValue(this.thisTable.lawGroupRelationship, aLawGroup);
        }

        return aLawGroup;
    }

    public LawGroup  getLawGroupWithoutFetch()
    {
        return(LawGroup)this.getValue(this.thisTable.lawGroupRelationship);
    }


    /**
     *law relationships
     *
     */

    /* (this method shoudn't be used to copy an instance) */
    public void  setLaw(Law aLaw)
    {
        if (aLaw == null)
        {
            this.setLawId(null);
        }
        else
        {
            // As in setLawGroup, the key is written first, so the cache clear it causes happens
            // before the Law is stored.
            this.setLawId(aLaw.getOid());
        }

        if (this.checkRelationshipFieldChanges)
        {
            this.addChangedRelationshipField("law", aLaw);
        }

        this.setValue(this.thisTable.lawRelationship, aLaw);
    }

    public Law  getLaw()
    {
        Law aLaw = (Law)this.getValue(this.thisTable.lawRelationship);
        Long aLawId = this.getLawId();

        if (aLaw != null)
        {
            // The cached Law is kept only while it matches the law id; otherwise the Law is looked
            // up by primary key and cached, and the result is null when there is no id.
            if ((aLaw.getOid() == null) ? (aLawId == null) : aLaw.getOid().equals(aLawId))
            {
                return aLaw;
            }
            else
            {
                this.setValue(this.thisTable.lawRelationship, null);
                aLaw = null;
            }
        }

        if (aLawId != null)
        {
            aLaw = (Law)LawTable.getCurrent().findOneByPk(aLawId);
            this.setValue(this.thisTable.lawRelationship, aLaw);
        }

        return aLaw;
    }

    public Law  getLawWithoutFetch()
    {
        return(Law)this.getValue(this.thisTable.lawRelationship);
    }
}
