package com.weldazo.avis.util;

import android.content.Context;

import java.util.UUID;

/**
 * Push registration id sent as GCMID and kept in device_info. No push service hands out a token
 * here, so one id is made per install and kept in prefs {@code gcm_pref/gcm_id}.
 */
public final class GcmIdProvider {

    private static final String PREFS = "gcm_pref";
    private static final String KEY_GCM_ID = "gcm_id";

    private GcmIdProvider() {
    }

    public static synchronized String getGcmId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String gcmId = prefs.getString(KEY_GCM_ID, null);
        if (gcmId == null || gcmId.isEmpty()) {
            gcmId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_GCM_ID, gcmId).commit();
        }
        return gcmId;
    }
}
