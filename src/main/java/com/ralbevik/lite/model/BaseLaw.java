package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base class for objects of type [Law]
 * </br>
 * The base class [BaseLaw] includes all columns/relationships defined in the table.
 */
public abstract class BaseLaw  extends BaseTableObject
{
	/**
	 * Each parcel is read into a new Law through readFromParcel, so the field order is whatever
	 * readFromParcel and the writer agree on.
	 */
	public static final Parcelable.Creator<Law> CREATOR = new Parcelable.Creator<Law>() {
		public Law createFromParcel(Parcel source) {
			Law obj = new Law();
			obj.readFromParcel(source);
			return obj;
		}
		public Law[] newArray(int size) { return new Law[size]; }
	};

	private BaseLawTable thisTable;
	
	/**
	 * lawGroups lives in this field rather than in valuesByColumn. It is built from the link rows,
	 * and null means not yet built.
	 */
	private ArrayList<LawGroup> lawGroups;
	/**
	 * A null count means it has not been queried yet. Once set, each count is kept for the life of
	 * the instance.
	 */
	private Integer countlawGroups;
	private Integer countlawGroupsLaws;
	private Integer countlawVersions;
	private Integer countuserLawPurchase;

	/**
	 * This table object presents a canonical definition of the object type.
	 */
	public BaseLaw()
	{
		// The table comes from LawTable.getCurrent() at construction. thisTable keeps the typed
		// reference used for all column and relationship lookups.
		super(LawTable.getCurrent());
		thisTable = (BaseLawTable)table; 
	}

	
	/**
	 * Returns the value of the field [oid].
	 *
	 * @return the field value
	 */
	public Long getOid()
	{
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		// A missing key yields null rather than an exception.
		return (key == null) ? null : key.getValue();
	}

	/**
	 * Returns the value of the field [oid].
	 *
	 * @return the field value
	 */
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Set the value of the field [oid].
	 *
	 * @param value the field value
	 */
	public void setOid(Long value)
	{
		// The key for this row's own id is bound to this law's table. A null value stores null,
		// which makes getOid return null.
		valuesByColumn.put(thisTable.columnOid, (value == null) ? null : new MDFTableKey(value, thisTable));
	}

	/**
	 * Set the value of the field [oid].
	 *
	 * @param value the field value
	 */
	public void setOidWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnOid, value);
	}
	/**
	 * Returns the value of the field [name].
	 *
	 * @return the field value
	 */
	public String getName()
	{
		return (String)valuesByColumn.get(thisTable.columnName);
	}

	/**
	 * Set the value of the field [name].
	 *
	 * @param value the field value
	 */
	public void setName(String value)
	{
		valuesByColumn.put(thisTable.columnName, value);
	}
	/**
	 * Returns the value of the field [officialName].
	 *
	 * @return the field value
	 */
	public String getOfficialName()
	{
		return (String)valuesByColumn.get(thisTable.columnOfficialName);
	}

	/**
	 * Set the value of the field [officialName].
	 *
	 * @param value the field value
	 */
	public void setOfficialName(String value)
	{
		valuesByColumn.put(thisTable.columnOfficialName, value);
	}
	/**
	 * Returns the value of the field [officialNameShort].
	 *
	 * @return the field value
	 */
	public String getOfficialNameShort()
	{
		return (String)valuesByColumn.get(thisTable.columnOfficialNameShort);
	}

	/**
	 * Set the value of the field [officialNameShort].
	 *
	 * @param value the field value
	 */
	public void setOfficialNameShort(String value)
	{
		valuesByColumn.put(thisTable.columnOfficialNameShort, value);
	}
	/**
	 * Returns the value of the field [publication].
	 *
	 * @return the field value
	 */
	public String getPublication()
	{
		return (String)valuesByColumn.get(thisTable.columnPublication);
	}

	/**
	 * Set the value of the field [publication].
	 *
	 * @param value the field value
	 */
	public void setPublication(String value)
	{
		valuesByColumn.put(thisTable.columnPublication, value);
	}
	/**
	 * Returns the value of the field [source].
	 *
	 * @return the field value
	 */
	public String getSource()
	{
		return (String)valuesByColumn.get(thisTable.columnSource);
	}

	/**
	 * Set the value of the field [source].
	 *
	 * @param value the field value
	 */
	public void setSource(String value)
	{
		valuesByColumn.put(thisTable.columnSource, value);
	}
	/**
	 * Returns the value of the field [authority].
	 *
	 * @return the field value
	 */
	public String getAuthority()
	{
		return (String)valuesByColumn.get(thisTable.columnAuthority);
	}

	/**
	 * Set the value of the field [authority].
	 *
	 * @param value the field value
	 */
	public void setAuthority(String value)
	{
		valuesByColumn.put(thisTable.columnAuthority, value);
	}
	/**
	 * Returns the value of the field [situation].
	 *
	 * @return the field value
	 */
	public String getSituation()
	{
		return (String)valuesByColumn.get(thisTable.columnSituation);
	}

	/**
	 * Set the value of the field [situation].
	 *
	 * @param value the field value
	 */
	public void setSituation(String value)
	{
		valuesByColumn.put(thisTable.columnSituation, value);
	}
	/**
	 * Returns the value of the field [languageId].
	 *
	 * @return the field value
	 */
	public Long getLanguageId()
	{
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnLanguageId);
		// With no column key, the id comes from an already cached Language. It is null when
		// neither is set.
		if(key == null)
		{
			Language joinedLanguage = (Language)getValue(thisTable.languageRelationship);
			return (joinedLanguage != null) ? joinedLanguage.getOid() : null;
		}
		else
		{
			return key.getValue();
		}
	}

	/**
	 * Returns the value of the field [languageId].
	 *
	 * @return the field value
	 */
	public MDFTableKey getLanguageIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnLanguageId);
	}

	/**
	 * Set the value of the field [languageId].
	 *
	 * @param value the field value
	 */
	public void setLanguageId(Long value)
	{
		// The key is bound to LanguageTable, the referenced table, not to this law's table. A null
		// value stores null.
		valuesByColumn.put(thisTable.columnLanguageId, (value == null) ? null : new MDFTableKey(value, LanguageTable.getCurrent()));
		// Changing the id drops the cached Language, so getLanguage re-fetches by the new id
		// instead of returning a stale object.
		setValue(thisTable.languageRelationship, null);
	}
	/**
	 * Set the value of the field [languageId].
	 *
	 * @param value the field value
	 */
	public void setLanguageIdWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnLanguageId, value);
		// The cached Language is cleared for the same reason as in setLanguageId.
		setValue(thisTable.languageRelationship, null);
	}
	/**
	 * Returns the value of the field [libraryId].
	 *
	 * @return the field value
	 */
	public Long getLibraryId()
	{
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnLibraryId);
		// With no column key, the id comes from an already cached Library. It is null when neither
		// is set.
		if(key == null)
		{
			Library joinedLibrary = (Library)getValue(thisTable.libraryRelationship);
			return (joinedLibrary != null) ? joinedLibrary.getOid() : null;
		}
		else
		{
			return key.getValue();
		}
	}

	/**
	 * Returns the value of the field [libraryId].
	 *
	 * @return the field value
	 */
	public MDFTableKey getLibraryIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnLibraryId);
	}

	/**
	 * Set the value of the field [libraryId].
	 *
	 * @param value the field value
	 */
	public void setLibraryId(Long value)
	{
		// The key is bound to LibraryTable, the referenced table. A null value stores null.
		valuesByColumn.put(thisTable.columnLibraryId, (value == null) ? null : new MDFTableKey(value, LibraryTable.getCurrent()));
		// Changing the id drops the cached Library, so getLibrary re-fetches by the new id.
		setValue(thisTable.libraryRelationship, null);
	}
	/**
	 * Set the value of the field [libraryId].
	 *
	 * @param value the field value
	 */
	public void setLibraryIdWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnLibraryId, value);
		// The cached Library is cleared for the same reason as in setLibraryId.
		setValue(thisTable.libraryRelationship, null);
	}
	/**
	 * Returns the value of the field [issuedAt].
	 *
	 * @return the field value
	 */
	public Date getIssuedAt()
	{
		return (Date)valuesByColumn.get(thisTable.columnIssuedAt);
	}

	/**
	 * Set the value of the field [issuedAt].
	 *
	 * @param value the field value
	 */
	public void setIssuedAt(Date value)
	{
		valuesByColumn.put(thisTable.columnIssuedAt, value);
	}
	/**
	 * Returns the value of the field [active].
	 *
	 * @return the field value
	 */
	public Boolean getActive()
	{
		return (Boolean)valuesByColumn.get(thisTable.columnActive);
	}

	/**
	 * Set the value of the field [active].
	 *
	 * @param value the field value
	 */
	public void setActive(Boolean value)
	{
		valuesByColumn.put(thisTable.columnActive, value);
	}
	/**
	 * Returns the value of the field [showListIos].
	 *
	 * @return the field value
	 */
	public Boolean getShowListIos()
	{
		return (Boolean)valuesByColumn.get(thisTable.columnShowListIos);
	}

	/**
	 * Set the value of the field [showListIos].
	 *
	 * @param value the field value
	 */
	public void setShowListIos(Boolean value)
	{
		valuesByColumn.put(thisTable.columnShowListIos, value);
	}
	/**
	 * Returns the value of the field [showListAndroid].
	 *
	 * @return the field value
	 */
	public Boolean getShowListAndroid()
	{
		return (Boolean)valuesByColumn.get(thisTable.columnShowListAndroid);
	}

	/**
	 * Set the value of the field [showListAndroid].
	 *
	 * @param value the field value
	 */
	public void setShowListAndroid(Boolean value)
	{
		valuesByColumn.put(thisTable.columnShowListAndroid, value);
	}
	/**
	 * Returns the value of the field [iosInAppName].
	 *
	 * @return the field value
	 */
	public String getIosInAppName()
	{
		return (String)valuesByColumn.get(thisTable.columnIosInAppName);
	}

	/**
	 * Set the value of the field [iosInAppName].
	 *
	 * @param value the field value
	 */
	public void setIosInAppName(String value)
	{
		valuesByColumn.put(thisTable.columnIosInAppName, value);
	}
	/**
	 * Returns the value of the field [androidInAppName].
	 *
	 * @return the field value
	 */
	public String getAndroidInAppName()
	{
		return (String)valuesByColumn.get(thisTable.columnAndroidInAppName);
	}

	/**
	 * Set the value of the field [androidInAppName].
	 *
	 * @param value the field value
	 */
	public void setAndroidInAppName(String value)
	{
		valuesByColumn.put(thisTable.columnAndroidInAppName, value);
	}
	/**
	 * Returns the value of the field [androidAppPackageName].
	 *
	 * @return the field value
	 */
	public String getAndroidAppPackageName()
	{
		return (String)valuesByColumn.get(thisTable.columnAndroidAppPackageName);
	}

	/**
	 * Set the value of the field [androidAppPackageName].
	 *
	 * @param value the field value
	 */
	public void setAndroidAppPackageName(String value)
	{
		valuesByColumn.put(thisTable.columnAndroidAppPackageName, value);
	}
	/**
	 * Returns the value of the field [listOrder].
	 *
	 * @return the field value
	 */
	public Integer getListOrder()
	{
		return (Integer)valuesByColumn.get(thisTable.columnListOrder);
	}

	/**
	 * Set the value of the field [listOrder].
	 *
	 * @param value the field value
	 */
	public void setListOrder(Integer value)
	{
		valuesByColumn.put(thisTable.columnListOrder, value);
	}
	/**
	 * Returns the value of the field [titleFontSize].
	 *
	 * @return the field value
	 */
	public String getTitleFontSize()
	{
		return (String)valuesByColumn.get(thisTable.columnTitleFontSize);
	}

	/**
	 * Set the value of the field [titleFontSize].
	 *
	 * @param value the field value
	 */
	public void setTitleFontSize(String value)
	{
		valuesByColumn.put(thisTable.columnTitleFontSize, value);
	}
	/**
	 * Returns the value of the field [checkUrl].
	 *
	 * @return the field value
	 */
	public String getCheckUrl()
	{
		return (String)valuesByColumn.get(thisTable.columnCheckUrl);
	}

	/**
	 * Set the value of the field [checkUrl].
	 *
	 * @param value the field value
	 */
	public void setCheckUrl(String value)
	{
		valuesByColumn.put(thisTable.columnCheckUrl, value);
	}
	/**
	 * Returns the value of the field [checkUrl2].
	 *
	 * @return the field value
	 */
	public String getCheckUrl2()
	{
		return (String)valuesByColumn.get(thisTable.columnCheckUrl2);
	}

	/**
	 * Set the value of the field [checkUrl2].
	 *
	 * @param value the field value
	 */
	public void setCheckUrl2(String value)
	{
		valuesByColumn.put(thisTable.columnCheckUrl2, value);
	}
	/**
	 * Returns the value of the field [checkHelper].
	 *
	 * @return the field value
	 */
	public String getCheckHelper()
	{
		return (String)valuesByColumn.get(thisTable.columnCheckHelper);
	}

	/**
	 * Set the value of the field [checkHelper].
	 *
	 * @param value the field value
	 */
	public void setCheckHelper(String value)
	{
		valuesByColumn.put(thisTable.columnCheckHelper, value);
	}
	/**
	 * Returns the value of the field [checkFrom].
	 *
	 * @return the field value
	 */
	public String getCheckFrom()
	{
		return (String)valuesByColumn.get(thisTable.columnCheckFrom);
	}

	/**
	 * Set the value of the field [checkFrom].
	 *
	 * @param value the field value
	 */
	public void setCheckFrom(String value)
	{
		valuesByColumn.put(thisTable.columnCheckFrom, value);
	}
	/**
	 * Returns the value of the field [checkTo].
	 *
	 * @return the field value
	 */
	public String getCheckTo()
	{
		return (String)valuesByColumn.get(thisTable.columnCheckTo);
	}

	/**
	 * Set the value of the field [checkTo].
	 *
	 * @param value the field value
	 */
	public void setCheckTo(String value)
	{
		valuesByColumn.put(thisTable.columnCheckTo, value);
	}
	/**
	 * Returns the value of the field [checkHtmlCaptured].
	 *
	 * @return the field value
	 */
	public String getCheckHtmlCaptured()
	{
		return (String)valuesByColumn.get(thisTable.columnCheckHtmlCaptured);
	}

	/**
	 * Set the value of the field [checkHtmlCaptured].
	 *
	 * @param value the field value
	 */
	public void setCheckHtmlCaptured(String value)
	{
		valuesByColumn.put(thisTable.columnCheckHtmlCaptured, value);
	}
	/**
	 * Returns the value of the field [checkLastDate].
	 *
	 * @return the field value
	 */
	public Date getCheckLastDate()
	{
		return (Date)valuesByColumn.get(thisTable.columnCheckLastDate);
	}

	/**
	 * Set the value of the field [checkLastDate].
	 *
	 * @param value the field value
	 */
	public void setCheckLastDate(Date value)
	{
		valuesByColumn.put(thisTable.columnCheckLastDate, value);
	}
	/**
	 * Returns the value of the field [checkUpdated].
	 *
	 * @return the field value
	 */
	public Boolean getCheckUpdated()
	{
		return (Boolean)valuesByColumn.get(thisTable.columnCheckUpdated);
	}

	/**
	 * Set the value of the field [checkUpdated].
	 *
	 * @param value the field value
	 */
	public void setCheckUpdated(Boolean value)
	{
		valuesByColumn.put(thisTable.columnCheckUpdated, value);
	}
	/**
	 * Returns the value of the field [status].
	 *
	 * @return the field value
	 */
	public String getStatus()
	{
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	 * Set the value of the field [status].
	 *
	 * @param value the field value
	 */
	public void setStatus(String value)
	{
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	/**
	 * Returns the value of the field [useralta].
	 *
	 * @return the field value
	 */
	public Long getUseralta()
	{
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * Set the value of the field [useralta].
	 *
	 * @param value the field value
	 */
	public void setUseralta(Long value)
	{
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	/**
	 * Returns the value of the field [usermod].
	 *
	 * @return the field value
	 */
	public Long getUsermod()
	{
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	 * Set the value of the field [usermod].
	 *
	 * @param value the field value
	 */
	public void setUsermod(Long value)
	{
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	/**
	 * Returns the value of the field [userbaja].
	 *
	 * @return the field value
	 */
	public Long getUserbaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	 * Set the value of the field [userbaja].
	 *
	 * @param value the field value
	 */
	public void setUserbaja(Long value)
	{
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	/**
	 * Returns the value of the field [fechaalta].
	 *
	 * @return the field value
	 */
	public Long getFechaalta()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	 * Set the value of the field [fechaalta].
	 *
	 * @param value the field value
	 */
	public void setFechaalta(Long value)
	{
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	/**
	 * Returns the value of the field [fechamod].
	 *
	 * @return the field value
	 */
	public Long getFechamod()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	 * Set the value of the field [fechamod].
	 *
	 * @param value the field value
	 */
	public void setFechamod(Long value)
	{
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	/**
	 * Returns the value of the field [fechabaja].
	 *
	 * @return the field value
	 */
	public Long getFechabaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	 * Set the value of the field [fechabaja].
	 *
	 * @param value the field value
	 */
	public void setFechabaja(Long value)
	{
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	/**
	 * Returns the value of the field [sinVersion].
	 *
	 * @return the field value
	 */
	public Integer getSinVersion()
	{
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	 * Set the value of the field [sinVersion].
	 *
	 * @param value the field value
	 */
	public void setSinVersion(Integer value)
	{
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}
	// ------------------ Getters - Setters for the 'languageId' relationship ------------------
	/**
	 * Set the relationship field [languageId] to the table object specified.
	 *
	 * @param aLanguage The table instance that will be assigned to the field languageId.
	 */
	public void setLanguage(Language aLanguage)
	{
		// setLanguageId clears the cached relationship, so the object is stored only after it, at
		// the end. Reversing the order would drop aLanguage from the cache.
		if(aLanguage == null)
			setLanguageId((Long)null);
		else
			setLanguageId((Long)aLanguage.getOid());
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("language", aLanguage);
		setValue(thisTable.languageRelationship, aLanguage);
	}

	/**
	 * Only get the Language object by consulting the Relationship in cache or by executing a DB query.
	 *
	 * @return the Language object.
	 */
	public Language getLanguage()
	{

		Language aLanguage = null;
		// A cached Language is returned only when its oid equals the current id. Otherwise it is
		// dropped and the language is looked up again by primary key.
		Language aLanguageReference = (Language)getValue(thisTable.languageRelationship);
		// getLanguageId falls back to the cached object's oid when the column key is null. A cache
		// set by setLanguage with no column key therefore still counts as a match.
		Long anId = getLanguageId();
		if(aLanguageReference != null)
		{
			if(aLanguageReference.getOid() == null ? anId == null : aLanguageReference.getOid().equals(anId))
				return aLanguageReference;
			setValue(thisTable.languageRelationship, null); // ID fields no longer match
		}
		if(anId != null)
		{
			// The result is cached even when null. The next call then sees no reference and
			// queries again.
			aLanguage = (Language)LanguageTable.getCurrent().findOneByPk(anId);
			aLanguageReference = aLanguage;
			setValue(thisTable.languageRelationship, aLanguageReference);
		}
		return aLanguage;
	}

	/**
	 * Get the Language object from the relationship only if it is already cached.
	 *
	 * @return the Language object.
	 */
	public Language getLanguageWithoutFetch()
	{
		return (Language)getValue(thisTable.languageRelationship);
	}
	// ------------------ Getters - Setters for the 'libraryId' relationship ------------------
	/**
	 * Set the relationship field [libraryId] to the table object specified.
	 *
	 * @param aLibrary The table instance that will be assigned to the field libraryId.
	 */
	public void setLibrary(Library aLibrary)
	{
		// setLibraryId clears the cached relationship, so the object is stored only after it, at
		// the end. Reversing the order would drop aLibrary from the cache.
		if(aLibrary == null)
			setLibraryId((Long)null);
		else
			setLibraryId((Long)aLibrary.getOid());
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("library", aLibrary);
		setValue(thisTable.libraryRelationship, aLibrary);
	}

	/**
	 * Only get the Library object by consulting the Relationship in cache or by executing a DB query.
	 *
	 * @return the Library object.
	 */
	public Library getLibrary()
	{

		Library aLibrary = null;
		// A cached Library is returned only when its oid equals the current id. Otherwise it is
		// dropped and the library is looked up again by primary key.
		Library aLibraryReference = (Library)getValue(thisTable.libraryRelationship);
		Long anId = getLibraryId();
		if(aLibraryReference != null)
		{
			if(aLibraryReference.getOid() == null ? anId == null : aLibraryReference.getOid().equals(anId))
				return aLibraryReference;
			setValue(thisTable.libraryRelationship, null); // ID fields no longer match
		}
		if(anId != null)
		{
			// The result is cached even when null. The next call then sees no reference and
			// queries again.
			aLibrary = (Library)LibraryTable.getCurrent().findOneByPk(anId);
			aLibraryReference = aLibrary;
			setValue(thisTable.libraryRelationship, aLibraryReference);
		}
		return aLibrary;
	}

	/**
	 * Get the Library object from the relationship only if it is already cached.
	 *
	 * @return the Library object.
	 */
	public Library getLibraryWithoutFetch()
	{
		return (Library)getValue(thisTable.libraryRelationship);
	}
	// ------------------ Getters - Setters for the 'userLawPurchase' relationship ------------------
	/**
	 * Set the relationship field [userLawPurchase] to an array of table objects.
	 *
	 * @param values The array of table instances that will be assigned to the field userLawPurchase.
	 */
	public void setUserLawPurchase(ArrayList<UserLawPurchase> values)
	{
		// The change is recorded before the list replaces the cached relationship.
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("userLawPurchase", values);
		setValue(thisTable.userLawPurchaseRelationship, values);
	}

	/**
	 * Add one UserLawPurchase into the array of objects in the field [userLawPurchase].
	 * If the array doesn't exists, it will be created.
	 */
	public void addUserLawPurchase(UserLawPurchase element)
	{
		ArrayList<UserLawPurchase> values = getValueAsArray(thisTable.userLawPurchaseRelationship);
		// The new list is stored before the add, so the cached instance is the one that receives
		// the element. An existing list is not loaded from the DB first.
		if(values == null) {
			values = new ArrayList<UserLawPurchase>();
			setValue(thisTable.userLawPurchaseRelationship, values);
		}
		values.add(element);
		// The whole list is recorded as the changed value, not just the added element.
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("userLawPurchase", values);
	}

	/**
	 * Remove a UserLawPurchase from the array of objects in the field [userLawPurchase].
	 */
	public void removeUserLawPurchase(UserLawPurchase element)
	{
		ArrayList<UserLawPurchase> values = getValueAsArray(thisTable.userLawPurchaseRelationship);
		// This only touches an already cached list. It does nothing when the relationship has not
		// been loaded.
		if(values != null) {
			values.remove(element);
			if(checkRelationshipFieldChanges)
				addChangedRelationshipField("userLawPurchase", values);
		}
	}

	/**
	 * Get the array of UserLawPurchase from the field [userLawPurchase]
	 * by consulting the relationship in cache or by executing a DB query.
	 *
	 * @return the array of UserLawPurchase.
	 */
	public ArrayList<UserLawPurchase> getUserLawPurchase()
	{
		ArrayList<UserLawPurchase> values = getValueAsArray(thisTable.userLawPurchaseRelationship);
		// The DB is queried only when nothing is cached and the oid is set.
		if(values == null) {
			// If the Primary Key was initialized, query the DB
			if(getOid() != null) {
				// Change tracking is off while loading, so the fetched list is not recorded as a
				// change. The old flag value is restored after caching.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveUserLawPurchase();
				setValue(thisTable.userLawPurchaseRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// Without an oid, a fresh empty list is returned and not cached. Elements added to
				// it are not kept by this object.
				values = new ArrayList<UserLawPurchase>();
			}
		}
		return values;
	}

	/**
	 * Get the count of UserLawPurchase in the field [userLawPurchase]
	 * by consulting the DB query.
	 *
	 * @return the count of UserLawPurchase.
	 */
	public int getUserLawPurchaseCount()
	{

		// The count is queried once and then kept in countuserLawPurchase. Later adds or removes
		// here do not change it.
		if(countuserLawPurchase == null) {
			// Query the DB to get the count of objects
			UserLawPurchaseTable relTable = UserLawPurchaseTable.getCurrent();
			Criteria crit = new Criteria(relTable);
			crit.addWhereEquals(relTable.columnLawId, getOid());
			countuserLawPurchase = relTable.countWithCriteria(crit);
		}
		return countuserLawPurchase;
	}

	/**
	 * Returns the cached list, or null when it was never loaded or set.
	 */
	public ArrayList<UserLawPurchase> getUserLawPurchaseWithoutFetch() {
		return getValueAsArray(thisTable.userLawPurchaseRelationship);
	}

	/**
	 * Consult the DB to get an array of UserLawPurchase for the field [userLawPurchase].
	 *
	 * @return The array of table instances for the field userLawPurchase.
	 */
	public ArrayList<UserLawPurchase> retrieveUserLawPurchase()
	{
		// Every call runs a query on the law-id column. The result is not cached here.
		return (UserLawPurchaseTable.getCurrent().findWithColumn(UserLawPurchaseTable.getCurrent().columnLawId, getOid()));
	}

	/**
	 * Returns the same cached list as getUserLawPurchaseWithoutFetch, or null.
	 */
	public ArrayList<UserLawPurchase> userLawPurchaseWithoutFetch() {
		return getValueAsArray(thisTable.userLawPurchaseRelationship);
	}
	// ------------------ Getters - Setters for the 'lawGroupsLaws' relationship ------------------
	/**
	 * Set the relationship field [lawGroupsLaws] to an array of table objects.
	 *
	 * @param values The array of table instances that will be assigned to the field lawGroupsLaws.
	 */
	public void setLawGroupsLaws(ArrayList<LawGroupLaw> values)
	{
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("lawGroupsLaws", values);
		setValue(thisTable.lawGroupsLawsRelationship, values);
	}

	/**
	 * Add one LawGroupLaw into the array of objects in the field [lawGroupsLaws].
	 * If the array doesn't exists, it will be created.
	 */
	public void addLawGroupLaw(LawGroupLaw element)
	{
		ArrayList<LawGroupLaw> values = getValueAsArray(thisTable.lawGroupsLawsRelationship);
		// The new list is stored before the add, so the cached instance receives the element. The
		// DB is not consulted.
		if(values == null) {
			values = new ArrayList<LawGroupLaw>();
			setValue(thisTable.lawGroupsLawsRelationship, values);
		}
		values.add(element);
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("lawGroupsLaws", values);
	}

	/**
	 * Remove a LawGroupLaw from the array of objects in the field [lawGroupsLaws].
	 */
	public void removeLawGroupLaw(LawGroupLaw element)
	{
		ArrayList<LawGroupLaw> values = getValueAsArray(thisTable.lawGroupsLawsRelationship);
		// This only touches an already cached list. It does nothing when the relationship has not
		// been loaded.
		if(values != null) {
			values.remove(element);
			if(checkRelationshipFieldChanges)
				addChangedRelationshipField("lawGroupsLaws", values);
		}
	}

	/**
	 * Get the array of LawGroupLaw from the field [lawGroupsLaws]
	 * by consulting the relationship in cache or by executing a DB query.
	 *
	 * @return the array of LawGroupLaw.
	 */
	public ArrayList<LawGroupLaw> getLawGroupsLaws()
	{
		ArrayList<LawGroupLaw> values = getValueAsArray(thisTable.lawGroupsLawsRelationship);
		// The DB is queried only when nothing is cached and the oid is set.
		if(values == null) {
			// If the Primary Key was initialized, query the DB
			if(getOid() != null) {
				// Change tracking is off while loading, so the fetched list is not recorded as a
				// change. The old flag value is restored after caching.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveLawGroupsLaws();
				setValue(thisTable.lawGroupsLawsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// Without an oid, a fresh empty list is returned and not cached. Elements added to
				// it are lost.
				values = new ArrayList<LawGroupLaw>();
			}
		}
		return values;
	}

	/**
	 * Get the count of LawGroupLaw in the field [lawGroupsLaws]
	 * by consulting the DB query.
	 *
	 * @return the count of LawGroupLaw.
	 */
	public int getLawGroupsLawsCount()
	{

		// The count is queried once and then kept in countlawGroupsLaws. Later adds or removes
		// here do not change it.
		if(countlawGroupsLaws == null) {
			// Query the DB to get the count of objects
			LawGroupLawTable relTable = LawGroupLawTable.getCurrent();
			Criteria crit = new Criteria(relTable);
			crit.addWhereEquals(relTable.columnLawId, getOid());
			countlawGroupsLaws = relTable.countWithCriteria(crit);
		}
		return countlawGroupsLaws;
	}

	/**
	 * Returns the cached list, or null when it was never loaded or set.
	 */
	public ArrayList<LawGroupLaw> getLawGroupsLawsWithoutFetch() {
		return getValueAsArray(thisTable.lawGroupsLawsRelationship);
	}

	/**
	 * Consult the DB to get an array of LawGroupLaw for the field [lawGroupsLaws].
	 *
	 * @return The array of table instances for the field lawGroupsLaws.
	 */
	public ArrayList<LawGroupLaw> retrieveLawGroupsLaws()
	{
		// Every call runs a query on the law-id column. The result is not cached here.
		return (LawGroupLawTable.getCurrent().findWithColumn(LawGroupLawTable.getCurrent().columnLawId, getOid()));
	}

	public ArrayList<LawGroupLaw> lawGroupsLawsWithoutFetch() {
		return getValueAsArray(thisTable.lawGroupsLawsRelationship);
	}
	// ------------------ Getters - Setters for the 'lawVersions' relationship ------------------
	/**
	 * Set the relationship field [lawVersions] to an array of table objects.
	 *
	 * @param values The array of table instances that will be assigned to the field lawVersions.
	 */
	public void setLawVersions(ArrayList<LawVersion> values)
	{
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("lawVersions", values);
		setValue(thisTable.lawVersionsRelationship, values);
	}

	/**
	 * Add one LawVersion into the array of objects in the field [lawVersions].
	 * If the array doesn't exists, it will be created.
	 */
	public void addLawVersion(LawVersion element)
	{
		ArrayList<LawVersion> values = getValueAsArray(thisTable.lawVersionsRelationship);
		// The new list is stored before the add, so the cached instance receives the element. The
		// DB is not consulted.
		if(values == null) {
			values = new ArrayList<LawVersion>();
			setValue(thisTable.lawVersionsRelationship, values);
		}
		values.add(element);
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("lawVersions", values);
	}

	/**
	 * Remove a LawVersion from the array of objects in the field [lawVersions].
	 */
	public void removeLawVersion(LawVersion element)
	{
		ArrayList<LawVersion> values = getValueAsArray(thisTable.lawVersionsRelationship);
		// This only touches an already cached list. It does nothing when the relationship has not
		// been loaded.
		if(values != null) {
			values.remove(element);
			if(checkRelationshipFieldChanges)
				addChangedRelationshipField("lawVersions", values);
		}
	}

	/**
	 * Get the array of LawVersion from the field [lawVersions]
	 * by consulting the relationship in cache or by executing a DB query.
	 *
	 * @return the array of LawVersion.
	 */
	public ArrayList<LawVersion> getLawVersions()
	{
		ArrayList<LawVersion> values = getValueAsArray(thisTable.lawVersionsRelationship);
		// The DB is queried only when nothing is cached and the oid is set.
		if(values == null) {
			// If the Primary Key was initialized, query the DB
			if(getOid() != null) {
				// Change tracking is off while loading, so the fetched list is not recorded as a
				// change. The old flag value is restored after caching.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveLawVersions();
				setValue(thisTable.lawVersionsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// Without an oid, a fresh empty list is returned and not cached. Elements added to
				// it are lost.
				values = new ArrayList<LawVersion>();
			}
		}
		return values;
	}

	/**
	 * Get the count of LawVersion in the field [lawVersions]
	 * by consulting the DB query.
	 *
	 * @return the count of LawVersion.
	 */
	public int getLawVersionsCount()
	{

		// The count is queried once and then kept in countlawVersions. Later adds or removes here
		// do not change it.
		if(countlawVersions == null) {
			// Query the DB to get the count of objects
			LawVersionTable relTable = LawVersionTable.getCurrent();
			Criteria crit = new Criteria(relTable);
			crit.addWhereEquals(relTable.columnLawId, getOid());
			countlawVersions = relTable.countWithCriteria(crit);
		}
		return countlawVersions;
	}

	/**
	 * Returns the cached list, or null when it was never loaded or set.
	 */
	public ArrayList<LawVersion> getLawVersionsWithoutFetch() {
		return getValueAsArray(thisTable.lawVersionsRelationship);
	}

	/**
	 * Consult the DB to get an array of LawVersion for the field [lawVersions].
	 *
	 * @return The array of table instances for the field lawVersions.
	 */
	public ArrayList<LawVersion> retrieveLawVersions()
	{
		// Every call runs a query on the law-id column. The result is not cached here.
		return (LawVersionTable.getCurrent().findWithColumn(LawVersionTable.getCurrent().columnLawId, getOid()));
	}

	public ArrayList<LawVersion> lawVersionsWithoutFetch() {
		return getValueAsArray(thisTable.lawVersionsRelationship);
	}
	// ------------------ Getters - Setters for the 'lawGroups' many-to-many relationship ------------------
	/**
	 * Set the many-to-many relationship field [lawGroups] to receive an array of table objects.
	 *
	 * @param elements The array of table instances in the many-to-many relationship that will be assigned to the field lawGroups.
	 */
	public void setLawGroups(ArrayList<LawGroup> elements)
	{
		// lawGroups is reused or created before the loop, so afterwards it holds exactly the
		// passed elements. getLawGroups then returns this list without building it from the links
		// or the DB.
		if(lawGroups == null) {
			lawGroups = new ArrayList<LawGroup>();
		} else {
			lawGroups.clear();
		}
		// getLawGroupsLaws may query the DB and cache the loaded link list. Clearing that same
		// cached instance drops every current link before the new groups are linked again.
		ArrayList<LawGroupLaw> values = getLawGroupsLaws();
		values.clear();
		for(LawGroup element : elements) {
			addLawGroup(element);
		}
	}

	/**
	 * Add an element of type LawGroup to the array of objects in the many-to-many relationship field [lawGroups].
	 * If the relationship field is null it will be created.
	 *
	 * @param element The new element to be added to the many-to-many relationship field.
	 */
	public void addLawGroup(LawGroup element)
	{
		// Once this list exists, getLawGroups returns it as it stands. Adding to an unloaded
		// instance therefore leaves a list that holds only the groups added here.
		if(lawGroups == null) {
			lawGroups = new ArrayList<LawGroup>();
		}
		lawGroups.add(element);
		// Try to add the 'link' to an existing many-to-many relationship object
		for(LawGroupLaw existingElement : element.getLawGroupsLaws()) {
			// An existing link row is reused only when equals matches it against this object. The
			// row is then attached here and no new LawGroupLaw is created.
			if(this.equals(existingElement.getLaw())) {
				this.addLawGroupLaw(existingElement);
				// The object already exists with the appropriate LawGroupLaw object
				return;
			}
		}
		// A new link row is built when no existing one matched. Both ends are set on it, and it is
		// added to this law's cached link list.
		LawGroupLaw newElement = new LawGroupLaw();
		// This cast needs the runtime object to be a Law. Any other subclass of BaseLaw throws
		// ClassCastException here.
		newElement.setLaw((Law) this);
		newElement.setLawGroup(element);
		this.addLawGroupLaw(newElement);
	}

	/**
	 * Remove an element of type LawGroup from the field [lawGroups].
	 * It must be in the many-to-many relationship.
	 *
	 * @param element The element to be removed from the many-to-many relationship
	 */
	public void removeLawGroup(LawGroup element)
	{

		if(lawGroups != null)
			lawGroups.remove(element);
		// Remove the 'link' object for the many-to-many relationship
		ArrayList<LawGroupLaw> values = getLawGroupsLaws();
		LawGroupLaw objectToDelete = null;
		// Only the first link whose group id equals the element's oid is removed. Any later
		// duplicate links to the same group stay in place.
		for(LawGroupLaw aux : values) {
			if(aux.getLawGroupId().equals(element.getOid())) {
				objectToDelete = aux;
				break;
			}
		}
		if(objectToDelete != null) {
			this.removeLawGroupLaw(objectToDelete);
		}
	}

	/**
	 * Get the array of elements of type LawGroup from the field [lawGroups].
	 * First it checks the lawGroups cached array. If it is not set, it builds it from the
	 * lawGroupsLaws cached array. If that is not cached either, it queries the DB with a join.
	 *
	 * @return the many-to-many relationship values
	 */
	public ArrayList<LawGroup> getLawGroups()
	{
		// Lookup order is the cached lawGroups list, then the cached link rows, then a DB join. If
		// none of these is available and oid is null, the method returns null rather than an empty
		// list.
		if(lawGroups == null)
		{
			// build array that will be exposed in the public getter
			ArrayList<LawGroupLaw> values = getValueAsArray(thisTable.lawGroupsLawsRelationship);
			if(values == null) {
				// If the Oid was initialized, query the DB
				if(getOid() != null) {
					// Change tracking is switched off around the load so fetched rows are not
					// recorded as changes. The previous flag value is restored afterwards.
					boolean oldValue = checkRelationshipFieldChanges;
					checkRelationshipFieldChanges = false;
					// Only lawGroups is filled here. The link-row relationship stays uncached.
					lawGroups = retrieveLawGroups();
					checkRelationshipFieldChanges = oldValue;
				}
			}
			else
			{
				// Force fetching the many-to-many objects in the LawGroupLaw relationship
				lawGroups = new ArrayList<LawGroup>();
				for(LawGroupLaw aElement : values)
				{
					if(aElement.getLawGroup() != null)
					{
						lawGroups.add(aElement.getLawGroup());
					}
				}
			}
		}
		return lawGroups;
	}

	/**
	 * Get the count of elements of type LawGroup in the field [lawGroups]
	 * by consulting the DB query.
	 *
	 * @return the count of elements of type LawGroup.
	 */
	public int getLawGroupsCount()
	{
		// The count is queried once and then kept in countlawGroups. The add, set and remove
		// methods here leave it unchanged.
		if(countlawGroups == null)
		{
			// Query the DB to get the count of objects
			BaseLawGroupTable relTable = ((BaseRalbeVikDatabase)table.getDatabase()).lawGroupTable;
			// The where clause is on the link table's columnLawId. The count therefore runs over
			// groups reached through the link rows for this oid.
			BaseLawGroupLawTable joinTable = ((BaseRalbeVikDatabase)table.getDatabase()).lawGroupLawTable;			Criteria crit = new Criteria(relTable);
			crit.addInnerJoin(relTable.getLawGroupsLawsRelationship());
			crit.addWhereEquals(joinTable.columnLawId, getOid());
			countlawGroups = relTable.countWithCriteria(crit);
		}
		return countlawGroups;
	}

	/**
	 * Get the array of objects in the [lawGroups] field only if it was executed a query in this instance of the programming object.
	 * Otherwise, the array is not ready to be returned with objects yet without making a DB query and cannot be returned.
	 *
	 * @return the array of elements in the field lawGroups
	 */
	public ArrayList<LawGroup> getLawGroupsWithoutFetch() {
		// Returns null until getLawGroups, setLawGroups or addLawGroup has filled the field. This
		// method never queries.
		return lawGroups;
	}

	/**
	 * Consult the DB to get an array of LawGroup for the many-to-many relationship [lawGroups].
	 *
	 * @return The array of table instances for the many-to-many field lawGroups.
	 */
	public ArrayList<LawGroup> retrieveLawGroups()
	{
		// Returns null, not an empty list, when oid is null.
		ArrayList<LawGroup> retValues = null;
		if(getOid() != null)
		{
			BaseLawGroupTable relTable = ((BaseRalbeVikDatabase)table.getDatabase()).lawGroupTable;
			BaseLawGroupLawTable joinTable = ((BaseRalbeVikDatabase)table.getDatabase()).lawGroupLawTable;
			Criteria crit = new Criteria(relTable);
			// Groups are selected through an inner join with the link table, filtered on the link
			// rows' law id.
			crit.addInnerJoin(relTable.getLawGroupsLawsRelationship());
			crit.addWhereEquals(joinTable.columnLawId, getOid());
			retValues = relTable.findWithCriteria(crit);
		}
		return retValues;
	}

}
