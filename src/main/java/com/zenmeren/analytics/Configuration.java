/*
 * Holds parsed analytics settings: a GA code, a frequency, event categories, screens and lists of
 * social network and action names. Each lookup scans its list in order and returns the first
 * match, or null when nothing matches. Activities are matched by the canonical name of their class
 * against the stored class names. Codes are matched with equals.
 */
package com.zenmeren.analytics;

import android.app.Activity;

import java.util.ArrayList;

public class Configuration {

    private String gaCode;
    private Integer frequency;
    private ArrayList<Category> categories = new ArrayList<Category>();
    private ArrayList<Screen> screens = new ArrayList<Screen>();
    private ArrayList<String> socialNetworks = new ArrayList<String>();
    private ArrayList<String> socialActions = new ArrayList<String>();

    public CategoryEvent eventForActivity(Activity activity) {
        String canonicalName = activity.getClass().getCanonicalName();
        for (Category category : categories) {
            for (CategoryEvent categoryEvent : category.getEvents()) {
                // The canonical name is on the left, so an event with a null class name is just
                // skipped rather than throwing.
                if (canonicalName.equals(categoryEvent.getActivityClassName())) {
                    return categoryEvent;
                }
            }
        }
        return null;
    }

    public CategoryEvent eventWithCategoryCodeAndEventCode(
            String categoryCode, String eventCode) {
        for (Category category : categories) {
            // A null code on any category scanned throws. Categories sharing a code are all
            // searched, and the first one holding the event code wins.
            if (category.getCode().equals(categoryCode)) {
                for (CategoryEvent categoryEvent : category.getEvents()) {
                    if (categoryEvent.getCode().equals(eventCode)) {
                        return categoryEvent;
                    }
                }
            }
        }
        return null;
    }

    public CategoryEvent eventWithCode(
            String eventCode) {
        // The search covers every category, so when categories A and B both hold event "open",
        // this returns A's event because A comes first. Use eventWithCategoryCodeAndEventCode to
        // reach B's.
        for (Category category : categories) {
            for (CategoryEvent categoryEvent : category.getEvents()) {
                if (categoryEvent.getCode().equals(eventCode)) {
                    return categoryEvent;
                }
            }
        }
        return null;
    }

    public Screen screenForActivity(Activity activity) {
        String canonicalName = activity.getClass().getCanonicalName();

        for (Screen screen : screens) {
            // For a screen declared with class name com.example.MainActivity, an instance of that
            // class matches. An instance of a subclass does not match, because its own name is
            // compared.
            if (canonicalName.equals(screen.getActivityClassName())) {
                return screen;
            }
        }
        return null;
    }

    public Screen screenWithCode(String code) {
        for (Screen screen : screens) {
            // Each screen scanned must have a non-null code, or this throws.
            if (screen.getCode().equals(code)) {
                return screen;
            }
        }
        return null;
    }

    public String getGaCode() {
        return gaCode;
    }

    public void setGaCode(String gaCode) {
        this.gaCode = gaCode;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public ArrayList<Screen> getScreens() {
        return screens;
    }

    public void setScreens(ArrayList<Screen> screens) {
        this.screens = screens;
    }

    public ArrayList<String> getSocialNetworks() {
        return socialNetworks;
    }

    public void setSocialNetworks(ArrayList<String> socialNetworks) {
        this.socialNetworks = socialNetworks;
    }

    public ArrayList<String> getSocialActions() {
        return socialActions;
    }

    public void setSocialActions(ArrayList<String> socialActions) {
        this.socialActions = socialActions;
    }
}
