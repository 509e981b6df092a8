package com.weldazo.avis.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.c0;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.module.http.ApiKeyManager;
import com.evtetro.sdk.maps.style.layers.Layer;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.tripoptimisation.model.TripOptimisationResponse;
import com.google.gson.JsonParser;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.activity.MapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import server.BackendServer;

/**
 * The map's start on its key, its location layer, keys, compass and logo on the app's map
 * screen; the trip-optimisation adapters on a reply.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkMapTest {
    static final double[] AIRPORT = {28.5562, 77.1};
    static final double[] CP = {28.6315, 77.2167};
    static final String MAP_KEY = "pk-map-7d1c2a9e4b";   // seed.json mapView.publicKey

    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        AppHost.resetStatics();
        server = BackendServer.start();
        host = new AppHost();
        host.grantAllPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The map screen as ERAActivity opens it, with its location component running. */
    private c0 openMap(MapActivity[] screen) {
        screen[0] = Robolectric.buildActivity(MapActivity.class, new Intent(host.app, MapActivity.class)).setup().get();
        c0[] map = new c0[1];
        mapView(screen[0]).s(m -> map[0] = m);
        assertTrue("map ready", host.runUntil(() -> map[0] != null && map[0].v().isActivated() && map[0].v().isEnabled(), 5000));
        return map[0];
    }

    private static MapView mapView(MapActivity screen) {
        return screen.findViewById(R.id.vector_map_view);
    }

    private void fix(double lat, double lng, float accuracy, float bearing) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(accuracy);
        l.setBearing(bearing);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the map starts on the SDK host's key; a failed key request is its load error ----

    @Test
    public void mapStartsOnTheHostsKeyAndReportsAFailedOne() {
        openMap(new MapActivity[1]);
        assertEquals(1, server.requests("/api/maps/publicKey").size());
        assertEquals(MAP_KEY, ApiKeyManager.getInstance().getPublicKey());

        server.setOutage("/api/maps/publicKey", 503);
        MapView view = mapView(Robolectric.buildActivity(MapActivity.class, new Intent(host.app, MapActivity.class)).setup().get());
        assertTrue("load error", host.runUntil(() -> view.getLoadErrorCode() == 503, 5000));
        assertEquals("Something went wrong - 102", view.getLoadErrorMessage());
    }

    @Test
    public void mapWithPromosShowsThePromoView() throws Exception {
        server.maps().setPromos(JsonParser.parseString("[{}]").getAsJsonArray());
        MapActivity[] screen = new MapActivity[1];
        openMap(screen);
        assertTrue(host.runUntil(() -> server.requests("/api/maps/promos").size() == 1, 5000));
        host.run(300);
        Field promo = MapView.class.getDeclaredField("promoView");
        promo.setAccessible(true);
        assertEquals(View.VISIBLE, ((View) promo.get(mapView(screen[0]))).getVisibility());
    }

    // ---- the location layer follows the fixes and turns stale without them ----

    @Test
    public void locationLayerShowsFixesAndTurnsStale() {
        c0 map = openMap(new MapActivity[1]);
        Layer layer = map.v().getLayers().getLayers().get(0);
        assertNotNull(map.v().getLayers().getImage("evtetro-location-icon"));
        assertNotNull(map.v().getLayers().getImage("evtetro-location-shadow-icon"));
        assertEquals("visible", layer.getProperty("visibility"));

        fix(AIRPORT[0], AIRPORT[1], 12, 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the move and the accuracy circle animate
        fix(CP[0], CP[1], 12, 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertArrayEquals(new Double[]{CP[0], CP[1], 0.0}, (Double[]) layer.getProperty("location"));
        assertEquals(12f, (Float) layer.getProperty("accuracy-radius"), 1e-3);
        assertEquals(30.0, (Double) layer.getProperty("bearing"), 1e-6);
        assertEquals("evtetro-location-icon", layer.getProperty("top-image"));

        // 30 s without a fix: stale; the next fix makes it fresh again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("evtetro-location-stale-icon", layer.getProperty("top-image"));
        fix(CP[0], CP[1], 12, 30);
        assertEquals("evtetro-location-icon", layer.getProperty("top-image"));
    }

    // ---- D-pad and trackball move the camera; the compass turns it north; the logo opens the vendor page ----

    @Test
    public void keysCompassAndLogoDriveTheCamera() {
        MapActivity[] screen = new MapActivity[1];
        c0 map = openMap(screen);
        MapView view = mapView(screen[0]);
        CameraPosition before = map.getCameraPosition();

        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(map.getCameraPosition().target.getLongitude() > before.target.getLongitude());
        assertEquals(before.target.getLatitude(), map.getCameraPosition().target.getLatitude(), 1e-9);

        long t = SystemClock.uptimeMillis();
        view.dispatchTrackballEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTrackballEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the zoom animates
        assertEquals(before.zoom + 1, map.getCameraPosition().zoom, 1e-9);

        // the map turned to 90°: the compass shows; a tap turns it back north, frame by frame
        map.n(com.evtetro.sdk.maps.camera.b.b(new CameraPosition(null, Double.NaN, Double.NaN, 90)));
        assertEquals(android.view.View.VISIBLE, view.getCompassView().getVisibility());
        assertTrue(view.getCompassView().performClick());
        assertEquals(90, map.getCameraPosition().bearing, 1e-9);   // the turn runs frame by frame from here
        assertTrue(view.getCameraState().isMoving());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, map.getCameraPosition().bearing, 1e-9);
        assertEquals(3, view.getCameraState().getLastReason());
        assertFalse(view.getCameraState().isMoving());

        assertTrue(view.getLogoView().performClick());
        Intent page = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://about.vendor.example/", page.getDataString());
    }

    // ---- a trip-optimisation reply parses through its adapters ----

    @Test
    public void tripOptimisationReplyParses() {
        // the three stops visited airport, middle, Connaught Place: the middle one second
        TripOptimisationResponse reply = TripOptimisationResponse.fromJson("{\"code\": \"Ok\", \"trips\": [{"
                + "\"geometry\": \"oy|mu@_}x`rCo_aA_t`Bw`pAwgaC\", \"distance\": 9500.5, \"duration\": 1140, \"legs\": ["
                + "{\"distance\": 5500, \"steps\": [{\"maneuver\": {\"type\": \"depart\", \"location\": [77.1, 28.5562]}}]},"
                + "{\"distance\": 4000.5, \"steps\": [{\"maneuver\": {\"type\": \"depart\", \"location\": [77.15, 28.59]}}]}]}],"
                + "\"waypoints\": [{\"waypoint_index\": 0, \"trips_index\": 0, \"location\": [77.1, 28.5562]},"
                + "{\"waypoint_index\": 2, \"trips_index\": 0, \"location\": [77.2167, 28.6315]},"
                + "{\"waypoint_index\": 1, \"trips_index\": 0, \"location\": [77.15, 28.59]}]}");

        assertEquals("Ok", reply.code());
        assertEquals(Integer.valueOf(2), reply.waypoints().get(1).waypointIndex());
        DirectionsRoute trip = reply.trips().get(0);
        assertEquals(2, trip.legs().size());
        assertEquals(trip.distance(), trip.legs().get(0).distance() + trip.legs().get(1).distance(), 1e-3);
        assertEquals("depart", trip.legs().get(1).steps().get(0).maneuver().type());
        List<Point> path = PolylineUtils.decode(trip.geometry(), 6);
        assertEquals(3, path.size());
        assertEquals(28.59, path.get(1).latitude(), 1e-6);
        assertEquals(CP[1], path.get(2).longitude(), 1e-6);
    }
}
