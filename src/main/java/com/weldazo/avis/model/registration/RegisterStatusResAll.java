/*
 * Gson model for the outer registration-status response: an int status, a message and an active
 * flag, plus the nested RegisterStatusRes under "result".
 */
package com.weldazo.avis.model.registration;

import com.google.gson.annotations.SerializedName;

public class RegisterStatusResAll {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * "activeflag" is read both here and inside result as two separate fields. Their values may
     * differ, and nothing here reconciles them.
     */
    @SerializedName("activeflag")
    private String activeFlag;
    /**
     * The nested result is null when the key is absent, for example in a response that carries
     * only a status and a message.
     */
    @SerializedName("result")
    private RegisterStatusRes result;

    public String getActiveFlag() {
        return activeFlag;
    }

    public String getMessage() {
        return message;
    }

    public RegisterStatusRes getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(RegisterStatusRes result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
