package com.weldazo.avis.util;

import android.content.Context;

/**
 * This class manages the login data to be used through app
 */
public final class LoginPrefs {
    /**
     * Get the username saved in the Shared Preference
     *
     * @param context Activity context
     * @return The username value or null
     */
    public static String getUsername(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("login_username", null);

    }

    public static void clearLogin(Context context) {
        if (context != null) {
            context.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }
}
