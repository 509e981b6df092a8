package com.galvivio.sdk.tracking.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.galvivio.sdk.tracking.core.CoreConfig;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CorePreference {

    private static CorePreference sharedPref;
    private static final String PREF_SHARING_WITH_USERS = "sharing_with_users";
    private static final String PREF_BEACON_ENABLED = "beacon_enabled";
    private static final String PREF_HIGH_PING_FREQUENCY = "high_ping_frequency";

    private static final String PREF_USER = "com.weldazo.beacon.settings";
    private final String KEY_BEACON_CONFIG_DATA = "key_beacon_config_data";
    private final String KEY_NOTIFICATION_CONFIG_DATA = "key_notification_config_data";
    private final String KEY_CLIENT_ID_DATA = "key_client_Key_data";
    private final String KEY_CLIENT_SECRET_DATA = "key_client_SECRET_data";
    private final String KEY_INITIALIZATION_DATA = "key_initialization_data";
    private SharedPreferences sharedPreferences;

    /**
     * Singleton class
     */
    public static CorePreference getInstance() {
        if (sharedPref == null) {
            sharedPref = new CorePreference();
        }
        return sharedPref;
    }

    /**
     * Clear application shared preference
     *
     * @param context of Activity
     */
    public void clear(Context context) {
        getSharedPreferences(context).edit().clear().apply();
    }


    /**
     * This method will return the Beacon Configuration set by user (modified or default).
     *
     * @param context context of activity
     * @return Beacon Configuration set by user (modified or default)
     */
    public CoreConfig getBeaconConfiguration(Context context) {
        CoreConfig beaconConfig = null;
        try {
            String data = getSharedPreferences(context).getString(KEY_BEACON_CONFIG_DATA, null);
            if (data != null) {
                Gson gson = new Gson();
                beaconConfig = gson.fromJson(data, CoreConfig.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (beaconConfig == null) {
            beaconConfig = new CoreConfig.Builder(context).build();
        }

        return beaconConfig;
    }

    /**
     * This method will return client secret
     *
     * @param context context of activity
     * @return saved client secret
     */
    @Nullable
    public String getClientSecret(Context context) {
        try {
            return getSharedPreferences(context).getString(KEY_CLIENT_SECRET_DATA, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the saved high ping frequency threshold.
     *
     * @param context context of activity
     */
    public long getHighFrequencyThreshold(Context context) {
        return getSharedPreferences(context).getLong(PREF_HIGH_PING_FREQUENCY, 0);
    }

    /**
     * Returns the saved device initialization response
     *
     * @param context context of activity
     */
    public DeviceResponse getInitializationConfig(Context context) {
        DeviceResponse deviceResponse = null;
        try {
            String data = getSharedPreferences(context).getString(KEY_INITIALIZATION_DATA, null);
            if (data != null) {
                Gson gson = new Gson();
                deviceResponse = gson.fromJson(data, DeviceResponse.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceResponse;
    }

    public SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Verify whether the beacon is switched on.
     *
     * @param context context of activity
     * @return true if beacon is on.
     */
    public boolean isBeaconEnabled(Context context) {
        return getSharedPreferences(context).getBoolean(PREF_BEACON_ENABLED, false);
    }

    /**
     * Verify whether sharing with users is enabled
     *
     * @param context context of activity
     * @return true if sharing is enabled and beacon is on
     */
    public boolean isSharingEnabled(Context context) {
        return getSharedPreferences(context).getBoolean(PREF_SHARING_WITH_USERS, false) && isBeaconEnabled(context);
    }

    /**
     * Save Client Id to preference
     *
     * @param context and clientId
     * @return Boolean saved or not
     */
    public Boolean saveClientId(Context context, String clientId) {
        if (clientId != null) {
            try {
                getSharedPreferences(context).edit()
                        .putString(KEY_CLIENT_ID_DATA, clientId).commit();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            clear(context);
            return false;
        }
    }

    /**
     * Save or/and clear client secret
     *
     * @param context      Context of Activity
     * @param clientSecret Client secret
     */
    public Boolean saveClientSecret(Context context, @Nullable String clientSecret) {
        if (clientSecret != null) {
            try {
                getSharedPreferences(context).edit()
                        .putString(KEY_CLIENT_SECRET_DATA, clientSecret).commit();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            clear(context);
            return false;
        }
    }

    /**
     * Save or/and clear the device initialization response
     *
     * @param context        Context of Activity
     * @param deviceResponse Device initialization response
     */
    public Boolean saveInitializationConfig(Context context, @Nullable DeviceResponse deviceResponse) {
        if (deviceResponse != null) {
            try {
                Gson gson = new Gson();
                String data = gson.toJson(deviceResponse, DeviceResponse.class);
                getSharedPreferences(context).edit()
                        .putString(KEY_INITIALIZATION_DATA, data).commit();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            clear(context);
            return false;
        }
    }

    /**
     * This method will save the Beacon Configuration passed by user.
     *
     * @param context      context of activity
     * @param beaconConfig User beacon configuration
     */
    public Boolean setBeaconConfiguration(Context context, @Nullable CoreConfig beaconConfig) {
        if (beaconConfig != null) {
            try {
                Gson gson = new Gson();
                String data = gson.toJson(beaconConfig, CoreConfig.class);
                getSharedPreferences(context).edit().putString(KEY_BEACON_CONFIG_DATA, data).apply();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            clear(context);
            return false;
        }
    }

    /**
     * Set beacon enabled.
     *
     * @param context context of activity
     * @param value   true to turn beacon on
     */
    public void setBeaconEnabled(Context context, boolean value) {
        getSharedPreferences(context).edit().putBoolean(PREF_BEACON_ENABLED, value).apply();
    }

    /**
     * Enable sharing with users.
     *
     * @param context context of activity
     * @param value   true to enable
     */
    public void setSharingEnabled(Context context, boolean value) {
        getSharedPreferences(context).edit().putBoolean(PREF_SHARING_WITH_USERS, value).apply();
    }
}
