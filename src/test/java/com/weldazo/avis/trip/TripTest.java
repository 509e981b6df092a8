package com.weldazo.avis.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.avis.AppHost;
import com.weldazo.avis.FakeMediaStore;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.OtpActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.ERADetailFragment;
import com.weldazo.avis.fragments.QcUploadFragment;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.otpstatus.OtpStatusContentValues;
import com.weldazo.avis.provider.statusupdate.StatusUpdateCursor;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** The driver's dashboard and the trip, from the screen the driver login opens. */
// WorkManager reads the clock the main looper advances, so a request's initial delay can pass
@Config(instrumentedPackages = "androidx.work")
@RunWith(RobolectricTestRunner.class)
public class TripTest {
    static final String IMEI = "356938035643809";   // seeded: vehicle DL01AB1234, ERAs 700101/1, 700102/1, 700103/2
    static final String VEHICLE = "DL01AB1234";

    private FakeMediaStore media;

    private BackendServer server;
    private AppHost host;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ERAActivity dashboard;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        host = AppHost.onDevice(IMEI);
        // what Splash's device mapping and the driver login leave behind
        new DeviceInfoContentValues().putImei(IMEI).putVehicleNumber(VEHICLE).putGcmid("")
                .insert(host.app.getContentResolver());
        host.app.getSharedPreferences("login_pref", 0).edit()
                .putString("login_username", VEHICLE).putString("login_password", "x").commit();
        // a validated internet connection, which WorkManager's network constraint asks for
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        media = Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY).get();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        server.stop();
    }

    // ---- the driver's steps ----

    /** The dashboard as LoginFormFragment opens it; waits for the first list refresh. */
    private void openDashboard(int eras) {
        ActivityController<ERAActivity> c = Robolectric.buildActivity(ERAActivity.class).setup();
        opened.add(c);
        dashboard = c.get();
        assertTrue("list refresh: " + host.screen(), host.runUntil(() -> listView() != null && listView().getCount() == eras, 10000));
    }

    private ListView listView() {
        return dashboard.findViewById(R.id.era_list_view);
    }

    /** Taps the list row of an ERA. */
    private ERADetailFragment openDetail(long eraNumber) {
        ListView list = listView();
        for (int i = 0; i < list.getCount(); i++) {
            if (new EraCursor((Cursor) list.getItemAtPosition(i)).getEraNumber() == eraNumber) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                Fragment f = top();
                assertTrue(String.valueOf(f), f instanceof ERADetailFragment);
                return (ERADetailFragment) f;
            }
        }
        throw new AssertionError("no row for ERA " + eraNumber);
    }

    private Fragment top() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the trip button and confirms. */
    private void pressStartAndConfirm() {
        dashboard.findViewById(R.id.start_trip_button).performClick();
        assertTrue(host.runUntil(() -> host.dialog() != null, 3000));
        assertTrue(host.screen(), host.tap(host.app.getString(R.string.ok)));
    }

    private EraCursor era(long eraNumber, long subNo) {
        EraCursor c = new EraSelection().eraNumber(eraNumber).and().subNo(subNo).query(host.app.getContentResolver());
        c.moveToFirst();
        return c;
    }

    private int[] statusOf(long eraNumber, long subNo) {
        try (EraCursor c = era(eraNumber, subNo)) {
            return c.getCount() == 0 ? null : new int[]{c.getStatus(), c.getSecondaryStatus()};
        }
    }

    /** Status updates of an ERA: {secondary status sent, row status (2 pending, 1 sent)}. */
    private List<int[]> statusUpdates(long eraNumber) {
        List<int[]> out = new ArrayList<>();
        try (StatusUpdateCursor c = new StatusUpdateSelection().query(host.app.getContentResolver())) {
            while (c.moveToNext()) {
                if (c.getEraEraNumber() == eraNumber) out.add(new int[]{c.getSecondaryStatusTo(), c.getStatusUpdateStatus()});
            }
        }
        return out;
    }

    /** The 15 minutes StatusUpdateWorker waits pass. */
    private void letStatusUploadRun() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
    }

    // ---- dashboard ----

    @Test
    public void dashboard_listsTheDevicesErasAndShowsTheNetworkState() {
        openDashboard(3);
        assertEquals(1, server.requests("/Fleet/mobile/eraList").size());
        // server status → local status, secondary status: 16 new, 4 accepted, 6 picked up
        assertArrayEquals(new int[]{1, -1}, statusOf(700101, 1));
        assertArrayEquals(new int[]{2, 4}, statusOf(700102, 1));
        assertArrayEquals(new int[]{3, 6}, statusOf(700103, 2));

        dashboard.findViewById(R.id.gprs_button).performClick();
        assertTrue(host.runUntil(() -> host.dialog() != null, 3000));
        assertTrue(host.screen(), String.join("\n", host.texts()).contains("Status : Connected"));
    }

    @Test
    public void refresh_dropsAnEraTheServerNoLongerLists() {
        openDashboard(3);
        server.trips().cancel(700101, 1);
        shadowOf(dashboard).clickMenuItem(R.id.menu_refresh);
        assertTrue(host.runUntil(() -> listView().getCount() == 2, 10000));
        assertNull(statusOf(700101, 1));
        assertArrayEquals(new int[]{2, 4}, statusOf(700102, 1));
    }

    // ---- accepting an ERA ----

    @Test
    public void acceptingAnEra_isStoredAndUploaded() {
        openDashboard(3);
        openDetail(700101);
        pressStartAndConfirm();
        assertArrayEquals(new int[]{2, 4}, statusOf(700101, 1));
        assertEquals(1, statusUpdates(700101).size());
        assertArrayEquals(new int[]{4, 2}, statusUpdates(700101).get(0));

        letStatusUploadRun();
        assertTrue(host.runUntil(() -> statusUpdates(700101).get(0)[1] == 1, 10000));
        assertEquals(4, server.trips().eraStatus(700101, 1));
    }

    @Test
    public void statusUpdateAnswered404_closesTheEra() {
        openDashboard(3);
        openDetail(700101);
        pressStartAndConfirm();
        server.trips().setStatus(700101, 1, 8);   // closed at the office meanwhile
        letStatusUploadRun();
        assertTrue(host.runUntil(() -> statusUpdates(700101).get(0)[1] == 1, 10000));
        assertArrayEquals(new int[]{5, 8}, statusOf(700101, 1));
    }

    @Test
    public void secondEra_cannotStartWhileOneIsOnDuty() {
        openDashboard(3);   // 700103 is on duty
        openDetail(700102);
        pressStartAndConfirm();
        assertEquals(host.app.getString(R.string.another_era_active), ShadowToast.getTextOfLatestToast());
        host.run(500);
        assertArrayEquals(new int[]{2, 4}, statusOf(700102, 1));
        assertTrue(statusUpdates(700102).isEmpty());
        assertTrue(server.requests("/Fleet/mobile/otpFlag").isEmpty());
        assertTrue(top() instanceof ERADetailFragment);
    }

    // ---- QC upload ----

    @Test
    public void qcUpload_sendsFivePhotosAndAdvancesTheTrip() throws Exception {
        server.trips().setStatus(700103, 2, 8);   // the earlier duty is closed
        openDashboard(3);
        openDetail(700102);
        pressStartAndConfirm();
        assertTrue(host.runUntil(() -> top() instanceof QcUploadFragment, 10000));
        RecyclerView slots = dashboard.findViewById(R.id.rv_qc_fragment);
        for (int i = 0; i < 5; i++) {
            slots.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            slots.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_card).performClick();
            takePhoto();
        }
        dashboard.findViewById(R.id.bt_submit).performClick();
        assertTrue(host.runUntil(() -> server.trips().qcFiles(700102).size() == 5, 10000));
        // the success hands back to the trip: 4 → 5 (going to pick up), on duty
        assertTrue(host.runUntil(() -> statusOf(700102, 1)[1] == 5, 5000));
        assertArrayEquals(new int[]{3, 5}, statusOf(700102, 1));
        assertArrayEquals(new int[]{5, 2}, statusUpdates(700102).get(0));
        assertTrue(top() instanceof ERADetailFragment);
    }

    /** The camera app the fragment opened writes its picture and returns. */
    private void takePhoto() throws Exception {
        Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        media.takePhoto(out, 0);
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- OTP ----

    /** 700102 at "reached pick-up" (server 5) with OTPs required, as OtpStatusCallback stored them. */
    private Intent openOtpFromDetail() {
        server.trips().setStatus(700103, 2, 8);
        server.trips().setStatus(700102, 1, 5);
        openDashboard(3);
        long eraId;
        try (EraCursor c = era(700102, 1)) {
            eraId = c.getId();
        }
        new OtpStatusContentValues().putEraId(eraId).putCustomerCode(55013L).putStartOtpFlag(1).putEndOtpFlag(1)
                .putResendTime(30).insert(host.app.getContentResolver());
        openDetail(700102);
        pressStartAndConfirm();
        Intent otp = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        return otp;
    }

    private OtpActivity open(Intent intent) {
        ActivityController<OtpActivity> c = Robolectric.buildActivity(OtpActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private void submit(OtpActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.et_otp)).setText(code);
        otp.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void otp_wrongIsRefusedResendWaitsAndTheRightOneStartsTheTrip() {
        Intent intent = openOtpFromDetail();
        OtpActivity otp = open(intent);

        submit(otp, "0000");
        assertTrue(host.runUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(otp.isFinishing());
        assertNull(server.trips().otpVerified(700102, 6));

        // resend is offered once the server's resend time (30 s) has passed
        View resend = otp.findViewById(R.id.btn_resend);
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());
        resend.performClick();
        assertTrue(host.runUntil(() -> !resend.isEnabled(), 10000));
        assertEquals(1, server.requests("/Fleet/mobile/resendOTP").size());
        assertEquals(View.VISIBLE, otp.findViewById(R.id.resend_timer).getVisibility());

        submit(otp, server.trips().otp(700102, 6));
        assertTrue(host.runUntil(otp::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertEquals(Boolean.TRUE, server.trips().otpVerified(700102, 6));
        // back on the detail screen the trip moves to "picked up"
        shadowOf(dashboard).receiveResult(intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{3, 6}, statusOf(700102, 1));
    }

    @Test
    public void otp_skip_isReportedToTheServer() {
        Intent intent = openOtpFromDetail();
        OtpActivity otp = open(intent);
        shadowOf(otp).clickMenuItem(R.id.menu_skip);
        assertTrue(otp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertTrue(host.runUntil(() -> Boolean.FALSE.equals(server.trips().otpVerified(700102, 6)), 10000));
    }

    // ---- SOS ----

    @Test
    public void sos_longPress_raisesTheAlertForTheEraOnDuty() {
        openDashboard(3);
        MenuBuilder menu = new MenuBuilder(dashboard);
        dashboard.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_sos).getActionView().performLongClick());
        assertEquals("SOS Clicked", ShadowToast.getTextOfLatestToast());
        assertTrue(host.runUntil(() -> server.trips().sosAlerts().size() == 1, 10000));
        JsonObject alert = server.trips().sosAlerts().get(0);
        assertEquals("700103", alert.get("eraNumber").getAsString());
        assertEquals("2", alert.get("subNo").getAsString());
        assertEquals(VEHICLE, alert.get("vehNumber").getAsString());
    }

    private static void assertArrayEquals(int[] expected, int[] actual) {
        org.junit.Assert.assertArrayEquals(java.util.Arrays.toString(actual), expected, actual);
    }
}
