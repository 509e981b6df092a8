/*
 * Holds the names used to reach the queries table through the content provider: the table name,
 * its content URI, an _id key plus ten text columns ques1 to ques10, a qualified default sort
 * order, the full column list and a projection check. QueriesSelection, QueriesContentValues and
 * QueriesCursor build their URIs and column keys from these constants.
 */
package com.weldazo.avis.provider.queries;

import android.net.Uri;
import android.provider.BaseColumns;

public class QueriesColumns implements BaseColumns
{
    public static final String TABLE_NAME = "queries";
    public static final Uri CONTENT_URI = Uri
            .parse("content://com.weldazo.avis.provider/" + TABLE_NAME);
    public static final String _ID = BaseColumns._ID;
    public static final String QUES1 = "ques1";
    public static final String QUES2 = "ques2";
    public static final String QUES3 = "ques3";
    public static final String QUES4 = "ques4";
    public static final String QUES5 = "ques5";
    public static final String QUES6 = "ques6";
    public static final String QUES7 = "ques7";
    public static final String QUES8 = "ques8";
    public static final String QUES9 = "ques9";
    public static final String QUES10 = "ques10";
    /**
     * Evaluates to "queries._id", which names this table explicitly.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            QUES1,
            QUES2,
            QUES3,
            QUES4,
            QUES5,
            QUES6,
            QUES7,
            QUES8,
            QUES9,
            QUES10
    };
    // @formatter:on
    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so the answer is true.
        if (projection == null) return true;
        for (String c : projection) {
            // This check can match before the column's own check is reached. For example,
            // "queries.ques10" contains ".ques1", so it returns true here; the result is the same
            // as if it had reached the ques10 check.
            if (c.equals(QUES1) || c.contains("." + QUES1)) return true;
            if (c.equals(QUES2) || c.contains("." + QUES2)) return true;
            if (c.equals(QUES3) || c.contains("." + QUES3)) return true;
            if (c.equals(QUES4) || c.contains("." + QUES4)) return true;
            if (c.equals(QUES5) || c.contains("." + QUES5)) return true;
            if (c.equals(QUES6) || c.contains("." + QUES6)) return true;
            if (c.equals(QUES7) || c.contains("." + QUES7)) return true;
            if (c.equals(QUES8) || c.contains("." + QUES8)) return true;
            if (c.equals(QUES9) || c.contains("." + QUES9)) return true;
            if (c.equals(QUES10) || c.contains("." + QUES10)) return true;
        }
        // Reached for an empty array or a projection naming only _id or unknown columns.
        return false;
    }
}
