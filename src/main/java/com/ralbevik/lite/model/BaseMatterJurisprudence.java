/*
 * Typed accessors for one matter_jurisprudence row, which links a Matter to a Jurisprudence. Plain
 * columns are read and written straight through valuesByColumn. The two foreign keys are stored as
 * MDFTableKey values, and each is paired with a cached relationship object kept through
 * getValue/setValue. Id setters always clear that cache, while object setters set the id first and
 * the cache after it. The fetching getters reload from the related table whenever the cache and
 * the stored id disagree, and CREATOR rebuilds MatterJurisprudence rows from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 * Row object for the matter_jurisprudence table. Every property lives in valuesByColumn, keyed by the
 * column objects of thisTable.
 */
public abstract class BaseMatterJurisprudence extends BaseTableObject {

	/**
	 * The same object as the inherited table, kept with its generated type; its column and
	 * relationship handles serve as the map keys and cache slots used by every accessor.
	 */
	private BaseMatterJurisprudenceTable thisTable;
	
	public BaseMatterJurisprudence() {
		super(MatterJurisprudenceTable.getCurrent());
		// The table handed to super comes from MatterJurisprudenceTable.getCurrent(). The cast keeps a
		// typed handle so the column and relationship fields below can be reached.
		thisTable = (BaseMatterJurisprudenceTable)table;
	}
	
	/**
	 * Unwraps the stored key and gives null when none is stored; unlike getMatterId there is no
	 * fallback to a cached object.
	 */
	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return (key == null ? null : key.getValue());
	}
  
	/**
	 * Returns the raw key, which carries the table it refers to as well as the number.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
  
	public void setOid(Long value) {
		// Ids are wrapped in an MDFTableKey tied to their own table. A null id stores null rather
		// than a key.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	
	/**
	 * Stores the key as given, without checking which table it refers to.
	 */
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
  
	/**
	 * The stored key wins. The cached Matter is consulted only when no key is set.
	 */
	public Long getMatterId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnMatterId);
		Long id = null;
		// Example: with no key stored and a cached Matter whose oid is 7 this returns 7, while
		// with key 5 stored it returns 5 even if the cached Matter has oid 7.
		if (key == null) {
			// Fall back to the cached relationship object without fetching
			Matter matter = (Matter)this.getValue(thisTable.matterRelationship);
			id = (matter != null ? matter.getOid() : id);
		} else {
			id = key.getValue();
		}
		return id;
	}
  
	public MDFTableKey getMatterIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnMatterId);
	}
  
	public void setMatterId(Long value) {
		// The key is bound to MatterTable, not to this table, so it identifies a Matter row.
		valuesByColumn.put(thisTable.columnMatterId, value == null ? null : new MDFTableKey(value, MatterTable.getCurrent()));
		// Clears the cached Matter so that a later getMatter() loads the row for the new id
		// instead of returning the old object.
		setValue(thisTable.matterRelationship, null);
	}
	
	/**
	 * Unlike setMatterId the key is stored exactly as given; the cache is cleared all the same.
	 */
	public void setMatterIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnMatterId, value);
		setValue(thisTable.matterRelationship, null);
	}
  
	public Long getJurisprudenceId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnJurisprudenceId);
		Long id = null;
		if (key == null) {
			// Fall back to the cached relationship object without fetching
			Jurisprudence jurisprudence = (Jurisprudence)this.getValue(thisTable.jurisprudenceRelationship);
			id = (jurisprudence != null ? jurisprudence.getOid() : id);
		} else {
			id = key.getValue();
		}
		return id;
	}
  
	public MDFTableKey getJurisprudenceIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnJurisprudenceId);
	}
  
	public void setJurisprudenceId(Long value) {
		// Same pattern as setMatterId: the key is bound to JurisprudenceTable and the cached
		// Jurisprudence is then dropped.
		valuesByColumn.put(thisTable.columnJurisprudenceId, value == null ? null : new MDFTableKey(value, JurisprudenceTable.getCurrent()));
		setValue(thisTable.jurisprudenceRelationship, null);
	}
	
	public void setJurisprudenceIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnJurisprudenceId, value);
		setValue(thisTable.jurisprudenceRelationship, null);
	}
  
	/**
	 * The remaining columns are plain values, and each getter casts to its declared type, so
	 * storing another type under a column makes its getter throw ClassCastException.
	 */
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
	 * setMatterId runs first because it wipes the cached relationship, and the setValue at the end
	 * then stores aMatter. Swapping the order would leave the cache empty. The name "matter" must
	 * equal the relationship name in the table.
	 */
	public void setMatter(Matter aMatter) {
		if (aMatter == null) {
			// A null Matter clears the id and, through setMatterId, the cache; the final setValue
			// then stores null again.
			this.setMatterId(null);
		} else {
			// A Matter that has no oid yet leaves the id null, so getMatterId falls back to the
			// cached object, which also gives null.
			this.setMatterId(aMatter.getOid());
		}
		// The change is recorded under the relationship name only when the base object tracks
		// relationship changes.
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("matter", aMatter);
		}
		this.setValue(thisTable.matterRelationship, aMatter);
	}
	
	/**
	 * Returns the cached Matter only while its oid equals the current id. Otherwise it drops the
	 * cache and loads by primary key, caching the result, which is null when no row matches. With
	 * no id known and no cached object it returns null without querying.
	 */
	public Matter getMatter() {
		Matter value = (Matter)this.getValue(thisTable.matterRelationship);
		Long currentId = this.getMatterId();
		if (value != null) {
			// The comparison is null-safe: a cached Matter without an oid is kept only when no id
			// is known either. Example: the cache holds oid 3 and the key is now 4, so the cache
			// is dropped and row 4 is loaded.
			if (value.getOid() == null ? currentId == null : value.getOid().equals(currentId)) {
				return value;
			}
			this.setValue(thisTable.matterRelationship, null);
		}
		if (currentId != null) {
			// A miss caches null, so every later call with the same id queries again.
			value = (Matter)MatterTable.getCurrent().findOneByPk(currentId);
			this.setValue(thisTable.matterRelationship, value);
			return value;
		}
		return null;
	}

	/**
	 * Returns the cache as it is, skipping the id check and query that getMatter performs; null
	 * when nothing is cached.
	 */
	public Matter getMatterWithoutFetch() {
		return (Matter)this.getValue(thisTable.matterRelationship);
	}
	
	/**
	 * Same ordering rule as setMatter: the id setter clears the cache before aJurisprudence is stored.
	 */
	public void setJurisprudence(Jurisprudence aJurisprudence) {
		if (aJurisprudence == null) {
			this.setJurisprudenceId(null);
		} else {
			this.setJurisprudenceId(aJurisprudence.getOid());
		}
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("jurisprudence", aJurisprudence);
		}
		this.setValue(thisTable.jurisprudenceRelationship, aJurisprudence);
	}
	
	/**
	 * Same cache check and primary-key fetch as getMatter, against JurisprudenceTable.
	 */
	public Jurisprudence getJurisprudence() {
		Jurisprudence value = (Jurisprudence)this.getValue(thisTable.jurisprudenceRelationship);
		Long currentId = this.getJurisprudenceId();
		if (value != null) {
			if (value.getOid() == null ? currentId == null : value.getOid().equals(currentId)) {
				return value;
			}
			this.setValue(thisTable.jurisprudenceRelationship, null);
		}
		if (currentId != null) {
			// As in getMatter, a miss is cached as null, so each later call retries the lookup.
			value = (Jurisprudence)JurisprudenceTable.getCurrent().findOneByPk(currentId);
			this.setValue(thisTable.jurisprudenceRelationship, value);
			return value;
		}
		return null;
	}

	public Jurisprudence getJurisprudenceWithoutFetch() {
		return (Jurisprudence)this.getValue(thisTable.jurisprudenceRelationship);
	}
	
	/**
	 * Android's Parcelable contract looks up this static CREATOR. Each instance is built with the
	 * no-argument constructor, then filled by readFromParcel.
	 */
	public static final Parcelable.Creator<MatterJurisprudence> CREATOR
        = new Parcelable.Creator<MatterJurisprudence>() {
    	
        public MatterJurisprudence createFromParcel(Parcel in) {
        	// The no-argument constructor binds the row to MatterJurisprudenceTable.getCurrent()
        	// before the parcel data is read in.
        	MatterJurisprudence matterJurisprudence = new MatterJurisprudence();
        	matterJurisprudence.readFromParcel(in);
        	return matterJurisprudence;
        }

        public MatterJurisprudence[] newArray(int size) {
            // Returns an array of nulls, as the Parcelable contract expects.
            return new MatterJurisprudence[size];
        }
    };

}
