/*
 * Names the era table, its content URI and its column keys, so reading and writing code share one
 * set of strings. EraContentValues writes under these keys and EraCursor reads by them.
 * ALL_COLUMNS gives _id first, then every other column in declaration order. hasColumns tells a
 * caller whether a projection asks for any era column, by bare name or with a table prefix. Every
 * member is a static constant or a static method, so no state is held.
 */
package com.weldazo.avis.provider.era;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Implementing BaseColumns supplies the standard _id key that rows exposed through a
 * ContentProvider carry.
 */
public class EraColumns implements BaseColumns {
    /**
     * Used both as the last path segment of CONTENT_URI and as the prefix of DEFAULT_ORDER, so
     * renaming it changes both.
     */
    public static final String TABLE_NAME = "era";
    /**
     * Authority plus one path segment naming the table; EraContentValues.uri() returns this, so
     * every update built there targets this URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * Read back as a primitive long: EraCursor throws NullPointerException when the stored value
     * is null, and EraContentValues has no null setter for it, the same as sub_no.
     */
    public static final String ERA_NUMBER = "era_number";

    public static final String SUB_NO = "sub_no";

    public static final String GUEST_COMPANY_NAME = "guest_company_name";

    public static final String GUEST_NAME = "guest_name";

    public static final String GUEST_MOBILE_NUMBER = "guest_mobile_number";

    public static final String GUEST_EMAIL = "guest_email";

    public static final String CITY = "city";

    public static final String CAR_CATEGORY = "car_category";

    public static final String RENTAL_TYPE = "rental_type";

    public static final String PICK_DATE_TIME = "pick_date_time";

    public static final String REPORTING_ADDRESS = "reporting_address";

    public static final String LANDMARK = "landmark";

    public static final String SPECIAL_INSTRUCTION = "special_instruction";

    public static final String FLIGHT_NUMBER = "flight_number";

    public static final String ETA_FLIGHT = "eta_flight";

    public static final String SCAN_REQUIRED = "scan_required";

    public static final String SALUTATION = "salutation";

    public static final String VEHICLE_NUMBER = "vehicle_number";

    /**
     * status, secondary_status, show_expense, signature_status, sorting_status and
     * should_show_feedback are all read and written as nullable Integer values.
     */
    public static final String STATUS = "status";

    public static final String SECONDARY_STATUS = "secondary_status";

    public static final String SHOW_EXPENSE = "show_expense";

    public static final String STATUS_TIME = "status_time";

    public static final String GARAGE_TO_PICKUP_DISTANCE = "garage_to_pickup_distance";

    public static final String GARAGE_TO_PICKUP_TIME = "garage_to_pickup_time";

    public static final String PICKUP_TO_DROP_DISTANCE = "pickup_to_drop_distance";

    public static final String PICKUP_TO_DROP_TIME = "pickup_to_drop_time";

    public static final String DROP_TO_GARAGE_DISTANCE = "drop_to_garage_distance";

    public static final String DROP_TO_GARAGE_TIME = "drop_to_garage_time";

    public static final String SIGNATURE_PATH = "signature_path";

    public static final String SIGNATURE_STATUS = "signature_status";

    public static final String SORTING_STATUS = "sorting_status";

    public static final String NEW_REQUIREMENT = "new_requirement";

    public static final String SHOULD_SHOW_FEEDBACK = "should_show_feedback";

    /**
     * Like era_number and sub_no, this column is required: EraCursor throws when it is null, and
     * its setter takes a primitive long.
     */
    public static final String JOURNEY_CLOSE_TIME = "journey_close_time";

    public static final String PAYMENT_TYPE = "payment_type";

    /**
     * Sorts by row id qualified with the table name, giving era._id, so the column stays
     * unambiguous if a query names several tables that each have _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            ERA_NUMBER,
            SUB_NO,
            GUEST_COMPANY_NAME,
            GUEST_NAME,
            GUEST_MOBILE_NUMBER,
            GUEST_EMAIL,
            CITY,
            CAR_CATEGORY,
            RENTAL_TYPE,
            PICK_DATE_TIME,
            REPORTING_ADDRESS,
            LANDMARK,
            SPECIAL_INSTRUCTION,
            FLIGHT_NUMBER,
            ETA_FLIGHT,
            SCAN_REQUIRED,
            SALUTATION,
            VEHICLE_NUMBER,
            STATUS,
            SECONDARY_STATUS,
            SHOW_EXPENSE,
            STATUS_TIME,
            GARAGE_TO_PICKUP_DISTANCE,
            GARAGE_TO_PICKUP_TIME,
            PICKUP_TO_DROP_DISTANCE,
            PICKUP_TO_DROP_TIME,
            DROP_TO_GARAGE_DISTANCE,
            DROP_TO_GARAGE_TIME,
            SIGNATURE_PATH,
            SIGNATURE_STATUS,
            SORTING_STATUS,
            NEW_REQUIREMENT,
            SHOULD_SHOW_FEEDBACK,
            JOURNEY_CLOSE_TIME,
            PAYMENT_TYPE
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns are requested, so it always counts as touching this
        // table.
        if (projection == null) return true;
        // Returns true at the first entry that names any era column; a null entry throws
        // NullPointerException from c.equals.
        for (String c : projection) {
            // Each check accepts the bare name or any string containing a dot before the name, so
            // both era_number and era.era_number match; contains also matches a longer name, e.g.
            // x.status_time passes the status test below.
            if (c.equals(ERA_NUMBER) || c.contains("." + ERA_NUMBER)) return true;
            if (c.equals(SUB_NO) || c.contains("." + SUB_NO)) return true;
            if (c.equals(GUEST_COMPANY_NAME) || c.contains("." + GUEST_COMPANY_NAME)) return true;
            if (c.equals(GUEST_NAME) || c.contains("." + GUEST_NAME)) return true;
            if (c.equals(GUEST_MOBILE_NUMBER) || c.contains("." + GUEST_MOBILE_NUMBER)) return true;
            if (c.equals(GUEST_EMAIL) || c.contains("." + GUEST_EMAIL)) return true;
            if (c.equals(CITY) || c.contains("." + CITY)) return true;
            if (c.equals(CAR_CATEGORY) || c.contains("." + CAR_CATEGORY)) return true;
            if (c.equals(RENTAL_TYPE) || c.contains("." + RENTAL_TYPE)) return true;
            if (c.equals(PICK_DATE_TIME) || c.contains("." + PICK_DATE_TIME)) return true;
            if (c.equals(REPORTING_ADDRESS) || c.contains("." + REPORTING_ADDRESS)) return true;
            if (c.equals(LANDMARK) || c.contains("." + LANDMARK)) return true;
            if (c.equals(SPECIAL_INSTRUCTION) || c.contains("." + SPECIAL_INSTRUCTION)) return true;
            if (c.equals(FLIGHT_NUMBER) || c.contains("." + FLIGHT_NUMBER)) return true;
            if (c.equals(ETA_FLIGHT) || c.contains("." + ETA_FLIGHT)) return true;
            if (c.equals(SCAN_REQUIRED) || c.contains("." + SCAN_REQUIRED)) return true;
            if (c.equals(SALUTATION) || c.contains("." + SALUTATION)) return true;
            if (c.equals(VEHICLE_NUMBER) || c.contains("." + VEHICLE_NUMBER)) return true;
            // Example: for the projection {"era.city"} the city test above succeeds through
            // contains(".city"), while {"other.id"} fails every test and falls through to false.
            if (c.equals(STATUS) || c.contains("." + STATUS)) return true;
            if (c.equals(SECONDARY_STATUS) || c.contains("." + SECONDARY_STATUS)) return true;
            if (c.equals(SHOW_EXPENSE) || c.contains("." + SHOW_EXPENSE)) return true;
            if (c.equals(STATUS_TIME) || c.contains("." + STATUS_TIME)) return true;
            if (c.equals(GARAGE_TO_PICKUP_DISTANCE) || c.contains("." + GARAGE_TO_PICKUP_DISTANCE)) return true;
            if (c.equals(GARAGE_TO_PICKUP_TIME) || c.contains("." + GARAGE_TO_PICKUP_TIME)) return true;
            if (c.equals(PICKUP_TO_DROP_DISTANCE) || c.contains("." + PICKUP_TO_DROP_DISTANCE)) return true;
            if (c.equals(PICKUP_TO_DROP_TIME) || c.contains("." + PICKUP_TO_DROP_TIME)) return true;
            if (c.equals(DROP_TO_GARAGE_DISTANCE) || c.contains("." + DROP_TO_GARAGE_DISTANCE)) return true;
            if (c.equals(DROP_TO_GARAGE_TIME) || c.contains("." + DROP_TO_GARAGE_TIME)) return true;
            if (c.equals(SIGNATURE_PATH) || c.contains("." + SIGNATURE_PATH)) return true;
            if (c.equals(SIGNATURE_STATUS) || c.contains("." + SIGNATURE_STATUS)) return true;
            if (c.equals(SORTING_STATUS) || c.contains("." + SORTING_STATUS)) return true;
            if (c.equals(NEW_REQUIREMENT) || c.contains("." + NEW_REQUIREMENT)) return true;
            if (c.equals(SHOULD_SHOW_FEEDBACK) || c.contains("." + SHOULD_SHOW_FEEDBACK)) return true;
            if (c.equals(JOURNEY_CLOSE_TIME) || c.contains("." + JOURNEY_CLOSE_TIME)) return true;
            if (c.equals(PAYMENT_TYPE) || c.contains("." + PAYMENT_TYPE)) return true;
        }
        // Reached when no entry names a listed column; _id is not among the checked names, so a
        // projection of only _id, or an empty array, returns false.
        return false;
    }

}
