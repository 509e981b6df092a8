package com.weldazo.avis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.weldazo.avis.provider.AvisSQLiteOpenHelper;
import com.weldazo.avis.util.FlagHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host side of the app under Robolectric, as a user drives it: the device (GPS, permissions),
 * the main looper, the screen shown now (activity, dialog, texts) and taps on it.
 */
public final class AppHost {
    static {
        // On a device Retrofit answers on the main thread. It tells a device by this property, read
        // once when its platform class loads; OkHttp reads the same property later and stays on the JVM's.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public final Application app;
    private Activity resumed;
    private final List<Activity> created = new ArrayList<>();

    public AppHost() {
        app = RuntimeEnvironment.getApplication();
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        installProviders();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { resumed = a; }
            @Override public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // the device: GPS on
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The system creates the manifest's content providers when the process starts; Robolectric
     * does not. AndroidX's own start-up provider stays out: WorkManager is initialised above.
     */
    private void installProviders() {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers) {
                if (p.name.startsWith("androidx.")) continue;
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The usual start of a test: the app's static state reset, this host on the device with this id,
     * every permission allowed.
     */
    public static AppHost onDevice(String androidId) throws Exception {
        resetStatics();
        AppHost host = new AppHost();
        host.setAndroidId(androidId);
        host.grantAllPermissions();
        return host;
    }

    /** The user allows every permission the app declares. */
    public void grantAllPermissions() {
        try {
            String[] requested = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(requested);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, letting network replies arrive, until the condition holds; false on time-out. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets the main looper run for a while (the app's delayed steps and replies). */
    public void run(long millis) {
        runUntil(() -> false, millis);
    }

    public Activity resumedActivity() {
        return resumed;
    }

    /** The dialog on top, if one is showing. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The visible texts of the dialog on top, or else of the resumed activity. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            collect(d.getWindow().getDecorView(), out);
        } else if (resumed != null) {
            collect(resumed.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** What a person sees now: the activity, its title and the texts on top. */
    public String screen() {
        String name = resumed == null ? "(no activity)" : resumed.getClass().getSimpleName();
        CharSequence title = resumed == null ? null : resumed.getTitle();
        return name + (title != null ? " [" + title + "]" : "") + (dialog() != null ? " + dialog" : "") + ": " + texts();
    }

    /** Taps the button with this text in the dialog on top or the resumed activity. */
    public boolean tap(String text) {
        Dialog d = dialog();
        View root = d != null ? d.getWindow().getDecorView() : resumed.getWindow().getDecorView();
        View b = find(root, text);
        if (b == null) return false;
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static View find(View v, String text) {
        if (v instanceof Button && text.equalsIgnoreCase(String.valueOf(((Button) v).getText()))
                && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Launches the app from the launcher, as a person taps its icon. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity the app started last, if any, opened as the system would. */
    public Activity follow() {
        for (int i = created.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(created.get(i)).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                return open(next);
            }
        }
        return null;
    }

    /** The device's own id (Settings.Secure.ANDROID_ID), which the app sends as its IMEI. */
    public void setAndroidId(String id) throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        // the app was created before the id was set: it reads it again, as on a device that has it
        Field cached = Class.forName("com.weldazo.avis.util.DeviceIdProvider").getDeclaredField("deviceId");
        cached.setAccessible(true);
        cached.set(null, null);
        app.getSharedPreferences("device_id_pref", Context.MODE_PRIVATE).edit().clear().commit();
        ((Avis) app).deviceId = null;
    }

    /** Network on or off, as the connectivity service reports it. */
    public void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The app keeps some state in static singletons; each run starts without them. */
    public static void resetStatics() throws Exception {
        resetDatabase();
        for (String[] f : new String[][]{
                {"com.weldazo.avis.util.DeviceIdProvider", "deviceId"},
                {"com.weldazo.avis.util.VerificationPrefs", "instance"},
                {"com.weldazo.avis.util.AvisPrefs", "instance"},
                {"com.weldazo.avis.util.ExpenseCache", "instance"},
                {"com.weldazo.avis.util.VersionPrefs", "instance"},
                {"com.weldazo.avis.util.VersionPrefs", "prefs"},
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        FlagHolder.getInstance().setEnabled(true);
    }

    /** The app's database helper is one instance per process; each run gets its own. */
    public static void resetDatabase() throws Exception {
        Field f = AvisSQLiteOpenHelper.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        AvisSQLiteOpenHelper old = (AvisSQLiteOpenHelper) f.get(null);
        if (old != null) old.close();
        f.set(null, null);
    }
}
