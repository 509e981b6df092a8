// Stand-in for the navigation SDK's guidance service (the vendor SDK is not available). Written from
// its callers SatelliteStatusMonitor and LegacyGpsProvider: updateSatelliteStatus(service, snapshot).
// start(context) runs the first commit's satellite sources (GnssStatus from API 24, GpsStatus before).
package com.evtetro.sdk.navigation;

import android.content.Context;
import android.os.Build;

import com.evtetro.sdk.navigation.location.LegacyGpsProvider;
import com.evtetro.sdk.navigation.location.SatelliteStatusCallback;
import com.evtetro.sdk.navigation.location.SatelliteStatusMonitor;
import com.evtetro.sdk.navigation.location.SatelliteStatusSource;
import com.evtetro.sdk.navigation.util.GnssSnapshot;

public class NavigationService {

    private volatile GnssSnapshot satelliteStatus;
    private SatelliteStatusSource source;

    public static void updateSatelliteStatus(NavigationService service, GnssSnapshot snapshot) {
        service.satelliteStatus = snapshot;
    }

    /** The last satellite status reported, or null. */
    public GnssSnapshot getSatelliteStatus() {
        return satelliteStatus;
    }

    public void start(Context context) {
        stop();
        source = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? new SatelliteStatusMonitor(context) : new LegacyGpsProvider(context);
        source.start(new SatelliteStatusCallback(this));
    }

    public void stop() {
        if (source != null) source.stop();
        source = null;
    }
}
