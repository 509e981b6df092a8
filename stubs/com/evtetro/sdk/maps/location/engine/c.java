// Stand-in for the map SDK's location engine, under the minified name its caller uses (MapActivity:
// b(request, callback, looper)). Follows the platform LocationManager (GPS and network providers).
package com.evtetro.sdk.maps.location.engine;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class c {

    private final LocationManager manager;
    private final Map<d<i>, LocationListener> listeners = new HashMap<>();

    public c(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** requestLocationUpdates: every fix of the providers reaches callback.onSuccess(new i(fix)). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void b(h request, d callback, Looper looper) {
        final d<i> cb = (d<i>) callback;
        a(cb);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                cb.onSuccess(new i(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        Looper loop = looper != null ? looper : Looper.getMainLooper();
        boolean any = false;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, loop);
                    any = true;
                }
            }
        } catch (SecurityException e) {
            callback.a(e);
            return;
        }
        if (any) listeners.put(cb, listener);
        else callback.a(new IllegalStateException("No location provider"));
    }

    /** removeLocationUpdates. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void a(d callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
    }

    /** Stops every update of this engine. */
    public void removeAll() {
        for (LocationListener listener : listeners.values()) manager.removeUpdates(listener);
        listeners.clear();
    }

    /** getLastLocation from the providers (newest), or null. */
    public Location getLastLocation() {
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.getAllProviders().contains(provider)) continue;
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
