package com.weldazo.avis.provider.images;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * The era getters read columns by their exact unqualified names, not through a column constant.
 * They depend on the query having returned columns with those names, for example through a join.
 */
public class ImagesCursor extends AbstractCursor implements ImagesModel {
    public ImagesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code _id} value.
     */
    @Override
    public long getId() {
        // _id is required. The explicit check gives a NullPointerException that names the column,
        // instead of a bare one from unboxing null into long.
        Long res = getLongOrNull(ImagesColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code era_id} value.
     */
    @Override
    public long getEraId() {
        // era_id is required in the same way as _id, so a NULL value throws rather than returning
        // a default.
        Long res = getLongOrNull(ImagesColumns.ERA_ID);
        if (res == null)
            throw new NullPointerException("The value of 'era_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code path} value.
     *
     */
    @Override
    public String getPath() {
        // path, time and image_status are nullable. Their getters return boxed values and pass
        // null straight through.
        return getStringOrNull(ImagesColumns.PATH);
    }

    /**
     * Get the {@code time} value.
     *
     */
    @Override
    public Long getTime() {
        return getLongOrNull(ImagesColumns.TIME);
    }

    /**
     * Get the {@code image_status} value.
     *
     */
    @Override
    public Integer getImageStatus() {
        return getIntegerOrNull(ImagesColumns.IMAGE_STATUS);
    }

    /**
     * Get the {@code era_number} value.
     */
    public long getEraEraNumber() {
        // era_number is required. A NULL value throws a NullPointerException that names the
        // column.
        Long res = getLongOrNull("era_number");
        if (res == null)
            throw new NullPointerException("The value of 'era_number' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code sub_no} value.
     */
    public long getEraSubNo() {
        // sub_no is required, like era_number.
        Long res = getLongOrNull("sub_no");
        if (res == null)
            throw new NullPointerException("The value of 'sub_no' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code guest_name} value.
     *
     */
    public String getEraGuestName() {
        return getStringOrNull("guest_name");
    }

    /**
     * Get the {@code guest_company_name} value.
     *
     */
    public String getEraGuestCompanyName() {
        return getStringOrNull("guest_company_name");
    }

    /**
     * Get the {@code guest_email} value.
     *
     */
    public String getEraGuestEmail() {
        return getStringOrNull("guest_email");
    }

    /**
     * Get the {@code vehicle_number} value.
     *
     */
    public String getEraVehicleNumber() {
        return getStringOrNull("vehicle_number");
    }

    /**
     * Get the {@code guest_mobile_number} value.
     *
     */
    public String getEraGuestMobileNumber() {
        return getStringOrNull("guest_mobile_number");
    }

    /**
     * Get the {@code reporting_address} value.
     *
     */
    public String getEraReportingAddress() {
        return getStringOrNull("reporting_address");
    }

    /**
     * Get the {@code rental_type} value.
     *
     */
    public String getEraRentalType() {
        return getStringOrNull("rental_type");
    }

    /**
     * Get the {@code city} value.
     *
     */
    public String getEraCity() {
        return getStringOrNull("city");
    }

    /**
     * Get the {@code landmark} value.
     *
     */
    public String getEraLandmark() {
        return getStringOrNull("landmark");
    }

    /**
     * Get the {@code journey_close_time} value.
     */
    public long getEraJourneyCloseTime() {
        // journey_close_time is required and returned as a long. pick_date_time, by contrast, is
        // read as a String.
        Long res = getLongOrNull("journey_close_time");
        if (res == null)
            throw new NullPointerException("The value of 'journey_close_time' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code signature_status} value.
     *
     */
    public Integer getEraSignatureStatus() {
        // signature_status is nullable, so it is returned as Integer, not int.
        return getIntegerOrNull("signature_status");
    }

    /**
     * Get the {@code garage_to_pickup_distance} value.
     *
     */
    public String getEraGarageToPickupDistance() {
        // The distance and time columns are read as strings, not numbers. Any numeric use needs
        // parsing by the caller.
        return getStringOrNull("garage_to_pickup_distance");
    }

    /**
     * Get the {@code garage_to_pickup_time} value.
     *
     */
    public String getEraGarageToPickupTime() {
        return getStringOrNull("garage_to_pickup_time");
    }

    /**
     * Get the {@code pickup_to_drop_distance} value.
     *
     */
    public String getEraPickupToDropDistance() {
        return getStringOrNull("pickup_to_drop_distance");
    }

    /**
     * Get the {@code pickup_to_drop_time} value.
     *
     */
    public String getEraPickupToDropTime() {
        return getStringOrNull("pickup_to_drop_time");
    }

    /**
     * Get the {@code drop_to_garage_distance} value.
     *
     */
    public String getEraDropToGarageDistance() {
        return getStringOrNull("drop_to_garage_distance");
    }

    /**
     * Get the {@code drop_to_garage_time} value.
     *
     */
    public String getEraDropToGarageTime() {
        return getStringOrNull("drop_to_garage_time");
    }

    /**
     * Get the {@code scan_required} value.
     *
     */
    public String getEraScanRequired() {
        // scan_required is read as a String, while other flag-like columns such as
        // should_show_feedback are read as Integer.
        return getStringOrNull("scan_required");
    }

    /**
     * Get the {@code car_category} value.
     *
     */
    public String getEraCarCategory() {
        return getStringOrNull("car_category");
    }

    /**
     * Get the {@code pick_date_time} value.
     *
     */
    public String getEraPickDateTime() {
        return getStringOrNull("pick_date_time");
    }

    /**
     * Get the {@code flight_number} value.
     *
     */
    public String getEraFlightNumber() {
        return getStringOrNull("flight_number");
    }

    /**
     * Get the {@code eta_flight} value.
     *
     */
    public String getEraEtaFlight() {
        return getStringOrNull("eta_flight");
    }

    /**
     * Get the {@code signature_path} value.
     *
     */
    public String getEraSignaturePath() {
        return getStringOrNull("signature_path");
    }

    /**
     * Get the {@code status_time} value.
     *
     */
    public Long getEraStatusTime() {
        // status_time is nullable, unlike journey_close_time, so it is returned as a boxed Long.
        return getLongOrNull("status_time");
    }

    /**
     * Get the {@code should_show_feedback} value.
     *
     */
    public Integer getEraShouldShowFeedback() {
        return getIntegerOrNull("should_show_feedback");
    }

    /**
     * Get the {@code status} value.
     *
     */
    public Integer getEraStatus() {
        return getIntegerOrNull("status");
    }

    /**
     * Get the {@code special_instruction} value.
     *
     */
    public String getEraSpecialInstruction() {
        return getStringOrNull("special_instruction");
    }

    /**
     * Get the {@code secondary_status} value.
     *
     */
    public Integer getEraSecondaryStatus() {
        return getIntegerOrNull("secondary_status");
    }

    /**
     * Get the {@code salutation} value.
     *
     */
    public String getEraSalutation() {
        return getStringOrNull("salutation");
    }

    /**
     * Get the {@code new_requirement} value.
     *
     */
    public String getEraNewRequirement() {
        return getStringOrNull("new_requirement");
    }

    /**
     * Get the {@code sorting_status} value.
     *
     */
    public Integer getEraSortingStatus() {
        return getIntegerOrNull("sorting_status");
    }

    /**
     * Get the {@code payment_type} value.
     *
     */
    public String getEraPaymentType() {
        return getStringOrNull("payment_type");
    }

    /**
     * Get the {@code show_expense} value.
     *
     */
    public Integer getEraShowExpense() {
        return getIntegerOrNull("show_expense");
    }
}
