package com.weldazo.avis.provider.feedback;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code feedback} table.
 */
public class FeedbackCursor extends AbstractCursor implements FeedbackModel {
    /**
     * Getters read the wrapped cursor's current row, so it must be positioned on a row before any
     * getter is called.
     */
    public FeedbackCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        // _id is declared non-null, so a NULL in the row surfaces as a NullPointerException rather
        // than as 0.
        Long res = getLongOrNull(FeedbackColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code era_id} value.
     * Cannot be {@code null}.
     */
    public long getEraId() {
        // Same rule: a NULL era_id throws instead of unboxing to a default.
        Long res = getLongOrNull(FeedbackColumns.ERA_ID);
        if (res == null)
            throw new NullPointerException("The value of 'era_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans1} value.
     * Cannot be {@code null}.
     */
    public int getAns1() {
        // All ansN getters follow this pattern. The primitive int return means callers never see
        // null, only the exception.
        Integer res = getIntegerOrNull(FeedbackColumns.ANS1);
        if (res == null)
            throw new NullPointerException("The value of 'ans1' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans2} value.
     * Cannot be {@code null}.
     */
    public int getAns2() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS2);
        if (res == null)
            throw new NullPointerException("The value of 'ans2' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans3} value.
     * Cannot be {@code null}.
     */
    public int getAns3() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS3);
        if (res == null)
            throw new NullPointerException("The value of 'ans3' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans4} value.
     * Cannot be {@code null}.
     */
    public int getAns4() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS4);
        if (res == null)
            throw new NullPointerException("The value of 'ans4' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans5} value.
     * Cannot be {@code null}.
     */
    public int getAns5() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS5);
        if (res == null)
            throw new NullPointerException("The value of 'ans5' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans6} value.
     * Cannot be {@code null}.
     */
    public int getAns6() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS6);
        if (res == null)
            throw new NullPointerException("The value of 'ans6' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans7} value.
     * Cannot be {@code null}.
     */
    public int getAns7() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS7);
        if (res == null)
            throw new NullPointerException("The value of 'ans7' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans8} value.
     * Cannot be {@code null}.
     */
    public int getAns8() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS8);
        if (res == null)
            throw new NullPointerException("The value of 'ans8' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans9} value.
     * Cannot be {@code null}.
     */
    public int getAns9() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS9);
        if (res == null)
            throw new NullPointerException("The value of 'ans9' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code ans10} value.
     * Cannot be {@code null}.
     */
    public int getAns10() {
        Integer res = getIntegerOrNull(FeedbackColumns.ANS10);
        if (res == null)
            throw new NullPointerException("The value of 'ans10' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code remark} value.
     * Cannot be {@code null}.
     */
    public String getRemark() {
        // Non-null on read pairs with FeedbackContentValues.putRemark refusing null on write.
        String res = getStringOrNull(FeedbackColumns.REMARK);
        if (res == null)
            throw new NullPointerException("The value of 'remark' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code contact_customer} value.
     * Cannot be {@code null}.
     */
    public int getContactCustomer() {
        // A NULL contact_customer throws, so rows must be written with putContactCustomer set.
        Integer res = getIntegerOrNull(FeedbackColumns.CONTACT_CUSTOMER);
        if (res == null)
            throw new NullPointerException("The value of 'contact_customer' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code feedback_status} value.
     * Cannot be {@code null}.
     */
    public int getFeedbackStatus() {
        // feedback_status is a different column from the bare "status" read by getEraStatus. The
        // two names are not interchangeable.
        Integer res = getIntegerOrNull(FeedbackColumns.FEEDBACK_STATUS);
        if (res == null)
            throw new NullPointerException("The value of 'feedback_status' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code era_number} value.
     * Cannot be {@code null}.
     */
    public long getEraEraNumber() {
        // The era getters read bare column names rather than FeedbackColumns constants. Their
        // values exist only when the query's projection supplies columns with exactly these names.
        Long res = getLongOrNull("era_number");
        if (res == null)
            throw new NullPointerException("The value of 'era_number' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code vehicle_number} value.
     * Can be {@code null}.
     */
    public String getEraVehicleNumber() {
        // Nullable era columns return null directly without throwing.
        return getStringOrNull("vehicle_number");
    }

    /**
     * Get the {@code car_category} value.
     * Can be {@code null}.
     */
    public String getEraCarCategory() {
        return getStringOrNull("car_category");
    }

    /**
     * Get the {@code sub_no} value.
     * Cannot be {@code null}.
     */
    public long getEraSubNo() {
        // Like era_number, sub_no is treated as non-null and throws when the row holds NULL.
        Long res = getLongOrNull("sub_no");
        if (res == null)
            throw new NullPointerException("The value of 'sub_no' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    public Integer getEraStatus() {
        // The boxed return type keeps a NULL status distinct from 0. Unboxing it without a null
        // check throws.
        return getIntegerOrNull("status");
    }

    /**
     * Get the {@code secondary_status} value.
     * Can be {@code null}.
     */
    public Integer getEraSecondaryStatus() {
        return getIntegerOrNull("secondary_status");
    }

    /**
     * Get the {@code should_show_feedback} value.
     * Can be {@code null}.
     */
    public Integer getEraShouldShowFeedback() {
        // A NULL value stays null here, so test it before using it as a condition.
        return getIntegerOrNull("should_show_feedback");
    }

    /**
     * Get the {@code scan_required} value.
     * Can be {@code null}.
     */
    public String getEraScanRequired() {
        // Read as text, not as an Integer like the neighbouring status columns.
        return getStringOrNull("scan_required");
    }

    /**
     * Get the {@code signature_status} value.
     * Can be {@code null}.
     */
    public Integer getEraSignatureStatus() {
        return getIntegerOrNull("signature_status");
    }

    /**
     * Get the {@code sorting_status} value.
     * Can be {@code null}.
     */
    public Integer getEraSortingStatus() {
        return getIntegerOrNull("sorting_status");
    }

    /**
     * Get the {@code show_expense} value.
     * Can be {@code null}.
     */
    public Integer getEraShowExpense() {
        return getIntegerOrNull("show_expense");
    }

    /**
     * Get the {@code pick_date_time} value.
     * Can be {@code null}.
     */
    public String getEraPickDateTime() {
        // Returned as raw text; no date parsing happens here.
        return getStringOrNull("pick_date_time");
    }

    /**
     * Get the {@code rental_type} value.
     * Can be {@code null}.
     */
    public String getEraRentalType() {
        return getStringOrNull("rental_type");
    }

    /**
     * Get the {@code city} value.
     * Can be {@code null}.
     */
    public String getEraCity() {
        return getStringOrNull("city");
    }

    /**
     * Get the {@code journey_close_time} value.
     * Cannot be {@code null}.
     */
    public long getEraJourneyCloseTime() {
        // Non-null, unlike status_time below, which returns a boxed Long that may be null.
        Long res = getLongOrNull("journey_close_time");
        if (res == null)
            throw new NullPointerException("The value of 'journey_close_time' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code status_time} value.
     * Can be {@code null}.
     */
    public Long getEraStatusTime() {
        // Returns null when the column holds NULL, so callers must check before unboxing to long.
        return getLongOrNull("status_time");
    }

    /**
     * Get the {@code pickup_to_drop_distance} value.
     * Can be {@code null}.
     */
    public String getEraPickupToDropDistance() {
        // Distances and times here are read as strings, so any numeric use needs parsing by the
        // caller.
        return getStringOrNull("pickup_to_drop_distance");
    }

    /**
     * Get the {@code pickup_to_drop_time} value.
     * Can be {@code null}.
     */
    public String getEraPickupToDropTime() {
        return getStringOrNull("pickup_to_drop_time");
    }

    /**
     * Get the {@code garage_to_pickup_distance} value.
     * Can be {@code null}.
     */
    public String getEraGarageToPickupDistance() {
        return getStringOrNull("garage_to_pickup_distance");
    }

    /**
     * Get the {@code garage_to_pickup_time} value.
     * Can be {@code null}.
     */
    public String getEraGarageToPickupTime() {
        return getStringOrNull("garage_to_pickup_time");
    }

    /**
     * Get the {@code drop_to_garage_distance} value.
     * Can be {@code null}.
     */
    public String getEraDropToGarageDistance() {
        return getStringOrNull("drop_to_garage_distance");
    }

    /**
     * Get the {@code drop_to_garage_time} value.
     * Can be {@code null}.
     */
    public String getEraDropToGarageTime() {
        return getStringOrNull("drop_to_garage_time");
    }

    /**
     * Get the {@code reporting_address} value.
     * Can be {@code null}.
     */
    public String getEraReportingAddress() {
        return getStringOrNull("reporting_address");
    }

    /**
     * Get the {@code landmark} value.
     * Can be {@code null}.
     */
    public String getEraLandmark() {
        return getStringOrNull("landmark");
    }

    /**
     * Get the {@code flight_number} value.
     * Can be {@code null}.
     */
    public String getEraFlightNumber() {
        return getStringOrNull("flight_number");
    }

    /**
     * Get the {@code eta_flight} value.
     * Can be {@code null}.
     */
    public String getEraEtaFlight() {
        return getStringOrNull("eta_flight");
    }

    /**
     * Get the {@code salutation} value.
     * Can be {@code null}.
     */
    public String getEraSalutation() {
        return getStringOrNull("salutation");
    }

    /**
     * Get the {@code guest_name} value.
     * Can be {@code null}.
     */
    public String getEraGuestName() {
        return getStringOrNull("guest_name");
    }

    /**
     * Get the {@code guest_mobile_number} value.
     * Can be {@code null}.
     */
    public String getEraGuestMobileNumber() {
        return getStringOrNull("guest_mobile_number");
    }

    /**
     * Get the {@code guest_company_name} value.
     * Can be {@code null}.
     */
    public String getEraGuestCompanyName() {
        return getStringOrNull("guest_company_name");
    }

    /**
     * Get the {@code guest_email} value.
     * Can be {@code null}.
     */
    public String getEraGuestEmail() {
        return getStringOrNull("guest_email");
    }

    /**
     * Get the {@code new_requirement} value.
     * Can be {@code null}.
     */
    public String getEraNewRequirement() {
        return getStringOrNull("new_requirement");
    }

    /**
     * Get the {@code payment_type} value.
     * Can be {@code null}.
     */
    public String getEraPaymentType() {
        return getStringOrNull("payment_type");
    }

    /**
     * Get the {@code special_instruction} value.
     * Can be {@code null}.
     */
    public String getEraSpecialInstruction() {
        return getStringOrNull("special_instruction");
    }

    /**
     * Get the {@code signature_path} value.
     * Can be {@code null}.
     */
    public String getEraSignaturePath() {
        // Returns null when no value is stored in signature_path.
        return getStringOrNull("signature_path");
    }
}
