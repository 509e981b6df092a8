package com.weldazo.avis.provider.era;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code era} table.
 */
public class EraCursor extends AbstractCursor implements EraModel {
    /**
     * This wraps an existing cursor. Getters read columns by name from its current row, so the
     * caller positions the cursor before calling them.
     */
    public EraCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        // A null _id raises NullPointerException instead of returning 0, so a missing key is never
        // mistaken for row 0.
        Long res = getLongOrNull(EraColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        // Unboxing is safe here because the null case has already thrown.
        return res;
    }

    /**
     * Get the {@code era_number} value.
     * Can not be {@code null}.
     */
    @Override
    public long getEraNumber() {
        // era_number must be present. A null value throws rather than defaulting to 0, matching
        // the primitive long return type.
        Long res = getLongOrNull(EraColumns.ERA_NUMBER);
        if (res == null)
            throw new NullPointerException("The value of 'era_number' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code sub_no} value.
     * Can not be {@code null}.
     */
    @Override
    public long getSubNo() {
        // sub_no follows the same rule as era_number and never comes back as null.
        Long res = getLongOrNull(EraColumns.SUB_NO);
        if (res == null)
            throw new NullPointerException("The value of 'sub_no' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code guest_company_name} value.
     * Can be {@code null}.
     */
    @Override
    public String getGuestCompanyName() {
        // Nullable text columns pass null straight through, and no empty-string default is
        // substituted.
        String res = getStringOrNull(EraColumns.GUEST_COMPANY_NAME);
        return res;
    }

    /**
     * Get the {@code guest_name} value.
     * Can be {@code null}.
     */
    @Override
    public String getGuestName() {
        String res = getStringOrNull(EraColumns.GUEST_NAME);
        return res;
    }

    /**
     * Get the {@code guest_mobile_number} value.
     * Can be {@code null}.
     */
    @Override
    public String getGuestMobileNumber() {
        String res = getStringOrNull(EraColumns.GUEST_MOBILE_NUMBER);
        return res;
    }

    /**
     * Get the {@code guest_email} value.
     * Can be {@code null}.
     */
    @Override
    public String getGuestEmail() {
        String res = getStringOrNull(EraColumns.GUEST_EMAIL);
        return res;
    }

    /**
     * Get the {@code city} value.
     * Can be {@code null}.
     */
    @Override
    public String getCity() {
        String res = getStringOrNull(EraColumns.CITY);
        return res;
    }

    /**
     * Get the {@code car_category} value.
     * Can be {@code null}.
     */
    @Override
    public String getCarCategory() {
        String res = getStringOrNull(EraColumns.CAR_CATEGORY);
        return res;
    }

    /**
     * Get the {@code rental_type} value.
     * Can be {@code null}.
     */
    @Override
    public String getRentalType() {
        String res = getStringOrNull(EraColumns.RENTAL_TYPE);
        return res;
    }

    /**
     * Get the {@code pick_date_time} value.
     * Can be {@code null}.
     */
    @Override
    public String getPickDateTime() {
        String res = getStringOrNull(EraColumns.PICK_DATE_TIME);
        return res;
    }

    /**
     * Get the {@code reporting_address} value.
     * Can be {@code null}.
     */
    @Override
    public String getReportingAddress() {
        String res = getStringOrNull(EraColumns.REPORTING_ADDRESS);
        return res;
    }

    /**
     * Get the {@code landmark} value.
     * Can be {@code null}.
     */
    @Override
    public String getLandmark() {
        String res = getStringOrNull(EraColumns.LANDMARK);
        return res;
    }

    /**
     * Get the {@code special_instruction} value.
     * Can be {@code null}.
     */
    @Override
    public String getSpecialInstruction() {
        String res = getStringOrNull(EraColumns.SPECIAL_INSTRUCTION);
        return res;
    }

    /**
     * Get the {@code flight_number} value.
     * Can be {@code null}.
     */
    @Override
    public String getFlightNumber() {
        String res = getStringOrNull(EraColumns.FLIGHT_NUMBER);
        return res;
    }

    /**
     * Get the {@code eta_flight} value.
     * Can be {@code null}.
     */
    @Override
    public String getEtaFlight() {
        String res = getStringOrNull(EraColumns.ETA_FLIGHT);
        return res;
    }

    /**
     * Get the {@code scan_required} value.
     * Can be {@code null}.
     */
    @Override
    public String getScanRequired() {
        String res = getStringOrNull(EraColumns.SCAN_REQUIRED);
        return res;
    }

    /**
     * Get the {@code salutation} value.
     * Can be {@code null}.
     */
    @Override
    public String getSalutation() {
        String res = getStringOrNull(EraColumns.SALUTATION);
        return res;
    }

    /**
     * Get the {@code vehicle_number} value.
     * Can be {@code null}.
     */
    @Override
    public String getVehicleNumber() {
        String res = getStringOrNull(EraColumns.VEHICLE_NUMBER);
        return res;
    }

    /**
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getStatus() {
        // This returns a boxed Integer. Assigning it to an int when the column is null throws
        // NullPointerException at the caller.
        Integer res = getIntegerOrNull(EraColumns.STATUS);
        return res;
    }

    /**
     * Get the {@code secondary_status} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getSecondaryStatus() {
        Integer res = getIntegerOrNull(EraColumns.SECONDARY_STATUS);
        return res;
    }

    /**
     * Get the {@code show_expense} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getShowExpense() {
        Integer res = getIntegerOrNull(EraColumns.SHOW_EXPENSE);
        return res;
    }

    /**
     * Get the {@code status_time} value.
     * Can be {@code null}.
     */
    @Override
    public Long getStatusTime() {
        // status_time may be null, unlike journey_close_time, so callers check it before unboxing.
        Long res = getLongOrNull(EraColumns.STATUS_TIME);
        return res;
    }

    /**
     * Get the {@code garage_to_pickup_distance} value.
     * Can be {@code null}.
     */
    @Override
    public String getGarageToPickupDistance() {
        String res = getStringOrNull(EraColumns.GARAGE_TO_PICKUP_DISTANCE);
        return res;
    }

    /**
     * Get the {@code garage_to_pickup_time} value.
     * Can be {@code null}.
     */
    @Override
    public String getGarageToPickupTime() {
        String res = getStringOrNull(EraColumns.GARAGE_TO_PICKUP_TIME);
        return res;
    }

    /**
     * Get the {@code pickup_to_drop_distance} value.
     * Can be {@code null}.
     */
    @Override
    public String getPickupToDropDistance() {
        String res = getStringOrNull(EraColumns.PICKUP_TO_DROP_DISTANCE);
        return res;
    }

    /**
     * Get the {@code pickup_to_drop_time} value.
     * Can be {@code null}.
     */
    @Override
    public String getPickupToDropTime() {
        String res = getStringOrNull(EraColumns.PICKUP_TO_DROP_TIME);
        return res;
    }

    /**
     * Get the {@code drop_to_garage_distance} value.
     * Can be {@code null}.
     */
    @Override
    public String getDropToGarageDistance() {
        String res = getStringOrNull(EraColumns.DROP_TO_GARAGE_DISTANCE);
        return res;
    }

    /**
     * Get the {@code drop_to_garage_time} value.
     * Can be {@code null}.
     */
    @Override
    public String getDropToGarageTime() {
        String res = getStringOrNull(EraColumns.DROP_TO_GARAGE_TIME);
        return res;
    }

    /**
     * Get the {@code signature_path} value.
     * Can be {@code null}.
     */
    @Override
    public String getSignaturePath() {
        String res = getStringOrNull(EraColumns.SIGNATURE_PATH);
        return res;
    }

    /**
     * Get the {@code signature_status} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getSignatureStatus() {
        // signature_status is read independently of signature_path, and either one can be null
        // without the other.
        Integer res = getIntegerOrNull(EraColumns.SIGNATURE_STATUS);
        return res;
    }

    /**
     * Get the {@code sorting_status} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getSortingStatus() {
        Integer res = getIntegerOrNull(EraColumns.SORTING_STATUS);
        return res;
    }

    /**
     * Get the {@code new_requirement} value.
     * Can be {@code null}.
     */
    @Override
    public String getNewRequirement() {
        String res = getStringOrNull(EraColumns.NEW_REQUIREMENT);
        return res;
    }

    /**
     * Get the {@code should_show_feedback} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getShouldShowFeedback() {
        // should_show_feedback is a number, not a boolean. Null means no value was stored.
        Integer res = getIntegerOrNull(EraColumns.SHOULD_SHOW_FEEDBACK);
        return res;
    }

    /**
     * Get the {@code journey_close_time} value.
     * Can not be {@code null}.
     */
    @Override
    public long getJourneyCloseTime() {
        // journey_close_time is required. A row whose journey_close_time is null makes this getter
        // throw NullPointerException.
        Long res = getLongOrNull(EraColumns.JOURNEY_CLOSE_TIME);
        if (res == null)
            throw new NullPointerException("The value of 'journey_close_time' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code payment_type} value.
     * Can be {@code null}.
     */
    @Override
    public String getPaymentType() {
        String res = getStringOrNull(EraColumns.PAYMENT_TYPE);
        return res;
    }
}
