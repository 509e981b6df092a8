/*
 * Satellite-status source built on the deprecated GpsStatus API. start stores the callback, looks
 * up the LocationManager and, only when fine-location permission is granted, registers a
 * LegacyGpsListener. That listener calls dispatchSatellites on each event, which counts visible
 * and fix-used satellites into a GnssSnapshot and forwards it to the NavigationService held by the
 * callback. stop removes the listener, and it does nothing before start has set the
 * LocationManager.
 */
package com.evtetro.sdk.navigation.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;

import com.evtetro.sdk.navigation.NavigationService;
import com.evtetro.sdk.navigation.util.GnssSnapshot;

public final class LegacyGpsProvider implements SatelliteStatusSource {

    private android.location.LocationManager locationManager;
    GpsStatus.Listener listener;
    private SatelliteStatusCallback callback;
    final Context context;

    @Override
    public final void start(SatelliteStatusCallback callback) {
        this.callback = callback;
        this.locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LegacyGpsListener listener = new LegacyGpsListener(this, this.locationManager);
            this.listener = listener;
            this.locationManager.addGpsStatusListener(listener);
        }
    }

    public LegacyGpsProvider(Context context) {
        this.context = context;
    }

    /**
     * Counts the satellites in the status; a null status yields a snapshot with zero counts and
     * hasFix false. Example: 9 satellites with 4 used in the fix give satelliteCount 9,
     * usedInFixCount 4 and hasFix true.
     */
    static void dispatchSatellites(LegacyGpsProvider provider, GpsStatus status) {
        int totalSatellites = 0;
        int usedSatellites = 0;
        boolean hasFix = false;
        if (status != null) {
            for (GpsSatellite satellite : status.getSatellites()) {
                totalSatellites++;
                if (satellite.usedInFix()) {
                    usedSatellites++;
                    hasFix = true;
                }
            }
        }
        GnssSnapshot locationStatus = new GnssSnapshot();
        locationStatus.hasFix = hasFix;
        locationStatus.satelliteCount = totalSatellites;
        locationStatus.usedInFixCount = usedSatellites;
        SatelliteStatusCallback callback = provider.callback;
        // The snapshot is built even without a callback but is then dropped; callback.a is cast to
        // NavigationService, so that field must hold one.
        if (callback != null) {
            NavigationService.updateSatelliteStatus((NavigationService) callback.a, locationStatus);
        }
    }

    @Override
    public final void stop() {
        // The null check covers stop being called before start, and the permission check matches
        // the one used when the listener was added.
        if (locationManager != null && androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeGpsStatusListener(listener);
        }
    }
}
