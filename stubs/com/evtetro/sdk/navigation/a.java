// Stand-in for the navigation SDK's controller singleton, under the minified name its callers use
// (the vendor SDK is not available). Avis calls t() (getInstance) and y(Application) (init).
// Navigation screens: B() starts guidance on a directions answer, C() stops it; the engine follows
// the LocationManager, walks the route's steps as fixes arrive and calls the iface.b listeners
// (on the main thread); off the route it asks EvtetroDirectionManager for a new route.
// It hosts the first commit's SDK parts: fixes go to the traffic probe store (LocationStorage); a route
// goes to the RoutingHelper with its heavy-traffic segments and junctions; every REFRESH_MILLIS the
// route is refreshed through RouteRefreshHandler; NavigationService counts satellites while guiding;
// NavigationController shows the guidance notification from start to stop or arrival.
package com.evtetro.sdk.navigation;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.EvtetroDirectionManager;
import com.evtetro.sdk.services.api.directions.EvtetroDirections;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.LegStep;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a {

    private static a instance;

    private Application application;

    private a() {
    }

    /** getInstance. */
    public static synchronized a t() {
        if (instance == null)
            instance = new a();
        return instance;
    }

    /** init: keeps the application the SDK runs in. */
    public void y(Application application) {
        this.application = application;
        com.evtetro.sdk.traffic.LocationStorage.getInstance().initialize(application);
    }

    /** The application given to y(), or null before init. */
    public Application getApplication() {
        return application;
    }

    // ---- guidance ----

    /** A fix farther than this from the route is off the route. */
    static final double OFF_ROUTE_METRES = 60;
    /** A maneuver closer than this is passed. */
    static final double MANEUVER_METRES = 25;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<com.evtetro.sdk.navigation.iface.b> listeners = new CopyOnWriteArrayList<>();
    private b startPoint;
    private com.evtetro.sdk.navigation.data.b destination;
    private DirectionsRoute route;
    private List<LegStep> steps = new ArrayList<>();
    private List<List<Point>> stepShapes = new ArrayList<>();
    private int stepIndex;
    private boolean active;
    private boolean rerouting;
    private com.evtetro.sdk.navigation.model.a summary = idleSummary();
    private LocationListener fixes;
    /** Traffic refresh of the route being driven (elapsed-realtime clock). */
    static final long REFRESH_MILLIS = 5 * 60 * 1000L;
    private long lastRefresh;
    private final com.evtetro.sdk.navigation.refresh.RouteRefreshHandler refresher = new com.evtetro.sdk.navigation.refresh.RouteRefreshHandler();
    private final com.evtetro.sdk.navigation.refresh.JunctionRefresher junctions = new com.evtetro.sdk.navigation.refresh.JunctionRefresher();
    private final NavigationService satellites = new NavigationService();

    private static com.evtetro.sdk.navigation.model.a idleSummary() {
        return new com.evtetro.sdk.navigation.model.a(false, false, false, null, 0, -1, "", "", 0, 0);
    }

    /** Sets the start point used when guidance starts without a fix. */
    public void k(b start) {
        this.startPoint = start;
    }

    /** Adds a guidance listener (once). */
    public void a(com.evtetro.sdk.navigation.iface.b listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /** The latest guidance summary; never null. */
    public com.evtetro.sdk.navigation.model.a b() {
        return summary;
    }

    /** The route being followed, or null. */
    public DirectionsRoute c() {
        return route;
    }

    public boolean isNavigating() {
        return active;
    }

    /**
     * Starts guidance on the first route of response from start (the fix, or the k() point when
     * null) to destination; callback.onSuccess() follows on the main thread, or a(message, error).
     */
    public void B(DirectionsResponse response, LatLng start, com.evtetro.sdk.navigation.data.b destination,
                  final com.evtetro.sdk.navigation.iface.f callback) {
        if (application == null) {
            fail(callback, "Navigation is not initialised", new IllegalStateException("y(Application) was not called"));
            return;
        }
        if (response == null || response.routes() == null || response.routes().isEmpty()) {
            fail(callback, "No route to navigate", null);
            return;
        }
        stopUpdates();
        this.destination = destination;
        com.google.gson.JsonObject options = new com.google.gson.JsonObject();
        options.addProperty("requestUuid", response.uuid());
        NavigationSdk.getInstance().getSettings().routeOptionsJson.set(options.toString());
        NavigationSdk.getInstance().getSession().start();
        lastRefresh = android.os.SystemClock.elapsedRealtime();
        setRoute(response.routes().get(0));
        active = true;
        rerouting = false;
        LatLng from = start != null ? start : startPoint != null ? new LatLng(startPoint.h(), startPoint.i()) : null;
        if (from != null) {
            Location l = new Location("start");
            l.setLatitude(from.getLatitude());
            l.setLongitude(from.getLongitude());
            summary = progress(l);
        }
        try {
            startUpdates();
        } catch (SecurityException e) {
            active = false;
            fail(callback, "Location permission is missing", e);
            return;
        }
        NavigationSdk.getInstance().getController().showGuidance(summary, null, true);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess();
                for (com.evtetro.sdk.navigation.iface.b l : listeners) l.g();
            }
        });
    }

    /** Stops guidance; listeners hear k() when it was running, and are then dropped. */
    public void C() {
        boolean was = active;
        active = false;
        rerouting = false;
        stopUpdates();
        route = null;
        steps = new ArrayList<>();
        stepShapes = new ArrayList<>();
        summary = idleSummary();
        publishDirections();
        NavigationSdk.getInstance().getSession().stop();
        NavigationSdk.getInstance().getController().dismiss(com.evtetro.sdk.navigation.notifications.NavigationNotifications.NotificationType.NAVIGATION);
        NavigationSdk.getInstance().getRoutingHelper().setRoute(null);
        NavigationConfig.getInstance().setDirectionsRoute(null);
        junctions.resetJunctions();   // cancels a junction request still under way
        if (was) {
            for (com.evtetro.sdk.navigation.iface.b l : listeners) l.k();
        }
        listeners.clear();
    }

    private void fail(final com.evtetro.sdk.navigation.iface.f callback, final String message, final Throwable error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.a(message, error);
            }
        });
    }

    private void setRoute(DirectionsRoute newRoute) {
        route = newRoute;
        steps = new ArrayList<>(newRoute.steps());
        stepShapes = new ArrayList<>();
        for (LegStep step : steps) stepShapes.add(PolylineUtils.decode(step.geometry(), 6));
        stepIndex = 0;
        publishDirections();
        NavigationConfig.getInstance().setDirectionsRoute(newRoute);
        NavigationSdk.getInstance().getRoutingHelper().setRoute(new com.evtetro.sdk.navigation.routing.NavigationRoute(newRoute));
        com.evtetro.sdk.navigation.refresh.TrafficSegmentRefresher.refreshHeavyTraffic();
        junctions.refreshJunctions();
    }

    /** The guidance service (satellite status while guiding). */
    public NavigationService getService() {
        return satellites;
    }

    private void publishDirections() {
        if (!(application instanceof NavigationApplication)) return;
        List<com.evtetro.sdk.navigation.routing.b> list = new ArrayList<>();
        for (int n = 0; n < steps.size(); n++) list.add(new com.evtetro.sdk.navigation.routing.b(steps.get(n), n));
        ((NavigationApplication) application).setRouteDirections(list);
    }

    private void startUpdates() {
        final LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        fixes = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onFix(location);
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
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 1000L, 0f, fixes, Looper.getMainLooper());
            }
        }
        satellites.start(application);
    }

    private void stopUpdates() {
        if (fixes != null && application != null) {
            ((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(fixes);
        }
        fixes = null;
        satellites.stop();
    }

    /** One fix: progress, arrival or re-route. */
    void onFix(Location fix) {
        if (!active || fix == null || steps.isEmpty()) return;
        com.evtetro.sdk.traffic.LocationStorage.getInstance().addLocation(fix);
        if (android.os.SystemClock.elapsedRealtime() - lastRefresh >= REFRESH_MILLIS) refresh(fix);
        if (fix.hasAccuracy() && fix.getAccuracy() > 200) {
            for (com.evtetro.sdk.navigation.iface.b l : listeners) l.o();
            return;
        }
        if (rerouting) return;
        // Nearest step at or after the current one.
        int best = stepIndex;
        double bestDistance = Double.MAX_VALUE;
        for (int n = stepIndex; n < steps.size(); n++) {
            double dist = distanceToShape(fix, stepShapes.get(n));
            if (dist < bestDistance - 1) {
                bestDistance = dist;
                best = n;
            }
        }
        if (bestDistance > OFF_ROUTE_METRES) {
            reroute(fix);
            return;
        }
        int previous = stepIndex;
        stepIndex = best;
        while (stepIndex + 1 < steps.size() && distance(fix, steps.get(stepIndex + 1).maneuver().location()) < MANEUVER_METRES
                && stepIndex + 1 < steps.size() - 1) {
            stepIndex++;
        }
        summary = progress(fix);
        if (stepIndex > previous && stepIndex + 1 == steps.size() - 1) {
            for (com.evtetro.sdk.navigation.iface.b l : listeners) l.j();
        }
        for (com.evtetro.sdk.navigation.iface.b l : listeners) l.u(summary);
        NavigationSdk.getInstance().getController().showGuidance(summary, fix, false);
        if (stepIndex + 1 >= steps.size() - 1 && summary.b() < MANEUVER_METRES) {
            active = false;
            stopUpdates();
            NavigationSdk.getInstance().getController().dismiss(com.evtetro.sdk.navigation.notifications.NavigationNotifications.NotificationType.NAVIGATION);
            for (com.evtetro.sdk.navigation.iface.b l : listeners) l.c();
        }
    }

    private com.evtetro.sdk.navigation.model.a progress(Location fix) {
        int next = Math.min(stepIndex + 1, steps.size() - 1);
        LegStep nextStep = steps.get(next);
        int toNext = (int) Math.round(distance(fix, nextStep.maneuver().location()));
        double left = toNext;
        for (int n = next; n < steps.size(); n++) left += steps.get(n).distance() == null ? 0 : steps.get(n).distance();
        double speed = route.distance() != null && route.duration() != null && route.duration() > 0
                ? route.distance() / route.duration() : 30 / 3.6;
        String eta = new SimpleDateFormat("HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + (long) (left / speed * 1000)));
        boolean uTurn = false;
        if (fix.hasBearing() && fix.hasSpeed() && fix.getSpeed() > 2) {
            double along = steps.get(stepIndex).maneuver().bearingAfter();
            double diff = Math.abs(((fix.getBearing() - along) + 540) % 360 - 180);
            uTurn = diff > 150;
        }
        String advice = nextStep.maneuver().instruction();
        if (advice == null) advice = nextStep.name() == null ? "" : nextStep.name();
        return new com.evtetro.sdk.navigation.model.a(false, false, uTurn, nextStep, next, icon(nextStep), advice, eta, toNext, (int) Math.round(left));
    }

    private void reroute(final Location fix) {
        rerouting = true;
        summary = new com.evtetro.sdk.navigation.model.a(true, false, false, summary.d(), summary.g(), summary.f(),
                summary.h(), summary.c(), summary.b(), summary.e());
        for (com.evtetro.sdk.navigation.iface.b l : listeners) l.h();
        for (com.evtetro.sdk.navigation.iface.b l : listeners) l.u(summary);
        EvtetroDirectionManager.newInstance(EvtetroDirections.builder().profile("driving").resource("route_adv").steps(true)
                .overview("full").origin(Point.fromLngLat(fix.getLongitude(), fix.getLatitude()))
                .destination(Point.fromLngLat(destination.getLongitude(), destination.getLatitude())).build())
                .call(new OnResponseCallback<DirectionsResponse>() {
                    @Override
                    public void onSuccess(DirectionsResponse response) {
                        if (!active) return;
                        rerouting = false;
                        if (response == null || response.routes() == null || response.routes().isEmpty()) {
                            for (com.evtetro.sdk.navigation.iface.b l : listeners) l.i();
                            return;
                        }
                        setRoute(response.routes().get(0));
                        summary = progress(fix);
                        for (com.evtetro.sdk.navigation.iface.b l : listeners) l.p();
                        for (com.evtetro.sdk.navigation.iface.b l : listeners) l.u(summary);
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (!active) return;
                        rerouting = false;
                        for (com.evtetro.sdk.navigation.iface.b l : listeners) l.i();
                    }
                });
    }

    /** Asks for the route again from the fix (today's traffic); RouteResponseCallback swaps it in. */
    @SuppressWarnings("unchecked")
    private void refresh(Location fix) {
        lastRefresh = android.os.SystemClock.elapsedRealtime();
        final OnResponseCallback<Object> callback = refresher.newCallback(new com.evtetro.sdk.navigation.model.RouteSummary(0));
        EvtetroDirectionManager.newInstance(EvtetroDirections.builder().profile("driving").resource("route_adv").steps(true)
                .overview("full").origin(Point.fromLngLat(fix.getLongitude(), fix.getLatitude()))
                .destination(Point.fromLngLat(destination.getLongitude(), destination.getLatitude())).build())
                .call(new OnResponseCallback<DirectionsResponse>() {
                    @Override
                    public void onSuccess(DirectionsResponse response) {
                        callback.onSuccess(response == null || response.routes() == null || response.routes().isEmpty() ? null : response.routes().get(0));
                        com.evtetro.sdk.navigation.refresh.TrafficSegmentRefresher.refreshHeavyTrafficOnRoute();
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }
                });
    }

    private static int icon(LegStep step) {
        String type = step.maneuver().type() == null ? "" : step.maneuver().type();
        String modifier = step.maneuver().modifier() == null ? "straight" : step.maneuver().modifier();
        if (type.equals("arrive")) return 0;
        if (type.equals("roundabout") || type.equals("rotary")) return 65;
        switch (modifier) {
            case "slight right": return 2;
            case "right": return 3;
            case "sharp right": return 4;
            case "uturn": return 5;
            case "sharp left": return 6;
            case "left": return 7;
            case "slight left": return 8;
            default: return 1;
        }
    }

    static double distance(Location fix, Point p) {
        if (p == null) return Double.MAX_VALUE;
        float[] out = new float[1];
        Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), p.latitude(), p.longitude(), out);
        return out[0];
    }

    /** Metres from the fix to a polyline (local flat projection). */
    static double distanceToShape(Location fix, List<Point> shape) {
        if (shape.isEmpty()) return Double.MAX_VALUE;
        double k = Math.cos(Math.toRadians(fix.getLatitude()));
        double m = 111320;
        double best = Double.MAX_VALUE;
        for (int n = 0; n < shape.size(); n++) {
            Point a = shape.get(n), b = shape.get(Math.min(n + 1, shape.size() - 1));
            double ax = (a.longitude() - fix.getLongitude()) * k * m, ay = (a.latitude() - fix.getLatitude()) * m;
            double bx = (b.longitude() - fix.getLongitude()) * k * m, by = (b.latitude() - fix.getLatitude()) * m;
            double dx = bx - ax, dy = by - ay;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len));
            best = Math.min(best, Math.hypot(ax + t * dx, ay + t * dy));
        }
        return best;
    }
}
