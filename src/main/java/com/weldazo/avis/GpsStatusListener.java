/*
 * Relays legacy GPS status events to ERAActivity.updateGpsStatus, using status read from the
 * location manager. Events that arrive while fine-location permission is not granted are dropped.
 */
package com.weldazo.avis;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.LocationManager;

final class GpsStatusListener implements GpsStatus.Listener {

	final LocationManager locationManager;
	final ERAActivity activity;
	private GpsStatus gpsStatus;

	GpsStatusListener(ERAActivity activity, LocationManager locationManager) {
		this.activity = activity;
		this.locationManager = locationManager;
	}

	@Override
	public void onGpsStatusChanged(int event) {
		if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		// The previous GpsStatus is passed back in so getGpsStatus refills it. On the first call
		// it is null, and a new object is created.
		gpsStatus = locationManager.getGpsStatus(gpsStatus);
		ERAActivity.updateGpsStatus(activity, gpsStatus);
	}

}
