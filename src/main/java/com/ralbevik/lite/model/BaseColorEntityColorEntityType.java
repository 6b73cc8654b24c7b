package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 *
 * Clase BaseColorEntityColorEntityType, generada a partir de la tabla ColorEntityColorEntityType
 */
public abstract class BaseColorEntityColorEntityType extends BaseTableObject {

    //Tabla de la base de datos
    private BaseColorEntityColorEntityTypeTable thisTable = (BaseColorEntityColorEntityTypeTable) this.table;

    public static final Parcelable.Creator<ColorEntityColorEntityType> CREATOR = new Parcelable.Creator<ColorEntityColorEntityType>() {
        @Override
        public ColorEntityColorEntityType createFromParcel(Parcel source) {
            // The object is built through the no-argument constructor, which binds it to the
            // current table, and only then filled from the parcel.
            ColorEntityColorEntityType object = new ColorEntityColorEntityType();
            object.readFromParcel(source);
            return object;
        }

        @Override
        public ColorEntityColorEntityType[] newArray(int size) {
            return new ColorEntityColorEntityType[size];
        }
    };

    //Constructor
    public BaseColorEntityColorEntityType() {
        // Field initializers run after this call returns, so thisTable is cast from the table set
        // here and is unavailable inside the superclass constructor.
        super(ColorEntityColorEntityTypeTable.getCurrent());
    }

    /**
     * Retorna el valor del campo identificador
     * @return Atributo oid
     */
    public Long getOid() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        // A missing key yields a null oid, not zero.
        return (key==null) ? null : key.getValue();
    }

    /**
     * Retorna el objeto de la base de datos que define el campo identificador
     * @return MDFTableKey del campo identificador
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Establece el valor del campo identificador
     * @param oid Tipo Long
     */
    public void setOid(Long oid) {
        // The oid key is tied to this object's own table. Passing null stores null as the value.
        valuesByColumn.put(thisTable.columnOid, (oid==null) ? null : new MDFTableKey(oid, thisTable));
    }

    /**
     * Establece el objeto MDFTableKey del campo identificador
     * @param oid Tipo MDFTableKey
     */
    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    /**
     * Retorna el campo colorEntityId
     * @return Atributo colorEntityId
     */
    public Long getColorEntityId() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnColorEntityId);
        Long keyValue;
        if(key==null) {
            // With no key stored, the id comes from the cached related object. An entity assigned
            // through setColorEntity before it had an oid then reports its oid once it gets one,
            // without resetting the relationship.
            ColorEntity procObj = (ColorEntity) this.getValue(thisTable.colorEntityRelationship);
            keyValue = (procObj!=null) ? procObj.getOid() : null;
        } else {
            keyValue = key.getValue();
        }
        return keyValue;
    }

    /**
     * Retorna el objeto de la base de datos que define el campo colorEntityId
     * @return MDFTableKey del campo colorEntityId
     */
    public MDFTableKey getColorEntityIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnColorEntityId);
    }

    /**
     * Establece el valor del campo colorEntityId
     * @param colorEntityId Tipo Long (Identificador de la clase relacionada)
     */
    public void setColorEntityId(Long colorEntityId) {
        // The key is built against ColorEntityTable, not this table, because the column holds the
        // id of a ColorEntity row. A null id stores null rather than removing the column entry.
        valuesByColumn.put(thisTable.columnColorEntityId, (colorEntityId==null) ? null : new MDFTableKey(colorEntityId, ColorEntityTable.getCurrent()));
        // The cached ColorEntity is dropped so that getColorEntity fetches by the new id instead
        // of returning the object for the old one.
        this.setValue(thisTable.colorEntityRelationship, null);
    }

    /**
     * Establece el objeto MDFTableKey del campo colorEntityId
     * @param colorEntityId Tipo MDFTableKey
     */
    public void setColorEntityIdWithMDFTableKey(MDFTableKey colorEntityId) {
        // The given key is stored as is, with no check of which table it refers to. The cached
        // relationship is cleared as in setColorEntityId.
        valuesByColumn.put(thisTable.columnColorEntityId, colorEntityId);
        this.setValue(thisTable.colorEntityRelationship, null);
    }

    /**
     * Retorna el campo colorEntityTypeId
     * @return Atributo colorEntityTypeId
     */
    public Long getColorEntityTypeId() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnColorEntityTypeId);
        Long keyValue;
        if(key==null) {
            ColorEntityType procObj = (ColorEntityType) this.getValue(thisTable.colorTypeRelationship);
            keyValue = (procObj!=null) ? procObj.getOid() : null;
        } else {
            keyValue = key.getValue();
        }
        return keyValue;
    }

    /**
     * Retorna el objeto de la base de datos que define el campo colorEntityTypeId
     * @return MDFTableKey del campo colorEntityTypeId
     */
    public MDFTableKey getColorEntityTypeIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnColorEntityTypeId);
    }

    /**
     * Establece el valor del campo colorEntityTypeId
     * @param colorEntityTypeId Tipo Long (Identificador de la clase relacionada)
     */
    public void setColorEntityTypeId(Long colorEntityTypeId) {
        valuesByColumn.put(thisTable.columnColorEntityTypeId, (colorEntityTypeId==null) ? null : new MDFTableKey(colorEntityTypeId, ColorEntityTypeTable.getCurrent()));
        // As in setColorEntityId, the cached ColorEntityType is cleared so the next getColorType
        // refetches by the new id.
        this.setValue(thisTable.colorTypeRelationship, null);
    }

    /**
     * Establece el objeto MDFTableKey del campo colorEntityTypeId
     * @param colorEntityTypeId Tipo MDFTableKey
     */
    public void setColorEntityTypeIdWithMDFTableKey(MDFTableKey colorEntityTypeId) {
        valuesByColumn.put(thisTable.columnColorEntityTypeId, colorEntityTypeId);
        this.setValue(thisTable.colorTypeRelationship, null);
    }

    /**
     * Retorna el campo STATUS
     * @return Atributo status
     */
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Establece el valor del campo STATUS
     * @param status Tipo String
     */
    public void setStatus(String status) {
        valuesByColumn.put(thisTable.columnStatus, status);
    }

    /**
     * Retorna el campo USERALTA
     * @return Atributo useralta
     */
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Establece el valor del campo USERALTA
     * @param useralta Tipo Long
     */
    public void setUseralta(Long useralta) {
        valuesByColumn.put(thisTable.columnUseralta, useralta);
    }

    /**
     * Retorna el campo USERMOD
     * @return Atributo usermod
     */
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Establece el valor del campo USERMOD
     * @param usermod Tipo Long
     */
    public void setUsermod(Long usermod) {
        valuesByColumn.put(thisTable.columnUsermod, usermod);
    }

    /**
     * Retorna el campo USERBAJA
     * @return Atributo userbaja
     */
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Establece el valor del campo USERBAJA
     * @param userbaja Tipo Long
     */
    public void setUserbaja(Long userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }

    /**
     * Retorna el campo FECHAALTA
     * @return Atributo fechaalta
     */
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Establece el valor del campo FECHAALTA
     * @param fechaalta Tipo Long
     */
    public void setFechaalta(Long fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }

    /**
     * Retorna el campo FECHAMOD
     * @return Atributo fechamod
     */
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Establece el valor del campo FECHAMOD
     * @param fechamod Tipo Long
     */
    public void setFechamod(Long fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }

    /**
     * Retorna el campo FECHABAJA
     * @return Atributo fechabaja
     */
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Establece el valor del campo FECHABAJA
     * @param fechabaja Tipo Long
     */
    public void setFechabaja(Long fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }

    /**
     * Retorna el campo SIN_VERSION
     * @return Atributo sinVersion
     */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Establece el valor del campo SIN_VERSION
     * @param sinVersion Tipo Integer
     */
    public void setSinVersion(Integer sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }

    /**
     * Estable relación con ColorEntity
     * @param aColorEntity Objeto ColorEntity a relacionar con la clase actual
     */
    public void setColorEntity(ColorEntity aColorEntity){
        if(null==aColorEntity) {
            this.setColorEntityId(null);
        } else {
            this.setColorEntityId(aColorEntity.getOid());
        }
        // Relationship changes are recorded only while change tracking is enabled. The assignment
        // itself happens either way.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("colorEntity", aColorEntity);
        }
        // This must come after setColorEntityId, which clears the cached relationship. In the
        // reverse order the object stored here would be wiped at once.
        this.setValue(thisTable.colorEntityRelationship , aColorEntity);
    }

    /**
     * Retorna el valor de relación con la clase ColorEntity
     * @return Objeto ColorEntity relacionado con la clase actual
     */
    public ColorEntity getColorEntity(){
        ColorEntity aColorEntity;
        ColorEntity proxyEntry = (ColorEntity) this.getValue(thisTable.colorEntityRelationship);
        Long anId = getColorEntityId();
        if(proxyEntry!=null) {
            // The cached ColorEntity is returned only while its oid still equals the current id.
            // If the column key is empty, getColorEntityId takes the id from this same cached
            // object, so the check passes and the cached object is returned.
            if(proxyEntry.getOid()==null ? anId==null : proxyEntry.getOid().equals(anId)) {
                return proxyEntry;
            } else {
                // The cached object belongs to a different id, so it is discarded before
                // refetching.
                this.setValue(thisTable.colorEntityRelationship, null);
            }
        }
        if(anId == null) {
            aColorEntity = null;
        } else {
            // The lookup result is cached for later calls. When no row matches, null is cached, so
            // the next call queries again.
            aColorEntity = (ColorEntity) ColorEntityTable.getCurrent().findOneByPk(anId);
            this.setValue (thisTable.colorEntityRelationship , aColorEntity);
        }
        return aColorEntity;
    }

    /**
     * Retorna el valor de relación con la clase ColorEntity si se ha cargado previamente
     * @return Objeto ColorEntity relacionado con la clase actual
     */
    public ColorEntity getColorEntityWithoutFetch(){
        // This never queries the database and does not compare the cached object with the stored
        // id. It returns null when nothing has been fetched or assigned yet.
        return (ColorEntity) this.getValue (thisTable.colorEntityRelationship);
    }

    /**
     * Estable relación con ColorEntityType
     * @param aColorEntityType Objeto ColorEntityType a relacionar con la clase actual
     */
    public void setColorType(ColorEntityType aColorEntityType){
        if(null==aColorEntityType) {
            this.setColorEntityTypeId(null);
        } else {
            this.setColorEntityTypeId(aColorEntityType.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("colorType", aColorEntityType);
        }
        // This must stay after setColorEntityTypeId, which clears the relationship value.
        this.setValue(thisTable.colorTypeRelationship , aColorEntityType);
    }

    /**
     * Retorna el valor de relación con la clase ColorEntityType
     * @return Objeto ColorEntityType relacionado con la clase actual
     */
    public ColorEntityType getColorType(){
        ColorEntityType aColorEntityType;
        ColorEntityType proxyEntry = (ColorEntityType) this.getValue(thisTable.colorTypeRelationship);
        Long anId = getColorEntityTypeId();
        if(proxyEntry!=null) {
            if(proxyEntry.getOid()==null ? anId==null : proxyEntry.getOid().equals(anId)) {
                return proxyEntry;
            } else {
                this.setValue (thisTable.colorTypeRelationship, null);
            }
        }
        if(anId == null) {
            aColorEntityType = null;
        } else {
            // The found row, or null, is cached exactly as in getColorEntity.
            aColorEntityType = (ColorEntityType) ColorEntityTypeTable.getCurrent().findOneByPk(anId);
            this.setValue (thisTable.colorTypeRelationship , aColorEntityType);
        }
        return aColorEntityType;
    }

    /**
     * Retorna el valor de relación con la clase ColorEntityType si se ha cargado previamente
     * @return Objeto ColorEntityType relacionado con la clase actual
     */
    public ColorEntityType getColorTypeWithoutFetch(){
        return (ColorEntityType) this.getValue (thisTable.colorTypeRelationship);
    }
}
