/*
 * Application object that, in onCreate, sets up the map SDK, process lifecycle tracking, the
 * default time zone, the device id, a shared request queue and StrictMode logging. It also holds
 * process-wide state that activities read by casting getApplication(), such as eraToken. Four
 * native methods from native-lib return Base64 text that onCreate decodes as UTF-8 and passes to
 * EvtetroAccountManager. Foreground and background changes are mirrored into
 * IntouchLocationStorage.appStatus as 2 and 1.
 */
package com.weldazo.avis;

import android.content.Context;
import android.location.Location;
import android.os.StrictMode;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.evtetro.sdk.maps.Evtetro;
import com.evtetro.sdk.maps.EvtetroMapConfiguration;
import com.evtetro.sdk.navigation.NavigationApplication;
import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.BatteryInfo;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.RLType;
import com.weldazo.avis.model.Status;
import com.weldazo.avis.navigation.model.ELocation;
import com.weldazo.avis.util.DeviceIdProvider;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class Avis extends NavigationApplication implements LifecycleObserver {

    public native String getAtlasClientId();

    public native String getAtlasSecretKey();

    public native String getMapSDKKey();

    public native String getRestAPIKey();
    
    static {
        // Loads native-lib when the class is initialized, before any of the native getters above
        // can run.
        System.loadLibrary("native-lib");
    }


    BatteryInfo batteryInfo;
    /**
     * Indexes 0 to 4 serve status codes 1 to 5 in getStatusMap.
     */
    static int[] statusTextIds = {
            R.string.accept, R.string.start_trip, R.string.reached_pick_up_location,
            R.string.reached_destination, R.string.close_trip
    };


    /**
     * Builds a new map on every call, keyed 1 to 5 with each Status holding its own code twice;
     * codes 4 and 5 share black_circle, and any other key gives null from get.
     */
    public static Map<Integer, Status> getStatusMap(){
        Map<Integer, Status> statusMap = new HashMap<>();
        statusMap.put(1, new Status(1, statusTextIds[0], 1, R.drawable.red_circle));
        statusMap.put(2, new Status(2, statusTextIds[1], 2, R.drawable.yellow_circle));
        statusMap.put(3, new Status(3, statusTextIds[2], 3, R.drawable.green_circle));
        statusMap.put(4, new Status(4, statusTextIds[3], 4, R.drawable.black_circle));
        statusMap.put(5, new Status(5, statusTextIds[4], 5, R.drawable.black_circle));
        return statusMap;
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after the base context is attached, before onCreate.
        MultiDex.install(this);
    }

    private Location currentLocation = null;
    String  deviceId = null;

    /**
     * The id is cached once its trimmed length exceeds five characters; a null or shorter value is
     * fetched again on every call, and a failed fetch returns an empty string without touching the
     * cache.
     */
    public final String getImei(){
        try{
            if(null == deviceId || deviceId.trim().length() <= 5)
                deviceId = DeviceIdProvider.getDeviceId(this);
        }
        catch (Exception e){
            return "";
        }
        return deviceId;
    }
    /**
     * Codes 1 to 6 each return a new RLType with a localized name on every call; any other code
     * returns null.
     */
    public final RLType getRlTypeByCode(int code){
        switch (code){
            case 1: return new RLType(1, getString(R.string.local_run));
            case 2: return new RLType(2, getString(R.string.outstation));
            case 3: return new RLType(3,getString(R.string.transfer));
            case 4: return new RLType(4,getString(R.string._package));
            case 5: return new RLType(5,getString(R.string.self_drive));
            case 6: return new RLType(6,getString(R.string.long_term_rental));
        }

        return null;
    }

    /**
     * This object is registered with ProcessLifecycleOwner in onCreate, so ON_STOP and ON_START
     * follow the whole app rather than one activity; the value written is the static field on
     * IntouchLocationStorage, not this class's private appStatus.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppInBackground() {
        timber.log.Timber.tag("Lifecycle").d("onAppInBackground");
        IntouchLocationStorage.appStatus = 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppInForeground() {
        timber.log.Timber.tag("Lifecycle").d("onAppInForeground");
        IntouchLocationStorage.appStatus = 2;
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        com.evtetro.sdk.navigation.a.t().y(this);
        // Decode Base64 strings and set them after decoding
        EvtetroAccountManager.getInstance().setMapSDKKey(new String(Base64.decode(getMapSDKKey(), Base64.DEFAULT), Charset.forName("UTF-8")));
        EvtetroAccountManager.getInstance().setRestAPIKey(new String(Base64.decode(getRestAPIKey(), Base64.DEFAULT), Charset.forName("UTF-8")));
        EvtetroAccountManager.getInstance().setAtlasClientId(new String(Base64.decode(getAtlasClientId(), Base64.DEFAULT), Charset.forName("UTF-8")));
        EvtetroAccountManager.getInstance().setAtlasClientSecret(new String(Base64.decode(getAtlasSecretKey(), Base64.DEFAULT), Charset.forName("UTF-8")));

        // Evtetro is initialized only after all four account values are set.
        Evtetro.getInstance(this);
        EvtetroMapConfiguration.getInstance().setUsingRasterStyle(true);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The default zone is set for the whole process, so every later TimeZone.getDefault()
        // caller sees Asia/Kolkata.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Called here to fill the deviceId cache early.
        getImei();
        RequestQueueHolder.initRequestQueue(this);
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // permitDiskWrites and permitDiskReads come after the detect calls and switch disk
        // detection off again, so only network use on this thread is detected, and violations are
        // only logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .permitDiskWrites()
                .permitDiskReads()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // This VM policy sets a log penalty but no detect calls, so it adds no checks.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .penaltyLog()
                .build());


    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        timber.log.Timber.tag("Lifecycle").d("onAppDestroy");
        batteryInfo = null;
    }

    /**
     * Starts at -1 and changes only through setAppStatus; it is separate from the static
     * IntouchLocationStorage.appStatus set by the lifecycle callbacks.
     */
    private  int appStatus = -1;

    private int restrictionLevel = -1;

    public final int getAppStatus() {
        return appStatus;
    }

    public final ERAToken getERAToken() {
        return eraToken;
    }

    /**
     * Package-private, so activities in this package, such as AddExpensesActivity, read it
     * directly; it stays null until setERAToken is called.
     */
    ERAToken eraToken = null;

    boolean sdkReady = false;
    private String mapToken = null;

    public final void setMapToken(String mapToken) {
        this.mapToken = mapToken;
    }

    public final void setELocation(ELocation eLocation) {
        this.eLocation = eLocation;
    }

    ELocation eLocation;

    public final String getMapToken() {
        return mapToken;
    }

    public final ELocation getELocation() {
        return eLocation;
    }

    public final int getRestrictionLevel() {
        return restrictionLevel;
    }


    private String navToken = null;

    public final String getNavToken() {
        return navToken;
    }

    public final void setNavToken(String navToken) {
        this.navToken = navToken;
    }

    // The nav app's version name is kept in navToken (read by AdminFragment).
    public final void setNavVersionName(String navVersionName) {
        this.navToken = navVersionName;
    }

    public final void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public final Location getCurrentLocation() {
        return currentLocation;
    }

    @Override
    public final void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public final void setERAToken(ERAToken eraToken) {
        this.eraToken = eraToken;
    }
}
