// Stand-in for Google Play services' fused location client (Play services are not available here).
// Written from its caller: TrackingService creates it with a context and calls k() (last location),
// m(request, callback, looper) (request updates) and l(callback) (remove updates). It hands on to
// the platform LocationManager: high accuracy listens to GPS and network, other requests to network
// (GPS when network is missing). Fixes come no faster than the request's fastest interval.
package com.google.android.gms.internal.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.a;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class i {

    /** Registrations are per process, as with the system service: any client can remove them. */
    private static final Map<a, Registration> registrations = new HashMap<>();

    private final Context context;

    public i(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The newest last-known fix of the enabled providers; null when there is none. */
    public com.google.android.gms.tasks.i<Location> k() {
        checkPermission();
        LocationManager manager = manager();
        Location best = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = lastKnown(manager, provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        source.setResult(best);
        return source.getTask();
    }

    /** Starts updates to the callback on the looper; a callback already registered is replaced. */
    public com.google.android.gms.tasks.i<Void> m(LocationRequest request, a callback, Looper looper) {
        checkPermission();
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeRegistration(callback);
        Registration registration = new Registration(manager(), request, callback, looper);
        synchronized (registrations) {
            registrations.put(callback, registration);
        }
        registration.start();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** Stops updates to the callback; the task's result tells nothing more. */
    public com.google.android.gms.tasks.i<Void> l(a callback) {
        removeRegistration(callback);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private void removeRegistration(a callback) {
        Registration old;
        synchronized (registrations) {
            old = registrations.remove(callback);
        }
        if (old != null) {
            old.stop();
        }
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void checkPermission() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission");
        }
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.isProviderEnabled(provider) ? manager.getLastKnownLocation(provider) : null;
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        }
    }

    private static boolean enabled(LocationManager manager, String provider) {
        try {
            return manager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** One callback's listening on the platform providers. */
    private static final class Registration implements LocationListener {

        private final LocationManager manager;
        private final LocationRequest request;
        private final a callback;
        private final Handler handler;
        private final List<String> providers = new ArrayList<>();
        private long lastDeliveredElapsedMs = Long.MIN_VALUE;
        private Boolean lastAvailable;
        private boolean active;

        Registration(LocationManager manager, LocationRequest request, a callback, Looper looper) {
            this.manager = manager;
            this.request = request;
            this.callback = callback;
            this.handler = new Handler(looper);
            List<String> all = manager.getAllProviders();
            if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                addIfPresent(all, LocationManager.GPS_PROVIDER);
                addIfPresent(all, LocationManager.NETWORK_PROVIDER);
            } else {
                addIfPresent(all, LocationManager.NETWORK_PROVIDER);
                if (providers.isEmpty()) {
                    addIfPresent(all, LocationManager.GPS_PROVIDER);
                }
            }
        }

        private void addIfPresent(List<String> all, String provider) {
            if (all == null || all.contains(provider)) {
                providers.add(provider);
            }
        }

        void start() {
            active = true;
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, this, handler.getLooper());
            }
            handler.post(this::reportAvailability);
        }

        void stop() {
            active = false;
            manager.removeUpdates(this);
            handler.removeCallbacksAndMessages(null);
        }

        private void reportAvailability() {
            if (!active) {
                return;
            }
            boolean available = false;
            for (String provider : providers) {
                available |= enabled(manager, provider);
            }
            if (lastAvailable == null || lastAvailable != available) {
                lastAvailable = available;
                callback.a(new LocationAvailability(available));
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            if (!active || location == null) {
                return;
            }
            long now = android.os.SystemClock.elapsedRealtime();
            if (lastDeliveredElapsedMs != Long.MIN_VALUE
                    && now - lastDeliveredElapsedMs < request.getFastestInterval()) {
                return;
            }
            lastDeliveredElapsedMs = now;
            callback.b(new LocationResult(Collections.singletonList(location)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            reportAvailability();
        }

        @Override
        public void onProviderDisabled(String provider) {
            reportAvailability();
        }
    }
}
