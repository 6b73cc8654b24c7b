/*
 * Base model for a jurisprudence record that keeps every column value in the inherited per-column
 * map, keyed by the column fields of its table, and reads and writes them through typed getters
 * and setters. Id columns hold MDFTableKey wrappers, so their Long accessors wrap and unwrap them.
 * The library link is cached in a relationship slot next to its id column, and it is refetched
 * when the cached object's oid no longer matches that id. The underline and matter-link lists load
 * lazily by oid with change tracking paused. The virtual matters list is built from the matter
 * links and kept in step with them, and each count is queried once and then held in a field.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

/**
 * The constructor binds every instance to the current jurisprudence table, and the parcel creator
 * below builds Jurisprudence objects, which are concrete instances of this base type.
 */
public abstract class BaseJurisprudence extends BaseTableObject {
	
	/* Attributes */
	
	private BaseJurisprudenceTable thisTable;
	
	// Attributes matters
	private java.util.ArrayList<Matter> matters;
	
	// Counts
	private Integer countjurisprudenceUnderlines;
	/**
	 * Each count field stays null until its getter first runs a count query, and then holds that
	 * result; nothing in this class sets it back to null.
	 */
	private Integer countmatterJurisprudences;
	private Integer countmatters;
	
	/* Builders */
	
	public BaseJurisprudence() {
		// The table is taken from the current jurisprudence table at construction, and thisTable
		// keeps it cast to the base type so that every accessor can reach the column and
		// relationship fields without casting again.
		super(JurisprudenceTable.getCurrent());
		thisTable = (BaseJurisprudenceTable) this.table;
	}
	
	/* Getters & Setters */
	
	public Long getOid() {
		MDFTableKey key = ((MDFTableKey) this.valuesByColumn.get(thisTable.columnOid));
		// The oid is stored as an MDFTableKey rather than a Long, so a missing key returns null
		// instead of unwrapping.
		return (key == null) ? null : key.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long value) {
		// The key is built with this table, so it records which table it belongs to; passing null
		// clears the value.
		this.valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value) {
		this.valuesByColumn.put(thisTable.columnOid, value);
	}
	
	public String getName() {
		return (String) this.valuesByColumn.get(thisTable.columnName);
	}
	
	public void setName(String value) {
		this.valuesByColumn.put(thisTable.columnName, value);
	}
	
	public String getHtml() {
		return (String) this.valuesByColumn.get(thisTable.columnHtml);
	}
	
	public void setHtml(String value) {
		this.valuesByColumn.put(thisTable.columnHtml, value);
	}
	
	public Long getLibraryId() {
		MDFTableKey key = ((MDFTableKey) this.valuesByColumn.get(thisTable.columnLibraryId));
		// When the id column is empty, the oid of a cached Library is used instead. For example,
		// after setLibrary is given an unsaved library that is later saved with oid 7, the column
		// is still null but this returns 7.
		return (key == null) ? ((getValue(thisTable.libraryRelationship) == null) ? null : ((Library) getValue(thisTable.libraryRelationship)).getOid()) : key.getValue();
	}
	
	public MDFTableKey getLibraryIdAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn.get(thisTable.columnLibraryId);
	}
	
	public void setLibraryId(Long value) {
		// The key is tied to the library table, not this one. Clearing the cached Library
		// afterwards makes getLibrary fetch by the new id instead of returning an object for the
		// old id.
		this.valuesByColumn.put(thisTable.columnLibraryId, value == null ? null : new MDFTableKey(value, LibraryTable.getCurrent()));
		setValue(thisTable.libraryRelationship, null);
	}
	
	public void setLibraryIdWithMDFTableKey(MDFTableKey value) {
		this.valuesByColumn.put(thisTable.columnLibraryId, value);
		// This also drops the cached Library, for the same reason as setLibraryId.
		setValue(thisTable.libraryRelationship, null);
	}
	
	public String getAuthority() {
		return (String) this.valuesByColumn.get(thisTable.columnAuthority);
	}
	
	public void setAuthority(String value) {
		this.valuesByColumn.put(thisTable.columnAuthority, value);
	}
	
	public String getLocation() {
		return (String) this.valuesByColumn.get(thisTable.columnLocation);
	}
	
	public void setLocation(String value) {
		this.valuesByColumn.put(thisTable.columnLocation, value);
	}
	
	public String getProcessType() {
		return (String) this.valuesByColumn.get(thisTable.columnProcessType);
	}
	
	public void setProcessType(String value) {
		this.valuesByColumn.put(thisTable.columnProcessType, value);
	}
	
	public String getRapporteur() {
		return (String) this.valuesByColumn.get(thisTable.columnRapporteur);
	}
	
	public void setRapporteur(String value) {
		this.valuesByColumn.put(thisTable.columnRapporteur, value);
	}
	
	public String getJudge() {
		return (String) this.valuesByColumn.get(thisTable.columnJudge);
	}
	
	public void setJudge(String value) {
		this.valuesByColumn.put(thisTable.columnJudge, value);
	}
	
	public String getResolution() {
		return (String) this.valuesByColumn.get(thisTable.columnResolution);
	}
	
	public void setResolution(String value) {
		this.valuesByColumn.put(thisTable.columnResolution, value);
	}
	
	public java.util.Date getResolutionDate() {
		return (java.util.Date) this.valuesByColumn.get(thisTable.columnResolutionDate);
	}
	
	public void setResolutionDate(java.util.Date value) {
		this.valuesByColumn.put(thisTable.columnResolutionDate, value);
	}
	
	public String getAppealNumber() {
		return (String) this.valuesByColumn.get(thisTable.columnAppealNumber);
	}
	
	public void setAppealNumber(String value) {
		this.valuesByColumn.put(thisTable.columnAppealNumber, value);
	}
	
	public String getSummary() {
		return (String) this.valuesByColumn.get(thisTable.columnSummary);
	}
	
	public void setSummary(String value) {
		this.valuesByColumn.put(thisTable.columnSummary, value);
	}
	
	public String getUrl() {
		return (String) this.valuesByColumn.get(thisTable.columnUrl);
	}
	
	public void setUrl(String value) {
		this.valuesByColumn.put(thisTable.columnUrl, value);
	}
	
	public String getStatus() {
		return (String) this.valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String value) {
		this.valuesByColumn.put(thisTable.columnStatus, value);
	}
	
	public Long getUseralta() {
		return (Long) this.valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long value) {
		this.valuesByColumn.put(thisTable.columnUseralta, value);
	}
	
	public Long getUsermod() {
		return (Long) this.valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long value) {
		this.valuesByColumn.put(thisTable.columnUsermod, value);
	}
	
	public Long getUserbaja() {
		return (Long) this.valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long value) {
		this.valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	
	public Long getFechaalta() {
		return (Long) this.valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long value) {
		this.valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	
	public Long getFechamod() {
		return (Long) this.valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long value) {
		this.valuesByColumn.put(thisTable.columnFechamod, value);
	}
	
	public Long getFechabaja() {
		return (Long) this.valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long value) {
		this.valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	
	public Integer getSinVersion() {
		return (Integer) this.valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer value) {
		this.valuesByColumn.put(thisTable.columnSinVersion, value);
	}
	
	// Relationship library
	
	public void setLibrary(Library aLibrary) {
		if (aLibrary == null) {
			setLibraryId(null);
		} else {
			setLibraryId(aLibrary.getOid());
		}
		// Changes are recorded only while the inherited flag is on; the lazy loaders below turn it
		// off while they fill caches.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("library", aLibrary);			
		}
		// This must come last, because setLibraryId has just cleared the relationship slot;
		// caching the object first would erase it.
		setValue(thisTable.libraryRelationship, aLibrary);
	}
	
	public Library getLibrary() {
		Library library = (Library) getValue(thisTable.libraryRelationship);
		Long anId = getLibraryId();
		if (library != null) {
			// A cached library is kept only if its oid equals the id, and both being null counts
			// as a match. For example, with a cached oid of 3 and an id column of 5, the cache is
			// dropped and the library with key 5 is fetched.
			if (library.getOid() == null ? anId == null : library.getOid().equals(anId)) {
				return library;
			} else {
				setValue(thisTable.libraryRelationship, null);
			}
		}
		if (anId == null) {
			return null;
		} else {
			// The lookup is by primary key, and its result is stored in the slot, so later calls
			// return it without querying while the ids still agree.
			library = (Library) LibraryTable.getCurrent().findOneByPk(anId);
			setValue(thisTable.libraryRelationship, library);
			return library;
		}
	}
	
	public Library getLibraryWithoutFetch() {
		// This returns only the cached object and never queries, so it can be null even when an id
		// is set.
		return (Library) getValue(thisTable.libraryRelationship);
	}
	
	// Relationship jurisprudenceUnderlines
	
	public void setJurisprudenceUnderlines(java.util.ArrayList<JurisprudenceUnderline> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("jurisprudenceUnderlines", values);			
		}
		setValue(thisTable.jurisprudenceUnderlinesRelationship, values);
	}
	
	public void addJurisprudenceUnderline(JurisprudenceUnderline element) {
		java.util.ArrayList<JurisprudenceUnderline> values = getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
		if (values == null) {
			values = new java.util.ArrayList<JurisprudenceUnderline>();
			// When nothing is cached, a new empty list is stored before adding. Existing rows are
			// not loaded first, so the cached list then holds only elements added from that point.
			setValue(thisTable.jurisprudenceUnderlinesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("jurisprudenceUnderlines", values);
		}
	}
	
	public void removeJurisprudenceUnderline(JurisprudenceUnderline element) {
		java.util.ArrayList<JurisprudenceUnderline> values = getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
		if (values != null) {
			// Removal uses ArrayList.remove(Object), so equals decides the match and only the
			// first equal element goes. When nothing is cached, no change is recorded.
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("jurisprudenceUnderlines", values);
			}				
		}
	}
	
	public java.util.ArrayList<JurisprudenceUnderline> getJurisprudenceUnderlines() {
		java.util.ArrayList<JurisprudenceUnderline> values = getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);		
		if (values == null) {
			// Only an object with an oid queries. Tracking is paused so that filling the cache is
			// not recorded as a change, and it is restored to its previous value afterwards, not
			// simply switched on.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveJurisprudenceUnderlines();
				setValue(thisTable.jurisprudenceUnderlinesRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				// An object without an oid gets a fresh list that is not stored, so changes made
				// to it do not reach this object.
				values = new java.util.ArrayList<JurisprudenceUnderline>();					
			}
		}
		return values;
	}
	
	public int getJurisprudenceUnderlinesCount() {
		if (countjurisprudenceUnderlines == null) {
			JurisprudenceUnderlineTable relTable = JurisprudenceUnderlineTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// The count filters underline rows by their jurisprudence id column equal to this oid,
			// and the result is then kept in the count field.
			criteria.addWhereEquals(relTable.columnJurisprudenceId, getOid());
			countjurisprudenceUnderlines = relTable.countWithCriteria(criteria);
		}
		return countjurisprudenceUnderlines;			
	}
	
	public java.util.ArrayList<JurisprudenceUnderline> getJurisprudenceUnderlinesWithoutFetch() {
		return getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
	}
	
	public java.util.ArrayList<JurisprudenceUnderline> retrieveJurisprudenceUnderlines() {
		// Each call queries afresh and does not touch the cached list.
		return JurisprudenceUnderlineTable.getCurrent().findWithColumn(JurisprudenceUnderlineTable.getCurrent().columnJurisprudenceId, getOid());
	}
	
	public java.util.ArrayList<JurisprudenceUnderline> jurisprudenceUnderlinesWithoutFetch() {
		// This returns the same cached list as getJurisprudenceUnderlinesWithoutFetch.
		return getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
	}
	
	// Relationship matterJurisprudences
	
	public void setMatterJurisprudences(java.util.ArrayList<MatterJurisprudence> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterJurisprudences", values);			
		}
		// This replaces the cached link list wholesale and has no effect on the virtual matters
		// list.
		setValue(thisTable.matterJurisprudencesRelationship, values);
	}
	
	public void addMatterJurisprudence(MatterJurisprudence element) {
		java.util.ArrayList<MatterJurisprudence> values = getValueAsArray(thisTable.matterJurisprudencesRelationship);
		if (values == null) {
			values = new java.util.ArrayList<MatterJurisprudence>();
			// As with underlines, the existing links are not loaded before the first add.
			setValue(thisTable.matterJurisprudencesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("matterJurisprudences", values);
		}
	}
	
	public void removeMatterJurisprudence(MatterJurisprudence element) {
		java.util.ArrayList<MatterJurisprudence> values = getValueAsArray(thisTable.matterJurisprudencesRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("matterJurisprudences", values);
			}				
		}
	}
	
	public java.util.ArrayList<MatterJurisprudence> getMatterJurisprudences() {
		java.util.ArrayList<MatterJurisprudence> values = getValueAsArray(thisTable.matterJurisprudencesRelationship);		
		if (values == null) {
			// This loads the links the same way as getJurisprudenceUnderlines: only with an oid,
			// and with tracking paused.
			if (getOid() != null) {
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMatterJurisprudences();
				setValue(thisTable.matterJurisprudencesRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			} else {
				values = new java.util.ArrayList<MatterJurisprudence>();					
			}
		}
		return values;
	}
	
	public int getMatterJurisprudencesCount() {
		if (countmatterJurisprudences == null) {
			MatterJurisprudenceTable relTable = MatterJurisprudenceTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			// This counts link rows whose jurisprudence id equals this oid, once per object.
			criteria.addWhereEquals(relTable.columnJurisprudenceId, getOid());
			countmatterJurisprudences = relTable.countWithCriteria(criteria);
		}
		return countmatterJurisprudences;			
	}
	
	public java.util.ArrayList<MatterJurisprudence> getMatterJurisprudencesWithoutFetch() {
		return getValueAsArray(thisTable.matterJurisprudencesRelationship);
	}
	
	public java.util.ArrayList<MatterJurisprudence> retrieveMatterJurisprudences() {
		// Each call queries the link table afresh.
		return MatterJurisprudenceTable.getCurrent().findWithColumn(MatterJurisprudenceTable.getCurrent().columnJurisprudenceId, getOid());
	}
	
	public java.util.ArrayList<MatterJurisprudence> matterJurisprudencesWithoutFetch() {
		return getValueAsArray(thisTable.matterJurisprudencesRelationship);
	}
	
	// virtual relationship matters
	public void setMatters(java.util.ArrayList<Matter> elements) {
		// Both sides are reset. The virtual list is emptied, and the link list, loaded first if
		// needed, is cleared in place. Each matter is then re-added through addMatter, which
		// rebuilds its link.
		if (matters == null) {
			matters = new java.util.ArrayList<Matter>();
		} else {
			matters.clear();
		}		
		java.util.ArrayList<MatterJurisprudence> values = getMatterJurisprudences();
		values.clear();
		for(Matter element: elements) {
			addMatter(element);
		}
	}
	
	public void addMatter(Matter element) {
		if (matters == null) {
			matters = new java.util.ArrayList<Matter>();
		}
		matters.add(element);
		boolean found = false;
		// The matter's own links are scanned for one that points back to this object, by equals.
		// Reusing it avoids a second link for an already linked pair. This call may load the
		// matter's links from the database.
		for(MatterJurisprudence existingElement: element.getMatterJurisprudences()){
			if(this.equals(existingElement.getJurisprudence())){
				addMatterJurisprudence(existingElement);
				found = true;
				break;
			}
		}
		if(!found){
			MatterJurisprudence newElement = new MatterJurisprudence();
			// The cast requires the runtime object to be a Jurisprudence; the new link gets both
			// of its ends set before it is added.
			newElement.setJurisprudence(((Jurisprudence)this));
			newElement.setMatter(element);
			addMatterJurisprudence(newElement);
		}
	}
	
	public void removeMatter(Matter element) {
		// Only the first link whose matter id equals the element's oid is removed.
		if (matters != null) {
			matters.remove(element);
		}
		java.util.ArrayList<MatterJurisprudence> values = getMatterJurisprudences();
		MatterJurisprudence objectToDelete = null;
		for(MatterJurisprudence aux : values){
			// Links are matched by id, not by object identity, so a different Matter instance with
			// the same oid still finds its link. For example, a link whose matter id is 12 matches
			// any matter with oid 12.
			if (aux.getMatterId().equals(element.getOid())){
				objectToDelete=aux;
				break;
			}
		}
		if(objectToDelete!=null)
			removeMatterJurisprudence(objectToDelete);
	}
	
	public java.util.ArrayList<Matter> getMatters() {
		if (matters == null) {
			// The list is built only once. If no links are cached, a saved object queries the
			// matters directly through a join, without loading the links. If links are cached, the
			// matters come from each link, and links with a null matter are skipped.
			java.util.ArrayList<MatterJurisprudence> values = getValueAsArray(thisTable.matterJurisprudencesRelationship);
			if (values == null) {
				if (getOid() != null) {
					boolean oldValue = checkRelationshipFieldChanges;
					checkRelationshipFieldChanges = false;
					matters = retrieveMatters();
					checkRelationshipFieldChanges = oldValue;
				}
			} else {
				matters = new java.util.ArrayList<Matter>();
				for (MatterJurisprudence aElement : values) {
					if (aElement.getMatter() != null) {
						matters.add(aElement.getMatter());						
					}
				}
			}
		}
		// An object with no oid and no cached links returns null here rather than an empty list.
		return matters;
	}
	
	public int getMattersCount() {
		if (countmatters == null) {
			BaseMatterTable matterTable = ((BaseRalbeVikDatabase) table.getDatabase()).matterTable;
			BaseMatterJurisprudenceTable matterJurisprudenceTable = ((BaseRalbeVikDatabase) table.getDatabase()).matterJurisprudenceTable;
			Criteria criteria = new Criteria(matterTable);
			// The inner join goes through the matter-link relationship and is filtered on the
			// link's jurisprudence id, so matters are counted through this object's links.
			criteria.addInnerJoin(matterTable.getMatterJurisprudencesRelationship());
			criteria.addWhereEquals(matterJurisprudenceTable.columnJurisprudenceId, getOid());
			countmatters = matterTable.countWithCriteria(criteria);
		}
		return countmatters;			
	}
	
	public java.util.ArrayList<Matter> getMattersWithoutFetch() {
		// This returns only the virtual list, which stays null until getMatters, setMatters or
		// addMatter fills it.
		return matters;
	}
	
	public java.util.ArrayList<Matter> retrieveMatters() {
		if (getOid() != null) {
			BaseMatterTable matterTable = ((BaseRalbeVikDatabase) table.getDatabase()).matterTable;
			BaseMatterJurisprudenceTable matterJurisprudenceTable = ((BaseRalbeVikDatabase) table.getDatabase()).matterJurisprudenceTable;
			Criteria criteria = new Criteria(matterTable);
			criteria.addInnerJoin(matterTable.getMatterJurisprudencesRelationship());
			criteria.addWhereEquals(matterJurisprudenceTable.columnJurisprudenceId, getOid());
			// This uses the same join as getMattersCount but returns the rows. Nothing is cached,
			// and an object without an oid gets null.
			return matterTable.findWithCriteria(criteria);
		} else {
			return null;
		}
	}
	
	/* Static Builder Methods */
	
	public static final Parcelable.Creator<Jurisprudence> CREATOR = new Parcelable.Creator<Jurisprudence>() {
		public Jurisprudence createFromParcel(Parcel in) {
			// Unpacking builds a plain Jurisprudence and lets readFromParcel fill its values from
			// the parcel.
			Jurisprudence obj = new Jurisprudence();
			obj.readFromParcel(in);
			return obj;
		}
		
		public Jurisprudence[] newArray(int size) {
			// This returns an array of the requested size whose slots are all null, as
			// Parcelable.Creator expects.
			return new Jurisprudence[size];
		}
	};
	
}
