package com.weldazo.avis.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.autosuggest.model.ELocation;
import com.evtetro.sdk.services.api.directions.models.LegStep;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.activity.MapActivity;
import com.weldazo.avis.navigation.fragment.AutoSearchFragment;
import com.weldazo.avis.navigation.fragment.NavigationFragment;
import com.weldazo.avis.navigation.fragment.NavigationHomeFragment;
import com.weldazo.avis.navigation.fragment.NavigationPlannerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/** The map screen from the dashboard's navigation menu, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    // seed: places IGI T3 and Connaught Place, a route between them (T3, p1, ... Connaught Place)
    static final double[] NEAR_T3 = {28.5540, 77.0980};      // ~300 m before Terminal 3
    static final double[] T3 = {28.5562, 77.1};
    static final double[] P1 = {28.562, 77.118};
    static final double[] CP = {28.6315, 77.2167};
    static final String SEARCH = "/api/places/search/json";
    static final String DIRECTIONS = "/api/directions/json";

    private BackendServer server;
    private AppHost host;
    private ActivityController<MapActivity> controller;
    private MapActivity map;

    @Before
    public void setUp() throws Exception {
        AppHost.resetStatics();
        resetNavigationStatics();
        server = BackendServer.start();
        host = new AppHost();
        host.grantAllPermissions();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        com.evtetro.sdk.navigation.a.t().C();
        server.stop();
    }

    private static void resetNavigationStatics() {
        com.evtetro.sdk.navigation.a.t().C();
        MapActivity.tagOne = null;
        MapActivity.tagTwo = null;
    }

    // ---- the screen as a driver uses it ----

    /** ERAActivity's menu_navigation: startActivity(new Intent(this, MapActivity.class)), no extras. */
    private MapActivity openMap() {
        launchMap();
        assertTrue("map set up", host.runUntil(() -> map.evtetroMap != null && map.evtetroMap.v().isEnabled(), 5000));
        return map;
    }

    private void launchMap() {
        controller = Robolectric.buildActivity(MapActivity.class, new Intent(host.app, MapActivity.class)).setup();
        map = controller.get();
    }

    /** The GPS reports a position. */
    private void gps(double[] at) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(at[0]);
        l.setLongitude(at[1]);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        return map.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View view(int id) {
        return current().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private CameraPosition camera() {
        return map.evtetroMap.getCameraPosition();
    }

    private static void assertAt(double[] expected, LatLng actual) {
        assertEquals(expected[0], actual.getLatitude(), 1e-6);
        assertEquals(expected[1], actual.getLongitude(), 1e-6);
    }

    /** Opens the search for the origin (from) or the destination (to) and types, letter by letter. */
    private ListView type(int field, String query) {
        view(field).performClick();
        assertTrue(current() instanceof AutoSearchFragment);
        EditText edit = (EditText) view(R.id.search_editText);
        for (int n = 1; n <= query.length(); n++) edit.setText(query.substring(0, n));
        return (ListView) view(R.id.list_view);
    }

    private boolean listed(ListView list) {
        return list.getAdapter() != null && list.getAdapter().getCount() > 0;
    }

    /** Searches and taps the first suggestion. */
    private void pick(int field, String query) {
        ListView list = type(field, query);
        assertTrue("suggestions for " + query, host.runUntil(() -> listed(list), 5000));
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof NavigationHomeFragment);
    }

    /** Home → Directions, until the planner shows the route. */
    private void planToConnaughtPlace() {
        pick(R.id.to_textview, "connaught");
        view(R.id.start_navigation_button).performClick();
        assertTrue("planner: " + host.screen(), host.runUntil(() -> current() instanceof NavigationPlannerFragment, 10000));
    }

    /** Planner → navigate, until the guidance panel shows. */
    private void startGuidance() {
        planToConnaughtPlace();
        view(R.id.navigate_to_fab).performClick();
        assertTrue("guidance: " + host.screen(), host.runUntil(() -> current() instanceof NavigationFragment, 5000));
    }

    private List<LegStep> steps() {
        return map.getDirectionsResponse().routes().get(0).steps();
    }

    private void drag(View v, float dx, float dy, boolean release) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        if (release) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- map screen ----

    @Test
    public void mapScreen_showsThePuckOnTheFixAndSnapsBackAfterAPan() {
        openMap();
        assertTrue(current() instanceof NavigationHomeFragment);
        assertEquals(View.GONE, map.findViewById(R.id.move_to_current_location).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.move_to_current_location_label).getVisibility());
        gps(T3);
        assertAt(T3, camera().target);
        assertAt(T3, new LatLng(((Avis) host.app).getCurrentLocation()));
        // the fix after the home panel opened becomes its origin
        assertEquals("Current Location", text(R.id.from_textview));

        drag(map.findViewById(R.id.vector_map_view), 200, 150, false);
        assertTrue(Math.abs(camera().target.getLatitude() - T3[0]) > 1e-4);
        drag(map.findViewById(R.id.vector_map_view), 10, 10, true);
        host.run(300);
        assertAt(T3, camera().target);
    }

    @Test
    public void mapScreen_withoutPermission_asksAndFollowsTheFixOnceGranted() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(host.app).denyPermissions(location);
        launchMap();
        assertTrue("asked", host.runUntil(() -> shadowOf(map).getLastRequestedPermission() != null, 5000));
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(location[0]));
        // the person allows it
        shadowOf(host.app).grantPermissions(location);
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(map.evtetroMap.v().isEnabled());
        gps(T3);
        assertEquals("Current Location", text(R.id.from_textview));
        assertAt(T3, new LatLng(((Avis) host.app).getCurrentLocation()));
    }

    // ---- place search ----

    @Test
    public void placeSearch_asksOnceAfterTypingPausesAndListsTheServersPlaces() {
        openMap();
        gps(T3);
        ListView list = type(R.id.to_textview, "connaught");
        assertTrue(host.runUntil(() -> listed(list), 5000));
        ELocation first = (ELocation) list.getAdapter().getItem(0);
        assertEquals("Connaught Place", first.placeName);
        List<Map<String, String>> asked = server.requests(SEARCH);
        assertEquals("one request for the whole word", 1, asked.size());
        assertEquals("connaught", asked.get(0).get("query"));
        assertEquals(T3[0] + "," + T3[1], asked.get(0).get("location"));
    }

    @Test
    public void placeSearch_noMatch_toastsIt() {
        openMap();
        ListView list = type(R.id.to_textview, "zzqx");
        assertTrue(host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals(host.app.getString(R.string.noMatchFound), ShadowToast.getTextOfLatestToast());
        assertFalse(listed(list));
    }

    @Test
    public void rule_aQueryOfOneLetterAsksNothing() {
        openMap();
        ListView list = type(R.id.to_textview, "c");
        host.run(1000);
        assertTrue(server.requests(SEARCH).isEmpty());
        assertFalse(listed(list));
    }

    @Test
    public void rule_aPickedPlaceBecomesTheDestination() {
        openMap();
        gps(T3);
        pick(R.id.to_textview, "connaught");
        assertEquals("Connaught Place, New Delhi, Delhi 110001", text(R.id.to_textview));
        assertEquals("Current Location", text(R.id.from_textview));
        com.weldazo.avis.navigation.model.ELocation chosen = ((Avis) host.app).getELocation();
        assertEquals(CP[0], chosen.getLatitude(), 1e-6);
        assertEquals(CP[1], chosen.getLongitude(), 1e-6);
        assertEquals(1, map.evtetroMap.getMarkers().size());
        assertAt(CP, map.evtetroMap.getMarkers().get(0).getPosition());
        assertAt(CP, camera().target);
        assertEquals(12.0, camera().zoom, 1e-9);
    }

    // ---- route planning ----

    @Test
    public void routePlanning_drawsAndFitsTheRouteAndOpensThePlanner() {
        openMap();
        gps(NEAR_T3);
        planToConnaughtPlace();
        List<Map<String, String>> asked = server.requests(DIRECTIONS);
        assertEquals(1, asked.size());
        assertEquals(NEAR_T3[0] + "," + NEAR_T3[1], asked.get(0).get("origin"));
        List<LatLng> line = map.evtetroMap.getPolylines().get(0).e();
        assertAt(NEAR_T3, line.get(0));
        assertAt(T3, line.get(1));
        assertAt(CP, line.get(line.size() - 1));
        // the camera is fitted to the route: its centre lies between the ends
        LatLng centre = camera().target;
        assertTrue(centre.getLatitude() > NEAR_T3[0] && centre.getLatitude() < CP[0]);
        assertTrue(centre.getLongitude() > NEAR_T3[1] && centre.getLongitude() < CP[1]);
        assertEquals(View.VISIBLE, map.findViewById(R.id.move_to_current_location).getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.move_to_current_location_label).getVisibility());
    }

    @Test
    public void rule_aPlannedRouteIsDrawn_alsoFromASearchedOriginBeforeAnyFix() {
        openMap();
        pick(R.id.from_textview, "terminal 3");
        planToConnaughtPlace();
        assertEquals(1, map.evtetroMap.getPolylines().size());
        List<LatLng> line = map.evtetroMap.getPolylines().get(0).e();
        assertAt(T3, line.get(0));
        assertAt(CP, line.get(line.size() - 1));
    }

    // ---- guidance ----

    @Test
    public void guidance_fillsThePanelAndRecenters() {
        openMap();
        gps(NEAR_T3);
        startGuidance();
        assertTrue(com.evtetro.sdk.navigation.a.t().isNavigating());
        String next = steps().get(1).maneuver().instruction();
        assertEquals(next, text(R.id.advise_text));
        assertEquals(next, text(R.id.fulladvise));
        assertTrue(text(R.id.recenter), text(R.id.recenter).matches("ETA: \\d\\d:\\d\\d"));
        assertTrue(text(R.id.distance_to_next_advise_text), text(R.id.distance_to_next_advise_text).matches("Next maneuver : \\d+ m"));
        assertTrue(text(R.id.distance_left_text), text(R.id.distance_left_text).matches("Distance Left : \\d+\\.\\d km"));
        int icon = host.app.getResources().getIdentifier("ic_step_" + com.evtetro.sdk.navigation.a.t().b().f(), "drawable", host.app.getPackageName());
        assertTrue(icon != 0);
        assertEquals(icon, shadowOf(((ImageView) view(R.id.pictogram)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, map.findViewById(R.id.move_to_current_location).getVisibility());

        // 500 ms on, the camera follows the driver, tilted
        host.run(700);
        assertAt(NEAR_T3, camera().target);
        assertEquals(45.0, camera().tilt, 1e-9);
        assertEquals(34, map.evtetroMap.v().getCameraMode());
        // a pan snaps back to the driver without the navigation mode; the recenter text restores it
        drag(map.findViewById(R.id.vector_map_view), 200, 150, true);
        host.run(300);
        assertAt(NEAR_T3, camera().target);
        assertEquals(24, map.evtetroMap.v().getCameraMode());
        view(R.id.recenter).performClick();
        host.run(300);
        assertAt(NEAR_T3, camera().target);
        assertEquals(34, map.evtetroMap.v().getCameraMode());
    }

    @Test
    public void rule_guidanceAdvancesToTheNextStepAsThePositionPassesIt() {
        openMap();
        gps(NEAR_T3);
        startGuidance();
        assertEquals(steps().get(1).maneuver().instruction(), text(R.id.advise_text));
        // past Terminal 3, 40 % of the way to the next turn
        gps(new double[]{T3[0] + (P1[0] - T3[0]) * 0.4, T3[1] + (P1[1] - T3[1]) * 0.4});
        assertEquals(steps().get(2).maneuver().instruction(), text(R.id.advise_text));
        assertEquals(2, com.evtetro.sdk.navigation.a.t().b().g());
    }

    @Test
    public void rule_stoppingClearsTheRoute() {
        openMap();
        gps(NEAR_T3);
        startGuidance();
        assertFalse(map.evtetroMap.getPolylines().isEmpty());
        map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back skips the planner", current() instanceof NavigationHomeFragment);
        assertTrue(map.evtetroMap.getPolylines().isEmpty());
        assertTrue(map.evtetroMap.getMarkers().isEmpty());
        assertFalse(com.evtetro.sdk.navigation.a.t().isNavigating());
        assertNull(com.evtetro.sdk.navigation.a.t().c());
        assertEquals(View.GONE, map.findViewById(R.id.move_to_current_location).getVisibility());
    }

    // ---- map-services token ----

    @Test
    public void mapServicesToken_isFetchedOnResume() {
        openMap();
        assertTrue(host.runUntil(() -> MapActivity.tagOne != null, 5000));
        assertTrue(server.maps().tokens().contains(MapActivity.tagOne));
        assertEquals("bearer", MapActivity.tagTwo);
        Map<String, String> form = server.requests("/api/v1.3.7/oauth/token").get(0);
        assertEquals("client_credentials", form.get("grant_type"));
    }
}
