/*
 * Holds one annotation row as values in the inherited valuesByColumn map, keyed by the columns of
 * BaseMatterAnnotationTable, with a typed getter and setter for each column. Key columns are kept
 * as MDFTableKey objects, the oid bound to this table and the matter id to MatterTable, and the
 * plain accessors unwrap them to Long. The many-to-one link to Matter is cached under
 * matterRelationship. Writing the id drops that cache, setMatter writes the id and then the cache,
 * and getMatter reloads by primary key when the two disagree. CREATOR rebuilds MatterAnnotation
 * instances from a Parcel.
 */
package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseMatterAnnotation extends BaseTableObject {
	/**
	 * This field initializer runs after the super constructor has returned, so it reads the table
	 * passed there; the cast throws if that table is not a BaseMatterAnnotationTable.
	 */
	private BaseMatterAnnotationTable thisTable = (BaseMatterAnnotationTable)table;

  	public BaseMatterAnnotation() {
  		super(MatterAnnotationTable.getCurrent());
  	}

	public Long getOid(){
		MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return (value==null)?null:(Long)value.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value){
		valuesByColumn.put(thisTable.columnOid, (value==null)?null:new MDFTableKey(value, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value){
	valuesByColumn.put(thisTable.columnOid, value);
	}
	public Long getMatterId(){
		MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
		// With no stored key, the id falls back to the cached Matter's oid. For example, no key
		// and a cached Matter with oid 7 gives 7; with neither, the result is null.
		if (value==null) {
      Matter relatedObject = (Matter)this.getValue(thisTable.matterRelationship);
	  return (relatedObject == null)?null:relatedObject.getOid();
		}
		return (Long)value.getValue();
	}

	public MDFTableKey getMatterIdAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMatterId);
	}

	public void setMatterId(Long value){
		// The key is bound to MatterTable, where the id points. The cache is cleared next so that
		// a Matter for the previous id is not served.
		valuesByColumn.put(thisTable.columnMatterId, (value==null)?null:new MDFTableKey(value, MatterTable.getCurrent()));
    // Invalidate related object
	  this.setValue(thisTable.matterRelationship, null);
	}

	public void setMatterIdWithMDFTableKey(MDFTableKey value){
	valuesByColumn.put(thisTable.columnMatterId, value);
    // Invalidate related object
    this.setValue(thisTable.matterRelationship, null);
	}
	public String getText(){
		return (String)valuesByColumn.get(thisTable.columnText);
	}

	public void setText(String value){
		valuesByColumn.put(thisTable.columnText, value);
	}
	public Date getAnnotationDate(){
		return (Date)valuesByColumn.get(thisTable.columnAnnotationDate);
	}

	public void setAnnotationDate(Date value){
		valuesByColumn.put(thisTable.columnAnnotationDate, value);
	}
	public String getStatus(){
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value){
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	/**
	 * Unlike the key columns, these user and date columns hold raw values with no MDFTableKey
	 * wrapping.
	 */
	public Long getUseralta(){
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value){
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	public Long getUsermod(){
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value){
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	public Long getUserbaja(){
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value){
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	public Long getFechaalta(){
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value){
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	public Long getFechamod(){
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value){
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	public Long getFechabaja(){
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value){
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	public Integer getSinVersion(){
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value){
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	/**
	 * Order matters here: setMatterId clears the cached relationship, so the object must be cached
	 * after it, as the last line does. A null argument clears both the id and the cache. The
	 * change is recorded only while checkRelationshipFieldChanges is set.
	 */
	public void setMatter(Matter aMatter){
		if (aMatter==null)
			setMatterId(null);
		else
			setMatterId(aMatter.getOid());
		if (checkRelationshipFieldChanges)
    		addChangedRelationshipField("matter", aMatter);
		setValue(thisTable.matterRelationship, aMatter);
	}

	/**
	 * The cached Matter is returned only while its oid equals the current matter id. Otherwise the
	 * cache is dropped and, when an id is set, the row is loaded by primary key and cached. With
	 * no id and nothing cached the result is null.
	 */
	public Matter getMatter(){
		Matter related = (Matter)this.getValue(thisTable.matterRelationship);
		// This id may come from the cache itself when no key is stored, so a cached Matter with
		// oid 7 and no key passes the check below.
		Long aPk = getMatterId();
		if (related!=null) {
			if ((related.getOid()==null)?(aPk==null):related.getOid().equals(aPk))
				return related;
			// Invalidate related object
			setValue(thisTable.matterRelationship, null);
			related = null;
		}
		if (aPk!=null) {
			related = (Matter)MatterTable.getCurrent().findOneByPk(aPk);
			// Whatever the lookup returns is cached, replacing the entry cleared above.
			setValue(thisTable.matterRelationship, related);
		}
		return related;
	}

  /**
   * Unlike getMatter, this neither checks the id nor queries the database, so it returns null
   * until something has cached a Matter.
   */
  public Matter getMatterWithoutFetch(){
    return (Matter)this.getValue(thisTable.matterRelationship);
  }

    public static final Parcelable.Creator<MatterAnnotation> CREATOR = new Parcelable.Creator<MatterAnnotation>() {
        /**
         * @see android.os.Parcelable$Creator#createFromParcel(android.os.Parcel)
         */
        public MatterAnnotation createFromParcel(Parcel source) {
        	// The object is built with the no-argument constructor and then filled from the
        	// parcel.
        	MatterAnnotation aModel = new MatterAnnotation();
			aModel.readFromParcel(source);
        	return aModel;
        }
		
        /**
         * @see android.os.Parcelable$Creator#newArray(int)
         */
        public MatterAnnotation[] newArray(int size) {
            return new MatterAnnotation[size];
        }
    };
}
