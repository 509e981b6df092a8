package com.weldazo.avis.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.util.FlagHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;
import zalritro.android.fleet.FleetTracker;
import zalritro.android.fleet.TrackingService;

/** The tracking service as the app starts it, its fleet and InTouch streams, SOS and the clock gate. */
@RunWith(RobolectricTestRunner.class)
public class TrackingServiceTest {
    // 28.6139 N, 77.2090 E in the NMEA degrees-and-minutes form
    private static final String LAT = "2836.8340";
    private static final String LON = "07712.5400";

    private BackendServer server;
    private AppHost host;
    private TrackingHost tracking;

    @Before
    public void setUp() throws Exception {
        TrackingHost.resetStatics();
        server = BackendServer.start();
        host = AppHost.onDevice(TrackingHost.IMEI);
        tracking = new TrackingHost(host);
    }

    @After
    public void tearDown() {
        tracking.stop();
        server.stop();
    }

    private boolean fleetBlock(String... parts) {
        for (String block : server.fleetMessages()) {
            boolean all = true;
            for (String p : parts) all &= block.contains(p);
            if (all) return true;
        }
        return false;
    }

    /** NMEA: two upper-case hex digits, the XOR of the characters between '$' and '*'. */
    private static boolean checksumValid(String line) {
        int star = line.lastIndexOf('*');
        int cs = 0;
        for (int i = 1; i < star; i++) cs ^= line.charAt(i);
        return line.substring(star + 1).trim().equals(String.format("%02X", cs));
    }

    @Test
    public void startedAsTheAppStartsIt_fixReachesTheFleetListenerWithValidChecksums_andSosReachesBoth() {
        TrackingService service = tracking.startAsTheAppDoes();
        assertTrue(TrackingService.serviceRunning);
        tracking.fix(28.6139, 77.2090);
        assertTrue(host.runUntil(() -> FleetTracker.getInstance(service).getLastLocation() != null, 5000));
        // then the SOS long-press: both trackers queue an SOS (the fleet one at the last fix)
        FleetTracker.getInstance(service).sendSos();
        IntouchLocationStorage.getInstance(service).sendSOSAlert(true);
        assertTrue("fix at the fleet listener: " + server.fleetMessages() + server.streamRejected(),
                host.runUntil(() -> fleetBlock("$GPGGA", LAT, LON) && fleetBlock("$GPIOP,,,0.00,9.00", LAT), 20000));
        assertTrue(server.fleetMessages().get(0).startsWith("$<MSG.Info.ServerLogin>"));
        assertTrue(server.fleetMessages().get(0).contains("$IMEI=" + TrackingHost.IMEI));
        for (String block : server.fleetMessages()) {
            for (String line : block.split("\n")) {
                if (line.startsWith("$GP")) assertTrue(line, checksumValid(line));
            }
        }
        // Remote Config's default routes streamed fixes to the fleet tracker only, so the InTouch
        // SOS carries no last fix; it arrives decoded under the device's tracking code
        assertTrue("SOS at the InTouch listener: " + server.streamRejected(),
                host.runUntil(() -> server.intouchMessages().stream().anyMatch(m -> m.startsWith("0|TRK1001|{")), 20000));
        assertTrue(server.streamRejected().toString(), server.streamRejected().isEmpty());
    }

    /** The manifest's Wi-Fi receiver can hear a change before tracking has started in the process. */
    @Test
    public void wifiChangeBeforeTrackingStarts_isIgnored() {
        host.app.sendBroadcast(new Intent("android.net.wifi.supplicant.CONNECTION_CHANGE").putExtra("connected", false));
        host.run(100);
        assertFalse(TrackingService.isPaused());
    }

    @Test
    public void fixWhileTheClockCheckFails_isNotSent() {
        tracking.startAsTheAppDoes(() -> server.setClockOffsetMillis(10 * 60 * 1000L));
        assertTrue(host.runUntil(() -> !FlagHolder.getInstance().isEnabled(), 10000));
        tracking.fix(28.6139, 77.2090);
        host.run(500);   // the fix is delivered on the main looper
        // an SOS is not gated: once it arrived, the fix would have too
        FleetTracker.getInstance(host.app).sendSos();
        assertTrue(host.runUntil(() -> fleetBlock("$GPIOP,,,0.00,9.00"), 20000));
        List<String> blocks = server.fleetMessages();
        assertFalse(blocks.toString(), fleetBlock(LAT));
        assertEquals(2, blocks.size());   // the login and the SOS
    }
}
