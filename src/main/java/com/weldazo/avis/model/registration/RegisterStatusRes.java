/*
 * Gson model for the nested registration status. It holds an int status, a tracking code and an
 * active flag kept as a String.
 */
package com.weldazo.avis.model.registration;

import com.google.gson.annotations.SerializedName;

public class RegisterStatusRes {
    /**
     * The key is "Status" with a capital S, while the outer RegisterStatusResAll reads "status".
     * Gson matches key names by exact case, so the two must not be swapped.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("tracking_code")
    private String trackingCode;
    @SerializedName("activeflag")
    private String activeFlag;

    public String getActiveFlag() {
        return activeFlag;
    }

    public int getStatus() {
        return status;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
