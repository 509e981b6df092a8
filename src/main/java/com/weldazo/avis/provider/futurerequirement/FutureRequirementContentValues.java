/*
 * Collects column values for future_requirement rows and writes them through a ContentResolver
 * update on the table's content URI. Each put method stores one column in the inherited
 * mContentValues and returns this, so calls can be chained. Each Null variant stores an explicit
 * SQL NULL for its column. All puts must come before update, which sends whatever values() holds
 * at the moment it is called. era_id is the only column without a Null variant.
 */
package com.weldazo.avis.provider.futurerequirement;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

public class FutureRequirementContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        // Every operation of this builder goes to FutureRequirementColumns.CONTENT_URI, so the
        // values only ever reach the future_requirement table.
        return FutureRequirementColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, FutureRequirementSelection where) {
        // A null where turns into a null selection and null arguments, so no row filter is passed.
        // Otherwise the selection string and its arguments come from the same
        // FutureRequirementSelection, which keeps placeholders and arguments paired. The result is
        // the row count the resolver reports as updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public FutureRequirementContentValues putEraId(long value) {
        // era_id takes a primitive long, so it cannot be set to null through this builder.
        mContentValues.put(FutureRequirementColumns.ERA_ID, value);
        return this;
    }


    public FutureRequirementContentValues putGuestNameFR(String value) {
        mContentValues.put(FutureRequirementColumns.GUEST_NAME_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putGuestNameFRNull() {
        // An explicit NULL entry makes the update clear the column. If neither put method is
        // called, the column is not in the values at all and the stored value is left unchanged.
        mContentValues.putNull(FutureRequirementColumns.GUEST_NAME_F_R);
        return this;
    }


    public FutureRequirementContentValues putMobileFR(String value) {
        mContentValues.put(FutureRequirementColumns.MOBILE_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putMobileFRNull() {
        mContentValues.putNull(FutureRequirementColumns.MOBILE_F_R);
        return this;
    }


    public FutureRequirementContentValues putEmailFR(String value) {
        mContentValues.put(FutureRequirementColumns.EMAIL_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putEmailFRNull() {
        mContentValues.putNull(FutureRequirementColumns.EMAIL_F_R);
        return this;
    }


    public FutureRequirementContentValues putRentalCityFR(String value) {
        mContentValues.put(FutureRequirementColumns.RENTAL_CITY_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putRentalCityFRNull() {
        mContentValues.putNull(FutureRequirementColumns.RENTAL_CITY_F_R);
        return this;
    }


    public FutureRequirementContentValues putCarCategoryFR(String value) {
        mContentValues.put(FutureRequirementColumns.CAR_CATEGORY_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putCarCategoryFRNull() {
        mContentValues.putNull(FutureRequirementColumns.CAR_CATEGORY_F_R);
        return this;
    }


    /**
     * Rental type is stored as an Integer, unlike the string columns around it.
     */
    public FutureRequirementContentValues putRentalTypeFR(Integer value) {
        mContentValues.put(FutureRequirementColumns.RENTAL_TYPE_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putRentalTypeFRNull() {
        mContentValues.putNull(FutureRequirementColumns.RENTAL_TYPE_F_R);
        return this;
    }


    /**
     * Rental date and rental time are separate Long columns. Setting one does not set the other.
     */
    public FutureRequirementContentValues putRentalDateFR(Long value) {
        mContentValues.put(FutureRequirementColumns.RENTAL_DATE_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putRentalDateFRNull() {
        mContentValues.putNull(FutureRequirementColumns.RENTAL_DATE_F_R);
        return this;
    }


    public FutureRequirementContentValues putRentalTimeFR(Long value) {
        mContentValues.put(FutureRequirementColumns.RENTAL_TIME_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putRentalTimeFRNull() {
        mContentValues.putNull(FutureRequirementColumns.RENTAL_TIME_F_R);
        return this;
    }


    public FutureRequirementContentValues putReportingLocationFR(String value) {
        mContentValues.put(FutureRequirementColumns.REPORTING_LOCATION_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putReportingLocationFRNull() {
        mContentValues.putNull(FutureRequirementColumns.REPORTING_LOCATION_F_R);
        return this;
    }


    public FutureRequirementContentValues putReportingLocationLandmarkFR(String value) {
        mContentValues.put(FutureRequirementColumns.REPORTING_LOCATION_LANDMARK_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putReportingLocationLandmarkFRNull() {
        mContentValues.putNull(FutureRequirementColumns.REPORTING_LOCATION_LANDMARK_F_R);
        return this;
    }


    public FutureRequirementContentValues putFlightNumberFR(String value) {
        mContentValues.put(FutureRequirementColumns.FLIGHT_NUMBER_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putFlightNumberFRNull() {
        mContentValues.putNull(FutureRequirementColumns.FLIGHT_NUMBER_F_R);
        return this;
    }


    /**
     * The flight ETA is stored as a String, not a Long like the rental date and time, so it is
     * written as given.
     */
    public FutureRequirementContentValues putFlightEtaFR(String value) {
        mContentValues.put(FutureRequirementColumns.FLIGHT_ETA_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putFlightEtaFRNull() {
        mContentValues.putNull(FutureRequirementColumns.FLIGHT_ETA_F_R);
        return this;
    }


    public FutureRequirementContentValues putRemarkFR(String value) {
        mContentValues.put(FutureRequirementColumns.REMARK_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putRemarkFRNull() {
        mContentValues.putNull(FutureRequirementColumns.REMARK_F_R);
        return this;
    }


    /**
     * The status is an Integer column. A null status must go through
     * putFutureRequirementStatusFRNull to be stored as an explicit NULL.
     */
    public FutureRequirementContentValues putFutureRequirementStatusFR(Integer value) {
        mContentValues.put(FutureRequirementColumns.FUTURE_REQUIREMENT_STATUS_F_R, value);
        return this;
    }

    public FutureRequirementContentValues putFutureRequirementStatusFRNull() {
        // As with the other Null setters, this overwrites any status already put on this builder,
        // because both methods write the same key.
        mContentValues.putNull(FutureRequirementColumns.FUTURE_REQUIREMENT_STATUS_F_R);
        return this;
    }

}
