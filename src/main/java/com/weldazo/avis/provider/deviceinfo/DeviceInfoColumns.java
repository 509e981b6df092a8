/*
 * Names the device_info table, its content URI and its column keys, and lists every column in
 * ALL_COLUMNS for use as a projection. hasColumns tells whether a projection refers to any of the
 * table's non-id columns. It accepts bare names as well as names qualified with a table prefix.
 */
package com.weldazo.avis.provider.deviceinfo;

import android.net.Uri;
import android.provider.BaseColumns;

public class DeviceInfoColumns implements BaseColumns {
    public static final String TABLE_NAME = "device_info";
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);
    /**
     * Android's Device ID
     *
     */
    public static final String IMEI = "IMEI";
    /**
     * GCMID ID
     *
     */
    public static final String GCMID = "GCMID";
    /**
     * Vehicle registration number configured for the device
     *
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    /**
     * Version number of the application
     *
     */
    public static final String APP_VERSION = "app_version";
    /**
     * Navigation app version
     *
     */
    public static final String NAV_APP_VERSION = "nav_app_version";
    /**
     * Sim Number of the device
     *
     */
    public static final String SIM_NUMBER = "sim_number";
    public static final String _ID = "_id";
    /**
     * The id is qualified with the table name, giving "device_info._id", so the sort key names
     * this table's id column explicitly.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;
    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            IMEI,
            GCMID,
            VEHICLE_NUMBER,
            APP_VERSION,
            NAV_APP_VERSION,
            SIM_NUMBER
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so it counts as a match.
        if (projection == null) return true;
        for (String c : projection) {
            // Matches a bare name or a prefixed one such as "device_info.IMEI". _id is not
            // checked, so a projection of only "_id" returns false.
            if(c.equals(IMEI) || c.contains("." + IMEI)) return true;
            if(c.equals(GCMID) || c.contains("." + GCMID)) return true;
            if(c.equals(VEHICLE_NUMBER) || c.contains("." + VEHICLE_NUMBER)) return true;
            if(c.equals(APP_VERSION) || c.contains("." + APP_VERSION)) return true;
            if(c.equals(NAV_APP_VERSION) || c.contains("." + NAV_APP_VERSION)) return true;
            if(c.equals(SIM_NUMBER) || c.contains("." + SIM_NUMBER)) return true;
        }
        return false;
    }

}
