/*
 * Holds one matter row's column values and relations on top of BaseTableObject. It reads and
 * writes the inherited valuesByColumn map using the columns of the BaseMatterTable taken in the
 * constructor. Foreign-key columns hold MDFTableKey wrappers, and each single-valued relation
 * (status, type, user) pairs that key with a cached object: setting the key clears the object, and
 * the getter reloads the object when the two disagree. Join-row collections load lazily by matter
 * id and report edits through addChangedRelationshipField while checkRelationshipFieldChanges is
 * set. The many-to-many lists live in private fields and are built from, or written through, those
 * join collections, and counts are queried once and kept in Integer fields.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * @see Matter
 */
public abstract class BaseMatter extends BaseTableObject
{
	/**
	 * Same object as the inherited table, held with its concrete type so the column and
	 * relationship fields below can be read without a cast on every access; it is assigned once,
	 * in the constructor.
	 */
	private BaseMatterTable thisTable;

	/**
	 * LawVersion objects reached through the MatterLawVersion join rows. It stays null until
	 * getLawVersions builds it or setLawVersions or addLawVersion creates it, and once it is
	 * non-null getLawVersions returns it as is.
	 */
	private ArrayList<LawVersion> lawVersions;

	/**
	 * Result of getLawVersionsCount; null means not yet queried, and only that method assigns it.
	 */
	private Integer countlawVersions;

	/**
	 * Same role as lawVersions, for LawPage objects reached through MatterLawPage rows.
	 */
	private ArrayList<LawPage> lawPages;

	/**
	 * Filled by getLawPagesCount on its first call, null before that.
	 */
	private Integer countlawPages;

	/**
	 * Same role as lawVersions, for Jurisprudence objects reached through MatterJurisprudence
	 * rows.
	 */
	private ArrayList<Jurisprudence> jurisprudences;

	/**
	 * Filled by getJurisprudencesCount on its first call.
	 */
	private Integer countjurisprudences;

	/**
	 * Same role as lawVersions, for LegalForm objects reached through MatterLegalForm rows.
	 */
	private ArrayList<LegalForm> legalForms;

	/**
	 * Filled by getLegalFormsCount on its first call.
	 */
	private Integer countlegalForms;

	/**
	 * Row counts for the join and child tables. Each is filled on the first call of its matching
	 * get...Count method and is returned from the field on every later call.
	 */
	private Integer countmatterLawVersions;

	private Integer countmatterLawPages;

	private Integer countmatterJurisprudences;

	private Integer countmatterLegalForms;

	private Integer countmatterContacts;

	private Integer countmatterFolders;

	private Integer countmatterInterventions;

	private Integer countmatterTasks;

	private Integer countmatterEvents;

	private Integer countmatterAnnotations;

	public BaseMatter()
	{
		// Binding the superclass to the current MatterTable means every column object used below
		// comes from that table.
		super(MatterTable.getCurrent());
		// The cast needs MatterTable.getCurrent() to return a BaseMatterTable; any other table
		// type fails here with a ClassCastException when the object is constructed.
		thisTable = (BaseMatterTable) table;
	}

	public Long getOid()
	{
		// The oid column stores an MDFTableKey rather than a Long; this unwraps it and yields null
		// when nothing is stored.
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return tableKey == null ? null : (Long) tableKey.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey()
	{
		// Returns the raw key with its table binding, for callers that move keys between objects.
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid)
	{
		// A non-null oid is wrapped in a key bound to this matter's table. A null oid is stored as
		// a null value instead of removing the column entry.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid
			, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value)
	{
		// Stores the key as given, without checking which table it is bound to.
		valuesByColumn.put(thisTable.columnOid, value);
	}

	public Long getUserId()
	{
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		// With no key stored, the id comes from the cached User object, with no database access.
		// For example, after setUser(u) on a user whose oid is still null, the key is null; once u
		// receives an oid, this method returns that oid.
		if (tableKey == null)
		{
			User value = (User) getValue(thisTable.userRelationship);
			return value == null ? null : value.getOid();
		}
		return (Long) tableKey.getValue();
	}

	public MDFTableKey getUserIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}

	public void setUserId(Long userId)
	{
		// The key is bound to UserTable, the table the user relationship points into.
		valuesByColumn.put(thisTable.columnUserId, userId == null ? null : new MDFTableKey(userId
				, UserTable.getCurrent()));
		// Clearing the cached User after the key changes makes getUser load the user for the new
		// id instead of returning the old object.
		setValue(thisTable.userRelationship, null);
	}

	public void setUserIdWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnUserId, value);
		// Same clearing as setUserId, so a cached object never outlives a key change made here.
		setValue(thisTable.userRelationship, null);
	}

	public String getTitle()
	{
		return (String) valuesByColumn.get(thisTable.columnTitle);
	}

	public void setTitle(String title)
	{
		valuesByColumn.put(thisTable.columnTitle, title);
	}

	/**
	 * Same fallback as getUserId: the stored key first, then the oid of the cached
	 * MatterStatusType.
	 */
	public Long getMatterStatusId()
	{
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterStatusId);
		if (tableKey == null)
		{
			MatterStatusType value = (MatterStatusType) getValue(thisTable.matterStatusRelationship);
			return value == null ? null : value.getOid();
		}
		return (Long) tableKey.getValue();
	}

	public MDFTableKey getMatterStatusIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterStatusId);
	}

	public void setMatterStatusId(Long matterStatusId)
	{
		// The key is bound to MatterStatusTypeTable, and the following line drops the cached
		// status so that getMatterStatus fetches it again.
		valuesByColumn.put(thisTable.columnMatterStatusId, matterStatusId == null ? null : new MDFTableKey(matterStatusId
				, MatterStatusTypeTable.getCurrent()));
		setValue(thisTable.matterStatusRelationship, null);
	}

	public void setMatterStatusIdWithMDFTableKey(MDFTableKey value)
	{
		// Stores the key unchecked, then clears the cached status just as setMatterStatusId does.
		valuesByColumn.put(thisTable.columnMatterStatusId, value);
		setValue(thisTable.matterStatusRelationship, null);
	}

	/**
	 * Same key-then-cached-object fallback, for the matter type relation.
	 */
	public Long getMatterTypeId()
	{
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterTypeId);
		if (tableKey == null)
		{
			MatterType value = (MatterType) getValue(thisTable.matterTypeRelationship);
			return value == null ? null : value.getOid();
		}
		return (Long) tableKey.getValue();
	}

	public MDFTableKey getMatterTypeIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterTypeId);
	}

	public void setMatterTypeId(Long matterTypeId)
	{
		// The key is bound to MatterTypeTable, and the cached MatterType is cleared right after.
		valuesByColumn.put(thisTable.columnMatterTypeId, matterTypeId == null ? null : new MDFTableKey(matterTypeId
				, MatterTypeTable.getCurrent()));
		setValue(thisTable.matterTypeRelationship, null);
	}

	public void setMatterTypeIdWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnMatterTypeId, value);
		setValue(thisTable.matterTypeRelationship, null);
	}

	public String getDescripcion()
	{
		return (String) valuesByColumn.get(thisTable.columnDescripcion);
	}

	public void setDescripcion(String descripcion)
	{
		valuesByColumn.put(thisTable.columnDescripcion, descripcion);
	}

	public String getMatterNumber()
	{
		return (String) valuesByColumn.get(thisTable.columnMatterNumber);
	}

	public void setMatterNumber(String matterNumber)
	{
		valuesByColumn.put(thisTable.columnMatterNumber, matterNumber);
	}

	public Boolean getOffline()
	{
		return (Boolean) valuesByColumn.get(thisTable.columnOffline);
	}

	public void setOffline(Boolean offline)
	{
		valuesByColumn.put(thisTable.columnOffline, offline);
	}

	public String getNotes()
	{
		return (String) valuesByColumn.get(thisTable.columnNotes);
	}

	public void setNotes(String notes)
	{
		valuesByColumn.put(thisTable.columnNotes, notes);
	}

	public String getStatus()
	{
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status)
	{
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 * A plain Long column, stored and returned without MDFTableKey wrapping, unlike the id columns
	 * above; the same holds for the other Long getters down to getFechabaja.
	 */
	public Long getUseralta()
	{
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta)
	{
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod()
	{
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod)
	{
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja)
	{
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta)
	{
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod)
	{
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja)
	{
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 * An Integer column; it returns null when unset, so callers must check before unboxing.
	 */
	public Integer getSinVersion()
	{
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion)
	{
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	/**
	 * Order matters here: setMatterStatusId clears the cached relation, so the object is stored
	 * last. The result is a key holding the object's oid plus the object itself in the cache.
	 */
	public void setMatterStatus(MatterStatusType aMatterStatusType)
	{
		// A null argument clears both the key and the cached object.
		if (aMatterStatusType == null)
		{
			setMatterStatusId(null);
		}
		else
		{
			setMatterStatusId(aMatterStatusType.getOid());
		}

		// The change is recorded only while tracking is on; the lazy collection loaders turn
		// tracking off so that fetched data is not reported as an edit.
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterStatus", aMatterStatusType);
		}

		setValue(thisTable.matterStatusRelationship, aMatterStatusType);
	}

	/**
	 * Returns the cached status when its oid equals the stored id. Otherwise it fetches the status
	 * by primary key and caches the result, which is null when no row matches.
	 */
	public MatterStatusType getMatterStatus()
	{
		MatterStatusType value = (MatterStatusType) getValue(thisTable.matterStatusRelationship);
		// getMatterStatusId falls back to the cached object's oid when no key is stored, so in
		// that case the comparison below always matches and the cached object is returned.
		Long anId = getMatterStatusId();
		if (value != null)
		{
			// Two nulls count as a match, so an unsaved status set through setMatterStatus is
			// returned as is. For example, a cached oid of 5 with a stored id of 5 returns the
			// cache, while a cached oid of 5 with a stored id of 7 drops the cache and loads row
			// 7.
			if (value.getOid() == null ? anId == null : value.getOid().equals(anId))
			{
				return value;
			}
			else
			{
				setValue(thisTable.matterStatusRelationship, null);
			}
		}
		// Reached only when there is no usable cache; a null id yields null without any query.
		if (anId != null)
		{
			value = (MatterStatusType) MatterStatusTypeTable.getCurrent().findOneByPk(anId);
			// The fetched object is cached even when it is null, and a null cache sends the next
			// call back to the database.
			setValue(thisTable.matterStatusRelationship, value);
			return value;
		}

		return null;
	}

	/**
	 * Returns only the cached status and never queries, so it can be null while getMatterStatusId
	 * is not.
	 */
	public MatterStatusType getMatterStatusWithoutFetch()
	{
		MatterStatusType value = (MatterStatusType) getValue(thisTable.matterStatusRelationship);
		return value;
	}

	/**
	 * Same ordering as setMatterStatus: the key is set first, which clears the cache, then the
	 * change is recorded, then the object is stored.
	 */
	public void setMatterType(MatterType aMatterType)
	{
		if (aMatterType == null)
		{
			setMatterTypeId(null);
		}
		else
		{
			setMatterTypeId(aMatterType.getOid());
		}

		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterType", aMatterType);
		}

		setValue(thisTable.matterTypeRelationship, aMatterType);
	}

	/**
	 * Same match-or-refetch rule as getMatterStatus, loading from MatterTypeTable.
	 */
	public MatterType getMatterType()
	{
		MatterType value = (MatterType) getValue(thisTable.matterTypeRelationship);
		Long anId = getMatterTypeId();
		if (value != null)
		{
			if (value.getOid() == null ? anId == null : value.getOid().equals(anId))
			{
				return value;
			}
			else
			{
				setValue(thisTable.matterTypeRelationship, null);
			}
		}
		if (anId != null)
		{
			value = (MatterType) MatterTypeTable.getCurrent().findOneByPk(anId);
			setValue(thisTable.matterTypeRelationship, value);
			return value;
		}

		return null;
	}

	/**
	 * Returns the cached MatterType only, with no database access.
	 */
	public MatterType getMatterTypeWithoutFetch()
	{
		MatterType value = (MatterType) getValue(thisTable.matterTypeRelationship);
		return value;
	}

	/**
	 * Same ordering as setMatterStatus, applied to the user relation.
	 */
	public void setUser(User aUser)
	{
		if (aUser == null)
		{
			setUserId(null);
		}
		else
		{
			setUserId(aUser.getOid());
		}

		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("user", aUser);
		}

		setValue(thisTable.userRelationship, aUser);
	}

	/**
	 * Same match-or-refetch rule as getMatterStatus, loading from UserTable.
	 */
	public User getUser()
	{
		User value = (User) getValue(thisTable.userRelationship);
		Long anId = getUserId();
		if (value != null)
		{
			if (value.getOid() == null ? anId == null : value.getOid().equals(anId))
			{
				return value;
			}
			else
			{
				setValue(thisTable.userRelationship, null);
			}
		}
		if (anId != null)
		{
			value = (User) UserTable.getCurrent().findOneByPk(anId);
			setValue(thisTable.userRelationship, value);
			return value;
		}

		return null;
	}

	/**
	 * Returns the cached User only, so it is null until getUser or setUser has stored one.
	 */
	public User getUserWithoutFetch()
	{
		User value = (User) getValue(thisTable.userRelationship);
		return value;
	}

	/**
	 * Replaces the stored join-row list wholesale; the change is recorded before the value is
	 * stored.
	 */
	public void setMatterLegalForms(ArrayList<MatterLegalForm> matterLegalForms)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterLegalForms", matterLegalForms);
		}

		setValue(thisTable.matterLegalFormsRelationship, matterLegalForms);
	}

	/**
	 * Appends to the stored list only; rows already in the database are not loaded first.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterLegalForm(MatterLegalForm element)
	{
		ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>) getValueAsArray(thisTable.matterLegalFormsRelationship);
		// With nothing stored yet, a new list becomes the stored value, so a later
		// getMatterLegalForms returns it without querying.
		if (values == null)
		{
			values = new ArrayList<MatterLegalForm>();
			// Storing the list before adding to it means the add that follows lands in the stored
			// list.
			setValue(thisTable.matterLegalFormsRelationship, values);
		}
		values.add(element);
		// The whole list, not just the new row, is handed to the change record.
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterLegalForms", values);
		}
	}

	/**
	 * Does nothing when no list is stored; otherwise it removes the first element equal to the
	 * argument.
	 */
	@SuppressWarnings("unchecked")
	public void removeMatterLegalForm(MatterLegalForm element)
	{
		ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>) getValueAsArray(thisTable.matterLegalFormsRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterLegalForms", values);
			}
		}
	}

	/**
	 * Loads the rows on first use and keeps them as the stored value, so later calls return the
	 * same list. setLegalForms and removeLegalForm both go through this method.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterLegalForm> getMatterLegalForms()
	{
		ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>) getValueAsArray(thisTable.matterLegalFormsRelationship);
		if (values == null)
		{
			// A matter without an oid has no rows to look up by matter id.
			if (getOid() != null)
			{
				// Tracking is switched off around the load so that storing the fetched rows is not
				// recorded as a relationship change; the previous flag value is restored
				// afterwards.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterLegalForms();
				setValue(thisTable.matterLegalFormsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				// This empty list is not stored, so elements added to it directly are not kept;
				// use addMatterLegalForm instead.
				values = new ArrayList<MatterLegalForm>();
			}
		}
		return values;
	}

	/**
	 * Counts the MatterLegalForm rows whose matter id equals this oid, querying only while the
	 * field is null. Later adds and removes through this object do not change the number returned.
	 */
	public int getMatterLegalFormsCount()
	{
		if (countmatterLegalForms == null)
		{
			MatterLegalFormTable relTable = (MatterLegalFormTable) MatterLegalFormTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterLegalForms = relTable.countWithCriteria(criteria);
		}

		return countmatterLegalForms.intValue();
	}

	/**
	 * Returns the stored list only; it is null when nothing has been loaded or set.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterLegalForm> getMatterLegalFormsWithoutFetch()
	{
		ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>) getValueAsArray(thisTable.matterLegalFormsRelationship);
		return values;
	}

	/**
	 * Queries on every call and stores nothing; getMatterLegalForms is the caching path.
	 */
	public ArrayList<MatterLegalForm> retrieveMatterLegalForms()
	{
		return MatterLegalFormTable.getCurrent().findWithColumn(MatterLegalFormTable.getCurrent().columnMatterId, getOid());
	}

	/**
	 * Gives the same result as getMatterLegalFormsWithoutFetch.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterLegalForm> matterLegalFormsWithoutFetch()
	{
		ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>) getValueAsArray(thisTable.matterLegalFormsRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterContact list, recording the change first as setMatterLegalForms
	 * does.
	 */
	public void setMatterContacts(ArrayList<MatterContact> matterContacts)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterContacts", matterContacts);
		}

		setValue(thisTable.matterContactsRelationship, matterContacts);
	}

	/**
	 * Appends to the stored list without loading existing rows, and creates and stores a list when
	 * none exists.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterContact(MatterContact element)
	{
		ArrayList<MatterContact> values = (ArrayList<MatterContact>) getValueAsArray(thisTable.matterContactsRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterContact>();
			setValue(thisTable.matterContactsRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterContacts", values);
		}
	}

	/**
	 * Does nothing when no list is stored; otherwise it removes by equals and records the whole
	 * list.
	 */
	@SuppressWarnings("unchecked")
	public void removeMatterContact(MatterContact element)
	{
		ArrayList<MatterContact> values = (ArrayList<MatterContact>) getValueAsArray(thisTable.matterContactsRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterContacts", values);
			}
		}
	}

	/**
	 * Lazy load by matter id with tracking suspended. Without an oid it returns an unstored empty
	 * list, so direct additions to that list are lost.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterContact> getMatterContacts()
	{
		ArrayList<MatterContact> values = (ArrayList<MatterContact>) getValueAsArray(thisTable.matterContactsRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterContacts();
				setValue(thisTable.matterContactsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterContact>();
			}
		}
		return values;
	}

	/**
	 * The count is queried once by matter id and kept in countmatterContacts.
	 */
	public int getMatterContactsCount()
	{
		if (countmatterContacts == null)
		{
			MatterContactTable relTable = (MatterContactTable) MatterContactTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterContacts = relTable.countWithCriteria(criteria);
		}

		return countmatterContacts.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterContact> getMatterContactsWithoutFetch()
	{
		ArrayList<MatterContact> values = (ArrayList<MatterContact>) getValueAsArray(thisTable.matterContactsRelationship);
		return values;
	}

	/**
	 * An uncached query by matter id.
	 */
	public ArrayList<MatterContact> retrieveMatterContacts()
	{
		return MatterContactTable.getCurrent().findWithColumn(MatterContactTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterContact> matterContactsWithoutFetch()
	{
		ArrayList<MatterContact> values = (ArrayList<MatterContact>) getValueAsArray(thisTable.matterContactsRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterFolder list; the change is recorded before storing.
	 */
	public void setMatterFolders(ArrayList<MatterFolder> matterFolders)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterFolders", matterFolders);
		}

		setValue(thisTable.matterFoldersRelationship, matterFolders);
	}

	/**
	 * Works on the stored list only, creating and storing it if it is absent, then records the
	 * whole list.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterFolder(MatterFolder element)
	{
		ArrayList<MatterFolder> values = (ArrayList<MatterFolder>) getValueAsArray(thisTable.matterFoldersRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterFolder>();
			setValue(thisTable.matterFoldersRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterFolders", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterFolder(MatterFolder element)
	{
		ArrayList<MatterFolder> values = (ArrayList<MatterFolder>) getValueAsArray(thisTable.matterFoldersRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterFolders", values);
			}
		}
	}

	/**
	 * Loads the folders by matter id on first use and stores them; an unsaved matter gets an
	 * unstored empty list.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterFolder> getMatterFolders()
	{
		ArrayList<MatterFolder> values = (ArrayList<MatterFolder>) getValueAsArray(thisTable.matterFoldersRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterFolders();
				setValue(thisTable.matterFoldersRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterFolder>();
			}
		}
		return values;
	}

	/**
	 * Counted once by matter id; later edits to the list do not change the stored count.
	 */
	public int getMatterFoldersCount()
	{
		if (countmatterFolders == null)
		{
			MatterFolderTable relTable = (MatterFolderTable) MatterFolderTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterFolders = relTable.countWithCriteria(criteria);
		}

		return countmatterFolders.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterFolder> getMatterFoldersWithoutFetch()
	{
		ArrayList<MatterFolder> values = (ArrayList<MatterFolder>) getValueAsArray(thisTable.matterFoldersRelationship);
		return values;
	}

	/**
	 * Queries by matter id on each call without storing the result.
	 */
	public ArrayList<MatterFolder> retrieveMatterFolders()
	{
		return MatterFolderTable.getCurrent().findWithColumn(MatterFolderTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterFolder> matterFoldersWithoutFetch()
	{
		ArrayList<MatterFolder> values = (ArrayList<MatterFolder>) getValueAsArray(thisTable.matterFoldersRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterIntervention list after recording the change.
	 */
	public void setMatterInterventions(ArrayList<MatterIntervention> matterInterventions)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterInterventions", matterInterventions);
		}

		setValue(thisTable.matterInterventionsRelationship, matterInterventions);
	}

	/**
	 * Appends without first loading the saved rows; a missing list is created and stored before
	 * the add.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterIntervention(MatterIntervention element)
	{
		ArrayList<MatterIntervention> values = (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterIntervention>();
			setValue(thisTable.matterInterventionsRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterInterventions", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterIntervention(MatterIntervention element)
	{
		ArrayList<MatterIntervention> values = (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterInterventions", values);
			}
		}
	}

	/**
	 * Same lazy load: the query runs only for a saved matter and only while nothing is stored,
	 * with tracking off.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterIntervention> getMatterInterventions()
	{
		ArrayList<MatterIntervention> values = (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterInterventions();
				setValue(thisTable.matterInterventionsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterIntervention>();
			}
		}
		return values;
	}

	/**
	 * The count query runs once; countmatterInterventions holds the result from then on.
	 */
	public int getMatterInterventionsCount()
	{
		if (countmatterInterventions == null)
		{
			MatterInterventionTable relTable = (MatterInterventionTable) MatterInterventionTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterInterventions = relTable.countWithCriteria(criteria);
		}

		return countmatterInterventions.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterIntervention> getMatterInterventionsWithoutFetch()
	{
		ArrayList<MatterIntervention> values = (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
		return values;
	}

	/**
	 * An uncached lookup by matter id.
	 */
	public ArrayList<MatterIntervention> retrieveMatterInterventions()
	{
		return MatterInterventionTable.getCurrent().findWithColumn(MatterInterventionTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterIntervention> matterInterventionsWithoutFetch()
	{
		ArrayList<MatterIntervention> values = (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterTask list, recording the change first.
	 */
	public void setMatterTasks(ArrayList<MatterTask> matterTasks)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterTasks", matterTasks);
		}

		setValue(thisTable.matterTasksRelationship, matterTasks);
	}

	/**
	 * Appends to the stored list, creating it when absent; saved rows are not fetched first.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterTask(MatterTask element)
	{
		ArrayList<MatterTask> values = (ArrayList<MatterTask>) getValueAsArray(thisTable.matterTasksRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterTask>();
			setValue(thisTable.matterTasksRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterTasks", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterTask(MatterTask element)
	{
		ArrayList<MatterTask> values = (ArrayList<MatterTask>) getValueAsArray(thisTable.matterTasksRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterTasks", values);
			}
		}
	}

	/**
	 * Fetches the tasks by matter id on first access for a saved matter and stores them. Otherwise
	 * it returns a fresh empty list that is not stored.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterTask> getMatterTasks()
	{
		ArrayList<MatterTask> values = (ArrayList<MatterTask>) getValueAsArray(thisTable.matterTasksRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterTasks();
				setValue(thisTable.matterTasksRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterTask>();
			}
		}
		return values;
	}

	/**
	 * Queried once by matter id, then served from countmatterTasks.
	 */
	public int getMatterTasksCount()
	{
		if (countmatterTasks == null)
		{
			MatterTaskTable relTable = (MatterTaskTable) MatterTaskTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterTasks = relTable.countWithCriteria(criteria);
		}

		return countmatterTasks.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterTask> getMatterTasksWithoutFetch()
	{
		ArrayList<MatterTask> values = (ArrayList<MatterTask>) getValueAsArray(thisTable.matterTasksRelationship);
		return values;
	}

	/**
	 * Queries on every call; nothing is stored.
	 */
	public ArrayList<MatterTask> retrieveMatterTasks()
	{
		return MatterTaskTable.getCurrent().findWithColumn(MatterTaskTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterTask> matterTasksWithoutFetch()
	{
		ArrayList<MatterTask> values = (ArrayList<MatterTask>) getValueAsArray(thisTable.matterTasksRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterJurisprudence list, recording the change before storing.
	 */
	public void setMatterJurisprudences(ArrayList<MatterJurisprudence> matterJurisprudences)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterJurisprudences", matterJurisprudences);
		}

		setValue(thisTable.matterJurisprudencesRelationship, matterJurisprudences);
	}

	/**
	 * Appends to the stored list; addJurisprudence calls this with either a reused row or a new
	 * one.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterJurisprudence(MatterJurisprudence element)
	{
		ArrayList<MatterJurisprudence> values = (ArrayList<MatterJurisprudence>) getValueAsArray(thisTable.matterJurisprudencesRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterJurisprudence>();
			setValue(thisTable.matterJurisprudencesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterJurisprudences", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterJurisprudence(MatterJurisprudence element)
	{
		ArrayList<MatterJurisprudence> values = (ArrayList<MatterJurisprudence>) getValueAsArray(thisTable.matterJurisprudencesRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterJurisprudences", values);
			}
		}
	}

	/**
	 * Lazy load with tracking suspended. This is also the list that setJurisprudences clears and
	 * removeJurisprudence scans, so calling either on a saved matter loads the rows first.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterJurisprudence> getMatterJurisprudences()
	{
		ArrayList<MatterJurisprudence> values = (ArrayList<MatterJurisprudence>) getValueAsArray(thisTable.matterJurisprudencesRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterJurisprudences();
				setValue(thisTable.matterJurisprudencesRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterJurisprudence>();
			}
		}
		return values;
	}

	/**
	 * Counts the join rows for this matter once, as opposed to getJurisprudencesCount, which
	 * counts through a join from the jurisprudence table.
	 */
	public int getMatterJurisprudencesCount()
	{
		if (countmatterJurisprudences == null)
		{
			MatterJurisprudenceTable relTable = (MatterJurisprudenceTable) MatterJurisprudenceTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterJurisprudences = relTable.countWithCriteria(criteria);
		}

		return countmatterJurisprudences.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterJurisprudence> getMatterJurisprudencesWithoutFetch()
	{
		ArrayList<MatterJurisprudence> values = (ArrayList<MatterJurisprudence>) getValueAsArray(thisTable.matterJurisprudencesRelationship);
		return values;
	}

	/**
	 * An uncached lookup by matter id.
	 */
	public ArrayList<MatterJurisprudence> retrieveMatterJurisprudences()
	{
		return MatterJurisprudenceTable.getCurrent().findWithColumn(MatterJurisprudenceTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterJurisprudence> matterJurisprudencesWithoutFetch()
	{
		ArrayList<MatterJurisprudence> values = (ArrayList<MatterJurisprudence>) getValueAsArray(thisTable.matterJurisprudencesRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterEvent list after recording the change.
	 */
	public void setMatterEvents(ArrayList<MatterEvent> matterEvents)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterEvents", matterEvents);
		}

		setValue(thisTable.matterEventsRelationship, matterEvents);
	}

	/**
	 * Appends to the stored list, creating and storing it when absent.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterEvent(MatterEvent element)
	{
		ArrayList<MatterEvent> values = (ArrayList<MatterEvent>) getValueAsArray(thisTable.matterEventsRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterEvent>();
			setValue(thisTable.matterEventsRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterEvents", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterEvent(MatterEvent element)
	{
		ArrayList<MatterEvent> values = (ArrayList<MatterEvent>) getValueAsArray(thisTable.matterEventsRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterEvents", values);
			}
		}
	}

	/**
	 * Loads the events by matter id on first use for a saved matter; an unsaved matter gets an
	 * unstored empty list.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterEvent> getMatterEvents()
	{
		ArrayList<MatterEvent> values = (ArrayList<MatterEvent>) getValueAsArray(thisTable.matterEventsRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterEvents();
				setValue(thisTable.matterEventsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterEvent>();
			}
		}
		return values;
	}

	/**
	 * Queried once, then returned from countmatterEvents.
	 */
	public int getMatterEventsCount()
	{
		if (countmatterEvents == null)
		{
			MatterEventTable relTable = (MatterEventTable) MatterEventTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterEvents = relTable.countWithCriteria(criteria);
		}

		return countmatterEvents.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterEvent> getMatterEventsWithoutFetch()
	{
		ArrayList<MatterEvent> values = (ArrayList<MatterEvent>) getValueAsArray(thisTable.matterEventsRelationship);
		return values;
	}

	/**
	 * Runs the query each time without storing the result.
	 */
	public ArrayList<MatterEvent> retrieveMatterEvents()
	{
		return MatterEventTable.getCurrent().findWithColumn(MatterEventTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterEvent> matterEventsWithoutFetch()
	{
		ArrayList<MatterEvent> values = (ArrayList<MatterEvent>) getValueAsArray(thisTable.matterEventsRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterAnnotation list, recording the change first.
	 */
	public void setMatterAnnotations(ArrayList<MatterAnnotation> matterAnnotations)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterAnnotations", matterAnnotations);
		}

		setValue(thisTable.matterAnnotationsRelationship, matterAnnotations);
	}

	/**
	 * Appends without fetching saved rows; a missing list is created and stored first.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterAnnotation(MatterAnnotation element)
	{
		ArrayList<MatterAnnotation> values = (ArrayList<MatterAnnotation>) getValueAsArray(thisTable.matterAnnotationsRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterAnnotation>();
			setValue(thisTable.matterAnnotationsRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterAnnotations", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterAnnotation(MatterAnnotation element)
	{
		ArrayList<MatterAnnotation> values = (ArrayList<MatterAnnotation>) getValueAsArray(thisTable.matterAnnotationsRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterAnnotations", values);
			}
		}
	}

	/**
	 * Same lazy load with tracking off; without an oid the returned empty list is not kept.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterAnnotation> getMatterAnnotations()
	{
		ArrayList<MatterAnnotation> values = (ArrayList<MatterAnnotation>) getValueAsArray(thisTable.matterAnnotationsRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterAnnotations();
				setValue(thisTable.matterAnnotationsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterAnnotation>();
			}
		}
		return values;
	}

	/**
	 * The count query runs once and is kept in countmatterAnnotations.
	 */
	public int getMatterAnnotationsCount()
	{
		if (countmatterAnnotations == null)
		{
			MatterAnnotationTable relTable = (MatterAnnotationTable) MatterAnnotationTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterAnnotations = relTable.countWithCriteria(criteria);
		}

		return countmatterAnnotations.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterAnnotation> getMatterAnnotationsWithoutFetch()
	{
		ArrayList<MatterAnnotation> values = (ArrayList<MatterAnnotation>) getValueAsArray(thisTable.matterAnnotationsRelationship);
		return values;
	}

	/**
	 * An uncached lookup by matter id.
	 */
	public ArrayList<MatterAnnotation> retrieveMatterAnnotations()
	{
		return MatterAnnotationTable.getCurrent().findWithColumn(MatterAnnotationTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterAnnotation> matterAnnotationsWithoutFetch()
	{
		ArrayList<MatterAnnotation> values = (ArrayList<MatterAnnotation>) getValueAsArray(thisTable.matterAnnotationsRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterLawVersion list after recording the change.
	 */
	public void setMatterLawVersions(ArrayList<MatterLawVersion> matterLawVersions)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterLawVersions", matterLawVersions);
		}

		setValue(thisTable.matterLawVersionsRelationship, matterLawVersions);
	}

	/**
	 * Appends to the stored list; addLawVersion routes every linked law version through here.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterLawVersion(MatterLawVersion element)
	{
		ArrayList<MatterLawVersion> values = (ArrayList<MatterLawVersion>) getValueAsArray(thisTable.matterLawVersionsRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterLawVersion>();
			setValue(thisTable.matterLawVersionsRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterLawVersions", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterLawVersion(MatterLawVersion element)
	{
		ArrayList<MatterLawVersion> values = (ArrayList<MatterLawVersion>) getValueAsArray(thisTable.matterLawVersionsRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterLawVersions", values);
			}
		}
	}

	/**
	 * Lazy load with tracking suspended. This is the list that setLawVersions clears and
	 * removeLawVersion scans, so either call loads the rows first for a saved matter.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterLawVersion> getMatterLawVersions()
	{
		ArrayList<MatterLawVersion> values = (ArrayList<MatterLawVersion>) getValueAsArray(thisTable.matterLawVersionsRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterLawVersions();
				setValue(thisTable.matterLawVersionsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterLawVersion>();
			}
		}
		return values;
	}

	/**
	 * Counts the join rows once by matter id; getLawVersionsCount counts through a join from the
	 * law version table instead.
	 */
	public int getMatterLawVersionsCount()
	{
		if (countmatterLawVersions == null)
		{
			MatterLawVersionTable relTable = (MatterLawVersionTable) MatterLawVersionTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterLawVersions = relTable.countWithCriteria(criteria);
		}

		return countmatterLawVersions.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterLawVersion> getMatterLawVersionsWithoutFetch()
	{
		ArrayList<MatterLawVersion> values = (ArrayList<MatterLawVersion>) getValueAsArray(thisTable.matterLawVersionsRelationship);
		return values;
	}

	/**
	 * An uncached lookup of the join rows by matter id.
	 */
	public ArrayList<MatterLawVersion> retrieveMatterLawVersions()
	{
		return MatterLawVersionTable.getCurrent().findWithColumn(MatterLawVersionTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterLawVersion> matterLawVersionsWithoutFetch()
	{
		ArrayList<MatterLawVersion> values = (ArrayList<MatterLawVersion>) getValueAsArray(thisTable.matterLawVersionsRelationship);
		return values;
	}

	/**
	 * Replaces the stored MatterLawPage list, recording the change first.
	 */
	public void setMatterLawPages(ArrayList<MatterLawPage> matterLawPages)
	{
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterLawPages", matterLawPages);
		}

		setValue(thisTable.matterLawPagesRelationship, matterLawPages);
	}

	/**
	 * Appends to the stored list; addLawPage routes every linked law page through here.
	 */
	@SuppressWarnings("unchecked")
	public void addMatterLawPage(MatterLawPage element)
	{
		ArrayList<MatterLawPage> values = (ArrayList<MatterLawPage>) getValueAsArray(thisTable.matterLawPagesRelationship);
		if (values == null)
		{
			values = new ArrayList<MatterLawPage>();
			setValue(thisTable.matterLawPagesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("matterLawPages", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterLawPage(MatterLawPage element)
	{
		ArrayList<MatterLawPage> values = (ArrayList<MatterLawPage>) getValueAsArray(thisTable.matterLawPagesRelationship);
		if (values != null)
		{
			values.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("matterLawPages", values);
			}
		}
	}

	/**
	 * Lazy load with tracking off; this is also the list that setLawPages clears and removeLawPage
	 * scans.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MatterLawPage> getMatterLawPages()
	{
		ArrayList<MatterLawPage> values = (ArrayList<MatterLawPage>) getValueAsArray(thisTable.matterLawPagesRelationship);
		if (values == null)
		{
			if (getOid() != null)
			{
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterLawPages();
				setValue(thisTable.matterLawPagesRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else
			{
				values = new ArrayList<MatterLawPage>();
			}
		}
		return values;
	}

	/**
	 * Queried once by matter id and kept in countmatterLawPages.
	 */
	public int getMatterLawPagesCount()
	{
		if (countmatterLawPages == null)
		{
			MatterLawPageTable relTable = (MatterLawPageTable) MatterLawPageTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnMatterId, getOid());
			countmatterLawPages = relTable.countWithCriteria(criteria);
		}

		return countmatterLawPages.intValue();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterLawPage> getMatterLawPagesWithoutFetch()
	{
		ArrayList<MatterLawPage> values = (ArrayList<MatterLawPage>) getValueAsArray(thisTable.matterLawPagesRelationship);
		return values;
	}

	/**
	 * Queries the join rows on every call without storing them.
	 */
	public ArrayList<MatterLawPage> retrieveMatterLawPages()
	{
		return MatterLawPageTable.getCurrent().findWithColumn(MatterLawPageTable.getCurrent().columnMatterId, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MatterLawPage> matterLawPagesWithoutFetch()
	{
		ArrayList<MatterLawPage> values = (ArrayList<MatterLawPage>) getValueAsArray(thisTable.matterLawPagesRelationship);
		return values;
	}

	/**
	 * Replaces the linked law versions: it empties the cached list and the join rows, then re-adds
	 * each element so that existing join rows are reused. For example, a matter with oid 10 linked
	 * to A and B, called with [B, C], empties both lists, finds B's row with matter id 10 through
	 * B and puts it back, and creates a new row for C. The argument must not be null.
	 */
	public void setLawVersions(ArrayList<LawVersion> elements)
	{
		if (lawVersions == null)
		{
			lawVersions = new ArrayList<LawVersion>();
		}
		else
		{
			lawVersions.clear();
		}

		/* Borramos la relacion actual */
		ArrayList<MatterLawVersion> values = getMatterLawVersions();
		// For a saved matter this clears the stored list in place; for a matter without an oid it
		// clears an unstored empty list. The clear itself records no change; the adds below do.
		values.clear();

		/* Agregamos los nuevos elementos a la tabla intermedia */
		for (LawVersion element : elements)
		{
			// Each add also appends to lawVersions, so the cached list is rebuilt in argument
			// order.
			addLawVersion(element);
		}
	}

	/**
	 * Links one law version by appending it to the cached list and then adding a join row, reusing
	 * one that already names this matter.
	 */
	public void addLawVersion(LawVersion element)
	{
		// Creates the cache empty instead of loading it, so on a saved matter that has not yet
		// called getLawVersions the list holds only what was added since.
		if (lawVersions == null)
		{
			lawVersions = new ArrayList<LawVersion>();
		}

		lawVersions.add(element);

		// element.getMatterLawVersions() may load that law version's join rows from the database.
		// An entry whose matter id is this object's oid is added in place of a new row, and the
		// method stops.
		for (MatterLawVersion existingElement : element.getMatterLawVersions())
		{
			// An unsaved matter (null oid) never matches, so it always gets a new row.
			if (getOid() != null && getOid().equals(existingElement.getMatterId()))
			{
				addMatterLawVersion(existingElement);
				return;
			}
		}

		MatterLawVersion newElement = new MatterLawVersion();
		// The cast requires this object to be a Matter; both links on the row are set before it is
		// added to the join list.
		newElement.setMatter((Matter) this);
		newElement.setLawVersion(element);
		addMatterLawVersion(newElement);
	}

	/**
	 * Drops the element from the cached list, then removes the first join row whose law version id
	 * equals the element's oid. Because matching is by id, a different instance of the same law
	 * version is still found.
	 */
	public void removeLawVersion(LawVersion element)
	{
		if (lawVersions != null)
		{
			lawVersions.remove(element);
		}
		// May load the join rows from the database for a saved matter.
		ArrayList<MatterLawVersion> values = getMatterLawVersions();
		MatterLawVersion aux;
		MatterLawVersion objectToDelete = null;
		Iterator<MatterLawVersion> it = values.iterator();
		while (it.hasNext())
		{
			aux = (MatterLawVersion) it.next();
			if (aux.getLawVersionId().equals(element.getOid()))
			{
				objectToDelete = aux;
				break;
			}
		}

		// When no row matched, only the cached list has changed.
		if (objectToDelete != null)
		{
			removeMatterLawVersion(objectToDelete);
		}
	}

	/**
	 * Returns the cached list when set. Otherwise it maps stored join rows to their law versions,
	 * or, when no rows are stored and there is an oid, runs the join query. With neither available
	 * it returns null rather than an empty list.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<LawVersion> getLawVersions()
	{
		if (lawVersions == null)
		{
			ArrayList<MatterLawVersion> values = (ArrayList<MatterLawVersion>) getValueAsArray(thisTable.matterLawVersionsRelationship);
			if (values == null)
			{
				if (this.getOid() != null)
				{
					// Tracking is suspended around the query, as in the lazy join-row getters.
					boolean oldValue = checkRelationshipFieldChanges;
					checkRelationshipFieldChanges = false;
					// The result is kept in lawVersions only; the join rows remain unloaded.
					lawVersions = retrieveLawVersions();
					checkRelationshipFieldChanges = oldValue;
				}
			}
			else
			{
				lawVersions = new ArrayList<LawVersion>();
				Iterator<MatterLawVersion> it = values.iterator();
				while (it.hasNext())
				{
					MatterLawVersion aElement = (MatterLawVersion) it.next();
					// Rows whose getLawVersion() returns null are left out, so the list can be
					// shorter than the join rows.
					if (aElement.getLawVersion() != null)
					{
						lawVersions.add(aElement.getLawVersion());
					}
				}
			}
		}
		return lawVersions;
	}

	/**
	 * Counts the law versions joined to this matter through the join table, querying once. The
	 * database object supplies both tables and must be a BaseRalbeVikDatabase for the casts to
	 * succeed.
	 */
	public int getLawVersionsCount()
	{
		if (countlawVersions == null)
		{
			BaseLawVersionTable lawVersionTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).lawVersionTable;
			BaseMatterLawVersionTable matterLawVersionsRelTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).matterLawVersionTable;
			Criteria criteria = new Criteria(lawVersionTable);
			criteria.addInnerJoin(lawVersionTable.getMatterLawVersionsRelationship());
			criteria.addWhereEquals(matterLawVersionsRelTable.columnMatterId, getOid());
			countlawVersions = lawVersionTable.countWithCriteria(criteria);
		}

		return countlawVersions.intValue();
	}

	/**
	 * Returns the cached list only; it is null until built.
	 */
	public ArrayList<LawVersion> getLawVersionsWithoutFetch()
	{
		return lawVersions;
	}

	/**
	 * Runs the same join as the count but returns the rows, without caching them; it returns null
	 * for an unsaved matter.
	 */
	public ArrayList<LawVersion> retrieveLawVersions()
	{
		if (this.getOid() != null)
		{
			BaseLawVersionTable lawVersionTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).lawVersionTable;
			BaseMatterLawVersionTable matterLawVersionsRelTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).matterLawVersionTable;
			Criteria criteria = new Criteria(lawVersionTable);
			criteria.addInnerJoin(lawVersionTable.getMatterLawVersionsRelationship());
			criteria.addWhereEquals(matterLawVersionsRelTable.columnMatterId, getOid());
			return lawVersionTable.findWithCriteria(criteria);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same replace-and-relink steps as setLawVersions, over MatterLawPage rows; the argument must
	 * not be null.
	 */
	public void setLawPages(ArrayList<LawPage> elements)
	{
		if (lawPages == null)
		{
			lawPages = new ArrayList<LawPage>();
		}
		else
		{
			lawPages.clear();
		}

		/* Borramos la relacion actual */
		ArrayList<MatterLawPage> values = getMatterLawPages();
		// Clears the stored join rows in place; the re-adds below record the change.
		values.clear();

		/* Agregamos los nuevos elementos a la tabla intermedia */
		for (LawPage element : elements)
		{
			// Each call also refills lawPages in argument order.
			addLawPage(element);
		}
	}

	/**
	 * Appends to lawPages, then reuses a join row that already names this matter or creates a new
	 * one.
	 */
	public void addLawPage(LawPage element)
	{
		if (lawPages == null)
		{
			lawPages = new ArrayList<LawPage>();
		}

		lawPages.add(element);

		// May load that law page's join rows. An entry whose matter id is this object's oid is
		// reused and the method stops.
		for (MatterLawPage existingElement : element.getMatterLawPages())
		{
			// A null oid never matches, so unsaved matters always get a new row.
			if (getOid() != null && getOid().equals(existingElement.getMatterId()))
			{
				addMatterLawPage(existingElement);
				return;
			}
		}

		MatterLawPage newElement = new MatterLawPage();
		// The cast requires this object to be a Matter; both links are set before the row joins
		// the list.
		newElement.setMatter((Matter) this);
		newElement.setLawPage(element);
		addMatterLawPage(newElement);
	}

	/**
	 * Removes the first join row whose law page id equals the element's oid, after dropping the
	 * element from the cached list; when no row matches, only the cached list changes.
	 */
	public void removeLawPage(LawPage element)
	{
		if (lawPages != null)
		{
			lawPages.remove(element);
		}
		ArrayList<MatterLawPage> values = getMatterLawPages();
		MatterLawPage aux;
		MatterLawPage objectToDelete = null;
		Iterator<MatterLawPage> it = values.iterator();
		while (it.hasNext())
		{
			aux = (MatterLawPage) it.next();
			if (aux.getLawPageId().equals(element.getOid()))
			{
				objectToDelete = aux;
				break;
			}
		}

		if (objectToDelete != null)
		{
			removeMatterLawPage(objectToDelete);
		}
	}

	/**
	 * Uses the cached list if present, else the law pages of the stored join rows with null ones
	 * skipped, else, for a saved matter, a join query. It returns null when none of these applies.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<LawPage> getLawPages()
	{
		if (lawPages == null)
		{
			ArrayList<MatterLawPage> values = (ArrayList<MatterLawPage>) getValueAsArray(thisTable.matterLawPagesRelationship);
			if (values == null)
			{
				if (this.getOid() != null)
				{
					boolean oldValue = checkRelationshipFieldChanges;
					checkRelationshipFieldChanges = false;
					// Only lawPages is filled here; the join rows are not loaded.
					lawPages = retrieveLawPages();
					checkRelationshipFieldChanges = oldValue;
				}
			}
			else
			{
				lawPages = new ArrayList<LawPage>();
				Iterator<MatterLawPage> it = values.iterator();
				while (it.hasNext())
				{
					MatterLawPage aElement = (MatterLawPage) it.next();
					if (aElement.getLawPage() != null)
					{
						lawPages.add(aElement.getLawPage());
					}
				}
			}
		}
		return lawPages;
	}

	/**
	 * Counts law pages joined to this matter, once, using tables taken from the
	 * BaseRalbeVikDatabase.
	 */
	public int getLawPagesCount()
	{
		if (countlawPages == null)
		{
			BaseLawPageTable lawPageTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).lawPageTable;
			BaseMatterLawPageTable matterLawPagesRelTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).matterLawPageTable;
			Criteria criteria = new Criteria(lawPageTable);
			criteria.addInnerJoin(lawPageTable.getMatterLawPagesRelationship());
			criteria.addWhereEquals(matterLawPagesRelTable.columnMatterId, getOid());
			countlawPages = lawPageTable.countWithCriteria(criteria);
		}

		return countlawPages.intValue();
	}

	/**
	 * Returns the cached list only, with no query.
	 */
	public ArrayList<LawPage> getLawPagesWithoutFetch()
	{
		return lawPages;
	}

	/**
	 * An uncached join query; it returns null without an oid.
	 */
	public ArrayList<LawPage> retrieveLawPages()
	{
		if (this.getOid() != null)
		{
			BaseLawPageTable lawPageTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).lawPageTable;
			BaseMatterLawPageTable matterLawPagesRelTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).matterLawPageTable;
			Criteria criteria = new Criteria(lawPageTable);
			criteria.addInnerJoin(lawPageTable.getMatterLawPagesRelationship());
			criteria.addWhereEquals(matterLawPagesRelTable.columnMatterId, getOid());
			return lawPageTable.findWithCriteria(criteria);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same replace-and-relink steps as setLawVersions, over MatterJurisprudence rows; the argument
	 * must not be null.
	 */
	public void setJurisprudences(ArrayList<Jurisprudence> elements)
	{
		if (jurisprudences == null)
		{
			jurisprudences = new ArrayList<Jurisprudence>();
		}
		else
		{
			jurisprudences.clear();
		}

		/* Borramos la relacion actual */
		ArrayList<MatterJurisprudence> values = getMatterJurisprudences();
		// Clears the stored join rows in place; the changes are recorded by the re-adds below.
		values.clear();

		/* Agregamos los nuevos elementos a la tabla intermedia */
		for (Jurisprudence element : elements)
		{
			addJurisprudence(element);
		}
	}

	/**
	 * Appends to jurisprudences, then reuses a join row that already names this matter or creates
	 * a new one.
	 */
	public void addJurisprudence(Jurisprudence element)
	{
		if (jurisprudences == null)
		{
			jurisprudences = new ArrayList<Jurisprudence>();
		}

		jurisprudences.add(element);

		// May load that jurisprudence's join rows. An entry whose matter id is this object's oid is
		// reused and the method stops.
		for (MatterJurisprudence existingElement : element.getMatterJurisprudences())
		{
			// A null oid never matches, so unsaved matters always get a new row.
			if (getOid() != null && getOid().equals(existingElement.getMatterId()))
			{
				addMatterJurisprudence(existingElement);
				return;
			}
		}

		MatterJurisprudence newElement = new MatterJurisprudence();
		// The cast requires this object to be a Matter; both links are set before the row is
		// added.
		newElement.setMatter((Matter) this);
		newElement.setJurisprudence(element);
		addMatterJurisprudence(newElement);
	}

	/**
	 * Removes the first join row whose jurisprudence id equals the element's oid, after dropping
	 * the element from the cached list.
	 */
	public void removeJurisprudence(Jurisprudence element)
	{
		if (jurisprudences != null)
		{
			jurisprudences.remove(element);
		}
		ArrayList<MatterJurisprudence> values = getMatterJurisprudences();
		MatterJurisprudence aux;
		MatterJurisprudence objectToDelete = null;
		Iterator<MatterJurisprudence> it = values.iterator();
		while (it.hasNext())
		{
			aux = (MatterJurisprudence) it.next();
			if (aux.getJurisprudenceId().equals(element.getOid()))
			{
				objectToDelete = aux;
				break;
			}
		}

		if (objectToDelete != null)
		{
			removeMatterJurisprudence(objectToDelete);
		}
	}

	/**
	 * Cached list first, then the jurisprudences of stored join rows with null ones skipped, then
	 * a join query for a saved matter; otherwise it returns null.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Jurisprudence> getJurisprudences()
	{
		if (jurisprudences == null)
		{
			ArrayList<MatterJurisprudence> values = (ArrayList<MatterJurisprudence>) getValueAsArray(thisTable.matterJurisprudencesRelationship);
			if (values == null)
			{
				if (this.getOid() != null)
				{
					boolean oldValue = checkRelationshipFieldChanges;
					checkRelationshipFieldChanges = false;
					// Only jurisprudences is filled; the join rows stay unloaded.
					jurisprudences = retrieveJurisprudences();
					checkRelationshipFieldChanges = oldValue;
				}
			}
			else
			{
				jurisprudences = new ArrayList<Jurisprudence>();
				Iterator<MatterJurisprudence> it = values.iterator();
				while (it.hasNext())
				{
					MatterJurisprudence aElement = (MatterJurisprudence) it.next();
					if (aElement.getJurisprudence() != null)
					{
						jurisprudences.add(aElement.getJurisprudence());
					}
				}
			}
		}
		return jurisprudences;
	}

	/**
	 * Counts jurisprudences joined to this matter, querying once.
	 */
	public int getJurisprudencesCount()
	{
		if (countjurisprudences == null)
		{
			BaseJurisprudenceTable jurisprudenceTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).jurisprudenceTable;
			BaseMatterJurisprudenceTable matterJurisprudencesRelTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).matterJurisprudenceTable;
			Criteria criteria = new Criteria(jurisprudenceTable);
			criteria.addInnerJoin(jurisprudenceTable.getMatterJurisprudencesRelationship());
			criteria.addWhereEquals(matterJurisprudencesRelTable.columnMatterId, getOid());
			countjurisprudences = jurisprudenceTable.countWithCriteria(criteria);
		}

		return countjurisprudences.intValue();
	}

	/**
	 * Returns the cached list only; it is null until built.
	 */
	public ArrayList<Jurisprudence> getJurisprudencesWithoutFetch()
	{
		return jurisprudences;
	}

	/**
	 * An uncached join query; it returns null without an oid.
	 */
	public ArrayList<Jurisprudence> retrieveJurisprudences()
	{
		if (this.getOid() != null)
		{
			BaseJurisprudenceTable jurisprudenceTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).jurisprudenceTable;
			BaseMatterJurisprudenceTable matterJurisprudencesRelTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).matterJurisprudenceTable;
			Criteria criteria = new Criteria(jurisprudenceTable);
			criteria.addInnerJoin(jurisprudenceTable.getMatterJurisprudencesRelationship());
			criteria.addWhereEquals(matterJurisprudencesRelTable.columnMatterId, getOid());
			return jurisprudenceTable.findWithCriteria(criteria);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same replace-and-relink steps as setLawVersions, over MatterLegalForm rows; the argument
	 * must not be null.
	 */
	public void setLegalForms(ArrayList<LegalForm> elements)
	{
		if (legalForms == null)
		{
			legalForms = new ArrayList<LegalForm>();
		}
		else
		{
			legalForms.clear();
		}

		/* Borramos la relacion actual */
		ArrayList<MatterLegalForm> values = getMatterLegalForms();
		// Clears the stored join rows in place; the re-adds below record the change.
		values.clear();

		/* Agregamos los nuevos elementos a la tabla intermedia */
		for (LegalForm element : elements)
		{
			addLegalForm(element);
		}
	}

	/**
	 * Appends to legalForms, then reuses a join row that already names this matter or creates a
	 * new one.
	 */
	public void addLegalForm(LegalForm element)
	{
		if (legalForms == null)
		{
			legalForms = new ArrayList<LegalForm>();
		}

		legalForms.add(element);

		// May load that legal form's join rows. An entry whose matter id is this object's oid is
		// reused and the method stops.
		for (MatterLegalForm existingElement : element.getMatterLegalForms())
		{
			// A null oid never matches, so unsaved matters always get a new row.
			if (getOid() != null && getOid().equals(existingElement.getMatterId()))
			{
				addMatterLegalForm(existingElement);
				return;
			}
		}

		MatterLegalForm newElement = new MatterLegalForm();
		// The cast requires this object to be a Matter; both links are set before the row is
		// added.
		newElement.setMatter((Matter) this);
		newElement.setLegalForm(element);
		addMatterLegalForm(newElement);
	}

	/**
	 * Removes the first join row whose legal form id equals the element's oid, after dropping the
	 * element from the cached list.
	 */
	public void removeLegalForm(LegalForm element)
	{
		if (legalForms != null)
		{
			legalForms.remove(element);
		}
		ArrayList<MatterLegalForm> values = getMatterLegalForms();
		MatterLegalForm aux;
		MatterLegalForm objectToDelete = null;
		Iterator<MatterLegalForm> it = values.iterator();
		while (it.hasNext())
		{
			aux = (MatterLegalForm) it.next();
			if (aux.getLegalFormId().equals(element.getOid()))
			{
				objectToDelete = aux;
				break;
			}
		}

		if (objectToDelete != null)
		{
			removeMatterLegalForm(objectToDelete);
		}
	}

	/**
	 * Cached list first, then the legal forms of stored join rows with null ones skipped, then a
	 * join query for a saved matter; otherwise it returns null.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<LegalForm> getLegalForms()
	{
		if (legalForms == null)
		{
			ArrayList<MatterLegalForm> values = (ArrayList<MatterLegalForm>) getValueAsArray(thisTable.matterLegalFormsRelationship);
			if (values == null)
			{
				if (this.getOid() != null)
				{
					boolean oldValue = checkRelationshipFieldChanges;
					checkRelationshipFieldChanges = false;
					// Only legalForms is filled; the join rows stay unloaded.
					legalForms = retrieveLegalForms();
					checkRelationshipFieldChanges = oldValue;
				}
			}
			else
			{
				legalForms = new ArrayList<LegalForm>();
				Iterator<MatterLegalForm> it = values.iterator();
				while (it.hasNext())
				{
					MatterLegalForm aElement = (MatterLegalForm) it.next();
					if (aElement.getLegalForm() != null)
					{
						legalForms.add(aElement.getLegalForm());
					}
				}
			}
		}
		return legalForms;
	}

	/**
	 * Counts legal forms joined to this matter, querying once.
	 */
	public int getLegalFormsCount()
	{
		if (countlegalForms == null)
		{
			BaseLegalFormTable legalFormTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).legalFormTable;
			BaseMatterLegalFormTable matterLegalFormsRelTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).matterLegalFormTable;
			Criteria criteria = new Criteria(legalFormTable);
			criteria.addInnerJoin(legalFormTable.getMatterLegalFormsRelationship());
			criteria.addWhereEquals(matterLegalFormsRelTable.columnMatterId, getOid());
			countlegalForms = legalFormTable.countWithCriteria(criteria);
		}

		return countlegalForms.intValue();
	}

	/**
	 * Returns the cached list only; it is null until built.
	 */
	public ArrayList<LegalForm> getLegalFormsWithoutFetch()
	{
		return legalForms;
	}

	/**
	 * An uncached join query; it returns null without an oid.
	 */
	public ArrayList<LegalForm> retrieveLegalForms()
	{
		if (this.getOid() != null)
		{
			BaseLegalFormTable legalFormTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).legalFormTable;
			BaseMatterLegalFormTable matterLegalFormsRelTable = ((BaseRalbeVikDatabase)this.table.getDatabase()).matterLegalFormTable;
			Criteria criteria = new Criteria(legalFormTable);
			criteria.addInnerJoin(legalFormTable.getMatterLegalFormsRelationship());
			criteria.addWhereEquals(matterLegalFormsRelTable.columnMatterId, getOid());
			return legalFormTable.findWithCriteria(criteria);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Android's Parcelable factory. A Matter is rebuilt with the no-argument constructor, which
	 * binds it to the current MatterTable, and is then filled by readFromParcel.
	 */
	public static final Parcelable.Creator<Matter> CREATOR = new Parcelable.Creator<Matter>()
	{
		@Override
		public Matter createFromParcel(Parcel in)
		{
			Matter obj = new Matter();
			obj.readFromParcel(in);
			return obj;
		}

		@Override
		public Matter[] newArray(int size)
		{
			// Returns an array of the requested size with every slot null, as the
			// Parcelable.Creator contract expects.
			return new Matter[size];
		}
	};
}
