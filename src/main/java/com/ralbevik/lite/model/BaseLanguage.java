/*
 * Maps one language record onto the inherited valuesByColumn map, keyed by column objects of the
 * table the constructor takes from LanguageTable.getCurrent(). Plain getters and setters read and
 * write that map directly. The three one-to-many relations (libraries, laws and users keyed by
 * language id) load lazily from their own tables on first get and are stored back with setValue.
 * Mutators record the new list as a changed relationship field whenever
 * checkRelationshipFieldChanges is set. Count getters query once and keep the result in Integer
 * fields, and CREATOR rebuilds a concrete Language from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract base whose concrete subclass Language is what CREATOR instantiates, so Language must
 * keep a no-argument constructor.
 */
public abstract class BaseLanguage extends BaseTableObject
{
    /**
     * A null count means not yet queried; setters, addX and removeX never clear these, so a cached
     * count can differ from the in-memory list after edits.
     */
    private Integer countlibraries;
    private Integer countlaws;
    private Integer countlanguages;
    
    public BaseLanguage()
    {
        // The superclass receives the shared table instance and exposes it as table, which the
        // next line narrows.
        super(LanguageTable.getCurrent());
        // The cast requires LanguageTable.getCurrent() to return a BaseLanguageTable, otherwise
        // construction fails with ClassCastException; every accessor below dereferences thisTable.
        thisTable = (BaseLanguageTable) table;
    }
    
    /**
     * Assigned once in the constructor and used only to reach the typed column and relationship
     * descriptors.
     */
    private BaseLanguageTable thisTable;
    
    // #############
    // ### OID
    // #############
    
    public Long getOid()
    {
        // The id is stored wrapped in an MDFTableKey, so this unwraps it and yields null when no
        // key has been set.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return tableKey == null ? null : (Long)tableKey.getValue();
    }
    
    // use this to get the table key object
    public MDFTableKey getOidAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }
    
    public void setOid(Long value)
    {
        // Wraps the raw id in a key bound to this language table; passing null stores a null entry
        // rather than removing the column.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }
    
    // use this to set via a table key object
    public void setOidWithMDFTableKey(MDFTableKey value)
    {
        // Stores the key exactly as given, without rebinding it to this table.
        valuesByColumn.put(thisTable.columnOid, value);
    }
    
    // #############
    // ### NOMBRE
    // #############
    
    public String getName()
    {
        return (String)valuesByColumn.get(thisTable.columnName);
    }
    
    public void setName(String value)
    {
        valuesByColumn.put(thisTable.columnName, value);
    }
    
    // #############
    // ### CÓDIGO
    // #############
    
    public String getCode()
    {
        return (String)valuesByColumn.get(thisTable.columnCode);
    }
    
    public void setCode(String value)
    {
        valuesByColumn.put(thisTable.columnCode, value);
    }
    
    // #############
    // ### Estado
    // #############
    
    public String getStatus() { return (String)valuesByColumn.get(thisTable.columnStatus); }
    public void setStatus(String value) { valuesByColumn.put(thisTable.columnStatus, value); }
    
    // #######################
    // ### USUARIO DE ALTA
    // #######################
    
    public Long getUseralta()
    {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }
    
    public void setUseralta(Long value)
    {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }
    
    // #######################
    // ### USUARIO DE MOD
    // #######################
    
    public Long getUsermod()
    {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }
    
    public void setUsermod(Long value)
    {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }
    
    // #######################
    // ### USUARIO DE BAJA
    // #######################
    
    public Long getUserbaja()
    {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }
    
    public void setUserbaja(Long value)
    {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }
    
    
    
    // #######################
    // ### FECHA DE ALTA
    // #######################
    
    public Long getFechaalta() { return (Long)valuesByColumn.get(thisTable.columnFechaalta); }
    public void setFechaalta(Long value) { valuesByColumn.put(thisTable.columnFechaalta, value); }
    
    // #######################
    // ### FECHA DE MOD
    // #######################
    
    public Long getFechamod() { return (Long)valuesByColumn.get(thisTable.columnFechamod); }
    public void setFechamod(Long value) { valuesByColumn.put(thisTable.columnFechamod, value); }
    
    // #######################
    // ### FECHA DE BAJA
    // #######################
    
    public Long getFechabaja() { return (Long)valuesByColumn.get(thisTable.columnFechabaja); }
    public void setFechabaja(Long value) { valuesByColumn.put(thisTable.columnFechabaja, value); }
    
    // #######################
    // ### SIN VERSION
    // #######################
    
    public Integer getSinVersion() { return (Integer)valuesByColumn.get(thisTable.columnSinVersion); }
    public void setSinVersion(Integer value) { valuesByColumn.put(thisTable.columnSinVersion, value); }
    
    // ####################################
    // ### libraries
    // ####################################
    
    public void setLibraries(ArrayList<Library> values)
    {
        // The change is recorded before the list is stored, using the same list reference that
        // setValue then keeps.
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("libraries", values);   // our change has been added, we'll obtain it later
        setValue(thisTable.librariesRelationship, values);
    }
    
    public void addLibrary(Library element)
    {
        // Reads only what is already in memory; nothing is fetched from the database here.
        ArrayList<Library> values = getValueAsArray(thisTable.librariesRelationship);
        if (values == null)
        {
            // On a saved language whose libraries were never loaded, this starts a new list
            // holding only the added element, and because it is stored, a later getLibraries sees
            // a non-null list and skips the fetch.
            values = new ArrayList<Library>();
            setValue(thisTable.librariesRelationship, values);
        }
        values.add(element);
        
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("libraries", values);   // our change has been added, we'll obtain it later
        
    }
    
    public void removeLibrary(Library element)
    {
        ArrayList<Library> values = getValueAsArray(thisTable.librariesRelationship);
        // Removal is a no-op when the relation has never been loaded or set, and no change is
        // recorded in that case.
        if (values != null)
        {
            values.remove(element);
            if (checkRelationshipFieldChanges)
                addChangedRelationshipField("libraries", values);   // our change has been added, we'll obtain it later
        }
    }
    
    public ArrayList<Library> getLibraries()
    {
        ArrayList<Library> values = getValueAsArray(thisTable.librariesRelationship);
        // The relation is fetched at most once per object; after that the stored list, even an
        // empty one, is returned.
        if (values == null)
        {
            // Without an id there is nothing to query, so an empty list is returned but not
            // stored, and each call builds a fresh one.
            if (getOid() != null)
            {
                // Tracking is switched off while the fetched list is stored and then restored to
                // its earlier value rather than forced back on.
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                values = retrieveLibraries();
                setValue(thisTable.librariesRelationship, values);
                checkRelationshipFieldChanges = oldValue;
            }
            else
                values = new ArrayList<Library>();
        }
        return values;
    }
    
    public int getLibrariesCount()
    {
        // Count from DB once, then reuse the cached value
        if (countlibraries == null)
        {
            // Counts rows in the library table whose language id equals this object's id, for
            // example 3 libraries gives 3, cached on first call.
            LibraryTable relTable = LibraryTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnLanguageId, getOid());
            countlibraries = relTable.countWithCriteria(criteria);
        }
        return countlibraries;
    }
    
    /**
     * Returns the stored list or null when not loaded, same as librariesWithoutFetch below.
     */
    public ArrayList<Library> getLibrariesWithoutFetch() { return getValueAsArray(thisTable.librariesRelationship); }
    
    public ArrayList<Library> retrieveLibraries()
    {
        // Always runs a query and does not store the result; getLibraries is the caching path.
        return LibraryTable.getCurrent().findWithColumn(LibraryTable.getCurrent().columnLanguageId, getOid());
    }
    
    public ArrayList<Library> librariesWithoutFetch() { return getValueAsArray(thisTable.librariesRelationship); }
    
    // ####################################
    // ### laws
    // ####################################
    
    public void setLaws(ArrayList<Law> values)
    {
        // Same ordering as setLibraries: the change is recorded, then the list is stored.
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("laws", values);   // our change has been added, we'll obtain it later
        setValue(thisTable.lawsRelationship, values);
    }
    
    public void addLaw(Law element)
    {
        // As in addLibrary, a missing list is created and stored without first loading existing
        // laws.
        ArrayList<Law> values = getValueAsArray(thisTable.lawsRelationship);
        if (values == null)
        {
            values = new ArrayList<Law>();
            setValue(thisTable.lawsRelationship, values);
        }
        values.add(element);
        
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("laws", values);   // our change has been added, we'll obtain it later
        
    }
    
    /**
     * Does nothing when the laws relation was never loaded or set.
     */
    public void removeLaw(Law element)
    {
        ArrayList<Law> values = getValueAsArray(thisTable.lawsRelationship);
        if (values != null)
        {
            values.remove(element);
            if (checkRelationshipFieldChanges)
                addChangedRelationshipField("laws", values);   // our change has been added, we'll obtain it later
        }
    }
    
    /**
     * Fetches laws by language id once and stores them; an object without an id gets an unstored
     * empty list.
     */
    public ArrayList<Law> getLaws()
    {
        ArrayList<Law> values = getValueAsArray(thisTable.lawsRelationship);
        if (values == null)
        {
            if (getOid() != null)
            {
                // Saves and restores the tracking flag around the load, as in getLibraries.
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                values = retrieveLaws();
                setValue(thisTable.lawsRelationship, values);
                checkRelationshipFieldChanges = oldValue;
            }
            else
                values = new ArrayList<Law>();
        }
        return values;
    }
    
    public int getLawsCount()
    {
        // Count from DB once, then reuse the cached value
        if (countlaws == null)
        {
            // Counted in the law table by language id on first call, then served from countlaws.
            LawTable relTable = LawTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnLanguageId, getOid());
            countlaws = relTable.countWithCriteria(criteria);
        }
        return countlaws;
    }
    
    /**
     * Returns null until laws have been set, added or fetched.
     */
    public ArrayList<Law> getLawsWithoutFetch() { return getValueAsArray(thisTable.lawsRelationship); }
    
    public ArrayList<Law> retrieveLaws()
    {
        // Queries every time without storing the result.
        return LawTable.getCurrent().findWithColumn(LawTable.getCurrent().columnLanguageId, getOid());
    }
    
    public ArrayList<Law> lawsWithoutFetch() { return getValueAsArray(thisTable.lawsRelationship); }
    
    // ####################################
    // ### languages
    // ####################################
    
    public void setLanguages(ArrayList<User> values)
    {
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("languages", values);   // our change has been added, we'll obtain it later
        setValue(thisTable.languagesRelationship, values);
    }
    
    public void addLanguage(User element)
    {
        // As with the other relations, a missing list is created and stored without fetching
        // existing users first.
        ArrayList<User> values = getValueAsArray(thisTable.languagesRelationship);
        if (values == null)
        {
            values = new ArrayList<User>();
            setValue(thisTable.languagesRelationship, values);
        }
        values.add(element);
        
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("languages", values);   // our change has been added, we'll obtain it later
        
    }
    
    /**
     * A no-op when the user list was never loaded or set.
     */
    public void removeLanguage(User element)
    {
        ArrayList<User> values = getValueAsArray(thisTable.languagesRelationship);
        if (values != null)
        {
            values.remove(element);
            if (checkRelationshipFieldChanges)
                addChangedRelationshipField("languages", values);   // our change has been added, we'll obtain it later
        }
    }
    
    /**
     * Loads users by language id once and caches them via setValue; without an id an unstored
     * empty list is returned.
     */
    public ArrayList<User> getLanguages()
    {
        ArrayList<User> values = getValueAsArray(thisTable.languagesRelationship);
        if (values == null)
        {
            if (getOid() != null)
            {
                // Tracking is suspended only for the load and store, then put back to its previous
                // value.
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                values = retrieveLanguages();
                setValue(thisTable.languagesRelationship, values);
                checkRelationshipFieldChanges = oldValue;
            }
            else
                values = new ArrayList<User>();
        }
        return values;
    }
    
    public int getLanguagesCount()
    {
        // Count from DB once, then reuse the cached value
        if (countlanguages == null)
        {
            // Counts users with this language id on first call and keeps the result in
            // countlanguages.
            UserTable relTable = UserTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnLanguageId, getOid());
            countlanguages = relTable.countWithCriteria(criteria);
        }
        return countlanguages;
    }
    
    /**
     * Returns the stored user list or null, with no query.
     */
    public ArrayList<User> getLanguagesWithoutFetch() { return getValueAsArray(thisTable.languagesRelationship); }
    
    public ArrayList<User> retrieveLanguages()
    {
        // Runs the query each call; getLanguages is the variant that stores the result.
        return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnLanguageId, getOid());
    }
    
    public ArrayList<User> languagesWithoutFetch() { return getValueAsArray(thisTable.languagesRelationship); }
    
    // ####################################
    // ### PARCELABLE
    // ####################################
    
    public static final Parcelable.Creator<Language> CREATOR = new Parcelable.Creator<Language>()
    {
        public Language createFromParcel(Parcel in)
        {
            // A blank Language is built first, which also binds it to the current language table,
            // and then its values are filled from the parcel.
            Language obj = new Language();
            obj.readFromParcel(in);
            return obj;
        }
        
        // Required by Parcelable.Creator; the returned array contains only nulls.
        public Language[] newArray(int size)
        {
            return new Language[size];
        }
    };
}
