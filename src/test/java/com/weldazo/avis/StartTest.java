package com.weldazo.avis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.VerifyMobileDialogFragment;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoCursor;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoSelection;
import com.weldazo.avis.util.AvisPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The cold start, from the launcher to the login screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static final String IMEI = "356938035643809";   // seeded: vehicle DL01AB1234, registration status 5
    static final String MOBILE = "9810000001";

    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        host = AppHost.onDevice(IMEI);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View verifyDialogView() {
        Activity a = host.resumedActivity();
        if (!(a instanceof FragmentActivity)) return null;
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag(VerifyMobileDialogFragment.class.getSimpleName());
        return f == null ? null : f.getView();
    }

    /** The person types the number into the verification dialog and taps verify. */
    private void enterMobile(String number) {
        assertTrue("verification dialog", host.runUntil(() -> verifyDialogView() != null, 5000));
        View v = verifyDialogView();
        ((EditText) v.findViewById(R.id.mobile_number_field)).setText(number);
        v.findViewById(R.id.verify_button).performClick();
    }

    private Activity waitForNextScreen() {
        Activity[] next = new Activity[1];
        host.runUntil(() -> (next[0] = host.follow()) != null, 10000);
        return next[0];
    }

    @Test
    public void coldStart_reachesLoginWithTheServersStatus() {
        host.launch();
        enterMobile(MOBILE);
        Activity login = waitForNextScreen();
        assertNotNull("no screen after the splash: " + host.screen(), login);
        assertTrue(login instanceof LoginActivity);
        assertEquals(5, login.getIntent().getIntExtra("user_reg_status", 0));
        assertEquals(5, AvisPrefs.getInstance(host.app).getLastRegStatus());
        // the device mapping stored the vehicle the server holds for this device
        DeviceInfoCursor info = new DeviceInfoSelection().query(host.app.getContentResolver());
        assertTrue(info.moveToFirst());
        assertEquals("DL01AB1234", info.getVehicleNumber());
        info.close();
        assertFalse(server.requests("/FleetDriver/mobile/getDeviceStatus").isEmpty());
    }

    @Test
    public void mandatoryUpdate_showsTheUpdateDialogAndStops() {
        server.setLatestVersion("3.9", "M");
        host.launch();
        enterMobile(MOBILE);
        assertTrue(host.runUntil(() -> host.texts().contains(host.app.getString(R.string.updatedVersion)), 10000));
        host.run(1000);
        assertNull(host.follow());
        assertTrue(server.requests("/FleetDriver/mobile/getDeviceStatus").isEmpty());
    }

    @Test
    public void serverClockTenMinutesOff_showsTheInvalidTimeDialog() {
        server.setClockOffsetMillis(10 * 60 * 1000L);
        host.launch();
        enterMobile(MOBILE);
        assertTrue(host.runUntil(() -> host.texts().contains(host.app.getString(R.string.invalid_time_message)), 10000));
        assertNull(host.follow());
    }

    @Test
    public void unknownMobileNumber_isRefusedWithTheServersMessage() {
        host.launch();
        enterMobile("9999999999");
        assertTrue(host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("9999999999"));
        assertNotNull("dialog stays for another try", verifyDialogView());
        host.run(3000);
        assertNull(host.follow());
    }

    @Test
    public void offlineWithACachedStatus_goesStraightToLogin() {
        AvisPrefs.getInstance(host.app).saveLastRegStatus(2);
        host.launch();
        String versionCheck = "/FleetDriver/mobile/checkAppVersion";
        assertTrue(host.runUntil(() -> server.requests(versionCheck).size() == 1, 10000));
        host.run(1500);   // its reply is handled while the number is still unverified
        // the connection drops as soon as the version check that follows the verification went out
        Thread drop = new Thread(() -> {
            long end = System.currentTimeMillis() + 10000;
            while (server.requests(versionCheck).size() < 2 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
            host.setOnline(false);
        });
        drop.start();
        enterMobile(MOBILE);
        Activity login = waitForNextScreen();
        drop.interrupt();
        assertNotNull(host.screen(), login);
        // the cached status, not the server's (5) for this device
        assertEquals(2, login.getIntent().getIntExtra("user_reg_status", 0));
    }
}
