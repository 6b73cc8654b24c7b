/*
 * Holds one library record as typed values in the inherited valuesByColumn map, keyed by the
 * column objects of the current library table, and adds lazy access to related records. The two
 * to-one links, country and language, each keep a foreign-key column plus a cached related object:
 * setting an id clears that cache, and the getters reload by primary key when the cached object's
 * oid no longer matches the id. The six to-many links load their child rows on first use by
 * querying the child table's library id column for this object's oid, and report edits through
 * addChangedRelationshipField while checkRelationshipFieldChanges is on. Child counts are queried
 * once per instance and kept in private fields that this class never clears.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract, so the concrete Library subclass is what gets created, including by CREATOR when
 * unparcelling.
 */
public abstract class BaseLibrary extends BaseTableObject {

	/**
	 * Same object as the inherited table, cast once in the constructor so the column and
	 * relationship fields can be read without a cast at every access.
	 */
	private BaseLibraryTable thisTable;
	/**
	 * Count caches: each stays null until its count method first runs, then holds that answer.
	 * Nothing here resets them, so adds and removes do not change a count already read: if
	 * getLawsCount returned 3, a later addLaw still leaves it at 3.
	 */
	private Integer countlawGroups;
	private Integer countlibrarySearchParams;
	private Integer countlaws;
	private Integer countjurisprudences;
	private Integer countlegalFormFamilies;
	private Integer countusers;

	/**
	 * Typed to Library rather than this base class, so parcels always come back as the concrete
	 * subclass.
	 */
	public static final Parcelable.Creator<Library> CREATOR = new Parcelable.Creator<Library>() {
        @Override
        public Library createFromParcel(Parcel in) {
        	// The no-argument constructor binds the new object to the current library table before
        	// readFromParcel fills in its values.
        	Library obj = new Library();
        	obj.readFromParcel(in);
        	return obj;
        }

        @Override
        public Library[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new Library[size];
        }
    };

	public BaseLibrary() {
		// The table comes from LibraryTable.getCurrent(); the cast on the next line throws
		// ClassCastException if that table is not a BaseLibraryTable.
		super(LibraryTable.getCurrent());
		thisTable = (BaseLibraryTable) table;
	}

	public Long getOid() {
		// The primary key is stored as an MDFTableKey wrapping a Long, not as a bare Long; a null
		// entry means no oid has been set yet.
		MDFTableKey foreignKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return (foreignKey == null) ? null : (Long) foreignKey.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value) {
		// Wraps the id in a key bound to this object's own table; passing null stores null and so
		// clears the oid.
		valuesByColumn.put(thisTable.columnOid, (value == null) ? null : new MDFTableKey(value, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value) {
		// Stored as given; the key's table is not checked against this table.
		valuesByColumn.put(thisTable.columnOid, value);
	}

	public String getName() {
		return (String) valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String value) {
		valuesByColumn.put(thisTable.columnName, value);
	}

	public Long getCountryId() {
		// The key column wins whenever it is set; the cached object is consulted only when it is
		// null. For example, after setCountry with a Country that has no oid yet, the key is null
		// and this returns that object's oid, so once the Country is given oid 7 this returns 7
		// without any further set call.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnCountryId);
		if (key == null) {
			// fall back to the cached relationship object without fetching
			Country obj = (Country) getValue(thisTable.countryRelationship);
			return (obj != null) ? obj.getOid() : null;
		}
		return (Long) key.getValue();
	}

	public MDFTableKey getCountryIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnCountryId);
	}

	public void setCountryId(Long id) {
		// Clears the cached Country so getCountry cannot hand back the object for the old id; the
		// next getCountry call fetches by the new id. No relationship change is recorded here,
		// only the column value.
		valuesByColumn.put(thisTable.columnCountryId, (id == null) ? null : new MDFTableKey(id, CountryTable.getCurrent()));
		setValue(thisTable.countryRelationship, null);
	}

	public void setCountryIdWithMDFTableKey(MDFTableKey key) {
		// Same as setCountryId, but the key is stored as given and its table is not checked
		// against the country table.
		valuesByColumn.put(thisTable.columnCountryId, key);
		setValue(thisTable.countryRelationship, null);
	}

	public Long getLanguageId() {
		// Same lookup order as getCountryId: the key column first, then the oid of whatever
		// Language is cached.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnLanguageId);
		if (key == null) {
			// fall back to the cached relationship object without fetching
			Language obj = (Language) getValue(thisTable.languageRelationship);
			return (obj != null) ? obj.getOid() : null;
		}
		return (Long) key.getValue();
	}

	public MDFTableKey getLanguageIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnLanguageId);
	}

	public void setLanguageId(Long id) {
		// Clears the cached Language for the same reason setCountryId clears the cached Country.
		valuesByColumn.put(thisTable.columnLanguageId, (id == null) ? null : new MDFTableKey(id, LanguageTable.getCurrent()));
		setValue(thisTable.languageRelationship, null);
	}

	public void setLanguageIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnLanguageId, key);
		setValue(thisTable.languageRelationship, null);
	}

	public Boolean getActive() {
		// Flags are stored as Boolean and read back as null when unset, so unboxing the result to
		// boolean throws NullPointerException on a record that never had the flag set.
		return (Boolean) valuesByColumn.get(thisTable.columnActive);
	}

	public void setActive(Boolean value) {
		valuesByColumn.put(thisTable.columnActive, value);
	}

	public Boolean getActiveAdvance() {
		return (Boolean) valuesByColumn.get(thisTable.columnActiveAdvance);
	}

	public void setActiveAdvance(Boolean value) {
		valuesByColumn.put(thisTable.columnActiveAdvance, value);
	}

	public Boolean getActiveLaws() {
		return (Boolean) valuesByColumn.get(thisTable.columnActiveLaws);
	}

	public void setActiveLaws(Boolean value) {
		valuesByColumn.put(thisTable.columnActiveLaws, value);
	}

	public Boolean getActiveJuris() {
		return (Boolean) valuesByColumn.get(thisTable.columnActiveJuris);
	}

	public void setActiveJuris(Boolean value) {
		valuesByColumn.put(thisTable.columnActiveJuris, value);
	}

	public Boolean getActiveForms() {
		return (Boolean) valuesByColumn.get(thisTable.columnActiveForms);
	}

	public void setActiveForms(Boolean value) {
		valuesByColumn.put(thisTable.columnActiveForms, value);
	}

	public Boolean getActiveGroups() {
		return (Boolean) valuesByColumn.get(thisTable.columnActiveGroups);
	}

	public void setActiveGroups(Boolean value) {
		valuesByColumn.put(thisTable.columnActiveGroups, value);
	}

	public String getSubjectShareLawPageEs() {
		// Each localized text has one column per language suffix (Es, Fr, Pt, En, It); getters and
		// setters only read and write the map, with no fallback from one language to another.
		return (String) valuesByColumn.get(thisTable.columnSubjectShareLawPageEs);
	}

	public void setSubjectShareLawPageEs(String value) {
		valuesByColumn.put(thisTable.columnSubjectShareLawPageEs, value);
	}

	public String getSubjectShareLawPageFr() {
		return (String) valuesByColumn.get(thisTable.columnSubjectShareLawPageFr);
	}

	public void setSubjectShareLawPageFr(String value) {
		valuesByColumn.put(thisTable.columnSubjectShareLawPageFr, value);
	}

	public String getSubjectShareLawPagePt() {
		return (String) valuesByColumn.get(thisTable.columnSubjectShareLawPagePt);
	}

	public void setSubjectShareLawPagePt(String value) {
		valuesByColumn.put(thisTable.columnSubjectShareLawPagePt, value);
	}

	public String getSubjectShareLawPageEn() {
		return (String) valuesByColumn.get(thisTable.columnSubjectShareLawPageEn);
	}

	public void setSubjectShareLawPageEn(String value) {
		valuesByColumn.put(thisTable.columnSubjectShareLawPageEn, value);
	}

	public String getSubjectShareLawPageIt() {
		return (String) valuesByColumn.get(thisTable.columnSubjectShareLawPageIt);
	}

	public void setSubjectShareLawPageIt(String value) {
		valuesByColumn.put(thisTable.columnSubjectShareLawPageIt, value);
	}

	public String getSharePageEs() {
		return (String) valuesByColumn.get(thisTable.columnSharePageEs);
	}

	public void setSharePageEs(String value) {
		valuesByColumn.put(thisTable.columnSharePageEs, value);
	}

	public String getSharePageFr() {
		return (String) valuesByColumn.get(thisTable.columnSharePageFr);
	}

	public void setSharePageFr(String value) {
		valuesByColumn.put(thisTable.columnSharePageFr, value);
	}

	public String getSharePagePt() {
		return (String) valuesByColumn.get(thisTable.columnSharePagePt);
	}

	public void setSharePagePt(String value) {
		valuesByColumn.put(thisTable.columnSharePagePt, value);
	}

	public String getSharePageEn() {
		return (String) valuesByColumn.get(thisTable.columnSharePageEn);
	}

	public void setSharePageEn(String value) {
		valuesByColumn.put(thisTable.columnSharePageEn, value);
	}

	public String getSharePageIt() {
		return (String) valuesByColumn.get(thisTable.columnSharePageIt);
	}

	public void setSharePageIt(String value) {
		valuesByColumn.put(thisTable.columnSharePageIt, value);
	}

	public String getBuyLawEs() {
		// Same per-language layout as the share-page texts above; a missing language returns null.
		return (String) valuesByColumn.get(thisTable.columnBuyLawEs);
	}

	public void setBuyLawEs(String value) {
		valuesByColumn.put(thisTable.columnBuyLawEs, value);
	}

	public String getBuyLawFr() {
		return (String) valuesByColumn.get(thisTable.columnBuyLawFr);
	}

	public void setBuyLawFr(String value) {
		valuesByColumn.put(thisTable.columnBuyLawFr, value);
	}

	public String getBuyLawPt() {
		return (String) valuesByColumn.get(thisTable.columnBuyLawPt);
	}

	public void setBuyLawPt(String value) {
		valuesByColumn.put(thisTable.columnBuyLawPt, value);
	}

	public String getBuyLawEn() {
		return (String) valuesByColumn.get(thisTable.columnBuyLawEn);
	}

	public void setBuyLawEn(String value) {
		valuesByColumn.put(thisTable.columnBuyLawEn, value);
	}

	public String getBuyLawIt() {
		return (String) valuesByColumn.get(thisTable.columnBuyLawIt);
	}

	public void setBuyLawIt(String value) {
		valuesByColumn.put(thisTable.columnBuyLawIt, value);
	}

	public String getTextExclusiveLawEs() {
		return (String) valuesByColumn.get(thisTable.columnTextExclusiveLawEs);
	}

	public void setTextExclusiveLawEs(String value) {
		valuesByColumn.put(thisTable.columnTextExclusiveLawEs, value);
	}

	public String getTextExclusiveLawFr() {
		return (String) valuesByColumn.get(thisTable.columnTextExclusiveLawFr);
	}

	public void setTextExclusiveLawFr(String value) {
		valuesByColumn.put(thisTable.columnTextExclusiveLawFr, value);
	}

	public String getTextExclusiveLawPt() {
		return (String) valuesByColumn.get(thisTable.columnTextExclusiveLawPt);
	}

	public void setTextExclusiveLawPt(String value) {
		valuesByColumn.put(thisTable.columnTextExclusiveLawPt, value);
	}

	public String getTextExclusiveLawEn() {
		return (String) valuesByColumn.get(thisTable.columnTextExclusiveLawEn);
	}

	public void setTextExclusiveLawEn(String value) {
		valuesByColumn.put(thisTable.columnTextExclusiveLawEn, value);
	}

	public String getTextExclusiveLawIt() {
		return (String) valuesByColumn.get(thisTable.columnTextExclusiveLawIt);
	}

	public void setTextExclusiveLawIt(String value) {
		valuesByColumn.put(thisTable.columnTextExclusiveLawIt, value);
	}

	public String getStatus() {
		// Status is kept as free text; no value is checked here.
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	public Long getUseralta() {
		// These audit fields hold bare Long values, not MDFTableKey objects, so no related record
		// is resolved from them.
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
		// Integer and nullable, read and written like the other plain columns.
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	public void setLanguage(Language aLanguage) {
		// Order matters: setLanguageId first clears the cache, and only then is the new object
		// stored on the last line. Reversing the two steps would leave the cache empty after every
		// call.
		if (aLanguage == null)
			setLanguageId(null);
		else {
			setLanguageId(aLanguage.getOid());
		}
		// Records the change under the field name "language" only while tracking is enabled.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("language", aLanguage);
		setValue(thisTable.languageRelationship, aLanguage);
	}

	/**
	 * Returns the related language, loading it by primary key on first use and caching it. Returns
	 * null when there is no id and nothing is cached. If the lookup yields null, null is cached, so
	 * the next call queries again.
	 */
	public Language getLanguage() {
		// The cached object counts as valid when its oid equals the current id, or when both are
		// null. On a mismatch the cache is dropped and, if there is an id, the language is
		// refetched.
		Language aLanguage = (Language) getValue(thisTable.languageRelationship);
		Long anId = (Long) getLanguageId();
		if (aLanguage != null) {
			if (aLanguage.getOid() == null ? anId == null : aLanguage.getOid().equals(anId))
				return (Language) aLanguage;
			setValue(thisTable.languageRelationship, null);
		}
		if (anId != null) {
			// Queries the language table by primary key and caches whatever comes back, including
			// null.
			aLanguage = (Language) LanguageTable.getCurrent().findOneByPk(anId);
			setValue(thisTable.languageRelationship, aLanguage);
			return (Language) aLanguage;
		}
		return null;
	}

	public Language getLanguageWithoutFetch() {
		// Never queries; returns null both when nothing was set and when a lookup found nothing.
		return (Language) getValue(thisTable.languageRelationship);
	}

	public void setCountry(Country aCountry) {
		// Same sequence as setLanguage: the id is set first (clearing the cache), the change is
		// recorded under "country", and then the object is cached.
		if (aCountry == null)
			setCountryId(null);
		else {
			setCountryId(aCountry.getOid());
		}
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("country", aCountry);
		setValue(thisTable.countryRelationship, aCountry);
	}

	/**
	 * Returns the related country, fetching and caching it by primary key. Returns null when there
	 * is no id and nothing is cached.
	 */
	public Country getCountry() {
		Country aCountry = (Country) getValue(thisTable.countryRelationship);
		Long anId = (Long) getCountryId();
		if (aCountry != null) {
			// A cached country is kept only if its oid matches the current id, or both are null;
			// otherwise it is dropped before any refetch.
			if (aCountry.getOid() == null ? anId == null : aCountry.getOid().equals(anId))
				return (Country) aCountry;
			setValue(thisTable.countryRelationship, null);
		}
		if (anId != null) {
			// If no row matches, null is cached, and the next call sees an empty cache and queries
			// again.
			aCountry = (Country) CountryTable.getCurrent().findOneByPk(anId);
			setValue(thisTable.countryRelationship, aCountry);
			return (Country) aCountry;
		}
		return null;
	}

	public Country getCountryWithoutFetch() {
		// Never queries; returns null when no country is cached.
		return (Country) getValue(thisTable.countryRelationship);
	}

	public void setLawGroups(ArrayList<LawGroup> values) {
		// Replaces the whole cached list, including with null. A null list makes the next
		// getLawGroups fetch from the table again.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("lawGroups", values);
		setValue(thisTable.lawGroupsRelationship, values);
	}

	public void addLawGroup(LawGroup value) {
		// When the list has not been loaded yet, this starts an empty list instead of fetching.
		// Because the list is then non-null, a later getLawGroups returns only the items added
		// here and skips the query. For example, with two stored groups, addLawGroup(g) followed
		// by getLawGroups yields a list holding only g.
		ArrayList<LawGroup> array = getValueAsArray(thisTable.lawGroupsRelationship);
		if (array == null) {
			array = new ArrayList<LawGroup>();
			setValue(thisTable.lawGroupsRelationship, array);
		}
		array.add(value);
		// The change is recorded after the add and passes the whole list, not just the added item.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("lawGroups", array);
	}

	public void removeLawGroup(LawGroup value) {
		// Does nothing if the list was never loaded or set. ArrayList.remove(Object) drops only
		// the first element equal to value.
		ArrayList<LawGroup> array = getValueAsArray(thisTable.lawGroupsRelationship);
		if (array != null) {
			array.remove(value);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("lawGroups", array);
		}
	}

	public ArrayList<LawGroup> getLawGroups() {
		ArrayList<LawGroup> array = getValueAsArray(thisTable.lawGroupsRelationship);
		// Fetches only when nothing is cached. An empty cached list counts as loaded, so it is not
		// refetched.
		if (array == null) {
			if (getOid() != null) {
				// Tracking is switched off for the load and the caller's setting is put back
				// afterwards. There is no finally block, so if the retrieval throws, the flag
				// stays false.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveLawGroups();
				setValue(thisTable.lawGroupsRelationship, array);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// An object without an oid gets a new empty list that is not cached, so each call
				// returns a different list and items added to it never reach the relationship; use
				// addLawGroup instead.
				array = new ArrayList<LawGroup>();
			}
		}
		return array;
	}

	public int getLawGroupsCount() {
		// Counts rows in the law group table whose library id equals this oid. The query runs once
		// per instance, even if it ran while the oid was still null.
		if (countlawGroups == null) {
			LawGroupTable destinationTable = LawGroupTable.getCurrent();
			Criteria c = new Criteria(destinationTable);
			c.addWhereEquals(destinationTable.columnLibraryId, getOid());
			countlawGroups = destinationTable.countWithCriteria(c);
		}

		return countlawGroups.intValue();
	}

	public ArrayList<LawGroup> getLawGroupsWithoutFetch() {
		// Returns the cached list or null, never queries; lawGroupsWithoutFetch below returns the
		// same thing.
		return getValueAsArray(thisTable.lawGroupsRelationship);
	}

	public ArrayList<LawGroup> retrieveLawGroups() {
		// Always queries and ignores the cache. Called by getLawGroups, which then caches the
		// result.
		return (LawGroupTable.getCurrent().findWithColumn(LawGroupTable.getCurrent().columnLibraryId, getOid()));
	}

	public ArrayList<LawGroup> lawGroupsWithoutFetch() {
		return getValueAsArray(thisTable.lawGroupsRelationship);
	}

	public void setLibrarySearchParams(ArrayList<LibrarySearchParam> values) {
		// Same rules as setLawGroups, applied to the search-parameter list.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("librarySearchParams", values);
		setValue(thisTable.librarySearchParamsRelationship, values);
	}

	public void addLibrarySearchParam(LibrarySearchParam value) {
		// Same as addLawGroup: an unloaded list starts empty, and from then on it hides the stored
		// rows from getLibrarySearchParams.
		ArrayList<LibrarySearchParam> array = getValueAsArray(thisTable.librarySearchParamsRelationship);
		if (array == null) {
			array = new ArrayList<LibrarySearchParam>();
			setValue(thisTable.librarySearchParamsRelationship, array);
		}
		array.add(value);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("librarySearchParams", array);
	}

	public void removeLibrarySearchParam(LibrarySearchParam value) {
		// Has no effect before the list is loaded or set; removes only the first equal element.
		ArrayList<LibrarySearchParam> array = getValueAsArray(thisTable.librarySearchParamsRelationship);
		if (array != null) {
			array.remove(value);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("librarySearchParams", array);
		}
	}

	public ArrayList<LibrarySearchParam> getLibrarySearchParams() {
		// Lazy-loads by the search-parameter table's library id column, with tracking paused for
		// the load.
		ArrayList<LibrarySearchParam> array = getValueAsArray(thisTable.librarySearchParamsRelationship);
		if (array == null) {
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveLibrarySearchParams();
				setValue(thisTable.librarySearchParamsRelationship, array);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// Without an oid the empty list is not cached, so anything added to it is lost.
				array = new ArrayList<LibrarySearchParam>();
			}
		}
		return array;
	}

	public int getLibrarySearchParamsCount() {
		// Memoized after the first query; later adds or removes do not update it.
		if (countlibrarySearchParams == null) {
			LibrarySearchParamTable destinationTable = LibrarySearchParamTable.getCurrent();
			Criteria c = new Criteria(destinationTable);
			c.addWhereEquals(destinationTable.columnLibraryId, getOid());
			countlibrarySearchParams = destinationTable.countWithCriteria(c);
		}

		return countlibrarySearchParams.intValue();
	}

	public ArrayList<LibrarySearchParam> getLibrarySearchParamsWithoutFetch() {
		// Returns the cache or null; librarySearchParamsWithoutFetch below returns the same thing.
		return getValueAsArray(thisTable.librarySearchParamsRelationship);
	}

	public ArrayList<LibrarySearchParam> retrieveLibrarySearchParams() {
		// Queries on every call and leaves the cache untouched.
		return (LibrarySearchParamTable.getCurrent().findWithColumn(LibrarySearchParamTable.getCurrent().columnLibraryId, getOid()));
	}

	public ArrayList<LibrarySearchParam> librarySearchParamsWithoutFetch() {
		return getValueAsArray(thisTable.librarySearchParamsRelationship);
	}

	public void setLaws(ArrayList<Law> values) {
		// Replaces the cached law list; passing null makes the next getLaws query again.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("laws", values);
		setValue(thisTable.lawsRelationship, values);
	}

	public void addLaw(Law value) {
		// Starting an empty list here means getLaws will not fetch stored laws afterwards.
		ArrayList<Law> array = getValueAsArray(thisTable.lawsRelationship);
		if (array == null) {
			array = new ArrayList<Law>();
			setValue(thisTable.lawsRelationship, array);
		}
		array.add(value);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("laws", array);
	}

	public void removeLaw(Law value) {
		// Has no effect on an unloaded list; removal matches by equals.
		ArrayList<Law> array = getValueAsArray(thisTable.lawsRelationship);
		if (array != null) {
			array.remove(value);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("laws", array);
		}
	}

	public ArrayList<Law> getLaws() {
		// On first access with an oid, loads every law whose library id equals this oid and caches
		// the list.
		ArrayList<Law> array = getValueAsArray(thisTable.lawsRelationship);
		if (array == null) {
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveLaws();
				setValue(thisTable.lawsRelationship, array);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// The fallback list for an unsaved object is not cached.
				array = new ArrayList<Law>();
			}
		}
		return array;
	}

	public int getLawsCount() {
		// Queried once per instance and not refreshed after addLaw or removeLaw.
		if (countlaws == null) {
			LawTable destinationTable = LawTable.getCurrent();
			Criteria c = new Criteria(destinationTable);
			c.addWhereEquals(destinationTable.columnLibraryId, getOid());
			countlaws = destinationTable.countWithCriteria(c);
		}

		return countlaws.intValue();
	}

	public ArrayList<Law> getLawsWithoutFetch() {
		// Returns the cache or null, never queries; lawsWithoutFetch below returns the same thing.
		return getValueAsArray(thisTable.lawsRelationship);
	}

	public ArrayList<Law> retrieveLaws() {
		// Always runs the query and bypasses the cache.
		return (LawTable.getCurrent().findWithColumn(LawTable.getCurrent().columnLibraryId, getOid()));
	}

	public ArrayList<Law> lawsWithoutFetch() {
		return getValueAsArray(thisTable.lawsRelationship);
	}

	public void setJurisprudences(ArrayList<Jurisprudence> values) {
		// Replaces the cached jurisprudence list; null triggers a reload on the next
		// getJurisprudences call.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("jurisprudences", values);
		setValue(thisTable.jurisprudencesRelationship, values);
	}

	public void addJurisprudence(Jurisprudence value) {
		// An unloaded list starts empty here, so stored jurisprudences are not merged in later.
		ArrayList<Jurisprudence> array = getValueAsArray(thisTable.jurisprudencesRelationship);
		if (array == null) {
			array = new ArrayList<Jurisprudence>();
			setValue(thisTable.jurisprudencesRelationship, array);
		}
		array.add(value);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("jurisprudences", array);
	}

	public void removeJurisprudence(Jurisprudence value) {
		// Has no effect unless a list is already cached.
		ArrayList<Jurisprudence> array = getValueAsArray(thisTable.jurisprudencesRelationship);
		if (array != null) {
			array.remove(value);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("jurisprudences", array);
		}
	}

	public ArrayList<Jurisprudence> getJurisprudences() {
		// Lazy-loads through retrieveJurisprudences while tracking is paused, then restores the
		// previous flag value.
		ArrayList<Jurisprudence> array = getValueAsArray(thisTable.jurisprudencesRelationship);
		if (array == null) {
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveJurisprudences();
				setValue(thisTable.jurisprudencesRelationship, array);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// Without an oid a new, uncached list is returned on every call.
				array = new ArrayList<Jurisprudence>();
			}
		}
		return array;
	}

	public int getJurisprudencesCount() {
		// The first answer is kept for the life of the instance.
		if (countjurisprudences == null) {
			JurisprudenceTable destinationTable = JurisprudenceTable.getCurrent();
			Criteria c = new Criteria(destinationTable);
			c.addWhereEquals(destinationTable.columnLibraryId, getOid());
			countjurisprudences = destinationTable.countWithCriteria(c);
		}

		return countjurisprudences.intValue();
	}

	public ArrayList<Jurisprudence> getJurisprudencesWithoutFetch() {
		// Returns the cache or null, never queries; jurisprudencesWithoutFetch below returns the
		// same thing.
		return getValueAsArray(thisTable.jurisprudencesRelationship);
	}

	public ArrayList<Jurisprudence> retrieveJurisprudences() {
		// Matches the jurisprudence table's library id column against this oid on every call.
		return (JurisprudenceTable.getCurrent().findWithColumn(JurisprudenceTable.getCurrent().columnLibraryId, getOid()));
	}

	public ArrayList<Jurisprudence> jurisprudencesWithoutFetch() {
		return getValueAsArray(thisTable.jurisprudencesRelationship);
	}

	public void setLegalFormFamilies(ArrayList<LegalFormFamily> values) {
		// Replaces the cached legal-form-family list; null forces a reload on the next read.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("legalFormFamilies", values);
		setValue(thisTable.legalFormFamiliesRelationship, values);
	}

	public void addLegalFormFamily(LegalFormFamily value) {
		// An unloaded list starts empty, so stored families are not fetched afterwards.
		ArrayList<LegalFormFamily> array = getValueAsArray(thisTable.legalFormFamiliesRelationship);
		if (array == null) {
			array = new ArrayList<LegalFormFamily>();
			setValue(thisTable.legalFormFamiliesRelationship, array);
		}
		array.add(value);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("legalFormFamilies", array);
	}

	public void removeLegalFormFamily(LegalFormFamily value) {
		// Has no effect unless a list is already cached; removes only the first equal element.
		ArrayList<LegalFormFamily> array = getValueAsArray(thisTable.legalFormFamiliesRelationship);
		if (array != null) {
			array.remove(value);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("legalFormFamilies", array);
		}
	}

	public ArrayList<LegalFormFamily> getLegalFormFamilies() {
		// Loads the families by library id on first access when an oid exists, with tracking
		// paused.
		ArrayList<LegalFormFamily> array = getValueAsArray(thisTable.legalFormFamiliesRelationship);
		if (array == null) {
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveLegalFormFamilies();
				setValue(thisTable.legalFormFamiliesRelationship, array);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// An unsaved object gets an uncached empty list each time.
				array = new ArrayList<LegalFormFamily>();
			}
		}
		return array;
	}

	public int getLegalFormFamiliesCount() {
		// Memoized after one query; edits through add and remove do not change it.
		if (countlegalFormFamilies == null) {
			LegalFormFamilyTable destinationTable = LegalFormFamilyTable.getCurrent();
			Criteria c = new Criteria(destinationTable);
			c.addWhereEquals(destinationTable.columnLibraryId, getOid());
			countlegalFormFamilies = destinationTable.countWithCriteria(c);
		}

		return countlegalFormFamilies.intValue();
	}

	public ArrayList<LegalFormFamily> getLegalFormFamiliesWithoutFetch() {
		// Returns the cache or null, never queries; legalFormFamiliesWithoutFetch below returns
		// the same thing.
		return getValueAsArray(thisTable.legalFormFamiliesRelationship);
	}

	public ArrayList<LegalFormFamily> retrieveLegalFormFamilies() {
		// Always queries the legal form family table, whatever is cached.
		return (LegalFormFamilyTable.getCurrent().findWithColumn(LegalFormFamilyTable.getCurrent().columnLibraryId, getOid()));
	}

	public ArrayList<LegalFormFamily> legalFormFamiliesWithoutFetch() {
		return getValueAsArray(thisTable.legalFormFamiliesRelationship);
	}

	public void setUsers(ArrayList<User> values) {
		// Replaces the cached user list; null makes getUsers query again.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("users", values);
		setValue(thisTable.usersRelationship, values);
	}

	public void addUser(User value) {
		// An unloaded list starts empty, and getUsers will then skip the stored users.
		ArrayList<User> array = getValueAsArray(thisTable.usersRelationship);
		if (array == null) {
			array = new ArrayList<User>();
			setValue(thisTable.usersRelationship, array);
		}
		array.add(value);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("users", array);
	}

	public void removeUser(User value) {
		// Has no effect on an unloaded list; ArrayList.remove(Object) matches by equals.
		ArrayList<User> array = getValueAsArray(thisTable.usersRelationship);
		if (array != null) {
			array.remove(value);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("users", array);
		}
	}

	public ArrayList<User> getUsers() {
		// Loads the users whose library id equals this oid on first access and caches them.
		ArrayList<User> array = getValueAsArray(thisTable.usersRelationship);
		if (array == null) {
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveUsers();
				setValue(thisTable.usersRelationship, array);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// Without an oid the returned list is new on every call and is not kept.
				array = new ArrayList<User>();
			}
		}
		return array;
	}

	public int getUsersCount() {
		// Counts matching user rows once; the cached total is never refreshed here.
		if (countusers == null) {
			UserTable destinationTable = UserTable.getCurrent();
			Criteria c = new Criteria(destinationTable);
			c.addWhereEquals(destinationTable.columnLibraryId, getOid());
			countusers = destinationTable.countWithCriteria(c);
		}

		return countusers.intValue();
	}

	public ArrayList<User> getUsersWithoutFetch() {
		// Returns the cache or null, never queries; usersWithoutFetch below returns the same
		// thing.
		return getValueAsArray(thisTable.usersRelationship);
	}

	public ArrayList<User> retrieveUsers() {
		// Queries the user table on every call and leaves the cache unchanged.
		return (UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnLibraryId, getOid()));
	}

	public ArrayList<User> usersWithoutFetch() {
		return getValueAsArray(thisTable.usersRelationship);
	}

} // end of base class definition
