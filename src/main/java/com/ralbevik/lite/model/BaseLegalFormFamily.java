/*
 * Holds one legal form family record: scalar columns live in the inherited valuesByColumn map,
 * keyed by this table's column objects, and linked records are cached through getValue and
 * setValue under relationship keys. Foreign keys are stored as MDFTableKey values, and each
 * relationship getter checks its cached object against the stored id before trusting it,
 * refetching by primary key when they differ. The many-to-many link to LegalForm runs through
 * LegalFormFamilyLegalForm join objects, with a separate legalForms list derived from them. Child
 * lists and counts load lazily on first access, and loads run with checkRelationshipFieldChanges
 * switched off so that fetched data is not recorded as an edit.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseLegalFormFamily extends BaseTableObject
{
	/**
	 * The inherited table narrowed to the family table type, so column and relationship fields can
	 * be read without casting at every access.
	 */
	private BaseLegalFormFamilyTable thisTable;
	/**
	 * Derived list of legal forms reached through the join objects; it stays null until
	 * getLegalForms, setLegalForms or addLegalForm fills it.
	 */
	private ArrayList<LegalForm> legalForms;
	/**
	 * Cached result of the link-row count query; null means not yet counted, and nothing in this
	 * class sets it back to null once filled.
	 */
	private Integer countlegalFormFamilyLegalForms;
	private Integer countlegalFormFamiliesChildren;
	private Integer countlegalForms;
	
	public BaseLegalFormFamily()
	{
		// Binds the record to whichever family table is current at construction time; the next
		// line depends on the superclass having stored it in table.
		super(LegalFormFamilyTable.getCurrent());
		thisTable = (BaseLegalFormFamilyTable)table;
	}
	
	public Long getOid()
	{
		// The key column holds an MDFTableKey rather than a bare Long, so the raw value is
		// unwrapped here and an absent key yields null.
		MDFTableKey aKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return (aKey == null) ? null : (Long)aKey.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long aValue)
	{
		// Wraps the id together with this table so the key carries its owning table; a null id
		// stores null instead of a key holding null.
		valuesByColumn.put(thisTable.columnOid,(aValue == null) ? null : new MDFTableKey(aValue,thisTable));
	}	
	
	public void setOidWithMDFTableKey(MDFTableKey aValue)
	{
		valuesByColumn.put(thisTable.columnOid,aValue);
	}	
	
	public String getName()
	{
		return (String)valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String aValue)
	{
		valuesByColumn.put(thisTable.columnName,aValue);
	}	
	
	public Long getLibraryId()
	{
		// When the key column is empty, the id is taken from the cached Library instead. For
		// example, setLibrary with a library whose oid was still null stores a null key, and once
		// that library is saved with oid 7 this method returns 7.
		MDFTableKey aKey = (MDFTableKey)valuesByColumn.get(thisTable.columnLibraryId);
		if (aKey == null)
			{
				Library library = (Library)getValue(thisTable.libraryRelationship);
				return ((library == null) ? null : library.getOid());
			}
		else return (Long)aKey.getValue();
	}
	
	public MDFTableKey getLibraryIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnLibraryId);
	}

	public void setLibraryId(Long aValue)
	{
		valuesByColumn.put(thisTable.columnLibraryId,(aValue == null) ? null : new MDFTableKey(aValue,LibraryTable.getCurrent()));
		// Dropping the cached Library keeps the object and the new id from disagreeing; the next
		// getLibrary fetches the record for this id.
		setValue(thisTable.libraryRelationship,null);
	}
	
	public void setLibraryIdWithMDFTableKey(MDFTableKey aValue)
	{
		valuesByColumn.put(thisTable.columnLibraryId,aValue);
		setValue(thisTable.libraryRelationship,null);
	}	
	
	public Long getLegalFormFamilyParentId()
	{
		MDFTableKey aKey = (MDFTableKey)valuesByColumn.get(thisTable.columnLegalFormFamilyParentId);
		if (aKey == null)
			{
				LegalFormFamily legalFormFamily = (LegalFormFamily)getValue(thisTable.legalFormFamilyParentRelationship);
				return ((legalFormFamily == null) ? null : legalFormFamily.getOid());
			}
		else return (Long)aKey.getValue();
	}
	
	public MDFTableKey getLegalFormFamilyParentIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnLegalFormFamilyParentId);
	}

	public void setLegalFormFamilyParentId(Long aValue)
	{
		valuesByColumn.put(thisTable.columnLegalFormFamilyParentId,(aValue == null) ? null : new MDFTableKey(aValue,LegalFormFamilyTable.getCurrent()));
		setValue(thisTable.legalFormFamilyParentRelationship,null);
	}
	
	public void setLegalFormFamilyParentIdWithMDFTableKey(MDFTableKey aValue)
	{
		valuesByColumn.put(thisTable.columnLegalFormFamilyParentId,aValue);
		setValue(thisTable.legalFormFamilyParentRelationship,null);
	}	
	
	public String getStatus()
	{
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String aValue)
	{
		valuesByColumn.put(thisTable.columnStatus,aValue);
	}	
	
	public Long getUseralta()
	{
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long aValue)
	{
		valuesByColumn.put(thisTable.columnUseralta,aValue);
	}	
	
	public Long getUsermod()
	{
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long aValue)
	{
		valuesByColumn.put(thisTable.columnUsermod,aValue);
	}	
	
	public Long getUserbaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long aValue)
	{
		valuesByColumn.put(thisTable.columnUserbaja,aValue);
	}	
	
	public Long getFechaalta()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long aValue)
	{
		valuesByColumn.put(thisTable.columnFechaalta,aValue);
	}	
	
	public Long getFechamod()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long aValue)
	{
		valuesByColumn.put(thisTable.columnFechamod,aValue);
	}	
	
	public Long getFechabaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long aValue)
	{
		valuesByColumn.put(thisTable.columnFechabaja,aValue);
	}	
	
	public Integer getSinVersion()
	{
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer aValue)
	{
		valuesByColumn.put(thisTable.columnSinVersion,aValue);
	}	
	
	public void setLibrary(Library aLibrary)
	{
		// setLibraryId runs first because it clears the cached relationship; the object is cached
		// only afterwards on the last line, and swapping the order would erase it.
		if (aLibrary == null) setLibraryId(null);
		else setLibraryId(aLibrary.getOid());
		// The change is logged under the name library only while change tracking is on, which the
		// loading code turns off temporarily.
		if (this.checkRelationshipFieldChanges) addChangedRelationshipField("library",aLibrary);
		setValue(thisTable.libraryRelationship,aLibrary);
	}
	
	public Library getLibrary()
	{
		// Reads the cache before the id; because getLibraryId falls back to this same cached
		// object when the key is empty, an empty key with a cached library always matches on the
		// next check.
		Library result = (Library)getValue(thisTable.libraryRelationship);
		Long anId = getLibraryId();
		
		if (result != null)
		{
			// Null-safe equality: a cached library counts as valid when both oids are null or both
			// are equal, e.g. cached oid 5 with stored id 5 returns at once.
			if (result.getOid() == null ? anId == null : result.getOid().equals(anId)) return result;
			setValue(thisTable.libraryRelationship,null);
		}
		
		if (anId == null) return null;
		
		// Mismatch or empty cache with a known id: the record is loaded by primary key and cached,
		// so repeated calls issue a single query.
		result = (Library)LibraryTable.getCurrent().findOneByPk(anId);
		setValue(thisTable.libraryRelationship,result);
		return result;
	}
	
	public Library getLibraryWithoutFetch()
	{
		return (Library)getValue(thisTable.libraryRelationship);
	}
	
	public void setLegalFormFamilyParent(LegalFormFamily aLegalFormFamily)
	{
		if (aLegalFormFamily == null) setLegalFormFamilyParentId(null);
		else setLegalFormFamilyParentId(aLegalFormFamily.getOid());
		if (this.checkRelationshipFieldChanges) addChangedRelationshipField("legalFormFamilyParent",aLegalFormFamily);
		// Same order as setLibrary: the id is written first, which clears the cache, and the
		// object is cached last.
		setValue(thisTable.legalFormFamilyParentRelationship,aLegalFormFamily);
	}
	
	/**
	 * Same rule as getLibrary: the cached parent must match the parent id, or it is refetched. A
	 * null id with nothing cached returns null without a query.
	 */
	public LegalFormFamily getLegalFormFamilyParent()
	{
		LegalFormFamily result = (LegalFormFamily)getValue(thisTable.legalFormFamilyParentRelationship);
		Long anId = getLegalFormFamilyParentId();
		
		if (result != null)
		{
			if (result.getOid() == null ? anId == null : result.getOid().equals(anId)) return result;
			setValue(thisTable.legalFormFamilyParentRelationship,null);
		}
		
		if (anId == null) return null;
		
		result = (LegalFormFamily)LegalFormFamilyTable.getCurrent().findOneByPk(anId);
		setValue(thisTable.legalFormFamilyParentRelationship,result);
		return result;
	}
	
	public LegalFormFamily getLegalFormFamilyParentWithoutFetch()
	{
		return (LegalFormFamily)getValue(thisTable.legalFormFamilyParentRelationship);
	}
	
	@SuppressWarnings("unchecked")
	public void setLegalFormFamilyLegalForms(ArrayList<LegalFormFamilyLegalForm> aValue)
	{
		if (checkRelationshipFieldChanges) addChangedRelationshipField("legalFormFamilyLegalForms",aValue);
		// The double cast through ArrayList<?> lets the typed list be stored under the generic
		// relationship slot without copying it.
		setValue(thisTable.legalFormFamilyLegalFormsRelationship, (ArrayList<BaseTableObject>)(ArrayList<?>)aValue);
	}
	
	public void addLegalFormFamilyLegalForm(LegalFormFamilyLegalForm anElement)
	{
		// The list is created and stored on first add, so later reads return the same instance
		// that received the element; the whole list is then logged as the changed value.
		ArrayList<LegalFormFamilyLegalForm> aValues = getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
		if (aValues == null)
		{
			aValues = new ArrayList<LegalFormFamilyLegalForm>();
			setValue(thisTable.legalFormFamilyLegalFormsRelationship,aValues);
		}
		aValues.add(anElement);
		if (checkRelationshipFieldChanges) addChangedRelationshipField("legalFormFamilyLegalForms",aValues);
	}
	
	public void removeLegalFormFamilyLegalForm(LegalFormFamilyLegalForm anElement)
	{
		ArrayList<LegalFormFamilyLegalForm> aValues = getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
		if (aValues != null)
		{
			// Nothing happens when no list has been loaded or set, so removal never triggers a
			// database read.
			aValues.remove(anElement);
			if (checkRelationshipFieldChanges) addChangedRelationshipField("legalFormFamilyLegalForms",aValues);
		}
	}
	
	public ArrayList<LegalFormFamilyLegalForm> getLegalFormFamilyLegalForms()
	{
		ArrayList<LegalFormFamilyLegalForm> aValues = getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
		if (aValues == null)
		{
			// An unsaved family cannot have stored links, so an empty list is returned without a
			// query; it is not cached, so each call returns a new list.
			if (getOid() == null) aValues = new ArrayList<LegalFormFamilyLegalForm>();
			else
			{
				// Tracking is saved and switched off around the load so that caching fetched rows
				// through setValue is not reported as a user change, then restored to its earlier
				// setting.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				aValues = retrieveLegalFormFamilyLegalForms();
				setValue(thisTable.legalFormFamilyLegalFormsRelationship,aValues);
				checkRelationshipFieldChanges = oldValue;
			}
		}
		return aValues;
	}
	
	public int getLegalFormFamilyLegalFormsCount()
	{
		if (countlegalFormFamilyLegalForms == null)
		{
			LegalFormFamilyLegalFormTable aTable = LegalFormFamilyLegalFormTable.getCurrent();
			Criteria aCriteria = new Criteria(aTable);
			// Counts link rows whose family id equals this oid; the result is cached on the first
			// call and later adds or removes in memory leave it unchanged.
			aCriteria.addWhereEquals(aTable.columnLegalFormFamilyId,getOid());
			countlegalFormFamilyLegalForms = aTable.countWithCriteria(aCriteria);
		}		
		return countlegalFormFamilyLegalForms;
	}
	
	public ArrayList<LegalFormFamilyLegalForm> getLegalFormFamilyLegalFormsWithoutFetch()
	{
		return getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
	}
	
	public ArrayList<LegalFormFamilyLegalForm> retrieveLegalFormFamilyLegalForms()
	{
		// Always queries the link table by family id without touching the cache;
		// getLegalFormFamilyLegalForms is the caching path.
		return LegalFormFamilyLegalFormTable.getCurrent().findWithColumn(LegalFormFamilyLegalFormTable.getCurrent().columnLegalFormFamilyId,getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<LegalFormFamilyLegalForm> legalFormFamilyLegalFormsWithoutFetch()
	{
		return (ArrayList<LegalFormFamilyLegalForm>)(ArrayList<?>)getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
	}

	@SuppressWarnings("unchecked")
	public void setLegalFormFamiliesChildren(ArrayList<LegalFormFamily> aValue)
	{
		if (checkRelationshipFieldChanges) addChangedRelationshipField("legalFormFamiliesChildren",aValue);
		setValue(thisTable.legalFormFamiliesChildrenRelationship, (ArrayList<BaseTableObject>)(ArrayList<?>)aValue);
	}
	
	public void addLegalFormFamily(LegalFormFamily anElement)
	{
		ArrayList<LegalFormFamily> aValues = getValueAsArray(thisTable.legalFormFamiliesChildrenRelationship);
		if (aValues == null)
		{
			aValues = new ArrayList<LegalFormFamily>();
			setValue(thisTable.legalFormFamiliesChildrenRelationship,aValues);
		}
		aValues.add(anElement);
		if (checkRelationshipFieldChanges) addChangedRelationshipField("legalFormFamiliesChildren",aValues);
	}
	
	public void removeLegalFormFamily(LegalFormFamily anElement)
	{
		ArrayList<LegalFormFamily> aValues = getValueAsArray(thisTable.legalFormFamiliesChildrenRelationship);
		if (aValues != null)
		{
			aValues.remove(anElement);
			if (checkRelationshipFieldChanges) addChangedRelationshipField("legalFormFamiliesChildren",aValues);
		}
	}
	
	public ArrayList<LegalFormFamily> getLegalFormFamiliesChildren()
	{
		ArrayList<LegalFormFamily> aValues = getValueAsArray(thisTable.legalFormFamiliesChildrenRelationship);
		if (aValues == null)
		{
			// Same lazy rule as the link list: no oid gives an uncached empty list, otherwise the
			// children whose parent id equals this oid are loaded with tracking suspended.
			if (getOid() == null) aValues = new ArrayList<LegalFormFamily>();
			else
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				aValues = retrieveLegalFormFamiliesChildren();
				setValue(thisTable.legalFormFamiliesChildrenRelationship,aValues);
				checkRelationshipFieldChanges = oldValue;
			}
		}
		return aValues;
	}
	
	public int getLegalFormFamiliesChildrenCount()
	{
		if (countlegalFormFamiliesChildren == null)
		{
			LegalFormFamilyTable aTable = LegalFormFamilyTable.getCurrent();
			Criteria aCriteria = new Criteria(aTable);
			// Counts families that name this one as parent, cached after the first query like the
			// other counts.
			aCriteria.addWhereEquals(aTable.columnLegalFormFamilyParentId,getOid());
			countlegalFormFamiliesChildren = aTable.countWithCriteria(aCriteria);
		}		
		return countlegalFormFamiliesChildren;
	}
	
	public ArrayList<LegalFormFamily> getLegalFormFamiliesChildrenWithoutFetch()
	{
		return getValueAsArray(thisTable.legalFormFamiliesChildrenRelationship);
	}
	
	public ArrayList<LegalFormFamily> retrieveLegalFormFamiliesChildren()
	{
		return LegalFormFamilyTable.getCurrent().findWithColumn(LegalFormFamilyTable.getCurrent().columnLegalFormFamilyParentId,getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<LegalFormFamily> legalFormFamiliesChildrenWithoutFetch()
	{
		return (ArrayList<LegalFormFamily>)(ArrayList<?>)getValueAsArray(thisTable.legalFormFamiliesChildrenRelationship);
	}

	public void setLegalForms(ArrayList<LegalForm> aValue)
	{
		// The derived list is reset in place when it exists, so callers holding the old reference
		// see it emptied.
		if (legalForms == null)
		{
			legalForms = new ArrayList<LegalForm>();
		}
		else legalForms.clear();

		// Fetching the join list may load it from the database first; clearing it directly
		// bypasses removeLegalFormFamilyLegalForm, so the removals themselves log no change and
		// only the re-adds below do.
		ArrayList<LegalFormFamilyLegalForm> anElements = getLegalFormFamilyLegalForms();
		anElements.clear();
		
		// aValue is iterated directly, so a null argument fails here after both lists have already
		// been emptied.
		for (LegalForm anElement:aValue)
		{
			addLegalForm(anElement);
		}		
	}
	
	public void addLegalForm(LegalForm anElement)
	{
		if (legalForms == null)
		{
			legalForms = new ArrayList<LegalForm>();
		}
		legalForms.add(anElement);
		// Reuses a join object the legal form already holds for this family, matched by family id,
		// instead of creating a duplicate; an unsaved family never matches, since its oid is null.
		for (LegalFormFamilyLegalForm aBindToUpdate:anElement.getLegalFormFamilyLegalForms())
		{
			if (getOid() != null && getOid().equals(aBindToUpdate.getLegalFormFamilyId()))
			{
				this.addLegalFormFamilyLegalForm(aBindToUpdate);
				return;
			}
		}
		// No existing link found: a new join object is pointed at both sides and appended to this
		// family's link list.
		LegalFormFamilyLegalForm aBind = new LegalFormFamilyLegalForm();
		aBind.setLegalFormFamily((LegalFormFamily)this);
		aBind.setLegalForm(anElement);
		this.addLegalFormFamilyLegalForm(aBind);
	}

	public void removeLegalForm(LegalForm anElement)
	{
		if (legalForms != null)legalForms.remove(anElement);
		ArrayList<LegalFormFamilyLegalForm> aBinds = getLegalFormFamilyLegalForms();
		LegalFormFamilyLegalForm bindToDelete = null;
		
		// Only the first link whose legal form id equals the element's oid is removed; the
		// legalForms entry was removed above by list equality.
		for (LegalFormFamilyLegalForm aBind:aBinds)
		{
			if (aBind.getLegalFormId().equals(anElement.getOid())) 
				{
					bindToDelete = aBind;
					break;
				}
		}	
		if (bindToDelete != null) removeLegalFormFamilyLegalForm(bindToDelete);
	}
	
	public ArrayList<LegalForm> getLegalForms()
	{
		if (legalForms == null)
		{
			// Prefers the join objects already in memory, so unsaved edits show up in the result
			// without a query.
			ArrayList<LegalFormFamilyLegalForm> aLegalFormFamilyLegalForms = getValueAsArray(thisTable.legalFormFamilyLegalFormsRelationship);
			if (aLegalFormFamilyLegalForms == null)
				{
					// With no join list and no oid, legalForms stays null and null is returned
					// rather than an empty list.
					if (getOid() != null) 
						{
							boolean oldValue = checkRelationshipFieldChanges;
							checkRelationshipFieldChanges = false;
							legalForms = retrieveLegalForms();
							checkRelationshipFieldChanges = oldValue;
						}
				}
			else
			{
				legalForms = new ArrayList<LegalForm>();
				for (LegalFormFamilyLegalForm aElement:aLegalFormFamilyLegalForms)
				{
					// Join objects whose legal form resolves to null are skipped, so the result
					// can be shorter than the link list.
					if (aElement.getLegalForm() != null) legalForms.add(aElement.getLegalForm());
				}
			}
		}
		return legalForms;
	}

	public int getLegalFormsCount()
	{
		if (countlegalForms == null)
		{
			// Both tables come from the database object the record's table belongs to, not from
			// getCurrent as elsewhere in this class.
			BaseLegalFormTable legalFormTable = ((BaseRalbeVikDatabase) table.getDatabase()).legalFormTable;
			BaseLegalFormFamilyLegalFormTable legalFormFamilyLegalFormTable = ((BaseRalbeVikDatabase) table.getDatabase()).legalFormFamilyLegalFormTable;
			Criteria aCriteria = new Criteria(legalFormTable);
			// The inner join through the link relationship plus the family-id filter counts legal
			// forms linked to this family; a legal form linked twice would be counted per link
			// row.
			aCriteria.addInnerJoin(legalFormTable.getLegalFormFamilyLegalFormsRelationship());
			aCriteria.addWhereEquals(legalFormFamilyLegalFormTable.columnLegalFormFamilyId,getOid());
			countlegalForms = legalFormTable.countWithCriteria(aCriteria);		
		}
		return countlegalForms;	
	}
	
	public ArrayList<LegalForm> getLegalFormsWithoutFetch()
	{
		// Returns the derived list as it stands, possibly null, with no query.
		return legalForms;
	}

	public ArrayList<LegalForm> retrieveLegalForms()
	{
		ArrayList<LegalForm> anArray = null;

		// Returns null for an unsaved family instead of querying with a null id; getLegalForms
		// relies on checking the oid before calling.
		if (getOid() != null) 
		{
			BaseLegalFormTable legalFormTable = ((BaseRalbeVikDatabase) table.getDatabase()).legalFormTable;
			BaseLegalFormFamilyLegalFormTable legalFormFamilyLegalFormTable = ((BaseRalbeVikDatabase) table.getDatabase()).legalFormFamilyLegalFormTable;
			Criteria aCriteria = new Criteria(legalFormTable);
			aCriteria.addInnerJoin(legalFormTable.getLegalFormFamilyLegalFormsRelationship());
			aCriteria.addWhereEquals(legalFormFamilyLegalFormTable.columnLegalFormFamilyId,getOid());
			anArray = legalFormTable.findWithCriteria(aCriteria);				
		}
		return anArray;
	}
	
/**
 * Android's Parcelable contract reads this static field to rebuild objects; it builds the concrete
 * LegalFormFamily subclass rather than this abstract base.
 */
public static final Parcelable.Creator<LegalFormFamily> CREATOR = new Parcelable.Creator<LegalFormFamily>() {
        
        @Override
        public LegalFormFamily createFromParcel(Parcel unaParcel) {
            LegalFormFamily anObject = new LegalFormFamily();
            // The object is created with the default constructor, which binds it to the current
            // table, and is filled from the parcel only after that.
            anObject.readFromParcel(unaParcel);
            return anObject;
        }

        @Override
        public LegalFormFamily[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new LegalFormFamily[size];
        }
    };
}
