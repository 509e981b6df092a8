package com.weldazo.avis.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldazo.avis.AppHost;
import com.weldazo.avis.driver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import server.BackendServer;
import zalritro.android.fleet.FleetTracker;
import zalritro.android.fleet.TrackingService;
import zalritro.android.fleet.ZalritroFleetActivity;

/**
 * The fleet screen. Nothing in the app opens it (the notification opens SplashActivity), so it is
 * opened by its explicit intent, over the tracking the app started.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetActivityTest {
    private BackendServer server;
    private AppHost host;
    private TrackingHost tracking;
    private ActivityController<ZalritroFleetActivity> screen;

    @Before
    public void setUp() throws Exception {
        TrackingHost.resetStatics();
        server = BackendServer.start();
        host = AppHost.onDevice(TrackingHost.IMEI);
        tracking = new TrackingHost(host);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        tracking.stop();
        server.stop();
    }

    private String text(int id) {
        return String.valueOf(((TextView) screen.get().findViewById(id)).getText());
    }

    private boolean fleetSent(String part) {
        return server.fleetMessages().stream().anyMatch(b -> b.contains(part));
    }

    /** Hands the service the command the screen sent it, as the system does. */
    private void deliverCommand(String action) {
        Intent i = shadowOf(host.app).getNextStartedService();
        assertNotNull("no command " + action, i);
        assertEquals(action, i.getAction());
        tracking.service.withIntent(i).startCommand(0, 2);
    }

    /** The system lists the running service (ActivityManager.getRunningServices), or no longer. */
    private void listRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(host.app, TrackingService.class);
        shadowOf((ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    @Test
    public void openedOverRunningTracking_showsItsState_pausesAndResumesTheService_andResetAsksForTheCode() {
        tracking.startAsTheAppDoes();
        listRunning(true);
        while (shadowOf(host.app).getNextStartedService() != null) {
            // the app's own starts so far
        }
        screen = Robolectric.buildActivity(ZalritroFleetActivity.class,
                new Intent(host.app, ZalritroFleetActivity.class)).setup();
        assertEquals("Tracking is running", text(R.id.lbl_app));
        assertEquals("Pause", text(R.id.btn_exit));
        assertEquals("Power: AC charger", text(R.id.textViewPower));
        assertEquals("IMEI: " + TrackingHost.IMEI, text(R.id.textViewImei));
        assertEquals("the running service is not started again", null, shadowOf(host.app).getNextStartedService());

        // a fix shows on the screen (28.6139 N, 77.2090 E) and reaches the fleet listener
        tracking.fix(28.6139, 77.2090);
        assertTrue(host.runUntil(() -> text(R.id.textViewLastLoc).startsWith("Last location: 77.20900, 28.61390"), 5000));
        assertTrue(server.fleetMessages().toString(), host.runUntil(() -> fleetSent("2836.8340"), 20000));

        // Pause: the service drops its location updates, a fix is neither shown nor sent
        screen.get().findViewById(R.id.btn_exit).performClick();
        assertTrue(TrackingService.isPaused());
        assertEquals("Resume", text(R.id.btn_exit));
        assertEquals("Tracking is paused", text(R.id.lbl_app));
        deliverCommand("pause");
        tracking.fix(28.7041, 77.1025);
        host.run(500);
        assertTrue(text(R.id.textViewLastLoc).contains("28.61390"));
        assertEquals(28.6139, FleetTracker.getInstance(host.app).getLastLocation().getLatitude(), 1e-6);

        // Resume: updates again, the next fix is shown and sent
        screen.get().findViewById(R.id.btn_exit).performClick();
        assertFalse(TrackingService.isPaused());
        assertEquals("Pause", text(R.id.btn_exit));
        deliverCommand("resume");
        tracking.fix(28.5355, 77.3910);
        assertTrue(host.runUntil(() -> text(R.id.textViewLastLoc).startsWith("Last location: 77.39100, 28.53550"), 5000));
        assertTrue(server.fleetMessages().toString(), host.runUntil(() -> fleetSent("2832.1300"), 20000));

        // Reset, confirmed: the fleet settings are gone, tracking stops and the code screen shows
        screen.get().findViewById(R.id.buttonReset).performClick();
        assertTrue(host.tap("Yes"));
        assertEquals(0, host.app.getSharedPreferences("zalritro_fleet", Context.MODE_PRIVATE).getInt("host", 0));
        Intent stopped = shadowOf(host.app).getNextStoppedService();
        assertNotNull("tracking not stopped", stopped);
        tracking.stop();
        listRunning(false);
        assertNotNull(screen.get().findViewById(R.id.editTextCode));
        assertEquals("IMEI: " + TrackingHost.IMEI, text(R.id.textViewImei));

        // a wrong code is refused; the server's code is saved and tracking starts again
        ((EditText) screen.get().findViewById(R.id.editTextCode)).setText("12345");
        screen.get().findViewById(R.id.button_save_config).performClick();
        assertEquals("The code is not valid.", text(R.id.lblCodeNotValid));
        ((EditText) screen.get().findViewById(R.id.editTextCode)).setText(server.fleetCode(TrackingHost.IMEI));
        screen.get().findViewById(R.id.button_save_config).performClick();
        assertEquals(0x7f000001, host.app.getSharedPreferences("zalritro_fleet", Context.MODE_PRIVATE).getInt("host", 0));
        assertEquals("Tracking is running", text(R.id.lbl_app));
        Intent start = shadowOf(host.app).getNextStartedService();
        assertNotNull("tracking not started", start);
        assertEquals(TrackingService.class.getName(), start.getComponent().getClassName());
    }
}
