package com.weldazo.avis.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.navigation.NavigationApplication;
import com.evtetro.sdk.navigation.NavigationSdk;
import com.evtetro.sdk.navigation.RoutePoint;
import com.evtetro.sdk.navigation.a;
import com.evtetro.sdk.navigation.model.RouteRequest;
import com.evtetro.sdk.navigation.routing.NavigationRoute;
import com.evtetro.sdk.navigation.util.GnssSnapshot;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.EvtetroDirectionManager;
import com.evtetro.sdk.services.api.directions.EvtetroDirections;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.LegStep;
import com.evtetro.sdk.traffic.db.BeaconDatabase;
import com.evtetro.sdk.traffic.db.ProbeLocation;
import com.google.gson.JsonObject;
import com.weldazo.avis.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import server.BackendServer;

/**
 * The SDK parts of the first commit run by the navigation engine stand-in (their
 * host) while the app's planner guides along the seed route IGI Airport T3 → Connaught Place, whose
 * directions reply carries a 75 s and a 20 s heavy-traffic run.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkGuidanceTest {
    static final double[] AIRPORT = {28.5562, 77.1};
    static final double[] CP = {28.6315, 77.2167};

    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        AppHost.resetStatics();
        resetSdk();
        server = BackendServer.start();
        host = new AppHost();
        host.grantAllPermissions();
        // the SDK's start, as Avis.onCreate makes it (its singletons were dropped above)
        a.t().y(host.app);
    }

    @After
    public void tearDown() throws Exception {
        a.t().C();
        server.stop();
        resetSdk();
    }

    /** The SDK keeps its state in singletons; each run starts without them. */
    private static void resetSdk() throws Exception {
        Field db = BeaconDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        BeaconDatabase old = (BeaconDatabase) db.get(null);
        if (old != null) old.close();
        db.set(null, null);
        for (String[] f : new String[][]{
                {"com.evtetro.sdk.traffic.LocationStorage", "instance"},
                {"com.evtetro.sdk.navigation.NavigationSdk", "instance"},
                {"com.evtetro.sdk.navigation.NavigationConfig", "instance"},
                {"com.evtetro.sdk.navigation.a", "instance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The directions request the map screen sends (MapActivity.fetchDirections), answered by the backend. */
    private DirectionsResponse directions() {
        DirectionsResponse[] reply = new DirectionsResponse[1];
        EvtetroDirectionManager.newInstance(EvtetroDirections.builder().profile("driving").resource("route_adv").steps(true)
                .routeRefresh(true).overview("full").origin(Point.fromLngLat(AIRPORT[1], AIRPORT[0]))
                .destination(Point.fromLngLat(CP[1], CP[0])).build())
                .call(new OnResponseCallback<DirectionsResponse>() {
                    @Override public void onSuccess(DirectionsResponse r) { reply[0] = r; }
                    @Override public void onError(int code, String message) { throw new AssertionError(code + " " + message); }
                });
        assertTrue("directions answered", host.runUntil(() -> reply[0] != null, 10000));
        return reply[0];
    }

    /** Guidance starts on that reply as the planner starts it (NavigationPlannerFragment: a.t().B). */
    private DirectionsResponse startGuidance() {
        DirectionsResponse response = directions();
        boolean[] started = {false};
        a.t().B(response, new LatLng(AIRPORT[0], AIRPORT[1]),
                new com.evtetro.sdk.navigation.data.b(CP[0], CP[1], "Connaught Place", "Connaught Place"),
                new com.evtetro.sdk.navigation.iface.f() {
                    @Override public void onSuccess() { started[0] = true; }
                    @Override public void a(String message, Throwable error) { throw new AssertionError(message, error); }
                });
        assertTrue("guidance started", host.runUntil(() -> started[0], 5000));
        return response;
    }

    /** A GPS fix at this point, as the device reports it. */
    private void fix(double lat, double lng) {
        report(location(lat, lng));
    }

    /** A fix at p moving at speed m/s, a second after the last (the engine takes one a second). */
    private void movingFix(Point p, float speed) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location l = location(p.latitude(), p.longitude());
        l.setSpeed(speed);
        report(l);
    }

    private static Location location(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    private void report(Location l) {
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine's guidance notification. */
    private Notification guidance() {
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Rows of the probe store (Room refuses the main thread). */
    private List<ProbeLocation> storedProbes() throws InterruptedException {
        @SuppressWarnings("unchecked") List<ProbeLocation>[] out = new List[1];
        Thread t = new Thread(() -> out[0] = BeaconDatabase.getDatabase(host.app).getProbeDao().getRecentLocations());
        t.start();
        t.join();
        return out[0];
    }

    private NavigationRoute drivenRoute() {
        return NavigationSdk.getInstance().getRoutingHelper().getRoute();
    }

    // ---- a directions reply parses into the route the guidance uses ----

    @Test
    public void directionsReplyBecomesTheGuidedRoute() {
        DirectionsRoute route = startGuidance().routes().get(0);
        List<LegStep> steps = route.legs().get(0).steps();

        // the guidance follows that route, step by step
        assertSame(route, a.t().c());
        assertEquals(9, ((NavigationApplication) host.app).getRouteDirections().size());
        LegStep next = (LegStep) a.t().b().d();
        assertSame(route.steps().get(1), next);
        assertEquals(steps.get(1).maneuver().location().longitude(), next.maneuver().location().longitude(), 1e-9);
        assertEquals(9, drivenRoute().getRoutePoints().size());
        RoutePoint end = drivenRoute().getRoutePoints().get(8);
        assertEquals(CP[0], end.getLatitude(), 1e-6);
        assertEquals(route.distance(), drivenRoute().getDistance(), 1);
    }

    // ---- a heavy-traffic run of at least 60 s becomes a segment; junctions; refresh ----

    @Test
    public void routeStartAndRefreshBuildHeavyTrafficAndJunctions() {
        DirectionsResponse response = startGuidance();
        NavigationRoute route = drivenRoute();
        assertSame(response.routes().get(0), route.getDirectionsRoute());
        // the 75 s run over segments 2..3 is a segment; the 20 s run at 5 is not
        List<RouteRequest> heavy = route.getHeavyTrafficSegments();
        assertEquals(1, heavy.size());
        assertEquals(2, heavy.get(0).getStartIndex());
        assertEquals(3, heavy.get(0).getEndIndex());
        assertEquals(2, heavy.get(0).getPoints().size());
        assertEquals(route.getRoutePoints().get(2).getLatitude(), heavy.get(0).getStartPoint().latitude(), 1e-6);
        // junction views of the route's turns, asked with its route id
        assertTrue("junctions", host.runUntil(() -> route.getJunctionInfo() != null, 5000));
        assertEquals(response.uuid(), route.getJunctionInfo().getRouteId());
        assertTrue(route.getJunctionInfo().getJunctions().size() > 0);

        // five minutes on, the next fix refreshes the route with today's traffic
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        fix(AIRPORT[0], AIRPORT[1]);
        assertTrue("route refreshed", host.runUntil(() -> drivenRoute() != route, 10000));
        assertNotSame(response.routes().get(0), drivenRoute().getDirectionsRoute());
        assertEquals(1, drivenRoute().getHeavyTrafficSegments().size());
        assertEquals(2, drivenRoute().getHeavyTrafficSegments().get(0).getStartIndex());
    }

    // ---- probes stored while offline are uploaded and then deleted ----

    @Test
    public void probesStoredOfflineAreUploadedThenDeleted() throws Exception {
        startGuidance();
        server.stop();   // the network is gone
        fix(AIRPORT[0], AIRPORT[1]);
        long until = System.currentTimeMillis() + 5000;
        while (storedProbes().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50);
        assertEquals(1, storedProbes().size());
        host.run(500);   // the upload attempt fails; a retry waits five minutes
        assertEquals(1, storedProbes().size());

        server = BackendServer.start();   // back online
        assertTrue(server.maps().probes().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue("probes uploaded", host.runUntil(() -> !server.maps().probes().isEmpty(), 10000));
        JsonObject packet = server.maps().probes().get(0);
        assertEquals("YOUR_BEACON_KEY", packet.get("key").getAsString());
        JsonObject probe = packet.getAsJsonArray("probes").get(0).getAsJsonObject();
        assertEquals(1, probe.getAsJsonArray("gps").size());
        assertEquals(AIRPORT[0], probe.getAsJsonArray("gps").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-6);
        until = System.currentTimeMillis() + 5000;
        while (!storedProbes().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50);
        assertTrue("uploaded probes deleted", storedProbes().isEmpty());
    }

    // ---- satellite counts reach the guidance service while guiding ----

    @Test
    public void satelliteStatusReachesGuidance() {
        startGuidance();
        LocationManager lm = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateGnssStatus(satellites(true, true, false));
        shadowOf(Looper.getMainLooper()).idle();
        GnssSnapshot status = a.t().getService().getSatelliteStatus();
        assertNotNull(status);
        assertEquals(3, status.satelliteCount);
        assertEquals(2, status.usedInFixCount);
        assertTrue(status.hasFix);

        a.t().C();   // guidance stopped: no more reports
        shadowOf(lm).simulateGnssStatus(satellites(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, a.t().getService().getSatelliteStatus().satelliteCount);
        assertNull(drivenRoute());
    }

    /**
     * While guiding, the engine's notification shows the next maneuver painted by the directions
     * plugin's painters, its instruction and the speed from SpeedFormatter; its delete intent goes to
     * NotificationDismissReceiver.
     */
    @Test
    public void guidanceNotificationFollowsStepsUntilDismissedOrStopped() throws Exception {
        List<LegStep> steps = startGuidance().routes().get(0).steps();
        assertNotNull("posted at the start", guidance());

        movingFix(steps.get(0).maneuver().location(), 10);
        Notification first = guidance();
        int next = a.t().b().g();
        assertTrue(text(first), text(first).contains(steps.get(next).maneuver().instruction() + " · 36 km/h"));
        assertNotNull(first.getLargeIcon());

        // at that maneuver a later one is next; the speed follows the fix
        movingFix(steps.get(next).maneuver().location(), 5.011f);
        Notification later = guidance();
        assertTrue(a.t().b().g() > next);
        assertTrue(text(later), text(later).contains(steps.get(a.t().b().g()).maneuver().instruction() + " · 18.0 km/h"));
        assertNotNull(later.getLargeIcon());

        // swiped away: the delete intent reaches NotificationDismissReceiver; later fixes keep it away
        later.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(guidance());
        movingFix(steps.get(next).maneuver().location(), 5);
        assertNull(guidance());
        assertTrue(a.t().isNavigating());

        // a new guidance shows it again; stopping guidance removes it
        startGuidance();
        assertNotNull(guidance());
        a.t().C();
        assertNull(guidance());
    }

    /** A GNSS report: one GPS satellite per flag, used in the fix or not. */
    private static GnssStatus satellites(boolean... usedInFix) {
        GnssStatus.Builder b = new GnssStatus.Builder();
        for (int i = 0; i < usedInFix.length; i++) {
            b.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30, 45, 90, true, true, usedInFix[i], false, 0, false, 0);
        }
        return b.build();
    }
}
