package com.weldazo.avis.provider.signature;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code signature} table.
 */
public class SignatureCursor extends AbstractCursor implements SignatureModel {
    /**
     * Wraps the given cursor. Each getter reads from the row it is currently positioned on.
     */
    public SignatureCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code _id} value.
     * Cannot be {@code null}.
     */
    @Override
    public long getId() {
        // Reads the value boxed so a SQL NULL is caught here and reported with a clear message. It
        // is not silently unboxed.
        Long res = getLongOrNull(SignatureColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        // Unboxing here is only reached when res is non-null.
        return res;
    }

    /**
     * Get the {@code era_id} value.
     * Cannot be {@code null}.
     */
    @Override
    public long getEraId() {
        // era_id is required. A NULL in the row throws instead of returning 0.
        Long res = getLongOrNull(SignatureColumns.ERA_ID);
        if (res == null)
            throw new NullPointerException("The value of 'era_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code path} value.
     * Can be {@code null}.
     */
    @Override
    public String getPath() {
        // No null check. A NULL path comes back as null.
        String res = getStringOrNull(SignatureColumns.PATH);
        return res;
    }

    /**
     * Get the {@code time} value.
     * Can be {@code null}.
     */
    @Override
    public Long getTime() {
        // Kept as a boxed Long so a NULL time reaches the caller as null, not 0.
        Long res = getLongOrNull(SignatureColumns.TIME);
        return res;
    }

    /**
     * Get the {@code image_status} value.
     * Can be {@code null}.
     */
    @Override
    public Integer getImageStatus() {
        // Boxed Integer, so a NULL image_status stays distinguishable from 0.
        Integer res = getIntegerOrNull(SignatureColumns.IMAGE_STATUS);
        return res;
    }

    /**
     * Get the {@code era_number} value.
     * Cannot be {@code null}.
     */
    public long getEraEraNumber() {
        // Era columns are read by bare name, not through SignatureColumns. They resolve only when
        // the query puts them in the cursor under exactly these names.
        Long res = getLongOrNull("era_number");
        if (res == null)
            throw new NullPointerException("The value of 'era_number' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code journey_close_time} value.
     * Cannot be {@code null}.
     */
    public long getEraJourneyCloseTime() {
        // Required like era_number: a NULL journey_close_time throws NullPointerException.
        Long res = getLongOrNull("journey_close_time");
        if (res == null)
            throw new NullPointerException("The value of 'journey_close_time' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code salutation} value.
     * Can be {@code null}.
     */
    public String getEraSalutation() {
        String res = getStringOrNull("salutation");
        return res;
    }

    /**
     * Get the {@code guest_name} value.
     * Can be {@code null}.
     */
    public String getEraGuestName() {
        String res = getStringOrNull("guest_name");
        return res;
    }

    /**
     * Get the {@code guest_mobile_number} value.
     * Can be {@code null}.
     */
    public String getEraGuestMobileNumber() {
        String res = getStringOrNull("guest_mobile_number");
        return res;
    }

    /**
     * Get the {@code guest_email} value.
     * Can be {@code null}.
     */
    public String getEraGuestEmail() {
        String res = getStringOrNull("guest_email");
        return res;
    }

    /**
     * Get the {@code guest_company_name} value.
     * Can be {@code null}.
     */
    public String getEraGuestCompanyName() {
        String res = getStringOrNull("guest_company_name");
        return res;
    }

    /**
     * Get the {@code rental_type} value.
     * Can be {@code null}.
     */
    public String getEraRentalType() {
        String res = getStringOrNull("rental_type");
        return res;
    }

    /**
     * Get the {@code payment_type} value.
     * Can be {@code null}.
     */
    public String getEraPaymentType() {
        String res = getStringOrNull("payment_type");
        return res;
    }

    /**
     * Get the {@code sub_no} value.
     * Cannot be {@code null}.
     */
    public long getEraSubNo() {
        // sub_no is required. A NULL throws rather than unboxing to 0.
        Long res = getLongOrNull("sub_no");
        if (res == null)
            throw new NullPointerException("The value of 'sub_no' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code flight_number} value.
     * Can be {@code null}.
     */
    public String getEraFlightNumber() {
        String res = getStringOrNull("flight_number");
        return res;
    }

    /**
     * Get the {@code eta_flight} value.
     * Can be {@code null}.
     */
    public String getEraEtaFlight() {
        // eta_flight is returned as text, not as a number or timestamp.
        String res = getStringOrNull("eta_flight");
        return res;
    }

    /**
     * Get the {@code pick_date_time} value.
     * Can be {@code null}.
     */
    public String getEraPickDateTime() {
        // pick_date_time is text, unlike status_time, which is read as a Long.
        String res = getStringOrNull("pick_date_time");
        return res;
    }

    /**
     * Get the {@code reporting_address} value.
     * Can be {@code null}.
     */
    public String getEraReportingAddress() {
        String res = getStringOrNull("reporting_address");
        return res;
    }

    /**
     * Get the {@code landmark} value.
     * Can be {@code null}.
     */
    public String getEraLandmark() {
        String res = getStringOrNull("landmark");
        return res;
    }

    /**
     * Get the {@code new_requirement} value.
     * Can be {@code null}.
     */
    public String getEraNewRequirement() {
        String res = getStringOrNull("new_requirement");
        return res;
    }

    /**
     * Get the {@code vehicle_number} value.
     * Can be {@code null}.
     */
    public String getEraVehicleNumber() {
        String res = getStringOrNull("vehicle_number");
        return res;
    }

    /**
     * Get the {@code city} value.
     * Can be {@code null}.
     */
    public String getEraCity() {
        String res = getStringOrNull("city");
        return res;
    }

    /**
     * Get the {@code garage_to_pickup_time} value.
     * Can be {@code null}.
     */
    public String getEraGarageToPickupTime() {
        String res = getStringOrNull("garage_to_pickup_time");
        return res;
    }

    /**
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    public Integer getEraStatus() {
        // status and secondary_status are boxed, so NULL is returned as null.
        Integer res = getIntegerOrNull("status");
        return res;
    }

    /**
     * Get the {@code secondary_status} value.
     * Can be {@code null}.
     */
    public Integer getEraSecondaryStatus() {
        Integer res = getIntegerOrNull("secondary_status");
        return res;
    }

    /**
     * Get the {@code status_time} value.
     * Can be {@code null}.
     */
    public Long getEraStatusTime() {
        // Read as a Long, unlike the text-typed date and time columns above.
        Long res = getLongOrNull("status_time");
        return res;
    }

    /**
     * Get the {@code pickup_to_drop_time} value.
     * Can be {@code null}.
     */
    public String getEraPickupToDropTime() {
        String res = getStringOrNull("pickup_to_drop_time");
        return res;
    }

    /**
     * Get the {@code pickup_to_drop_distance} value.
     * Can be {@code null}.
     */
    public String getEraPickupToDropDistance() {
        // Distances are returned as text; callers must parse them.
        String res = getStringOrNull("pickup_to_drop_distance");
        return res;
    }

    /**
     * Get the {@code drop_to_garage_time} value.
     * Can be {@code null}.
     */
    public String getEraDropToGarageTime() {
        String res = getStringOrNull("drop_to_garage_time");
        return res;
    }

    /**
     * Get the {@code drop_to_garage_distance} value.
     * Can be {@code null}.
     */
    public String getEraDropToGarageDistance() {
        String res = getStringOrNull("drop_to_garage_distance");
        return res;
    }

    /**
     * Get the {@code scan_required} value.
     * Can be {@code null}.
     */
    public String getEraScanRequired() {
        String res = getStringOrNull("scan_required");
        return res;
    }

    /**
     * Get the {@code car_category} value.
     * Can be {@code null}.
     */
    public String getEraCarCategory() {
        String res = getStringOrNull("car_category");
        return res;
    }

    /**
     * Get the {@code signature_path} value.
     * Can be {@code null}.
     */
    public String getEraSignaturePath() {
        // This is the era's own signature_path, separate from this table's path column.
        String res = getStringOrNull("signature_path");
        return res;
    }

    /**
     * Get the {@code signature_status} value.
     * Can be {@code null}.
     */
    public Integer getEraSignatureStatus() {
        // The era's signature_status, separate from this table's image_status.
        Integer res = getIntegerOrNull("signature_status");
        return res;
    }

    /**
     * Get the {@code sorting_status} value.
     * Can be {@code null}.
     */
    public Integer getEraSortingStatus() {
        Integer res = getIntegerOrNull("sorting_status");
        return res;
    }

    /**
     * Get the {@code show_expense} value.
     * Can be {@code null}.
     */
    public Integer getEraShowExpense() {
        Integer res = getIntegerOrNull("show_expense");
        return res;
    }

    /**
     * Get the {@code special_instruction} value.
     * Can be {@code null}.
     */
    public String getEraSpecialInstruction() {
        String res = getStringOrNull("special_instruction");
        return res;
    }

    /**
     * Get the {@code should_show_feedback} value.
     * Can be {@code null}.
     */
    public Integer getEraShouldShowFeedback() {
        Integer res = getIntegerOrNull("should_show_feedback");
        return res;
    }

    /**
     * Get the {@code garage_to_pickup_distance} value.
     * Can be {@code null}.
     */
    public String getEraGarageToPickupDistance() {
        String res = getStringOrNull("garage_to_pickup_distance");
        return res;
    }
}
