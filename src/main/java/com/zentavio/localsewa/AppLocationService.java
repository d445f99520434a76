/*
 * Registers itself for a provider's updates and returns that provider's last known fix at once.
 * Later fixes reach only the location field, through onLocationChanged.
 */
package com.zentavio.localsewa;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Gives the last known location of a provider, listening for its updates while it is enabled.
 */
public class AppLocationService implements LocationListener {

	private static final long MIN_DISTANCE_FOR_UPDATE = 10;
	/**
	 * 1000 * 60 * 2 ms is two minutes. Together with the 10 m distance, these are the minimum time
	 * and movement between updates.
	 */
	private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;

	protected LocationManager locationManager;
	Location location;

	public AppLocationService(Context context) {
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public Location getLocation(String provider) {
		if (locationManager.isProviderEnabled(provider)) {
			try {
				locationManager.requestLocationUpdates(provider,
						MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
				// Read right after registering, so this may be null or old; the method does not
				// wait for a first fix.
				location = locationManager.getLastKnownLocation(provider);
				return location;
			} catch (SecurityException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
