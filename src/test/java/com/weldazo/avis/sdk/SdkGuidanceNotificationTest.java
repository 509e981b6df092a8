package com.weldazo.avis.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.navigation.a;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.EvtetroDirectionManager;
import com.evtetro.sdk.services.api.directions.EvtetroDirections;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.LegStep;
import com.evtetro.sdk.traffic.db.BeaconDatabase;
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
 * J35: while the engine stand-in guides, its guidance notification shows the next maneuver painted by the
 * directions plugin's painters, its instruction and the speed from SpeedFormatter; the delete intent goes
 * to NotificationDismissReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkGuidanceNotificationTest {
    static final double[] AIRPORT = SdkGuidanceTest.AIRPORT;
    static final double[] CP = SdkGuidanceTest.CP;

    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        AppHost.resetStatics();
        resetSdk();
        server = BackendServer.start();
        host = new AppHost();
        host.grantAllPermissions();
        a.t().y(host.app);
    }

    @After
    public void tearDown() throws Exception {
        a.t().C();
        server.stop();
        resetSdk();
    }

    /** The SDK's singletons, dropped between runs (as SdkGuidanceTest does). */
    private static void resetSdk() throws Exception {
        Field db = BeaconDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        BeaconDatabase old = (BeaconDatabase) db.get(null);
        if (old != null) old.close();
        db.set(null, null);
        for (String name : new String[]{"com.evtetro.sdk.traffic.LocationStorage", "com.evtetro.sdk.navigation.NavigationSdk",
                "com.evtetro.sdk.navigation.NavigationConfig", "com.evtetro.sdk.navigation.a"}) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Guidance on the backend's route IGI Airport T3 → Connaught Place, started as the planner starts it. */
    private List<LegStep> startGuidance() {
        DirectionsResponse[] reply = new DirectionsResponse[1];
        EvtetroDirectionManager.newInstance(EvtetroDirections.builder().profile("driving").resource("route_adv").steps(true)
                .routeRefresh(true).overview("full").origin(Point.fromLngLat(AIRPORT[1], AIRPORT[0]))
                .destination(Point.fromLngLat(CP[1], CP[0])).build())
                .call(new OnResponseCallback<DirectionsResponse>() {
                    @Override public void onSuccess(DirectionsResponse r) { reply[0] = r; }
                    @Override public void onError(int code, String message) { throw new AssertionError(code + " " + message); }
                });
        assertTrue("directions answered", host.runUntil(() -> reply[0] != null, 10000));
        boolean[] started = {false};
        a.t().B(reply[0], new LatLng(AIRPORT[0], AIRPORT[1]),
                new com.evtetro.sdk.navigation.data.b(CP[0], CP[1], "Connaught Place", "Connaught Place"),
                new com.evtetro.sdk.navigation.iface.f() {
                    @Override public void onSuccess() { started[0] = true; }
                    @Override public void a(String message, Throwable error) { throw new AssertionError(message, error); }
                });
        assertTrue("guidance started", host.runUntil(() -> started[0], 5000));
        return reply[0].routes().get(0).steps();
    }

    /** A GPS fix at p moving at speed m/s, a second after the last (the engine asks for one a second). */
    private void fix(Point p, float speed) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(p.latitude());
        l.setLongitude(p.longitude());
        l.setAccuracy(5);
        l.setSpeed(speed);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification guidance() {
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void guidanceNotificationFollowsStepsUntilDismissedOrStopped() throws Exception {
        List<LegStep> steps = startGuidance();
        assertNotNull("posted at the start", guidance());

        fix(steps.get(0).maneuver().location(), 10);
        Notification first = guidance();
        int next = a.t().b().g();
        assertTrue(text(first), text(first).contains(steps.get(next).maneuver().instruction() + " · 36 km/h"));
        assertNotNull(first.getLargeIcon());

        // at that maneuver a later one is next; the speed follows the fix
        fix(steps.get(next).maneuver().location(), 5.011f);
        Notification later = guidance();
        assertTrue(a.t().b().g() > next);
        assertTrue(text(later), text(later).contains(steps.get(a.t().b().g()).maneuver().instruction() + " · 18.0 km/h"));
        assertNotNull(later.getLargeIcon());

        // swiped away: the delete intent reaches NotificationDismissReceiver; later fixes keep it away
        later.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(guidance());
        fix(steps.get(next).maneuver().location(), 5);
        assertNull(guidance());
        assertTrue(a.t().isNavigating());

        // a new guidance shows it again; stopping guidance removes it
        startGuidance();
        assertNotNull(guidance());
        a.t().C();
        assertNull(guidance());
    }
}
