package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * The Base Entity Suscription
 */
public abstract class BaseSuscription extends BaseTableObject 
{
	/**
	 * Holds the related-row count once getUserSuscriptionCount has queried it. Null means not yet
	 * counted. No method in this class resets it.
	 */
	private Integer countuserSuscription;
	
	/**
	 * Field initializers run after super(...) returns, so the inherited table is already set when
	 * this cast runs. It holds the table passed to the constructor, so that table must be a
	 * BaseSuscriptionTable.
	 */
	private BaseSuscriptionTable thisTable = (BaseSuscriptionTable)table;

	/**
	 * Every instance is bound to the table that SuscriptionTable.getCurrent() returns at
	 * construction time.
	 */
	public BaseSuscription(){
		super(SuscriptionTable.getCurrent());
	}
	
	
	/**
	 * Gets oid (number).
	 * @return oid
	 */
	public Long getOid(){
		// Ids are stored as MDFTableKey, not Long, so a null entry unwraps to a null id.
		MDFTableKey value = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		return value == null ? null : value.getValue();
	}
	
	/**
	 * Gets an MDF entity key to relate.
	 * @see #getOid
	 */
	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Sets oid (number).
	 */
	public void setOid(Long oid){
		// A null id stores a null key, so the entry is cleared rather than kept. A non-null id is
		// tied to this entity's own table.
		this.valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	/**
	 * Sets oid (number) with an MDFTableKey.
	 * @see #setOid
	 */
	public void setOidWithMDFTableKey(MDFTableKey oidValue){
		this.valuesByColumn.put(thisTable.columnOid, oidValue);
	}
	
	/**
	 * Gets name (text).
	 * @return name
	 */
	public String getName(){
		return (String)this.valuesByColumn.get(thisTable.columnName);
	}
	
	/**
	 * Sets name (text).
	 */
	public void setName(String name){
		this.valuesByColumn.put(thisTable.columnName, name);
	}
	
	/**
	 * Gets skuandroid (text).
	 * @return skuAndroid
	 */
	public String getSkuAndroid(){
		return (String)this.valuesByColumn.get(thisTable.columnSkuAndroid);
	}
	
	/**
	 * Sets skuandroid (text).
	 */
	public void setSkuAndroid(String skuAndroid){
		this.valuesByColumn.put(thisTable.columnSkuAndroid, skuAndroid);
	}
	
	/**
	 * Gets skuios (text).
	 * @return skuIos
	 */
	public String getSkuIos(){
		return (String)this.valuesByColumn.get(thisTable.columnSkuIos);
	}
	
	/**
	 * Sets skuios (text).
	 */
	public void setSkuIos(String skuIos){
		this.valuesByColumn.put(thisTable.columnSkuIos, skuIos);
	}
	
	/**
	 * Gets descripcion (text).
	 * @return descripcion
	 */
	public String getDescripcion(){
		return (String)this.valuesByColumn.get(thisTable.columnDescripcion);
	}
	
	/**
	 * Sets descripcion (text).
	 */
	public void setDescripcion(String descripcion){
		this.valuesByColumn.put(thisTable.columnDescripcion, descripcion);
	}
	

	/**
	 * Gets id of related Country
	 * @see #getCountryId
	 * @see #getCountry
	 * @see #setCountryId
	 * @see #setCountry
	 * @return countryId
	 */	
	public Long getCountryId(){
		// With no stored key, the id comes from a Country object held in the relationship cache.
		// For example, a Country set through setCountry while its oid was null reports its oid
		// here once that oid is assigned.
		MDFTableKey value = (MDFTableKey)this.valuesByColumn.get(thisTable.columnCountryId);
		if(value == null){
			Country country = (Country)getValue(thisTable.countryRelationship);
			return country != null ? country.getOid() : null;
		}
		return value.getValue();
	}
	
	/**
	 * Gets an MDF entity key of Country to relate.
	 * @see #getCountryId
	 */
	public MDFTableKey getCountryIdAsMDFTableKey(){
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnCountryId);
	}
	
	/**
	 * Sets id of related Country
	 * @see #getCountryId
	 * @see #getCountry
	 * @see #setCountryId
	 * @see #setCountry
	 */
	public void setCountryId(Long countryIdValue){
		this.valuesByColumn.put(thisTable.columnCountryId, countryIdValue == null ? null : new MDFTableKey(countryIdValue, CountryTable.getCurrent()));
		// The cached Country may belong to the old id, so it is dropped. getCountry reloads it
		// from the new key on demand.
		this.setValue(thisTable.countryRelationship, null);
	}

	/**
	 * Sets id of related Country with an MDFTableKey.
	 * @see #setCountryId
	 */
	public void setCountryIdWithMDFTableKey(MDFTableKey countryIdValue){
		this.valuesByColumn.put(thisTable.columnCountryId, countryIdValue);
		this.setValue(thisTable.countryRelationship, null);
	}
	
	/**
	 * Gets price (number).
	 * @return price
	 */
	public Double getPrice(){
		return (Double)this.valuesByColumn.get(thisTable.columnPrice);
	}
	
	/**
	 * Sets price (number).
	 */
	public void setPrice(Double price){
		this.valuesByColumn.put(thisTable.columnPrice, price);
	}
	
	/**
	 * Gets duration (number).
	 * @return duration
	 */
	public Integer getDuration(){
		return (Integer)this.valuesByColumn.get(thisTable.columnDuration);
	}
	
	/**
	 * Sets duration (number).
	 */
	public void setDuration(Integer duration){
		this.valuesByColumn.put(thisTable.columnDuration, duration);
	}
	
	/**
	 * Gets visible (logic).
	 * @return visible
	 */
	public Boolean getVisible(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnVisible);
	}
	
	/**
	 * Sets visible (logic).
	 */
	public void setVisible(Boolean visible){
		this.valuesByColumn.put(thisTable.columnVisible, visible);
	}
	
	/**
	 * Gets nummaxlaws (number).
	 * @return numMaxLaws
	 */
	public Integer getNumMaxLaws(){
		return (Integer)this.valuesByColumn.get(thisTable.columnNumMaxLaws);
	}
	
	/**
	 * Sets nummaxlaws (number).
	 */
	public void setNumMaxLaws(Integer numMaxLaws){
		this.valuesByColumn.put(thisTable.columnNumMaxLaws, numMaxLaws);
	}
	
	/**
	 * Gets nummaxjudisprudence (number).
	 * @return numMaxJudisprudence
	 */
	public Integer getNumMaxJudisprudence(){
		return (Integer)this.valuesByColumn.get(thisTable.columnNumMaxJudisprudence);
	}
	
	/**
	 * Sets nummaxjudisprudence (number).
	 */
	public void setNumMaxJudisprudence(Integer numMaxJudisprudence){
		this.valuesByColumn.put(thisTable.columnNumMaxJudisprudence, numMaxJudisprudence);
	}
	
	/**
	 * Gets nummaxforms (number).
	 * @return numMaxForms
	 */
	public Integer getNumMaxForms(){
		return (Integer)this.valuesByColumn.get(thisTable.columnNumMaxForms);
	}
	
	/**
	 * Sets nummaxforms (number).
	 */
	public void setNumMaxForms(Integer numMaxForms){
		this.valuesByColumn.put(thisTable.columnNumMaxForms, numMaxForms);
	}
	
	/**
	 * Gets nummaxcontacts (number).
	 * @return numMaxContacts
	 */
	public Integer getNumMaxContacts(){
		return (Integer)this.valuesByColumn.get(thisTable.columnNumMaxContacts);
	}
	
	/**
	 * Sets nummaxcontacts (number).
	 */
	public void setNumMaxContacts(Integer numMaxContacts){
		this.valuesByColumn.put(thisTable.columnNumMaxContacts, numMaxContacts);
	}
	
	/**
	 * Gets nummaxasuntos (number).
	 * @return numMaxAsuntos
	 */
	public Integer getNumMaxAsuntos(){
		return (Integer)this.valuesByColumn.get(thisTable.columnNumMaxAsuntos);
	}
	
	/**
	 * Sets nummaxasuntos (number).
	 */
	public void setNumMaxAsuntos(Integer numMaxAsuntos){
		this.valuesByColumn.put(thisTable.columnNumMaxAsuntos, numMaxAsuntos);
	}
	
	/**
	 * Gets nummaxstorage (number).
	 * @return numMaxStorage
	 */
	public Integer getNumMaxStorage(){
		return (Integer)this.valuesByColumn.get(thisTable.columnNumMaxStorage);
	}
	
	/**
	 * Sets nummaxstorage (number).
	 */
	public void setNumMaxStorage(Integer numMaxStorage){
		this.valuesByColumn.put(thisTable.columnNumMaxStorage, numMaxStorage);
	}
	
	/**
	 * Gets accadvancedsearcher (logic).
	 * @return accAdvancedSearcher
	 */
	public Boolean getAccAdvancedSearcher(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccAdvancedSearcher);
	}
	
	/**
	 * Sets accadvancedsearcher (logic).
	 */
	public void setAccAdvancedSearcher(Boolean accAdvancedSearcher){
		this.valuesByColumn.put(thisTable.columnAccAdvancedSearcher, accAdvancedSearcher);
	}
	
	/**
	 * Gets accforms (logic).
	 * @return accForms
	 */
	public Boolean getAccForms(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccForms);
	}
	
	/**
	 * Sets accforms (logic).
	 */
	public void setAccForms(Boolean accForms){
		this.valuesByColumn.put(thisTable.columnAccForms, accForms);
	}

	/**
	 * Gets accjurisprudencia (logic).
	 * @return accJurisprudencia
	 */
	public Boolean getAccJurisprudencia(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccJurisprudencia);
	}
	
	/**
	 * Sets accjurisprudencia (logic).
	 */
	public void setAccJurisprudencia(Boolean accJurisprudencia){
		this.valuesByColumn.put(thisTable.columnAccJurisprudencia, accJurisprudencia);
	}
	
	/**
	 * Gets acccontacts (logic).
	 * @return accContacts
	 */
	public Boolean getAccContacts(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccContacts);
	}
	
	/**
	 * Sets acccontacts (logic).
	 */
	public void setAccContacts(Boolean accContacts){
		this.valuesByColumn.put(thisTable.columnAccContacts, accContacts);
	}
	
	/**
	 * Gets accagenda (logic).
	 * @return accAgenda
	 */
	public Boolean getAccAgenda(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccAgenda);
	}
	
	/**
	 * Sets accagenda (logic).
	 */
	public void setAccAgenda(Boolean accAgenda){
		this.valuesByColumn.put(thisTable.columnAccAgenda, accAgenda);
	}
	
	/**
	 * Gets accasuntos (logic).
	 * @return accAsuntos
	 */
	public Boolean getAccAsuntos(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccAsuntos);
	}
	
	/**
	 * Sets accasuntos (logic).
	 */
	public void setAccAsuntos(Boolean accAsuntos){
		this.valuesByColumn.put(thisTable.columnAccAsuntos, accAsuntos);
	}
	
	/**
	 * Gets acchighlight (logic).
	 * @return accHighlight
	 */
	public Boolean getAccHighlight(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccHighlight);
	}
	
	/**
	 * Sets acchighlight (logic).
	 */
	public void setAccHighlight(Boolean accHighlight){
		this.valuesByColumn.put(thisTable.columnAccHighlight, accHighlight);
	}
	
	/**
	 * Gets accnotes (logic).
	 * @return accNotes
	 */
	public Boolean getAccNotes(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccNotes);
	}
	
	/**
	 * Sets accnotes (logic).
	 */
	public void setAccNotes(Boolean accNotes){
		this.valuesByColumn.put(thisTable.columnAccNotes, accNotes);
	}
	
	/**
	 * Gets accactuaciones (logic).
	 * @return accActuaciones
	 */
	public Boolean getAccActuaciones(){
		return (Boolean)this.valuesByColumn.get(thisTable.columnAccActuaciones);
	}
	
	/**
	 * Sets accactuaciones (logic).
	 */
	public void setAccActuaciones(Boolean accActuaciones){
		this.valuesByColumn.put(thisTable.columnAccActuaciones, accActuaciones);
	}
	
	/**
	 * Gets status (text).
	 * @return status
	 */
	public String getStatus(){
		return (String)this.valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Sets status (text).
	 */
	public void setStatus(String status){
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}
	
	/**
	 * Gets useralta (number).
	 * @return useralta
	 */
	public Long getUseralta(){
		return (Long)this.valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Sets useralta (number).
	 */
	public void setUseralta(Long useralta){
		this.valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
	
	/**
	 * Gets usermod (number).
	 * @return usermod
	 */
	public Long getUsermod(){
		return (Long)this.valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Sets usermod (number).
	 */
	public void setUsermod(Long usermod){
		this.valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
	
	/**
	 * Gets userbaja (number).
	 * @return userbaja
	 */
	public Long getUserbaja(){
		return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Sets userbaja (number).
	 */
	public void setUserbaja(Long userbaja){
		this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
	
	/**
	 * Gets fechaalta (longdate).
	 * @return fechaalta
	 */
	public Long getFechaalta(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Sets fechaalta (longdate).
	 */
	public void setFechaalta(Long fechaalta){
		this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	
	/**
	 * Gets fechamod (longdate).
	 * @return fechamod
	 */
	public Long getFechamod(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Sets fechamod (longdate).
	 */
	public void setFechamod(Long fechamod){
		this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	
	/**
	 * Gets fechabaja (longdate).
	 * @return fechabaja
	 */
	public Long getFechabaja(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Sets fechabaja (longdate).
	 */
	public void setFechabaja(Long fechabaja){
		this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	
	/**
	 * Gets sin_version (number).  
	 * @return sinVersion
	 */	
	public Integer getSinVersion(){
		return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Sets sin_version (number).  
	 */
	public void setSinVersion(Integer sinVersion){
		this.valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	
	/**
	 * Sets related Country
	 * @see #getCountryId
	 * @see #getCountry
	 * @see #setCountryId
	 * @see #setCountry
	 * @see Country
	 * @param aCountry Country to relate
	 */
	public void setCountry(Country aCountry){
		// setCountryId clears the relationship cache. That is why the Country object is stored
		// only at the end of this method. Storing it first would leave nothing cached.
		if(aCountry == null){
			this.setCountryId(null);
		}
		else{
			this.setCountryId(aCountry.getOid());
		}
		// The change is recorded only while checkRelationshipFieldChanges is on.
		// getUserSuscription turns it off during its load.
		if(checkRelationshipFieldChanges){
			this.addChangedRelationshipField("country", aCountry);
		}
		// Stored even when aCountry has no oid yet. getCountryId then falls back to this object's
		// oid.
		this.setValue(thisTable.countryRelationship, aCountry);
	}
	
	/**
	 * Gets related Country
	 * @see #getCountryId
	 * @see #getCountry
	 * @see #setCountryId
	 * @see #setCountry
	 * @see Country
	 * @return the related Country
	 */
	public Country getCountry(){
		// Uses the cached object only while its oid still matches the current id. Otherwise it
		// drops the cache and looks the Country up by key.
		Country aCountry = (Country) this.getValue(thisTable.countryRelationship);
		Long currId = getCountryId();
		if(aCountry != null){
			// A null currId fails the match unless the cached object's oid is null as well.
			if(aCountry.getOid() == null ? currId == null : aCountry.getOid().equals(currId)){
				return aCountry;
			}
			else{
				this.setValue(thisTable.countryRelationship, null);
				aCountry = null;
			}
		}
		
		// With no id this returns null without a lookup. Whatever findOneByPk returns, including
		// null, is cached.
		if(currId != null){
			aCountry = (Country)CountryTable.getCurrent().findOneByPk(currId);
			this.setValue(thisTable.countryRelationship, aCountry);
		}
		
		return aCountry;
	}
	
	/**
	 * Gets related Country without consulting DataBase. If the instance is new, there is no related record yet.
	 * @see #getCountryId
	 * @see #getCountry
	 * @see #setCountryId
	 * @see #setCountry
	 * @see Country
	 * @return the related Country
	 */
	public Country getCountryWithoutFetch(){
		return (Country) this.getValue(thisTable.countryRelationship);
	}
	
	/**
	 * Sets related collection of UserSuscription
	 * @see #getUserSuscription
	 * @see #setUserSuscription
	 * @see #addUserSuscription
	 * @see #removeUserSuscription
	 * @see UserSuscription
	 * @see #getUserSuscription
	 * @param values list of UserSuscription to relate
	 */
	public void setUserSuscription(ArrayList<UserSuscription> values){
		// The list is stored as given and not copied. Later changes to the caller's list show
		// through this object.
		if(checkRelationshipFieldChanges){
			this.addChangedRelationshipField("userSuscription", values);
		}
		this.setValue(thisTable.userSuscriptionRelationship, values);
	}
	
	/**
	 * Adds an element to related collection of UserSuscription
	 * @see #getUserSuscription
	 * @see #setUserSuscription
	 * @see #addUserSuscription
	 * @see #removeUserSuscription
	 * @see UserSuscription
	 */
	public void addUserSuscription(UserSuscription element){
		// Only the list already held is used, with nothing read from the database. For a stored
		// Suscription whose list was never loaded, the new list starts with just this element.
		ArrayList<UserSuscription> values = (ArrayList<UserSuscription>)getValueAsArray(thisTable.userSuscriptionRelationship);
		if(values == null){
			values = new ArrayList<UserSuscription>();
			this.setValue(thisTable.userSuscriptionRelationship, values);
		}
		// Duplicates are not checked, so adding the same element twice keeps both.
		values.add(element);
		
		if(checkRelationshipFieldChanges){
			this.addChangedRelationshipField("userSuscription", values);
		}
	}
	
	/**
	 * Removes an element to related collection of UserSuscription
	 * @see #getUserSuscription
	 * @see #setUserSuscription
	 * @see #addUserSuscription
	 * @see #removeUserSuscription
	 * @see UserSuscription
	 */
	public void removeUserSuscription(UserSuscription element){
		// When no list is held, nothing is removed and no change is recorded.
		ArrayList<UserSuscription> values = (ArrayList<UserSuscription>)getValueAsArray(thisTable.userSuscriptionRelationship);
		
		if(values != null){
			// ArrayList.remove drops only the first element equal to this one.
			values.remove(element);
			if(checkRelationshipFieldChanges){
				this.addChangedRelationshipField("userSuscription", values);
			}
		}
	}

	/**
	 * Gets related collection of UserSuscription, loading it from DB if it has not yet been retrieved. If the instance is new, the collection is empty.
	 * @see #getUserSuscription
	 * @see #setUserSuscription
	 * @see #addUserSuscription
	 * @see #removeUserSuscription
	 * @see UserSuscription
	 * @return the list of related UserSuscription
	 */
	public ArrayList<UserSuscription> getUserSuscription(){
		// Loads at most once per held list. After the first load, the stored list is returned as
		// is.
		ArrayList<UserSuscription> values = (ArrayList<UserSuscription>)getValueAsArray(thisTable.userSuscriptionRelationship);
		
		if(values == null){
			// A new instance has no oid, so no rows can refer to it and the database is not
			// queried.
			if(getOid() != null){
				// The flag is turned off for the load and then set back to its previous value, not
				// forced to true.
				boolean oldValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveUserSuscription();
				this.setValue(thisTable.userSuscriptionRelationship, values);
				checkRelationshipFieldChanges = oldValue;
			}
			else{
				// This empty list is returned but not stored. Elements added to it are not kept;
				// addUserSuscription stores its own list.
				values = new ArrayList<UserSuscription>();
			}
		}
		
		return values;
	}
	
	/**
	 * Gets count of UserSuscription. The count is retrieved from DB on the first call and cached.
	 * @return the count of related UserSuscription
	 */
	public int getUserSuscriptionCount(){	
		// Queried only on the first call. Later calls return the cached number even after the
		// collection has been changed through this object.
		if(countuserSuscription == null){
			UserSuscriptionTable relTable = UserSuscriptionTable.getCurrent();
			Criteria criteria = new Criteria(relTable);
			criteria.addWhereEquals(relTable.columnSuscriptionId, getOid());
			// Counts UserSuscription rows whose columnSuscriptionId equals this oid. The list held
			// in memory is not consulted.
			countuserSuscription = relTable.countWithCriteria(criteria);
		}
		return countuserSuscription;
	}

	/**
	 * Gets related collection of UserSuscription without consulting DataBase. If the instance is new, there are no related records yet.
	 * @see #getUserSuscription
	 * @see #setUserSuscription
	 * @see #addUserSuscription
	 * @see #removeUserSuscription
	 * @see UserSuscription
	 * @return the list of related UserSuscription
	 */
	public ArrayList<UserSuscription> getUserSuscriptionWithoutFetch(){
		return (ArrayList<UserSuscription>)getValueAsArray(thisTable.userSuscriptionRelationship);
	}
	
	/**
	 * Loads related collection of UserSuscription from db
	 * @see #getUserSuscription
	 * @see #setUserSuscription
	 * @see #addUserSuscription
	 * @see #removeUserSuscription
	 * @see UserSuscription
	 * @return the list of related UserSuscription
	 */
	public ArrayList<UserSuscription> retrieveUserSuscription(){
		// Always queries the database and does not store the result; getUserSuscription is the
		// method that caches it.
		return UserSuscriptionTable.getCurrent().findWithColumn(UserSuscriptionTable.getCurrent().columnSuscriptionId, getOid());
	}
	
	/**
	 * Gets related collection of UserSuscription without consulting DataBase. If the instance is new, there are no related records yet.
	 * @see #getUserSuscription
	 * @see #setUserSuscription
	 * @see #addUserSuscription
	 * @see #removeUserSuscription
	 * @see UserSuscription
	 * @return the list of related UserSuscription
	 */
	public ArrayList<UserSuscription> userSuscriptionWithoutFetch(){
		return (ArrayList<UserSuscription>)getValueAsArray(thisTable.userSuscriptionRelationship);
	}
	

	/**
	 * Android finds this Parcelable factory through the static CREATOR field. Each object is
	 * rebuilt as a new Suscription and then filled by readFromParcel.
	 */
	public static final Parcelable.Creator<Suscription> CREATOR = new  Parcelable.Creator<Suscription>() {
		public Suscription createFromParcel(Parcel in) {
			Suscription result = new Suscription();
			result.readFromParcel(in);
			return result;
		}
		public Suscription[] newArray(int size) {
			return new Suscription[size];
		}
	};
}
