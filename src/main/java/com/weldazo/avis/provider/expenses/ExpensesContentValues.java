/*
 * Collects column values for one row of the expenses table and writes them through a
 * ContentResolver. Each put method stores one value in the inherited mContentValues under the
 * matching ExpensesColumns name and returns this, so calls chain, for example
 * values.putEraId(5).putTip(20).update(resolver, selection), after which update sends those values
 * to CONTENT_URI. Each nullable column has a paired Null method that stores an explicit NULL
 * instead of a value.
 */
package com.weldazo.avis.provider.expenses;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

public class ExpensesContentValues extends AbstractContentValues {
    /**
     * Every write from this class, update included, goes to the expenses content URI.
     */
    @Override
    public Uri uri() {
        return ExpensesColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, ExpensesSelection where) {
        // Passes the selection string and its arguments from the ExpensesSelection; a null where
        // sends null for both, so no WHERE clause restricts the update. Returns the updated-row
        // count reported by the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Takes a primitive long and has no Null variant, in line with ExpensesCursor.getEraId, which
     * throws when era_id is null.
     */
    public ExpensesContentValues putEraId(long value) {
        mContentValues.put(ExpensesColumns.ERA_ID, value);
        return this;
    }


    public ExpensesContentValues putParkingCount(Integer value) {
        mContentValues.put(ExpensesColumns.PARKING_COUNT, value);
        return this;
    }

    /**
     * Stores an explicit NULL for parking_count, which differs from leaving the key out; an absent
     * key leaves the column untouched on update.
     */
    public ExpensesContentValues putParkingCountNull() {
        mContentValues.putNull(ExpensesColumns.PARKING_COUNT);
        return this;
    }


    public ExpensesContentValues putParking(Integer value) {
        mContentValues.put(ExpensesColumns.PARKING, value);
        return this;
    }

    public ExpensesContentValues putParkingNull() {
        mContentValues.putNull(ExpensesColumns.PARKING);
        return this;
    }


    public ExpensesContentValues putTollCount(Integer value) {
        mContentValues.put(ExpensesColumns.TOLL_COUNT, value);
        return this;
    }

    public ExpensesContentValues putTollCountNull() {
        mContentValues.putNull(ExpensesColumns.TOLL_COUNT);
        return this;
    }


    /**
     * Toll is the only amount taken as a Double, so fractional values are kept;
     * ExpensesCursor.getToll reads it back as a Double.
     */
    public ExpensesContentValues putToll(Double value) {
        mContentValues.put(ExpensesColumns.TOLL, value);
        return this;
    }

    public ExpensesContentValues putTollNull() {
        mContentValues.putNull(ExpensesColumns.TOLL);
        return this;
    }


    public ExpensesContentValues putIstCount(Integer value) {
        mContentValues.put(ExpensesColumns.IST_COUNT, value);
        return this;
    }

    public ExpensesContentValues putIstCountNull() {
        mContentValues.putNull(ExpensesColumns.IST_COUNT);
        return this;
    }


    /**
     * The amount and the count are kept in separate columns, so setting one does not touch the
     * other.
     */
    public ExpensesContentValues putIstAmount(Integer value) {
        mContentValues.put(ExpensesColumns.IST_AMOUNT, value);
        return this;
    }

    public ExpensesContentValues putIstAmountNull() {
        mContentValues.putNull(ExpensesColumns.IST_AMOUNT);
        return this;
    }


    public ExpensesContentValues putGuideChargesCount(Integer value) {
        mContentValues.put(ExpensesColumns.GUIDE_CHARGES_COUNT, value);
        return this;
    }

    public ExpensesContentValues putGuideChargesCountNull() {
        mContentValues.putNull(ExpensesColumns.GUIDE_CHARGES_COUNT);
        return this;
    }


    public ExpensesContentValues putGuideCharges(Integer value) {
        mContentValues.put(ExpensesColumns.GUIDE_CHARGES, value);
        return this;
    }

    public ExpensesContentValues putGuideChargesNull() {
        mContentValues.putNull(ExpensesColumns.GUIDE_CHARGES);
        return this;
    }


    public ExpensesContentValues putOtherCount(Integer value) {
        mContentValues.put(ExpensesColumns.OTHER_COUNT, value);
        return this;
    }

    public ExpensesContentValues putOtherCountNull() {
        mContentValues.putNull(ExpensesColumns.OTHER_COUNT);
        return this;
    }


    public ExpensesContentValues putOtherAmount(Integer value) {
        mContentValues.put(ExpensesColumns.OTHER_AMOUNT, value);
        return this;
    }

    public ExpensesContentValues putOtherAmountNull() {
        mContentValues.putNull(ExpensesColumns.OTHER_AMOUNT);
        return this;
    }


    public ExpensesContentValues putTip(Integer value) {
        mContentValues.put(ExpensesColumns.TIP, value);
        return this;
    }

    public ExpensesContentValues putTipNull() {
        mContentValues.putNull(ExpensesColumns.TIP);
        return this;
    }


    /**
     * The status is stored as a bare Integer, with no range check here.
     */
    public ExpensesContentValues putExpenseStatus(Integer value) {
        mContentValues.put(ExpensesColumns.EXPENSE_STATUS, value);
        return this;
    }

    public ExpensesContentValues putExpenseStatusNull() {
        mContentValues.putNull(ExpensesColumns.EXPENSE_STATUS);
        return this;
    }


    /**
     * Images are held in a single text column, and this method stores the string as given without
     * parsing it.
     */
    public ExpensesContentValues putImages(String value) {
        mContentValues.put(ExpensesColumns.IMAGES, value);
        return this;
    }

    public ExpensesContentValues putImagesNull() {
        mContentValues.putNull(ExpensesColumns.IMAGES);
        return this;
    }


    /**
     * expensedetail and expensedetailfromapi are separate text columns, so storing one never
     * overwrites the other.
     */
    public ExpensesContentValues putExpensedetail(String value) {
        mContentValues.put(ExpensesColumns.EXPENSEDETAIL, value);
        return this;
    }

    public ExpensesContentValues putExpensedetailNull() {
        mContentValues.putNull(ExpensesColumns.EXPENSEDETAIL);
        return this;
    }


    public ExpensesContentValues putExpensedetailfromapi(String value) {
        mContentValues.put(ExpensesColumns.EXPENSEDETAILFROMAPI, value);
        return this;
    }

    /**
     * Sets the API copy of the detail to NULL and leaves expensedetail as it is.
     */
    public ExpensesContentValues putExpensedetailfromapiNull() {
        mContentValues.putNull(ExpensesColumns.EXPENSEDETAILFROMAPI);
        return this;
    }
}
