package com.weldazo.avis.provider.era;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * Data model for the {@code era} table.
 */
public interface EraModel extends BaseModel {

    /**
     * Get the {@code era_number} value.
     * Cannot be {@code null}.
     */
    long getEraNumber();

    /**
     * Get the {@code sub_no} value.
     * Cannot be {@code null}.
     */
    long getSubNo();

    /**
     * Get the {@code guest_company_name} value.
     * Can be {@code null}.
     */
    String getGuestCompanyName();

    /**
     * Get the {@code guest_name} value.
     * Can be {@code null}.
     */
    String getGuestName();

    /**
     * Get the {@code guest_mobile_number} value.
     * Can be {@code null}.
     */
    String getGuestMobileNumber();

    /**
     * Get the {@code guest_email} value.
     * Can be {@code null}.
     */
    String getGuestEmail();

    /**
     * Get the {@code city} value.
     * Can be {@code null}.
     */
    String getCity();

    /**
     * Get the {@code car_category} value.
     * Can be {@code null}.
     */
    String getCarCategory();

    /**
     * Get the {@code rental_type} value.
     * Can be {@code null}.
     */
    String getRentalType();

    /**
     * Get the {@code pick_date_time} value.
     * Can be {@code null}.
     */
    String getPickDateTime();

    /**
     * Get the {@code reporting_address} value.
     * Can be {@code null}.
     */
    String getReportingAddress();

    /**
     * Get the {@code landmark} value.
     * Can be {@code null}.
     */
    String getLandmark();

    /**
     * Get the {@code special_instruction} value.
     * Can be {@code null}.
     */
    String getSpecialInstruction();

    /**
     * Get the {@code flight_number} value.
     * Can be {@code null}.
     */
    String getFlightNumber();

    /**
     * Get the {@code eta_flight} value.
     * Can be {@code null}.
     */
    String getEtaFlight();

    /**
     * Get the {@code scan_required} value.
     * Can be {@code null}.
     */
    String getScanRequired();

    /**
     * Get the {@code salutation} value.
     * Can be {@code null}.
     */
    String getSalutation();

    /**
     * Get the {@code vehicle_number} value.
     * Can be {@code null}.
     */
    String getVehicleNumber();

    /**
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    Integer getStatus();

    /**
     * Get the {@code secondary_status} value.
     * Can be {@code null}.
     */
    Integer getSecondaryStatus();

    /**
     * Get the {@code show_expense} value.
     * Can be {@code null}.
     */
    Integer getShowExpense();

    /**
     * Get the {@code status_time} value.
     * Can be {@code null}.
     */
    Long getStatusTime();

    /**
     * Get the {@code garage_to_pickup_distance} value.
     * Can be {@code null}.
     */
    String getGarageToPickupDistance();

    /**
     * Get the {@code garage_to_pickup_time} value.
     * Can be {@code null}.
     */
    String getGarageToPickupTime();

    /**
     * Get the {@code pickup_to_drop_distance} value.
     * Can be {@code null}.
     */
    String getPickupToDropDistance();

    /**
     * Get the {@code pickup_to_drop_time} value.
     * Can be {@code null}.
     */
    String getPickupToDropTime();

    /**
     * Get the {@code drop_to_garage_distance} value.
     * Can be {@code null}.
     */
    String getDropToGarageDistance();

    /**
     * Get the {@code drop_to_garage_time} value.
     * Can be {@code null}.
     */
    String getDropToGarageTime();

    /**
     * Get the {@code signature_path} value.
     * Can be {@code null}.
     */
    String getSignaturePath();

    /**
     * Get the {@code signature_status} value.
     * Can be {@code null}.
     */
    Integer getSignatureStatus();

    /**
     * Get the {@code sorting_status} value.
     * Can be {@code null}.
     */
    Integer getSortingStatus();

    /**
     * Get the {@code new_requirement} value.
     * Can be {@code null}.
     */
    String getNewRequirement();

    /**
     * Get the {@code should_show_feedback} value.
     * Can be {@code null}.
     */
    Integer getShouldShowFeedback();

    /**
     * Get the {@code journey_close_time} value.
     * Cannot be {@code null}.
     */
    long getJourneyCloseTime();

    /**
     * Get the {@code payment_type} value.
     * Can be {@code null}.
     */
    String getPaymentType();
}
