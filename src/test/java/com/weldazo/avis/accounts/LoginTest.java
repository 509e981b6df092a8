package com.weldazo.avis.accounts;

import static com.weldazo.avis.accounts.AccountScreens.DRIVER_PASSWORD;
import static com.weldazo.avis.accounts.AccountScreens.IMEI;
import static com.weldazo.avis.accounts.AccountScreens.VEHICLE;
import static com.weldazo.avis.accounts.AccountScreens.click;
import static com.weldazo.avis.accounts.AccountScreens.openLogin;
import static com.weldazo.avis.accounts.AccountScreens.shown;
import static com.weldazo.avis.accounts.AccountScreens.started;
import static com.weldazo.avis.accounts.AccountScreens.type;
import static com.weldazo.avis.accounts.AccountScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldazo.avis.AdminActivity;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.LoginFormFragment;
import com.weldazo.avis.fragments.LoginSelectionFragment;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoCursor;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoSelection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Login selection and troubleshoot; driver and admin login, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

    private String storedVehicle() {
        DeviceInfoCursor c = new DeviceInfoSelection().query(host.app.getContentResolver());
        try {
            return c.moveToFirst() ? c.getVehicleNumber() : null;
        } finally {
            c.close();
        }
    }

    /** Login form for the type chosen on the selection screen; the password (and admin name) typed and sent. */
    private Intent login(LoginActivity a, int button, String user, String password) {
        click(a, button);
        assertTrue(shown(a) instanceof LoginFormFragment);
        if (user != null) type(a, R.id.username_field, user);
        type(a, R.id.password_field, password);
        ShadowToast.reset();
        click(a, R.id.login_button);
        Intent[] next = new Intent[1];
        host.runUntil(() -> (next[0] = started(a)) != null || ShadowToast.getTextOfLatestToast() != null, 10000);
        return next[0];
    }

    @Test
    public void troubleshoot_mapsTheDeviceThenDriverLoginOpens() {
        LoginActivity a = openLogin(5);
        assertTrue(shown(a) instanceof LoginSelectionFragment);
        View notMapped = view(a, R.id.device_not_mapped_container);
        assertEquals(View.VISIBLE, notMapped.getVisibility());
        click(a, R.id.driver_button);
        assertTrue("no login without a mapped vehicle", shown(a) instanceof LoginSelectionFragment);

        click(a, R.id.troubleshoot_button);
        assertTrue(host.runUntil(() -> VEHICLE.equals(storedVehicle()), 10000));
        assertEquals(View.GONE, notMapped.getVisibility());
        assertFalse(server.requests("/app/mobile/deviceMapping").isEmpty());

        click(a, R.id.driver_button);
        assertTrue(shown(a) instanceof LoginFormFragment);
        assertEquals("Your Vehicle No. is " + VEHICLE, ((TextView) view(a, R.id.username_field_driver)).getText().toString());
    }

    @Test
    public void troubleshootOnAnUnmappedDevice_clearsTheMappingAndTheLogin() {
        AccountScreens.storeDeviceInfo(host, IMEI, VEHICLE);
        host.app.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit().putString("login_username", VEHICLE).commit();
        server.setVehicle(IMEI, null);
        LoginActivity a = openLogin(5);
        click(a, R.id.troubleshoot_button);
        assertTrue(host.runUntil(() -> storedVehicle() == null, 10000));
        assertTrue(host.app.getSharedPreferences("login_pref", Context.MODE_PRIVATE).getAll().isEmpty());
        click(a, R.id.driver_button);
        assertTrue(shown(a) instanceof LoginSelectionFragment);
        assertEquals(View.VISIBLE, view(a, R.id.device_not_mapped_container).getVisibility());
    }

    @Test
    public void driverAndAdminLogin_openTheirScreensAndAWrongPasswordIsRefused() {
        AccountScreens.storeDeviceInfo(host, IMEI, VEHICLE);
        LoginActivity a = openLogin(5);
        assertNull(login(a, R.id.driver_button, null, "wrong1"));
        assertEquals(host.app.getString(R.string.login_failed_driver), ShadowToast.getTextOfLatestToast());

        Intent next = login(openLogin(5), R.id.driver_button, null, DRIVER_PASSWORD);
        assertEquals(ERAActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(VEHICLE, server.requests("/app/mobile/login").get(1).get("user"));
        String stored = host.app.getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("login_password", null);
        assertTrue("kept hashed: " + stored, stored != null && stored.contains(":"));
        assertNotEquals(DRIVER_PASSWORD, stored);

        next = login(openLogin(5), R.id.admin_button, "admin", "9876");
        assertEquals(AdminActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineLogin_acceptsTheStoredPasswordAndRefusesAnother() {
        AccountScreens.storeDeviceInfo(host, IMEI, VEHICLE);
        assertTrue(login(openLogin(5), R.id.driver_button, null, DRIVER_PASSWORD) != null);
        assertTrue(login(openLogin(5), R.id.admin_button, "admin", "9876") != null);
        int sent = server.requests("/app/mobile/login").size();

        host.setOnline(false);
        assertNull(login(openLogin(5), R.id.driver_button, null, "drive@124"));
        assertEquals(host.app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(login(openLogin(5), R.id.admin_button, "admin", "1234"));
        Intent next = login(openLogin(5), R.id.driver_button, null, DRIVER_PASSWORD);
        assertEquals(ERAActivity.class.getName(), next.getComponent().getClassName());
        next = login(openLogin(5), R.id.admin_button, "admin", "9876");
        assertEquals(AdminActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nothing sent offline", sent, server.requests("/app/mobile/login").size());
    }
}
