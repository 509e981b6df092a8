/*
 * Holds the names used to reach the otp_status table through the content provider: the table name,
 * its content URI, the column-name constants, a qualified default sort order, the full column list
 * and a projection check. OtpStatusContentValues and OtpStatusCursor use these constants for their
 * URIs and column keys.
 */
package com.weldazo.avis.provider.otpstatus;

import android.net.Uri;
import android.provider.BaseColumns;

public class OtpStatusColumns implements BaseColumns
{
    public static final String TABLE_NAME = "otp_status";
    public static final Uri CONTENT_URI = Uri
            .parse("content://com.weldazo.avis.provider/" + TABLE_NAME);
    public static final String _ID = BaseColumns._ID;
    public static final String ERA_ID = "era_id";
    public static final String END_OTP_FLAG = "end_otp_flag";
    public static final String CUSTOMER_CODE = "customer_code";
    public static final String START_OTP_FLAG = "start_otp_flag";
    public static final String START_OTP_SUBMIT_STATUS = "start_otp_submit_status";
    public static final String END_OTP_SUBMIT_STATUS = "end_otp_submit_status";
    public static final String RESEND_TIME = "resend_time";
    public static final String PREFIX_ERA = "otp_status__era";
    /**
     * Evaluates to "otp_status._id", so the sort key names this table even when other columns in
     * the same query share the name _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            ERA_ID,
            END_OTP_FLAG,
            CUSTOMER_CODE,
            START_OTP_FLAG,
            START_OTP_SUBMIT_STATUS,
            END_OTP_SUBMIT_STATUS,
            RESEND_TIME
    };
    // @formatter:on
    public static boolean hasColumns(String[] projection) {
        // A null projection asks for every column, so it always counts as touching this table.
        if (projection == null) return true;
        for (String c : projection) {
            // An entry matches on the bare name or on any text containing the dotted name. For
            // example, {"otp_status.era_id"} returns true here, while {"otp_status._id"} alone
            // returns false because _id is never checked.
            if (c.equals(ERA_ID) || c.contains("." + ERA_ID)) return true;
            if (c.equals(END_OTP_FLAG) || c.contains("." + END_OTP_FLAG)) return true;
            if (c.equals(CUSTOMER_CODE) || c.contains("." + CUSTOMER_CODE)) return true;
            if (c.equals(START_OTP_FLAG) || c.contains("." + START_OTP_FLAG)) return true;
            if (c.equals(START_OTP_SUBMIT_STATUS) || c.contains("." + START_OTP_SUBMIT_STATUS)) return true;
            if (c.equals(END_OTP_SUBMIT_STATUS) || c.contains("." + END_OTP_SUBMIT_STATUS)) return true;
            if (c.equals(RESEND_TIME) || c.contains("." + RESEND_TIME)) return true;
        }
        // Reached for an empty array or for entries naming none of the seven checked columns; a
        // null entry would already have thrown on equals.
        return false;
    }
}
