/*
 * Satellite-status source built on the GnssStatus API. start stores the callback and, when
 * fine-location permission is granted, registers one shared GnssStatus.Callback with the
 * LocationManager; stop unregisters that same instance. On each status change the callback counts
 * the satellites used in the fix and forwards a GnssSnapshot to the NavigationService held by the
 * stored callback. Any exception thrown while registering or unregistering is logged through
 * Timber rather than propagated.
 */
package com.evtetro.sdk.navigation.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.LocationManager;

import com.evtetro.sdk.navigation.NavigationService;
import com.evtetro.sdk.navigation.util.GnssSnapshot;

@SuppressLint("NewApi")
public final class SatelliteStatusMonitor implements SatelliteStatusSource {

    private LocationManager locationManager;
    private Context context;
    private SatelliteStatusCallback listener;

    /**
     * Kept as a single final instance so that unregistering in stop removes exactly the object
     * registered in start.
     */
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public final void onSatelliteStatusChanged(GnssStatus status) {
            GnssSnapshot satelliteStatus = new GnssSnapshot();

            // Reports with zero satellites are skipped, so this source never forwards an empty
            // snapshot. Example: 12 satellites with 5 used give hasFix true, satelliteCount 12 and
            // usedInFixCount 5.
            if (status.getSatelliteCount() > 0) {
                int usedInFixCount = 0;

                for (int i = 0; i < status.getSatelliteCount(); i++) {
                    if (status.usedInFix(i)) {
                        usedInFixCount++;
                    }
                }

                satelliteStatus.hasFix = usedInFixCount > 0;
                satelliteStatus.satelliteCount = status.getSatelliteCount();
                satelliteStatus.usedInFixCount = usedInFixCount;

                if (listener != null) {
                    NavigationService.updateSatelliteStatus((NavigationService) listener.a, satelliteStatus);
                }
            }
        }

        // The started, stopped and first-fix hooks are empty; only satellite status changes are
        // forwarded.
        @Override
        public final void onStarted() {

        }

        @Override
        public final void onStopped() {

        }

        @Override
        public final void onFirstFix(int n) {

        }
    };

    public SatelliteStatusMonitor(Context context) {
        this.context = context;
    }

    @Override
    public final void start(SatelliteStatusCallback listener) {
        this.listener = listener;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && locationManager != null) {
                locationManager.registerGnssStatusCallback(gnssCallback);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    public final void stop() {
        try {
            // locationManager stays null until start runs, so calling stop before start does
            // nothing.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && locationManager != null) {
                locationManager.unregisterGnssStatusCallback(gnssCallback);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }
}
