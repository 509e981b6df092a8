package com.weldazo.avis.model;

import com.google.gson.annotations.b;

public class VerificationStatusResponse {
    /**
     * result is null until set. status is a primitive and reads 0 when never set, unlike the boxed
     * status in VerificationStatus.
     */
    @b("result")
    private VerificationStatus result;

    @b("message")
    private String message;

    @b("status")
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
