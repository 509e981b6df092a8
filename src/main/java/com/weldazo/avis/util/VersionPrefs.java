package com.weldazo.avis.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * This class is used to store version details in shared preferences
 */
public final class VersionPrefs {

    private static VersionPrefs instance;
    private static SharedPreferences prefs;

    /**
     * This method is used to initialise prefs
     */
    private VersionPrefs(SharedPreferences prefs) {
        VersionPrefs.prefs = prefs;
    }

    /**
     * This method is used to get the object of VersionPrefs class
     */
    public static VersionPrefs getInstance(Context context) {
        if (instance == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        instance = new VersionPrefs(prefs);
        return instance;
    }

    /**
     * This method is used to save the version of last downloaded apk
     */
    public void saveVersionNumber(int versionNumber) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("version_number_apk_sdcard", versionNumber);
        editor.commit();
    }

    /**
     * This method is used to get the version of last downloaded apk
     */
    public int getVersionNumber() {
        return prefs.getInt("version_number_apk_sdcard", 0);
    }
}
