/*
 * Reads otp_status rows out of a wrapped Cursor by column name, through the getLongOrNull,
 * getIntegerOrNull and getStringOrNull helpers inherited from AbstractCursor. Getters with a
 * primitive return type check for null and throw a NullPointerException that names the column.
 * Getters returning a boxed type or String pass null through unchanged. The getEra methods read
 * columns such as journey_close_time by bare literal name. None of those names is in
 * OtpStatusColumns, so they only hold values when the query that produced the cursor supplies
 * them.
 */
package com.weldazo.avis.provider.otpstatus;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code otp_status} table.
 */
@SuppressWarnings("ConstantConditions")
public class OtpStatusCursor extends AbstractCursor implements OtpStatusModel
{
    public OtpStatusCursor(Cursor cursor) {
        // Hands the wrapped cursor to AbstractCursor, whose helpers every getter below reads
        // through.
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        Long res = getLongOrNull(OtpStatusColumns._ID);
        // Checking here means a NULL key fails with a message naming the column, instead of a bare
        // unboxing failure at the return.
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        // Auto-unboxes the Long to long; the check above guarantees it is non-null at this point.
        return res;
    }

    /**
     * Get the {@code era_id} value.
     */
    public long getEraId() {
        // era_id is treated as required, so a row with a NULL era_id makes this getter throw
        // rather than return 0.
        Long res = getLongOrNull(OtpStatusColumns.ERA_ID);
        if (res == null)
            throw new NullPointerException("The value of 'era_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }


    public int getEndOtpFlag() {
        // The value is read as an Integer so that NULL can be told apart from 0 before it is
        // unboxed to int.
        Integer res = getIntegerOrNull(OtpStatusColumns.END_OTP_FLAG);
        if (res == null)
            throw new NullPointerException("The value of 'end_otp_flag' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code customer_code} value.
     * Can be {@code null}.
     */
    public Long getCustomerCode() {
        // There is no null check, because customer_code may be NULL; the boxed Long is returned as
        // is, matching the nullable putter in OtpStatusContentValues.
        Long res = getLongOrNull(OtpStatusColumns.CUSTOMER_CODE);
        return res;
    }

    public int getStartOtpFlag() {
        // This follows the same required-int pattern as end_otp_flag: NULL throws, and any stored
        // number is unboxed.
        Integer res = getIntegerOrNull(OtpStatusColumns.START_OTP_FLAG);
        if (res == null)
            throw new NullPointerException("The value of 'start_otp_flag' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public int getStartOtpSubmitStatus() {
        Integer res = getIntegerOrNull(OtpStatusColumns.START_OTP_SUBMIT_STATUS);
        if (res == null)
            throw new NullPointerException("The value of 'start_otp_submit_status' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public int getEndOtpSubmitStatus() {
        Integer res = getIntegerOrNull(OtpStatusColumns.END_OTP_SUBMIT_STATUS);
        if (res == null)
            throw new NullPointerException("The value of 'end_otp_submit_status' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public int getResendTime() {
        // resend_time is required too, so a NULL here throws instead of coming back as 0.
        Integer res = getIntegerOrNull(OtpStatusColumns.RESEND_TIME);
        if (res == null)
            throw new NullPointerException("The value of 'resend_time' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public long getEraJourneyCloseTime() {
        // The column name is a literal with no table prefix, not an OtpStatusColumns constant. The
        // value is required, so a NULL throws.
        Long res = getLongOrNull("journey_close_time");
        if (res == null)
            throw new NullPointerException("The value of 'journey_close_time' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public String getEraFlightNumber() {
        // This String getter, like the ones that follow, returns whatever getStringOrNull yields,
        // null included, with no check.
        String res = getStringOrNull("flight_number");
        return res;
    }

    public String getEraPickupToDropTime() {
        String res = getStringOrNull("pickup_to_drop_time");
        return res;
    }

    public String getEraGuestMobileNumber() {
        String res = getStringOrNull("guest_mobile_number");
        return res;
    }

    public long getEraEraNumber() {
        // era_number is one of three era columns read as a required long, with journey_close_time
        // and sub_no; each throws when NULL.
        Long res = getLongOrNull("era_number");
        if (res == null)
            throw new NullPointerException("The value of 'era_number' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public String getEraVehicleNumber() {
        String res = getStringOrNull("vehicle_number");
        return res;
    }

    public String getEraCarCategory() {
        String res = getStringOrNull("car_category");
        return res;
    }

    public String getEraRentalType() {
        String res = getStringOrNull("rental_type");
        return res;
    }

    public String getEraPickupToDropDistance() {
        String res = getStringOrNull("pickup_to_drop_distance");
        return res;
    }

    public String getEraDropToGarageDistance() {
        String res = getStringOrNull("drop_to_garage_distance");
        return res;
    }

    public String getEraDropToGarageTime() {
        String res = getStringOrNull("drop_to_garage_time");
        return res;
    }

    public String getEraGuestName() {
        String res = getStringOrNull("guest_name");
        return res;
    }

    public String getEraSalutation() {
        String res = getStringOrNull("salutation");
        return res;
    }

    public String getEraReportingAddress() {
        String res = getStringOrNull("reporting_address");
        return res;
    }

    public String getEraLandmark() {
        String res = getStringOrNull("landmark");
        return res;
    }

    public String getEraCity() {
        String res = getStringOrNull("city");
        return res;
    }

    public String getEraGarageToPickupDistance() {
        String res = getStringOrNull("garage_to_pickup_distance");
        return res;
    }

    public String getEraGarageToPickupTime() {
        String res = getStringOrNull("garage_to_pickup_time");
        return res;
    }

    public String getEraPaymentType() {
        String res = getStringOrNull("payment_type");
        return res;
    }

    public long getEraSubNo() {
        // The value is read by the bare name "sub_no" and must be non-null, like era_number.
        Long res = getLongOrNull("sub_no");
        if (res == null)
            throw new NullPointerException("The value of 'sub_no' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public String getEraSpecialInstruction() {
        String res = getStringOrNull("special_instruction");
        return res;
    }

    public String getEraNewRequirement() {
        String res = getStringOrNull("new_requirement");
        return res;
    }

    public Integer getEraSecondaryStatus() {
        // The value is returned boxed, so a NULL secondary_status reaches the caller as null
        // rather than 0.
        Integer res = getIntegerOrNull("secondary_status");
        return res;
    }

    public String getEraGuestCompanyName() {
        String res = getStringOrNull("guest_company_name");
        return res;
    }

    public String getEraScanRequired() {
        String res = getStringOrNull("scan_required");
        return res;
    }

    public String getEraEtaFlight() {
        String res = getStringOrNull("eta_flight");
        return res;
    }

    public Integer getEraShowExpense() {
        Integer res = getIntegerOrNull("show_expense");
        return res;
    }

    public Integer getEraShouldShowFeedback() {
        Integer res = getIntegerOrNull("should_show_feedback");
        return res;
    }

    public String getEraGuestEmail() {
        String res = getStringOrNull("guest_email");
        return res;
    }

    public Integer getEraStatus() {
        // This reads a column named plain "status", which is separate from this table's
        // start_otp_submit_status and end_otp_submit_status columns.
        Integer res = getIntegerOrNull("status");
        return res;
    }

    public String getEraPickDateTime() {
        String res = getStringOrNull("pick_date_time");
        return res;
    }

    public String getEraSignaturePath() {
        String res = getStringOrNull("signature_path");
        return res;
    }

    public Long getEraStatusTime() {
        // The value is returned as a boxed Long, so, unlike the required long getters, a NULL
        // status_time comes back as null.
        Long res = getLongOrNull("status_time");
        return res;
    }

    public Integer getEraSignatureStatus() {
        Integer res = getIntegerOrNull("signature_status");
        return res;
    }

    public Integer getEraSortingStatus() {
        // As with the other Integer getters, a NULL sorting_status is returned as null.
        Integer res = getIntegerOrNull("sorting_status");
        return res;
    }
}
