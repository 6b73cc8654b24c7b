/*
 * Models one row of the law group table as a BaseTableObject, keeping column values in the
 * inherited valuesByColumn map keyed by the column objects of its BaseLawGroupTable. Primary and
 * foreign keys are held as MDFTableKey wrappers. Related objects (the Library, the LawGroupLaw
 * join rows and the Laws reached through them) are cached as relationship values and fetched
 * lazily from their tables when first asked for. Setting a key clears the cached related object,
 * so the next getter refetches it. Laws are managed through the join rows: adding or removing a
 * Law adds or removes the matching LawGroupLaw, and the Law list is either derived from loaded
 * join rows or queried with an inner join.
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
 * MDF. This class models the LAWGROUP table.
 */

public abstract class BaseLawGroup extends BaseTableObject
{
    /**
     * Field initializers run after the super constructor, so this.table is already set here; the
     * cast gives typed access to the column and relationship objects that every accessor below
     * uses.
     */
    private BaseLawGroupTable thisTable = (BaseLawGroupTable)this.table;

    public BaseLawGroup()
    {
        // Binds this object to the current law group table instance, which the thisTable
        // initializer then reads.
        super(LawGroupTable.getCurrent());
    }

    /**
     * Predefined class's methods.
     */

    public Long getOid()
    {
        // The primary key is stored as an MDFTableKey; an absent or null entry yields null rather
        // than a number.
        MDFTableKey tableKey = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
        return (tableKey == null) ? null : tableKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey()
    {
        return(MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
    }

    public void setOid(Long value)
    {
        // A null id stores null instead of a key, so getOid keeps returning null; otherwise the
        // key is tied to this object's own table.
        this.valuesByColumn.put(this.thisTable.columnOid, (value == null) ? null : new MDFTableKey(value, this.thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value)
    {
        this.valuesByColumn.put(this.thisTable.columnOid, value);
    }

    public String getTitle()
    {
        return(String)this.valuesByColumn.get(this.thisTable.columnTitle);
    }

    public void setTitle(String value)
    {
        this.valuesByColumn.put(this.thisTable.columnTitle, value);
    }

    public Long getLibraryId()
    {
        // The stored key is preferred; without one it falls back to the oid of a cached Library,
        // so a Library assigned while its oid was null reports whatever oid it holds when this is
        // called.
        MDFTableKey tableKey = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnLibraryId);

        if (tableKey != null)
        {
            return tableKey.getValue();
        }
        else
        {
            Library object = (Library)this.getValue(this.thisTable.libraryRelationship);
            return (object != null) ? object.getOid() : null;
        }
    }

    public MDFTableKey getLibraryIdAsMDFTableKey()
    {
        return(MDFTableKey)this.valuesByColumn.get(this.thisTable.columnLibraryId);
    }

    public void setLibraryId(Long value)
    {
        // Clearing the cached Library after the key changes makes getLibrary fetch the row for the
        // new id instead of returning an object for the old one.
        this.valuesByColumn.put(this.thisTable.columnLibraryId, (value == null) ? null : new MDFTableKey(value, LibraryTable.getCurrent()));
        this.setValue(this.thisTable.libraryRelationship, null);
    }

    public void setLibraryIdWithMDFTableKey(MDFTableKey value)
    {
        this.valuesByColumn.put(this.thisTable.columnLibraryId, value);
        // Same cache clearing as setLibraryId, for a caller that already holds the key wrapper.
        this.setValue(this.thisTable.libraryRelationship, null);
    }

    public Integer getListOrder()
    {
        return(Integer)this.valuesByColumn.get(this.thisTable.columnListOrder);
    }

    public void setListOrder(Integer value)
    {
        this.valuesByColumn.put(this.thisTable.columnListOrder, value);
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
     *library relationships
     *
     */

    /* (this method shoudn't be used to copy an instance) */
    public void  setLibrary(Library aLibrary)
    {
        // setLibraryId must run before the relationship is stored, because it clears the cache; in
        // the reverse order the assigned Library would be lost. A null Library clears both the key
        // and the cache.
        if (aLibrary == null)
        {
            this.setLibraryId(null);
        }
        else
        {
            this.setLibraryId(aLibrary.getOid());
        }

        // The assignment is recorded under the name library only while change tracking is on.
        if (this.checkRelationshipFieldChanges)
        {
            this.addChangedRelationshipField("library", aLibrary);
        }

        this.setValue(this.thisTable.libraryRelationship, aLibrary);
    }

    public Library  getLibrary()
    {
        // The cached Library is returned only while its oid matches the stored id, with both null
        // counting as a match. For example, a cached Library with oid 5 while the id says 9 is
        // dropped, then row 9 is fetched by primary key and cached, or null if none exists. With
        // no id and no valid cache the result is null.
        Library aLibrary = (Library)this.getValue(this.thisTable.libraryRelationship);
        Long aLibraryId = this.getLibraryId();

        if (aLibrary != null)
        {
            if (aLibrary.getOid() == null ? aLibraryId == null : aLibrary.getOid().equals(aLibraryId))
            {
                return aLibrary;
            }
            else
            {
                this.setValue(this.thisTable.libraryRelationship, null);
                aLibrary = null;
            }
        }

        if (aLibraryId != null)
        {
            aLibrary = (Library)LibraryTable.getCurrent().findOneByPk(aLibraryId);
            this.setValue(this.thisTable.libraryRelationship, aLibrary);
        }

        return aLibrary;
    }

    public Library  getLibraryWithoutFetch()
    {
        return(Library)this.getValue(this.thisTable.libraryRelationship);
    }


    /**
     *
     * lawGroupsLaws relationships
     *
     */

    public void setLawGroupsLaws(ArrayList<LawGroupLaw> values)
    {
        // The given list replaces the cached join rows as a whole; no query is made, and tracking
        // records the new list.
        if (this.checkRelationshipFieldChanges)
        {
            this.addChangedRelationshipField("lawGroupsLaws", values);
        }

        this.setValue(this.thisTable.lawGroupsLawsRelationship, values);
    }

    public void addLawGroupLaw(LawGroupLaw element)
    {
        // Works on the cached list in place. When none is cached, a new list is stored first, so a
        // later getLawGroupsLaws returns it without querying rows already in the database.
        ArrayList<LawGroupLaw> values = this.getValueAsArray(this.thisTable.lawGroupsLawsRelationship);

        if (values == null)
        {
            values = new ArrayList<>();
            this.setValue(this.thisTable.lawGroupsLawsRelationship, values);
        }

        values.add(element);

        // The change is recorded after the add, so the recorded list already holds the new
        // element.
        if (this.checkRelationshipFieldChanges)
        {
            this.addChangedRelationshipField("lawGroupsLaws", values);
        }
    }

    public void removeLawGroupLaw(LawGroupLaw element)
    {
        ArrayList<LawGroupLaw> values = this.getValueAsArray(this.thisTable.lawGroupsLawsRelationship);

        // When no list is cached there is nothing to remove and nothing is recorded.
        if (values != null)
        {
            values.remove(element);

            if (this.checkRelationshipFieldChanges)
            {
                this.addChangedRelationshipField("lawGroupsLaws", values);
            }
        }
    }

    public ArrayList<LawGroupLaw> getLawGroupsLaws()
    {
        boolean  oldValue;

        ArrayList<LawGroupLaw> values = this.getValueAsArray(this.thisTable.lawGroupsLawsRelationship);

        // Fetches lazily: the join table is queried only when no list is cached and the group has
        // an oid.
        if (values == null)
        {
            if (this.getOid() != null)
            {
                // We disable the checkRelationshipFieldChanges variable because is a retrieve operation
                oldValue = this.checkRelationshipFieldChanges;
                // Tracking is switched off around the fetch and setValue so that loading rows is
                // not recorded as a change, then restored to its previous value.
                this.checkRelationshipFieldChanges = false;
                values = this.retrieveLawGroupsLaws();
                this.setValue(this.thisTable.lawGroupsLawsRelationship, values);
                this.checkRelationshipFieldChanges = oldValue;
            }
            else
            {
                // An unsaved group gets a fresh empty list that is not stored, so elements added
                // to the returned list are not kept; addLawGroupLaw stores its list.
                values = new ArrayList<>();
            }
        }

        return values;
    }

    private Integer countlawGroupsLaws = null;

    public int getLawGroupsLawsCount()
    {
        // The count is queried on the first call only; later calls return the cached number even
        // if rows were added or removed in between.
        if (countlawGroupsLaws == null)
        {
            LawGroupLawTable relTable = LawGroupLawTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            // Counts join rows whose law group id equals this group's oid.
            criteria.addWhereEquals(relTable.columnLawGroupId, this.getOid());

            countlawGroupsLaws = relTable.countWithCriteria(criteria);
        }

        return countlawGroupsLaws;
    }

    public ArrayList<LawGroupLaw> getLawGroupsLawsWithoutFetch()
    {
        return this.getValueAsArray(this.thisTable.lawGroupsLawsRelationship);
    }

    public ArrayList<LawGroupLaw> retrieveLawGroupsLaws()
    {
        // Queries the join rows by law group id without caching them; getLawGroupsLaws is the
        // caller that stores the result.
        return LawGroupLawTable.getCurrent().findWithColumn(LawGroupLawTable.getCurrent().columnLawGroupId, this.getOid());
    }

    public ArrayList<LawGroupLaw> lawGroupsLawsWithoutFetch()
    {
        return this.getValueAsArray(this.thisTable.lawGroupsLawsRelationship);
    }

    /**
     *
     * "Law" through "LawGroupLaw"
     *
     */
    private ArrayList<Law> laws = null;

    public void setLaws(ArrayList<Law> elements)
    {
        // The Law list is reset and the cached join rows are cleared, possibly after
        // getLawGroupsLaws queries them, before each element is re-added through addLaw, which
        // rebuilds the join rows.
        if (this.laws == null)
        {
            this.laws = new ArrayList<>();
        }
        else
        {
            this.laws.clear();
        }

        ArrayList<LawGroupLaw> values = getLawGroupsLaws();
        values.clear();

        for (Law element : elements)
        {
            this.addLaw(element);
        }
    }

    public void addLaw(Law element)
    {
        if (this.laws == null)
        {
            this.laws = new ArrayList<>();
        }

        this.laws.add(element);

        // Reuses a join row the Law already has for this group. For example, with oid 7 and rows
        // for groups 3 and 7, the row for 7 is added and no new row is made. If this group has no
        // oid, nothing matches.
        for (LawGroupLaw existingElement : element.getLawGroupsLaws())
        {
            if (this.getOid() != null && this.getOid().equals(existingElement.getLawGroupId()))
            {
                this.addLawGroupLaw(existingElement);
                return;
            }
        }

        // Otherwise a new join row pointing to this group and to the Law is created and added; the
        // cast requires the runtime object to be a LawGroup.
        LawGroupLaw newElement = new LawGroupLaw();
        newElement.setLawGroup((LawGroup)this);
        newElement.setLaw(element);
        this.addLawGroupLaw(newElement);
    }

    public void removeLaw(Law element)
    {
        if (this.laws != null)
        {
            this.laws.remove(element);
        }
        // Only the first join row whose law id equals the Law's oid is removed; getLawGroupsLaws
        // may query the table first.
        ArrayList<LawGroupLaw> values = this.getLawGroupsLaws();
        LawGroupLaw objectToDelete = null;

        for (LawGroupLaw aux : values)
        {
            if (aux.getLawId().equals(element.getOid()))
            {
                objectToDelete = aux;
                break;
            }
        }

        if (objectToDelete != null)
        {
            this.removeLawGroupLaw(objectToDelete);
        }
    }

    public ArrayList<Law> getLaws()
    {
        // A cached Law list is returned as is. Otherwise the list is built from the cached join
        // rows if they exist, or else queried by inner join when the group has an oid. An unsaved
        // group with no cached rows returns null.
        if (this.laws == null)
        {
            ArrayList<LawGroupLaw> values = this.getValueAsArray(this.thisTable.lawGroupsLawsRelationship);

            if (values == null)
            {

                if (this.getOid() != null)
                {
                    // We disable the checkRelationshipFieldChanges variable because is a retrieve operation
                    boolean  oldValue = this.checkRelationshipFieldChanges;
                    // As in getLawGroupsLaws, tracking is off so the query is not recorded as a
                    // change.
                    this.checkRelationshipFieldChanges = false;
                    this.laws = this.retrieveLaws();
                    this.checkRelationshipFieldChanges = oldValue;
                }

            }
            else
            {
                this.laws = new ArrayList<>();

                for (LawGroupLaw aElement : values)
                {
                    // Join rows whose Law cannot be resolved are skipped; getLaw fetches the Law
                    // by id and caches it on the row, so the second call reuses it.
                    if (aElement.getLaw() != null)
                    {
                        this.laws.add(aElement.getLaw());
                    }
                }
            }
        }

        return this.laws;
    }

    private Integer countlaws = null;

    public int getLawsCount()
    {
        // Computed once and cached, like getLawGroupsLawsCount: it counts laws reached through an
        // inner join to join rows whose law group id is this oid.
        if (countlaws == null)
        {
            BaseLawTable lawTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).lawTable;
            BaseLawGroupLawTable lawGroupLawTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).lawGroupLawTable;

            Criteria criteria = new Criteria(lawTable);
            criteria.addInnerJoin(lawTable.getLawGroupsLawsRelationship());
            criteria.addWhereEquals(lawGroupLawTable.columnLawGroupId, this.getOid());

            countlaws = lawTable.countWithCriteria(criteria);
        }

        return countlaws;
    }

    public ArrayList<Law> getLawsWithoutFetch()
    {
        // Returns only the cached list, which stays null until getLaws, setLaws or addLaw fills
        // it.
        return laws;
    }

    public ArrayList<Law> retrieveLaws()
    {
        ArrayList<Law> list = null;

        // Returns null rather than an empty list when the group has no oid.
        if (this.getOid() != null)
        {
            BaseLawTable lawTable = ((BaseRalbeVikDatabase)table.getDatabase()).lawTable;
            BaseLawGroupLawTable lawGroupLawTable = ((BaseRalbeVikDatabase)table.getDatabase()).lawGroupLawTable;

            Criteria criteria = new Criteria(lawTable);
            // The inner join over the Law side of the join relationship lets the filter on the
            // join table's law group id select this group's laws.
            criteria.addInnerJoin(lawTable.getLawGroupsLawsRelationship());
            criteria.addWhereEquals(lawGroupLawTable.columnLawGroupId, this.getOid());

            list = lawTable.findWithCriteria(criteria);
        }

        return list;
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<LawGroup> CREATOR = new Parcelable.Creator<LawGroup>()
    {
        @Override
        public LawGroup createFromParcel(Parcel in)
        {
            // Rebuilds a concrete LawGroup from a parcel through the inherited readFromParcel.
            LawGroup obj = new LawGroup();
            obj.readFromParcel(in);
            return obj;
        }

        @Override
        public LawGroup[] newArray(int size)
        {
            return new LawGroup[size];
        }
    };
}
