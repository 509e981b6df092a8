package com.weldazo.avis.provider.expenses;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * Expenses to record parking, toll parking, guide charges, and other expenses
 */
public interface ExpensesModel extends BaseModel {


    /**
     * Get the {@code era_id} value.
     */
    long getEraId();

    /**
     * How many times user select parking
     */
    Integer getParkingCount();

    /**
     * How many rates of parking
     */
    Integer getParking();

    /**
     * How many times user select toll
     */
    Integer getTollCount();

    /**
     * How many rates of toll
     */
    Double getToll();

    /**
     * How many times user select intercity toll
     */
    Integer getIstCount();

    /**
     * How many rates of intercity toll
     */
    Integer getIstAmount();

    /**
     * How many times user select guide
     */
    Integer getGuideChargesCount();

    /**
     * How many rates of guide charges
     */
    Integer getGuideCharges();

    /**
     * How many times user select other expense
     */
    Integer getOtherCount();

    /**
     * How many rates of other expense
     */
    Integer getOtherAmount();

    /**
     * How many rates of tip
     */
    Integer getTip();

    /**
     * status of expense submit
     */
    Integer getExpenseStatus();

    /**
     * expense images as a string
     */
    String getImages();

    /**
     * json of expense status
     */
    String getExpensedetail();

    /**
     * json of expense status from api
     */
    String getExpensedetailfromapi();
}
