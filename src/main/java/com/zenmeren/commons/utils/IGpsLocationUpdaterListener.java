/*
 * The three outcomes a GPS location request reports: a location, none found, or providers turned
 * off.
 */
package com.zenmeren.commons.utils;

import android.location.Location;

/**
 * Listener of GpsLocationUpdater.
 */
public interface IGpsLocationUpdaterListener {

	public void onNewLocationObtained(Location location);

	public void onLocationNotFound();

	public void onGpsProvidersDisabled();
}
