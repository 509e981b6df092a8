/*
 * Stores a verified flag together with the SDK level at which it was set. On a device above API
 * 28, a flag saved with a stored level below 29 reads as false. For example, verification done on
 * API 28 reads as false after an upgrade to API 30, until markVerified runs again. At API 28 and
 * below, isVerified returns the stored flag, which is false by default.
 */
package com.weldazo.avis.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public final class VerificationPrefs {

    private static final String VERIFICATION_PREFS = "pref_avis_vrification";
    private static final String KEY_IS_VERIFY = "key_is_verify";
    private static final String KEY_API_LEVEL = "key_api_level";


    private static VerificationPrefs instance;
    private Context context;

    public VerificationPrefs(Context context) {
        this.context = context;
    }

    public static VerificationPrefs getInstance(Context context) {
        if (instance == null)
            instance = new VerificationPrefs(context);
        return instance;
    }

    public boolean isVerified() {
        boolean isVerify = false;
        SharedPreferences prefs = context.getSharedPreferences(VERIFICATION_PREFS, Context.MODE_PRIVATE);
        try {
            // Defaults to 0 when nothing is stored, so a fresh install on API 29 or above returns
            // false before the flag is read.
            int apiBasedCheck = prefs.getInt(KEY_API_LEVEL, 0);
            // a verification stored below API 29 is not valid on API 29 and above
            if (apiBasedCheck < 29 && Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                return false;
            isVerify = prefs.getBoolean(KEY_IS_VERIFY, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVerify;
    }

    public void markVerified() {
        SharedPreferences prefs = context.getSharedPreferences(VERIFICATION_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putInt(KEY_API_LEVEL, Build.VERSION.SDK_INT);
            editor.putBoolean(KEY_IS_VERIFY, true);
            // commit writes synchronously, so an isVerified call made right after this sees both
            // values.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
