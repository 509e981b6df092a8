/*
 * Gson model for the registration reply: an int status, a message and a nested UserRegisterResult
 * parsed from "result".
 */
package com.weldazo.avis.model.registration;

import com.google.gson.annotations.SerializedName;

public class UserRegisterResAll {
    /**
     * A missing status reads as 0 because the field is a primitive int. The result object, by
     * contrast, stays null when it is absent.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private UserRegisterResult result;

    public String getMessage() {
        return message;
    }

    public UserRegisterResult getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(UserRegisterResult result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
