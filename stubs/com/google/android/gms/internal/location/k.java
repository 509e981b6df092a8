// Stand-in for Google Play services' location-settings check call (Play services are not available
// here). Written from its caller: BaseActivity wraps a LocationSettingsRequest in it and runs it
// through the settings client. The check asks the platform LocationManager: high accuracy needs the
// GPS provider, other requests any of GPS and network. Unmet settings fail the task with a
// resolvable exception whose fix opens the system location settings.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.b;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.c;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class k implements RemoteCall<c> {

    private final LocationSettingsRequest request;

    public k(LocationSettingsRequest request) {
        this.request = request;
    }

    @Override
    public void run(Context context, TaskCompletionSource<c> source) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            source.setException(new b(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                    "no location service"));
            return;
        }
        boolean gps = isEnabled(manager, LocationManager.GPS_PROVIDER);
        boolean network = isEnabled(manager, LocationManager.NETWORK_PROVIDER);
        boolean met = request.needsGps() ? gps : (gps || network);
        if (met) {
            source.setResult(new c());
            return;
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        source.setException(new g(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                "location settings not met", resolution));
    }

    private static boolean isEnabled(LocationManager manager, String provider) {
        try {
            return manager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
