/*
 * Collects column values for writing rows of the era table through a ContentResolver. Each put
 * method stores one EraColumns key in the ContentValues held by the AbstractContentValues base and
 * returns this, so calls chain; a column that is never put stays out of the map and so out of the
 * write. The paired Null methods store an explicit SQL NULL instead. uri() points writes at
 * EraColumns.CONTENT_URI, and update sends the collected values with an EraSelection's where
 * clause and arguments.
 */
package com.weldazo.avis.provider.era;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code era} table.
 */
public class EraContentValues extends AbstractContentValues {
    /**
     * Tells the base class which content URI the collected values are written to; update below
     * passes the same URI to the resolver.
     */
    @Override
    public Uri uri() {
        return EraColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     */
    public int update(ContentResolver resolver, EraSelection selection) {
        // Sends the accumulated values with the selection's where clause and arguments and returns
        // the number of rows the resolver reports as updated; with a null selection both are null,
        // so no row filter reaches the provider. Columns never put are absent from values() and
        // keep their stored values in the matched rows.
        return resolver.update(uri(), values(), selection == null ? null : selection.sel(),
                selection == null ? null : selection.args());
    }


    /**
    * Set the given long
    */
    public EraContentValues putEraNumber(long value) {
        // Takes a primitive long, so null cannot be set here and there is no putEraNumberNull;
        // EraCursor requires this column to be non-null on read.
        mContentValues.put(EraColumns.ERA_NUMBER, value);
        return this;
    }

        /**
    * Set the given long
    */
    public EraContentValues putSubNo(long value) {
        // Same as era_number: a primitive long with no null variant, matching the non-null
        // getSubNo in EraCursor.
        mContentValues.put(EraColumns.SUB_NO, value);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putGuestCompanyName(String value) {
        // Stores the value under the column key, replacing any value put earlier for the same key,
        // and returns this, e.g. new
        // EraContentValues().putGuestName(a).putCity(b).update(resolver, sel).
        mContentValues.put(EraColumns.GUEST_COMPANY_NAME, value);
        return this;
    }

    /**
     * Writes an explicit SQL NULL for the column, which differs from never calling a setter: an
     * absent key leaves the stored value unchanged on update.
     */
    public EraContentValues putGuestCompanyNameNull() {
        mContentValues.putNull(EraColumns.GUEST_COMPANY_NAME);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putGuestName(String value) {
        mContentValues.put(EraColumns.GUEST_NAME, value);
        return this;
    }

    public EraContentValues putGuestNameNull() {
        mContentValues.putNull(EraColumns.GUEST_NAME);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putGuestMobileNumber(String value) {
        // Stored as a String, so leading zeros or a plus sign are kept exactly as given.
        mContentValues.put(EraColumns.GUEST_MOBILE_NUMBER, value);
        return this;
    }

    public EraContentValues putGuestMobileNumberNull() {
        mContentValues.putNull(EraColumns.GUEST_MOBILE_NUMBER);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putGuestEmail(String value) {
        mContentValues.put(EraColumns.GUEST_EMAIL, value);
        return this;
    }

    public EraContentValues putGuestEmailNull() {
        mContentValues.putNull(EraColumns.GUEST_EMAIL);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putCity(String value) {
        mContentValues.put(EraColumns.CITY, value);
        return this;
    }

    public EraContentValues putCityNull() {
        mContentValues.putNull(EraColumns.CITY);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putCarCategory(String value) {
        mContentValues.put(EraColumns.CAR_CATEGORY, value);
        return this;
    }

    public EraContentValues putCarCategoryNull() {
        mContentValues.putNull(EraColumns.CAR_CATEGORY);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putRentalType(String value) {
        mContentValues.put(EraColumns.RENTAL_TYPE, value);
        return this;
    }

    public EraContentValues putRentalTypeNull() {
        mContentValues.putNull(EraColumns.RENTAL_TYPE);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putPickDateTime(String value) {
        // The pickup date and time is passed as a String and stored as given; no parsing or format
        // check happens here.
        mContentValues.put(EraColumns.PICK_DATE_TIME, value);
        return this;
    }

    public EraContentValues putPickDateTimeNull() {
        mContentValues.putNull(EraColumns.PICK_DATE_TIME);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putReportingAddress(String value) {
        mContentValues.put(EraColumns.REPORTING_ADDRESS, value);
        return this;
    }

    public EraContentValues putReportingAddressNull() {
        mContentValues.putNull(EraColumns.REPORTING_ADDRESS);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putLandmark(String value) {
        mContentValues.put(EraColumns.LANDMARK, value);
        return this;
    }

    public EraContentValues putLandmarkNull() {
        mContentValues.putNull(EraColumns.LANDMARK);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putSpecialInstruction(String value) {
        mContentValues.put(EraColumns.SPECIAL_INSTRUCTION, value);
        return this;
    }

    public EraContentValues putSpecialInstructionNull() {
        mContentValues.putNull(EraColumns.SPECIAL_INSTRUCTION);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putFlightNumber(String value) {
        mContentValues.put(EraColumns.FLIGHT_NUMBER, value);
        return this;
    }

    public EraContentValues putFlightNumberNull() {
        mContentValues.putNull(EraColumns.FLIGHT_NUMBER);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putEtaFlight(String value) {
        // The flight arrival estimate is text, unlike status_time, which is a Long.
        mContentValues.put(EraColumns.ETA_FLIGHT, value);
        return this;
    }

    public EraContentValues putEtaFlightNull() {
        mContentValues.putNull(EraColumns.ETA_FLIGHT);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putScanRequired(String value) {
        // Although the name reads like a flag, scan_required is stored as a String, while
        // show_expense and should_show_feedback use Integer.
        mContentValues.put(EraColumns.SCAN_REQUIRED, value);
        return this;
    }

    public EraContentValues putScanRequiredNull() {
        mContentValues.putNull(EraColumns.SCAN_REQUIRED);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putSalutation(String value) {
        mContentValues.put(EraColumns.SALUTATION, value);
        return this;
    }

    public EraContentValues putSalutationNull() {
        mContentValues.putNull(EraColumns.SALUTATION);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putVehicleNumber(String value) {
        mContentValues.put(EraColumns.VEHICLE_NUMBER, value);
        return this;
    }

    public EraContentValues putVehicleNumberNull() {
        mContentValues.putNull(EraColumns.VEHICLE_NUMBER);
        return this;
    }

        /**
    * Set the given Integer
    */
    public EraContentValues putStatus(Integer value) {
        // Takes a boxed Integer, as do the setters for the other integer columns; EraCursor reads
        // each of them back with getIntegerOrNull, so null is allowed on both sides.
        mContentValues.put(EraColumns.STATUS, value);
        return this;
    }

    public EraContentValues putStatusNull() {
        mContentValues.putNull(EraColumns.STATUS);
        return this;
    }

        /**
    * Set the given Integer
    */
    public EraContentValues putSecondaryStatus(Integer value) {
        mContentValues.put(EraColumns.SECONDARY_STATUS, value);
        return this;
    }

    public EraContentValues putSecondaryStatusNull() {
        mContentValues.putNull(EraColumns.SECONDARY_STATUS);
        return this;
    }

        /**
    * Set the given Integer
    */
    public EraContentValues putShowExpense(Integer value) {
        mContentValues.put(EraColumns.SHOW_EXPENSE, value);
        return this;
    }

    public EraContentValues putShowExpenseNull() {
        mContentValues.putNull(EraColumns.SHOW_EXPENSE);
        return this;
    }

        /**
    * Set the given Long
    */
    public EraContentValues putStatusTime(Long value) {
        // status_time is a boxed Long, so unlike era_number it has a Null setter, and EraCursor
        // returns it as a nullable Long.
        mContentValues.put(EraColumns.STATUS_TIME, value);
        return this;
    }

    public EraContentValues putStatusTimeNull() {
        mContentValues.putNull(EraColumns.STATUS_TIME);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putGarageToPickupDistance(String value) {
        // Distances and travel times for each leg are kept as Strings, so any unit or number
        // format is up to the caller.
        mContentValues.put(EraColumns.GARAGE_TO_PICKUP_DISTANCE, value);
        return this;
    }

    public EraContentValues putGarageToPickupDistanceNull() {
        mContentValues.putNull(EraColumns.GARAGE_TO_PICKUP_DISTANCE);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putGarageToPickupTime(String value) {
        mContentValues.put(EraColumns.GARAGE_TO_PICKUP_TIME, value);
        return this;
    }

    public EraContentValues putGarageToPickupTimeNull() {
        mContentValues.putNull(EraColumns.GARAGE_TO_PICKUP_TIME);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putPickupToDropDistance(String value) {
        mContentValues.put(EraColumns.PICKUP_TO_DROP_DISTANCE, value);
        return this;
    }

    public EraContentValues putPickupToDropDistanceNull() {
        mContentValues.putNull(EraColumns.PICKUP_TO_DROP_DISTANCE);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putPickupToDropTime(String value) {
        mContentValues.put(EraColumns.PICKUP_TO_DROP_TIME, value);
        return this;
    }

    public EraContentValues putPickupToDropTimeNull() {
        mContentValues.putNull(EraColumns.PICKUP_TO_DROP_TIME);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putDropToGarageDistance(String value) {
        mContentValues.put(EraColumns.DROP_TO_GARAGE_DISTANCE, value);
        return this;
    }

    public EraContentValues putDropToGarageDistanceNull() {
        mContentValues.putNull(EraColumns.DROP_TO_GARAGE_DISTANCE);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putDropToGarageTime(String value) {
        mContentValues.put(EraColumns.DROP_TO_GARAGE_TIME, value);
        return this;
    }

    public EraContentValues putDropToGarageTimeNull() {
        mContentValues.putNull(EraColumns.DROP_TO_GARAGE_TIME);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putSignaturePath(String value) {
        // Only the path text is stored in the row; this object does not read or write any file at
        // that path.
        mContentValues.put(EraColumns.SIGNATURE_PATH, value);
        return this;
    }

    public EraContentValues putSignaturePathNull() {
        mContentValues.putNull(EraColumns.SIGNATURE_PATH);
        return this;
    }

        /**
    * Set the given Integer
    */
    public EraContentValues putSignatureStatus(Integer value) {
        mContentValues.put(EraColumns.SIGNATURE_STATUS, value);
        return this;
    }

    public EraContentValues putSignatureStatusNull() {
        mContentValues.putNull(EraColumns.SIGNATURE_STATUS);
        return this;
    }

        /**
    * Set the given Integer
    */
    public EraContentValues putSortingStatus(Integer value) {
        mContentValues.put(EraColumns.SORTING_STATUS, value);
        return this;
    }

    public EraContentValues putSortingStatusNull() {
        mContentValues.putNull(EraColumns.SORTING_STATUS);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putNewRequirement(String value) {
        // new_requirement is a String column, with putNewRequirementNull below to clear it.
        mContentValues.put(EraColumns.NEW_REQUIREMENT, value);
        return this;
    }

    public EraContentValues putNewRequirementNull() {
        mContentValues.putNull(EraColumns.NEW_REQUIREMENT);
        return this;
    }

        /**
    * Set the given Integer
    */
    public EraContentValues putShouldShowFeedback(Integer value) {
        mContentValues.put(EraColumns.SHOULD_SHOW_FEEDBACK, value);
        return this;
    }

    public EraContentValues putShouldShowFeedbackNull() {
        mContentValues.putNull(EraColumns.SHOULD_SHOW_FEEDBACK);
        return this;
    }

        /**
    * Set the given long
    */
    public EraContentValues putJourneyCloseTime(long value) {
        // A primitive long with no null setter, since EraCursor throws NullPointerException when
        // journey_close_time is null; leaving it unset on update keeps the stored value.
        mContentValues.put(EraColumns.JOURNEY_CLOSE_TIME, value);
        return this;
    }

        /**
    * Set the given String
    */
    public EraContentValues putPaymentType(String value) {
        // payment_type is free text; the paired putPaymentTypeNull clears it to SQL NULL.
        mContentValues.put(EraColumns.PAYMENT_TYPE, value);
        return this;
    }

    public EraContentValues putPaymentTypeNull() {
        mContentValues.putNull(EraColumns.PAYMENT_TYPE);
        return this;
    }

}
