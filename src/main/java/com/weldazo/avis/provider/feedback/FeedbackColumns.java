/*
 * Defines the feedback table's name, its content URI, and the column names that
 * FeedbackContentValues uses as keys when it writes rows. ALL_COLUMNS gathers every column into
 * one projection. hasColumns tells whether a projection asks for any feedback column other than
 * _id. DEFAULT_ORDER gives a sort clause qualified with the table name.
 */
package com.weldazo.avis.provider.feedback;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code feedback} table.
 */
public class FeedbackColumns implements BaseColumns {
    public static final String TABLE_NAME = "feedback";
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String ERA_ID = "era_id";

    public static final String ANS1 = "ans1";

    public static final String ANS2 = "ans2";

    public static final String ANS3 = "ans3";

    public static final String ANS4 = "ans4";

    public static final String ANS5 = "ans5";

    public static final String ANS6 = "ans6";

    public static final String ANS7 = "ans7";

    public static final String ANS8 = "ans8";

    public static final String ANS9 = "ans9";

    public static final String ANS10 = "ans10";

    public static final String REMARK = "remark";

    public static final String CONTACT_CUSTOMER = "contact_customer";

    public static final String FEEDBACK_STATUS = "feedback_status";

    /**
     * Evaluates to "feedback__era".
     */
    public static final String PREFIX_ERA = TABLE_NAME + "__era";

    /**
     * Holds 15 names in declaration order: _ID first, then every data column.
     */
    public static final String[] ALL_COLUMNS = new String[]{
            _ID,
            ERA_ID,
            ANS1,
            ANS2,
            ANS3,
            ANS4,
            ANS5,
            ANS6,
            ANS7,
            ANS8,
            ANS9,
            ANS10,
            REMARK,
            CONTACT_CUSTOMER,
            FEEDBACK_STATUS
    };

    /**
     * A null projection counts as all columns and returns true. Otherwise any entry that equals a
     * column name or contains "." plus that name matches; for example "feedback.ans1" matches
     * ANS1. _ID is not checked, so a projection of only "_id" returns false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (c.equals(ERA_ID) || c.contains("." + ERA_ID)) return true;
            if (c.equals(ANS1) || c.contains("." + ANS1)) return true;
            if (c.equals(ANS2) || c.contains("." + ANS2)) return true;
            if (c.equals(ANS3) || c.contains("." + ANS3)) return true;
            if (c.equals(ANS4) || c.contains("." + ANS4)) return true;
            if (c.equals(ANS5) || c.contains("." + ANS5)) return true;
            if (c.equals(ANS6) || c.contains("." + ANS6)) return true;
            if (c.equals(ANS7) || c.contains("." + ANS7)) return true;
            if (c.equals(ANS8) || c.contains("." + ANS8)) return true;
            if (c.equals(ANS9) || c.contains("." + ANS9)) return true;
            if (c.equals(ANS10) || c.contains("." + ANS10)) return true;
            if (c.equals(REMARK) || c.contains("." + REMARK)) return true;
            if (c.equals(CONTACT_CUSTOMER) || c.contains("." + CONTACT_CUSTOMER)) return true;
            if (c.equals(FEEDBACK_STATUS) || c.contains("." + FEEDBACK_STATUS)) return true;
        }
        // Reached for an empty array or when no entry names a non-key feedback column.
        return false;
    }

    /**
     * Evaluates to "feedback._id", so rows sort by the primary key using SQL's default ascending
     * order.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
}
