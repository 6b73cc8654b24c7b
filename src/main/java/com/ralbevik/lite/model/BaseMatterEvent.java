/*
 * Stores one matter event's column values in the inherited valuesByColumn map, keyed by the column
 * objects of the event table, and exposes them through typed getters and setters. Three foreign
 * keys (matter, event type and user type) are each kept in two forms: an MDFTableKey id in the map
 * and a cached related object held through getValue and setValue. The id setters clear the cached
 * object. The object getters reconcile the two forms, reusing the cache only when its oid matches
 * the id and otherwise loading by primary key. Parcel rebuilding goes through CREATOR, which
 * builds a MatterEvent and fills it with readFromParcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseMatterEvent extends BaseTableObject {

    /**
     * Field initializers run after the superclass constructor returns, so this reads the table
     * passed to super. The cast throws ClassCastException if that table is not a
     * BaseMatterEventTable.
     */
    private BaseMatterEventTable thisTable = (BaseMatterEventTable)table;

	public BaseMatterEvent(){
		// Each instance is bound to whatever table MatterEventTable.getCurrent() returns at
		// construction time.
		super(MatterEventTable.getCurrent());
	}

    public Long getOid() {
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        // A missing key and a key explicitly set to null both give null here.
        return tableKey==null ? null : tableKey.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long aValue) {
		// The key is built against this object's own table. A null value is stored as a null entry
		// in the map, not removed.
		valuesByColumn.put(thisTable.columnOid, aValue==null ? null : new MDFTableKey(aValue, thisTable));

	}

	public void setOidWithMDFTableKey(MDFTableKey aValue) {
		valuesByColumn.put(thisTable.columnOid, aValue);
	}

    /**
     * When no key is stored, the id falls back to the cached Matter's oid. For example, after
     * setMatter with an unsaved Matter whose oid is null, the key entry is null. If that Matter
     * later gets oid 42, this returns 42.
     */
    public Long getMatterId() {
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
        Long result;
        if (tableKey == null) {
            Matter relatedObject = (Matter)getValue(thisTable.matterRelationship);
            result = relatedObject!=null ? relatedObject.getOid() : null;
        } else {
            result = tableKey.getValue();
        }
		return result;
	}

	public MDFTableKey getMatterIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
	}

	public void setMatterId(Long aValue) {
		// The key is built against MatterTable, not the event table. The cached Matter is cleared
		// so that a stale object is not returned; getMatter reloads it by id on the next call.
		valuesByColumn.put(thisTable.columnMatterId, aValue==null ? null : new MDFTableKey(aValue, MatterTable.getCurrent()));
		setValue(thisTable.matterRelationship, null);
	}

	public void setMatterIdWithMDFTableKey(MDFTableKey aValue) {
		// Unlike setMatterId, this stores the given key as is, without checking which table it was
		// built for.
		valuesByColumn.put(thisTable.columnMatterId, aValue);
		setValue(thisTable.matterRelationship, null);
	}

    public String getTitle() {
        return (String)valuesByColumn.get(thisTable.columnTitle);
    }

    public void setTitle(String aValue) {
        valuesByColumn.put(thisTable.columnTitle, aValue);
    }

    public Date getStartDate() {
        return (Date)valuesByColumn.get(thisTable.columnStartDate);
    }

    public void setStartDate(Date aValue) {
        valuesByColumn.put(thisTable.columnStartDate, aValue);
    }

    public Date getEndDate() {
        return (Date)valuesByColumn.get(thisTable.columnEndDate);
    }

    public void setEndDate(Date aValue) {
        valuesByColumn.put(thisTable.columnEndDate, aValue);
    }

    public Date getAlarmDate() {
        return (Date)valuesByColumn.get(thisTable.columnAlarmDate);
    }

    public void setAlarmDate(Date aValue) {
        valuesByColumn.put(thisTable.columnAlarmDate, aValue);
    }

    /**
     * Follows the same key-then-cached-object fallback as getMatterId, for the event type
     * relationship.
     */
    public Long getMatterEventTypeId() {
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterEventTypeId);
        Long result;
        if (tableKey == null) {
            MatterEventType relatedObject = (MatterEventType)getValue(thisTable.matterEventTypeRelationship);
            result = relatedObject!=null ? relatedObject.getOid() : null;
        } else {
            result = tableKey.getValue();
        }
		return result;
	}

	public MDFTableKey getMatterEventTypeIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMatterEventTypeId);
	}

	public void setMatterEventTypeId(Long aValue) {
		// The cached type is cleared here. This means any caller that wants to keep an object
		// cached must set it after calling this.
		valuesByColumn.put(thisTable.columnMatterEventTypeId, aValue==null ? null : new MDFTableKey(aValue, MatterEventTypeTable.getCurrent()));
		setValue(thisTable.matterEventTypeRelationship, null);
	}

	public void setMatterEventTypeIdWithMDFTableKey(MDFTableKey aValue) {
		valuesByColumn.put(thisTable.columnMatterEventTypeId, aValue);
		setValue(thisTable.matterEventTypeRelationship, null);
	}

    /**
     * Uses the same fallback as getMatterId, applied to the user type key and its cached object.
     */
    public Long getMatterEventUserTypeId() {
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterEventUserTypeId);
        Long result;
        if (tableKey == null) {
            MatterEventUserType relatedObject = (MatterEventUserType)getValue(thisTable.matterEventUserTypeRelationship);
            result = relatedObject!=null ? relatedObject.getOid() : null;
        } else {
            result = tableKey.getValue();
        }
		return result;
	}

	public MDFTableKey getMatterEventUserTypeIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMatterEventUserTypeId);
	}

	public void setMatterEventUserTypeId(Long aValue) {
		// The key is built against MatterEventUserTypeTable, and the cached user type is cleared.
		valuesByColumn.put(thisTable.columnMatterEventUserTypeId, aValue==null ? null : new MDFTableKey(aValue, MatterEventUserTypeTable.getCurrent()));
		setValue(thisTable.matterEventUserTypeRelationship, null);
	}

	public void setMatterEventUserTypeIdWithMDFTableKey(MDFTableKey aValue) {
		valuesByColumn.put(thisTable.columnMatterEventUserTypeId, aValue);
		setValue(thisTable.matterEventUserTypeRelationship, null);
	}

    public String getNotes() {
        return (String)valuesByColumn.get(thisTable.columnNotes);
    }

    public void setNotes(String aValue) {
        valuesByColumn.put(thisTable.columnNotes, aValue);
    }

    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String aValue) {
        valuesByColumn.put(thisTable.columnStatus, aValue);
    }

    /**
     * These columns are stored as plain Long values, without MDFTableKey wrapping and without any
     * related-object cache.
     */
    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long aValue) {
        valuesByColumn.put(thisTable.columnUseralta, aValue);
    }

    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long aValue) {
        valuesByColumn.put(thisTable.columnUsermod, aValue);
    }

    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long aValue) {
        valuesByColumn.put(thisTable.columnUserbaja, aValue);
    }

    /**
     * These three columns are kept as raw Long values, whereas the start, end and alarm columns
     * above hold Date objects.
     */
    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long aValue) {
        valuesByColumn.put(thisTable.columnFechaalta, aValue);
    }

    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long aValue) {
        valuesByColumn.put(thisTable.columnFechamod, aValue);
    }

    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long aValue) {
        valuesByColumn.put(thisTable.columnFechabaja, aValue);
    }

    /**
     * This column is stored as an Integer, so the value put in the map must be an Integer for the
     * cast in the getter to succeed.
     */
    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer aValue) {
        valuesByColumn.put(thisTable.columnSinVersion, aValue);
    }


    /**
     * The order matters. setMatterEventTypeId clears the cached object, so the object is cached
     * last; reversing the steps would wipe it.
     */
    public void setMatterEventType(MatterEventType aMatterEventType) {
        if (aMatterEventType==null) {
            setMatterEventTypeId(null);
        } else {
            setMatterEventTypeId(aMatterEventType.getOid());
        }
		// Change tracking records the object under the literal name "matterEventType" only while
		// checkRelationshipFieldChanges is set.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterEventType", aMatterEventType);
		}
        setValue(thisTable.matterEventTypeRelationship, aMatterEventType);
    }

    /**
     * Example: if the cached type has oid 5 but the stored key is 7, the cache is dropped and
     * findOneByPk(7) is called. Its result is cached, even when it is null because no row matches.
     */
    public MatterEventType getMatterEventType() {
        MatterEventType relationshipValue = (MatterEventType)getValue(thisTable.matterEventTypeRelationship);
        Long anId = getMatterEventTypeId();
        if (relationshipValue != null) {
            if (relationshipValue.getOid() == null ? anId == null : relationshipValue.getOid().equals(anId)) {
                return relationshipValue;
            }
            setValue(thisTable.matterEventTypeRelationship, null);
            relationshipValue = null;
        }
        if (anId != null) {
            relationshipValue = (MatterEventType)MatterEventTypeTable.getCurrent().findOneByPk(anId);
            setValue(thisTable.matterEventTypeRelationship, relationshipValue);
        }
        return relationshipValue;
    }

    /**
     * Returns the cached object as is, which may be null or stale, without comparing ids or
     * querying.
     */
    public MatterEventType getMatterEventTypeWithoutFetch() {
        return (MatterEventType)getValue(thisTable.matterEventTypeRelationship);
    }


    /**
     * Like setMatterEventType, this sets the id first and caches the object last, because the id
     * setter clears the cache.
     */
    public void setMatterEventUserType(MatterEventUserType aMatterEventUserType) {
        if (aMatterEventUserType==null) {
            setMatterEventUserTypeId(null);
        } else {
            setMatterEventUserTypeId(aMatterEventUserType.getOid());
        }
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterEventUserType", aMatterEventUserType);
		}
        setValue(thisTable.matterEventUserTypeRelationship, aMatterEventUserType);
    }

    /**
     * When no key is stored, anId comes from the cached object itself, so that object always
     * matches and is returned without a lookup.
     */
    public MatterEventUserType getMatterEventUserType() {
        MatterEventUserType relationshipValue = (MatterEventUserType)getValue(thisTable.matterEventUserTypeRelationship);
        Long anId = getMatterEventUserTypeId();
        if (relationshipValue != null) {
            if (relationshipValue.getOid() == null ? anId == null : relationshipValue.getOid().equals(anId)) {
                return relationshipValue;
            }
            setValue(thisTable.matterEventUserTypeRelationship, null);
            relationshipValue = null;
        }
        if (anId != null) {
            relationshipValue = (MatterEventUserType)MatterEventUserTypeTable.getCurrent().findOneByPk(anId);
            setValue(thisTable.matterEventUserTypeRelationship, relationshipValue);
        }
        return relationshipValue;
    }

    public MatterEventUserType getMatterEventUserTypeWithoutFetch() {
        return (MatterEventUserType)getValue(thisTable.matterEventUserTypeRelationship);
    }


    /**
     * Sets the id before caching the object, because setMatterId clears the cached Matter.
     */
    public void setMatter(Matter aMatter) {
        if (aMatter==null) {
            setMatterId(null);
        } else {
            setMatterId(aMatter.getOid());
        }
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matter", aMatter);
		}
        setValue(thisTable.matterRelationship, aMatter);
    }

    /**
     * Returns the cached Matter only while its oid equals getMatterId(). Otherwise it drops the
     * cache and loads the row by primary key, caching whatever comes back. When no id is set and
     * nothing is cached, it returns null without a lookup.
     */
    public Matter getMatter() {
        Matter relationshipValue = (Matter)getValue(thisTable.matterRelationship);
        // If no key is stored, getMatterId returns the cached Matter's own oid, so a cached Matter
        // always passes the check below.
        Long anId = getMatterId();
        if (relationshipValue != null) {
            if (relationshipValue.getOid() == null ? anId == null : relationshipValue.getOid().equals(anId)) {
                return relationshipValue;
            }
            setValue(thisTable.matterRelationship, null);
            relationshipValue = null;
        }
        if (anId != null) {
            relationshipValue = (Matter)MatterTable.getCurrent().findOneByPk(anId);
            setValue(thisTable.matterRelationship, relationshipValue);
        }
        return relationshipValue;
    }

    /**
     * Skips both the id check and the primary-key lookup that getMatter performs.
     */
    public Matter getMatterWithoutFetch() {
        return (Matter)getValue(thisTable.matterRelationship);
    }


    /**
     * The creator is typed to the MatterEvent subclass. Each restored object therefore starts from
     * MatterEvent's no-arg constructor, which binds it to the current event table.
     */
    public static final Parcelable.Creator<MatterEvent> CREATOR
            = new Parcelable.Creator<MatterEvent>() {
        public MatterEvent createFromParcel(Parcel in) {
            MatterEvent obj = new MatterEvent();
            // The object must be constructed before reading, so that the column map and table
            // exist to receive the parceled values.
            obj.readFromParcel(in);
            return obj;
        }

        // Returns an array of the requested size with every slot null, as the Parcelable.Creator
        // contract expects.
        public MatterEvent[] newArray(int size) {
            return new MatterEvent[size];
        }
    };

}
