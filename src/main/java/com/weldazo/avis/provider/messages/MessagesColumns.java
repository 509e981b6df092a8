/*
 * Names the messages table, its content URI, its columns and its default order, and tests whether
 * a projection asks for any non-id column.
 */
package com.weldazo.avis.provider.messages;

import android.net.Uri;
import android.provider.BaseColumns;

public class MessagesColumns implements BaseColumns {
    public static final String TABLE_NAME = "messages";
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);

    public static final String _ID = "_id";
    public static final String ERA_ID = "era_id";
    public static final String SUB_NUMBER = "sub_number";
    public static final String MESSAGE = "message";
    public static final String TYPE = "type";
    public static final String TIMESTAMP = "timestamp";
    public static final String MESSAGE_STATUS = "message_status";

    /**
     * Qualified with the table name, giving messages._id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

	// @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            ERA_ID,
            SUB_NUMBER,
            MESSAGE,
            TYPE,
            TIMESTAMP,
            MESSAGE_STATUS            
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so it counts as a match.
        if (projection == null)
            return true;
        for (String c : projection) {
            // The check is a substring test, not an exact match on the qualified name: any entry
            // holding a dot followed by the column name matches.
            if (c.equals(ERA_ID) || c.contains("." + ERA_ID)) return true;
            if (c.equals(SUB_NUMBER) || c.contains("." + SUB_NUMBER)) return true;
            // Since MESSAGE is "message", ".message" is also found inside
            // "messages.message_status", so such an entry returns true here.
            if (c.equals(MESSAGE) || c.contains("." + MESSAGE)) return true;
            if (c.equals(TYPE) || c.contains("." + TYPE)) return true;
            if (c.equals(TIMESTAMP) || c.contains("." + TIMESTAMP)) return true;
            if (c.equals(MESSAGE_STATUS) || c.contains("." + MESSAGE_STATUS)) return true;
        }
        return false;
    }

}
