package com.zenmeren.commons.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.maps.GeoPoint;

import java.util.ArrayList;

/**
 * Obtiene la última localización GPS conocida y la actualiza de manera
 * periódica mediante el uso de {@link LocationManager}.
 */
public class GpsLocationUpdater {
	
	/**
	 * Once iRetries reaches this, the next startUpdatesForLocation picks a coarse, low-power
	 * provider and resets iRetries to zero.
	 */
	private static final int MAX_RETRIES = 5;
	/**
	 * Every third provider loss calls onLocationNotFound on the listeners, then this count starts
	 * again at zero.
	 */
	private static final int MAX_RETRIES_FOR_NOTIFICATION = 3;
	
	private static final Double DEFAULT_TEMP_POSITION_LAT = 39.99361; // -0.073128,39.99361
	private static final Double DEFAULT_TEMP_POSITION_LONG = -0.073128;
	/**
	 * Default wait in milliseconds (30 s) before registering again after a provider loss.
	 * setTimeBetweenRetries changes it.
	 */
	private static final Long DEFAULT_TIME_BETWEEN_RETRIES = 30000L;
	
	private Context mContext;
	private LocationManager mLocationManager;
	private String mProvider;
	private Location mLocation;
	private int iRetries = 0;
	private int iRetriesToInform = 0;
	private boolean mBRetrying = false;
	// Último tiempo en milisegundos necesario para el resetate del location listener
	private int mLastMinTime;
	// Última distancia minima necesaria para el reseteo del location listener
	private int mLastMinDistance;
	
	// Handler que gestionará el run llamado cada cierto tiempo con el postDelayed .
	private Handler handler = new Handler();
	
	// Tiempo de espera entre reintentos de obtener una localización válida.
	private Long mTimeBetweenRetries;
	
	// Listado de listeners con los que se notifica la obtención de una nueva locallizacion o la no obtención de un número detrminado de reintentos
	private ArrayList<IGpsLocationUpdaterListener> locationListeners = new ArrayList<IGpsLocationUpdaterListener>();
	
	private void getBestProvider() {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		/*
		 * devuelve null si no es accesible el GPS.
		 */
		mProvider = mLocationManager.getBestProvider(criteria, true);
	}
	
	
	private void getBestProviderWithLowAccuracy() {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		/*
		 * devuelve null si no es accesible el GPS.
		 */
		mProvider = mLocationManager.getBestProvider(criteria, true);
	}
	

	/**
	 * Must run on a thread with a Looper, because the Handler field binds to the constructing
	 * thread and requestLocationUpdates is later posted to it. No listener can be added yet, so
	 * the last known location is stored but nobody is notified. That location may be old.
	 */
	public GpsLocationUpdater(Context _context) {
		mContext = _context;
		mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		mTimeBetweenRetries = DEFAULT_TIME_BETWEEN_RETRIES;
		
		getBestProvider();
		
		if (null != mProvider && mProvider.length() > 0) {
			// Obtiene la última localización conocida
			mLocation = mLocationManager.getLastKnownLocation(mProvider);
			if (null != mLocation) {
				updateWithNewLocation(mLocation);
			}
		}
	}
	
	/**
	 * Actualiza cada vez que hay una nueva localización 
	 * @param location
	 */
	private void updateWithNewLocation(Location location) {
		String latLongString;
		
		if (null != location) {
			// Listeners are called in insertion order. Adding or removing one from inside a
			// callback makes this for-each throw ConcurrentModificationException.
			mLocation = location;
			double lat = location.getLatitude();
			double lng = location.getLongitude();
			latLongString = "Lat: " + lat + " Long: " + lng;
			
			// Se notifica a los listeners.
			for (IGpsLocationUpdaterListener listener : locationListeners)
				listener.onNewLocationObtained(location);
			
		} else {
			latLongString = "No location found!";
			// Si se llama a este método es porque no tenemos ninguna localización desde el último startUpdatesForLocation.
			// Al volver a registrarnos para actualizaciones volveremos a pasar por el proceso postDelayed.
			iRetries++;
			iRetriesToInform++;
			// Set before registering again, so startUpdatesForLocation waits mTimeBetweenRetries
			// instead of 0 ms. It reuses minTime and minDistance from the last start that found a
			// provider.
			mBRetrying = true;
			startUpdatesForLocation(mLastMinTime, mLastMinDistance);
			
			// Reintentos que serán eliminados al llegar al límite. En este caso se notifica a los observadores que no se ha podido recibir localización.
			if (iRetriesToInform >= MAX_RETRIES_FOR_NOTIFICATION ) {
				iRetriesToInform = 0;
				for (IGpsLocationUpdaterListener listener : locationListeners)
					listener.onLocationNotFound();
			}
		}			
		LogUtils.d("GpsLocationUpdater --> Actualizando con nueva location (" + iRetries + ") " + latLongString);
	}
	
	
	/**
	 * @return La última localización conocida
	 */
	public Location getLocation() {
		return mLocation;
	}
	
	
	/**
	 * @return Devuelve el location del usuario como un punto sobre el mapa
	 */
	public GeoPoint getLocationPoint() {
		Double geoLat;
		Double geoLng;
		
		if (null != mLocation) {
			// GeoPoint takes whole microdegrees, so 12.345678 becomes 12345678. intValue drops any
			// fraction toward zero.
			geoLat = mLocation.getLatitude() * 1E6;
			geoLng = mLocation.getLongitude() * 1E6;
		}
		else {
			// With no location, the fixed default point is returned. A non-null GeoPoint does not
			// mean a fix exists.
			geoLat = DEFAULT_TEMP_POSITION_LAT * 1E6;
			geoLng = DEFAULT_TEMP_POSITION_LONG * 1E6;
		}
       
        return new GeoPoint(geoLat.intValue(), geoLng.intValue());		
	}
	
	/**
	 * Listener que gestiona las actualizaciones de localización
	 */
	private final LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			updateWithNewLocation(location);
		}

		public void onProviderDisabled(String provider) {
			updateWithNewLocation(null);
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};
	

	/**
	 * Deja de actualizar el location listener
	 */
	public void stopUpdatesForLocation() {
		LogUtils.d("GpsLocationUpdater --> STOP RECEIVING UPDATES");
		handler.removeCallbacksAndMessages(null);
		mLocationManager.removeUpdates(locationListener);
		// Only iRetries is reset. iRetriesToInform and the chosen provider carry over to the next
		// start.
		iRetries = 0;
	}
	
	
	/**
	 * 
	 * @param minTime Tiempo mínimo que debe transcurrir para obtener una actualización del location manager.
	 * @param minDistance Distancia mínima que debe producirse el desplazamiento del dispositivo para obtener una actualización del location manager.
	 */
	public void startUpdatesForLocation(final int minTime, final int minDistance) {
		Long delay = 0L;
		
		LogUtils.d("GpsLocationUpdater --> START RECEIVING UPDATES");
		
		// A fine-accuracy provider is only looked up again while mProvider is null. Once a coarse
		// provider is chosen, it stays in use until then.
		if (null == mProvider) {
			// Si anteriormente el provider era null intemtamos obtener nuevamente uno con accuracy alto
			LogUtils.d("GpsLocationUpdater --> Best provider FINE accuracy");
			getBestProvider();
		} else if (iRetries >= MAX_RETRIES){
				// Si se ha sobrepasado el número de reintentos se cambia durante un reintento la exactitud del provider
				LogUtils.d("GpsLocationUpdater --> Changing to COARSE accuracy");
				getBestProviderWithLowAccuracy();
				iRetries = 0;
		}
		
		if (null != mProvider) {
			mLastMinTime = minTime;
			mLastMinDistance = minDistance;
			
			// Si se es un reintento se coge el tiempo entre reintentos como cantidad de inicialización del postDelayed.
			if (mBRetrying) {
				delay = mTimeBetweenRetries;
				mBRetrying = false;
			}
			
			LogUtils.d("GpsLocationUpdater --> Looking for location");
			
			// Se lanza un run con un postDelay del tiempo señalado.
			// Sólo se registrará para la obtención de localizaciones después de delay milisegundos.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Runs on the handler's thread after delay ms. The delay is 0 on a normal
					// start and mTimeBetweenRetries after a provider loss. mProvider is read when
					// this runs, not when it is posted.
					mLocationManager.requestLocationUpdates(mProvider, minTime, (float) minDistance * 1, locationListener);					
				}
			}, delay);
			
		} else {
			// mBRetrying stays set here, so the next start that finds a provider still waits the
			// retry delay.
			LogUtils.d("GpsLocationUpdater --> NULL provider");

			// Se notifica que no hay ningún provider GPS y por tanto no hay forma de obtener una localización
			for (IGpsLocationUpdaterListener listener : locationListeners)
				listener.onGpsProvidersDisabled();
		}
	}
	
	
	/**
	 * Añade un listener para notificar los cambios de localización
	 * @param listener
	 */
	public void addGpsListener(IGpsLocationUpdaterListener listener) {
		// Duplicates are kept. A listener added twice is notified twice, and each remove call
		// drops one copy.
		locationListeners.add(listener);
	}
	
	
	/**
	 * Elimina un listener para notificar los cambios de localización
	 * @param listener
	 */
	public void removeGpsListener(IGpsLocationUpdaterListener listener) {
		locationListeners.remove(listener);
	}
	
	
	/**
	 * Devuelve el tiempo empleado entre reintentos
	 * @return
	 */
	public Long getTimeBetweenRetries() {
		return mTimeBetweenRetries;
	}


	/**
	 * Sobreescribe el tiempo empleado entre reintentos
	 * @param timeBetweenRetries
	 */
	public void setTimeBetweenRetries(Long timeBetweenRetries) {
		this.mTimeBetweenRetries = timeBetweenRetries;
	}
}
