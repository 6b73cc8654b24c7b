/*
 * Adds a googlePrice string, kept in a plain field with a getter and setter, and isFree, which is
 * true when the price is null or exactly zero.
 */
package com.ralbevik.lite.model;

public class Suscription extends BaseSuscription {

    private String googlePrice;

    public String getGooglePrice() {
        return googlePrice;
    }

    public void setGooglePrice(String googlePrice) {
        this.googlePrice = googlePrice;
    }

    public boolean isFree() {
        return getPrice() == null || getPrice().doubleValue()==0.0;
    }
}
