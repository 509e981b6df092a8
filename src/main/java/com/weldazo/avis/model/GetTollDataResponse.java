/*
 * Holds a message, a list of TollDetail and a boxed status, each bound by SerializedName to a
 * fixed key. Unlike the lists in AddExpenseResponse and ERAListResponse, result stays null unless
 * set, so check getResult before iterating.
 */
package com.weldazo.avis.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTollDataResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private List<TollDetail> result = null;
    @SerializedName("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public List<TollDetail> getResult() {
        return result;
    }

    public Integer getStatus() {
        return status;
    }



    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<TollDetail> result) {
        this.result = result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
