/*
 * Looks subscriptions up by Android SKU and picks the list offered to the logged-in user. The
 * country comes from the user, or else from the user's library. Visible subscriptions that have an
 * Android SKU and match that country are returned. When no country is known, or the country has
 * none, the country-less visible ones are returned instead.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.util.LoginUtils;

import java.util.ArrayList;

public class SuscriptionTable extends BaseSuscriptionTable {
    private static SuscriptionTable CURRENT;
    public static SuscriptionTable getCurrent() {
        return CURRENT;
    }

    public SuscriptionTable() {
        CURRENT = this;
    }

    public Suscription getSuscriptionFromSKU(String sku) {
        Criteria c = new Criteria(CURRENT);
        // Matches on the Android SKU column and returns a single row through findOneWithCriteria.
        c.addWhereEquals(CURRENT.columnSkuAndroid, sku);

        return this.findOneWithCriteria(c);
    }

    public ArrayList<Suscription> getAllSuscriptionsForBuyingVisibleAndroid() {
        // The current user must be non-null, since its country is read immediately.
        User user = LoginUtils.getCurrentUser();
        Country country = user.getCountry();
        ArrayList<Suscription> suscriptions;

        // The library is consulted only when the user has no country of their own.
        if (country == null) {
            Library library = user.getLibrary();
            if (library != null) {
                country = library.getCountry();
            }

            if (country == null) {
                suscriptions = getSuscriptionsWithoutCountry();
            } else {
                suscriptions = getSuscriptionsWithCountry(country);
                // An empty country list falls back to the country-less list. For example, a
                // library country with no subscriptions yields the general offer.
                if (suscriptions.size()==0) {
                    suscriptions = getSuscriptionsWithoutCountry();
                }
            }
        } else {
            suscriptions = getSuscriptionsWithCountry(country);
            if (suscriptions.size()==0) {
                suscriptions = getSuscriptionsWithoutCountry();
            }
        }

        return suscriptions;
    }

    public ArrayList<Suscription> getSuscriptionsWithoutCountry() {
        Criteria c = new Criteria(CURRENT);
        c.addWhereEquals(CURRENT.columnVisible, true);
        c.addWhereIsNotNull(CURRENT.columnSkuAndroid);
        // Only rows with a null country id count as country-less.
        c.addWhereIsNull(CURRENT.columnCountryId);

        return this.findWithCriteria(c);
    }

    public ArrayList<Suscription> getSuscriptionsWithCountry(Country country) {
        Criteria c = new Criteria(CURRENT);
        c.addWhereEquals(CURRENT.columnVisible, true);
        c.addWhereIsNotNull(CURRENT.columnSkuAndroid);
        // country must be non-null because its oid is read here.
        c.addWhereEquals(CURRENT.columnCountryId, country.getOid());

        return this.findWithCriteria(c);
    }
}
