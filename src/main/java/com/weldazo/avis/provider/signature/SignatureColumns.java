/*
 * Names the signature table, its provider URI and its columns, and hasColumns tells whether a
 * projection asks for any of them besides _id.
 */
package com.weldazo.avis.provider.signature;

import android.net.Uri;
import android.provider.BaseColumns;

public class SignatureColumns implements BaseColumns {
    public static final String TABLE_NAME = "signature";
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);

    public static final String PREFIX_ERA = TABLE_NAME + "__era";

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String ERA_ID = "era_id";

    public static final String PATH = "path";

    public static final String TIME = "time";

    public static final String IMAGE_STATUS = "image_status";


    /**
     * Reads "signature._id", qualified with the table name so the order stays unambiguous next to
     * another table's _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            ERA_ID,
            PATH,
            TIME,
            IMAGE_STATUS
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            // Matching is by exact name or by a "." + name substring, so {"signature.time"}
            // returns true, while {"era.status_time"} matches none of the tests here because its
            // dot comes before "status".
            if (c.equals(ERA_ID) || c.contains("." + ERA_ID)) return true;
            if (c.equals(PATH) || c.contains("." + PATH)) return true;
            if (c.equals(TIME) || c.contains("." + TIME)) return true;
            if (c.equals(IMAGE_STATUS) || c.contains("." + IMAGE_STATUS)) return true;
        }
        return false;
    }

}
