/*
 * Names the status_update table, its provider URI and its columns so queries need no raw strings;
 * hasColumns reports whether a projection asks for any of this table's own non-key columns.
 */
package com.weldazo.avis.provider.statusupdate;

import android.net.Uri;
import android.provider.BaseColumns;

public class StatusUpdateColumns implements BaseColumns {
    public static final String TABLE_NAME = "status_update";
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);

    public static final String PREFIX_ERA = TABLE_NAME + "__era";

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String ERA_ID = "era_id";

    public static final String SECONDARY_STATUS_TO = "secondary_status_to";

    public static final String TIME = "time";

    public static final String LATITUDE = "latitude";

    public static final String LONGITUDE = "longitude";

    public static final String STATUS_UPDATE_STATUS = "status_update_status";


    /**
     * Qualified as "status_update._id" so ordering names this table's key even when a query also
     * carries another table's _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            ERA_ID,
            SECONDARY_STATUS_TO,
            TIME,
            LATITUDE,
            LONGITUDE,
            STATUS_UPDATE_STATUS
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so it counts as a match.
        if (projection == null) return true;
        for (String c : projection) {
            // Each entry matches by exact name or by a "." + name substring, so
            // "status_update.latitude" matches, while _id is never tested, so a projection of
            // {"_id"} alone returns false.
            if (c.equals(ERA_ID) || c.contains("." + ERA_ID)) return true;
            if (c.equals(SECONDARY_STATUS_TO) || c.contains("." + SECONDARY_STATUS_TO)) return true;
            if (c.equals(TIME) || c.contains("." + TIME)) return true;
            if (c.equals(LATITUDE) || c.contains("." + LATITUDE)) return true;
            if (c.equals(LONGITUDE) || c.contains("." + LONGITUDE)) return true;
            if (c.equals(STATUS_UPDATE_STATUS) || c.contains("." + STATUS_UPDATE_STATUS)) return true;
        }
        return false;
    }

}
