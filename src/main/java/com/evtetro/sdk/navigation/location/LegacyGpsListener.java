/*
 * Bridges the deprecated GpsStatus listener API to LegacyGpsProvider: on each status event it
 * re-reads the GPS status and hands it to the provider, which counts the satellites.
 */
package com.evtetro.sdk.navigation.location;

import android.content.pm.PackageManager;
import android.location.GpsStatus;

final class LegacyGpsListener implements GpsStatus.Listener {

    final android.location.LocationManager manager;
    private GpsStatus gpsStatus;
    final LegacyGpsProvider owner;

    LegacyGpsListener(LegacyGpsProvider owner, android.location.LocationManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        // The fine-location permission is checked on every event because it can be revoked after
        // the listener was added.
        if (androidx.core.content.ContextCompat.checkSelfPermission(owner.context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The previous object is passed back so it can be filled again; on the first event it
            // is still null.
            gpsStatus = manager.getGpsStatus(gpsStatus);
            LegacyGpsProvider.dispatchSatellites(owner, gpsStatus);
        }
    }

}
