/*
 * Keeps fleet tracking alive each time its broadcast arrives. A background thread checks whether
 * the GPS provider is off and, if so, sends a position through FleetTracker and reports an invalid
 * location to IntouchLocationStorage. Meanwhile the main path starts TrackingService whenever the
 * fleet code decodes. It then scans running services: if TrackingService is not found and the code
 * decodes, tracking is started again; otherwise the tracker alarm is cancelled.
 */
package com.weldazo.avis.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.weldazo.avis.util.FleetTrackerUtils;

import zalritro.android.fleet.FleetTracker;
import zalritro.android.fleet.TrackingService;

public class TrackerServiceChecker extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // The GPS check runs on its own thread, and any exception there is logged.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    String provider = LocationManager.GPS_PROVIDER;

                    // With GPS off, a position is still sent and an invalid location reported;
                    // with GPS on, the thread does nothing. onReceive does not wait for this
                    // thread.
                    if (!locationManager.isProviderEnabled(provider)) {
                        FleetTracker.getInstance(context).sendPosition();
                        IntouchLocationStorage.getInstance(context).sendInvalidLocation();
                    }
                } catch (Exception e) {
                    Log.e("TrackerServiceChecker", "GPS check failed", e);
                }
            }
        }).start();

        if(FleetTrackerUtils.decodeCodeInfo(context, FleetTrackerUtils.getFleetCode(context)) != null) {
            // startTracking starts it in the foreground (with location permission); a plain
            // startService from an alarm is refused in the background from API 26.
            TrackingService.startTracking(context);
        }

        boolean isServiceRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 26, getRunningServices lists only this app's own services, which is enough to
        // find TrackingService.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TrackingService.class.getName().equals(service.service.getClassName())) {
                isServiceRunning = true;
                break;
            }
        }

        // A valid code with the service not found starts tracking again. A running service, or no
        // decodable code, cancels the tracker alarm; for example, a running service with a valid
        // code cancels the alarm.
        if(!isServiceRunning && FleetTrackerUtils.decodeCodeInfo(context, FleetTrackerUtils.getFleetCode(context)) != null){
            TrackingService.startTracking(context);
        } else {
            FleetTrackerUtils.cancelTrackerAlarm(context);
        }
    }

    public static final int DEFAULT_ERROR_CODE = 0;
}
