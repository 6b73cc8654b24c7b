/*
 * Holds one MatterInterventionUserType record as column values in the inherited valuesByColumn
 * map, keyed by the columns of the table object given to the superclass, and exposes them through
 * typed getters and setters. Foreign keys are stored as MDFTableKey values, while related objects
 * are cached separately through getValue/setValue on relationship entries. The related User is
 * resolved lazily from the stored id, and that cache is dropped whenever the id is set. The
 * MatterIntervention list is queried by this record's oid on first access, and CREATOR rebuilds
 * the concrete subclass from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract class for MDF entity MatterInterventionUserType. <br/>
 * MatterInterventionUserType is the concrete subclass of this.
 */
public abstract class BaseMatterInterventionUserType extends BaseTableObject {

	public BaseMatterInterventionUserType() {
		super(MatterInterventionUserTypeTable.getCurrent());
	}

	/**
	 * Field initializers run after the superclass constructor, so this sees the table field as
	 * that constructor left it; every column and relationship lookup below goes through this
	 * reference.
	 */
	private BaseMatterInterventionUserTypeTable thisTable = (BaseMatterInterventionUserTypeTable) table;
	/**
	 * Cached result of getMatterInterventionsCount; it is only assigned there, so later adds or
	 * removes do not change the returned count.
	 */
	private Integer countmatterInterventions;

	/**
	 * Unwraps the stored key, giving null when no key has been stored.
	 */
	public Long getOid() {
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn
				.get(thisTable.columnOid);
		return tableKey == null ? null : tableKey.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value) {
		// Wraps the raw id together with this table so the key carries its owning table; a null id
		// stores null.
		valuesByColumn.put(thisTable.columnOid, value == null ? null
				: new MDFTableKey(value, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}

	/**
	 * Prefers the stored foreign key; only when none is stored does it fall back to the oid of an
	 * already cached User.
	 */
	public Long getUserId() {
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn
				.get(thisTable.columnUserId);
		Long userId;
		if (tableKey == null) {
			User value = (User) getValue(thisTable.userRelationship);
			userId = (value != null ? value.getOid() : null);
		} else {
			userId = tableKey.getValue();
		}
		return userId;
	}

	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}

	public void setUserId(Long value) {
		valuesByColumn.put(thisTable.columnUserId, value == null ? null
				: new MDFTableKey(value, UserTable.getCurrent()));
		// Drops the cached User so getUser cannot keep returning an object for the previous id.
		setValue(thisTable.userRelationship, (User) null);
	}

	public void setUserIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnUserId, value);
		setValue(thisTable.userRelationship, (User) null);
	}

	public String getName() {
		return (String) valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String value) {
		valuesByColumn.put(thisTable.columnName, value);
	}

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	public Long getUseralta() {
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

	/**
	 * Stored and returned as Integer, unlike the Long audit columns above.
	 */
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	/**
	 * Order matters: setUserId clears the relationship cache, and the final setValue caches aUser
	 * again; calling them the other way round would leave the cache empty.
	 */
	public void setUser(User aUser) {
		if (aUser == null) {
			setUserId(null);
		} else {
			setUserId(aUser.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", aUser);
		}
		setValue(thisTable.userRelationship, aUser);
	}

	/**
	 * Returns the cached User only when its oid matches the current id, with both null counting as
	 * a match. Otherwise it clears the cache and loads by primary key. For example, a cached User
	 * with oid 5 and a stored id of 7 causes a fetch for 7, and a null id returns null.
	 */
	public User getUser() {
		User user = null;
		User value = (User) getValue(thisTable.userRelationship);
		Long anId = getUserId();
		if (value != null) {
			if (value.getOid() == null ? anId == null : value.getOid().equals(anId)) {
				return value;
			} else {
				setValue(thisTable.userRelationship, (User) null);
			}
		}
		if (anId != null) {
			value = (User) UserTable.getCurrent().findOneByPk(anId);
			user = value;
			setValue(thisTable.userRelationship, value);
		}
		return user;
	}

	/**
	 * Returns only the cached object, which may be null or not yet loaded.
	 */
	public User getUserWithoutFetch() {
		return (User) getValue(thisTable.userRelationship);
	}

	@SuppressWarnings("unchecked")
	public void setMatterInterventions(ArrayList<MatterIntervention> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterInterventions", values);
		}
		setValue(thisTable.matterInterventionsRelationship, values);
	}

	@SuppressWarnings("unchecked")
	public void addMatterIntervention(MatterIntervention element) {
		// Works on the loaded list only; if nothing is loaded it starts an empty list without
		// querying for existing rows.
		ArrayList<MatterIntervention> values = (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
		if (values == null) {
			values = new ArrayList<MatterIntervention>();
			setValue(thisTable.matterInterventionsRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterInterventions", values);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMatterIntervention(MatterIntervention element) {
		ArrayList<MatterIntervention> values = (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
		if (values != null) {
			// ArrayList.remove matches by equals; nothing happens when the list was never loaded.
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("matterInterventions", values);
			}
		}
	}

	public ArrayList<MatterIntervention> getMatterInterventions() {
		@SuppressWarnings("unchecked")
		ArrayList<MatterIntervention> values = (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
		if (values == null) {
			if (getOid() != null) {
				// Change tracking is switched off during the load so that filling the cache from
				// the database is not recorded as a user edit, then restored.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterInterventions();
				setValue(thisTable.matterInterventionsRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// An unsaved record has no oid to query by, so it gets a fresh empty list that is
				// not cached.
				values = new ArrayList<MatterIntervention>();
			}
		}
		return values;
	}

	public int getMatterInterventionsCount() {
		if (countmatterInterventions == null) {
			MatterInterventionTable relTable = MatterInterventionTable
					.getCurrent();
			// Counts MatterIntervention rows whose user-type foreign key equals this oid, and runs
			// the query only on the first call.
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(
					relTable.columnMatterInterventionUserTypeId, getOid());
			countmatterInterventions = relTable.countWithCriteria(criteria);
		}
		return countmatterInterventions.intValue();
	}

	/**
	 * Returns the raw cached list without loading; this is identical to
	 * matterInterventionsWithoutFetch.
	 */
	public ArrayList<MatterIntervention> getMatterInterventionsWithoutFetch() {
		return (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
	}

	/**
	 * Does a "one to many query" to get the array with the related
	 * MatterIntervention objects. getMatterInterventions() uses it to fill
	 * the relationship when it is not loaded yet.
	 */
	public ArrayList<MatterIntervention> retrieveMatterInterventions() {
		return MatterInterventionTable
				.getCurrent()
				.findWithColumn(
						MatterInterventionTable.getCurrent().columnMatterInterventionUserTypeId,
						getOid());
	}

	public ArrayList<MatterIntervention> matterInterventionsWithoutFetch() {
		return (ArrayList<MatterIntervention>) getValueAsArray(thisTable.matterInterventionsRelationship);
	}

	/**
	 * Creates the concrete subclass and lets readFromParcel fill its values from the parcel.
	 */
	public static final Parcelable.Creator<MatterInterventionUserType> CREATOR = new Parcelable.Creator<MatterInterventionUserType>() {
		@Override
		public MatterInterventionUserType createFromParcel(Parcel in) {
			MatterInterventionUserType obj = new MatterInterventionUserType();
			obj.readFromParcel(in);
			return obj;
		}

		@Override
		public MatterInterventionUserType[] newArray(int size) {
			return new MatterInterventionUserType[size];
		}
	};
}
