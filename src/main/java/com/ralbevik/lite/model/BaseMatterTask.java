/*
 * Maps one matter-task row onto the inherited valuesByColumn map, with typed getters and setters
 * keyed by the column handles of the task table. Foreign keys are stored as MDFTableKey objects
 * bound to a table. The related Matter is cached beside its key, and any setter that changes the
 * key clears that cache, so getMatter reloads it by primary key on its next call. Contact rows for
 * the task are loaded lazily into a cached list on the first getMatterTaskContacts call, and their
 * count is taken once by a criteria query. A Parcelable creator rebuilds the concrete MatterTask
 * from a parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Abstract base; the CREATOR below instantiates the concrete MatterTask subclass, so that class
 * must keep a public no-argument constructor.
 */
public abstract class BaseMatterTask extends BaseTableObject {

	/**
	 * Field initializers run after the superclass constructor returns, so this cast sees the table
	 * passed to super below; its column and relationship handles are the keys every accessor uses.
	 */
	private BaseMatterTaskTable thisTable = (BaseMatterTaskTable)table;

	// ------------------------------------------------------------
	// Constructor
	// ------------------------------------------------------------
	public BaseMatterTask () {
		// Binds each instance to whatever table MatterTaskTable.getCurrent() returns at
		// construction time.
		super(MatterTaskTable.getCurrent());
	}

	// ------------------------------------------------------------
	// Getters y setters
	// ------------------------------------------------------------

	// --------------------------------
	// oid
	// --------------------------------

	/**
	 * Obtiene getOid
	 */
	public Long getOid() {
		// Keys are stored wrapped in MDFTableKey; an absent entry gives null rather than a
		// default, so callers must expect null for a row with no oid.
		MDFTableKey oid = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return oid == null ?  null : oid.getValue();
	}
	
	// --------------------------------
	/**
	 * Obtiene El objeto getOidAsMDFTableKey
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	// --------------------------------
	/**
	 * Establece el valor de setOid
	 */
	public void setOid(Long oid) {
		// Wraps the raw id with this object's own table, so the key records which table it belongs
		// to; a null id stores null.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	// --------------------------------

	/**
	 * Establece el objeto de setOidWithMDFTableKey
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	// --------------------------------
	// matterId
	// --------------------------------

	/**
	 * Obtiene getMatterId
	 */
	public Long getMatterId() {
		// The stored key wins; the cached Matter is consulted only when no key was ever set or it
		// was set to null.
		MDFTableKey matterId = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
		if (matterId == null) {
			// Sin clave guardada, se toma el oid del objeto relacionado ya cargado
			com.ralbevik.lite.model.Matter theRelated = (com.ralbevik.lite.model.Matter)this.getValue(thisTable.matterRelationship);
			// Example: after setMatter(m) with an unsaved m the key stays null, so once m later
			// gets oid 12 this returns 12 without the key being touched.
			return theRelated == null ? null : theRelated.getOid();
		}
		return matterId.getValue();
	}

	// --------------------------------
	/**
	 * Obtiene El objeto getMatterIdAsMDFTableKey
	 */
	public MDFTableKey getMatterIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
	}

	// --------------------------------
	/**
	 * Establece el valor de setMatterId
	 */
	public void setMatterId(Long matterId) {
		// The key is bound to the Matter table, not this one, and the cached Matter is dropped
		// right after, so getMatter cannot return an object that belongs to the old id.
		valuesByColumn.put(thisTable.columnMatterId, matterId == null ? null : new MDFTableKey(matterId, MatterTable.getCurrent()));
		setValue(thisTable.matterRelationship, null);
	}

	// --------------------------------

	/**
	 * Establece el objeto de setMatterIdWithMDFTableKey
	 */
	public void setMatterIdWithMDFTableKey(MDFTableKey matterId) {
		// Same cache reset as setMatterId, for callers that already hold a typed key.
		valuesByColumn.put(thisTable.columnMatterId, matterId);
		setValue(thisTable.matterRelationship, null);
	}

	// --------------------------------
	// title
	// --------------------------------

	/**
	 * Obtiene getTitle
	 */
	public String getTitle() {
		return (String)valuesByColumn.get(thisTable.columnTitle);
	}

	// --------------------------------
	/**
	 * Establece el valor de setTitle
	 */
	public void setTitle(String title) {
		valuesByColumn.put(thisTable.columnTitle, title);
	}

	// --------------------------------
	// alarmDate
	// --------------------------------

	/**
	 * Obtiene getAlarmDate
	 */
	public Date getAlarmDate() {
		return (Date)valuesByColumn.get(thisTable.columnAlarmDate);
	}

	// --------------------------------
	/**
	 * Establece el valor de setAlarmDate
	 */
	public void setAlarmDate(Date alarmDate) {
		valuesByColumn.put(thisTable.columnAlarmDate, alarmDate);
	}

	// --------------------------------
	// endDate
	// --------------------------------

	/**
	 * Obtiene getEndDate
	 */
	public Date getEndDate() {
		return (Date)valuesByColumn.get(thisTable.columnEndDate);
	}

	// --------------------------------
	/**
	 * Establece el valor de setEndDate
	 */
	public void setEndDate(Date endDate) {
		valuesByColumn.put(thisTable.columnEndDate, endDate);
	}

	// --------------------------------
	// notes
	// --------------------------------

	/**
	 * Obtiene getNotes
	 */
	public String getNotes() {
		return (String)valuesByColumn.get(thisTable.columnNotes);
	}

	// --------------------------------
	/**
	 * Establece el valor de setNotes
	 */
	public void setNotes(String notes) {
		valuesByColumn.put(thisTable.columnNotes, notes);
	}

	// --------------------------------
	// completed
	// --------------------------------

	/**
	 * Obtiene getCompleted
	 */
	public Boolean getCompleted() {
		return (Boolean)valuesByColumn.get(thisTable.columnCompleted);
	}

	// --------------------------------
	/**
	 * Establece el valor de setCompleted
	 */
	public void setCompleted(Boolean completed) {
		valuesByColumn.put(thisTable.columnCompleted, completed);
	}

	// --------------------------------
	// status
	// --------------------------------

	/**
	 * Obtiene getStatus
	 */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	// --------------------------------
	/**
	 * Establece el valor de setStatus
	 */
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	// --------------------------------
	// useralta
	// --------------------------------

	/**
	 * Obtiene getUseralta
	 */
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	// --------------------------------
	/**
	 * Establece el valor de setUseralta
	 */
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	// --------------------------------
	// usermod
	// --------------------------------

	/**
	 * Obtiene getUsermod
	 */
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	// --------------------------------
	/**
	 * Establece el valor de setUsermod
	 */
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	// --------------------------------
	// userbaja
	// --------------------------------

	/**
	 * Obtiene getUserbaja
	 */
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	// --------------------------------
	/**
	 * Establece el valor de setUserbaja
	 */
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	// --------------------------------
	// fechaalta
	// --------------------------------

	/**
	 * Obtiene getFechaalta
	 */
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	// --------------------------------
	/**
	 * Establece el valor de setFechaalta
	 */
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	// --------------------------------
	// fechamod
	// --------------------------------

	/**
	 * Obtiene getFechamod
	 */
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	// --------------------------------
	/**
	 * Establece el valor de setFechamod
	 */
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	// --------------------------------
	// fechabaja
	// --------------------------------

	/**
	 * Obtiene getFechabaja
	 */
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	// --------------------------------
	/**
	 * Establece el valor de setFechabaja
	 */
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	// --------------------------------
	// sinVersion
	// --------------------------------

	/**
	 * Obtiene getSinVersion
	 */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	// --------------------------------
	/**
	 * Establece el valor de setSinVersion
	 */
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	// ------------------------------------------------------------
	// Setters y getters de las relaciones
	// ------------------------------------------------------------
		
	// ------------------------------------------------------------
	// Relación Matter->MatterTask
	// ------------------------------------------------------------
	public void setMatter (com.ralbevik.lite.model.Matter aMatter) {
		
		// setMatterId also clears the cached relationship; an unsaved Matter leaves the key null,
		// and getMatterId then falls back to the cached object's oid.
		if (aMatter == null) {
			setMatterId(null);
		} else {
			setMatterId(aMatter.getOid());
		}

		// The change is recorded only while the inherited flag is on; getMatterTaskContacts
		// switches it off during its load.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("matter", aMatter);

		// Must come after setMatterId, which nulls this slot; in the reverse order the object just
		// assigned would be lost.
		setValue(thisTable.matterRelationship, aMatter);
	}

	// ------------------------------------------------------------
	public com.ralbevik.lite.model.Matter getMatter () {
		com.ralbevik.lite.model.Matter theRelated = (com.ralbevik.lite.model.Matter)this.getValue(thisTable.matterRelationship);
		Long anId = getMatterId();

		// Comprobar si es necesario cargar el objeto
		if (theRelated != null) {
			// The cached object is kept only when its oid equals the current id, two nulls
			// counting as equal. Example: a cached Matter with oid 7 and key 9 is dropped and 9 is
			// loaded; with no stored key, anId comes from the cached object itself, so it always
			// matches.
			if (theRelated.getOid() == null ? anId == null : theRelated.getOid().equals(anId))
				return theRelated;
			else				
				this.setValue(thisTable.matterRelationship, null);
		}

		// Cargar el objeto, llenar los datos del caché y devolverlo
		if (anId != null) {
			// The result is cached even when it is null, but a null cache is treated as empty
			// above, so a missing row is queried again on every call.
			theRelated = (com.ralbevik.lite.model.Matter)MatterTable.getCurrent().findOneByPk(anId);
			this.setValue(thisTable.matterRelationship, theRelated);
			return theRelated; 
		}

		// Reached only when there is no usable cached object and no id to load.
		return null;
	}
	public com.ralbevik.lite.model.Matter getMatterWithoutFetch () {
		// Returns whatever is cached, without comparing it to the key and without querying.
		return (com.ralbevik.lite.model.Matter)this.getValue(thisTable.matterRelationship);
	}

	// ------------------------------------------------------------
	// Relación MatterTask->MatterTaskContact
	// ------------------------------------------------------------
	public void setMatterTaskContacts (ArrayList<com.ralbevik.lite.model.MatterTaskContact> values) {

		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("matterTaskContacts", values);

		// Replaces the cached list outright; storing null makes the next getMatterTaskContacts
		// load from the table again.
		this.setValue(thisTable.matterTaskContactsRelationship, values);
	}

	// ------------------------------------------------------------
	public void addMatterTaskContact (com.ralbevik.lite.model.MatterTaskContact element) {
		// Reads only the cached list and never queries; if contacts were not loaded yet, a fresh
		// list holding just this element is cached, and later getMatterTaskContacts calls return
		// that list instead of the stored rows.
		ArrayList<com.ralbevik.lite.model.MatterTaskContact> values = getValueAsArray(thisTable.matterTaskContactsRelationship);
		if (values == null) {
			values = new ArrayList<com.ralbevik.lite.model.MatterTaskContact>();
			// The list is stored by reference, so the add below changes the cached list itself.
			this.setValue(thisTable.matterTaskContactsRelationship, values);
		}
		values.add(element);
		
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("matterTaskContacts", values);
	}

	// ------------------------------------------------------------
	public void removeMatterTaskContact (com.ralbevik.lite.model.MatterTaskContact element) {
		ArrayList<com.ralbevik.lite.model.MatterTaskContact> values = getValueAsArray(thisTable.matterTaskContactsRelationship);
		if (values != null) {
			// ArrayList.remove(Object) compares with equals and removes only the first match; when
			// nothing is cached the call does nothing and records no change.
			values.remove(element);
			
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("matterTaskContacts", values);
		}
	}

	// ------------------------------------------------------------
	private Integer countmatterTaskContacts;	
	public ArrayList<com.ralbevik.lite.model.MatterTaskContact> getMatterTaskContacts () {
		ArrayList<com.ralbevik.lite.model.MatterTaskContact> theRelated = getValueAsArray(thisTable.matterTaskContactsRelationship);

		// Null means not loaded; an empty cached list counts as loaded and is returned without a
		// query.
		if (theRelated == null) {
			// Sin oid no hay registros relacionados que consultar; se devuelve un array vacío
			if (getOid() != null) {
				// Se desactiva checkRelationshipFieldChanges mientras se cargan las relaciones
				boolean oldCheckFlag = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				// retrieveMatterTaskContacts always queries the table; caching its result lets
				// later calls and addMatterTaskContact work on the same list.
				theRelated = retrieveMatterTaskContacts();
				this.setValue(thisTable.matterTaskContactsRelationship, theRelated);
				// Restores the earlier value rather than forcing true, so a caller that had the
				// flag off keeps it off.
				checkRelationshipFieldChanges = oldCheckFlag;
			} else {
				// This empty list is not cached, so each call on a task without an oid gets a new
				// list and changes made to it are not kept.
				theRelated = new ArrayList<com.ralbevik.lite.model.MatterTaskContact>();
			}
		}
		return theRelated; 
	}

	// ------------------------------------------------------------
	public int getMatterTaskContactsCount () {
		// The count is computed once per object and held in countmatterTaskContacts; nothing in
		// this class clears it, so later adds, removes or setMatterTaskContacts calls do not
		// change the value returned.
		if (countmatterTaskContacts == null) {
			// Cargar la tabla relacionada 
			final com.ralbevik.lite.model.MatterTaskContactTable relTable = com.ralbevik.lite.model.MatterTaskContactTable.getCurrent();
			
			Criteria criteria = new Criteria(relTable);
			// Counts rows in the contact table whose task column equals this oid, ignoring any
			// cached list.
			criteria.addWhereEquals(relTable.columnMatterTaskId, getOid());
			countmatterTaskContacts = relTable.countWithCriteria(criteria);
		}
		// Auto-unboxing the cached Integer to the int return type.
		return countmatterTaskContacts;
	}

	// ------------------------------------------------------------
	public ArrayList<com.ralbevik.lite.model.MatterTaskContact> getMatterTaskContactsWithoutFetch () {
		// Returns the cached list or null, with no query and no empty-list substitute.
		return getValueAsArray(thisTable.matterTaskContactsRelationship);
	}


	// ------------------------------------------------------------
	// Recuperar las relaciones de MatterTask del modelo de datos
	// ------------------------------------------------------------
	public ArrayList<com.ralbevik.lite.model.MatterTaskContact> retrieveMatterTaskContacts () {
		// Example: for oid 5 this returns every contact row whose matter-task column is 5; it
		// neither reads nor writes the cache.
		return MatterTaskContactTable.getCurrent().findWithColumn(MatterTaskContactTable.getCurrent().columnMatterTaskId, getOid());
	}

	// ------------------------------------------------------------
	public ArrayList<com.ralbevik.lite.model.MatterTaskContact> matterTaskContactsWithoutFetch () {
		// Same result as getMatterTaskContactsWithoutFetch.
		return getValueAsArray(thisTable.matterTaskContactsRelationship);
	}

	// ------------------------------------------------------------
	// Parcelable
	// ------------------------------------------------------------
	public static final Parcelable.Creator<MatterTask> CREATOR = new Parcelable.Creator<MatterTask>() {
		// Builds an empty MatterTask, whose constructor binds the table, then readFromParcel fills
		// its values from the parcel.
		public MatterTask createFromParcel(Parcel in) {
			MatterTask obj = new MatterTask();
			obj.readFromParcel(in);		
			return obj;
		}

		// Required by Parcelable.Creator for typed arrays; the entries start as null.
		public MatterTask[] newArray(int size) {
			return new MatterTask[size];
		}
	};
}
