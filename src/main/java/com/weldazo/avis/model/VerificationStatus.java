/*
 * Gson target for a verification result, holding a device identifier, a message and a status
 * mapped from the JSON keys imei, message and status.
 */
package com.weldazo.avis.model;

import com.google.gson.annotations.SerializedName;

public class VerificationStatus {
    @SerializedName("imei")
    private String imei;

    @SerializedName("message")
    private String message;

    /**
     * Boxed Integer, so it is null when the JSON has no status; unboxing it to int in that case
     * throws a NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    public String getImei() {
        return imei;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
