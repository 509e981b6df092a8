package com.weldazo.avis.provider.expenses;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * Expenses to record parking, toll parking, guide charges, and other expenses
 */
public class ExpensesCursor extends AbstractCursor implements ExpensesModel {
    /**
     * Wraps a query result on the expenses table and reads columns of the current row by name. The
     * getEra* accessors need the era columns to be present in that result.
     */
    public ExpensesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code era_id} value.
     * <p/>
     * Cannot be {@code null}.
     */
    @Override
    public long getEraId() {
        // era_id must never be null. A null value throws rather than being returned as 0.
        Long res = getLongOrNull(ExpensesColumns.ERA_ID);
        if (res == null)
            throw new NullPointerException("The value of 'era_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * How many times user select parking
     */
    public Integer getParkingCount() {
        // Nullable columns come back boxed. Unboxing a null result into an int throws, so check
        // the value before doing arithmetic.
        Integer res = getIntegerOrNull(ExpensesColumns.PARKING_COUNT);
        return res;
    }

    /**
     * How many rates of parking
     */
    public Integer getParking() {
        Integer res = getIntegerOrNull(ExpensesColumns.PARKING);
        return res;
    }

    /**
     * How many times user select toll
     */
    public Integer getTollCount() {
        Integer res = getIntegerOrNull(ExpensesColumns.TOLL_COUNT);
        return res;
    }

    /**
     * How many rates of toll
     */
    public Double getToll() {
        // Read as a Double to match putToll, unlike the other amounts, which are integers.
        Double res = getDoubleOrNull(ExpensesColumns.TOLL);
        return res;
    }

    /**
     * How many times user select intercity toll
     */
    public Integer getIstCount() {
        Integer res = getIntegerOrNull(ExpensesColumns.IST_COUNT);
        return res;
    }

    /**
     * How many rates of intercity toll
     */
    public Integer getIstAmount() {
        Integer res = getIntegerOrNull(ExpensesColumns.IST_AMOUNT);
        return res;
    }

    /**
     * How many times user select guide
     */
    public Integer getGuideChargesCount() {
        Integer res = getIntegerOrNull(ExpensesColumns.GUIDE_CHARGES_COUNT);
        return res;
    }

    /**
     * How many rates of guide charges
     */
    public Integer getGuideCharges() {
        Integer res = getIntegerOrNull(ExpensesColumns.GUIDE_CHARGES);
        return res;
    }

    /**
     * How many times user select other expense
     */
    public Integer getOtherCount() {
        Integer res = getIntegerOrNull(ExpensesColumns.OTHER_COUNT);
        return res;
    }

    /**
     * How many rates of other expense
     */
    public Integer getOtherAmount() {
        Integer res = getIntegerOrNull(ExpensesColumns.OTHER_AMOUNT);
        return res;
    }

    /**
     * How many rates of tip
     */
    public Integer getTip() {
        Integer res = getIntegerOrNull(ExpensesColumns.TIP);
        return res;
    }

    /**
     * status of expense submit
     */
    public Integer getExpenseStatus() {
        // Returned as a raw integer. Its codes are not interpreted here.
        Integer res = getIntegerOrNull(ExpensesColumns.EXPENSE_STATUS);
        return res;
    }

    /**
     * expense images as a string
     */
    public String getImages() {
        String res = getStringOrNull(ExpensesColumns.IMAGES);
        return res;
    }

    /**
     * json of expense status
     */
    public String getExpensedetail() {
        // Returned as stored text. No JSON parsing happens in this class.
        String res = getStringOrNull(ExpensesColumns.EXPENSEDETAIL);
        return res;
    }

    /**
     * json of expense status from api
     */
    public String getExpensedetailfromapi() {
        String res = getStringOrNull(ExpensesColumns.EXPENSEDETAILFROMAPI);
        return res;
    }

    /**
     * Primary key.
     * <p/>
     * Cannot be {@code null}.
     */
    @Override
    public long getId() {
        // Same non-null rule as era_id: a null primary key throws.
        Long res = getLongOrNull(ExpensesColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code era_number} value.
     * <p/>
     * Cannot be {@code null}.
     */
    public long getEraEraNumber() {
        // Era fields are looked up by bare column name rather than through a constants class. The
        // query must expose them under exactly these names, and the compiler will not catch a
        // renamed column.
        Long res = getLongOrNull("era_number");
        if (res == null)
            throw new NullPointerException("The value of 'era_number' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code sub_no} value.
     * <p/>
     * Cannot be {@code null}.
     */
    public long getEraSubNo() {
        // Non-null like era_number. A null value throws rather than yielding 0.
        Long res = getLongOrNull("sub_no");
        if (res == null)
            throw new NullPointerException("The value of 'sub_no' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code status_time} value.
     */
    public Long getEraStatusTime() {
        // Nullable, so it is returned boxed even though the value is a long.
        Long res = getLongOrNull("status_time");
        return res;
    }

    /**
     * Get the {@code signature_path} value.
     */
    public String getEraSignaturePath() {
        String res = getStringOrNull("signature_path");
        return res;
    }

    /**
     * Get the {@code payment_type} value.
     */
    public String getEraPaymentType() {
        String res = getStringOrNull("payment_type");
        return res;
    }

    /**
     * Get the {@code vehicle_number} value.
     */
    public String getEraVehicleNumber() {
        String res = getStringOrNull("vehicle_number");
        return res;
    }

    /**
     * Get the {@code status} value.
     */
    public Integer getEraStatus() {
        // This is the era's own status, separate from getExpenseStatus on the expense row.
        Integer res = getIntegerOrNull("status");
        return res;
    }

    /**
     * Get the {@code journey_close_time} value.
     * <p/>
     * Cannot be {@code null}.
     */
    public long getEraJourneyCloseTime() {
        // Unlike status_time, this value is declared non-null and throws when null.
        Long res = getLongOrNull("journey_close_time");
        if (res == null)
            throw new NullPointerException("The value of 'journey_close_time' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code car_category} value.
     */
    public String getEraCarCategory() {
        String res = getStringOrNull("car_category");
        return res;
    }

    /**
     * Get the {@code rental_type} value.
     */
    public String getEraRentalType() {
        String res = getStringOrNull("rental_type");
        return res;
    }

    /**
     * Get the {@code pick_date_time} value.
     */
    public String getEraPickDateTime() {
        // Returned as the stored string. No date parsing takes place here.
        String res = getStringOrNull("pick_date_time");
        return res;
    }

    /**
     * Get the {@code guest_company_name} value.
     */
    public String getEraGuestCompanyName() {
        String res = getStringOrNull("guest_company_name");
        return res;
    }

    /**
     * Get the {@code guest_email} value.
     */
    public String getEraGuestEmail() {
        String res = getStringOrNull("guest_email");
        return res;
    }

    /**
     * Get the {@code guest_mobile_number} value.
     */
    public String getEraGuestMobileNumber() {
        String res = getStringOrNull("guest_mobile_number");
        return res;
    }

    /**
     * Get the {@code guest_name} value.
     */
    public String getEraGuestName() {
        String res = getStringOrNull("guest_name");
        return res;
    }

    /**
     * Get the {@code flight_number} value.
     */
    public String getEraFlightNumber() {
        String res = getStringOrNull("flight_number");
        return res;
    }

    /**
     * Get the {@code eta_flight} value.
     */
    public String getEraEtaFlight() {
        String res = getStringOrNull("eta_flight");
        return res;
    }

    /**
     * Get the {@code special_instruction} value.
     */
    public String getEraSpecialInstruction() {
        String res = getStringOrNull("special_instruction");
        return res;
    }

    /**
     * Get the {@code city} value.
     */
    public String getEraCity() {
        String res = getStringOrNull("city");
        return res;
    }

    /**
     * Get the {@code scan_required} value.
     */
    public String getEraScanRequired() {
        String res = getStringOrNull("scan_required");
        return res;
    }

    /**
     * Get the {@code new_requirement} value.
     */
    public String getEraNewRequirement() {
        String res = getStringOrNull("new_requirement");
        return res;
    }

    /**
     * Get the {@code landmark} value.
     */
    public String getEraLandmark() {
        String res = getStringOrNull("landmark");
        return res;
    }

    /**
     * Get the {@code reporting_address} value.
     */
    public String getEraReportingAddress() {
        String res = getStringOrNull("reporting_address");
        return res;
    }

    /**
     * Get the {@code drop_to_garage_distance} value.
     */
    public String getEraDropToGarageDistance() {
        // Distances and times are returned as strings, not numbers, so callers must parse them
        // before calculating.
        String res = getStringOrNull("drop_to_garage_distance");
        return res;
    }

    /**
     * Get the {@code garage_to_pickup_distance} value.
     */
    public String getEraGarageToPickupDistance() {
        String res = getStringOrNull("garage_to_pickup_distance");
        return res;
    }

    /**
     * Get the {@code pickup_to_drop_distance} value.
     */
    public String getEraPickupToDropDistance() {
        String res = getStringOrNull("pickup_to_drop_distance");
        return res;
    }

    /**
     * Get the {@code garage_to_pickup_time} value.
     */
    public String getEraGarageToPickupTime() {
        String res = getStringOrNull("garage_to_pickup_time");
        return res;
    }

    /**
     * Get the {@code pickup_to_drop_time} value.
     */
    public String getEraPickupToDropTime() {
        String res = getStringOrNull("pickup_to_drop_time");
        return res;
    }

    /**
     * Get the {@code drop_to_garage_time} value.
     */
    public String getEraDropToGarageTime() {
        String res = getStringOrNull("drop_to_garage_time");
        return res;
    }

    /**
     * Get the {@code show_expense} value.
     */
    public Integer getEraShowExpense() {
        // Flags like this one are plain nullable integers. The cursor does not convert them to
        // booleans.
        Integer res = getIntegerOrNull("show_expense");
        return res;
    }

    /**
     * Get the {@code secondary_status} value.
     */
    public Integer getEraSecondaryStatus() {
        Integer res = getIntegerOrNull("secondary_status");
        return res;
    }

    /**
     * Get the {@code sorting_status} value.
     */
    public Integer getEraSortingStatus() {
        Integer res = getIntegerOrNull("sorting_status");
        return res;
    }

    /**
     * Get the {@code signature_status} value.
     */
    public Integer getEraSignatureStatus() {
        Integer res = getIntegerOrNull("signature_status");
        return res;
    }

    /**
     * Get the {@code salutation} value.
     */
    public String getEraSalutation() {
        String res = getStringOrNull("salutation");
        return res;
    }

    /**
     * Get the {@code should_show_feedback} value.
     */
    public Integer getEraShouldShowFeedback() {
        Integer res = getIntegerOrNull("should_show_feedback");
        return res;
    }

}
