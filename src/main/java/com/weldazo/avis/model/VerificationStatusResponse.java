/*
 * Gson target for the outer verification reply: a nested VerificationStatus under "result" plus
 * its own message and status.
 */
package com.weldazo.avis.model;

import com.google.gson.annotations.SerializedName;

public class VerificationStatusResponse {
    /**
     * This is null when the JSON has no "result" object, so callers must check it before reading
     * the nested status.
     */
    @SerializedName("result")
    private VerificationStatus result;

    @SerializedName("message")
    private String message;

    /**
     * Unlike the nested Integer status, this primitive reads as 0 when the key is missing, so an
     * absent value cannot be told apart from 0.
     */
    @SerializedName("status")
    private int status;

    public String getMessage() {
        return message;
    }

    public VerificationStatus getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(VerificationStatus result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
