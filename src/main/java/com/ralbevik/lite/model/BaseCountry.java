package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds each column value in valuesByColumn, keyed by the columns of the Country table.
 * Relationship lists are loaded on first access.
 */
public abstract class BaseCountry extends BaseTableObject {
    
	/**
	 * Field initialisers run after the super constructor returns, so this reads the table passed
	 * to super. The cast throws if that table is not a BaseCountryTable.
	 */
	private BaseCountryTable thisTable = (BaseCountryTable) table;
	
    public BaseCountry() {
    	super(CountryTable.getCurrent());
    }

    
     /*méthodes génériques d'accès aux valeurs*/
    
    /** getter pour le champ oid*/
	public Long getOid() {
		// The oid is stored wrapped in an MDFTableKey. A missing entry gives null rather than an
		// exception.
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return tableKey == null ? null : tableKey.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	/** setter pour le champ oid*/
	public void setOid(Long value) {
		// Wraps the raw id in a key bound to this table. Null removes the key value.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	
	/** setter pour le champ oid*/
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	/** getter pour le champ name*/
	public String getName() {
		
		return (String)valuesByColumn.get(thisTable.columnName);
	}
	
	/** setter pour le champ name*/
	public void setName(String value) {
		
		valuesByColumn.put(thisTable.columnName, value);
	}
	
	/** getter pour le champ code*/
	public String getCode() {
		
		return (String)valuesByColumn.get(thisTable.columnCode);
	}
	
	/** setter pour le champ code*/
	public void setCode(String value) {
		
		valuesByColumn.put(thisTable.columnCode, value);
	}
	
	/** getter pour le champ icon*/
	public String getIcon() {
		
		return (String)valuesByColumn.get(thisTable.columnIcon);
	}
	
	/** fichier local du champ icon*/
	public File getIconLocalFile() {
		// A stored local path takes precedence over the icon URL. The result is null only when
		// both are null.
		return  getIconLocalPath() != null ?
				new File(getIconLocalPath()) :
				getIcon() != null ?
				MDFFileManager.getInstance().getFileForMDFUrl(getIcon()) : null; 
	}
	
	public void setIconLocalPath(String value) {
		valuesByColumn.put(thisTable.columnIconLocalPath, value);
		
	}
	
	/** getter pour le champ iconlocalpath*/
	public String getIconLocalPath() {
		return  (String)valuesByColumn.get(thisTable.columnIconLocalPath);
	}
	
	
	/** setter pour le champ icon*/
	public void setIcon(String value) {
		valuesByColumn.put(thisTable.columnIcon, value);
		
	}
	
	/** getter pour le champ status*/
	public String getStatus() {
		
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	/** setter pour le champ status*/
	public void setStatus(String value) {
		
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	
	/** getter pour le champ useralta*/
	public Long getUseralta() {
		
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/** setter pour le champ useralta*/
	public void setUseralta(Long value) {
		
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	
	/** getter pour le champ usermod*/
	public Long getUsermod() {
		
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/** setter pour le champ usermod*/
	public void setUsermod(Long value) {
		
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	
	/** getter pour le champ userbaja*/
	public Long getUserbaja() {
		
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/** setter pour le champ userbaja*/
	public void setUserbaja(Long value) {
		
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	
	/** getter pour le champ fechaalta*/
	public Long getFechaalta() {
		
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/** setter pour le champ fechaalta*/
	public void setFechaalta(Long value) {
		
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	
	/** getter pour le champ fechamod*/
	public Long getFechamod() {
		
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/** setter pour le champ fechamod*/
	public void setFechamod(Long value) {
		
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	
	/** getter pour le champ fechabaja*/
	public Long getFechabaja() {
		
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/** setter pour le champ fechabaja*/
	public void setFechabaja(Long value) {
		
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	
	/** getter pour le champ sinVersion*/
	public Integer getSinVersion() {
		
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/** setter pour le champ sinVersion*/
	public void setSinVersion(Integer value) {
		
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}
	
	
	/*méthodes générées pour les relations*/
	
		// cache pour le résultat de la requête count sur countlibraries
		private Integer countlibraries;
	    /** setter pour la relation libraries*/
	    public void setLibraries(ArrayList<Library> values) {
	        if(checkRelationshipFieldChanges) {
	            // The change is recorded with the same list reference that is stored below, not a
	            // copy.
	            addChangedRelationshipField("libraries", values);
	        }
	        setValue(thisTable.librariesRelationship, values);
	    }
	    
	    /** adder pour la relation libraries*/
	    public void addLibrary(Library element) {
	        // This does not trigger the lazy load. If the relationship was never fetched, the new
	        // list holds only this element. A later getLibraries sees a non-null list and returns
	        // it without querying stored rows.
	        ArrayList<Library> values = getValueAsArray(thisTable.librariesRelationship);
	        if(values == null) {
	            values = new ArrayList<Library>();
	            // The list is stored before the add, so the add below goes into the list the
	            // object holds.
	            setValue(thisTable.librariesRelationship, values);
	        }
	        
	        values.add(element);
	        
	        if(checkRelationshipFieldChanges) {
	            addChangedRelationshipField("libraries", values);
	        }
	    }
	    
	    /** remover pour la relation libraries*/
	    public void removeLibrary(Library element) {
	        ArrayList<Library> values = getValueAsArray(thisTable.librariesRelationship);
	        if(values != null) {
	            // ArrayList.remove drops only the first element equal to the argument. It does
	            // nothing if the element is absent or the relationship was never loaded.
	            values.remove(element);
	            
	            if(checkRelationshipFieldChanges) {
	                addChangedRelationshipField("libraries", values);
	            }
	        }
	    }

	    /** getter pour la relation libraries, charge les éléments s'ils ne sont pas présents*/
	    public ArrayList<Library> getLibraries() {
	        ArrayList<Library> values = getValueAsArray(thisTable.librariesRelationship);
	        
	        // Loads lazily only when nothing is stored yet. An empty list that was stored earlier
	        // counts as loaded and is returned as is, with no query.
	        if(values == null) {
	        	if(this.getOid() != null) {
		            // The tracking flag is cleared around the fetch and store, then put back to
		            // its previous value. Anything these calls do that reads the flag treats the
		            // lazy load as not being a user change.
		            boolean oldValue = checkRelationshipFieldChanges;
		            checkRelationshipFieldChanges = false;
	                
	                values = retrieveLibraries();
	                
		            setValue(thisTable.librariesRelationship, values);
		            
		            checkRelationshipFieldChanges = oldValue;
					
	        	} else {
	        		// Si l'oid est null, le Country n'est pas encore enregistré. Il n'y a donc pas de valeur dans la relation.
					values = new ArrayList<Library>();
					// On ne set pas encore la valeur pour la même raison.
	        	}
	        }
	        
	        return values;
	    }
	    
	    public int getLibrariesCount() {
	    	// Only the first call runs the count query. add/remove/setLibraries never reset the
	    	// cache. For example, if the count returned 3 and addLibrary then adds one item, the
	    	// list holds 4 but this still returns 3.
	    	if(countlibraries == null) {
	    		LibraryTable relTable = LibraryTable.getCurrent();
	    		Criteria criteria = new Criteria(relTable);
	    		criteria.addWhereEquals(relTable.columnCountryId, this.getOid());
	    		
	    		countlibraries = relTable.countWithCriteria(criteria);
	    	}
	    	
	    	return countlibraries.intValue();
	    }
	    
	    /**
	     * Returns only what is already held, never queries, and may return null.
	     */
	    public ArrayList<Library> getLibrariesWithoutFetch() {
	        return getValueAsArray(thisTable.librariesRelationship);
	    }
	    
	    public ArrayList<Library> retrieveLibraries() {
	    	// Runs a fresh query on every call. The result is neither cached nor stored on this
	    	// object.
	    	return LibraryTable.getCurrent().findWithColumn(LibraryTable.getCurrent().columnCountryId, this.getOid());
	    }
	    
	    /**
	     * Same as getLibrariesWithoutFetch.
	     */
	    public ArrayList<Library> librariesWithoutFetch() {
	        return getValueAsArray(thisTable.librariesRelationship);
	    }
	    
		// cache pour le résultat de la requête count sur countmatterTypes
		private Integer countmatterTypes;
	    /** setter pour la relation matterTypes*/
	    public void setMatterTypes(ArrayList<MatterType> values) {
	        if(checkRelationshipFieldChanges) {
	            addChangedRelationshipField("matterTypes", values);
	        }
	        setValue(thisTable.matterTypesRelationship, values);
	    }
	    
	    /** adder pour la relation matterTypes*/
	    public void addMatterType(MatterType element) {
	        // Same rules as addLibrary: this creates a list without fetching stored rows.
	        ArrayList<MatterType> values = getValueAsArray(thisTable.matterTypesRelationship);
	        if(values == null) {
	            values = new ArrayList<MatterType>();
	            setValue(thisTable.matterTypesRelationship, values);
	        }
	        
	        values.add(element);
	        
	        if(checkRelationshipFieldChanges) {
	            addChangedRelationshipField("matterTypes", values);
	        }
	    }
	    
	    /** remover pour la relation matterTypes*/
	    public void removeMatterType(MatterType element) {
	        ArrayList<MatterType> values = getValueAsArray(thisTable.matterTypesRelationship);
	        if(values != null) {
	            values.remove(element);
	            
	            if(checkRelationshipFieldChanges) {
	                addChangedRelationshipField("matterTypes", values);
	            }
	        }
	    }

	    /** getter pour la relation matterTypes, charge les éléments s'ils ne sont pas présents*/
	    public ArrayList<MatterType> getMatterTypes() {
	        ArrayList<MatterType> values = getValueAsArray(thisTable.matterTypesRelationship);
	        
	        // Same lazy-load rules as getLibraries: an unsaved Country gets an unstored empty
	        // list.
	        if(values == null) {
	        	if(this.getOid() != null) {
		            boolean oldValue = checkRelationshipFieldChanges;
		            checkRelationshipFieldChanges = false;
	                
	                values = retrieveMatterTypes();
	                
		            setValue(thisTable.matterTypesRelationship, values);
		            
		            checkRelationshipFieldChanges = oldValue;
					
	        	} else {
	        		// Si l'oid est null, le Country n'est pas encore enregistré. Il n'y a donc pas de valeur dans la relation.
					values = new ArrayList<MatterType>();
					// On ne set pas encore la valeur pour la même raison.
	        	}
	        }
	        
	        return values;
	    }
	    
	    public int getMatterTypesCount() {
	    	// Cached after the first query, like the libraries count, and not refreshed by
	    	// add/remove/set.
	    	if(countmatterTypes == null) {
	    		MatterTypeTable relTable = MatterTypeTable.getCurrent();
	    		Criteria criteria = new Criteria(relTable);
	    		criteria.addWhereEquals(relTable.columnCountryId, this.getOid());
	    		
	    		countmatterTypes = relTable.countWithCriteria(criteria);
	    	}
	    	
	    	return countmatterTypes.intValue();
	    }
	    
	    public ArrayList<MatterType> getMatterTypesWithoutFetch() {
	        return getValueAsArray(thisTable.matterTypesRelationship);
	    }
	    
	    public ArrayList<MatterType> retrieveMatterTypes() {
	    	return MatterTypeTable.getCurrent().findWithColumn(MatterTypeTable.getCurrent().columnCountryId, this.getOid());
	    }
	    
	    public ArrayList<MatterType> matterTypesWithoutFetch() {
	        return getValueAsArray(thisTable.matterTypesRelationship);
	    }
	    
		// cache pour le résultat de la requête count sur countsuscriptions
		private Integer countsuscriptions;
	    /** setter pour la relation suscriptions*/
	    public void setSuscriptions(ArrayList<Suscription> values) {
	        if(checkRelationshipFieldChanges) {
	            addChangedRelationshipField("suscriptions", values);
	        }
	        setValue(thisTable.suscriptionsRelationship, values);
	    }
	    
	    /** adder pour la relation suscriptions*/
	    public void addSuscription(Suscription element) {
	        // Same rules as addLibrary: this creates a list without fetching stored rows.
	        ArrayList<Suscription> values = getValueAsArray(thisTable.suscriptionsRelationship);
	        if(values == null) {
	            values = new ArrayList<Suscription>();
	            setValue(thisTable.suscriptionsRelationship, values);
	        }
	        
	        values.add(element);
	        
	        if(checkRelationshipFieldChanges) {
	            addChangedRelationshipField("suscriptions", values);
	        }
	    }
	    
	    /** remover pour la relation suscriptions*/
	    public void removeSuscription(Suscription element) {
	        ArrayList<Suscription> values = getValueAsArray(thisTable.suscriptionsRelationship);
	        if(values != null) {
	            values.remove(element);
	            
	            if(checkRelationshipFieldChanges) {
	                addChangedRelationshipField("suscriptions", values);
	            }
	        }
	    }

	    /** getter pour la relation suscriptions, charge les éléments s'ils ne sont pas présents*/
	    public ArrayList<Suscription> getSuscriptions() {
	        ArrayList<Suscription> values = getValueAsArray(thisTable.suscriptionsRelationship);
	        
	        // Same lazy-load rules as getLibraries: an unsaved Country gets an unstored empty
	        // list.
	        if(values == null) {
	        	if(this.getOid() != null) {
		            boolean oldValue = checkRelationshipFieldChanges;
		            checkRelationshipFieldChanges = false;
	                
	                values = retrieveSuscriptions();
	                
		            setValue(thisTable.suscriptionsRelationship, values);
		            
		            checkRelationshipFieldChanges = oldValue;
					
	        	} else {
	        		// Si l'oid est null, le Country n'est pas encore enregistré. Il n'y a donc pas de valeur dans la relation.
					values = new ArrayList<Suscription>();
					// On ne set pas encore la valeur pour la même raison.
	        	}
	        }
	        
	        return values;
	    }
	    
	    public int getSuscriptionsCount() {
	    	// Cached after the first query and not refreshed by add/remove/set.
	    	if(countsuscriptions == null) {
	    		SuscriptionTable relTable = SuscriptionTable.getCurrent();
	    		Criteria criteria = new Criteria(relTable);
	    		criteria.addWhereEquals(relTable.columnCountryId, this.getOid());
	    		
	    		countsuscriptions = relTable.countWithCriteria(criteria);
	    	}
	    	
	    	return countsuscriptions.intValue();
	    }
	    
	    public ArrayList<Suscription> getSuscriptionsWithoutFetch() {
	        return getValueAsArray(thisTable.suscriptionsRelationship);
	    }
	    
	    public ArrayList<Suscription> retrieveSuscriptions() {
	    	return SuscriptionTable.getCurrent().findWithColumn(SuscriptionTable.getCurrent().columnCountryId, this.getOid());
	    }
	    
	    public ArrayList<Suscription> suscriptionsWithoutFetch() {
	        return getValueAsArray(thisTable.suscriptionsRelationship);
	    }
	    
		// cache pour le résultat de la requête count sur countusers
		private Integer countusers;
	    /** setter pour la relation users*/
	    public void setUsers(ArrayList<User> values) {
	        if(checkRelationshipFieldChanges) {
	            addChangedRelationshipField("users", values);
	        }
	        setValue(thisTable.usersRelationship, values);
	    }
	    
	    /** adder pour la relation users*/
	    public void addUser(User element) {
	        // Same rules as addLibrary: this creates a list without fetching stored rows.
	        ArrayList<User> values = getValueAsArray(thisTable.usersRelationship);
	        if(values == null) {
	            values = new ArrayList<User>();
	            setValue(thisTable.usersRelationship, values);
	        }
	        
	        values.add(element);
	        
	        if(checkRelationshipFieldChanges) {
	            addChangedRelationshipField("users", values);
	        }
	    }
	    
	    /** remover pour la relation users*/
	    public void removeUser(User element) {
	        ArrayList<User> values = getValueAsArray(thisTable.usersRelationship);
	        if(values != null) {
	            values.remove(element);
	            
	            if(checkRelationshipFieldChanges) {
	                addChangedRelationshipField("users", values);
	            }
	        }
	    }

	    /** getter pour la relation users, charge les éléments s'ils ne sont pas présents*/
	    public ArrayList<User> getUsers() {
	        ArrayList<User> values = getValueAsArray(thisTable.usersRelationship);
	        
	        // Same lazy-load rules as getLibraries: an unsaved Country gets an unstored empty
	        // list.
	        if(values == null) {
	        	if(this.getOid() != null) {
		            boolean oldValue = checkRelationshipFieldChanges;
		            checkRelationshipFieldChanges = false;
	                
	                values = retrieveUsers();
	                
		            setValue(thisTable.usersRelationship, values);
		            
		            checkRelationshipFieldChanges = oldValue;
					
	        	} else {
	        		// Si l'oid est null, le Country n'est pas encore enregistré. Il n'y a donc pas de valeur dans la relation.
					values = new ArrayList<User>();
					// On ne set pas encore la valeur pour la même raison.
	        	}
	        }
	        
	        return values;
	    }
	    
	    public int getUsersCount() {
	    	// Cached after the first query and not refreshed by add/remove/set.
	    	if(countusers == null) {
	    		UserTable relTable = UserTable.getCurrent();
	    		Criteria criteria = new Criteria(relTable);
	    		criteria.addWhereEquals(relTable.columnCountryId, this.getOid());
	    		
	    		countusers = relTable.countWithCriteria(criteria);
	    	}
	    	
	    	return countusers.intValue();
	    }
	    
	    public ArrayList<User> getUsersWithoutFetch() {
	        return getValueAsArray(thisTable.usersRelationship);
	    }
	    
	    public ArrayList<User> retrieveUsers() {
	    	return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnCountryId, this.getOid());
	    }
	    
	    public ArrayList<User> usersWithoutFetch() {
	        return getValueAsArray(thisTable.usersRelationship);
	    }
	    
	    
	    /*support pour le parcelable*/
	    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
	        public Country createFromParcel(Parcel in) {
	        	// Builds the concrete Country with its no-arg constructor, which binds it to the
	        	// current Country table, and only then reads the parcel into it.
	        	Country obj = new Country();
	            obj.readFromParcel(in);
	            return obj;
	        }

	        // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
	        public Country[] newArray(int size) {
	            return new Country[size];
	        }
	    };

}
