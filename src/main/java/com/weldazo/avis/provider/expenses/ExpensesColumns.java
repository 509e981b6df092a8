/*
 * Defines the schema of the expenses table for the content provider: its table name, content URI,
 * column names and default sort order, plus a check of whether a query projection touches any
 * expense column. ExpensesContentValues uses these names as keys when writing rows, and its uri()
 * returns CONTENT_URI, while ExpensesCursor reads columns back by the same names.
 */
package com.weldazo.avis.provider.expenses;

import android.net.Uri;
import android.provider.BaseColumns;

public class ExpensesColumns implements BaseColumns {
    public static final String TABLE_NAME = "expenses";
    public static final Uri CONTENT_URI = Uri.parse("content://com.weldazo.avis.provider/" + TABLE_NAME);

    public static final String PREFIX_ERA = TABLE_NAME + "__era";

    /**
     * Qualified with the table name, giving expenses._id, so the ordering stays unambiguous if the
     * query joins a table that also has an _id column.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + BaseColumns._ID;

    // @formatter:off
    public static final String _ID = BaseColumns._ID;
    public static final String ERA_ID = "era_id";
    public static final String PARKING_COUNT = "parking_count";
    public static final String PARKING = "parking";
    public static final String TOLL_COUNT = "toll_count";
    public static final String TOLL = "toll";
    public static final String IST_COUNT = "ist_count";
    public static final String IST_AMOUNT = "ist_amount";
    public static final String GUIDE_CHARGES_COUNT = "guide_charges_count";
    public static final String GUIDE_CHARGES = "guide_charges";
    public static final String OTHER_COUNT = "other_count";
    public static final String OTHER_AMOUNT = "other_amount";
    public static final String TIP = "tip";
    public static final String EXPENSE_STATUS = "expense_status";
    public static final String IMAGES = "images";
    public static final String EXPENSEDETAIL = "expensedetail";
    public static final String EXPENSEDETAILFROMAPI = "expensedetailfromapi";
    // @formatter:on

    public static final String[] ALL_COLUMNS = new String[]{
            _ID,
            ERA_ID,
            PARKING_COUNT,
            PARKING,
            TOLL_COUNT,
            TOLL,
            IST_COUNT,
            IST_AMOUNT,
            GUIDE_CHARGES_COUNT,
            GUIDE_CHARGES,
            OTHER_COUNT,
            OTHER_AMOUNT,
            TIP,
            EXPENSE_STATUS,
            IMAGES,
            EXPENSEDETAIL,
            EXPENSEDETAILFROMAPI
    };

    /**
     * Returns true when the projection is null, which stands for all columns, or when any entry
     * names an expense column, either bare or after a dot. _ID is not tested, so a projection of
     * just "_id", or an empty array, gives false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            // The contains test is a substring match: "expenses.era_id" hits here, and
            // "expenses.parking_count" also hits the PARKING check because it contains ".parking",
            // so any table-qualified expense column still ends in true.
            if (c.equals(ERA_ID) || c.contains("." + ERA_ID)) return true;
            if (c.equals(PARKING_COUNT) || c.contains("." + PARKING_COUNT)) return true;
            if (c.equals(PARKING) || c.contains("." + PARKING)) return true;
            if (c.equals(TOLL_COUNT) || c.contains("." + TOLL_COUNT)) return true;
            if (c.equals(TOLL) || c.contains("." + TOLL)) return true;
            if (c.equals(IST_COUNT) || c.contains("." + IST_COUNT)) return true;
            if (c.equals(IST_AMOUNT) || c.contains("." + IST_AMOUNT)) return true;
            if (c.equals(GUIDE_CHARGES_COUNT) || c.contains("." + GUIDE_CHARGES_COUNT)) return true;
            if (c.equals(GUIDE_CHARGES) || c.contains("." + GUIDE_CHARGES)) return true;
            if (c.equals(OTHER_COUNT) || c.contains("." + OTHER_COUNT)) return true;
            if (c.equals(OTHER_AMOUNT) || c.contains("." + OTHER_AMOUNT)) return true;
            if (c.equals(TIP) || c.contains("." + TIP)) return true;
            if (c.equals(EXPENSE_STATUS) || c.contains("." + EXPENSE_STATUS)) return true;
            if (c.equals(IMAGES) || c.contains("." + IMAGES)) return true;
            if (c.equals(EXPENSEDETAIL) || c.contains("." + EXPENSEDETAIL)) return true;
            if (c.equals(EXPENSEDETAILFROMAPI) || c.contains("." + EXPENSEDETAILFROMAPI))
                return true;
        }
        return false;
    }

}
