/*
 * Holds a customer code, start and end flags, an ERA number, a resend time and a message, each
 * bound by SerializedName to a fixed lowercase key so the Java names can change without affecting
 * the keys. Every numeric field is boxed and stays null when its key is missing, so an expression
 * such as getStartOtpFlag() == 1 unboxes the value and throws NullPointerException on null.
 * customerCode is a Long, the only 64-bit field here.
 */
package com.weldazo.avis.model;

import com.google.gson.annotations.SerializedName;

public class OTPStatusResponse {

    @SerializedName("customer_code")
    private Long customerCode;
    @SerializedName("end_otp_flag")
    private Integer endOtpFlag;
    @SerializedName("eranumber")
    private Integer eranumber;
    @SerializedName("message")
    private String message;
    @SerializedName("resend_time")
    private Integer resendTime;
    @SerializedName("start_otp_flag")
    private Integer startOtpFlag;

    public Long getCustomerCode() {
        return customerCode;
    }

    public Integer getEndOtpFlag() {
        return endOtpFlag;
    }

    public Integer getEranumber() {
        return eranumber;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResendTime() {
        return resendTime;
    }

    public Integer getStartOtpFlag() {
        return startOtpFlag;
    }

    public void setCustomerCode(Long customerCode) {
        this.customerCode = customerCode;
    }

    public void setEndOtpFlag(Integer endOtpFlag) {
        this.endOtpFlag = endOtpFlag;
    }

    public void setEranumber(Integer eranumber) {
        this.eranumber = eranumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResendTime(Integer resendTime) {
        this.resendTime = resendTime;
    }

    public void setStartOtpFlag(Integer startOtpFlag) {
        this.startOtpFlag = startOtpFlag;
    }

}
