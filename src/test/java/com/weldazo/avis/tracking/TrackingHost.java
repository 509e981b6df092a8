package com.weldazo.avis.tracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvivio.sdk.intouch.InTouch;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.VerifyMobileDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import zalritro.android.fleet.PowerState;
import zalritro.android.fleet.TrackingService;

/** Tracking-area steps on top of AppHost: its static state, the app's start of the service, fixes. */
final class TrackingHost {
    static final String IMEI = "356938035643809";   // seeded with fleet device TRK1001
    static final String MOBILE = "9810000001";

    final AppHost host;
    ServiceController<TrackingService> service;

    TrackingHost(AppHost host) {
        this.host = host;
        // the device is on AC power (the system always holds this sticky broadcast)
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        host.app.sendStickyBroadcast(battery);
    }

    /** The tracking SDKs keep singletons and flags in statics; each run starts without them. */
    static void resetStatics() throws Exception {
        for (String[] f : new String[][]{
                {"zalritro.android.fleet.FleetTracker", "instance"},
                {"com.galvivio.sdk.intouch.IntouchLocationStorage", "Instance"},
                {"com.galvivio.sdk.tracking.core.utils.CorePreference", "sharedPref"},
                {"com.galvivio.sdk.tracking.base.SdkManagerImpl", "sdkManager"},
                {"com.galvivio.sdk.intouch.InTouchController", "inTouchManager"},
                {"com.galvivio.sdk.intouch.api.RetrofitApiClient", "retrofit"},
                {"com.galvivio.sdk.intouch.api.RetrofitApiClient", "atlasOkHttpClient"},
                {"zalritro.android.fleet.WifiListener", "handler"},
                {"zalritro.android.fleet.WifiListener", "appContext"}}) {
            set(Class.forName(f[0]), null, f[1], null);
        }
        Class<?> security = Class.forName("com.galvivio.sdk.intouch.api.SecurityHelper");
        set(security, security.getMethod("getInstance").invoke(null), "sharedPreferences", null);
        for (String flag : new String[]{"paused", "gpsEnabled"}) set(TrackingService.class, null, flag, false);
        TrackingService.serviceRunning = false;
        PowerState.current = PowerState.BATTERY_NORMAL;
    }

    private static void set(Class<?> c, Object target, String name, Object value) throws Exception {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * The InTouch REST client pins the vendor's certificates, which no test server can hold; the
     * test device trusts the backend replacement's certificate instead (the pins are the only change).
     */
    static void unpinInTouchClient(Context context) throws Exception {
        Class<?> client = Class.forName("com.galvivio.sdk.intouch.api.RetrofitApiClient");
        client.getMethod("getInstance", Context.class).invoke(null, context);
        Field f = client.getDeclaredField("atlasOkHttpClient");
        f.setAccessible(true);
        OkHttpClient pinned = (OkHttpClient) f.get(null);
        f.set(null, pinned.newBuilder().certificatePinner(CertificatePinner.DEFAULT).build());
        set(client, null, "retrofit", null);
    }

    private View verifyDialogView() {
        Activity a = host.resumedActivity();
        if (!(a instanceof FragmentActivity)) return null;
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag(VerifyMobileDialogFragment.class.getSimpleName());
        return f == null ? null : f.getView();
    }

    /**
     * Two starts of the app, as on a device: the first verifies the number and keeps the fleet code
     * of the server's device status, the second decodes it into the fleet host and port and starts
     * tracking (SplashActivity.startServices, then TrackingInitCallback initialises InTouch).
     * The service the app started is then created and given its start command.
     */
    TrackingService startAsTheAppDoes() {
        return startAsTheAppDoes(() -> { });
    }

    /** As above; beforeService runs once the app asked for the service, before it is created. */
    TrackingService startAsTheAppDoes(Runnable beforeService) {
        host.launch();
        if (!host.runUntil(() -> verifyDialogView() != null, 5000)) throw new AssertionError(host.screen());
        View v = verifyDialogView();
        ((EditText) v.findViewById(R.id.mobile_number_field)).setText(MOBILE);
        v.findViewById(R.id.verify_button).performClick();
        Activity[] login = new Activity[1];
        host.runUntil(() -> (login[0] = host.follow()) != null, 10000);
        if (!(login[0] instanceof LoginActivity)) throw new AssertionError("no login: " + host.screen());
        clearStartedServices();

        host.launch();
        java.util.List<Intent> started = new java.util.ArrayList<>();
        if (!host.runUntil(() -> {
            Intent i;
            while ((i = shadowOf(host.app).getNextStartedService()) != null) if (isTracking(i)) started.add(i);
            return InTouch.isInitialized() && !started.isEmpty();
        }, 10000)) {
            throw new AssertionError("tracking not started / InTouch not initialised: " + host.screen());
        }
        Intent start = started.get(started.size() - 1);
        beforeService.run();
        service = Robolectric.buildService(TrackingService.class, start).create().startCommand(0, 1);
        return service.get();
    }

    private void clearStartedServices() {
        while (shadowOf(host.app).getNextStartedService() != null) {
            // drop the first start's service intents
        }
    }

    private static boolean isTracking(Intent i) {
        ComponentName c = i.getComponent();
        return c != null && c.getClassName().equals(TrackingService.class.getName());
    }

    /** A GPS fix as the device reports it now. */
    void fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(8f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Stops the service (its location updates and both threads). */
    void stop() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }
}
