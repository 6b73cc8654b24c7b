/*
 * Holds one row's column values in the inherited valuesByColumn map, keyed by this table's column
 * objects, with typed getters and setters that cast or wrap on the way in and out. Two
 * relationships sit beside the columns: a to-one default ColorEntity and a to-many list of
 * ColorEntityColorEntityType link rows. The to-one keeps its id as an MDFTableKey and its object
 * in a relationship slot, and setting the id clears that slot. The list and its count are loaded
 * from the database lazily, using this row's oid. Parceling rebuilds ColorEntityType instances
 * through readFromParcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseColorEntityType extends BaseTableObject {

    /**
     * Builds the concrete ColorEntityType rather than this abstract class: it creates an empty
     * instance with the no-arg constructor, then fills it from the parcel.
     */
    public static final Parcelable.Creator<ColorEntityType> CREATOR = new Parcelable.Creator<ColorEntityType>() {
        @Override
        public ColorEntityType createFromParcel(Parcel in) {
            ColorEntityType object = new ColorEntityType();
            object.readFromParcel(in);
            return object;
        }

        @Override
        public ColorEntityType[] newArray(int size) {
            return new ColorEntityType[size];
        }
    };

    /**
     * Field initializers run after the superclass constructor, so this cast sees the table left in
     * the inherited field once super(ColorEntityTypeTable.getCurrent()) has returned.
     */
    private BaseColorEntityTypeTable thisTable = (BaseColorEntityTypeTable) table;

    /**
     * Null until getColorEntityColorEntityTypesCount first runs its query. After that the stored
     * number is reused, and adding or removing list elements in this class does not update it.
     */
    private Integer countcolorEntityColorEntityTypes;

    public BaseColorEntityType() {
        super(ColorEntityTypeTable.getCurrent());

    }

    public Long getOid() {
       // The oid is stored wrapped in an MDFTableKey. An absent or null entry yields null instead
       // of throwing.
       MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
       return key == null ? null : key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {
       // The key is bound to this entity's own table, whereas the default color id below is bound
       // to ColorEntityTable.
       valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnOid, key);
    }

    public String getName() {
        return (String)valuesByColumn.get(thisTable.columnName);
    }

    public void setName(String value) {
        valuesByColumn.put(thisTable.columnName, value);
    }

    public Long getDefaultColorEntityId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnDefaultColorEntityId);
        // With no key stored, the id is taken from the cached object. For example, after
        // setDefaultColorEntity(obj) where obj has no oid yet, the key is null, so this returns
        // obj.getOid(): null now, and obj's oid once it has one.
        if(key == null) {
         ColorEntity object = (ColorEntity)getValue(thisTable.defaultColorEntityRelationship);
         return object == null ? null : object.getOid();
        } else {
            return key.getValue();
        }
    }

    public MDFTableKey getDefaultColorEntityIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnDefaultColorEntityId);
    }

    public void setDefaultColorEntityId(Long value) {
       valuesByColumn.put(thisTable.columnDefaultColorEntityId, value == null ? null : new MDFTableKey(value, ColorEntityTable.getCurrent()));
       // Dropping the cached object makes getDefaultColorEntity load the row for the new id
       // instead of returning an object for the old one.
       setValue(thisTable.defaultColorEntityRelationship,null);
    }

    public void setDefaultColorEntityIdWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnDefaultColorEntityId, key);
        setValue(thisTable.defaultColorEntityRelationship,null);
    }

    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    public void setDefaultColorEntity(ColorEntity anObject) {
        // The id must be set first, because setting it clears the relationship slot. The object is
        // stored last so that the clear does not discard it.
        if (anObject == null) {
            setDefaultColorEntityId(null);
        } else {
            setDefaultColorEntityId(anObject.getOid());
        }

        // A change is recorded only while tracking is on. The object is still stored either way.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("defaultColorEntity", anObject);
        }

        setValue(thisTable.defaultColorEntityRelationship, anObject);
    }

    /**
     * The cached object is returned only while its oid matches the stored id. If they differ, the
     * cache is cleared and the row is loaded again by primary key. If no id is stored and nothing
     * is cached, null comes back.
     */
    public ColorEntity getDefaultColorEntity() {
        ColorEntity anObject = (ColorEntity) getValue(thisTable.defaultColorEntityRelationship);
        Long theId = getDefaultColorEntityId();
        if (anObject != null) {
            // A null oid matches a null id, so an unsaved cached object with no stored key is
            // still returned as it is.
            if (anObject.getOid() == null ? theId == null : anObject.getOid().equals(theId)) {
                return anObject;
            } else {
                setValue(thisTable.defaultColorEntityRelationship, null);
                anObject = null;
            }
        }
        if (theId != null) {
            // The result of the primary-key lookup is cached even if it is null, replacing the
            // cleared object.
            anObject = (ColorEntity) ColorEntityTable.getCurrent().findOneByPk(theId);
            setValue(thisTable.defaultColorEntityRelationship, anObject);
        }

        return anObject;
    }

    /**
     * Reads only the relationship slot. It never touches the database, so it returns null if
     * nothing has been set or loaded.
     */
    public ColorEntity getDefaultColorEntityWithoutFetch() {
        ColorEntity anObject = (ColorEntity) getValue(thisTable.defaultColorEntityRelationship);
        return anObject;
    }

    public void setColorEntityColorEntityTypes(ArrayList<ColorEntityColorEntityType> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("colorEntityColorEntityTypes", values);
        }
        setValue(thisTable.colorEntityColorEntityTypesRelationship, values);
    }

    public void addColorEntityColorEntityType(ColorEntityColorEntityType element) {
        // If no list is stored, a new one is created and stored. Later
        // getColorEntityColorEntityTypes calls then return this list and do not query the
        // database.
        ArrayList<ColorEntityColorEntityType> values = (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
        if (values == null) {
            values = new ArrayList<>();
            setValue(thisTable.colorEntityColorEntityTypesRelationship, values);
        }
        // ArrayList accepts duplicates and null, so the same element can be added more than once.
        values.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("colorEntityColorEntityTypes", values);
        }
    }

    public void removeColorEntityColorEntityType(ColorEntityColorEntityType element) {
        ArrayList<ColorEntityColorEntityType> values = (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
        // With no stored list there is nothing to remove, so nothing is recorded as changed.
        if (values == null) {
         return;
        } else {
            // ArrayList.remove takes out only the first element equal to the argument.
            values.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("colorEntityColorEntityTypes", values);
            }
        }
    }

    public ArrayList<ColorEntityColorEntityType> getColorEntityColorEntityTypes() {
        ArrayList<ColorEntityColorEntityType> values = (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
        if (values == null) {
            // A query runs only for a row that has an oid. A row without one gets an empty list
            // that is not stored, so elements added to that returned list are not kept.
            if (getOid() != null) {
                // Loading from the database must not be recorded as a relationship change
                boolean checkRFC = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                values = retrieveColorEntityColorEntityTypes();
                setValue(thisTable.colorEntityColorEntityTypesRelationship, values);
                // The saved flag is restored, so tracking is back in its earlier state after the
                // load.
                checkRelationshipFieldChanges = checkRFC;
            } else {
                values = new ArrayList<ColorEntityColorEntityType>();
            }
        }
        return values;
    }

    public int getColorEntityColorEntityTypesCount() {
        if (this.countcolorEntityColorEntityTypes == null) {
           ColorEntityColorEntityTypeTable relTable = ColorEntityColorEntityTypeTable.getCurrent();
           Criteria criteria = new Criteria(relTable);
           // Counts link rows whose color entity type id equals this row's oid.
           criteria.addWhereEquals(relTable.columnColorEntityTypeId, this.getOid());
           countcolorEntityColorEntityTypes = relTable.countWithCriteria(criteria);
        }
        return countcolorEntityColorEntityTypes;
    }

    public ArrayList<ColorEntityColorEntityType> getColorEntityColorEntityTypesWithoutFetch() {
        ArrayList<ColorEntityColorEntityType> values = (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
        return values;
    }


    /**
     * Queries the database on every call. It neither reads nor fills the relationship slot or the
     * cached count.
     */
    public ArrayList<ColorEntityColorEntityType> retrieveColorEntityColorEntityTypes() {
        ArrayList<ColorEntityColorEntityType> array = ColorEntityColorEntityTypeTable.getCurrent().findWithColumn(ColorEntityColorEntityTypeTable.getCurrent().columnColorEntityTypeId, this.getOid());
        return array;
    }

    public ArrayList<ColorEntityColorEntityType> colorEntityColorEntityTypesWithoutFetch() {
        // Returns the same stored list as getColorEntityColorEntityTypesWithoutFetch, or null when
        // nothing has been set, added or loaded.
        ArrayList<ColorEntityColorEntityType> values = (ArrayList<ColorEntityColorEntityType>) getValueAsArray(thisTable.colorEntityColorEntityTypesRelationship);
        return values;
    }

}
