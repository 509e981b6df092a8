package com.weldazo.avis.provider.futurerequirement;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * Typed read access to rows of a future_requirement query. Values are looked up by column name, so
 * the wrapped cursor must expose each name a getter reads. The era getters use bare era table
 * names, which only a query that also returns era columns supplies.
 */
public class FutureRequirementCursor extends AbstractCursor implements FutureRequirementModel {
    public FutureRequirementCursor(Cursor cursor) {
        // The wrapped cursor is passed to AbstractCursor unchanged.
        super(cursor);
    }


    /**
     * Primary key.
     */
    public long getId() {
        // The primary key must be present. A null throws NullPointerException instead of returning
        // 0.
        Long res = getLongOrNull(FutureRequirementColumns._ID);
        if (res == null) {
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    public long getEraId() {
        // Same rule as _id: era_id is declared non-null, so a null in the row throws rather than
        // yielding 0.
        Long res = getLongOrNull(FutureRequirementColumns.ERA_ID);
        if (res == null) {
            throw new NullPointerException("The value of 'era_id' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    /**
     * Get the {@code guest_name_f_r} value.
     * Can be {@code null}.
     */
    public String getGuestNameFR() {
        // Returned as stored, and null means no value was set.
        String res = getStringOrNull(FutureRequirementColumns.GUEST_NAME_F_R);
        return res;
    }

    /**
     * Get the {@code mobile_f_r} value.
     * Can be {@code null}.
     */
    public String getMobileFR() {
        String res = getStringOrNull(FutureRequirementColumns.MOBILE_F_R);
        return res;
    }

    /**
     * Get the {@code email_f_r} value.
     * Can be {@code null}.
     */
    public String getEmailFR() {
        String res = getStringOrNull(FutureRequirementColumns.EMAIL_F_R);
        return res;
    }

    /**
     * Get the {@code rental_city_f_r} value.
     * Can be {@code null}.
     */
    public String getRentalCityFR() {
        String res = getStringOrNull(FutureRequirementColumns.RENTAL_CITY_F_R);
        return res;
    }

    /**
     * Get the {@code car_category_f_r} value.
     * Can be {@code null}.
     */
    public String getCarCategoryFR() {
        String res = getStringOrNull(FutureRequirementColumns.CAR_CATEGORY_F_R);
        return res;
    }

    /**
     * Get the {@code rental_type_f_r} value.
     * Can be {@code null}.
     */
    public Integer getRentalTypeFR() {
        // Integer, not int, so a null column stays null rather than turning into 0.
        Integer res = getIntegerOrNull(FutureRequirementColumns.RENTAL_TYPE_F_R);
        return res;
    }

    /**
     * Get the {@code rental_date_f_r} value.
     * Can be {@code null}.
     */
    public Long getRentalDateFR() {
        // Long rather than long for the same reason. Rental date and time are separate columns.
        Long res = getLongOrNull(FutureRequirementColumns.RENTAL_DATE_F_R);
        return res;
    }

    /**
     * Get the {@code rental_time_f_r} value.
     * Can be {@code null}.
     */
    public Long getRentalTimeFR() {
        Long res = getLongOrNull(FutureRequirementColumns.RENTAL_TIME_F_R);
        return res;
    }

    /**
     * Get the {@code reporting_location_f_r} value.
     * Can be {@code null}.
     */
    public String getReportingLocationFR() {
        String res = getStringOrNull(FutureRequirementColumns.REPORTING_LOCATION_F_R);
        return res;
    }

    /**
     * Get the {@code reporting_location_landmark_f_r} value.
     * Can be {@code null}.
     */
    public String getReportingLocationLandmarkFR() {
        String res = getStringOrNull(FutureRequirementColumns.REPORTING_LOCATION_LANDMARK_F_R);
        return res;
    }

    /**
     * Get the {@code flight_number_f_r} value.
     * Can be {@code null}.
     */
    public String getFlightNumberFR() {
        String res = getStringOrNull(FutureRequirementColumns.FLIGHT_NUMBER_F_R);
        return res;
    }

    /**
     * Get the {@code flight_eta_f_r} value.
     * Can be {@code null}.
     */
    public String getFlightEtaFR() {
        String res = getStringOrNull(FutureRequirementColumns.FLIGHT_ETA_F_R);
        return res;
    }

    /**
     * Get the {@code remark_f_r} value.
     * Can be {@code null}.
     */
    public String getRemarkFR() {
        String res = getStringOrNull(FutureRequirementColumns.REMARK_F_R);
        return res;
    }

    /**
     * Get the {@code future_requirement_status_f_r} value.
     * Can be {@code null}.
     */
    public Integer getFutureRequirementStatusFR() {
        // This table's own status, distinct from getEraStatus, which reads the era column
        // "status".
        Integer res = getIntegerOrNull(FutureRequirementColumns.FUTURE_REQUIREMENT_STATUS_F_R);
        return res;
    }

    /**
     * Get the {@code era_number} value.
     * Cannot be {@code null}.
     */
    public long getEraEraNumber() {
        // Read by the bare name "era_number", which is not listed in FutureRequirementColumns. It
        // is declared non-null, so a null throws.
        Long res = getLongOrNull("era_number");
        if (res == null) {
            throw new NullPointerException("The value of 'era_number' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    /**
     * Get the {@code sub_no} value.
     * Cannot be {@code null}.
     */
    public long getEraSubNo() {
        // Non-null like era_number, so a null sub_no throws NullPointerException.
        Long res = getLongOrNull("sub_no");
        if (res == null) {
            throw new NullPointerException("The value of 'sub_no' in the database was null, which is not allowed according to the model definition");
        }
        return res;
    }

    /**
     * Get the {@code pick_date_time} value.
     * Can be {@code null}.
     */
    public String getEraPickDateTime() {
        String res = getStringOrNull("pick_date_time");
        return res;
    }

    /**
     * Get the {@code flight_number} value.
     * Can be {@code null}.
     */
    public String getEraFlightNumber() {
        // The era's flight_number, separate from this table's flight_number_f_r read by
        // getFlightNumberFR.
        String res = getStringOrNull("flight_number");
        return res;
    }

    /**
     * Get the {@code eta_flight} value.
     * Can be {@code null}.
     */
    public String getEraEtaFlight() {
        // The era's eta_flight, separate from this table's flight_eta_f_r.
        String res = getStringOrNull("eta_flight");
        return res;
    }

    /**
     * Get the {@code guest_name} value.
     * Can be {@code null}.
     */
    public String getEraGuestName() {
        // The era's guest_name, separate from this table's guest_name_f_r.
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
     * Get the {@code city} value.
     * Can be {@code null}.
     */
    public String getEraCity() {
        // The era's city, separate from rental_city_f_r.
        String res = getStringOrNull("city");
        return res;
    }

    /**
     * Get the {@code car_category} value.
     * Can be {@code null}.
     */
    public String getEraCarCategory() {
        // The era's car_category, separate from car_category_f_r.
        String res = getStringOrNull("car_category");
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
     * Get the {@code guest_company_name} value.
     * Can be {@code null}.
     */
    public String getEraGuestCompanyName() {
        String res = getStringOrNull("guest_company_name");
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
     * Get the {@code reporting_address} value.
     * Can be {@code null}.
     */
    public String getEraReportingAddress() {
        String res = getStringOrNull("reporting_address");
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
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    public Integer getEraStatus() {
        // Era status as Integer, distinct from future_requirement_status_f_r.
        Integer res = getIntegerOrNull("status");
        return res;
    }

    /**
     * Get the {@code rental_type} value.
     * Can be {@code null}.
     */
    public String getEraRentalType() {
        // A String here, whereas this table's rental_type_f_r is read as Integer.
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
     * Get the {@code show_expense} value.
     * Can be {@code null}.
     */
    public Integer getEraShowExpense() {
        Integer res = getIntegerOrNull("show_expense");
        return res;
    }

    /**
     * Get the {@code status_time} value.
     * Can be {@code null}.
     */
    public Long getEraStatusTime() {
        // Long, so a missing time stays null rather than becoming 0.
        Long res = getLongOrNull("status_time");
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
     * Get the {@code journey_close_time} value.
     * Cannot be {@code null}.
     */
    public long getEraJourneyCloseTime() {
        // One of the few era getters declared non-null. A null journey_close_time throws rather
        // than returning 0.
        Long res = getLongOrNull("journey_close_time");
        if (res == null) {
            throw new NullPointerException("The value of 'journey_close_time' in the database was null, which is not allowed according to the model definition");
        }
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

    /**
     * Get the {@code garage_to_pickup_time} value.
     * Can be {@code null}.
     */
    public String getEraGarageToPickupTime() {
        String res = getStringOrNull("garage_to_pickup_time");
        return res;
    }

    /**
     * Get the {@code pickup_to_drop_distance} value.
     * Can be {@code null}.
     */
    public String getEraPickupToDropDistance() {
        String res = getStringOrNull("pickup_to_drop_distance");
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
     * Get the {@code drop_to_garage_distance} value.
     * Can be {@code null}.
     */
    public String getEraDropToGarageDistance() {
        String res = getStringOrNull("drop_to_garage_distance");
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
     * Get the {@code sorting_status} value.
     * Can be {@code null}.
     */
    public Integer getEraSortingStatus() {
        Integer res = getIntegerOrNull("sorting_status");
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
     * Get the {@code new_requirement} value.
     * Can be {@code null}.
     */
    public String getEraNewRequirement() {
        String res = getStringOrNull("new_requirement");
        return res;
    }

    /**
     * Get the {@code signature_path} value.
     * Can be {@code null}.
     */
    public String getEraSignaturePath() {
        String res = getStringOrNull("signature_path");
        return res;
    }

    /**
     * Get the {@code signature_status} value.
     * Can be {@code null}.
     */
    public Integer getEraSignatureStatus() {
        Integer res = getIntegerOrNull("signature_status");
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
}
