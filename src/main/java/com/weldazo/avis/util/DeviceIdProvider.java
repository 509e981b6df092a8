package com.weldazo.avis.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device id sent to the server as "IMEI": the IMEI up to API 28, ANDROID_ID from API 29 on, and
 * a UUID kept in prefs when neither is readable. Its hashCode keys the fleet code (FleetTrackerUtils),
 * so once read it is kept in prefs {@code device_id_pref} and stays the same.
 */
public final class DeviceIdProvider {

    private static final String PREFS = "device_id_pref";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_UNIQUE_ID = "device_unique_id";

    private static volatile String deviceId;

    private DeviceIdProvider() {
    }

    /** Reads the id once, so later calls do not touch the telephony service. */
    public static void init(Context context) {
        getDeviceId(context);
    }

    public static synchronized String getDeviceId(Context context) {
        if (deviceId != null) {
            return deviceId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null || id.trim().length() <= 5) {
            id = readHardwareId(context);
            if (id == null || id.trim().length() <= 5) {
                id = getDeviceUniqueId(context);
            }
            prefs.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        deviceId = id;
        return id;
    }

    /** A random id made on first use and kept for the install. */
    public static synchronized String getDeviceUniqueId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).commit();
        }
        return id;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readHardwareId(Context context) {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    String imei = tm.getDeviceId();
                    if (imei != null) {
                        return imei;
                    }
                }
            }
        } catch (SecurityException ignored) {
            // READ_PHONE_STATE not granted: fall back to ANDROID_ID.
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
