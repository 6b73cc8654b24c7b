/*
 * Holds one MatterLawPageNote row as a map from the table's DatabaseColumn objects to values, with
 * typed getters and setters over valuesByColumn. It also keeps a lazily loaded one-to-many list of
 * MatterLawPageMatterLawPageNote records. The list is read from the database on first access only
 * when the object has an oid, and is then cached through setValue. While
 * checkRelationshipFieldChanges is on, edits to the list are recorded with
 * addChangedRelationshipField. The oid is kept as an MDFTableKey rather than a bare Long, and the
 * Parcelable CREATOR rebuilds concrete MatterLawPageNote instances from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMatterLawPageNote extends BaseTableObject
{
    /**
     * Instance field initializers run after the superclass constructor returns, so this cast reads
     * whatever table the super(...) call stored; every accessor below takes its column keys from
     * this reference.
     */
    private BaseMatterLawPageNoteTable thisTable = (BaseMatterLawPageNoteTable)this.table;


    public BaseMatterLawPageNote() {
        // Binds the object to the current MatterLawPageNoteTable instance, which becomes the table
        // the thisTable field is cast from.
        super(MatterLawPageNoteTable.getCurrent());
    }

    public Long getOid() {

		// The oid slot holds an MDFTableKey wrapper, not a Long, so it is unwrapped here; an empty
		// slot gives null.
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);

        return tableKey == null ? null : tableKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
       return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {

        // A non-null id is wrapped in an MDFTableKey tied to this table; null clears the slot so
        // getOid returns null again.
        valuesByColumn.put(thisTable.columnOid, value == null ? null :  new MDFTableKey(value, thisTable));
    }


    public void setOidWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnOid, value);
    }


    public String getNoteText() {
        return (String)valuesByColumn.get(thisTable.columnNoteText);

    }


    public void setNoteText(String value) {
        valuesByColumn.put(thisTable.columnNoteText, value);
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





    
    /**
     * Replaces the whole cached list; the change is recorded under the same name the table class
     * gives the relationship, then the list is stored.
     */
    public void setMatterLawPageMatterLawPagesNotes(ArrayList<MatterLawPageMatterLawPageNote> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("matterLawPageMatterLawPagesNotes", values);
        }
        setValue(thisTable.matterLawPageMatterLawPagesNotesRelationship, values);
    }

    public void addMatterLawPageMatterLawPageNote(MatterLawPageMatterLawPageNote element) {
        // Works only on the cached list and does not query the database first.
        ArrayList<MatterLawPageMatterLawPageNote> values = (ArrayList<MatterLawPageMatterLawPageNote>)getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);

        // With no cached list yet, a new empty one is stored; because it is then non-null, a later
        // getMatterLawPageMatterLawPagesNotes returns it as is and does not load existing rows.
        if (values == null) {
            values = new ArrayList<MatterLawPageMatterLawPageNote>();
            setValue(thisTable.matterLawPageMatterLawPagesNotesRelationship, values);
        }
        // The element goes into the same list object held in the field map, so no further setValue
        // is needed.
        values.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("matterLawPageMatterLawPagesNotes", values);
        }
    }

    public void removeMatterLawPageMatterLawPageNote(MatterLawPageMatterLawPageNote element) {
        ArrayList<MatterLawPageMatterLawPageNote> values = (ArrayList<MatterLawPageMatterLawPageNote>)getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);

        // If the list was never loaded or set, nothing is removed and no change is recorded;
        // ArrayList.remove drops only the first element equal to the argument.
        if (values != null) {

            values.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("matterLawPageMatterLawPagesNotes", values);
            }
        }
    }



    /**
     * Retorna los objetos (MatterLawPageMatterLawPageNote) relacionados con este a través de "matterLawPageMatterLawPagesNotesRelationship".
     * @return Un ArrayList con todos los objetos (MatterLawPageMatterLawPageNote) relacionados con este.
     */
    public ArrayList<MatterLawPageMatterLawPageNote> getMatterLawPageMatterLawPagesNotes() {
        // Checks the cached list first, then loads from the database only for an object with an
        // oid, and otherwise falls back to an empty list.
        ArrayList<MatterLawPageMatterLawPageNote> values = (ArrayList<MatterLawPageMatterLawPageNote>)getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);
        if (values == null) {

            if (getOid() != null) {

                //UNCHECKED DEBE SER PARAMÉTRICO...
                boolean oldValue = checkRelationshipFieldChanges;
                // Tracking is switched off around the load so that filling the cache from the
                // database is not logged as a relationship edit, then restored to its earlier
                // value.
                checkRelationshipFieldChanges = false;

                values = retrieveMatterLawPageMatterLawPagesNotes();

                setValue(thisTable.matterLawPageMatterLawPagesNotesRelationship, values);

                checkRelationshipFieldChanges = oldValue;
            }
            else {
                // An object without an oid gets a fresh empty list that is not stored, so adding
                // to the returned list does not change this object;
                // addMatterLawPageMatterLawPageNote stores its list.
                values = new ArrayList<MatterLawPageMatterLawPageNote>();
            }
        }
        return values;
    }



    /**
     * Cached count; null means the database has not been queried yet.
     */
    private Integer countmatterLawPageMatterLawPagesNotes;
    public int getMatterLawPageMatterLawPagesNotesCount() {
        // Queried once and reused afterwards; the set, add and remove methods here do not reset
        // it, so it reflects the database at the first call.
        if (countmatterLawPageMatterLawPagesNotes == null) {
            MatterLawPageMatterLawPageNoteTable currentTable = MatterLawPageMatterLawPageNoteTable.getCurrent();
            Criteria criteria = new Criteria(currentTable);

            // Counts child rows whose columnMatterLawPageNoteId equals this object's oid.
            criteria.addWhereEquals(currentTable.columnMatterLawPageNoteId, getOid());

            countmatterLawPageMatterLawPagesNotes = currentTable.countWithCriteria(criteria);
        }
        return countmatterLawPageMatterLawPagesNotes;
    }


    /**
     * Retorna los objetos (MatterLawPageMatterLawPageNote) relacionados con este ya sean los que están en el objeto o los que ha ido
     * añadiendo manualmente.
     *
     * @return Un ArrayList con todos los objetos (MatterLawPageMatterLawPageNote) relacionados con este a través de "matterLawPageMatterLawPagesNotesRelationship";
     *         ya sean los obtenidos de base de datos, o los que ha ido añadiendo. O null si no se le ha asignado nunca ese valor.
     */
    public ArrayList<MatterLawPageMatterLawPageNote> getMatterLawPageMatterLawPagesNotesWithoutFetch() {
        // Returns null, not an empty list, when the relationship was never loaded or set.
        return (ArrayList<MatterLawPageMatterLawPageNote>)getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);
    }

    /**
     * Consulta la base de datos y retorna los objetos (MatterLawPageMatterLawPageNote) relacionados con este a través de "matterLawPageMatterLawPagesNotesRelationship".
     * @return Un ArrayList con todos los objetos (MatterLawPageMatterLawPageNote) relacionados con este.
     */
    public ArrayList<MatterLawPageMatterLawPageNote> retrieveMatterLawPageMatterLawPagesNotes() {
        MatterLawPageMatterLawPageNoteTable thatTable = MatterLawPageMatterLawPageNoteTable.getCurrent();
        // Always queries by this oid, neither reading nor updating the cached list.
        return thatTable.findWithColumn(thatTable.columnMatterLawPageNoteId, getOid());
    }




    public ArrayList<MatterLawPageMatterLawPageNote> matterLawPageMatterLawPagesNotesWithoutFetch() {
        // Same lookup as getMatterLawPageMatterLawPagesNotesWithoutFetch.
        return (ArrayList<MatterLawPageMatterLawPageNote>)getValueAsArray(thisTable.matterLawPageMatterLawPagesNotesRelationship);
    }





    /**
     * Parcel reconstruction creates the concrete MatterLawPageNote subclass and delegates field
     * reading to readFromParcel.
     */
    public static final Parcelable.Creator<MatterLawPageNote> CREATOR
            = new Parcelable.Creator<MatterLawPageNote>() {
        public MatterLawPageNote createFromParcel(Parcel in) {
            MatterLawPageNote obj = new MatterLawPageNote();
            obj.readFromParcel(in);
            return obj;
        }

        public MatterLawPageNote[] newArray(int size) {
            return new MatterLawPageNote[size];
        }
    };



}
