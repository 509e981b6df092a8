/*
 * Names the images table, its content URI, its column names and its default sort order, and tests
 * whether a projection asks for any non-id column.
 */
package com.weldazo.avis.provider.images;

import android.net.Uri;
import android.provider.BaseColumns;

public class ImagesColumns implements BaseColumns {
    public static final String TABLE_NAME = "images";
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);

    public static final String _ID = "_id";
    public static final String ERA_ID = "era_id";
    public static final String PATH = "path";
    public static final String TIME = "time";
    public static final String IMAGE_STATUS = "image_status";

    /**
     * Built from the table name, giving images__era.
     */
    public static final String PREFIX_ERA = TABLE_NAME + "__era";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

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
        // A null projection stands for all columns, so it counts as a match.
        if (projection == null)
            return true;
        for (String c : projection) {
            // A column matches by its bare name or by any name holding a dot before it, such as
            // images.era_id; _id is never tested, so a projection of only _id returns false.
            if (c.equals(ERA_ID) || c.contains("." + ERA_ID)) return true;
            if (c.equals(PATH) || c.contains("." + PATH)) return true;
            if (c.equals(TIME) || c.contains("." + TIME)) return true;
            if (c.equals(IMAGE_STATUS) || c.contains("." + IMAGE_STATUS)) return true;
        }
        return false;
    }

}
