package com.weldazo.avis.accounts;

import static com.weldazo.avis.accounts.AccountScreens.IMEI;
import static com.weldazo.avis.accounts.AccountScreens.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.weldazo.avis.AdminActivity;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.services.DownloadService;
import com.weldazo.avis.services.GetTrackingDataService;
import com.weldazo.avis.util.FleetTrackerUtils;
import com.weldazo.avis.util.VersionPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Accounts;
import server.BackendServer;

/** The admin screen's update check, APK download and install, and the tracking code update. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    static final int INSTALLED = 65;   // the manifest's versionCode

    private BackendServer server;
    private AppHost host;
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // as on a device, the public Download folder lies in the external storage root
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        server = BackendServer.start();
        host = AppHost.onDevice(IMEI);
    }

    @After
    public void tearDown() {
        for (ServiceController<? extends Service> c : services) {
            // a download still running ends before the server goes
            if (c.get() instanceof DownloadService) host.runUntil(() -> !((DownloadService) c.get()).downloading, 15000);
            c.destroy();
        }
        server.stop();
    }

    /**
     * AdminActivity as LoginFormFragment opens it after an admin login. The screen binds the
     * download and tracking services; they answer with their own binders.
     */
    private AdminActivity openAdmin() {
        for (Class<? extends Service> cls : Arrays.asList(DownloadService.class, GetTrackingDataService.class)) {
            ServiceController<? extends Service> c = Robolectric.buildService(cls).create();
            services.add(c);
            shadowOf(host.app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(host.app, cls), new ComponentName(host.app, cls), c.get().onBind(null));
        }
        AdminActivity a = Robolectric.buildActivity(AdminActivity.class, new Intent()).setup().get();
        host.run(200);
        shadowOf(host.app).clearStartedServices();   // Robolectric lists the binds among started services
        return a;
    }

    /** The service the screen asked to start, handed the start command as the system would. */
    private Intent startRequestedService(Class<? extends Service> cls) {
        Intent[] next = new Intent[1];
        assertTrue(cls.getSimpleName() + " not started",
                host.runUntil(() -> (next[0] = shadowOf(host.app).getNextStartedService()) != null, 10000));
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        for (ServiceController<? extends Service> c : services) {
            if (cls.isInstance(c.get())) c.get().onStartCommand(next[0], 0, 1);
        }
        return next[0];
    }

    @Test
    public void appUpdate_downloadsTheNewerApkAndOpensTheInstaller() throws Exception {
        server.accounts().setVersionCode(INSTALLED + 1);
        AdminActivity a = openAdmin();
        click(a, R.id.app_update_button);
        Intent start = startRequestedService(DownloadService.class);
        assertEquals(INSTALLED + 1, start.getIntExtra("version", 0));

        Intent[] install = new Intent[1];
        assertTrue(host.runUntil(() -> (install[0] = shadowOf(a).getNextStartedActivity()) != null, 15000));
        String name = host.app.getString(R.string.app_name);
        File apk = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name),
                name + "_" + (INSTALLED + 1) + ".apk");
        assertArrayEquals(Accounts.apkBytes(INSTALLED + 1), Files.readAllBytes(apk.toPath()));
        assertInstallsFromTheProvider(apk, install[0]);
        assertEquals(INSTALLED + 1, VersionPrefs.getInstance(host.app).getVersionNumber());
        assertTrue(a.findViewById(R.id.install_apk_button).isEnabled());
        // the finished download's notification opens the installer too
        PendingIntent notified = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1).contentIntent;
        assertInstallsFromTheProvider(apk, shadowOf(notified).getSavedIntent());

        // back on the screen, the update check offers the downloaded APK
        AdminActivity again = openAdmin();
        click(again, R.id.app_update_button);
        host.dialog().findViewById(R.id.restartNow).performClick();
        assertInstallsFromTheProvider(apk, shadowOf(again).getNextStartedActivity());

        click(a, R.id.delete_apk_button);
        assertTrue(!apk.exists());
    }

    /** The installer gets the APK through the app's file provider, with leave to read it. */
    private void assertInstallsFromTheProvider(File apk, Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(FileProvider.getUriForFile(host.app, "com.weldazo.avis.driver.fileprovider", apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void noDownloadWhenTheInstalledVersionIsTheLatest() {
        server.accounts().setVersionCode(INSTALLED);
        AdminActivity a = openAdmin();
        click(a, R.id.app_update_button);
        String latest = host.app.getString(R.string.latest_application_installed);
        assertTrue(host.runUntil(() -> latest.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(shadowOf(host.app).getNextStartedService());
    }

    @Test
    public void updateCode_savesTheFleetCodeAndStartsTheTrackerAlarm() {
        AdminActivity a = openAdmin();
        click(a, R.id.update_code);
        startRequestedService(GetTrackingDataService.class);
        String started = host.app.getString(R.string.tracking_service_started);
        assertTrue(host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().equals(host.app.getString(R.string.getting_tracking_code)), 10000));
        assertEquals(started, ShadowToast.getTextOfLatestToast());
        assertEquals(server.fleetCode(IMEI), FleetTrackerUtils.getFleetCode(host.app));
        SharedPreferences fleet = host.app.getSharedPreferences("zalritro_fleet", Context.MODE_PRIVATE);
        assertEquals(0x7F000001, fleet.getInt("host", 0));   // 127.0.0.1, the seed's fleet host
        assertEquals(1140, fleet.getInt("port", 0));
        assertNotNull(shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertTrue(a.findViewById(R.id.update_code).isEnabled());
    }
}
