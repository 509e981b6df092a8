/*
 * Holds the table name, content URI, column names and default sort order of the future_requirement
 * table, plus a check on whether a projection reads any of its own columns. ALL_COLUMNS lists the
 * columns in a fixed order with _id and era_id first. hasColumns compares each requested name
 * against every column except _id.
 */
package com.weldazo.avis.provider.futurerequirement;

import android.net.Uri;
import android.provider.BaseColumns;

public class FutureRequirementColumns implements BaseColumns {
    public static final String TABLE_NAME = "future_requirement";
    /**
     * The URI is a fixed authority with the table name appended.
     * FutureRequirementContentValues.uri() returns it as the target of its updates.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);

    /**
     * Re-declared with the same value as BaseColumns._ID, so callers can name every column through
     * this class.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String REPORTING_LOCATION_LANDMARK_F_R = "reporting_location_landmark_f_r";

    public static final String REPORTING_LOCATION_F_R = "reporting_location_f_r";

    public static final String GUEST_NAME_F_R = "guest_name_f_r";

    public static final String RENTAL_TIME_F_R = "rental_time_f_r";

    public static final String REMARK_F_R = "remark_f_r";

    public static final String MOBILE_F_R = "mobile_f_r";

    public static final String FUTURE_REQUIREMENT_STATUS_F_R = "future_requirement_status_f_r";

    public static final String ERA_ID = "era_id";

    public static final String RENTAL_DATE_F_R = "rental_date_f_r";

    public static final String CAR_CATEGORY_F_R = "car_category_f_r";

    public static final String FLIGHT_ETA_F_R = "flight_eta_f_r";

    public static final String EMAIL_F_R = "email_f_r";

    public static final String RENTAL_CITY_F_R = "rental_city_f_r";

    public static final String FLIGHT_NUMBER_F_R = "flight_number_f_r";

    public static final String RENTAL_TYPE_F_R = "rental_type_f_r";

    /**
     * Evaluates to "future_requirement__era": the table name, two underscores, then "era".
     */
    public static final String PREFIX_ERA = TABLE_NAME + "__" + "era";

    /**
     * Qualified with the table name ("future_requirement._id") so that ordering still refers to
     * this table's key when a query also joins a table that has its own _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            ERA_ID,
            GUEST_NAME_F_R,
            MOBILE_F_R,
            EMAIL_F_R,
            RENTAL_CITY_F_R,
            CAR_CATEGORY_F_R,
            RENTAL_TYPE_F_R,
            RENTAL_DATE_F_R,
            RENTAL_TIME_F_R,
            REPORTING_LOCATION_F_R,
            REPORTING_LOCATION_LANDMARK_F_R,
            FLIGHT_NUMBER_F_R,
            FLIGHT_ETA_F_R,
            REMARK_F_R,
            FUTURE_REQUIREMENT_STATUS_F_R
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means every column is requested, so the table's columns are counted as
        // used.
        if (projection == null) return true;
        for (String c : projection) {
            // A name matches either exactly or when it contains a dot before the column name. For
            // example, "future_requirement.era_id" matches through the contains test, and "era_id"
            // matches through equals.
            if (c.equals(ERA_ID) || c.contains("." + ERA_ID)) return true;
            if (c.equals(GUEST_NAME_F_R) || c.contains("." + GUEST_NAME_F_R)) return true;
            if (c.equals(MOBILE_F_R) || c.contains("." + MOBILE_F_R)) return true;
            if (c.equals(EMAIL_F_R) || c.contains("." + EMAIL_F_R)) return true;
            if (c.equals(RENTAL_CITY_F_R) || c.contains("." + RENTAL_CITY_F_R)) return true;
            if (c.equals(CAR_CATEGORY_F_R) || c.contains("." + CAR_CATEGORY_F_R)) return true;
            if (c.equals(RENTAL_TYPE_F_R) || c.contains("." + RENTAL_TYPE_F_R)) return true;
            if (c.equals(RENTAL_DATE_F_R) || c.contains("." + RENTAL_DATE_F_R)) return true;
            if (c.equals(RENTAL_TIME_F_R) || c.contains("." + RENTAL_TIME_F_R)) return true;
            if (c.equals(REPORTING_LOCATION_F_R) || c.contains("." + REPORTING_LOCATION_F_R))
                return true;
            if (c.equals(REPORTING_LOCATION_LANDMARK_F_R)
                    || c.contains("." + REPORTING_LOCATION_LANDMARK_F_R)) return true;
            if (c.equals(FLIGHT_NUMBER_F_R) || c.contains("." + FLIGHT_NUMBER_F_R)) return true;
            if (c.equals(FLIGHT_ETA_F_R) || c.contains("." + FLIGHT_ETA_F_R)) return true;
            if (c.equals(REMARK_F_R) || c.contains("." + REMARK_F_R)) return true;
            if (c.equals(FUTURE_REQUIREMENT_STATUS_F_R)
                    || c.contains("." + FUTURE_REQUIREMENT_STATUS_F_R)) return true;
        }
        // The method returns false for an empty projection. It also returns false when no name
        // matches, including a projection that asks only for _id, since _id is never tested.
        return false;
    }

}
