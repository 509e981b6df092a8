package com.weldazo.avis.provider.futurerequirement;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * Read-only view of one future_requirement row. getEraId returns a primitive long, so an
 * implementation cannot report a missing era_id as null, and FutureRequirementCursor throws
 * NullPointerException instead. The other getters return references or boxed types and may return
 * null.
 */
public interface FutureRequirementModel extends BaseModel {

    /**
     * Get the {@code era_id} value.
     */
    long getEraId();

    /**
     * Get the {@code guest_name_f_r} value.
     * Can be {@code null}.
     */
    String getGuestNameFR();

    /**
     * Get the {@code mobile_f_r} value.
     * Can be {@code null}.
     */
    String getMobileFR();

    /**
     * Get the {@code email_f_r} value.
     * Can be {@code null}.
     */
    String getEmailFR();

    /**
     * Get the {@code rental_city_f_r} value.
     * Can be {@code null}.
     */
    String getRentalCityFR();

    /**
     * Get the {@code car_category_f_r} value.
     * Can be {@code null}.
     */
    String getCarCategoryFR();

    /**
     * Get the {@code rental_type_f_r} value.
     * Can be {@code null}.
     */
    Integer getRentalTypeFR();

    /**
     * Get the {@code rental_date_f_r} value.
     * Can be {@code null}.
     */
    Long getRentalDateFR();

    /**
     * Get the {@code rental_time_f_r} value.
     * Can be {@code null}.
     */
    Long getRentalTimeFR();

    /**
     * Get the {@code reporting_location_f_r} value.
     * Can be {@code null}.
     */
    String getReportingLocationFR();

    /**
     * Get the {@code reporting_location_landmark_f_r} value.
     * Can be {@code null}.
     */
    String getReportingLocationLandmarkFR();

    /**
     * Get the {@code flight_number_f_r} value.
     * Can be {@code null}.
     */
    String getFlightNumberFR();

    /**
     * Get the {@code flight_eta_f_r} value.
     * Can be {@code null}.
     */
    String getFlightEtaFR();

    /**
     * Get the {@code remark_f_r} value.
     * Can be {@code null}.
     */
    String getRemarkFR();

    /**
     * Get the {@code future_requirement_status_f_r} value.
     * Can be {@code null}.
     */
    Integer getFutureRequirementStatusFR();
}
