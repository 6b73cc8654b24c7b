package com.ralbevik.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.CODAccountObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Base for User rows. Column values live in the inherited valuesByColumn map and related objects
 * in relationship slots reached through getValue and setValue, all keyed by the column and
 * relationship handles of BaseUserTable.
 */
public abstract class BaseUser extends CODAccountObject {

    // ** PARCELABLE CREATOR.
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        // Android finds a parcelable's creator through the static CREATOR field. This one always
        // builds a User.
        @Override
        public User createFromParcel(Parcel in) {
            // The constructor binds the new User to the current UserTable before readFromParcel
            // runs, so the table handles are in place while values are read.
            User obj = new User();
            obj.readFromParcel(in);
            return obj;
        }

        @Override
        public User[] newArray(int size) {
            // Required by Parcelable.Creator. Every slot of the new array starts null.
            return new User[size];
        }
    };

    // ** CACHED COUNTS OF RELATED ENTITIES.
    private Integer countcontactUserTypes;
    /**
     * Each count stays null until its getter first runs. No method here clears it, so it keeps its
     * first result for the life of the object.
     */
    private Integer countcontacts;
    private Integer countjurisprudenceUnderlines;
    private Integer countlawPageBookmarks;
    private Integer countlawPageUnderlines;
    private Integer countmatterEventUserTypes;
    private Integer countmatterInterventionUserTypes;
    private Integer countmatters;
    private Integer countsuggestions;
    private Integer countuserDownloadLawVersions;
    private Integer countuserLawPurchase;
    private Integer countuserLawVersions;
    private Integer countuserSuscriptions;
  
    // ** THE TABLE.
    private BaseUserTable thisTable;
    
    // ** CONSTRUCTORS.
    public BaseUser() {
        // This binds to whichever UserTable is current at construction. The object keeps that
        // table even if the current one changes later.
        super(UserTable.getCurrent());
        // The cast gives typed access to the User columns and relationships. It throws
        // ClassCastException if the inherited table is not a BaseUserTable.
        thisTable = (BaseUserTable)table;		
    }

    /** Returns value of oid on standard Long format.*/
    public Long getOid() {
      
        // The oid is held wrapped in an MDFTableKey. A missing or null entry gives null.
        MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return ((pk == null) ? null: (Long) pk.getValue());
    }

    /** Returns value of oid on MDFTableKey format.*/
    public MDFTableKey getOidAsMDFTableKey( ) {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /** Sets oid to given value.*/
    public void setOid(Long pk) {
        // A null id stores a null entry. Any other id is wrapped in a key tied to this object's
        // own table.
        valuesByColumn.put(thisTable.columnOid, ((pk == null) ? null: new MDFTableKey((Long) pk, thisTable)));
    }

    /** Sets oid to given value in MDFTableKey format.*/
    public void setOidWithMDFTableKey(MDFTableKey pk) {
        // The key is stored exactly as given, whatever table it is tied to.
        valuesByColumn.put(thisTable.columnOid, pk);
    }
    /** Returns value of password.*/
    public String getPassword() {
        
        return (String) valuesByColumn.get(thisTable.columnPassword);
    }

    /** Sets password to given value.*/
    public void setPassword(String val) {
        valuesByColumn.put(thisTable.columnPassword, val);
    }
    /** Returns value of email.*/
    public String getEmail() {
        
        return (String) valuesByColumn.get(thisTable.columnEmail);
    }

    /** Sets email to given value.*/
    public void setEmail(String val) {
        valuesByColumn.put(thisTable.columnEmail, val);
    }
    /** Returns value of countryId on standard Long format.*/
    public Long getCountryId() {
        Country r;
        // A stored key wins. Without one, the id comes from the cached Country, so a Country
        // placed only in the relationship slot still reports its id.
        MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnCountryId);
        if (pk == null) {
            r = (Country) getValue(thisTable.countryRelationship);
            if (r == null) {
                return null;
            }
            return r.getOid();
        }
        return (Long)pk.getValue();
    }

    /** Returns value of countryId on MDFTableKey format.*/
    public MDFTableKey getCountryIdAsMDFTableKey( ) {
        // Only the key is read, so this returns null when just a cached Country is present, unlike
        // getCountryId.
        return (MDFTableKey) valuesByColumn.get(thisTable.columnCountryId);
    }

    /** Sets countryId to given value in Long format.*/
    public void setCountryId(Long pk) {
        // The key is tied to the current CountryTable.
        valuesByColumn.put(thisTable.columnCountryId, ((pk == null) ? null: new MDFTableKey((Long) pk, CountryTable.getCurrent())));
        // Clearing the cached Country makes the next getCountry fetch by the new id instead of
        // returning the object for the old one. This also happens when the id is null.
        setValue(thisTable.countryRelationship, null);
    }

    /** Sets countryId to given value in MDFTableKey format.*/
    public void setCountryIdWithMDFTableKey(MDFTableKey pk) {
        valuesByColumn.put(thisTable.columnCountryId, pk);
        // This clears the cached Country for the same reason as setCountryId.
        setValue(thisTable.countryRelationship, null);
    }
    /** Returns value of autologin.*/
    public Boolean getAutologin() {
        
        return (Boolean) valuesByColumn.get(thisTable.columnAutologin);
    }

    /** Sets autologin to given value.*/
    public void setAutologin(Boolean val) {
        valuesByColumn.put(thisTable.columnAutologin, val);
    }
    /** Returns value of anonymous.*/
    public Boolean getAnonymous() {
        
        return (Boolean) valuesByColumn.get(thisTable.columnAnonymous);
    }

    /** Sets anonymous to given value.*/
    public void setAnonymous(Boolean val) {
        valuesByColumn.put(thisTable.columnAnonymous, val);
    }
    /** Returns value of libraryId on standard Long format.*/
    public Long getLibraryId() {
        Library r;
        // A stored key wins. Without one, the id comes from the cached Library.
        MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnLibraryId);
        if (pk == null) {
            r = (Library) getValue(thisTable.libraryRelationship);
            if (r == null) {
                return null;
            }
            return r.getOid();
        }
        return (Long)pk.getValue();
    }

    /** Returns value of libraryId on MDFTableKey format.*/
    public MDFTableKey getLibraryIdAsMDFTableKey( ) {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnLibraryId);
    }

    /** Sets libraryId to given value in Long format.*/
    public void setLibraryId(Long pk) {
        // The key is tied to the current LibraryTable, and the cached Library is cleared next so
        // it cannot go stale.
        valuesByColumn.put(thisTable.columnLibraryId, ((pk == null) ? null: new MDFTableKey((Long) pk, LibraryTable.getCurrent())));
        setValue(thisTable.libraryRelationship, null);
    }

    /** Sets libraryId to given value in MDFTableKey format.*/
    public void setLibraryIdWithMDFTableKey(MDFTableKey pk) {
        valuesByColumn.put(thisTable.columnLibraryId, pk);
        // This clears the cached Library so getLibrary refetches by the new key.
        setValue(thisTable.libraryRelationship, null);
    }
    /** Returns value of deleted.*/
    public Boolean getDeleted() {
        
        return (Boolean) valuesByColumn.get(thisTable.columnDeleted);
    }

    /** Sets deleted to given value.*/
    public void setDeleted(Boolean val) {
        valuesByColumn.put(thisTable.columnDeleted, val);
    }
    /** Returns value of gpAccount.*/
    public String getGpAccount() {
        
        return (String) valuesByColumn.get(thisTable.columnGpAccount);
    }

    /** Sets gpAccount to given value.*/
    public void setGpAccount(String val) {
        valuesByColumn.put(thisTable.columnGpAccount, val);
    }
    /** Returns value of textSize.*/
    public Integer getTextSize() {
        
        return (Integer) valuesByColumn.get(thisTable.columnTextSize);
    }

    /** Sets textSize to given value.*/
    public void setTextSize(Integer val) {
        valuesByColumn.put(thisTable.columnTextSize, val);
    }
    /** Returns value of brightness.*/
    public Integer getBrightness() {
        
        return (Integer) valuesByColumn.get(thisTable.columnBrightness);
    }

    /** Sets brightness to given value.*/
    public void setBrightness(Integer val) {
        valuesByColumn.put(thisTable.columnBrightness, val);
    }
    /** Returns value of backgroundColorId on standard Long format.*/
    public Long getBackgroundColorId() {
        ColorEntity r;
        // The background, font, title and underline colors each have their own key column and
        // slot. A stored key wins; otherwise the cached ColorEntity supplies the id.
        MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnBackgroundColorId);
        if (pk == null) {
            r = (ColorEntity) getValue(thisTable.backgroundColorRelationship);
            if (r == null) {
                return null;
            }
            return r.getOid();
        }
        return (Long)pk.getValue();
    }

    /** Returns value of backgroundColorId on MDFTableKey format.*/
    public MDFTableKey getBackgroundColorIdAsMDFTableKey( ) {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnBackgroundColorId);
    }

    /** Sets backgroundColorId to given value in Long format.*/
    public void setBackgroundColorId(Long pk) {
        // The key is tied to the current ColorEntityTable. The cached background color is cleared
        // so getBackgroundColor refetches.
        valuesByColumn.put(thisTable.columnBackgroundColorId, ((pk == null) ? null: new MDFTableKey((Long) pk, ColorEntityTable.getCurrent())));
        setValue(thisTable.backgroundColorRelationship, null);
    }

    /** Sets backgroundColorId to given value in MDFTableKey format.*/
    public void setBackgroundColorIdWithMDFTableKey(MDFTableKey pk) {
        valuesByColumn.put(thisTable.columnBackgroundColorId, pk);
        setValue(thisTable.backgroundColorRelationship, null);
    }
    /** Returns value of fontColorId on standard Long format.*/
    public Long getFontColorId() {
        ColorEntity r;
        // A stored key wins; otherwise the cached font ColorEntity supplies the id.
        MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnFontColorId);
        if (pk == null) {
            r = (ColorEntity) getValue(thisTable.fontColorRelationship);
            if (r == null) {
                return null;
            }
            return r.getOid();
        }
        return (Long)pk.getValue();
    }

    /** Returns value of fontColorId on MDFTableKey format.*/
    public MDFTableKey getFontColorIdAsMDFTableKey( ) {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnFontColorId);
    }

    /** Sets fontColorId to given value in Long format.*/
    public void setFontColorId(Long pk) {
        // Writing a new key clears the cached font color, so getFontColor refetches.
        valuesByColumn.put(thisTable.columnFontColorId, ((pk == null) ? null: new MDFTableKey((Long) pk, ColorEntityTable.getCurrent())));
        setValue(thisTable.fontColorRelationship, null);
    }

    /** Sets fontColorId to given value in MDFTableKey format.*/
    public void setFontColorIdWithMDFTableKey(MDFTableKey pk) {
        valuesByColumn.put(thisTable.columnFontColorId, pk);
        setValue(thisTable.fontColorRelationship, null);
    }
    /** Returns value of titleColorId on standard Long format.*/
    public Long getTitleColorId() {
        ColorEntity r;
        // A stored key wins; otherwise the cached title ColorEntity supplies the id.
        MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnTitleColorId);
        if (pk == null) {
            r = (ColorEntity) getValue(thisTable.titleColorRelationship);
            if (r == null) {
                return null;
            }
            return r.getOid();
        }
        return (Long)pk.getValue();
    }

    /** Returns value of titleColorId on MDFTableKey format.*/
    public MDFTableKey getTitleColorIdAsMDFTableKey( ) {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnTitleColorId);
    }

    /** Sets titleColorId to given value in Long format.*/
    public void setTitleColorId(Long pk) {
        // Writing a new key clears the cached title color, so getTitleColor refetches.
        valuesByColumn.put(thisTable.columnTitleColorId, ((pk == null) ? null: new MDFTableKey((Long) pk, ColorEntityTable.getCurrent())));
        setValue(thisTable.titleColorRelationship, null);
    }

    /** Sets titleColorId to given value in MDFTableKey format.*/
    public void setTitleColorIdWithMDFTableKey(MDFTableKey pk) {
        valuesByColumn.put(thisTable.columnTitleColorId, pk);
        setValue(thisTable.titleColorRelationship, null);
    }
    /** Returns value of underlineColorId on standard Long format.*/
    public Long getUnderlineColorId() {
        ColorEntity r;
        // A stored key wins; otherwise the cached underline ColorEntity supplies the id.
        MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnUnderlineColorId);
        if (pk == null) {
            r = (ColorEntity) getValue(thisTable.underlineColorRelationship);
            if (r == null) {
                return null;
            }
            return r.getOid();
        }
        return (Long)pk.getValue();
    }

    /** Returns value of underlineColorId on MDFTableKey format.*/
    public MDFTableKey getUnderlineColorIdAsMDFTableKey( ) {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnUnderlineColorId);
    }

    /** Sets underlineColorId to given value in Long format.*/
    public void setUnderlineColorId(Long pk) {
        // Writing a new key clears the cached underline color, so getUnderlineColor refetches.
        valuesByColumn.put(thisTable.columnUnderlineColorId, ((pk == null) ? null: new MDFTableKey((Long) pk, ColorEntityTable.getCurrent())));
        setValue(thisTable.underlineColorRelationship, null);
    }

    /** Sets underlineColorId to given value in MDFTableKey format.*/
    public void setUnderlineColorIdWithMDFTableKey(MDFTableKey pk) {
        valuesByColumn.put(thisTable.columnUnderlineColorId, pk);
        setValue(thisTable.underlineColorRelationship, null);
    }
    /** Returns value of languageId on standard Long format.*/
    public Long getLanguageId() {
        Language r;
        // A stored key wins; otherwise the cached Language supplies the id.
        MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnLanguageId);
        if (pk == null) {
            r = (Language) getValue(thisTable.languageRelationship);
            if (r == null) {
                return null;
            }
            return r.getOid();
        }
        return (Long)pk.getValue();
    }

    /** Returns value of languageId on MDFTableKey format.*/
    public MDFTableKey getLanguageIdAsMDFTableKey( ) {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnLanguageId);
    }

    /** Sets languageId to given value in Long format.*/
    public void setLanguageId(Long pk) {
        // The key is tied to the current LanguageTable. The cached Language is cleared so
        // getLanguage refetches.
        valuesByColumn.put(thisTable.columnLanguageId, ((pk == null) ? null: new MDFTableKey((Long) pk, LanguageTable.getCurrent())));
        setValue(thisTable.languageRelationship, null);
    }

    /** Sets languageId to given value in MDFTableKey format.*/
    public void setLanguageIdWithMDFTableKey(MDFTableKey pk) {
        valuesByColumn.put(thisTable.columnLanguageId, pk);
        setValue(thisTable.languageRelationship, null);
    }
    /** Returns value of status.*/
    public String getStatus() {
        
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /** Sets status to given value.*/
    public void setStatus(String val) {
        valuesByColumn.put(thisTable.columnStatus, val);
    }
    /** Returns value of useralta.*/
    public Long getUseralta() {
        
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /** Sets useralta to given value.*/
    public void setUseralta(Long val) {
        valuesByColumn.put(thisTable.columnUseralta, val);
    }
    /** Returns value of usermod.*/
    public Long getUsermod() {
        
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /** Sets usermod to given value.*/
    public void setUsermod(Long val) {
        valuesByColumn.put(thisTable.columnUsermod, val);
    }
    /** Returns value of userbaja.*/
    public Long getUserbaja() {
        
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /** Sets userbaja to given value.*/
    public void setUserbaja(Long val) {
        valuesByColumn.put(thisTable.columnUserbaja, val);
    }
    /** Returns value of fechaalta.*/
    public Long getFechaalta() {
        
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /** Sets fechaalta to given value.*/
    public void setFechaalta(Long val) {
        valuesByColumn.put(thisTable.columnFechaalta, val);
    }
    /** Returns value of fechamod.*/
    public Long getFechamod() {
        
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /** Sets fechamod to given value.*/
    public void setFechamod(Long val) {
        valuesByColumn.put(thisTable.columnFechamod, val);
    }
    /** Returns value of fechabaja.*/
    public Long getFechabaja() {
        
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /** Sets fechabaja to given value.*/
    public void setFechabaja(Long val) {
        valuesByColumn.put(thisTable.columnFechabaja, val);
    }
    /** Returns value of sinVersion.*/
    public Integer getSinVersion() {
        
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /** Sets sinVersion to given value.*/
    public void setSinVersion(Integer val) {
        valuesByColumn.put(thisTable.columnSinVersion, val);
    }

    // RELATIONSHIPS

    /**
     * Sets the relationship to the Country entity.
     *
     * @param country the Country value.
     */
    public void setCountry(Country country) {
        // The id is written first because setCountryId clears the relationship slot. The final
        // setValue then puts the given Country back; swapping the two steps would leave the slot
        // empty.
        if (country == null) {
            setCountryId(null);
        } else {
            setCountryId(country.getOid());
        }

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            // The Country object itself is recorded under "country". With tracking off nothing is
            // recorded, but the key and the object are still set.
            addChangedRelationshipField("country", country);
        }

        /** does the set value */
        setValue(thisTable.countryRelationship, country);
    }
    
    /**
     * Returns the relationship to the Country entity.
     *
     * @return the Country value.
     */
    public Country getCountry() {
        // The cached Country is returned only while its oid equals the current id. Otherwise it is
        // dropped and the row is looked up again by id.
        Country aValue = (Country) getValue(thisTable.countryRelationship);
        // When no key is stored, getCountryId falls back to the cached Country's oid. In that case
        // the cached object always matches and is returned without a query.
        Long pk = getCountryId();
        
        /** checks if value is pointing to the current foreign key */
        if (aValue != null) {
            if (aValue.getOid() == null ? pk == null : aValue.getOid().equals(pk)) {
                /** it is, ok then delivers it directly */
                return aValue;
            } else {
                /**
                 * it is not, then clear previous aValue
                 */
                setValue(thisTable.countryRelationship, null);
            }
        }
        
        /** if it is a non null foreign key */
        if (pk != null) {
            // The lookup result is cached even when it is null. A null slot makes the next call
            // query again while the id is set.
            aValue = (Country) CountryTable.getCurrent().findOneByPk(pk);
            /** stores its value to avoid future fetchs */
            setValue(thisTable.countryRelationship, aValue);
            return aValue;
        } else {
            return null;
        }
    }
        
    /**
     * Returns the stored the Country foreign property without checking
     * the foreign key.<br>
     * <b>Use with care</b>.
     */
    public Country getCountryWithoutFetch() {
        // The key is not checked here. Right after setCountryId this returns null, until
        // getCountry fetches again.
        return (Country) getValue(thisTable.countryRelationship);
    }
    

    /**
     * Sets the relationship to the Library entity.
     *
     * @param library the Library value.
     */
    public void setLibrary(Library library) {
        // The id is written before the object for the same reason as in setCountry: setLibraryId
        // empties the slot.
        if (library == null) {
            setLibraryId(null);
        } else {
            setLibraryId(library.getOid());
        }

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("library", library);
        }

        /** does the set value */
        setValue(thisTable.libraryRelationship, library);
    }
    
    /**
     * Returns the relationship to the Library entity.
     *
     * @return the Library value.
     */
    public Library getLibrary() {
        // The cached Library is reused only while its oid equals the current id; otherwise it is
        // dropped and fetched again.
        Library aValue = (Library) getValue(thisTable.libraryRelationship);
        Long pk = getLibraryId();
        
        /** checks if value is pointing to the current foreign key */
        if (aValue != null) {
            if (aValue.getOid() == null ? pk == null : aValue.getOid().equals(pk)) {
                /** it is, ok then delivers it directly */
                return aValue;
            } else {
                /**
                 * it is not, then clear previous aValue
                 */
                setValue(thisTable.libraryRelationship, null);
            }
        }
        
        /** if it is a non null foreign key */
        if (pk != null) {
            // The result is cached even when null, so a miss is queried again on the next call.
            aValue = (Library) LibraryTable.getCurrent().findOneByPk(pk);
            /** stores its value to avoid future fetchs */
            setValue(thisTable.libraryRelationship, aValue);
            return aValue;
        } else {
            return null;
        }
    }
        
    /**
     * Returns the stored the Library foreign property without checking
     * the foreign key.<br>
     * <b>Use with care</b>.
     */
    public Library getLibraryWithoutFetch() {
        // The key is not checked here; this returns null right after setLibraryId.
        return (Library) getValue(thisTable.libraryRelationship);
    }
    

    /**
     * Sets the relationship to the ColorEntity entity.
     *
     * @param backgroundColor the ColorEntity value.
     */
    public void setBackgroundColor(ColorEntity backgroundColor) {
        // The id is written first because setBackgroundColorId empties the slot that the final
        // setValue refills.
        if (backgroundColor == null) {
            setBackgroundColorId(null);
        } else {
            setBackgroundColorId(backgroundColor.getOid());
        }

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("backgroundColor", backgroundColor);
        }

        /** does the set value */
        setValue(thisTable.backgroundColorRelationship, backgroundColor);
    }
    
    /**
     * Returns the relationship to the ColorEntity entity.
     *
     * @return the ColorEntity value.
     */
    public ColorEntity getBackgroundColor() {
        // The cached color is reused only while its oid equals the current id. A fetched result is
        // cached even when null.
        ColorEntity aValue = (ColorEntity) getValue(thisTable.backgroundColorRelationship);
        Long pk = getBackgroundColorId();
        
        /** checks if value is pointing to the current foreign key */
        if (aValue != null) {
            if (aValue.getOid() == null ? pk == null : aValue.getOid().equals(pk)) {
                /** it is, ok then delivers it directly */
                return aValue;
            } else {
                /**
                 * it is not, then clear previous aValue
                 */
                setValue(thisTable.backgroundColorRelationship, null);
            }
        }
        
        /** if it is a non null foreign key */
        if (pk != null) {
            aValue = (ColorEntity) ColorEntityTable.getCurrent().findOneByPk(pk);
            /** stores its value to avoid future fetchs */
            setValue(thisTable.backgroundColorRelationship, aValue);
            return aValue;
        } else {
            return null;
        }
    }
        
    /**
     * Returns the stored the ColorEntity foreign property without checking
     * the foreign key.<br>
     * <b>Use with care</b>.
     */
    public ColorEntity getBackgroundColorWithoutFetch() {
        // The key is not checked here; this returns null right after setBackgroundColorId.
        return (ColorEntity) getValue(thisTable.backgroundColorRelationship);
    }
    

    /**
     * Sets the relationship to the ColorEntity entity.
     *
     * @param fontColor the ColorEntity value.
     */
    public void setFontColor(ColorEntity fontColor) {
        // The id is written before the object, because setFontColorId empties the slot.
        if (fontColor == null) {
            setFontColorId(null);
        } else {
            setFontColorId(fontColor.getOid());
        }

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("fontColor", fontColor);
        }

        /** does the set value */
        setValue(thisTable.fontColorRelationship, fontColor);
    }
    
    /**
     * Returns the relationship to the ColorEntity entity.
     *
     * @return the ColorEntity value.
     */
    public ColorEntity getFontColor() {
        // The cached font color is reused only while its oid equals the current id.
        ColorEntity aValue = (ColorEntity) getValue(thisTable.fontColorRelationship);
        Long pk = getFontColorId();
        
        /** checks if value is pointing to the current foreign key */
        if (aValue != null) {
            if (aValue.getOid() == null ? pk == null : aValue.getOid().equals(pk)) {
                /** it is, ok then delivers it directly */
                return aValue;
            } else {
                /**
                 * it is not, then clear previous aValue
                 */
                setValue(thisTable.fontColorRelationship, null);
            }
        }
        
        /** if it is a non null foreign key */
        if (pk != null) {
            aValue = (ColorEntity) ColorEntityTable.getCurrent().findOneByPk(pk);
            /** stores its value to avoid future fetchs */
            setValue(thisTable.fontColorRelationship, aValue);
            return aValue;
        } else {
            return null;
        }
    }
        
    /**
     * Returns the stored the ColorEntity foreign property without checking
     * the foreign key.<br>
     * <b>Use with care</b>.
     */
    public ColorEntity getFontColorWithoutFetch() {
        return (ColorEntity) getValue(thisTable.fontColorRelationship);
    }
    

    /**
     * Sets the relationship to the ColorEntity entity.
     *
     * @param titleColor the ColorEntity value.
     */
    public void setTitleColor(ColorEntity titleColor) {
        // The id is written before the object, because setTitleColorId empties the slot.
        if (titleColor == null) {
            setTitleColorId(null);
        } else {
            setTitleColorId(titleColor.getOid());
        }

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("titleColor", titleColor);
        }

        /** does the set value */
        setValue(thisTable.titleColorRelationship, titleColor);
    }
    
    /**
     * Returns the relationship to the ColorEntity entity.
     *
     * @return the ColorEntity value.
     */
    public ColorEntity getTitleColor() {
        // The cached title color is reused only while its oid equals the current id.
        ColorEntity aValue = (ColorEntity) getValue(thisTable.titleColorRelationship);
        Long pk = getTitleColorId();
        
        /** checks if value is pointing to the current foreign key */
        if (aValue != null) {
            if (aValue.getOid() == null ? pk == null : aValue.getOid().equals(pk)) {
                /** it is, ok then delivers it directly */
                return aValue;
            } else {
                /**
                 * it is not, then clear previous aValue
                 */
                setValue(thisTable.titleColorRelationship, null);
            }
        }
        
        /** if it is a non null foreign key */
        if (pk != null) {
            aValue = (ColorEntity) ColorEntityTable.getCurrent().findOneByPk(pk);
            /** stores its value to avoid future fetchs */
            setValue(thisTable.titleColorRelationship, aValue);
            return aValue;
        } else {
            return null;
        }
    }
        
    /**
     * Returns the stored the ColorEntity foreign property without checking
     * the foreign key.<br>
     * <b>Use with care</b>.
     */
    public ColorEntity getTitleColorWithoutFetch() {
        return (ColorEntity) getValue(thisTable.titleColorRelationship);
    }
    

    /**
     * Sets the relationship to the ColorEntity entity.
     *
     * @param underlineColor the ColorEntity value.
     */
    public void setUnderlineColor(ColorEntity underlineColor) {
        // The id is written before the object, because setUnderlineColorId empties the slot.
        if (underlineColor == null) {
            setUnderlineColorId(null);
        } else {
            setUnderlineColorId(underlineColor.getOid());
        }

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("underlineColor", underlineColor);
        }

        /** does the set value */
        setValue(thisTable.underlineColorRelationship, underlineColor);
    }
    
    /**
     * Returns the relationship to the ColorEntity entity.
     *
     * @return the ColorEntity value.
     */
    public ColorEntity getUnderlineColor() {
        // The cached underline color is reused only while its oid equals the current id.
        ColorEntity aValue = (ColorEntity) getValue(thisTable.underlineColorRelationship);
        Long pk = getUnderlineColorId();
        
        /** checks if value is pointing to the current foreign key */
        if (aValue != null) {
            if (aValue.getOid() == null ? pk == null : aValue.getOid().equals(pk)) {
                /** it is, ok then delivers it directly */
                return aValue;
            } else {
                /**
                 * it is not, then clear previous aValue
                 */
                setValue(thisTable.underlineColorRelationship, null);
            }
        }
        
        /** if it is a non null foreign key */
        if (pk != null) {
            aValue = (ColorEntity) ColorEntityTable.getCurrent().findOneByPk(pk);
            /** stores its value to avoid future fetchs */
            setValue(thisTable.underlineColorRelationship, aValue);
            return aValue;
        } else {
            return null;
        }
    }
        
    /**
     * Returns the stored the ColorEntity foreign property without checking
     * the foreign key.<br>
     * <b>Use with care</b>.
     */
    public ColorEntity getUnderlineColorWithoutFetch() {
        return (ColorEntity) getValue(thisTable.underlineColorRelationship);
    }
    

    /**
     * Sets the relationship to the Language entity.
     *
     * @param language the Language value.
     */
    public void setLanguage(Language language) {
        // The id is written before the object, because setLanguageId empties the slot.
        if (language == null) {
            setLanguageId(null);
        } else {
            setLanguageId(language.getOid());
        }

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("language", language);
        }

        /** does the set value */
        setValue(thisTable.languageRelationship, language);
    }
    
    /**
     * Returns the relationship to the Language entity.
     *
     * @return the Language value.
     */
    public Language getLanguage() {
        // The cached Language is reused only while its oid equals the current id. A fetched result
        // is cached even when null.
        Language aValue = (Language) getValue(thisTable.languageRelationship);
        Long pk = getLanguageId();
        
        /** checks if value is pointing to the current foreign key */
        if (aValue != null) {
            if (aValue.getOid() == null ? pk == null : aValue.getOid().equals(pk)) {
                /** it is, ok then delivers it directly */
                return aValue;
            } else {
                /**
                 * it is not, then clear previous aValue
                 */
                setValue(thisTable.languageRelationship, null);
            }
        }
        
        /** if it is a non null foreign key */
        if (pk != null) {
            aValue = (Language) LanguageTable.getCurrent().findOneByPk(pk);
            /** stores its value to avoid future fetchs */
            setValue(thisTable.languageRelationship, aValue);
            return aValue;
        } else {
            return null;
        }
    }
        
    /**
     * Returns the stored the Language foreign property without checking
     * the foreign key.<br>
     * <b>Use with care</b>.
     */
    public Language getLanguageWithoutFetch() {
        // The key is not checked here; this returns null right after setLanguageId.
        return (Language) getValue(thisTable.languageRelationship);
    }
    

    /**
     * Assigns a collection of LawPageBookmark to {@link #getLawPageBookmarks()} to property.
     *
     * @param lawPageBookmarks a collection of LawPageBookmark.
     */

    public void setLawPageBookmarks( ArrayList<LawPageBookmark> lawPageBookmarks) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            // The new list is recorded under "lawPageBookmarks" before it is stored. Nothing is
            // recorded while tracking is off, but the list is still stored.
            addChangedRelationshipField("lawPageBookmarks", lawPageBookmarks);
        }

        // A null list is stored as well. While the oid is set, that makes the next
        // getLawPageBookmarks query the database again.
        setValue(thisTable.lawPageBookmarksRelationship, lawPageBookmarks);
    }
    
    /**
     * Adds an element to the private collection of LawPageBookmark.
     *
     * @param element a LawPageBookmark element.
     */
    public void addLawPageBookmark(LawPageBookmark element) {
        // Existing rows are not loaded here. On an unloaded collection an empty list is started
        // and stored, so a later getLawPageBookmarks returns only the added elements and skips the
        // query.
        ArrayList<LawPageBookmark> registry = (ArrayList<LawPageBookmark>) getValueAsArray(thisTable.lawPageBookmarksRelationship);
        if (registry == null) {
            registry = new ArrayList<LawPageBookmark>();
            // The new list is stored before the element goes in, so the add lands in the same list
            // object the entity holds.
            setValue(thisTable.lawPageBookmarksRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            // The whole list is recorded as the change, not the single element.
            addChangedRelationshipField("lawPageBookmarks", registry);
        }
    }

    /**
     * Removes an element from public collection of LawPageBookmark.
     *
     * @param element a LawPageBookmark element.
     */
    public void removeLawPageBookmark(LawPageBookmark element) {
        // Nothing happens and nothing is recorded when no list is stored. Otherwise
        // ArrayList.remove drops only the first equal element, and the change is recorded even
        // when nothing matched.
        ArrayList<LawPageBookmark> registry = (ArrayList<LawPageBookmark>) getValueAsArray(thisTable.lawPageBookmarksRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("lawPageBookmarks", registry);
            }
        }
    }

    

    /**
     * Returns a collection of LawPageBookmark entity associated with the entity.
     * If entity is not cached to the collection of LawPageBookmark, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of LawPageBookmark.
     */
    public ArrayList<LawPageBookmark> getLawPageBookmarks() {
        ArrayList<LawPageBookmark> registry = (ArrayList<LawPageBookmark>) getValueAsArray(thisTable.lawPageBookmarksRelationship);
		
        if (registry == null) {
            // An unsaved user has no rows to query, so it gets a new empty list that is not
            // stored. Changes to it are lost and each call returns another list;
            // addLawPageBookmark keeps elements on an unsaved user.
            if (getOid() == null) {
                registry = new ArrayList<LawPageBookmark>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                // The previous flag value is restored afterwards rather than forced to true, so a
                // caller that had tracking off keeps it off.
                checkRelationshipFieldChanges = false;
				
                registry = retrieveLawPageBookmarks();
                setValue(thisTable.lawPageBookmarksRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of LawPageBookmark entity using the database server.
     *
     * @return a count of associated LawPageBookmark entity.
     */
    public int getLawPageBookmarksCount() {

        // This counts database rows, not the loaded list, and only once. Later add, remove or set
        // calls leave the returned number unchanged.
        if (countlawPageBookmarks == null) {
            LawPageBookmarkTable relTable = LawPageBookmarkTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            // Rows match when their user column equals this oid.
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countlawPageBookmarks = relTable.countWithCriteria(criteria);
        }
        return countlawPageBookmarks;
    }
	
    /**
     * Returns linked collection of LawPageBookmarks without fetching the the collection.
     *
     * @return a link to collection of LawPageBookmark or null if the collection was not loaded.
     */
    public ArrayList<LawPageBookmark> getLawPageBookmarksWithoutFetch() {
        // Only the stored list is read, so this never queries. It returns null when nothing is
        // stored.
        return (ArrayList<LawPageBookmark>) getValueAsArray(thisTable.lawPageBookmarksRelationship);
    }
    /** 
     * Retrieves from database the collection of LawPageBookmark. (use with care).
     * 
     * @return the collection of LawPageBookmark.
     */
    public ArrayList<LawPageBookmark> retrieveLawPageBookmarks() {
        // The database is queried on every call, and the result is neither cached nor stored;
        // getLawPageBookmarks does the storing.
        return (ArrayList<LawPageBookmark>) LawPageBookmarkTable.getCurrent().findWithColumn(LawPageBookmarkTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of LawPageBookmarks without fetching the the collection.
     *
     * @return a link to collection of LawPageBookmark or null if the collection was not loaded.
     */
    public ArrayList<LawPageBookmark> lawPageBookmarksWithoutFetch() {
        // This behaves the same as getLawPageBookmarksWithoutFetch.
        return (ArrayList<LawPageBookmark>) getValueAsArray(thisTable.lawPageBookmarksRelationship);
    }
    
    /**
     * Assigns a collection of LawPageUnderline to {@link #getLawPageUnderlines()} to property.
     *
     * @param lawPageUnderlines a collection of LawPageUnderline.
     */

    public void setLawPageUnderlines( ArrayList<LawPageUnderline> lawPageUnderlines) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("lawPageUnderlines", lawPageUnderlines);
        }

        setValue(thisTable.lawPageUnderlinesRelationship, lawPageUnderlines);
    }
    
    /**
     * Adds an element to the private collection of LawPageUnderline.
     *
     * @param element a LawPageUnderline element.
     */
    public void addLawPageUnderline(LawPageUnderline element) {
        // No existing rows are loaded. An unloaded collection starts as an empty stored list
        // holding only added elements.
        ArrayList<LawPageUnderline> registry = (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
        if (registry == null) {
            registry = new ArrayList<LawPageUnderline>();
            setValue(thisTable.lawPageUnderlinesRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("lawPageUnderlines", registry);
        }
    }

    /**
     * Removes an element from public collection of LawPageUnderline.
     *
     * @param element a LawPageUnderline element.
     */
    public void removeLawPageUnderline(LawPageUnderline element) {
        // Nothing happens when no list is stored. Only the first equal element is removed, and the
        // change is recorded even on no match.
        ArrayList<LawPageUnderline> registry = (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("lawPageUnderlines", registry);
            }
        }
    }

    

    /**
     * Returns a collection of LawPageUnderline entity associated with the entity.
     * If entity is not cached to the collection of LawPageUnderline, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of LawPageUnderline.
     */
    public ArrayList<LawPageUnderline> getLawPageUnderlines() {
        ArrayList<LawPageUnderline> registry = (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored, so changes to it are lost.
            if (getOid() == null) {
                registry = new ArrayList<LawPageUnderline>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveLawPageUnderlines();
                setValue(thisTable.lawPageUnderlinesRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of LawPageUnderline entity using the database server.
     *
     * @return a count of associated LawPageUnderline entity.
     */
    public int getLawPageUnderlinesCount() {

        // This counts database rows once and is not updated by add, remove or set.
        if (countlawPageUnderlines == null) {
            LawPageUnderlineTable relTable = LawPageUnderlineTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countlawPageUnderlines = relTable.countWithCriteria(criteria);
        }
        return countlawPageUnderlines;
    }
	
    /**
     * Returns linked collection of LawPageUnderlines without fetching the the collection.
     *
     * @return a link to collection of LawPageUnderline or null if the collection was not loaded.
     */
    public ArrayList<LawPageUnderline> getLawPageUnderlinesWithoutFetch() {
        return (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
    }
    /** 
     * Retrieves from database the collection of LawPageUnderline. (use with care).
     * 
     * @return the collection of LawPageUnderline.
     */
    public ArrayList<LawPageUnderline> retrieveLawPageUnderlines() {
        // The database is queried on every call, and the result is not stored.
        return (ArrayList<LawPageUnderline>) LawPageUnderlineTable.getCurrent().findWithColumn(LawPageUnderlineTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of LawPageUnderlines without fetching the the collection.
     *
     * @return a link to collection of LawPageUnderline or null if the collection was not loaded.
     */
    public ArrayList<LawPageUnderline> lawPageUnderlinesWithoutFetch() {
        return (ArrayList<LawPageUnderline>) getValueAsArray(thisTable.lawPageUnderlinesRelationship);
    }
    
    /**
     * Assigns a collection of JurisprudenceUnderline to {@link #getJurisprudenceUnderlines()} to property.
     *
     * @param jurisprudenceUnderlines a collection of JurisprudenceUnderline.
     */

    public void setJurisprudenceUnderlines( ArrayList<JurisprudenceUnderline> jurisprudenceUnderlines) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("jurisprudenceUnderlines", jurisprudenceUnderlines);
        }

        setValue(thisTable.jurisprudenceUnderlinesRelationship, jurisprudenceUnderlines);
    }
    
    /**
     * Adds an element to the private collection of JurisprudenceUnderline.
     *
     * @param element a JurisprudenceUnderline element.
     */
    public void addJurisprudenceUnderline(JurisprudenceUnderline element) {
        // No existing rows are loaded. An unloaded collection starts as an empty stored list
        // holding only added elements.
        ArrayList<JurisprudenceUnderline> registry = (ArrayList<JurisprudenceUnderline>) getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
        if (registry == null) {
            registry = new ArrayList<JurisprudenceUnderline>();
            setValue(thisTable.jurisprudenceUnderlinesRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("jurisprudenceUnderlines", registry);
        }
    }

    /**
     * Removes an element from public collection of JurisprudenceUnderline.
     *
     * @param element a JurisprudenceUnderline element.
     */
    public void removeJurisprudenceUnderline(JurisprudenceUnderline element) {
        // Nothing happens when no list is stored. Only the first equal element is removed.
        ArrayList<JurisprudenceUnderline> registry = (ArrayList<JurisprudenceUnderline>) getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("jurisprudenceUnderlines", registry);
            }
        }
    }

    

    /**
     * Returns a collection of JurisprudenceUnderline entity associated with the entity.
     * If entity is not cached to the collection of JurisprudenceUnderline, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of JurisprudenceUnderline.
     */
    public ArrayList<JurisprudenceUnderline> getJurisprudenceUnderlines() {
        ArrayList<JurisprudenceUnderline> registry = (ArrayList<JurisprudenceUnderline>) getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<JurisprudenceUnderline>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveJurisprudenceUnderlines();
                setValue(thisTable.jurisprudenceUnderlinesRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of JurisprudenceUnderline entity using the database server.
     *
     * @return a count of associated JurisprudenceUnderline entity.
     */
    public int getJurisprudenceUnderlinesCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countjurisprudenceUnderlines == null) {
            JurisprudenceUnderlineTable relTable = JurisprudenceUnderlineTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countjurisprudenceUnderlines = relTable.countWithCriteria(criteria);
        }
        return countjurisprudenceUnderlines;
    }
	
    /**
     * Returns linked collection of JurisprudenceUnderlines without fetching the the collection.
     *
     * @return a link to collection of JurisprudenceUnderline or null if the collection was not loaded.
     */
    public ArrayList<JurisprudenceUnderline> getJurisprudenceUnderlinesWithoutFetch() {
        return (ArrayList<JurisprudenceUnderline>) getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
    }
    /** 
     * Retrieves from database the collection of JurisprudenceUnderline. (use with care).
     * 
     * @return the collection of JurisprudenceUnderline.
     */
    public ArrayList<JurisprudenceUnderline> retrieveJurisprudenceUnderlines() {
        // The database is queried on every call, and the result is not stored.
        return (ArrayList<JurisprudenceUnderline>) JurisprudenceUnderlineTable.getCurrent().findWithColumn(JurisprudenceUnderlineTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of JurisprudenceUnderlines without fetching the the collection.
     *
     * @return a link to collection of JurisprudenceUnderline or null if the collection was not loaded.
     */
    public ArrayList<JurisprudenceUnderline> jurisprudenceUnderlinesWithoutFetch() {
        return (ArrayList<JurisprudenceUnderline>) getValueAsArray(thisTable.jurisprudenceUnderlinesRelationship);
    }
    
    /**
     * Assigns a collection of Matter to {@link #getMatters()} to property.
     *
     * @param matters a collection of Matter.
     */

    public void setMatters( ArrayList<Matter> matters) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("matters", matters);
        }

        setValue(thisTable.mattersRelationship, matters);
    }
    
    /**
     * Adds an element to the private collection of Matter.
     *
     * @param element a Matter element.
     */
    public void addMatter(Matter element) {
        // No existing rows are loaded, so getMatters afterwards returns only the added elements.
        ArrayList<Matter> registry = (ArrayList<Matter>) getValueAsArray(thisTable.mattersRelationship);
        if (registry == null) {
            registry = new ArrayList<Matter>();
            setValue(thisTable.mattersRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("matters", registry);
        }
    }

    /**
     * Removes an element from public collection of Matter.
     *
     * @param element a Matter element.
     */
    public void removeMatter(Matter element) {
        // Nothing happens when no list is stored. Only the first equal element is removed.
        ArrayList<Matter> registry = (ArrayList<Matter>) getValueAsArray(thisTable.mattersRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("matters", registry);
            }
        }
    }

    

    /**
     * Returns a collection of Matter entity associated with the entity.
     * If entity is not cached to the collection of Matter, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of Matter.
     */
    public ArrayList<Matter> getMatters() {
        ArrayList<Matter> registry = (ArrayList<Matter>) getValueAsArray(thisTable.mattersRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<Matter>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveMatters();
                setValue(thisTable.mattersRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of Matter entity using the database server.
     *
     * @return a count of associated Matter entity.
     */
    public int getMattersCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countmatters == null) {
            MatterTable relTable = MatterTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countmatters = relTable.countWithCriteria(criteria);
        }
        return countmatters;
    }
	
    /**
     * Returns linked collection of Matters without fetching the the collection.
     *
     * @return a link to collection of Matter or null if the collection was not loaded.
     */
    public ArrayList<Matter> getMattersWithoutFetch() {
        return (ArrayList<Matter>) getValueAsArray(thisTable.mattersRelationship);
    }
    /** 
     * Retrieves from database the collection of Matter. (use with care).
     * 
     * @return the collection of Matter.
     */
    public ArrayList<Matter> retrieveMatters() {
        // The database is queried on every call, and the result is not stored.
        return (ArrayList<Matter>) MatterTable.getCurrent().findWithColumn(MatterTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of Matters without fetching the the collection.
     *
     * @return a link to collection of Matter or null if the collection was not loaded.
     */
    public ArrayList<Matter> mattersWithoutFetch() {
        return (ArrayList<Matter>) getValueAsArray(thisTable.mattersRelationship);
    }
    
    /**
     * Assigns a collection of Contact to {@link #getContacts()} to property.
     *
     * @param contacts a collection of Contact.
     */

    public void setContacts( ArrayList<Contact> contacts) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("contacts", contacts);
        }

        setValue(thisTable.contactsRelationship, contacts);
    }
    
    /**
     * Adds an element to the private collection of Contact.
     *
     * @param element a Contact element.
     */
    public void addContact(Contact element) {
        // No existing rows are loaded, so getContacts afterwards returns only the added elements.
        ArrayList<Contact> registry = (ArrayList<Contact>) getValueAsArray(thisTable.contactsRelationship);
        if (registry == null) {
            registry = new ArrayList<Contact>();
            setValue(thisTable.contactsRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("contacts", registry);
        }
    }

    /**
     * Removes an element from public collection of Contact.
     *
     * @param element a Contact element.
     */
    public void removeContact(Contact element) {
        // Nothing happens when no list is stored. Only the first equal element is removed.
        ArrayList<Contact> registry = (ArrayList<Contact>) getValueAsArray(thisTable.contactsRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("contacts", registry);
            }
        }
    }

    

    /**
     * Returns a collection of Contact entity associated with the entity.
     * If entity is not cached to the collection of Contact, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of Contact.
     */
    public ArrayList<Contact> getContacts() {
        ArrayList<Contact> registry = (ArrayList<Contact>) getValueAsArray(thisTable.contactsRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<Contact>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveContacts();
                setValue(thisTable.contactsRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of Contact entity using the database server.
     *
     * @return a count of associated Contact entity.
     */
    public int getContactsCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countcontacts == null) {
            ContactTable relTable = ContactTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countcontacts = relTable.countWithCriteria(criteria);
        }
        return countcontacts;
    }
	
    /**
     * Returns linked collection of Contacts without fetching the the collection.
     *
     * @return a link to collection of Contact or null if the collection was not loaded.
     */
    public ArrayList<Contact> getContactsWithoutFetch() {
        return (ArrayList<Contact>) getValueAsArray(thisTable.contactsRelationship);
    }
    /** 
     * Retrieves from database the collection of Contact. (use with care).
     * 
     * @return the collection of Contact.
     */
    public ArrayList<Contact> retrieveContacts() {
        // The database is queried on every call, and the result is not stored.
        return (ArrayList<Contact>) ContactTable.getCurrent().findWithColumn(ContactTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of Contacts without fetching the the collection.
     *
     * @return a link to collection of Contact or null if the collection was not loaded.
     */
    public ArrayList<Contact> contactsWithoutFetch() {
        return (ArrayList<Contact>) getValueAsArray(thisTable.contactsRelationship);
    }
    
    /**
     * Assigns a collection of ContactUserType to {@link #getContactUserTypes()} to property.
     *
     * @param contactUserTypes a collection of ContactUserType.
     */

    public void setContactUserTypes( ArrayList<ContactUserType> contactUserTypes) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("contactUserTypes", contactUserTypes);
        }

        setValue(thisTable.contactUserTypesRelationship, contactUserTypes);
    }
    
    /**
     * Adds an element to the private collection of ContactUserType.
     *
     * @param element a ContactUserType element.
     */
    public void addContactUserType(ContactUserType element) {
        // No existing rows are loaded, so getContactUserTypes afterwards returns only the added
        // elements.
        ArrayList<ContactUserType> registry = (ArrayList<ContactUserType>) getValueAsArray(thisTable.contactUserTypesRelationship);
        if (registry == null) {
            registry = new ArrayList<ContactUserType>();
            setValue(thisTable.contactUserTypesRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("contactUserTypes", registry);
        }
    }

    /**
     * Removes an element from public collection of ContactUserType.
     *
     * @param element a ContactUserType element.
     */
    public void removeContactUserType(ContactUserType element) {
        ArrayList<ContactUserType> registry = (ArrayList<ContactUserType>) getValueAsArray(thisTable.contactUserTypesRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("contactUserTypes", registry);
            }
        }
    }

    

    /**
     * Returns a collection of ContactUserType entity associated with the entity.
     * If entity is not cached to the collection of ContactUserType, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of ContactUserType.
     */
    public ArrayList<ContactUserType> getContactUserTypes() {
        ArrayList<ContactUserType> registry = (ArrayList<ContactUserType>) getValueAsArray(thisTable.contactUserTypesRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<ContactUserType>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveContactUserTypes();
                setValue(thisTable.contactUserTypesRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of ContactUserType entity using the database server.
     *
     * @return a count of associated ContactUserType entity.
     */
    public int getContactUserTypesCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countcontactUserTypes == null) {
            ContactUserTypeTable relTable = ContactUserTypeTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countcontactUserTypes = relTable.countWithCriteria(criteria);
        }
        return countcontactUserTypes;
    }
	
    /**
     * Returns linked collection of ContactUserTypes without fetching the the collection.
     *
     * @return a link to collection of ContactUserType or null if the collection was not loaded.
     */
    public ArrayList<ContactUserType> getContactUserTypesWithoutFetch() {
        return (ArrayList<ContactUserType>) getValueAsArray(thisTable.contactUserTypesRelationship);
    }
    /** 
     * Retrieves from database the collection of ContactUserType. (use with care).
     * 
     * @return the collection of ContactUserType.
     */
    public ArrayList<ContactUserType> retrieveContactUserTypes() {
        return (ArrayList<ContactUserType>) ContactUserTypeTable.getCurrent().findWithColumn(ContactUserTypeTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of ContactUserTypes without fetching the the collection.
     *
     * @return a link to collection of ContactUserType or null if the collection was not loaded.
     */
    public ArrayList<ContactUserType> contactUserTypesWithoutFetch() {
        return (ArrayList<ContactUserType>) getValueAsArray(thisTable.contactUserTypesRelationship);
    }
    
    /**
     * Assigns a collection of MatterInterventionUserType to {@link #getMatterInterventionUserTypes()} to property.
     *
     * @param matterInterventionUserTypes a collection of MatterInterventionUserType.
     */

    public void setMatterInterventionUserTypes( ArrayList<MatterInterventionUserType> matterInterventionUserTypes) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("matterInterventionUserTypes", matterInterventionUserTypes);
        }

        setValue(thisTable.matterInterventionUserTypesRelationship, matterInterventionUserTypes);
    }
    
    /**
     * Adds an element to the private collection of MatterInterventionUserType.
     *
     * @param element a MatterInterventionUserType element.
     */
    public void addMatterInterventionUserType(MatterInterventionUserType element) {
        // No existing rows are loaded, so getMatterInterventionUserTypes afterwards returns only
        // the added elements.
        ArrayList<MatterInterventionUserType> registry = (ArrayList<MatterInterventionUserType>) getValueAsArray(thisTable.matterInterventionUserTypesRelationship);
        if (registry == null) {
            registry = new ArrayList<MatterInterventionUserType>();
            setValue(thisTable.matterInterventionUserTypesRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("matterInterventionUserTypes", registry);
        }
    }

    /**
     * Removes an element from public collection of MatterInterventionUserType.
     *
     * @param element a MatterInterventionUserType element.
     */
    public void removeMatterInterventionUserType(MatterInterventionUserType element) {
        ArrayList<MatterInterventionUserType> registry = (ArrayList<MatterInterventionUserType>) getValueAsArray(thisTable.matterInterventionUserTypesRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("matterInterventionUserTypes", registry);
            }
        }
    }

    

    /**
     * Returns a collection of MatterInterventionUserType entity associated with the entity.
     * If entity is not cached to the collection of MatterInterventionUserType, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of MatterInterventionUserType.
     */
    public ArrayList<MatterInterventionUserType> getMatterInterventionUserTypes() {
        ArrayList<MatterInterventionUserType> registry = (ArrayList<MatterInterventionUserType>) getValueAsArray(thisTable.matterInterventionUserTypesRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<MatterInterventionUserType>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveMatterInterventionUserTypes();
                setValue(thisTable.matterInterventionUserTypesRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of MatterInterventionUserType entity using the database server.
     *
     * @return a count of associated MatterInterventionUserType entity.
     */
    public int getMatterInterventionUserTypesCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countmatterInterventionUserTypes == null) {
            MatterInterventionUserTypeTable relTable = MatterInterventionUserTypeTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countmatterInterventionUserTypes = relTable.countWithCriteria(criteria);
        }
        return countmatterInterventionUserTypes;
    }
	
    /**
     * Returns linked collection of MatterInterventionUserTypes without fetching the the collection.
     *
     * @return a link to collection of MatterInterventionUserType or null if the collection was not loaded.
     */
    public ArrayList<MatterInterventionUserType> getMatterInterventionUserTypesWithoutFetch() {
        return (ArrayList<MatterInterventionUserType>) getValueAsArray(thisTable.matterInterventionUserTypesRelationship);
    }
    /** 
     * Retrieves from database the collection of MatterInterventionUserType. (use with care).
     * 
     * @return the collection of MatterInterventionUserType.
     */
    public ArrayList<MatterInterventionUserType> retrieveMatterInterventionUserTypes() {
        return (ArrayList<MatterInterventionUserType>) MatterInterventionUserTypeTable.getCurrent().findWithColumn(MatterInterventionUserTypeTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of MatterInterventionUserTypes without fetching the the collection.
     *
     * @return a link to collection of MatterInterventionUserType or null if the collection was not loaded.
     */
    public ArrayList<MatterInterventionUserType> matterInterventionUserTypesWithoutFetch() {
        return (ArrayList<MatterInterventionUserType>) getValueAsArray(thisTable.matterInterventionUserTypesRelationship);
    }
    
    /**
     * Assigns a collection of MatterEventUserType to {@link #getMatterEventUserTypes()} to property.
     *
     * @param matterEventUserTypes a collection of MatterEventUserType.
     */

    public void setMatterEventUserTypes( ArrayList<MatterEventUserType> matterEventUserTypes) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("matterEventUserTypes", matterEventUserTypes);
        }

        setValue(thisTable.matterEventUserTypesRelationship, matterEventUserTypes);
    }
    
    /**
     * Adds an element to the private collection of MatterEventUserType.
     *
     * @param element a MatterEventUserType element.
     */
    public void addMatterEventUserType(MatterEventUserType element) {
        // No existing rows are loaded, so getMatterEventUserTypes afterwards returns only the
        // added elements.
        ArrayList<MatterEventUserType> registry = (ArrayList<MatterEventUserType>) getValueAsArray(thisTable.matterEventUserTypesRelationship);
        if (registry == null) {
            registry = new ArrayList<MatterEventUserType>();
            setValue(thisTable.matterEventUserTypesRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("matterEventUserTypes", registry);
        }
    }

    /**
     * Removes an element from public collection of MatterEventUserType.
     *
     * @param element a MatterEventUserType element.
     */
    public void removeMatterEventUserType(MatterEventUserType element) {
        ArrayList<MatterEventUserType> registry = (ArrayList<MatterEventUserType>) getValueAsArray(thisTable.matterEventUserTypesRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("matterEventUserTypes", registry);
            }
        }
    }

    

    /**
     * Returns a collection of MatterEventUserType entity associated with the entity.
     * If entity is not cached to the collection of MatterEventUserType, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of MatterEventUserType.
     */
    public ArrayList<MatterEventUserType> getMatterEventUserTypes() {
        ArrayList<MatterEventUserType> registry = (ArrayList<MatterEventUserType>) getValueAsArray(thisTable.matterEventUserTypesRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<MatterEventUserType>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveMatterEventUserTypes();
                setValue(thisTable.matterEventUserTypesRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of MatterEventUserType entity using the database server.
     *
     * @return a count of associated MatterEventUserType entity.
     */
    public int getMatterEventUserTypesCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countmatterEventUserTypes == null) {
            MatterEventUserTypeTable relTable = MatterEventUserTypeTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countmatterEventUserTypes = relTable.countWithCriteria(criteria);
        }
        return countmatterEventUserTypes;
    }
	
    /**
     * Returns linked collection of MatterEventUserTypes without fetching the the collection.
     *
     * @return a link to collection of MatterEventUserType or null if the collection was not loaded.
     */
    public ArrayList<MatterEventUserType> getMatterEventUserTypesWithoutFetch() {
        return (ArrayList<MatterEventUserType>) getValueAsArray(thisTable.matterEventUserTypesRelationship);
    }
    /** 
     * Retrieves from database the collection of MatterEventUserType. (use with care).
     * 
     * @return the collection of MatterEventUserType.
     */
    public ArrayList<MatterEventUserType> retrieveMatterEventUserTypes() {
        return (ArrayList<MatterEventUserType>) MatterEventUserTypeTable.getCurrent().findWithColumn(MatterEventUserTypeTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of MatterEventUserTypes without fetching the the collection.
     *
     * @return a link to collection of MatterEventUserType or null if the collection was not loaded.
     */
    public ArrayList<MatterEventUserType> matterEventUserTypesWithoutFetch() {
        return (ArrayList<MatterEventUserType>) getValueAsArray(thisTable.matterEventUserTypesRelationship);
    }
    
    /**
     * Assigns a collection of Suggestion to {@link #getSuggestions()} to property.
     *
     * @param suggestions a collection of Suggestion.
     */

    public void setSuggestions( ArrayList<Suggestion> suggestions) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("suggestions", suggestions);
        }

        setValue(thisTable.suggestionsRelationship, suggestions);
    }
    
    /**
     * Adds an element to the private collection of Suggestion.
     *
     * @param element a Suggestion element.
     */
    public void addSuggestion(Suggestion element) {
        // No existing rows are loaded, so getSuggestions afterwards returns only the added
        // elements.
        ArrayList<Suggestion> registry = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
        if (registry == null) {
            registry = new ArrayList<Suggestion>();
            setValue(thisTable.suggestionsRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("suggestions", registry);
        }
    }

    /**
     * Removes an element from public collection of Suggestion.
     *
     * @param element a Suggestion element.
     */
    public void removeSuggestion(Suggestion element) {
        ArrayList<Suggestion> registry = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("suggestions", registry);
            }
        }
    }

    

    /**
     * Returns a collection of Suggestion entity associated with the entity.
     * If entity is not cached to the collection of Suggestion, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of Suggestion.
     */
    public ArrayList<Suggestion> getSuggestions() {
        ArrayList<Suggestion> registry = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<Suggestion>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveSuggestions();
                setValue(thisTable.suggestionsRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of Suggestion entity using the database server.
     *
     * @return a count of associated Suggestion entity.
     */
    public int getSuggestionsCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countsuggestions == null) {
            SuggestionTable relTable = SuggestionTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countsuggestions = relTable.countWithCriteria(criteria);
        }
        return countsuggestions;
    }
	
    /**
     * Returns linked collection of Suggestions without fetching the the collection.
     *
     * @return a link to collection of Suggestion or null if the collection was not loaded.
     */
    public ArrayList<Suggestion> getSuggestionsWithoutFetch() {
        return (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
    }
    /** 
     * Retrieves from database the collection of Suggestion. (use with care).
     * 
     * @return the collection of Suggestion.
     */
    public ArrayList<Suggestion> retrieveSuggestions() {
        return (ArrayList<Suggestion>) SuggestionTable.getCurrent().findWithColumn(SuggestionTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of Suggestions without fetching the the collection.
     *
     * @return a link to collection of Suggestion or null if the collection was not loaded.
     */
    public ArrayList<Suggestion> suggestionsWithoutFetch() {
        return (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
    }
    
    /**
     * Assigns a collection of UserLawVersion to {@link #getUserLawVersions()} to property.
     *
     * @param userLawVersions a collection of UserLawVersion.
     */

    public void setUserLawVersions( ArrayList<UserLawVersion> userLawVersions) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userLawVersions", userLawVersions);
        }

        setValue(thisTable.userLawVersionsRelationship, userLawVersions);
    }
    
    /**
     * Adds an element to the private collection of UserLawVersion.
     *
     * @param element a UserLawVersion element.
     */
    public void addUserLawVersion(UserLawVersion element) {
        // No existing rows are loaded, so getUserLawVersions afterwards returns only the added
        // elements.
        ArrayList<UserLawVersion> registry = (ArrayList<UserLawVersion>) getValueAsArray(thisTable.userLawVersionsRelationship);
        if (registry == null) {
            registry = new ArrayList<UserLawVersion>();
            setValue(thisTable.userLawVersionsRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userLawVersions", registry);
        }
    }

    /**
     * Removes an element from public collection of UserLawVersion.
     *
     * @param element a UserLawVersion element.
     */
    public void removeUserLawVersion(UserLawVersion element) {
        ArrayList<UserLawVersion> registry = (ArrayList<UserLawVersion>) getValueAsArray(thisTable.userLawVersionsRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("userLawVersions", registry);
            }
        }
    }

    

    /**
     * Returns a collection of UserLawVersion entity associated with the entity.
     * If entity is not cached to the collection of UserLawVersion, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of UserLawVersion.
     */
    public ArrayList<UserLawVersion> getUserLawVersions() {
        ArrayList<UserLawVersion> registry = (ArrayList<UserLawVersion>) getValueAsArray(thisTable.userLawVersionsRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<UserLawVersion>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveUserLawVersions();
                setValue(thisTable.userLawVersionsRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of UserLawVersion entity using the database server.
     *
     * @return a count of associated UserLawVersion entity.
     */
    public int getUserLawVersionsCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countuserLawVersions == null) {
            UserLawVersionTable relTable = UserLawVersionTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countuserLawVersions = relTable.countWithCriteria(criteria);
        }
        return countuserLawVersions;
    }
	
    /**
     * Returns linked collection of UserLawVersions without fetching the the collection.
     *
     * @return a link to collection of UserLawVersion or null if the collection was not loaded.
     */
    public ArrayList<UserLawVersion> getUserLawVersionsWithoutFetch() {
        return (ArrayList<UserLawVersion>) getValueAsArray(thisTable.userLawVersionsRelationship);
    }
    /** 
     * Retrieves from database the collection of UserLawVersion. (use with care).
     * 
     * @return the collection of UserLawVersion.
     */
    public ArrayList<UserLawVersion> retrieveUserLawVersions() {
        return (ArrayList<UserLawVersion>) UserLawVersionTable.getCurrent().findWithColumn(UserLawVersionTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of UserLawVersions without fetching the the collection.
     *
     * @return a link to collection of UserLawVersion or null if the collection was not loaded.
     */
    public ArrayList<UserLawVersion> userLawVersionsWithoutFetch() {
        return (ArrayList<UserLawVersion>) getValueAsArray(thisTable.userLawVersionsRelationship);
    }
    
    /**
     * Assigns a collection of UserSuscription to {@link #getUserSuscriptions()} to property.
     *
     * @param userSuscriptions a collection of UserSuscription.
     */

    public void setUserSuscriptions( ArrayList<UserSuscription> userSuscriptions) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userSuscriptions", userSuscriptions);
        }

        setValue(thisTable.userSuscriptionsRelationship, userSuscriptions);
    }
    
    /**
     * Adds an element to the private collection of UserSuscription.
     *
     * @param element a UserSuscription element.
     */
    public void addUserSuscription(UserSuscription element) {
        // No existing rows are loaded, so getUserSuscriptions afterwards returns only the added
        // elements.
        ArrayList<UserSuscription> registry = (ArrayList<UserSuscription>) getValueAsArray(thisTable.userSuscriptionsRelationship);
        if (registry == null) {
            registry = new ArrayList<UserSuscription>();
            setValue(thisTable.userSuscriptionsRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userSuscriptions", registry);
        }
    }

    /**
     * Removes an element from public collection of UserSuscription.
     *
     * @param element a UserSuscription element.
     */
    public void removeUserSuscription(UserSuscription element) {
        ArrayList<UserSuscription> registry = (ArrayList<UserSuscription>) getValueAsArray(thisTable.userSuscriptionsRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("userSuscriptions", registry);
            }
        }
    }

    

    /**
     * Returns a collection of UserSuscription entity associated with the entity.
     * If entity is not cached to the collection of UserSuscription, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of UserSuscription.
     */
    public ArrayList<UserSuscription> getUserSuscriptions() {
        ArrayList<UserSuscription> registry = (ArrayList<UserSuscription>) getValueAsArray(thisTable.userSuscriptionsRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<UserSuscription>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveUserSuscriptions();
                setValue(thisTable.userSuscriptionsRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of UserSuscription entity using the database server.
     *
     * @return a count of associated UserSuscription entity.
     */
    public int getUserSuscriptionsCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countuserSuscriptions == null) {
            UserSuscriptionTable relTable = UserSuscriptionTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countuserSuscriptions = relTable.countWithCriteria(criteria);
        }
        return countuserSuscriptions;
    }
	
    /**
     * Returns linked collection of UserSuscriptions without fetching the the collection.
     *
     * @return a link to collection of UserSuscription or null if the collection was not loaded.
     */
    public ArrayList<UserSuscription> getUserSuscriptionsWithoutFetch() {
        return (ArrayList<UserSuscription>) getValueAsArray(thisTable.userSuscriptionsRelationship);
    }
    /** 
     * Retrieves from database the collection of UserSuscription. (use with care).
     * 
     * @return the collection of UserSuscription.
     */
    public ArrayList<UserSuscription> retrieveUserSuscriptions() {
        return (ArrayList<UserSuscription>) UserSuscriptionTable.getCurrent().findWithColumn(UserSuscriptionTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of UserSuscriptions without fetching the the collection.
     *
     * @return a link to collection of UserSuscription or null if the collection was not loaded.
     */
    public ArrayList<UserSuscription> userSuscriptionsWithoutFetch() {
        return (ArrayList<UserSuscription>) getValueAsArray(thisTable.userSuscriptionsRelationship);
    }
    
    /**
     * Assigns a collection of UserLawPurchase to {@link #getUserLawPurchase()} to property.
     *
     * @param userLawPurchase a collection of UserLawPurchase.
     */

    public void setUserLawPurchase( ArrayList<UserLawPurchase> userLawPurchase) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userLawPurchase", userLawPurchase);
        }

        setValue(thisTable.userLawPurchaseRelationship, userLawPurchase);
    }
    
    /**
     * Adds an element to the private collection of UserLawPurchase.
     *
     * @param element a UserLawPurchase element.
     */
    public void addUserLawPurchase(UserLawPurchase element) {
        // No existing rows are loaded, so getUserLawPurchase afterwards returns only the added
        // elements.
        ArrayList<UserLawPurchase> registry = (ArrayList<UserLawPurchase>) getValueAsArray(thisTable.userLawPurchaseRelationship);
        if (registry == null) {
            registry = new ArrayList<UserLawPurchase>();
            setValue(thisTable.userLawPurchaseRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userLawPurchase", registry);
        }
    }

    /**
     * Removes an element from public collection of UserLawPurchase.
     *
     * @param element a UserLawPurchase element.
     */
    public void removeUserLawPurchase(UserLawPurchase element) {
        ArrayList<UserLawPurchase> registry = (ArrayList<UserLawPurchase>) getValueAsArray(thisTable.userLawPurchaseRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("userLawPurchase", registry);
            }
        }
    }

    

    /**
     * Returns a collection of UserLawPurchase entity associated with the entity.
     * If entity is not cached to the collection of UserLawPurchase, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of UserLawPurchase.
     */
    public ArrayList<UserLawPurchase> getUserLawPurchase() {
        ArrayList<UserLawPurchase> registry = (ArrayList<UserLawPurchase>) getValueAsArray(thisTable.userLawPurchaseRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<UserLawPurchase>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveUserLawPurchase();
                setValue(thisTable.userLawPurchaseRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of UserLawPurchase entity using the database server.
     *
     * @return a count of associated UserLawPurchase entity.
     */
    public int getUserLawPurchaseCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countuserLawPurchase == null) {
            UserLawPurchaseTable relTable = UserLawPurchaseTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countuserLawPurchase = relTable.countWithCriteria(criteria);
        }
        return countuserLawPurchase;
    }
	
    /**
     * Returns linked collection of UserLawPurchase without fetching the the collection.
     *
     * @return a link to collection of UserLawPurchase or null if the collection was not loaded.
     */
    public ArrayList<UserLawPurchase> getUserLawPurchaseWithoutFetch() {
        return (ArrayList<UserLawPurchase>) getValueAsArray(thisTable.userLawPurchaseRelationship);
    }
    /** 
     * Retrieves from database the collection of UserLawPurchase. (use with care).
     * 
     * @return the collection of UserLawPurchase.
     */
    public ArrayList<UserLawPurchase> retrieveUserLawPurchase() {
        return (ArrayList<UserLawPurchase>) UserLawPurchaseTable.getCurrent().findWithColumn(UserLawPurchaseTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of UserLawPurchase without fetching the the collection.
     *
     * @return a link to collection of UserLawPurchase or null if the collection was not loaded.
     */
    public ArrayList<UserLawPurchase> userLawPurchaseWithoutFetch() {
        return (ArrayList<UserLawPurchase>) getValueAsArray(thisTable.userLawPurchaseRelationship);
    }
    
    /**
     * Assigns a collection of UserDownloadLawVersion to {@link #getUserDownloadLawVersions()} to property.
     *
     * @param userDownloadLawVersions a collection of UserDownloadLawVersion.
     */

    public void setUserDownloadLawVersions( ArrayList<UserDownloadLawVersion> userDownloadLawVersions) {

        /** if checkRelationshipFieldChanges, notify a change. */
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userDownloadLawVersions", userDownloadLawVersions);
        }

        setValue(thisTable.userDownloadLawVersionsRelationship, userDownloadLawVersions);
    }
    
    /**
     * Adds an element to the private collection of UserDownloadLawVersion.
     *
     * @param element a UserDownloadLawVersion element.
     */
    public void addUserDownloadLawVersion(UserDownloadLawVersion element) {
        // No existing rows are loaded, so getUserDownloadLawVersions afterwards returns only the
        // added elements.
        ArrayList<UserDownloadLawVersion> registry = (ArrayList<UserDownloadLawVersion>) getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
        if (registry == null) {
            registry = new ArrayList<UserDownloadLawVersion>();
            setValue(thisTable.userDownloadLawVersionsRelationship, registry);
        }
        registry.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userDownloadLawVersions", registry);
        }
    }

    /**
     * Removes an element from public collection of UserDownloadLawVersion.
     *
     * @param element a UserDownloadLawVersion element.
     */
    public void removeUserDownloadLawVersion(UserDownloadLawVersion element) {
        ArrayList<UserDownloadLawVersion> registry = (ArrayList<UserDownloadLawVersion>) getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
        if (registry != null) {
            registry.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("userDownloadLawVersions", registry);
            }
        }
    }

    

    /**
     * Returns a collection of UserDownloadLawVersion entity associated with the entity.
     * If entity is not cached to the collection of UserDownloadLawVersion, the entities will 
     * be retrieved using the DB and stored into the objects value.
     * 
     * @return a collection of UserDownloadLawVersion.
     */
    public ArrayList<UserDownloadLawVersion> getUserDownloadLawVersions() {
        ArrayList<UserDownloadLawVersion> registry = (ArrayList<UserDownloadLawVersion>) getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
		
        if (registry == null) {
            // An unsaved user gets a new empty list that is not stored.
            if (getOid() == null) {
                registry = new ArrayList<UserDownloadLawVersion>();
            } else {
				
                /**
                 * disable changes checking to avoid pollute the original changed
                 * status of this object.
                 */
                boolean previous = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
				
                registry = retrieveUserDownloadLawVersions();
                setValue(thisTable.userDownloadLawVersionsRelationship, registry);
				
                /**
                 * and revert the status of field changes checking.
                 */
                checkRelationshipFieldChanges = previous;
				
            }
        }
        return registry;
    }
    
    /**
     * Returns the number of linked entities of UserDownloadLawVersion entity using the database server.
     *
     * @return a count of associated UserDownloadLawVersion entity.
     */
    public int getUserDownloadLawVersionsCount() {

        // This counts database rows once and is not updated by later changes to the list.
        if (countuserDownloadLawVersions == null) {
            UserDownloadLawVersionTable relTable = UserDownloadLawVersionTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnUserId, getOid());
            countuserDownloadLawVersions = relTable.countWithCriteria(criteria);
        }
        return countuserDownloadLawVersions;
    }
	
    /**
     * Returns linked collection of UserDownloadLawVersions without fetching the the collection.
     *
     * @return a link to collection of UserDownloadLawVersion or null if the collection was not loaded.
     */
    public ArrayList<UserDownloadLawVersion> getUserDownloadLawVersionsWithoutFetch() {
        return (ArrayList<UserDownloadLawVersion>) getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
    }
    /** 
     * Retrieves from database the collection of UserDownloadLawVersion. (use with care).
     * 
     * @return the collection of UserDownloadLawVersion.
     */
    public ArrayList<UserDownloadLawVersion> retrieveUserDownloadLawVersions() {
        // The database is queried on every call, and the result is not stored.
        return (ArrayList<UserDownloadLawVersion>) UserDownloadLawVersionTable.getCurrent().findWithColumn(UserDownloadLawVersionTable.getCurrent().columnUserId, getOid());
    }
    
    /**
     * Returns linked collection of UserDownloadLawVersions without fetching the the collection.
     *
     * @return a link to collection of UserDownloadLawVersion or null if the collection was not loaded.
     */
    public ArrayList<UserDownloadLawVersion> userDownloadLawVersionsWithoutFetch() {
        return (ArrayList<UserDownloadLawVersion>) getValueAsArray(thisTable.userDownloadLawVersionsRelationship);
    }
    
}
