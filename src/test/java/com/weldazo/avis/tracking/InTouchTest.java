package com.weldazo.avis.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.galvivio.sdk.intouch.InTouch;
import com.galvivio.sdk.intouch.InTouchUpdateDevice;
import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.galvivio.sdk.intouch.callbacks.IAuthListener;
import com.galvivio.sdk.intouch.callbacks.IUpdateDeviceListener;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import server.BackendServer;

/** InTouch rules: batched upload of the queue, the token refresh on 401, the full queue. */
@RunWith(RobolectricTestRunner.class)
public class InTouchTest {
    private static final String DEVICE = "/iot/api/device";
    private static final String TOKEN = "/api/security/oauth/token";

    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        TrackingHost.resetStatics();
        server = BackendServer.start();
        host = AppHost.onDevice(TrackingHost.IMEI);
        new TrackingHost(host);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** InTouch as TrackingInitCallback initialises it, from the app's fleet device id call. */
    private IntouchLocationStorage initialisedStorage() throws Exception {
        DeviceResponse device = ApiClient.getApiService()
                .getFleetDeviceId("http://app.example", TrackingHost.IMEI).execute().body();
        InTouch.initTracking(device);
        IntouchLocationStorage storage = IntouchLocationStorage.getInstance(host.app);
        storage.Initialize(host.app);
        return storage;
    }

    private static Location fix(int i, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(28.0 + i * 0.002);   // about 220 m apart
        l.setLongitude(77.0);
        l.setAccuracy(8f);
        l.setTime(time);
        return l;
    }

    @Test
    public void queuedPositions_arriveDecodedAtTheListener_inBatchesOf20() throws Exception {
        IntouchLocationStorage storage = initialisedStorage();
        long t0 = System.currentTimeMillis() - 45 * 15000L;
        for (int i = 0; i < 45; i++) storage.LocationArrived(fix(i, t0 + i * 15000L));
        storage.SendData(true);   // the data-sync thread's round
        assertTrue(server.intouchMessages() + " " + server.streamRejected(),
                host.runUntil(() -> server.intouchMessages().size() >= 45, 10000));
        List<String> packets = server.intouchMessages();
        assertEquals(45, packets.size());
        for (int i = 0; i < 45; i++) {
            assertTrue(packets.get(i), packets.get(i).startsWith("0|TRK1001|{"));
            assertTrue(packets.get(i), packets.get(i).contains("\"timestamp\":" + (t0 + i * 15000L) / 1000));
        }
        // every batch left the queue once sent: another round sends nothing again
        storage.lastSendUtcMs = 0;
        storage.SendData(true);
        host.run(500);
        assertEquals(45, server.intouchMessages().size());
        assertTrue(server.streamRejected().toString(), server.streamRejected().isEmpty());
    }

    private static final class Result implements IAuthListener, IUpdateDeviceListener {
        volatile String outcome;
        @Override public void onSuccess() { outcome = "ok"; }
        @Override public void onError(String error, String code, String message) { outcome = code; }
    }

    private String updateDevice() {
        Result r = new Result();
        new InTouchUpdateDevice.Builder(host.app).setDeviceName("Avis").build().enqueueCall(r);
        host.runUntil(() -> r.outcome != null, 10000);
        return r.outcome;
    }

    @Test
    public void unauthorised_refreshesTheTokenOnce() throws Exception {
        TrackingHost.unpinInTouchClient(host.app);
        Result init = new Result();
        InTouch.initialize("Avis", "avis-driver-app", "intouch-secret-01", init);
        assertTrue(host.runUntil(() -> init.outcome != null, 10000));
        assertEquals("ok", init.outcome);
        assertEquals(1, server.requests(TOKEN).size());
        assertEquals(1, server.requests(DEVICE).size());

        // the token expired: one refresh, then the retried update goes through
        server.intouch().expireTokens();
        assertEquals("ok", updateDevice());
        assertEquals(2, server.requests(TOKEN).size());
        assertEquals(3, server.requests(DEVICE).size());
        assertEquals("9999999999", server.intouch().device(TrackingHost.IMEI).get("expiry"));

        // still refused with the fresh token: no second refresh, the error reaches the caller
        server.setOutage(DEVICE, 401);
        assertEquals("401", updateDevice());
        assertEquals(3, server.requests(TOKEN).size());
        assertEquals(5, server.requests(DEVICE).size());
    }

    @Test
    public void fullQueue_keepsTheNewestFix() throws Exception {
        // a long time offline: the persisted queue holds 100000 fixes, one a second along a road
        int n = IntouchLocationStorage.MaxSize;
        long t0 = System.currentTimeMillis() - n * 1000L - 60000L;
        File dat = host.app.getFileStreamPath("intouch_pos.dat");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(dat)))) {
            out.writeInt(n);
            for (int i = 0; i < n; i++) {
                out.writeLong(t0 + i * 1000L);
                out.writeDouble(77.0 + i * 0.0002);   // about 20 m a second
                out.writeDouble(28.0);
                out.writeFloat(8f);
                out.writeFloat(90f);
                out.writeFloat(20f);
            }
        }
        IntouchLocationStorage storage = initialisedStorage();
        Location newest = fix(0, System.currentTimeMillis());
        newest.setLongitude(80.0);
        storage.LocationArrived(newest);

        storage.PersistData(host.app);
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(dat)))) {
            int count = in.readInt();
            assertTrue("thinned: " + count, count < n);
            long lastTime = 0;
            double lastLon = 0;
            for (int i = 0; i < count; i++) {
                lastTime = in.readLong();
                lastLon = in.readDouble();
                in.skipBytes(8 + 12);
            }
            assertEquals(newest.getTime(), lastTime);
            assertEquals(80.0, lastLon, 1e-9);
        }
    }
}
